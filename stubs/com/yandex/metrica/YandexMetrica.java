// Stand-in for the AppMetrica SDK class com.yandex.metrica.YandexMetrica, written from this project's callers
// (DeviceIdReporter, AttributionManager2). The host (here a test) sets the device id it hands out.
package com.yandex.metrica;

public class YandexMetrica {
    public static String deviceId;

    public static void requestAppMetricaDeviceID(AppMetricaDeviceIDListener listener) {
        if (deviceId != null) {
            listener.onLoaded(deviceId);
        } else {
            listener.onError(AppMetricaDeviceIDListener.Reason.UNKNOWN);
        }
    }
}
