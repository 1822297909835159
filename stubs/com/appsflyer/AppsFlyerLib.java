// Stand-in for the AppsFlyer SDK class com.appsflyer.AppsFlyerLib, written from this project's callers:
// AttributionManager2 only checks that the class is present.
package com.appsflyer;

public class AppsFlyerLib {
}
