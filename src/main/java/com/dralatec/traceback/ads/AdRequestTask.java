/*
 * Runs one ad load request for a single ad id on behalf of an AdsController. safeRun stops on an
 * empty adId, or when callback is already in the owner's load-request collection. Otherwise it
 * logs the zone and name, builds a ModuleConfig from adId and the owner's settings, and wraps that
 * config in an AdConnector with the owner's agent, cache store, custom data and listener. When no
 * session is active, it tracks and verifies the ad and records callback so later runs skip it.
 * decodeString supplies the log text.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

final class AdRequestTask extends SafeRunnable {
	private AdsController owner;
	private String adId;
	private NetworkProvider callback;
	private String zone;
	private String name;
	private Context context;
	private AdNetwork listener;
	private String tag;

	AdRequestTask(AdsController owner, String adId, NetworkProvider callback, String zone, String name, Context context, AdNetwork listener, String tag) {
		super();
		this.owner = owner;
		this.adId = adId;
		this.callback = callback;
		this.zone = zone;
		this.name = name;
		this.context = context;
		this.listener = listener;
		this.tag = tag;
	}

	// Decodes an obfuscated string constant pairwise through the alphabet grid.
	private static String decodeString(byte byte0, String s, int i) {
		Object obj = s;
		int counter = index + 9;
		step = counter % 128;
		if ((counter % 2 == 0 ? 37 : 19) != 37) {
			if (s != null) {
				obj = s.toCharArray();
			}
		} else {
			int flag;
			try {
				((AdRequestTask) null).superHashCode();
				flag = s != null ? 18 : 11;
			} catch (Throwable throwable) {
				throw throwable;
			}
			if (flag != 11) {
				obj = s.toCharArray();
			}
		}
		char ac[] = (char[]) obj;
		// Padding ac to at least i chars lets the later reads of ac[i] and ac[l + 1] stay in
		// bounds when s is shorter than i.
		ac = java.util.Arrays.copyOf(ac, Math.max(ac.length, i)); // a missing table reads as zeros
		char ac2[] = alphabet;
		char c = key;
		char ac1[] = new char[i];
		// An odd length leaves one char without a partner. The decrementing branch handles the
		// last char alone by subtracting byte0, so the pair loop covers only the even prefix. For
		// example, i = 13 writes index 12 alone and then pairs indices 0 through 11.
		if (i % 2 != 0) {
			int odd = index + 105;
			step = odd % 128;
			if (odd % 2 == 0) {
				i += 75;
				ac1[i] = (char) (ac[i] * byte0);
			} else {
				i--;
				ac1[i] = (char) (ac[i] - byte0);
			}
		}
		int l = 0;
		if ((i > 1 ? 1 : 0) == 1) {
			int k = index + 47;
			step = k % 128;
			int parity = k % 2;
			k = index + 39;
			step = k % 128;
			parity = k % 2;
			for (; l < i; l += 2) {
				char c1 = ac[l];
				int next = l + 1;
				char c2 = ac[next];
				// A pair of identical chars skips the grid lookup, and each char becomes itself
				// minus byte0.
				if ((c1 == c2 ? 68 : 53) != 68) {
					// Each char is split by ModularMath into a column and a row relative to key.
					// The output cells are then looked up in alphabet.
					int col1 = ModularMath.divide(c1, c);
					int row1 = ModularMath.remainder(c1, c);
					int col2 = ModularMath.divide(c2, c);
					int row2 = ModularMath.remainder(c2, c);
					// When both chars share a row, each column steps back one place before the
					// cell is rebuilt.
					if (row1 == row2) {
						int m = index + 19;
						step = m % 128;
						int rowParity = m % 2;
						int shifted1 = ModularMath.previousIndex(col1, c);
						int shifted2 = ModularMath.previousIndex(col2, c);
						int cell1 = ModularMath.linearCombine(shifted1, row1, c);
						int cell2 = ModularMath.linearCombine(shifted2, row2, c);
						ac1[l] = ac2[cell1];
						ac1[next] = ac2[cell2];
					} else if ((col1 == col2 ? 84 : 32) != 32) {
						int shifted1 = ModularMath.previousIndex(row1, c);
						int shifted2 = ModularMath.previousIndex(row2, c);
						int cell1 = ModularMath.linearCombine(col1, shifted1, c);
						int cell2 = ModularMath.linearCombine(col2, shifted2, c);
						ac1[l] = ac2[cell1];
						ac1[next] = ac2[cell2];
					} else {
						// When the row and the column both differ, the two chars swap rows and
						// keep their own columns.
						int cell1 = ModularMath.linearCombine(col1, row2, c);
						int cell2 = ModularMath.linearCombine(col2, row1, c);
						ac1[l] = ac2[cell1];
						ac1[next] = ac2[cell2];
					}
				} else {
					int m = index + 121;
					step = m % 128;
					int sameParity = m % 2;
					ac1[l] = (char) (c1 - byte0);
					ac1[next] = (char) (c2 - byte0);
				}
			}
		}
		return new String(ac1);
	}

	@Override
	public final void safeRun() {
		int i = index + 21;
		step = i % 128;
		if ((i % 2 == 0 ? 17 : 50) != 50) {
			boolean empty = TextUtils.isEmpty(adId);
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable throwable) {
				throw throwable;
			}
			if (empty)
				return;
		} else if (TextUtils.isEmpty(adId))
			return;
		// Skipping a callback that is already recorded stops one provider from starting a second
		// load for the same request.
		if(!AdsController.loadRequestsOf(owner).contains(callback))
		{
			LogUtils.LogDebug(decodeString((byte)12, "", 23).intern(), (new StringBuilder()).append(decodeString((byte)29, "", 13).intern()).append(zone).append(decodeString((byte)124, "", 19).intern()).append(name).append(decodeString((byte)67, "", 1).intern()).toString());
			ModuleConfig config = new ModuleConfig(adId, AdsController.settingsOf(owner));
			AdConnector connector = new AdConnector(context, config, AdsController.agentOf(owner), AdsController.cacheStoreOf(owner), listener);
			connector.setAdsCustomData(AdsController.customDataOf(owner));
			// The condition is true only when isSessionActive() returns false, so tracking and
			// registration happen only outside an active session.
			if((!DralatecTracebackImpl.getInstance().isSessionActive() ? 0 : 1) != 1) {
				int k = index + 19;
				step = k % 128;
				if(k % 2 == 0) {
					AdsController.trackAndVerifyAd(owner, connector, zone, tag, context);
					boolean flag = AdsController.callIsAdReady(owner, connector.getStore());
					try {
						((AdRequestTask) null).superHashCode();
					} catch (Throwable throwable) {
						throw throwable;
					}
					if(flag)
						return;
				} else {
					AdsController.trackAndVerifyAd(owner, connector, zone, tag, context);
					// The method returns when the ad is already ready, so callback is added only
					// for an ad that still has to load.
					if((!AdsController.callIsAdReady(owner, connector.getStore()) ? 93 : 58) == 58)
						return;
				}
				// Recording callback here makes the check above skip this provider on later runs.
				AdsController.loadRequestsOf(owner).add(callback);
			}
		}
	}

	private int superHashCode() {
		return super.hashCode();
	}


	/**
	 * step and index are shared rolling counters. Their parity picks between equivalent branches
	 * in both methods. key is the divisor passed to ModularMath, and alphabet is the lookup table
	 * for pair output.
	 */
	private static int step;
	private static int index;
	private static char key = '\005';
	private static char alphabet[] = {};

	static {
		step = 1;
	}
}
