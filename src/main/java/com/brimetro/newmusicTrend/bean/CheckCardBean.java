/*
 * Serializable bean with one public int id, which stays zero until set.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class CheckCardBean implements Serializable {

    public int id;

}
