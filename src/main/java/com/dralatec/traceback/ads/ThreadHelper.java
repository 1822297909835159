/*
 * Supplies a Handler bound to the main looper and a lazily created Handler on a background
 * HandlerThread, with helpers to run or post Runnables on either. runOnMainThread runs the task
 * inline when called on the main looper and posts it otherwise. The post helpers enqueue on the
 * relevant Handler, with or without a delay. All state is static, and getBackgroundHandler is
 * synchronized around creation of the background thread.
 */
package com.dralatec.traceback.ads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

public final class ThreadHelper {

	/**
	 * Key that decryptString mixes into every character. The static initialiser sets it before the
	 * first decode.
	 */
	private static long stringKey;
	/**
	 * Each helper reassigns opCounter and lastOpCounter as (other counter + constant) % 128, so
	 * both stay in 0 to 127. Only the parity of the intermediate step selects a branch. For
	 * example, the initialiser computes 1 + 39 = 40, so lastOpCounter becomes 40 and the step is
	 * even.
	 */
	private static int opCounter = 1;
	/**
	 * Null until the first getBackgroundHandler call creates it; later calls reuse it.
	 */
	private static Handler backgroundHandler;
	/**
	 * Bound to the main looper during class initialisation, so it exists before any helper runs.
	 */
	private static Handler mainHandler;
	private static int lastOpCounter;

	static {
		// Must run before any decode, because getBackgroundHandler names its thread with
		// decryptString.
		initStringKey();
		mainHandler = new Handler(Looper.getMainLooper());
		int step = opCounter + 39;
		lastOpCounter = step % 128;
		if ((step % 2 != 0 ? 0 : 1) != 1) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Returns the shared main-looper Handler. The step arithmetic only updates lastOpCounter.
	 */
	public static Handler getMainHandler() {
		int step = opCounter + 103;
		lastOpCounter = step % 128;
		Handler handler;
		if ((step % 2 != 0 ? 0 : 1) != 1) {
			handler = mainHandler;
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			handler = mainHandler;
		}
		return handler;
	}

	/**
	 * Runs the runnable synchronously when the current looper is the main looper, which keeps it
	 * ordered with the caller's code. From any other thread, including one with no looper where
	 * myLooper returns null, it posts to the main handler and returns at once.
	 */
	public static void runOnMainThread(Runnable runnable) {
		int step = opCounter + 23;
		lastOpCounter = step % 128;
		int parity = step % 2;
		int sameLooper = 0;
		if ((parity != 0 ? 1 : 0) != 1) {
			if ((Looper.myLooper() != Looper.getMainLooper() ? 1 : sameLooper) == 1) {
				mainHandler.post(runnable);
				return;
			}
		} else {
			Looper myLooper = Looper.myLooper();
			Looper mainLooper = Looper.getMainLooper();
			int result;
			try {
				int length = ((Object[]) null).length;
				result = myLooper == mainLooper ? 16 : 94;
			} catch (Throwable e) {
				throw e;
			}
			if (result == 94) {
				mainHandler.post(runnable);
				return;
			}
		}
		int nextStep = opCounter + 37;
		lastOpCounter = nextStep % 128;
		if (nextStep % 2 != 0) {
			runnable.run();
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			runnable.run();
		}
	}

	/**
	 * Enqueues even when called on the main thread, so the runnable runs only after the current
	 * message finishes.
	 */
	public static void postToMainThread(Runnable runnable) {
		int step = lastOpCounter + 95;
		opCounter = step % 128;
		if ((step % 2 == 0 ? 0 : 1) != 0) {
			mainHandler.post(runnable);
		} else {
			mainHandler.post(runnable);
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		int nextStep = lastOpCounter + 95;
		opCounter = nextStep % 128;
		int parity = nextStep % 2;
	}

	/**
	 * The delay is in milliseconds and counts from the moment of posting on the main handler.
	 */
	public static void postToMainThreadDelayed(SafeRunnable safeRunnable, long delayMillis) {
		int step = lastOpCounter + 69;
		opCounter = step % 128;
		if ((step % 2 == 0 ? 0 : 1) != 1) {
			mainHandler.postDelayed(safeRunnable, delayMillis);
			try {
				((ThreadHelper) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			mainHandler.postDelayed(safeRunnable, delayMillis);
		}
	}

	/**
	 * Enqueues on the background thread, which is created on the first use through
	 * getBackgroundHandler.
	 */
	public static void postToBackground(Runnable runnable) {
		int step = opCounter + 33;
		lastOpCounter = step % 128;
		if ((step % 2 != 0 ? 53 : 82) != 82) {
			getBackgroundHandler().post(runnable);
			try {
				((ThreadHelper) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			getBackgroundHandler().post(runnable);
		}
	}

	/**
	 * Same as postToBackground, but Handler.postDelayed holds the runnable for delayMillis
	 * milliseconds first.
	 */
	public static void postToBackgroundDelayed(Runnable runnable, long delayMillis) {
		int step = opCounter + 51;
		lastOpCounter = step % 128;
		int parity = step % 2;
		getBackgroundHandler().postDelayed(runnable, delayMillis);
		int nextStep = opCounter + 113;
		lastOpCounter = nextStep % 128;
		if ((nextStep % 2 != 0 ? 10 : 72) != 72) {
			try {
				int quotient = 84 / 0;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Synchronized so that concurrent first calls create only one HandlerThread and one Handler.
	 */
	private static synchronized Handler getBackgroundHandler() {
		int step = opCounter + 69;
		lastOpCounter = step % 128;
		int parity = step % 2;
		if (backgroundHandler == null) {
			HandlerThread handlerThread = new HandlerThread(
					decryptString("\uac4f\u7656\u8291\udee2\u6b36\u8792\ud3ff\u6c16\ub850\ud4eb" +
							"\u613f").intern());
			// The thread must be started before getLooper, which blocks until the thread has
			// prepared its looper.
			handlerThread.start();
			backgroundHandler = new Handler(handlerThread.getLooper());
			int nextStep = opCounter + 71;
			lastOpCounter = nextStep % 128;
			if (nextStep % 2 != 0) {}
		}
		return backgroundHandler;
	}

	// Decodes a string XOR-ed with its first character, the character index and stringKey.
	private static String decryptString(String str) {
		Object data = str;
		int step = lastOpCounter + 47;
		opCounter = step % 128;
		toChars: {
			if ((step % 2 == 0 ? 54 : 31) != 31) {
				try {
					int quotient = 60 / 0;
				} catch (Throwable e) {
					throw e;
				}
				if (str == null) {
					break toChars;
				}
			} else if ((str != null ? 45 : 63) != 45) {
				break toChars;
			}
			int nextStep = opCounter + 43;
			lastOpCounter = nextStep % 128;
			if (nextStep % 2 != 0) {
				data = str.toCharArray();
				try {
					int length = ((Object[]) null).length;
				} catch (Throwable e) {
					throw e;
				}
			} else {
				data = str.toCharArray();
			}
		}
		char[] encoded = (char[]) data;
		// The first character is only the seed and is left out of the output, so the result is one
		// character shorter than the input. An empty input fails here.
		char seed = encoded[0];
		int length = encoded.length;
		int index = 1;
		char[] decoded = new char[length - 1];
		int loopStep = opCounter + 63;
		lastOpCounter = loopStep % 128;
		int parity = loopStep % 2;
		for (; (index < encoded.length ? 5 : 23) != 23; index++) {
			// Position i contributes encoded[i] XOR (i * seed) XOR stringKey. For example, with
			// seed 3 the mask at index 2 is 6 before the key is applied. The arithmetic is done in
			// long and the char cast keeps the low 16 bits.
			decoded[index - 1] = (char) (int) (encoded[index] ^ index * seed ^ stringKey);
		}
		return new String(decoded);
	}

	/**
	 * Sets the constant that decryptString XORs into each character.
	 */
	static void initStringKey() {
		stringKey = -1122896311380747699L;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
