package com.dralatec.traceback.ads;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;

public abstract class AdAgentBase extends AdNetwork {

    /**
     * Agent that reports the version of the legacy Inneractive SDK.
     */
    public static final class ClassResolver extends AdAgentBase {
        private static int flowCounter;
        private static int flowState = 1;
        private static char[] encodedChars;
        private static long decodeKey;

        static {
            try {
                char[] cArr = new char[1233];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 1233);
                encodedChars = cArr;
                decodeKey = -3278801301003987689L;
            } catch (Throwable th) {
                throw rethrow$(th);
            }
        }

        public ClassResolver(String str, IAgent iAgent) {
            super(str, iAgent);
        }

        @Override
        public final String getSdkVersion() {
            int i = flowCounter + 95;
            flowState = i % 128;
            int i2 = i % 2;
            String version = com.inneractive.api.ads.sdk.InneractiveAdManager.getVersion();
            int i3 = flowCounter + 75;
            flowState = i3 % 128;
            int i4 = i3 % 2;
            return version;
        }
    }

}
