package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class IncomeBean implements Serializable {

}
