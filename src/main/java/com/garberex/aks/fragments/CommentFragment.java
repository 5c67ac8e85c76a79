/*
 * Shows paged comments for one product, taken from the "productId" argument. initView loads page
 * 1, and loadMore requests the following pages while pageNum is below the server's max_page. Each
 * successful page reports the server's total comment count to the host activity through
 * OnFragmentListener. pageNum is set before each request and stepped back by one when a later page
 * fails.
 */
package com.garberex.aks.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.R;
import com.garberex.aks.adapters.BaseAdapter;
import com.garberex.aks.databinding.FragmentCommentBinding;
import com.garberex.aks.listeners.ListDataListener;
import com.garberex.aks.listeners.OnFragmentListener;
import com.garberex.aks.models.CommentModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.ListModel;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.widegtes.LinearLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentFragment extends BaseFragment implements ListDataListener {

    private FragmentCommentBinding binding;
    private int productId;
    private int pageNum;
    private int totalPage;
    private BaseAdapter adapter;
    private List<CommentModel> data;
    private int onePageSize = 10;
    private OnFragmentListener onFragmentListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comment, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Without arguments nothing is set up: data, the adapter and the load-more listener stay
        // unset, and no page is requested.
        if (getArguments() == null) return;
        productId = getArguments().getInt("productId");
        data = new ArrayList<>();
        adapter = new BaseAdapter((ArrayList) data, R.layout.item_comment, 3);
        binding.commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.commentList.setLoadMoreListener(this);
        binding.commentList.setAdapter(adapter);
        postPage(1);

    }

    /**
     * The host activity must implement OnFragmentListener; with any other context the cast throws
     * ClassCastException when the fragment attaches.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onFragmentListener = (OnFragmentListener) context;
    }

    private void postPage(int pageNum) {
        this.pageNum = pageNum;
        NetConfig.create(API.class)
                .commentInfo(productId, this.pageNum, onePageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ListModel<CommentModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ListModel<CommentModel>> response) {
                        binding.commentList.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                        if (response.isSuccess()) {
                            // Page 1 replaces the rows and later pages append. totalPage comes
                            // straight from the server's max_page, so with max_page 3 loadMore
                            // stops after page 3.
                            if (CommentFragment.this.pageNum == 1) {
                                data.clear();
                            }
                            data.addAll(response.getData().getList());
                            totalPage = response.getData().getMax_page();
                            binding.commentList.notifyDataChanged();
                            // Runs after every successful page, page 1 included, so the host
                            // receives the total again on each load.
                            onFragmentListener.onRefreshAcivity(response.getData().getTotal());
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void failure(int status) {
                        if (CommentFragment.this.pageNum > 1) {
                            // Steps back so the next loadMore asks for the failed page again; for
                            // example, a failed page 2 leaves pageNum at 1.
                            CommentFragment.this.pageNum--;
                        }
                        binding.commentList.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                    }
                });

    }

    /**
     * Called by the list at its end. totalPage is 0 until the first page succeeds, so no further
     * page is requested before that.
     */
    @Override
    public void loadMore() {
        if (pageNum < totalPage) {
            pageNum = pageNum + 1;
            binding.commentList.setType(LinearLoadMoreRecyclerView.LodaType.LOADING);
            postPage(pageNum);
        } else {
            binding.commentList.setType(LinearLoadMoreRecyclerView.LodaType.MAX);
        }
    }
}
