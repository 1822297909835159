/*
 * Prepared callback that ViewPreparedReplacer installs for a view; it posts a PreparedDispatch, so
 * the original listener runs on the connector thread.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class PreparedRelay implements MediaPlayer.OnPreparedListener {
	final ViewPreparedReplacer replacer;

	PreparedRelay(ViewPreparedReplacer replacer) {
		super();

		this.replacer = replacer;
	}

	@Override
	public final void onPrepared(MediaPlayer player) {
		this.replacer.owner.postOnConnectorThread(new PreparedDispatch(this, player));
	}

}
