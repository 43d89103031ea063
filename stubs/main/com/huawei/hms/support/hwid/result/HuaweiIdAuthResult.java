/* Stand-in for HMS account's sign-in result, as the sign-in screen hands it back in JSON. */
package com.huawei.hms.support.hwid.result;

import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries only a status code and a display name; toJson and fromJson round-trip just these two
 * fields and drop any status resolution.
 */
public class HuaweiIdAuthResult {
    private Status status;
    private AuthHuaweiId huaweiId;

    public HuaweiIdAuthResult() {
    }

    public HuaweiIdAuthResult(Status status, AuthHuaweiId huaweiId) {
        this.status = status;
        this.huaweiId = huaweiId;
    }

    public HuaweiIdAuthResult fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        status = new Status(object.getInt("statusCode"));
        String displayName = object.optString("displayName", null);
        huaweiId = displayName == null ? null : new AuthHuaweiId(displayName);
        return this;
    }

    public String toJson() {
        try {
            JSONObject object = new JSONObject().put("statusCode", status.getStatusCode());
            if (huaweiId != null) {
                object.put("displayName", huaweiId.getDisplayName());
            }
            return object.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public Status getStatus() {
        return status;
    }

    public AuthHuaweiId getHuaweiId() {
        return huaweiId;
    }
}
