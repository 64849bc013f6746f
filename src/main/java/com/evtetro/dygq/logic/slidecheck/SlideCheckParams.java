/*
 * Copies the fields of the slide-check result JSON into a request parameter map under the afs_*
 * and Sig keys, and adds a fixed scene value.
 */
package com.evtetro.dygq.logic.slidecheck;

import com.evtetro.dygq.bean.gson.slidecheck.CheckCallBean;
import com.google.gson.Gson;

import java.util.LinkedHashMap;

public class SlideCheckParams {

    //    afs_token
//    afs_sessionid
//    Sig
//    afs_scene
    public static void addCheckParams(LinkedHashMap map, String callData) {
        // callData must be CheckCallBean JSON. A null or empty string makes Gson return null, and
        // the next line then throws NullPointerException.
        CheckCallBean mCheckCallBean = new Gson().fromJson(callData, CheckCallBean.class);
        map.put("afs_token", mCheckCallBean.getNc_token());
        map.put("afs_sessionid", mCheckCallBean.getSessionid());
        map.put("Sig", mCheckCallBean.getSig());
        map.put("afs_scene", "nc_other_h5");
    }
}
