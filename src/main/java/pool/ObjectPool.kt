package pool

import androidx.core.util.Pools.Pool

/**
 * A simple object pool with no synchronization
 *
 *
 * This is not be thread-safe and can be used only in the same thread.
 */
open class ObjectPool<T : Any>
/**
 * Creates a new [ObjectPool] with the given capacity.
 * @param maxPoolSize The maximum number of elements that will be kept in the pool.
 */
(maxPoolSize: Int) : Pool<T> {
  private val pool: Array<Any?>
  private var count = 0

  init {
    if (maxPoolSize <= 0) {
      throw IllegalArgumentException("The max pool size must be > 0")
    }
    pool = arrayOfNulls(maxPoolSize)
  }

  @Suppress("UNCHECKED_CAST")
  override fun acquire(): T? {
    // Last in, first out: the most recently released instance comes back first.
    return if (count > 0) {
      val lastPooledIndex = count - 1
      val instance = pool[lastPooledIndex] as T
      // Clears the slot so the pool keeps no reference to the handed-out object.
      pool[lastPooledIndex] = null
      count--
      instance
    } else null
  }

  override fun release(instance: T): Boolean {
    // Identity check over filled slots only; releasing the same instance twice throws.
    if (isInPool(instance)) {
      throw IllegalStateException("Already in the pool!")
    }
    if (count < pool.size) {
      pool[count] = instance
      count++
      return true
    }
    // A full pool drops the instance and reports that with false.
    return false
  }

  private fun isInPool(instance: T): Boolean {
    for (i in 0 until count) {
      if (pool[i] === instance) {
        return true
      }
    }
    return false
  }
}
