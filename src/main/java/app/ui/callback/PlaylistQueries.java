/*
 * A Function1 that casts its argument to whatever the chosen kind expects, so a mismatched
 * argument fails with ClassCastException. The inflation kinds check that every required child view
 * exists and throw before building a binding if one is missing. The query kind reads every row
 * into a new list and closes its statement on every path. PlaylistDetailView passes kind 0 to its
 * dialog base class as the inflater for its list layout.
 */
package app.ui.callback;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.SupplierAction;
import app.deferred.DeferredSupplier;
import app.factory.FactorySupplier;
import app.media3.PlayListModel;

import builtins.BuiltinProviders;

import com.frame.arch.view.shapeview.ShapeImageView;
import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.dormerex.musicplayer.mp3.audio.player.R;

import androidx.room.util.SQLiteStatementUtil;
import java.util.ArrayList;

import json.ArraySupplier;
import json.DeferredEntry;
import json.JsonSuppliers;

import jvm.ClassMapping;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import modules.ModuleBuilder;

import reflect.TypeKey;

import serial.InterfaceProvider;
import serial.Provider;
import serial.Providers;

import ui.binding.AlbumGridBinding;
import ui.binding.ShapeListBinding2;

import androidx.viewbinding.ViewBindings;

// Each kind is a view binding inflater, a provider lookup, a module registration or a playlist query.
public final class PlaylistQueries implements Function1 {
    /**
     * Kinds 0 and 3 expect a LayoutInflater, kind 1 a TypeKey, kind 2 a ModuleBuilder, and any
     * other value, including negatives, a SQLiteConnection.
     */
    public final int kind;

    public PlaylistQueries(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Inflating with no parent and attachToRoot false returns the unattached root view
                // of the layout.
                View inflate = ((LayoutInflater) obj).inflate(R.layout.f5348x2, null, false);
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.nmk);
                if (recyclerView != null) {
                    return new ShapeListBinding2((ShapeLinearLayout) inflate, recyclerView);
                }
                // Without the list view a binding can't be built. The message gives the resource
                // name of the missing id.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.nmk)));
            case 1:
                TypeKey key = (TypeKey) obj;
                // A registered provider always wins. The interface fallback below is tried only
                // when the lookup returns null.
                Provider provider = Providers.lookup(key);
                if (provider == null) {
                    // Interfaces without a registered provider fall back to a polymorphic one.
                    if (ClassMapping.javaClassOf(key).isInterface()) {
                        provider = new InterfaceProvider<>(key);
                    } else {
                        // A class that is not an interface and has no registered provider gives
                        // null, and invoke returns that null to its caller.
                        provider = null;
                    }
                }
                if (provider != null) {
                    // Every provider found, whether registered or the interface fallback, is
                    // wrapped by BuiltinProviders.nullable before being returned.
                    return BuiltinProviders.nullable(provider);
                }
                return null;
            case 2:
                ModuleBuilder builder = (ModuleBuilder) obj;
                // Adds five named entries to the builder, each pairing a name with a DeferredEntry
                // around a different supplier. The builder is changed in place and Unit is
                // returned.
                ModuleBuilder.register(builder, "JsonPrimitive", new DeferredEntry(new DeferredSupplier(3)));
                ModuleBuilder.register(builder, "JsonNull", new DeferredEntry(new SupplierAction(1)));
                ModuleBuilder.register(builder, "JsonLiteral", new DeferredEntry(new FactorySupplier(1)));
                ModuleBuilder.register(builder, "JsonObject", new DeferredEntry(new JsonSuppliers(0)));
                ModuleBuilder.register(builder, "JsonArray", new DeferredEntry(new ArraySupplier()));
                return Unit.INSTANCE;
            case 3:
                View inflate2 = ((LayoutInflater) obj).inflate(R.layout.rd, null, false);
                // missingId is moved to each id just before it is looked up, so the exception
                // names the first view found missing. If ohw and oij are present but oks is not,
                // the message names oks.
                int missingId = R.id.ohw;
                ShapeImageView shapeImageView = (ShapeImageView) ViewBindings.findChildViewById(inflate2, missingId);
                if (shapeImageView != null) {
                    missingId = R.id.oij;
                    // The views at oij and ooh are only checked for presence. AlbumGridBinding
                    // does not receive them.
                    if (((AppCompatImageView) ViewBindings.findChildViewById(inflate2, missingId)) != null) {
                        missingId = R.id.oks;
                        ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(inflate2, missingId);
                        if (shapeLinearLayout != null) {
                            missingId = R.id.nsl;
                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate2, missingId);
                            if (recyclerView2 != null) {
                                missingId = R.id.ooh;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate2, missingId)) != null) {
                                    return new AlbumGridBinding((ShapeLinearLayout) inflate2, shapeImageView, shapeLinearLayout, recyclerView2);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
            default:
                SQLiteConnection db = (SQLiteConnection) obj;
                // Returns only playlists whose status is 1, with the most recently updated first.
                SQLiteStatement cursor = db.prepare("SELECT * FROM playlists WHERE status = 1 ORDER BY update_date DESC");
                try {
                    // All twelve column indexes are resolved by name before stepping. If the
                    // result lacks any of these columns, getColumnIndexOrThrow throws before any
                    // row is read, and the finally block still closes the statement.
                    final int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
                    final int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "title");
                    final int statusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "status");
                    final int coverArtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "cover_art");
                    final int manualUpdateCoverColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "manual_update_cover");
                    final int createDataColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "create_data");
                    final int updateDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "update_date");
                    final int attribute1Column = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute1");
                    final int attribute2Column = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute2");
                    final int attribute3Column = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute3");
                    final int attribute4Column = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute4");
                    final int attribute5Column = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute5");
                    ArrayList arrayList = new ArrayList();
                    // Each step moves to the next row. An empty result returns an empty list, not
                    // null.
                    while (cursor.step()) {
                        PlayListModel playlist = new PlayListModel();
                        playlist.id = cursor.getLong(idColumn);
                        playlist.title = cursor.getText(titleColumn);
                        // status and manual_update_cover are read as long and narrowed to int.
                        playlist.status = (int) cursor.getLong(statusColumn);
                        playlist.coverArt = cursor.getText(coverArtColumn);
                        playlist.manualUpdateCover = (int) cursor.getLong(manualUpdateCoverColumn);
                        playlist.createData = cursor.getLong(createDataColumn);
                        playlist.updateDate = cursor.getLong(updateDateColumn);
                        playlist.attribute1 = cursor.getText(attribute1Column);
                        playlist.attribute2 = cursor.getText(attribute2Column);
                        playlist.attribute3 = cursor.getText(attribute3Column);
                        playlist.attribute4 = cursor.getText(attribute4Column);
                        playlist.attribute5 = cursor.getText(attribute5Column);
                        arrayList.add(playlist);
                    }
                    return arrayList;
                } finally {
                    // Runs whether the loop completes or a read throws, so the prepared statement
                    // is always released.
                    cursor.close();
                }
        }
    }
}
