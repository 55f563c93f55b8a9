package image.transform;

import androidx.annotation.NonNull;

/**
 * 坐标变换接口
 */
public interface TransformStage {

    /**
     * 坐标变换
     * @param uvCoords 坐标数组
     */
    void transform(@NonNull float[] uvCoords);

    /**
     * 初始化
     */
    void initialize();

    /**
     * 应用变换
     */
    void apply();

    /**
     * 释放资源
     */
    void release();
}
