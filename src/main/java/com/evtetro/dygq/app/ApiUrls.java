// Backend URLs: hosts from BuildConfig, overridden by the system properties api.base.url / web.base.url.
package com.evtetro.dygq.app;

import android.content.Context;
import android.net.Uri;

import com.evtetro.dygq.BuildConfig;
import com.evtetro.dygq.bean.gson.UserBean;
import com.evtetro.dygq.module.tcplayer.view.VideoQuality;
import com.evtetro.dygq.user.UserDao;

/**
 * Every URL is built by string concatenation. api() gives H/api/NAME?q=json and page() gives
 * W/page/NAME?from=app, where H is apiHost and W is webHost. The static final fields are fixed
 * once at class initialisation, while each method rebuilds its string on every call from the
 * current apiHost.
 */
public class ApiUrls {
    /**
     * The system property wins over BuildConfig. Being public and not final, the field can be
     * reassigned later, but only method results follow such a change; the final URL fields below,
     * apiHostV2 and mainHost already hold the old value.
     */
    public static String apiHost = System.getProperty("api.base.url", BuildConfig.API_BASE_URL);
    /**
     * Copies of apiHost taken at initialisation; they do not follow later assignments to apiHost.
     */
    public static String apiHostV2 = apiHost;
    public static String mainHost = apiHost;
    /**
     * Read once at initialisation; only page() uses it.
     */
    private static final String webHost = System.getProperty("web.base.url", BuildConfig.WEB_URL);
    /**
     * Shared mutable fields that start as empty strings, 0 for the index and null for the quality.
     */
    public static String mirrorFileId = "";
    public static String mirrorVideoId = "";
    public static int currentFileIndex;
    public static VideoQuality mirrorQuality;
    /**
     * Each ends in a slash, so appending a file name lands inside the folder: levelBaseUrl +
     * "3.png" gives H/img/level/3.png.
     */
    public static final String LEVEL_G_URL = apiHost + "/img/level_g/";
    public static final String levelBaseUrl = apiHost + "/img/level/";
    public static final String levelIconBaseUrl = apiHost + "/img/level_icon/";
    /**
     * These call api() during static initialisation, which works only because apiHost is declared
     * above them. If they were moved above it, they would be built while apiHost was still null
     * and would start with "null/api/". historyListUrl, for example, is H/api/historyList?q=json.
     */
    public static final String historyListUrl = api("historyList");
    public static final String historyPostUrl = api("historyPost");
    public static final String historyDelUrl = api("historyDel");
    public static final String historyClearUrl = api("historyClear");
    public static final String liveTeacherUrl = api("liveTeacher");
    public static final String pushBindUrl = api("pushBind");
    public static final String pushReadUrl = api("pushRead");
    /**
     * The same ordering rule holds for webHost, which is declared above; logoffUrl is
     * W/page/logoff?from=app.
     */
    public static final String logoffUrl = page("logoff");
    public static final String exportDataUrl = page("exportData");

    /**
     * Package-private so that ApiConfig can reach it. The query always opens with q=json, so every
     * further parameter is added with "&", and appendUserParams finds its insertion point by this
     * exact "?q=json" text. For example, api("index") gives H/api/index?q=json.
     */
    static String api(String name) { return apiHost + "/api/" + name + "?q=json"; }
    /**
     * Web pages carry from=app as their first parameter; page("privacy") gives
     * W/page/privacy?from=app.
     */
    private static String page(String name) { return webHost + "/page/" + name + "?from=app"; }
    /**
     * Null becomes an empty value. Uri.encode percent-encodes everything outside the unreserved
     * set, so "a b" becomes "a%20b" and a "&" in the input cannot split the query.
     */
    private static String enc(String s) { return s == null ? "" : Uri.encode(s); }
    /**
     * Coordinates and type are appended as given, without enc. map("120.1", "30.2", 400, 300, 15,
     * "x") gives H/api/staticMap?q=json&lon=120.1&lat=30.2&w=400&h=300&zoom=15&type=x.
     */
    private static String map(String lon, String lat, int w, int h, int zoom, String type) { return api("staticMap") + "&lon=" + lon + "&lat=" + lat + "&w=" + w + "&h=" + h + "&zoom=" + zoom + "&type=" + type; }

    public static String appendUserParams(Context ctx, String url) {
        // A null uid or token is sent as an empty value, so the parameter names are always
        // present.
        String uid = UserDao.getUserId(ctx), auth = UserDao.getAuthToken(ctx);
        String params = "&uid=" + (uid == null ? "" : uid) + "&auth=" + (auth == null ? "" : auth) + "&device=android&version=" + BuildConfig.VERSION_NAME;
        // Right after the API marker, so a URL left open at its end (buyCheck's id=) takes the value the caller appends.
        int at = url.indexOf("?q=json");
        // The 7 is the length of "?q=json", and only its first occurrence counts. For example,
        // H/api/buyCheck?q=json&id= with uid U, token A and version V becomes
        // H/api/buyCheck?q=json&uid=U&auth=A&device=android&version=V&id=. A URL without the
        // marker gets the parameters at its end.
        return at < 0 ? url + params : url.substring(0, at + 7) + params + url.substring(at + 7);
    }
    /**
     * These five names all call appendUserParams and add identical parameters, so a change to that
     * method reaches the callers of every one of them.
     */
    public static String appendCommonParams(Context ctx, String url) { return appendUserParams(ctx, url); }
    public static String withCommonParams(Context ctx, String url) { return appendUserParams(ctx, url); }
    public static String buildUrl(Context ctx, String url) { return appendUserParams(ctx, url); }
    public static String buildRequestUrl(Context ctx, String url) { return appendUserParams(ctx, url); }
    public static String appendAuth(Context ctx, String url) { return appendUserParams(ctx, url); }
    /**
     * The path is derived from the uid alone; a null uid gives H/img/avatar/null.png through
     * string concatenation.
     */
    public static String defaultAvatarUrl(String uid) { return apiHost + "/img/avatar/" + uid + ".png"; }
    /**
     * Returns an empty string when no user is stored, and otherwise the avatar path for that
     * user's uid; resolveUsername below follows the same rule for the name.
     */
    public static String resolveAvatarUrl(Context ctx) { UserBean u = UserDao.loadCurrentUser(ctx); return u == null ? "" : defaultAvatarUrl(u.getUid()); }
    public static String resolveUsername(Context ctx) { UserBean u = UserDao.loadCurrentUser(ctx); return u == null ? "" : u.getUsername(); }
    /**
     * All three return constants fixed into BuildConfig at build time, whatever context is passed.
     */
    public static int getAppVersion(Context ctx) { return BuildConfig.VERSION_CODE; }
    public static String getAppVersionName(Context ctx) { return BuildConfig.VERSION_NAME; }
    public static String getVersionName(Context ctx) { return BuildConfig.VERSION_NAME; }

    /**
     * Callers add their own parameters; ChooseCityActivity.requestAreaInfo appends &code=, giving
     * H/api/areaInfo?q=json&code=123 for code 123.
     */
    public static String areaInfoUrl() { return api("areaInfo"); }
    public static String vodUploadUrl() { return api("vodUpload"); }
    /**
     * Ids are appended without encoding, so they must be safe in a URL, and a null argument
     * becomes the text "null". playInfoUrl(7, "abc") gives
     * H/api/vodPlayInfo?q=json&appid=7&fileid=abc.
     */
    public static String playInfoUrl(int appId, String fileId) { return api("vodPlayInfo") + "&appid=" + appId + "&fileid=" + fileId; }
    public static String posterClickUrl(String id) { return api("posterClick") + "&id=" + id; }
    public static String bulletListUrl(String fileId) { return api("bulletList") + "&fileid=" + fileId; }
    /**
     * Two values in a fixed order: columnid first, then commentid.
     */
    public static String bulletPostUrl(String columnId, String commentId) { return api("bulletPost") + "&columnid=" + columnId + "&commentid=" + commentId; }
    public static String diantaiOrderUrl(String modelId) { return api("diantaiOrder") + "&modelid=" + modelId; }
    public static String favoriteVideoColumnOrderUrl(String jiemuId) { return api("favoriteVideoColumnOrder") + "&jiemuid=" + jiemuId; }
    /**
     * The four space getters and spaceIndexUrl send the id as space_uid; getSpaceSongUrl("9"), for
     * example, ends in spaceSong?q=json&space_uid=9.
     */
    public static String getSpaceArticleUrl(String spaceId) { return api("spaceArticle") + "&space_uid=" + spaceId; }
    public static String getSpaceScoreUrl(String spaceId) { return api("spaceScore") + "&space_uid=" + spaceId; }
    public static String getSpaceSongUrl(String spaceId) { return api("spaceSong") + "&space_uid=" + spaceId; }
    public static String getSpaceVideoUrl(String spaceId) { return api("spaceVideo") + "&space_uid=" + spaceId; }
    public static String spaceIndexUrl(String spaceId) { return api("spaceIndex") + "&space_uid=" + spaceId; }
    /**
     * Both send their argument under the same key, id, to different endpoints.
     */
    public static String liveGoodsUrl(String goodsId) { return api("liveGoods") + "&id=" + goodsId; }
    public static String liveStageUrl(String roomId) { return api("liveStage") + "&id=" + roomId; }
    /**
     * The only builder here that encodes its values: searchCity("a b", null) gives
     * H/api/searchCity?q=json&city=a%20b&keyword=.
     */
    public static String searchCity(String city, String keyword) { return api("searchCity") + "&city=" + enc(city) + "&keyword=" + enc(keyword); }
    /**
     * Aliases of searchCity; they return the same URL for the same arguments.
     */
    public static String searchCityUrl(String city, String keyword) { return searchCity(city, keyword); }
    public static String mapSearchUrl(String city, String keyword) { return searchCity(city, keyword); }
    /**
     * Four names for the same private map builder, with arguments in the same order.
     */
    public static String staticMap(String lon, String lat, int w, int h, int zoom, String type) { return map(lon, lat, w, h, zoom, type); }
    public static String staticMapUrl(String lon, String lat, int w, int h, int zoom, String type) { return map(lon, lat, w, h, zoom, type); }
    public static String getStaticMapUrl(String lon, String lat, int w, int h, int zoom, String type) { return map(lon, lat, w, h, zoom, type); }
    public static String mapImageUrl(String lon, String lat, int w, int h, int zoom, String type) { return map(lon, lat, w, h, zoom, type); }

    /**
     * These end with an open key such as &id= so that the value the caller adds comes last;
     * commentPostUrl() + "5", for example, ends in commentPost?q=json&commentid=5.
     */
    public static String contentEditUrl() { return api("contentEdit") + "&id="; }
    public static String commentPostUrl() { return api("commentPost") + "&commentid="; }
    public static String commentDeleteUrl() { return api("commentDelete") + "&id="; }
    public static String qupuOrderUrl() { return api("qupuOrder") + "&zhuanlanid="; }
    public static String srcUrl() { return api("src") + "&id="; }
    /**
     * A web page rather than an API call: page() already holds ?from=app, so &id= continues that
     * query and gives W/page/song?from=app&id=.
     */
    public static String getMusicUrl() { return page("song") + "&id="; }
    /**
     * Built without api(), so there is no ?q=json and no query at all: pudanOrderUrl() is just
     * H/api/pudanOrder, and appendUserParams puts its parameters straight after it.
     */
    public static String pudanOrderUrl() { return apiHost + "/api/pudanOrder"; }
    public static String qudanOrderUrl() { return apiHost + "/api/qudanOrder"; }
    public static String favoriteVideoListOrderUrl() { return apiHost + "/api/favoriteVideoListOrder"; }

    /**
     * Several names lead to one page: categoryList154Url and privacyPolicyUrl both give
     * W/page/privacy?from=app, the agreement page has three names and the minors page has two.
     */
    public static String categoryList154Url() { return page("privacy"); }
    public static String privacyPolicyUrl() { return page("privacy"); }
    public static String categoryList231Url() { return page("agreement"); }
    public static String userAgreementUrl() { return page("agreement"); }
    public static String userProtocolUrl() { return page("agreement"); }
    public static String categoryList230Url() { return page("minors"); }
    public static String minorProtectionUrl() { return page("minors"); }
    /**
     * Web pages built like the ones above, each with a single name.
     */
    public static String shieldManageUrl() { return page("shieldManage"); }
    public static String jmallUrl() { return page("jmall"); }
    public static String getPointsUrl() { return page("points"); }
    public static String coursewareUrl() { return page("courseware"); }
    public static String afsUrl() { return page("afs"); }

    /**
     * From here on, each getter is api() of one endpoint name, rebuilt on every call from the
     * current apiHost. Where a getter's name differs from its endpoint, the server receives the
     * endpoint written in the string, not the method name.
     */
    public static String accountUrl() { return api("account"); }
    /**
     * Sends liveIndex, the same URL as getLiveIndexUrl below.
     */
    public static String ajaxAppUrl() { return api("liveIndex"); }
    public static String amountUrl() { return api("amount"); }
    public static String areaCityUrl() { return api("areaCity"); }
    public static String attachmentVideoUrl() { return api("attachmentVideo"); }
    /**
     * Ends in an open &id= that the caller must fill; among these getters, only pudanAddContentUrl
     * and qudanAddContentUrl end in an open key as well.
     */
    public static String buyCheckUrl() { return api("buyCheck") + "&id="; }
    public static String catSongUrl() { return api("catSong"); }
    public static String ccdsHuodongUrl() { return api("ccdsHuodong"); }
    public static String ccdsOrgsUrl() { return api("ccdsOrgs"); }
    public static String ccdsUcenterIndexUrl() { return api("ccdsUcenterIndex"); }
    public static String checkAccountUrl() { return api("checkAccount"); }
    public static String checkCoursewareUrl() { return api("checkCourseware"); }
    public static String checkEmailUrl() { return api("checkEmail"); }
    public static String checkKillUrl() { return api("checkKill"); }
    public static String checkLoginUrl() { return api("checkLogin"); }
    public static String checkMobileUrl() { return api("checkMobile"); }
    public static String checkPasswordUrl() { return api("checkPassword"); }
    public static String checkUsernameUrl() { return api("checkUsername"); }
    public static String commentListsUrl() { return api("commentLists"); }
    public static String commentSupportUrl() { return api("commentSupport"); }
    public static String contentAddUrl() { return api("contentAdd"); }
    public static String contentDataUrl() { return api("contentData"); }
    public static String contentDelUrl() { return api("contentDel"); }
    public static String contentListsUrl() { return api("contentLists"); }
    public static String countUrl() { return api("count"); }
    public static String couponCheckUrl() { return api("couponCheck"); }
    public static String couponCodeUrl() { return api("couponCode"); }
    public static String couponGetUrl() { return api("couponGet"); }
    public static String couponInitUrl() { return api("couponInit"); }
    public static String couponListUrl() { return api("couponList"); }
    public static String couponShowUrl() { return api("couponShow"); }
    public static String deleteAllMessagesUrl() { return api("deleteAllMessages"); }
    public static String deletePudanContentUrl() { return api("deletePudanContent"); }
    public static String deleteQudanContentUrl() { return api("deleteQudanContent"); }
    public static String deleteQupuContentUrl() { return api("deleteQupuContent"); }
    public static String diantaiUrl() { return api("diantai"); }
    public static String dictionaryUrl() { return api("dictionary"); }
    public static String downloadListUrl() { return api("downloadList"); }
    public static String downloadUrl() { return api("download"); }
    public static String entryContentListUrl() { return api("entryContentList"); }
    public static String entryDetailUrl() { return api("entryDetail"); }
    public static String entryIndexUrl() { return api("entryIndex"); }
    public static String entryListsUrl() { return api("entryLists"); }
    public static String entryPositionUrl() { return api("entryPosition"); }
    public static String entrySearchUrl() { return api("entrySearch"); }
    public static String eventApp3MinUrl() { return api("eventApp3Min"); }
    public static String favoriteAddMemberUrl() { return api("favoriteAddMember"); }
    public static String favoriteAddUrl() { return api("favoriteAdd"); }
    public static String favoriteCheckUrl() { return api("favoriteCheck"); }
    public static String favoriteDelUrl() { return api("favoriteDel"); }
    public static String favoriteRemoveUrl() { return api("favoriteRemove"); }
    public static String favoriteStatusUrl() { return api("favoriteStatus"); }
    public static String favoriteUrl() { return api("favorite"); }
    public static String feedDeleteUrl() { return api("feedDelete"); }
    public static String feedInitUrl() { return api("feedInit"); }
    public static String feedLikeUrl() { return api("feedLike"); }
    public static String feedRecommendUrl() { return api("feedRecommend"); }
    /**
     * getDynamicListUrl below sends the same feedV5 endpoint and returns an equal string.
     */
    public static String feedV5Url() { return api("feedV5"); }
    public static String findPasswordCheckCodeUrl() { return api("findPasswordCheckCode"); }
    public static String findPasswordCheckUrl() { return api("findPasswordCheck"); }
    public static String findPasswordSendCodeUrl() { return api("findPasswordSendCode"); }
    public static String findPasswordSetUrl() { return api("findPasswordSet"); }
    public static String followAddUrl() { return api("followAdd"); }
    public static String followCheckUrl() { return api("followCheck"); }
    public static String followDelUrl() { return api("followDel"); }
    public static String followListUrl() { return api("followList"); }
    public static String formGuideUrl() { return api("formGuide"); }
    /**
     * Sends liveUserInfo and is identical to liveUserInfoUrl further down.
     */
    public static String getBoughtLiveCountUrl() { return api("liveUserInfo"); }
    public static String getDeleteUrl() { return api("delete"); }
    public static String getDynamicListUrl() { return api("feedV5"); }
    public static String getFeedbackUrl() { return api("feedback"); }
    public static String getIsLikeUrl() { return api("isLike"); }
    public static String getLiveIndexMoreUrl() { return api("liveIndexMore"); }
    public static String getLiveIndexUrl() { return api("liveIndex"); }
    public static String getLivePackageListUrl() { return api("livePackageList"); }
    public static String getMineCreatedUrl() { return api("mineCreated"); }
    public static String getMobileUrl() { return api("mobile"); }
    public static String getQnsTokenUrl() { return api("qnsToken"); }
    /**
     * These two match recruitListsUrl and recruitStudentListsUrl further down, string for string.
     */
    public static String getRecruitListUrl() { return api("recruitLists"); }
    public static String getRecruitStudentListUrl() { return api("recruitStudentLists"); }
    public static String getRegionOrganInfoUrl() { return api("regionOrganInfo"); }
    public static String getShareHookUrl() { return api("shareHook"); }
    /**
     * Sends tasksTree, the same string that tasksTreeV2Url returns.
     */
    public static String getTaskUrl() { return api("tasksTree"); }
    /**
     * Returns the same string as versionUrl.
     */
    public static String getVersionUrl() { return api("version"); }
    public static String goodsDataUrl() { return api("goodsData"); }
    public static String goodsListUrl() { return api("goodsList"); }
    public static String goodsLivePkgUrl() { return api("goodsLivePkg"); }
    public static String homeTvUrl() { return api("homeTv"); }
    public static String homeworkUrl() { return api("homework"); }
    public static String indexAdUrl() { return api("indexAd"); }
    public static String indexUrl() { return api("index"); }
    public static String jiemuDataV1Url() { return api("jiemuDataV1"); }
    public static String liveAllowMessageUrl() { return api("liveAllowMessage"); }
    public static String liveCheckVersionUrl() { return api("liveCheckVersion"); }
    /**
     * liveClassInfoUrl, liveDataUrl and liveInfoUrl all send liveData and return equal strings.
     */
    public static String liveClassInfoUrl() { return api("liveData"); }
    public static String liveDataStatsUrl() { return api("liveDataStats"); }
    public static String liveDataUrl() { return api("liveData"); }
    public static String liveGoodsIdUrl() { return api("liveGoodsId"); }
    public static String liveGoodsListUrl() { return api("liveGoodsList"); }
    public static String liveHubUrl() { return api("liveHub"); }
    public static String liveInfoUrl() { return api("liveData"); }
    public static String liveKickUrl() { return api("liveKick"); }
    public static String liveKickUrlPlaceholder() { return api("liveKickUrlPlaceholder"); }
    public static String liveKillListsUrl() { return api("liveKillLists"); }
    public static String liveMessageListUrl() { return api("liveMessageList"); }
    public static String liveMyUrl() { return api("liveMy"); }
    public static String liveShutupFlagUrl() { return api("liveShutupFlag"); }
    public static String liveShutupUrl() { return api("liveShutup"); }
    public static String liveStateUrl() { return api("liveState"); }
    public static String liveUserInfoUrl() { return api("liveUserInfo"); }
    public static String localApplySubmitUrl() { return api("localApplySubmit"); }
    public static String localBulletinIndexV1Url() { return api("localBulletinIndexV1"); }
    public static String localBulletinIndexV2Url() { return api("localBulletinIndexV2"); }
    public static String localBulletinRegionV1Url() { return api("localBulletinRegionV1"); }
    public static String localBulletinRegionV2Url() { return api("localBulletinRegionV2"); }
    public static String localBulletinZhengrenUrl() { return api("localBulletinZhengren"); }
    public static String localIndexOrgUrl() { return api("localIndexOrg"); }
    /**
     * Sends organInfo, as organInfo() and organInfoUrl() below do; the three return equal strings.
     */
    public static String localOrgUrl() { return api("organInfo"); }
    public static String localOrgsUrl() { return api("localOrgs"); }
    public static String localPostModel53Url() { return api("localPostModel53"); }
    public static String localPostModel54Url() { return api("localPostModel54"); }
    public static String localRecruitsUrl() { return api("localRecruits"); }
    public static String localUcenterFieldsUrl() { return api("localUcenterFields"); }
    public static String localUcenterStatusUrl() { return api("localUcenterStatus"); }
    public static String loginCheckUrl() { return api("loginCheck"); }
    public static String loginLogoUrl() { return api("loginLogo"); }
    /**
     * The login getter sends smsCode, giving the same URL as smsCodeUrl and smsCodeRequestUrl,
     * which ApiConfig.getMobileCodeUrl forwards to.
     */
    public static String loginUrl() { return api("smsCode"); }
    public static String logoUrl() { return api("logo"); }
    public static String logoutUrl() { return api("logout"); }
    public static String mallAddressUrl() { return api("mallAddress"); }
    public static String mapCityUrl() { return api("mapCity"); }
    public static String masterTvUrl() { return api("masterTv"); }
    public static String masterclassGoodsUrl() { return api("masterclassGoods"); }
    public static String masterclassIndexGoodsUrl() { return api("masterclassIndexGoods"); }
    public static String masterclassIndexUrl() { return api("masterclassIndex"); }
    public static String masterclassInitUrl() { return api("masterclassInit"); }
    public static String masterclassJmV1Url() { return api("masterclassJmV1"); }
    public static String masterclassLeaningUrl() { return api("masterclassLeaning"); }
    public static String masterclassMyUrl() { return api("masterclassMy"); }
    public static String masterclassRecordUrl() { return api("masterclassRecord"); }
    public static String masterclassRecordV1Url() { return api("masterclassRecordV1"); }
    public static String masterclassReplyListUrl() { return api("masterclassReplyList"); }
    public static String masterclassReplyUrl() { return api("masterclassReply"); }
    public static String masterclassTutorUrl() { return api("masterclassTutor"); }
    public static String masterclassTutorsUrl() { return api("masterclassTutors"); }
    public static String masterclassTvV1Url() { return api("masterclassTvV1"); }
    public static String masterclassUploadUrl() { return api("masterclassUpload"); }
    public static String menuAllUrl() { return api("menuAll"); }
    public static String menuIndexV3Url() { return api("menuIndexV3"); }
    public static String messageDeleteUrl() { return api("messageDelete"); }
    /**
     * Sends liveMessageList and is equal to liveMessageListUrl.
     */
    public static String messageHistoryUrl() { return api("liveMessageList"); }
    public static String messageListsExpandUrl() { return api("messageListsExpand"); }
    public static String messageListsUrl() { return api("messageLists"); }
    public static String mineUrl() { return api("mine"); }
    public static String modelDataUrl() { return api("modelData"); }
    public static String moreListUrl() { return api("moreList"); }
    public static String musicBoxAdUrl() { return api("musicBoxAd"); }
    public static String musicModeDataUrl() { return api("musicModeData"); }
    public static String musicModeListsUrl() { return api("musicModeLists"); }
    public static String musicModePositionsUrl() { return api("musicModePositions"); }
    public static String musicModeSearchUrl() { return api("musicModeSearch"); }
    public static String musicianUrl() { return api("musician"); }
    public static String openUrl() { return api("open"); }
    public static String organApplyUrl() { return api("organApply"); }
    /**
     * organInfo and organInfoUpdate carry no Url suffix but build their URLs the same way as the
     * rest.
     */
    public static String organInfo() { return api("organInfo"); }
    public static String organInfoUpdate() { return api("organInfoUpdate"); }
    public static String organInfoUrl() { return api("organInfo"); }
    public static String ossUrl() { return api("oss"); }
    public static String othersTotalUrl() { return api("othersTotal"); }
    public static String othersUrl() { return api("others"); }
    public static String payUrl() { return api("pay"); }
    /**
     * Sends ucount and is equal to ucountUrl.
     */
    public static String personCountUrl() { return api("ucount"); }
    public static String positionUrl() { return api("position"); }
    public static String posterShowUrl() { return api("posterShow"); }
    /**
     * The API endpoint named privacy, under H/api/ with ?q=json, not the web page that
     * privacyPolicyUrl returns under W/page/.
     */
    public static String privacyUrl() { return api("privacy"); }
    public static String promotionDataUrl() { return api("promotionData"); }
    public static String puDataUrl() { return api("puData"); }
    public static String puRankUrl() { return api("puRank"); }
    public static String puUrl() { return api("pu"); }
    public static String publicLiveRecommendUrl() { return api("publicLiveRecommend"); }
    public static String publishDynamicUrl() { return api("publishDynamic"); }
    /**
     * Ends in an open &qupuid=; pudanAddContentUrl() + "8" ends in
     * pudanAddContent?q=json&qupuid=8.
     */
    public static String pudanAddContentUrl() { return api("pudanAddContent") + "&qupuid="; }
    public static String qqCallbackUrl() { return api("qqCallback"); }
    public static String qqConnectUrl() { return api("qqConnect"); }
    public static String qrcodeTestUrl() { return api("qrcodeTest"); }
    public static String qrcodeUrl() { return api("qrcode"); }
    public static String quDataUrl() { return api("quData"); }
    public static String quRankUrl() { return api("quRank"); }
    public static String quRelationUrl() { return api("quRelation"); }
    public static String quUrl() { return api("qu"); }
    /**
     * Ends in an open &zhengquid= that the caller fills in the same way.
     */
    public static String qudanAddContentUrl() { return api("qudanAddContent") + "&zhengquid="; }
    public static String qupuDanListContentUrl() { return api("qupuDanListContent"); }
    public static String qupuFavoriteAddUrl() { return api("qupuFavoriteAdd"); }
    public static String qupuFavoriteDelUrl() { return api("qupuFavoriteDel"); }
    public static String qupuFavoriteUrl() { return api("qupuFavorite"); }
    public static String readAllReplyUrl() { return api("readAllReply"); }
    public static String recruitListsUrl() { return api("recruitLists"); }
    public static String recruitStudentListsUrl() { return api("recruitStudentLists"); }
    public static String recruitStudentUrl() { return api("recruitStudent"); }
    public static String recruitStudentsUrl() { return api("recruitStudents"); }
    public static String recruitUrl() { return api("recruit"); }
    /**
     * regionAllUrl, regionCityTree and regionCityTreeUrl all send regionCityTree.
     */
    public static String regionAllUrl() { return api("regionCityTree"); }
    public static String regionCityTree() { return api("regionCityTree"); }
    public static String regionCityTreeUrl() { return api("regionCityTree"); }
    public static String registerCheckUrl() { return api("registerCheck"); }
    public static String resendEmailUrl() { return api("resendEmail"); }
    public static String saveRealnameUrl() { return api("saveRealname"); }
    public static String searchIndexUrl() { return api("searchIndex"); }
    public static String searchLiveUrl() { return api("searchLive"); }
    public static String searchNewsUrl() { return api("searchNews"); }
    public static String searchUrl() { return api("search"); }
    public static String searchWenzhangUrl() { return api("searchWenzhang"); }
    public static String searchWordUrl() { return api("searchWord"); }
    public static String setBlacknameUrl() { return api("setBlackname"); }
    public static String setLiveRecommendStatusUrl() { return api("setLiveRecommendStatus"); }
    public static String setLiveRecommendUrl() { return api("setLiveRecommend"); }
    public static String setPasswordUrl() { return api("setPassword"); }
    public static String setReadAllUrl() { return api("setReadAll"); }
    public static String setReadUrl() { return api("setRead"); }
    public static String settingEmailUrl() { return api("settingEmail"); }
    public static String settingMobileUrl() { return api("settingMobile"); }
    public static String settingPasswordUrl() { return api("settingPassword"); }
    public static String shareUrl() { return api("share"); }
    public static String smsCheckUrl() { return api("smsCheck"); }
    /**
     * This is the URL that ApiConfig.getMobileCodeUrl returns.
     */
    public static String smsCodeRequestUrl() { return api("smsCode"); }
    public static String smsCodeUrl() { return api("smsCode"); }
    public static String speechStateUrl() { return api("speechState"); }
    public static String splashUrl() { return api("splash"); }
    public static String superVipUrl() { return api("superVip"); }
    public static String syncDownloadUrl() { return api("syncDownload"); }
    public static String tagsUrl() { return api("tags"); }
    public static String tapUrl() { return api("tap"); }
    public static String tasksReceiveListsUrl() { return api("tasksReceiveLists"); }
    public static String tasksReceiveUrl() { return api("tasksReceive"); }
    public static String tasksShowUrl() { return api("tasksShow"); }
    /**
     * Sends tasksTree, the same endpoint as getTaskUrl.
     */
    public static String tasksTreeV2Url() { return api("tasksTree"); }
    public static String theirUrl() { return api("their"); }
    public static String tradeFilterSelectUrl() { return api("tradeFilterSelect"); }
    public static String tradeListsUrl() { return api("tradeLists"); }
    public static String tradeQueryUrl() { return api("tradeQuery"); }
    public static String tunerInitUrl() { return api("tunerInit"); }
    public static String typeListUrl() { return api("typeList"); }
    public static String ucenterIndexUrl() { return api("ucenterIndex"); }
    public static String ucountUrl() { return api("ucount"); }
    public static String unbindUrl() { return api("unbind"); }
    public static String undownloadUrl() { return api("undownload"); }
    public static String uploadAvatarUrl() { return api("uploadAvatar"); }
    public static String uploadScreenUrl() { return api("uploadScreen"); }
    public static String userInfoUrl() { return api("userInfo"); }
    public static String userSigUrl() { return api("userSig"); }
    public static String usernameLoginUrl() { return api("usernameLogin"); }
    public static String verifyMobileUrl() { return api("verifyMobile"); }
    public static String versionUrl() { return api("version"); }
    public static String videoDataUrl() { return api("videoData"); }
    public static String videoIndexUrl() { return api("videoIndex"); }
    public static String videoPlayUrl() { return api("videoPlay"); }
    public static String videoTypeUrl() { return api("videoType"); }
    public static String vipFilterSelectUrl() { return api("vipFilterSelect"); }
    public static String vipListsUrl() { return api("vipLists"); }
    public static String vipUrl() { return api("vip"); }
    /**
     * The weibo and weixin pairs follow the qq pair above: one endpoint each, with no parameters
     * added here.
     */
    public static String weiboCallbackUrl() { return api("weiboCallback"); }
    public static String weiboConnectUrl() { return api("weiboConnect"); }
    public static String weixinCallbackUrl() { return api("weixinCallback"); }
    public static String weixinConnectUrl() { return api("weixinConnect"); }
    public static String zhengrenFavoriteUrl() { return api("zhengrenFavorite"); }
    public static String zhengrenPositionUrl() { return api("zhengrenPosition"); }
    public static String zhengrenUrl() { return api("zhengren"); }
    public static String zhuanlanUrl() { return api("zhuanlan"); }
    /**
     * Like every getter here, the result carries no user parameters until it is passed through
     * appendUserParams or one of its aliases.
     */
    public static String zrListUrl() { return api("zrList"); }
}
