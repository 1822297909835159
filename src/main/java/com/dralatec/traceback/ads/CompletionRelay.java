/*
 * Completion callback installed by MediaCompletionReplacer; it does no work itself and posts a
 * CompletionDispatch, so the original listener runs on the connector thread.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class CompletionRelay implements MediaPlayer.OnCompletionListener {
	final MediaCompletionReplacer replacer;

	CompletionRelay(MediaCompletionReplacer replacer) {
		super();

		this.replacer = replacer;
	}

	@Override
	public final void onCompletion(MediaPlayer player) {
		this.replacer.owner.postOnConnectorThread(new CompletionDispatch(this, player));
	}

}
