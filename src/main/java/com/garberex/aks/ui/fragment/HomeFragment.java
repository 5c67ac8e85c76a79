/*
 * Builds the home screen: a banner, a rotating headline switcher, a daily-recommendation list, a
 * hot-activity list, a two-column product grid and a daily sign-in flow. initView binds the views
 * and creates the adapters, and onResume clears the three backing lists and then calls postPage.
 * postPage starts a chain of requests, postPage, getToutiao, postHot and postPagePro, and each
 * step calls the next from its callbacks so the sections fill in order. The adapters wrap the same
 * list objects that the callbacks append to, so a change only shows after notifyDataSetChanged or
 * updataList. The sign-in request fills a seven-day state list that ClockDialog displays.
 */
package com.garberex.aks.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.adapter.recyclerview.HomeCjAdapter;
import com.garberex.aks.adapter.recyclerview.HomeRecommendAdapter;
import com.garberex.aks.adapter.recyclerview.ProductAdapter;
import com.garberex.aks.base.BaseFragment;
import com.garberex.aks.models.ClickListInfo;
import com.garberex.aks.models.ClickShowModel;
import com.garberex.aks.models.DmDetailsModel;
import com.garberex.aks.models.IActivityModel;
import com.garberex.aks.models.IsSineModel;
import com.garberex.aks.models.ProductModel;
import com.garberex.aks.models.RecommendListModel;
import com.garberex.aks.models.ToutiaoModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.activity.IActiviDetailsActivity;
import com.garberex.aks.ui.activity.IActiviHamActivity;
import com.garberex.aks.ui.activity.IActiviLucklyActivity;
import com.garberex.aks.ui.activity.IActiviRedDetailsActivity;
import com.garberex.aks.ui.activity.IActiviTableDetailsActivity;
import com.garberex.aks.ui.activity.NewActivityDetailsActivity;
import com.garberex.aks.ui.activity.NewMainActivity;
import com.garberex.aks.ui.activity.PinDetailsActivity;
import com.garberex.aks.ui.activity.PosterActivity;
import com.garberex.aks.ui.activity.ProductDetailsActivity;
import com.garberex.aks.ui.activity.PromotionDetailsActivity;
import com.garberex.aks.ui.activity.SpreadActivity;
import com.garberex.aks.ui.activity.ToutiaoActivity;
import com.garberex.aks.ui.activity.WeichatQunActivity;
import com.garberex.aks.ui.dialog.ClockDialog;
import com.garberex.aks.ui.dialog.SineRedDialog;
import com.garberex.aks.ui.recyclerview.NestRecyclerView;
import com.garberex.aks.utils.DateUtils;
import com.garberex.aks.utils.PreferenceHelper;
import com.garberex.aks.widegtes.TextSwitchView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*首页*/
public class HomeFragment extends BaseFragment {


    private NestRecyclerView xrl_home_recomme;
    private NestRecyclerView xrl_home_hot;
    private NestRecyclerView xrl_home_discount;
    private XBanner banner_home;
    private LinearLayout ll_home_toutiao;
    private TextSwitchView home_switcher;
    private GifImageView gif_show_hint;
    private TextView tv_home_more, tv_home_hot_more, tv_home_discount;
    private HomeRecommendAdapter adapter;
    /**
     * Backs the recommendation adapter; postPage and postPage1 append to it, and onResume and
     * refresh empty it first, so item clicks index into the latest response.
     */
    private List<RecommendListModel.DataBean> data = new ArrayList<>();
    private HomeCjAdapter adapterHot;
    private ProductAdapter madapter;
    /**
     * Page number sent by postPagePro; nothing in this class changes it, so each reload asks for
     * the first page.
     */
    private int pageNum = 1;
    /**
     * Shared request parameters for postPagePro; page and limit are overwritten on each call
     * instead of a new map being built.
     */
    HashMap<String, Object> map = new HashMap<>();
    /**
     * Backs the product grid adapter; onResume clears it and postPagePro appends to it.
     */
    private ArrayList<ProductModel.DataBean> datas = new ArrayList<>();
    private ArrayList<Integer> list;
    private LinearLayout ll_home_recommend;
    private LinearLayout ll_home_activity,ll_home_discount;
    /**
     * Day labels for the sign-in dialog, filled with seven entries on the first successful sign-in
     * and reused afterwards.
     */
    private ArrayList<String> strings = new ArrayList<>();
    /**
     * One entry per day label, rebuilt on each successful sign-in with check and red-packet flags
     * before being handed to ClockDialog.
     */
    private ArrayList<ClickListInfo> clickList=new ArrayList<>();
    /**
     * Headline titles for the switcher; getToutiao fills it only while it is empty, and nothing in
     * this class clears it.
     */
    List<String> list1=new ArrayList<>();
    /**
     * Binds views, wires listeners and adapters and checks today's sign-in state; the list data
     * itself is loaded from onResume, not here.
     */
    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_home, null);
        xrl_home_recomme = (NestRecyclerView) view.findViewById(R.id.xrl_home_recomme);
        xrl_home_hot = (NestRecyclerView) view.findViewById(R.id.xrl_home_hot);
        xrl_home_discount = (NestRecyclerView) view.findViewById(R.id.xrl_home_discount);
        tv_home_more = (TextView) view.findViewById(R.id.tv_home_more);
        tv_home_hot_more = (TextView) view.findViewById(R.id.tv_home_hot_more);
        tv_home_discount = (TextView) view.findViewById(R.id.tv_home_discount);
        home_switcher = (TextSwitchView) view.findViewById(R.id.home_switcher);
        ll_home_toutiao = (LinearLayout) view.findViewById(R.id.ll_home_toutiao);
        banner_home = (XBanner) view.findViewById(R.id.banner_home);
        gif_show_hint = (GifImageView) view.findViewById(R.id.gif_show_hint);
        ll_home_recommend = (LinearLayout) view.findViewById(R.id.ll_home_recommend);
        ll_home_activity = (LinearLayout) view.findViewById(R.id.ll_home_activity);
        ll_home_discount = (LinearLayout) view.findViewById(R.id.ll_home_discount);
        // Both calls dereference the bound views and create the adapters, so they must come after
        // every findViewById above.
        initListener();
        initPage();
        // A stored check flag hides the sign-in gif at once; getTodayIsSign can still change its
        // visibility when its response arrives.
        if(PreferenceHelper.readCheck()){
            gif_show_hint.setVisibility(View.GONE);
        }
        getTodayIsSign();
        return view;
    }

    String[] autoRes;
    /**
     * Copies the titles into an array for the text switcher, keeps each title on screen for 5000
     * ms, and opens the headline screen on a tap. An empty list gives the switcher a zero-length
     * array.
     */
    private void initMvText(List<String>list){
        autoRes=new String[list.size()];
        for (int i=0;i<list.size();i++){

            autoRes[i]=list.get(i);
        }
        home_switcher.setResources(autoRes);
        home_switcher.setTextStillTime(5000);
        home_switcher.setOnClickListener(view -> toNextPage(ToutiaoActivity.class));
    }

    /**
     * Shows the sign-in prompt at most once per calendar day, then reloads every list from
     * scratch; it uses the adapters that initPage created.
     */
    @Override
    public void onResume() {
        //是否签到
        String dataYearMonthDay = DateUtils.getDataYearMonthDay();
        // The dialog opens only when the stored date is not today and the check flag is unset;
        // saving today's date right after means a second resume on the same day skips it.
        if (!PreferenceHelper.getDate().equals(dataYearMonthDay)&&!PreferenceHelper.readCheck()) {
            SineRedDialog red_dialog=new SineRedDialog(getActivity());
            red_dialog.setOnHintClickListener(new SineRedDialog.OnHintClickListener() {
                @Override
                public void onHintClick(Context context) {
                    // Setting the check flag here stops the prompt on later days as well, and
                    // initView then hides the gif.
                    PreferenceHelper.saveCheck(true);
                }
            }).setOnOkClickListener(context -> getDailySign()).show();
        }
        PreferenceHelper.saveDate(dataYearMonthDay);
        // Each list is emptied and its adapter refreshed before the reload, so the new responses
        // are appended to empty lists instead of doubling the old rows.
        if (data.size()>0)data.clear();
        adapter.notifyDataSetChanged();
        if (dataHot.size()>0)dataHot.clear();
        adapterHot.updataList(dataHot);
        if (datas.size()>0)datas.clear();
        madapter.updataList(datas);
        // Each step of the chain calls the next from both its success and failure callbacks, so
        // one failed section does not stop the later ones.
        postPage();
        super.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();

    }

    @Override
    public void onStop() {

        super.onStop();

    }

    //查询今日是否签到
    private void getTodayIsSign() {
        // Without a logged-in user nothing is requested, and the gif keeps the visibility initView
        // gave it.
        if (AksApplication.getUserInfo() == null) {
            return;
        }
        NetConfig.create(API.class)
                .todayIsSign(AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<IsSineModel>() {
                    @Override
                    public void responseSuccess(IsSineModel model) {
                        // Status 1 carries a usable answer: the gif is shown when the user has not
                        // signed in today and hidden when they have. Any other status only shows
                        // the server message.
                        if (model.getStatus() == 1) {
                            if (!model.getData().isIs_sign()) {
                                gif_show_hint.setVisibility(View.VISIBLE);
                            } else {
                                gif_show_hint.setVisibility(View.GONE);
                            }
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    // Failures are ignored, so the gif stays as it was.
                    @Override
                    public void failure(int code) {
                    }
                });
    }

    /**
     * The three more links cast the host activity to NewMainActivity, so this fragment must be
     * hosted by that activity. The gif starts the sign-in request.
     */
    private void initListener() {
        tv_home_more.setOnClickListener(view -> ((NewMainActivity) getActivity()).moreActivity());
        tv_home_hot_more.setOnClickListener(view -> ((NewMainActivity) getActivity()).moreHotActivity());
        tv_home_discount.setOnClickListener(view -> ((NewMainActivity) getActivity()).moreDiscountActivity());
        gif_show_hint.setOnClickListener(view -> getDailySign());//签到
    }

    //签到
    private void getDailySign() {
        // Signing in needs a user; without one a toast is shown and the login screen opens, and
        // the server is not called.
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class).dailySign(AksApplication.getUserInfo().getUser_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<ClickShowModel>() {
                    @Override
                    public void responseSuccess(ClickShowModel model) {
                        loadingDialog.dismiss();
                        if (model.getStatus() == 1) {
                            gif_show_hint.setVisibility(View.GONE);
                            ClickShowModel.DataBean data = model.getData();
                            List<ClickShowModel.DataBean.ExtraInfoBean> extraInfo = data.getExtraInfo();
                            int keeps_sign_times = data.getKeeps_sign_times();//连续签到天数
                            String reward = data.getReward();
                            // The reward comes as text, is parsed to a double and is formatted
                            // with two decimals, e.g. "3.5" becomes "3.50".
                            DecimalFormat df=new DecimalFormat("######0.00");
                            double d=Double.parseDouble(reward);
                            //初始化签到列表
                            if (strings.size()==0){
                                strings.add("1天");
                                strings.add("2天");
                                strings.add("3天");
                                strings.add("4天");
                                strings.add("5天");
                                strings.add("6天");
                                strings.add("7天");
                            }

                            // clickList is rebuilt from the labels each time, and every entry
                            // starts unchecked and without a red packet.
                            if (clickList.size()>0)clickList.clear();
                            for (int i=0;i<strings.size();i++){
                                clickList.add(new ClickListInfo(strings.get(i),false,false));
                            }
                            // Dropping entries above day 7 keeps every day number within
                            // clickList's seven slots. j is stepped back after each removal so the
                            // element that slid into index j is still checked.
                            for (int j=0;j<extraInfo.size();j++){
                                if (extraInfo.get(j).getTimes()>7){//移除大于7天数据
                                    extraInfo.remove(j);
                                    j--;
                                }
                            }
                            //签到红包check状态
                            if (keeps_sign_times>0) {
                                // The first keeps_sign_times entries are checked, and correct is
                                // the last checked index. Example: 3 days gives correct 2, so
                                // indexes 0, 1 and 2 are checked; 7 or more checks all seven.
                                int correct = keeps_sign_times - 1;
                                for (int i=0;i<clickList.size();i++){
                                    if (i<=correct){
                                        clickList.get(i).setCheck(true);
                                    }
                                }
                            }
                            //签到红包状态
                            for (int i=0;i<extraInfo.size();i++){
                                // Day numbers are 1-based, so day 3 marks index 2 as carrying a
                                // red packet.
                                int times = extraInfo.get(i).getTimes();
                                clickList.get(times-1).setRedPacket(true);
                            }

                            String s="";
                            int y=0;
                            // At seven or more consecutive days the dialog gets an empty hint
                            // text.
                            if (keeps_sign_times>=7){
                                s="";
                            }else {
                                //开启几天后有大红包：从今天之后数到下一个红包日
                                int a=Math.max(keeps_sign_times - 1, 0);
                                // Starts at today's index, max(count-1, 0), and counts steps in y
                                // until it lands on a red-packet day. The y==0 test forces at
                                // least one step, so today's own packet is not counted. Example:
                                // count 2 and a packet on day 5 (index 4): a goes 1 to 4 and y
                                // ends at 3. With no later packet, y counts to the end of the
                                // list.
                                for (;a<clickList.size()&&(!clickList.get(a).getRedPacket()||y==0);y++,a++){
                                }
                                s = "再签"+y+"天，即可领取大红包";
                            }
                            // The dialog receives the seven day states, the formatted reward and
                            // the countdown hint.
                            new ClockDialog(mContext)
                                    .setData(clickList)
                                    .setGoldText(""+df.format(d))
                                    .setDescText(s).show();

                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    //获取屏幕宽度
    public int getScreenWidth() {
        // Reads the full pixel width of the default display through the activity's WindowManager;
        // initPage uses it to size the banner.
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        return width;
    }

    private void initPage() {
        //设置banner图的比例
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenWidth() / 2);
        // The banner takes the full width and half of it as height, a 2:1 ratio; a 1080 px wide
        // screen gives 540 px.
        banner_home.setLayoutParams(params1);
        banner_home.setPageTransformer(Transformer.Default);
        initBanner(banner_home);
        // The adapters hold the same list objects that the fetch callbacks append to; rows appear
        // only after those callbacks notify or call updataList.
        adapter = new HomeRecommendAdapter(mContext, data);
        adapterHot = new HomeCjAdapter(mContext, dataHot);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrl_home_recomme.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        xrl_home_hot.setLayoutManager(linearLayoutManager1);
        xrl_home_recomme.setAdapter(adapter);
        xrl_home_hot.setAdapter(adapterHot);
        // A hot-activity tap passes the activity id and chooses the detail screen by service_id; a
        // service_id outside the five handled values opens nothing.
        adapterHot.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            int id = dataHot.get(position).getId();
            int service_id = dataHot.get(position).getService_id();
            bundle.putInt("id", id);
            if (service_id == 16) {
                toNextPage(IActiviDetailsActivity.class, bundle);
            } else if (service_id == 17) {
                toNextPage(IActiviTableDetailsActivity.class, bundle);
            } else if (service_id == 18) {
                toNextPage(IActiviRedDetailsActivity.class, bundle);
            } else if (service_id == 23) {
                toNextPage(IActiviLucklyActivity.class, bundle);
            } else if (service_id == 24) {
                toNextPage(IActiviHamActivity.class, bundle);
            }
        });
        adapter.setOnItemClickListener(new HomeRecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A recommendation tap first requests that activity's details; the screen opens
                // from getDmDetail's response.
                int id = data.get(position).getId();//活动id
                getDmDetail(id);
            }
        });
        ll_home_toutiao.setOnClickListener(view -> toNextPage(ToutiaoActivity.class));//运营助手

        //产品推荐
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Products are laid out in two vertical staggered columns.
        xrl_home_discount.setLayoutManager(staggeredGridLayoutManager);
        madapter = new ProductAdapter(mContext, datas);
        xrl_home_discount.setAdapter(madapter);
        madapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Product taps pass the goods and activity ids. service_id 25 and 26 each have
                // their own screen, and any other value opens the generic product detail.
                int service_id = datas.get(position).getService_id();
                int activity_id = datas.get(position).getActivity_id();
                int goods_id = datas.get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putInt("goods_id", goods_id);
                bundle.putInt("activity_id", activity_id);
                if (service_id == 25) {
                    toNextPage(PromotionDetailsActivity.class, bundle);
                } else if (service_id == 26) {
                    toNextPage(PinDetailsActivity.class, bundle);
                } else {
                    toNextPage(ProductDetailsActivity.class, bundle);
                }
            }
        });

    }

    /**
     * Shows three bundled images, loading each resource id with Glide into the page's ImageView.
     * Only positions 0 and 2 react to taps, and position 2 picks its screen by the user's role_id,
     * where 1 leads to PosterActivity.
     */
    private void initBanner(XBanner banner_one1){
        // This local list shadows the strings field; the banner adapter reads these image ids, not
        // the sign-in labels.
        ArrayList<Integer> strings = new ArrayList<>();
        strings.add(R.mipmap.home_banner_0);
        strings.add(R.mipmap.home_banner);
        strings.add(R.mipmap.home_banner_1);
        banner_one1.setData(strings,null);
        banner_one1.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, View view, int position) {
                Glide.with(mContext).load(strings.get(position)).into((ImageView) view);
            }
        });
        banner_one1.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {

                if (position==2){
                    if (AksApplication.getUserInfo().getRole_id()==1){
                        toNextPage(PosterActivity.class);
                    }else {
                        toNextPage(SpreadActivity.class);
                    }
                }else if (position==0){
                    toNextPage(WeichatQunActivity.class);
                }
            }
        });
    }


    //列表详情
    private void getDmDetail(int activity_id) {
        // The details request needs the user id and token, so without a user the login screen
        // opens instead.
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        NetConfig.create(API.class)
                .activityDetail(activity_id, 0, AksApplication.getUserInfo().getUser_id(), AksApplication.getUserInfo().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<DmDetailsModel>() {
                    @Override
                    public void responseSuccess(DmDetailsModel model) {
                        loadingDialog.dismiss();
                        // Every branch opens the same detail screen. The "status" extra is 1 when
                        // the server reports status 1 with data, and 0 (or absent) otherwise. With
                        // status 0 the server message is passed along in "msg".
                        if (model.getStatus() == 1) {
                            if (model.getData() != null) {
                                // A non-empty video value is passed on as is; otherwise the extra
                                // is an empty string.
                                if (!model.getData().getDetail().getVideo().equals("")) {
                                    Intent intent = new Intent(mContext, NewActivityDetailsActivity.class);
                                    intent.putExtra("activity_id", activity_id);
                                    intent.putExtra("cate_id", model.getData().getCate_id());
                                    intent.putExtra("status", 1);//1备案
                                    intent.putExtra("video", model.getData().getDetail().getVideo() + "");
                                    // The data object goes straight into the intent, so its type
                                    // must be one that putExtra accepts, such as Serializable or
                                    // Parcelable.
                                    intent.putExtra("dataBean", model.getData());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, NewActivityDetailsActivity.class);
                                    intent.putExtra("activity_id", activity_id);
                                    intent.putExtra("cate_id", model.getData().getCate_id());
                                    intent.putExtra("video", "");
                                    intent.putExtra("status", 1);
                                    intent.putExtra("dataBean", model.getData());
                                    startActivity(intent);
                                }
                            } else {
                                // When status is 1 but data is null, only activity_id and an empty
                                // video are sent.
                                Intent intent = new Intent(mContext, NewActivityDetailsActivity.class);
                                intent.putExtra("activity_id", activity_id);
                                intent.putExtra("video", "");
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(mContext, NewActivityDetailsActivity.class);
                            intent.putExtra("activity_id", activity_id);
                            // cate_id is added only when data came back, while dataBean is put
                            // either way and may be null.
                            if (model.getData() != null) {
                                intent.putExtra("cate_id", model.getData().getCate_id());
                            }
                            intent.putExtra("video", "");
                            intent.putExtra("status", 0);//0未备案
                            intent.putExtra("msg", model.getMsg());
                            intent.putExtra("dataBean", model.getData());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Requests focus on the headline row, then reloads only the recommendation list through
     * postPage1, which starts no chain and leaves the section visibility as it is.
     */
    public void refresh() {
        ll_home_toutiao.setFocusable(true);
        ll_home_toutiao.setFocusableInTouchMode(true);
        ll_home_toutiao.requestFocus();
        if (data.size() > 0) {
            data.clear();
        }
        postPage1();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //每日推荐列表
    private void postPage() {
        // The loading dialog shown here is dismissed in whichever callback of the chain runs next,
        // and several later steps dismiss it again.
        loadingDialog.show(getFragmentManager());
        NetConfig.create(API.class).recommendList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<RecommendListModel>() {
                    @Override
                    public void responseSuccess(RecommendListModel model) {
                        loadingDialog.dismiss();
                        if (model.getStatus() == 1) {
                            // Results are appended to the list onResume emptied; an empty result
                            // hides the whole recommendation section.
                            data.addAll(model.getData());
                            if (data.size() == 0) {
                                ll_home_activity.setVisibility(View.GONE);
                            } else {
                                ll_home_activity.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(model.getMsg());
                        }
                        // getToutiao runs after a success, an error status or a failure alike.
                        getToutiao();
                    }

                    @Override
                    public void failure(int code) {
                        getToutiao();
                        loadingDialog.dismiss();
                    }
                });
    }

    private void postPage1() {
        loadingDialog.show(getFragmentManager());
        NetConfig.create(API.class).recommendList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<RecommendListModel>() {
                    @Override
                    public void responseSuccess(RecommendListModel model) {
                        // Same request as postPage, but it appends without touching section
                        // visibility and does not continue to the other sections.
                        loadingDialog.dismiss();
                        if (model.getStatus() == 1) {
                            data.addAll(model.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                    }
                });
    }

    //运营助手列表
    private void getToutiao() {
        // Requests the notice list with the arguments 10 and 1 and feeds the titles to the
        // headline switcher.
        NetConfig.create(API.class).getnotice(10, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<ToutiaoModel>() {
                    @Override
                    public void responseSuccess(ToutiaoModel model) {
                        loadingDialog.dismiss();
                        if (model.getStatus() == 1) {
                            if (model.getData() != null) {
                                List<ToutiaoModel.DataBean> list = model.getData();
                                // Titles are taken only while list1 is empty, so the switcher
                                // keeps the titles from its first successful load across resumes.
                                if (list1.size()==0) {
                                    for (int i = 0; i<list.size();i++) {
                                        list1.add(list.get(i).getTitle());
                                    }
                                    initMvText(list1);
                                }

                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast(model.getMsg());
                        }
                        // postHot follows whatever the notice response was.
                        postHot();
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                        postHot();
                    }
                });
    }


    /**
     * Backs the hot-activity adapter; it is declared here but set during construction like the
     * other fields, so it already exists when initPage uses it.
     */
    private List<IActivityModel.DataBean> dataHot = new ArrayList<>();

    //获取最热活动
    private void postHot() {
        // Without a user this step shows a login toast, opens the login screen and ends the chain,
        // so products are not loaded either.
        if (AksApplication.getUserInfo() == null) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_LONG).show();
            toNextPage(LoginActivity.class);
            return;
        }
        // A local map shadows the field map and sends page 1, limit 5 and service_id 0.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 5);
        map.put("service_id", 0);
        NetConfig.create(API.class).getActiviList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<IActivityModel>() {
                    @Override
                    public void responseSuccess(IActivityModel model) {
                        loadingDialog.dismiss();
                        if (model.getStatus() == 1) {
                            List<IActivityModel.DataBean> mdata = model.getData();
                            // New items are appended to dataHot, and the section is hidden when
                            // the response holds none.
                            for (int i = 0; i < mdata.size(); i++) {
                                dataHot.add(mdata.get(i));
                            }
                            if (mdata.size() == 0) {
                                ll_home_recommend.setVisibility(View.GONE);
                            } else {
                                ll_home_recommend.setVisibility(View.VISIBLE);
                            }
                            adapterHot.updataList(dataHot);
                        } else {
                            showToast(model.getMsg());
                        }
                        // postPagePro runs after both success and failure, so products still load
                        // when this request fails.
                        postPagePro();
                    }

                    @Override
                    public void failure(int code) {
                        loadingDialog.dismiss();
                        postPagePro();
                    }
                });
    }


    //好物推荐
    private void postPagePro() {
        // page and limit are written into the shared field map on each call; with pageNum left at
        // 1, each reload asks for the first eight products.
        map.put("page", pageNum);
        map.put("limit", 8);
        NetConfig.create(API.class)
                .getList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<ProductModel>() {
                    @Override
                    public void responseSuccess(ProductModel model) {
                        if (model.getStatus() == 1) {
                            datas.addAll(model.getData());
                            // An empty response hides both the grid and its header, and a
                            // non-empty one shows them.
                            if (model.getData().size()>0){
                                xrl_home_discount.setVisibility(View.VISIBLE);
                                ll_home_discount.setVisibility(View.VISIBLE);
                            }else {
                                xrl_home_discount.setVisibility(View.GONE);
                                ll_home_discount.setVisibility(View.GONE);
                            }

                            madapter.updataList(datas);
                        } else {
                            showToast(model.getMsg());
                        }
                    }

                    // A failure leaves the product section as it was and ends the chain.
                    @Override
                    public void failure(int code) {
                    }
                });

    }

}
