/*
 * Empty serializable class. It declares no fields, so its instances carry no data.
 */
package com.brimetro.newmusicTrend.bean.message;

import java.io.Serializable;

public class MsgDataParent implements Serializable {

}
