/*
 * Holds one host with its delay. host starts as an empty string, so getHost is non-null unless
 * setHost is given null. delay starts at 0 until it is set.
 */
package com.ralvovio.presentation.entity;

/** A host address and its measured delay in ms (-1: unreachable). */
public class HostEntity {
    private String host = "";
    private long delay;

    public HostEntity() {
    }

    public HostEntity(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }
}
