/*
 * Wraps two pages of Equity rows plus a trade total kept as text.
 */
package com.evtetro.dygq.bean.gson.trade;

import com.evtetro.dygq.bean.gson.RowData;

import lombok.Data;

@Data
public class EquityList {
    private RowData<Equity> data1;
    private RowData<Equity> data2;
    private String trade_total;
}
