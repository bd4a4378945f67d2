/*
 * Supplies a view pager with fragments kept in an append-only list, shown in the order they were
 * added; addFragment appends and notifies, while getCount, getItem and getRegisteredFragment all
 * read that same list.
 */
package com.pos.pax.ui.fragments.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class IdlePagerAdapter extends FragmentStatePagerAdapter {

    public final List<Fragment> fragments;

    public IdlePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        fragments = new ArrayList<>();
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // Without this notification the pager keeps its old count and never shows the newly added
        // page.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public Fragment getRegisteredFragment(int position) {
        return fragments.get(position);
    }
}
