/*
 * Holds a connector's state and last result under this object's lock. Each setter stores one value
 * and then reports the current pair, so the listener receives the new state together with the last
 * result, or the new result together with the current state.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.ConnectorStatusListener;

/**
 * The state of one ad-network connector; each change is reported to the app's ConnectorStatusListener.
 */
final class AdState {

    enum StateValue { NONE, READY, DISABLED }

    enum StateResult { REJECTED, ERROR, FAILED }

    private final String name;
    private final ConnectorStatusListener listener;
    /**
     * Starts at NONE, so the first report always carries a state name.
     */
    private StateValue state = StateValue.NONE;
    private StateResult result;

    AdState(String name, ConnectorStatusListener listener) {
        this.name = name;
        this.listener = listener;
    }

    AdState(AdConnector connector, ConnectorStatusListener listener) {
        this(connector.getName(), listener);
    }

    synchronized void setState(StateValue state) {
        this.state = state;
        report();
    }

    synchronized void setResult(StateResult result) {
        this.result = result;
        report();
    }

    synchronized StateValue getState() {
        return state;
    }

    synchronized StateResult getResult() {
        return result;
    }

    /**
     * Runs only from the synchronized setters, so the listener is called while the lock is held.
     * With no listener the change is only stored.
     */
    private void report() {
        if (listener != null) {
            // A result that was never set, or was set to null, is reported as null.
            listener.onStatusReceived(name, state.name(), result == null ? null : result.name());
        }
    }
}
