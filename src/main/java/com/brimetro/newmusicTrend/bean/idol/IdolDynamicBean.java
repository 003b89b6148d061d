package com.brimetro.newmusicTrend.bean.idol;

import java.io.Serializable;

public class IdolDynamicBean implements Serializable {

    public static class MusicHatchCourseVoListBean implements Serializable {
    }

}
