/*
 * Abstract base that links a view of type T to the WebViews inside it and reports the outcome up
 * the ChainedHandler chain. trackViewWithData picks or creates a WebViewBridge2 helper and
 * configures it from Options. The helper is one per view in a WeakHashMap when perViewHelpers is
 * set, otherwise one shared instance. The method then collects WebViews through findWebViews,
 * attaches them, and calls super.onFailed with the first WebView, or null. When no WebView is
 * found yet, or forceLayoutListener is set, a layout listener on findView's view repeats the
 * search on each layout. Subclasses supply the bridge, the helper and both lookups.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class WebViewTracker2<T> extends ChainedHandler {
    /**
     * Weak keys let a tracked view be garbage-collected without explicit removal; its helper is
     * dropped with it.
     */
    private Map<T, WebViewBridge2> helpersByView;
    /**
     * Replaced as a whole by setOptions. The default Options leaves every flag false and tags and
     * eventName null.
     */
    Options options;
    private WebViewBridge2 defaultHelper;

    /**
     * Builder-style settings: every setter returns this, so calls can be chained.
     */
    public class Options {
        private WebViewTracker2 owner;

        public Options(WebViewTracker2 owner) {
            this.owner = owner;
        }

        public Options() {
        }

        private List<String> tags;
        public final Options setTags(List<String> list) {
            this.tags = list;
            return this;
        }

        private String eventName;
        public final Options setEventName(String str) {
            this.eventName = str;
            return this;
        }

        private boolean requireEventName;
        public final Options setRequireEventName(boolean z) {
            this.requireEventName = z;
            return this;
        }

        private boolean hashViews;
        public final Options setHashViews(boolean z) {
            this.hashViews = z;
            return this;
        }

        private boolean verbose;
        public final Options setVerbose(boolean z) {
            this.verbose = z;
            return this;
        }

        boolean forceLayoutListener;
        public final Options setForceLayoutListener(boolean z) {
            this.forceLayoutListener = z;
            return this;
        }

        private boolean trackWebViews;
        public final Options setTrackWebViews(boolean z) {
            this.trackWebViews = z;
            return this;
        }

        private boolean logEnabled;
        public final Options setLogEnabled(boolean z) {
            this.logEnabled = z;
            return this;
        }

        private boolean postAsync;
        public final Options setPostAsync(boolean z) {
            this.postAsync = z;
            return this;
        }

        private boolean perViewHelpers;
        public final Options setPerViewHelpers(boolean z) {
            this.perViewHelpers = z;
            return this;
        }
    }

    abstract KeevaStore.JsonCallback<WebView, T> createBridge();

    abstract WebViewBridge2 createHelper();

    abstract void findWebViews(T view, List<WebView> list);

    @Override
    protected final String serialize(Object obj) {
        // Picks the helper by the same rule trackViewWithData uses to store it: per-view map or
        // shared helper.
        return (this.options.perViewHelpers ? (WebViewBridge2) this.helpersByView.get(obj) : this.defaultHelper).serialize(obj);
    }

    @Override
    public final void onFailed(JSONObject jSONObject, Object obj, Object obj2) {
        // Casts the untyped arguments to WebView and T before handing them to ChainedHandler's
        // onFailed.
        super.onFailed(jSONObject, (WebView) obj, (T) obj2);
    }

    abstract View findView(T view);

    public WebViewTracker2() {
        this.helpersByView = new WeakHashMap();
        this.options = new Options();
    }

    final void setOptions(Options options) {
        this.options = options;
    }

    void trackView(T view, String baseUrl) {
        trackViewWithData(new JSONObject(), view, baseUrl);
    }

    final void trackViewWithData(final JSONObject jSONObject, final T view, String str) {
        WebViewBridge2 webViewBridge2;
        // True only when requireEventName is set and eventName is non-empty; it is passed to
        // configure as its third setting.
        boolean z = this.options.requireEventName && !TextUtils.isEmpty(this.options.eventName);
        if (this.options.perViewHelpers) {
            webViewBridge2 = (WebViewBridge2) this.helpersByView.get(view);
        } else {
            webViewBridge2 = this.defaultHelper;
        }
        // The first call for a view, or the first call overall in shared mode, creates the helper
        // and links a new bridge as its next handler. Later calls reuse the helper, so setNext
        // runs once per helper.
        if (webViewBridge2 == null) {
            webViewBridge2 = createHelper();
            if (this.options.perViewHelpers) {
                this.helpersByView.put(view, webViewBridge2);
            } else {
                this.defaultHelper = webViewBridge2;
            }
            webViewBridge2.setNext(createBridge());
        }
        // reset and configure run on every call, so a reused helper picks up the current Options
        // and base URL.
        webViewBridge2.reset();
        webViewBridge2.configure(this.options.eventName, this.options.tags, z, this.options.verbose, this.options.logEnabled);
        webViewBridge2.setBaseUrl(str);
        // With trackWebViews off, no search is made and the chain receives a null WebView.
        if (!this.options.trackWebViews) {
            super.onFailed(jSONObject, null, view);
            return;
        }
        final List arrayList = new ArrayList();
        findWebViews(view, arrayList);
        if (arrayList.size() == 0 || this.options.forceLayoutListener) {
            View findView = findView(view);
            if (findView != null) {
                findView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public final void onLayoutChange(View v, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                        List arrayList = new ArrayList();
                        WebViewTracker2.this.findWebViews(view, arrayList);
                        // The listener attaches the fresh search result only when postAsync is
                        // off.
                        if (!WebViewTracker2.this.options.postAsync) {
                            WebViewTracker2.this.attachWebViews(view, arrayList);
                        }
                    }
                });
            }
            // An empty search reports a null WebView and stops. When forceLayoutListener alone
            // brought us here and WebViews were found, execution continues to attach them.
            if (arrayList.size() == 0) {
                super.onFailed(jSONObject, null, view);
                return;
            }
        }
        // With postAsync, attaching and reporting both run later on the main handler, in that
        // order, using the list captured here.
        if (this.options.postAsync) {
            ThreadHelper.getMainHandler().post(new SafeRunnable() {
                @Override
                public final void safeRun() {
                    WebViewTracker2.this.attachWebViews(view, arrayList);
                    // WebViewTracker2.super reaches ChainedHandler's onFailed from the inner
                    // class, bypassing this class's override.
                    WebViewTracker2.super.onFailed(jSONObject, (WebView) arrayList.get(0), view);
                }
            });
        } else {
            attachWebViews(view, arrayList);
            super.onFailed(jSONObject, (WebView) arrayList.get(0), view);
        }
    }

    private void attachWebViews(T view, List<WebView> list) {
        (this.options.perViewHelpers ? (WebViewBridge2) this.helpersByView.get(view) : this.defaultHelper).attachWebViews(list);
        // With hashViews, the base URL set earlier is replaced by the hex hashCode of the first
        // WebView; a hashCode of 255 gives "ff".
        if (this.options.hashViews && !list.isEmpty()) {
            (this.options.perViewHelpers ? (WebViewBridge2) this.helpersByView.get(view) : this.defaultHelper).setBaseUrl(Integer.toHexString(((WebView) list.get(0)).hashCode()));
        }
    }

    void resetView(T view) {
        // Sends an empty JSON object, the helper's primary WebView and the view itself into
        // onRead.
        onRead(new JSONObject(), (this.options.perViewHelpers ? (WebViewBridge2) this.helpersByView.get(view) : this.defaultHelper).getPrimaryWebView(), view);
    }
}
