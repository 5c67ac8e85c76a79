/*
 * Shows a promoter poster with a back button that closes the screen and a join button that enrolls
 * the logged-in user as a promoter. A join tap first checks for a logged-in user and opens
 * LoginActivity when there is none. Otherwise it shows the loading dialog, sends the promoter
 * request on an IO thread and handles the reply on the main thread, where status 1 opens
 * SpreadActivity and closes this screen.
 */
package com.garberex.aks.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.activities.LoginActivity;
import com.garberex.aks.base.BaseActivity;
import com.garberex.aks.models.PosterModel;
import com.garberex.aks.net.API;
import com.garberex.aks.net.CustomSubscriber;
import com.garberex.aks.net.NetConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PosterActivity extends BaseActivity {

    private ImageView img_poster_back;
    private TextView tv_poster_join;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster);
        setStatusBar();

        // Views are looked up directly here rather than through a generated binder.
        img_poster_back = (ImageView) findViewById(R.id.img_poster_back);
        tv_poster_join = (TextView) findViewById(R.id.tv_poster_join);

        img_poster_back.setOnClickListener(view -> finish());

        tv_poster_join.setOnClickListener(view -> promoter());

    }

    private void promoter() {
        if (AksApplication.getUserInfo() == null) {
            showToast("请先登录");
            toNextPage(LoginActivity.class);
            return;
        }
        // Both callbacks dismiss this dialog, so it never stays open after a reply or a failure.
        loadingDialog.show(getSupportFragmentManager());
        NetConfig.create(API.class).promoter(AksApplication.getUserInfo().getUser_id(), AksApplication.getUserInfo().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber<PosterModel>() {

                    @Override
                    public void responseSuccess(PosterModel posterModel) {
                        loadingDialog.dismiss();
                        if (posterModel.getStatus() == 1) {
                            showToast("加入成功");
                            toNextPage(SpreadActivity.class);
                            // Finishing removes the poster from the back stack, so going back from
                            // SpreadActivity does not return here.
                            finish();
                        } else {
                            // Any status other than 1 shows the server's message and leaves the
                            // user on the poster.
                            showToast(posterModel.getMsg());
                        }
                    }

                    @Override
                    public void failure(int i) {
                        loadingDialog.dismiss();
                    }
                });
    }
}
