package com.dralatec.traceback.ads;

import android.view.View;

// Hands the click to the original listener on the connector thread.
final class ClickRelay implements View.OnClickListener {
	final ClickListenerReplacer replacer;

	ClickRelay(ClickListenerReplacer replacer) {
		super();

		this.replacer = replacer;
	}

	@Override
	public final void onClick(View view) {
		// Nothing runs inline here. The held listener sees the click only when the connector
		// thread runs the dispatch.
		this.replacer.owner.postOnConnectorThread(new ClickDispatch(this, view));
	}

}
