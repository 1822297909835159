/*
 * Passes events between components as intents sent through DeviceRegistry, with a JSON payload as
 * a string extra and objects passed by reference: each object is parked in a static map under a
 * random UUID, and only the UUID travels in the intent. Receivers look the objects up and release
 * them once every receiver counted at send time has seen them, and registerReceiver and
 * unregisterReceiver keep that per-event count.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastDispatcher {

    /**
     * Objects handed to sendBroadcast, keyed by the UUID that travels in the intent.
     */
    private static Map<String, Object> pendingArgs;
    /**
     * Live receivers per event action, which storeArg copies into argCounts.
     */
    private static final Map<String, Integer> receiverCounts;
    /**
     * Deliveries left for each stored object, keyed by event, separator and UUID; with two
     * receivers a key starts at 2, drops to 1 on the first receipt, and is removed with its object
     * on the second.
     */
    private static final Map<String, Integer> argCounts;

    static {
        pendingArgs = new HashMap<String, Object>();
        receiverCounts = new HashMap<String, Integer>();
        argCounts = new HashMap<String, Integer>();
    }

    /**
     * payload must be non-null because its toString is called; argument i goes under the prefix
     * plus i, so extras are numbered from 0 without gaps, as the receiver's lookup loop requires.
     */
    public static void sendBroadcast(Context context, String event, JSONObject payload, Object... args) {
        Intent intent = new Intent(event).putExtra(StringTable.payloadExtraKey, payload.toString());

        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                intent.putExtra(StringTable.argExtraPrefix + i, storeArg(args[i], event));
            }
        }

        DeviceRegistry.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Returns a fresh UUID either way, but stores the object only if the event has a registered
     * receiver; otherwise receivers fetch null for that UUID.
     */
    private static synchronized String storeArg(Object arg, String event) {
        String uuid = UUID.randomUUID().toString();
        if (receiverCounts.containsKey(event)) { // no receiver would ever release it
            pendingArgs.put(uuid, arg);
            argCounts.put(event + decodeString((byte) -70,-89,-1400854794,(short)0,-183093893).intern() + uuid, receiverCounts.get(event));
        }

        return uuid;
    }

    private static synchronized Object fetchArg(String uuid) {
        return uuid == null ? null : pendingArgs.get(uuid);
    }

    public static void registerReceiver(Context context, final String event, final LocalEvent localEvent) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // Separator in the argCounts keys; the lookups below only match if it equals the
                // one storeArg inserts.
                final String defaultSubStr = decodeReceiverString(1,'\u241d',84).intern();
                final String localTag = decodeReceiverString(32,'\u24cd',0).intern();

                LogUtils.LogDebug(localTag, decodeReceiverString(15,'\000',32).intern() + intent.getAction() + decodeReceiverString(13,'\u63fe',47).intern() + intent.getExtras());

                JSONObject payload = new JSONObject();
                List<String> uuids = new ArrayList<String>();
                List<Object> args = new ArrayList<Object>();
                try {
                    String json = intent.getStringExtra(StringTable.payloadExtraKey);
                    if (json != null) {
                        payload = new JSONObject(json);
                    }

                    // Stops at the first missing index; an object that was never stored still
                    // fills its slot as null, which keeps positions aligned with the sender's
                    // args.
                    for (int i = 0; ; i++) {
                        String uuid = intent.getStringExtra(StringTable.argExtraPrefix + i);
                        if (uuid != null) {
                            uuids.add(uuid);
                            Object arg = fetchArg(uuid);
                            args.add(arg);
                            LogUtils.LogDebug(localTag, decodeReceiverString(13,'\u9f99',60).intern() + arg + decodeReceiverString(11,'\u2b59',73).intern() + uuid);
                        } else {
                            break;
                        }
                    }

                    // An argument is released once every registered receiver has received it.
                    synchronized (BroadcastDispatcher.class) {
                        for (String uuid : uuids) {
                            // A missing count or a count of 1 means this is the last receiver, so
                            // both entries are removed; otherwise the count drops by one.
                            Integer count = argCounts.get(intent.getAction() + defaultSubStr + uuid);
                            if (count == null || count == 1) {
                                pendingArgs.remove(uuid);
                                argCounts.remove(event + defaultSubStr + uuid);
                            } else {
                                argCounts.put(event + defaultSubStr + uuid, count - 1);
                            }
                        }
                    }
                } catch (JSONException e) {
                    LogUtils.LogError(localTag, decodeReceiverString(39,'\ufc66',85).intern() + event);
                    LogUtils.LogError(localTag, decodeReceiverString(8,'\000',124).intern() + e.getLocalizedMessage());
                }

                // Failures in the listener and in the logging are both caught, so nothing escapes
                // onReceive.
                try {
                    localEvent.onEvent(payload, args.toArray());
                } catch (Throwable e) {
                    try {
                        String eventName = event;
                        // The separator is one character long, so this keeps only the text after
                        // its first occurrence, for logging.
                        if (eventName.contains(defaultSubStr)) {
                            eventName = eventName.substring(eventName.indexOf(defaultSubStr) + 1);
                        }
                        ErrorLogger.logWithCallerLine(localTag,decodeReceiverString(21, '\u3b0c', 132).intern() + event, decodeReceiverString(6, '\u122e', 153).intern() + eventName + decodeReceiverString(1, '\ub252', 159).intern(), e);
                        LogUtils.LogError(localTag, decodeReceiverString(21, '\u3b0c', 132).intern() + eventName);
                        LogUtils.LogError(localTag, decodeReceiverString(8, '\u26b8', 160).intern(),e);
                    } catch (Exception ignored) {}
                }
            }
        };
        // Kept on the LocalEvent so unregisterReceiver can find this same receiver instance later.
        localEvent.setBroadcastReceiver(receiver);

        DeviceRegistry.getInstance(context).registerReceiver(receiver, new IntentFilter(event));
        synchronized (BroadcastDispatcher.class) {
            Integer count = receiverCounts.get(event);
            if (count == null) count = 0;
            receiverCounts.put(event, count + 1);
        }
    }

    /**
     * A null result means the receiver was unknown. Each filter made by registerReceiver holds one
     * action, so only action 0 is read; its count drops by one, or the entry is removed.
     */
    public static void unregisterReceiver(Context context, LocalEvent localEvent) {
        List<IntentFilter> filters = DeviceRegistry.getInstance(context).unregisterReceiver(localEvent.getBroadcastReceiver());
        if (filters == null) {
            return;
        }
        synchronized (BroadcastDispatcher.class) {
            for (IntentFilter filter : filters) {
                String event = filter.getAction(0);
                Integer count = receiverCounts.get(event);
                if (count != null && count > 1) {
                    receiverCounts.put(event, count - 1);
                } else {
                    receiverCounts.remove(event);
                }
            }
        }
    }

    private static char[] receiverCharKeys = {};
    private static long receiverLongKey = -566860414140044040L;

    /**
     * Each char is a table entry from offset (zero past the table's end) XOR the index times
     * receiverLongKey XOR key.
     */
    private static String decodeReceiverString(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) ((offset + index < receiverCharKeys.length ? receiverCharKeys[offset + index] : 0) ^ index * receiverLongKey ^ key);
        }
        return new String(chars);
    }

    // Decodes an obfuscated string constant from the key tables below.
    private static String decodeString(byte xorKey, int lengthSeed, int charSeed, short addend, int indexSeed) {
        StringBuilder sb = new StringBuilder();
        int length = lengthSeed + keyBase;
        boolean lengthFromKeys = length == -1;
        if (lengthFromKeys) {
            if (byteKeys != null) {
                length = (byte) (byteKeys[seedBase + indexSeed] + keyBase);
            } else {
                length = (short) (shortKeys[seedBase + indexSeed] + keyBase);
            }
        }
        if (length > 0) {
            int index = indexSeed + length - 2 + seedBase + (lengthFromKeys ? 1 : 0);
            char c = (char) (charSeed + offsetBase);
            sb.append(c);
            for (int position = 1; position < length; position++) {
                if (byteKeys != null) {
                    c += (byte) (byteKeys[index] + addend) ^ xorKey;
                } else {
                    c += (short) (shortKeys[index] + addend) ^ xorKey;
                }
                index--;
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static byte[] byteKeys;
    private static int offsetBase;
    private static int keyBase;
    private static int seedBase;
    private static short[] shortKeys;

    /**
     * Called from the static block at the end, so the tables are set before any outside call
     * reaches decodeString.
     */
    static void initKeys() {
        byteKeys = new byte[]{
                -87,
        };

        offsetBase = 1400854852;
        keyBase = 88;
        seedBase = 183093893;
    }

    static {
        initKeys();
    }
}
