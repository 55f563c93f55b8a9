/*
 * Adapter with at most one row, which hosts a native ad. NativeAdItemInflater builds the row.
 * getItemCount gives 1 while showAd is true and 0 otherwise.
 */
package app.home.list;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.FragmentActivity;
import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native2StyleView;

import ads.delegate.Native2StyleAdDelegate;

import androidx.recyclerview.widget.RecyclerView;
import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;

import org.jetbrains.annotations.NotNull;

import ui.binding.NativeAdItemBinding;

public final class NativeAdAdapter extends BindingAdapter<NativeAdItemBinding> {

  @NotNull
  public final FragmentActivity fragment;

  /**
   * Changing this field does not notify the adapter by itself.
   */
  public boolean showAd = true;

  public NativeAdAdapter(@NotNull FragmentActivity fragment) {
    super(fragment, new NativeAdItemInflater());
    this.fragment = fragment;
  }

  @Override
  public int getItemCount() {
    return showAd ? 1 : 0;
  }

  /**
   * Each bind creates a new Native2StyleAdDelegate for the row's Native2StyleView, with the key
   * "home_list_native" and a fixed integer, and keeps no reference to it.
   */
  @Override
  public void onBindViewHolder(
      @NotNull RecyclerView.ViewHolder holder,
      int position
  ) {
    Native2StyleView v = ((BindingViewHolder<NativeAdItemBinding>) holder).binding.nativeView;

    new Native2StyleAdDelegate(v, fragment, "home_list_native", Integer.valueOf(2131099772), null);
  }
}
