/*
 * Holds a promotion code as bound by fastjson, mapping server keys such as "credit", "total" and
 * "limit_use" onto the fields. Its only logic is promoValue, which turns the credit text into an
 * integer.
 */
package com.ralvovio.presentation.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class Promo {

    private int id;

    /**
     * The credit arrives as text and may carry a percent sign, which promoValue strips.
     */
    @JSONField(name = "credit")
    private String value;
    private int type;

    @JSONField(name = "total")
    private String amount;
    @JSONField(name = "limit_use")
    private int limitUsed;

    private String name;
    private String code;

    /**
     * The key names "started_ad" and "createed_at" must match the server's JSON exactly, or these
     * times stay 0.
     */
    @JSONField(name = "started_ad")
    private long startTime;
    @JSONField(name = "ended_at")
    private long endTime;

    @JSONField(name = "createed_at")
    private long createTime;

    /**
     * With no annotation, this list binds under its own field name.
     */
    private List<String> limitPlanIds;

    public String getAmount() {
        return amount;
    }

    public String getCode() {
        return code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public List<String> getLimitPlanIds() {
        return limitPlanIds;
    }

    public int getLimitUsed() {
        return limitUsed;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public int promoValue() {
        // Drops every "%" and trims before parsing: "15%" gives 15 and " 20 " gives 20. Text such
        // as "1.5" throws NumberFormatException, and a null value throws NullPointerException.
        return Integer.parseInt(value.replace("%", "").trim());
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLimitPlanIds(List<String> limitPlanIds) {
        this.limitPlanIds = limitPlanIds;
    }

    public void setLimitUsed(int limitUsed) {
        this.limitUsed = limitUsed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
