/*
 * A small class holding three values that each interface method reads differently: as arguments to
 * a settings load, as a delayed drop report, as a deferred native-session open, or as a database
 * step that upserts a dropped-events count. The two constructors differ only in parameter order
 * and fill the same fields. Each method casts the fields to the types it needs, so an instance
 * works only with the method that matches the values it was built with. Any other cast throws
 * ClassCastException.
 */
package crashlytics.session;

import sessiondata.SessionCallback;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import factories.PendingTask;
import factories.SettingsFetcher;

import settings.SettingsLoader;

import java.util.HashMap;

import events.DropReason;

import logging.DropReasonInfo;

import uploads.ReportContext;

import storage.DatabaseTransaction;
import storage.ReportEntry;
import storage.ReportQueue;

import guards.ReportScheduler;

import deferred.DeferredProvider;
import deferred.NativeSessionOpener;

public final class EventDropRecorder implements NativeSessionOpener, SettingsFetcher, ReportScheduler, DatabaseTransaction {
    public final Object logSource;
    public final long eventsDroppedCount;
    public final Object reasonHolder;

    public EventDropRecorder(Object logSource, long eventsDroppedCount, Object reasonHolder) {
        this.logSource = logSource;
        this.eventsDroppedCount = eventsDroppedCount;
        this.reasonHolder = reasonHolder;
    }

    @Override
    public Object fetchWithSettings(PendingTask arg) {
        // Forwards the three fields as load arguments, and reasonHolder must be a HashMap here.
        return ((SettingsLoader) this.logSource).load(arg, this.eventsDroppedCount, (HashMap) this.reasonHolder);
    }

    @Override
    public Object scheduleDropReport() {
        ReportContext reportContext = (ReportContext) this.logSource;
        // The long field is an offset added to the clock: with now at 1000 and a value of 500, the
        // entry is queued for 1500.
        long now = reportContext.clock.now() + this.eventsDroppedCount;
        ReportQueue reportQueue = (ReportQueue) reportContext.queue;
        reportQueue.add(new ReportEntry(now, (DropReason) this.reasonHolder));
        return null;
    }

    @Override
    public void openNativeSession(DeferredProvider component) {
        // Here the fields are a session id, a start time and a callback, handed to the deferrer
        // obtained from the component.
        NativeSessionDeferrer deferrer = (NativeSessionDeferrer) component.get();
        String sessionId = (String) this.logSource;
        long startedAt = this.eventsDroppedCount;
        SessionCallback sessionCallback = (SessionCallback) this.reasonHolder;
        deferrer.openNativeSessionDeferred(sessionId, startedAt, sessionCallback);
    }

    public EventDropRecorder(Object logSource, Object reasonHolder, long eventsDroppedCount) {
        this.logSource = logSource;
        this.reasonHolder = reasonHolder;
        this.eventsDroppedCount = eventsDroppedCount;
    }

    // Adds the dropped count to the existing row for this source and reason, or inserts a new row.
    @Override
    public Object apply(Object recorder) {
        SQLiteDatabase transaction = (SQLiteDatabase) recorder;
        int reasonCode = ((DropReasonInfo) this.reasonHolder).code;
        String num = Integer.toString(reasonCode);
        String logSource = (String) this.logSource;
        long droppedCount = this.eventsDroppedCount;
        // Both values are bound parameters, and the query only needs to know whether any matching
        // row exists.
        Cursor rawQuery = transaction.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{logSource, num});
        boolean rowExists = false;
        try {
            if (rawQuery.getCount() > 0) {
                rowExists = true;
            }
        } finally {
            // Closed in finally, so the cursor is released even if getCount throws.
            rawQuery.close();
        }
        if (rowExists) {
            // Adds to the stored total rather than replacing it, so a row at 3 with droppedCount 2
            // becomes 5. The long is appended to the SQL text as digits, while log_source and
            // reason stay bound.
            transaction.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + " + droppedCount + " WHERE log_source = ? AND reason = ?", new String[]{logSource, Integer.toString(reasonCode)});
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("log_source", logSource);
            contentValues.put("reason", Integer.valueOf(reasonCode));
            contentValues.put("events_dropped_count", Long.valueOf(droppedCount));
            // A new row starts at droppedCount, keyed by source and reason.
            transaction.insert("log_event_dropped", null, contentValues);
        }
        return null;
    }
}
