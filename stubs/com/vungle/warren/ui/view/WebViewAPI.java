// Stand-in for the Vungle SDK (outside code that can't be had here), written from this project's callers.
package com.vungle.warren.ui.view;

import com.google.gson.JsonObject;

public class WebViewAPI {

    public interface MRAIDDelegate {
        boolean processCommand(String command, JsonObject parameters);
    }
}
