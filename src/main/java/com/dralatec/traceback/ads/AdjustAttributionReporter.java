package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("Convert2Lambda")
public final class AdjustAttributionReporter implements Reporter2 {
    private static long seed;
    private static int mask;
    private static char xorKey = '\u3fa0';
    boolean retryEnabled = true;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    Runnable retryTask;

    // Counters whose parity selects the branches taken below
    static int tickA;
    static int tickB = 1;

    // State of the pair decoder used for the report name
    private static int pairTickA = 1;
    private static int pairTickB;
    private static char gridWidth = '\u0002';
    private static char[] gridAlphabet = {};

    static String fetchAdid() {
        tickB = (tickA + 123) % 128;
        String adid;
        try {
            adid = Adjust.getAdid();
        } catch (Throwable e2) {
            LogUtils.LogError(AdjustAttributionReporter.decodeString(0, "", "\u0000\u0000\u0000\u0000", '\u0000', "").intern(), AdjustAttributionReporter.decodeString(0, "", "\u0000\u0000\u0000\u0000", '\u0000', "").intern(), e2);
            return null;
        }
        tickB = (tickA + 91) % 128;
        return adid;
    }

    @Override
    public final void start(final Context context, final ReportCallback callback) {
        this.retryTask = new SafeRunnable() {
            @Override
            public final void safeRun() {
                try {
                    AdjustAttribution adjustAttribution = Adjust.getDefaultInstance().getAttribution();
                    if (adjustAttribution != null) {
                        if (adjustAttribution != null) {
                            final AdjustAttribution finalAdjustAttribution = adjustAttribution;
                            ThreadHelper.runOnMainThread(new SafeRunnable() {
                                @Override // com.dralatec.traceback.SafeRunnable
                                public final void safeRun() throws Exception {
                                    int tick = pairTickA + 111;
                                    pairTickB = tick % 128;
                                    byte key = (byte) (tick % 2 == 0 ? 90 : 60);
                                    callback.onReport(AdjustAttributionReporter.decodePairs(key, "", 2).intern(),
                                            AdjustAttributionReporter.collectFieldValues(finalAdjustAttribution),
                                            AdjustAttributionReporter.fetchAdid());
                                }
                            });
                        }
                        AdjustAttributionReporter.this.mainHandler = null;
                        AdjustAttributionReporter.this.retryTask = null;
                    } else {
                        synchronized (AdjustAttributionReporter.class) {
                            if (AdjustAttributionReporter.this.retryEnabled) {
                                AdjustAttributionReporter.this.mainHandler.postDelayed(AdjustAttributionReporter.this.retryTask, 5000L);
                            }
                        }
                    }
                } catch (Throwable ignored) {
                    // any failure silently ends the polling
                }
            }
        };
        new Handler(Looper.getMainLooper()).post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                try {
                    AdjustAttribution adjustAttribution = Adjust.getDefaultInstance().getAttribution();
                    if (adjustAttribution != null) {
                        if (adjustAttribution != null) {
                            final AdjustAttribution finalAdjustAttribution = adjustAttribution;
                            ThreadHelper.runOnMainThread(new SafeRunnable() {
                                @Override
                                public final void safeRun() throws Exception {
                                    int tick = pairTickA + 111;
                                    pairTickB = tick % 128;
                                    byte key = (byte) (tick % 2 == 0 ? 90 : 60);
                                    callback.onReport(AdjustAttributionReporter.decodePairs(key, "", 2)
                                            .intern(), AdjustAttributionReporter.collectFieldValues(finalAdjustAttribution), AdjustAttributionReporter.fetchAdid());
                                }
                            });
                        }
                        AdjustAttributionReporter.this.mainHandler = null;
                        AdjustAttributionReporter.this.retryTask = null;
                    } else {
                        synchronized (AdjustAttributionReporter.class) {
                            if (AdjustAttributionReporter.this.retryEnabled) {
                                AdjustAttributionReporter.this.mainHandler.postDelayed(AdjustAttributionReporter.this.retryTask, 5000L);
                            }
                        }
                    }
                } catch (Throwable ignored) {
                    // any failure silently ends the polling
                }
            }
        });
        tickB = (tickA + 37) % 128;
        boolean z = tickB % 2 == 0;
        if (z) {
            throw new ArithmeticException("/ by zero");
        }
    }

    static Map<String, String> collectFieldValues(Object obj) {
        boolean z;
        boolean z2;
        Field field;
        String name;
        HashMap<String, String> hashMap = new HashMap<>();
        for (Field field2 : obj.getClass().getDeclaredFields()) {
            tickB = (tickA + 43) % 128;
            if (tickB % 2 == 0) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (z2) {
                Object obj2 = null;
                field = field2;
                try {
                    obj2 = field.get(obj);
                    int y = 26/0;
                    z = obj2 != null;
                } catch (Exception ex) {
                    z = false;
                }
            } 
            else {
                field = field2;
                try {
                    z = field.get(obj) != null;
                } catch (Exception e) {
                    z = false;
                }
            }
            if (z) {
                tickA = (tickB + 25) % 128;
                try {
                    name = field.getName();
                    hashMap.put(name, (String) field.get(obj));
                } catch (Exception e2) {
                }
            }
        }
        return hashMap;
    }

    private static String decodeString(int i, String str, String str2, char c, String str3) {
        char[] cArr;
        char[] cArr2;
        char[] copy1;
        char[] copy2;
        tickA = (tickB + 111) % 128;
        if (tickA % 2 != 0) {
            throw new NullPointerException();
        }
        cArr = str3 != null ? str3.toCharArray() : null;
        cArr2 = str2 != null ? str2.toCharArray() : null;
        copy1 = java.util.Arrays.copyOf(str.toCharArray(), Math.max(4, str.length())); // a missing table reads as zeros
        copy2 = java.util.Arrays.copyOf(cArr2, Math.max(4, cArr2.length)); // a missing table reads as zeros

        copy1[0] = (char) (c ^ copy1[0]);
        copy2[2] = (char) (copy2[2] + i);
        int length = cArr.length;
        char[] cArr3 = new char[length];
        
        tickA = (tickB + 105) % 128;
        int i2 = 0;
        while (i2 < length) {
            tickA = (tickB + 93) % 128;
            boolean z3 = tickA % 2 != 0;
            if (!z3) {
                CipherMixer.mix(copy1, copy2, i2);
                cArr3[i2] = (char) (int) ((cArr[i2] ^ copy1[(i2 + 3) % 4]) ^ AdjustAttributionReporter.seed ^ AdjustAttributionReporter.mask ^ AdjustAttributionReporter.xorKey);
                i2++;
            } else {
                CipherMixer.mix(copy1, copy2, i2);
                cArr3[i2] = (char) (((cArr[i2] ^ copy1[((i2 / 5) / 3)]) | AdjustAttributionReporter.seed) * AdjustAttributionReporter.mask / AdjustAttributionReporter.xorKey);
                i2 += 40;
            }
        }
        return new String(cArr3);
    }

    // Decodes the text two characters at a time through the grid alphabet
    private static String decodePairs(byte shift, String str, int length) {
        char[] chars = null;
        if (str != null) {
            pairTickA = (pairTickB + 5) % 128;
            chars = java.util.Arrays.copyOf(str.toCharArray(), Math.max(length, str.length()));
        }
        char[] alphabet = gridAlphabet;
        char width = gridWidth;
        char[] out = new char[length];
        if (length % 2 != 0) {
            length--;
            out[length] = (char) (chars[length] - shift);
        }
        if (length > 1) {
            int pos = 0;
            while (pos < length) {
                pairTickA = (pairTickB + 39) % 128;
                char first = chars[pos];
                int next = pos + 1;
                char second = chars[next];
                if (first == second) {
                    out[pos] = (char) (first - shift);
                    out[next] = (char) (second - shift);
                } else {
                    int firstCol = ModularMath.remainder(first, width);
                    int firstRow = ModularMath.divide(first, width);
                    int secondCol = ModularMath.remainder(second, width);
                    int secondRow = ModularMath.divide(second, width);
                    if (firstRow == secondRow) {
                        int shiftedFirst = ModularMath.previousIndex(firstCol, width);
                        int shiftedSecond = ModularMath.previousIndex(secondCol, width);
                        int firstIndex = ModularMath.linearCombine(shiftedFirst, firstRow, width);
                        int secondIndex = ModularMath.linearCombine(shiftedSecond, secondRow, width);
                        out[pos] = alphabet[firstIndex];
                        out[next] = alphabet[secondIndex];
                    } else if (firstCol == secondCol) {
                        int shiftedFirst = ModularMath.previousIndex(firstRow, width);
                        int shiftedSecond = ModularMath.previousIndex(secondRow, width);
                        int firstIndex = ModularMath.linearCombine(firstCol, shiftedFirst, width);
                        int secondIndex = ModularMath.linearCombine(secondCol, shiftedSecond, width);
                        out[pos] = alphabet[firstIndex];
                        out[next] = alphabet[secondIndex];
                    } else {
                        int firstIndex = ModularMath.linearCombine(firstCol, secondRow, width);
                        int secondIndex = ModularMath.linearCombine(secondCol, firstRow, width);
                        out[pos] = alphabet[firstIndex];
                        out[next] = alphabet[secondIndex];
                    }
                }
                pos += 2;
                pairTickA = (pairTickB + 85) % 128;
            }
        }
        return new String(out);
    }
    
}
