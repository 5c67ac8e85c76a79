/*
 * Shows a recommendation feed: a paged, pull-to-refresh list of items under a header that holds a
 * looping image banner and a four-column grid of category shortcuts. initView builds the header,
 * the list and a WeChat API handle, then starts three separate requests (categories, banners,
 * first page) whose results fill lists that the adapters read. Paging state lives in pageNum and
 * toatalPage: a refresh asks for page 1 and replaces the rows, loadMore asks for the next page and
 * appends to them, and a failed later page rolls the counter back. Tapping share on a row sends
 * that row's order to WeChat as a mini program card. Every request joins one
 * CompositeSubscription, which is cleared when the view is destroyed.
 */
package com.garberex.aks.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.GoodsKindsActivity;
import com.garberex.aks.adapters.BaseAdapter;
import com.garberex.aks.adapters.TjAdapter;
import com.garberex.aks.databinding.FragmentTjBinding;
import com.garberex.aks.databinding.HeadTjViewBinding;
import com.garberex.aks.listeners.ListDataListener;
import com.garberex.aks.listeners.RecyclerViewItemClickedListener;
import com.garberex.aks.models.BannerModel;
import com.garberex.aks.models.TjModel;
import com.garberex.aks.models.TradeModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.ListModel;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.FormatTools;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;
import com.garberex.aks.widegtes.LinearLoadMoreRecyclerView;
import com.garberex.aks.widegtes.banners.BannerView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 推荐
 */
public class TjFragment extends BaseFragment implements ListDataListener, TjAdapter.OnShareClickedListener, BannerView.OnIndicalarChangedListenner {
    /**
     * Binding for the fragment layout, whose list and refresh views drive paging; it is set in
     * onCreateView and read by the response callbacks.
     */
    private FragmentTjBinding binding;
    /**
     * Binding for the header view that the main list shows above its rows; it is inflated on its
     * own and handed to the list in initView.
     */
    private HeadTjViewBinding headBinding;

    /**
     * Adapter for the feed rows; it reads data, and it calls onShareClicked back with a row
     * position.
     */
    private TjAdapter adapter;
    /**
     * Rows shown by adapter; postPage clears it for page 1 and appends to it for later pages, and
     * onShareClicked indexes into it by position.
     */
    private List<TjModel> data;

    /**
     * Adapter for the category grid in the header; it reads navData, which getTradeInfo refills.
     */
    private BaseAdapter navAdapter;
    private List<TradeModel> navData;

    /**
     * WeChat API handle created in initView; shareWx sends each share request through it.
     */
    private IWXAPI api;

    /**
     * Page views handed to the banner, padded in setBanner so the banner has at least three pages.
     */
    private List<View> viewList;

    /**
     * 页码
     */
    private int pageNum;
    /**
     * 一页显示数量
     */
    private int onePangeSize = 10;
    /**
     * 总页数
     */
    private int toatalPage;

    /**
     * Banner entries from the server; setBanner builds one page per entry and gives the banner
     * this list's size as its real page count.
     */
    private List<BannerModel> bannerData;

    /**
     * The requests in flight, cancelled when the view goes so no answer reaches a gone fragment.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root itself and the framework
        // attaches it to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tj, container, false);

        initView();

        return binding.getRoot();
    }

    private void initView() {
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        // Must run before the list setup below, since setLoadHead needs headBinding, and before
        // getTradeInfo, which fills navData and notifies navAdapter, both created in initHeadView.
        initHeadView();

        // These lists are created before any request starts, so the response callbacks can always
        // fill them.
        data = new ArrayList<>();
        viewList = new ArrayList<>();
        bannerData = new ArrayList<>();

        adapter = new TjAdapter(getContext(), data, R.layout.item_task_tj, 17);
        adapter.setOnShareClickedListener(this);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setLoadMoreListener(this);
        binding.list.setLoadHead(true, headBinding.getRoot());
        binding.list.setAdapter(adapter);

        binding.refresh.setColorSchemeResources(R.color.color_f46060, R.color.color_f46060);
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh reloads from page 1, so the response replaces the rows rather
                // than appending to them.
                postPage(1);
            }
        });
        getTradeInfo();
        getBanner();
        postPage(1);
    }

    private void getBanner() {
        subscriptions.add(NetConfig.create(API.class)
                .bannerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ArrayList<BannerModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ArrayList<BannerModel>> model) {
                        // On a failed flag or a network failure the banner stays as it was; no
                        // error is shown.
                        if (model.isSuccess()) {
                            bannerData.clear();
                            bannerData.addAll(model.getData());
                            setBanner();
                        }
                    }

                    @Override
                    public void failure(int error) {

                    }
                }));
    }

    private void setBanner() {
        for (int i = 0; i < bannerData.size(); i++) {
            // The anonymous click listener can only capture an effectively final copy of the loop
            // index.
            final int finalI = i;

            ImageView imageView = new ImageView(getContext());
            // -1 is MATCH_PARENT for both width and height, so each page fills the banner.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.GlidImg(NetConfig.IMG_BASEURL + bannerData.get(i).getCover(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBannerItemClicked(finalI);
                }
            });
            viewList.add(imageView);
        }

        // The banner needs at least three pages to loop, so pad it with copies of the first one
        if (viewList.size() < 3) {
            // With one banner the first image is added twice more, giving 3 pages; with two
            // banners it is added once, giving 3 pages; padded pages open banner 0 when tapped.
            if (viewList.size() == 1) {
                ImageView img2 = new ImageView(getContext());
                img2.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                GlideUtil.GlidImg(NetConfig.IMG_BASEURL + bannerData.get(0).getCover(), img2);
                img2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBannerItemClicked(0);
                    }
                });
                viewList.add(img2);
                ImageView img3 = new ImageView(getContext());
                img3.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                GlideUtil.GlidImg(NetConfig.IMG_BASEURL + bannerData.get(0).getCover(), img3);
                img3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBannerItemClicked(0);
                    }
                });
                viewList.add(img3);
            } else if (viewList.size() == 2) {
                ImageView img = new ImageView(getContext());
                img.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                GlideUtil.GlidImg(NetConfig.IMG_BASEURL + bannerData.get(0).getCover(), img);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBannerItemClicked(0);
                    }
                });
                viewList.add(img);
            }
        }

        // Passes the real banner count, not the padded one: one banner gives a size of 1 while
        // viewList holds 3 views.
        headBinding.banner.setViewSize(bannerData.size());
        headBinding.banner.setViewList(viewList);
    }

    private void onBannerItemClicked(int i) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner loops only while the fragment is resumed; onStop turns the loop off again.
        if (headBinding.banner != null)
            headBinding.banner.startLoop(true);
    }

    @Override
    public void onDestroyView() {
        // clear() unsubscribes the pending requests but keeps the container usable, so a recreated
        // view can add new requests to it.
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (headBinding.banner != null)
            headBinding.banner.startLoop(false);
    }

    /**
     * 获取导航列表
     */
    private void getTradeInfo() {
        subscriptions.add(NetConfig.create(API.class)
                .getTradeInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ArrayList<TradeModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ArrayList<TradeModel>> model) {
                        // The category list is replaced as a whole; a failure leaves the grid as
                        // it was.
                        if (model.isSuccess()) {
                            navData.clear();
                            navData.addAll(model.getData());
                            navAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void failure(int error) {

                    }
                }));
    }

    private void initHeadView() {
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.head_tj_view, null, false);

        navData = new ArrayList<>();
        navAdapter = new BaseAdapter(navData, R.layout.item_nav, 11);
        // Four columns; vertical scrolling is turned off so the grid inside the header leaves
        // vertical scrolling to the outer list.
        headBinding.list.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        headBinding.list.setAdapter(navAdapter);
        navAdapter.setOnItemClickedListener(new RecyclerViewItemClickedListener() {
            @Override
            public void onItemClicked(int position) {
                Bundle bundle = new Bundle();
                // The tapped category's id and name go to GoodsKindsActivity under the keys
                // "trade_id" and "tradeName".
                bundle.putInt("trade_id", navData.get(position).getId());
                bundle.putString("tradeName", navData.get(position).getTrade_name());
                toNextPage(GoodsKindsActivity.class, bundle);
            }
        });
        // The fragment registers itself for banner indicator changes, which onIndicalarChanged
        // receives.
        headBinding.banner.setOnIndicalarChangedListenner(this);
    }

    /**
     * 获取数据
     */
    private void postPage(final int pageNum) {
        // The field records which page is in flight; the response and failure callbacks compare
        // against it.
        this.pageNum = pageNum;
        subscriptions.add(NetConfig.create(API.class)
                .recommendProductList(this.pageNum, onePangeSize, AksApplication.getmCity())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<ListModel<TjModel>>>() {
                    @Override
                    public void responseSuccess(BaseModel<ListModel<TjModel>> model) {
                        // The load-more footer and refresh spinner are reset before the success
                        // check, so they stop whether or not the server reports success.
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                        binding.refresh.setRefreshing(false);
                        if (model.isSuccess()) {
                            // Page 1 replaces the rows, so a refresh never leaves stale items;
                            // later pages append.
                            if (TjFragment.this.pageNum == 1)
                                data.clear();

                            data.addAll(model.getData().getData());
                            // max_page sets the limit that loadMore checks before it asks for
                            // another page.
                            toatalPage = model.getData().getMax_page();

                            binding.list.notifyDataChanged();
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int error) {
                        // The parameter shadows the field. If loadMore asked for page 2 and it
                        // failed, the counter goes back to 1 so the next loadMore asks for page 2
                        // again; if a refresh has since set the field to 1, the mismatch leaves it
                        // alone.
                        if (pageNum > 1 && TjFragment.this.pageNum == pageNum) {
                            TjFragment.this.pageNum = pageNum - 1;
                        }
                        binding.list.setType(LinearLoadMoreRecyclerView.LodaType.Finish);
                        binding.refresh.setRefreshing(false);
                    }
                }));
    }

    @Override
    public void loadMore() {
        // With pageNum 1 and toatalPage 3, page 2 is requested and the footer shows loading; once
        // pageNum reaches 3 the footer shows the end-of-list state and no request is made.
        if (pageNum < toatalPage) {
            postPage(++pageNum);
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.LOADING);
        } else {
            binding.list.setType(LinearLoadMoreRecyclerView.LodaType.MAX);
        }
    }

    /**
     * 分享到微信小程序
     *
     * @param position
     */
    @Override
    public void onShareClicked(int position) {
        // Takes the tapped row's store name, description and order id as the card's title, text
        // and target.
        shareWx(data.get(position).getStore_name(), data.get(position).getDescription(), data.get(position).getOrder_id());
    }

    /**
     * 分享微信
     *
     * @param title
     * @param description
     * @param orderId
     */
    private void shareWx(String title, String description, int orderId) {
        // An empty description gets a default text, and a long one is cut to its first 20
        // characters, so "abcdefghijklmnopqrstuvwxyz" becomes "abcdefghijklmnopqrst".
        if (StringUtil.isEmpty(description))
            description = "快来抢购吧";
        if (description.length() > 20)
            description = description.substring(0, 20);

        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = "http://www.qq.com";
//        0为正式版本
        program.miniprogramType = 0;
//        小程序的原始id
        program.userName = "YOUR_MINI_PROGRAM_ID";
//        分享的链接。注意路径有前面没有斜线/
        if (AksApplication.getUserInfo() == null) {
            // A user id of 0 is sent when no user info is present; otherwise the current user's id
            // goes into the share path.
            program.path = "pages/share_details/share_details?order_id=" + orderId + "&share_userid=0";
        } else {
            program.path = "pages/share_details/share_details?order_id=" + orderId + "&share_userid="
                    + AksApplication.getUserInfo().getUser_id();
        }

        WXMediaMessage msg = new WXMediaMessage(program);
        msg.title = title;
        msg.description = description;
        msg.thumbData = getThumb();  // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time plus a fixed suffix gives each request its own transaction id.
        req.transaction = System.currentTimeMillis() + "miniProgram";
        req.message = msg;
        // WXSceneSession sends the card to a chat instead of a timeline or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private byte[] getThumb() {
        FormatTools formatTools = FormatTools.getInstance();
        // The thumbnail is decoded from the app's own icon resource on every share, not from the
        // item, and FormatTools turns the bitmap into the byte array that thumbData takes.
        Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_splash);
        return formatTools.Bitmap2Bytes(bmp);
    }

    @Override
    public void onIndicalarChanged(int position) {

    }
}
