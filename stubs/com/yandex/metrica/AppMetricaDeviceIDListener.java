// Stand-in for the AppMetrica SDK interface com.yandex.metrica.AppMetricaDeviceIDListener, written from this
// project's callers (DeviceIdListener implements it).
package com.yandex.metrica;

public interface AppMetricaDeviceIDListener {
    void onLoaded(String deviceId);

    void onError(Reason reason);

    enum Reason {
        UNKNOWN
    }
}
