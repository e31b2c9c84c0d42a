/*
 * The backend's reply, read by Api.call from JSON.
 */
package com.drataTra.pl.net;

/**
 * The backend's reply: {"code":0,"msg":"ok","data":...}; code 0 is success.
 */
public class ApiResponse<T> {
    /**
     * Starts at -1, so a response built after a failure is never a success.
     */
    public int code = -1;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
