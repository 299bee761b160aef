package com.veldevio.jzb.adapter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.veldevio.jzb.fragment.MainFragment;
import com.veldevio.jzb.fragment.StatsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed two pages: MainFragment at position 0, StatsFragment at position 1, each created once in
 * the constructor. After the activity is recreated, instantiateItem puts the fragments that the
 * fragment manager restored in their place, so results reach the fragments that are shown.
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<Fragment>();

    public MainViewPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new MainFragment());
        fragments.add(new StatsFragment());
    }

    /**
     * Every result goes to both fragments, shown or not, so each must check requestCode itself.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Fragment f : fragments) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public Fragment getItem(int position) {

        // Returns the same instance on every call instead of building a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return (fragments != null) ? fragments.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        System.out.println("position Destory" + position);
        super.destroyItem(container, position , object);
    }
}
