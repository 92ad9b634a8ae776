/*
 * RecyclerView adapter listing billing ProductDetails as selectable cards, with one selected
 * position highlighted. Construction preselects the last product and reports it through
 * OnProductSelect. Each click moves the selection, reports the clicked product and rebinds all
 * rows so the old and new selection repaint. Binding reads the first pricing phase of each
 * subscription offer to fill the title, price and period text.
 */
package com.belbezo.callscreen.dialer.become_premium.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.databinding.ItemProductListBinding

class ProductAdapter(private val productDetailsList: ArrayList<ProductDetails>?, val onProductSelect: OnProductSelect) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selectedProductDetailPosition : Int = 0

    init {
        // The list must be non-null or this throws. Starting at size - 1 selects the last item,
        // e.g. three products give position 2. An empty list gives -1, which matches no row, and
        // nothing is reported.
        selectedProductDetailPosition = productDetailsList!!.size - 1
        if (productDetailsList.isNotEmpty())
            onProductSelect.onProductSelect(productDetailsList[selectedProductDetailPosition])
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SKUsViewHolder(this,ItemProductListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }


    override fun getItemCount(): Int {
        return productDetailsList?.size ?: 0
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SKUsViewHolder) {
            val skuDetails: ProductDetails? = productDetailsList?.get(position)
            if (skuDetails?.subscriptionOfferDetails.isNullOrEmpty()) {
                holder.binding.groupFreeTrial.visibility = View.GONE
            } else {
                holder.binding.groupFreeTrial.visibility = View.VISIBLE
            }

            // Each offer overwrites the same text views, so the row ends up showing the last
            // offer's values.
            skuDetails?.subscriptionOfferDetails?.forEachIndexed { index, subscriptionOfferDetails ->

                holder.binding.textNameFreeTrial.text = "sample name"
                // Price, period and recurrence mode all come from the first pricing phase of the
                // current offer.
                val price = (skuDetails?.subscriptionOfferDetails as MutableList<ProductDetails.SubscriptionOfferDetails>).get(index)?.pricingPhases?.pricingPhaseList?.get(0)
                var priceString = price?.formattedPrice.toString()
                val duration = (skuDetails?.subscriptionOfferDetails as MutableList<ProductDetails.SubscriptionOfferDetails>).get(index)?.pricingPhases?.pricingPhaseList?.get(0)
                var durationString = duration?.billingPeriod.toString()
                val freeTrialDays = (skuDetails?.subscriptionOfferDetails as MutableList<ProductDetails.SubscriptionOfferDetails>).get(index)?.pricingPhases?.pricingPhaseList?.get(0)
                val recurrenceMode = freeTrialDays?.recurrenceMode

                // Recurrence mode is compared as text. A value of 2 labels the period as a fixed
                // length ("For 1 Month"), and any other value labels it as a repeating rate ("/1
                // Month").
                if (recurrenceMode.toString() == "2") {
                    // Only these ISO 8601 period codes are mapped, e.g. P1M becomes For 1 Month.
                    // Any other code, such as P3M, is shown raw.
                    when(durationString) {
                        "P1W" -> durationString = "For 1 Week"
                        "P3W" -> durationString = "For 3 Week"
                        "P1M" -> durationString = "For 1 Month"
                        "P6M" -> durationString = "For 6 Month"
                        "P1Y" -> durationString = "For 1 Year"
                    }
                } else {
                    when(durationString) {
                        "P1W" -> durationString = "/1 Week"
                        "P3W" -> durationString = "/3 Week"
                        "P1M" -> durationString = "/1 Month"
                        "P6M" -> durationString = "/6 Month"
                        "P1Y" -> durationString = "/1 Year"
                    }
                }
                val itemTitle = skuDetails?.title
                holder.binding.textName.text = itemTitle
                holder.binding.textDuration.text = durationString
                holder.binding.textAmount.text = priceString
            }


            // Rows are styled for both states on every bind, since recycled views would otherwise
            // keep the previous row's colors and check icon.
            if (holder.adapterPosition == selectedProductDetailPosition) {
                holder.binding.root.background = ColorDrawable(holder.binding.root.context.getColor(R.color.colorAccent))
                holder.binding.textName.setTextColor(holder.binding.textName.context.getColor(R.color.white))
                holder.binding.textAmount.setTextColor(holder.binding.textAmount.context.getColor(R.color.white))
                holder.binding.textDuration.setTextColor(holder.binding.textDuration.context.getColor(R.color.white))
                holder.binding.imageSelected.setImageResource(R.drawable.ic_appintro_done)
            } else {
                holder.binding.root.background = ColorDrawable(holder.binding.root.context.getColor(R.color.card_color))
                holder.binding.textName.setTextColor(holder.binding.textName.context.getColor(R.color.colorAccent))
                holder.binding.textAmount.setTextColor(holder.binding.textAmount.context.getColor(R.color.colorAccent))
                holder.binding.textDuration.setTextColor(holder.binding.textDuration.context.getColor(R.color.colorAccent))
                holder.binding.imageSelected.setImageDrawable(null)
            }
            holder.binding.root.setOnClickListener {
                // Reading adapterPosition at click time gives the row's current place, not the
                // position it was bound at.
                selectedProductDetailPosition = holder.adapterPosition
                // The listener is told before the redraw. A null product is not reported but still
                // becomes selected.
                skuDetails?.let { onProductSelect.onProductSelect(it) }
                //to change selected item background color
                notifyDataSetChanged()
            }
        }
    }

    class SKUsViewHolder(private val adapter: ProductAdapter, val binding: ItemProductListBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnProductSelect {
        fun onProductSelect(product: ProductDetails)
    }
}
