/*
 * Prepared callback installed by MediaPreparedReplacer; it does no work itself and posts a
 * MediaPreparedDispatch, so the original listener runs on the connector thread.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class MediaPreparedRelay implements MediaPlayer.OnPreparedListener {
	final MediaPreparedReplacer replacer;

	MediaPreparedRelay(MediaPreparedReplacer replacer) {
		super();

		this.replacer = replacer;
	}

	@Override
	public final void onPrepared(MediaPlayer player) {
		this.replacer.owner.postOnConnectorThread(new MediaPreparedDispatch(this, player));
	}

}
