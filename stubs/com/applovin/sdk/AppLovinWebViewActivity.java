// Stand-in for the AppLovin SDK (outside code that can't be had here), written from this project's callers.
package com.applovin.sdk;

public class AppLovinWebViewActivity {

    public interface EventListener {
        void onReceivedEvent(String event);
    }
}
