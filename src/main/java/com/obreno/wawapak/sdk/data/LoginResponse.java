/*
 * Result of one login: the originating LoginRequest plus the state, account, password, unique user
 * id, login type and a description. All fields except the request are filled through setters after
 * construction.
 */
package com.obreno.wawapak.sdk.data;

import com.obreno.wawapak.sdk.conf.LoginState;

/**
 * 登录响应接口类
 */

public class LoginResponse {
    private final LoginRequest request;
    /**
     * Each field other than request stays null, or 0 for loginType, until its setter is called.
     */
    private LoginState loginState;
    private String account; //账号
    private String password;//密码
    private String mid;     //用户唯一标示
    private int loginType;  //登录方式
    private String desc;
    public LoginResponse(LoginRequest request) {
        this.request = request;
    }

    /**
     * getState and setState read and write the loginState field.
     */
    public LoginState getState() {
        return loginState;
    }

    public void setState(LoginState loginState) {
        this.loginState = loginState;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public LoginRequest getRequest() {
        return request;
    }

    /**
     * The request is printed through LoginRequest.toString, and desc is left out.
     */
    @Override
    public String toString() {
        return "LoginResponse{" +
                "request=" + request +
                ", loginState=" + loginState +
                ", account='" + account + '\'' +
                ", password='" + password + '\'' +
                ", mid='" + mid + '\'' +
                ", loginType=" + loginType +
                '}';
    }

    public void setDesc(String desc){
        this.desc=desc;
    }
    public String getDesc(){
        return desc;
    }
}
