/*
 * Feeds a ViewPager paired with a TabLayout from a list of ActivityNameBean, creating one
 * MactivityFragment per entry. Each entry gives its tab label, and its cate_id is passed to the
 * fragment in an arguments Bundle. The page count is the list size, so titles, fragments and count
 * all index the same list.
 */
package com.garberex.aks.adapter.recyclerview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.garberex.aks.models.ActivityNameBean;
import com.garberex.aks.ui.fragment.MactivityFragment;

import java.util.List;

public class TgSubViewPagerAdapter extends FragmentPagerAdapter {

    private List<ActivityNameBean> list;

    public TgSubViewPagerAdapter(@NonNull FragmentManager fm, List<ActivityNameBean> list) {
        super(fm);
        this.list = list;
    }


    //！！！！ 必须写这个方法不然TabLayout 不会有标题
    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTitle();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment is stored for this position
        // yet; the arguments Bundle keeps cate_id across fragment recreation.
        int cateId = list.get(position).getCateId();
        Fragment fragment = new MactivityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cate_id", cateId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Delegates to FragmentPagerAdapter, which detaches rather than removes the fragment, keeping
     * it in the FragmentManager.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        // Must match the list used by getPageTitle and getItem; a position at or past its size
        // throws.
        return list.size();
    }

}
