/*
 * Response wrapper that keeps its "data" payload as a raw JSON string and parses it into a Version
 * when asked.
 */
package com.ralvovio.presentation.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralvovio.demo.JsonUtils;
import com.ralvovio.presentation.bean.Version;

public class VersionEntity extends ResponseEntity {

    @JSONField(name = "data")
    private String version;

    public Version getVersion() {
        // Parses on each call, so changes to the returned Version are not kept here.
        return JsonUtils.fromJson(version, Version.class);
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
