/*
 * Base for detail screens that show a cover header, an ad header, a track list and an optional
 * extra row in one RecyclerView. createBinding inflates the layout and requires every needed child
 * view. initViews then wires the ad delegate, the share icon and a ConcatAdapter of lazily built
 * adapters onto songList. setTracks refills the shared items list and refreshes the adapters, and
 * the player callbacks launch short coroutines on the lifecycle scope that push the current track
 * and playing state into the song adapter. Subclasses supply loadContent and setupEvents.
 */
package app.detail;

import androidx.lifecycle.LifecycleKt;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.delegate.BannerOrNativeDelegate;
import folder.ListItem;
import app.callback.ClickActionHandler;
import app.callbacks.CallbackAction;
import app.common.DeferredInit;
import app.common.DeferredTask;
import app.common.LambdaDispatcher;
import app.common.ThunkFunction0;
import app.list.adapter.SelectionHeaderAdapter;
import app.list.adapter.SingleActionAdapter;
import app.list.adapter.SingleImageAdapter;
import app.list.adapter.SongAdapter;
import app.media3.TrackModel;
import app.playlist4.PlaylistUtils;
import app.screen.ArtistActions;
import app.ui.ViewClicks;
import app.ui.base.StatusViewModel;
import ui.binding.PlayerPanelBinding;

import com.dormerex.musicplayer.mp3.audio.player.R;
import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView;
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.ClassicPlaylistDetailActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

/**
 * Every refresh in this class goes through notifyDataSetChanged, so the lint check that flags it
 * is silenced for the whole class.
 */
@SuppressLint("NotifyDataSetChanged")
public abstract class BaseDetailActivity<VM extends StatusViewModel> extends ArtistActions<VM, PlayerPanelBinding> {
    public static final int STABILITY;

    /**
     * Refilled by setTracks, which clears it and then adds the tracks with two ad entries placed
     * among them; the ad and song adapters are notified after each refill.
     */
    @NotNull
    public final ArrayList items = new ArrayList<>();
    /**
     * Created in initViews for binding.adView with the subpage_banner placement, so it is null
     * until initViews has run.
     */
    public BannerOrNativeDelegate adHelper;

    /**
     * Built on its first getValue, which may come from bindHeader before initViews; read as a
     * SingleImageAdapter and placed first in the list.
     */
    @NotNull
    public final Lazy headerAdapter = LazyKt.lazy(new DeferredInit(this, 4));

    /**
     * Reached only from initViews when useExtraAdapter returns true, so otherwise it is never
     * built; appended last as a SingleActionAdapter.
     */
    @NotNull
    public final Lazy extraAdapter = LazyKt.lazy(new DeferredTask(this, 7));

    /**
     * Read as a SelectionHeaderAdapter: initViews sets its visible flag from showBannerAd and
     * places it second, and setTracks notifies it.
     */
    @NotNull
    public final Lazy adAdapter = LazyKt.lazy(new ThunkFunction0(this, 3));

    /**
     * Reached through getTrackAdapter as the SongAdapter; the coroutines started by the player
     * callbacks update its current song and playing state.
     */
    @NotNull
    public final Lazy trackAdapter = LazyKt.lazy(new CallbackAction(this, 1));

    static {
        STABILITY = 0;
    }

    // Bits of mask select the default values for the optional arguments.
    public static void bindHeader(BaseDetailActivity activity, Object image, boolean visible, int placeholderResId, int mask) {
        // With mask 6 both passed values are ignored: visible becomes false and the placeholder
        // becomes the fixed default id. With mask 0 every passed value is kept, and the image
        // argument is always used as given.
        if ((mask & 2) != 0) {
            visible = false;
        }
        if ((mask & 4) != 0) {
            placeholderResId = 2131232059;
        }
        // Getting the value here builds the header adapter if this is its first access.
        SingleImageAdapter adapter = (SingleImageAdapter) activity.headerAdapter.getValue();
        adapter.image = image;
        adapter.visible = visible;
        adapter.placeholderResId = placeholderResId;
        adapter.notifyDataSetChanged();
        // The same image and placeholder also go into the binding's coverImage, so the binding
        // must already exist when this is called.
        activity.loadImage(image, null, ((PlayerPanelBinding) activity.getBinding()).coverImage, placeholderResId);
    }

    /**
     * Abstract hook that each concrete detail screen must implement.
     */
    public abstract void loadContent();


    @Override
    public final void onTrackItemTransition(TrackModel track) {
        // Runs the update on the lifecycle coroutine scope, which uses the main dispatcher and is
        // cancelled once the lifecycle is destroyed, so no adapter update happens after the screen
        // is gone.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackTransitionAction(track, null));
    }

    @DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.function.home.base.BaseDetailActivity$onTrackItemTransition$1", f = "BaseDetailActivity.kt", l = {}, m = "invokeSuspend")
    private final class TrackTransitionAction extends SuspendLambda implements Function2<Object, Object, Object> {
        private final TrackModel track;

        public TrackTransitionAction(TrackModel track, Continuation<? super TrackTransitionAction> completion) {
            super(2, (Continuation) completion);
            this.track = track;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new TrackTransitionAction(track, (Continuation<? super TrackTransitionAction>) completion);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((TrackTransitionAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the coroutine was resumed with a failure, this rethrows it before the adapter is
            // touched.
            ResultKt.throwOnFailure(obj);
            int stability = BaseDetailActivity.STABILITY;
            BaseDetailActivity.this.getTrackAdapter().setCurrentSong(track);
            return Unit.INSTANCE;
        }
    }

    public final SongAdapter getTrackAdapter() {
        return (SongAdapter) trackAdapter.getValue();
    }



    /**
     * Rebuilds the list from scratch on each call. The showEmpty flag decides whether
     * controlsLayout visibility is updated as well.
     */
    public final void setTracks(@NotNull List<TrackModel> tracks, boolean showEmpty) {
        items.clear();
        // Ad placeholder entries are plain TrackModel objects marked with view type 1, a placement
        // key and a fixed style value.
        TrackModel firstAd = new TrackModel();
        firstAd.setViewType(1);
        firstAd.setPlacement("subpage_list_native");
        firstAd.setStyleIndex(2131099771);
        // Position 4 is passed for the first ad. The second call works on the list returned here,
        // so its position 15 also counts the first ad entry.
        List withFirstAd = PlaylistUtils.insertItemAt(tracks, firstAd, 4);
        TrackModel secondAd = new TrackModel();
        secondAd.setViewType(1);
        secondAd.setPlacement("subpage_list_native2");
        secondAd.setStyleIndex(2131099771);
        items.addAll((Collection) PlaylistUtils.insertItemAt(withFirstAd, secondAd, 15));
        ((SelectionHeaderAdapter) adAdapter.getValue()).notifyDataSetChanged();
        // The ad header and the song adapter are both refreshed in full after items changes.
        getTrackAdapter().notifyDataSetChanged();
        if (showEmpty) {
            // Emptiness is judged on the incoming tracks rather than on items, so the added ad
            // entries never count as content. With showEmpty false, the layout keeps its current
            // visibility.
            if (tracks.isEmpty()) {
                ((PlayerPanelBinding) getBinding()).controlsLayout.setVisibility(View.VISIBLE);
            } else {
                ((PlayerPanelBinding) getBinding()).controlsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the same titleText view that setHeader also sets.
     */
    public final void setTitle(@NotNull String title) {
        ((PlayerPanelBinding) getBinding()).titleText.setText(title);
    }

    /**
     * Sets the artist and the title together; a later setTitle call replaces only the title.
     */
    public final void setHeader(@NotNull String artist, @NotNull String title) {
        PlayerPanelBinding binding = (PlayerPanelBinding) getBinding();
        binding.artistText.setText(artist);
        binding.titleText.setText(title);
    }

    /**
     * Read once in initViews to size the adapter array, so a different answer later does not
     * change the list. Subclasses may override it instead of the inherited isUseExtraAdapter
     * result.
     */
    public boolean useExtraAdapter() {
        return isUseExtraAdapter();
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // The parent's handling runs first, and then the song adapter update is queued on the
        // lifecycle scope, as in onTrackItemTransition.
        super.onIsPlayingChanged(isPlaying);
        BuildersKt.launch(LifecycleKt.getCoroutineScope(getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayingChangeAction(isPlaying, null));
    }


    @DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.function.home.base.BaseDetailActivity$onIsPlayingChanged$1", f = "BaseDetailActivity.kt", l = {}, m = "invokeSuspend")
    private final class PlayingChangeAction extends SuspendLambda implements Function2<Object, Object, Object> {
        private final boolean isPlaying;

        public PlayingChangeAction(boolean isPlaying, Continuation<? super PlayingChangeAction> completion) {
            super(2, (Continuation) completion);
            this.isPlaying = isPlaying;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new PlayingChangeAction(isPlaying, (Continuation<? super PlayingChangeAction>) completion);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((PlayingChangeAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            int stability = BaseDetailActivity.STABILITY;
            BaseDetailActivity.this.getTrackAdapter().setPlaying(isPlaying);
            return Unit.INSTANCE;
        }
    }

    /**
     * Makes the same controlsLayout toggle that setTracks makes when showEmpty is true, but
     * without changing the list.
     */
    public final void setEmptyVisible(boolean visible) {
        if (visible) {
            ((PlayerPanelBinding) getBinding()).controlsLayout.setVisibility(View.VISIBLE);
        } else {
            ((PlayerPanelBinding) getBinding()).controlsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false for ClassicPlaylistDetailActivity and its subclasses whatever the inherited
     * flag says; initViews uses the result to show or hide shareIcon.
     */
    public boolean showAdDivider() {
        return isShowAdDivider() && !(this instanceof ClassicPlaylistDetailActivity);
    }

    /**
     * Applies the same exclusion as showAdDivider; initViews copies the result into the ad header
     * adapter's visible flag.
     */
    public boolean showBannerAd() {
        return isShowBannerAd() && !(this instanceof ClassicPlaylistDetailActivity);
    }


    @Override
    public final ViewBinding createBinding() {
        // The layout resource is inflated with no parent and is not attached, so the inflated root
        // itself is returned and later cast to ConstraintLayout.
        View inflate = getLayoutInflater().inflate(2131558430, null, false);
        // missingId is set before each lookup, so when a lookup returns null the error below names
        // the first absent view. actionsLayout, actionsTopLayout, animation_fake_log and back_icon
        // are only checked for presence and are not kept in the binding.
        int missingId = R.id.actionsLayout;
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.actionsLayout)) != null) {
            missingId = R.id.actionsTopLayout;
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.actionsTopLayout)) != null) {
                missingId = R.id.ad_container;
                FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.ad_container);
                if (adContainer != null) {
                    missingId = R.id.animation_fake_log;
                    if (((FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.animation_fake_log)) != null) {
                        missingId = R.id.back_icon;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.back_icon)) != null) {
                            missingId = R.id.coverImage;
                            AppCompatImageView coverImage = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.coverImage);
                            if (coverImage != null) {
                                missingId = R.id.shareIcon;
                                AppCompatImageView shareIcon = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.shareIcon);
                                if (shareIcon != null) {
                                    missingId = R.id.controlsLayout;
                                    LinearLayoutCompat controlsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, R.id.controlsLayout);
                                    if (controlsLayout != null) {
                                        missingId = R.id.adView;
                                        NativeOrBannerView adView = (NativeOrBannerView) ViewBindings.findChildViewById(inflate, R.id.adView);
                                        if (adView != null) {
                                            missingId = R.id.songList;
                                            RecyclerView songList = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.songList);
                                            if (songList != null) {
                                                missingId = R.id.titleText;
                                                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.titleText);
                                                if (titleText != null) {
                                                    missingId = R.id.artistText;
                                                    AppCompatTextView artistText = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.artistText);
                                                    if (artistText != null) {
                                                        missingId = R.id.view_home_empty_list_bg;
                                                        View view_home_empty_list_bg = (View) ViewBindings.findChildViewById(inflate, R.id.view_home_empty_list_bg);
                                                        if (view_home_empty_list_bg != null) {
                                                            missingId = R.id.view_home_empty_list_v_line;
                                                            View view_home_empty_list_v_line = (View) ViewBindings.findChildViewById(inflate, R.id.view_home_empty_list_v_line);
                                                            if (view_home_empty_list_v_line != null) {
                                                                missingId = R.id.view_home_empty_list_vk_line;
                                                                View view_home_empty_list_vk_line = (View) ViewBindings.findChildViewById(inflate, R.id.view_home_empty_list_vk_line);
                                                                if (view_home_empty_list_vk_line != null) {
                                                                    return new PlayerPanelBinding((ConstraintLayout) inflate, adContainer,
                                                                            coverImage, shareIcon, controlsLayout, adView, songList,
                                                                            titleText, artistText, view_home_empty_list_bg, view_home_empty_list_v_line
                                                                            , view_home_empty_list_vk_line);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above failed; that view's resource name goes into the
        // NullPointerException message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // Order matters: the ad delegate and share icon are set up first, then the ad header's
        // visibility, then the adapter chain. initView runs last, once the list is attached.
        PlayerPanelBinding binding = (PlayerPanelBinding) getBinding();
        BannerOrNativeDelegate bannerOrNativeDelegate = new BannerOrNativeDelegate(binding.adView, this, "subpage_banner");
        adHelper = bannerOrNativeDelegate;
        AppCompatImageView shareIcon = ((PlayerPanelBinding) getBinding()).shareIcon;
        if (showAdDivider()) {
            shareIcon.setVisibility(View.VISIBLE);
        } else {
            shareIcon.setVisibility(View.GONE);
        }
        // The click listener is attached even when the icon is hidden.
        ViewClicks.setOnClick(shareIcon, new LambdaDispatcher(this, 9));
        ((SelectionHeaderAdapter) adAdapter.getValue()).visible = showBannerAd();
        // Asked once here; the answer fixes the array size at 4 with the extra adapter or at 3
        // without it.
        boolean useExtra = useExtraAdapter();
        RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[useExtra ? 4 : 3];
        // Array order is display order in the ConcatAdapter: header image, ad header, tracks, then
        // the optional extra row.
        adapters[0] = (SingleImageAdapter) headerAdapter.getValue();
        adapters[1] = (SelectionHeaderAdapter) adAdapter.getValue();
        adapters[2] = getTrackAdapter();
        if (useExtra) {
            adapters[3] = (SingleActionAdapter) extraAdapter.getValue();
        }
        binding.songList.setAdapter(new ConcatAdapter(adapters));
        binding.songList.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, the full notifyDataSetChanged refreshes redraw rows without
        // change animations.
        binding.songList.setItemAnimator(null);
        initView();
    }

    /**
     * Only registers the more-click handling through setMoreClick; subclasses can override this to
     * observe more.
     */
    public void observeData() { setMoreClick(); }

    /**
     * Abstract hook that each concrete detail screen must implement.
     */
    public abstract void setupEvents();

    /**
     * Final and always true, so no detail subclass can opt out.
     */
    @Override
    public final boolean isDetailScreen() {
        return true;
    }
}
