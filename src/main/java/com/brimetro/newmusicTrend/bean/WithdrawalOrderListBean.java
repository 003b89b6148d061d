package com.brimetro.newmusicTrend.bean;

/**
 * Withdrawal record in the wallet list. The three getTop overrides map state, actual amount and
 * creation time onto the shared list fields.
 */
public class WithdrawalOrderListBean extends MyWalletListBean {
    /**
     * amount : 120.00
     * auditOrderId : 提现记录编号
     * bankAccountName : 开户银行
     * bankAccountNumber : 银行卡号
     * body : 提现描述
     * channel : yue_pay
     * createDate : 1536256256000
     * lastModifiedDate : null
     * description : 提现
     * fee : 0
     * actualAmount : 0
     * id : 4
     * isNotify : 0
     * outTradeNo : null
     * moneyType : 0
     * orderId : 18091110504890324431
     * orderType : 提现订单
     * state : 10
     * subject : 提现
     * sourceId : 提现记录编号
     * userId : 800073
     */

    public int amount;
    public String auditOrderId;
    public String bankAccountName;
    public String bankAccountNumber;
    public String body;
    public String channel;
    public long createDate;
    public Object lastModifiedDate;
    public String description;
    public double fee;
    public double actualAmount;
    public long id;
    public String isNotify;
    public Object outTradeNo;
    public String moneyType;
    public String orderId;
    public String orderType;
    public int state;
    public String subject;
    public String sourceId;
    public String userId;

    @Override
    public int getTopStatus() {
        return state;
    }

    @Override
    public long getTopMoney() {
        // The cast truncates toward zero, so an actualAmount of 120.75 reports 120 and any
        // fraction is dropped.
        return (long) actualAmount;
    }

    @Override
    public long getTopTime() {
        return createDate;
    }
}
