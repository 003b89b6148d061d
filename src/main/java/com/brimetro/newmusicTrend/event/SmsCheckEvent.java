package com.brimetro.newmusicTrend.event;

/**
 * Result of the captcha check before an SMS code is sent: ret 0 is passed, with its ticket and
 * random string.
 */
public class SmsCheckEvent {

    public int ret;
    public String ticket;
    public String randstr;

    public SmsCheckEvent(int ret, String ticket, String randstr) {
        this.ret = ret;
        this.ticket = ticket;
        this.randstr = randstr;
    }
}
