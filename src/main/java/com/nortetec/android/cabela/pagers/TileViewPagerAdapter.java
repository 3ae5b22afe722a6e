/*
 * Serves a caller-supplied list of fragments to a ViewPager by position, and shows or hides the
 * activity's left and right arrow images so they match the selected page. The adapter keeps the
 * list it is given, so getItem and getCount read that same shared list. Arrow updates run only
 * when the adapter is also added to the pager as its page-change listener.
 */
package com.nortetec.android.cabela.pagers;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.nortetec.android.cabela.R;

import java.util.ArrayList;

public class TileViewPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    private ArrayList<Fragment> fragments;
    Activity activity;

    public TileViewPagerAdapter(FragmentManager fm,
                                ArrayList<Fragment> fragments, Activity activity) {
        super(fm);
        this.fragments = fragments;
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must lie between zero and size minus one, or the list lookup throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // Arrows change only when a page is selected, not while it scrolls.
        toggleArrows(position);
    }

    public void onPageScrollStateChanged(int state) {
    }

    protected void toggleArrows(int position)
    {
        int lastFragment = fragments.size()-1;
        int firstFragment = 0;
        // Both views must exist in the activity's current layout when this runs.
        ImageView rightArrow = (ImageView) activity.findViewById(R.id.right);
        ImageView leftArrow = (ImageView) activity.findViewById(R.id.left);

        // Checked before the first-page case, so with a single page the right arrow is hidden and
        // the left too, as that page is also the first.
        if (position == lastFragment)
        {
            rightArrow.setVisibility(View.INVISIBLE);
            leftArrow.setVisibility(position == firstFragment ? View.INVISIBLE : View.VISIBLE);
        } else if (position == firstFragment){
            leftArrow.setVisibility(View.INVISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        }
        else
        {
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
        }

    }
}
