/*
 * Polling task that repeats the delay task's check. While the first read has succeeded and nothing
 * has been reported, it rereads the Singular boolean field and requests attribution data once the
 * field is true; otherwise it reposts itself. Its counter lives on the shared SingularAttribution,
 * so it carries across runs.
 */
package com.dralatec.traceback.ads;

import android.os.Handler;

import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;

import net.singular.sdk.Singular;

final class AttributionRetryTask extends SafeRunnable {
	private SingularAttribution owner;
	private ReportCallback callback;

	AttributionRetryTask(SingularAttribution owner, ReportCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void safeRun() throws UnsupportedEncodingException {
		// Stops once a report has gone out, or when the first read never succeeded.
		if (!this.owner.fieldRead || this.owner.reported) {
			return;
		}
		this.owner.attempts++;
		ReflectionBundle bundle = this.owner.reflector;
		try {
			Field field = bundle.getPrimary().findFieldByCriteria(Singular.class, Boolean.TYPE, 0, true, 0, 0, false, 0);
			field.setAccessible(true);
			boolean z = ((Boolean) field.get(field.getName())).booleanValue();
			this.owner.fieldRead = true;
			if (z) {
				Singular.getAttributionData(new AttributionHandler(this.owner, this.callback));
				return;
			}
		} catch (Throwable e) {
			ErrorLogger.logJsonError(
					SingularAttribution.decodeString(false, new int[0], "").intern(),
					SingularAttribution.decodeString(true, new int[0], "").intern(),
					SingularAttribution.decodeString(true, new int[0], "").intern(),
					e, null);
		}
		// Singular has no attribution data to give yet: try again later
		if (this.owner.attempts < 20) {
			// The no-argument Handler binds to this thread's looper, the main one since the chain
			// starts there; attempts 1 to 19 repost, so at most 20 reads run about five seconds
			// apart.
			new Handler().postDelayed(this, 5000);
		}
	}
}
