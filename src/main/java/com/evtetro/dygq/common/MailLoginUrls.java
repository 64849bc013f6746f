/*
 * Maps an email address to a web-mail login page by matching the domain suffix that starts at the
 * '@'. Addresses whose domain is not listed, including upper-case variants because endsWith is
 * case-sensitive, fall back to the first page.
 */
package com.evtetro.dygq.common;

public class MailLoginUrls {
    public static String getMailLoginUrl(String email) {
        // Both branches of the first check set the same page, so that page is the default for
        // every unmatched address.
        String urlicolour;
        // email must be non-null, since endsWith on a null address throws NullPointerException
        // here.
        if (email.endsWith("@126.com")) {
            urlicolour = "http://smart.mail.126.com/?dv=smart";
        } else {
            urlicolour = "http://smart.mail.126.com/?dv=smart";
        }

        if (email.endsWith("@163.com")) {
            urlicolour = "http://smart.mail.163.com/?dv=smart";
        }

        if (email.endsWith("@yeah.net")) {
            urlicolour = "http://smart.mail.yeah.net/?dv=smart";
        }

        if (email.endsWith("@vip.163.com")) {
            urlicolour = "http://vip.163.com/webapp/login.html";
        }

        if (email.endsWith("@vip.126.com")) {
            urlicolour = "http://vip.163.com/webapp/login.html";
        }

        if (email.endsWith("@188.com")) {
            urlicolour = "http://vip.163.com/webapp/login.html";
        }

        if (email.endsWith("@qq.com")) {
            urlicolour = "https://w.mail.qq.com";
        }

        if (email.endsWith("@foxmail.com")) {
            urlicolour = "https://w.mail.qq.com";
        }

        if (email.endsWith("@vip.qq.com")) {
            urlicolour = "https://w.mail.qq.com";
        }

        if (email.endsWith("@sina.com")) {
            urlicolour = "http://mail.sina.cn/?vt=4";
        }

        if (email.endsWith("@sina.cn")) {
            urlicolour = "http://mail.sina.cn/?vt=4";
        }

        if (email.endsWith("@vip.sina.com")) {
            urlicolour = "http://mail.sina.cn/?page=vipmail&vt=4";
        }

        if (email.endsWith("@aliyun.com")) {
            urlicolour = "https://mail.aliyun.com/";
        }

        if (email.endsWith("@sohu.com")) {
            urlicolour = "http://m.mail.sohu.com/";
        }

        if (email.endsWith("@vip.sohu.com")) {
            urlicolour = "http://m.vip.sohu.com/entry";
        }

        if (email.endsWith("@hotmail.com")) {
            urlicolour = "https://login.live.com/";
        }

        if (email.endsWith("@hotmail.cn")) {
            urlicolour = "https://login.live.com/";
        }

        if (email.endsWith("@hotmail.org")) {
            urlicolour = "https://login.live.com/";
        }

        if (email.endsWith("@hotmail.com.cn")) {
            urlicolour = "https://login.live.com/";
        }

        if (email.endsWith("@hotmail.net.cn")) {
            urlicolour = "https://login.live.com/";
        }

        if (email.endsWith("@hotmail.org.cn")) {
            urlicolour = "https://login.live.com/";
        }

        if (email.endsWith("@hotmail.gov")) {
            urlicolour = "https://login.live.com/";
        }

        if (email.endsWith("@outlook.com")) {
            urlicolour = "https://login.live.com/";
        }

        // The result is never null, because the default set at the top survives when no suffix
        // matches.
        return urlicolour;
    }
}
