/*
 * Keeps a last update time, a song count and a message LiveData, and provides an Observer that
 * passes LiveData changes to an ItemClickListener.
 */
package app.search.viewmodel;


import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import app.common.ItemClickListener;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import app.ui.base.StatusViewModel;

import org.jetbrains.annotations.NotNull;

public final class TrackInfoViewModel extends StatusViewModel {
    public long lastUpdateTime;
    /** Number of tracks the count label stands for; 0 or less blanks the label. */
    public long songCount;
    @NotNull
    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();

    // Observer that forwards every change to the wrapped function.
    public static final class FunctionObserver implements Observer, FunctionAdapter {
        /**
         * The wrapped function, also returned as the function delegate.
         */
        public final ItemClickListener function;

        public FunctionObserver(ItemClickListener function) {
            this.function = function;
        }

        /**
         * Equality and hash follow the wrapped function, so LiveData treats two wrappers of one
         * function as the same observer.
         */
        @Override
        public final boolean equals(Object obj) {
            // Any other object, null included, is unequal.
            return obj instanceof Observer && obj instanceof FunctionAdapter
                    ? this.function.equals(((FunctionAdapter) obj).getFunctionDelegate())
                    : false;
        }

        @Override
        @NotNull
        public final Function<?> getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final int hashCode() {
            return this.function.hashCode();
        }

        @Override
        public final void onChanged(Object obj) {
            // Passes the new value on unchanged, null included.
            this.function.invoke(obj);
        }
    }
}
