package com.dralatec.traceback.ads;

import java.util.Arrays;
import java.util.List;

/**
 * The built-in commands that scripts call by name when neither a script function nor a bridge function has it:
 * "loadClass" (name) gives the bridge's SDK class under that name; "adRequestData" () a new AdRequestData;
 * "methodCriteria" () a new MethodDefinitions builder and "findMethods" (class, MethodDefinitions) the methods that
 * MethodFinder finds by it; "fieldMatcher" () a new ConditionMatcher builder and "findReference" (root,
 * ConditionMatcher, depth, excluded packages, args...) the first field under root that the matcher accepts, its
 * script function called with the field and those args.
 */
public class CommandDispatcher implements ActionHandler2 {

    static final String LOAD_CLASS = "loadClass";
    static final String AD_REQUEST_DATA = "adRequestData";
    static final String METHOD_CRITERIA = "methodCriteria";
    static final String FIND_METHODS = "findMethods";
    static final String FIELD_MATCHER = "fieldMatcher";
    static final String FIND_REFERENCE = "findReference";
    private static final List<String> NAMES = Arrays.asList(LOAD_CLASS, AD_REQUEST_DATA, METHOD_CRITERIA, FIND_METHODS,
            FIELD_MATCHER, FIND_REFERENCE);

    public boolean handles(String name) {
        return NAMES.contains(name);
    }

    @Override
    public Object invoke(final AdListenerHub hub, String name, List<Object> args, final VariableScope scope) {
        if (LOAD_CLASS.equals(name)) {
            String className = ArgumentHandler.getArg(args, 0, String.class);
            return hub.getStore() == null ? null : hub.getStore().loadClassByName(className);
        }
        if (AD_REQUEST_DATA.equals(name)) {
            return new AdRequestData();
        }
        if (METHOD_CRITERIA.equals(name)) {
            return new MethodDefinitions.MethodSpecBuilder();
        }
        if (FIND_METHODS.equals(name)) {
            return new MethodFinder().findMethods(ArgumentHandler.getArg(args, 0, Class.class),
                    ArgumentHandler.getArg(args, 1, MethodDefinitions.class));
        }
        if (FIELD_MATCHER.equals(name)) {
            return new ConditionMatcher.MatcherBuilder();
        }
        if (FIND_REFERENCE.equals(name)) {
            final ConditionMatcher matcher = ArgumentHandler.getArg(args, 1, ConditionMatcher.class);
            final List<Object> rest = args.subList(Math.min(4, args.size()), args.size());
            return new ReferenceFinder().findFields(args.get(0), new FieldMatcher() {
                @Override
                public boolean matches(FieldAccessor field) {
                    return matcher.matches(field, scope, hub, rest);
                }
            }, null, ArgumentHandler.getArg(args, 3, List.class), ArgumentHandler.getArg(args, 2, Integer.class), true);
        }
        throw new IllegalArgumentException("Unknown command: " + name);
    }
}
