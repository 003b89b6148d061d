package com.brimetro.newmusicTrend.bean;

import java.io.Serializable;

/**
 * The user's shipping address (consignee, phone, address); the server answers null when none is
 * saved.
 */
public class UserAddressBean implements Serializable {

    private String name;
    private String phone;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
