/*
 * Edits the user's nickname. The current nick arrives as the "nick" intent extra and prefills the
 * field. The save button sends user_id, token and the new name through the API's mondifyUserHead
 * call. On success it passes the current id and token to AksApplication.postUserInfo and closes;
 * otherwise it shows the server message.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.net.API;
import com.garberex.aks.net.BaseModel;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;
import com.garberex.aks.ui.title.TitleBar;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeNickActivity extends BaseActivity{


    private TitleBar tb_change_nick;
    private EditText et_change_nick;
    private TextView btv_change_nick;
    /**
     * Reused across taps; the same three keys are overwritten on each submit, so no stale entries
     * accumulate.
     */
    HashMap<String, Object> map = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nick);
        setStatusBar();
        setStatusBarDarkTheme(this, true);
        initView();

    }

    /**
     * Looks up views by id, so it must run after setContentView or every lookup returns null.
     */
    private void initView() {
        tb_change_nick = (TitleBar) findViewById(R.id.tb_change_nick);
        et_change_nick = (EditText) findViewById(R.id.et_change_nick);
        btv_change_nick = (TextView) findViewById(R.id.btv_change_nick);
        tb_change_nick.setLeftTitle("修改昵称");
        String nick = getIntent().getStringExtra("nick");
        et_change_nick.setText(nick);
        btv_change_nick.setOnClickListener(view->{
            // TextUtils.isEmpty only rejects null or zero-length text; a name of just spaces
            // passes and is sent.
            if (TextUtils.isEmpty(et_change_nick.getText())){
                showToast("请输入昵称");
            }else {
                changeUserInfo();
            }
        });
    }

    private void changeUserInfo() {
        loadingDialog.show(getSupportFragmentManager());
        // Concatenating with an empty string sends the numeric id as text, e.g. 42 becomes "42".
        map.put("user_id",AksApplication.getUserInfo().getUser_id()+"");
        map.put("token",AksApplication.getUserInfo().getToken());
        map.put("username",et_change_nick.getText().toString());
        NetConfig.create(API.class)
                .mondifyUserHead(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<BaseModel>() {
                    @Override
                    public void responseSuccess(BaseModel baseModel) {
                        loadingDialog.dismiss();
                        if (baseModel.isSuccess()){
                            showToast("修改成功");
                            // Hands the current user id and token to AksApplication.postUserInfo
                            // before finish closes the screen.
                            AksApplication.postUserInfo(AksApplication.getUserInfo().getUser_id(),AksApplication.getUserInfo().getToken());
                            finish();
                        }else {
                            showToast(baseModel.getMsg());
                        }
                    }
                    // On network failure only the dialog is dismissed; the screen stays open with
                    // the typed name.
                    @Override
                    public void failure(int errorCode) {
                        loadingDialog.dismiss();
                    }
                });
    }
}
