/*
 * Empty serializable class. It declares no fields, so its instances carry no data.
 */
package com.brimetro.newmusicTrend.bean.music;

import java.io.Serializable;

public class MusicAreaBean implements Serializable {

}
