/*
 * Holds one plan as bound from JSON by fastjson and passes it between Android components as a
 * Parcelable, with its details in the nested Content. The "content" key arrives as a raw string:
 * setContentJson keeps that string and parses it into a Content object, so the two fields stay in
 * step. writeToParcel and the protected Parcel constructor must handle the same fields in the same
 * order, at both the Plan and the Content level. Content also turns a speed limit of "0" into "∞"
 * for display.
 */
package com.ralvovio.presentation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvovio.demo.JsonUtils;

public class Plan implements Parcelable {

    /**
     * id has no default, unlike the fields below, so a Plan made with the no-arg constructor
     * returns null from getId until it is set.
     */
    private String id;
    private String name = "";
    private double price = 0;
    private int autoRenew = 0;
    private int autoResetBandwidth = 0;
    private int status = 0;

    /**
     * The parsed details are bound under "_content", while the "content" key fills contentJson
     * below; setContentJson, not separate binding, keeps the two consistent.
     */
    @JSONField(name = "_content")
    private Content content;

    @JSONField(name = "content")
    private String contentJson;

    public Plan() {
    }

    public int getAutoRenew() {
        return autoRenew;
    }

    public int getAutoResetBandwidth() {
        return autoResetBandwidth;
    }

    public Content getContent() {
        return content;
    }

    public String getContentJson() {
        return contentJson;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public void setAutoRenew(int autoRenew) {
        this.autoRenew = autoRenew;
    }

    public void setAutoResetBandwidth(int autoResetBandwidth) {
        this.autoResetBandwidth = autoResetBandwidth;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * Any caller that sets the raw string, the JSON binder included, also replaces content with a
     * freshly parsed object; a later setContent call can make the two disagree.
     */
    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;

        setContent(JsonUtils.fromJson(contentJson, Content.class));
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in Plan(Parcel); changing a field on only one
        // side shifts every later value read back.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeDouble(this.price);
        dest.writeInt(this.autoRenew);
        dest.writeInt(this.autoResetBandwidth);
        dest.writeInt(this.status);
        // Both the raw string and the parsed object are written, so the receiver gets content
        // without parsing it again.
        dest.writeString(this.contentJson);
        dest.writeParcelable(this.content, flags);
    }

    /**
     * Every field is overwritten with what was written, so defaults such as name = "" give way to
     * whatever was sent, null included.
     */
    protected Plan(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.price = in.readDouble();
        this.autoRenew = in.readInt();
        this.autoResetBandwidth = in.readInt();
        this.status = in.readInt();
        this.contentJson = in.readString();
        // Content's class loader is passed so that readParcelable can find Content.CREATOR.
        this.content = in.readParcelable(Content.class.getClassLoader());
    }

    public static final Creator<Plan> CREATOR = new Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel source) {
            return new Plan(source);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };

    /**
     * Plan details parsed from the content JSON; several keys differ from the field names, for
     * example "class" binds to level and "speedlimit" to speedLimited.
     */
    public static class Content implements Parcelable {

        private String bandwidth;
        private String expire;
        @JSONField(name = "class")
        private String level;
        @JSONField(name = "class_expire")
        private String levelExpire;
        private String reset;
        @JSONField(name = "reset_value")
        private String resetValue;
        @JSONField(name = "reset_exp")
        private String resetExpire;

        @JSONField(name = "speedlimit")
        private String speedLimited;
        private String connector;
        @JSONField(name = "content_extra")
        private String contentExtra;

        public Content() {
        }

        public String getBandwidth() {
            return bandwidth;
        }

        public String getConnector() {
            return connector;
        }

        public String getContentExtra() {
            return contentExtra;
        }

        public String getExpire() {
            return expire;
        }

        public String getLevel() {
            return level;
        }

        public String getLevelExpire() {
            return levelExpire;
        }

        public String getReset() {
            return reset;
        }

        public String getResetExpire() {
            return resetExpire;
        }

        public String getResetValue() {
            return resetValue;
        }

        public String getSpeedLimited() {
            // A raw "0" is shown as "∞": "0" gives "∞", "100" gives "100", and null stays null.
            if ("0".equals(speedLimited)) {

                return "∞";
            }

            return speedLimited;
        }

        public void setBandwidth(String bandwidth) {
            this.bandwidth = bandwidth;
        }

        public void setConnector(String connector) {
            this.connector = connector;
        }

        public void setContentExtra(String contentExtra) {
            this.contentExtra = contentExtra;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setLevelExpire(String levelExpire) {
            this.levelExpire = levelExpire;
        }

        public void setReset(String reset) {
            this.reset = reset;
        }

        public void setResetExpire(String resetExpire) {
            this.resetExpire = resetExpire;
        }

        public void setResetValue(String resetValue) {
            this.resetValue = resetValue;
        }

        public void setSpeedLimited(String speedLimited) {
            this.speedLimited = speedLimited;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Ten strings, in the same order that Content(Parcel) reads them; the raw speedLimited
            // is written, not the getter result, so "0" survives a round trip.
            dest.writeString(this.bandwidth);
            dest.writeString(this.expire);
            dest.writeString(this.level);
            dest.writeString(this.levelExpire);
            dest.writeString(this.reset);
            dest.writeString(this.resetValue);
            dest.writeString(this.resetExpire);
            dest.writeString(this.speedLimited);
            dest.writeString(this.connector);
            dest.writeString(this.contentExtra);
        }

        protected Content(Parcel in) {
            this.bandwidth = in.readString();
            this.expire = in.readString();
            this.level = in.readString();
            this.levelExpire = in.readString();
            this.reset = in.readString();
            this.resetValue = in.readString();
            this.resetExpire = in.readString();
            this.speedLimited = in.readString();
            this.connector = in.readString();
            this.contentExtra = in.readString();
        }

        public static final Creator<Content> CREATOR = new Creator<Content>() {
            @Override
            public Content createFromParcel(Parcel source) {
                return new Content(source);
            }

            @Override
            public Content[] newArray(int size) {
                return new Content[size];
            }
        };
    }

}
