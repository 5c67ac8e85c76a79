/*
 * Shows a paged, searchable list of help questions fetched from the server and opens a detail
 * screen for the tapped item. initView builds the adapter over the shared data list and requests
 * page 1 with an empty keyword. The search key clears the list and requests page 1 with the typed
 * keyword. The list's load-more callback requests the next page while pageNum is below totalPage,
 * reusing the stored keyword. Each response is handled on the main thread, where page 1 replaces
 * the list and later pages append to it.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garberex.aks.R;
import com.garberex.aks.adapters.BaseAdapter;
import com.garberex.aks.databinding.ActivityHelpCenterBinding;
import com.garberex.aks.listeners.ListDataListener;
import com.garberex.aks.listeners.RecyclerViewItemClickedListener;
import com.garberex.aks.models.HelpCenterModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.ListModel;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.StringUtil;
import com.garberex.aks.widegtes.LinearLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
帮助中心
 */
public class HelpCenterActivity  extends BaseActivity implements ListDataListener, RecyclerViewItemClickedListener {
    private ActivityHelpCenterBinding binding;

    /**
     * The adapter holds the same list instance as data, so data must be changed in place (clear,
     * addAll) and then followed by notifyDataChanged, never reassigned.
     */
    private BaseAdapter adapter;
    private List<HelpCenterModel> data;
    /**
     * Set before each request, so it holds the page last requested, not the last page received.
     */
    private int pageNum;//当前页码
    private int totalPage;//总页码
    private int onePageSize=10;
    /**
     * Stays null until a search is submitted; loadMore passes it as the keyword, so paging after a
     * search stays within that search.
     */
    private String searchTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_help_center);
        binding.setTitle("帮助中心");
        initView();
    }
    private void initView(){
        data=new ArrayList<>();
        adapter = new BaseAdapter(data, R.layout.item_help_model, 6);
        adapter.setOnItemClickedListener(this);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        // Turns on paging, so scrolling to the end calls this activity's loadMore.
        binding.list.setLoadMore(true);
        binding.list.setLoadMoreListener(this);
        binding.list.setAdapter(adapter);
        setSearch();
        // Dismissed in both the success and failure callbacks of the request.
        loadingDialog.show(getSupportFragmentManager());
        getQuestionData(1,"");
    }
    private void setSearch(){
        binding.putSearchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, and false is returned on every path, so the
                // event is never reported as consumed.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    if(StringUtil.isEmpty(binding.putSearchTv.getText().toString())){
                        showToast("搜索内容不能为空");
                        return  false;
                    }
                    // Empties the list at once so old rows disappear while the search runs; the
                    // page-1 response clears it again anyway.
                    data.clear();
                    binding.list.notifyDataChanged();
                    loadingDialog.show(getSupportFragmentManager());
                    // Stored so that later loadMore calls page through the same search.
                    searchTv=binding.putSearchTv.getText().toString();
                    getQuestionData(1,searchTv);

                }
                return false;
            }
        });
    }
    private void getQuestionData(final int page,final String keyword){
        // Recorded before the request so that loadMore compares the requested page against
        // totalPage.
        this.pageNum=page;
        NetConfig.create(API.class).timuList(1,pageNum,onePageSize,keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ListModel<HelpCenterModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ListModel<HelpCenterModel>> obj) {
                        loadingDialog.dismiss();
                        // Moves the footer out of the LOADING state whatever the server answered.
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                        if(obj.isSuccess()){
                            if (pageNum==1){
                                data.clear();
                            }
                            data.addAll(obj.getData().getList());
                            // Refreshed on every response; for example, max_page 3 lets loadMore
                            // request pages 2 and 3 and then show MAX.
                            totalPage=obj.getData().getMax_page();
                            binding.list.notifyDataChanged();
                            // The search bar is hidden only when there is no keyword and nothing
                            // came back; a search with zero hits keeps it visible so the user can
                            // search again.
                            if (StringUtil.isEmpty(keyword)&& data.size()<=0) {
                                binding.lySearch.setVisibility(View.GONE);
                            } else {
                                binding.lySearch.setVisibility(View.VISIBLE);
                            }
                        }else {
                            showToast(obj.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        // Rolls the counter back only if no newer request has changed it; for
                        // example, page 3 failing while pageNum is still 3 sets it to 2, so the
                        // next loadMore retries page 3.
                        if (page>1&&pageNum==page){
                            pageNum=page-1;
                        }
                        loadingDialog.dismiss();
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                    }
                });
    }

    @Override
    public void loadMore() {
        if (this.pageNum<totalPage){
            ++pageNum;
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.LOADING);
            getQuestionData(pageNum,searchTv);
        }else{
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.MAX);
        }
    }

    @Override
    public void onItemClicked(int position) {
        Bundle bundle=new Bundle();
        // The position indexes data directly, so adapter positions must map one to one onto list
        // entries.
        bundle.putString("title",data.get(position).getTitle());
        bundle.putString("url",data.get(position).getUrl());
        toNextPage(QuestionActivity.class,bundle);
    }
}
