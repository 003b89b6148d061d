/*
 * Serializable marker class with no fields or methods, so its instances carry no data.
 */
package com.brimetro.newmusicTrend.bean.user;

import java.io.Serializable;

public class RegisterInfo implements Serializable {

}
