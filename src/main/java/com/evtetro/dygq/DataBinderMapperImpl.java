/*
 * Translates between Android layout resources and their data-binding classes for 164 layouts, and
 * turns binding variable ids and view tags back into names or layout ids. getDataBinder first maps
 * an R.layout id to a dense internal id through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of
 * four createBindingGroup methods by splitting that id into blocks of fifty, and that method
 * checks the root view's tag before constructing the binding. getLayoutId goes the other way, from
 * a tag string to an R.layout id through LayoutIds, and convertBrIdToString reads BrIdNames. The
 * three static tables are filled in static initializers and only read afterwards.
 */
package com.evtetro.dygq;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtetro.dygq.databinding.ChuanChengMasterBinding;
import com.evtetro.dygq.databinding.LiveActiveBinding;
import com.evtetro.dygq.databinding.LiveAnchorActivityBinding2;
import com.evtetro.dygq.databinding.LiveColumnsBinding;
import com.evtetro.dygq.databinding.LivePushBindingImpl;
import com.evtetro.dygq.databinding.ActivityLiveRecodeMirrorBinding2;
import com.evtetro.dygq.databinding.LiveRecodeMirrorDeviceBindingImpl;
import com.evtetro.dygq.databinding.LoginIdBindBinding;
import com.evtetro.dygq.databinding.LoginIdBindingImpl;
import com.evtetro.dygq.databinding.ActivityLoginByNameBindingImpl;
import com.evtetro.dygq.databinding.ActivityLoginPasswordBinding2;
import com.evtetro.dygq.databinding.ActivityLoginV1Binding;
import com.evtetro.dygq.databinding.RefreshListBinding2;
import com.evtetro.dygq.databinding.ActivityMasterCourseBinding2;
import com.evtetro.dygq.databinding.MasterCourseColumnBinding;
import com.evtetro.dygq.databinding.MasterCourseTeacherActivityBindingImpl;
import com.evtetro.dygq.databinding.MasterHuankeBindingImpl;
import com.evtetro.dygq.databinding.MasterMyHuankeBinding;
import com.evtetro.dygq.databinding.ActivityMasterTvColumnBinding2;
import com.evtetro.dygq.databinding.ActivityMasterZhengrenBindingImpl;
import com.evtetro.dygq.databinding.EquityOrderBinding;
import com.evtetro.dygq.databinding.MyTasksBindingImpl;
import com.evtetro.dygq.databinding.ActivityOrganBindingImpl;
import com.evtetro.dygq.databinding.ActivityOrganMyDetailBinding2;
import com.evtetro.dygq.databinding.OrganPublishBinding2;
import com.evtetro.dygq.databinding.OrganPublishInfoBinding2;
import com.evtetro.dygq.databinding.ActivityOrganPublishV2Binding2;
import com.evtetro.dygq.databinding.OrganReinfoBinding;
import com.evtetro.dygq.databinding.OrganRenameBinding2;
import com.evtetro.dygq.databinding.OrganStateActivityBinding;
import com.evtetro.dygq.databinding.VersionInfoBinding;
import com.evtetro.dygq.databinding.ProductMasterBinding;
import com.evtetro.dygq.databinding.ProductActivityBindingImpl;
import com.evtetro.dygq.databinding.AlbumInfoBinding;
import com.evtetro.dygq.databinding.QuTopicDetailBindingImpl;
import com.evtetro.dygq.databinding.ActivityQuTopicIndexBindingImpl;
import com.evtetro.dygq.databinding.ActivityQuTopicRecommendBinding2;
import com.evtetro.dygq.databinding.RecruitBinding;
import com.evtetro.dygq.databinding.RecruitPublishBindingImpl;
import com.evtetro.dygq.databinding.RecruitStudentPublishBinding;
import com.evtetro.dygq.databinding.RegionChannelBinding;
import com.evtetro.dygq.databinding.RegionOrganBindingImpl;
import com.evtetro.dygq.databinding.ActivityRegionOrganCardBindingImpl;
import com.evtetro.dygq.databinding.RegionOrganDetailBinding;
import com.evtetro.dygq.databinding.RegionOrganActivityBinding;
import com.evtetro.dygq.databinding.RegionRecruitActivityBindingImpl;
import com.evtetro.dygq.databinding.RegionRecruitStudentBinding2;
import com.evtetro.dygq.databinding.ActivityRegisterInfoBindingImpl;
import com.evtetro.dygq.databinding.ActivityRegisterWaitActiveBindingImpl;
import com.evtetro.dygq.databinding.TaskUploadBinding;
import com.evtetro.dygq.databinding.SmsCodeBinding;
import com.evtetro.dygq.databinding.PersonSpaceBinding;
import com.evtetro.dygq.databinding.PosterSplitBinding;
import com.evtetro.dygq.databinding.SplitPosterDiyBinding;
import com.evtetro.dygq.databinding.SplitPosterDiyInfoBindingImpl;
import com.evtetro.dygq.databinding.ActivitySplitPosterDiyShareBindingImpl;
import com.evtetro.dygq.databinding.ActivitySplitPosterShareBindingImpl;
import com.evtetro.dygq.databinding.TunerActivityBinding;
import com.evtetro.dygq.databinding.TvMirrorBinding;
import com.evtetro.dygq.databinding.TvMirrorDeviceBinding2;
import com.evtetro.dygq.databinding.ActivityVideoPreviewBindingImpl;
import com.evtetro.dygq.databinding.ActivityZhengrenTopicsBinding2;
import com.evtetro.dygq.databinding.RoomItemBinding;
import com.evtetro.dygq.databinding.ItemPostBinding;
import com.evtetro.dygq.databinding.RatingItemBinding;
import com.evtetro.dygq.databinding.AdvertiseItemBinding;
import com.evtetro.dygq.databinding.RecruitItemBinding;
import com.evtetro.dygq.databinding.NewsAdItemBindingImpl;
import com.evtetro.dygq.databinding.AdapterOrganPublishCityBindingImpl;
import com.evtetro.dygq.databinding.AdapterOrganPublishCityV1BindingImpl;
import com.evtetro.dygq.databinding.PicGridBinding;
import com.evtetro.dygq.databinding.SingleTextBinding;
import com.evtetro.dygq.databinding.SingleTextBinding2;
import com.evtetro.dygq.databinding.AdapterRegionAdvertiseBindingImpl;
import com.evtetro.dygq.databinding.AdapterRegionOrganBinding2;
import com.evtetro.dygq.databinding.RecruitItemBinding2;
import com.evtetro.dygq.databinding.TrainTargetBinding;
import com.evtetro.dygq.databinding.UserItemBinding;
import com.evtetro.dygq.databinding.ShadowDialogBinding;
import com.evtetro.dygq.databinding.ConfirmDialogBinding;
import com.evtetro.dygq.databinding.DialogTimeSelectBinding;
import com.evtetro.dygq.databinding.DialogBeatSoundBindingImpl;
import com.evtetro.dygq.databinding.DialogBirthdayPickerBindingImpl;
import com.evtetro.dygq.databinding.ShareCardBinding;
import com.evtetro.dygq.databinding.ScoreColumnBinding;
import com.evtetro.dygq.databinding.ScoreInfoDialogBinding2;
import com.evtetro.dygq.databinding.DialogColumnScoreItemBindingImpl;
import com.evtetro.dygq.databinding.DialogColumnSongBinding2;
import com.evtetro.dygq.databinding.SongInfoDialogBinding;
import com.evtetro.dygq.databinding.SongItemBinding2;
import com.evtetro.dygq.databinding.VideoInfoDialogBinding;
import com.evtetro.dygq.databinding.VideoItemDialogBinding;
import com.evtetro.dygq.databinding.TwoButtonDialogBinding;
import com.evtetro.dygq.databinding.DialogConfirmBinding2;
import com.evtetro.dygq.databinding.DialogDefaultBindingImpl;
import com.evtetro.dygq.databinding.DialogIndexNavigationBindingImpl;
import com.evtetro.dygq.databinding.LoginPromptBinding;
import com.evtetro.dygq.databinding.DefaultDialogBinding2;
import com.evtetro.dygq.databinding.TipDialogBinding;
import com.evtetro.dygq.databinding.DialogPosterRewardBindingImpl;
import com.evtetro.dygq.databinding.DialogProgramBuyBinding2;
import com.evtetro.dygq.databinding.QuMuListBinding2;
import com.evtetro.dygq.databinding.SearchQuTopicBinding;
import com.evtetro.dygq.databinding.OptionsPickerBinding;
import com.evtetro.dygq.databinding.LocationPickerBinding;
import com.evtetro.dygq.databinding.ListDialogBinding;
import com.evtetro.dygq.databinding.SearchInTvColumnDialogBinding;
import com.evtetro.dygq.databinding.DialogShowPointBindingImpl;
import com.evtetro.dygq.databinding.DialogTaskLockTipBindingImpl;
import com.evtetro.dygq.databinding.PickerDialogBinding;
import com.evtetro.dygq.databinding.ShadowProgressBinding;
import com.evtetro.dygq.databinding.MineQuestFragmentBinding;
import com.evtetro.dygq.databinding.FragmentCompletedQuestBindingImpl;
import com.evtetro.dygq.databinding.IndexChannelBinding2;
import com.evtetro.dygq.databinding.SwipeListBinding;
import com.evtetro.dygq.databinding.IndexV2FragmentBinding;
import com.evtetro.dygq.databinding.SwipeRefreshBinding;
import com.evtetro.dygq.databinding.MasterCourseIndexBinding;
import com.evtetro.dygq.databinding.MasterCourseStudyBinding;
import com.evtetro.dygq.databinding.MasterCourseTvIndexFragmentBinding;
import com.evtetro.dygq.databinding.TaskHuankeBinding;
import com.evtetro.dygq.databinding.FragmentMasterCourseUserBindingImpl;
import com.evtetro.dygq.databinding.FragmentMineBinding;
import com.evtetro.dygq.databinding.UserHomeBinding;
import com.evtetro.dygq.databinding.MyEquityFragmentBinding2;
import com.evtetro.dygq.databinding.OrderFragmentBinding;
import com.evtetro.dygq.databinding.WebContentBinding;
import com.evtetro.dygq.databinding.TopicIndexBinding;
import com.evtetro.dygq.databinding.EmptyListBinding2;
import com.evtetro.dygq.databinding.CountListBinding;
import com.evtetro.dygq.databinding.EmptyListBinding;
import com.evtetro.dygq.databinding.RegionChannelListBinding;
import com.evtetro.dygq.databinding.ListLayoutBinding;
import com.evtetro.dygq.databinding.SearchResultIndexFragmentBinding;
import com.evtetro.dygq.databinding.RefreshListBindingImpl;
import com.evtetro.dygq.databinding.RefreshListBinding;
import com.evtetro.dygq.databinding.SearchResultFragmentBinding;
import com.evtetro.dygq.databinding.TaskListBindingImpl;
import com.evtetro.dygq.databinding.DictionaryBinding;
import com.evtetro.dygq.databinding.ActivityPersonBinding;
import com.evtetro.dygq.databinding.PersonHeadBinding;
import com.evtetro.dygq.databinding.PersonActivityBinding;
import com.evtetro.dygq.databinding.FragmentOpusBinding;
import com.evtetro.dygq.databinding.ContentItemBinding;
import com.evtetro.dygq.databinding.ContentItemBinding2;
import com.evtetro.dygq.databinding.SongItemBinding;
import com.evtetro.dygq.databinding.ContentItemBinding3;
import com.evtetro.dygq.databinding.UserInfoBindingImpl;
import com.evtetro.dygq.databinding.RelativeLayoutBinding;
import com.evtetro.dygq.databinding.RegionOrganActivityBinding2;
import com.evtetro.dygq.databinding.RegionOrganBindingImpl2;
import com.evtetro.dygq.databinding.SwipeLoadBinding;
import com.evtetro.dygq.databinding.FragmentSwipeLoadBinding;
import com.evtetro.dygq.databinding.AdCardBinding;
import com.evtetro.dygq.databinding.TitleBarBinding;
import com.evtetro.dygq.databinding.LiveHeaderBinding;
import com.evtetro.dygq.databinding.UserInputBinding;
import com.evtetro.dygq.databinding.TitleItemBinding;
import com.evtetro.dygq.databinding.RegionChannelBinding2;
import com.evtetro.dygq.databinding.RegionOrganBinding;
import com.evtetro.dygq.databinding.ShareQrcodeBindingImpl;
import com.evtetro.dygq.databinding.ShareQrCodeBinding;
import com.evtetro.dygq.databinding.TipCardBinding;
import com.evtetro.dygq.databinding.TipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper. DataBindingUtil asks its mappers for a
 * binding when a layout is inflated or bound. A null result here leaves the layout to the other
 * mappers, including the one listed by collectDependencies. The class keeps no instance state, and
 * every table it reads is static, so all instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids begin at 1 because SparseIntArray.get returns 0 for a key that was never put, and
   * getDataBinder reads any result that is not above 0 as an unknown layout. Ids run without gaps
   * up to 164, which the block split (internalId - 1) / 50 relies on: id 1 gives 0 / 50 = 0, so it
   * is built in createBindingGroup1.
   */
  private static final int LAYOUT_ACTIVITYCHUANCHENGMASTER = 1;

  private static final int LAYOUT_ACTIVITYLIVEACTIVE = 2;

  private static final int LAYOUT_ACTIVITYLIVEANCHOR = 3;

  private static final int LAYOUT_ACTIVITYLIVECOLUMNLIST = 4;

  private static final int LAYOUT_ACTIVITYLIVEPUSH = 5;

  private static final int LAYOUT_ACTIVITYLIVERECODEMIRROR = 6;

  private static final int LAYOUT_ACTIVITYLIVERECODEMIRRORDEVICE = 7;

  private static final int LAYOUT_ACTIVITYLOGINID = 8;

  private static final int LAYOUT_ACTIVITYLOGINIDBIND = 9;

  private static final int LAYOUT_ACTIVITYLOGINNAME = 10;

  private static final int LAYOUT_ACTIVITYLOGINPASSWORD = 11;

  private static final int LAYOUT_ACTIVITYLOGINV1 = 12;

  private static final int LAYOUT_ACTIVITYMASTERBEFORECOURSE = 13;

  private static final int LAYOUT_ACTIVITYMASTERCOURSE = 14;

  private static final int LAYOUT_ACTIVITYMASTERCOURSECOLUMN = 15;

  private static final int LAYOUT_ACTIVITYMASTERCOURSETEACHER = 16;

  private static final int LAYOUT_ACTIVITYMASTERHUANKE = 17;

  private static final int LAYOUT_ACTIVITYMASTERMYHUANKE = 18;

  private static final int LAYOUT_ACTIVITYMASTERTVCOLUMN = 19;

  private static final int LAYOUT_ACTIVITYMASTERZHENGREN = 20;

  private static final int LAYOUT_ACTIVITYMYORDEREQUITY = 21;

  private static final int LAYOUT_ACTIVITYMYTASKS = 22;

  private static final int LAYOUT_ACTIVITYORGAN = 23;

  private static final int LAYOUT_ACTIVITYORGANMYDETAIL = 24;

  private static final int LAYOUT_ACTIVITYORGANPUBLISH = 25;

  private static final int LAYOUT_ACTIVITYORGANPUBLISHINFO = 26;

  private static final int LAYOUT_ACTIVITYORGANPUBLISHV2 = 27;

  private static final int LAYOUT_ACTIVITYORGANREINFO = 28;

  private static final int LAYOUT_ACTIVITYORGANRENAME = 29;

  private static final int LAYOUT_ACTIVITYORGANSTATE = 30;

  private static final int LAYOUT_ACTIVITYOTHERVERSION = 31;

  private static final int LAYOUT_ACTIVITYPRODUCTMASTER = 32;

  private static final int LAYOUT_ACTIVITYPRODUCTV1 = 33;

  private static final int LAYOUT_ACTIVITYQUMULIST = 34;

  private static final int LAYOUT_ACTIVITYQUTOPICDETAIL = 35;

  private static final int LAYOUT_ACTIVITYQUTOPICINDEX = 36;

  private static final int LAYOUT_ACTIVITYQUTOPICRECOMMEND = 37;

  private static final int LAYOUT_ACTIVITYRECRUIT = 38;

  private static final int LAYOUT_ACTIVITYRECRUITPUBLISH = 39;

  private static final int LAYOUT_ACTIVITYRECRUITSTUDENTPUBLISH = 40;

  private static final int LAYOUT_ACTIVITYREGIONCHANNEL = 41;

  private static final int LAYOUT_ACTIVITYREGIONORGAN = 42;

  private static final int LAYOUT_ACTIVITYREGIONORGANCARD = 43;

  private static final int LAYOUT_ACTIVITYREGIONORGANDETAIL = 44;

  private static final int LAYOUT_ACTIVITYREGIONORGANV2 = 45;

  private static final int LAYOUT_ACTIVITYREGIONRECRUIT = 46;

  private static final int LAYOUT_ACTIVITYREGIONRECRUITSTUDENT = 47;

  private static final int LAYOUT_ACTIVITYREGISTERINFO = 48;

  private static final int LAYOUT_ACTIVITYREGISTERWAITACTIVE = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 49 / 50 = 0 in integer division, so its case
   * belongs in createBindingGroup1 and is the final case there. Moving that case to another group
   * method without changing the formula would leave getDataBinder returning null for this layout.
   */
  private static final int LAYOUT_ACTIVITYSHARECAPTURETASK = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, so getDataBinder sends it to
   * createBindingGroup2. The boundary depends only on the value, not on where the constant is
   * declared, so renumbering ids means moving cases between the group methods to match.
   */
  private static final int LAYOUT_ACTIVITYSMSCODE = 51;

  private static final int LAYOUT_ACTIVITYSPACE = 52;

  private static final int LAYOUT_ACTIVITYSPLITPOSTER = 53;

  private static final int LAYOUT_ACTIVITYSPLITPOSTERDIY = 54;

  private static final int LAYOUT_ACTIVITYSPLITPOSTERDIYINFO = 55;

  private static final int LAYOUT_ACTIVITYSPLITPOSTERDIYSHARE = 56;

  private static final int LAYOUT_ACTIVITYSPLITPOSTERSHARE = 57;

  private static final int LAYOUT_ACTIVITYTUNER = 58;

  private static final int LAYOUT_ACTIVITYTVMIRROR = 59;

  private static final int LAYOUT_ACTIVITYTVMIRRORDEVICE = 60;

  private static final int LAYOUT_ACTIVITYVIDEOPREVIEW = 61;

  private static final int LAYOUT_ACTIVITYZHENGRENTOPICS = 62;

  private static final int LAYOUT_ADAPTERCHUANCHENGCOURSELIVE = 63;

  private static final int LAYOUT_ADAPTERCHUANCHENGMASTER = 64;

  private static final int LAYOUT_ADAPTERMASTERSTUDYHUANKE = 65;

  private static final int LAYOUT_ADAPTERMYDETAILRECRUIT = 66;

  private static final int LAYOUT_ADAPTERMYDETAILRECRUITSTUDENT = 67;

  private static final int LAYOUT_ADAPTERNEWSAD = 68;

  private static final int LAYOUT_ADAPTERORGANPUBLISHCITY = 69;

  private static final int LAYOUT_ADAPTERORGANPUBLISHCITYV1 = 70;

  private static final int LAYOUT_ADAPTERPICADD = 71;

  private static final int LAYOUT_ADAPTERRECRUITSTUDENTTAG = 72;

  private static final int LAYOUT_ADAPTERRECRUITSTUDENTTARGET = 73;

  private static final int LAYOUT_ADAPTERREGIONADVERTISE = 74;

  private static final int LAYOUT_ADAPTERREGIONORGAN = 75;

  private static final int LAYOUT_ADAPTERREGIONRECRUIT = 76;

  private static final int LAYOUT_ADAPTERREGIONTRAINTARGET = 77;

  private static final int LAYOUT_ADAPTERZHENGRENTOPICS = 78;

  private static final int LAYOUT_DIALOGAGREEPRIVACY = 79;

  private static final int LAYOUT_DIALOGALERTV1 = 80;

  private static final int LAYOUT_DIALOGBEATCOUNTDOWNTIME = 81;

  private static final int LAYOUT_DIALOGBEATSOUND = 82;

  private static final int LAYOUT_DIALOGBIRTHDAYPICKER = 83;

  private static final int LAYOUT_DIALOGBIRTHDAYTIP = 84;

  private static final int LAYOUT_DIALOGCOLUMNSCORE = 85;

  private static final int LAYOUT_DIALOGCOLUMNSCOREINFO = 86;

  private static final int LAYOUT_DIALOGCOLUMNSCOREITEM = 87;

  private static final int LAYOUT_DIALOGCOLUMNSONG = 88;

  private static final int LAYOUT_DIALOGCOLUMNSONGINFO = 89;

  private static final int LAYOUT_DIALOGCOLUMNSONGITEM = 90;

  private static final int LAYOUT_DIALOGCOLUMNVIDEOINFO = 91;

  private static final int LAYOUT_DIALOGCOLUMNVIDEOITEM = 92;

  private static final int LAYOUT_DIALOGCONFIRM = 93;

  private static final int LAYOUT_DIALOGCONFIRM2 = 94;

  private static final int LAYOUT_DIALOGDEFAULT = 95;

  private static final int LAYOUT_DIALOGINDEXNAVIGATION = 96;

  private static final int LAYOUT_DIALOGLOGINGUIDE = 97;

  private static final int LAYOUT_DIALOGMUSICBOXSELECTOR = 98;

  private static final int LAYOUT_DIALOGORDERFILTER = 99;

  /**
   * Id 100 is the last in the second block, since (100 - 1) / 50 = 99 / 50 = 1; its case closes
   * createBindingGroup2.
   */
  private static final int LAYOUT_DIALOGPOSTERREWARD = 100;

  /**
   * Id 101 starts the third block: (101 - 1) / 50 = 2 routes it to createBindingGroup3.
   */
  private static final int LAYOUT_DIALOGPROGRAMBUY = 101;

  private static final int LAYOUT_DIALOGQUMULIST = 102;

  private static final int LAYOUT_DIALOGQUTOPICSEARCH = 103;

  private static final int LAYOUT_DIALOGREGIONPICKER = 104;

  private static final int LAYOUT_DIALOGREGIONPICKERCITY = 105;

  private static final int LAYOUT_DIALOGRELATIONQUTOPIC = 106;

  private static final int LAYOUT_DIALOGSEARCHINTVCOLUMN = 107;

  private static final int LAYOUT_DIALOGSHOWPOINT = 108;

  private static final int LAYOUT_DIALOGTASKLOCKTIP = 109;

  private static final int LAYOUT_DIALOGTRAINTARGET = 110;

  private static final int LAYOUT_DIALOGUPDATEINFO = 111;

  /**
   * LAYOUT_FRAGMENTCOMPLETEQUEST (112) and LAYOUT_FRAGMENTCOMPLETEDQUEST (113) are separate
   * layouts with separate tags and binding classes, even though their names differ by one letter;
   * each keeps its own id and its own case.
   */
  private static final int LAYOUT_FRAGMENTCOMPLETEQUEST = 112;

  private static final int LAYOUT_FRAGMENTCOMPLETEDQUEST = 113;

  private static final int LAYOUT_FRAGMENTINDEXCHANNEL = 114;

  private static final int LAYOUT_FRAGMENTINDEXDICTIONARY = 115;

  private static final int LAYOUT_FRAGMENTINDEXV2 = 116;

  private static final int LAYOUT_FRAGMENTINDEXVIDEOMODEL = 117;

  private static final int LAYOUT_FRAGMENTMASTERCOURSEINDEX = 118;

  private static final int LAYOUT_FRAGMENTMASTERCOURSESTUDY = 119;

  private static final int LAYOUT_FRAGMENTMASTERCOURSETVINDEX = 120;

  private static final int LAYOUT_FRAGMENTMASTERCOURSETVTASK = 121;

  private static final int LAYOUT_FRAGMENTMASTERCOURSEUSER = 122;

  private static final int LAYOUT_FRAGMENTMINEV2 = 123;

  private static final int LAYOUT_FRAGMENTMUSICBOXRELEVANT = 124;

  private static final int LAYOUT_FRAGMENTMYEQUITY = 125;

  private static final int LAYOUT_FRAGMENTMYORDER = 126;

  private static final int LAYOUT_FRAGMENTQUTOPICCONTENT = 127;

  private static final int LAYOUT_FRAGMENTQUTOPICINDEX = 128;

  private static final int LAYOUT_FRAGMENTQUTOPICSCORE = 129;

  private static final int LAYOUT_FRAGMENTQUTOPICSONG = 130;

  private static final int LAYOUT_FRAGMENTQUTOPICTV = 131;

  private static final int LAYOUT_FRAGMENTREGIONCHANNELLIST = 132;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTARTICLE = 133;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTINDEX = 134;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTLIVE = 135;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTNEWS = 136;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTV2 = 137;

  private static final int LAYOUT_FRAGMENTTODAYQUEST = 138;

  private static final int LAYOUT_HEADINDEXDICTIONARY = 139;

  private static final int LAYOUT_HEADSPACE = 140;

  private static final int LAYOUT_HEADSPACEDYNAMIC = 141;

  private static final int LAYOUT_HEADSPACEINDEX = 142;

  private static final int LAYOUT_HEADSPACEOPUS = 143;

  private static final int LAYOUT_ITEMSPACEOPUSARTICLE = 144;

  private static final int LAYOUT_ITEMSPACEOPUSSCORE = 145;

  private static final int LAYOUT_ITEMSPACEOPUSSONG = 146;

  private static final int LAYOUT_ITEMSPACEOPUSVIDEO = 147;

  private static final int LAYOUT_LAYOUTMINEINFO1 = 148;

  private static final int LAYOUT_LAYOUTMINEINFOOFF = 149;

  /**
   * Id 150 closes the third block because (150 - 1) / 50 = 149 / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTREGIONORGANMASTER = 150;

  /**
   * Id 151 opens the fourth block: (151 - 1) / 50 = 3, handled by createBindingGroup4.
   */
  private static final int LAYOUT_LAYOUTREGIONORGANNORMAL = 151;

  private static final int LAYOUT_LAYOUTSWIPLIST = 152;

  private static final int LAYOUT_LAYOUTSWIPRECYCLERBINDING = 153;

  private static final int LAYOUT_VIEWCONTENTAD = 154;

  private static final int LAYOUT_VIEWLIVEBOTTOMBAR = 155;

  private static final int LAYOUT_VIEWLIVETOPBAR = 156;

  private static final int LAYOUT_VIEWLIVEEDIT = 157;

  private static final int LAYOUT_VIEWLOGINLOADING = 158;

  private static final int LAYOUT_VIEWREGIONCHANNELTAB = 159;

  private static final int LAYOUT_VIEWREGIONORGAN = 160;

  private static final int LAYOUT_VIEWSPLITPOSTERDIYQRCODEDIY = 161;

  private static final int LAYOUT_VIEWSPLITPOSTERDIYQRCODEOFFICIAL = 162;

  private static final int LAYOUT_VIEWTIPDIALOG = 163;

  /**
   * Highest internal id, equal to the number of layouts this mapper knows and to the capacity 164
   * given to both lookup tables. A new layout would take 165, which (165 - 1) / 50 = 3 still sends
   * to createBindingGroup4. The fourth block reaches id 200; id 201 would give block 4, for which
   * getDataBinder has no case, so it would return null.
   */
  private static final int LAYOUT_VIEWTOPTIP = 164;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The capacity 164 equals
   * the number of puts below, so the backing arrays are sized up front. SparseIntArray keeps its
   * keys sorted and finds them by binary search. get on an absent key returns 0, the value
   * getDataBinder treats as not found. The table is only read after the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(164);

  static {
    // The static block runs once, during class initialisation, so the table is complete before any
    // method can read it. Each put ties a layout to the internal id whose case builds its binding.
    // For example, activity_chuan_cheng_master maps to 1, and getDataBinder then reaches the first
    // case of createBindingGroup1. Putting the same resource id twice would keep only the later
    // value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chuan_cheng_master, LAYOUT_ACTIVITYCHUANCHENGMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_active, LAYOUT_ACTIVITYLIVEACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_anchor, LAYOUT_ACTIVITYLIVEANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_column_list, LAYOUT_ACTIVITYLIVECOLUMNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_push, LAYOUT_ACTIVITYLIVEPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_recode_mirror, LAYOUT_ACTIVITYLIVERECODEMIRROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_recode_mirror_device, LAYOUT_ACTIVITYLIVERECODEMIRRORDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_id, LAYOUT_ACTIVITYLOGINID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_id_bind, LAYOUT_ACTIVITYLOGINIDBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_name, LAYOUT_ACTIVITYLOGINNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_password, LAYOUT_ACTIVITYLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_v1, LAYOUT_ACTIVITYLOGINV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_master_before_course, LAYOUT_ACTIVITYMASTERBEFORECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_master_course, LAYOUT_ACTIVITYMASTERCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_master_course_column, LAYOUT_ACTIVITYMASTERCOURSECOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_master_course_teacher, LAYOUT_ACTIVITYMASTERCOURSETEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_master_huanke, LAYOUT_ACTIVITYMASTERHUANKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_master_my_huanke, LAYOUT_ACTIVITYMASTERMYHUANKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_master_tv_column, LAYOUT_ACTIVITYMASTERTVCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_master_zhengren, LAYOUT_ACTIVITYMASTERZHENGREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order_equity, LAYOUT_ACTIVITYMYORDEREQUITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_tasks, LAYOUT_ACTIVITYMYTASKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organ, LAYOUT_ACTIVITYORGAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organ_my_detail, LAYOUT_ACTIVITYORGANMYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organ_publish, LAYOUT_ACTIVITYORGANPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organ_publish_info, LAYOUT_ACTIVITYORGANPUBLISHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organ_publish_v2, LAYOUT_ACTIVITYORGANPUBLISHV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organ_reinfo, LAYOUT_ACTIVITYORGANREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organ_rename, LAYOUT_ACTIVITYORGANRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_organ_state, LAYOUT_ACTIVITYORGANSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_version, LAYOUT_ACTIVITYOTHERVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_master, LAYOUT_ACTIVITYPRODUCTMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_v1, LAYOUT_ACTIVITYPRODUCTV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qu_mu_list, LAYOUT_ACTIVITYQUMULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qu_topic_detail, LAYOUT_ACTIVITYQUTOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qu_topic_index, LAYOUT_ACTIVITYQUTOPICINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qu_topic_recommend, LAYOUT_ACTIVITYQUTOPICRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recruit, LAYOUT_ACTIVITYRECRUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recruit_publish, LAYOUT_ACTIVITYRECRUITPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recruit_student_publish, LAYOUT_ACTIVITYRECRUITSTUDENTPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_region_channel, LAYOUT_ACTIVITYREGIONCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_region_organ, LAYOUT_ACTIVITYREGIONORGAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_region_organ_card, LAYOUT_ACTIVITYREGIONORGANCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_region_organ_detail, LAYOUT_ACTIVITYREGIONORGANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_region_organ_v2, LAYOUT_ACTIVITYREGIONORGANV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_region_recruit, LAYOUT_ACTIVITYREGIONRECRUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_region_recruit_student, LAYOUT_ACTIVITYREGIONRECRUITSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_info, LAYOUT_ACTIVITYREGISTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_wait_active, LAYOUT_ACTIVITYREGISTERWAITACTIVE);
    // activity_share_capture_task takes id 50, the end of the first block; the next put starts the
    // second block at 51.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_capture_task, LAYOUT_ACTIVITYSHARECAPTURETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_code, LAYOUT_ACTIVITYSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_space, LAYOUT_ACTIVITYSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_split_poster, LAYOUT_ACTIVITYSPLITPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_split_poster_diy, LAYOUT_ACTIVITYSPLITPOSTERDIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_split_poster_diy_info, LAYOUT_ACTIVITYSPLITPOSTERDIYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_split_poster_diy_share, LAYOUT_ACTIVITYSPLITPOSTERDIYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_split_poster_share, LAYOUT_ACTIVITYSPLITPOSTERSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tuner, LAYOUT_ACTIVITYTUNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tv_mirror, LAYOUT_ACTIVITYTVMIRROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tv_mirror_device, LAYOUT_ACTIVITYTVMIRRORDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_preview, LAYOUT_ACTIVITYVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zhengren_topics, LAYOUT_ACTIVITYZHENGRENTOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chuan_cheng_course_live, LAYOUT_ADAPTERCHUANCHENGCOURSELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chuan_cheng_master, LAYOUT_ADAPTERCHUANCHENGMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_master_study_huanke, LAYOUT_ADAPTERMASTERSTUDYHUANKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_my_detail_recruit, LAYOUT_ADAPTERMYDETAILRECRUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_my_detail_recruit_student, LAYOUT_ADAPTERMYDETAILRECRUITSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_news_ad, LAYOUT_ADAPTERNEWSAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_organ_publish_city, LAYOUT_ADAPTERORGANPUBLISHCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_organ_publish_city_v1, LAYOUT_ADAPTERORGANPUBLISHCITYV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_pic_add, LAYOUT_ADAPTERPICADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recruit_student_tag, LAYOUT_ADAPTERRECRUITSTUDENTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recruit_student_target, LAYOUT_ADAPTERRECRUITSTUDENTTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_region_advertise, LAYOUT_ADAPTERREGIONADVERTISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_region_organ, LAYOUT_ADAPTERREGIONORGAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_region_recruit, LAYOUT_ADAPTERREGIONRECRUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_region_train_target, LAYOUT_ADAPTERREGIONTRAINTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_zhengren_topics, LAYOUT_ADAPTERZHENGRENTOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agree_privacy, LAYOUT_DIALOGAGREEPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_alert_v1, LAYOUT_DIALOGALERTV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_beat_count_down_time, LAYOUT_DIALOGBEATCOUNTDOWNTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_beat_sound, LAYOUT_DIALOGBEATSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_birthday_picker, LAYOUT_DIALOGBIRTHDAYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_birthday_tip, LAYOUT_DIALOGBIRTHDAYTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_column_score, LAYOUT_DIALOGCOLUMNSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_column_score_info, LAYOUT_DIALOGCOLUMNSCOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_column_score_item, LAYOUT_DIALOGCOLUMNSCOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_column_song, LAYOUT_DIALOGCOLUMNSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_column_song_info, LAYOUT_DIALOGCOLUMNSONGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_column_song_item, LAYOUT_DIALOGCOLUMNSONGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_column_video_info, LAYOUT_DIALOGCOLUMNVIDEOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_column_video_item, LAYOUT_DIALOGCOLUMNVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm2, LAYOUT_DIALOGCONFIRM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_default, LAYOUT_DIALOGDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_index_navigation, LAYOUT_DIALOGINDEXNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_guide, LAYOUT_DIALOGLOGINGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_musicbox_selector, LAYOUT_DIALOGMUSICBOXSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_filter, LAYOUT_DIALOGORDERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_poster_reward, LAYOUT_DIALOGPOSTERREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_program_buy, LAYOUT_DIALOGPROGRAMBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qu_mu_list, LAYOUT_DIALOGQUMULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qu_topic_search, LAYOUT_DIALOGQUTOPICSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_region_picker, LAYOUT_DIALOGREGIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_region_picker_city, LAYOUT_DIALOGREGIONPICKERCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_relation_qu_topic, LAYOUT_DIALOGRELATIONQUTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search_in_tv_column, LAYOUT_DIALOGSEARCHINTVCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_point, LAYOUT_DIALOGSHOWPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_lock_tip, LAYOUT_DIALOGTASKLOCKTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_train_target, LAYOUT_DIALOGTRAINTARGET);
    // dialog_update_info maps to 111, which falls in the third block because (111 - 1) / 50 = 110
    // / 50 = 2; it is the last dialog_ layout before the fragment_ layouts begin at 112.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_info, LAYOUT_DIALOGUPDATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_quest, LAYOUT_FRAGMENTCOMPLETEQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_completed_quest, LAYOUT_FRAGMENTCOMPLETEDQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index_channel, LAYOUT_FRAGMENTINDEXCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index_dictionary, LAYOUT_FRAGMENTINDEXDICTIONARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index_v2, LAYOUT_FRAGMENTINDEXV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_index_video_model, LAYOUT_FRAGMENTINDEXVIDEOMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_master_course_index, LAYOUT_FRAGMENTMASTERCOURSEINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_master_course_study, LAYOUT_FRAGMENTMASTERCOURSESTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_master_course_tv_index, LAYOUT_FRAGMENTMASTERCOURSETVINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_master_course_tv_task, LAYOUT_FRAGMENTMASTERCOURSETVTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_master_course_user, LAYOUT_FRAGMENTMASTERCOURSEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_v2, LAYOUT_FRAGMENTMINEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_box_relevant, LAYOUT_FRAGMENTMUSICBOXRELEVANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_equity, LAYOUT_FRAGMENTMYEQUITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_order, LAYOUT_FRAGMENTMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qu_topic_content, LAYOUT_FRAGMENTQUTOPICCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qu_topic_index, LAYOUT_FRAGMENTQUTOPICINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qu_topic_score, LAYOUT_FRAGMENTQUTOPICSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qu_topic_song, LAYOUT_FRAGMENTQUTOPICSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qu_topic_tv, LAYOUT_FRAGMENTQUTOPICTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_region_channel_list, LAYOUT_FRAGMENTREGIONCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_article, LAYOUT_FRAGMENTSEARCHRESULTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_index, LAYOUT_FRAGMENTSEARCHRESULTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_live, LAYOUT_FRAGMENTSEARCHRESULTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_news, LAYOUT_FRAGMENTSEARCHRESULTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_v2, LAYOUT_FRAGMENTSEARCHRESULTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today_quest, LAYOUT_FRAGMENTTODAYQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_index_dictionary, LAYOUT_HEADINDEXDICTIONARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_space, LAYOUT_HEADSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_space_dynamic, LAYOUT_HEADSPACEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_space_index, LAYOUT_HEADSPACEINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_space_opus, LAYOUT_HEADSPACEOPUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_space_opus_article, LAYOUT_ITEMSPACEOPUSARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_space_opus_score, LAYOUT_ITEMSPACEOPUSSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_space_opus_song, LAYOUT_ITEMSPACEOPUSSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_space_opus_video, LAYOUT_ITEMSPACEOPUSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_info1, LAYOUT_LAYOUTMINEINFO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_info_off, LAYOUT_LAYOUTMINEINFOOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_region_organ_master, LAYOUT_LAYOUTREGIONORGANMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_region_organ_normal, LAYOUT_LAYOUTREGIONORGANNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_swip_list, LAYOUT_LAYOUTSWIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_swip_recycler_binding, LAYOUT_LAYOUTSWIPRECYCLERBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_content_ad, LAYOUT_VIEWCONTENTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_bottom_bar, LAYOUT_VIEWLIVEBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_top_bar, LAYOUT_VIEWLIVETOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_liveedit, LAYOUT_VIEWLIVEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_login_loading, LAYOUT_VIEWLOGINLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_region_channel_tab, LAYOUT_VIEWREGIONCHANNELTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_region_organ, LAYOUT_VIEWREGIONORGAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_split_poster_diy_qr_code_diy, LAYOUT_VIEWSPLITPOSTERDIYQRCODEDIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_split_poster_diy_qr_code_official, LAYOUT_VIEWSPLITPOSTERDIYQRCODEOFFICIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tip_dialog, LAYOUT_VIEWTIPDIALOG);
    // Final put, id 164. The puts follow internal id order, but the SparseIntArray orders entries
    // by resource id, so the order of these puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_top_tip, LAYOUT_VIEWTOPTIP);
  }

  /**
   * Builds bindings for internal ids 1 to 50, the block getDataBinder picks when (internalId - 1)
   * / 50 is 0. For a known id it compares the root view's tag with that layout's tag string, then
   * constructs the binding class from the component and the view. A mismatched tag throws
   * IllegalArgumentException naming the layout and the received tag. An id with no case here
   * reaches the return null at the end.
   */
  private final ViewDataBinding createBindingGroup1(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // The switch runs over the small internal ids declared above rather than over resource ids, so
    // every case label is one of those constants. Each case either returns a new binding or
    // throws, so no case falls through to the next.
    switch(internalId) {
      case  LAYOUT_ACTIVITYCHUANCHENGMASTER: {
        // The literal is the receiver of equals, so a tag of another type, or another layout's
        // tag, simply yields false; getDataBinder has already rejected a null tag. Example: a root
        // view tagged "layout/activity_chuan_cheng_master_0" gets a new ChuanChengMasterBinding. A
        // view tagged "layout/activity_live_active_0" fails this test even though that tag names a
        // known layout.
        if ("layout/activity_chuan_cheng_master_0".equals(tag)) {
          return new ChuanChengMasterBinding(component, view);
        }
        // Reached when the layout id is known but the root view's tag belongs to something else,
        // for example a view inflated from one layout being bound with another layout's id. The
        // message carries the received tag so the mismatch can be traced. Nothing has been
        // constructed at this point.
        throw new IllegalArgumentException("The tag for activity_chuan_cheng_master is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEACTIVE: {
        // Internal id 2. The same string "layout/activity_live_active_0" is the key for this
        // layout in LayoutIds, so getLayoutId for this tag and this check agree on
        // activity_live_active.
        if ("layout/activity_live_active_0".equals(tag)) {
          return new LiveActiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_active is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEANCHOR: {
        // activity_live_anchor is bound by LiveAnchorActivityBinding2. The class name does not
        // repeat the layout name, so the pairing in this case is the only record of which class a
        // view from this layout receives.
        if ("layout/activity_live_anchor_0".equals(tag)) {
          return new LiveAnchorActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_anchor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVECOLUMNLIST: {
        if ("layout/activity_live_column_list_0".equals(tag)) {
          return new LiveColumnsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_column_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEPUSH: {
        if ("layout/activity_live_push_0".equals(tag)) {
          // activity_live_push is bound by LivePushBindingImpl. Case bodies differ only in the tag
          // string, the layout name in the message and the class constructed, so changing one
          // layout means updating those three together.
          return new LivePushBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_push is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVERECODEMIRROR: {
        if ("layout/activity_live_recode_mirror_0".equals(tag)) {
          return new ActivityLiveRecodeMirrorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_recode_mirror is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVERECODEMIRRORDEVICE: {
        if ("layout/activity_live_recode_mirror_device_0".equals(tag)) {
          return new LiveRecodeMirrorDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_recode_mirror_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINID: {
        if ("layout/activity_login_id_0".equals(tag)) {
          return new LoginIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_id is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINIDBIND: {
        if ("layout/activity_login_id_bind_0".equals(tag)) {
          // activity_login_id and activity_login_id_bind have separate tags. Because equals
          // compares whole strings, "layout/activity_login_id_0" never matches the longer bind
          // tag, and a view from each layout reaches only its own case.
          return new LoginIdBindBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_id_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINNAME: {
        if ("layout/activity_login_name_0".equals(tag)) {
          return new ActivityLoginByNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINPASSWORD: {
        if ("layout/activity_login_password_0".equals(tag)) {
          return new ActivityLoginPasswordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINV1: {
        if ("layout/activity_login_v1_0".equals(tag)) {
          return new ActivityLoginV1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_v1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMASTERBEFORECOURSE: {
        if ("layout/activity_master_before_course_0".equals(tag)) {
          // activity_master_before_course is bound by RefreshListBinding2, a class named unlike
          // the layout. The pairing in this case decides the returned type; RefreshListBinding and
          // RefreshListBindingImpl serve other layouts in createBindingGroup3.
          return new RefreshListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_master_before_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMASTERCOURSE: {
        if ("layout/activity_master_course_0".equals(tag)) {
          return new ActivityMasterCourseBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_master_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMASTERCOURSECOLUMN: {
        if ("layout/activity_master_course_column_0".equals(tag)) {
          return new MasterCourseColumnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_master_course_column is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMASTERCOURSETEACHER: {
        if ("layout/activity_master_course_teacher_0".equals(tag)) {
          // activity_master_course_teacher returns MasterCourseTeacherActivityBindingImpl. The
          // course layouts at ids 13 to 16 each have their own class, so a view tagged for one
          // cannot be bound as another.
          return new MasterCourseTeacherActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_master_course_teacher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMASTERHUANKE: {
        if ("layout/activity_master_huanke_0".equals(tag)) {
          return new MasterHuankeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_master_huanke is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMASTERMYHUANKE: {
        if ("layout/activity_master_my_huanke_0".equals(tag)) {
          return new MasterMyHuankeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_master_my_huanke is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMASTERTVCOLUMN: {
        if ("layout/activity_master_tv_column_0".equals(tag)) {
          return new ActivityMasterTvColumnBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_master_tv_column is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMASTERZHENGREN: {
        if ("layout/activity_master_zhengren_0".equals(tag)) {
          return new ActivityMasterZhengrenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_master_zhengren is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYORDEREQUITY: {
        if ("layout/activity_my_order_equity_0".equals(tag)) {
          // activity_my_order_equity returns EquityOrderBinding. The method's return type is only
          // ViewDataBinding, so a caller needing the concrete class has to cast, and changing the
          // class constructed here changes what that cast receives.
          return new EquityOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order_equity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYTASKS: {
        if ("layout/activity_my_tasks_0".equals(tag)) {
          return new MyTasksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_tasks is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORGAN: {
        if ("layout/activity_organ_0".equals(tag)) {
          // activity_organ returns ActivityOrganBindingImpl. The organ layouts take ids 23 to 30,
          // each with its own tag and class, so they all lie inside the first block.
          return new ActivityOrganBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_organ is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORGANMYDETAIL: {
        if ("layout/activity_organ_my_detail_0".equals(tag)) {
          return new ActivityOrganMyDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_organ_my_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORGANPUBLISH: {
        if ("layout/activity_organ_publish_0".equals(tag)) {
          return new OrganPublishBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_organ_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORGANPUBLISHINFO: {
        if ("layout/activity_organ_publish_info_0".equals(tag)) {
          return new OrganPublishInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_organ_publish_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORGANPUBLISHV2: {
        if ("layout/activity_organ_publish_v2_0".equals(tag)) {
          return new ActivityOrganPublishV2Binding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_organ_publish_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORGANREINFO: {
        if ("layout/activity_organ_reinfo_0".equals(tag)) {
          return new OrganReinfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_organ_reinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORGANRENAME: {
        if ("layout/activity_organ_rename_0".equals(tag)) {
          return new OrganRenameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_organ_rename is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORGANSTATE: {
        if ("layout/activity_organ_state_0".equals(tag)) {
          // Internal id 30, activity_organ_state, bound by OrganStateActivityBinding; this is the
          // last of the organ layouts in this block.
          return new OrganStateActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_organ_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHERVERSION: {
        if ("layout/activity_other_version_0".equals(tag)) {
          return new VersionInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_version is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTMASTER: {
        if ("layout/activity_product_master_0".equals(tag)) {
          return new ProductMasterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_master is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTV1: {
        if ("layout/activity_product_v1_0".equals(tag)) {
          return new ProductActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_v1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUMULIST: {
        if ("layout/activity_qu_mu_list_0".equals(tag)) {
          // activity_qu_mu_list returns AlbumInfoBinding, while dialog_qu_mu_list in the third
          // block returns QuMuListBinding2. The two layouts share a base name but not a tag or a
          // class.
          return new AlbumInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qu_mu_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUTOPICDETAIL: {
        if ("layout/activity_qu_topic_detail_0".equals(tag)) {
          // activity_qu_topic_detail returns QuTopicDetailBindingImpl. The three qu topic activity
          // layouts hold ids 35 to 37, and their fragment counterparts sit between 127 and 131 in
          // createBindingGroup3.
          return new QuTopicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qu_topic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUTOPICINDEX: {
        if ("layout/activity_qu_topic_index_0".equals(tag)) {
          return new ActivityQuTopicIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qu_topic_index is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUTOPICRECOMMEND: {
        if ("layout/activity_qu_topic_recommend_0".equals(tag)) {
          return new ActivityQuTopicRecommendBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qu_topic_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECRUIT: {
        if ("layout/activity_recruit_0".equals(tag)) {
          return new RecruitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recruit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECRUITPUBLISH: {
        if ("layout/activity_recruit_publish_0".equals(tag)) {
          // activity_recruit_publish returns RecruitPublishBindingImpl. The recruit layouts at ids
          // 38 to 40 differ in their tags only after "layout/activity_recruit", and the
          // full-string comparison keeps them apart.
          return new RecruitPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recruit_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECRUITSTUDENTPUBLISH: {
        if ("layout/activity_recruit_student_publish_0".equals(tag)) {
          return new RecruitStudentPublishBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recruit_student_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGIONCHANNEL: {
        if ("layout/activity_region_channel_0".equals(tag)) {
          return new RegionChannelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_region_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGIONORGAN: {
        if ("layout/activity_region_organ_0".equals(tag)) {
          // activity_region_organ gets RegionOrganBindingImpl. Related names map to other classes:
          // activity_region_organ_v2 gets RegionOrganActivityBinding, layout_region_organ_master
          // gets RegionOrganActivityBinding2, layout_region_organ_normal gets
          // RegionOrganBindingImpl2, and view_region_organ gets RegionOrganBinding, each behind
          // its own tag.
          return new RegionOrganBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_region_organ is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGIONORGANCARD: {
        if ("layout/activity_region_organ_card_0".equals(tag)) {
          return new ActivityRegionOrganCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_region_organ_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGIONORGANDETAIL: {
        if ("layout/activity_region_organ_detail_0".equals(tag)) {
          return new RegionOrganDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_region_organ_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGIONORGANV2: {
        if ("layout/activity_region_organ_v2_0".equals(tag)) {
          return new RegionOrganActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_region_organ_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGIONRECRUIT: {
        if ("layout/activity_region_recruit_0".equals(tag)) {
          return new RegionRecruitActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_region_recruit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGIONRECRUITSTUDENT: {
        if ("layout/activity_region_recruit_student_0".equals(tag)) {
          return new RegionRecruitStudentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_region_recruit_student is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERINFO: {
        if ("layout/activity_register_info_0".equals(tag)) {
          // activity_register_info at id 48 and activity_register_wait_active at id 49 return
          // ActivityRegisterInfoBindingImpl and ActivityRegisterWaitActiveBindingImpl.
          return new ActivityRegisterInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERWAITACTIVE: {
        if ("layout/activity_register_wait_active_0".equals(tag)) {
          return new ActivityRegisterWaitActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_wait_active is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHARECAPTURETASK: {
        if ("layout/activity_share_capture_task_0".equals(tag)) {
          // Internal id 50, the final case of this block. activity_share_capture_task returns
          // TaskUploadBinding once the tag matches.
          return new TaskUploadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_capture_task is invalid. Received: " + tag);
      }
    }
    // Reached only when an id routed to this block has no case here. getDataBinder passes this
    // null straight back to its own caller, which treats it as "no binding from this mapper".
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, selected when (internalId - 1) / 50 is 1; for
   * example, id 75 gives 74 / 50 = 1. Apart from its id range it follows createBindingGroup1: it
   * checks the tag, then either constructs the binding or throws IllegalArgumentException, and it
   * returns null for an id without a case.
   */
  private final ViewDataBinding createBindingGroup2(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      // Internal id 51, the first of this block. activity_sms_code is bound by SmsCodeBinding when
      // the root view's tag reads "layout/activity_sms_code_0".
      case  LAYOUT_ACTIVITYSMSCODE: {
        if ("layout/activity_sms_code_0".equals(tag)) {
          return new SmsCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sms_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPACE: {
        if ("layout/activity_space_0".equals(tag)) {
          return new PersonSpaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_space is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLITPOSTER: {
        if ("layout/activity_split_poster_0".equals(tag)) {
          // The split poster layouts hold ids 53 to 57 and return PosterSplitBinding,
          // SplitPosterDiyBinding, SplitPosterDiyInfoBindingImpl,
          // ActivitySplitPosterDiyShareBindingImpl and ActivitySplitPosterShareBindingImpl. Their
          // tags share long prefixes, but only an exact match counts.
          return new PosterSplitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_split_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLITPOSTERDIY: {
        if ("layout/activity_split_poster_diy_0".equals(tag)) {
          return new SplitPosterDiyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_split_poster_diy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLITPOSTERDIYINFO: {
        if ("layout/activity_split_poster_diy_info_0".equals(tag)) {
          return new SplitPosterDiyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_split_poster_diy_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLITPOSTERDIYSHARE: {
        if ("layout/activity_split_poster_diy_share_0".equals(tag)) {
          return new ActivitySplitPosterDiyShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_split_poster_diy_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLITPOSTERSHARE: {
        if ("layout/activity_split_poster_share_0".equals(tag)) {
          return new ActivitySplitPosterShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_split_poster_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTUNER: {
        if ("layout/activity_tuner_0".equals(tag)) {
          return new TunerActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tuner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTVMIRROR: {
        if ("layout/activity_tv_mirror_0".equals(tag)) {
          // activity_tv_mirror (59) and activity_tv_mirror_device (60) return TvMirrorBinding and
          // TvMirrorDeviceBinding2. They are distinct from activity_live_recode_mirror and its
          // device layout at ids 6 and 7 in the first block.
          return new TvMirrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tv_mirror is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTVMIRRORDEVICE: {
        if ("layout/activity_tv_mirror_device_0".equals(tag)) {
          return new TvMirrorDeviceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tv_mirror_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPREVIEW: {
        if ("layout/activity_video_preview_0".equals(tag)) {
          return new ActivityVideoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYZHENGRENTOPICS: {
        if ("layout/activity_zhengren_topics_0".equals(tag)) {
          return new ActivityZhengrenTopicsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zhengren_topics is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHUANCHENGCOURSELIVE: {
        if ("layout/adapter_chuan_cheng_course_live_0".equals(tag)) {
          // The adapter_ layouts start here at id 63. adapter_chuan_cheng_course_live returns
          // RoomItemBinding and adapter_chuan_cheng_master returns ItemPostBinding, while
          // activity_chuan_cheng_master in the first block uses ChuanChengMasterBinding, so the
          // two chuan cheng master layouts are never interchangeable.
          return new RoomItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chuan_cheng_course_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHUANCHENGMASTER: {
        if ("layout/adapter_chuan_cheng_master_0".equals(tag)) {
          return new ItemPostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_chuan_cheng_master is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMASTERSTUDYHUANKE: {
        if ("layout/adapter_master_study_huanke_0".equals(tag)) {
          return new RatingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_master_study_huanke is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMYDETAILRECRUIT: {
        if ("layout/adapter_my_detail_recruit_0".equals(tag)) {
          // adapter_my_detail_recruit returns AdvertiseItemBinding and
          // adapter_my_detail_recruit_student returns RecruitItemBinding. adapter_region_recruit,
          // further down, returns RecruitItemBinding2; the three recruit item layouts therefore
          // get three separate classes.
          return new AdvertiseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_my_detail_recruit is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMYDETAILRECRUITSTUDENT: {
        if ("layout/adapter_my_detail_recruit_student_0".equals(tag)) {
          return new RecruitItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_my_detail_recruit_student is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERNEWSAD: {
        if ("layout/adapter_news_ad_0".equals(tag)) {
          return new NewsAdItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_news_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERORGANPUBLISHCITY: {
        if ("layout/adapter_organ_publish_city_0".equals(tag)) {
          return new AdapterOrganPublishCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_organ_publish_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERORGANPUBLISHCITYV1: {
        if ("layout/adapter_organ_publish_city_v1_0".equals(tag)) {
          return new AdapterOrganPublishCityV1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_organ_publish_city_v1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPICADD: {
        if ("layout/adapter_pic_add_0".equals(tag)) {
          return new PicGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_pic_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECRUITSTUDENTTAG: {
        if ("layout/adapter_recruit_student_tag_0".equals(tag)) {
          // adapter_recruit_student_tag and adapter_recruit_student_target get SingleTextBinding
          // and SingleTextBinding2 respectively. The method returns only ViewDataBinding, so
          // swapping the two constructors would still compile; the tag strings are what keep each
          // view with its own class.
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_recruit_student_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERRECRUITSTUDENTTARGET: {
        if ("layout/adapter_recruit_student_target_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_recruit_student_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERREGIONADVERTISE: {
        if ("layout/adapter_region_advertise_0".equals(tag)) {
          return new AdapterRegionAdvertiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_region_advertise is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERREGIONORGAN: {
        if ("layout/adapter_region_organ_0".equals(tag)) {
          // adapter_region_organ is bound by AdapterRegionOrganBinding2, not by the
          // RegionOrganBinding classes used for the activity_, layout_ and view_ region organ
          // layouts.
          return new AdapterRegionOrganBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_region_organ is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERREGIONRECRUIT: {
        if ("layout/adapter_region_recruit_0".equals(tag)) {
          return new RecruitItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_region_recruit is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERREGIONTRAINTARGET: {
        if ("layout/adapter_region_train_target_0".equals(tag)) {
          return new TrainTargetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_region_train_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERZHENGRENTOPICS: {
        if ("layout/adapter_zhengren_topics_0".equals(tag)) {
          return new UserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_zhengren_topics is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAGREEPRIVACY: {
        if ("layout/dialog_agree_privacy_0".equals(tag)) {
          // The dialog_ layouts start here at id 79 and continue into the third block up to 111.
          // dialog_agree_privacy returns ShadowDialogBinding.
          return new ShadowDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_agree_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGALERTV1: {
        if ("layout/dialog_alert_v1_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert_v1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBEATCOUNTDOWNTIME: {
        if ("layout/dialog_beat_count_down_time_0".equals(tag)) {
          // dialog_beat_count_down_time returns DialogTimeSelectBinding. The class name does not
          // follow the layout name, so the binding is found by the layout, not by searching the
          // class name.
          return new DialogTimeSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_beat_count_down_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBEATSOUND: {
        if ("layout/dialog_beat_sound_0".equals(tag)) {
          return new DialogBeatSoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_beat_sound is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBIRTHDAYPICKER: {
        if ("layout/dialog_birthday_picker_0".equals(tag)) {
          return new DialogBirthdayPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_birthday_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBIRTHDAYTIP: {
        if ("layout/dialog_birthday_tip_0".equals(tag)) {
          return new ShareCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_birthday_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOLUMNSCORE: {
        if ("layout/dialog_column_score_0".equals(tag)) {
          return new ScoreColumnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_column_score is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOLUMNSCOREINFO: {
        if ("layout/dialog_column_score_info_0".equals(tag)) {
          return new ScoreInfoDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_column_score_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOLUMNSCOREITEM: {
        if ("layout/dialog_column_score_item_0".equals(tag)) {
          // dialog_column_score, dialog_column_score_info and dialog_column_score_item hold ids
          // 85, 86 and 87. They return ScoreColumnBinding, ScoreInfoDialogBinding2 and
          // DialogColumnScoreItemBindingImpl. The shared tag prefixes do not matter, because
          // equals needs the full string.
          return new DialogColumnScoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_column_score_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOLUMNSONG: {
        if ("layout/dialog_column_song_0".equals(tag)) {
          return new DialogColumnSongBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_column_song is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOLUMNSONGINFO: {
        if ("layout/dialog_column_song_info_0".equals(tag)) {
          return new SongInfoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_column_song_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOLUMNSONGITEM: {
        if ("layout/dialog_column_song_item_0".equals(tag)) {
          // dialog_column_song_item returns SongItemBinding2, while item_space_opus_song in the
          // third block returns SongItemBinding; these are two song item layouts with two classes.
          return new SongItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_column_song_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOLUMNVIDEOINFO: {
        if ("layout/dialog_column_video_info_0".equals(tag)) {
          return new VideoInfoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_column_video_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOLUMNVIDEOITEM: {
        if ("layout/dialog_column_video_item_0".equals(tag)) {
          return new VideoItemDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_column_video_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRM: {
        if ("layout/dialog_confirm_0".equals(tag)) {
          // dialog_confirm returns DialogConfirmBinding2 and dialog_confirm2 returns
          // TwoButtonDialogBinding. The numeral in a class name does not track the numeral in the
          // layout name, so each case's tag decides which class is built.
          return new DialogConfirmBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRM2: {
        if ("layout/dialog_confirm2_0".equals(tag)) {
          return new TwoButtonDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEFAULT: {
        if ("layout/dialog_default_0".equals(tag)) {
          return new DialogDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_default is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINDEXNAVIGATION: {
        if ("layout/dialog_index_navigation_0".equals(tag)) {
          return new DialogIndexNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_index_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGINGUIDE: {
        if ("layout/dialog_login_guide_0".equals(tag)) {
          return new LoginPromptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMUSICBOXSELECTOR: {
        if ("layout/dialog_musicbox_selector_0".equals(tag)) {
          return new DefaultDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_musicbox_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGORDERFILTER: {
        if ("layout/dialog_order_filter_0".equals(tag)) {
          return new TipDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOSTERREWARD: {
        if ("layout/dialog_poster_reward_0".equals(tag)) {
          // Internal id 100, the last case of the second block. dialog_program_buy, with id 101,
          // is handled by createBindingGroup3.
          return new DialogPosterRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_poster_reward is invalid. Received: " + tag);
      }
    }
    // Reached only for an id routed to this block without a case here; getDataBinder passes the
    // null back to its caller unchanged.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150, chosen when (internalId - 1) / 50 is 2; id 150
   * gives 149 / 50 = 2 and is the last case. It covers the remaining dialog_ layouts, the
   * fragment_, head_ and item_ layouts, and the first three layout_ layouts. The same rule of
   * checking the tag, then constructing, applies.
   */
  private final ViewDataBinding createBindingGroup3(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      case  LAYOUT_DIALOGPROGRAMBUY: {
        if ("layout/dialog_program_buy_0".equals(tag)) {
          // Internal id 101. dialog_program_buy returns DialogProgramBuyBinding2 when the tag
          // reads "layout/dialog_program_buy_0".
          return new DialogProgramBuyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_program_buy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQUMULIST: {
        if ("layout/dialog_qu_mu_list_0".equals(tag)) {
          return new QuMuListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qu_mu_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQUTOPICSEARCH: {
        if ("layout/dialog_qu_topic_search_0".equals(tag)) {
          return new SearchQuTopicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qu_topic_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREGIONPICKER: {
        if ("layout/dialog_region_picker_0".equals(tag)) {
          // dialog_region_picker (104) returns OptionsPickerBinding and dialog_region_picker_city
          // (105) returns LocationPickerBinding. The city tag only extends the other one, so a
          // prefix match would confuse them, but equals does not.
          return new OptionsPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_region_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREGIONPICKERCITY: {
        if ("layout/dialog_region_picker_city_0".equals(tag)) {
          return new LocationPickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_region_picker_city is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRELATIONQUTOPIC: {
        if ("layout/dialog_relation_qu_topic_0".equals(tag)) {
          return new ListDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_relation_qu_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSEARCHINTVCOLUMN: {
        if ("layout/dialog_search_in_tv_column_0".equals(tag)) {
          return new SearchInTvColumnDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_search_in_tv_column is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHOWPOINT: {
        if ("layout/dialog_show_point_0".equals(tag)) {
          return new DialogShowPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_show_point is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTASKLOCKTIP: {
        if ("layout/dialog_task_lock_tip_0".equals(tag)) {
          return new DialogTaskLockTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_task_lock_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTRAINTARGET: {
        if ("layout/dialog_train_target_0".equals(tag)) {
          return new PickerDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_train_target is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATEINFO: {
        if ("layout/dialog_update_info_0".equals(tag)) {
          // dialog_update_info, id 111, returns ShadowProgressBinding and is the last dialog_
          // case; the fragment_ layouts begin with id 112.
          return new ShadowProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPLETEQUEST: {
        if ("layout/fragment_complete_quest_0".equals(tag)) {
          // fragment_complete_quest and fragment_completed_quest differ by one letter yet map to
          // MineQuestFragmentBinding and FragmentCompletedQuestBindingImpl. equals compares the
          // full tag, so "layout/fragment_complete_quest_0" never matches the completed case, and
          // the reverse also holds.
          return new MineQuestFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_complete_quest is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMPLETEDQUEST: {
        if ("layout/fragment_completed_quest_0".equals(tag)) {
          return new FragmentCompletedQuestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_completed_quest is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDEXCHANNEL: {
        if ("layout/fragment_index_channel_0".equals(tag)) {
          return new IndexChannelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDEXDICTIONARY: {
        if ("layout/fragment_index_dictionary_0".equals(tag)) {
          // fragment_index_dictionary returns SwipeListBinding, while head_index_dictionary,
          // further down, returns DictionaryBinding under its own tag and id 139.
          return new SwipeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index_dictionary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDEXV2: {
        if ("layout/fragment_index_v2_0".equals(tag)) {
          return new IndexV2FragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDEXVIDEOMODEL: {
        if ("layout/fragment_index_video_model_0".equals(tag)) {
          return new SwipeRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index_video_model is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMASTERCOURSEINDEX: {
        if ("layout/fragment_master_course_index_0".equals(tag)) {
          // The master course fragments take ids 118 to 122: MasterCourseIndexBinding,
          // MasterCourseStudyBinding, MasterCourseTvIndexFragmentBinding, TaskHuankeBinding and
          // FragmentMasterCourseUserBindingImpl, in that order.
          return new MasterCourseIndexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_master_course_index is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMASTERCOURSESTUDY: {
        if ("layout/fragment_master_course_study_0".equals(tag)) {
          return new MasterCourseStudyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_master_course_study is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMASTERCOURSETVINDEX: {
        if ("layout/fragment_master_course_tv_index_0".equals(tag)) {
          return new MasterCourseTvIndexFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_master_course_tv_index is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMASTERCOURSETVTASK: {
        if ("layout/fragment_master_course_tv_task_0".equals(tag)) {
          return new TaskHuankeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_master_course_tv_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMASTERCOURSEUSER: {
        if ("layout/fragment_master_course_user_0".equals(tag)) {
          return new FragmentMasterCourseUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_master_course_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINEV2: {
        if ("layout/fragment_mine_v2_0".equals(tag)) {
          return new FragmentMineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMUSICBOXRELEVANT: {
        if ("layout/fragment_music_box_relevant_0".equals(tag)) {
          return new UserHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_music_box_relevant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYEQUITY: {
        if ("layout/fragment_my_equity_0".equals(tag)) {
          return new MyEquityFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_equity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYORDER: {
        if ("layout/fragment_my_order_0".equals(tag)) {
          return new OrderFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUTOPICCONTENT: {
        if ("layout/fragment_qu_topic_content_0".equals(tag)) {
          // fragment_qu_topic_content returns WebContentBinding. The qu topic fragments at ids 127
          // to 131 each get a different class, even where the class names look generic.
          return new WebContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qu_topic_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUTOPICINDEX: {
        if ("layout/fragment_qu_topic_index_0".equals(tag)) {
          return new TopicIndexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qu_topic_index is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUTOPICSCORE: {
        if ("layout/fragment_qu_topic_score_0".equals(tag)) {
          // fragment_qu_topic_score returns EmptyListBinding2, and fragment_qu_topic_tv below
          // returns EmptyListBinding. The suffixed class belongs to the score layout, not the tv
          // one.
          return new EmptyListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qu_topic_score is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUTOPICSONG: {
        if ("layout/fragment_qu_topic_song_0".equals(tag)) {
          return new CountListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qu_topic_song is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUTOPICTV: {
        if ("layout/fragment_qu_topic_tv_0".equals(tag)) {
          return new EmptyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qu_topic_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGIONCHANNELLIST: {
        if ("layout/fragment_region_channel_list_0".equals(tag)) {
          return new RegionChannelListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_region_channel_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULTARTICLE: {
        if ("layout/fragment_search_result_article_0".equals(tag)) {
          return new ListLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_article is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULTINDEX: {
        if ("layout/fragment_search_result_index_0".equals(tag)) {
          // fragment_search_result_index returns SearchResultIndexFragmentBinding. The search
          // result fragments hold ids 133 to 137, and only this one and the v2 layout have classes
          // named after them.
          return new SearchResultIndexFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_index is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULTLIVE: {
        if ("layout/fragment_search_result_live_0".equals(tag)) {
          // fragment_search_result_live returns RefreshListBindingImpl and
          // fragment_search_result_news returns RefreshListBinding, while RefreshListBinding2
          // serves activity_master_before_course in the first block. Three similarly named classes
          // belong to three different layouts, each tied by its tag.
          return new RefreshListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULTNEWS: {
        if ("layout/fragment_search_result_news_0".equals(tag)) {
          return new RefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHRESULTV2: {
        if ("layout/fragment_search_result_v2_0".equals(tag)) {
          return new SearchResultFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_result_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTODAYQUEST: {
        if ("layout/fragment_today_quest_0".equals(tag)) {
          // fragment_today_quest, id 138, returns TaskListBindingImpl, the last fragment_ case
          // before the head_ layouts.
          return new TaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_today_quest is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADINDEXDICTIONARY: {
        if ("layout/head_index_dictionary_0".equals(tag)) {
          return new DictionaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for head_index_dictionary is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADSPACE: {
        if ("layout/head_space_0".equals(tag)) {
          // The head_space layouts, ids 140 to 143, return ActivityPersonBinding,
          // PersonHeadBinding, PersonActivityBinding and FragmentOpusBinding. The class names
          // mention activities and fragments although the layouts are head_ layouts, so this
          // mapping, not the names, tells which class each view gets.
          return new ActivityPersonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for head_space is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADSPACEDYNAMIC: {
        if ("layout/head_space_dynamic_0".equals(tag)) {
          return new PersonHeadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for head_space_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADSPACEINDEX: {
        if ("layout/head_space_index_0".equals(tag)) {
          return new PersonActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for head_space_index is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADSPACEOPUS: {
        if ("layout/head_space_opus_0".equals(tag)) {
          return new FragmentOpusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for head_space_opus is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPACEOPUSARTICLE: {
        if ("layout/item_space_opus_article_0".equals(tag)) {
          // The item_space_opus layouts, ids 144 to 147, return ContentItemBinding,
          // ContentItemBinding2, SongItemBinding and ContentItemBinding3. The numbering of the
          // content classes does not follow the order of the layouts.
          return new ContentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_space_opus_article is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPACEOPUSSCORE: {
        if ("layout/item_space_opus_score_0".equals(tag)) {
          return new ContentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_space_opus_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPACEOPUSSONG: {
        if ("layout/item_space_opus_song_0".equals(tag)) {
          return new SongItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_space_opus_song is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPACEOPUSVIDEO: {
        if ("layout/item_space_opus_video_0".equals(tag)) {
          return new ContentItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_space_opus_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMINEINFO1: {
        if ("layout/layout_mine_info1_0".equals(tag)) {
          // layout_mine_info1 returns UserInfoBindingImpl and layout_mine_info_off returns
          // RelativeLayoutBinding; the two layouts have different tags and classes.
          return new UserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_info1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMINEINFOOFF: {
        if ("layout/layout_mine_info_off_0".equals(tag)) {
          return new RelativeLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_info_off is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREGIONORGANMASTER: {
        if ("layout/layout_region_organ_master_0".equals(tag)) {
          // Internal id 150, the last case of this block; layout_region_organ_normal at 151 is in
          // createBindingGroup4.
          return new RegionOrganActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_region_organ_master is invalid. Received: " + tag);
      }
    }
    // Reached only for an id routed to this block without a case; the null goes back through
    // getDataBinder.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 164, chosen when (internalId - 1) / 50 is 3; for
   * example, id 164 gives 163 / 50 = 3. Only 14 of its 50 possible ids are used, so a new layout
   * can be added here as id 165 without touching the block formula.
   */
  private final ViewDataBinding createBindingGroup4(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      case  LAYOUT_LAYOUTREGIONORGANNORMAL: {
        if ("layout/layout_region_organ_normal_0".equals(tag)) {
          // Internal id 151. layout_region_organ_normal returns RegionOrganBindingImpl2, a
          // different class from the RegionOrganBindingImpl used for activity_region_organ in the
          // first block.
          return new RegionOrganBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_region_organ_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSWIPLIST: {
        if ("layout/layout_swip_list_0".equals(tag)) {
          // layout_swip_list returns SwipeLoadBinding and layout_swip_recycler_binding returns
          // FragmentSwipeLoadBinding; each depends on its own tag.
          return new SwipeLoadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_swip_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSWIPRECYCLERBINDING: {
        if ("layout/layout_swip_recycler_binding_0".equals(tag)) {
          return new FragmentSwipeLoadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_swip_recycler_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCONTENTAD: {
        if ("layout/view_content_ad_0".equals(tag)) {
          return new AdCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_content_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLIVEBOTTOMBAR: {
        if ("layout/view_live_bottom_bar_0".equals(tag)) {
          // view_live_bottom_bar returns TitleBarBinding and view_live_top_bar returns
          // LiveHeaderBinding. The class names do not mirror the bar positions in the layout
          // names.
          return new TitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_bottom_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLIVETOPBAR: {
        if ("layout/view_live_top_bar_0".equals(tag)) {
          return new LiveHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_top_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLIVEEDIT: {
        if ("layout/view_liveedit_0".equals(tag)) {
          return new UserInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_liveedit is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOGINLOADING: {
        if ("layout/view_login_loading_0".equals(tag)) {
          // view_login_loading returns TitleItemBinding; this class is found only through this
          // case, not by the layout's name.
          return new TitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_login_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREGIONCHANNELTAB: {
        if ("layout/view_region_channel_tab_0".equals(tag)) {
          return new RegionChannelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_region_channel_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWREGIONORGAN: {
        if ("layout/view_region_organ_0".equals(tag)) {
          return new RegionOrganBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_region_organ is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSPLITPOSTERDIYQRCODEDIY: {
        if ("layout/view_split_poster_diy_qr_code_diy_0".equals(tag)) {
          // The two QR code views differ only in their final word, diy or official, and get
          // ShareQrcodeBindingImpl and ShareQrCodeBinding, class names that differ only in letter
          // case. The tag strings keep the two apart.
          return new ShareQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_split_poster_diy_qr_code_diy is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSPLITPOSTERDIYQRCODEOFFICIAL: {
        if ("layout/view_split_poster_diy_qr_code_official_0".equals(tag)) {
          return new ShareQrCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_split_poster_diy_qr_code_official is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTIPDIALOG: {
        if ("layout/view_tip_dialog_0".equals(tag)) {
          // view_tip_dialog returns TipCardBinding and view_top_tip, the next and last case,
          // returns TipBindingImpl.
          return new TipCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tip_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOPTIP: {
        if ("layout/view_top_tip_0".equals(tag)) {
          // Internal id 164, the highest id, and the last case in the mapper.
          return new TipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_top_tip is invalid. Received: " + tag);
      }
    }
    // Reached only for an id routed to this block with no case, such as a future id from 165 to
    // 200 added without a case.
    return null;
  }

  /**
   * Lists further mappers to consult; here there is only the base adapters mapper from the
   * androidx data binding library. The library merges the mappers returned here, so layouts and BR
   * ids that this class does not know can still be resolved. Each call creates a new list and a
   * new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one; an import would clash with the enclosing class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the binding for a single-root view inflated from layoutId. It translates layoutId into
   * an internal id, rejects a view without a tag, then picks the group method by block of fifty,
   * where the tag is checked and the binding constructed. A layout id not in the table returns
   * null without touching the view; for a known layout, a null view throws NullPointerException at
   * getTag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a layout id that was never put, such as a layout this mapper
    // does not handle. This is why 0 doubles as "not found" and why the internal ids begin at 1.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on; unknown ones skip straight to the final return null.
    if (internalId > 0) {
      // The tag is read once and passed down, so the group methods compare the same object that
      // was null-checked here.
      final Object tag = view.getTag();
      if (tag == null) {
        // A known layout whose root view has no tag cannot be matched to a binding class. This
        // fails with RuntimeException, unlike the IllegalArgumentException the group methods throw
        // for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Splits internal ids into blocks of fifty. Subtracting 1 first keeps 50 in block 0: (50 -
      // 1) / 50 = 0, (51 - 1) / 50 = 1 and (164 - 1) / 50 = 3. Without the subtraction, 50 would
      // land in block 1, whose method has no case for it, and that layout would return null.
      switch ((internalId - 1) / 50) {
        case 0: {
          // Block 0 covers ids 1 to 50.
          return createBindingGroup1(component, view, internalId, tag);
        }
        case 1: {
          // Block 1 covers ids 51 to 100.
          return createBindingGroup2(component, view, internalId, tag);
        }
        case 2: {
          // Block 2 covers ids 101 to 150.
          return createBindingGroup3(component, view, internalId, tag);
        }
        case 3: {
          // Block 3 covers ids 151 to 200, of which 151 to 164 are used.
          return createBindingGroup4(component, view, internalId, tag);
        }
      }
    }
    // Reached for a layoutId absent from INTERNAL_LAYOUT_ID_LOOKUP, or for an internal id whose
    // block has no case in the switch above. The data binding library can then try its other
    // mappers.
    return null;
  }

  /**
   * Overload for a layout whose root is several views, passed as an array. It returns null on
   * every path; its only effect is the RuntimeException raised when the layout is known and the
   * first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before any lookup, so view[0] below is never read from an
    // empty array.
    if(view == null || view.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the layout is unknown and the tag
    // check is skipped.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is checked; later elements of the array are not read.
      if (view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No group method is called from this overload, so it returns null even for a known layout
    // with a tagged first view.
    return null;
  }

  /**
   * Reverse of the tag check: given a view tag such as "layout/activity_live_active_0", it returns
   * R.layout.activity_live_active from LayoutIds. A null tag, or one not in the table, returns 0,
   * a value Android resource ids never take, so callers can test for 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also find nothing here, because no null key is put, so this early
    // return gives the same answer of 0 while skipping the lookup.
    if (tag == null) {
      return 0;
    }
    // The first reference to LayoutIds triggers its static initializer, so that map is built only
    // when a non-null tag is first resolved.
    Integer tmpVal = LayoutIds.ids.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag is mapped to 0
    // explicitly before the conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR variable id to its property name through BrIdNames; for example, 0 gives "_all", 34
   * gives "handler" and 98 gives "zhengren". Any id outside 0 to 98, negative ones included,
   * returns null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use of BrIdNames initialises its table; after that, each call is a binary search
    // over the 99 sorted keys.
    String tmpVal = BrIdNames.names.get(localId);
    // The null for an unknown id is returned as is, so callers must accept null.
    return tmpVal;
  }

  /**
   * Holder for the table that maps BR ids to names. As a nested static class, it is initialised
   * only when convertBrIdToString first touches names, not when DataBinderMapperImpl itself loads.
   */
  private static class BrIdNames {
    /**
     * Capacity 99 equals the number of entries, 0 to 98, put below.
     */
    static final SparseArray<String> names = new SparseArray<String>(99);

    static {
      // Id 0 is the data binding library's _all id, which stands for every bindable property at
      // once rather than one named variable.
      names.put(0, "_all");
      // Names from 1 upward are sorted by character code and numbered in that order. This is why
      // column_count (16) follows columnCount (15) and reNameData (68) comes before recruitCount
      // (70): uppercase letters sort before underscores, and underscores sort before lowercase
      // letters.
      names.put(1, "addressInfo");
      names.put(2, "addressInfoModify");
      names.put(3, "article");
      names.put(4, "artist");
      names.put(5, "businessNumber");
      names.put(6, "ccdsText");
      names.put(7, "chooseTab");
      names.put(8, "cityInfo");
      names.put(9, "cityName");
      names.put(10, "classCount");
      names.put(11, "classDescription");
      names.put(12, "className");
      names.put(13, "classTime");
      names.put(14, "column");
      names.put(15, "columnCount");
      // columnCount and column_count are two names with two ids, 15 and 16, and
      // convertBrIdToString returns a different string for each. studyCount and study_count, at 81
      // and 82, are paired the same way.
      names.put(16, "column_count");
      names.put(17, "contactAppellation");
      names.put(18, "contactEmail");
      names.put(19, "contactMobile");
      names.put(20, "contactName");
      names.put(21, "contactTelNumber");
      names.put(22, "contactZoneNumber");
      names.put(23, "copyText");
      names.put(24, "courseCount");
      names.put(25, "currentCity");
      names.put(26, "currentPosition");
      names.put(27, "currentUserName");
      names.put(28, "daySalary");
      names.put(29, "desc");
      names.put(30, "description");
      names.put(31, "diaoshi");
      names.put(32, "education");
      // fragmentHandler (33) and handler (34) are separate ids; a lookup of 33 never yields
      // "handler".
      names.put(33, "fragmentHandler");
      names.put(34, "handler");
      names.put(35, "hasWhiteboard");
      names.put(36, "index");
      names.put(37, "inputCityKeyword");
      names.put(38, "inputIdNumber");
      names.put(39, "isCertChange");
      names.put(40, "isChuanChengMaster");
      names.put(41, "isMianyi");
      names.put(42, "isMineOrgan");
      names.put(43, "isMonthlySalary");
      names.put(44, "isOffline");
      names.put(45, "isPartTimeJob");
      names.put(46, "isSalaryTypeYes");
      names.put(47, "jobDescription");
      names.put(48, "jobName");
      names.put(49, "label");
      names.put(50, "maxSalary");
      names.put(51, "minSalary");
      names.put(52, "mobileAuthCode");
      names.put(53, "name");
      names.put(54, "nickname");
      names.put(55, "number");
      names.put(56, "organName");
      names.put(57, "organState");
      names.put(58, "organTab");
      names.put(59, "organTitle");
      names.put(60, "organType");
      names.put(61, "parentView");
      names.put(62, "person");
      names.put(63, "platformText");
      names.put(64, "price");
      names.put(65, "priceType");
      names.put(66, "provinceName");
      names.put(67, "publishType");
      names.put(68, "reNameData");
      names.put(69, "reNameStatus");
      names.put(70, "recruitCount");
      names.put(71, "recruitNum");
      names.put(72, "recruitStudentCount");
      names.put(73, "recruitStudentNum");
      names.put(74, "regionTab");
      names.put(75, "resultType");
      names.put(76, "score");
      names.put(77, "shareContent");
      names.put(78, "smsCode");
      names.put(79, "song");
      names.put(80, "spaceBean");
      names.put(81, "studyCount");
      names.put(82, "study_count");
      names.put(83, "switchTab");
      names.put(84, "tab");
      names.put(85, "telNumber");
      names.put(86, "time");
      names.put(87, "title");
      names.put(88, "trainTarget");
      names.put(89, "trainType");
      names.put(90, "tvBean");
      names.put(91, "type");
      names.put(92, "uploadState");
      names.put(93, "videoStatus");
      names.put(94, "view");
      // viewModel is id 95 and view is id 94. Any number passed to convertBrIdToString is resolved
      // only through these entries, so they must match the BR ids the binding classes use.
      names.put(95, "viewModel");
      names.put(96, "workYear");
      names.put(97, "wxCode");
      // Last entry, 98. The 99 puts from 0 to 98 leave no gaps, so the SparseArray holds exactly
      // the capacity it was given.
      names.put(98, "zhengren");
    }
  }

  /**
   * Holder for the map from tag strings to R.layout ids used by getLayoutId. Like BrIdNames, it is
   * built the first time it is referenced, when getLayoutId receives a non-null tag.
   */
  private static class LayoutIds {
    /**
     * Capacity 164 for 164 entries: HashMap rounds this up to a 256-slot table with a resize
     * threshold of 192 at the default load factor, so filling it never triggers a resize.
     */
    static final HashMap<String, Integer> ids = new HashMap<String, Integer>(164);

    static {
      // Keys are the same strings the group methods compare against, of the form "layout/<layout
      // name>_0". Values are the R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP uses as keys.
      // Example: getLayoutId("layout/activity_chuan_cheng_master_0") returns
      // R.layout.activity_chuan_cheng_master, and getDataBinder with that id and a view with that
      // tag builds ChuanChengMasterBinding, so the round trip agrees.
      ids.put("layout/activity_chuan_cheng_master_0", R.layout.activity_chuan_cheng_master);
      ids.put("layout/activity_live_active_0", R.layout.activity_live_active);
      ids.put("layout/activity_live_anchor_0", R.layout.activity_live_anchor);
      ids.put("layout/activity_live_column_list_0", R.layout.activity_live_column_list);
      ids.put("layout/activity_live_push_0", R.layout.activity_live_push);
      ids.put("layout/activity_live_recode_mirror_0", R.layout.activity_live_recode_mirror);
      ids.put("layout/activity_live_recode_mirror_device_0", R.layout.activity_live_recode_mirror_device);
      ids.put("layout/activity_login_id_0", R.layout.activity_login_id);
      ids.put("layout/activity_login_id_bind_0", R.layout.activity_login_id_bind);
      ids.put("layout/activity_login_name_0", R.layout.activity_login_name);
      ids.put("layout/activity_login_password_0", R.layout.activity_login_password);
      ids.put("layout/activity_login_v1_0", R.layout.activity_login_v1);
      ids.put("layout/activity_master_before_course_0", R.layout.activity_master_before_course);
      ids.put("layout/activity_master_course_0", R.layout.activity_master_course);
      ids.put("layout/activity_master_course_column_0", R.layout.activity_master_course_column);
      ids.put("layout/activity_master_course_teacher_0", R.layout.activity_master_course_teacher);
      ids.put("layout/activity_master_huanke_0", R.layout.activity_master_huanke);
      ids.put("layout/activity_master_my_huanke_0", R.layout.activity_master_my_huanke);
      ids.put("layout/activity_master_tv_column_0", R.layout.activity_master_tv_column);
      ids.put("layout/activity_master_zhengren_0", R.layout.activity_master_zhengren);
      ids.put("layout/activity_my_order_equity_0", R.layout.activity_my_order_equity);
      ids.put("layout/activity_my_tasks_0", R.layout.activity_my_tasks);
      ids.put("layout/activity_organ_0", R.layout.activity_organ);
      ids.put("layout/activity_organ_my_detail_0", R.layout.activity_organ_my_detail);
      ids.put("layout/activity_organ_publish_0", R.layout.activity_organ_publish);
      ids.put("layout/activity_organ_publish_info_0", R.layout.activity_organ_publish_info);
      ids.put("layout/activity_organ_publish_v2_0", R.layout.activity_organ_publish_v2);
      ids.put("layout/activity_organ_reinfo_0", R.layout.activity_organ_reinfo);
      ids.put("layout/activity_organ_rename_0", R.layout.activity_organ_rename);
      ids.put("layout/activity_organ_state_0", R.layout.activity_organ_state);
      ids.put("layout/activity_other_version_0", R.layout.activity_other_version);
      ids.put("layout/activity_product_master_0", R.layout.activity_product_master);
      ids.put("layout/activity_product_v1_0", R.layout.activity_product_v1);
      ids.put("layout/activity_qu_mu_list_0", R.layout.activity_qu_mu_list);
      ids.put("layout/activity_qu_topic_detail_0", R.layout.activity_qu_topic_detail);
      ids.put("layout/activity_qu_topic_index_0", R.layout.activity_qu_topic_index);
      ids.put("layout/activity_qu_topic_recommend_0", R.layout.activity_qu_topic_recommend);
      ids.put("layout/activity_recruit_0", R.layout.activity_recruit);
      ids.put("layout/activity_recruit_publish_0", R.layout.activity_recruit_publish);
      ids.put("layout/activity_recruit_student_publish_0", R.layout.activity_recruit_student_publish);
      ids.put("layout/activity_region_channel_0", R.layout.activity_region_channel);
      ids.put("layout/activity_region_organ_0", R.layout.activity_region_organ);
      ids.put("layout/activity_region_organ_card_0", R.layout.activity_region_organ_card);
      ids.put("layout/activity_region_organ_detail_0", R.layout.activity_region_organ_detail);
      ids.put("layout/activity_region_organ_v2_0", R.layout.activity_region_organ_v2);
      ids.put("layout/activity_region_recruit_0", R.layout.activity_region_recruit);
      ids.put("layout/activity_region_recruit_student_0", R.layout.activity_region_recruit_student);
      ids.put("layout/activity_register_info_0", R.layout.activity_register_info);
      ids.put("layout/activity_register_wait_active_0", R.layout.activity_register_wait_active);
      ids.put("layout/activity_share_capture_task_0", R.layout.activity_share_capture_task);
      ids.put("layout/activity_sms_code_0", R.layout.activity_sms_code);
      ids.put("layout/activity_space_0", R.layout.activity_space);
      ids.put("layout/activity_split_poster_0", R.layout.activity_split_poster);
      ids.put("layout/activity_split_poster_diy_0", R.layout.activity_split_poster_diy);
      ids.put("layout/activity_split_poster_diy_info_0", R.layout.activity_split_poster_diy_info);
      ids.put("layout/activity_split_poster_diy_share_0", R.layout.activity_split_poster_diy_share);
      ids.put("layout/activity_split_poster_share_0", R.layout.activity_split_poster_share);
      ids.put("layout/activity_tuner_0", R.layout.activity_tuner);
      ids.put("layout/activity_tv_mirror_0", R.layout.activity_tv_mirror);
      ids.put("layout/activity_tv_mirror_device_0", R.layout.activity_tv_mirror_device);
      ids.put("layout/activity_video_preview_0", R.layout.activity_video_preview);
      ids.put("layout/activity_zhengren_topics_0", R.layout.activity_zhengren_topics);
      ids.put("layout/adapter_chuan_cheng_course_live_0", R.layout.adapter_chuan_cheng_course_live);
      ids.put("layout/adapter_chuan_cheng_master_0", R.layout.adapter_chuan_cheng_master);
      ids.put("layout/adapter_master_study_huanke_0", R.layout.adapter_master_study_huanke);
      ids.put("layout/adapter_my_detail_recruit_0", R.layout.adapter_my_detail_recruit);
      ids.put("layout/adapter_my_detail_recruit_student_0", R.layout.adapter_my_detail_recruit_student);
      ids.put("layout/adapter_news_ad_0", R.layout.adapter_news_ad);
      ids.put("layout/adapter_organ_publish_city_0", R.layout.adapter_organ_publish_city);
      ids.put("layout/adapter_organ_publish_city_v1_0", R.layout.adapter_organ_publish_city_v1);
      ids.put("layout/adapter_pic_add_0", R.layout.adapter_pic_add);
      ids.put("layout/adapter_recruit_student_tag_0", R.layout.adapter_recruit_student_tag);
      ids.put("layout/adapter_recruit_student_target_0", R.layout.adapter_recruit_student_target);
      ids.put("layout/adapter_region_advertise_0", R.layout.adapter_region_advertise);
      ids.put("layout/adapter_region_organ_0", R.layout.adapter_region_organ);
      ids.put("layout/adapter_region_recruit_0", R.layout.adapter_region_recruit);
      ids.put("layout/adapter_region_train_target_0", R.layout.adapter_region_train_target);
      ids.put("layout/adapter_zhengren_topics_0", R.layout.adapter_zhengren_topics);
      ids.put("layout/dialog_agree_privacy_0", R.layout.dialog_agree_privacy);
      ids.put("layout/dialog_alert_v1_0", R.layout.dialog_alert_v1);
      ids.put("layout/dialog_beat_count_down_time_0", R.layout.dialog_beat_count_down_time);
      ids.put("layout/dialog_beat_sound_0", R.layout.dialog_beat_sound);
      ids.put("layout/dialog_birthday_picker_0", R.layout.dialog_birthday_picker);
      ids.put("layout/dialog_birthday_tip_0", R.layout.dialog_birthday_tip);
      ids.put("layout/dialog_column_score_0", R.layout.dialog_column_score);
      ids.put("layout/dialog_column_score_info_0", R.layout.dialog_column_score_info);
      ids.put("layout/dialog_column_score_item_0", R.layout.dialog_column_score_item);
      ids.put("layout/dialog_column_song_0", R.layout.dialog_column_song);
      ids.put("layout/dialog_column_song_info_0", R.layout.dialog_column_song_info);
      ids.put("layout/dialog_column_song_item_0", R.layout.dialog_column_song_item);
      ids.put("layout/dialog_column_video_info_0", R.layout.dialog_column_video_info);
      ids.put("layout/dialog_column_video_item_0", R.layout.dialog_column_video_item);
      ids.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      // dialog_confirm2 has its own key. Keys are compared as whole strings, so
      // "layout/dialog_confirm_0" and "layout/dialog_confirm2_0" never collide.
      ids.put("layout/dialog_confirm2_0", R.layout.dialog_confirm2);
      ids.put("layout/dialog_default_0", R.layout.dialog_default);
      ids.put("layout/dialog_index_navigation_0", R.layout.dialog_index_navigation);
      ids.put("layout/dialog_login_guide_0", R.layout.dialog_login_guide);
      ids.put("layout/dialog_musicbox_selector_0", R.layout.dialog_musicbox_selector);
      ids.put("layout/dialog_order_filter_0", R.layout.dialog_order_filter);
      ids.put("layout/dialog_poster_reward_0", R.layout.dialog_poster_reward);
      ids.put("layout/dialog_program_buy_0", R.layout.dialog_program_buy);
      ids.put("layout/dialog_qu_mu_list_0", R.layout.dialog_qu_mu_list);
      ids.put("layout/dialog_qu_topic_search_0", R.layout.dialog_qu_topic_search);
      ids.put("layout/dialog_region_picker_0", R.layout.dialog_region_picker);
      ids.put("layout/dialog_region_picker_city_0", R.layout.dialog_region_picker_city);
      ids.put("layout/dialog_relation_qu_topic_0", R.layout.dialog_relation_qu_topic);
      ids.put("layout/dialog_search_in_tv_column_0", R.layout.dialog_search_in_tv_column);
      ids.put("layout/dialog_show_point_0", R.layout.dialog_show_point);
      ids.put("layout/dialog_task_lock_tip_0", R.layout.dialog_task_lock_tip);
      ids.put("layout/dialog_train_target_0", R.layout.dialog_train_target);
      ids.put("layout/dialog_update_info_0", R.layout.dialog_update_info);
      ids.put("layout/fragment_complete_quest_0", R.layout.fragment_complete_quest);
      ids.put("layout/fragment_completed_quest_0", R.layout.fragment_completed_quest);
      ids.put("layout/fragment_index_channel_0", R.layout.fragment_index_channel);
      ids.put("layout/fragment_index_dictionary_0", R.layout.fragment_index_dictionary);
      ids.put("layout/fragment_index_v2_0", R.layout.fragment_index_v2);
      ids.put("layout/fragment_index_video_model_0", R.layout.fragment_index_video_model);
      ids.put("layout/fragment_master_course_index_0", R.layout.fragment_master_course_index);
      ids.put("layout/fragment_master_course_study_0", R.layout.fragment_master_course_study);
      ids.put("layout/fragment_master_course_tv_index_0", R.layout.fragment_master_course_tv_index);
      ids.put("layout/fragment_master_course_tv_task_0", R.layout.fragment_master_course_tv_task);
      ids.put("layout/fragment_master_course_user_0", R.layout.fragment_master_course_user);
      ids.put("layout/fragment_mine_v2_0", R.layout.fragment_mine_v2);
      ids.put("layout/fragment_music_box_relevant_0", R.layout.fragment_music_box_relevant);
      ids.put("layout/fragment_my_equity_0", R.layout.fragment_my_equity);
      ids.put("layout/fragment_my_order_0", R.layout.fragment_my_order);
      ids.put("layout/fragment_qu_topic_content_0", R.layout.fragment_qu_topic_content);
      ids.put("layout/fragment_qu_topic_index_0", R.layout.fragment_qu_topic_index);
      ids.put("layout/fragment_qu_topic_score_0", R.layout.fragment_qu_topic_score);
      ids.put("layout/fragment_qu_topic_song_0", R.layout.fragment_qu_topic_song);
      ids.put("layout/fragment_qu_topic_tv_0", R.layout.fragment_qu_topic_tv);
      ids.put("layout/fragment_region_channel_list_0", R.layout.fragment_region_channel_list);
      ids.put("layout/fragment_search_result_article_0", R.layout.fragment_search_result_article);
      ids.put("layout/fragment_search_result_index_0", R.layout.fragment_search_result_index);
      ids.put("layout/fragment_search_result_live_0", R.layout.fragment_search_result_live);
      ids.put("layout/fragment_search_result_news_0", R.layout.fragment_search_result_news);
      ids.put("layout/fragment_search_result_v2_0", R.layout.fragment_search_result_v2);
      ids.put("layout/fragment_today_quest_0", R.layout.fragment_today_quest);
      ids.put("layout/head_index_dictionary_0", R.layout.head_index_dictionary);
      ids.put("layout/head_space_0", R.layout.head_space);
      ids.put("layout/head_space_dynamic_0", R.layout.head_space_dynamic);
      ids.put("layout/head_space_index_0", R.layout.head_space_index);
      ids.put("layout/head_space_opus_0", R.layout.head_space_opus);
      ids.put("layout/item_space_opus_article_0", R.layout.item_space_opus_article);
      ids.put("layout/item_space_opus_score_0", R.layout.item_space_opus_score);
      ids.put("layout/item_space_opus_song_0", R.layout.item_space_opus_song);
      ids.put("layout/item_space_opus_video_0", R.layout.item_space_opus_video);
      ids.put("layout/layout_mine_info1_0", R.layout.layout_mine_info1);
      ids.put("layout/layout_mine_info_off_0", R.layout.layout_mine_info_off);
      ids.put("layout/layout_region_organ_master_0", R.layout.layout_region_organ_master);
      ids.put("layout/layout_region_organ_normal_0", R.layout.layout_region_organ_normal);
      ids.put("layout/layout_swip_list_0", R.layout.layout_swip_list);
      ids.put("layout/layout_swip_recycler_binding_0", R.layout.layout_swip_recycler_binding);
      ids.put("layout/view_content_ad_0", R.layout.view_content_ad);
      ids.put("layout/view_live_bottom_bar_0", R.layout.view_live_bottom_bar);
      ids.put("layout/view_live_top_bar_0", R.layout.view_live_top_bar);
      ids.put("layout/view_liveedit_0", R.layout.view_liveedit);
      ids.put("layout/view_login_loading_0", R.layout.view_login_loading);
      ids.put("layout/view_region_channel_tab_0", R.layout.view_region_channel_tab);
      ids.put("layout/view_region_organ_0", R.layout.view_region_organ);
      ids.put("layout/view_split_poster_diy_qr_code_diy_0", R.layout.view_split_poster_diy_qr_code_diy);
      ids.put("layout/view_split_poster_diy_qr_code_official_0", R.layout.view_split_poster_diy_qr_code_official);
      ids.put("layout/view_tip_dialog_0", R.layout.view_tip_dialog);
      // Last key. A layout added to INTERNAL_LAYOUT_ID_LOOKUP and to a group method also needs its
      // tag here, or getLayoutId returns 0 for it.
      ids.put("layout/view_top_tip_0", R.layout.view_top_tip);
    }
  }
}
