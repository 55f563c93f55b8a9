/*
 * Deferred producer for one of fourteen jobs chosen by kind, run through the Function0 invoke
 * call. Most kinds cast target to a screen and build its list adapter, wiring that screen's list
 * field and a click or selection handler into it. Others build a polymorphic serial descriptor,
 * gather type-parameter descriptors, open a platform SQLite helper, run app start-up, hide an ad
 * view or report the activity drawn. Kinds that assign result fall through to the shared return at
 * the end, while adapter kinds return at once. A target of the wrong type for its kind throws
 * ClassCastException.
 */
package app.common;

import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.g1_2;

import app.actions.UiActionHandler;
import app.controller.base.BaseMediaAdapter;
import android.app.Activity;
import app.analytics2.ActivityTracker;
import app.callback.CallbackDispatcher;
import app.callbacks.ActionInvoker;
import sources.FallbackSource;
import sources.SecondarySource;
import sources.PrimarySource;
import app.config.UserConfig;
import app.detail.BaseDetailActivity;
import app.discover.NewsFragment;
import app.feed.ItemViewBindingFactory;
import app.feed.NewsListAdapter;
import app.folder.FolderFragment;
import app.folder.SongFragment;
import app.home.SearchFragment;
import app.home.list.HeaderTextAdapter;
import app.list.adapter.DisplayMode;
import app.list.adapter.SelectionHeaderAdapter;
import app.list.adapter.SingleActionAdapter;
import app.list.adapter.SingleButtonAdapter;
import app.list.adapter.SongAdapter;
import app.recycler.base.BindingAdapter;
import app.startup.AppInitializer;
import app.startup.AppLifecycleHandler;
import app.ui.callback.ScreenEventHandler;
import app.ui.list.ItemBindingInflater;
import app.ui.list.TimeOffAdapter;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.ClassicPlaylistDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.TimeOffActivity;

import ads.delegate.Native3StyleDelegate;

import descriptor.BuiltDescriptor;
import descriptor.ClassDescriptor;
import descriptor.Descriptor;
import descriptor.DescriptorBuilders;
import descriptor.PolymorphicKind;

import framework.PlatformOpenHelper;

import kotlin.jvm.internal.ClassReference;

import serial.PolymorphicProvider;
import serial.Provider;

import serialization.DescriptorArrays;
import serialization.EnumMapping;
import serialization.PluginSerializer;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredTask implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // index and descriptors are only used by kind 6; descriptors stays null unless
        // type-parameter serializers are found.
        int index = 0;
        ArrayList descriptors = null;

        Object result;
        switch(this.kind) {
            case 0: {
                androidx.room.c_2 owner = (androidx.room.c_2) this.target;
                // Only dereferences the target, so a null owner throws NullPointerException and
                // nothing else is done.
                owner.getClass();
                result = Unit.INSTANCE;
                break;
            }
            case 1:
                ((Activity) this.target).reportFullyDrawn();
                // Reporting the first full draw yields null rather than Unit.
                result = null;
                break;
            case 2: {
                NewsFragment fragment = (NewsFragment) this.target;
                FragmentActivity activity = fragment.requireActivity();
                ArrayList items = fragment.items;
                BaseMediaAdapter adapter = new NewsListAdapter(activity, items);
                // The adapter is built over the fragment's items list, and the selection handler
                // is tied back to the fragment.
                adapter.setOnPositionSelected(new UiActionHandler(fragment, 1));
                return adapter;
            }
            case 3: {
                TimeOffActivity activity = (TimeOffActivity) this.target;
                ArrayList timeOffList = activity.timeOffList;
                BindingAdapter adapter = new TimeOffAdapter(activity, timeOffList);
                // The click handler also receives the adapter itself, alongside the activity.
                adapter.onItemClickListener = new ActionInvoker(0, activity, adapter);
                return adapter;
            }
            case 4: {
                // An open polymorphic descriptor with no type parameters; the builder callback
                // receives the provider, and the result is bound to the provider's base class.
                PolymorphicKind.Open polymorphicKind = PolymorphicKind.Open.INSTANCE;
                Descriptor[] typeParameters = new Descriptor[0];
                PolymorphicProvider provider = (PolymorphicProvider) this.target;
                BuiltDescriptor descriptor = DescriptorBuilders.build("kotlinx.serialization.Polymorphic", polymorphicKind, typeParameters, new ScreenEventHandler(provider, 2));
                ClassReference baseClass = provider.baseClass;
                return new ClassDescriptor(descriptor, baseClass);
            }
            case 5: {
                ClassicPlaylistDetailActivity activity = (ClassicPlaylistDetailActivity) this.target;
                ArrayList songList = activity.songList;
                BaseMediaAdapter adapter = new SongAdapter(activity, songList);
                adapter.setOnPositionSelected(new UiActionHandler(activity, 6));
                return adapter;
            }
            case 6: {
                PluginSerializer serializer = ((EnumMapping) this.target).serializer;
                if(serializer != null) {
                    Provider[] serializers = serializer.typeParametersSerializers();
                    if(serializers != null) {
                        // One descriptor per type-parameter serializer, in order: for two
                        // serializers the list holds two descriptors at indices 0 and 1.
                        descriptors = new ArrayList<>(serializers.length);
                        int length;
                        for(length = serializers.length; index < length; ++index) {
                            descriptors.add(serializers[index].getDescriptor());
                        }
                    }
                }

                // descriptors is null here when there is no serializer or it reports no
                // type-parameter serializers.
                return DescriptorArrays.fromList(descriptors);
            }
            case 7: {
                ItemBindingInflater inflater = new ItemBindingInflater(1);
                BaseDetailActivity activity = (BaseDetailActivity) this.target;
                BindingAdapter adapter = new SingleActionAdapter(activity, inflater);
                adapter.onItemClickListener = new ItemClickListener(activity, 8);
                return adapter;
            }
            case 8: {
                PlatformOpenHelper factory = (PlatformOpenHelper) this.target;
                String name = factory.name;
                SupportSQLiteOpenHelper.Callback callback = factory.callback;
                // A null name is passed straight to the helper, which for Android's
                // SQLiteOpenHelper means an in-memory database; the no-backup path is only built
                // when a name exists.
                SQLiteOpenHelper helper;
                // Keep the database out of backups when requested.
                if(name != null && factory.useNoBackupDirectory) {
                    File noBackupFilesDir = factory.context.getNoBackupFilesDir();
                    // The absolute path puts the file in the no-backup directory, while the else
                    // branch passes the bare name and leaves placement to the helper's default
                    // database directory.
                    String absolutePath = new File(noBackupFilesDir, factory.name).getAbsolutePath();
                    helper = new PlatformOpenHelper.OpenHelper(factory.context, absolutePath, new PlatformOpenHelper.DatabaseHolder(), callback, factory.allowDataLoss);
                }
                else {
                    helper = new PlatformOpenHelper.OpenHelper(factory.context, factory.name, new PlatformOpenHelper.DatabaseHolder(), callback, factory.allowDataLoss);
                }

                // Write-ahead logging is set on the new helper before it is returned, so the first
                // open uses the requested mode.
                helper.setWriteAheadLoggingEnabled(factory.writeAheadLoggingEnabled);
                result = helper;
                break;
            }
            case 9: {
                MyApp app = (MyApp) this.target;
                boolean firstRun = MyApp.sFirstRun;
                AppInitializer initializer = AppInitializer.INSTANCE;
                // Every step shares one catch: if init or any later step throws, the trace is
                // printed, the remaining steps are skipped and Unit is still returned.
                try {
                    // Initialization runs before the ad sources are enabled, the preference is
                    // stored and the lifecycle handler is registered.
                    initializer.init(app);
                    PrimarySource reporter = PrimarySource.INSTANCE;
                    // Enabling the three ad sources starts their loads.
                    reporter.setEnabled(true);
                    SecondarySource.INSTANCE.setEnabled(true);
                    FallbackSource.INSTANCE.setEnabled(true);
                    UserConfig config = UserConfig.INSTANCE;
                    // Stores true in the enabled preference of the UserConfig singleton.
                    UserConfig.enabledPref.put(true, config);
                    AppLifecycleHandler handler = new AppLifecycleHandler();
                    // Adds the handler to the activity tracker's listener list.
                    ActivityTracker.INSTANCE.listeners.add(handler);
                }
                catch(Throwable e) {
                    e.printStackTrace();
                }

                result = Unit.INSTANCE;
                break;
            }
            case 10: {
                Fragment fragment = (FolderFragment) this.target;
                FragmentActivity activity = fragment.requireActivity();
                ItemViewBindingFactory factory = new ItemViewBindingFactory(1);
                BindingAdapter adapter = new SingleButtonAdapter(activity, factory);
                adapter.onItemClickListener = new CallbackDispatcher(fragment, 13);
                return adapter;
            }
            case 11: {
                SongFragment fragment = (SongFragment) this.target;
                FragmentActivity activity = fragment.requireActivity();
                ArrayList songList = fragment.songList;
                DisplayMode mode = DisplayMode.SONG;
                BindingAdapter adapter = new SelectionHeaderAdapter(activity, songList, mode);
                // The click handler gets both the fragment and this adapter.
                adapter.onItemClickListener = new g1_2(3, fragment, adapter);
                return adapter;
            }
            // Visibility 8 is View.GONE, so the ad view is hidden and takes no layout space.
            case 12:
                ((Native3StyleDelegate) this.target).adView3.setVisibility(8);
                result = Unit.INSTANCE;
                break;
            // Kind 13 and any other unlisted kind build the search screen's header adapter from
            // its activity.
            default: {
                FragmentActivity activity = ((SearchFragment) this.target).requireActivity();
                result = new HeaderTextAdapter(activity);
            }
        }

        return result;
    }
}
