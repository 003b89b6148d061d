package com.brimetro.newmusicTrend.ui.nftcd.bean;

import java.io.Serializable;

public class PayResultBean implements Serializable {

}
