package viewmodel

/**
 * CreationExtras 是一个抽象类，用于传递额外的信息给 ViewModelProvider.Factory.create 方法调用。
 */
abstract class CreationExtras {
    /**
     * Key 接口用于在[CreationExtras]中标识元素。
     * 实现 [Key] 接口的示例：
     * ```kotlin
     * object MyValueKey: CreationExtras.Key<MyViewModel>
     * ```
     *
     * @param T 值的类型
     */
    interface Key<T>

    /**
     * LinkedHashMap keeps insertion order, so toString lists extras as they were added; equals and
     * hashCode use map equality, where order does not matter.
     */
    val extras = LinkedHashMap<Key<*>, Any?>()

    /**
     * 两个 [CreationExtras] 的 [extras] 相同时相等。
     */
    final override fun equals(other: Any?): Boolean =
        other is CreationExtras && extras == other.extras

    /**
     * 由 [extras] 计算 Hash Code。
     */
    final override fun hashCode(): Int = extras.hashCode()

    /**
     * 输出 [extras] 的内容。
     */
    final override fun toString(): String = "CreationExtras(extras=$extras)"

    /**
     * 不包含任何额外信息的空 [CreationExtras]。
     */
    object Empty : CreationExtras()
}
