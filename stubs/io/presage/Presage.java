// Stand-in for the Presage SDK (outside code that can't be had here), written from this project's callers.
package io.presage;

public class Presage {
    private static final Presage INSTANCE = new Presage();

    public static Presage getInstance() {
        return INSTANCE;
    }
}
