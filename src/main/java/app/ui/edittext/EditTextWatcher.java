/*
 * Text watcher that refreshes the MyEditText clear icon after every text change. The other
 * callbacks are inherited from EmptyTextWatcher.
 */
package app.ui.edittext;

import android.text.Editable;

import app.library.EmptyTextWatcher;

import com.dormerex.musicplayer.mp3.audio.player.views.text.MyEditText;

public final class EditTextWatcher extends EmptyTextWatcher {
  public final MyEditText editText;

  public EditTextWatcher(MyEditText editText) {
    this.editText = editText;
  }

  @Override
  public final void afterTextChanged(Editable s) {
    editText.updateClearIcon();
  }
}
