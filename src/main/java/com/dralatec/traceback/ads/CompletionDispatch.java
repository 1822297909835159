/*
 * Runs on the connector thread and passes the player to the original completion listener held by
 * the relay's MediaCompletionReplacer.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class CompletionDispatch extends SafeRunnable {
	private CompletionRelay relay;
	private MediaPlayer player;

	CompletionDispatch(CompletionRelay relay, MediaPlayer player) {
		super();

		this.relay = relay;
		this.player = player;
	}

	@Override
	public final void safeRun() {
		this.relay.replacer.listener.onCompletion(this.player);
	}

}
