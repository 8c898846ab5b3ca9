/*
 * Declares two upload calls: a blocking data report that can be interrupted, and a log upload that
 * reports success as a boolean.
 */
package app.report.client;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface ReportService {

	/**
	 * 数据上报接口
	 */
	DataReportResult report(DataReportRequest reportData)
			throws InterruptedException;

	boolean logCollect(String logInfos) throws JSONException;

}
