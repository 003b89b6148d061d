/*
 * Holds one report reason together with whether it is selected, as a mutable pair whose fields are
 * public and also reachable through the getters and setters.
 */
package com.brimetro.newmusicTrend.ui.user.bean;

public class ReportDynamicsBean {
    public boolean isChoose;
    public String reportReason;

    public String getReportReason() {
        return reportReason;
    }

    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public ReportDynamicsBean(boolean isChoose, String reportReason) {
        this.isChoose = isChoose;
        this.reportReason = reportReason;
    }
}
