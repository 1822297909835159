/*
 * Describes the AerServ UrlBuilder SDK to the registry and creates an AerServAdapter tracker.
 * decodeString builds each string from a key stream. The key and counter chars are padded to at
 * least four and seeded with seed and num. CipherMixer.mix then updates them once per input char,
 * and each char is XORed with one stream slot and the static keys. createTracker and
 * getTrackerName pass identical arguments.
 */
package com.dralatec.traceback.ads;

import com.aerserv.sdk.utils.UrlBuilder;
import com.dralatec.traceback.IAgent;

public final class UrlBuilderAdapter implements NetworkProvider {
	
		@Override
		public final String getSdkName() { 
			return decodeString(0, "", "", '\uc7d9',
					 "").intern();
		}

		@Override
		public final Class<?> getSdkClass() {
			return UrlBuilder.class;
		}

		@Override
		public final AdapterKeys getSdkInfo() {
			return new AdapterKeys(decodeString(0, "", "", '\u79ca',
					 "").intern(),
				                   decodeString(-1982391174, "", "", '\u0850',
					 "").intern());
		}
		
		@Override
		public final AdNetwork createTracker(IAgent agent) {
			return new AerServAdapter(decodeString(-99234630, "", "", '\0',
					 "").intern(), agent);
		}

		@Override
		public final String getTrackerName() {
			return decodeString(-99234630, "", "", '\0', "").intern();
		}

	    /**
	     * These three are XORed into every char. intKey and charKey stay at their default of zero.
	     * The char cast keeps only the low 16 bits of longKey's contribution.
	     */
	    private static long longKey = -4273157502472759971L;
	    private static int intKey;
	    private static char charKey;

		// XORs the input with a key stream derived from the key and counter chars
		private static String decodeString(int num, String keyText, String counterText, char seed, String input) {
	        char[] inputChars = input != null ? input.toCharArray() : null;
	        char[] counterChars = counterText != null ? counterText.toCharArray() : null;
	        char[] keyChars = keyText != null ? keyText.toCharArray() : null;

	        // a missing key reads as zeros
	        char[] stream = java.util.Arrays.copyOf(keyChars, Math.max(keyChars.length, 4));
	        char[] counter = java.util.Arrays.copyOf(counterChars, Math.max(counterChars.length, 4));
	        // seed alters only stream[0], and num alters only counter[2]; the compound add wraps
	        // within 16 bits.
	        stream[0] = (char) (seed ^ stream[0]);
	        counter[2] += (char) num;

	        int length = inputChars.length;
	        char[] result = new char[length];
	        for (int i = 0; i < length; i++) {
	            // mix runs before each char with its index, so the stream depends on position. The
	            // slot read cycles 3, 0, 1, 2, so i = 0 uses stream[3].
	            CipherMixer.mix(stream, counter, i);
	            result[i] = (char) (int) (inputChars[i] ^ stream[(i + 3) % 4] ^ longKey ^ intKey ^ charKey);
	        }
	        return new String(result);
	  }
}
