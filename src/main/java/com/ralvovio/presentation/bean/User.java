/*
 * Holds a signed-in account as bound by fastjson from the server's JSON, mapping short or
 * snake_case keys onto readable field names. The traffic counters are kept as raw longs, the
 * membership level as an int, and its expiry as a parsed Date. Apart from the getters and setters
 * it has no logic, so any derived figure, such as remaining traffic, is left to callers.
 */
package com.ralvovio.presentation.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;
import java.util.List;

public class User {

    private String id;
    private String uuid;

    private String token;

    /**
     * The server's key names "user_name" and "passwd" bind to username and password.
     */
    @JSONField(name = "user_name")
    private String username;
    @JSONField(name = "passwd")
    private String password;

    /**
     * The cookie list has no annotation and binds by field name; its entries are kept as plain
     * strings.
     */
    private List<String> cookie;

    private String email;

    @JSONField(name = "im_type")
    private String imType;
    @JSONField(name = "im_value")
    private String imValue;
    private String avatar;
    @JSONField(name = "subscribe_url")
    private String subscribeUrl;

    private String inviteCode;
    private String money;
    private String plan;

    /**
     * The traffic limit comes from "transfer_enable", while "d" and "u" hold the download and
     * upload totals, all as longs with the same unit as the server.
     */
    @JSONField(name = "transfer_enable")
    private long totalTraffic;
    @JSONField(name = "d")
    private long downloadTraffic;
    @JSONField(name = "u")
    private long uploadTraffic;

    @JSONField(name = "telegram_id")
    private String telegramId;

    /**
     * The key "class" arrives as an integer membership level.
     */
    @JSONField(name = "class")
    private int vipId;

    /**
     * vipName has no annotation, so it is filled only if the JSON holds a "vipName" key or a
     * caller sets it.
     */
    private String vipName;
    /**
     * The expiry text must match "yyyy-MM-dd HH:mm:ss", for example "2030-01-31 23:59:00", to be
     * parsed into a Date.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss", name = "class_expire")
    private Date vipExpireTime;

    public String getAvatar() {
        return avatar;
    }

    public List<String> getCookie() {
        return cookie;
    }

    public long getDownloadTraffic() {
        return downloadTraffic;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getImType() {
        return imType;
    }

    public String getImValue() {
        return imValue;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getMoney() {
        return money;
    }

    public String getPassword() {
        return password;
    }

    public String getPlan() {
        return plan;
    }

    public String getSubscribeUrl() {
        return subscribeUrl;
    }

    public String getTelegramId() {
        return telegramId;
    }

    public String getToken() {
        return token;
    }

    public long getTotalTraffic() {
        return totalTraffic;
    }

    public long getUploadTraffic() {
        return uploadTraffic;
    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }

    public Date getVipExpireTime() {
        return vipExpireTime;
    }

    public int getVipId() {
        return vipId;
    }

    public String getVipName() {
        return vipName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCookie(List<String> cookie) {
        this.cookie = cookie;
    }

    public void setDownloadTraffic(long downloadTraffic) {
        this.downloadTraffic = downloadTraffic;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImType(String imType) {
        this.imType = imType;
    }

    public void setImValue(String imValue) {
        this.imValue = imValue;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public void setSubscribeUrl(String subscribeUrl) {
        this.subscribeUrl = subscribeUrl;
    }

    public void setTelegramId(String telegramId) {
        this.telegramId = telegramId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTotalTraffic(long totalTraffic) {
        this.totalTraffic = totalTraffic;
    }

    public void setUploadTraffic(long uploadTraffic) {
        this.uploadTraffic = uploadTraffic;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVipExpireTime(Date vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }
}
