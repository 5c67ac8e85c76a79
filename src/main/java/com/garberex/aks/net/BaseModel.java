/*
 * T is the data part's type, so one envelope fits every answer shape.
 */
package com.garberex.aks.net;

/**
 * The server's response envelope: status 1 means success, msg is shown to the user.
 */
public class BaseModel<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Any other status, including 0 from an absent key, counts as failure.
     */
    public boolean isSuccess() {
        return status == 1;
    }
}
