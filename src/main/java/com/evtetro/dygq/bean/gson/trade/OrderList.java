/*
 * One page of Order rows with overall and VIP totals as strings.
 */
package com.evtetro.dygq.bean.gson.trade;

import java.util.List;

import lombok.Data;

@Data
public class OrderList {
    private List<Order> rows;
    private String total;
    private String vip_total;
}
