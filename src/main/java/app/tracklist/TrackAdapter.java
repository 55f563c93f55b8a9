/*
 * Shows a list of TrackModel entries as ImageLabelsBinding rows, built by TrackBindingInflater
 * type 0. Each bind loads the cover, sets the title, the artist and a line made of the parent
 * folder and the file size, then styles a format badge. Paths ending in .wav get one label with a
 * two-colour gradient and one background, and all others get another label with a plain colour.
 * Clicks on the badge go to an ItemClickListener built with kind 1 and this position.
 */
package app.tracklist;

import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;

import app.feed.ItemClickListener;

import app.media3.TrackModel;

import app.playlist4.ConfigConstants;

import app.ui.ViewClicks;

import app.util2.GlobalKt;

import images.ImageLoader2;

import java.util.ArrayList;


import org.jetbrains.annotations.NotNull;

import ui.binding.ImageLabelsBinding;

public final class TrackAdapter extends BindingAdapter {
    @NotNull
    public final ArrayList items;

    public TrackAdapter(@NotNull FragmentActivity context, @NotNull ArrayList items) {
        // Type 0 returns ImageLabelsBinding, the type each holder's binding is cast to below.
        super(context, new TrackBindingInflater(0));
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageLabelsBinding binding = (ImageLabelsBinding) ((BindingViewHolder) holder).binding;
        TrackModel song = (TrackModel) items.get(position);

        ImageFilterView imageFilterView = binding.imageFilterView;
        ImageLoader2.loadImage(imageFilterView, song.coverArt, 2131232059, 0);

        AppCompatTextView tvEQState = binding.titleText;
        String name = song.title;
        tvEQState.setText(name);

        AppCompatTextView tvName = binding.textThird;
        String artist = song.artist;
        tvName.setText(artist);

        AppCompatTextView tvPath = binding.textFirst;
        // Takes everything before the last "/", so "/music/a.mp3" gives "/music"; a path with no
        // "/" gives the empty string, and the line then starts with a space.
        String parentPath = StringsKt.substringBeforeLast(song.path, "/", "");
        String fileSize = GlobalKt.formatFileSize(song.size);
        String details = parentPath + " " + fileSize;
        tvPath.setText(details);

        String path = song.path;
        int configValue = ConfigConstants.value;
        // The third argument makes the match case-insensitive, so both "song.WAV" and "song.wav"
        // take the gradient branch.
        boolean isWav = StringsKt.endsWith(path, ".wav", true);
        AppCompatTextView tvEQRight = binding.textSecond;
        Context ctx = this.fragment;
        if (!isWav) {
            AppCompatTextView formatRes = tvEQRight;
            formatRes.setText(ctx.getString(2131952470));
            // Rows are recycled, so a view that last showed a WAV track still has the gradient
            // shader on its paint; clearing it and invalidating here stops that gradient from
            // showing on a non-WAV label.
            formatRes.getPaint().setShader((Shader)null);
            formatRes.invalidate();
            formatRes.setTextColor(ctx.getColor(2131099774));
            formatRes.setBackgroundResource(2131231199);

        } else {
            // WAV files get a gradient-coloured badge
            AppCompatTextView formatView = tvEQRight;

            // The label is set before the width is measured, so the gradient spans this text and
            // not the text the recycled view showed before.
            tvEQRight.setText(ctx.getString(2131952467));

            try {
                // The gradient spans left padding plus measured text width plus right padding, so
                // both colours fall inside the visible label.
                float width = formatView.getPaddingLeft()
                        + formatView.getPaint().measureText(formatView.getText().toString())
                        + formatView.getPaddingRight();
                int[] colors = new int[2];
                colors[0] = ctx.getColor(2131100590);
                colors[1] = ctx.getColor(2131100591);

                // Horizontal gradient from x=0 to the label's text width plus padding, with CLAMP repeating
                // the edge colours past it. For example, at width 120 px the first colour sits at
                // 0 and the second at 120.
                Shader shader = new LinearGradient(0.0F, 0.0F, width, 0.0F, colors, (float[])null, Shader.TileMode.CLAMP);
                Paint p = formatView.getPaint();
                p.setShader(shader);
                formatView.invalidate();

                formatView.setTextColor(ctx.getColor(2131100590));
            } catch (Exception e) {
                // Any failure while building the gradient is dropped, and the label keeps its new
                // text without the gradient.
                e.toString();
            }

            // Set after the try block, so the WAV background is applied even when the gradient
            // could not be made.
            formatView.setBackgroundResource(2131231201);
        }

        ViewClicks.setOnClick(tvEQRight, new ItemClickListener(this, position, 1));
    }
}
