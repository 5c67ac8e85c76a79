/*
 * Supplies a view pager with one LotFragment per ActivityNameBean, in list order. Each page's tab
 * title is the bean's title, and its fragment gets the bean's category id as the int argument
 * "cate_id". The list is kept by reference, so getCount, the titles and the pages all read the
 * same list.
 */
package com.garberex.aks.adapter.recyclerview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.garberex.aks.models.ActivityNameBean;
import com.garberex.aks.ui.fragment.LotFragment;

import java.util.List;

public class LotSubVpAdapter extends FragmentPagerAdapter {

    private List<ActivityNameBean> list;


    public LotSubVpAdapter(FragmentManager fm, List<ActivityNameBean> list) {
        super(fm);

        this.list = list;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTitle();
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment is attached for the position. The id
     * goes in the arguments bundle, so it comes back if the fragment is recreated.
     */
    @Override
    public Fragment getItem(int position) {

        int cateId = list.get(position).getCateId();

        LotFragment subFragment = new LotFragment();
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
