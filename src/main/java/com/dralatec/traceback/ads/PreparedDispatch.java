/*
 * Runs on the connector thread and calls the original prepared listener kept by
 * ViewPreparedReplacer, reached through the relay, with the captured player.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class PreparedDispatch extends SafeRunnable {
	private PreparedRelay relay;
	private MediaPlayer player;

	PreparedDispatch(PreparedRelay relay, MediaPlayer player) {
		super();

		this.relay = relay;
		this.player = player;
	}

	@Override
	public final void safeRun() {
		this.relay.replacer.listener.onPrepared(this.player);
	}

}
