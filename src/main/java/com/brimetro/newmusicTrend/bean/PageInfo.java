package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class PageInfo<T> implements Serializable {

}
