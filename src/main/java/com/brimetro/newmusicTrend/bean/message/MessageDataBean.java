/*
 * Read-only serializable notice made of two identifiers, a title, content and a long creation
 * time. All fields are private with getters only, so an instance is filled by deserialization.
 */
package com.brimetro.newmusicTrend.bean.message;

import java.io.Serializable;

/**
 * One notice of the message centre.
 */
public class MessageDataBean implements Serializable {

    private String id;
    private String messageId;
    private String title;
    private String content;
    private long createTime;

    public String getId() {
        return id;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
