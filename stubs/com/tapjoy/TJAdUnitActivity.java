// Stand-in for the Tapjoy SDK (outside code that can't be had here), written from this project's callers.
package com.tapjoy;

public class TJAdUnitActivity {
}
