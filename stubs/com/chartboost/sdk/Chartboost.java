// Stand-in for the Chartboost SDK class com.chartboost.sdk.Chartboost, written from this project's callers:
// ChartboostAdapter only uses the class to see whether the SDK is in the app.
package com.chartboost.sdk;

public class Chartboost {
}
