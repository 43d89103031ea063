/*
 * Immutable set of three int values for the exit flow's outcomes (success, cancel and local exit),
 * fixed at construction and only read back.
 */
package com.obreno.wawapak.sdk.data;

/**
 * 退出请求类
 */

public class ExitRequest {
    private final int exitSuccess;  //退出成功
    private final int exitFailed;  //取消退出
    private final int exitLocal;    //本地退出

    /**
     * The values are stored as given; nothing checks that they differ from one another.
     */
    public ExitRequest(int exitSuccess, int exitFailed, int exitLocal) {
        this.exitSuccess = exitSuccess;
        this.exitFailed = exitFailed;
        this.exitLocal = exitLocal;
    }

    public int getExitSuccess() {
        return exitSuccess;
    }

    public int getExitFailed() {
        return exitFailed;
    }

    public int getExitLocal() {
        return exitLocal;
    }

    @Override
    public String toString() {
        return "ExitRequest{" +
                "exitSuccess=" + exitSuccess +
                ", exitFailed=" + exitFailed +
                ", exitLocal=" + exitLocal +
                '}';
    }
}
