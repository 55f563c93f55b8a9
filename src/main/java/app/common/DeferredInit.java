/*
 * Deferred producer of one value chosen by kind, for use where a Kotlin Function0 is expected,
 * such as a lazy initializer. Each call casts target to the type its kind expects. It then builds
 * a list adapter with a click dispatcher, reads a dimension, collects child serializers, resolves
 * a data store file or invokes a handler. A target of the wrong type for its kind fails with
 * ClassCastException on invoke.
 */
package app.common;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.base.ActionDispatcher2;
import app.callback.CallbackDispatcher;
import app.callback.UiActionHandler;
import app.detail.BaseDetailActivity;
import app.folder.SongFragment;
import app.list.adapter.ScrollPanelBindingFactory;
import app.list.adapter.SingleImageAdapter;
import app.list.adapter.StorageSummaryAdapter;
import app.list.adapter.TextHeaderAdapter;
import app.recycler.base.BindingAdapter;

import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.ClassicPlaylistDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.views.faster.FastScrollView;

import androidx.datastore.DataStoreFile;

import serial.Provider;

import serialization.EnumMapping;
import serialization.PluginSerializer;
import serialization.SerializerArrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredInit implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredInit(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

        switch(this.kind) {
            case 0: {
                androidx.room.c_2 owner = (androidx.room.c_2) this.target;
                // Only dereferences the target, so a null owner throws NullPointerException;
                // otherwise nothing happens.
                owner.getClass();
                return Unit.INSTANCE;
            }
            case 1: {
                int state = ClassicPlaylistDetailActivity.state;
                ClassicPlaylistDetailActivity activity = (ClassicPlaylistDetailActivity) this.target;
                BindingAdapter adapter = new TextHeaderAdapter(activity);
                adapter.onItemClickListener = new CallbackDispatcher(activity, 7);
                return adapter;
            }
            case 2: {
                FastScrollView view = (FastScrollView) this.target;
                // The pixel size is widened to float and boxed as the Function0 result.
                return (float) view.getResources().getDimensionPixelSize(2131165749);
            }
            case 3: {
                PluginSerializer serializer = ((EnumMapping) this.target).serializer;
                Provider[] serializers;
                // Falls back to the shared empty array when there is no serializer or it reports
                // no children, so callers never receive null.
                if(serializer != null) {
                    serializers = serializer.childSerializers();
                    if(serializers != null) {
                        return serializers;
                    }
                }

                serializers = SerializerArrays.EMPTY;
                return serializers;
            }
            case 4:
                return new SingleImageAdapter((BaseDetailActivity) this.target);
            case 5:
                // dataStoreFile resolves the name inside the DataStore directory under the
                // context's files directory; it returns the File without creating it.
                return DataStoreFile.dataStoreFile((Context) this.target, "aqs/sessionConfigsDataStore.data");
            case 6: {
                Fragment fragment = (SongFragment) this.target;
                BindingAdapter adapter = new StorageSummaryAdapter(fragment.requireActivity(), new ScrollPanelBindingFactory());
                adapter.onItemClickListener = new ActionDispatcher2(fragment, 13);
                return adapter;
            }
            // Every kind outside 0 to 6 lands here and expects a UiActionHandler target, which is
            // invoked with false.
            default: {
                Boolean value = Boolean.FALSE;
                ((UiActionHandler) this.target).invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
