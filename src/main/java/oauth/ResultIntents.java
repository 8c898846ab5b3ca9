/*
 * Builds result Intents that carry a JSON status, and converts dp values to pixels for the current
 * display.
 */
package oauth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultIntents {

    public static int dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The cast truncates, so 10.5 dp at density 2.0 gives 21, and 10 dp at density 1.33 gives
        // 13.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    public static Intent buildResultCode(int resultCode) {
        return buildResult(resultCode, "");
    }

    public static Intent buildResult(int resultCode, String errorMsg) {
        Intent intent = new Intent();
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("code", resultCode);
            if (!TextUtils.isEmpty(errorMsg)) {
                jsonObj.put("msg", errorMsg);
            }
        } catch (JSONException e) {
            Logger.logException(e);
        }
        // The JSON is stored as a string, for example {"code":1,"msg":"x"}; "msg" is left out when
        // errorMsg is null or empty.
        intent.putExtra("extra_oauth_result_json", jsonObj.toString());
        return intent;
    }
}
