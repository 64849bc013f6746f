/*
 * Shows a combined search result page for one keyword. A single request to the search index
 * endpoint fills eleven sections, each a RecyclerView with its own adapter, and each section is
 * shown or hidden from its own slice of the response. The keyword comes from the fragment
 * arguments written by newInstance, and a SearchHistoryItem event handler can replace it later.
 * Every reload (first view setup, refreshData, payment and live broadcasts, history events) calls
 * autoRefresh, whose refresh listener calls loadData, so requests start only from that callback.
 * Broadcast intents also update the download state of loaded song and score rows in place, and
 * close the add-to-list dialog that the adapters report back.
 */
package com.evtetro.dygq.module.search;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.activity.SearchResultListActivity;
import com.evtetro.dygq.adapter.live.LiveListAdapter;
import com.evtetro.dygq.adapter.qu_topic.QuTopicSearchAdapter;
import com.evtetro.dygq.adapter.score.ScoreV1Adapter;
import com.evtetro.dygq.adapter.search.CompositeAdapter;
import com.evtetro.dygq.adapter.search.NewsAdapter;
import com.evtetro.dygq.adapter.search.SSAlbumAdapterV2;
import com.evtetro.dygq.adapter.search.TvSearchAdapterV2;
import com.evtetro.dygq.adapter.song.SongV1Adapter;
import com.evtetro.dygq.adapter.tv.list.TvColumnAdapterV2;
import com.evtetro.dygq.adapter.zhengren.ZhenrenSearchAdapterV2;
import com.evtetro.dygq.app.ApiUrls;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.Response;
import com.evtetro.dygq.bean.gson.recommend.ContentBean;
import com.evtetro.dygq.bean.gson.search.SearchIndexBean;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.util.LogUtils;
import com.evtetro.dygq.databinding.FragmentSearchResultIndexBinding;
import com.evtetro.dygq.ui.recycleview.PicItemDecoration;
import com.evtetro.dygq.ui.self.RankView;
import com.evtetro.dygq.util.okgo.FileDownloader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultIndexFragment extends BaseFragment {
    private FragmentSearchResultIndexBinding binding;
    private CompositeAdapter compositeAdapter;
    /**
     * Fills songColumnList from the qudan part of the response; it differs from albumAdapterFull
     * only by the false third constructor argument.
     */
    private SSAlbumAdapterV2 albumAdapter;
    /**
     * Fills scoreColumnList from the pudan part of the response and is built with true as its
     * third argument.
     */
    private SSAlbumAdapterV2 albumAdapterFull;
    private SongV1Adapter songAdapter;
    private ScoreV1Adapter scoreAdapter;
    private TvColumnAdapterV2 tvColumnAdapter;
    private TvSearchAdapterV2 tvSearchAdapter;
    private ZhenrenSearchAdapterV2 zhenrenAdapter;
    private NewsAdapter newsAdapter;
    private LiveListAdapter liveAdapter;
    private QuTopicSearchAdapter quTopicAdapter;
    private String keyword;

    /**
     * Holds the latest AlertDialog that songAdapter or scoreAdapter reported through
     * dialogListener. It stays null until the first report, and handleIntent closes it when an
     * add-to-list broadcast arrives.
     */
    Dialog dialog;
    /**
     * This one listener is shared by songAdapter and scoreAdapter, so whichever adapter opened a
     * dialog last owns the dialog field.
     */
    private RankView.OnDialogListener dialogListener = new RankView.OnDialogListener() {
        @Override
        public void onDialog(AlertDialog dialog) {
            SearchResultIndexFragment.this.dialog = dialog;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initView runs, because initView wires every list and the
        // refresh layout through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result_index, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so keyword is set before initView starts the first
        // load. When no arguments were passed, keyword stays null.
        Bundle args = getArguments();
        if (args != null) {
            keyword = args.getString("keyword");
        }
    }

    private void initView() {
        binding.setFragment(this);
        // The refresh listener is the single entry point into loadData. Pulling down and
        // autoRefresh both arrive here.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // The composite and topic sections use two-column grids, the people section uses three
        // columns, and every other section is a vertical list.
        GridLayoutManager compositeLayoutManager = new GridLayoutManager(activity, 2);
        binding.compositeList.setLayoutManager(compositeLayoutManager);
        binding.compositeList.addItemDecoration(new PicItemDecoration(activity, 2, 12, true));
        compositeAdapter = new CompositeAdapter(activity);
        binding.compositeList.setAdapter(compositeAdapter);

        GridLayoutManager quTopicLayoutManager = new GridLayoutManager(activity, 2);
        binding.quTopicList.setLayoutManager(quTopicLayoutManager);
        binding.quTopicList.addItemDecoration(new PicItemDecoration(activity, 2, 12, true));
        quTopicAdapter = new QuTopicSearchAdapter(activity);
        binding.quTopicList.setAdapter(quTopicAdapter);

        GridLayoutManager zhenrenLayoutManager = new GridLayoutManager(activity, 3);
        binding.zrList.setLayoutManager(zhenrenLayoutManager);
        zhenrenAdapter = new ZhenrenSearchAdapterV2(activity);
        binding.zrList.setAdapter(zhenrenAdapter);

        LinearLayoutManager tvColumnLayoutManager = new LinearLayoutManager(activity);
        binding.tvColumnList.setLayoutManager(tvColumnLayoutManager);
        // The column and album adapters start with an empty list, so setNewData later replaces an
        // existing empty data set.
        tvColumnAdapter = new TvColumnAdapterV2(activity, new ArrayList<>());
        binding.tvColumnList.setAdapter(tvColumnAdapter);

        LinearLayoutManager albumLayoutManager = new LinearLayoutManager(activity);
        binding.songColumnList.setLayoutManager(albumLayoutManager);
        albumAdapter = new SSAlbumAdapterV2(activity, new ArrayList<>(),false);
        binding.songColumnList.setAdapter(albumAdapter);

        LinearLayoutManager fullAlbumLayoutManager = new LinearLayoutManager(activity);
        binding.scoreColumnList.setLayoutManager(fullAlbumLayoutManager);
        albumAdapterFull = new SSAlbumAdapterV2(activity, new ArrayList<>(),true);
        binding.scoreColumnList.setAdapter(albumAdapterFull);

        LinearLayoutManager tvLayoutManager = new LinearLayoutManager(activity);
        binding.tvList.setLayoutManager(tvLayoutManager);
        tvSearchAdapter = new TvSearchAdapterV2(activity);
        binding.tvList.setAdapter(tvSearchAdapter);

        LinearLayoutManager musicLayoutManager = new LinearLayoutManager(activity);
        binding.songList.setLayoutManager(musicLayoutManager);
        // The song and score adapters get dialogListener, which is how their dialogs reach the
        // dialog field.
        songAdapter = new SongV1Adapter(activity, dialogListener);
        binding.songList.setAdapter(songAdapter);

        LinearLayoutManager contentLayoutManager = new LinearLayoutManager(activity);
        binding.scoreList.setLayoutManager(contentLayoutManager);
        scoreAdapter = new ScoreV1Adapter(activity, dialogListener, false);
        binding.scoreList.setAdapter(scoreAdapter);

        LinearLayoutManager newsLayoutManager = new LinearLayoutManager(activity);
        binding.newsList.setLayoutManager(newsLayoutManager);
        newsAdapter = new NewsAdapter(activity);
        binding.newsList.setAdapter(newsAdapter);

        LinearLayoutManager liveLayoutManager = new LinearLayoutManager(activity);
        binding.liveList.setLayoutManager(liveLayoutManager);
        liveAdapter = new LiveListAdapter(activity);
        binding.liveList.setAdapter(liveAdapter);

        // Starts the first load through the refresh listener. Without this call nothing is fetched
        // until the user pulls down.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Builds the request URL from the index endpoint plus the URL-encoded keyword, then the user
     * parameters. For example, keyword "a b" becomes "&keyword=a+b", because URLEncoder turns
     * spaces into plus signs.
     */
    private void loadData() {
        try {
            String url = ApiUrls.searchIndexUrl() + "&keyword=" + URLEncoder.encode(keyword, "utf-8");
            // The logged URL is the one before appendUserParams adds the user parameters.
            LogUtils.log("url:" + url);
            url = ApiUrls.appendUserParams(activity, url);
            activity.requestAsync(url, new FileDownloader.DownloadCallback() {
                @Override
                public void onFailure(Exception error) {
                    // A failed request only stops the refresh and load-more indicators. Every
                    // section keeps whatever it showed before.
                    binding.refreshLayout.finishRefresh(false);
                    binding.refreshLayout.finishLoadMore(false);
                }

                @Override
                public void onResponse(String response) throws Exception {
                    // Refreshing is marked finished before the body is parsed, so the indicator
                    // stops no matter what the body holds.
                    binding.refreshLayout.finishRefresh();
                    Gson gson = new Gson();
                    Response<SearchIndexBean> indexBeanResponse = gson.fromJson(response, new TypeToken<Response<SearchIndexBean>>() {
                    }.getType());
                    // An error code of 0 means success. A null response or any other code shows a
                    // toast and leaves all sections unchanged.
                    if (indexBeanResponse != null && indexBeanResponse.getError() == 0) {
                        SearchIndexBean indexBean = indexBeanResponse.getData();
                        // Starts as true, and any section that gets data sets it to false. If data
                        // is null, no section is touched and the empty state is shown.
                        boolean isNoContent = true;
                        if (indexBean != null) {
                            // The composite and topic sections test that the rows list is
                            // non-empty. The sections after them test getTotal() > 0 instead.
                            if (indexBean.getSearch_entry() != null && indexBean.getSearch_entry().getRows() != null && indexBean.getSearch_entry().getRows().size() > 0) {
                                compositeAdapter.setNewData(indexBean.getSearch_entry().getRows());
                                binding.compositeList.setVisibility(View.VISIBLE);
                                isNoContent = false;
                            } else {
                                binding.compositeList.setVisibility(View.GONE);
                            }
                            if (indexBean.getEntry() != null && indexBean.getEntry().getRows() != null && indexBean.getEntry().getRows().size() > 0) {
                                binding.quTopicLayout.setVisibility(View.VISIBLE);
                                quTopicAdapter.setNewData(indexBean.getEntry().getRows());
                                isNoContent = false;
                                // The show-all button for topics appears only when the server
                                // total exceeds 4. For example, a total of 5 shows it and a total
                                // of 4 hides it.
                                if (indexBean.getEntry().getTotal() > 4) {
                                    binding.allQuTopicBtn.setVisibility(View.VISIBLE);
                                } else {
                                    binding.allQuTopicBtn.setVisibility(View.GONE);
                                }
                            } else {
                                binding.quTopicLayout.setVisibility(View.GONE);
                            }
                            if (indexBean.getZhengren() != null && indexBean.getZhengren().getTotal() > 0) {
                                zhenrenAdapter.setNewData(indexBean.getZhengren().getRows());
                                // People use a threshold of 3: a total of 4 shows the show-all
                                // button and a total of 3 hides it.
                                if (indexBean.getZhengren().getTotal() > 3) {
                                    binding.allZrBtn.setVisibility(View.VISIBLE);
                                } else {
                                    binding.allZrBtn.setVisibility(View.GONE);
                                }
                                isNoContent = false;
                                binding.zrLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.zrLayout.setVisibility(View.GONE);
                            }

                            if (indexBean.getLive() != null && indexBean.getLive().getTotal() > 0) {
                                liveAdapter.setNewData(indexBean.getLive().getRows());
                                // Live, video, program, song list, song, score list and score
                                // sections all use 5 as the threshold. A total of 6 shows the
                                // show-all button and a total of 5 hides it.
                                if (indexBean.getLive().getTotal() > 5) {
                                    binding.allLiveBtn.setVisibility(View.VISIBLE);
                                } else {
                                    binding.allLiveBtn.setVisibility(View.GONE);
                                }
                                isNoContent = false;
                                binding.liveLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.liveLayout.setVisibility(View.GONE);
                            }

                            if (indexBean.getVideo() != null && indexBean.getVideo().getTotal() > 0) {
                                tvColumnAdapter.setNewData(indexBean.getVideo().getRows());
                                if (indexBean.getVideo().getTotal() > 5) {
                                    binding.allTvColumnBtn.setVisibility(View.VISIBLE);
                                } else {
                                    binding.allTvColumnBtn.setVisibility(View.GONE);
                                }
                                isNoContent = false;
                                binding.tvColumnLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvColumnLayout.setVisibility(View.GONE);
                            }
                            if (indexBean.getJiemu() != null && indexBean.getJiemu().getTotal() > 0) {
                                tvSearchAdapter.setNewData(indexBean.getJiemu().getRows());
                                if (indexBean.getJiemu().getTotal() > 5) {
                                    binding.allTvBtn.setVisibility(View.VISIBLE);
                                } else {
                                    binding.allTvBtn.setVisibility(View.GONE);
                                }
                                isNoContent = false;
                                binding.tvLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvLayout.setVisibility(View.GONE);
                            }

                            if (indexBean.getQudan() != null && indexBean.getQudan().getTotal() > 0) {
                                // Song-list rows go to albumAdapter (songColumnList). Score-list
                                // rows further down go to albumAdapterFull (scoreColumnList).
                                albumAdapter.setNewData(indexBean.getQudan().getRows());
                                if (indexBean.getQudan().getTotal() > 5) {
                                    binding.allSongColumnBtn.setVisibility(View.VISIBLE);
                                } else {
                                    binding.allSongColumnBtn.setVisibility(View.GONE);
                                }
                                isNoContent = false;
                                binding.songColumnLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.songColumnLayout.setVisibility(View.GONE);
                            }

                            if (indexBean.getQu() != null && indexBean.getQu().getTotal() > 0) {
                                songAdapter.setNewData(indexBean.getQu().getRows());
                                if (indexBean.getQu().getTotal() > 5) {
                                    binding.allSongBtn.setVisibility(View.VISIBLE);
                                } else {
                                    binding.allSongBtn.setVisibility(View.GONE);
                                }
                                isNoContent = false;
                                binding.songLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.songLayout.setVisibility(View.GONE);
                            }

                            if (indexBean.getPudan() != null && indexBean.getPudan().getTotal() > 0) {
                                albumAdapterFull.setNewData(indexBean.getPudan().getRows());
                                if (indexBean.getPudan().getTotal() > 5) {
                                    binding.allScoreColumnBtn.setVisibility(View.VISIBLE);
                                } else {
                                    binding.allScoreColumnBtn.setVisibility(View.GONE);
                                }
                                isNoContent = false;
                                binding.scoreColumnLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.scoreColumnLayout.setVisibility(View.GONE);
                            }
                            if (indexBean.getPu() != null && indexBean.getPu().getTotal() > 0) {
                                scoreAdapter.setNewData(indexBean.getPu().getRows());
                                if (indexBean.getPu().getTotal() > 5) {
                                    binding.allScoreBtn.setVisibility(View.VISIBLE);
                                } else {
                                    binding.allScoreBtn.setVisibility(View.GONE);
                                }
                                isNoContent = false;
                                binding.scoreLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.scoreLayout.setVisibility(View.GONE);
                            }
                            if (indexBean.getNews() != null && indexBean.getNews().getTotal() > 0) {
                                newsAdapter.setNewData(indexBean.getNews().getRows());
                                if (indexBean.getNews().getTotal() > 0) {
                                    binding.allNewsBtn.setVisibility(View.VISIBLE);
                                } else {
                                    binding.allNewsBtn.setVisibility(View.GONE);
                                }
                                isNoContent = false;
                                binding.newsLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.newsLayout.setVisibility(View.GONE);
                            }
                        }
                        // The empty state is attached to rootView only when every section was
                        // hidden. Otherwise any earlier empty state is removed.
                        if (isNoContent) {
                            showNoContent(binding.rootView);
                        } else {
                            hideNoContent();
                        }
                    } else {
                        CommonUtil.showShortToast(activity, "\u641c\u7d22\u5931\u8d25");
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            // An unsupported encoding means no request is sent. The user sees a toast, and the
            // refresh indicator is not finished here.
            e.printStackTrace();
            CommonUtil.showShortToast(activity, "\u975e\u6cd5\u5173\u952e\u5b57");
        }

    }

    @Override
    public void initData() {

    }

    /**
     * Stores the keyword under "keyword", the same key that onCreate reads back.
     */
    public static SearchResultIndexFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        SearchResultIndexFragment fragment = new SearchResultIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void refreshData() {
        // Reloads the whole index through autoRefresh and the refresh listener, just like the
        // first load.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        String action = intent.getAction();
        switch (action) {
            case "PAY_SUCCESS":
            case "LIVE_FINISH":
                binding.refreshLayout.autoRefresh();
                break;
            case "ADDTO_NEW_SCORELIST":
            case "ADDTO_NEW_SONGLIST":
                // The dialog may never have been reported, so it is closed only when one exists.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case "DOWNLOAD_SUCCESS":
                updateDownloadStatus(intent, true);
                break;
            case "DELETE_LOCAL":
                updateDownloadStatus(intent, false);
                break;
        }
    }

    /**
     * Finds rows by id in the song list (modelid "12") or the score list (modelid "13"). It sets
     * download_status to 3 when added and 0 when deleted. For example, DOWNLOAD_SUCCESS with
     * modelid "13" and id "42" sets every score row with id "42" to 3. Missing or invalid extras,
     * or any other modelid, change nothing.
     */
    private void updateDownloadStatus(Intent intent, boolean isAdd) {
        String modelId = intent.getStringExtra("modelid");
        String id = intent.getStringExtra("id");
        if (CommonUtil.isValidString(modelId) && CommonUtil.isValidString(id)) {
            boolean isPu = modelId.equals("13");
            if (modelId.equals("12")) {
                if(songAdapter.getData()!=null) {
                    // The loop does not stop at the first match, so duplicate rows with the same
                    // id are all updated and redrawn.
                    for (int i = 0; i < songAdapter.getData().size(); i++) {
                        ContentBean yinyuanBean = songAdapter.getData().get(i);
                        if (yinyuanBean.getId().equals(id)) {
                            yinyuanBean.setDownload_status(isAdd ? 3 : 0);
                            // notifyItemChanged redraws only the changed row instead of rebinding
                            // the whole list.
                            songAdapter.notifyItemChanged(i);
                        }
                    }
                }
            } else if (isPu) {
                if(scoreAdapter.getData()!=null) {
                    for (int i = 0; i < scoreAdapter.getData().size(); i++) {
                        ContentBean yinyuanBean = scoreAdapter.getData().get(i);
                        if (yinyuanBean.getId().equals(id)) {
                            yinyuanBean.setDownload_status(isAdd ? 3 : 0);
                            scoreAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it can touch views directly. It swaps
     * the keyword and reloads every section.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doMusic(SearchHistoryDao.SearchHistoryItem bean) {
        keyword = bean.keyword;
        binding.refreshLayout.autoRefresh();
    }

    public void openResultList(String tabName) {
        // Passes the current keyword, so after a history event the full result list opens for the
        // new keyword.
        SearchResultListActivity.launch(activity, keyword, tabName);
    }

    /**
     * True between onResume and onPause; it starts as true.
     */
    boolean visible = true;

    @Override
    public void onPause() {
        super.onPause();
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
    }

}
