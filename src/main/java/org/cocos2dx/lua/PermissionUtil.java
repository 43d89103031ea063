/*
 * Bridges Android runtime permissions and Lua scripts and queues native permission requests. A Lua
 * request code is mapped through RequestCodeEnum to a single permission, and the outcome is sent
 * to the Lua global onAndroidPermission as "code,result". Native callers go through
 * checkAndRequestPermissions. That method records the denied permissions in requestPermissionsMap
 * under their request code and shows the system dialog only when its entry is the only one queued.
 * The activity's permission result must be forwarded to onRequestPermissionsResult. That method
 * removes the entry, notifies SDKHolder, starts the next queued request, and reports to Lua when
 * the code matches the stored luaRequestCode.
 */
package org.cocos2dx.lua;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.obreno.wawapak.sdk.SDKHolder;
import com.obreno.wawapak.sdk.conf.RequestCodeEnum;
import com.ww.platform.utils.LogWawa;
import com.ww.platform.utils.PhoneTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxHelper;

public class PermissionUtil {

	public static final String TAG = "PermissionUtil...";
	//当前请求的权限LUA编码
	public static int luaRequestCode = 0;

	/**
	 * Sends to a different Lua global than callback2Lua, with three comma-separated fields.
	 */
	public static void callLuaPermissionsResult(int luaRequestCode, String permission, int recCode){
		Cocos2dxHelper.callLuaGlobalFunctionWithString("onAndroidPermissionResult", luaRequestCode+","+permission+","+recCode);
	}
	/**
	 * An empty array counts as all granted.
	 */
	public static boolean hasAllPermissionsGranted(int[] grantResults) {
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}


	/**
	 * 对外接口，请求权限
	 * @param luaRequestCode lua请求编码
	 */
	public static void requestPermission(int luaRequestCode){
		Log.e("xxx","xxxxReqPermission" + luaRequestCode);
		String permission = "";
		// Below API 23 permissions are granted at install time, so Lua is told 1 right away.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			RequestCodeEnum rce = RequestCodeEnum.codeOf(luaRequestCode);
			switch (rce){
				case READ_PHONE_STATE:
					permission = Manifest.permission.READ_PHONE_STATE;
					break;
				case CAMERA:
					permission = Manifest.permission.CAMERA;
					break;
				case WRITE_EXTERNAL_STORAGE:
					permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
					break;
				case ACCESS_FINE_LOCATION:
					permission = Manifest.permission.ACCESS_FINE_LOCATION;
					break;
				case RECORD_AUDIO:
					permission = Manifest.permission.RECORD_AUDIO;
					break;
			}
			Activity activity = PhoneTool.getActivity();
			if(activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED){
				// Stored before the request so that onRequestPermissionsResult can recognise this
				// code and report it to Lua.
				PermissionUtil.luaRequestCode = luaRequestCode;
				activity.requestPermissions(new String[]{permission} , luaRequestCode);
			}else{
				callback2Lua(luaRequestCode, 1);
			}
		}else{
			callback2Lua(luaRequestCode, 1);
		}
	}


	/**
	 * lua 接口回调 //
	 * @param requestCode 请求权限lua编码
	 * @param result 权限申请结果
	 */
	public static void callback2Lua(int requestCode, int result){
		//1:成功 -1:失败 0:拒绝1次
		Cocos2dxHelper.callLuaGlobalFunctionWithString("onAndroidPermission", requestCode+","+result);
	}

	public static boolean verifyPermissions(Activity activity, List<String> permissionList) {
		return verifyPermissions(activity, permissionList.toArray(new String[permissionList.size()]));
	}
	/**
	 * Returns false only for a null activity or a denied permission. A null or empty list, or a
	 * device below API 23, gives true.
	 */
	public static boolean verifyPermissions(Activity activity, String[] permissions) {
		if (activity == null){
			return false;
		}
		if (permissions != null && permissions.length != 0) {
			if(greaterThanM()) {
				for (String permission : permissions) {
					if (PackageManager.PERMISSION_DENIED == activity.checkSelfPermission(permission)) {
						return false;
					}
				}
			}

			return true;
		} else {
			return true;
		}
	}

	/**
	 * Does nothing below API 23.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
		if (greaterThanM()){
			activity.requestPermissions(permissions, requestCode);
		}
	}

	public static boolean greaterThanM() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
	}


	/**
	 * Uses the fixed request code 101 with no optional permissions.
	 */
	public static boolean checkAndRequestPermissions(String permission) {
		return checkAndRequestPermissions(PhoneTool.getActivity(), 101, new String[]{permission}, new String[0]);
	}

	public static boolean checkAndRequestPermissions(Activity activity, int requestCode, String[] needPermissions) {
		return checkAndRequestPermissions(activity, requestCode, needPermissions, new String[0]);
	}

	/**
	 * Only needPermissions decide the return value; choosePermissions are only added to the
	 * request. For example, need {A,B} with A denied and choose {C} denied gives a request of
	 * {A,C} and a return of false. Because a HashSet is used, duplicates collapse and the order is
	 * not kept.
	 */
	public static boolean checkAndRequestPermissions(Activity activity, int requestCode, String[] needPermissions, String[] choosePermissions) {
		if (!greaterThanM()) {
			return true;
		} else {
			HashSet<String> deniedSet = new HashSet<>();
			for (String permission : needPermissions) {
				if (PackageManager.PERMISSION_GRANTED != activity.checkSelfPermission(permission)) {
					deniedSet.add(permission);
					LogWawa.i("checkPermissions needPermission=" + permission + ",result=false");
				}
			}

			boolean allGranted = deniedSet.isEmpty();
			for (String permission : choosePermissions) {
				if (PackageManager.PERMISSION_GRANTED != activity.checkSelfPermission(permission)) {
					deniedSet.add(permission);
					LogWawa.i("checkPermissions choosePermission=" + permission + ",result=false");
				}
			}

			LogWawa.i("checkPermissions bRet=" + allGranted + ",requestCode=" + requestCode + ",requestPermissions=" + deniedSet);
			String[] toRequest = null;
			if (!deniedSet.isEmpty()) {
				toRequest = deniedSet.toArray(new String[deniedSet.size()]);
			}

			// An already queued code is either re-requested or, if everything is now granted,
			// closed with synthesized all-granted results so the queue can move on.
			if (requestPermissionsMap.containsKey(requestCode)) {
				if (toRequest == null) {
					int total = needPermissions.length + choosePermissions.length;
					String[] allPermissions = new String[total];
					System.arraycopy(needPermissions, 0, allPermissions, 0, needPermissions.length);
					System.arraycopy(choosePermissions, 0, allPermissions, needPermissions.length, choosePermissions.length);
					int[] grantResults = new int[total];

					for(int j = 0; j < total; ++j) {
						grantResults[j] = PackageManager.PERMISSION_GRANTED;
					}

					// With no permissions at all, no result is synthesized and the entry stays in
					// the map.
					if (total > 0) {
						onRequestPermissionsResult(activity, requestCode, allPermissions, grantResults);
					}
				} else {
					activity.requestPermissions(toRequest, requestCode);
				}
			} else if (toRequest != null) {
				requestPermissionsMap.put(requestCode, toRequest);
				// Any other queued request waits until onRequestPermissionsResult reaches it.
				if (requestPermissionsMap.size() == 1) {
					activity.requestPermissions(toRequest, requestCode);
				}
			}

			return allGranted;
		}
	}

	public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		LogWawa.i("PermissionUtil onRequestPermissionsResult requestCode=" + requestCode + ",permissions=" + Arrays.toString(permissions) + ",grantResults=" + Arrays.toString(grantResults));
		// Removed before continuing, so the queue check below sees only other pending codes.
		requestPermissionsMap.remove(requestCode);
		SDKHolder.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
		if (!requestPermissionsMap.isEmpty()) {
			Iterator<Integer> iterator = requestPermissionsMap.keySet().iterator();
			if (iterator.hasNext()) {
				// HashMap key order decides which code runs next, not insertion order. Its stored
				// array is passed as need permissions, so it takes the re-request branch.
				int nextCode = iterator.next();
				checkAndRequestPermissions(activity, nextCode, requestPermissionsMap.get(nextCode));
			}
		}
		//lua
		if (luaRequestCode != requestCode || grantResults == null || grantResults.length !=1){
			return;
		}
		// Cleared so that a repeated result for the same code is not reported twice.
		luaRequestCode = 0;
		if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			// 1:成功
			callback2Lua(requestCode, 1);
		} else {
			boolean showRationale = false;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// A rationale flag of true means the user denied once and may be asked again (0).
				// Otherwise the denial is reported as a failure (-1).
				showRationale = activity.shouldShowRequestPermissionRationale(permissions[0]);
			}
			if (showRationale){
				//0:拒绝1次
				callback2Lua(requestCode, 0);
			}else {
				//-1:失败
				callback2Lua(requestCode, -1);
			}
		}
	}

	private static Activity getActivity(){
		return PhoneTool.getActivity();
	}

	/**
	 * Returns null for a null activity, null or empty input, or below API 23. Otherwise it returns
	 * the denied subset, which may be empty.
	 */
	public static String[] getDeniedPermissions(Activity activity, String[] permissions) {
		if (activity != null && permissions != null && permissions.length != 0) {
			if(greaterThanM()) {
				ArrayList<String> deniedList = new ArrayList<>();
				for (String permission : permissions) {
					if (PackageManager.PERMISSION_GRANTED != activity.checkSelfPermission(permission)) {
						deniedList.add(permission);
						LogWawa.i("PermissionUtil getDeniedPermissions permission=" + permission);
					}
				}

				return deniedList.toArray(new String[deniedList.size()]);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	public static String[] getDeniedPermissions(Activity activity, Collection<String> permissions) {
		return permissions == null ? null : getDeniedPermissions(activity, permissions.toArray(new String[permissions.size()]));
	}

	/**
	 * The app-wide permission set, treated as required by checkAndRequestAppPermissions.
	 */
	private static final String[] NeedPermissions = new String[]
			{
					Manifest.permission.READ_PHONE_STATE,              //READ_PHONE_STATE ，包含获取imsi，imei等
					Manifest.permission.READ_EXTERNAL_STORAGE,         //存储卡读取
					Manifest.permission.WRITE_EXTERNAL_STORAGE,        //存储卡写入
					Manifest.permission.ACCESS_NETWORK_STATE,
			};

	public static void checkAndRequestAppPermissions(Activity activity, int requestCode) {
		checkAndRequestPermissions(activity, requestCode, NeedPermissions);
	}

	/**
	 * Pending requests keyed by request code. An entry exists from the time it is queued until its
	 * result arrives, and only the first queued entry triggers a dialog directly.
	 */
	public static final Map<Integer, String[]> requestPermissionsMap = new HashMap<>();





}
