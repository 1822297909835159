package com.dralatec.traceback.ads;
import com.millennialmedia.BidRequestErrorStatus;
import com.millennialmedia.BidRequestListener;
import com.millennialmedia.internal.MMWebView;
import com.millennialmedia.internal.SizableStateManager;

import java.io.UnsupportedEncodingException;

/**
 * Wraps Millennial Media listeners so that their callbacks are reported
 * before they are forwarded to the wrapped listener.
 */
public final class MillennialAdapterImpl extends AdNetwork {

  private static int sPhase;
  private static int sPhaseNext = 1;
  private String label;

  /**
   * A wrapper for the {@link BidRequestListener} interface.
   * <p/>
   * It reports each bid request callback and then passes it on to the
   * wrapped listener, if there is one.
   *
   * @see BidRequestListener
   */
  class BidRequestForwarder implements BidRequestListener, ListenerSupplier {

    private static int sPhaseNext = 1;
    private static int sPhase;
    private static int sCharOffset = 56;
    private static char[] sAlphabet = {};
    private static boolean sFromChars = true;
    private static boolean sFromBytes = true;

    private MillennialAdapterImpl owner = MillennialAdapterImpl.this;

    private CallContext requestContext;
    private BidRequestListener delegate;

    /**
     * Constructs an instance of this class.
     *
     * @param delegate the listener the callbacks are forwarded to, may be null.
     * @param requestContext the context the callbacks are reported with.
     */
    BidRequestForwarder(BidRequestListener delegate, CallContext requestContext) {
      this.delegate = delegate;
      this.requestContext = requestContext;
    }

    /**
     * Reports a successful bid request and forwards it to the delegate.
     *
     * @param bidId the bid id of the request.
     */
    @Override
    public void onRequestSucceeded(String bidId) {
      owner.invokeCallback(this, requestContext,
          decodeString(null, null, 127, "").intern(), bidId);
      if (delegate != null) {
        delegate.onRequestSucceeded(bidId);
      }
    }

    /**
     * Reports a failed bid request and forwards it to the delegate.
     *
     * @param err the status describing the failure.
     */
    @Override
    public void onRequestFailed(BidRequestErrorStatus err) {
      owner.invokeCallback(this, requestContext,
              decodeString(null, null, 127, "").intern(), err);
      if (delegate != null) {
          delegate.onRequestFailed(err);
      }
    }

    /**
     * Returns the delegate listener, which is referenced by this
     * {@link BidRequestForwarder}.
     *
     * @return the listener, which is delegated by this {@link BidRequestForwarder}.
     */
    @Override
    public final Object getListener() {
      return delegate;
    }

    /**
     * Decodes an obfuscated string constant, either from the bytes of
     * {@code byteSource}, the chars of {@code charSource} or from {@code codes}.
     */
    private static String decodeString(String charSource, int[] codes, int offset, String byteSource) {
      Object byteData = byteSource;
      Object charData = charSource;
      int step = sPhase + 55;
      sPhaseNext = step % 128;
      int index = 0;
      if ((byteSource != null ? 0 : 1) == 0) {
        step = sPhaseNext + 125;
        sPhase = step % 128;
        try {
          byteData = byteSource.getBytes("");
        } catch (UnsupportedEncodingException ex) {
          throw new IllegalStateException(ex);
        }
      }
      byte[] bytes = (byte[]) byteData;
      char[] chars = (char[]) ((charSource != null ? 0 : 1) == 0 ? charSource.toCharArray() : charData);
      char[] alphabet = sAlphabet;
      int charOffset = sCharOffset;
      if ((sFromBytes ? 1 : 0) != 1) {
        if (sFromChars) {
          step = sPhase + 47;
          sPhaseNext = step % 128;
          int length = chars.length;
          char[] result = new char[length];
          for (; index < length; index++) {
            result[index] = (char) (alphabet[chars[length - 1 - index] - offset] - charOffset);
          }
          return new String(result);
        }
        int length = codes.length;
        char[] result = new char[length];
        for (int j = 0; (j < length ? 1 : 0) == 1; j++) {
          step = sPhaseNext + 59;
          sPhase = step % 128;
          result[j] = (char) (alphabet[codes[length - 1 - j] - offset] - charOffset);
        }
        return new String(result);
      }
      step = sPhaseNext + 21;
      sPhase = step % 128;
      int length = bytes.length;
      char[] result = new char[length];
      while (index < length) {
        step = sPhaseNext + 47;
        sPhase = step % 128;
        if (step % 2 != 0) {
          result[index] = (char) (alphabet[bytes[length / 0 * index] << offset] >>> charOffset);
          index += 61;
          continue;
        }
        result[index] = (char) (alphabet[bytes[length - 1 - index] + offset] - charOffset);
        index++;
      }
      return new String(result);
    }

    /**
     * Returns {@link Object#hashCode()} of this instance.
     */
    private int superHashCode() {
      return super.hashCode();
    }
  }

  /**
   * A wrapper for the {@link MMWebView.MMWebViewListener} interface.
   * <p/>
   * It reports each web view callback and then passes it on to the
   * wrapped listener, if there is one.
   *
   * @see MMWebView.MMWebViewListener
   */
  class WebViewForwarder implements MMWebView.MMWebViewListener, ListenerSupplier {

    private static int sPhase;
    private static int sPhaseNext = 1;
    private static char[] sAlphabet = {};
    private static long sKey = 1299677755687732927L;

    private MillennialAdapterImpl owner = MillennialAdapterImpl.this;

    private CallContext requestContext;
    private MMWebView.MMWebViewListener delegate;

    /**
     * Constructs an instance of the class.
     *
     * @param delegate the listener the callbacks are forwarded to, may be null.
     * @param requestContext the context the callbacks are reported with.
     */
    WebViewForwarder(MMWebView.MMWebViewListener delegate, CallContext requestContext) {
      this.delegate = delegate;
      this.requestContext = requestContext;
    }

    /**
     * Reports that the web view has loaded and forwards it to the delegate.
     */
    @Override
    public void onLoaded() {
      owner.invokeCallback(this, requestContext, decodeString(26, '\u90ff', 0).intern());
      if (delegate != null) {
          delegate.onLoaded();
      }
    }

    /**
     * Reports an expand request and forwards it to the delegate.
     *
     * @param expandParams the expandParams
     * @return the delegate's result, or false without a delegate
     */
    @Override
    public boolean expand(SizableStateManager.ExpandParams expandParams) {
      owner.invokeCallback(this, requestContext,
              decodeString(24, '\0', 167).intern(), expandParams);
      boolean result = false;
      if (delegate != null) {
        result = delegate.expand(expandParams);
      }
      return result;
    }

    @Override
    public boolean resize(SizableStateManager.ResizeParams resizeParams) {
      owner.invokeCallback(this, requestContext,
              decodeString(24, '\u378c', 191).intern(), resizeParams);
      return delegate != null ? delegate.resize(resizeParams) : false;
    }

    @Override
    public void close() {
      owner.invokeCallback(this, requestContext, decodeString(23, '\0', 215).intern());
      if (delegate != null) {
        delegate.close();
      }
    }

    /**
     * Reports that the web view has failed and forwards it to the delegate.
     */
    @Override
    public void onFailed() {
      owner.invokeCallback(this, requestContext, decodeString(26, '\u0dc3', 26).intern());
      if (delegate != null) {
        delegate.onFailed();
      }
    }

    /**
     * Reports a click and forwards it to the delegate.
     */
    @Override
    public void onClicked() {
      owner.invokeCallback(this, requestContext, decodeString(27, '\0', 77).intern());
      if (delegate != null) {
        delegate.onClicked();
      }
    }

    /**
     * Reports that an ad has left the application and forwards it to the delegate.
     */
    @Override
    public void onAdLeftApplication() {
      owner.invokeCallback(this, requestContext, decodeString(37, '\u2e35', 104).intern());
      if (delegate != null) {
          delegate.onAdLeftApplication();
      }
    }

    /**
     * Reports an orientation request and forwards it to the delegate.
     *
     * @param orientationRequest the requested orientation
     */
    @Override
    public void setOrientation(int orientationRequest) {
      owner.invokeCallback(this, requestContext,
              decodeString(32, '\u8355', 238).intern(), orientationRequest);
      if (delegate != null) {
        delegate.setOrientation(orientationRequest);
      }
    }

    /**
     * Reports that the web view is ready and forwards it to the delegate.
     */
    @Override
    public void onReady() {
      owner.invokeCallback(this, requestContext, decodeString(25, '\0', 52).intern());
      if (delegate != null) {
        delegate.onReady();
      }
    }

    /**
     * Reports that the web view is being unloaded and forwards it to the delegate.
     */
    @Override
    public void onUnload() {
      owner.invokeCallback(this, requestContext, decodeString(26, '\uac19', 141).intern());
      if (delegate != null) {
        delegate.onUnload();
      }
    }


    /**
     * Returns the delegate listener, which is referenced by this
     * {@link WebViewForwarder}.
     *
     * @return the listener, which is delegated by this {@link WebViewForwarder}.
     */
    @Override
    public final Object getListener() {
      return delegate;
    }

    /**
     * Decodes an obfuscated string constant of the given length from the
     * alphabet, starting at {@code start}.
     */
    private static String decodeString(int length, char mask, int start) {
      int step = sPhase + 111;
      sPhaseNext = step % 128;
      int index = 0;
      char[] result = new char[length];
      while ((index < length ? 89 : 21) == 89) {
        step = sPhase + 49;
        sPhaseNext = step % 128;
        if (step % 2 == 0) {
          result[index] = (char) (int) ((sAlphabet[start >>> index] & (index | sKey)) - mask);
          index += 100;
          continue;
        }
        result[index] = (char) (int) (sAlphabet[start + index] ^ index * sKey ^ mask);
        index++;
      }
      String decoded = new String(result);
      step = sPhaseNext + 49;
      sPhase = step % 128;
      return decoded;
    }

    /**
     * Returns {@link Object#hashCode()} of this instance.
     */
    private int superHashCode() {
      return super.hashCode();
    }

  }
}
