/*
 * Holds one bank account entry: account, bank code, branch name, id and identificationName. choose
 * is the only field with a setter, so a list screen can mark an entry as picked. All other fields
 * are read-only.
 */
package com.brimetro.newmusicTrend.ui.home.bean;

import java.io.Serializable;

public class MarCiccList implements Serializable {

    private String account;
    private String bankCode;
    private String branchName;
    private boolean choose;
    private String id;
    private String identificationName;

    public String getAccount() {
        return account;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getId() {
        return id;
    }

    public String getIdentificationName() {
        return identificationName;
    }

}
