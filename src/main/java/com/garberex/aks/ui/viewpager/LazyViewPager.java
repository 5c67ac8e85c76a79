/*
 * setAdapter hides the given adapter behind LazyAdapter. The pager asks the wrapper for pages and
 * gets empty Page slots, so nothing is built for off-screen positions. When the pager marks a slot
 * as the primary item, the wrapper has the real adapter build that page once and keeps the result
 * in the slot. Destroy, view lookup and position calls pass only built objects to the real
 * adapter. Change notifications from the real adapter are forwarded to the wrapper.
 */
package com.garberex.aks.ui.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager that does not pre-load pages: a page is built by the given adapter only when it first
 * becomes the current page, so off-screen neighbours stay empty (and their fragments do not load
 * data) until the user turns to them. Pages once built are kept within the offscreen page limit
 * as usual. getAdapter() returns the wrapper, which passes titles and counts through.
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Wrapping here means every page request goes through LazyAdapter; clearing the adapter
        // with null passes through unwrapped.
        super.setAdapter(adapter == null ? null : new LazyAdapter(adapter));
    }

    /** A page slot; object stays null until the real adapter has built the page. */
    private static class Page {
        Object object;
    }

    private static class LazyAdapter extends PagerAdapter {
        private final PagerAdapter adapter;

        LazyAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
            // Without this forwarding, notifyDataSetChanged on the real adapter would never reach
            // the pager, which observes the wrapper.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public void startUpdate(ViewGroup container) {
            // Forwarded so a real adapter that batches work between startUpdate and finishUpdate
            // also brackets the pages it builds from setPrimaryItem.
            adapter.startUpdate(container);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Only an empty slot is returned and the container is not touched, so off-screen
            // neighbours have no view.
            return new Page();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            Page page = (Page) object;
            // Builds each page only once: the first time its slot becomes primary, page.object is
            // filled and later calls reuse it.
            if (page != null && page.object == null) {
                page.object = adapter.instantiateItem(container, position);
            }
            adapter.setPrimaryItem(container, position, page == null ? null : page.object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Page page = (Page) object;
            // Slots that were never primary hold nothing, so the real adapter is asked to destroy
            // only pages it built.
            if (page.object != null) {
                adapter.destroyItem(container, position, page.object);
            }
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            Page page = (Page) object;
            // An unbuilt slot matches no view, so the pager does not link any child view to it.
            return page.object != null && adapter.isViewFromObject(view, page.object);
        }

        @Override
        public int getItemPosition(Object object) {
            Page page = (Page) object;
            // An unbuilt slot reports POSITION_NONE, so after a data change the pager drops it and
            // makes a fresh empty slot.
            return page.object == null ? POSITION_NONE : adapter.getItemPosition(page.object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return adapter.getPageTitle(position);
        }

        @Override
        public float getPageWidth(int position) {
            return adapter.getPageWidth(position);
        }

        @Override
        public Parcelable saveState() {
            return adapter.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            adapter.restoreState(state, loader);
        }
    }
}
