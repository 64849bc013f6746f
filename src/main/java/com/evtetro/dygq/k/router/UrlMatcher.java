/*
 * Recognises content links. parseContent tries nine path patterns in a fixed order and returns a
 * ContentBean holding the matched pattern's modelid and the captured digits. It returns null when
 * the url fails CommonUtil.isValidString or matches no pattern, and matchPattern does the matching
 * for each pattern.
 */
package com.evtetro.dygq.k.router;

import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.util.CommonUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlMatcher {


    public static ContentBean parseContent(String url) {
        if (CommonUtil.isValidString(url)) {
            ContentBean bean = matchPattern(url, "/qu/([\\d]+).html", "12");
            if (bean != null) return bean;

            bean = matchPattern(url, "/qudan/([\\d]+).html", "46");
            if (bean != null) return bean;

            bean = matchPattern(url, "/diantai/([\\d]+).html", "48");
            if (bean != null) return bean;

            bean = matchPattern(url, "/pu/([\\d]+).html", "13");
            if (bean != null) return bean;

            bean = matchPattern(url, "/pudan/([\\d]+).html", "47");
            if (bean != null) return bean;

            bean = matchPattern(url, "/zhuanlan/([\\d]+).html", "49");
            if (bean != null) return bean;

            bean = matchPattern(url, "/tv/([\\d]+).html", "11");
            if (bean != null) return bean;

            bean = matchPattern(url, "/tvji/([\\d]+).html", "31");
            if (bean != null) return bean;

            bean = matchPattern(url, "/live/([\\d]+).html", "43");
            if (bean != null) return bean;
        }
        return null;
    }


    public static ContentBean matchPattern(String witinText, String regString, String modelid) {
        // The pattern is compiled on each call; the first find tests, reset rewinds, and the loop
        // returns on its first pass, so the result always comes from the first match, with group 1
        // holding its digits.
        Pattern patt = Pattern.compile(regString);
        Matcher matcher = patt.matcher(witinText);
        if (matcher.find()) {
            matcher.reset();
            while (matcher.find()) {
                String groupStr = matcher.group(1);

                return new ContentBean(modelid, groupStr);
            }
        }
        return null;
    }
}
