/*
 * Sells the premium subscription through Play Billing. onCreate builds a BillingClient with this
 * activity as purchase listener and connects it; a successful connection queries three
 * subscription ids. The answer, or any failure, reaches showProducts on the main thread, which
 * either fills a ProductAdapter or disables the purchase button. ProductAdapter reports the chosen
 * product to onProductSelect, purchase launches the store flow for it, and onPurchasesUpdated
 * acknowledges and stores each completed purchase before closing. onDestroy ends the client
 * connection.
 */
package com.belbezo.callscreen.dialer.become_premium

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.become_premium.adapter.FeatureSlidePagerAdapter
import com.belbezo.callscreen.dialer.become_premium.adapter.ProductAdapter
import com.belbezo.callscreen.dialer.databinding.ActivityBecomePremium1Binding
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener
import com.belbezo.callscreen.dialer.utils.Constants
import com.belbezo.callscreen.dialer.utils.Preferences
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The subscription screen: the store's subscriptions (Play Billing) in a list, the last one
 * selected, and a purchase button that starts the store's purchase flow. Only a completed purchase
 * stores the payload that turns premium on.
 */
class BecomePremiumActivity1 : AppCompatActivity(), ProductAdapter.OnProductSelect, PurchasesUpdatedListener {
    lateinit var binding: ActivityBecomePremium1Binding
    /**
     * Null until onCreate builds it, so every later use goes through ?.
     */
    var billingClient: BillingClient? = null
    /**
     * Stays null until ProductAdapter calls onProductSelect, and purchase does nothing while it is
     * null.
     */
    var selectedProductDetails: ProductDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBecomePremium1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appbarLayout.addOnOffsetChangedListener(
            HelpActivityOffsetListener(this, HelpActivityOffsetListener.BECOME_PREMIUM_1_ACTIVITY)
        )
        binding.backLayout.setOnClickListener { finish() }
        binding.imageClose.setOnClickListener { finish() }
        (binding.viewPager as ViewPager2).adapter = FeatureSlidePagerAdapter(this)
        TabLayoutMediator(binding.tabLayout as TabLayout, binding.viewPager as ViewPager2) { _, _ -> }.attach()
        (binding.shimmerLayout as ShimmerFrameLayout).startShimmer()
        (binding.buttonPurchase as View).setOnClickListener { purchase() }
        // With pending purchases enabled, a pending purchase arrives with a state other than
        // PURCHASED and is skipped in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProducts()
                } else {
                    // The UI update is posted with runOnUiThread, so it runs on the main thread
                    // whichever thread delivers the callback.
                    runOnUiThread { showProducts(null) }
                }
            }

            override fun onBillingServiceDisconnected() {
                // A lost connection disables purchasing even when products were already listed,
                // because showProducts(null) disables the button.
                runOnUiThread { showProducts(null) }
            }
        })
    }

    private fun queryProducts() {
        // All three ids are requested together as subscriptions in a single query.
        val products = listOf(Constants.SUBSCRIPTION_ID_MONTHLY, Constants.SUBSCRIPTION_ID_6_MONTHLY, Constants.SUBSCRIPTION_ID_YEARLY)
            .map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS).build()
            }
        billingClient?.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(products).build()
        ) { result, list ->
            runOnUiThread { showProducts(if (result.responseCode == BillingClient.BillingResponseCode.OK) list else null) }
        }
    }

    /** Lists the subscriptions; with none (store unavailable) the purchase button is disabled. */
    private fun showProducts(list: List<ProductDetails>?) {
        // The callback may arrive after the screen has closed, and view updates are skipped in
        // that case.
        if (isFinishing || isDestroyed) return
        (binding.shimmerLayout as ShimmerFrameLayout).stopShimmer()
        (binding.shimmerLayout as View).visibility = View.GONE
        // An empty result counts as unavailable, just like a failed query.
        if (list.isNullOrEmpty()) {
            (binding.buttonPurchase as View).isEnabled = false
            Toast.makeText(applicationContext, getString(R.string.premium_not_available), Toast.LENGTH_SHORT).show()
            return
        }
        (binding.recyclerviewProducts as RecyclerView).adapter = ProductAdapter(ArrayList(list), this)
    }

    override fun onProductSelect(product: ProductDetails) {
        selectedProductDetails = product
    }

    private fun purchase() {
        // With no selected product or no offer token the tap does nothing; the product's first
        // offer is always the one used.
        val product = selectedProductDetails ?: return
        val offerToken = product.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product).setOfferToken(offerToken).build()
            )
        ).build()
        // The outcome of the flow arrives later in onPurchasesUpdated, not here.
        billingClient?.launchBillingFlow(this, params)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A cancelled or failed flow and a null list are ignored, and the screen stays open.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        for (purchase in purchases) {
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            if (!purchase.isAcknowledged) {
                // Unacknowledged purchases are acknowledged here, and the result of the
                // acknowledge callback is ignored.
                billingClient?.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) { }
            }
            // The purchase token becomes the payload; other screens check only whether it is
            // non-null to skip ads.
            Preferences.setPayload(applicationContext, purchase.purchaseToken)
            // finish is called inside the loop, so any later purchases in the list are still
            // processed, each writing its own token in turn.
            finish()
        }
    }

    override fun onDestroy() {
        // Closes the billing connection opened in onCreate.
        billingClient?.endConnection()
        super.onDestroy()
    }
}
