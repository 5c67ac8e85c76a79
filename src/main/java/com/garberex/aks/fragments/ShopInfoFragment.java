/*
 * Shows one store's header details above a list of its recent posts, and opens a detail screen
 * when a post is tapped. The store id comes from the argument bundle. initView builds the header
 * binding and hands one shared list to both the adapter and the list view. postPage then fetches
 * the store and fills the header and the list on the main thread.
 */
package com.garberex.aks.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garberex.aks.R;
import com.garberex.aks.activities.DtDetailActivity;
import com.garberex.aks.adapters.ShopNeawsAdapter;
import com.garberex.aks.databinding.FragmentShopInfoBinding;
import com.garberex.aks.databinding.HeadShopInfoBinding;
import com.garberex.aks.listeners.RecyclerViewItemClickedListener;
import com.garberex.aks.models.StoreInfoModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopInfoFragment extends BaseFragment implements RecyclerViewItemClickedListener {
    private FragmentShopInfoBinding binding;
    private HeadShopInfoBinding headBinding;
    /**
     * Shared by reference with the adapter, so it is refilled in place rather than replaced.
     */
    private List<StoreInfoModel.DynamicBean> data;
    private ShopNeawsAdapter adapter;
    private int storeId;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_info, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        // Without arguments the method returns before creating the adapter or sending any request,
        // leaving the list empty.
        if (getArguments() == null) {
            return;
        }
        // getInt yields 0 when the bundle has no storeId, and that 0 is then sent in the request.
        storeId = getArguments().getInt("storeId");
        // Must run before setLoadHead below, which reads headBinding.getRoot().
        initHeadView();
        data = new ArrayList<>();
        adapter = new ShopNeawsAdapter(getContext(), data, R.layout.item_shop_news, 4);
        adapter.setOnItemClickedListener(this);

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setLoadHead(true, headBinding.getRoot());
        binding.list.setAdapter(adapter);

        postPage();
    }

    private void postPage() {
        // Asks for this store with two fixed arguments, 1 and 3; one response carries both the
        // header data and the post list.
        NetConfig.create(API.class).storeInfo(storeId, 1, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<StoreInfoModel>>() {
                    @Override
                    public void responseSuccess(BaseModel<StoreInfoModel> model) {
                        if (model.isSuccess()) {
                            headBinding.setStoreInfo(model.getData());
                            // Clearing before adding replaces the posts rather than appending, so
                            // a repeated request does not duplicate them.
                            data.clear();
                            data.addAll(model.getData().getDynamic());
                            binding.list.notifyDataChanged();

                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {

                    }
                });
    }

    private void initHeadView() {
        // Inflated with a null parent because the list, not this fragment's layout, attaches it as
        // its header.
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.head_shop_info, null, false);
    }

    @Override
    public void onItemClicked(int position) {
        // Passes the tapped post's creation time, text and image list to DtDetailActivity; the
        // cast succeeds only if the image list object implements Serializable.
        Bundle bundle = new Bundle();
        bundle.putString("time", data.get(position).getCreate_time());
        bundle.putString("content", data.get(position).getContent());
        bundle.putSerializable("imgs", (Serializable) data.get(position).getImg());
        toNextPage(DtDetailActivity.class, bundle);
    }
}
