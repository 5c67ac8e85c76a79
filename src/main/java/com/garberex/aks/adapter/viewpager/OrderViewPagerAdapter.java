/*
 * Builds one MyOrderFragment page for each string in the list. The same string serves as the tab
 * title and as the "cateId" argument handed to that page. The page count follows the list size.
 */
package com.garberex.aks.adapter.viewpager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.garberex.aks.ui.fragment.MyOrderFragment;

import java.util.List;

public class OrderViewPagerAdapter extends FragmentPagerAdapter {

    private List<String> list;

    public OrderViewPagerAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for this position.
        // So the bundle is built once per page, and later visits reuse the fragment kept by the
        // FragmentManager.
        String cateId = list.get(position);
        Fragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cateId", cateId);
        fragment.setArguments(bundle);
        return fragment;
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
