/*
 * Describes the AdColony SDK to the network registry through the NetworkProvider methods and
 * creates an AdColonyBridge tracker for an agent. decodeString rebuilds each returned string at
 * call time from int blocks and an expected length, running them through BlockCipher with a copy
 * of cipherKey. The result is interned, so repeated calls share one instance. createTracker and
 * getTrackerName decode identical arguments, so the bridge gets the tracker's name.
 */
package com.dralatec.traceback.ads;

import com.adcolony.sdk.AdColony;
import com.dralatec.traceback.IAgent;

public final class AdColonyAdapter implements NetworkProvider {

		/**
		 * Key shared by all decodes; each call clones it, so any change BlockCipher.process makes
		 * to its key array stays within that call.
		 */
		private static int[] cipherKey = {};

		@Override
		public final String getSdkName() {
			return decodeString(new int[] {}, 25).intern();
		}

		@Override
		public final Class<?> getSdkClass() {
			return AdColony.class;
		}

		@Override
		public final AdapterKeys getSdkInfo() {
			return new AdapterKeys(decodeString(new int[] {}, 19).intern(), decodeString(new int[] {}, 3).intern());
		}
		
		@Override
		public final AdNetwork createTracker(IAgent agent) {
			return new AdColonyBridge(decodeString(new int[] {}, 8).intern(), agent);
		}

		@Override
		public final String getTrackerName() {
			return decodeString(new int[] {}, 8).intern();
		}

		// Each int pair holds four chars that are decrypted as one block
		private static String decodeString(final int[] encodedInts, final int length) {
		    final char[] plainText = new char[4];
		    final char[] decodedChars = new char[Math.max(encodedInts.length << 1, length)]; // a missing table reads as zeros
		    final int[]  daSalt = cipherKey.clone();
		    
		    int decodedCharsIndex;
		    // Each pass reads two ints and writes four chars; i << 1 maps the int index to the
		    // char index, so i = 2 fills chars 4 to 7.
		    for (int i = 0; i < encodedInts.length; i += 2) {
		        // The high 16 bits come first, then the low 16 bits; the char cast keeps only the
		        // low half of each shift.
		        plainText[0] = (char) (encodedInts[i] >> 16);
		        plainText[1] = (char) encodedInts[i];
		        plainText[2] = (char) (encodedInts[(i + 1)] >> 16);
		        plainText[3] = (char) encodedInts[(i + 1)];

		        BlockCipher.process(plainText, daSalt, false);

		        decodedCharsIndex = i << 1;
		        decodedChars[decodedCharsIndex++] = plainText[0];
		        decodedChars[decodedCharsIndex++] = plainText[1];
		        decodedChars[decodedCharsIndex++] = plainText[2];
		        decodedChars[decodedCharsIndex++] = plainText[3];
		    }

		    // The buffer holds an even count of chars, so length trims it: two ints give four
		    // chars, and length 3 keeps three.
		    return new String(decodedChars, 0, length);
		}
}
