package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

/**
 * One issue the user reported (help and feedback list).
 */
public class SelectIssueOrderBean implements Serializable {

    private String id;
    private String content;
    /** Creation time in ms; also the paging cursor of the list. */
    private long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
