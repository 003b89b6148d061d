// Stand-in for the CPCN pay SDK (com.cpcn.cpcn_pay_sdk), a payment service that is not rebuilt here:
// the outcome of an Alipay payment.
package com.cpcn.cpcn_pay_sdk;

public class PayResult {
}
