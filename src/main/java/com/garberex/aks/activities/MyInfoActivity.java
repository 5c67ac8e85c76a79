/*
 * Shows and edits the signed-in user's profile. onResume fills in name, phone, region and delivery
 * address from AksApplication.getUserInfo(), which must be non-null whenever this screen is
 * visible. Name and address open ChangeNameActivity with type 1 or 2, and the region opens the
 * province picker preset to the stored values. onPicker sends the chosen region to the server and,
 * on success, writes it into the UserInfo object and onto the screen.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityMyInfoBinding;
import com.garberex.aks.models.UserInfo;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.utils.ProvincePickerUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The logged-in user's profile: nickname and delivery address are edited in ChangeNameActivity
 * (type 1 and 2), the region with the province picker. Values are shown again on every resume.
 */
public class MyInfoActivity extends BaseActivity implements View.OnClickListener, ProvincePickerUtil.OnPickerListener {
    private ActivityMyInfoBinding binding;
    private ProvincePickerUtil pickerUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_info);
        binding.setTitle("个人信息");
        initView();
    }

    private void initView() {
        pickerUtil = new ProvincePickerUtil(this);
        // The province and city data is loaded once, before the picker can first be shown.
        pickerUtil.initProvinceCityData();
        pickerUtil.setOnPickerListener(this);
        binding.btnName.setOnClickListener(this);
        binding.btnArea.setOnClickListener(this);
        binding.btnAddress.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so edits made in ChangeNameActivity appear on return without a new
        // request.
        UserInfo user = AksApplication.getUserInfo();
        binding.tvName.setText(user.getUsername());
        binding.tvPhone.setText(user.getMobile());
        binding.tvArea.setText(user.getProvince() + user.getCity() + user.getArea());
        binding.tvAddress.setText(user.getShouhuo_address());
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.btn_name:
                bundle.putInt("type", 1);
                toNextPage(ChangeNameActivity.class, bundle);
                break;
            case R.id.btn_address:
                bundle.putInt("type", 2);
                toNextPage(ChangeNameActivity.class, bundle);
                break;
            case R.id.btn_area:
                UserInfo user = AksApplication.getUserInfo();
                // The stored region is passed to the picker as its default and applied before it
                // opens, so the wheels start at the user's current choice.
                pickerUtil.setDefaultAddre(user.getProvince(), user.getCity(), user.getArea());
                pickerUtil.uploadDefaultLocation();
                pickerUtil.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPicker(final String province, final String city, final String area) {
        // Kept final so the callback can write the accepted region into this object.
        final UserInfo user = AksApplication.getUserInfo();
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class).modifyProvince(user.getUser_id(), user.getToken(), province, city, area)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel result) {
                        loadingDialog.dismiss();
                        if (result.isSuccess()) {
                            showToast("修改成功");
                            // The local fields change only after the server accepts the change, so
                            // a failed or rejected request leaves the shown region as it was.
                            user.setProvince(province);
                            user.setCity(city);
                            user.setArea(area);
                            binding.tvArea.setText(province + city + area);
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorType) {
                        loadingDialog.dismiss();
                    }
                });
    }
}
