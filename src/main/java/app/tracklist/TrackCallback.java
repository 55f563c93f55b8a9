/*
 * Single callback type whose kind picks one of three actions. Kinds 0 and 1 are row-click handlers
 * that forward position to an adapter's item-click callback if one is set. Any other kind writes
 * payload as text into one row of the tracks table through the SQLiteConnection it is invoked
 * with. Any throwable from these steps is rethrown unchanged.
 */
package app.tracklist;

import android.view.View;

import app.common.LambdaDispatcher;

import app.list.adapter.CheckItemAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
/**
 * The kind decides what payload and the invoke argument must be. Kind 0 takes a
 * ClickableItemAdapter and a View, kind 1 a CheckItemAdapter and a View, and any other kind a
 * String and a SQLiteConnection.
 */
public final class TrackCallback implements Function1 {
    /**
     * Fixed at construction; it decides how both payload and the invoke argument are cast.
     */
    public final int kind;
    public final Object payload;
    /**
     * For click kinds this is the row position; for the database kind it is the media_store_id of
     * the row to update.
     */
    public final int position;

    /**
     * The argument order differs from the field order: the first int is position, the second is
     * kind, and the object is the payload.
     */
    public TrackCallback(int i, int i2, Object obj) {
        this.kind = i2;
        this.payload = obj;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Wraps every kind, so a ClassCastException from a mismatched kind and payload, or a
        // database error, reaches the caller as the same throwable.
        try {
            switch (this.kind) {
                case 0:
                    {
                        View view = (View) obj;
                        LambdaDispatcher listener = ((ClickableItemAdapter) this.payload).itemClickCallback;
                        if (listener != null) {
                            listener.invoke(this.position);
                        }
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        View view = (View) obj;
                        Function1 listener = ((CheckItemAdapter) this.payload).onItemClickListener;
                        if (listener != null) {
                            listener.invoke(this.position);
                        }
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        String value = (String) this.payload;
                        int id = this.position;
                        SQLiteStatement stmt = ((SQLiteConnection) obj)
                                .prepare("UPDATE tracks SET attribute3 = ?, attribute4 = ? WHERE media_store_id = ?");
                        try {
                            // SQLite parameters are 1-based, matching the three placeholders in
                            // order.
                            stmt.bindText(1, value);
                            stmt.bindLong(2, 1);
                            stmt.bindLong(3, id);
                            // A single step runs the UPDATE; it returns no rows, so one call is
                            // enough.
                            stmt.step();
                        } finally {
                            // The statement is closed even when binding or stepping throws, and
                            // the throwable then reaches the outer catch.
                            stmt.close();
                        }
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original throwable without wrapping, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
