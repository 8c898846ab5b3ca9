/*
 * Returns null for a null context and otherwise hands out the shared ReportServiceImpl or a client
 * from another factory; getDefault always returns null.
 */
package app.report.client;

import android.content.Context;

/**
 * Service查找
 */
public class ReportServiceLocator {
	public static ReportService getService(Context context, String appKey) {
		if (context == null) {
			return null;
		}

		return ReportServiceImpl.getInstance(context, appKey);
	}

	public static String getDefault() {
		return null;
	}

	public static com.alipay.sdk.m.l0.a getClient(Context context, String appKey) {
		if (context == null) {
			return null;
		}

		return com.alipay.sdk.m.l0.b.a(context, appKey);
	}
}
