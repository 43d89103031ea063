/*
 * Robolectric tests of the Huawei in-app charge path from end to end. ChargeUtils.charge starts a
 * charge and the static IapClient.store decides the purchase. The purchase is then reported to a
 * local ReportServer at the HuaWei_URL port and path and consumed, and the outcome reaches Lua as
 * "state;desc". Each test installs its own store; app.pump() runs the queued UI-thread work so the
 * charge and its callbacks finish before lua() and server.reports are read.
 */
package com.ww.charge.sdkHelp;

import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.obreno.velretix.sdk.huaweilib.R;
import com.obreno.wawapak.sdk.util.ChargeUtils;
import com.obreno.wawapak.sdk.util.LoginUtil;

import org.cocos2dx.driver.App;
import org.cocos2dx.driver.ReportServer;
import org.cocos2dx.lua.AppTestBase;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChargeTest extends AppTestBase {
    private ReportServer server;
    private App app;

    /** A store that pays: what it sells stays owned until consumed. Test code only. */
    static class PaidStore extends IapClient.Store {
        final List<String[]> owned = new ArrayList<>();
        int payCode = 0;
        boolean protocolShown = true;

        @Override
        public boolean protocolAgreed() {
            // Returns the current flag and then sets it true, so a store that starts with false
            // refuses the protocol once and agrees on every later call.
            boolean agreed = protocolShown;
            protocolShown = true;
            return agreed;
        }

        @Override
        public PurchaseResultInfo pay(PurchaseIntentWithPriceReq req) {
            // A nonzero payCode is returned as the result with no purchase data, and nothing is
            // added to owned.
            if (payCode != 0) {
                return new PurchaseResultInfo(payCode, null, null);
            }
            // The token comes from the developer payload; charge() below uses order id order-7, so
            // reports carry token-order-7 and sign-token-order-7.
            String[] purchase = own("token-" + req.getDeveloperPayload());
            return new PurchaseResultInfo(0, purchase[0], purchase[1]);
        }

        String[] own(String token) {
            try {
                // Purchase data is JSON holding only purchaseToken, and the signature is "sign-"
                // plus the token; the pair is kept until consumed.
                String data = new JSONObject().put("purchaseToken", token).toString();
                String[] purchase = {data, "sign-" + token};
                owned.add(purchase);
                return purchase;
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public List<String[]> owned() {
            // Returns a copy, so code can consume purchases while it iterates what this returned.
            return new ArrayList<>(owned);
        }

        @Override
        public boolean consume(String purchaseToken) {
            // Matches the quoted token inside the stored JSON text, so a token removes only its
            // own purchase and an entry that is not JSON never matches.
            return owned.removeIf(purchase -> purchase[0].contains("\"" + purchaseToken + "\""));
        }
    }

    @Before
    public void startServerAndApp() throws Exception {
        // The server listens on the port and path of the configured HuaWei_URL string, so reports
        // sent there land in server.reports.
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.HuaWei_URL));
        server = new ReportServer(url.getPort(), url.getPath());
        app = App.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private boolean charge(int chargeType, int luaFunction) {
        // Targets the server's /hwpay/report path on its real port; menu 6, price 600 and order
        // info "order-7,sdk-7,," are the same for every charge here.
        String midUrl = "http://127.0.0.1:" + server.getPort() + "/hwpay/report";
        return ChargeUtils.charge(chargeType, 6, "600金币", 600, "order-7,sdk-7,,", midUrl, luaFunction);
    }

    @Test
    public void chargeTypedByTheGameIsAnsweredUnpaid() throws Exception {
        int before = lua().size();
        // Called through app.call as the game would; this test installs no store of its own, and
        // Lua function 31 gets cancel state 2 with nothing reported.
        assertEquals("true", app.call("com.obreno.wawapak.sdk.util.ChargeUtils.charge 147 6 \"600 gold\" 600 order-1 \"\" 31"));
        // subList from the earlier size keeps only the calls this test caused.
        assertEquals(List.of("lua function 31 <- 2;购买商品取消 错误码"), lua().subList(before, lua().size()));
        assertTrue(server.reports.isEmpty());
    }

    @Test
    public void paidChargeIsReportedConsumedAndTellsLuaOfSuccess() {
        PaidStore store = new PaidStore();
        IapClient.store = store;
        assertTrue(charge(147, 32));
        app.pump();
        assertTrue(lua().contains("lua function 32 <- 0;充值成功"));
        assertEquals(1, server.reports.size());
        // A paid charge is reported with type=0 and the store's data and signature, and the
        // purchase is consumed afterwards, leaving owned empty.
        assertTrue(server.reports.get(0), server.reports.get(0).contains("&type=0&data={\"purchaseToken\":\"token-order-7\"}&sign=sign-token-order-7"));
        assertTrue(store.owned.isEmpty());
    }

    @Test
    public void purchaseOwnedAtLoginWithNoPendingChargeIsReportedAndConsumed() throws Exception {
        PaidStore store = new PaidStore();
        // A purchase owned before login, with no charge in progress, is found during login and
        // reported with type=1 under the hms.player id. It is then consumed and announced by a
        // toast rather than a Lua call.
        store.own("token-old");
        IapClient.store = store;
        System.setProperty("hms.player", "p-77");
        LoginUtil.LoginSdk(11, 12, 13);
        app.pump();
        assertEquals(1, server.reports.size());
        assertTrue(server.reports.get(0), server.reports.get(0).startsWith("userid=p-77&type=1&"));
        assertTrue(store.owned.isEmpty());
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chargeTypeNoSdkTakesIsRefused() {
        // Types 999 and 0 have no charge SDK, so charge returns false before posting anything, and
        // function 33 is never called even after pumping.
        assertFalse(charge(999, 33));
        assertFalse(charge(0, 33));
        app.pump();
        assertTrue(lua().stream().noneMatch(call -> call.startsWith("lua function 33")));
    }

    @Test
    public void purchaseTheServerRefusesStaysOwnedAndLuaHearsNothing() {
        PaidStore store = new PaidStore() {
            @Override
            public PurchaseResultInfo pay(PurchaseIntentWithPriceReq req) {
                // Data that is not JSON is still reported once, but the server refuses it, so the
                // purchase stays owned and Lua receives no callback.
                owned.add(new String[]{"unreadable", "sign"});
                return new PurchaseResultInfo(0, "unreadable", "sign");
            }
        };
        IapClient.store = store;
        assertTrue(charge(147, 34));
        app.pump();
        assertEquals(1, server.reports.size());
        assertEquals(1, store.owned.size());
        assertTrue(lua().stream().noneMatch(call -> call.startsWith("lua function 34")));
    }

    @Test
    public void protocolScreenIsShownThenTheChargeIsRetried() {
        PaidStore store = new PaidStore();
        // The first protocolAgreed call returns false, so the protocol screen is shown; the
        // retried charge then pays with PURCHASE_CANCELLED, which Lua hears as state 2.
        store.protocolShown = false;
        store.payCode = IapClient.PURCHASE_CANCELLED;
        IapClient.store = store;
        assertTrue(charge(147, 35));
        app.pump();
        assertTrue(store.protocolShown);
        assertTrue(lua().contains("lua function 35 <- 2;购买商品取消 错误码"));
    }

    @Test
    public void requestTheServiceRefusesTellsLuaOfTheFailure() {
        IapClient.store = new PaidStore() {
            @Override
            public int refusal(PurchaseIntentWithPriceReq req) {
                // A refused purchase request with code 60003 gives Lua state 1 and a description
                // that ends in that code.
                return 60003;
            }
        };
        assertTrue(charge(147, 37));
        app.pump();
        assertTrue(lua().contains("lua function 37 <- 1;购买商品失败 60003"));
    }

    @Test
    public void payScreenFailureTellsLuaOfTheFailure() {
        PaidStore store = new PaidStore();
        // A pay-screen code of -1 gives state 1 with nothing after the space in the description.
        store.payCode = -1;
        IapClient.store = store;
        assertTrue(charge(147, 36));
        app.pump();
        assertTrue(lua().contains("lua function 36 <- 1;购买商品失败 "));
    }
}
