/*
 * Declares no fields or methods; an instance holds no data beyond its type.
 */
package com.brimetro.newmusicTrend.ui.user.bean;

import java.io.Serializable;

public class ModifyPhoneBean implements Serializable {

}
