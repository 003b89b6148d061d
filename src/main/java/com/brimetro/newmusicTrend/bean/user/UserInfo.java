package com.brimetro.newmusicTrend.bean.user;

import java.io.Serializable;

public class UserInfo implements Serializable {

}
