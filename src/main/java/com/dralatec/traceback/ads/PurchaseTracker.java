/*
 * Packs a purchase's sku, price and currency into a JSON object and sends it to the manager as an
 * inAppPurchase event; a JSON failure is logged, not thrown.
 */
package com.dralatec.traceback.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends an in-app purchase as an event.
 */
public final class PurchaseTracker {

    private PurchaseTracker() {
    }

    public static void trackPurchase(String sku, double price, String currency, TracebackManager manager) {
        try {
            JSONObject data = new JSONObject();
            data.put("sku", sku);
            data.put("price", price);
            data.put("currency", currency);
            manager.sendEvent("inAppPurchase", data);
        } catch (JSONException e) {
            ErrorLogger.logError("PurchaseTracker", "purchase not sent", e, false);
        }
    }
}
