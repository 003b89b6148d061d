/*
 * Serializable bean holding a message and a showSwitch flag, with getters but no setters.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class AccountCxBean implements Serializable {

    private String message;
    private boolean showSwitch;

    public String getMessage() {
        return message;
    }

    public boolean isShowSwitch() {
        return showSwitch;
    }

}
