/*
 * Models a page-view event on top of the base event, moving its page fields between a database
 * cursor, content values, stored JSON and an outgoing upload payload. Database reads and writes
 * use the fixed column list, which reads back in the same order from index 14. The upload form
 * wraps the page fields in a nested object under the event name bav2b_page and takes its time from
 * the resume moment when one is known.
 */
package app.event;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PageEvent extends Event {

    public String pageKey;

    public String referPageKey;

    /**
     * A value of -1 marks an unusable duration.
     */
    public long duration;

    public int backFlag;

    public String lastSession;

    public String pageTitle;

    public Class<?> pageClass;

    public String referPageTitle;

    public String pagePath;

    public String referrerPagePath;

    public boolean isCustom;

    public boolean isFragment;

    /**
     * Zero or less means no resume time; writers then fall back to the base timestamp.
     */
    public long resumeAt;

    @Override
    public int loadFromCursor(@NonNull Cursor cursor) {
        super.loadFromCursor(cursor);
        // Columns before index 14 are read by the base event.
        int ix = 14;
        pageKey = cursor.getString(ix++);
        referPageKey = cursor.getString(ix++);
        duration = cursor.getLong(ix++);
        backFlag = cursor.getInt(ix++);
        lastSession = cursor.getString(ix++);
        pageTitle = cursor.getString(ix++);
        referPageTitle = cursor.getString(ix++);
        pagePath = cursor.getString(ix++);
        referrerPagePath = cursor.getString(ix++);
        // Booleans are stored as integers, and only the value 1 reads as true.
        isCustom = cursor.getInt(ix++) == 1;
        isFragment = cursor.getInt(ix++) == 1;
        resumeAt = cursor.getLong(ix++);
        return ix;
    }

    @Override
    public Event loadFromJson(@NonNull JSONObject object) {
        // The JSON form carries no last_session, so that field stays as it was; missing keys fall
        // back to empty text, null, zero or false.
        super.loadFromJson(object);
        pageKey = object.optString("page_key", "");
        referPageKey = object.optString("refer_page_key", null);
        duration = object.optLong("duration", 0L);
        backFlag = object.optInt("is_back", 0);
        pageTitle = object.optString("page_title", "");
        referPageTitle = object.optString("refer_page_title", null);
        pagePath = object.optString("page_path", null);
        referrerPagePath = object.optString("referrer_page_path", null);
        isCustom = object.optBoolean("is_custom", false);
        isFragment = object.optBoolean("is_fragment", false);
        resumeAt = object.optLong("resume_at", 0);
        return this;
    }

    @Override
    public List<String> getColumns() {
        // Entries alternate column name and SQL type; their order must match the reads in
        // loadFromCursor and the keys in writeValues.
        List<String> parentList = super.getColumns();
        List<String> list = new ArrayList<>(parentList.size());
        list.addAll(parentList);
        list.addAll(Arrays.asList(
                "page_key", "varchar",
                "refer_page_key", "varchar",
                "duration", "integer",
                "is_back", "integer",
                "last_session", "varchar",
                "page_title", "varchar",
                "refer_page_title", "varchar",
                "page_path", "varchar",
                "referrer_page_path", "varchar",
                "is_custom", "integer",
                "is_fragment", "integer",
                "resume_at", "integer"
        ));
        return list;
    }

    @Override
    public void writeValues(@NonNull ContentValues values) {
        super.writeValues(values);
        values.put("page_key", CommonUtils.toStringSafe(pageKey));
        values.put("refer_page_key", referPageKey);
        values.put("duration", duration);
        values.put("is_back", backFlag);
        values.put("last_session", lastSession);
        values.put("page_title", pageTitle);
        values.put("refer_page_title", referPageTitle);
        values.put("page_path", pagePath);
        values.put("referrer_page_path", referrerPagePath);
        values.put("is_custom", isCustom ? 1 : 0);
        values.put("is_fragment", isFragment ? 1 : 0);
        // For example, resumeAt 0 with a timestamp of 5000 stores 5000, so the column is never
        // written as zero unless the timestamp is.
        values.put("resume_at", resumeAt <= 0 ? timestamp : resumeAt);
    }

    @Override
    public String getSummary() {
        return CommonUtils.toStringSafe(pageKey) + ", " + duration;
    }

    @Override
    public void writeJson(@NonNull JSONObject json) throws JSONException {
        // Unlike writeValues, the raw resumeAt is written even when it is zero.
        super.writeJson(json);
        json.put("page_key", CommonUtils.toStringSafe(pageKey));
        json.put("refer_page_key", referPageKey);
        json.put("duration", duration);
        json.put("is_back", backFlag);
        json.put("page_title", pageTitle);
        json.put("refer_page_title", referPageTitle);
        json.put("page_path", pagePath);
        json.put("referrer_page_path", referrerPagePath);
        json.put("is_custom", isCustom);
        json.put("is_fragment", isFragment);
        json.put("resume_at", resumeAt);
    }

    @NonNull
    @Override
    public String getEventType() {
        return "page";
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        // For example, resumeAt 0 and timestamp 1200 gives 1200; resumeAt 1500 gives 1500 for both
        // local_time_ms and datetime.
        long tm = resumeAt > 0 ? resumeAt : timestamp;
        object.put("local_time_ms", tm);
        object.put("datetime", formatDateTime(tm));
        object.put("tea_event_index", eventIndex);
        object.put("session_id", sessionId);
        // A user id of zero or less is left out rather than sent.
        if (userId > 0) {
            object.put("user_id", userId);
        }
        // An empty or null unique id is sent as an explicit JSON null so the key is always
        // present.
        object.put("user_unique_id", TextUtils.isEmpty(userUniqueId) ? JSONObject.NULL : userUniqueId);
        if (!TextUtils.isEmpty(userUniqueIdType)) {
            object.put("$user_unique_id_type", userUniqueIdType);
        }
        if (!TextUtils.isEmpty(ssid)) {
            object.put("ssid", ssid);
        }
        object.put("event", "bav2b_page");
        object.put("is_bav", 1);
        // Only the eight page fields go into the nested parameters; the custom, fragment and
        // resume flags are not part of the payload.
        JSONObject bav2b = new JSONObject();
        bav2b.put("page_key", CommonUtils.toStringSafe(pageKey));
        bav2b.put("refer_page_key", referPageKey);
        bav2b.put("is_back", backFlag);
        bav2b.put("duration", duration);
        bav2b.put("page_title", pageTitle);
        bav2b.put("refer_page_title", referPageTitle);
        bav2b.put("page_path", pagePath);
        bav2b.put("referrer_page_path", referrerPagePath);
        putParams(object, bav2b);
        return object;
    }

    public boolean isDurationInvalid() {
        return duration == -1;
    }

}
