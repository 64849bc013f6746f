/*
 * Wraps an address list response: an error field and the list of AddressBean.
 */
package com.evtetro.dygq.bean.gson.address;

import java.util.ArrayList;

public class AddressListbean {

    private String error;
    private ArrayList<AddressBean> data;

    public ArrayList<AddressBean> getData() {
        return data;
    }

    public String getError() {
        return error;
    }
}
