package app.ui.edittext;

import android.view.View;

import com.dormerex.musicplayer.mp3.audio.player.views.text.MyEditText;

/** Hands a click on the edit text to the listener its caller set, if any. */
public final class EditTextClickListener implements View.OnClickListener {
  public final MyEditText editText;

  public EditTextClickListener(MyEditText editText) {
    this.editText = editText;
  }

  @Override
  public final void onClick(View view) {
    View.OnClickListener external = editText.clickListener;
    if (external != null) {
      external.onClick(view);
    }
  }
}
