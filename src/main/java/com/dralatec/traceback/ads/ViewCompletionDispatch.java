/*
 * Runs on the connector thread and passes the player to the original completion listener held by
 * ViewCompletionReplacer, reached through the relay.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class ViewCompletionDispatch extends SafeRunnable {
	private ViewCompletionRelay relay;
	private MediaPlayer player;

	ViewCompletionDispatch(ViewCompletionRelay relay, MediaPlayer player) {
		super();

		this.relay = relay;
		this.player = player;
	}

	@Override
	public final void safeRun() {
		this.relay.replacer.listener.onCompletion(this.player);
	}

}
