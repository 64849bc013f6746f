/*
 * A topic index: current value, keyword and letter strings, and recommended and listed topics.
 */
package com.evtetro.dygq.bean.gson.qu_topic;

import java.util.List;

import lombok.Data;

@Data
public class QuTopicIndex {
    private String current;
    private List<String> keywords;
    private List<String> letters;
    private List<QuTopic> recommend;
    private List<QuTopic> list;
}
