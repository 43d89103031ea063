/*
 * Integer flags that name payment channels, grouped under comments, with *_WEIXIN and *_ALIPAY
 * style variants kept next to their base flag. SDKConf registers sets of these flags per entry
 * through addChargeType, and containsChargeType tests a flag by its value. The numbers themselves
 * are therefore the contract, and every flag here currently has a distinct value.
 */
package com.obreno.wawapak.sdk.conf;

import java.io.Serializable;

public final class ChargeTypeConst implements Serializable {
    //////////////////// 第一步，增加业务常量，必须设计为与后台配置一致  ////////////////////////////////////////////
    //start////////////////////////////////////////////
    // 后台管理业务：银联
    public static final int FLAG_UNIONPAY = 50;

    // 步步高
    public static final int FLAG_BUBUGAO = 101;
    public static final int FLAG_BUBUGAO_WEIXIN = 102;
    public static final int FLAG_BUBUGAO_ALIPAY = 103;

    // 后台管理业务：宜捷
    public static final int FLAG_YIJIE = 128;

    // 奇虎360
    public static final int FLAG_QIHU = 130;
    public static final int FLAG_QIHU_SINGLE = 131;
    public static final int FLAG_QIHU_WEIXIN = 132;
    public static final int FLAG_QIHU_ALIPAY = 133;

    // 锦鲤一键支付
    public static final int FLAG_JINLI = 122;
    /**
     * FLAG_JINLI is 122 while its variants are 135 and 136, so a provider's numbers need not be
     * contiguous. SDKConf.JINLIPAY registers all three.
     */
    public static final int FLAG_JINLI_WEIXIN = 135;
    public static final int FLAG_JINLI_ALIPAY = 136;

    // 斗鱼
    public static final int FLAG_DOUYU = 137;

    // 爱杯
    public static final int FLAG_AIBEI_LX1 = 140;
    public static final int FLAG_AIBEI_LX2 = 141;
    public static final int FLAG_AIBEI_LX3 = 142;

    //魅族微信，支付宝
    public static final int FLAG_MEIZUDJ_WEIXIN = 143;
    public static final int FLAG_MEIZUDJ_ALIPAY = 144;
    public static final int FLAG_MEIZUDJ_UNIPAY = 145;

    //小米单机
    public static final int FLAG_XIAOMI = 146;
    public static final int FLAG_HUAWEIHMS = 147;
    //OPPO单机
    public static final int FLAG_OPPO = 149;


    // 后台管理业务：乐乎测试
    public static final int FLAG_HUAWEI = 32;

    // 后台管理业务：音速传媒点溢
    public static final int FLAG_SANXUNG = 79;
    public static final int FLAG_SANXUNG_DIANYIN = 166;

    // 后台管理业务：新短代
    public static final int FLAG_SMSNEW = 76;

    // 交友SDK
    public static final int FLAG_SMSDATA = 83;

    // 神奇UC单机SDK
    public static final int FLAG_UCDJ = 90;

    // 快牌单机SDK
    public static final int FLAG_KPDJ = 93;

    // 魅族单机SDK
    public static final int FLAG_MEIZUDJ = 110;

    // 爱贝科技
    public static final int FLAG_CMSDK = 23;

    // 微信
    public static final int FLAG_WEIXIN = 35;
    // 支付宝
    public static final int FLAG_ALIPAY = 13;

    public static final int FLAG_IPAYNOW = 55;// 第三方聚合支付
    public static final int FLAG_MEIZU = 54;  //魅族支付
    public static final int FLAG_XIAOMIWEIXIN = 68;  //小米微信扫码
    public static final int FLAG_BAIDU = 123;    //百度度币支付
    /**
     * FLAG_Google (12) is registered by SDKConf.OPPO, XIAOMI and LENOVOGAME, so
     * containsChargeType(12) is true for all three. FLAG_GOOGLENEW (19) belongs only to
     * SDKConf.GOOGLE.
     */
    public static final int FLAG_Google = 12;// google playstore计费点 12
    public static final int FLAG_GOOGLENEW = 19;
    public static final int FLAG_YSDK = 100;    //ysdk平台


    ////////////////////////////end////////////////////////////////////////////////////////////////////////////////
    public static final int FLAG_LENOVO_PAY = 161;           // 联想支付
    public static final int FLAG_MMSINGLE_PAY = 162;         // 咪咕单机SDK 
}
