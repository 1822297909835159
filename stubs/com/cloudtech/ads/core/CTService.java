// Stand-in for the CloudTech SDK class com.cloudtech.ads.core.CTService, written from this project's callers:
// CloudTechServiceDescriptor only uses the class to see whether the SDK is in the app.
package com.cloudtech.ads.core;

public class CTService {
}
