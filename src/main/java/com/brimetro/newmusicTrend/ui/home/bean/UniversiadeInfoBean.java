/*
 * Has no fields or methods; it is serializable but holds nothing.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class UniversiadeInfoBean implements Serializable {

}
