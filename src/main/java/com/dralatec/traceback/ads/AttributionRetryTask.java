package com.dralatec.traceback.ads;

import android.os.Handler;

import com.dralatec.traceback.SafeRunnable;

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
	public final void safeRun() {
		if (!this.owner.fieldRead || this.owner.reported) {
			return;
		}
		try {
			this.owner.attempts++;
			ReflectionBundle bundle = this.owner.reflector;
			try {
				Field field = bundle.getPrimary().findField(Singular.class, Boolean.TYPE, 0, true, 0, 0, false, 0);
				field.setAccessible(true);
				boolean z = ((Boolean) field.get(field.getName())).booleanValue();
				this.owner.fieldRead = true;
				if (z) {
					Singular.getAttributionData(new AttributionHandler(this.owner, this.callback));
				}
			} catch (Throwable e) {
				ErrorLogger.logJsonError(
						SingularAttribution.decodeString(false, new int[0], "").intern(),
						SingularAttribution.decodeString(true, new int[0], "").intern(),
						SingularAttribution.decodeString(true, new int[0], "").intern(),
						e, null);
			}
		} catch (Exception e2) {
			if ((e2 instanceof RuntimeException) && this.owner.attempts < 20) {
				new Handler().postDelayed(this, 5000);
			}
		}
	}
}
