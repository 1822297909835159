/*
 * Callback contract: given a hub, a name, an argument list and a variable scope, it returns any
 * object.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public interface ActionHandler2 {
    Object invoke(AdListenerHub hub, String name, List<Object> list, VariableScope scope);
}
