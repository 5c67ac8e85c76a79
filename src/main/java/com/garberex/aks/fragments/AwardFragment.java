/*
 * Shows a paged list of reward tasks for one city, under a header with a scrolling message banner
 * and summary counts, and lets the user change city. Loading runs as a chain: building the header
 * requests the message list, and however that request ends, page 1 of tasks is requested; however
 * each page request ends, the counts are fetched. pageNum and totalPage are shared between
 * postPage and loadMore. awardData is the list the adapter is built on, and only the page
 * callbacks and onPicker change it.
 */
package com.garberex.aks.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.AwardMsgActivity;
import com.garberex.aks.activities.DMdetailActivity;
import com.garberex.aks.activities.LastAwardActivity;
import com.garberex.aks.activities.MainActivity;
import com.garberex.aks.activities.MoreAwardActivity;
import com.garberex.aks.activities.NeawActivity;
import com.garberex.aks.activities.RankActivity;
import com.garberex.aks.activities.RightNowFinishTaskActivity;
import com.garberex.aks.adapters.AwardAdapter;
import com.garberex.aks.databinding.FragmentAwardBinding;
import com.garberex.aks.databinding.HeadAwardViewBinding;
import com.garberex.aks.databinding.ItemMarqueeviewBinding;
import com.garberex.aks.listeners.ListDataListener;
import com.garberex.aks.listeners.RecyclerViewItemClickedListener;
import com.garberex.aks.models.AwaedCountModel;
import com.garberex.aks.models.AwardmInfo;
import com.garberex.aks.models.MsgModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.ProvincePickerUtil;
import com.garberex.aks.widegtes.LinearLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AwardFragment extends BaseFragment implements ListDataListener,
        ProvincePickerUtil.OnPickerListener, View.OnClickListener {

    private FragmentAwardBinding binding;
    private AwardAdapter adapter;
    /**
     * Rows behind the list; the click listeners use the adapter position as an index into it, and
     * the page callbacks clear it on page 1 and append on later pages.
     */
    private List<AwardmInfo.DataBean> awardData;
    /**
     * Last requested page, counted from 1; postPage sets it before the request, and it is rolled
     * back by one when a later page fails.
     */
    private int pageNum;
    /**
     * Estimated here rather than reported by the server: one past pageNum after a full page, else
     * pageNum, so loadMore stops after the first short page.
     */
    private int totalPage;
    private int onePageSize = 10;
    private ProvincePickerUtil pickerUtil;
    private HeadAwardViewBinding headBinding;
    private List<MsgModel> msgData;
    private ItemMarqueeviewBinding marqueeviewBinding;
    private ArrayList<View> verticalBannerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_award, container, false);
        initView();
        return binding.getRoot();
    }

    //初始化View
    private void initView() {
        // Must run first: it creates headBinding and msgData, which the header setup below and the
        // message callback use, and it starts the load chain.
        initHeadView();
        binding.tvCity.setText(AksApplication.getmCity());

        pickerUtil = new ProvincePickerUtil(getContext());
        // Seeds the picker with the app-wide province and city and an empty zone.
        pickerUtil.setDefaultAddre(AksApplication.getmProvince(), AksApplication.getmCity(), "");
        pickerUtil.setShowArea(false);
        pickerUtil.initProvinceCityData();
        pickerUtil.setOnPickerListener(this);

        awardData = new ArrayList<>();
        adapter = new AwardAdapter((ArrayList) awardData, R.layout.item_awrad, 2);
        binding.awardList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.awardList.setLoadHead(true, headBinding.getRoot());
        binding.awardList.setLoadMore(true);
        binding.awardList.setLoadMoreListener(this);
        binding.awardList.setAdapter(adapter);
        binding.btnChoiceAddress.setOnClickListener(this);
        adapter.setOnItemClickedListener(new RecyclerViewItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("taskId", awardData.get(position).getId());
                Log.e("777777", "taskId: " + awardData.get(position).getId());
                toNextPage(DMdetailActivity.class, bundle);
            }
        });

        adapter.setOnAwardItemClickedListener(new AwardAdapter.OnAwardItemClickedListener() {
            @Override
            public void onRankClicked(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("taskId", awardData.get(position).getId());
                toNextPage(RankActivity.class, bundle);
            }
        });

        binding.refresh.setColorSchemeResources(R.color.color_f46060,
                R.color.color_f46060);
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads only page 1; the page callback clears the old rows and
                // stops the spinner.
                postPage(1);
            }
        });

    }

    /**
     * Fetches the banner messages and then always moves on to page 1 of tasks, so tasks load even
     * when the message request fails. On success an empty result hides the banner and its divider;
     * a non-success response leaves their visibility as it was.
     */
    private void getAwardMsg() {
        NetConfig.create(API.class)
                .homeMsgList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ArrayList<MsgModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ArrayList<MsgModel>> response) {
                        if (response.isSuccess()) {
                            msgData.clear();
                            msgData.addAll(response.getData());
                            if (msgData.size() <= 0) {
                                headBinding.marqueeView.setVisibility(View.GONE);
                                headBinding.lineMsg.setVisibility(View.GONE);
                            } else {
                                headBinding.marqueeView.setVisibility(View.VISIBLE);
                                headBinding.lineMsg.setVisibility(View.VISIBLE);
                                setMarqueeView();
                            }

                        }
                        postPage(1);
                    }

                    @Override
                    public void failure(int status) {
                        postPage(1);
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests one page for the current app-wide city and records pageNum first, so loadMore and
     * the callbacks see the page in flight. Both callbacks end the footer, the progress bar and
     * the refresh spinner, and then fetch the header counts.
     */
    private void postPage(final int pageNum) {
        this.pageNum = pageNum;
        NetConfig.create(API.class)
                .recommendTaskList(this.pageNum, onePageSize, AksApplication.getmCity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<AwardmInfo>() {
                    @Override
                    public void responseSuccess(AwardmInfo response) {
                        binding.awardList.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                        binding.progressBar.setVisibility(View.GONE);
                        binding.refresh.setRefreshing(false);

                        // Here status 1 marks success; a full page means another page may follow,
                        // so totalPage is set one beyond the current page.
                        if (response.getStatus() == 1) {
                            // Example with onePageSize 10: page 1 returns 10 rows, so totalPage
                            // becomes 2 and loadMore asks for page 2. If page 2 returns 4 rows,
                            // totalPage stays 2 and the next loadMore shows the end state.
                            totalPage = response.getData().size() >= onePageSize
                                    ? AwardFragment.this.pageNum + 1 : AwardFragment.this.pageNum;
                            if (AwardFragment.this.pageNum == 1) {
                                awardData.clear();
                            }
                            awardData.addAll(response.getData());
                            binding.awardList.notifyDataChanged();
                        } else {
                            showToast(response.getMsg());
                        }
                        getCount();
                    }

                    @Override
                    public void failure(int status) {
                        // Rolls back only if no newer request has changed pageNum since. A failed
                        // page 3 sets it back to 2, so the next loadMore retries page 3. A
                        // pull-to-refresh that has already reset it to 1 is left alone.
                        if (pageNum > 1 && AwardFragment.this.pageNum == pageNum) {
                            AwardFragment.this.pageNum = pageNum - 1;
                        }
                        binding.awardList.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                        binding.progressBar.setVisibility(View.GONE);
                        binding.refresh.setRefreshing(false);
                        getCount();
                    }
                });

    }

    //设置头部
    private void initHeadView() {
        msgData = new ArrayList<>();
        // Inflated without a parent because initView hands it to the list through setLoadHead
        // instead of adding it to the fragment layout.
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.head_award_view, null, false);
        headBinding.btnJjTask.setOnClickListener(this);
        headBinding.btnNewTask.setOnClickListener(this);
        headBinding.btnMoreTask.setOnClickListener(this);
        headBinding.btnLastTask.setOnClickListener(this);
        // Starts the chain of messages, then page 1, then counts; msgData must already exist here
        // because the callback clears it.
        getAwardMsg();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_choice_address:
                pickerUtil.uploadDefaultLocation();
                pickerUtil.show();
                break;
            case R.id.btn_jj_task:
                toNextPage(RightNowFinishTaskActivity.class);
                break;
            case R.id.btn_new_task:
                toNextPage(NeawActivity.class);
                break;
            case R.id.btn_more_task://更多任务
                toNextPage(MoreAwardActivity.class);
                break;
            case R.id.btn_last_task:
                toNextPage(LastAwardActivity.class);
                break;
        }
    }

    //通知滚动
    private void setMarqueeView() {
        // Builds one banner view per message and replaces the previous set each time messages
        // arrive; marqueeviewBinding ends up holding only the last item's binding.
        verticalBannerView = new ArrayList<>();
        for (int i = 0; i < msgData.size(); i++) {
            marqueeviewBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_marqueeview, null, false);
            marqueeviewBinding.userName.setText(msgData.get(i).getUsername());
            marqueeviewBinding.tvMoney.setText(msgData.get(i).getReward());
            verticalBannerView.add(marqueeviewBinding.getRoot());
            // Copy of i that the listener can capture, since the loop variable changes and so is
            // not effectively final.
            int finalI = i;
            marqueeviewBinding.lyMarqueeItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toTg(finalI);

                }
            });
        }
        headBinding.marqueeView.setViews(verticalBannerView);
    }


    /**
     * Opens AwardMsgActivity with the header's tvJpNum text as "awards" and its tvMoney text,
     * which getCount fills, as "bronds".
     */
    private void toTg(int i) {
        Bundle bundle = new Bundle();
        bundle.putString("awards", headBinding.tvJpNum.getText().toString());
        bundle.putString("bronds", headBinding.tvMoney.getText().toString());
        toNextPage(AwardMsgActivity.class, bundle);
    }

    /**
     * Called by the list when it reaches its end. While pageNum is below totalPage, it advances
     * pageNum and shows the loading footer before requesting; otherwise it shows the end footer
     * and makes no request.
     */
    @Override
    public void loadMore() {
        if (pageNum < totalPage) {
            pageNum = pageNum + 1;
            binding.awardList.setType(LinearLoadMoreRecyclerView.LodaType.LOADING);
            postPage(pageNum);
        } else {
            binding.awardList.setType(LinearLoadMoreRecyclerView.LodaType.MAX);
        }
    }

    /**
     * Applies a picked location app-wide, clears the rows at once, shows the progress bar and
     * reloads page 1. postPage reads the city from AksApplication, so the setters must run before
     * it.
     */
    @Override
    public void onPicker(String province, String city, String zone) {
        AksApplication.setmProvince(province);
        AksApplication.setmCity(city);
        binding.tvCity.setText(AksApplication.getmCity());

        pickerUtil.setDefaultAddre(province, city, zone);
        awardData.clear();
        MainActivity.refresh=1;
        binding.awardList.notifyDataChanged();
        binding.progressBar.setVisibility(View.VISIBLE);
        postPage(1);
    }

    /**
     * Public re-sync: copies the app-wide city into the label and the picker and reloads page 1,
     * whose callback replaces the rows.
     */
    public void refresh() {
        binding.tvCity.setText(AksApplication.getmCity());
        pickerUtil.setDefaultAddre(AksApplication.getmProvince(), AksApplication.getmCity(), "");
        postPage(1);
    }

    /**
     * Refreshes the header's task count and money totals. A status other than 1 shows the server
     * message; a network failure is ignored and leaves the old values on screen.
     */
    private void getCount() {
        NetConfig.create(API.class)
                .activityCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<AwaedCountModel>() {
                    @Override
                    public void responseSuccess(AwaedCountModel response) {
                        if (response.getStatus() == 1) {
                            headBinding.tvTaskNum.setText(response.getData().getNum()+"");
                            headBinding.tvMoney.setText(response.getData().getMoney()+"");
                        } else {
                            showToast(response.getMsg());
                        }

                    }

                    @Override
                    public void failure(int status) {

                    }
                });
    }
}
