/*
 * Binds the sleep timer layout to typed fields. inflate builds the view tree with no parent, and
 * bind looks up each required child by id. bind fails when any child is absent. The root itself
 * must be a LinearLayoutCompat, because bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormerex.musicplayer.mp3.audio.player.R;

/**
 * Binding of the sleep timer screen (layout activity_time_off): the preset list and the custom
 * row with its minutes field, clear button and check box.
 */
public final class ActivityTimeOffBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout inputContainer;
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final AppCompatCheckBox checkBox;

    public ActivityTimeOffBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout inputContainer, @NonNull AppCompatEditText editText,
            @NonNull AppCompatImageView clearButton, @NonNull AppCompatCheckBox checkBox) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.inputContainer = inputContainer;
        this.editText = editText;
        this.clearButton = clearButton;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTimeOffBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to its
        // window or container itself.
        return bind(inflater.inflate(R.layout.activity_time_off, null, false));
    }

    @NonNull
    public static ActivityTimeOffBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so on failure it holds the id of the view that was
        // not found. For example, a missing clear button reports the resource name of
        // time_off_clear, because the three earlier lookups succeeded.
        int id = R.id.time_off_list;
        RecyclerView recyclerView = view.findViewById(id);
        if (recyclerView != null) {
            id = R.id.time_off_input_container;
            LinearLayout inputContainer = view.findViewById(id);
            if (inputContainer != null) {
                id = R.id.time_off_edit;
                AppCompatEditText editText = view.findViewById(id);
                if (editText != null) {
                    id = R.id.time_off_clear;
                    AppCompatImageView clearButton = view.findViewById(id);
                    if (clearButton != null) {
                        id = R.id.time_off_check;
                        AppCompatCheckBox checkBox = view.findViewById(id);
                        if (checkBox != null) {
                            // The root is cast rather than looked up, so a layout whose root is
                            // not a LinearLayoutCompat throws ClassCastException here instead of
                            // the NullPointerException below.
                            return new ActivityTimeOffBinding((LinearLayoutCompat) view, recyclerView,
                                    inputContainer, editText, clearButton, checkBox);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the remembered id into
        // its name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
