/*
 * Run as a task, it asks the owner's agent to swap the player's prepared listener for a
 * MediaPreparedRelay; the relay keeps this object to reach the original listener stored here.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class MediaPreparedReplacer extends SafeRunnable {
	final AbstractAdHandler owner;
	final MediaPlayer.OnPreparedListener listener;
	private MediaPlayer player;

	MediaPreparedReplacer(AbstractAdHandler owner, MediaPlayer player, MediaPlayer.OnPreparedListener listener) {
		super();

		this.owner = owner;
		this.player = player;
		this.listener = listener;
	}

	@Override
	public final void safeRun() {
		this.owner.getAgent().replaceOnMediaPreparedListener(this.player, new MediaPreparedRelay(this));
	}

}
