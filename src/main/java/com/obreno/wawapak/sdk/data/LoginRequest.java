/*
 * Parameters of one login call. The sdk name and three int result values are fixed at
 * construction, while five boolean flags select the login or account-linking mode and are set
 * afterwards. LoginResponse keeps a reference to this request so that a result can be matched to
 * it.
 */
package com.obreno.wawapak.sdk.data;

/**
 * 登录请求类
 */

public class LoginRequest {
    private final String sdkName; //sdk类型
    private final int loginSuccess; //成功
    private final int loginFailed;  //失败
    /**
     * The three int result values are stored as given and never interpreted here.
     */
    private final int loginLocal;   //本地类型登录
    //是否是关联qq
    private boolean associationForQQ=false;
    //是否是关联微信
    private boolean associationForWX=false;
    //微信登录
    private boolean loginForWX=false;
    //QQ登录
    private boolean loginForQQ=false;
    //微信登录 用于提现
    private boolean loginForWXTiXian=false;

    public LoginRequest(String sdkName, int loginSuccess, int loginFailed, int loginLocal) {
        this.sdkName = sdkName;
        this.loginSuccess = loginSuccess;
        this.loginFailed = loginFailed;
        this.loginLocal = loginLocal;
    }

    public String getSdkName() {
        return sdkName;
    }

    public int getLoginSuccess() {
        return loginSuccess;
    }

    public int getLoginFailed() {
        return loginFailed;
    }

    public int getLoginLocal() {
        return loginLocal;
    }

    public boolean isAssociationForQQ() {
        return associationForQQ;
    }

    public void setAssociationForQQ(boolean associationForQQ) {
        this.associationForQQ = associationForQQ;
    }

    public boolean isAssociationForWX() {
        return associationForWX;
    }

    public void setAssociationForWX(boolean associationForWX) {
        this.associationForWX = associationForWX;
    }

    public boolean isLoginForWX() {
        return loginForWX;
    }

    public void setLoginForWX(boolean loginForWX) {
        this.loginForWX = loginForWX;
    }

    public boolean isLoginForQQ() {
        return loginForQQ;
    }

    public void setLoginForQQ(boolean loginForQQ) {
        this.loginForQQ = loginForQQ;
    }

    public boolean isLoginForWXTiXian() {
        return loginForWXTiXian;
    }

    public void setLoginForWXTiXian(boolean loginForWXTiXian) {
        this.loginForWXTiXian = loginForWXTiXian;
    }

    /**
     * Prints every field and wraps sdkName in single quotes, so a null name appears as 'null';
     * LoginResponse.toString nests this output.
     */
    @Override
    public String toString() {
        return "LoginRequest{" +
                "sdkName='" + sdkName + '\'' +
                ", loginSuccess=" + loginSuccess +
                ", loginFailed=" + loginFailed +
                ", loginLocal=" + loginLocal +
                ", associationForQQ=" + associationForQQ +
                ", associationForWX=" + associationForWX +
                ", loginForWX=" + loginForWX +
                ", loginForQQ=" + loginForQQ +
                ", loginForWXTiXian=" + loginForWXTiXian +
                '}';
    }
}
