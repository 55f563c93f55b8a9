package events;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics2.AppInfo;
import app.analytics2.EventBatch;
import app.analytics2.Report;
import app.analytics2.SchedulerHolder;
import app.util.AnalyticsLogger;

/**
 * The app's own event pipeline. Events are first written to the event database (EventStore over
 * EventDatabase), then flushed in batches of at most 5 rows on the manager's single thread. A batch
 * is handed to Firebase Analytics through AnalyticsLogger, each stored event under its "g79u" type
 * with its JSON as the value; CallbackAdapter and FlushTask then delete the sent rows and decide
 * whether to flush again.
 */
public final class EventManager {
    public static final EventManager instance = new EventManager();
    public static final EventManager INSTANCE = instance;

    /** Every store, send and flush runs on this one thread. */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public final SchedulerHolder schedulerHolder = new SchedulerHolder();
    public final NetworkCallbackHolder networkCallbacks = new NetworkCallbackHolder();
    /** Pending report tasks by module key. */
    public final ConcurrentHashMap pending = new ConcurrentHashMap();
    /** True once an event was queued in this process. */
    public final AtomicBoolean running = new AtomicBoolean(false);
    /** True while a batch is being sent. */
    public final AtomicBoolean flushing = new AtomicBoolean(false);

    public volatile boolean started;
    public volatile boolean needsStart = true;
    public Context appContext;

    /** The batch read from the database and not yet confirmed sent. */
    public EventBatch pendingBatch;
    /** The batch currently handed to the sender. */
    public EventBatch inFlight;
    public int retryCount;
    public int eventCount;
    public int failCount;
    public int reportCount;
    /** The code of the last scheduled flush. */
    public volatile int lastCode;

    private EventManager() {
    }

    /** Base of the holders that keep the manager's event store. */
    public static class SchedulerExtension {
    }

    /** Runs one report module in the background and drops its pending entry when done. */
    public final class PendingTask implements Runnable {
        public final Report module;
        public Future future;

        public PendingTask(Report module) {
            this.module = module;
        }

        @Override
        public void run() {
            String key = module.getKey();
            try {
                module.onReported(module.shouldReport());
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                if (key != null) {
                    pending.remove(key);
                }
            }
        }
    }

    public final boolean matchesType(int type) {
        return type == lastCode;
    }

    /** Builds a report event from the extras (see ReportTask) and queues it. */
    public final void sendEvent(String sessionId, JsonObject extras, long timestamp, boolean debug) {
        executor.execute(new ReportTask(this, debug, sessionId, extras, timestamp));
    }

    public final void send(String sessionId, JsonObject extras, long timestamp, boolean debug) {
        sendEvent(sessionId, extras, timestamp, debug);
    }

    /**
     * Stores a finished event and schedules a flush. The callback, if any, is told whether the event
     * was stored.
     */
    public final void send(JsonObject event, app.analytics2.Callback callback) {
        if (event == null) return;
        executor.execute(() -> {
            String name = null;
            JsonElement type = event.get("g79u");
            if (type != null && type.isJsonPrimitive()) {
                name = type.getAsString();
            }
            boolean saved = schedulerHolder.scheduler.database != null
                    && schedulerHolder.scheduler.saveEvent(event, 0, name);
            running.set(true);
            if (callback != null) {
                if (saved) callback.onFinished();
                else callback.onFinished(false);
            }
            if (saved && !flushing.get()) {
                schedule(0, -104, -1);
            }
        });
    }

    /** Sends the waiting events after delay ms under code; state is kept as the last code. */
    public final void sendEvents(int delay, int code, int state) {
        schedule(delay, code, state);
    }

    /** Schedules a flush with the given code after delay ms. */
    public final void schedule(int delay, int code, int unused) {
        lastCode = code;
        executor.schedule(() -> flushEvents(code), Math.max(0, delay), TimeUnit.MILLISECONDS);
    }

    public final void scheduleDelayed(int delay, int code, int unused) {
        schedule(delay, code, unused);
    }

    /**
     * Sends the pending batch, or the next rows of the database, unless a flush is already running.
     */
    public final void flushEvents(int code) {
        if (!flushing.compareAndSet(false, true)) return;
        EventBatch batch = pendingBatch;
        try {
            if (batch == null || batch.events.isEmpty()) {
                EventStore store = schedulerHolder.scheduler;
                List rows = store.database == null ? new ArrayList() : store.loadEvents();
                batch = new EventBatch(new ArrayList(rows));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            batch = null;
        }
        if (batch == null || batch.events.isEmpty()) {
            flushing.set(false);
            return;
        }
        pendingBatch = batch;
        inFlight = batch;
        deliver(batch, new CallbackAdapter(this, batch));
    }

    /** Hands each event of the batch to Firebase Analytics; any failure fails the whole batch. */
    private void deliver(EventBatch batch, CallbackAdapter callback) {
        try {
            for (Object item : batch.events) {
                AppInfo row = (AppInfo) item;
                String name = row.description;
                if (TextUtils.isEmpty(name)) {
                    JsonElement json = JsonParser.parseString(row.name);
                    JsonElement type = json.isJsonObject() ? json.getAsJsonObject().get("g79u") : null;
                    name = type != null && type.isJsonPrimitive() ? type.getAsString() : "event";
                }
                AnalyticsLogger.logEvent(name, row.name);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            callback.onFinished(false);
            return;
        }
        callback.onFinished();
    }

    /** Called by CallbackAdapter when the sender answered; FlushTask does the rest on the executor. */
    public final void finishBatch(EventBatch batch, boolean success) {
        inFlight = null;
        if (!success) failCount++;
        executor.execute(new FlushTask(this, success, batch));
    }

    public final void onBatchFlushed(EventBatch batch) {
        eventCount += batch.events.size();
        reportCount++;
    }
}
