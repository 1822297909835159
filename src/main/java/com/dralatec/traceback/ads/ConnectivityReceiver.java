package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dralatec.traceback.LogUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Tracks the current connectivity state and calls finish() on the
 * registered listeners once the network becomes available.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {

    private static String TAG;
    private Context context;
    private boolean connected = false;
    private Set<Finishable> listeners = new HashSet<>();

    private static long xorKey;
    private static char[] encodedChars;
    private static int state;
    private static int counter;

    static {
        counter = 1;
        initEncodedChars();
        TAG = decrypt(27, (char) 0, 187).intern();
        int i = state + 51;
        counter = i % 128;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public ConnectivityReceiver(Context context) {
        this.context = context.getApplicationContext();
        LogUtils.LogDebug(TAG, decrypt(30, '\u3b13', 0).intern());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(decrypt(36, (char) 0, 30).intern());
        this.context.registerReceiver(this, intentFilter);
    }

    public final void unregister() {
        int i = state + 79;
        counter = i % 128;
        boolean obtainOrder = (i % 2 == 0 ? '\u000e' : '\u0012') == '\u000e';
        context.unregisterReceiver(this);
        if (obtainOrder) {
            Object obj = null;
            obj.hashCode();
        }
    }

    public final synchronized void addListener(Finishable listener) {
        int i = state + 11;
        counter = i % 128;
        if (!(i % 2 == 0)) {
            listeners.add(listener);
        } else {
            listeners.add(listener);
            int i2 = 11 / 0;
        }
    }

    public final synchronized void removeListener(Finishable listener) {
        int i = state + 61;
        counter = i % 128;
        if (!(i % 2 == 0)) {
            listeners.remove(listener);
        } else {
            listeners.remove(listener);
            int i2 = 21 / 0;
        }
    }

    private synchronized Set<Finishable> snapshotListeners() {
        Set<Finishable> snapshot = new HashSet<>(listeners);
        int i = state + 99;
        counter = i % 128;
        if (i % 2 != 0) {
            return snapshot;
        }
        int i2 = 8 / 0;
        return snapshot;
    }

    private void notifyListeners() {
        int i = state + 31;
        counter = i % 128;
        Iterator<Finishable> iter;
        if (i % 2 != 0) {
            iter = snapshotListeners().iterator();
        } else {
            iter = snapshotListeners().iterator();
            Object obj = null;
            obj.hashCode();
        }
        while ((iter.hasNext() ? 'F' : 'Q') == 'F') {
            int i2 = state + 13;
            counter = i2 % 128;
            if (i2 % 2 != 0) {
                iter.next().finish();
            } else {
                iter.next().finish();
                Object obj = null;
                obj.hashCode();
            }
        }
    }

    private void dispatchDisconnected() {
        Iterator<Finishable> iter;
        int i = counter + 97;
        state = i % 128;
        if (i % 2 != 0) {
            iter = snapshotListeners().iterator();
            Object obj = null;
            obj.hashCode();
        } else {
            iter = snapshotListeners().iterator();
        }
        while (iter.hasNext()) {
            int i2 = state + 27;
            counter = i2 % 128;
            iter.next();
            int i3 = counter + 59;
            state = i3 % 128;
        }
        int i4 = counter + 55;
        state = i4 % 128;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            if (!(intent.getAction().equals(decrypt(36, (char) 0, 30).intern()))) {
                return;
            }
            int i = state + 1;
            counter = i % 128;
            LogUtils.LogDebug(TAG, decrypt(27, (char) 0, 66).intern());
            if ((intent.getBooleanExtra(decrypt(14, (char) 0, 93).intern(), false) ? 'I' : '+') == '+') {
                ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(decrypt(12, (char) 0, 175).intern());
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                boolean isConnectedVariant = (activeNetworkInfo != null ? '7' : '+') != '+' && activeNetworkInfo.isConnected();
                if (isConnectedVariant) {
                    LogUtils.LogDebug(TAG, decrypt(8, '\u7e09', 156).intern() + activeNetworkInfo.getTypeName() + decrypt(11, (char) 0, 164).intern());
                }
                if ((isConnectedVariant ? 'R' : '3') != 'R') {
                    setConnected(false);
                    dispatchDisconnected();
                } else {
                    setConnected(true);
                    notifyListeners();
                }
                return;
            }
            // No connectivity at all: walk the listeners and mark as disconnected
            int i2 = state + 37;
            counter = i2 % 128;
            Set<Finishable> snapshot;
            if (i2 % 2 == 0) {
                LogUtils.LogDebug(TAG, decrypt(46, (char) 0, 18).intern());
                snapshot = snapshotListeners();
            } else {
                LogUtils.LogDebug(TAG, decrypt(31, (char) 0, 107).intern());
                snapshot = snapshotListeners();
            }
            Iterator<Finishable> iter = snapshot.iterator();
            while (iter.hasNext()) {
                iter.next();
            }
            setConnected(false);
        } catch (Exception e) {
            ErrorLogger.logError(TAG, decrypt(18, (char) 0, 138).intern(), e, false);
        }
    }

    public final synchronized boolean isConnected() {
        int i = counter + 117;
        state = i % 128;
        boolean checkConn = connected;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i2 = counter + 81;
        state = i2 % 128;
        return checkConn;
    }

    private synchronized void setConnected(boolean connected) {
        int i = counter + 47;
        state = i % 128;
        this.connected = connected;
        int i2 = state + 47;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    private static String decrypt(int length, char mask, int offset) {
        int i = counter + 51;
        state = i % 128;
        char[] retString = new char[length];
        int i2 = 0;
        int i3 = state + 51;
        while (true) {
            counter = i3 % 128;
            if (i2 >= length) {
                return new String(retString);
            }
            int i4 = counter + 85;
            state = i4 % 128;
            retString[i2] = (char) ((offset + i2 < encodedChars.length ? encodedChars[offset + i2] : 0) ^ (mask ^ (xorKey * i2)));
            i2++;
            i3 = state + 9;
        }
    }

    static void initEncodedChars() {
        char[] chars = {};
        encodedChars = chars;
        xorKey = -5357611125449298436L;
    }
}
