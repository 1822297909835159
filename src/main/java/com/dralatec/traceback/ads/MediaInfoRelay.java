/*
 * Info callback installed by MediaInfoReplacer. Because the original listener runs later on the
 * connector thread, its boolean result never reaches the player.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class MediaInfoRelay implements MediaPlayer.OnInfoListener {
	final MediaInfoReplacer replacer;

	MediaInfoRelay(MediaInfoReplacer replacer) {
		super();

		this.replacer = replacer;
	}

	@Override
	public final boolean onInfo(MediaPlayer player, int what, int extra) {
		this.replacer.owner.postOnConnectorThread(new MediaInfoDispatch(this, player, what, extra));

		// The info event is never reported as handled here.
		return false;
	}

}
