/*
 * Empty serializable class. It declares no fields, so its instances carry no data.
 */
package com.brimetro.newmusicTrend.bean.home;

import java.io.Serializable;

public class MusicLabelResponseBean implements Serializable {

}
