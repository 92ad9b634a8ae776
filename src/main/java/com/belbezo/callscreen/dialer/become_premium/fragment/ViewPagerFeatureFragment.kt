/*
 * Shows one page of the premium feature pager. The "position" argument is one index that picks
 * both the looping animation from Constants.premiumFeatureIcons and the title from the
 * premium_feature string array, so entry n of each list belongs together.
 */
package com.belbezo.callscreen.dialer.become_premium.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.ItemPremiumFeaturesBinding
import com.belbezo.callscreen.dialer.utils.Constants

class ViewPagerFeatureFragment : Fragment() {
    /**
     * Set in onCreateView, so it is lateinit; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemPremiumFeaturesBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.item_premium_features, container, false)
        // bind wraps the view inflated above instead of inflating a second copy.
        binding = ItemPremiumFeaturesBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val premiumFeatureTitleList = binding.textFeatureName.context.resources.getStringArray(R.array.premium_feature)

        // With no arguments or no "position" key, getInt gives 0 and the first icon is used. A
        // position past the end of the icon list throws an out-of-bounds exception.
        val animationFeature = Constants.premiumFeatureIcons[this.arguments?.getInt("position") ?:0]

        binding.animationViewFeature.setAnimation(animationFeature)

        // Loop the feature animation indefinitely
        binding.animationViewFeature.repeatCount=-1

        binding.animationViewFeature.playAnimation()

        // Uses the same index as the animation, so the title array needs at least as many entries
        // as any position the pager passes.
        val str =
            premiumFeatureTitleList[this.arguments?.getInt("position") ?:0]

        binding.textFeatureName.text = str
    }
}
