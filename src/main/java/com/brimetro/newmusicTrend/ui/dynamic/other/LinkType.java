/*
 * Categories for clickable text: links, mentions, topics, and SELF.
 */
package com.brimetro.newmusicTrend.ui.dynamic.other;

/**
 * 链接类型
 */
public enum LinkType {
    LINK_TYPE, MENTION_TYPE,TOPIC_TYPE,SELF
}
