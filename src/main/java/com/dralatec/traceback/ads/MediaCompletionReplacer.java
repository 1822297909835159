/*
 * Run as a task, it asks the owner's agent to put a CompletionRelay in place of the player's
 * completion listener; the relay reaches back through this object to the original listener stored
 * here.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class MediaCompletionReplacer extends SafeRunnable {
	final AbstractAdHandler owner;
	final MediaPlayer.OnCompletionListener listener;
	private MediaPlayer player;

	MediaCompletionReplacer(AbstractAdHandler owner, MediaPlayer player, MediaPlayer.OnCompletionListener listener) {
		super();

		this.owner = owner;
		this.player = player;
		this.listener = listener;
	}

	@Override
	public final void safeRun() {
		this.owner.getAgent().replaceOnMediaCompletionListener(this.player, new CompletionRelay(this));
	}

}
