package app.range

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type [Char] that starts at code point 1.
 * @property step the number by which the value is incremented on each step.
 */
class CharRangeIterator(private val last: Char, val step: Int) : CharIterator() {
    /**
     * This is false when step points away from last, for example a positive step with last at code
     * 0.
     */
    private var hasRemaining = if (step > 0) 1 <= last.code else 1 >= last.code
    /**
     * With no values left, nextChar sees last and throws.
     */
    private var next = if (hasRemaining) 1 else last.code

    override fun nextChar(): Char {
        val result = next
        // The last value is returned once, then the iterator reports no more.
        if (result == last.code) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        } else {
            next += step
        }
        return result.toChar()
    }

    override fun hasNext(): Boolean = hasRemaining
}
