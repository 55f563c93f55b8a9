/*
 * Callback over a Drawable whose method a ignores the delivered value; it tags the left icon with
 * the track's image tag and puts a fixed drawable resource on the right icon.
 */
package app.song.tasks;

import android.graphics.drawable.Drawable;

import app.media3.TrackModel;

import g7.f_2;

import ui.binding.EditTagBinding;

public final class DrawableLoadListener implements f_2<Drawable> {

	public final EditTagBinding binding;
	public final TrackModel itemModel;

	public DrawableLoadListener(EditTagBinding binding, TrackModel itemModel) {
		this.binding = binding;
		this.itemModel = itemModel;
	}

	@Override
	public final void a(Object value) {
		binding.leftIcon.setTag(itemModel.imageTag);
		binding.rightIcon.setImageResource(2131231531);
	}

}
