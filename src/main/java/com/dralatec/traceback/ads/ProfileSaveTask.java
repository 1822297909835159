/*
 * Loads modules for name and key2 through the owner and logs key2 before doing so. On any
 * throwable it records an ERROR AdState under key2, stores the root-cause text under name, and
 * logs the failure, so the error does not leave safeRun. decodeString builds each log string from
 * a slice of key.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class ProfileSaveTask extends SafeRunnable {
	private AdsController owner;
	private String key2;
	private Context context;
	private String name;
	private List list;

	ProfileSaveTask(AdsController owner, String key2, Context context, String name, List list) {
		super();
		this.owner = owner;
		this.key2 = key2;
		this.context = context;
		this.name = name;
		this.list = list;
	}

	// Decodes an obfuscated string constant from the key table.
	private static String decodeString(int length, char mask, int offset) {
		int counter = step + 41;
		index = counter % 128;
		int parity = counter % 2;
		char[] cs = new char[length];
		int next = step + 91;
		index = next % 128;
		int nextParity = next % 2;
		for (int i = 0; (i < length ? 6 : 42) != 42; i++) {
			int loopCounter = index + 59;
			step = loopCounter % 128;
			int loopParity = loopCounter % 2;
			// Each output char is key[offset + i] XOR i * salt XOR mask, keeping only the low 16
			// bits. The callers use offsets 0, 23 and 46 with lengths 23, 23 and 25, which are
			// consecutive slices of key.
			cs[i] = (char) (int) ((offset + i < key.length ? key[offset + i] : 0) ^ i * salt ^ mask); // a missing table reads as zeros
		}

		return new String(cs);
	}

	@Override
	public final void safeRun() {
		int i = 0;
		LogUtils.LogDebug(decodeString(23, '\0', 0).intern(), (new StringBuilder())
				.append(decodeString(23, '\u09c4', 23).intern())
				.append(key2).toString());
		try {
			AdsController.loadModules(owner, context, name, key2, list);
		} catch (Throwable throwable) {
			// The ERROR state stored under key2 lets later lookups see the failed load. The
			// message stored under name keeps the root cause, not the wrapping exception.
			AdState state = new AdState(name, AdsController.connectorListenerOf(owner));
			state.setResult(AdState.StateResult.ERROR);
			AdsController.adStatesOf(owner).put(key2, state);
			AdsController.cachedStringsOf(owner).put(name, ErrorLogger.getRootCause(throwable).toString());
			ErrorLogger.logWithCaller(decodeString(23, '\0', 0).intern(),
					(new StringBuilder())
					.append(decodeString(25, '\0', 46).intern())
					.append(key2).toString(), throwable, true, true);
			return;
		}
		int counter = step + 117;
		index = counter % 128;
		if ((counter % 2 != 0 ? 1 : i) != 1) {
			return;
		}
		try {
			int length = ((Object[]) null).length;
			return;
		}
		catch (Throwable e) {
			throw e;
		}
	}


	private static int index;
	private static int step;
	private static char[] key = {};
	private static long salt;

	static
	{
		step = 1;
	}

	static
	{
		salt = 1563210669272205656L;
	}
}
