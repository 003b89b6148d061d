/*
 * Serializable record of five public fields with no methods; callers read and write the fields
 * directly.
 */
package com.brimetro.newmusicTrend.bean.user;

import java.io.Serializable;

public class UserCollectionBean implements Serializable {

    public String cdNftId;
    public int goodsType;
    public String name;
    public String show;
    public String topImg;

}
