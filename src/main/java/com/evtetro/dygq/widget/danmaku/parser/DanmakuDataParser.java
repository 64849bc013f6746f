/*
 * Builds the whole item list from the XML data source in one pass. It returns an empty list when
 * there is no source, and otherwise whatever was read before the first error.
 */
package com.evtetro.dygq.widget.danmaku.parser;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Reads danmaku XML (<d p="seconds,type,size,color,...">text</d>) from the data source into items.
 */
public class DanmakuDataParser extends BaseDanmakuParser {
    @Override
    protected Danmakus parse() {
        Danmakus result = new Danmakus();
        if (dataSource == null) return result;
        try {
            XmlPullParser xml = Xml.newPullParser();
            xml.setInput(dataSource, "UTF-8");
            // Walks every pull event. Only start tags named d are used; all other events are
            // skipped.
            for (int ev = xml.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = xml.next()) {
                if (ev != XmlPullParser.START_TAG || !"d".equals(xml.getName())) continue;
                // The fields are in the order time, type, size, color. A d without p, or with
                // fewer than four fields, throws and ends the parse.
                String[] p = xml.getAttributeValue(null, "p").split(",");
                BaseDanmaku item = new BaseDanmaku(Integer.parseInt(p[1]));
                // Seconds to milliseconds: 12.5 becomes 12500.
                item.setTime((long) (Float.parseFloat(p[0]) * 1000));
                item.textSize = Float.parseFloat(p[2]);
                // Parsed as a long so that values above Integer.MAX_VALUE fit. OR-ing in
                // 0xFF000000 forces full opacity, so 16777215 becomes 0xFFFFFFFF, opaque white.
                item.textColor = (int) (Long.parseLong(p[3]) | 0xFF000000L);
                // nextText consumes the text and the end tag, so the loop resumes after this
                // element.
                item.text = xml.nextText();
                result.items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
