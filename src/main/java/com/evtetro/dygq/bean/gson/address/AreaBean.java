/*
 * Groups the province, city and district AddressBean entries for one location.
 */
package com.evtetro.dygq.bean.gson.address;

/**
 * # 行政区域
 */
public class AreaBean {

    private AddressBean city;
    private AddressBean district;
    private AddressBean province;

    public AddressBean getCity() {
        return city;
    }

    public AddressBean getDistrict() {
        return district;
    }

    public AddressBean getProvince() {
        return province;
    }
}
