/*
 * Callback interface taking one string, message, and returning nothing.
 */
package com.dralatec.traceback.ads;

public interface StringHandler {

    void handle(String message);
}
