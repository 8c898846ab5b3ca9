/*
 * Implements both upload calls through remote service proxies created once from a shared config
 * holding the token. report hands the request to a worker thread and polls the static lastResult
 * until it is set or about 300 seconds pass. logCollect calls the log service directly and reads
 * success from its JSON reply, and getInstance keeps a single shared instance.
 */
package app.report.client;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.ab;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.android.phone.mrpc.core.x;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ReportService接口的实现，基于MRPC远程调用。
 */
public class ReportServiceImpl implements ReportService {

	public x rpcClient = null;
	public BugTrackMessageService bugTrackService = null;
	public DataReportService dataReportService = null;

	/**
	 * Both proxies are built from the same config, so they carry the same token.
	 */
	public ReportServiceImpl(Context context, String token) {
		ab rpcConfig = new ab();
		rpcConfig.a(token);

		rpcClient = new h(context);

		bugTrackService = rpcClient.a(BugTrackMessageService.class, rpcConfig);
		dataReportService = rpcClient.a(DataReportService.class, rpcConfig);
	}

	public static ReportServiceImpl instance;

	/**
	 * 获取实例，单例
	 */
	public synchronized static ReportServiceImpl getInstance(Context context,
			String token) {
		// Only the first call's context and token are used; later calls get that instance whatever
		// their arguments.
		if (instance == null) {
			instance = new ReportServiceImpl(context, token);
		}

		return instance;
	}

	/**
	 * 数据上报接口
	 */
	@Override
	public DataReportResult report(DataReportRequest reportData)
			throws InterruptedException {
		DataReportResult result = null;
		if (reportData == null) {
			return result;
		}
		// The class lock lets only one report wait at a time, since every report shares the static
		// lastResult.
		synchronized (ReportServiceImpl.class) {
			if (dataReportService != null) {
				// Cleared before the worker starts so the loop below waits for this request's
				// result, not an older one.
				lastResult = null;
				Thread thread = new Thread(new ReportTask(this, reportData));
				thread.start();
				// 等待结果
				for (int i = 300000; i >= 0 && null == lastResult; i -= 50) {
					// Counting 300000 down by 50 gives at most 6001 sleeps of 50 ms, roughly 300
					// seconds; on timeout null is returned.
					Thread.sleep(50);
				}
			}
			result = lastResult;
		}
		return result;
	}

	/**
	 * logCollect是BugTrackMessageService提供的日志上传接口，方法参数为JSON。
	 * 
	 * @return 服务端返回的success字段
	 * @throws JSONException
	 */
	@Override
	public boolean logCollect(String json) throws JSONException {

		if (com.alipay.sdk.m.d0.a.a(json)) {
			return false;
		} else {
			boolean result = false;

			if (bugTrackService != null) {

				String resultJson = null;
				try {
					resultJson = bugTrackService.logCollect(com.alipay.sdk.m.d0.a
							.f(json));
				} catch (Throwable ex) {
					// 忽略远程调用异常，结果按失败处理
				}

				if (!com.alipay.sdk.m.d0.a.a(resultJson)) {
					JSONObject jo = new JSONObject(resultJson);
					// get throws JSONException if the key is missing, and the cast fails if the
					// value is not a Boolean.
					result = (Boolean) jo.get("success");
				}
			}
			return result;
		}

	}

	public static DataReportService getDataReportService(
			ReportServiceImpl obj) {
		return obj.dataReportService;
	}

	// 上次上报结果
	public static volatile DataReportResult lastResult;

	public static DataReportResult setLastResult(DataReportResult lastResult) {
		ReportServiceImpl.lastResult = lastResult;
		return lastResult;
	}

	public static DataReportResult getLastResult() {
		return ReportServiceImpl.lastResult;
	}
}
