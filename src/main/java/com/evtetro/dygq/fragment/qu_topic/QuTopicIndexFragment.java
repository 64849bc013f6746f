/*
 * Builds a topic's summary page: the description text and the first rows of its video, score and
 * song lists, each in its own RecyclerView section. A section is hidden when it has no data, and
 * the empty view appears only when all four sections are hidden. As in the content tab, setDetail
 * and onCreateView can run in either order. The dataBound flag records whether the current detail
 * has been bound, so whichever of setDetail or setupViews finds both binding and detail present
 * does the binding. postTabEvent publishes a QuTopicDetailReqTabEvent on the default EventBus.
 */
package com.evtetro.dygq.fragment.qu_topic;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtetro.dygq.R;
import com.evtetro.dygq.adapter.score.ScoreV1Adapter;
import com.evtetro.dygq.adapter.search.TvSearchAdapterV2;
import com.evtetro.dygq.adapter.song.SongV1Adapter;
import com.evtetro.dygq.app.fragment.BaseFragment;
import com.evtetro.dygq.bean.gson.qu_topic.QuTopicDetail;
import com.evtetro.dygq.databinding.FragmentQuTopicIndexBinding;
import com.evtetro.dygq.event.QuTopicDetailReqTabEvent;
import com.evtetro.dygq.util.CommonUtil;
import com.evtetro.dygq.ui.self.RankView;

import org.greenrobot.eventbus.EventBus;

public class QuTopicIndexFragment extends BaseFragment {


    public static QuTopicIndexFragment newInstance() {
        QuTopicIndexFragment fragment= new QuTopicIndexFragment();
        Bundle bundle=new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getFragmentId() {
        return R.layout.fragment_qu_topic_index;
    }

    @Override
    public void initData() {

    }

    private FragmentQuTopicIndexBinding binding;
    private TvSearchAdapterV2 tvAdapter;
    private ScoreV1Adapter scoreAdapter;
    private SongV1Adapter songAdapter;
    private QuTopicDetail detail;
    /**
     * Holds the last AlertDialog reported by the score or song adapters through dialogListener.
     */
    private Dialog dialog;
    private boolean dataBound = false;

    /**
     * Shared by the score and song adapters; the video adapter is built without it.
     */
    private RankView.OnDialogListener dialogListener =new RankView.OnDialogListener(){
        @Override
        public void onDialog(AlertDialog dialog) {
            QuTopicIndexFragment.this.dialog=dialog;
        }
    };

    /**
     * The adapters must exist before bindData runs, because bindData hands rows to them with
     * setNewData.
     */
    private void setupViews() {
        binding.tvList.setLayoutManager(new LinearLayoutManager(activity));
        binding.scoreList.setLayoutManager(new LinearLayoutManager(activity));
        binding.songList.setLayoutManager(new LinearLayoutManager(activity));
        tvAdapter = new TvSearchAdapterV2(activity);
        scoreAdapter = new ScoreV1Adapter(activity, dialogListener);
        songAdapter = new SongV1Adapter(activity, dialogListener);
        binding.tvList.setAdapter(tvAdapter);
        binding.scoreList.setAdapter(scoreAdapter);
        binding.songList.setAdapter(songAdapter);
        // Gives the layout's data-binding expressions a reference to this fragment, so they can
        // call its public methods such as postTabEvent.
        binding.setFragment(this);
        if (!dataBound && detail != null) {
            bindData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qu_topic_index, container, false);
            setupViews();
        }

        // 获取根 View
        return binding.getRoot();
    }

    public void bindData() {
        if (detail == null || binding == null) return;
        dataBound = true;
        if (detail.getRow() != null && CommonUtil.isValidString(detail.getRow().getDescription())) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.description.setText(detail.getRow().getDescription());
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }

        // A list section needs a non-null block, non-null rows and at least one row. The count
        // shows the block's total rather than the number of rows given to the adapter, so 3 rows
        // with a total of 57 show "57".
        if (detail.getVideo() != null && detail.getVideo().getRows() != null && detail.getVideo().getRows().size() > 0) {
            binding.tvLayout.setVisibility(View.VISIBLE);
            binding.tvCount.setText("" + detail.getVideo().getTotal());
            tvAdapter.setNewData(detail.getVideo().getRows());
        } else {
            binding.tvLayout.setVisibility(View.GONE);
        }

        if (detail.getPu() != null && detail.getPu().getRows() != null && detail.getPu().getRows().size() > 0) {
            binding.scoreLayout.setVisibility(View.VISIBLE);
            binding.scoreCount.setText("" + detail.getPu().getTotal());
            scoreAdapter.setNewData(detail.getPu().getRows());
        } else {
            binding.scoreLayout.setVisibility(View.GONE);
        }

        if (detail.getQu() != null && detail.getQu().getRows() != null && detail.getQu().getRows().size() > 0) {
            binding.songLayout.setVisibility(View.VISIBLE);
            binding.songCount.setText("" + detail.getQu().getTotal());
            songAdapter.setNewData(detail.getQu().getRows());
        } else {
            binding.songLayout.setVisibility(View.GONE);
        }

        // Reads back the four visibilities set above, so the empty view stays correct whichever
        // branches ran.
        if (binding.contentLayout.getVisibility() == View.GONE && binding.tvLayout.getVisibility() == View.GONE && binding.scoreLayout.getVisibility() == View.GONE && binding.songLayout.getVisibility() == View.GONE) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    public void setDetail(QuTopicDetail detail) {
        this.detail=detail;
        // Clearing dataBound matters when the binding does not exist yet: bindData then returns
        // early, and setupViews binds this detail later.
        dataBound = false;
        bindData();
    }

    /**
     * The type value is passed through unchanged inside the event.
     */
    public void postTabEvent(int type) {
        EventBus.getDefault().post(new QuTopicDetailReqTabEvent(type));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新计算布局
        if (binding != null && binding.getRoot() != null) binding.getRoot().requestLayout();
    }

    @Override
    public void refreshData() {

    }
}
