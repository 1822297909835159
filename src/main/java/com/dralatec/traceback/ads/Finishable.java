/*
 * Callback interface with one method, finish, taking nothing and returning nothing.
 */
package com.dralatec.traceback.ads;

public interface Finishable {

    void finish();
}
