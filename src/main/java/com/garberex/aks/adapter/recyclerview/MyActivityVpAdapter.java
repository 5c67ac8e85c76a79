/*
 * Supplies a view pager with one MyActivityFragment per ActivityNameBean, in list order. Each tab
 * is titled with the bean's title, and its fragment gets the bean's category id as the int
 * argument "cate_id". The same list, held by reference, drives the page count, the titles and the
 * pages.
 */
package com.garberex.aks.adapter.recyclerview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.garberex.aks.models.ActivityNameBean;
import com.garberex.aks.ui.fragment.MyActivityFragment;

import java.util.List;

public class MyActivityVpAdapter extends FragmentPagerAdapter {
    private List<ActivityNameBean> list;

    public MyActivityVpAdapter(FragmentManager fm, List<ActivityNameBean> list) {
        super(fm);
        this.list = list;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTitle();
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment is attached for the position. The
     * category id rides in the arguments bundle, so it survives the fragment being recreated.
     */
    @Override
    public Fragment getItem(int position) {

        int cateId = list.get(position).getCateId();

        MyActivityFragment subFragment = new MyActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cate_id",cateId);
        subFragment.setArguments(bundle);
        return subFragment;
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
