/*
 * Serves pager pages and tab titles from a fragment list and a parallel title array, and lets the
 * whole fragment set be replaced. setFragments removes the old fragments from the FragmentManager
 * and runs that removal at once before taking the new list. getItemPosition answers POSITION_NONE
 * for every object, so each notifyDataSetChanged makes the pager drop all current pages and ask
 * getItem for them again.
 */
package com.zalterix.cloud.adapter2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentStateListAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    /**
     * Indexed by the same position as fragments, so it needs at least as many entries as there are
     * pages; setFragments does not replace it.
     */
    private String[] titles;

    public FragmentStateListAdapter(FragmentManager fragmentManager, List<Fragment> fragments, String[] titles) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.titles = titles;
    }



    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


    public void setFragments(ArrayList<Fragment> fragments) {
        if (this.fragments != null){
            // The loop covers the old list only; on the first call with a null list nothing is
            // removed.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f:this.fragments){
                ft.remove(f);
            }
            ft.commit();
            // Running the pending transaction here finishes the removals before the new list is
            // installed and the pager rebuilds its pages.
            fragmentManager.executePendingTransactions();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
