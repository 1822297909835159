/*
 * Run as a task, it asks the owner's agent to install a TouchRelay on the view; the relay keeps
 * this object, so touches reach the original listener stored here.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class TouchListenerReplacer extends SafeRunnable {
	final AbstractAdHandler owner;
	final View.OnTouchListener listener;
	private View view;

	TouchListenerReplacer(AbstractAdHandler owner, View view, View.OnTouchListener listener) {
		super();

		this.owner = owner;
		this.view = view;
		this.listener = listener;
	}

	@Override
	public final void safeRun() {
		this.owner.getAgent().replaceOnTouchListener(this.view, new TouchRelay(this));
	}

}
