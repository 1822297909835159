/*
 * One-shot task posted by SingularAttribution.start: it finds a boolean field of the Singular
 * class through the shared ReflectionBundle and reads it, and when the field is true it asks
 * Singular for attribution data through an AttributionHandler. Any failure is logged, and in every
 * case it then schedules an AttributionRetryTask on the main looper five seconds later.
 */
package com.dralatec.traceback.ads;

import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;

import net.singular.sdk.Singular;

final class AttributionDelayTask extends SafeRunnable {

	private SingularAttribution owner;
	private ReportCallback callback;

	AttributionDelayTask(SingularAttribution owner, ReportCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void safeRun() throws UnsupportedEncodingException {
		try {
			ReflectionBundle bundle = owner.reflector;
			Field field = bundle.getPrimary().findFieldByCriteria(Singular.class, Boolean.TYPE, 0, true, 0, 0, false, 0);
			field.setAccessible(true);
			boolean z = ((Boolean) field.get(field.getName())).booleanValue();
			// Set only after a successful read; the retry task returns at once while this flag is
			// false, so a failed read here also ends the polling.
			this.owner.fieldRead = true;
			if (z) {
				Singular.getAttributionData(new AttributionHandler(this.owner, this.callback));
			}
		} catch (Throwable th) {
			ErrorLogger.logJsonError(
					SingularAttribution.decodeString(false, new int[0], "").intern(),
					SingularAttribution.decodeString(true, new int[0], "").intern(),
					SingularAttribution.decodeString(true, new int[0], "").intern(),
					th, null);
		}
		SingularAttribution attribution = this.owner;
		ReportCallback reportCallback = this.callback;
		new Handler(Looper.getMainLooper()).postDelayed(new AttributionRetryTask(attribution, reportCallback), 5000);
	}
}
