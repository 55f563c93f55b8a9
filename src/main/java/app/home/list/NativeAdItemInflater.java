package app.home.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dormerex.musicplayer.mp3.audio.player.R;
import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native2StyleView;

import jk.Function3;

import ui.binding.NativeAdItemBinding;

import androidx.viewbinding.ViewBindings;

public final class NativeAdItemInflater implements Function3<LayoutInflater, ViewGroup, Boolean, NativeAdItemBinding> {

  @Override
  public NativeAdItemBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
    // Inflated with attachToRoot false so the root itself is returned. It is attached by hand
    // below only when asked. A null attach throws when unboxed.
    View root = inflater.inflate(2131558859, parent, false);
    if (attach) {
      parent.addView(root);
    }
    int id = R.id.native_view;
    Native2StyleView nativeView = ViewBindings.findChildViewById(root, id);
    // Fails at once so the binding never holds a null ad view.
    if (nativeView == null) {
      String name = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
    return new NativeAdItemBinding((LinearLayoutCompat) root, nativeView);
  }
}
