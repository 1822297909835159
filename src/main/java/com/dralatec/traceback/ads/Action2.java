package com.dralatec.traceback.ads;

/**
 * This interface represents a reference of a function that is executed without any parameters.
 */
public interface Action2 {

    void perform();
}
