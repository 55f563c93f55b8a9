/*
 * Focus listener for MyEditText. It first forwards the event to the edit text's focusListener when
 * one is set, then stores hasFocus in focused before calling updateClearIcon, so the icon reads
 * the new state.
 */
package app.ui.edittext;

import android.view.View;

import com.dormerex.musicplayer.mp3.audio.player.views.text.MyEditText;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
  public final MyEditText editText;

  public EditTextFocusListener(MyEditText editText) {
    this.editText = editText;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    View.OnFocusChangeListener external = editText.focusListener;
    if (external != null) {
      external.onFocusChange(view, hasFocus);
    }

    editText.focused = hasFocus;
    editText.updateClearIcon();
  }
}
