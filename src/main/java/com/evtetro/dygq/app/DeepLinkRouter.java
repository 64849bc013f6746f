/*
 * Maps web URLs to in-app screens. init fills an ordered list of Route entries, each pairing a
 * value key with a URL prefix and an isAuth flag. match walks that list and returns the first
 * entry that fits, pulling a numeric code from the URL for isAuth routes. route then switches on
 * the entry's value to launch the matching screen or player with that code. The router is a lazily
 * created singleton whose Route objects are shared and changed by match, so the code read in route
 * is the one written by the latest match.
 */
package com.evtetro.dygq.app;

import android.content.Context;
import android.net.Uri;

import com.evtetro.dygq.activity.MyEquityOrderActivity;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.activity.RegionOrganActivity;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.ScorelistActivity;
import com.evtetro.dygq.activity.SonglistActivity;
import com.evtetro.dygq.activity.TvActivity;
import com.evtetro.dygq.activity.TvcolumnActivity;
import com.evtetro.dygq.app.activity.BaseActivity;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.moudle.music.SongPlaybackController;
import com.evtetro.dygq.user.UserDao;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class DeepLinkRouter {
    private static DeepLinkRouter instance;

    public Context context;
    /**
     * Both fields stay null until init runs, and match iterates routes, so init must be called
     * first.
     */
    public List<Route> routes;

    private DeepLinkRouter() {
    }

    public static DeepLinkRouter getInstance() {
        if (instance == null) {
            instance = new DeepLinkRouter();
        }
        return instance;
    }

    /**
     * Returns the first route in list order that fits, or null. A route fits when the whole input
     * equals its url and it is not isAuth. It also fits when the URI path starts with '/' plus its
     * url and it is either not isAuth or the input has a '.html' name made only of digits.
     * Example: for an input whose path is '/pu/123.html', the path starts with '/pu/'; scoreInfo
     * is isAuth, so the code cut out is '123', which passes the digit check and is stored on that
     * route.
     */
    public Route match(String path) {
        LogUtils.log("当前访问的URL:" + path);
        Uri uri = Uri.parse(path);
        if (uri != null) {
            String uPath = uri.getPath();
            LogUtils.log(uPath);
            if (uPath != null && CommonUtil.isValidString(uPath)) {
                for (Route route : routes) {
                    // Routes whose url starts with '/' and carries a query, such as the index.php
                    // entries, can match only here: getPath drops the query, so the prefix test
                    // below never fits them.
                    if (path.equals(route.getUrl()) && !route.isAuth) {
                        return route;
                    }
                    // Because this is a prefix test, list order settles overlaps: the masterclass
                    // sub-routes are added before the bare 'masterclass' entry, which would
                    // otherwise claim their paths without a code.
                    if (uPath.startsWith("/" + route.getUrl())) {
                        if (!route.isAuth()) {
                            return route;
                        }
                        if (path.contains(".html")) {
                            // The code runs from just after the last '/' up to the first '.html'.
                            // A name that fails the isValidString or digit check lets the loop go
                            // on to later routes.
                            String code = path.substring(path.lastIndexOf("/") + 1, path.indexOf(".html"));
                            if (CommonUtil.isValidString(code) && code.matches("[0-9]+")) {
                                // This writes into the shared Route instance, so the value stays
                                // there until a later match overwrites it.
                                route.setCode(code);
                                return route;
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    /*初始化添加路由*/
    public void init(Context context) {
        // Each call replaces the route list with a fresh one and keeps the given context.
        this.context = context;
        this.routes = new ArrayList<>();
        /*直播课商品页*/
        Route liveProductRoute = new Route("liveProduct", "直播课商品页", "goods/", true);
        /*琴馆内容页*/
        Route organInfoRoute = new Route("organInfo", "琴馆内容页", "org/", true);
        /*曲单*/
        Route songListRoute = new Route("songList", "曲单", "qudan/", true);
        /*音乐播放器*/
        Route songPlayRoute = new Route("songPlay", "音乐播放器", "qu/", true);
        /*谱单*/
        Route scoreListRoute = new Route("scoreList", "谱单", "pudan/", true);
        // The last argument is isAuth. True routes need a numeric '.html' code in the URL; false
        // routes match on prefix or exact URL alone and are never given a code.
        Route scoreInfoRoute = new Route("scoreInfo", "曲谱内容页", "pu/", true);
        /*电台内容页*/
        Route diantaiInfoRoute = new Route("diantaiInfo", "电台内容页", "diantai/", true);
        /*视频内容页*/
        Route videoInfoRoute = new Route("videoInfo", "视频内容页", "tv/", true);
        /*视频栏目页*/
        Route videoColumnRoute = new Route("videoColumn", "视频栏目页", "tvji/", true);
        /*曲谱专栏*/
        Route scoreColumnRoute = new Route("scoreColumn", "曲谱专栏", "zhuanlan/", true);
        /*直播课*/
        Route liveRoute = new Route("live", "直播课", "live/", true);
        /*打卡签到*/
        Route dakaRoute = new Route("daka", "打卡签到", "daka", false);
        /*账户设置*/
        Route accountSettingRoute = new Route("accountSetting", "账户设置", "/index.php?m=member&c=setting&a=info", false);
        /*大师课首页*/
        Route masterClassIndexRoute = new Route("masterClassIndex", "大师课首页", "masterclass", false);
        /*大师课栏目*/
        Route masterClassTvRoute = new Route("masterClassTv", "大师课栏目", "masterclass/mastertv/", true);
        /*大师课节目*/
        Route masterClassJmRoute = new Route("masterClassJm", "大师课节目", "masterclass/masterjm/", true);
        /*大师课节目*/
        Route masterClassTutorRoute = new Route("masterClassTutor", "大师课节目", "masterclass/tutor/", true);
        /*琴人*/
        Route guqinjiaRoute = new Route("guqinjia", "琴人", "guqinjia/", true);
        /*传承大使个人中心*/
        Route chuanChengMasterRoute = new Route("chuanChengMaster", "传承大使个人中心", "/index.php?m=ccds&c=ucenter&a=init", false);
        /*我的权益*/
        Route myEquityRoute = new Route("myEquity", "我的权益", "/index.php?m=member&c=video&a=buy", false);
        /*曲专栏*/
        Route entryRoute = new Route("entry", "曲专栏", "entry/", false);

        // The order of these adds is the order in which match tests the routes.
        routes.add(liveProductRoute);
        routes.add(organInfoRoute);
        routes.add(songListRoute);
        routes.add(songPlayRoute);
        routes.add(scoreListRoute);
        routes.add(scoreInfoRoute);
        routes.add(diantaiInfoRoute);
        routes.add(videoInfoRoute);
        routes.add(videoColumnRoute);
        routes.add(scoreColumnRoute);
        routes.add(dakaRoute);
        routes.add(liveRoute);
        routes.add(accountSettingRoute);
        routes.add(masterClassTvRoute);
        routes.add(masterClassJmRoute);
        routes.add(masterClassTutorRoute);
        routes.add(masterClassIndexRoute);
        routes.add(guqinjiaRoute);
        routes.add(chuanChengMasterRoute);
        routes.add(myEquityRoute);
        routes.add(entryRoute);
    }

    /**
     * Returns false only when no route matches. Any matched route returns true, including values
     * the switch ignores and the myEquity case with no logged-in user, where nothing is launched.
     */
    public boolean route(BaseActivity ctx, String originUrl) {
        Route currRoute = match(originUrl);
        if (currRoute == null) {
            return false;
        }
        switch (currRoute.getValue()) {
            case "liveProduct":
            case "live":
                ProductActivityV1.launch(ctx, currRoute.getCode());
                break;
            case "songList":
                // Each route passes its own fixed string here; it is handed to the launched screen
                // unchanged.
                SonglistActivity.start(ctx, "46", "", currRoute.getCode());
                break;
            case "organInfo":
                RegionOrganActivity.launch(ctx, currRoute.getCode());
                break;
            case "songPlay":
                SongPlaybackController.playSongById(ctx, currRoute.getCode());
                break;
            case "diantaiInfo":
                SonglistActivity.start(ctx, "48", "", currRoute.getCode());
                break;
            case "videoInfo":
                TvActivity.launch(ctx, currRoute.getCode());
                break;
            case "videoColumn":
                TvcolumnActivity.start(ctx, "", currRoute.getCode());
                break;
            case "scoreColumn":
                ScorelistActivity.launch(ctx, "49", "", currRoute.getCode());
                break;
            case "scoreList":
                ScorelistActivity.launch(ctx, "47", "", currRoute.getCode());
                break;
            case "scoreInfo":
                ScoreActivity.launchWithId(ctx, currRoute.getCode());
                break;
            case "myEquity":
                // Equity orders open only when a stored user exists whose uid passes
                // isValidString.
                UserBean currentUser = UserDao.loadCurrentUser(ctx);
                if (currentUser != null && CommonUtil.isValidString(currentUser.getUid())) {
                    MyEquityOrderActivity.startEquityOrders(ctx);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * One route entry. value is the switch key used by route, url is the match prefix, code is the
     * number filled in by match, and baseUrl is set only through its setter.
     */
    public class Route {
        public String desc;
        public String url;
        public String baseUrl;
        public String value;
        public String code;
        public boolean isAuth;

        public Route(String category, String desc, String url, boolean isAuth) {
            this.desc = desc;
            this.url = url;
            this.value = category;
            this.isAuth = isAuth;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public String getCode() {
            return code;
        }


        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }

        public String getValue() {
            return value;
        }

        public boolean isAuth() {
            return isAuth;
        }

        public void setAuth(boolean auth) {
            isAuth = auth;
        }


        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
