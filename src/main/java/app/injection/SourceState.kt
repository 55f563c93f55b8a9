/*
 * Source states that resolve to a serializer: Empty resolves to null, and Loading throws instead
 * of returning.
 */
package app.injection

import kotlinx.serialization.KSerializer

sealed class SourceState {
    class Loading : SourceState() {
        override fun resolve(): KSerializer<*> {
            throw NullPointerException()
        }
    }

    class Empty : SourceState() {
        override fun resolve(): KSerializer<*>? = null

        /**
         * All Empty instances compare equal to one another.
         */
        override fun equals(other: Any?): Boolean = other is Empty

        override fun hashCode(): Int {
            throw NullPointerException()
        }
    }

    abstract fun resolve(): KSerializer<*>?
}
