/*
 * Serializable data for one dynamic feed item: its type code, author and artist details, text,
 * topics, media, location, creation time and root and parent ids.
 */
package com.brimetro.newmusicTrend.ui.dynamic.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 名称：动态列表item实体
 */

public class PublishDynamicBean implements Serializable {

    // 1: 正常发布: 用户具备创作资格登录后，可以进行发布动态的操作
    // 2：投稿：用户具备创作资格登录后，可以进行分成设置的操作
    // 3: 说点什么（评论）：用户具备创作资格登录后，对某个动态进行评论
    // 4: 回复（二级评论）：用户具备创作资格登录后，对某条评论进行回复
    // 5。转发动态：用户具备创作资格登录后对某个动态进行转发操作
    // 6: 同步微博：用户具备创作资格登录后，同步微博操作设置
    // 7: 转发外链：允许未登录的用户进行转发操作,记录设备id
    // 8: 阅读数：用户具备创作资格登录后，动态阅读数计数
    // 9: 点赞数：用户具备创作资格登录后，动态点赞数计数
    // 10: Coop点赞：
    //      l 用户具备创作资格登录后，可以对动态进行coop点赞操作；
    //      l coop点赞可获得instrument点数；
    //      l 每个用户，点赞给其他用户增加instrument点数正负可设定，并且同一用户每个动态可进行多次Coop点赞，增加instrument点数
    public int type;

    public String account;

    public String artistAccount;
    public String artistName;
    public String artistHeadUrl;

    public Map<Integer, Integer> indexMap;
    /**
     * Locally selected media as LocalMedia entries from the picture-selector library, while
     * imagesUrlList holds URL-based entries.
     */
    public List<LocalMedia> saveDataList;
    public String title;
    public String context;
    public List<String> topicList;
    /**
     * topicList holds plain strings, while topicListBeans carries full topic entries with ids,
     * heat and type.
     */
    public List<TopicListBean> topicListBeans;
    public String idolId;
    public IdolBean idolSaveBean;
    public String addressName;
    public String ipAddress;
    /**
     * Boxed Long, so createTime can stay null when unset, unlike the primitive heat, which
     * defaults to 0.
     */
    public Long createTime;
    public String videoUrl;
    public String videoImageUrl;
    public List<ImageSizeBean> imagesUrlList;
    public String rootId;
    public String parentId;

    public int heat;
}
