/*
 * An empty serializable class with no fields, getters or behaviour of its own.
 */
package com.brimetro.newmusicTrend.ui.user.bean;

import java.io.Serializable;

public class MyMusicListBean implements Serializable {

}
