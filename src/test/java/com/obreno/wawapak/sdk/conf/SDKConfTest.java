/*
 * Unit tests for SDKConf. Its main method prints one line per enum constant, in ordinal order,
 * with that entry's charge types in brackets. nameOf ignores case but nothing else, and
 * charge-type and ad-type membership are checked on each entry separately.
 */
package com.obreno.wawapak.sdk.conf;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SDKConfTest {

    @Test
    public void mainListsEachSdksChargeFlags() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Sends System.out to a buffer so that main's output can be read; the finally block
        // restores the real stream even if main throws.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            SDKConf.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // \R splits on any line break, so the length check means exactly one printed line per
        // constant.
        String[] lines = printed.toString("UTF-8").split("\\R");
        assertEquals(SDKConf.values().length, lines.length);
        assertEquals("[147]", lines[SDKConf.HUAWEIHMS.ordinal()]);
        assertEquals("[]", lines[SDKConf.HWPPSAD.ordinal()]);
        // OPPO registers two charge types whose print order is not fixed, so both orders are
        // accepted.
        assertTrue(lines[SDKConf.OPPO.ordinal()], lines[SDKConf.OPPO.ordinal()].matches("\\[(12, 149|149, 12)]"));
    }

    @Test
    public void namesMatchIgnoringCase() {
        assertSame(SDKConf.HUAWEIHMS, SDKConf.nameOf("HuaWeiHMS"));
        // A trailing space makes the lookup fail, so nameOf does not trim; null input gives null
        // rather than an exception.
        assertNull(SDKConf.nameOf("huaweihms "));
        assertNull(SDKConf.nameOf(null));
    }

    @Test
    public void aFlagOrAdTypeBelongsToEveryEntryThatRegistersIt() {
        assertTrue(SDKConf.OPPO.containsChargeType(ChargeTypeConst.FLAG_Google));
        assertTrue(SDKConf.XIAOMI.containsChargeType(ChargeTypeConst.FLAG_Google));
        // OPPO and XIAOMI register FLAG_Google as a charge type while GOOGLE does not, so a flag
        // is not tied to the entry with the similar name.
        assertFalse(SDKConf.GOOGLE.containsChargeType(ChargeTypeConst.FLAG_Google));
        assertTrue(SDKConf.GOOGLE.containsAdSdkType(AdvertConst.TYPE_ADMOB));
        assertTrue(SDKConf.HWPPSAD.containsAdSdkType(AdvertConst.TYPE_HUAWEI_PPS));
        // HWPPSAD holds TYPE_HUAWEI_PPS only as an ad type, so the same number is not found among
        // its charge types.
        assertFalse(SDKConf.HWPPSAD.containsChargeType(AdvertConst.TYPE_HUAWEI_PPS));
    }
}
