/*
 * Makes one blocking report call off the caller's thread and passes the outcome back through the
 * static slot in ReportServiceImpl.
 */
package app.report.client;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/**
 * Runs one data report on its own thread and leaves the answer in ReportServiceImpl.lastResult,
 * which report() polls. A failed call leaves an unsuccessful result carrying the error, so report()
 * stops waiting.
 */
public class ReportTask implements Runnable {
	private final ReportServiceImpl service;
	private final DataReportRequest request;

	public ReportTask(ReportServiceImpl service, DataReportRequest request) {
		this.service = service;
		this.request = request;
	}

	@Override
	public void run() {
		try {
			ReportServiceImpl.setLastResult(ReportServiceImpl.getDataReportService(service).reportData(request));
		} catch (Throwable t) {
			DataReportResult result = new DataReportResult();
			result.success = false;
			result.resultCode = String.valueOf(t);
			ReportServiceImpl.setLastResult(result);
		}
	}
}
