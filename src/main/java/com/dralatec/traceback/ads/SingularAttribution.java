/*
 * Entry point that starts Singular attribution polling and holds the state the task classes share:
 * reported, fieldRead, attempts and the ReflectionBundle. start posts AttributionDelayTask to the
 * main looper, which chains to AttributionRetryTask; AttributionHandler and AttributionSendTask
 * complete the report. decodeString builds the labels those tasks pass to ErrorLogger.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;

public final class SingularAttribution implements Reporter2 {

	// Counters whose parity never changes: sTempIndex stays even, sIndex odd.
	static int sTempIndex;
	static int sIndex = 1;
	private static char[] sKeyChars = {};
	boolean reported = false;
	boolean fieldRead = false;
	int attempts = 0;
	ReflectionBundle reflector = new ReflectionBundle();

	@Override
	public final void start(final Context context, final ReportCallback callback) {
		// Posting to the main looper defers the first check until after start returns and keeps
		// the checks on the main thread.
		new Handler(Looper.getMainLooper()).post(new AttributionDelayTask(this, callback));
		int i = sTempIndex + 47;
		sIndex = i % 128;
		if (i % 2 == 0) {
			int length = ((Object[]) null).length;
		}
	}

	/**
	 * iArr is padded with zeros to four entries, read as an offset into sKeyChars, a length, a
	 * value subtracted from every char when positive, and a rotation count. When str is given it
	 * needs at least length bytes, one flag per char.
	 */
	final static String decodeString(boolean b, int[] iArr, String str) throws UnsupportedEncodingException {
		int i = sIndex + 79;
		sTempIndex = i % 128;
		int i2 = 0;
		byte[] bArr = str != null ? str.getBytes("ISO-8859-1") : null;
		iArr = java.util.Arrays.copyOf(iArr, Math.max(4, iArr.length));
		int i3 = iArr[0];
		int i4 = iArr[1];
		int i5 = iArr[2];
		int i6 = iArr[3];
		char[] cArr = new char[i4];
		System.arraycopy(sKeyChars, i3, cArr, 0, i4);
		char[] cArr2;
		// The flag byte and counter parity pick among the formulas, and each formula feeds the
		// previous output char into the next one, so the chars cannot be computed independently.
		if (bArr != null) {
			cArr2 = new char[i4];
			char c = 0;
			for (int i7 = 0; i7 < i4; i7++) {
				int i8 = sIndex + 59;
				sTempIndex = i8 % 128;
				if (bArr[i7] == 1) {
					int i9 = sTempIndex + 101;
					sIndex = i9 % 128;
					if (i9 % 2 == 0) {
						cArr2[i7] = (char) (((cArr[i7] >>> 1) + 0) * c);
					} else {
						cArr2[i7] = (char) (((cArr[i7] << 1) + 1) - c);
					}
				} else {
					cArr2[i7] = (char) ((cArr[i7] << 1) - c);
				}
				c = cArr2[i7];
			}
		} else {
			cArr2 = cArr;
		}
		if (i6 > 0) {
			int i7 = sIndex + 111;
			sTempIndex = i7 % 128;
			if (i7 % 2 != 0) {
				char[] cArr3 = new char[i4];
				System.arraycopy(cArr2, 1, cArr3, 0, i4);
				System.arraycopy(cArr3, 0, cArr2, i4 / i6, i6);
				System.arraycopy(cArr3, i6, cArr2, 1, i4 % i6);
			} else {
				char[] cArr4 = new char[i4];
				System.arraycopy(cArr2, 0, cArr4, 0, i4);
				// Rotates left by i6, e.g. length 5 and i6 2 turn "abcde" into "cdeab".
				System.arraycopy(cArr4, 0, cArr2, i4 - i6, i6);
				System.arraycopy(cArr4, i6, cArr2, 0, i4 - i6);
			}
		}
		char[] cArr5;
		if (b) {
			cArr5 = new char[i4];
			int i7 = 0;
			while (i7 < i4) {
				cArr5[i7] = cArr2[i4 - i7 - 1];
				i7++;
				int i8 = sTempIndex + 73;
				sIndex = i8 % 128;
			}
		} else {
			cArr5 = cArr2;
		}
		if (i5 > 0) {
			for (; i2 < i4; i2++) {
				cArr5[i2] -= iArr[2];
			}
		}
		return new String(cArr5);
	}
}
