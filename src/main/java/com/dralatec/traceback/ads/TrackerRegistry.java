/*
 * Keeps three keyed maps of trackers, for pages, overlays and reports. In the shown code these
 * maps change only inside SafeRunnables posted through ThreadHelper.runOnMainThread. Each add
 * method builds a key from fields of the JSON object, then either updates the entry stored under
 * it or creates and stores a new one, and attaches the given listeners. Each flush method
 * snapshots the map's values and clears the map before finishing every snapshot entry. Pages and
 * reports are finished with flush; overlays lose their listener and are removed from ViewWatcher.
 * decodeInts supplies the field names and the separator used in keys.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class TrackerRegistry {
    /**
     * Cloned for each decodeInts call, so any change BlockCipher.process makes to its key array
     * stays within that call.
     */
    private static int[] cipherKey = {};
    private Map<String, ActivityLifecycleTracker> pageEntries = new HashMap();
    private Map<String, OverlayEntry> overlayEntries = new HashMap();
    /**
     * Package-visible so TrackerRegistry$5 can look up and store report entries.
     */
    Map<String, ScrollEvent> reportEntries = new HashMap();

    public final void addPage(final JSONObject object, final WebViewBridge bridge, final AppStateListener appStateListener) {
        ThreadHelper.runOnMainThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                StringBuilder sb = new StringBuilder();
                // Key layout: field(14) + separator(1) + field(14) + field(13) + field(15). A
                // second addPage with equal values for these fields updates the existing tracker
                // instead of adding another.
                sb.append(object.optString(TrackerRegistry.decodeInts(new int[]{}, 14).intern()));
                sb.append(TrackerRegistry.decodeInts(new int[]{}, 1).intern());
                sb.append(object.optString(TrackerRegistry.decodeInts(new int[]{}, 14).intern()));
                sb.append(object.optString(TrackerRegistry.decodeInts(new int[]{}, 13).intern()));
                sb.append(object.optString(TrackerRegistry.decodeInts(new int[]{}, 15).intern()));
                String sb2 = sb.toString();
                ActivityLifecycleTracker activityLifecycleTracker = (ActivityLifecycleTracker) TrackerRegistry.this.pageEntries.get(sb2);
                if (activityLifecycleTracker == null) {
                    activityLifecycleTracker = new ActivityLifecycleTracker(object);
                    TrackerRegistry.this.pageEntries.put(sb2, activityLifecycleTracker);
                } else {
                    activityLifecycleTracker.update(object);
                }
                // Bridge and listener are set on new and reused trackers alike, replacing any
                // earlier ones.
                activityLifecycleTracker.setBridge(bridge);
                activityLifecycleTracker.setListener(appStateListener);
            }
        });

    }

    public final void flushPages() {
        ThreadHelper.runOnMainThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                // Copying before clear means the loop walks a list that later changes to
                // pageEntries cannot affect, and the map is already empty while the entries flush.
                List arrayList = new ArrayList(TrackerRegistry.this.pageEntries.values());
                TrackerRegistry.this.pageEntries.clear();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((ActivityLifecycleTracker) it.next()).flush();
                }
            }
        });
    }

    public final void addOverlay(final JSONObject object, final WebViewEventListener webViewEventListener) {
        ThreadHelper.runOnMainThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                StringBuilder sb = new StringBuilder();
                sb.append(object.optString(TrackerRegistry.decodeInts(new int[]{}, 14).intern()));
                sb.append(TrackerRegistry.decodeInts(new int[]{}, 1).intern());
                sb.append(object.optString(TrackerRegistry.decodeInts(new int[]{}, 14).intern()));
                sb.append(object.optString(TrackerRegistry.decodeInts(new int[]{}, 13).intern()));
                sb.append(object.optString(TrackerRegistry.decodeInts(new int[]{}, 15).intern()));
                String sb2 = sb.toString();
                OverlayEntry overlayEntry = (OverlayEntry) TrackerRegistry.this.overlayEntries.get(sb2);
                if (overlayEntry == null) {
                    overlayEntry = new OverlayEntry(object);
                    TrackerRegistry.this.overlayEntries.put(sb2, overlayEntry);
                } else {
                    overlayEntry.update(object);
                }
                overlayEntry.setListener(webViewEventListener);
            }
        });
    }

    public final void flushOverlays() {
        ThreadHelper.runOnMainThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                List arrayList = new ArrayList(TrackerRegistry.this.overlayEntries.values());
                TrackerRegistry.this.overlayEntries.clear();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    OverlayEntry overlayEntry = (OverlayEntry) it.next();
                    // Each overlay's listener is dropped before the overlay is removed from
                    // ViewWatcher.
                    overlayEntry.setListener(null);
                    ViewWatcher.getInstance().removeListener(overlayEntry);
                }
            }
        });
    }

    public final void addReport(JSONObject jSONObject, ViewEventListener viewEventListener) {
        // A null predicate is passed here; addReportWithListener is the variant that supplies one.
        ThreadHelper.runOnMainThread(new TrackerRegistry$5(this, jSONObject, null, viewEventListener));
    }

    public final void addReportWithListener(JSONObject jSONObject, ViewEventListener viewEventListener, ViewPredicate viewPredicate) {
        ThreadHelper.runOnMainThread(new TrackerRegistry$5(this, jSONObject, viewPredicate, viewEventListener));
    }

    public final void flushReports() {
        ThreadHelper.runOnMainThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                // Same snapshot-then-clear order as flushPages, so each report is flushed after it
                // has left reportEntries.
                List arrayList = new ArrayList(TrackerRegistry.this.reportEntries.values());
                TrackerRegistry.this.reportEntries.clear();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((ScrollEvent) it.next()).flush();
                }
            }
        });
    }

    // Decodes packed ints two at a time (four chars per block) and keeps the first i chars
    static String decodeInts(int[] iArr, int i) {
        char[] cArr = new char[4];
        char[] cArr2 = new char[Math.max(iArr.length << 1, i)]; // a missing table reads as zeros
        int[] iArr2 = (int[]) cipherKey.clone();
        // Each pass takes two ints and splits them into high and low 16-bit halves. For example,
        // ints {0x00410042, 0x00430044} give the chars A, B, C, D before processing.
        for (int i2 = 0; i2 < iArr.length; i2 += 2) {
            cArr[0] = (char) (iArr[i2] >> 16);
            cArr[1] = (char) iArr[i2];
            cArr[2] = (char) (iArr[i2 + 1] >> 16);
            cArr[3] = (char) iArr[i2 + 1];
            // The four chars are processed in place with the cloned key. The same key array
            // carries over from one block to the next, so blocks must be processed in order.
            BlockCipher.process(cArr, iArr2, false);
            // i2 << 1 doubles the int index into a char index: the block starting at i2 = 2 fills
            // chars 4 to 7.
            cArr2[i2 << 1] = cArr[0];
            cArr2[(i2 << 1) + 1] = cArr[1];
            cArr2[(i2 << 1) + 2] = cArr[2];
            cArr2[(i2 << 1) + 3] = cArr[3];
        }
        // The result keeps exactly the first i chars, even when more blocks were decoded.
        return new String(cArr2, 0, i);
    }
}
