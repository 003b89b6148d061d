package com.brimetro.newmusicTrend.bean.idol;

import java.io.Serializable;

public class IdolDynamicBean implements Serializable {

    public static class MusicHatchCourseVoListBean implements Serializable {

        /**
         * One media page of a post: type 1 is an image at url.
         */
        public static class ListBean implements Serializable {
            public int type;
            public String url;
        }
    }

}
