/*
 * This abstract facade is the SDK's whole public surface. The static getInstance hands back the
 * object from DralatecTracebackImpl, and apps reach every feature through it: initialization,
 * consent, user ids, tags, purchases and ad event reports. The class holds no state or logic of
 * its own; all behaviour lives in that implementation.
 */
package com.dralatec.traceback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dralatec.traceback.ads.DralatecTracebackImpl;

import java.util.List;

import org.json.JSONObject;

/**
 * The SDK's entry point: {@code DralatecTraceback.getInstance().initialize(application, apiKey)}.
 */
public abstract class DralatecTraceback {

    protected DralatecTraceback() {
    }

    /**
     * Each call delegates to DralatecTracebackImpl.getInstance, so whether the same object comes
     * back every time is decided there.
     */
    public static DralatecTraceback getInstance() {
        return DralatecTracebackImpl.getInstance();
    }

    /**
     * The overloads without a config leave the options to the implementation; the Activity forms
     * take an activity where the others take the application.
     */
    public abstract void initialize(Application application, String apiKey);

    public abstract void initialize(Application application, String apiKey, DralatecConfig config);

    public abstract void initialize(Activity activity, String apiKey);

    public abstract void initialize(Activity activity, String apiKey, DralatecConfig config);

    public abstract void shutdown();

    public abstract void setUserConsent(boolean isEnabled);

    public abstract void getGAIDWithFallbackAsync(Context context, UidReadyCallback callback);

    public abstract void changeUserId(String userId);

    public abstract void addExtraUserId(String userId);

    public abstract void setAdListener(AdListener adListener);

    public abstract void overrideCountryCode(String countryCode);

    public abstract void addTags(List<String> tags);

    public abstract void removeTags(List<String> tags);

    public abstract void onInAppPurchaseCompleted(String sku, double price, String currency);

    public abstract void onCrossPromotionAdDisplayed(Object adContext, Advertising.AdType adType, String placement);

    public abstract void onCrossPromotionAdClicked(Object adContext, Advertising.AdType adType, String placement);

    public abstract void onCrossPromotionAdClosed(Object adContext, Advertising.AdType adType, String placement);

    public abstract void setConnectorStatusListener(ConnectorStatusListener connectorStatusListener);

    public abstract void setAdsCustomData(DralatecAdsCustomData adsCustomData);

    /**
     * The four ad event reports share one shape: the ad unit id, its AdType and a JSON object of
     * extra data.
     */
    public abstract void onAdDisplayed(String adUnitId, Advertising.AdType adType, JSONObject data);

    public abstract void onAdClicked(String adUnitId, Advertising.AdType adType, JSONObject data);

    public abstract void onVideoCompleted(String adUnitId, Advertising.AdType adType, JSONObject data);

    public abstract void onAdClosed(String adUnitId, Advertising.AdType adType, JSONObject data);
}
