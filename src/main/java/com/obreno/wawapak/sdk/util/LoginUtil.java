/*
 * Static bridge that lets the Cocos2d-x Lua game layer drive a native login SDK. Most entry points
 * read the SDK name from the string resource login_sdk, build a request object and post the SDK
 * call to the activity's UI thread, returning to the caller at once. Results therefore arrive
 * later, through the Lua function handles stored in the request and invoked by loginLocal,
 * exitSuccess, exitLocal and exitCallback. SDKHolder maps the name to a LoginSDK. When no SDK is
 * found, login falls back to loginLocal, while logout, the real-name calls and the anti-addiction
 * calls do nothing. Static fields hold the association strings and login-type values that later
 * calls read.
 */
package com.obreno.wawapak.sdk.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obreno.wawapak.sdk.LoginSDK;
import com.obreno.wawapak.sdk.SDKHolder;
import com.obreno.wawapak.sdk.data.ExitRequest;
import com.obreno.wawapak.sdk.data.ExitResponse;
import com.obreno.wawapak.sdk.data.LoginRequest;
import com.obreno.wawapak.sdk.data.LogoutRequest;
import com.prisadex.ddz.lib.R;
import com.ww.platform.utils.LogWawa;
import com.ww.platform.utils.PhoneTool;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxHelper;

public class LoginUtil {
    public static final String TAG="LoginUtil...";
    /**
     * Starts at 0 and changes only through setTWQLogin.
     */
    private static int twqLoginType;
    /**
     * Holds -1 until setYSDKLoginType stores a value.
     */
    private static int ysdkLoginType=-1;

    /**
     * These are public, so other code can write them directly as well as through the setters.
     */
    public static String associationInfoToWX="";
    public static String associationInfoToQQ="";

    public static String getAssociationInfoToWX(){
        LogWawa.i("getAssociationInfoToWX");
        return associationInfoToWX;
    }
    public static void setAssociationInfoToWX(String info){

        associationInfoToWX=info;
    }
    public static String getAssociationInfoToQQ(){
        LogWawa.i("getAssociationInfoToQQ");
        return associationInfoToQQ;
    }
    public static void setAssociationInfoToQQ(String info){

        associationInfoToQQ=info;
    }
    /**
     * Returns true as soon as the task is posted; whether adding the friend succeeds is not
     * reported back.
     */
    public static boolean jumpToCustomerServiceQQ(final String qqNumber){
        LogWawa.i("jumpToCustomerService qqNumber="+qqNumber);
        PhoneTool.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKHolder.addQQFriend(qqNumber);
            }
        });
        return true;
    }
    public static boolean jumpToCustomerServiceWX(final String wxNumber){
        LogWawa.i("jumpToCustomerServiceWX wxNumber="+wxNumber);
        PhoneTool.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKHolder.addWXFriend(wxNumber);
            }
        });
        return true;
    }
    /**
     * The three ints are Lua function handles kept in the LoginRequest. The return value 0 only
     * means the request was posted. If no LoginSDK is registered under the name, loginLocal calls
     * the loginLocal handle with "yes".
     */
    public static int LoginSdk(int loginSuccess,int loginFailed,int loginLocal) {
        final Activity activity=PhoneTool.getActivity();
        String sdkName=getLoginSdkName(activity);
        final LoginRequest request=new LoginRequest(sdkName,loginSuccess,loginFailed,loginLocal);
        LogWawa.i("wawa:login LoginUtil:LoginSdk request="+request);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The SDK is looked up inside the runnable, so the lookup runs on the UI thread.
                LoginSDK sdk= SDKHolder.getLoginSDK(request.getSdkName());
                LogWawa.i("wawa:login LoginUtil:LoginSdk sdk="+sdk);
                if (sdk!=null)
                    sdk.login(request,activity);
                else{
                    loginLocal(request);
                }
            }
        });
        return 0;
    }
    public static String getLoginSdkName(){
        return getLoginSdkName(PhoneTool.getActivity());
    }

    /**
     * The name comes from a resource, so the SDK is fixed per build; getLoginType treats an empty
     * value as LOCAL.
     */
    public static String getLoginSdkName(Context context){
        return context.getString(R.string.login_sdk);
    }
    /**
     * Has no local fallback: if no SDK matches, the posted task does nothing and 0 is still
     * returned.
     */
    public static int Logout(){
        LogWawa.i("wawa:login LoginUtil:Logout ");
        final Activity activity=PhoneTool.getActivity();
        String sdkName=getLoginSdkName(activity);
        final LogoutRequest request=new LogoutRequest(sdkName);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoginSDK sdk= SDKHolder.getLoginSDK(request.getSdkName());
                if (sdk!=null)
                    sdk.logout(request,activity);
            }
        });
        return 0;
    }

    /**
     * The dialog result is only logged. The method returns 0 whether or not a dialog was shown,
     * and posts nothing when the name is empty.
     */
    public static int popRealNameAuthDialog(){
        final Activity activity=PhoneTool.getActivity();
        final String sdkName=getLoginSdkName(activity);
        if(!TextUtils.isEmpty(sdkName)){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoginSDK sdk=SDKHolder.getLoginSDK(sdkName);
                    boolean ret=false;
                    if(sdk!=null){
                        ret=sdk.popRealNameAuthDialog();
                    }
                    LogWawa.i(TAG+"popRealNameAuthDialog ok! sdkName="+sdkName+",ret="+ret);
                }
            });
        }
        return 0;
    }
    /**
     * Unlike its neighbours this returns a value, so it looks up the SDK on the calling thread. It
     * returns 1 only when an SDK exists and reports support; for example, an empty name gives 0.
     */
    public static int supportRealNameAuth(){
        final Activity activity=PhoneTool.getActivity();
        final String sdkName=getLoginSdkName(activity);
        int  ret=0;
        if(!TextUtils.isEmpty(sdkName)){
            LoginSDK sdk=SDKHolder.getLoginSDK(sdkName);
            if(sdk!=null){
                ret=sdk.supportRealNameAuth()?1:0;
            }
        }
        LogWawa.i(TAG+"supportRealNameAuth ret="+ret);
        return ret;
    }
    /**
     * The two int flags become booleans by comparison with 1, so only 1 means true; for example,
     * useSdkAnit=2 is passed as false.
     */
    public static int  antiAddictAuthState( final int authState, final int age, final int useSdkAnit,final  int canPopupAuth ){
        final Activity activity=PhoneTool.getActivity();
        final String sdkName=getLoginSdkName(activity);
        LogWawa.i(TAG+"antiAddictAuthState sdkName="+sdkName);
        if(!TextUtils.isEmpty(sdkName)){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoginSDK sdk=SDKHolder.getLoginSDK(sdkName);
                    if(sdk!=null){
                        sdk.antiAddictAuthState(authState,age,useSdkAnit==1,canPopupAuth==1);
                    }
                }
            });
        }
        return 0;
    }

    /**
     * Association requests pass 0 as the loginLocal handle and set the QQ flag. They go to
     * SDKHolder.associationForQQ rather than through a LoginSDK lookup.
     */
    public static void associationForQQ(int loginSuccess, int loginFailed) {
        final Activity activity=PhoneTool.getActivity();
        String sdkName=getLoginSdkName(activity);
        final LoginRequest request=new LoginRequest(sdkName,loginSuccess,loginFailed,0);
        request.setAssociationForQQ(true);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKHolder.associationForQQ(request);
            }
        });
    }
    /**
     * Same as associationForQQ, except the request sets the WX flag and is routed to
     * SDKHolder.associationForWX.
     */
    public static void associationForWX(int loginSuccess, int loginFailed) {
        final Activity activity=PhoneTool.getActivity();
        String sdkName=getLoginSdkName(activity);
        final LoginRequest request=new LoginRequest(sdkName,loginSuccess,loginFailed,0);
        request.setAssociationForWX(true);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKHolder.associationForWX(request);
            }
        });
    }

    /**
     * Passes the server-confirmed user id, password and token flag to the SDK on the UI thread. It
     * is skipped when the name is empty or no SDK matches.
     */
    public static void SerVerLoginSuccess(final String userid,final String password,final  boolean isClearToken){
        final Activity activity=PhoneTool.getActivity();
        final String sdkName=getLoginSdkName(activity);
        LogWawa.i("wawa:SerVerLoginSuccess sdk="+sdkName+",userid="+userid+",isClearToken="+isClearToken);
        if(!TextUtils.isEmpty(sdkName)){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoginSDK sdk=SDKHolder.getLoginSDK(sdkName);
                    if(sdk!=null){
                        sdk.loginSuccess(userid,password,isClearToken);
                    }
                }
            });
        }
    }
    public static void SerVerLoginFailed(){
        LogWawa.i(LoginUtil.TAG+"SerVerLoginFailed");
    }
    public static void SwitchAccount(int appId, int serverId, int channelId) {
        LogWawa.i(LoginUtil.TAG+"SwitchAccount");
        PhoneTool.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    /**
     * Does not read the SDK name; SDKHolder.exit gets the request and the activity. The
     * ExitRequest keeps the three Lua handles that exitSuccess, exitLocal or exitCallback later
     * invoke.
     */
    public static int  Exit(int exitSuccess, int exitFailed, int exitLocal){
        final ExitRequest request =new ExitRequest(exitSuccess,exitFailed,exitLocal);
        LogWawa.i(TAG+"Exit:request="+request);
        final Activity activity=PhoneTool.getActivity();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKHolder.exit(request,activity);
            }
        });
        return 0;
    }
    /**
     * Resolves the name under the Cocos2d-x writable path, so "save.dat" becomes writable path +
     * "/save.dat". Returns null when the file does not exist and logs only when it is found.
     */
    public static File getFile(Context context,String file){
        String  path=Cocos2dxHelper.getCocos2dxWritablePath()+"/"+file;
        File f=new File(path);
        if(!f.exists()){
            return null;
        }
        LogWawa.i("getFile="+f.getPath());
        return f;
    }

    /**
     * Maps the SDK name case-insensitively: a null or empty name gives LOCAL, "ysdk" gives YSDK,
     * "twq" keeps the default TWQ, and any other non-empty name gives OTHER.
     */
    public static String  getLoginType(){
        String sdkName=LoginUtil.getLoginSdkName(PhoneTool.getActivity());
        String loginType="TWQ";
        if(sdkName!=null&&sdkName.length()>0){
            if(sdkName.equalsIgnoreCase("YSDK")){
                loginType="YSDK";
            }else if(!sdkName.equalsIgnoreCase("TWQ")){
                loginType="OTHER";
            }
        }else{
            loginType="LOCAL";
        }
        LogWawa.i("getLoginType sdkName="+sdkName+",loginType="+loginType);
        return loginType;
    }

    /**
     * Returns the value just stored, so the caller gets back the same type it passed in.
     */
    public static int setTWQLogin(int type){
        LogWawa.i("TWQ:twqLoginType="+type);
        twqLoginType=type;
        return getTWQLogin();
    }
    public static int getTWQLogin(){
        return twqLoginType;
    }
    public static void setYSDKLoginType(int type){
        LogWawa.i("YSDK:ysdkLoginType = "+type);
        ysdkLoginType = type;
    }
    public static int getYSDKLoginType(){
        return ysdkLoginType;
    }
    /**
     * Acts only if the named package is installed; otherwise nothing is copied. When it is
     * installed, the text goes to the clipboard as unlabelled plain text, and then the app is
     * launched in a new task with its existing task cleared to the top.
     */
    public static void copyToClipboard(String data){
        LogWawa.i("TWQ:data="+data);
        if(PhoneTool.isAppInstalled(PhoneTool.getActivity(), "com.tencent.mm")){
            LogWawa.i("weixin:安装微信客户端");
            ClipboardManager clipboardManager=(ClipboardManager)PhoneTool.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null,data));
            Intent toWeChatIntent=PhoneTool.getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            toWeChatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            PhoneTool.getActivity().startActivity(toWeChatIntent);
        }


    }
    /**
     * Hands control to the Lua global lua_logout_for_native with an empty string argument.
     */
    public static void logoutToLoginScene()
    {
        LogWawa.i("wawa:LoginUtil:logoutToLoginScene.............");
        Cocos2dxHelper.callLuaGlobalFunctionWithString("lua_logout_for_native", "");
    }
    /**
     * Login fallback used by LoginSdk when no SDK matches; it calls the request's loginLocal
     * handle with "yes".
     */
    public static void loginLocal(LoginRequest request){
        LogWawa.i("wawa:LoginUtil:loginLocal.............");
        Cocos2dxHelper.callLuaFunctionWithString(request.getLoginLocal(), "yes");
    }
    public static void  exitSuccess(ExitRequest request){
        LogWawa.i("wawa:LoginUtil: exitLocal.............");
        Cocos2dxHelper.callLuaFunctionWithString(request.getExitSuccess(), "yes");
    }
    public static void  exitLocal(ExitRequest request){
        LogWawa.i("wawa:LoginUtil: exitLocal.............");
        Cocos2dxHelper.callLuaFunctionWithString(request.getExitLocal(), "yes");
    }
    /**
     * Only the SUCESS state calls the exitSuccess handle; every other state, whatever it is, calls
     * exitFailed, and each call passes "yes".
     */
    public static void  exitCallback(ExitResponse response){

        ExitRequest request=response.getRequest();
        LogWawa.i("exitCallback state="+response.getState()+",request="+request);
        switch (response.getState()){
            case SUCESS:
                Cocos2dxHelper.callLuaFunctionWithString(request.getExitSuccess(), "yes");
                break;
            default:
                Cocos2dxHelper.callLuaFunctionWithString(request.getExitFailed(), "yes");
                break;
        }
    }

}
