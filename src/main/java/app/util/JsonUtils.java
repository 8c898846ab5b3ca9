/*
 * Reads and builds the JSON strings returned to callers, taking key names from ApiConstants and
 * values from AuthConfig and OperatorLoginConfig. getJsonMessage pulls either a token or a message
 * out of a JSON reply, depending on the result code. The build methods assemble result objects,
 * and buildOperatorInfoJson also saves the operator name to PreferenceStore. Each method catches
 * its own exceptions, so a failed put yields a partial object rather than an error.
 */
package app.util;

import android.content.Context;

import java.util.Random;

import app.login.config.ApiConstants;
import app.login.config.AuthConfig;
import app.login.config.OperatorLoginConfig;

import org.json.JSONObject;

/**
 * Json 转换工具类
 */
public class JsonUtils {

    /**
     * Token与message获取
     *
     */
    public static String getJsonMessage(int type,String message) {
        try {
            // A null message is returned unchanged. Text that is not JSON makes the constructor
            // throw, and the catch then returns the original message.
            if (message != null) {
                JSONObject jsonObjecte = new JSONObject(message);
                // For the two token result codes the token field replaces the message, and
                // optString gives "" when that field is absent. For other codes the message field
                // is used only if it is not blank, so a reply without one returns the raw JSON
                // text.
                if (AuthConfig.typeOne.getResultCode() == type ||
                        AuthConfig.typeTwo.getResultCode() == type) {
                    message = jsonObjecte.optString(ApiConstants.tokenKey);
                } else {
                    String msg = jsonObjecte.optString(ApiConstants.messageKey);
                    if (!isBlank(msg)) {
                        message = msg;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            SdkLog.warn("ExceptionShanYanTask", message, "getJsonMessage  Exception", e);
        }
        return message;
    }
    public static String buildResultJson(int resultCode,String resultDesc,String message){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put(ApiConstants.innerCodeKey,resultCode);
            jsonObject.put(ApiConstants.innerDescKey,resultDesc);
            jsonObject.put(ApiConstants.messageKey,message);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String buildOperatorInfoJson(int resultCode, String resultDesc, String message, Context context){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put(ApiConstants.innerCodeKey,resultCode);
            jsonObject.put(ApiConstants.innerDescKey,resultDesc);
            jsonObject.put(ApiConstants.messageKey,message);
            jsonObject.put("number", OperatorLoginConfig.maskedPhone);
            jsonObject.put("telecom",OperatorLoginConfig.operatorName);
            jsonObject.put("protocolName",OperatorLoginConfig.operatorTermsTitle);
            jsonObject.put("protocolUrl",OperatorLoginConfig.operatorTermsUrl);
            // This runs after all the puts, so if any put throws, the operator name is not stored.
            PreferenceStore.putString(context, "cl_jm_f6",OperatorLoginConfig.operatorName);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
    public static String buildCarrierJson(int resultCode, String resultDesc, String message, String carrier){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put(ApiConstants.innerCodeKey,resultCode);
            jsonObject.put(ApiConstants.innerDescKey,resultDesc);
            jsonObject.put(ApiConstants.messageKey,message);
            // number is always the empty string here; only telecom varies.
            jsonObject.put("number", "");
            jsonObject.put("telecom",carrier);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static boolean randomHit(int precision) {
        Random random = new Random();
        // nextInt(100) yields 0 to 99, so precision acts as a percentage. A precision of 30 hits
        // on 30 of the 100 values, 0 or less never hits, and 100 or more always hits.
        return random.nextInt(100) < precision;
    }

    public static String operatorInfoToJson(String operatorName, String name, String url) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("telecom", operatorName);
            jsonObject.put("protocolName", name);
            jsonObject.put("protocolUrl", url);
        } catch (Exception e) {
            e.printStackTrace();
            SdkLog.warn("ExceptionShanYanTask", "operatorInfoToJsonString  Exception_e=", e);
        }
        SdkLog.debug("ProcessShanYanLogger","operatorInfo", jsonObject);
        return jsonObject.toString();
    }

    /**
     * 空字符串校验
     */
    public static boolean isBlank(String s) {
        // The literal "null" counts as blank, and so does a whitespace-only string such as "  ".
        return s == null || "".equals(s) || s.trim().length() == 0 || "null".equals(s);
    }

    /**
     * 有效字符串校验
     */
    public static boolean isValid(String s) {
        // This is not the inverse of isBlank. "  " passes here because no trim is applied, while
        // isBlank treats it as blank.
        return s != null && !"null".equals(s) && !"".equals(s);
    }
}
