package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.i;
import androidx.fragment.app.m;

import app.gallery.PicturesFragment;
import app.gallery.VideosFragment;

public class TabPagerAdapter extends m {

    public TabPagerAdapter(i fm) {
        super(fm);
    }

    /**
     * This count must match the cases below. Positions outside 0 and 1 get a null title and a null
     * fragment.
     */
    @Override
    public int a() {
        return 2;
    }

    @Override
    public CharSequence a(int position) {
        switch (position) {

            case 0:
                return "PICTURES";
            case 1:
                return "VIDEOS";

        }
        return null;
    }

    @Override
    public Fragment c(int position) {
        switch (position) {

            case 0:
                return new PicturesFragment();
            case 1:
                return new VideosFragment();
        }
        return null;
    }
}
