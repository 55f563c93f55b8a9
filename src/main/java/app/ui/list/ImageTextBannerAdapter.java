/*
 * Feeds a banner carousel with pages that each show an image and a title. onCreateHolder inflates
 * a page layout, finds its three required child views in order, and keeps the image and title
 * views in a BannerViewHolder. onBindView copies each item's title and image resource into those
 * views. If a child is absent, onCreateHolder throws a NullPointerException naming the first one
 * missing. A null item leaves the page as it was.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerex.musicplayer.mp3.audio.player.views.RatioFrameLayout;
import com.youth.banner.adapter.BannerAdapter;

import app.banner.BannerItem;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ImageTextBannerAdapter extends BannerAdapter {
   @Override
   @NotNull
   public final Object onCreateHolder(@NotNull ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // attachToRoot is false because the banner's RecyclerView adds the holder's view to its
      // parent itself.
      View root = inflater.inflate(2131559117, parent, false);
      // Id of the required child view that is checked next, reported if it is missing
      int missingId = 2131363863;
      // The children are checked in a fixed order, and missingId advances just before each next
      // lookup. The exception below therefore names exactly the first child that was not found.
      if ((RatioFrameLayout) ViewBindings.findChildViewById(root, 2131363863) != null) {
         missingId = 2131363874;
         ImageFilterView image = (ImageFilterView) ViewBindings.findChildViewById(root, 2131363874);
         if (image != null) {
            missingId = 2131363785;
            TextView titleView = (TextView) ViewBindings.findChildViewById(root, 2131363785);
            if (titleView != null) {
               // The inflated root is cast to FrameLayout, so the layout's root element must be
               // one.
               FrameLayout container = (FrameLayout) root;
               ImageTextBannerAdapter.BannerViewHolder viewHolder = new ImageTextBannerAdapter.BannerViewHolder(container);
               viewHolder.image = image;
               viewHolder.title = titleView;
               return viewHolder;
            }
         }
      }

      // Reached only when one of the three lookups returned null.
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onBindView(Object holder, Object data, int position, int size) {
      ImageTextBannerAdapter.BannerViewHolder viewHolder = (ImageTextBannerAdapter.BannerViewHolder)holder;
      BannerItem item = (BannerItem)data;
      // A null item skips binding, so a reused page keeps whatever text and image it last showed.
      if (item != null) {
         viewHolder.title.setText(item.title);
         viewHolder.image.setImageResource(item.imageRes);
      }
   }

   public ImageTextBannerAdapter(@NotNull List list) {
      super(list);
   }

   /**
    * The image and title fields are set in onCreateHolder right after construction, not in the
    * constructor. A holder created any other way has them unset until assigned.
    */
   public static final class BannerViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      public ImageFilterView image;
      @NotNull
      public TextView title;

      public BannerViewHolder(@NotNull View itemView) {
         super(itemView);
      }
   }
}
