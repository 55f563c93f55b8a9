/*
 * Inflates one item_text row and wraps it in a TrackRowBinding, in the three-argument inflater
 * shape that BindingAdapter expects.
 */
package app.equalizer.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dormerex.musicplayer.mp3.audio.player.R;

import kotlin.jvm.functions.Function3;

import ui.binding.TrackRowBinding;

import androidx.viewbinding.ViewBindings;

public final class BandItemInflater implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater p0 = (LayoutInflater) obj;
        ViewGroup p1 = (ViewGroup) obj2;
        // When the flag is true, the row is also added to the parent. BindingAdapter passes false
        // so that RecyclerView can attach the row itself.
        boolean p2 = ((Boolean) obj3).booleanValue();
        View inflate = p0.inflate(R.layout.item_text, p1, false);
        if (p2) {
            p1.addView(inflate);
        }

        int i;
        // iconImage is looked up before labelText, so when both are missing, the error names
        // iconImage.
        AppCompatImageView  iconImage= (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iconImage);
        if (iconImage != null) {
            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.labelText);
            if (labelText != null) {
                // The root is cast to ConstraintLayout, so item_text must have one as its root.
                TrackRowBinding playingBinding = new TrackRowBinding((ConstraintLayout) inflate, iconImage, labelText);
                return playingBinding;
            }
            i = R.id.labelText;
        } else {
            i = R.id.iconImage;
        }
        // Reached only when a child is missing. i holds the id of the first missing child, and its
        // resource name goes into the exception message.
        String res = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(res));
    }
}
