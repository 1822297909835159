/*
 * Describes the Chartboost SDK to the registry and creates a ChartboostAgentAdapter tracker. Each
 * string comes from flipflap and is then interned. flipflap shifts every source char by over minus
 * offset, rotates the result left by amt and may reverse it.
 */
package com.dralatec.traceback.ads;

import com.chartboost.sdk.Chartboost;
import com.dralatec.traceback.IAgent;

public final class ChartboostAdapter implements NetworkProvider {
	
	@Override
	public final String getSdkName() {
		return flipflap(9, 213, true, 29, "").intern();
	}

	@Override
	public final Class<?> getSdkClass() {
		return Chartboost.class;
	}

	@Override
	public final AdapterKeys getSdkInfo() {
		return new AdapterKeys(flipflap(18, 218, false, 21, "").intern(), flipflap(1, 160, true, 3, "").intern());
	}
	
	@Override
	public final AdNetwork createTracker(IAgent agent) {
		return new ChartboostAgentAdapter(flipflap(2, 221, true, 10, "").intern(), agent);
	}

	@Override
	public final String getTrackerName() {
		return flipflap(2, 221, true, 10, "").intern();
	}

	    /**
	     * Subtracted after over is added, so each char moves by over - 0x71; over 221 shifts by
	     * 108.
	     */
	    private static char offset = '\u0071';

		// Shifts each char, rotates the result left by amt and optionally reverses it
		private static String flipflap(int amt, int over, boolean reverse, int strLen, String initMe)
	    {
	      char[] source = initMe != null ? initMe.toCharArray() : null;
	      source = java.util.Arrays.copyOf(source, Math.max(source.length, strLen)); // a missing table reads as zeros
	      char[] temp = new char[strLen];
	      for(int i = 0; i < strLen; i++) {
	        temp[i] = (char)(source[i] + over);
	        temp[i] = (char)(temp[i] - offset);
	      }
	      // Rotation moves the first amt chars to the end: with strLen 5 and amt 2, abcde becomes
	      // cdeab. amt must not exceed strLen, or arraycopy throws.
	      if(amt > 0)
	      {
	        char[] i2 = new char[strLen];
	        System.arraycopy(temp, 0, i2, 0, strLen);
	        System.arraycopy(i2, 0, temp, strLen - amt, amt);
	        System.arraycopy(i2, amt, temp, 0, strLen - amt);
	      }
	      
	      // Reversal runs after rotation, so swapping the two steps would change the output.
	      if(reverse)
	      {
	        char[] q = temp;
	        temp = new char[strLen];
	        for(int i = 0; i < strLen; i++)
	        {
	          temp[i] = q[strLen - 1 - i];
	        }
	      }
	      return new String(temp);
	    }
	
}
