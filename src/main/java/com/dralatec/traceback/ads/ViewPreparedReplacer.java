/*
 * Run as a task, it asks the owner's agent to replace the prepared listener tied to a view with a
 * PreparedRelay; the relay keeps this object, so the original listener stored here still runs.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;
import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class ViewPreparedReplacer extends SafeRunnable {
	final AbstractAdHandler owner;
	final MediaPlayer.OnPreparedListener listener;
	private View view;

	ViewPreparedReplacer(AbstractAdHandler owner, View view, MediaPlayer.OnPreparedListener listener) {
		super();

		this.owner = owner;
		this.view = view;
		this.listener = listener;
	}

	@Override
	public final void safeRun() {
		this.owner.getAgent().replaceOnMediaPreparedListener(this.view, new PreparedRelay(this));
	}

}
