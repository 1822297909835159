/*
 * Calls, on the connector thread, the original prepared listener kept by MediaPreparedReplacer,
 * passing the player captured when the relay was notified.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class MediaPreparedDispatch extends SafeRunnable {
	private MediaPreparedRelay relay;
	private MediaPlayer player;

	MediaPreparedDispatch(MediaPreparedRelay relay, MediaPlayer player) {
		super();

		this.relay = relay;
		this.player = player;
	}

	@Override
	public final void safeRun() {
		this.relay.replacer.listener.onPrepared(this.player);
	}

}
