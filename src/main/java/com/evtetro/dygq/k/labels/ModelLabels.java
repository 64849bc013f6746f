/*
 * Maps a modelid string to a fixed display label through one switch and returns null when the id
 * fails CommonUtil.isValidString or is not listed; the three one-line methods at the end are
 * aliases that share that table.
 */
package com.evtetro.dygq.k.labels;

import com.evtetro.dygq.util.CommonUtil;

public class ModelLabels {

    //modelid的对应名字

    /**
     * 根据modelid获取对应的标签
     * @param modelid modelid
     * @return 返回对应的标签
     */
    public static String getModelLabel(String modelid) {
        if (CommonUtil.isValidString(modelid)) {
            // Matching uses exact String equality, so "011" or " 11" gets no label.
            switch (modelid) {
                //资讯
                case "0":
                    return "资讯";
                //文章
                case "1":
                    return "文章";
                case "11":
                    return "视频";
                case "12":
                    return "古琴曲";
                case "13":
                    return "古琴谱";
                //直播课
                case "43":
                // "43" and "37" share one label here, though ModelRouter sends "43" to
                // LiveEntryHelper.enterLive and "37" to ProductActivityV1.
                case "37":
                    return "直播课";
                case "999":
                    return "直播课首页";
                case "31":
                    return "视频栏目";
                case "46":
                    return "曲单";
                case "47":
                    return "谱单";
                case "48":
                    return "电台";
                case "49":
                    return "曲谱专栏";

            }

        }
        // Unlisted ids such as "44" also end here, so callers must handle null.
        return null;
    }

    public static String getLabel(String modelid) { return getModelLabel(modelid); }
    public static String typeLabel(String modelid) { return getModelLabel(modelid); }
    public static String getGroupName(String modelid) { return getModelLabel(modelid); }
}
