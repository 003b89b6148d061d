package com.brimetro.newmusicTrend.bean.message;

import java.io.Serializable;

public class MessageDataBean implements Serializable {

}
