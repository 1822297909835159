package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.Map;

final class AttributionSendTask extends SafeRunnable {
	private static int sIndxC;
	private static int sIndexD = 1;
	private static char sMarker = '\u0002';
	private static char[] sAlphabet = {};
	private SingularAttribution owner;
	private ReportCallback callback;
	private Map params;

	AttributionSendTask(SingularAttribution owner, ReportCallback callback, Map map) {
		this.owner = owner;
		this.callback = callback;
		this.params = map;
	}

	@Override
	public final void safeRun() throws Exception {
		int i = sIndexD + 49;
		sIndxC = i % 128;
		String decryptedStr;
		if (i % 2 == 0) {
			decryptedStr = decodeString((byte) 97, "", 2);
		} else {
			decryptedStr = decodeString((byte) 85, "", 5);
		}
		this.callback.onReport(decryptedStr.intern(), params, null);
		this.owner.reported = true;
		int i2 = sIndexD + 89;
		sIndxC = i2 % 128;
	}

	private static String decodeString(byte j, String str, int i) {
		char[] charArray = null;
		if (str != null) {
			int i3 = sIndexD + 95;
			sIndxC = i3 % 128;
			charArray = java.util.Arrays.copyOf(str.toCharArray(), Math.max(i, str.length()));
			if (i3 % 2 != 0) {
				int length = ((Object[]) null).length;
			}
		}
		char[] cArr = sAlphabet;
		char c = sMarker;
		char[] charArray2 = new char[i];
		if (i % 2 != 0) {
			i--;
			charArray2[i] = (char) (charArray[i] - j);
		}
		if (i > 1) {
			for (int i3 = 0; i3 < i; i3 += 2) {
				char c2 = charArray[i3];
				int i4 = i3 + 1;
				char c3 = charArray[i4];
				if (c2 != c3) {
					int i5 = ModularMath.divide(c2, c);
					int remainder = ModularMath.remainder(c2, c);
					int divide2 = ModularMath.divide(c3, c);
					int remainder2 = ModularMath.remainder(c3, c);
					if (remainder == remainder2) {
						int i6 = sIndexD + 121;
						sIndxC = i6 % 128;
						int previousIndex = ModularMath.previousIndex(i5, c);
						int previousIndex2 = ModularMath.previousIndex(divide2, c);
						int linearCombine = ModularMath.linearCombine(previousIndex, remainder, c);
						int linearCombine2 = ModularMath.linearCombine(previousIndex2, remainder2, c);
						charArray2[i3] = cArr[linearCombine];
						charArray2[i4] = cArr[linearCombine2];
					} else if (i5 == divide2) {
						int previousIndex = ModularMath.previousIndex(remainder, c);
						int previousIndex2 = ModularMath.previousIndex(remainder2, c);
						int linearCombine = ModularMath.linearCombine(i5, previousIndex, c);
						int linearCombine2 = ModularMath.linearCombine(divide2, previousIndex2, c);
						charArray2[i3] = cArr[linearCombine];
						charArray2[i4] = cArr[linearCombine2];
					} else {
						int linearCombine = ModularMath.linearCombine(i5, remainder2, c);
						int linearCombine2 = ModularMath.linearCombine(divide2, remainder, c);
						charArray2[i3] = cArr[linearCombine];
						charArray2[i4] = cArr[linearCombine2];
					}
				} else {
					int i5 = sIndxC + 89;
					sIndexD = i5 % 128;
					int i8 = c2 - j;
					charArray2[i3] = (char) i8;
					int i9 = c3 - j;
					charArray2[i4] = (char) i9;
					int i10 = sIndexD + 17;
					sIndxC = i10 % 128;
				}
			}
		}
		return new String(charArray2);
	}
}
