// Stand-in for the AerServ SDK (outside code that can't be had here), written from this project's callers.
package com.aerserv.sdk;

public class AerServConfig {
    private final String plc;

    public AerServConfig(String plc) {
        this.plc = plc;
    }

    public String getPlc() {
        return plc;
    }
}
