/*
 * Completion callback that ViewCompletionReplacer installs for a view; it posts a
 * ViewCompletionDispatch, so the original listener runs later on the connector thread.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class ViewCompletionRelay implements MediaPlayer.OnCompletionListener {
	final ViewCompletionReplacer replacer;

	ViewCompletionRelay(ViewCompletionReplacer replacer) {
		super();

		this.replacer = replacer;
	}

	@Override
	public final void onCompletion(MediaPlayer player) {
		this.replacer.owner.postOnConnectorThread(new ViewCompletionDispatch(this, player));
	}

}
