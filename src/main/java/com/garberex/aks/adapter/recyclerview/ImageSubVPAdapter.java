/*
 * Pages through a list of image strings. For each position it creates an ImageFragment that
 * receives the string under the "image" argument key, and the same string is used as that page's
 * title.
 */
package com.garberex.aks.adapter.recyclerview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.garberex.aks.ui.fragment.ImageFragment;

import java.util.List;

public class ImageSubVPAdapter extends FragmentPagerAdapter {

    //标题集合
    private List<String> list;

    public ImageSubVPAdapter(FragmentManager fm, List<String> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position);
    }


    @Override
    public Fragment getItem(int position) {

        // FragmentPagerAdapter calls getItem only when no fragment for this position exists in the
        // manager yet, so each page's argument is set once.
        String img = list.get(position);

        Fragment fragment;

        fragment = new ImageFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("image", img);
        fragment.setArguments(mBundle);

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Both overrides only delegate to FragmentPagerAdapter, which detaches fragments rather
        // than removing them.
        super.destroyItem(container, position, object);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        // The page count follows the list, which is held by reference.
        return list.size();
    }

}
