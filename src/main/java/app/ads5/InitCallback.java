package app.ads5;

/**
 * 初始化结果
 */
public interface InitCallback {

    /**
     * 成功
     */
    void onInitSuccess();

    /**
     * 失败
     *
     * @param errorMessage 失败信息
     */
    void onInitFailed(String errorMessage);

}
