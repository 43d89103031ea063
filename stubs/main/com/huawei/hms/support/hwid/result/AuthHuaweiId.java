/* Stand-in for HMS account's signed-in HUAWEI ID. */
package com.huawei.hms.support.hwid.result;

/**
 * Holds only a display name.
 */
public class AuthHuaweiId {
    private final String displayName;

    public AuthHuaweiId(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String toString() {
        return "AuthHuaweiId{displayName=" + displayName + "}";
    }
}
