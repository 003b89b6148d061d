package com.brimetro.newmusicTrend.bean.user;

import java.io.Serializable;

public class AccessToken implements Serializable {

    public long refreshDate;

}
