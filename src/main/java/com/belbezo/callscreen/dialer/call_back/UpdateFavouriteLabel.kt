/*
 * Sets the favourites option text to "remove" or "add", depending on whether isFavourites reports
 * lookupKey as a current favourite.
 */
package com.belbezo.callscreen.dialer.call_back

import com.belbezo.callscreen.dialer.R

suspend fun CallBackActivity.updateFavouriteLabel() {
    val isFavourite = isFavourites(lookupKey)

    if (isFavourite) {
        val removeFavouritesLabel = getString(R.string.remove_from_favourites)
        binding.txtOptionAddFavourites.text = removeFavouritesLabel
    } else {
        val addFavouritesLabel = getString(R.string.add_to_favourites)
        binding.txtOptionAddFavourites.text = addFavouritesLabel
    }
}
