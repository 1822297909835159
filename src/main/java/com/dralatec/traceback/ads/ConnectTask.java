/*
 * A task that forwards its stored context, key, name, callback, value and listener to
 * AdsController.postAdRequest when run. It adds a six-char tag built by decodeString. decodeString
 * shifts each input char, rotates the result and can reverse it.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

final class ConnectTask extends SafeRunnable {

	private AdsController owner;
	private Context context;
	private String key;
	private String name;
	private NetworkProvider callback;
	private String value;
	private AdNetwork listener;

	ConnectTask(AdsController owner, Context context, String key, String name, NetworkProvider callback, String value, AdNetwork listener) {
		super();
		this.owner = owner;
		this.context = context;
		this.key = key;
		this.name = name;
		this.callback = callback;
		this.value = value;
		this.listener = listener;
	}

	// Decodes an obfuscated string constant by shifting, rotating and optionally reversing its chars.
	private static String decodeString(int length, int offset, boolean flag, int count, String s) {
		Object obj = s;
		int i = step + 25;
		index = i % 128;
		int j = i % 2;
		int l = 0;
		decode: {
			if (j != 0) {
				int k;
				try {
					int size = ((Object[]) null).length;
					k = s != null ? 0 : 1;
				} catch (Throwable throwable) {
					throw throwable;
				}
				if (k != 0)
					break decode;
			} else if ((s != null ? 1 : 0) != 1)
				break decode;
			int k = step + 85;
			index = k % 128;
			k %= 2;
			obj = s.toCharArray();
		}
		char ac1[] = (char[]) obj;
		// Padding to count chars keeps the ac1[m] reads in bounds for any m below count.
		ac1 = java.util.Arrays.copyOf(ac1, Math.max(ac1.length, count)); // a missing table reads as zeros
		char ac[] = new char[count];
		for (int m = 0; m < count; m++) {
			// The net change per char is offset minus shift. The call in safeRun passes offset
			// 131, so each char moves up by 100.
			ac[m] = (char) (ac1[m] + offset);
			ac[m] = (char) (ac[m] - shift);
		}
		// A positive length rotates the chars left by length places, so length must not exceed
		// count or arraycopy throws. With count 6 and length 3, positions abcdef become defabc.
		if ((length > 0 ? 39 : 26) != 26) {
			char ac2[] = new char[count];
			System.arraycopy(ac, 0, ac2, 0, count);
			System.arraycopy(ac2, 0, ac, count - length, length);
			System.arraycopy(ac2, length, ac, 0, count - length);
		}
		char ac3[];
		// When flag is true the rotated chars are reversed. For example, defabc becomes cbafed,
		// which is the path safeRun takes.
		if (flag) {
			ac3 = new char[count];
			for (; l < count; l++)
				ac3[l] = ac[(count - l) - 1];
		} else {
			ac3 = ac;
		}
		return new String(ac3);
	}

	@Override
	public final void safeRun() {
		int i = step + 71;
		index = i % 128;
		int j = i % 2;
		AdsController.postAdRequest(owner, context, key, name, callback, value, decodeString(3, 131, true, 6, "").intern(), listener);
		i = index + 39;
		step = i % 128;
		j = i % 2;
	}


	private static int index;
	private static int shift = 31;
	private static int step = 1;
}
