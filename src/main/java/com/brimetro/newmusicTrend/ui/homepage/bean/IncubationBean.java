/*
 * Serializable public-field record for an incubation entry, including a list of music strings.
 */
package com.brimetro.newmusicTrend.ui.homepage.bean;

import java.io.Serializable;
import java.util.List;

public class IncubationBean implements Serializable {

    public String topic;
    public String shower;
    public String nftImage;
    public String cdNftId;
    public String cdNftName;
    public String cdNftBanner;
    public String hatcherName;
    public String hallStatus;
    public String createDate;

    public List<String> musicList;


}
