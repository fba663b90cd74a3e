/*
 * Adapts a growing list of views to a ViewPager and keeps a ViewPagerHeader in step with it.
 * addTab appends a page and its title and registers a header title whose click moves the pager to
 * that page; onPageSelected moves the header's selected tab after swipes. pages and titles are
 * parallel lists indexed by page position.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.pelmetix.lib.widget.ViewPagerHeader;

import java.util.ArrayList;

/**
 * Pages of a ViewPager, one view each, with their titles in a header.
 */
public final class PagerTabs extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private final ArrayList<View> pages = new ArrayList<View>();
    private final ArrayList<String> titles = new ArrayList<String>();
    private final ViewPager pager;
    private final ViewPagerHeader header;

    public PagerTabs(ViewPager pager, ViewPagerHeader header) {
        this.pager = pager;
        this.header = header;
        // ViewPager keeps one such listener, so this replaces any set earlier.
        pager.setOnPageChangeListener(this);
    }

    public void addTab(View page, String title) {
        // Taken before adding, this equals the new page's position; the third tab gets index 2.
        final int index = pages.size();
        pages.add(page);
        titles.add(title);
        header.addTitle(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(index);
            }
        });
        // Selects the pager's current page again, so the header's selection stays right after a
        // title is added.
        header.selectTab(pager.getCurrentItem());
        // Tells the pager that getCount grew.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page view itself is the key object that instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        // The view is attached only while the pager keeps the page, and destroyItem detaches it
        // again, because a view can have only one parent.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void onPageSelected(int position) {
        header.selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
