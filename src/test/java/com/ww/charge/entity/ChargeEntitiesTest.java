/*
 * Robolectric tests of the charge entities. They show how ChargeRequestLXMoneyEntity.create fills
 * a request body from a full menu and from a quick-charge menu, and how PayMenuInfo splits
 * comma-separated order info. They also check how menu lists print and how SmsResultInfo reads a
 * JSON reply with its list of commands.
 */
package com.ww.charge.entity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChargeEntitiesTest {

    /**
     * Two-item menu with item 1 selected, so each list's second value is the one the body should
     * carry: cash type 3, 650 fen, sp 8, service 80, charge type 147.
     */
    private static ChargeMenuInfoEntity menu() {
        ChargeMenuInfoEntity menu = new ChargeMenuInfoEntity();
        menu.setSelItem(1);
        menu.setCashType(Arrays.asList(1, 3));
        menu.setMoney(Arrays.asList(100, 650));
        menu.setSp(Arrays.asList(7, 8));
        menu.setSpServiceID(Arrays.asList(70, 80));
        menu.setChargeType(Arrays.asList(35, 147));
        return menu;
    }

    @Test
    public void requestBodyFromTheMenuTakesTheSelectedItem() {
        ChargeRequestLXMoneyEntity body = ChargeRequestLXMoneyEntity.create("order-1", menu(), "signed", 100, "udid-9");
        // Money 6 is 650 fen divided by 100 with the remainder dropped, while moneyFen keeps the
        // full 650.
        assertEquals(6, body.getMoney());
        assertEquals(650, body.getMoneyFen());
        assertEquals(8, body.getSp());
        assertEquals(8, body.getSp1());
        assertEquals(80, body.getSpServiceID());
        // The selected cash type 3 becomes the money type unchanged.
        assertEquals(3, body.getMoneyType());
        // parameter1 takes the selected charge type, and type takes the fourth argument passed to
        // create.
        assertEquals(147, body.getParameter1());
        assertEquals(100, body.getType());
        // signedData receives the first argument, the order id, and signature receives the third.
        assertEquals("order-1", body.getSignedData());
        assertEquals("signed", body.getSignature());
        // The menu path leaves strPram2 empty; only the quick-charge path stores the last argument
        // there.
        assertEquals("", body.getStrPram2());
        // toString joins label:value pairs with no separators: unset mid prints null, unset mdn
        // and consumeCode print empty, and newFlag shows 1 although the test never sets it.
        assertEquals("ChargeRequestLXMoneyEntity:userID:0money:6mid:nullmdn:sp:8spServiceID:80consumeCode:"
                + "moneyType:3type:100signedData:order-1signature:signednewFlag:1sp1:8parameter1:147strPram1:"
                + "strPram2:gameID:0magicID:0moneyFen:650", body.toString());
    }

    @Test
    public void requestBodyFromTheFastMenuSplitsSpAndServiceId() {
        ChargeFastMenuInfoEntity fast = new ChargeFastMenuInfoEntity();
        fast.setMoney(6);
        fast.setMoneyFen(600);
        fast.setMoneyType(2);
        fast.setFlag(147);
        // "12.34" splits at the dot into sp 12, copied to sp1, and service id 34.
        fast.setSpServiceID("12.34");
        ChargeRequestLXMoneyEntity body = ChargeRequestLXMoneyEntity.create("order-2", fast, "signed", 24, "udid-9");
        assertEquals(6, body.getMoney());
        assertEquals(600, body.getMoneyFen());
        assertEquals(12, body.getSp());
        assertEquals(12, body.getSp1());
        assertEquals(34, body.getSpServiceID());
        assertEquals(2, body.getMoneyType());
        assertEquals(147, body.getParameter1());
        assertEquals("udid-9", body.getStrPram2());
    }

    /**
     * A service id without a dot gives one part, and reading the second part throws
     * ArrayIndexOutOfBoundsException, which create lets escape.
     */
    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void fastMenuWithoutServiceIdIsRefused() {
        ChargeFastMenuInfoEntity fast = new ChargeFastMenuInfoEntity();
        fast.setSpServiceID("12");
        ChargeRequestLXMoneyEntity.create("order-3", fast, "signed", 24, "udid-9");
    }

    @Test
    public void orderInfoFillsTheNamedPartsAndKeepsEveryPart() {
        PayMenuInfo info = new PayMenuInfo();
        // An empty third part leaves the signature null rather than an empty string.
        info.initOrderInfo("o1,s1,,");
        assertEquals("o1", info.getOrderId());
        assertEquals("s1", info.getSdkOrderId());
        assertNull(info.getSignature());
        // A second call replaces the earlier values; getOrderData(i) reads the zero-based part i,
        // so 2 gives "sig" and 4, past the four parts, gives null.
        info.initOrderInfo("o2,s2,sig,p4");
        assertEquals("o2", info.getOrderId());
        assertEquals("p4", info.getParam4());
        assertEquals("o2,s2,sig,p4", info.getOrderData());
        assertEquals("sig", info.getOrderData(2));
        assertNull(info.getOrderData(4));
    }

    @Test
    public void menuListsPrintJoinedAndUnsetOnesAsNull() {
        // Lists are joined with '|', and the unset itemId list prints as null.
        String text = menu().toString();
        assertTrue(text, text.startsWith("ChargeMenuInfoEntity:selItem:1,menuId:0,count:0,itemId:null,"));
        assertTrue(text, text.contains(",cashType:1|3,chargeType:35|147,"));
    }

    @Test
    public void smsResultReadsEachCommand() {
        // comCount becomes the number of commands, 2 here, and each list holds one value per
        // command in array order.
        SmsResultInfo info = new SmsResultInfo().getSmsResultInfo("{\"result\":1,\"chargeType\":76,\"orderId\":\"o9\","
                + "\"comCount\":[{\"Port\":\"1065\",\"Command\":\"A1\",\"intervalTime\":5,\"Type\":1002},"
                + "{\"Port\":\"1066\",\"Command\":\"B2\",\"intervalTime\":0,\"Type\":1003}]}");
        assertEquals(1, info.getResult());
        assertEquals(76, info.getChargeType());
        assertEquals("o9", info.getOrderId());
        assertEquals(2, info.getComCount());
        assertEquals(Arrays.asList("1065", "1066"), info.getPort());
        assertEquals(Arrays.asList("A1", "B2"), info.getCommand());
        assertEquals(Arrays.asList(5, 0), info.getIntervalTime());
        assertEquals(Arrays.asList(1002, 1003), info.getType());
    }

    @Test
    public void smsResultWithACommandLackingAKeyIsNull() {
        // A command without intervalTime makes the whole parse return null, as does text that is
        // not JSON.
        assertNull(new SmsResultInfo().getSmsResultInfo("{\"result\":1,\"chargeType\":76,\"orderId\":\"o9\","
                + "\"comCount\":[{\"Port\":\"1065\",\"Command\":\"A1\",\"Type\":1002}]}"));
        assertNull(new SmsResultInfo().getSmsResultInfo("not json"));
    }
}
