package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class SearchMusicToRecommendBean implements Serializable {

}
