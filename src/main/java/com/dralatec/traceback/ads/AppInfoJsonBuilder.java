/*
 * Assembles the JSON object sent with a request from install and update times, location
 * permission, session flags and a device id, then lets the attribution extractor add its data when
 * the session is pinned, and finally merges in the ads and cache JSON from the ads controller.
 * Every key comes from decodeString, which rebuilds it from the shared character table and the
 * class's long key.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds app info JSON for requests
 */
public final class AppInfoJsonBuilder {
    
    public static JSONObject buildRequestJson(String deviceId, AttributionManager2 extractor,  AdsController ads, PackageTracker packageTracker, Context context, boolean isLocationPermissionGranted, SessionState sessionState) {
        JSONObject json = new JSONObject();
        
        // Install and update times are written only when positive, so a zero or negative value
        // from the tracker leaves the key out.
        long firstInstallTime = packageTracker.getFirstInstallTime(context.getPackageName());
        long lastUpdate = packageTracker.getLastUpdateTime(context.getPackageName());
        try {
            if (firstInstallTime > 0) {
                json.put(decodeString(3, '\u7542', 0).intern(), firstInstallTime);
            }
            
            if (lastUpdate > 0) {
                json.put(decodeString(3, '\0', 3).intern(), lastUpdate);
            }
            
            if (isLocationPermissionGranted) {
                json.put(decodeString(2, '\0', 6).intern(), true);
            }
            
            
            if (sessionState.isLoaded()) {
                json.put(decodeString(5, '\ucc4e', 8).intern(), true);
            }
            // Session flags are written unevenly: loaded appears only when true, while cached,
            // visible and pinned appear only when false, so a missing key also carries meaning.
            if (!sessionState.isCached())
                json.put(decodeString(5, '\u53f8', 13).intern(), false);
            
            if (!sessionState.isVisible())
            {
                json.put(decodeString(6, '\0', 18).intern(), false);
            }
            
            if(!sessionState.isPinned()) {
                json.put(decodeString(5, '\0', 24).intern(), false);
            }
            
            json.put(decodeString(4, '\ub900', 29).intern(), deviceId);
        } catch (JSONException error) {
            // A JSONException stops the remaining puts, but the partly filled object still goes on
            // to the attribution and merge steps below.
            LogUtils.LogError(decodeString(30, '\u5d2f', 33).intern(), decodeString(51, '\0', 63).intern(), error);
        }
        
        // This runs after the try block, so attribution data is added even when an earlier put
        // failed.
        if(sessionState.isPinned()) {
            extractor.handleAppsFlyerData(context, json);
        }
        
        // Ads JSON is merged before cache JSON, so any key clash is resolved by
        // JsonUtils.mergeJson in that order.
        JsonUtils.mergeJson(json, ads.buildAdsJson());
        JsonUtils.mergeJson(json, ads.buildCacheJson());
        
        return json;
    }

    
    /**
     * Each output char i is table[rotator+i] XOR (decodeKey*i) XOR decodeValue, cast to char so
     * only the low 16 bits count; positions past the table's end use 0 as the table value.
     */
    private static String decodeString( final int length, final char decodeValue, final int rotator ) { char[] enoded = new char[length]; for (int i = length -1 ; i >= 0; i--) enoded[i] = (char)((rotator + i < encodeString.length ? encodeString[rotator + i] : 0) ^ decodeKey * i ^ decodeValue); return new String(enoded); } 
    
    private static char[] encodeString = {};
    private static long decodeKey = 656728035693396503L;
}
