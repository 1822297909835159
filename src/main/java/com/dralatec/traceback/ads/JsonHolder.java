/*
 * Stores a JSONObject and a RemoteConfig; only the JSON accessors synchronize on the instance, so
 * the data model is read and written without that lock.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

public class JsonHolder {
   private JSONObject json;
   private RemoteConfig dataModel;

   public synchronized void setJson(JSONObject json) {
      this.json = json;
   }

   public final synchronized JSONObject getJson() {
      return this.json;
   }

   public final RemoteConfig getDataModel() {
      return this.dataModel;
   }

   public final void setDataModel(RemoteConfig value) {
      this.dataModel = value;
   }
}
