package com.belbezo.callscreen.dialer.become_premium.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belbezo.callscreen.dialer.utils.Constants;

/**
 * One page per premium feature icon.
 */
public final class FeatureSlidePagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        return Constants.INSTANCE.getPremiumFeatureIcons().size();
    }

    public FeatureSlidePagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
}
