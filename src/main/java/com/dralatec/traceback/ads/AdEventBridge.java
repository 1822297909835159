package com.dralatec.traceback.ads;

import com.mintegral.msdk.out.MTGConfiguration;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;

public final class AdEventBridge extends  AdNetwork {
    private static int stepCounter = 1;
    private static int lastIndex;
    private static char[] keyChars;
    private static long seed;

    @Override
    public final String getName() {
        int step = lastIndex + 87;
        stepCounter = step % 128;
        int stepParity = step % 2;

        final String KEY_APP_KEY_MINTEGRAL = decodeString(18, '\u553e', 1).intern();

        String appKey = getAgent().getFirstString(MTGConfiguration.class, KEY_APP_KEY_MINTEGRAL);

        int nextStep = lastIndex + 13;
        stepCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            // Always throws ArithmeticException on this path
            int trap = 61 / 0;
            return appKey;
        }
        return appKey;
    }

    // Loads the character table used by decodeString
    static {
        try {
            char[] cArr = new char[2807];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 2807);
            keyChars = cArr;
            seed = -4068395922009590393L;

        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public AdEventBridge(String str, IAgent iAgent) {
        super(str, iAgent);
    }

    @Override
    public final String getListener() {
        int step = stepCounter + 107;
        lastIndex = step % 128;
        String name;
        if (step % 2 == 0) {
            name = getName();
            if (name == null) {
                return null;
            }
        } else {
            name = getName();
            // Always throws ArithmeticException on this path
            int trap = 69 / 0;
            if (name == null) {
                return null;
            }
        }

        int nextStep = stepCounter + 37;
        lastIndex = nextStep % 128;
        int stepParity = nextStep % 2;

        return name.split(

                decodeString(1, '\0', 0)
                        .intern()

                )[1];
    }
}
