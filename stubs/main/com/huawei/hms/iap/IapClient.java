/*
 * Stand-in for HMS IAP, a billing service: it answers unpaid. The environment is ready, the pay
 * screen answers "cancelled by the user" (60000) and nothing is owned. The account's side is a
 * Store; only test code hands in one that pays.
 */
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.List;

public class IapClient {
    public static final int PROTOCOL_NOT_AGREED = 60055;
    public static final int PURCHASE_CANCELLED = 60000;
    public static final int NOT_OWNED = 60052;
    public static final String EXTRA_RETURN_CODE = "returnCode";
    public static final String EXTRA_PURCHASE_DATA = "inAppPurchaseData";
    public static final String EXTRA_SIGNATURE = "inAppDataSignature";

    public static final class PriceType {
        public static final int IN_APP_CONSUMABLE = 0;
    }

    /** The account's side of the billing service. This one pays for nothing and owns nothing. */
    public static class Store {
        public boolean protocolAgreed() {
            return true;
        }

        /** 0 when the pay screen may open for req, else the code the service refuses it with. */
        public int refusal(PurchaseIntentWithPriceReq req) {
            return 0;
        }

        public PurchaseResultInfo pay(PurchaseIntentWithPriceReq req) {
            return new PurchaseResultInfo(PURCHASE_CANCELLED, null, null);
        }

        /** Each owned purchase as {purchase data, signature}. */
        public List<String[]> owned() {
            return new ArrayList<>();
        }

        public boolean consume(String purchaseToken) {
            return false;
        }
    }

    public static Store store = new Store();

    public Task<IsEnvReadyResult> isEnvReady() {
        return Task.success(new IsEnvReadyResult());
    }

    /** The result's status opens the pay screen, whose intent carries the store's answer. */
    public Task<PurchaseIntentResult> createPurchaseIntentWithPrice(PurchaseIntentWithPriceReq req) {
        if (!store.protocolAgreed()) {
            return Task.failure(new IapApiException(new Status(PROTOCOL_NOT_AGREED,
                    new Intent("com.huawei.hms.iap.PROTOCOL"))));
        }
        int refused = store.refusal(req);
        if (refused != 0) {
            return Task.failure(new IapApiException(new Status(refused)));
        }
        PurchaseResultInfo answer = store.pay(req);
        Intent payScreen = new Intent("com.huawei.hms.iap.PAY")
                .putExtra(EXTRA_RETURN_CODE, answer.getReturnCode())
                .putExtra(EXTRA_PURCHASE_DATA, answer.getInAppPurchaseData())
                .putExtra(EXTRA_SIGNATURE, answer.getInAppDataSignature());
        return Task.success(new PurchaseIntentResult(new Status(0, payScreen), req.toString(),
                Integer.toHexString(req.toString().hashCode())));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_RETURN_CODE)) {
            return null;
        }
        return new PurchaseResultInfo(intent.getIntExtra(EXTRA_RETURN_CODE, -1),
                intent.getStringExtra(EXTRA_PURCHASE_DATA), intent.getStringExtra(EXTRA_SIGNATURE));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        List<String> data = new ArrayList<>();
        List<String> signatures = new ArrayList<>();
        for (String[] purchase : store.owned()) {
            data.add(purchase[0]);
            signatures.add(purchase[1]);
        }
        return Task.success(new OwnedPurchasesResult(data, signatures));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        if (store.consume(req.getPurchaseToken())) {
            return Task.success(new ConsumeOwnedPurchaseResult());
        }
        return Task.failure(new IapApiException(new Status(NOT_OWNED)));
    }
}
