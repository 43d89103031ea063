package org.cocos2dx.lua;

/**
 * permission asynch result callback.
 */

public interface PermissionsResultCallback {
    /**
     * call when onRequestPermissionsResult already exec.
     *
     * @param requestCode  request permission code
     * @param permissions  permissions in request code
     * @param grantResults permissions request result. <br/>{PermissionChecker.PERMISSION_GRANTED, PermissionChecker.PERMISSION_DENIED}
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
