package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.ConnectorAdListener;
import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Runs one config section's scripts for a connector: it sets up the section's activity, window and view handlers,
 * hands the SDK's callbacks (through the bridge's CallContext) and those handlers' events to the script functions
 * named after them, and answers the scripts' calls to script functions, bridge functions and built-in commands.
 * Scripts reach the hub itself (sendEvent, setupActivityListener, ...) through the parser's built-in variable.
 *
 * An event runs the function named after it on the connector thread; "now:" + event runs at once on the reporting
 * thread, and "later:" + event on the connector thread after a pass through the main thread.
 */
public final class AdListenerHub extends AbstractAdHandler implements ConnectorAdListener {

    static final String NOW = "now:";
    static final String LATER = "later:";

    private CommandDispatcher dispatcher;
    private AdNetwork store;
    private SymbolScope chain;
    private VariableScope rules;
    private VariableScope sessionData;
    private Map<String, ? extends AdNetwork.Handler2> functions;
    private CallContext callContext;
    private ActivityLifecycleReporter activityReporter;
    private LifecycleWatcher appStateWatcher;

    public AdListenerHub(DralatecConnector connector, CommandDispatcher dispatcher, AdNetwork store, SymbolScope chain,
                         VariableScope rules) {
        super(connector);
        this.dispatcher = dispatcher;
        this.store = store;
        this.chain = chain;
        this.rules = rules;
        this.sessionData = new VariableScope(Collections.singletonMap(ExpressionParser.literalSpellings().get(1), this),
                rules, true);
        this.callContext = new CallbackListenerImpl(this);
        start();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void start() {
        if (store != null && functions == null) {
            functions = store.createFunctionMap();
            store.start();
        }
        if (chain == null) {
            return;
        }
        for (ActionDefinition definition : chain.getAllItems()) {
            String type = definition.getType();
            if (ActionDefinition.ACTIVITY.equals(type)) {
                setupActivityAdHandler(definition.getJson(), new WebViewActionHandler(this, false),
                        new WebViewActionHandler(this, true));
            } else if (ActionDefinition.WINDOW.equals(type)) {
                setupWindowViewAdHandler(definition.getJson(), new WebEventDispatcher(this, false),
                        new WebEventDispatcher(this, true));
            } else if (ActionDefinition.VIEW.equals(type)) {
                MethodRef filter = definition.getFilter() == null ? null : getAdUnit(definition.getFilter());
                setupViewAdsHandler(definition.getJson(), new ViewActionHandler(this, false),
                        new ViewActionHandler(this, true), filter == null ? null : new ViewFilter(this, filter));
            }
        }
        activityReporter = new ActivityLifecycleReporter(this, chain.getAllStrings());
        ActivityTracker.getInstance().addListener(activityReporter);
        appStateWatcher = new LifecycleWatcher(new HubStateListener(this, chain.getAllStrings()));
    }

    @Override
    public void stop() {
        if (activityReporter != null) {
            ActivityTracker.getInstance().removeListener(activityReporter);
            activityReporter = null;
        }
        if (appStateWatcher != null) {
            appStateWatcher.dispose();
            appStateWatcher = null;
        }
        clearActivityAdHandlers();
        clearWindowViewAdHandlers();
        clearViewAdsHandlers();
    }

    @Override
    public void onWebViewJsChanged() {
        // Scripts read the current web-view script through the connector when they need it.
    }

    @Override
    public void release() {
        stop();
    }

    public String getLogTag() {
        return getConnector().getName();
    }

    public AdNetwork getStore() {
        return store;
    }

    public CallContext getCallContext() {
        return callContext;
    }

    /** The script function of the section chain under that name, or null. */
    public MethodRef getAdUnit(String name) {
        return chain == null ? null : chain.findFunction(name);
    }

    /** The module's rules. */
    public VariableScope getAdUnits() {
        return rules;
    }

    /** Runs the function that scripts call by name: a script function, a bridge function or a built-in command. */
    public Object callFunction(String name, List<Object> args, VariableScope scope) {
        MethodRef function = getAdUnit(name);
        if (function != null) {
            ValueHolder result = function.execute(scope, this, args);
            return result == null ? null : result.getValue();
        }
        AdNetwork.Handler2 handler = functions == null ? null : functions.get(name);
        if (handler != null) {
            return handler.execute(args, callContext);
        }
        if (dispatcher != null && dispatcher.handles(name)) {
            return dispatcher.invoke(this, name, args, scope);
        }
        throw new IllegalArgumentException("Unknown function: " + name);
    }

    /** Runs the script function bound to the event for this pass; see the class comment. */
    static void dispatchEvent(AdListenerHub hub, String event, boolean now, boolean later, List args) {
        MethodRef function = hub.getAdUnit(now ? NOW + event : later ? LATER + event : event);
        if (function == null) {
            return;
        }
        try {
            function.execute(hub.sessionData, hub, args == null ? new ArrayList<Object>() : new ArrayList<Object>(args));
        } catch (Throwable e) {
            LogUtils.LogError(hub.getLogTag(), "Script for " + event + " failed", e);
        }
    }

    static void callDispatchEvent(AdListenerHub hub, String event, boolean now, boolean later, List args) {
        dispatchEvent(hub, event, now, later, args);
    }

    static void loadAdUnitFor(AdListenerHub hub, String event, boolean now, boolean later, List args) {
        dispatchEvent(hub, event, now, later, args);
    }

    final void logEvent(String event, boolean now, boolean later, List args) {
        dispatchEvent(this, event, now, later, args);
    }

    /** True when no activity list is given, or the activity's class name is in it. */
    static boolean isTrackedActivity(Activity activity, List activities) {
        return activities == null || activities.isEmpty()
                || activity != null && activities.contains(activity.getClass().getName());
    }

    static boolean callIsTrackedActivity(Activity activity, List activities) {
        return isTrackedActivity(activity, activities);
    }

    static VariableScope sessionDataOf(AdListenerHub hub) {
        return hub.sessionData;
    }
}
