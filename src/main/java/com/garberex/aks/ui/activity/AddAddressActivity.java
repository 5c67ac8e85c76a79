/*
 * Fills in a shipping-address form and saves it as a new address or as an edit. initView loads the
 * region picker with the user's profile region. When the intent carries a "data" address, it
 * prefills every field from it, which also switches save to edit mode. The picker reports back
 * through onPicker, which holds the chosen region for saving. Save writes the fields into one
 * shared map and posts it; a reply with status 1 sets AksApplication.refresh and closes the form.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.AddAddressModel;
import com.garberex.aks.models.GetAddressModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.InputMethodUtils;
import com.garberex.aks.utils.ProvincePickerUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加地址
 */
public class AddAddressActivity extends BaseActivity implements ProvincePickerUtil.OnPickerListener {

    private ImageView img_address_back;//后退
    private EditText
            et_address_name,//收货人
            et_address_tel,//电话
            et_address_area;//详细地址
    private TextView
            btv_address_area,//所在地区
            btv_address_save;//保存
    private LinearLayout bll_address_check;//选框
    private ImageView img_address_check;//选框

    /**
     * One map serves every save from this form; each save overwrites the same keys, and only an
     * edit adds address_id.
     */
    HashMap<String, Object> map = new HashMap<>();
    /**
     * Sent as is_default 1 when true and 0 when false.
     */
    private Boolean check = false;

    private ProvincePickerUtil pickerUtil;
    /**
     * Null until the picker returns or an edited address prefills them; null values go into the
     * map as they are.
     */
    private String provice, city, dis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        setStatusBar();
        setStatusBarDarkTheme(this,true);
        initView();
        initListener();
    }

    private void initListener() {
        //后退
        img_address_back.setOnClickListener(v -> {
            finish();
        });
        //所在地区
        btv_address_area.setOnClickListener(v -> {
            //隐藏输入框
            InputMethodUtils.showOrHide(mContext, img_address_back);
            pickerUtil.uploadDefaultLocation();
            pickerUtil.show();
        });
        //保存
        btv_address_save.setOnClickListener(v -> {
            // data is fixed in initView from the intent. A form opened with an address always
            // edits, and one opened without always adds.
            if (data != null) {
                editAddress();//编辑
            } else {
                addAddress();//新增
            }
        });
        //选框
        bll_address_check.setOnClickListener(v -> {
            // Each tap flips the flag and swaps the icon to match, so the icon always shows what
            // will be sent.
            check = !check;
            if (check) {
                img_address_check.setImageResource(R.mipmap.deposit_check);
            } else {
                img_address_check.setImageResource(R.mipmap.deposit_uncheck);
            }
        });
    }


    private void initView() {
        img_address_back = findViewById(R.id.img_address_back);//后退
        et_address_name = findViewById(R.id.et_address_name);//收货人
        et_address_tel = findViewById(R.id.et_address_tel);//电话
        btv_address_area = findViewById(R.id.btv_address_area);//地区
        et_address_area = findViewById(R.id.et_address_area);//街道
        btv_address_save = findViewById(R.id.btv_address_save);//保存
        bll_address_check = findViewById(R.id.bll_address_check);//选框
        img_address_check = findViewById(R.id.img_address_check);//选框
        // The picker gets the profile region as its default before its data is loaded and before
        // this activity becomes its listener.
        pickerUtil = new ProvincePickerUtil(this);
        //设置默认地址
        pickerUtil.setDefaultAddre(AksApplication.getUserInfo().getProvince(),
                AksApplication.getUserInfo().getCity(),
                AksApplication.getUserInfo().getArea());
        //初始化地区数据
        pickerUtil.initProvinceCityData();
        pickerUtil.setOnPickerListener(this);
        //如果有传入值则是修改地址，否则为添加地址
        getIntent().getIntExtra("address", 0);
        // A missing extra leaves data null, which means add mode.
        data = (GetAddressModel.DataBean) getIntent().getSerializableExtra("data");
        if (data != null) {//修改信息
            et_address_name.setText("" + data.getContact_name());
            et_address_tel.setText("" + data.getMobile());
            et_address_area.setText("" + data.getAddress());
            // The region label joins the three parts with no separator, e.g. 广东省, 广州市 and 天河区 show
            // as 广东省广州市天河区.
            btv_address_area.setText(data.getProvince() + data.getCity() + data.getArea());
            provice = data.getProvince();
            city = data.getCity();
            dis = data.getArea();
            // Only is_default 1 checks the box; any other value leaves it unchecked.
            if (data.getIs_default() == 1) {
                check = true;
                img_address_check.setImageResource(R.mipmap.deposit_check);
            } else {
                check = false;
                img_address_check.setImageResource(R.mipmap.deposit_uncheck);
            }
        }
    }

    @Override
    public void onPicker(String provice, String city, String area) {
        // These fields are what save sends, so a pick overrides any prefilled region.
        this.provice = provice;
        this.city = city;
        this.dis = area;
        btv_address_area.setText(provice + city + area);
        //保存一次修改的地址，下次打开后还是这个
        pickerUtil.setDefaultAddre(provice, city, area);
    }

    /*新增地址*/
    private void addAddress() {
        loadingDialog.show(getSupportFragmentManager());
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        // Every value is read from the views at tap time, so changes made since the form opened
        // are included.
        map.put("user_id", AksApplication.getUserInfo().getUser_id());
        map.put("contact_name", et_address_name.getText().toString());//收货人
        if (check) {
            map.put("is_default", 1);//是否默认
        } else {
            map.put("is_default", 0);//是否默认
        }
        map.put("mobile", et_address_tel.getText().toString());//电话
        map.put("province", provice);//省
        map.put("city", city);//市
        map.put("area", dis);//区
        map.put("address", et_address_area.getText().toString());//详细

        NetConfig.create(API.class)
                .addAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<AddAddressModel>() {
                    @Override
                    public void responseSuccess(AddAddressModel addAddressModel) {
                        loadingDialog.dismiss();
                        // Only status 1 sets the shared refresh flag and closes the form. Any
                        // other status keeps the form open and shows the server message.
                        if (addAddressModel.getStatus() == 1) {
                            showToast("添加成功");
                            AksApplication.refresh = true;
                            finish();
                        } else {
                            showToast(addAddressModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorType) {
                        // A transport failure only closes the loading dialog and keeps the form
                        // open.
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Holds the address being edited, or null when adding.
     */
    private GetAddressModel.DataBean data;

    /*编辑地址*/
    private void editAddress() {
        loadingDialog.show(getSupportFragmentManager());
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        map.put("user_id", AksApplication.getUserInfo().getUser_id());
        // address_id names the record to update. data is non-null here because save takes this
        // path only when it is set.
        map.put("address_id", data.getId());
        map.put("contact_name", et_address_name.getText().toString());//收货人
        if (check) {
            map.put("is_default", 1);//是否默认
        } else {
            map.put("is_default", 0);//是否默认
        }
        map.put("mobile", et_address_tel.getText().toString());//电话
        map.put("province", provice);//省
        map.put("city", city);//市
        map.put("area", dis);//区
        map.put("address", et_address_area.getText().toString());//详细

        // Reply handling matches addAddress; only the endpoint and the toast text differ.
        NetConfig.create(API.class)
                .editAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<AddAddressModel>() {
                    @Override
                    public void responseSuccess(AddAddressModel addAddressModel) {
                        loadingDialog.dismiss();
                        if (addAddressModel.getStatus() == 1) {
                            showToast("更改成功");
                            AksApplication.refresh = true;
                            finish();
                        } else {
                            showToast(addAddressModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorType) {
                        loadingDialog.dismiss();
                    }
                });
    }
}
