package com.ralvovio.presentation.entity;

/** The panel's envelope message (its ret is checked by BaseRepository), next to the payload's own fields. */
public class ResponseEntity {
    /**
     * Null when the answer has no msg; subclasses add their payload fields beside it.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
