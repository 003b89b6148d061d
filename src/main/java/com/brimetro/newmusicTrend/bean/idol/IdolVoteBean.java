/*
 * Empty serializable class. It declares no fields, so its instances carry no data.
 */
package com.brimetro.newmusicTrend.bean.idol;

import java.io.Serializable;

public class IdolVoteBean implements Serializable {

}
