package app.injection

import source.Provider

sealed class SourceState {
    class Loading : SourceState() {
        /**
         * Loading never yields a provider; resolving it always throws.
         */
        override fun resolve(): Provider {
            throw NullPointerException()
        }
    }

    class Empty : SourceState() {
        override fun resolve(): Provider? = null

        override fun equals(other: Any?): Boolean = other is Empty

        /**
         * Throws on every call, so Empty cannot be used as a hash key.
         */
        override fun hashCode(): Int {
            throw NullPointerException()
        }
    }

    abstract fun resolve(): Provider?
}
