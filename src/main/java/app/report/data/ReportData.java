/*
 * Plain holder of string fields for one report event, plus a map of extra key-value pairs.
 */
package app.report.data;

import java.util.Map;

public class ReportData {

	public String version;

	public String appId;

	public String timestamp;

	public String deviceId;

	public String platform;

	public String action;

	public String category;

	public String label;

	public String tag;

	public Map<String, String> extras;

}
