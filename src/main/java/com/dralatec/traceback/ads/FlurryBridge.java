package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.flurry.android.AdCreative;
import com.flurry.android.FlurryAdSettings;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.FlurryBrowserActivity;
import com.flurry.android.FlurryFullscreenTakeoverActivity;
import com.flurry.android.FlurryInstallReceiver;
import com.flurry.android.FlurryTileAdActivity;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.flurry.android.ads.FlurryAdNativeAssetType;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("WeakerAccess")
public final class FlurryBridge extends AdNetwork {
	private static char[] stringData;
	private static long stringKey;

	static {
		try {
			char[] data = new char[1037];
			java.nio.CharBuffer buffer = ByteBuffer.wrap(""
					.getBytes("ISO-8859-1")).asCharBuffer();
			buffer.get(data, 0, Math.min(1037, buffer.remaining()));
			stringData = data;
			stringKey = -372824724316218158L;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public FlurryBridge(String name, IAgent agent) {
		super(name, agent);
	}

	@Override
	public final String getVersion() {
		String androidSDKVersion = getFullSdkVersion();
		String patternStr = decodeString6(13, (char) 0, 0).intern();
		Pattern p = Pattern.compile(patternStr);
		Matcher m = p.matcher(androidSDKVersion);
		if (!m.matches()) {
			return null;
		}
		String rev = m.group(1);
		if (!TextUtils.isEmpty(rev))
			if (!Locale.US.equals(Locale.getDefault())) {
				// Replace localized digits by their numeric values
				char[] chars = rev.toCharArray();
				StringBuilder builder = new StringBuilder();
				final int length = chars.length;
				int i = 0;
				boolean b = i >= length;
				while (!b) {
					char c = chars[i];
					if (!Character.isDigit(c)) {
						builder.append(c);
					} else {
						int digit = Character.getNumericValue(c);
						builder.append(digit);
					}
					i++;
					b = i >= length;
				}
				return builder.toString();
			}

		return rev;
	}

	@Override
	public final String getFullSdkVersion() {
		return FlurryAgent.getReleaseVersion();
	}

	@Override
	final Class loadClassByName(String className) {
		switch (className.hashCode()) {
			case 14548751:
				if (className.equals(decodeString6(32, '\0', 13).intern()))
					return FlurryFullscreenTakeoverActivity.class;
				break;
			case -1307213243:
				if (className.equals(decodeString6(51, '\0', 45).intern()))
					return FlurryFullscreenTakeoverActivity.class;
				break;
			case -460046995:
				if (className.equals(decodeString6(21, '\0', 96).intern()))
					return FlurryBrowserActivity.class;
				break;
			case 909025271:
				if (className.equals(decodeString6(40, '\u8e5f', 117).intern()))
					return FlurryBrowserActivity.class;
				break;
			case 1213505482:
				if (className.equals(decodeString6(20, '\u879c', 157).intern()))
					return FlurryTileAdActivity.class;
				break;
			case 1811858432:
				if (className.equals(decodeString6(39, '\u76a6', 177).intern()))
					return FlurryTileAdActivity.class;
				break;
			case 1321485038:
				if (className.equals(decodeString6(12, '\0', 216).intern()))
					return FlurryAdSize.class;
				break;
			case 521920656:
				if (className.equals(decodeString6(16, '\udc29', 228).intern()))
					return FlurryAdSettings.class;
				break;
			case 1639770386:
				if (className.equals(decodeString6(10, '\0', 244).intern()))
					return AdCreative.class;
				break;
			case -1857627431:
				if (className.equals(decodeString6(14, '\0', 254).intern()))
					return FlurryAdBanner.class;
				break;
			case 870718125:
				if (className.equals(decodeString6(22, '\ubfb3', 268).intern()))
					return FlurryAdBannerListener.class;
				break;
			case 2054327577:
				if (className.equals(decodeString6(20, '\ufb97', 290).intern()))
					return FlurryAdInterstitial.class;
				break;
			case 1750830317:
				if (className.equals(decodeString6(28, '\ubf47', 310).intern()))
					return FlurryAdInterstitialListener.class;
				break;
			case -1513903164:
				if (className.equals(decodeString6(14, '\u17d4', 338).intern()))
					return FlurryAdNative.class;
				break;
			case -1693513332:
				if (className.equals(decodeString6(19, '\u75f2', 352).intern()))
					return FlurryAdNativeAsset.class;
				break;
			case 37709542:
				if (className.equals(decodeString6(23, '\0', 371).intern()))
					return FlurryAdNativeAssetType.class;
				break;
			case -1050357608:
				if (className.equals(decodeString6(22, '\0', 394).intern()))
					return FlurryAdNativeListener.class;
				break;
			case 735472027:
				if (className.equals(decodeString6(11, '\ufe13', 416).intern()))
					return FlurryAgent.class;
				break;
			case 1676086208:
				if (className.equals(decodeString6(21, '\0', 427).intern()))
					return FlurryInstallReceiver.class;
				break;
			case 551798639:
				if (className.equals(decodeString6(19, '\0', 448).intern()))
					return FlurryAgentListener.class;
				break;
			case 2100296341:
				if (className.equals(decodeString6(17, '\ueff9', 467).intern()))
					return FlurryAdErrorType.class;
				break;
			case 87195291:
				if (className.equals(decodeString6(24, '\ua7e7', 484).intern()))
					return BannerListenerProxy.class;
				break;
			case 1201456731:
				if (className.equals(decodeString6(30, '\0', 508).intern()))
					return InterstitialListenerProxy.class;
				break;
			case -1833880442:
				if (className.equals(decodeString6(24, '\0', 538).intern()))
					return NativeAdListenerProxy.class;
				break;
			case -87188927:
				if (className.equals(decodeString6(21, '\u30ce', 562).intern()))
					return AgentListenerProxy.class;
				break;
		}
		return null;
	}

	@Override
	final Map<String, Handler2> createFunctionMap() {
		Map<String, Handler2> functions = new HashMap<>();
		final FlurryBridge owner = this;
		functions.put(decodeString6(19, '\u6fa6', 583).intern(), new Handler2() {
			@Override
			public final Object execute(List<Object> args, CallContext ci) {
				String str = (String) args.get(0);
				switch (str.hashCode()) {
					case -545295966:
						if (str.equals(decodeString6(10, '\u6a17', 979).intern()))
							return FlurryAdSize.BANNER_TOP;
						break;
					case -1860931938:
						if (str.equals(decodeString6(13, '\u08ae', 989).intern()))
							return FlurryAdSize.BANNER_BOTTOM;
						break;
					case 595158971:
						if (str.equals(decodeString6(10, '\u1392', 1002).intern()))
							return FlurryAdSize.FULLSCREEN;
						break;
				}
				return null;
			}
		});
		functions.put(decodeString6(17, '\u66a2', 602).intern(), new Handler2() {
			@Override
			public final Object execute(List<Object> args, CallContext ci) {
				AdCreative adCreative = (AdCreative) args.get(0);
				return adCreative.getFormat();
			}
		});
		functions.put(decodeString6(16, (char) 0, 619).intern(), new Handler2() {
			@Override
			public final Object execute(List<Object> args, CallContext ci) {
				FlurryAdBanner banner = (FlurryAdBanner) args.get(0);
				return banner.getAdSpace();
			}
		});
		functions.put(decodeString6(17, (char) 0, 635).intern(), new Handler2() {
			@Override
			public final Object execute(List<Object> args, CallContext ci) {
				FlurryAdBanner banner = (FlurryAdBanner) args.get(0);
				FlurryAdBannerListener bridgeListener = (FlurryAdBannerListener) args.get(1);
				banner.setListener(bridgeListener);
				return null;
			}
		});
		functions.put(decodeString6(22, '\u0923', 652).intern(), new Handler2() {
			@Override
			public final Object execute(List<Object> args, CallContext ci) {
				FlurryAdInterstitial interstitial = (FlurryAdInterstitial) args.get(0);
				return interstitial.getAdSpace();
			}
		});
		functions.put(decodeString6(23, '\u087a', 674).intern(), new Handler2() {
			@Override
			public final Object execute(List<Object> args, CallContext ci) {
				FlurryAdInterstitial interstitial = (FlurryAdInterstitial) args.get(0);
				FlurryAdInterstitialListener bridgeListener = (FlurryAdInterstitialListener) args.get(1);
				interstitial.setListener(bridgeListener);
				return null;
			}
		});
		functions.put(decodeString6(16, '\u667c', 697).intern(), new Handler2() {
			@Override
			public final Object execute(List<Object> args, CallContext ci) {
				return ((FlurryAdNative) args.get(0)).getAdSpace();
			}
		});
		functions.put(decodeString6(13, (char) 0, 713).intern(), new Handler2() {
			@Override
			public final Object execute(List<Object> args, CallContext ci) {
				return ((FlurryAdNative) args.get(0)).isVideoAd();
			}
		});
		functions.put(decodeString6(17, '\u3770', 726).intern(), new Handler2() {
			@Override
			public final Object execute(List<Object> args, CallContext ci) {
				FlurryAdNative ad = (FlurryAdNative) args.get(0);
				FlurryAdNativeListener bridgeListener = (FlurryAdNativeListener) args.get(1);
				ad.setListener(bridgeListener);
				return null;
			}
		});
		functions.put(decodeString6(18, (char) 0, 743).intern(), new Handler2() {
			@Override
			public final Object execute(List<Object> args, CallContext ci) {
				return ((FlurryAdNative) args.get(0)).getAssetList();
			}
		});
		functions.put(decodeString6(18, (char) 0, 761).intern(), new Handler2() {
			@Override
			public final Object execute(List<Object> args, CallContext ci) {
				return ((FlurryAdNativeAsset) args.get(0)).getName();
			}
		});
		functions.put(decodeString6(19, '\u3e90', 779).intern(), new Handler2() {
			@Override
			public final Object execute(List<Object> args, CallContext ci) {
				return ((FlurryAdNativeAsset) args.get(0)).getValue();
			}
		});
		functions.put(decodeString6(18, (char) 0, 798).intern(), new Handler2() {
			@Override
			public final Object execute(List<Object> args, CallContext ci) {
				return ((FlurryAdNativeAsset) args.get(0)).getType();
			}
		});
		functions.put(decodeString6(22, (char) 0, 816).intern(), new Handler2() {
			@Override
			public final Object execute(List<Object> args, CallContext ci) {
				String str = (String) args.get(0);
				switch (str.hashCode()) {
					case 69775675:
						if (str.equals(decodeString6(5, (char) 0, 1012).intern()))
							return FlurryAdNativeAssetType.IMAGE;
						break;
					case 2571565:
						if (str.equals(decodeString6(4, (char) 0, 1017).intern()))
							return FlurryAdNativeAssetType.TEXT;
						break;
				}
				return null;
			}
		});
		functions.put(decodeString6(18, '\u6a81', 838).intern(), new Handler2() {
			@Override
			public final Object execute(List<Object> args, CallContext ci) {
				String str = (String) args.get(0);
				switch (str.hashCode()) {
					case 64212328:
						if (str.equals(decodeString6(5, (char) 0, 1021).intern()))
							return FlurryAdErrorType.CLICK;
						break;
					case 66784922:
						if (str.equals(decodeString6(5, (char) 0, 1026).intern()))
							return FlurryAdErrorType.FETCH;
						break;
					case -1881262698:
						if (str.equals(decodeString6(6, (char) 0, 1031).intern()))
							return FlurryAdErrorType.RENDER;
						break;
				}
				return null;
			}
		});
		functions.put(decodeString6(30, (char) 0, 856).intern(), new Handler2() {
			@Override
			public final Object execute(List<Object> args, CallContext ci) {
				FlurryAdBannerListener bridgeListener = (FlurryAdBannerListener) args.get(0);
				return owner.new BannerListenerProxy(bridgeListener, ci);
			}
		});
		functions.put(decodeString6(36, '\uded8', 886).intern(), new Handler2() {
			@Override
			public final Object execute(List<Object> args, CallContext ci) {
				FlurryAdInterstitialListener bridgeListener = (FlurryAdInterstitialListener) args.get(0);
				return owner.new InterstitialListenerProxy(bridgeListener, ci);
			}
		});
		functions.put(decodeString6(30, '\u205d', 922).intern(), new Handler2() {
			@Override
			public final Object execute(List<Object> args, CallContext ci) {
				FlurryAdNativeListener bridgeListener = (FlurryAdNativeListener) args.get(0);
				return owner.new NativeAdListenerProxy(bridgeListener, ci);
			}
		});
		functions.put(decodeString6(27, (char) 0, 952).intern(), new Handler2() {
			@Override
			public final Object execute(List<Object> args, CallContext ci) {
				return owner.new AgentListenerProxy((FlurryAgentListener) args.get(0), ci);
			}
		});
		return functions;
	}

	// Decodes an entry of the packed string table
	private static String decodeString6(int length, char key, int offset) {
		char[] result = new char[length];
		for (int index = 0; index < length; index++) {
			result[index] = (char) ((offset + index < stringData.length ? stringData[offset + index] : 0) ^ index * stringKey ^ key); // missing data reads as zeros
		}
		return new String(result);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	class AgentListenerProxy implements FlurryAgentListener, ListenerSupplier {
		private static char gridSize = '\u0005';
		private static char[] alphabet = {};
		private FlurryBridge bridge = FlurryBridge.this;
		private FlurryAgentListener listener;
		private CallContext context;

		public AgentListenerProxy(FlurryAgentListener listener, CallContext ci) {
			this.listener = listener;
			this.context = ci;
		}

		@Override
		public void onSessionStarted() {
			bridge.invokeCallback2(this, context, decodeText((byte) 95, "", 36).intern());

			if( listener != null )
				listener.onSessionStarted();
		}

		@Override
		public final Object getListener() {
			return listener;
		}

		// Decodes a string by character pairs over a square grid of the alphabet
		private static String decodeText(byte shift, String s, int length) {
			char[] c = (s != null ? java.util.Arrays.copyOf(s.toCharArray(), Math.max(length, s.length())) : null); // missing data reads as zeros
			char[] table = alphabet;
			char size = gridSize;
			char[] arr = new char[length];
			if (length % 2 != 0) {
				length--;
				arr[length] = (char) (c[length] - shift);
			}
			if (length > 1) {
				for (int k = 0; k < length; k += 2) {
					char c1 = c[k];
					char c2 = c[k + 1];
					if (c1 == c2) {
						arr[k] = (char) (c1 - shift);
						arr[k + 1] = (char) (c2 - shift);
					} else {
						int row1 = ModularMath.divide(c1, size);
						int column1 = ModularMath.remainder(c1, size);
						int row2 = ModularMath.divide(c2, size);
						int column2 = ModularMath.remainder(c2, size);
						if (column1 == column2) {
							int shiftedRow1 = ModularMath.previousIndex(row1, size);
							int shiftedRow2 = ModularMath.previousIndex(row2, size);
							arr[k] = table[ModularMath.linearCombine(shiftedRow1, column1, size)];
							arr[k + 1] = table[ModularMath.linearCombine(shiftedRow2, column2, size)];
						} else if (row1 == row2) {
							int shiftedColumn1 = ModularMath.previousIndex(column1, size);
							int shiftedColumn2 = ModularMath.previousIndex(column2, size);
							arr[k] = table[ModularMath.linearCombine(row1, shiftedColumn1, size)];
							arr[k + 1] = table[ModularMath.linearCombine(row2, shiftedColumn2, size)];
						} else {
							arr[k] = table[ModularMath.linearCombine(row1, column2, size)];
							arr[k + 1] = table[ModularMath.linearCombine(row2, column1, size)];
						}
					}
				}
			}
			return new String(arr);
		}
	}

	class NativeAdListenerProxy implements FlurryAdNativeListener, ListenerSupplier {
		private static int charOffset = 149;
		private FlurryBridge bridge = FlurryBridge.this;
		private FlurryAdNativeListener listener;
		private CallContext context;

		public NativeAdListenerProxy(FlurryAdNativeListener listener, CallContext ci) {
			this.listener = listener;
			this.context = ci;
		}

		@Override
		public void onFetched(FlurryAdNative nativeAd) {
			bridge.invokeCallback2(this, context, decodeLabel(16, 249, false, 32, "").intern(), nativeAd);

			if( listener != null )
				listener.onFetched(nativeAd);
		}

		@Override
		public void onShowFullscreen(FlurryAdNative nativeAd) {
			bridge.invokeCallback2(this, context, decodeLabel(13, 251, true, 39, "").intern(), nativeAd);

			if( listener != null )
				listener.onShowFullscreen(nativeAd);
		}

		@Override
		public void onCloseFullscreen(FlurryAdNative nativeAd) {
			bridge.invokeCallback2(this, context, decodeLabel(19, 250, false, 40, "").intern(), nativeAd);

			if( listener != null )
				listener.onCloseFullscreen(nativeAd);
		}

		@Override
		public void onAppExit(FlurryAdNative nativeAd) {
			bridge.invokeCallback2(this, context, decodeLabel(26, 249, true, 32, "").intern(), nativeAd);

			if( listener != null )
				listener.onAppExit(nativeAd);
		}

		@Override
		public void onClicked(FlurryAdNative nativeAd) {
			bridge.invokeCallback2(this, context, decodeLabel(26, 249, false, 32, "").intern(), nativeAd);

			if( listener != null )
				listener.onClicked(nativeAd);
		}

		@Override
		public void onImpressionLogged(FlurryAdNative nativeAd) {
			bridge.invokeCallback2(this, context, decodeLabel(35, 251, false, 41, "").intern(), nativeAd);

			if( listener != null )
				listener.onImpressionLogged(nativeAd);
		}

		@Override
		public void onExpanded(FlurryAdNative nativeAd) {
			bridge.invokeCallback2(this, context, decodeLabel(33, 250, false, 33, "").intern(), nativeAd);

			if( listener != null )
				listener.onExpanded(nativeAd);
		}

		@Override
		public void onCollapsed(FlurryAdNative nativeAd) {
			bridge.invokeCallback2(this, context, decodeLabel(33, 250, false, 34, "").intern(), nativeAd);

			if( listener != null )
				listener.onCollapsed(nativeAd);
		}

		@Override
		public void onError(FlurryAdNative nativeAd, FlurryAdErrorType flurryAdErrorType, int errorCode) {
			bridge.invokeCallback2(this, context, decodeLabel(29, 250, false, 30, "").intern(), nativeAd, flurryAdErrorType, Integer.valueOf(errorCode));

			if( listener != null )
				listener.onError(nativeAd, flurryAdErrorType, errorCode);
		}

		@Override
		public final Object getListener() {
			return listener;
		}

		// Shifts each character, rotates the result and optionally reverses it
		private static String decodeLabel(int count, int diff, boolean b, int _x_length, String s) {
			char[] source = s != null ? s.toCharArray() : null;
			char[] shifted = new char[_x_length];
			for (int index = 0; index < _x_length; index++) {
				shifted[index] = (char) ((index < source.length ? source[index] : 0) + diff); // missing data reads as zeros
				shifted[index] -= charOffset;
			}

			if( count > 0 ) {
				char[] r = new char[_x_length];
				System.arraycopy(shifted, 0, r, 0, _x_length);
				System.arraycopy(r, 0, shifted, _x_length - count, count);
				System.arraycopy(r, count, shifted, 0, _x_length - count);
			}

			char[] result;
			if( b ) {
				result = new char[_x_length];
				for (int index = 0; index < _x_length; index++)
					result[index] = shifted[_x_length - index - 1];
			} else {
				result = shifted;
			}
			return new String(result);
		}
	}

	class InterstitialListenerProxy implements FlurryAdInterstitialListener, ListenerSupplier {
		private static long decodeKey = -4551093682896425479L;
		private FlurryBridge bridge = FlurryBridge.this;
		private FlurryAdInterstitialListener listener;
		private CallContext context;

		public InterstitialListenerProxy(FlurryAdInterstitialListener listener, CallContext ci) {
			this.listener = listener;
			this.context = ci;
		}

		@Override
		public void onFetched(FlurryAdInterstitial interstitialAd) {
			bridge.invokeCallback2(this, context, decodeName("").intern(), interstitialAd);

			if( listener != null )
				listener.onFetched(interstitialAd);
		}

		@Override
		public void onRendered(FlurryAdInterstitial interstitialAd) {
			bridge.invokeCallback2(this, context, decodeName("").intern(), interstitialAd);

			if( listener != null )
				listener.onRendered(interstitialAd);
		}

		@Override
		public void onDisplay(FlurryAdInterstitial interstitialAd) {
			bridge.invokeCallback2(this, context, decodeName("").intern(), interstitialAd);

			if( listener != null )
				listener.onDisplay(interstitialAd);
		}

		@Override
		public void onClose(FlurryAdInterstitial interstitialAd) {
			bridge.invokeCallback2(this, context, decodeName("").intern(), interstitialAd);

			if( listener != null )
				listener.onClose(interstitialAd);
		}

		@Override
		public void onAppExit(FlurryAdInterstitial interstitialAd) {
			bridge.invokeCallback2(this, context, decodeName("").intern(), interstitialAd);

			if( listener != null )
				listener.onAppExit(interstitialAd);
		}

		@Override
		public void onClicked(FlurryAdInterstitial interstitialAd) {
			bridge.invokeCallback2(this, context, decodeName("").intern(), interstitialAd);

			if( listener != null )
				listener.onClicked(interstitialAd);
		}

		@Override
		public void onVideoCompleted(FlurryAdInterstitial interstitialAd) {
			bridge.invokeCallback2(this, context, decodeName("").intern(), interstitialAd);

			if( listener != null )
				listener.onVideoCompleted(interstitialAd);
		}

		@Override
		public void onError(FlurryAdInterstitial interstitialAd, FlurryAdErrorType flurryAdErrorType, int errorCode) {
			bridge.invokeCallback2(this, context, decodeName("").intern(), interstitialAd, flurryAdErrorType, Integer.valueOf(errorCode));
			if( listener != null )
				listener.onError(interstitialAd, flurryAdErrorType, errorCode);
		}

		@Override
		public final Object getListener() {
			return listener;
		}

		// The first four decoded characters key the rest of the string
		private static String decodeName(String str) {
			char[] arr = (str != null ? str.toCharArray() : null);
			arr = CharShuffler.permuteChars(decodeKey, arr);
			for (int i = 4; i < arr.length; i++)
				arr[i] = (char) (arr[i] ^ arr[i % 4] ^ (i - 4) * decodeKey);

			return arr.length < 4 ? "" : new String(arr, 4, arr.length - 4); // an empty value decodes to an empty string
		}
	}

	class BannerListenerProxy implements FlurryAdBannerListener, ListenerSupplier {
		private static int charOffset = 83;
		private static char[] alphabet = {};
		private static boolean decodeChars = true;
		private static boolean decodeBytes = true;
		private FlurryBridge bridge = FlurryBridge.this;
		private FlurryAdBannerListener listener;
		private CallContext context;

		public BannerListenerProxy(FlurryAdBannerListener listener, CallContext ci) {
			this.listener = listener;
			this.context = ci;
		}

		@Override
		public void onFetched(FlurryAdBanner banner) {
			bridge.invokeCallback2(this, context, decodeValue(null, null, 127, "").intern(), banner);

			if( listener != null )
				listener.onFetched(banner);
		}

		@Override
		public void onRendered(FlurryAdBanner banner) {
			bridge.invokeCallback2(this, context, decodeValue(null, null, 127, "").intern(), banner);

			if( listener != null )
				listener.onRendered(banner);
		}

		@Override
		public void onShowFullscreen(FlurryAdBanner banner) {
			bridge.invokeCallback2(this, context, decodeValue(null, null, 127, "").intern(), banner);

			if( listener != null )
				listener.onShowFullscreen(banner);
		}

		@Override
		public void onCloseFullscreen(FlurryAdBanner banner) {
			bridge.invokeCallback2(this, context, decodeValue(null, null, 127, "").intern(), banner);

			if( listener != null )
				listener.onCloseFullscreen(banner);
		}

		@Override
		public void onAppExit(FlurryAdBanner banner) {
			bridge.invokeCallback2(this, context, decodeValue(null, null, 127, "").intern(), banner);

			if( listener != null )
				listener.onAppExit(banner);
		}

		@Override
		public void onClicked(FlurryAdBanner banner) {
			bridge.invokeCallback2(this, context, decodeValue(null, null, 127, "").intern(), banner);

			if( listener != null )
				listener.onClicked(banner);
		}

		@Override
		public void onVideoCompleted(FlurryAdBanner banner) {
			bridge.invokeCallback2(this, context, decodeValue(null, null, 127, "").intern(), banner);

			if( listener != null )
				listener.onVideoCompleted(banner);
		}

		@Override
		public void onError(FlurryAdBanner banner, FlurryAdErrorType flurryAdErrorType, int errorCode) {
			bridge.invokeCallback2(this, context, decodeValue(null, null, 127, "").intern(), banner, flurryAdErrorType, Integer.valueOf(errorCode));

			if( listener != null )
				listener.onError(banner, flurryAdErrorType, errorCode);
		}

		@Override
		public final Object getListener() {
			return listener;
		}

		// Maps the reversed input through the alphabet table
		private static String decodeValue(String s, int[] x, int y, String s1) {
			byte[] t = null;
			if (s1 != null) {
				try {
					t = s1.getBytes("ISO-8859-1");
				} catch (UnsupportedEncodingException ex) {
					throw sneakyThrow(ex);
				}
			}
			char[] xAdapted = (s != null ? s.toCharArray() : null);
			char[] table = alphabet;
			int offset = charOffset;

			if (decodeBytes) {
				int length = t.length;
				char[] rs = new char[length];
				for (int i = 0; i < length; i++)
					rs[i] = (char) (table[t[length - 1 - i] + y] - offset);
				return new String(rs);
			}

			if (decodeChars) {
				int length = xAdapted.length;
				char[] rs = new char[length];
				for (int i = 0; i < length; i++)
					rs[i] = (char) (table[xAdapted[length - 1 - i] - y] - offset);
				return new String(rs);
			}

			int length = x.length;
			char[] rs = new char[length];
			for (int i = 0; i < length; i++)
				rs[i] = (char) (table[x[length - 1 - i] - y] - offset);
			return new String(rs);
		}
	}
}
