/*
 * Forwards app-level and per-activity lifecycle callbacks to an AdListenerHub as named events.
 * Each callback builds an event name with decodeString and an argument list holding the activity,
 * plus the Bundle for the created and save-state callbacks. It logs the event through sendEvent,
 * then queues a PendingAdRunnable with the same name and list on the hub's connector thread.
 * Activity callbacks act only when AdListenerHub.isTrackedActivity accepts the activity against
 * the list given at construction, while the background and foreground callbacks always report.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ActivityLifecycleReporter extends AppStateListener {
	private AdListenerHub owner;
	/**
	 * The list is stored by reference and consulted on every activity callback, so later changes
	 * the caller makes to it change which activities are reported.
	 */
	private List trackedActivities;

	ActivityLifecycleReporter(AdListenerHub owner, List trackedActivities) {
		super();
		this.owner = owner;
		this.trackedActivities = trackedActivities;
	}

	@Override
	public final void onAppSentToBackground(Activity activity) {
		// Each event name is its own contiguous slice of the table, starting where the previous
		// one ends: offset 0 plus length 21 gives the next offset, 21; that plus 25 gives 46, and
		// so on up to 176 for the prefix in sendEvent.
		String eventName = ActivityLifecycleReporter.decodeString(21, '\u30f1',
				0).intern();
		List eventArgs = Collections.singletonList(activity);
		// The event is logged on the calling thread before the runnable is queued, and both
		// receive the same list instance.
		this.sendEvent(eventName, true, eventArgs);
		this.owner.runOnConnectorThread(new PendingAdRunnable(this, eventName, eventArgs));
	}

	@Override
	public final void onAppReturnedToForeground(Activity activity) {
		String eventName = ActivityLifecycleReporter.decodeString(25, '\0',
				21).intern();
		List eventArgs = Collections.singletonList(activity);
		this.sendEvent(eventName, true, eventArgs);
		this.owner.runOnConnectorThread(new PendingAdRunnable(this, eventName, eventArgs));
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle) {
		// Untracked activities produce neither a log entry nor a queued runnable.
		if(AdListenerHub.isTrackedActivity(activity, this.trackedActivities)) {
			String eventName = ActivityLifecycleReporter.decodeString(17,
					'\u60f3', 46).intern();
			// Arrays.asList gives a fixed-size list that accepts a null bundle as its second
			// element.
			List eventArgs = Arrays.asList(new Object[]{activity, bundle});
			this.sendEvent(eventName, true, eventArgs);
			this.owner.runOnConnectorThread(new PendingAdRunnable(this, eventName, eventArgs));
		}
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		if(AdListenerHub.isTrackedActivity(activity, this.trackedActivities)) {
			String eventName = ActivityLifecycleReporter.decodeString(17,
					'\u497a', 63).intern();
			List eventArgs = Collections.singletonList(activity);
			this.sendEvent(eventName, true, eventArgs);
			this.owner.runOnConnectorThread(new PendingAdRunnable(this, eventName, eventArgs));
		}
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		if(AdListenerHub.isTrackedActivity(activity, this.trackedActivities)) {
			String eventName = ActivityLifecycleReporter.decodeString(17,
					'\ufa0c', 80).intern();
			List eventArgs = Collections.singletonList(activity);
			this.sendEvent(eventName, true, eventArgs);
			this.owner.runOnConnectorThread(new PendingAdRunnable(this, eventName, eventArgs));
		}
	}

	@Override
	public final void onActivityPaused(Activity activity) {
		if(AdListenerHub.isTrackedActivity(activity, this.trackedActivities)) {
			String eventName = ActivityLifecycleReporter.decodeString(16,
					'\0', 97).intern();
			List eventArgs = Collections.singletonList(activity);
			this.sendEvent(eventName, true, eventArgs);
			this.owner.runOnConnectorThread(new PendingAdRunnable(this, eventName, eventArgs));
		}
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		if(AdListenerHub.isTrackedActivity(activity, this.trackedActivities)) {
			String eventName = ActivityLifecycleReporter.decodeString(17,
					'\u6876', 113).intern();
			List eventArgs = Collections.singletonList(activity);
			this.sendEvent(eventName, true, eventArgs);
			this.owner.runOnConnectorThread(new PendingAdRunnable(this, eventName, eventArgs));
		}
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		if(AdListenerHub.isTrackedActivity(activity, this.trackedActivities)) {
			String eventName = ActivityLifecycleReporter.decodeString(27,
					'\u2210', 130).intern();
			List eventArgs = Arrays.asList(new Object[]{activity, bundle});
			this.sendEvent(eventName, true, eventArgs);
			this.owner.runOnConnectorThread(new PendingAdRunnable(this, eventName, eventArgs));
		}
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		if(AdListenerHub.isTrackedActivity(activity, this.trackedActivities)) {
			String eventName = ActivityLifecycleReporter.decodeString(19,
					'\0', 157).intern();
			List eventArgs = Collections.singletonList(activity);
			this.sendEvent(eventName, true, eventArgs);
			this.owner.runOnConnectorThread(new PendingAdRunnable(this, eventName, eventArgs));
		}
	}

	/**
	 * Prepends a separately decoded prefix to the event name and passes the flag, plus a constant
	 * false, to owner.logEvent. Every caller in this class passes true for flag.
	 */
	final void sendEvent(String eventName, boolean flag, List<Object> eventArgs) {
		this.owner.logEvent(new StringBuilder().append(
				ActivityLifecycleReporter.decodeString(18, '\0', 176).intern()).append(
				eventName).toString(), flag, false, eventArgs);
	}

	private static char[] encodedData = {};

	private static long decodeKey = 2914978783004106000L;

	// Rebuilds a string from the packed character table, XOR-ing each char with the key and mask.
	private static String decodeString(int len, char mask, int offset) {
		char[] temp = new char[len];
		// The condition reduces to i < len, so exactly len characters are produced.
		for(int i = 0; (i < len ? false : true) != true; i++) {
			// Indices past the end of encodedData read as 0, so an out-of-range slice yields
			// characters instead of throwing. Because the key is a long, the XOR is computed as a
			// long and the cast keeps only its low 16 bits. At i = 0 the key term is zero, so the
			// first character is just the table character XOR mask.
			temp[i] = ((char)((int)(offset + i < encodedData.length ? encodedData[offset + i] : 0) ^
					i * decodeKey ^ mask));
		}
		return(new String(temp));
	}
}
