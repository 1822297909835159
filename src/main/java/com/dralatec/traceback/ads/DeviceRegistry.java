/*
 * Keeps a single in-process registry of broadcast receivers and their IntentFilters, and delivers
 * matching intents on the main looper. sendBroadcast delivers nothing and returns false until
 * register() has been called, and again after stop(). Each receiver gets at most one post per
 * broadcast. A receiver unregistered before its post runs is skipped, because the map is checked
 * again at delivery time.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's in-process broadcast registry: receivers are matched by their IntentFilter and called on the main
 * looper. Broadcasts are delivered between register() and stop().
 */
public final class DeviceRegistry {

    private static DeviceRegistry instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<BroadcastReceiver, List<IntentFilter>> receivers = new LinkedHashMap<>();
    private boolean registered;

    private DeviceRegistry(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The first caller's context is the one kept; later contexts are ignored.
     */
    public static synchronized DeviceRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceRegistry(context);
        }
        return instance;
    }

    public static DeviceRegistry forContext(Context context) {
        return getInstance(context);
    }

    public synchronized void register() {
        registered = true;
    }

    public synchronized void stop() {
        // Also drops deliveries that were posted but have not run yet.
        registered = false;
        handler.removeCallbacksAndMessages(null);
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        List<IntentFilter> filters = receivers.get(receiver);
        if (filters == null) {
            filters = new ArrayList<>();
            receivers.put(receiver, filters);
        }
        // The same filter added twice is kept twice, but delivery still breaks after the first
        // match.
        filters.add(filter);
    }

    /** Returns the filters that the receiver was registered with, or null. */
    public synchronized List<IntentFilter> unregisterReceiver(BroadcastReceiver receiver) {
        return receivers.remove(receiver);
    }

    public synchronized boolean sendBroadcast(final Intent intent) {
        if (!registered) {
            return false;
        }
        boolean delivered = false;
        for (Map.Entry<BroadcastReceiver, List<IntentFilter>> entry : receivers.entrySet()) {
            for (IntentFilter filter : entry.getValue()) {
                // Passing false means the intent's MIME type is not resolved through the content
                // resolver.
                if (filter.match(context.getContentResolver(), intent, false, "DeviceRegistry") >= 0) {
                    final BroadcastReceiver receiver = entry.getKey();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checks the map again at delivery time, so a receiver removed after
                            // posting gets nothing.
                            synchronized (DeviceRegistry.this) {
                                if (!receivers.containsKey(receiver)) {
                                    return;
                                }
                            }
                            // Called outside the lock, so onReceive can register or unregister
                            // receivers without blocking other threads on this registry.
                            receiver.onReceive(context, intent);
                        }
                    });
                    delivered = true;
                    // Stops at the first matching filter, so a receiver with several matching
                    // filters receives the intent once.
                    break;
                }
            }
        }
        return delivered;
    }
}
