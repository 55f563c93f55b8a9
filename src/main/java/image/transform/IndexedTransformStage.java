package image.transform;

import androidx.annotation.NonNull;

/**
 * 支持带索引坐标变换的变换接口
 */
public interface IndexedTransformStage extends TransformStage {
    /**
     * 带索引的坐标变换
     */
    void transformAt( int index,  @NonNull float[] uvCoords);
}
