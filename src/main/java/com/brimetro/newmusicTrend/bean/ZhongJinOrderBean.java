/*
 * Holds the fields of a generated payment order: payee and payer accounts, the order number,
 * bank-page and QR code links, a response time and an error message, plus a secret type and a
 * free-secret flag. Every member is a private field reached through a plain getter and setter pair
 * with no checks. Strings stay null and freeSecret stays false until a setter runs.
 */
package com.brimetro.newmusicTrend.bean;

/**
 *
 * 中金支付生成订单
 */
public class ZhongJinOrderBean {

    /**
     * Kept as a free-form string; the class checks no set of allowed values.
     */
    private String secretType;

    public String getSecretType() {
        return secretType;
    }

    public void setSecretType(String secretType) {
        this.secretType = secretType;
    }

    /**
     * The boolean getter uses the is prefix, so bean-style tools see the property as freeSecret.
     */
    public boolean isFreeSecret() {
        return freeSecret;
    }

    public void setFreeSecret(boolean freeSecret) {
        this.freeSecret = freeSecret;
    }

    private boolean freeSecret;
    private String accountNo;
    private String accountPayee;
    private String accountPayer;
    private String actualCardType;
    private String ebankPayUrl;
    /**
     * Stored beside the success fields with no flag tying them together, so a caller has to test
     * it itself to tell a failed order from a good one.
     */
    private String errorMessage;
    private String payerId;
    private String qrAuthCode;
    private String qrCodeUrl;
    private String qrImageUrl;
    /**
     * Kept as text rather than a number, so any time math needs parsing first.
     */
    private String responseTime;
    private String orderNo;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAccountPayee() {
        return accountPayee;
    }

    public void setAccountPayee(String accountPayee) {
        this.accountPayee = accountPayee;
    }

    public String getAccountPayer() {
        return accountPayer;
    }

    public void setAccountPayer(String accountPayer) {
        this.accountPayer = accountPayer;
    }

    public String getActualCardType() {
        return actualCardType;
    }

    public void setActualCardType(String actualCardType) {
        this.actualCardType = actualCardType;
    }

    public String getEbankPayUrl() {
        return ebankPayUrl;
    }

    public void setEbankPayUrl(String ebankPayUrl) {
        this.ebankPayUrl = ebankPayUrl;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getPayerId() {
        return payerId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public String getQrAuthCode() {
        return qrAuthCode;
    }

    public void setQrAuthCode(String qrAuthCode) {
        this.qrAuthCode = qrAuthCode;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getQrImageUrl() {
        return qrImageUrl;
    }

    public void setQrImageUrl(String qrImageUrl) {
        this.qrImageUrl = qrImageUrl;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

}
