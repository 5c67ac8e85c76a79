/*
 * Builds the pages of a view pager from a list of activity categories. Each entry gives one tab
 * title and one MactiviFragment that receives the entry's category id. The list is held by
 * reference, so the count, the titles and the pages all read the same data.
 */
package com.garberex.aks.adapter.recyclerview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.garberex.aks.models.ActivityNameBean;
import com.garberex.aks.ui.fragment.MactiviFragment;

import java.util.List;

public class ActivitySubVpAdapter extends FragmentPagerAdapter {


    private List<ActivityNameBean> list;

    public ActivitySubVpAdapter(FragmentManager fm, List<ActivityNameBean> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return list.get(position).getTitle();
    }

    @Override
    public Fragment getItem(int position) {
        //进行Fragment的实例化
        int cateId = list.get(position).getCateId();
        MactiviFragment mactiviFragment = new MactiviFragment();
        Bundle bundle = new Bundle();
        // The id goes in the arguments bundle and the fragment reads it back from there. This
        // matters because FragmentPagerAdapter calls getItem only when the manager holds no
        // fragment for that position yet.
        bundle.putInt("cate_id", cateId);
        mactiviFragment.setArguments(bundle);
        return mactiviFragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }


    @Override
    public int getCount() {
        return list.size();
    }
}
