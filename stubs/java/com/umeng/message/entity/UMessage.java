// Stand-in for the Umeng SDK push: a received message, read from its JSON body.
package com.umeng.message.entity;

import org.json.JSONObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public String msg_id;
    public String title;
    public String text;
    public String custom;
    public Map<String, String> extra = new HashMap<>();
    private final JSONObject raw;

    public UMessage(JSONObject json) {
        raw = json;
        msg_id = json.optString("msg_id");
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            title = body.optString("title");
            text = body.optString("text");
            custom = body.optString("custom");
        }
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            Iterator<String> keys = extras.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extra.put(key, extras.optString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
