package image.transform;

/**
 * 生命周期接口
 */
public interface LifecycleStage {
    /**
     * 初始化
     */
    void initialize();

    /**
     * 执行操作
     */
    void apply();

    /**
     * 释放资源
     */
    void release();
}
