/*
 * Callback contract: given a name, an argument list, a call context and a variable scope, it
 * returns any object.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public interface FunctionHandler {
    Object invoke(String string, List<Object> list, CallContext context, VariableScope scope);
}
