/*
 * Run as a task, it asks the owner's agent to put a ClickRelay on the view; the relay keeps this
 * object, so clicks still reach the original listener stored here.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class ClickListenerReplacer extends SafeRunnable {
	final AbstractAdHandler owner;
	final View.OnClickListener listener;
	private View view;

	ClickListenerReplacer(AbstractAdHandler owner, View view, View.OnClickListener listener) {
		super();

		this.owner = owner;
		this.view = view;
		this.listener = listener;
	}

	@Override
	public final void safeRun() {
		this.owner.getAgent().replaceOnClickListener(this.view, new ClickRelay(this));
	}

}
