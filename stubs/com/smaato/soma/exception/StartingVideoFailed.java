// Stand-in for the Smaato SDK (outside code that can't be had here), written from this project's callers.
package com.smaato.soma.exception;

public class StartingVideoFailed extends Exception {
}
