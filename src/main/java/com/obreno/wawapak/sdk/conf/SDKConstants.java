/*
 * Two tables of SDK identifiers: TAG_* integers written in hexadecimal, and NAME_* strings.
 * Nothing in this class enumerates or checks either group. Keeping the TAG_* values distinct is
 * therefore up to whoever adds one; at present no two are equal. Several SDKs have both a TAG_ and
 * a NAME_ constant, but they are paired by field name only and nothing links them.
 */
package com.obreno.wawapak.sdk.conf;

public class SDKConstants {

    //sdk标记,标记值ID注意不要重複
    public static final int TAG_UNIONPAY = 0x1002;//银联
    public static final int TAG_IPAYNOW = 0x1003;// 第三方聚合支付
    public static final int TAG_SMSNEW = 0x1004;// 计费点
    public static final int TAG_SMS_DATA = 0x1005;// 交友sdk
    public static final int TAG_WXSHARE = 0x1006;// 微信分享SDK
    public static final int TAG_CMSDK_QUDAO = 0x1007;// 爱贝科技-渠道
    public static final int TAG_CMSDK_TONGYONG = 0x1008;// 爱贝科技-通用
    public static final int TAG_HUAWEI = 0x1009;// 华为角点充值
    /**
     * The values are hexadecimal: TAG_DKSINGLE 0x1010 is 4112, seven past TAG_HUAWEI 0x1009
     * (4105), not the next number. Compare values in hex when checking for clashes.
     */
    public static final int TAG_DKSINGLE = 0x1010;// 笛卡单机
    /**
     * TAG_IPAYNOWNew (0x1116) and TAG_IPAYNOW (0x1003) are separate values whose names differ only
     * by the New suffix.
     */
    public static final int TAG_IPAYNOWNew = 0x1116;// 第三方聚合支付new
    public static final int TAG_MEIZU = 0x1068;//魅族
    public static final int TAG_UCDJ = 0x1102;// UC单机sdk
    public static final int TAG_BUBUGAONEW = 0x1108;// 布布高
    public static final int TAG_UMANDROID = 0x1067;  //友盟统计
    /**
     * TAG_360NEW (0x1117) and TAG_360_NEW (0x1129) differ only by an underscore, as do NAME_360NEW
     * and NAME_360_NEW further down, yet each pair holds different values.
     */
    public static final int TAG_360NEW = 0x1117;// 360SDK
    public static final int TAG_ADVERTBD = 0x1131;//广告
    public static final int TAG_KUPAIDJ = 0x1124;// 酷派单机sdk
    public static final int TAG_DOUYU = 0x1143;//斗鱼
    public static final int TAG_XIAOMI = 0x1047;//小米
    public static final int TAG_AIBEI_LX = 0x1162;    //爱贝

    public static final int TAG_GOOGLE = 0x1153;     // GOOGLE
    public static final int TAG_WX = 0x1150;         // 微信
    public static final int TAG_HMS = 0x1151;        // 华为hms
    public static final int TAG_YIJIE = 0x1136;      // 宜捷
    public static final int TAG_UNIPLAYAD = 0x1159;          // 联运广告
    public static final int TAG_HEMEDIA = 0x1156;            // 合媒
    public static final int TAG_JINLI = 0x1050;              // 锦鲤
    /**
     * TAG_JINLI and TAG_JINLINEW are likewise distinct ids, 0x1050 and 0x1142, with matching
     * NAME_JINLI and NAME_JINLINEW strings.
     */
    public static final int TAG_JINLINEW = 0x1142;              // 新锦鲤
    public static final int TAG_360_NEW = 0x1129;           //360SDK1.8
    public static final int TAG_WEIXINTIXIAN = 0x1082;      //微信提现
    public static final int TAG_GDTAD = 0x1160;                 //优量汇
    public static final int TAG_BAIDUADVERT = 0x1154;           //百度广告

    public static final int TAG_WEIXINLOGIN = 0x1081;    //微信登录用的
    public static final int TAG_KUPAIPAY = 0x1148;          //酷派单机SDK

    public static final int TAG_XIAOMIWEIXINFREE = 0x1096;    //小米微信免授权
    public static final int TAG_QQ = 0x1149;          //QQ单机SDK

    ////////////////////// 参与统计的SDK的名字 ///////////////////////////////////////////
    public static final String NAME_UCDJ = "UCdj";
    /**
     * NAME_KUPAIDJ holds "KuPaiPaySdk" while NAME_KUPAIPAY holds "KuPaiPay". The field names and
     * string texts do not line up, so match by the string value, not by the field name.
     */
    public static final String NAME_KUPAIDJ = "KuPaiPaySdk";
    public static final String NAME_HUAWEI = "HuaWei";
    public static final String NAME_DKSINGLE = "DKSingle";
    public static final String NAME_BUBUGAONEW = "BuBuGao_209";
    public static final String NAME_360NEW = "360SDKnew1.5.0";
    public static final String NAME_360_NEW = "360SDKnew1.8.0";
    public static final String NAME_MEIZU = "MeiZu";      // 魅族SDK
    public static final String NAME_XIAOMI = "XiaoMi";      // 小米sdk
    public static final String NAME_ADVERTBD = "AdvertBD";      // 广告统计
    public static final String NAME_WXSHARE = "weixinshare";      // 微信分享SDK
    public static final String NAME_CMSDK_QUDAO = "cmsdk_qd";      // 爱贝科技-渠道计费
    public static final String NAME_CMSDK_TONGYONG = "cmsdk_ty";      // 爱贝科技-通用计费
    public static final String NAME_UNIPLAYAD = "uniplayad";            // 联运广告
    public static final String NAME_HEMEDIA = "hemedia";            // 合媒广告support
    public static final String NAME_IPAYNOWNew = "IpayNowNew";      //第三方聚合支付
    public static final String NAME_DOUYU = "DouYu";      // 斗鱼
    public static final String NAME_JINLI = "JinLi";      // 锦鲤
    public static final String NAME_JINLINEW = "JinLiNew";      //新锦鲤
    public static final String NAME_AIBEI_LX = "aibei_lx";    //爱贝
    public static final String NAME_WEIXINTIXIAN = "WeixinTiXian"; //微信提现
    public static final String NAME_GDTAD = "gdtad";    //优量汇广告
    public static final String NAME_WEIXINLOGIN = "WeixinLogin";
    public static final String NAME_XIAOMIWEIXINFREE = "XiaoMiWeiXinFree";  //小米微信免授权

    public static final String NAME_WX = "WX";         // 微信
    /**
     * Some NAME_* constants, NAME_YSDK among them, have no TAG_* counterpart in this class.
     */
    public static final String NAME_YSDK = "YSDK";         // ysdk平台
    public static final String NAME_QQ = "QQ";         // QQ平台   QQ
    public static final String NAME_GOOGLE = "google";       // google
    public static final String NAME_HMS = "HMS";        // 华为hms
    public static final String NAME_KUPAIPAY = "KuPaiPay";    //酷派单机SDK support


    ////////////////////// 参与统计的SDK的名字 ///////////////////////////////////////////


}
