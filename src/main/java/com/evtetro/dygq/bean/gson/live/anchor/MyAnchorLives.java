/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for every field here.
 */
package com.evtetro.dygq.bean.gson.live.anchor;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;

import java.util.List;

import lombok.Data;

@Data
public class MyAnchorLives {

	/**
	 * total and total0 to total2 are independent ints, never computed from rows.
	 */
	private List<ContentBean> rows;
	private int total;
	private int total0;
	private int total1;
	private int total2;
	private String help_url;
}
