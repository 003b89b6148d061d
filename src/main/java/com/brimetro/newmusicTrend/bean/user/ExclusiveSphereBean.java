/*
 * Empty serializable class. It declares no fields, so its instances carry no data.
 */
package com.brimetro.newmusicTrend.bean.user;

import java.io.Serializable;

public class ExclusiveSphereBean implements Serializable {

}
