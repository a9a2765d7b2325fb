package com.ralvovio.presentation.entity;

/** The panel's envelope: ret (1 ok, 0 failed) and msg, next to the payload's own fields. */
public class ResponseEntity {
    private int ret = 1;
    private String msg;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
