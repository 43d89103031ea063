/*
 * Connects the host's login and charge adapter to Huawei Mobile Services. It loads the AppGallery
 * Connect config, initialises the game SDK, signs the player in and starts in-app purchases priced
 * at run time. One shared instance holds the state that the asynchronous HMS callbacks share: the
 * init flags, the parked login and charge requests, and the player id and callback URL. A login
 * waits for init to finish, then tries a silent sign-in before the interactive one, and both paths
 * end in getCurrentPlayer, which reports the account. The sign-in, payment-protocol and payment
 * screens all return through onActivityResult, which routes each result by its request code.
 */
package com.ww.charge.sdkHelp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.config.LazyInputStream;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.obreno.velretix.sdk.huaweilib.R;
import com.obreno.wawapak.sdk.conf.LoginState;
import com.obreno.wawapak.sdk.data.ChargeRequest;
import com.obreno.wawapak.sdk.data.LoginRequest;
import com.obreno.wawapak.sdk.data.LoginResponse;
import com.obreno.wawapak.sdk.impl.LoginAndChargeSDKAdapter;
import com.obreno.wawapak.sdk.util.LoginUtil;
import com.ww.charge.entity.PayMenuInfo;
import com.ww.charge.sdkHelp.huawei.HWHmsUtil;
import com.ww.platform.utils.LogWawa;
import com.ww.platform.utils.PhoneTool;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.DecimalFormat;

/**
 * Overrides the adapter's lifecycle, login, charge and activity-result hooks. Outcomes go back
 * through the inherited loginCallback, chargeFail and chargeCancel, usually from inside an HMS
 * task listener rather than from the calling method.
 */
public class HuaWeiHMSPayHelper extends LoginAndChargeSDKAdapter {

    /**
     * Stamped onto every successful LoginResponse in getCurrentPlayer.
     */
    private static final int LoginType = 114;
    private static final int HEARTBEAT_TIME = 15 * 60 * 1000;
    /**
     * appId and cpId start empty and are filled from string resources in onCreate.
     * getCurrentPlayer joins them into the login password, so onCreate has to run before a player
     * is fetched.
     */
    private String appId = "";
    private String cpId = "";

    /**
     * Request codes for the screens started for a result. onActivityResult tells the three flows
     * apart only by these values, so they must stay distinct.
     */
    private static final int SIGN_IN_INTENT = 3000;
    private static final int PAY_PROTOCOL_INTENT = 3001;
    private static final int PAY_INTENT = 3002;

    /**
     * hasInit becomes true only when init succeeds and is never cleared. initSdkIng is true while
     * an init task is pending, so login parks its request instead of starting a second init.
     */
    private boolean hasInit = false;
    private boolean initSdkIng = false;

    /**
     * Set only when the interactive sign-in succeeds; a silent sign-in leaves it as it was.
     */
    private AuthHuaweiId mCurrentHuaweiId = null;
    private String mPlayerId = "";
    /**
     * Read and written here only through its getter and setter.
     */
    private String mTransactionId = "";

    /**
     * Comes from a string resource in onCreate. iapBuy replaces it with a charge's menu URL when
     * that URL is non-empty, and the new value stays for later charges.
     */
    private String mCallbackUrl = null;

    /**
     * mLoginRequest holds a login parked during init or waiting for the interactive sign-in
     * screen. mChargeRequest is the charge in progress, reused by the protocol retry and by the
     * failure and cancel reports.
     */
    private LoginRequest mLoginRequest = null;
    private ChargeRequest mChargeRequest = null;

    /**
     * Private, so getInstance is the only way to reach the helper and all flows share one set of
     * fields.
     */
    private HuaWeiHMSPayHelper() {

    }

    /**
     * Holder idiom: the instance is built the first time this is called, and JVM class
     * initialisation guarantees it is built only once.
     */
    public static HuaWeiHMSPayHelper getInstance() {
        return HuaWeiHMSPayHelper.SingletonClassInstance.instance;
    }

    private static class SingletonClassInstance {
        static final HuaWeiHMSPayHelper instance = new HuaWeiHMSPayHelper();
    }

    @Override
    public void attachBaseContext(Context base) {
        LogWawa.i(TAG + "attachBaseContext");
        // Overlays the config with agconnect-services.json from the assets. If the asset can't be
        // opened, the IOException is swallowed and the supplier returns null.
        AGConnectServicesConfig.fromContext(base).overlayWith(new LazyInputStream(base) {
            @Override
            public InputStream get(Context context) {
                try {
                    return context.getAssets().open("agconnect-services.json");
                } catch (IOException ignored) {
                }
                return null;
            }
        });
    }

    @Override
    public void initAppliaction(Application application) {
        LogWawa.i(TAG + "initAppliaction");
        //华为HMS联接初始化
        HuaweiMobileServicesUtil.setApplication(application);
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        LogWawa.i(TAG + "onCreate");
        appId = activity.getString(R.string.HuaWei_APPID);
        cpId = activity.getString(R.string.HuaWei_CPID);
        mCallbackUrl = activity.getString(R.string.HuaWei_URL);
        //华为HMS初始化
        initSdk(null, activity);
        //检查版本更新
        checkUpdate(activity);
        //查询isEnvReady
        queryIsReady(activity);
        //查询订单
        if (TextUtils.isEmpty(LoginUtil.getLoginSdkName(activity))) {//账号由华为账号登录的，需要查订单
            HWHmsUtil.queryPurchases(this);
        }
    }

    //初始化SDK
    private void initSdk(LoginRequest request, Activity activity) {
        // Set before the task is created, so a login that arrives while init runs is parked in
        // mLoginRequest instead of starting a second init.
        initSdkIng = true;
        LogWawa.i(TAG + "Start initSdk");
        // Uses the game default auth params, the same base that getHuaweiIdParams uses for
        // sign-in.
        AccountAuthParams params = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        Task<Void> task = JosApps.getJosAppsClient(activity).init(new AppParams(params, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                //未成年人的游戏时间超过规定时会触发此方法，已登录时结束进程
                LogWawa.i(TAG + "onExit未成年人的游戏时间超过规定时会触发此方法");
                // Only kills the process when a user id is present, so a player who has not logged
                // in is left running.
                if (!TextUtils.isEmpty(getWawaUserId())) {
                    killProcess(activity);
                }
            }
        }));
        // 初始化成功时回调
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // 初始化成功处理
                initSdkIng = false;
                // Set before continuing so the login call below goes straight to silentSignIn. An
                // explicit request wins over a parked one; with neither, init just ends.
                hasInit = true;
                LogWawa.i(TAG + "初始化成功 | init success");
                //有账号登录，继续登录
                if (request != null) {
                    login(request, activity);
                } else if (mLoginRequest != null) {
                    login(mLoginRequest, activity);
                }
            }
        });
        // 初始化失败时回调
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                initSdkIng = false;
                LogWawa.i(TAG + "初始化失败 | init failed, " + e.getMessage());
                // Any exception that is not an ApiException maps to -1, which takes the generic
                // failure branch.
                int errorCode = e instanceof ApiException ? ((ApiException) e).getStatusCode() : -1;
                // On 7400 or 7401 the process is killed whether or not a login is pending.
                // Other failures report FAILED to the login that initSdk was called with, or
                // else to the one parked while it ran.
                if (errorCode == 7400 || errorCode == 7401) {
                    //未同意协议
                    LogWawa.i(TAG + "has reject the protocol");
                    killProcess(activity);
                } else {//其他错误，报告登陆失败处理，如登陆流程中
                    LoginRequest pending = request != null ? request : mLoginRequest;
                    if (pending != null) {
                        LoginResponse response = new LoginResponse(pending);
                        response.setState(LoginState.FAILED);
                        loginCallback(response);
                    }
                }
            }
        });
    }

    //查询当前设备是否可以使用华为IAP
    private void queryIsReady(Activity activity) {
        LogWawa.i(TAG + "queryIsReady");
        // Success is only logged. Failures matter only when they are IapApiExceptions.
        Task<IsEnvReadyResult> task = Iap.getIapClient(activity).isEnvReady();
        task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                LogWawa.i(TAG + "queryIsReady onSuccess result = " + result);
                // 当前设备可以使用华为IAP
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    Status status = iapApiException.getStatus();
                    // 60050 starts the status resolution under SIGN_IN_INTENT, so its result comes
                    // back through handleSignInResult. 60054 only shows a toast, and any other
                    // code is ignored.
                    if (status.getStatusCode() == 60050) {
                        //当前设备公共模块未安装或者公共模块不可用，可以引导用户安装华为移动服务(引导接口)
                        // 华为移动服务需要登录华为帐号，如果用户还没有登录需要拉起登录界面(拉起华为帐号登录界面Intent)
                        startActivityForResult(activity, status, SIGN_IN_INTENT);
                    } else if (status.getStatusCode() == 60054) {
                        //当前地区不支持华为IAP
                        Toast.makeText(activity, "The current region does not support HUAWEI IAP", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    //检查app是否有新版本
    private void checkUpdate(Activity activity) {
        LogWawa.i(TAG + "checkUpdate");
        AppUpdateClient client = JosApps.getAppUpdateClient(activity);
        // The callback keeps the client and activity because the update dialog is shown later,
        // from onUpdateInfo.
        client.checkAppUpdate(activity, new UpdateCallBack(client, activity));
    }

    //更新检测回调
    public class UpdateCallBack implements CheckUpdateCallBack {
        /**
         * Holds the client and activity that the update dialog needs once the check answers.
         */
        private final AppUpdateClient client;
        private final Activity activity;

        private UpdateCallBack(AppUpdateClient client, Activity activity) {
            this.client = client;
            this.activity = activity;
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            if (intent != null) {
                // Each extra is read with a default of -1, false or null, so a missing key does
                // not throw. Apart from the upgrade info, these values are only logged.
                int status = intent.getIntExtra("status", -1);
                int failcause = intent.getIntExtra("failcause", -1);
                String reason = intent.getStringExtra("failreason");
                boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                int buttonstatus = intent.getIntExtra("buttonstatus", -1);
                Serializable obj = intent.getSerializableExtra("updatesdk_update_info");
                LogWawa.e(TAG + "onUpdateInfo status: " + status + ",code: " + failcause + ",reason: " + reason + ",isExit: " + isExit + ",updateInfo: " + obj);
                // The dialog is shown only when the payload is an ApkUpgradeInfo, passing false as
                // its last argument. Any other payload, including none, is logged as a failed
                // check.
                if (obj instanceof ApkUpgradeInfo) {
                    ApkUpgradeInfo upgradeInfo = (ApkUpgradeInfo) obj;
                    client.showUpdateDialog(activity, upgradeInfo, false);
                } else {
                    LogWawa.i(TAG + "onUpdateInfo check update failed");
                }
            }
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {
            // This callback and the two error callbacks below only log; no update flow follows
            // from them.
            LogWawa.i(TAG + "UpdateCallBack onMarketInstallInfo");
        }

        @Override
        public void onMarketStoreError(int i) {
            LogWawa.i(TAG + "UpdateCallBack onMarketStoreError");
        }

        @Override
        public void onUpdateStoreError(int i) {
            LogWawa.i(TAG + "UpdateCallBack onUpdateStoreError");
        }
    }

    // 外部登陆
    @Override
    public boolean login(LoginRequest request, Activity activity) {
        // Returns true in all three branches. The real outcome arrives later through
        // loginCallback.
        LogWawa.i(TAG + "login hasInit=" + hasInit);
        if (hasInit) {//已初始化
            silentSignIn(request, activity);
        } else {
            if (initSdkIng) {
                // A second login during init overwrites the parked one, so only the latest request
                // continues after init.
                mLoginRequest = request;
            } else {//初始化
                // initSdk carries this request and logs in with it once init succeeds, or reports
                // FAILED for it on a non-protocol init error.
                initSdk(request, activity);
            }
        }
        return true;
    }

    //静默登录
    public void silentSignIn(LoginRequest request, Activity activity) {
        showLog("begin silentSignIn hasInit=" + hasInit);
        // Builds a fresh auth service on each call from getHuaweiIdParams.
        Task<AuthAccount> authAccountTask = AccountAuthManager.getService(activity, getHuaweiIdParams()).silentSignIn();
        authAccountTask.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                showLog("silentSignIn success display=" + authAccount.getDisplayName());
                // The silent path builds its response from the request passed in, not from
                // mLoginRequest.
                getCurrentPlayer(new LoginResponse(request));
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Every failure falls back to the interactive sign-in; an ApiException's code is
                // logged first.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    showLog("silentSignIn failed:" + apiException.getStatusCode() + ",msg=" + apiException.getMessage());
                }
                signInNewWay(request, activity);
            }
        });
    }

    //华为账号登录
    public void signInNewWay(LoginRequest request, Activity activity) {
        showLog("start signInNewWay");
        // Parked because the screen's result arrives in onActivityResult, where handleSignInResult
        // builds its response from this field.
        mLoginRequest = request;
        AccountAuthParams authParams = getHuaweiIdParams();
        AccountAuthService authService = AccountAuthManager.getService(activity, authParams);
        activity.startActivityForResult(authService.getSignInIntent(), SIGN_IN_INTENT);
    }

    //处理登录
    private void handleSignInResult(Intent intent) {
        LogWawa.i(TAG + "handleSignInResult");
        // A null intent or an empty result returns without any loginCallback, so the pending login
        // gets no answer.
        if (intent == null) {
            LogWawa.i(TAG + "signIn inetnt is null");
            return;
        }
        String jsonSignInResult = intent.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(jsonSignInResult)) {
            LogWawa.i(TAG + "SignIn result is empty");
            return;
        }
        // Built from mLoginRequest as signInNewWay left it; every branch below reports through
        // this one response.
        LoginResponse response = new LoginResponse(mLoginRequest);
        try {
            HuaweiIdAuthResult signInResult = new HuaweiIdAuthResult().fromJson(jsonSignInResult);
            int statusCode = signInResult.getStatus().getStatusCode();
            // Status 0 is success. 7021 is reported as CANCEL, and every other code as FAILED.
            if (0 == statusCode) {
                mCurrentHuaweiId = signInResult.getHuaweiId();
                // 登录成功，获取用户帐号信息
                LogWawa.i(TAG + "SignIn success result = " + signInResult.toJson() + ",huaweiId = " + mCurrentHuaweiId);
                getCurrentPlayer(response);
            } else {//处理登录失败，根据不同的错误码进行适配处理
                LogWawa.i(TAG + "SignIn failed: statusCode=" + statusCode);
                response.setState(LoginState.FAILED);
                if (statusCode == 7021) {
                    response.setState(LoginState.CANCEL);
                }
                loginCallback(response);
            }
        } catch (Throwable thr) {
            // A parse failure, or anything else thrown, reports FAILED with the desc LoginFail.
            LogWawa.i(TAG + "Failed to convert json from signInResult." + thr.toString());
            response.setState(LoginState.FAILED);
            response.setDesc("LoginFail");
            loginCallback(response);
        }
    }

    //华为获取玩家ID
    private void getCurrentPlayer(LoginResponse response) {
        // Takes the activity from PhoneTool rather than from the login call, because neither
        // sign-in path passes one here.
        Task<Player> playerInfoTask = Games.getPlayersClient(PhoneTool.getActivity()).getCurrentPlayer();
        playerInfoTask.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                mPlayerId = player.getPlayerId();
                // The password joins five fields with commas: appId, cpId, sign timestamp, level
                // and player sign. For example appId "a", cpId "c", timestamp "1", level 2 and
                // sign "s" give "a,c,1,2,s".
                String pwd = appId + "," + cpId + "," + player.getSignTs() + "," + player.getLevel() + "," + player.getPlayerSign();

                LogWawa.i(TAG + "onCurrentPlayer onSuccess: mPlayerId=" + mPlayerId + ",OpenId=" + player.getOpenId());
                LogWawa.i(TAG + "onCurrentPlayer onSuccess: UnionId=" + player.getUnionId() + ",OpenId=" + player.getOpenId() + ",OpenIdSign=" + player.getOpenIdSign());
                response.setState(LoginState.SUCESS);
                response.setAccount(mPlayerId);
                response.setPassword(pwd);
                // Mid is always sent as an empty string.
                response.setMid("");
                response.setLoginType(LoginType);
                // The login is reported first, and only then are pending purchases queried for the
                // signed-in player.
                loginCallback(response);

                //查询订单
                HWHmsUtil.queryPurchases(HuaWeiHMSPayHelper.this);
            }
        });
        playerInfoTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // -1 stands in for non-API exceptions, and the code is used only for the log.
                // Every failure is reported as FAILED with desc LoginFail.
                int statusCode = e instanceof ApiException ? ((ApiException) e).getStatusCode() : -1;
                LogWawa.i(TAG + "onCurrentPlayer onFailure statusCode=" + statusCode + "," + e.getMessage());
                response.setState(LoginState.FAILED);
                response.setDesc("LoginFail");
                loginCallback(response);
            }
        });
    }

    //防沉迷处理
    private void onPlayerExtraInfo(Object object) {
        // Starts from state -1 and age 0, which stay when the object is an ApiException, is of
        // another type, or the player is not real-name. A real-name adult maps to state 1 and age
        // 20, and a real-name minor to state 0 and age 16. Both trailing flags are passed as
        // false.
        boolean realName = false;
        int authState = -1;
        int authAge = 0;
        if (object instanceof PlayerExtraInfo) {
            PlayerExtraInfo extraInfo = (PlayerExtraInfo) object;
            LogWawa.i(TAG + "onPlayerExtraInfo onSuccess isRealName=" + extraInfo.getIsRealName() + ",isAdult=" + extraInfo.getIsAdult());
            realName = extraInfo.getIsRealName();
            if (realName && extraInfo.getIsAdult()) {  // 实名且成年
                authAge = 20;
                authState = 1;
            } else if (realName) { // 实名未成年
                authAge = 16;
                authState = 0;
            }
        } else if (object instanceof ApiException) {
            int statusCode = ((ApiException) object).getStatusCode();
            LogWawa.i(TAG + "onPlayerExtraInfo onFailure statusCode=" + statusCode);
        }
        antiAddictAuthState(authState, authAge, false, false);
    }


    @Override
    public void charge(ChargeRequest chargeRequest, Activity activity) {
        LogWawa.i(TAG + "charge:request=" + chargeRequest);
        // Stored first because the async failure, the protocol retry and the pay result all report
        // against mChargeRequest rather than a parameter.
        mChargeRequest = chargeRequest;
        iapBuy(chargeRequest, activity);
    }

    //提交支付
    private PurchaseIntentWithPriceReq createGetBuyIntentWithPriceReq(String transactionId, String channel, String productName, String amount, String productId) {
        PurchaseIntentWithPriceReq req = new PurchaseIntentWithPriceReq();
        // Currency and country are fixed values here, not read from isEnvReady. The order id goes
        // into the developer payload, and the price type is consumable.
        req.setCurrency("CNY");//isEnvReady方法返回的currency
        req.setDeveloperPayload(transactionId);
        req.setPriceType(0);//设置商品类型 0:消耗性 1:非消耗 2: 订阅
        req.setSdkChannel(channel);//SDK Channel
        req.setProductName(productName);
        req.setAmount(amount);
        req.setProductId(productId);
        req.setServiceCatalog("X6");
        req.setCountry("CN");//isEnvReady方法返回的country
        return req;
    }

    //拉起IAP
    private void iapBuy(final ChargeRequest request, final Activity activity) {
        LogWawa.i(TAG + "iapBuy");
        // A null request returns with no charge callback. This also covers a protocol retry when
        // no charge was ever stored.
        if (request == null) {
            return;
        }
        PayMenuInfo menuInfo = request.getMenuInfo();
        String orderId = menuInfo.getOrderId();
        int price = menuInfo.getPrice();
        int menuID = menuInfo.getMenuID();
        String productName = menuInfo.getProductName();
        // An empty menu URL keeps the current callback URL.
        if (!TextUtils.isEmpty(menuInfo.getMidURL())) {
            mCallbackUrl = menuInfo.getMidURL();
        }
        // price is treated as hundredths and formatted to two decimals, so 600 becomes "6.00" and
        // 5 becomes "0.05".
        String amount = new DecimalFormat("0.00").format(price * 0.01);
        // The product id is the menu id as a decimal string, and the SDK channel is fixed at "3".
        String productId = Integer.toString(menuID);
        String channel = "3";//支付渠道 参考PayChannel

        LogWawa.i(TAG + "iapBuy:支付参数 orderId =" + orderId + ",channel=" + channel + ",productName=" + productName + ",amount=" + amount + ",productId=" + productId);

        // Success and failure arrive asynchronously. The charge result is reported later through
        // onActivityResult, the purchase query or, for a refused request, dealIAPFailed (any
        // other failure fails the charge at once).
        Task<PurchaseIntentResult> task = Iap.getIapClient(activity).createPurchaseIntentWithPrice(createGetBuyIntentWithPriceReq(orderId, channel, productName, amount, productId));
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                dealSuccess(result, activity);
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    // The status travels along so dealIAPFailed can start its resolution for
                    // 60055.
                    dealIAPFailed(iapApiException.getStatusCode(), iapApiException.getStatus());
                } else {
                    chargeFail(mChargeRequest, "购买商品失败 ");
                }
            }
        });
    }

    private void dealIAPFailed(int errCode, Status status) {
        LogWawa.i(TAG + "dealIAPFailed = " + errCode);
        // 60051 goes to the purchase query rather than a failure callback. 60055 opens the
        // protocol screen under PAY_PROTOCOL_INTENT, whose result retries iapBuy. Any other code
        // fails the charge.
        if (errCode == 60051) {
            //查询询订单
            HWHmsUtil.queryPurchases(this);
        } else if (errCode == 60055) {// 返回码为60055, 表示用户未确认协议, 此时需要引导用户查看并同意协议。
            // Intent 作为引导用户确认协议的入口。
            // 当用户在华为IAP提供的协议界面同意协议后，您需要重新调用createPurchaseIntentWithPrice接口，继续处理后续支付流程。
            startActivityForResult(PhoneTool.getActivity(), status, PAY_PROTOCOL_INTENT);
        } else {
            LogWawa.i(TAG + "getBuyIntentWithPrice failed");
            // 其他错误， 解决方法：请参考IAP错误码表。
            chargeFail(mChargeRequest, "购买商品失败 " + errCode);
        }
    }

    //购买成功，拉起支付页面
    private void dealSuccess(PurchaseIntentResult result, Activity activity) {
        LogWawa.i(TAG + "dealSuccess");
        // A null result or status, or a missing payment data or signature, returns without a
        // charge callback.
        if (result == null) {
            LogWawa.i(TAG + "dealSuccess, result is null");
            return;
        }
        Status status = result.getStatus();
        if (status == null) {
            LogWawa.i(TAG + "status is null");
            return;
        }

        LogWawa.i(TAG + "paymentData = " + result.getPaymentData() + "paymentSignature = " + result.getPaymentSignature());
        if (result.getPaymentSignature() != null && result.getPaymentData() != null) {
            // The payment screen opens under PAY_INTENT, and handlePayResult reads its outcome.
            startActivityForResult(activity, status, PAY_INTENT);
        }
    }

    //处理支付结果
    private void handlePayResult(Intent intent) {
        // Parses with the activity from PhoneTool, since onActivityResult does not pass its
        // activity here.
        PurchaseResultInfo purchaseResult = Iap.getIapClient(PhoneTool.getActivity()).parsePurchaseResultInfoFromIntent(intent);
        if (purchaseResult != null) {
            // 60000 maps to cancel, -1 to fail, 60051 to a purchase query, and 0 to reporting the
            // purchase data and signature with "0". Any other code, or a null parse result,
            // reports nothing.
            int iapRtnCode = purchaseResult.getReturnCode();
            LogWawa.i(TAG + "iapRtnCode：" + iapRtnCode);
            if (60000 == iapRtnCode) {
                chargeCancel(mChargeRequest, "购买商品取消 错误码");
            } else if (-1 == iapRtnCode) {
                chargeFail(mChargeRequest, "购买商品失败 ");
            } else if (60051 == iapRtnCode) {
                //商品已拥有 查询订单，然后走消耗的逻辑 ，消耗掉后，供玩家继续二次购买
                HWHmsUtil.queryPurchases(this);
            } else if (iapRtnCode == 0) {
                HWHmsUtil.reportPurchaseDetails(this, "0", purchaseResult.getInAppPurchaseData(), purchaseResult.getInAppDataSignature());
            }
        }
    }

    private void startActivityForResult(Activity activity, Status status, int type) {
        // A screen starts only when the status carries a resolution. A missing resolution, or an
        // exception while starting it, is only logged, and the flow that asked for it gets no
        // callback.
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(activity, type);
            } catch (Exception exp) {
                LogWawa.i(TAG + exp.getMessage());
            }
        } else {
            LogWawa.i(TAG + "intent is null");
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        LogWawa.i(TAG + "onActivityResult requestCode = " + requestCode + ",resultCode = " + resultCode);
        // No branch checks resultCode. The protocol result retries iapBuy with the stored charge
        // whatever the user chose, and an unknown code is only logged.
        if (SIGN_IN_INTENT == requestCode) {
            handleSignInResult(intent);
        } else if (PAY_PROTOCOL_INTENT == requestCode) {
            iapBuy(mChargeRequest, activity);
        } else if (PAY_INTENT == requestCode) {
            handlePayResult(intent);
        } else {
            LogWawa.i(TAG + "unknown requestCode in onActivityResult");
        }
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        // Shown here and hidden in onPause only after init has succeeded, so neither call reaches
        // the buoy client earlier.
        if (hasInit) {
            Games.getBuoyClient(activity).showFloatWindow();//浮标显示
        }
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        if (hasInit) {
            Games.getBuoyClient(activity).hideFloatWindow();//浮标隐藏
        }
    }

    //华为账号登录参数
    public AccountAuthParams getHuaweiIdParams() {
        // Builds new params on every call from the same game default that initSdk uses.
        return new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
    }

    /**
     * HWHmsUtil.queryPurchases and reportPurchaseDetails receive this instance, and these
     * accessors are the public view of its state. The transaction id is only stored and returned
     * here.
     */
    public String getTransactionId() {
        return mTransactionId;
    }

    public void setTransactionId(String mTransactionId) {
        this.mTransactionId = mTransactionId;
    }

    public AuthHuaweiId getCurrentAuthHuaweiId() {
        return mCurrentHuaweiId;
    }

    public String getPlayerId() {
        return mPlayerId;
    }

    public String getCallbackUrl() {
        return mCallbackUrl;
    }

    public ChargeRequest getChargeRequest() {
        return mChargeRequest;
    }

}
