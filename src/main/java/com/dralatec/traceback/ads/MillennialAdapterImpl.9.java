package com.dralatec.traceback.ads;
import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.adadapters.InlineAdapter;

final public class MillennialAdapterImpl extends FunctionBridge {
	private static int stateCounter;
	private static int stateSeed = 1;
	private static char[] stringTable;

	class ForwardingListener implements InlineAdapter.InlineAdapterListener, ListenerSupplier {
		private static int flowA = 1;
		private static int flowB;
		private static char[] encodedChars = {};
		private static long decodeKey = -8075159747782812261L;
		private MillennialAdapterImpl adapter = MillennialAdapterImpl.this;
		private InlineAdapter.InlineAdapterListener delegate;
		private CallContext callContext;

		ForwardingListener(InlineAdapter.InlineAdapterListener delegate, CallContext callContext) {
			this.delegate = delegate;
			this.callContext = callContext;
		}

		@Override
		public void initSucceeded() {
			int step = flowB + 9;
			flowA = step % 128;
			adapter.invokeCallback(this, callContext, decodeString(35, '\0', 0).intern());
			if (delegate != null) {
				int next = flowB + 73;
				flowA = next % 128;
				if (next % 2 == 0) {
					delegate.initSucceeded();
					try {
						((ForwardingListener) null).superHashCode();
					} catch (Throwable e) {
						throw e;
					}
				} else {
					delegate.initSucceeded();
				}
			}
		}

		@Override
		public void initFailed() {
			adapter.invokeCallback(this, callContext, decodeString(32, '\0', 35).intern());
			if (delegate != null) {
				int step = flowB + 37;
				flowA = step % 128;
				if (step % 2 != 0) {
					delegate.initFailed();
				} else {
					delegate.initFailed();
					try {
						((ForwardingListener) null).superHashCode();
					} catch (Throwable e) {
						throw e;
					}
				}
				int next = flowA + 81;
				flowB = next % 128;
			}
		}

		@Override
		public void displaySucceeded() {
			int step = flowA + 21;
			flowB = step % 128;
			if (step % 2 != 0) {
				adapter.invokeCallback(this, callContext, decodeString(35, '\0', 3).intern());
				if (delegate == null) {
					int next = flowA + 43;
					flowB = next % 128;
					return;
				}
			} else {
				adapter.invokeCallback(this, callContext, decodeString(38, '\0', 67).intern());
				if (delegate == null) {
					int next = flowA + 43;
					flowB = next % 128;
					return;
				}
			}
			delegate.displaySucceeded();
			int next = flowA + 71;
			flowB = next % 128;
			int last = flowA + 43;
			flowB = last % 128;
		}

		@Override
		public void displayFailed() {
			int step = flowA + 73;
			flowB = step % 128;
			adapter.invokeCallback(this, callContext, decodeString(35, '\0', 105).intern());
			if (delegate != null) {
				int next = flowB + 75;
				flowA = next % 128;
				delegate.displayFailed();
			}
		}

		@Override
		public void onResize(int width, int height) {
			int step = flowA + 125;
			flowB = step % 128;
			if (step % 2 != 0) {
				Object[] args = new Object[5];
				args[1] = width;
				args[0] = height;
				adapter.invokeCallback(this, callContext, decodeString(85, '\0', 13207).intern(), args);
				if (delegate == null) {
					return;
				}
			} else {
				adapter.invokeCallback(this, callContext, decodeString(30, '\0', 140).intern(), Integer.valueOf(width), Integer.valueOf(height));
				if (delegate == null) {
					return;
				}
			}
			delegate.onResize(width, height);
			int next = flowB + 113;
			flowA = next % 128;
		}

		@Override
		public void onResized(int width, int height, boolean toOriginalSize) {
			int step = flowB + 7;
			flowA = step % 128;
			adapter.invokeCallback(this, callContext, decodeString(31, '\0', 170).intern(), Integer.valueOf(width), Integer.valueOf(height), Boolean.valueOf(toOriginalSize));
			if (delegate != null) {
				int next = flowB + 11;
				flowA = next % 128;
				delegate.onResized(width, height, toOriginalSize);
			}
		}

		@Override
		public void onExpanded() {
			adapter.invokeCallback(this, callContext, decodeString(32, '\0', 201).intern());
			if (delegate != null) {
				int step = flowB + 5;
				flowA = step % 128;
				delegate.onExpanded();
				int next = flowB + 63;
				flowA = next % 128;
			}
			int last = flowB + 43;
			flowA = last % 128;
			if (last % 2 != 0) {
				return;
			}
			try {
				((ForwardingListener) null).superHashCode();
				return;
			} catch (Throwable e) {
				throw e;
			}
		}

		@Override
		public void onCollapsed() {
			int step = flowB + 105;
			flowA = step % 128;
			adapter.invokeCallback(this, callContext, decodeString(33, '\uc069', 233).intern());
			if (delegate != null) {
				delegate.onCollapsed();
			}
			int next = flowB + 19;
			flowA = next % 128;
			if (next % 2 == 0) {
				try {
					int fail = 17 / 0;
					return;
				} catch (Throwable e) {
					throw e;
				}
			}
		}

		@Override
		public void onClicked() {
			int step = flowB + 37;
			flowA = step % 128;
			adapter.invokeCallback(this, callContext, decodeString(31, '\ue24f', 266).intern());
			if (delegate != null) {
				int next = flowA + 59;
				flowB = next % 128;
				if (next % 2 != 0) {
					delegate.onClicked();
					try {
						int fail = 57 / 0;
					} catch (Throwable e) {
						throw e;
					}
				} else {
					delegate.onClicked();
				}
			}
		}

		@Override
		public void onAdLeftApplication() {
			int step = flowB + 35;
			flowA = step % 128;
			if (step % 2 == 0) {
				adapter.invokeCallback(this, callContext, decodeString(112, '\0', 18155).intern(), new Object[1]);
				if (delegate == null) {
					return;
				}
			} else {
				adapter.invokeCallback(this, callContext, decodeString(41, '\0', 297).intern());
				if (delegate == null) {
					return;
				}
			}
			int next = flowB + 29;
			flowA = next % 128;
			if (next % 2 == 0) {
				delegate.onAdLeftApplication();
				try {
					int length = ((Object[]) null).length;
				} catch (Throwable e) {
					throw e;
				}
			} else {
				delegate.onAdLeftApplication();
			}
		}

		@Override
		public void onIncentiveEarned(XIncentivizedEventListener.XIncentiveEvent event) {
			int step = flowA + 107;
			flowB = step % 128;
			adapter.invokeCallback(this, callContext, decodeString(39, '\ufb0f', 338).intern(), event);
			if (delegate != null) {
				int next = flowA + 95;
				flowB = next % 128;
				if (next % 2 != 0) {
					delegate.onIncentiveEarned(event);
					try {
						int fail = 92 / 0;
					} catch (Throwable e) {
						throw e;
					}
				} else {
					delegate.onIncentiveEarned(event);
				}
			}
		}

		@Override
		public void onUnload() {
			int step = flowB + 77;
			flowA = step % 128;
			adapter.invokeCallback(this, callContext, decodeString(30, '\0', 377).intern());
			if (delegate != null) {
				delegate.onUnload();
				int next = flowB + 37;
				flowA = next % 128;
			}
		}

		@Override
		public final Object getListener() {
			int step = flowB + 65;
			flowA = step % 128;
			InlineAdapter.InlineAdapterListener listener = this.delegate;
			int next = flowB + 45;
			flowA = next % 128;
			return listener;
		}

		// Decodes a string of the given length from the encoded table, starting at offset.
		private static String decodeString(int length, char key, int offset) {
			int step = flowB + 123;
			flowA = step % 128;
			char[] decoded = new char[length];
			int index = 0;
			while (index < length) {
				decoded[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
				index++;
				int next = flowA + 71;
				flowB = next % 128;
			}
			return new String(decoded);
		}

		private int superHashCode() {
			return super.hashCode();
		}
	}
}
