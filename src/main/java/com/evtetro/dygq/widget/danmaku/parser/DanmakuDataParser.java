package com.evtetro.dygq.widget.danmaku.parser;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import g.a.a.d.b.d_2;
import g.a.a.d.b.s.f_2;

/**
 * Reads danmaku XML (<d p="seconds,type,size,color,...">text</d>) from the data source into items.
 */
public class DanmakuDataParser extends g.a.a.d.c.a_2 {
    @Override
    protected f_2 f() {
        f_2 result = new f_2();
        if (dataSource == null) return result;
        try {
            XmlPullParser xml = Xml.newPullParser();
            xml.setInput(dataSource, "UTF-8");
            for (int ev = xml.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = xml.next()) {
                if (ev != XmlPullParser.START_TAG || !"d".equals(xml.getName())) continue;
                String[] p = xml.getAttributeValue(null, "p").split(",");
                d_2 item = new d_2(Integer.parseInt(p[1]));
                item.G((long) (Float.parseFloat(p[0]) * 1000));
                item.w = Float.parseFloat(p[2]);
                item.r = (int) (Long.parseLong(p[3]) | 0xFF000000L);
                item.n = xml.nextText();
                result.items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
