/*
 * Receives Singular's attribution result, converts the JSON to a string map and runs an
 * AttributionSendTask with it on the main thread, which passes the map to the ReportCallback.
 * Errors go to ErrorLogger with labels built by decodeString.
 */
package com.dralatec.traceback.ads;

import net.singular.sdk.AttributionDataHandler;

import org.json.JSONObject;

final class AttributionHandler implements AttributionDataHandler {

	/**
	 * Shared counters rewritten modulo 128 by both methods; their parity steers branches in handle
	 * and decodeString.
	 */
	private static int sTempIndex;
	private static int sIndex = 1;
	private static int[] sKey = {};
	private SingularAttribution owner;
	private ReportCallback callback;

	AttributionHandler(SingularAttribution owner, ReportCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	public final void handle(final JSONObject jSONObject) {
		int i = sIndex + 3;
		sTempIndex = i % 128;
		boolean z = i % 2 == 0;
		try {
			if (z) {
				ThreadHelper.runOnMainThread(new AttributionSendTask(owner, callback, JsonUtils.toStringMap(jSONObject)));
				return;
			}
			ThreadHelper.runOnMainThread(new AttributionSendTask(owner, callback, JsonUtils.toStringMap(jSONObject)));
			int zero = 1 / 0;
			return;
		} catch (Throwable e) {
			ErrorLogger.logError(
					decodeString(new int[]{}, 24).intern(),
					decodeString(new int[]{}, 31).intern(),
					e, false);
		}
	}

	/**
	 * Each int carries two chars, high 16 bits first, so ints are consumed in pairs as 4-char
	 * blocks run through BlockCipher.process; a table of 4 ints gives 8 chars. The result is the
	 * first m chars of the buffer, whatever the table length.
	 */
	private static String decodeString(int[] iArr, int m) {
		char[] cArr = new char[4];
		char[] cArr2 = new char[Math.max(iArr.length << 1, m)]; // a missing table reads as zeros
		// Working on a copy keeps any change process makes to the key out of sKey, so every call
		// starts from the same key.
		int[] clone = sKey.clone();
		int i = 0;
		while (true) {
			if (i >= iArr.length) {
				String str = new String(cArr2, 0, m);
				int i6 = sTempIndex + 35;
				sIndex = i6 % 128;
				if (i6 % 2 == 0) {
					((AttributionHandler) null).hashCode();
					return str;
				}
				return str;
			}
			int i1 = sTempIndex + 39;
			sIndex = i1 % 128;
			cArr[0] = (char) (iArr[i] >> 16);
			cArr[1] = (char) iArr[i];
			int i2 = i + 1;
			cArr[2] = (char) (iArr[i2] >> 16);
			cArr[3] = (char) iArr[i2];
			BlockCipher.process(cArr, clone, false);
			int i3 = i << 1;
			cArr2[i3] = cArr[0];
			cArr2[i3 + 1] = cArr[1];
			cArr2[i3 + 2] = cArr[2];
			cArr2[i3 + 3] = cArr[3];
			i += 2;
			int i4 = sTempIndex + 51;
			sIndex = i4 % 128;
		}
	}
}
