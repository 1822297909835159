/*
 * A main-thread task that adds or refreshes one ScrollEvent in the owner's reportEntries map. It
 * builds a key from the payload and creates a ScrollEvent when none is stored under that key;
 * otherwise it updates the stored one. In both cases it then sets the callback. addReport passes a
 * null predicate, and addReportWithListener passes a real one.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class TrackerRegistry$5 extends SafeRunnable {
    private ViewEventListener callback;
    private ViewPredicate listener;
    private JSONObject payload;
    private TrackerRegistry owner;

    TrackerRegistry$5(TrackerRegistry owner, JSONObject payload, ViewPredicate listener, ViewEventListener callback) {
        this.owner = owner;
        this.payload = payload;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        // The key joins the field named by decodeInts(14), a separator, the same field again, then
        // the fields for 13 and 15. This matches the key layout in addPage and addOverlay, so
        // payloads equal in these fields share one entry.
        StringBuilder key = new StringBuilder();
        key.append(this.payload.optString(TrackerRegistry.decodeInts(new int[]{}, 14).intern()));
        key.append(TrackerRegistry.decodeInts(new int[]{}, 1).intern());
        key.append(this.payload.optString(TrackerRegistry.decodeInts(new int[]{}, 14).intern()));
        key.append(this.payload.optString(TrackerRegistry.decodeInts(new int[]{}, 13).intern()));
        key.append(this.payload.optString(TrackerRegistry.decodeInts(new int[]{}, 15).intern()));

        ScrollEvent reportEntry = this.owner.reportEntries.get(key.toString());
        if (reportEntry == null) {
            reportEntry = new ScrollEvent(this.payload, this.listener);
            this.owner.reportEntries.put(key.toString(), reportEntry);
        } else {
            reportEntry.update(this.payload, this.listener);
        }

        // Runs after both branches, so a report added again switches to the newest callback.
        reportEntry.setListener(this.callback);
    }
}
