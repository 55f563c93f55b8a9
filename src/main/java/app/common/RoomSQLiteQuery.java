/*
 * Reusable SQL query that records its bound arguments so they can later be replayed onto another
 * program. Arguments live in parallel arrays indexed from 1, with argTypes holding a code per
 * slot: 1 null, 2 long, 3 double, 4 string, 5 blob. acquire takes a pooled query big enough for
 * the argument count or makes a new one. release hands the query back to a shared pool keyed by
 * capacity.
 */
package app.common;

import android.annotation.SuppressLint;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import sqlite.SqlProgram;
import sqlite.SqlQuery;

@SuppressLint({"WrongConstant"})
public final class RoomSQLiteQuery implements SqlQuery, SqlProgram {
    @NotNull
    public static final TreeMap<Integer, RoomSQLiteQuery> POOL = new TreeMap<>();
    public volatile String sql;
    public final int capacity;
    @NotNull
    public final int[] argTypes;
    @NotNull
    public final long[] longArgs;
    @NotNull
    public final double[] doubleArgs;
    @NotNull
    public final String[] stringArgs;
    @NotNull
    public final byte[][] blobArgs;
    public int argCount;

    public RoomSQLiteQuery(int capacity) {
        super();
        this.capacity = capacity;
        // Arrays get one extra slot because binding indices start at 1; slot 0 is never read by
        // bindTo.
        int size = capacity + 1;
        this.argTypes = new int[size];
        this.longArgs = new long[size];
        this.doubleArgs = new double[size];
        this.stringArgs = new String[size];
        this.blobArgs = new byte[size][];
    }

    @NotNull
    public static final RoomSQLiteQuery acquire(int argCount, @NotNull String sql) {
        TreeMap<Integer, RoomSQLiteQuery> pool = RoomSQLiteQuery.POOL;
        RoomSQLiteQuery query;
        synchronized(pool) {
            // ceilingEntry picks the smallest pooled capacity of at least argCount. With
            // capacities 2 and 5 pooled, a request for 3 takes the 5 and removes it, while a
            // request for 6 finds none and builds a new query.
            Map.Entry<Integer, RoomSQLiteQuery> entry = pool.ceilingEntry(argCount);
            if(entry != null) {
                pool.remove(entry.getKey());
                query = entry.getValue();
                query.sql = sql;
                query.argCount = argCount;
                return query;
            }

            Unit unit = Unit.INSTANCE;
        }

        query = new RoomSQLiteQuery(argCount);
        query.sql = sql;
        query.argCount = argCount;
        return query;
    }

    @Override  // SqlProgram
    public void bindLong(int index, long value) {
        this.argTypes[index] = 2;
        this.longArgs[index] = value;
    }

    // Closing does nothing; a query goes back to the pool only through release.
    @Override
    public void close() {
    }

    @Override
    @NotNull
    public String getSql() {
        String sql = this.sql;
        // sql is only null on a query made by the constructor and never given text through
        // acquire.
        if(sql == null) {
            throw new IllegalStateException("Required value was null.");
        }

        return sql;
    }

    @Override  // SqlProgram
    public void bindBlob(int index, @NotNull byte[] value) {
        this.argTypes[index] = 5;
        this.blobArgs[index] = value;
    }

    @Override  // SqlQuery
    public void bindTo(@NotNull SqlProgram program) {
        int count = this.argCount;
        // Slots 1 to argCount are replayed in order; a slot whose type is still 0 is skipped, and
        // with argCount 0 nothing is bound.
        if(count >= 1) {
            int index = 1;
            while(true) {
                int type = this.argTypes[index];
                if(type == 1) {
                    program.bindNull(index);
                }
                else if(type == 2) {
                    program.bindLong(index, this.longArgs[index]);
                }
                else if(type == 3) {
                    program.bindDouble(this.doubleArgs[index], index);
                }
                else if(type == 4) {
                    String value = this.stringArgs[index];
                    if(value == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }

                    program.bindString(index, value);
                }
                else if(type == 5) {
                    byte[] value = this.blobArgs[index];
                    if(value == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }

                    program.bindBlob(index, value);
                }

                if(index == count) {
                    return;
                }

                ++index;
            }
        }
    }

    @Override  // SqlProgram
    public void bindNull(int index) {
        this.argTypes[index] = 1;
    }

    // Unlike the other bind methods, the value comes before the index.
    @Override  // SqlProgram
    public void bindDouble(double value, int index) {
        this.argTypes[index] = 3;
        this.doubleArgs[index] = value;
    }

    public final void release() {
        TreeMap<Integer, RoomSQLiteQuery> pool = RoomSQLiteQuery.POOL;
        synchronized(pool) {
            // put replaces any query already pooled under the same capacity.
            pool.put(this.capacity, this);
            // Trim the pool, dropping the largest queries first.
            if(pool.size() > 15) {
                // Once the pool passes 15 entries it drops down to 10: at 16 entries the six
                // largest capacities are removed.
                int toRemove = pool.size() - 10;
                Iterator<Integer> iterator = pool.descendingKeySet().iterator();
                while(true) {
                    // remaining is computed before the test, so the loop removes exactly toRemove
                    // entries.
                    int remaining = toRemove - 1;
                    if(toRemove <= 0) {
                        break;
                    }

                    iterator.next();
                    iterator.remove();
                    toRemove = remaining;
                }
            }

            Unit unit = Unit.INSTANCE;
        }
    }

    @Override  // SqlProgram
    public void bindString(int index, @NotNull String value) {
        this.argTypes[index] = 4;
        this.stringArgs[index] = value;
    }
}
