/*
 * Wraps a Keeva instance with synchronous and asynchronous access to its non-encrypted entries:
 * reading, querying, counting, writing, removing, and writing a value together with a timestamp so
 * its age can be checked later. Each async method wraps the work in a SafeRunnable posted to one
 * lazily created background Handler; read results are then reposted with
 * ThreadHelper.runOnMainThread so callbacks fire on the main thread. Because every task shares one
 * looper, posted writes, removes and reads run one at a time in posting order. Most methods also
 * step two static counters, sFlagIndex and sFlagPrev.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.dralatec.keeva.Keeva;
import com.dralatec.keeva.KeevaConfig;
import com.dralatec.traceback.LogUtils;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public final class KeevaStore {
    /**
     * Backing store built in the constructor; every data method delegates to it.
     */
    private Keeva keeva;
    /**
     * Shared by all KeevaStore instances; getHandler creates it once and never replaces it.
     */
    private static Handler sHandler = null;

    /**
     * Parameters for decodeString: each input char is split with this value as divisor, and the
     * resulting parts pick entries of sDecodeTable.
     */
    private static char sDecodeMask = (char) 4;
    private static char[] sDecodeTable = {};
    /**
     * Each write to either counter takes a non-negative sum modulo 128, so both stay in 0..127.
     */
    static int sFlagIndex = 1;
    static int sFlagPrev;

    // Lazily starts the shared background thread that runs the async operations.
    public static synchronized Handler getHandler() {
        int i = sFlagPrev + 41;
        sFlagIndex = i % 128;
        int i2 = i % 2;
        // The method is synchronized on the class, so concurrent first calls start only one
        // HandlerThread.
        if (sHandler == null) {
            HandlerThread handlerThread = new HandlerThread(decodeString((byte) 76, "", 15).intern());
            // The thread must be started first: HandlerThread.getLooper returns null for a thread
            // that is not alive, and otherwise waits until its looper is ready.
            handlerThread.start();
            sHandler = new Handler(handlerThread.getLooper());
        }
        // Read inside the synchronized method, so a caller sees the handler published by another
        // thread's first call.
        Handler handler = sHandler;
        int i3 = sFlagIndex + 75;
        sFlagPrev = i3 % 128;
        int i4 = i3 % 2;
        return handler;
    }

    // Decodes an obfuscated string two characters at a time using sDecodeTable.
    private static String decodeString(byte b, String str, int i) {
        // A null input is treated as an empty array.
        char[] charArray = str != null ? str.toCharArray() : new char[0];
        // the hidden text is missing here: the chars that are not there count as zeros
        charArray = Arrays.copyOf(charArray, Math.max(i, charArray.length));
        char[] cArr = sDecodeTable;
        char c = sDecodeMask;
        // The output always has exactly i chars; input chars beyond index i - 1 are ignored.
        char[] cArr2 = new char[i];
        // With an odd length the last char is decoded alone by subtracting b, and i is lowered so
        // the pair loop sees an even count; for i = 15, index 14 is decoded alone and pairs run
        // over 0..13.
        if (i % 2 != 0) {
            i--;
            cArr2[i] = (char) (charArray[i] - b);
            int i2 = sFlagIndex + 113;
            sFlagPrev = i2 % 128;
            int i3 = i2 % 2;
        }
        if (i > 1) {
            // Chars are decoded in pairs (i4, i4 + 1), stepping by two.
            for (int i4 = 0; i4 < i; i4 += 2) {
                char c2 = charArray[i4];
                int i5 = i4 + 1;
                char c3 = charArray[i5];
                // An equal pair is only shifted down by b, without using the table.
                if (c2 == c3) {
                    cArr2[i4] = (char) (c2 - b);
                    cArr2[i5] = (char) (c3 - b);
                } else {
                    // Otherwise each char is split by ModularMath into a quotient and a remainder
                    // with divisor c; the three branches below rebuild table indices from these
                    // parts.
                    int divide = ModularMath.divide(c2, c);
                    int remainder = ModularMath.remainder(c2, c);
                    int divide2 = ModularMath.divide(c3, c);
                    int remainder2 = ModularMath.remainder(c3, c);
                    // Same remainder: both quotients go through ModularMath.previousIndex before
                    // recombining, each char keeping its own remainder.
                    if (remainder == remainder2) {
                        int i7 = sFlagIndex + 91;
                        sFlagPrev = i7 % 128;
                        int i8 = i7 % 2;
                        int previousIndex = ModularMath.previousIndex(divide, c);
                        int previousIndex2 = ModularMath.previousIndex(divide2, c);
                        int first = ModularMath.linearCombine(previousIndex, remainder, c);
                        int second = ModularMath.linearCombine(previousIndex2, remainder2, c);
                        cArr2[i4] = cArr[first];
                        cArr2[i5] = cArr[second];
                    } else if (divide == divide2) {
                        int i9 = sFlagIndex + 105;
                        sFlagPrev = i9 % 128;
                        int i10 = i9 % 2;
                        int previousIndex = ModularMath.previousIndex(remainder, c);
                        int previousIndex2 = ModularMath.previousIndex(remainder2, c);
                        int first = ModularMath.linearCombine(divide, previousIndex, c);
                        int second = ModularMath.linearCombine(divide2, previousIndex2, c);
                        cArr2[i4] = cArr[first];
                        cArr2[i5] = cArr[second];
                    } else {
                        int first = ModularMath.linearCombine(divide, remainder2, c);
                        int second = ModularMath.linearCombine(divide2, remainder, c);
                        cArr2[i4] = cArr[first];
                        cArr2[i5] = cArr[second];
                    }
                }
            }
        }
        return new String(cArr2);
    }

    /**
     * str and str2 are passed straight to the Keeva constructor.
     */
    public KeevaStore(Context context, String str, String str2) {
        // The OR can only switch Keeva debug logging on when LogUtils has it on; it never switches
        // an already enabled flag off.
        KeevaConfig.logDebug = KeevaConfig.logDebug | LogUtils.logDebug;
        this.keeva = new Keeva(context, str, str2);
    }

    /**
     * Synchronous; returns Keeva's count for the plain-entry query str.
     */
    public final int countNonEncrypted(String str) {
        int i = sFlagPrev + 51;
        sFlagIndex = i % 128;
        boolean z = i % 2 != 0;
        int countForNonEncryptedQuery = this.keeva.countForNonEncryptedQuery(str);
        if (z) {
            return countForNonEncryptedQuery;
        }
        Object[] objArr = (Object[]) null;
        int length = objArr.length;
        return countForNonEncryptedQuery;
    }

    /**
     * Synchronous and runs on the calling thread; KeevaStore$2 calls it on the handler thread.
     */
    public final HashMap<String, String> queryNonEncrypted(String str) {
        int i = sFlagIndex + 95;
        sFlagPrev = i % 128;
        int i2 = i % 2;
        HashMap<String, String> forNonEncryptedQuery = this.keeva.getForNonEncryptedQuery(str);
        int i3 = sFlagIndex + 49;
        sFlagPrev = i3 % 128;
        int i4 = i3 % 2;
        return forNonEncryptedQuery;
    }

    /**
     * Returns at once; the result reaches mapCallback later on the main thread via KeevaStore$2
     * and KeevaStore$2$1.
     */
    public final void queryNonEncryptedAsync(String str, MapCallback mapCallback) {
        getHandler().post(new KeevaStore$2(this, str, mapCallback));
        int i = sFlagPrev + 43;
        sFlagIndex = i % 128;
        if (!(i % 2 == 0)) {
            return;
        }
        int quotient = 59 / 0;
    }

    /**
     * Same query as queryNonEncrypted, but i is passed on as the second argument of Keeva's
     * two-argument overload; there is no async form.
     */
    public final HashMap<String, String> queryNonEncryptedLimit(String str, int i) {
        int i2 = sFlagPrev + 67;
        sFlagIndex = i2 % 128;
        int i3 = i2 % 2;
        HashMap<String, String> forNonEncryptedQuery = this.keeva.getForNonEncryptedQuery(str, i);
        int i4 = sFlagIndex + 53;
        sFlagPrev = i4 % 128;
        int i5 = i4 % 2;
        return forNonEncryptedQuery;
    }

    /**
     * Synchronous read of one plain value; KeevaStore$4 calls it on the handler thread.
     */
    public final String getNonEncryptedValue(String str) {
        int i = sFlagIndex + 107;
        sFlagPrev = i % 128;
        int i2 = i % 2;
        String forNonEncryptedKey = this.keeva.getForNonEncryptedKey(str);
        int i3 = sFlagPrev + 65;
        sFlagIndex = i3 % 128;
        if (i3 % 2 == 0) {
            ((KeevaStore) null).superHashCode();
        }
        return forNonEncryptedKey;
    }

    /**
     * Non-blocking; stringCallback receives the value on the main thread via KeevaStore$4$5.
     */
    public final void getNonEncryptedValueAsync(String str, StringCallback stringCallback) {
        getHandler().post(new KeevaStore$4(this, str, stringCallback));
        int i = sFlagPrev + 45;
        sFlagIndex = i % 128;
        int i2 = i % 2;
    }

    /**
     * Synchronous removal of the plain entry only; a timestamp entry written by putWithTimestamp
     * stays, so isFresh still reads it.
     */
    public final void removeNonEncryptedKey(String str) {
        int i = sFlagIndex + 69;
        sFlagPrev = i % 128;
        boolean z = i % 2 != 0;
        this.keeva.removeForNonEncryptedKey(str);
        if (!z) {
            return;
        }
        Object[] objArr = (Object[]) null;
        int length = objArr.length;
    }

    /**
     * Queues the removal behind any earlier posted tasks on the same handler; there is no
     * completion callback.
     */
    public final void removeNonEncryptedKeyAsync(String str) {
        getHandler().post(new KeevaStore$3(this, str));
        int i = sFlagPrev + 115;
        sFlagIndex = i % 128;
        if (i % 2 == 0) {
            ((KeevaStore) null).superHashCode();
        }
    }

    /**
     * Synchronous write that leaves the timestamp entry alone, so isFresh keeps using any earlier
     * timestamp for this key.
     */
    public final void putNonEncryptedKey(String str, String str2) {
        int i = sFlagIndex + 77;
        sFlagPrev = i % 128;
        boolean z = i % 2 != 0;
        this.keeva.putForNonEncryptedKey(str, str2);
        if (z) {
            Object[] objArr = (Object[]) null;
            int length = objArr.length;
        }
        i = sFlagPrev + 63;
        sFlagIndex = i % 128;
        int i2 = i % 2;
    }

    /**
     * Queues putNonEncryptedKey via KeevaStore$1; callers get no completion signal.
     */
    public final void putNonEncryptedKeyAsync(String str, String str2) {
        getHandler().post(new KeevaStore$1(this, str, str2));
        int i = sFlagIndex + 25;
        sFlagPrev = i % 128;
        if (i % 2 != 0) {
            Object[] objArr = (Object[]) null;
            int length = objArr.length;
        }
    }

    /**
     * Writes two entries: the value under str, then the current time in milliseconds, as a decimal
     * string, under str plus a suffix.
     */
    public final void putWithTimestamp(String str, String str2) {
        this.keeva.putForNonEncryptedKey(str, str2);
        // The timestamp key must match the one isFresh reads; both are built with an identical
        // decodeString call, so change them together.
        this.keeva.putForNonEncryptedKey(new StringBuilder(String.valueOf(str)).append(decodeString((byte) 87, "", 11).intern()).toString(), Long.toString(UrlUtils.getCurrentTimeMillis()));
        int i = sFlagPrev + 13;
        sFlagIndex = i % 128;
        boolean z = i % 2 != 0;
        if (z) {
            return;
        }
        ((KeevaStore) null).superHashCode();
    }

    /**
     * Queues putWithTimestamp via KeevaStore$5; callers get no completion signal.
     */
    public final void putWithTimestampAsync(String str, String str2) {
        getHandler().post(new KeevaStore$5(this, str, str2));
        int i = sFlagPrev + 123;
        sFlagIndex = i % 128;
        if (!(i % 2 == 0)) {
            return;
        }
        int quotient = 79 / 0;
    }

    // Returns true when no timestamp is stored for the key or at least j has passed since it.
    public final boolean isFresh(String str, long j) {
        int i;
        boolean z = false;
        // Reads the companion entry that putWithTimestamp writes, using the same key suffix.
        String forNonEncryptedKey = this.keeva.getForNonEncryptedKey(new StringBuilder(String.valueOf(str)).append(decodeString((byte) 87, "", 11).intern()).toString());
        // A missing timestamp skips the age check and falls through to true.
        if (forNonEncryptedKey != null) {
            int i2 = sFlagIndex + 83;
            sFlagPrev = i2 % 128;
            int i3 = i2 % 2;
            // Example: stored 1000, now 6000 and j 5000 give 5000 >= 5000, so true; with j 5001
            // the result is false. A stored value that is not a decimal long makes Long.parseLong
            // throw NumberFormatException.
            if (UrlUtils.getCurrentTimeMillis() - Long.parseLong(forNonEncryptedKey) >= j) {
                i = 1;
            } else {
                i = 0;
            }
            if (i == 0) {
                i2 = sFlagIndex + 17;
                sFlagPrev = i2 % 128;
                if (i2 % 2 != 0) {
                    z = true;
                }
                if (z) {
                    int quotient = 44 / 0;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Non-blocking; booleanCallback receives isFresh's result on the main thread via KeevaStore$10
     * and KeevaStore$10$3.
     */
    public final void isFreshAsync(String str, long j, BooleanCallback booleanCallback) {
        getHandler().post(new KeevaStore$10(this, str, j, booleanCallback));
        int i = sFlagPrev + 55;
        sFlagIndex = i % 128;
        if (i % 2 == 0) {
            Object[] objArr = (Object[]) null;
            int length = objArr.length;
        }
    }

    /**
     * Called by KeevaStore$1, KeevaStore$3 and KeevaStore$5 on the handler thread after their
     * store call.
     */
    static void advanceFlags() {
        int i = sFlagIndex + 49;
        sFlagPrev = i % 128;
        if (i % 2 != 0) {
            ((KeevaStore) null).superHashCode();
        }
    }

    /**
     * Invoked on the main thread by isFreshAsync, through KeevaStore$10$3.
     */
    public interface BooleanCallback {
        void onBooleanResult(boolean result);
    }

    /**
     * Invoked on the main thread by queryNonEncryptedAsync, through KeevaStore$2$1.
     */
    public interface MapCallback {
        void onMapResult(HashMap<String, String> result);
    }

    /**
     * Invoked on the main thread by getNonEncryptedValueAsync, through KeevaStore$4$5.
     */
    public interface StringCallback {
        void onStringResult(String result);
    }

    public interface JsonCallback<K, T> {
        void onCreated(JSONObject json, K key, T target);

        void onUpdated(JSONObject json, K key, T target);

        void onUpdatedWithExtra(JSONObject json, K key, Object value, T target);

        void onDeleted(JSONObject json, K key, T target);

        void onRead(JSONObject json, K key, T target);

        void onReadWithExtra(JSONObject json, K key, Object value, T target);

        void onFailed(JSONObject json, K key, T target);

        void onFailedWithExtra(JSONObject json, K key, Object value, T target);
    }

    /**
     * Returns Object's identity-based hashCode for this instance, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
