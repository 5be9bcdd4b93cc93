// Stand-in for the factory's MES base (autohome.mes.url, /almes/admin/baseinfo/sn/snCode/*), in its
// own envelope ({"status":"success"|"fail","message":...}): the handles (remote "handshanks") made,
// each with its secret key, id code and how many more handles may be copied from it. A handle the
// base does not know answers surplusCount -2. A handle burnt from a parent is registered with
// saveNewHandshank, which records the parent (parentSnCode). Tests add handles with addHandle.
package com.android.autohome.server;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class MesArea implements StandInServer.Area {

    /** snCode -> handle: snCode, secretKey, idCode, surplusCount, customerName, operator, parentSnCode. */
    public final Map<String, JSONObject> handles = new LinkedHashMap<>();
    /** controller (lianba) id -> the snCode of the handle paired with it. */
    public final Map<String, String> paired = new LinkedHashMap<>();

    public synchronized JSONObject addHandle(String snCode, String secretKey, String idCode, int surplusCount) {
        JSONObject h = new JSONObject(true);
        h.put("snCode", snCode);
        h.put("secretKey", secretKey);
        h.put("idCode", idCode);
        h.put("surplusCount", surplusCount);
        h.put("customerNo", "");
        h.put("customerName", "");
        h.put("productCode", "");
        h.put("productName", "Remote handle");
        h.put("parentSnCode", "");
        handles.put(snCode, h);
        return h;
    }

    @Override
    public void register(StandInServer server) {
        server.on("/almes/admin/baseinfo/sn/snCode/getSncodeInfo", c -> {
            synchronized (this) {
                JSONObject h = handles.get(c.param("snCode"));
                if (h == null) {
                    JSONObject body = answer("success", "Handle not registered");
                    body.put("snCode", c.param("snCode"));
                    body.put("surplusCount", -2);
                    return body;
                }
                JSONObject body = answer("success", "");
                body.putAll(h);
                return body;
            }
        });
        server.on("/almes/admin/baseinfo/sn/snCode/getLianbaInfo", c -> {
            synchronized (this) {
                JSONObject h = handles.get(c.param("snCode"));
                if (h == null) return answer("fail", "Handle not registered");
                paired.put(c.param("lianbaId"), c.param("snCode"));
                JSONObject body = answer("success", "");
                for (String k : new String[]{"snCode", "secretKey", "idCode"}) body.put(k, h.get(k));
                body.put("lianbaId", c.param("lianbaId"));
                return body;
            }
        });
        server.on("/almes/admin/baseinfo/sn/snCode/saveNewHandshank", c -> {
            synchronized (this) {
                String sn = c.param("handshankSnCode");
                if (sn.isEmpty()) return answer("fail", "Missing handle code");
                JSONObject known = handles.get(sn);
                if (known != null && !known.getString("parentSnCode").isEmpty()) return answer("fail", "The handle is already registered");
                JSONObject parent = null;
                for (JSONObject h : handles.values()) {
                    if (parent == null && h != known && h.getString("secretKey").equals(c.param("secretKey"))
                            && h.getIntValue("surplusCount") > 0) parent = h;
                }
                if (parent == null) return answer("fail", "No copies left for this key");
                parent.put("surplusCount", parent.getIntValue("surplusCount") - 1);
                JSONObject child = known == null ? addHandle(sn, c.param("secretKey"), c.param("idCode"), 0) : known;
                child.put("secretKey", c.param("secretKey"));
                child.put("parentSnCode", parent.getString("snCode"));
                child.put("customerName", c.param("dealer"));
                child.put("operator", c.param("operator"));
                return answer("success", "Saved");
            }
        });
    }

    private static JSONObject answer(String status, String message) {
        JSONObject body = new JSONObject(true);
        body.put("status", status);
        body.put("message", message);
        return body;
    }
}
