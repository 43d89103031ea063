/*
 * Reports Huawei in-app consumable purchases to a server for verification and consumes the ones
 * the server accepts. queryPurchases lists the owned consumables and hands each purchase data and
 * signature pair to reportPurchaseDetails, which posts it on a new thread to the helper's callback
 * URL. When the server replies with result 1, deliverProduct consumes the returned purchase token
 * through IAP. It then reports success or failure to the helper's current charge request, or shows
 * a toast when there is none. All shared state, such as player id, user id, transaction id and
 * charge request, lives in the HuaWeiHMSPayHelper passed in, and the game event methods pair up
 * through the transaction id the begin call stores there.
 */
package com.ww.charge.sdkHelp.huawei;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.ww.charge.sdkHelp.HuaWeiHMSPayHelper;
import com.ww.platform.utils.LogWawa;
import com.ww.platform.utils.PhoneTool;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class HWHmsUtil {
    /**
     * Prefix joined onto every log message of this class.
     */
    private static final String TAG = "HWHmsUtil...";

    /**
     * Sends a GAMEBEGIN player event with a fresh random UUID as its id and, on success, stores
     * the transactionId from the JSON reply on the helper; nothing is sent when the player id is
     * empty.
     */
    private static void submitGameBeginEvent(final HuaWeiHMSPayHelper help) {
        String playerId = help.getPlayerId();

        if (TextUtils.isEmpty(playerId)) {
            return;
        }

        PlayersClient client = Games.getPlayersClient(PhoneTool.getActivity(), help.getCurrentAuthHuaweiId());
        Task<String> task = client.submitPlayerEvent(playerId, UUID.randomUUID().toString(), "GAMEBEGIN");

        task.addOnSuccessListener(new com.huawei.hmf.tasks.OnSuccessListener<String>() {
            @Override
            public void onSuccess(String jsonResult) {
                LogWawa.i(TAG + "submitGameBeginEvent jsonResult=" + jsonResult);
                try {
                    JSONObject jsonObject = new JSONObject(jsonResult);
                    // getString throws when the key is absent; the catch below only logs, so the
                    // helper keeps its previous transaction id.
                    help.setTransactionId(jsonObject.getString("transactionId"));
                } catch (JSONException e) {
                    LogWawa.i(TAG + "parse jsonArray meet json exception");
                }
            }
        });

        task.addOnFailureListener(new com.huawei.hmf.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failures that are not ApiException are dropped without a log line.
                if (e instanceof ApiException) {
                    LogWawa.i(TAG + "submitGameBeginEvent onFailure rtnCode:" + ((ApiException) e).getStatusCode());
                }
            }
        });
    }

    /**
     * Sends GAMEEND with the transaction id that the begin callback stored on the helper; unlike
     * the begin event there is no empty player id check here.
     */
    private static void submitGameEndEvent(final HuaWeiHMSPayHelper help) {

        String playerId = help.getPlayerId();

        PlayersClient client = Games.getPlayersClient(PhoneTool.getActivity(), help.getCurrentAuthHuaweiId());

        Task<String> task = client.submitPlayerEvent(playerId, help.getTransactionId(), "GAMEEND");
        task.addOnSuccessListener(new com.huawei.hmf.tasks.OnSuccessListener<String>() {
            @Override
            public void onSuccess(String traceId) {
                LogWawa.i(TAG + "submitGameEndEvent onSuccess traceId: " + traceId);
            }
        });
        task.addOnFailureListener(new com.huawei.hmf.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    LogWawa.i(TAG + "submitGameEndEvent onFailure rtnCode:" + ((ApiException) e).getStatusCode());
                }
            }
        });
    }


    /**
     * Asks IAP for owned consumable purchases that have not been consumed yet and reports each one
     * to the server; only one page is requested, because the token is null and any continuation
     * token in the result is not followed.
     */
    public static void queryPurchases(final HuaWeiHMSPayHelper help) {
        LogWawa.i(TAG + "queryPurchases");
        IapClient iapClient = Iap.getIapClient(PhoneTool.getActivity());
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(IapClient.PriceType.IN_APP_CONSUMABLE);
        ownedPurchasesReq.setContinuationToken(null);
        Task<OwnedPurchasesResult> task = iapClient.obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new com.huawei.hmf.tasks.OnSuccessListener<OwnedPurchasesResult>() {

            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                LogWawa.i(TAG + "obtainOwnedPurchases, success 1");
                if (result == null) {
                    LogWawa.i(TAG + " result is null");
                    return;
                }
                LogWawa.i(TAG + "obtainOwnedPurchases, success 2");
                // A null list means there is nothing to report, so the callback ends quietly.
                if (result.getInAppPurchaseDataList() != null) {
                    LogWawa.i(TAG + "obtainOwnedPurchases, success size = " + result.getInAppPurchaseDataList().size());
                    List<String> inAppPurchaseDataList = result.getInAppPurchaseDataList();
                    List<String> inAppSignature = result.getInAppSignature();
                    for (int i = 0; i < inAppPurchaseDataList.size(); i++) {
                        String inAppPurchaseData = inAppPurchaseDataList.get(i);
                        // Signatures are read by the same index as the data, so the two lists must
                        // line up one to one and the signature list must be at least as long.
                        String inAppPurchaseDataSignature = inAppSignature.get(i);
                        LogWawa.i(TAG + "obtainOwnedPurchases, success inAppPurchaseData = " + inAppPurchaseData + ",inAppPurchaseDataSignature = " + inAppPurchaseDataSignature);
                        // Every purchase found here is reported with type "1", which reaches the
                        // server as the type form field.
                        reportPurchaseDetails(help, "1", inAppPurchaseData, inAppPurchaseDataSignature);
                    }

                }

            }
        });
        task.addOnFailureListener(new com.huawei.hmf.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // A failed query is only logged; no retry is scheduled.
                LogWawa.i(TAG + "obtainOwnedPurchases, fail type=0, " + e.getMessage());
            }
        });
    }

    /**
     * The HTTP post blocks, so it runs on a new thread per call; Android forbids network access on
     * the main thread.
     */
    public static void reportPurchaseDetails(final HuaWeiHMSPayHelper help, final String type, final String data,
                                             final String sign) {

        new Thread() {
            @Override
            public void run() {
                super.run();
                postPurchaseDetails(help, type, data, sign);
            }
        }.start();

    }


    /**
     * Posts one purchase as a form body, reads the JSON reply, and consumes the purchase only when
     * result is 1; every exception is caught and logged, so a failed post just drops the report.
     */
    private static void postPurchaseDetails(HuaWeiHMSPayHelper help, String type, String data, String sign) {
        String userId = help.getWawaUserId();

        // Fall back to the Huawei player id when no usable user id is set
        if (userId == null || userId.length() < 2) {
            userId = help.getPlayerId();
        }
        // Plain concatenation in the order userid, type, data, sign, e.g.
        // userid=42&type=1&data=...&sign=....
        String postParms = "userid=" + userId + "&type=" + type + "&data=" + data + "&sign=" + sign;
        LogWawa.i(TAG + "postParms = " + postParms);
        HttpURLConnection conn;
        try {
            URL url = new URL(help.getCallbackUrl());
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            // Connect and read each time out after 5 * 1000 = 5000 ms.
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(5 * 1000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);

            conn.setRequestProperty("Content-type",
                    "application/x-www-form-urlencoded");

            OutputStream os = conn.getOutputStream();
            // getBytes uses the platform default charset.
            os.write(postParms.getBytes());
            os.flush();

            // getResponseCode sends the request and waits for the reply; any code other than 200
            // skips the body and ends the method.
            int code = conn.getResponseCode();
            LogWawa.i(TAG + "postPurchaseDetails code = " + code);
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int len = -1;
                // Copies the body in chunks of up to 1024 bytes until read returns -1 at end of
                // stream.
                while ((len = is.read(buf)) != -1) {
                    baos.write(buf, 0, len);
                }
                is.close();
                baos.close();
                String text = new String(baos.toByteArray());
                LogWawa.i(TAG + "postPurchaseDetails result = " + text);
                // The reply must be a JSON object with an int "result"; a missing key or non-JSON
                // text throws into the catch below.
                JSONObject jsonObject = new JSONObject(text);
                int result = jsonObject.getInt("result");
                LogWawa.i(TAG + "postPurchaseDetails resultCode = " + result);
                // Only 1 counts as accepted, and the reply must then also carry a purchaseToken to
                // consume.
                if (1 == result) {
                    String purchaseToken = jsonObject.getString("purchaseToken");
                    deliverProduct(help, purchaseToken);
                } else {
                    Toast.makeText(PhoneTool.getActivity(), "验签失败", Toast.LENGTH_SHORT);
                }
            }

        } catch (Exception e) {
            LogWawa.i(TAG + "postPurchaseDetails Exception");
            e.printStackTrace();
        }

    }

    /**
     * Consumes the purchase token through IAP, which lets the consumable be bought again, then
     * tells the helper's charge request the outcome, or shows a toast when the helper holds none.
     */
    private static void deliverProduct(final HuaWeiHMSPayHelper help, String purchaseToken) {
        LogWawa.i(TAG + "deliverProduct purchaseToken = " + purchaseToken);
        final Activity activity = PhoneTool.getActivity();
        ConsumeOwnedPurchaseReq consumeOwnedPurchaseReq = new ConsumeOwnedPurchaseReq();
        consumeOwnedPurchaseReq.setPurchaseToken(purchaseToken);
        // A fixed developer challenge string goes with each consume request.
        consumeOwnedPurchaseReq.setDeveloperChallenge("WaWaConsume");

        IapClient iapClient = Iap.getIapClient(activity);
        Task<ConsumeOwnedPurchaseResult> task = iapClient.consumeOwnedPurchase(consumeOwnedPurchaseReq);

        task.addOnSuccessListener(new com.huawei.hmf.tasks.OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                LogWawa.i(TAG + "deliverProduct consumeOwnedPurchase success");
                // With no charge request on the helper, a consume success is shown as a toast
                // only.
                if (help.getChargeRequest() == null) {
                    Toast.makeText(activity, "充值成功", Toast.LENGTH_SHORT).show();
                } else {
                    help.chargeSucess(help.getChargeRequest(), "充值成功");
                }
            }
        }).addOnFailureListener(new com.huawei.hmf.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only IapApiException carries a status code; any other failure is just logged,
                // and the charge request gets no fail callback.
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    int returnCode = iapApiException.getStatusCode();
                    LogWawa.i(TAG + "deliverProduct consumeOwnedPurchase fail, IapApiException returnCode: " + returnCode);
                    if (help.getChargeRequest() == null) {
                        Toast.makeText(activity, "发放商品失败 错误码 = " + returnCode, Toast.LENGTH_SHORT).show();
                    } else {
                        help.chargeFail(help.getChargeRequest(), "发放商品失败 错误码 = " + returnCode);
                    }
                } else {
                    LogWawa.i(TAG + "deliverProduct e.getMessage() = " + e.getMessage());
                }

            }
        });
    }


}
