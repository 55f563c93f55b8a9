/*
 * A RecyclerView adapter with a single row: a grid of four cards under a header, inflated through
 * ItemViewBindingFactory kind 0. Each bind attaches click handlers to the cards and to the header
 * action. The items list only decides whether the header's content row is visible. launchDetail
 * opens the playlist detail screen for a given position.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.common.LambdaDispatcher;
import app.common.PlaylistCallback;

import app.actions.ActionDispatcher2;
import app.actions.SwitchLambda;

import app.ui.callback.UiEventHandler;

import app.callback.ClickActionHandler;

import app.ui.ViewClicks;

import androidx.core.os.BundleKt;

import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.ClassicPlaylistDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;

import ui.binding.CardGridBinding;
import ui.binding.TextIconItemBinding;

import org.jetbrains.annotations.NotNull;

import app.playlist4.ViewUtils;

import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;

public final class PlaylistAdapter extends BindingAdapter {

    public final PlaylistCallback callback;
    @NotNull
    public final ArrayList items;

    public PlaylistAdapter(@NotNull FragmentActivity activity, @NotNull ArrayList items, PlaylistCallback playlistCallback) {

        super(activity, new ItemViewBindingFactory(0));
        this.items = items;
        this.callback = playlistCallback;
    }

    public final void launchDetail(int position) {

        // The position travels as an Integer extra under the key given here; Arrays.copyOf builds
        // the varargs array that bundleOf expects.
        Pair[] pairs = {new Pair("k6OR_#qu", Integer.valueOf(position))};
        // fragment, inherited from BindingAdapter, is used as the Context both to build the Intent
        // and to start the activity.
        Context context = this.fragment;
        context.startActivity(new Intent(context, ClassicPlaylistDetailActivity.class).putExtras(BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairs, 1))));
    }

    @Override
    public final int getItemCount() {

        // The whole card grid is one row, so the count stays 1 whatever items holds.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        CardGridBinding cardGridBinding = (CardGridBinding) bindingViewHolder.binding;
        // Handlers are created anew on every bind. The number passed along with this selects which
        // action each dispatcher runs.
        ViewClicks.bindClick(cardGridBinding.cardFirst, new SwitchLambda(this, 1));
        ClickActionHandler clickActionHandler = new ClickActionHandler(this, 1);
        ViewClicks.bindClick(cardGridBinding.cardSecond, clickActionHandler);
        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(this, 1);
        ViewClicks.bindClick(cardGridBinding.cardThird, lambdaDispatcher);
        ActionDispatcher2 actionDispatcher = new ActionDispatcher2(this, 1);
        ViewClicks.bindClick(cardGridBinding.cardFourth, actionDispatcher);
        TextIconItemBinding textIconItemBinding = cardGridBinding.includedHeader;
        // Evaluated on every bind, so a change to items shows only after the row is bound again.
        ViewUtils.setVisibleIf(textIconItemBinding.contentRow, this.items.isEmpty());
        UiEventHandler uiEventHandler = new UiEventHandler(this, 2);
        ViewClicks.bindClick(textIconItemBinding.actionText, uiEventHandler);
    }
}
