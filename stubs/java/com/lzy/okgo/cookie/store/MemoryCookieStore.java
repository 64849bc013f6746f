// Stand-in for OkGo 3 (not served): keeps cookies per host in memory, dropping expired ones.
package com.lzy.okgo.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore {
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public synchronized void saveCookies(HttpUrl url, List<Cookie> list) {
        List<Cookie> held = cookies.get(url.host());
        if (held == null) cookies.put(url.host(), held = new ArrayList<>());
        for (Cookie c : list) {
            for (Iterator<Cookie> it = held.iterator(); it.hasNext(); ) {
                Cookie old = it.next();
                if (old.name().equals(c.name()) && old.domain().equals(c.domain()) && old.path().equals(c.path())) it.remove();
            }
            held.add(c);
        }
    }

    public synchronized List<Cookie> loadCookies(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        List<Cookie> held = cookies.get(url.host());
        if (held == null) return out;
        for (Iterator<Cookie> it = held.iterator(); it.hasNext(); ) {
            Cookie c = it.next();
            if (c.expiresAt() < System.currentTimeMillis()) it.remove();
            else if (c.matches(url)) out.add(c);
        }
        return out;
    }
}
