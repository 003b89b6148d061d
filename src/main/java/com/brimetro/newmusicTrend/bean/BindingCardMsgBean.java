/*
 * Serializable bean of six public String fields, read and written directly without accessors.
 */
package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

public class BindingCardMsgBean implements Serializable {

    public String account;
    public String bankCode;
    public String branchName;
    public String id;
    public String identificationName;
    public String withdrawApplyTotal;

}
