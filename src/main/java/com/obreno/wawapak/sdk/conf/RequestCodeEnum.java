/*
 * Request codes paired with a description, in three numeric ranges: permission requests 0x0a to
 * 0x0e, image and scan requests 0x400 to 0x405, and the start-up permission flow 0x44D to 0x44F.
 * codeOf maps an incoming code back to its constant.
 */
package com.obreno.wawapak.sdk.conf;

public enum RequestCodeEnum {

    //权限系列
    DEFAULT(0x00000063, "默认值"),
    READ_PHONE_STATE(0x0000000a, "读取手机信息"),
    CAMERA(0x0000000b, "相机使用"),
    WRITE_EXTERNAL_STORAGE(0x0000000c, "SD卡写入"),
    ACCESS_FINE_LOCATION(0x0000000d, "访问精良位置(如GPS)"),
    RECORD_AUDIO(0x0000000e, "允许程序录制音频"),

    //图片系列
    REQUEST_CAMERA(0x00000400, "拍照获得头像"),
    REQUEST_ALBUM(0x00000401, "相册获得头像"),
    REQUEST_CROP(0x00000402, "图片裁剪后"),
    REQUEST_CAMERA_NOCROP(0x00000403, "拍照获得图片，无需剪裁"),
    REQUEST_ALBUM_NOCROP(0x00000404, "相册获得图片，无需剪裁"),

    SCANNIN_GREQUEST_CODE(0x00000405, "扫描"),

    //app启动时的权限申请
    BOOT_PERMISSION_REQ(0x0000044D, "启动时申请必需权限"),
    BOOT_GO_SETTING(0x0000044E, "跳转设置"),
    BOOT_PERMISSION_OK(0x0000044F, "启动时申请必需权限成功！");


    private final int code;
    private final String desc;

    RequestCodeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int code() {
        return code;
    }

    public String desc() {
        return desc;
    }


    public static RequestCodeEnum codeOf(int code) {
        for (RequestCodeEnum e : values()) {
            if (e.code() == code)
                return e;
        }
        return RequestCodeEnum.DEFAULT;
    }

}
