/*
 * Run as a task, it has the owner's agent replace the player's info listener with a MediaInfoRelay
 * that holds this object; the listener stored here later receives each forwarded info event.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class MediaInfoReplacer extends SafeRunnable {
	final AbstractAdHandler owner;
	final MediaPlayer.OnInfoListener listener;
	private MediaPlayer player;

	MediaInfoReplacer(AbstractAdHandler owner, MediaPlayer player, MediaPlayer.OnInfoListener listener) {
		super();

		this.owner = owner;
		this.player = player;
		this.listener = listener;
	}

	@Override
	public final void safeRun() {
		this.owner.getAgent().replaceOnMediaInfoListener(this.player, new MediaInfoRelay(this));
	}

}
