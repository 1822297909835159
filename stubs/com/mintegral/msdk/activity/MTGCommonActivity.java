// Stand-in for the Mintegral SDK (outside code that can't be had here), written from this project's callers.
package com.mintegral.msdk.activity;

public class MTGCommonActivity {
}
