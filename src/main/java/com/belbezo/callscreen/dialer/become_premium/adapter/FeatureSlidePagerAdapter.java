/*
 * Supplies a ViewPager2 with one ViewPagerFeatureFragment per premium feature icon. getItemCount
 * takes the page count from the icon list in Constants, and createFragment builds a fresh page for
 * each index the pager asks for.
 */
package com.belbezo.callscreen.dialer.become_premium.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belbezo.callscreen.dialer.become_premium.fragment.ViewPagerFeatureFragment;
import com.belbezo.callscreen.dialer.utils.Constants;

public final class FeatureSlidePagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        // An empty icon list gives zero pages, so createFragment only ever sees indexes from 0 to
        // size minus 1.
        return Constants.INSTANCE.getPremiumFeatureIcons().size();
    }

    public FeatureSlidePagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /** One feature page, told its position through the "position" argument. */
    @Override
    public final Fragment createFragment(int position) {
        ViewPagerFeatureFragment fragment = new ViewPagerFeatureFragment();
        Bundle bundle = new Bundle();
        // Fragment arguments survive recreation, so the index (for example 2 for the third page)
        // is still there after a configuration change.
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}
