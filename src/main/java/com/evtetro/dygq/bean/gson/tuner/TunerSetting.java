/*
 * Holds tuner settings whose defaults come from field initializers, and maps sensitivity to a
 * display label.
 */
package com.evtetro.dygq.bean.gson.tuner;

import java.util.Date;

import lombok.Data;

@Data
public class TunerSetting {
    private int id;
    private int huanJinYin = 1;

    private int a4Hz = 440;

    private int sensitivity = 5;

    private String yinLu = "十二平均律";

    private String diaoShi = "正调（F调）";

    private Date addDate;

    /**
     * Lombok names this boolean's accessors isLocal() and setLocal().
     */
    private boolean isLocal = true;

    private DiaoShi currentDiaoShi;

    private String dsId;
    private String yqId;

    private static final String[] sensitivityNames = {
            "低5", "低4",
            "低3", "低2",
            "低1", "标准",
            "高1", "高2",
            "高3", "高4",
            "高5",
    };

    // 灵敏度超出范围时返回默认名称
    public String getSensitivityName(){
        // Valid indexes run 0 to 10, so the default 5 yields "标准", while -1 or 11 falls back to
        // "正常".
        if(sensitivity<0||sensitivity>= sensitivityNames.length){
            return "正常";
        }
        return sensitivityNames[sensitivity];
    }
}
