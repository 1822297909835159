package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the ad-network bridges: offers the scripts the bridge's named functions and SDK classes, reports the SDK's
 * callbacks to the hub and tells the SDK's version. FunctionBridge and AdNetworkAgent are the same base under the
 * names some bridges use.
 */
public abstract class AdNetwork {

    /** A function that scripts call by name; bridges write it under several names, all of this type. */
    public interface Handler2 {
        Object execute(List<Object> args, CallContext context);
    }

    public interface Handler extends Handler2 {
    }

    public interface Function extends Handler2 {
    }

    public interface FunctionHandler extends Handler2 {
    }

    private final String name;
    private final IAgent agent;
    private String sdkVersion;
    private boolean resolving;

    public AdNetwork(String name, IAgent agent) {
        this.name = name;
        this.agent = agent;
    }

    public String getName() {
        return name;
    }

    public IAgent getAgent() {
        return agent;
    }

    /** The SDK class that scripts ask for by name; null when the bridge has none under that name. */
    Class loadClassByName(String className) {
        return null;
    }

    /** The functions that scripts call by name; bridges add theirs to this (mutable) map. */
    @SuppressWarnings("rawtypes")
    Map createFunctionMap() {
        return new HashMap<String, Handler2>();
    }

    /** Runs when the hub starts using the bridge. */
    public void start() {
    }

    /** Reports an SDK callback of {@code source} (a bridge listener) to the script hub. */
    public void invokeCallback2(Object source, CallContext context, String event, Object... args) {
        if (context != null) {
            context.onEvent(event, new ArrayList<Object>(Arrays.asList(args == null ? new Object[0] : args)));
        }
    }

    public void invokeCallback(Object source, CallContext context, String event, Object... args) {
        invokeCallback2(source, context, event, args);
    }

    public void trackCall(Object source, CallContext context, String event, Object... args) {
        invokeCallback2(source, context, event, args);
    }

    public void reportEvent(Object source, CallContext context, String event, Object... args) {
        invokeCallback2(source, context, event, args);
    }

    public static <T> T getArg(List<?> args, int index, Class<T> type) {
        return ArgumentHandler.getArg(args, index, type);
    }

    /** Throws {@code thrown} unchanged, checked or not. */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Keeps the SDK's full version once a bridge has read it. */
    public void setName(String version) {
        this.sdkVersion = version;
    }

    public boolean hasName() {
        return sdkVersion != null;
    }

    /**
     * The SDK's full version. Bridges override this or one of its other spellings (getSdkVersion, getSdkValue,
     * getSdkString, getNetworkValue, getBuildConfigValue, resolveName); the first one that answers is kept.
     */
    public String getFullSdkVersion() {
        if (sdkVersion == null && !resolving) {
            resolving = true;
            try {
                String[] found = {getSdkVersion(), getSdkValue(), getSdkString(), getNetworkValue(),
                        getBuildConfigValue(), resolveName()};
                for (int i = 0; i < found.length && sdkVersion == null; i++) {
                    sdkVersion = found[i];
                }
            } finally {
                resolving = false;
            }
        }
        return sdkVersion;
    }

    public String getSdkVersion() {
        return null;
    }

    public String getSdkValue() {
        return null;
    }

    public String getSdkString() {
        return null;
    }

    public String getNetworkValue() {
        return null;
    }

    public String getBuildConfigValue() {
        return null;
    }

    public String resolveName() {
        return null;
    }

    /** The SDK's version as the connector reports it. */
    public String getListener() {
        return getFullSdkVersion();
    }

    /** The SDK's short version; bridges override this or getShortVersion / getNameSuffix. */
    public String getVersion() {
        String version = getShortVersion();
        if (version == null) {
            version = getNameSuffix();
        }
        return version != null ? version : getFullSdkVersion();
    }

    public String getShortVersion() {
        return null;
    }

    public String getNameSuffix() {
        return null;
    }
}
