/*
 * Run as a task, it has the owner's agent replace the completion listener tied to a view, rather
 * than a player, with a ViewCompletionRelay; the relay keeps this object and through it the
 * original listener.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;
import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class ViewCompletionReplacer extends SafeRunnable {
	final AbstractAdHandler owner;
	final MediaPlayer.OnCompletionListener listener;
	private View view;

	ViewCompletionReplacer(AbstractAdHandler owner, View view, MediaPlayer.OnCompletionListener listener) {
		super();

		this.owner = owner;
		this.view = view;
		this.listener = listener;
	}

	@Override
	public final void safeRun() {
		this.owner.getAgent().replaceOnMediaCompletionListener(this.view, new ViewCompletionRelay(this));
	}

}
