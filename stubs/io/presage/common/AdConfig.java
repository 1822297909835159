// Stand-in for the Presage SDK (outside code that can't be had here), written from this project's callers.
package io.presage.common;

public class AdConfig {
}
