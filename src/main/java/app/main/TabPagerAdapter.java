/*
 * Supplies the main pager's two tabs: position 0 is PICTURES with PicturesFragment, and position 1
 * is VIDEOS with VideosFragment.
 */
package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.gallery.PicturesFragment;
import app.gallery.VideosFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {

            case 0:
                return "PICTURES";
            case 1:
                return "VIDEOS";

        }
        // Any position other than 0 or 1 gives no title; getCount keeps the pager within that
        // range.
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {

            case 0:
                return new PicturesFragment();
            case 1:
                return new VideosFragment();
        }
        // Out-of-range positions give null; getCount of 2 keeps the pager from asking for them.
        return null;
    }
}
