/*
 * Process-wide Integer LiveData shared by every caller; it holds no value until one is set.
 */
package app.library;


import androidx.lifecycle.MutableLiveData;
import org.jetbrains.annotations.NotNull;

public final class NumberLiveDataHolder {
    @NotNull
    public static final MutableLiveData<Integer> intLiveData = new MutableLiveData<>();
}
