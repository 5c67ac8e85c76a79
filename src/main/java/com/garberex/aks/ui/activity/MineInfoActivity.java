/*
 * Shows the signed-in user's avatar, ID, phone, nickname and shipping address, all read from
 * AksApplication.getUserInfo(), and lets the user replace the avatar. Tapping the avatar opens
 * PictureSelector with request code 188. onActivityResult takes the compressed path of the single
 * picked image and passes it to postImageInfo, which uploads the file, shows the first returned
 * URL and hands it to changeHeadImg so the server records it; after that the cached user info is
 * reloaded. Tapping the nickname or the address opens another screen, and onResume redraws the
 * avatar, nickname and address so edits made there appear on return.
 */
package com.garberex.aks.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.UploadImgModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.net.RequestBodyUtil;
import com.garberex.aks.ui.title.TitleBar;
import com.garberex.aks.utils.GlideUtil;
import com.garberex.aks.utils.StringUtil;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人信息页
 */
public class MineInfoActivity extends BaseActivity {
    private TitleBar tb_mine_title;
    private ImageView bimg_mine_logo;
    private TextView tv_mine_nick;
    private TextView tv_mine_id;
    private TextView btv_mine_phone;
    private TextView btv_mine_address;
    /**
     * Local compressed path of the last picked image, set in onActivityResult just before it is
     * uploaded.
     */
    private String headUrl;
    /**
     * Request parameters for changeHeadImg, kept across calls; each call overwrites the same three
     * keys, so no value from an earlier call survives.
     */
    HashMap<String,Object> map=new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info);
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        initView();
        initListener();
        initData();

    }

    private void initData() {
        if (StringUtil.isEmpty(AksApplication.getUserInfo().getAvatar())){
            bimg_mine_logo.setImageResource(R.mipmap.logo_women);
        }else {
            if (!AksApplication.getUserInfo().getAvatar().contains("http://") && !AksApplication.getUserInfo().getAvatar().contains("https://")) {
                GlideUtil.GlidImg(NetConfig.IMG_BASEURL+AksApplication.getUserInfo().getAvatar(), bimg_mine_logo);
            } else {
            Log.e("test",AksApplication.getUserInfo().getAvatar());
                GlideUtil.GlidCirlceImg(AksApplication.getUserInfo().getAvatar(), bimg_mine_logo);
            }
        }
        // Appending "" turns the ID into a String whatever type getUser_id returns, so setText
        // gets a CharSequence; an int would be read by TextView as a string resource id.
        tv_mine_id.setText(AksApplication.getUserInfo().getUser_id()+"");
        btv_mine_phone.setText(AksApplication.getUserInfo().getMobile());
        tv_mine_nick.setText(AksApplication.getUserInfo().getUsername());
        btv_mine_address.setText(AksApplication.getUserInfo().getShouhuo_address());
    }

    private void initListener() {
        bimg_mine_logo.setOnClickListener((v)->{
            //跳转修改头像
            initPictureSelector();
        });
        tv_mine_nick.setOnClickListener((v)->{
            //跳转修改昵称
            Bundle bundle = new Bundle();
            // Sends the nickname currently on screen under the key "nick", so the edit screen
            // opens with the current value.
            String nick=tv_mine_nick.getText().toString()==null?"":tv_mine_nick.getText().toString();
            bundle.putString("nick", nick);
            toNextPage(ChangeNickActivity.class, bundle);
        });
        btv_mine_address.setOnClickListener((v)->{
            //跳转编辑地址,address=1
            Bundle bundle = new Bundle();
            bundle.putInt("address",1);
            toNextPage(AddAddressActivity.class, bundle);

        });
    }


    /**
     * 跳转第三方开源框架进行图片的选择
     */
    private void initPictureSelector() {
        // Exactly one image (max and min both 1), cropped to 1:1 and compressed; onActivityResult
        // relies on compression being on because it reads getCompressPath. The request code 188
        // must match the case in onActivityResult.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)  // 每行显示个数
                .selectionMode(2)// 多选 or 单选
                .enableCrop(true) //开启裁剪
                .compress(true) // 是否压缩
                .withAspectRatio(1,1)//裁剪比例
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling the picker leaves the avatar unchanged and
        // sends nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:   //进入相册
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Index 0 is the only entry, because the picker allows exactly one selection.
                    headUrl = selectList.get(0).getCompressPath();
                    postImageInfo(headUrl);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传头像图片
     * @param url
     */
    private void postImageInfo(String url) {
        // The dialog shown here is dismissed in both responseSuccess and failure, so every outcome
        // closes it.
        loadingDialog.show(getSupportFragmentManager());
        // The local file goes up as a multipart part named "images"; the server answers with a
        // list of image URLs.
        NetConfig.create(API.class).uploadFile(RequestBodyUtil.getPartBody("images", url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel<UploadImgModel>>() {
                    @Override
                    public void responseSuccess(BaseModel<UploadImgModel> body) {
                        loadingDialog.dismiss();
                        if (body.isSuccess()) {
                            showToast("上传成功");
                            if (body.getData() != null) {
                                List<String> images = body.getData().getImages();
                                // Only the first returned URL is used; an empty list means no
                                // preview and no changeHeadImg call.
                                if (images.size() != 0) {
                                    String head_img = images.get(0);
                                    // The new image is shown at once, before the server confirms
                                    // the change, using GlidImg rather than the circular loader.
                                    GlideUtil.GlidImg(head_img, bimg_mine_logo);
                                    //讲修改后的头像上传到服务器以改变用户头像地址
                                    changeHeadImg(head_img);
                                }
                            }
                        } else {
                                showToast(body.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 把新头像地址提交到服务器
     * @param url
     */
    private void changeHeadImg(String url) {
        loadingDialog.show(getSupportFragmentManager());
        // Sends the current user ID and token along with the new avatar URL, so the change applies
        // to the signed-in account.
        map.put("user_id",AksApplication.getUserInfo().getUser_id()+"");
        map.put("token",AksApplication.getUserInfo().getToken());
        map.put("avatar",url);

        NetConfig.create(API.class).mondifyUserHead(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel body) {
                        loadingDialog.dismiss();
                        if (body.isSuccess()){
                            showToast("修改成功");
                            //更新本地用户信息
                            AksApplication.postUserInfo(AksApplication.getUserInfo().getUser_id(),AksApplication.getUserInfo().getToken());
                        }else {
                            showToast(body.getMsg());
                        }
                    }

                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (StringUtil.isEmpty(AksApplication.getUserInfo().getAvatar())){
            bimg_mine_logo.setImageResource(R.mipmap.logo_women);
        }else {
            if (!AksApplication.getUserInfo().getAvatar().contains("http://") && !AksApplication.getUserInfo().getAvatar().contains("https://")) {
                GlideUtil.GlidImg(NetConfig.IMG_BASEURL+AksApplication.getUserInfo().getAvatar(), bimg_mine_logo);
            } else {
                Log.e("test",AksApplication.getUserInfo().getAvatar());
                GlideUtil.GlidCirlceImg(AksApplication.getUserInfo().getAvatar(), bimg_mine_logo);
            }
        }
        tv_mine_nick.setText(AksApplication.getUserInfo().getUsername());
        btv_mine_address.setText(AksApplication.getUserInfo().getShouhuo_address());
    }

    /**
     * Must run before initListener and initData, since both use the view fields assigned here.
     */
    private void initView() {
        tb_mine_title = (TitleBar) findViewById(R.id.tb_mine_title);//顶部title
        bimg_mine_logo = (ImageView) findViewById(R.id.bimg_mine_logo);//头像
        tv_mine_nick = (TextView) findViewById(R.id.tv_mine_nick);//昵称
        tv_mine_id = (TextView) findViewById(R.id.tv_mine_id);//ID
        btv_mine_phone = (TextView) findViewById(R.id.btv_mine_phone);//手机号
        btv_mine_address = (TextView) findViewById(R.id.btv_mine_address);//收货地址
        tb_mine_title.setLeftTitle("个人信息");
    }
}
