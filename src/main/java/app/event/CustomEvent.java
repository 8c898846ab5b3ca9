/*
 * Custom analytics event that carries a raw params string and a category alongside the base event
 * fields. Each storage and JSON override runs the base version first and then adds params and
 * category, so they come after the base fields. toJson works differently: it builds a flat object
 * from identity fields and then merges in the keys parsed from the params JSON text.
 */
package app.event;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomEvent extends Event {

    public String params = null;
    public String category = null;

    public CustomEvent() {
    }

    @Override
    public int restoreFromCursor(@NonNull Cursor cursor) {
        super.restoreFromCursor(cursor);
        // Columns 14 and 15 follow the base event's columns
        params = cursor.getString(14);
        category = cursor.getString(15);
        // Returns 16, one past the last column index read here.
        return 16;
    }

    @Override
    public Event fromJson(@NonNull JSONObject object) {
        super.fromJson(object);
        // The null fallback leaves a field null when its key is absent.
        params = object.optString("params", null);
        category = object.optString("category", null);
        return this;
    }

    @Override
    public List<String> getDbColumns() {
        List<String> table = super.getDbColumns();
        List<String> result=new ArrayList<>(table.size());
        result.addAll(table);
        // Entries alternate name and type, so each added field contributes two list items.
        result.addAll(Arrays.asList("params", "varchar", "category", "varchar"));
        return result;
    }

    @Override
    public void toContentValues(@NonNull ContentValues v) {
        super.toContentValues(v);
        v.put("params", params);
        v.put("category", category);
    }

    @Override
    public String toString2() {
        StringBuilder builder = StringBuilderFactory.create("param:");
        builder.append(params).append(" category:").append(category);
        return builder.toString();
    }

    @Override
    public void appendToJson(@NonNull JSONObject object) throws JSONException {
        super.appendToJson(object);
        object.put("params", params);
        object.put("category", category);
    }

    @Override
    @NonNull
    public String getEventName() {
        return "custom_event";
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("local_time_ms", localTimeMs);
        object.put("tea_event_index", teaEventIndex);
        object.put("session_id", sessionId);
        // A user id of zero or below is left out of the output.
        if (userId > 0) {
            object.put("user_id", userId);
        }
        // A null or empty unique id is written as JSON null instead of being left out.
        object.put("user_unique_id", TextUtils.isEmpty(userUniqueId) ? JSONObject.NULL : userUniqueId);
        if(!android.text.TextUtils.isEmpty(userUniqueIdType)) {
            object.put("$user_unique_id_type", userUniqueIdType);
        }
        if (!TextUtils.isEmpty(ssid)) {
            object.put("ssid", ssid);
        }
        if (CommonUtils.isNotEmpty(params)) {
            try {
                JSONObject customParams = new JSONObject(params);
                Iterator<String> keys = customParams.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = customParams.get(key);
                    // A params key that matches a field already written still overwrites it; for
                    // example, params {"session_id":"x"} replaces the session id, and only a log
                    // line records it.
                    if (object.opt(key) != null) {
                        getLogger().log(4, tag, "自定义事件存在重复的key");
                    }
                    object.put(key, value);
                }
            } catch (Exception t) {
                // If params is not valid JSON, the object is returned without custom keys, though
                // keys merged before a failure remain.
                getLogger().log(4, tag, "解析事件参数失败", t);
            }
        }
        return object;
    }

}
