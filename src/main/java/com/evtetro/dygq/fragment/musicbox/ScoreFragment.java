/*
 * Shows the chart pictures for the current song inside the music box, or a fallback panel when the
 * song has no chart. Both setSong and onResume call refreshScore, which acts only while the
 * fragment is resumed and the song id differs from currentSongId, so each new song is requested
 * once. A song with a usable chart id goes to loadScore, which fetches and parses the chart and
 * then either fills the horizontal picture list or shows a purchase lock. Otherwise a keyword
 * search by song name fills a short list of related scores. Views are looked up once in initViews
 * and reused afterwards.
 */
package com.evtetro.dygq.fragment.musicbox;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.ProductActivityV1;
import com.evtetro.dygq.activity.ScoreActivity;
import com.evtetro.dygq.activity.SearchResultActivity;
import com.evtetro.dygq.adapter.musicbox.OtherVersionScoreAdapter;
import com.evtetro.dygq.adapter.musicbox.ScoreAdapter;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.bean.gson.score.content.ScoreBean;
import com.evtetro.dygq.bean.gson.score.content.ScoreDataBean;
import com.evtetro.dygq.bean.gson.search.SearchSongBean;
import com.evtetro.dygq.bean.gson.song.content.SongBean;
import com.evtetro.dygq.bean.gson.tv.product.ProductBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.request.DetailApi;
import com.evtetro.dygq.ui.recycleview.decoration.HLineItemDecoration;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ScoreFragment extends MusicBoxBaseFragment {

    private SongBean song;
    private View rootView2;
    //谱面滚动区
    private RecyclerView scoreList;
    //其他版本内容区
    private View otherScoreView;
    private TextView moreOtherScoreBtn;
    private TextView otherScoreCount;
    private RecyclerView otherScoreList;
    //没有曲谱地方区
    private LinearLayout noContentRoot;//整个底部部分

    private TextView noContentTitle;
    private TextView detailBtn;

    private ScoreAdapter scoreAdapter;
    private OtherVersionScoreAdapter otherVersionAdapter;
    /**
     * Set true in onResume and false in onPause; refreshScore does nothing while it is false, so a
     * song set while paused is loaded on the next resume.
     */
    private boolean resumed = false;
    /**
     * Id of the song whose content was last requested. Load failures reset it to null so the same
     * song can be requested again by a later refresh.
     */
    private String currentSongId = null;
    private ScoreBean score;

    private View lockScoreView;
    private View buyButton;
    private TextView titleText;
    private View noContentView3;
    private View noContentInfo;


    private void refreshScore() {
        // Example: while resumed, calling setSong twice with a song whose id is "42" requests it
        // only once; after a failed load clears currentSongId, a third call requests it again.
        if (resumed && song != null && !song.getId().equals(currentSongId)) {
            currentSongId = song.getId();
            noContentTitle.setText(song.getName());
            // A chart id that is invalid or equal to "0" means the song has no chart, so a song
            // with chartid "0" takes the search branch below.
            if (CommonUtil.isValidString(song.getChartid()) && !"0".equals(song.getChartid())) {
                noContentView3.setVisibility(View.GONE);
                noContentInfo.setVisibility(View.GONE);
                loadScore(song.getChartid());
            } else {
                // The search is started before the no-content panel is shown; its callbacks then
                // choose between showing the result list and showing the no-content info.
                loadOtherVersions();
                noContentView3.setVisibility(View.VISIBLE);
                scoreList.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                lockScoreView.setVisibility(View.GONE);
            }
        }
    }

    private void initViews() {
        scoreList = rootView2.findViewById(R.id.score_list);

        detailBtn = rootView2.findViewById(R.id.detail_btn);
        noContentView3 = rootView2.findViewById(R.id.no_content_view);

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        // Horizontal orientation, so the chart pictures scroll sideways.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        scoreList.setLayoutManager(manager);

        otherScoreView = rootView2.findViewById(R.id.other_score);
        otherScoreCount = rootView2.findViewById(R.id.other_score_count);
        otherScoreList = rootView2.findViewById(R.id.other_score_list);
        moreOtherScoreBtn = rootView2.findViewById(R.id.more_other_score_btn);

        noContentRoot = rootView2.findViewById(R.id.no_content_root);

        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        otherScoreList.setLayoutManager(manager1);
        otherVersionAdapter = new OtherVersionScoreAdapter(activity);
        otherScoreList.setAdapter(otherVersionAdapter);


        scoreList.addItemDecoration(new HLineItemDecoration(activity, 20, true));
        scoreAdapter = new ScoreAdapter(activity);
        scoreList.setAdapter(scoreAdapter);

        lockScoreView = rootView2.findViewById(R.id.lock_score);
        buyButton = rootView2.findViewById(R.id.buy);
        titleText = rootView2.findViewById(R.id.title);

        noContentInfo = rootView2.findViewById(R.id.no_content_info);
        noContentTitle = rootView2.findViewById(R.id.title_no_content);

    }

    private void loadScore(String chartId) {
        // Callbacks change the views directly, so they assume the views from initViews exist when
        // the response arrives.
        DetailApi.loadDetailCached(activity, "13", chartId, new FileDownloader.DownloadCallback() {
            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                // Clearing the id lets the next refreshScore retry the same song instead of
                // treating it as already loaded.
                currentSongId = null;
                scoreList.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                lockScoreView.setVisibility(View.GONE);
                otherScoreView.setVisibility(View.GONE);
                noContentView3.setVisibility(View.VISIBLE);
                noContentInfo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response) throws Exception {
                ScoreDataBean dataBean = new Gson().fromJson(response, ScoreDataBean.class);
                // Only an error field equal to "0" counts as success. A non-empty message is
                // toasted and then handled as a failure; anything else fails silently.
                if (dataBean != null && CommonUtil.isValidString(dataBean.getError()) && dataBean.getError().equals("0")) {
                    final ScoreBean scoreBean = dataBean.getData();
                    // Data without an id is handled as a failure, so an empty chart is never
                    // shown.
                    if (scoreBean == null || !CommonUtil.isValidString(scoreBean.getId())) {
                        onFailure(new Exception());
                        return;
                    }
                    score = scoreBean;
                    detailBtn.setVisibility(View.VISIBLE);
                    // locked when the score must be bought and has not been bought yet
                    boolean isLock = false;
                    // Example: is_buy "1" with bought "0" locks the chart; is_buy "1" with bought
                    // "1", or is_buy "0", shows the pictures.
                    if (CommonUtil.parseIntSafe(scoreBean.getIs_buy()) == 1) {
                        if (CommonUtil.parseIntSafe(scoreBean.getBought()) == 0) {
                            isLock = true;
                        }
                    }
                    if (isLock) {
                        // INVISIBLE rather than GONE keeps the list's layout space while the lock
                        // view is shown.
                        scoreList.setVisibility(View.INVISIBLE);
                        ProductBean product = scoreBean.getZhuanlan().getGoods();
                        // Stays empty when the goods are null, so the title then reads without a
                        // product name.
                        String productTitle = "";
                        if (product != null) {
                            productTitle = product.getTitle();
                        }
                        titleText.setText("购买" + productTitle + "栏目课程");
                        lockScoreView.setVisibility(View.VISIBLE);
                        buyButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ProductBean product = scoreBean.getZhuanlan().getGoods();
                                if (product != null) {
                                    product.getTypeid();
                                }
                                // The product page opens only when a goods id is present;
                                // otherwise tapping buy does nothing.
                                if (CommonUtil.isValidString(scoreBean.getZhuanlan().getGoodsid())) {
                                    ProductActivityV1.launch(activity, scoreBean.getZhuanlan().getGoodsid());
                                }
                            }
                        });
                    } else {
                        scoreAdapter.setNewData(scoreBean.getPicture());
                        scoreList.setVisibility(View.VISIBLE);
                        detailBtn.setVisibility(View.VISIBLE);
                        lockScoreView.setVisibility(View.GONE);
                    }
                    // Set in both the locked and unlocked branches, so a locked chart can still
                    // open ScoreActivity by its id.
                    detailBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ScoreActivity.launchWithId(activity, scoreBean.getId());
                        }
                    });
                } else if (dataBean != null && CommonUtil.isValidString(dataBean.getMsg())) {
                    CommonUtil.showShortToast(activity, "获取曲谱内容失败:" + dataBean.getMsg());
                    onFailure(new Exception(dataBean.getMsg()));
                } else {
                    onFailure(new Exception());
                }
            }
        });
    }

    private void loadOtherVersions() {
        try {
            // The song name is URL-encoded as UTF-8 before it is appended as the keyword.
            String oList = ApiUrls.searchUrl() + "&typeid=pu&keyword=" + URLEncoder.encode(song.getName(), "utf-8");
            // num is fixed at 5, which matches the threshold for the more button below.
            oList = ApiUrls.appendUserParams(activity, oList + "&num=" + 5);
            activity.loadData(oList, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception e) {
                    super.onFailure(e);
                    otherScoreView.setVisibility(View.GONE);
                    // Gravity is centred when only the no-content info is shown, and switched to
                    // CENTER_HORIZONTAL when the result list is shown.
                    noContentRoot.setGravity(Gravity.CENTER);
                    noContentInfo.setVisibility(View.VISIBLE);

                }

                @Override
                public void onResponse(String response) throws Exception {
                    SearchSongBean searchSongBean = new Gson().fromJson(response, SearchSongBean.class);
                    // A missing qupu block counts as a total of 0, so both a missing block and a
                    // zero total end in onFailure.
                    int total = searchSongBean.getQupu() == null ? 0 : CommonUtil.parseIntSafe(searchSongBean.getQupu().getTotal());
                    if (searchSongBean.getQupu() == null || total <= 0) {
                        onFailure(new RuntimeException("没有相关曲谱"));
                        return;
                    }
                    String count = "共" + searchSongBean.getQupu().getTotal() + "条";
                    otherScoreCount.setText(count);
                    otherVersionAdapter.setNewData(searchSongBean.getQupu().getLists());
                    // Example: a total of 12 shows the more button, which opens the full search
                    // for the song name; a total of 5 hides it, because all results already fit in
                    // the list.
                    if (total > 5) {
                        moreOtherScoreBtn.setVisibility(View.VISIBLE);
                        moreOtherScoreBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SearchResultActivity.start(activity, 3, song.getName());
                            }
                        });
                    } else {
                        moreOtherScoreBtn.setVisibility(View.GONE);
                    }
                    noContentInfo.setVisibility(View.GONE);
                    otherScoreView.setVisibility(View.VISIBLE);
                    noContentRoot.setGravity(Gravity.CENTER_HORIZONTAL);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The arguments bundle is empty; the song arrives later through setSong.
     */
    public static ScoreFragment newInstance() {
        Bundle bundle = new Bundle();
        ScoreFragment scoreFragment = new ScoreFragment();
        scoreFragment.setArguments(bundle);
        return scoreFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation. initViews runs only when it is first
        // inflated, so the layout managers, adapters and decoration are attached once.
        if (rootView2 == null) {
            rootView2 = inflater.inflate(R.layout.fragment_music_box_score, container, false);
            initViews();
        }
        return rootView2;
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause so that any refresh triggered while paused is ignored.
        resumed = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set after super.onResume, so refreshScore can pick up a song that was assigned while
        // paused.
        resumed = true;
        refreshScore();
    }


    @Override
    public void setSong(SongBean song) {
        // The song is stored even when paused; refreshScore decides whether to load it now or wait
        // for onResume.
        this.song = song;
        refreshScore();
    }
}
