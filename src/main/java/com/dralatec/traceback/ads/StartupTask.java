package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

final class StartupTask extends SafeRunnable {
	final AdsController owner;
	final Context context;
	final Runnable callback;

	StartupTask(AdsController owner, Context context, Runnable callback) {
		super();
		this.owner = owner;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public final void safeRun() {
		AdsController.setAdsByKey(owner, SyncManager.getInstance().getRules());
		if(AdsController.loadAfterConfigOf(owner))
		{
			StartupTask task = this;
			SyncManager.getInstance().addPendingItem(new ConfigListener() {
				@Override
				public final void onReady() {
					AdsController.loadConnectors(task.owner, task.context, ModuleRegistry.getNames(), task.callback);
				}
			});
		} else
		{
			AdsController.loadConnectors(owner, context, ModuleRegistry.getNames(), callback);
		}
		StartupTask task = this;
		SyncManager.getInstance().addRetryItem(new ConfigListener() {
			private static int ticks = 1;
			private static char mask = '\u0005';
			private static int count;
			private static char alphabet[] = {};

			@Override
			public final void onReady() {
				int i = count + 49;
				ticks = i % 128;
				int j = i % 2;
				AdsController.setAdsByKey(task.owner, SyncManager.getInstance().getRules());
				LogUtils.LogDebug(decodeString((byte)6, "", 23).intern(), decodeString((byte)4, "", 32).intern());
				AdsController.shutDownReadyAds(task.owner);
				i = count + 79;
				ticks = i % 128;
				j = i % 2;
			}

			// Decodes an obfuscated string constant pairwise through the alphabet grid.
			private static String decodeString(byte byte0, String s, int i) {
				Object obj = s;
				if(s != null) {
					int k = count + 105;
					ticks = k % 128;
					int parity = k % 2;
					obj = s.toCharArray();
				}
				char ac[] = (char[])obj;
				ac = java.util.Arrays.copyOf(ac, Math.max(ac.length, i)); // a missing table reads as zeros
				char ac1[] = alphabet;
				char c = mask;
				char ac2[] = new char[i];
				if(i % 2 != 0) {
					i--;
					ac2[i] = (char)(ac[i] - byte0);
				}
				int j = 0;
				if((i > 1 ? 0 : 1) == 0) {
					int k = ticks + 27;
					count = k % 128;
					if((k % 2 != 0 ? 37 : 15) != 15) {
						j = 1;
					}
					for(; j < i; j += 2) {
						int m = count + 59;
						ticks = m % 128;
						char c1;
						char c2;
						if((m % 2 == 0 ? 95 : 40) != 40) {
							c1 = ac[j];
							c2 = ac[j >>> 0];
							if(c1 == c2) {
								ac2[j] = (char)(c1 - byte0);
								ac2[j + 1] = (char)(c2 - byte0);
								continue;
							}
						} else {
							c1 = ac[j];
							c2 = ac[j + 1];
							if(c1 == c2) {
								ac2[j] = (char)(c1 - byte0);
								ac2[j + 1] = (char)(c2 - byte0);
								continue;
							}
						}
						int col1 = ModularMath.divide(c1, c);
						int row1 = ModularMath.remainder(c1, c);
						int col2 = ModularMath.divide(c2, c);
						int row2 = ModularMath.remainder(c2, c);
						if(row1 == row2) {
							int n = ticks + 57;
							count = n % 128;
							int parity = n % 2;
							int shifted1 = ModularMath.previousIndex(col1, c);
							int shifted2 = ModularMath.previousIndex(col2, c);
							int cell1 = ModularMath.linearCombine(shifted1, row1, c);
							int cell2 = ModularMath.linearCombine(shifted2, row2, c);
							ac2[j] = ac1[cell1];
							ac2[j + 1] = ac1[cell2];
						} else if((col1 == col2 ? 13 : 2) != 13) {
							int cell1 = ModularMath.linearCombine(col1, row2, c);
							int cell2 = ModularMath.linearCombine(col2, row1, c);
							ac2[j] = ac1[cell1];
							ac2[j + 1] = ac1[cell2];
						} else {
							int shifted1 = ModularMath.previousIndex(row1, c);
							int shifted2 = ModularMath.previousIndex(row2, c);
							int cell1 = ModularMath.linearCombine(col1, shifted1, c);
							int cell2 = ModularMath.linearCombine(col2, shifted2, c);
							ac2[j] = ac1[cell1];
							ac2[j + 1] = ac1[cell2];
						}
					}
				}
				return new String(ac2);
			}
		});
	}
}
