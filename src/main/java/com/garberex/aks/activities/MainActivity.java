/*
 * Home screen that holds three tab fragments in one container and switches between them from a
 * radio group by hiding all three and showing the one checked. initFragments creates or reuses the
 * fragments, adds any not yet added under fixed tags and shows the first tab. onAttachFragment
 * captures fragments that the FragmentManager attaches, so they are reused rather than created
 * twice. The screen also shows an update dialog when the server's version string differs from the
 * app's. Exiting takes two back presses within two seconds, timed by a handler that holds the
 * activity only weakly.
 */
package com.garberex.aks.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.RadioGroup;

import com.garberex.aks.AksApplication;
import com.garberex.aks.R;
import com.garberex.aks.databinding.ActivityMainBinding;
import com.garberex.aks.dialogs.UploadDialog;
import com.garberex.aks.fragments.AwardFragment;
import com.garberex.aks.fragments.MineFragment;
import com.garberex.aks.fragments.TjFragment;

import java.lang.ref.WeakReference;

public class MainActivity extends com.garberex.aks.base.BaseActivity {
    private ActivityMainBinding binding;
    private FragmentManager fmanager;
    private AwardFragment awardFragment;
    private TjFragment taskFragment;
    private MineFragment mineFragment;
    /**
     * Static flag that other screens can set to 1; choosing the first tab then calls
     * awardFragment.refresh() and resets it, while choosing the second tab only resets it.
     */
    public static int refresh=0;

    private int lastPosition=0;
    /**
     * Indexed by tab position 0 to 2, and used both when adding fragments and to find the one to
     * show.
     */
    private String TAG[]={
            "AwardFragment","TaskFragment","MineFragment"
    };
    private boolean isSecond;
    /**
     * Holds the activity only through a weak reference, so a pending delayed message does not keep
     * a finished activity alive.
     */
    private MHandler mHandler=new MHandler(this);
    private UploadDialog uploadDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        binding= DataBindingUtil.setContentView(this, R.layout.activity_main);
        initView();
    }
    private void initView(){
        initFragments();
        checkUpload();
    }
    private void checkUpload(){
        // Without upload info there is nothing to compare, so no dialog is shown.
        if(AksApplication.getUploadInfo()==null){
            return;
        }
        // Any difference between the two version strings shows the dialog, not only a newer server
        // version.
        if (!AksApplication.VersionName.equals(AksApplication.getUploadInfo().getVersion_number())){
            uploadDialog=new UploadDialog();
            uploadDialog.show(getSupportFragmentManager(),"");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initFragments(){
        fmanager=getSupportFragmentManager();
        // If onAttachFragment has already captured a fragment, that instance is reused instead of
        // creating a duplicate.
        if (awardFragment==null){
            awardFragment=new AwardFragment();
        }
        if (taskFragment==null){
            taskFragment=new TjFragment();
        }

        if (mineFragment==null){
            mineFragment=new MineFragment();
        }
        // The isAdded checks stop the same fragment from being added to the container twice.
        if (!awardFragment.isAdded()){
            fmanager.beginTransaction().add(R.id.content,awardFragment,TAG[0]).commit();
        }

        if (!taskFragment.isAdded()){
            fmanager.beginTransaction().add(R.id.content,taskFragment,TAG[1]).commit();
        }
        if(!mineFragment.isAdded()){
            fmanager.beginTransaction().add(R.id.content,mineFragment,TAG[2]).commit();
        }
        // The transactions are committed in order, so this hide and show runs after the adds
        // above.
        fmanager.beginTransaction().hide(taskFragment).hide(mineFragment).show(awardFragment).commit();
        // Checked before the listener is attached, so this first check does not trigger a tab
        // switch.
        binding.radio1.setChecked(true);

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int position=0;
                if (checkedId==R.id.radio1){
                    position=0;
                    if (refresh==1) {
                        if(awardFragment!=null){
                            awardFragment.refresh();
                            refresh=0;
                        }
                    }

                }else if(checkedId==R.id.radio2){
                    position=1;
                    if (refresh==1) {
                        if(taskFragment!=null){
                            refresh=0;
                        }
                    }

                }else if(checkedId==R.id.radio3){
                    position=2;
                }
                // The shown fragment is looked up by the tag used when adding it, so TAG order
                // must match the radio positions.
                fmanager.beginTransaction().hide(awardFragment).hide(taskFragment).hide(mineFragment)
                        .show(fmanager.findFragmentByTag(TAG[position])).commit();
                lastPosition = position;
            }
        });
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Fills only fields that are still null, so the first attached fragment of each type is
        // the one kept.
        if(awardFragment==null&&(fragment instanceof AwardFragment)){
            awardFragment=(AwardFragment)fragment;
        }else if(taskFragment==null&&(fragment instanceof TjFragment)){
            taskFragment=(TjFragment)fragment;
        }else if(mineFragment==null&&(fragment instanceof MineFragment)){
            mineFragment=(MineFragment)fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // The first press shows a toast and sets isSecond; message 1 clears it after 2000 ms, so a
        // second press within that time exits.
        if(isSecond){
            super.onBackPressed();
        }else{
            showToast("再按一次退出千麦");
            isSecond=true;
            mHandler.sendEmptyMessageDelayed(1,2000);
        }

    }
    static class MHandler extends Handler{
        WeakReference<MainActivity> weakReference;
        public MHandler(MainActivity homeActivity){
            weakReference=new WeakReference<>(homeActivity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity hActivity=weakReference.get();
            if(hActivity!=null){
                // Only message 1 is handled, and it ends the two-press exit window.
                if(msg.what==1){
                    hActivity.isSecond=false;
                }
            }
        }
    }
}
