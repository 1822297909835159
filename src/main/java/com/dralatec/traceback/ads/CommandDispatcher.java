package com.dralatec.traceback.ads;

import java.util.List;

/**
 * The built-in commands that scripts call by name when neither a script function nor a bridge function has it:
 * "loadClass" (name) gives the bridge's SDK class under that name.
 */
public class CommandDispatcher implements ActionHandler2 {

    static final String LOAD_CLASS = "loadClass";

    public boolean handles(String name) {
        return LOAD_CLASS.equals(name);
    }

    @Override
    public Object invoke(AdListenerHub hub, String name, List<Object> args, VariableScope scope) {
        if (LOAD_CLASS.equals(name)) {
            String className = ArgumentHandler.getArg(args, 0, String.class);
            return hub.getStore() == null ? null : hub.getStore().loadClassByName(className);
        }
        throw new IllegalArgumentException("Unknown command: " + name);
    }
}
