/*
 * Maps each integrated SDK, identified by a name string and a helper class name, to the
 * ChargeTypeConst flags and AdvertConst ad ids it supports. Every constant overrides init. The
 * shared constructor calls init while the enum class is initialised, and init fills that
 * constant's two sets through addChargeType and addAdSdkType. Callers find an entry with nameOf,
 * then ask it containsChargeType or containsAdSdkType. The same flag may be registered by several
 * entries.
 */
package com.obreno.wawapak.sdk.conf;

import java.util.HashSet;
import java.util.Set;

/**
 * 这里配置不同的sdk支持不同的功能
 */
public enum SDKConf {

    /**
     * TOUTIAOAD through SAMSUNGAD each register exactly one AdvertConst id and no charge flag.
     */
    TOUTIAOAD("toutiaoad", "TouTiaoAdHelper") {
        @Override
        public void init() {
            addAdSdkType(AdvertConst.TYPE_TOUTIAO);
        }
    }, YIXINAD("yixinad", "YixinAdHelper") {
        @Override
        public void init() {
            addAdSdkType(AdvertConst.TYPE_YIXIN);
        }
    }, OPPOAD("oppoad", "OppoAdHelper") {
        @Override
        public void init() {
            addAdSdkType(AdvertConst.TYPE_OPPO);
        }
    }, VIVOAD("vivoad", "VivoAdHelper") {
        @Override
        public void init() {
            addAdSdkType(AdvertConst.TYPE_VIVO);
        }
    }, SHENQIAD("shenqiAd", "ShenQiAdHelper") {
        @Override
        public void init() {
            addAdSdkType(AdvertConst.TYPE_SHENQI);
        }
    }, MEIZUAD("meizuad", "MeiZuAdHelper") {
        @Override
        public void init() {
            addAdSdkType(AdvertConst.TYPE_MEIZUAD);
        }
    }, MOBGIAD("mobgiad", "MobgiAdHelper") {
        @Override
        public void init() {
            addAdSdkType(AdvertConst.TYPE_MOBGIAD);
        }
    }, MIMOAD("mimoad", "MimoAdHelper") {
        @Override
        public void init() {
            addAdSdkType(AdvertConst.TYPE_MIMO);
        }
    }, TORCHAD("torchad", "TorchAdHelper") {
        @Override
        public void init() {
            addAdSdkType(AdvertConst.TYPE_360AD);
        }
    }, BAIDUAD("baiduad", "BaiduAdHelper") {
        @Override
        public void init() {
            addAdSdkType(AdvertConst.TYPE_BAIDU);
        }
    }, TUIAAD("tuiaad", "TuiaAdHelper") {
        @Override
        public void init() {
            addAdSdkType(AdvertConst.TYPE_TUIAAD);
        }
    }, HWPPSAD("hwppsad", "HuaWeiPPSAdHelper") {
        @Override
        public void init() {
            addAdSdkType(AdvertConst.TYPE_HUAWEI_PPS);
        }
    }, GDTUNIONAD("gdtunionad", "GDTUnionAdHelper") {
        @Override
        public void init() {
            addAdSdkType(AdvertConst.TYPE_GDTUNION);
        }
    }, LENOVOAD("lenovoad", "LenovoAdHelper") {
        @Override
        public void init() {
            addAdSdkType(AdvertConst.TYPE_LENOVOAD);
        }
    }, SAMSUNGAD("samsungad", "SamSungAdHelper") {
        @Override
        public void init() {
            addAdSdkType(AdvertConst.TYPE_SAMSUNGAD);
        }
    }, VIVOUNION("vivounion", "VivoSDKHelper") {
        @Override
        public void init() {
            addChargeType(ChargeTypeConst.FLAG_BUBUGAO);
            addChargeType(ChargeTypeConst.FLAG_BUBUGAO_WEIXIN);
            addChargeType(ChargeTypeConst.FLAG_BUBUGAO_ALIPAY);
        }
    }, QH360SINGLE_NEW("360SingleNew", "QH360SingleNewHelper") {
        @Override
        public void init() {
            addChargeType(ChargeTypeConst.FLAG_QIHU_SINGLE);
            addChargeType(ChargeTypeConst.FLAG_QIHU_WEIXIN);
            addChargeType(ChargeTypeConst.FLAG_QIHU_ALIPAY);
        }
    }, SAMSUNG_DIANYIN("samsungdy", "SamSungDianYinHelper") {
        @Override
        public void init() {
            addChargeType(ChargeTypeConst.FLAG_SANXUNG_DIANYIN);
        }
    }, OPPO("oppo", "OppoHelper") {
        @Override
        public void init() {
            addChargeType(ChargeTypeConst.FLAG_Google);
            addChargeType(ChargeTypeConst.FLAG_OPPO);
        }
    }, OPPO_OVERSEA("oppo_oversea", "OppoOverSeaHelper") {
        @Override
        public void init() {
            addChargeType(ChargeTypeConst.FLAG_OPPO);
        }
    }, XIAOMI("xiaomi", "XiaoMiHelper") {
        @Override
        public void init() {
            addChargeType(ChargeTypeConst.FLAG_Google);
            addChargeType(ChargeTypeConst.FLAG_XIAOMI);
        }
    }, HUAWEIHMS("huaweihms", "HuaWeiHMSPayHelper") {
        @Override
        public void init() {
            addChargeType(ChargeTypeConst.FLAG_HUAWEIHMS);
        }
    }, DKSINGLEPAY("dksinglepay", "DKSingleHelper") {
        @Override
        public void init() {
            addChargeType(ChargeTypeConst.FLAG_BAIDU);
        }
    }, ALIPAY("alipay", "AliPayHelper") {
        @Override
        public void init() {
            addChargeType(ChargeTypeConst.FLAG_ALIPAY);
        }
    }, GOOGLE("google", "GoogleSdk") {
        @Override
        public void init() {
            addAdSdkType(AdvertConst.TYPE_ADMOB);
            addChargeType(ChargeTypeConst.FLAG_GOOGLENEW);
        }
    }, TWQSDK("twq", "TWQHelper") {
        @Override
        public void init() {
            addChargeType(ChargeTypeConst.FLAG_WEIXIN);
        }
    }, MEIZU_SINGLE("meizusingle", "MeiZuSingleHelper") {
        @Override
        public void init() {
            addChargeType(ChargeTypeConst.FLAG_MEIZUDJ);
            addChargeType(ChargeTypeConst.FLAG_MEIZUDJ_WEIXIN);
            addChargeType(ChargeTypeConst.FLAG_MEIZUDJ_ALIPAY);
            addChargeType(ChargeTypeConst.FLAG_MEIZUDJ_UNIPAY);
        }
    }, BUGLY("bugly", "BuglyHelper") {
        @Override
        public void init() {
        }
    }, AIBEI("aibei", "AiBeiHelper") {
        @Override
        public void init() {
            addChargeType(ChargeTypeConst.FLAG_AIBEI_LX1);
            addChargeType(ChargeTypeConst.FLAG_AIBEI_LX2);
            addChargeType(ChargeTypeConst.FLAG_AIBEI_LX3);
        }
    }, LENOVOPAY("lenovopay", "LenovoHelper") {
        @Override
        public void init() {
            addChargeType(ChargeTypeConst.FLAG_LENOVO_PAY);
        }
    }, LENOVOGAME("lenovogame", "LenovoGameHelper") {
        @Override
        public void init() {
            addChargeType(ChargeTypeConst.FLAG_Google);
        }
    }, JINLIPAY("jinlipay", "JinLiNewHelper") {
        @Override
        public void init() {
            addChargeType(ChargeTypeConst.FLAG_JINLI);
            addChargeType(ChargeTypeConst.FLAG_JINLI_WEIXIN);
            addChargeType(ChargeTypeConst.FLAG_JINLI_ALIPAY);
        }
    }, MMSINGLEPAY("mmsinglepay", "MMSinglePayHelper") {
        @Override
        public void init() {
            addChargeType(ChargeTypeConst.FLAG_MMSINGLE_PAY);
        }
    }, YSDK("ysdk", "YsdkHelper") {
        @Override
        public void init() {
            addChargeType(ChargeTypeConst.FLAG_YSDK);
        }
    };

    private final String name;
    private final String className;
    /**
     * Each constant has its own mutable HashSet pair. Being sets, they ignore a repeated add, and
     * they iterate in hash order, not insertion order.
     */
    private final Set<Integer> chargeTypeList = new HashSet<>();
    private final Set<Integer> adSdkTypeList = new HashSet<>();

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    /**
     * Compares the whole name case-insensitively against each constant in declaration order. So
     * "OPPOAD" or "oppoAd" finds OPPOAD, while "oppo" finds OPPO and not OPPOAD. An unmatched or
     * null argument returns null, which callers must check.
     */
    public static SDKConf nameOf(String chStr) {
        for (SDKConf channel : values()) {
            if (channel.getName().equalsIgnoreCase(chStr))
                return channel;
        }
        return null;
    }

    /**
     * By the time this body runs, SDKConf's field initialisers have already created the two empty
     * sets, so init can add to them. init is dispatched to the constant's own body. Any field that
     * body declared would still hold its default value at this point, so an override should touch
     * only the sets.
     */
    SDKConf(String name, String className) {
        this.name = name;
        this.className = className;
        init();
    }

    /**
     * Called from the constructor. Every constant must supply it, even as an empty body.
     */
    protected abstract void init();

    /**
     * Package-private and final, so constant bodies and same-package code can add entries but
     * cannot change how adding works. Returns false when the value was already present.
     */
    final boolean addChargeType(int chargeType) {
        return this.chargeTypeList.add(chargeType);
    }

    final boolean addAdSdkType(int adSdkType) {
        return this.adSdkTypeList.add(adSdkType);
    }

    /**
     * Tests membership by value after autoboxing the int. For example, OPPO.containsChargeType(12)
     * is true.
     */
    public boolean containsChargeType(int val) {
        return this.chargeTypeList.contains(val);
    }

    public boolean containsAdSdkType(int val) {
        return this.adSdkTypeList.contains(val);
    }

    /**
     * Prints each constant's charge flags in declaration order, one set per line. Ad-only entries
     * such as TOUTIAOAD print [].
     */
    public static void main(String[] args) {
        for (SDKConf sdkConf : SDKConf.values()) {
            System.out.println(sdkConf.chargeTypeList);
        }
    }

}
