/*
 * Touch callback installed by TouchListenerReplacer. The event is copied with MotionEvent.obtain
 * because the system may reuse the original once onTouch returns, and the copy is read later on
 * the connector thread.
 */
package com.dralatec.traceback.ads;

import android.view.MotionEvent;
import android.view.View;

final class TouchRelay implements View.OnTouchListener {
	final TouchListenerReplacer replacer;

	TouchRelay(TouchListenerReplacer replacer) {
		super();

		this.replacer = replacer;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		this.replacer.owner.postOnConnectorThread(new TouchDispatch(this, view, MotionEvent.obtain(event)));

		// The touch is never consumed here.
		return false;
	}

}
