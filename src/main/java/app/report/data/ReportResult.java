/*
 * Adds reply fields to the inherited result and derives a status code from the inherited success
 * flag and resultCode.
 */
package app.report.data;

import com.alipay.tscenter.biz.rpc.vkeydfp.result.BaseResult;

public class ReportResult extends BaseResult {

	public String success;
	public String code;
	public String message;
	public String serverTime;
	public String requestId;
	public String errorMessage;
	public String token;
	public String traceId;
	public String extra = "";

	public String getServerTime() {
		String time = serverTime;
		return time == null ? "0" : time;
	}

	public boolean isRequestIdOne() {
		return "1".equals(requestId);
	}

	/* 1: 成功且code非空，2: 其他情况，3: appkey错误 */
	public int getStatus() {
		// Reads the inherited boolean success, not the String success declared in this class.
		if (super.success) {
			if (com.alipay.sdk.m.d0.a.a(code)) {
				return 2;
			}
			return 1;
		}
		if ("APPKEY_ERROR".equals(resultCode)) {
			return 3;
		}
		return 2;
	}

}
