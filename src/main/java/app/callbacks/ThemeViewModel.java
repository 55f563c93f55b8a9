/*
 * Supplies the feedback options for a screen that observes this model. When the screen is created,
 * loadThemes builds five options, each pairing a string resource with a numeric code, puts them in
 * random order and posts the list to items.
 */
package app.callbacks;


import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import feedback.FeedbackOption;
import app.ui.base.StatusViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ThemeViewModel extends StatusViewModel {

    @NotNull
    public final MutableLiveData<List<FeedbackOption>> items = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    /** The feedback screen observes this model (BaseViewBindingActivity): its options load as it is created. */
    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {
        loadThemes();
    }

    /**
     * Builds a new list on every call, so each call posts a freshly shuffled list.
     */
    public final void loadThemes() {
        ArrayList<FeedbackOption> arrayList = new ArrayList<>();
        arrayList.add(new FeedbackOption(2131952658, 100));
        arrayList.add(new FeedbackOption(2131952659, 102));
        arrayList.add(new FeedbackOption(2131952653, 101));
        arrayList.add(new FeedbackOption(2131952657, 200));
        arrayList.add(new FeedbackOption(2131952654, 300));
        // The shuffle changes only the display order; each code stays paired with its own label.
        Collections.shuffle(arrayList);
        // postValue may be called off the main thread; observers receive the list once it is
        // applied on the main thread.
        this.items.postValue(arrayList);
    }
}
