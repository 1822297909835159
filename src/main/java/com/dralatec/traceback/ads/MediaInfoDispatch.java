/*
 * Runs on the connector thread and calls the original info listener from MediaInfoReplacer with
 * the player and the what and extra codes captured when the relay fired.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class MediaInfoDispatch extends SafeRunnable {
	private MediaInfoRelay relay;
	private MediaPlayer player;
	private int what;
	private int extra;

	MediaInfoDispatch(MediaInfoRelay relay, MediaPlayer player, int what, int extra) {
		super();

		this.relay = relay;
		this.player = player;
		this.what = what;
		this.extra = extra;
	}

	@Override
	public final void safeRun() {
		this.relay.replacer.listener.onInfo(this.player, this.what, this.extra);
	}

}
