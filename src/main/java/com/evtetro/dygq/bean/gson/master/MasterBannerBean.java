/*
 * Banner entry with id, name and a SettingBean; unlike most beans here it has setters, so a banner
 * can be built by hand.
 */
package com.evtetro.dygq.bean.gson.master;

import com.evtetro.dygq.bean.gson.gallery.SettingBean;

public class MasterBannerBean {
    private String id;
    private String name;
    private SettingBean setting;

    public String getId() { return id; }
    public String getName() { return name; }
    public SettingBean getSetting() { return setting; }
    /**
     * Returns null rather than throwing when setting is missing, otherwise the setting's imageurl,
     * typed as Object.
     */
    public Object getXBannerUrl() { return setting == null ? null : setting.getImageurl(); }

    public void setId(String id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setSetting(SettingBean setting) { this.setting = setting; }
}
