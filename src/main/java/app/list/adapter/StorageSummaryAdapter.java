/*
 * Binds a one-row panel of cards. The top, middle and bottom cards show one format string filled
 * with the fixed numbers 30, 50 and 10, and four images are loaded from resources. A language card
 * appears only when SongCache holds a stored OnlinePlaylist; it then shows the language name and
 * that playlist's music count, and logs a show event at most once per stored day. Each card's
 * click goes to a dispatcher object built from this adapter and a kind number, so what a click
 * does is decided by that object.
 */
package app.list.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.CallbackDispatcher;
import app.common.ActionDispatcher;
import app.common.ItemClickListener;
import app.discover.ClickHandler;
import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;
import app.ui.ViewClicks;
import app.library.LanguageUtils;
import app.playlist3.OnlinePlaylist;
import app.util.AnalyticsLogger;
import app.util.SongCache;
import app.util2.GlobalKt;
import prefs.PreferenceStore;
import images.ImageLoader2;
import kotlin.jvm.functions.Function3;
import config.ProcessConfig;
import ui.binding.ScrollPanelBinding;

public final class StorageSummaryAdapter extends BindingAdapter {
    /** Card clicks: the host's item click listener gets the card's number (0 first card, 2 middle card, 3 bottom card). */
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> getListener() {
        // onItemClickListener is not declared in this class, so it comes from BindingAdapter; this
        // getter only exposes it to the dispatchers built below.
        return onItemClickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Both casts assume the binding factory passed to the constructor builds
        // ScrollPanelBinding holders; any other binding throws ClassCastException here.
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        ScrollPanelBinding scrollPanelBinding = (ScrollPanelBinding) bindingViewHolder.binding;
        TextView textView = scrollPanelBinding.textTop;
        // The same format resource is used for all three count texts and the language card count,
        // so changing it changes all four.
        String string = this.fragment.getString(2131952130, 30);
        textView.setText(string);
        ImageLoader2.loadResourceImage(scrollPanelBinding.imageTop, 2131755028);
        ImageLoader2.loadResourceImage(scrollPanelBinding.imageSecond, 2131755051);
        ImageLoader2.loadResourceImage(scrollPanelBinding.imageFirst, 2131755027);
        ImageLoader2.loadResourceImage(scrollPanelBinding.imageThird, 2131755029);
        // Kind 8 selects which action the dispatcher runs against this adapter when the first card
        // is clicked.
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 8);
        ViewClicks.setOnClick(scrollPanelBinding.firstCard, callbackDispatcher);
        SongCache songCache = SongCache.INSTANCE;
        // A null result means there is no stored playlist, and the language card is hidden in the
        // else branch.
        OnlinePlaylist onlinePlaylist = SongCache.getStoredConfig();
        View view = scrollPanelBinding.langHotCard;
        if (onlinePlaylist != null) {
            PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
            // A missing key reads as 0L, so the first bind compares the current time against zero.
            long lastShown = PreferenceStore.getLong("Fxxzw2hN2V8ZP43r", 0L);
            int processValue = ProcessConfig.value;
            // Report the card at most once per day
            if (GlobalKt.daysBetween(System.currentTimeMillis(), lastShown) > 0) {
                // The argument order is value first, then key; the time is stored before the event
                // is logged, so later binds on the same day skip the event.
                PreferenceStore.putLong(System.currentTimeMillis(), "Fxxzw2hN2V8ZP43r");
                AnalyticsLogger.logRemoteEvent("home_langhot_show");
            }
            // 0 is View.VISIBLE and 8 is View.GONE; both branches set visibility because a
            // recycled view may keep the previous state.
            view.setVisibility(0);
            ViewClicks.setOnClick(view, new ActionDispatcher(this, 7));
            TextView textView2 = scrollPanelBinding.langText;
            String string2 = this.fragment.getString(2131952668, new Object[]{LanguageUtils.getLanguageName()});
            textView2.setText(string2);
            TextView textView3 = scrollPanelBinding.countText;
            // The count comes from the stored playlist, unlike the fixed numbers on the other
            // cards.
            String string3 = this.fragment.getString(2131952130, new Object[]{onlinePlaylist.getMusicCount()});
            textView3.setText(string3);
        } else {
            view.setVisibility(8);
        }
        TextView textView4 = scrollPanelBinding.textMiddle;
        String string4 = this.fragment.getString(2131952130, 50);
        textView4.setText(string4);
        ViewClicks.setOnClick(scrollPanelBinding.middleCard, new ItemClickListener(this, 7));
        TextView textView5 = scrollPanelBinding.textBottom;
        String string5 = this.fragment.getString(2131952130, 10);
        textView5.setText(string5);
        ViewClicks.setOnClick(scrollPanelBinding.bottomCard, new ClickHandler(this, 4));
    }

    @Override
    public final int getItemCount() {
        // The whole panel is one row, so onBindViewHolder ignores its position argument.
        return 1;
    }

    public StorageSummaryAdapter(FragmentActivity fragmentActivity, Function3 bindingFactory) {
        super(fragmentActivity, bindingFactory);
    }
}
