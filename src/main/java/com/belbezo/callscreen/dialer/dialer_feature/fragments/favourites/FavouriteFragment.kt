/*
 * Shows starred contacts in a list and lets the user call, open, unstar and add favourites. The
 * BaseFragment overrides for URI, projection, selection, arguments and sort order describe a query
 * for starred contacts. onLoadFinishedComplete and onLoaderResetComplete swap the result into
 * FavouriteListAdapter and switch between the list and the empty layout. initViews must run before
 * the list works: it runs at once when a contacts permission is held, otherwise only after the
 * grant button obtains both. Swiping a row clears its starred flag, and a pick from
 * ContactPickActivity sets it. QueryHandler passes a phone-number query result to showFavourites
 * once the call permissions are settled.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.favourites

import android.Manifest
import android.app.Activity
import android.content.AsyncQueryHandler
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.ContactsContract.Contacts
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.base.BaseFragment
import com.belbezo.callscreen.dialer.contact_info.ContactInfoActivity
import com.belbezo.callscreen.dialer.contact_picker.ContactPickActivity
import com.belbezo.callscreen.dialer.databinding.FragmentFavouritsBinding
import com.belbezo.callscreen.dialer.dialer_feature.fragments.DialerViewModel
import com.belbezo.callscreen.dialer.dialer_feature.fragments.favourites.adapter.FavouriteListAdapter
import com.belbezo.callscreen.dialer.listener.RecyclerTouchListener
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.permissionx.guolindev.PermissionX

import java.util.ArrayList

class FavouriteFragment : BaseFragment(),
    FavouriteListAdapter.OnContactClickListener, FavouriteListAdapter.OnContactInfoClickListener {

    /**
     * Holds the fragment directly and checks isAdded before requesting permissions, because the
     * result can arrive after the fragment has been detached.
     */
    class QueryHandler(val favouriteFragment: FavouriteFragment, val activity: FragmentActivity?) :
        AsyncQueryHandler(activity?.contentResolver) {
        override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?) {
            if (cursor == null) {
                return
            }

            // Only token 2 is handled. Its cursor is passed to showFavourites, which closes it
            // after the permission request returns.
            if (token == 2) {
             if (favouriteFragment.isAdded) {

                favouriteFragment.activity?.let {
                    // Requests CALL_PHONE and READ_PHONE_STATE. showFavourites places the call
                    // only when both are granted.
                    PermissionX.init(it).permissions(
                        listOf(
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_PHONE_STATE
                        )
                    )
                        .onExplainRequestReason { scope, deniedList ->


                            val message = favouriteFragment.getString(R.string.phone_permission_description)


                            scope.showRequestReasonDialog(
                                deniedList,
                                message,
                                favouriteFragment.getString(R.string.ok),
                                favouriteFragment.getString(R.string.cancel)
                            )
                        }
                        .onForwardToSettings { scope, deniedList ->



                            val message = favouriteFragment.getString(R.string.allow_all_permission_from_setting)


                            scope.showForwardToSettingsDialog(
                                deniedList,
                                message,
                                favouriteFragment.getString(R.string.ok),
                                favouriteFragment.getString(R.string.cancel)
                            )
                        }
                        .request { allGranted, _, _ ->
                            favouriteFragment.showFavourites(allGranted, cursor, activity)
                        }
                }
             }
            }

        }
    }

    /**
     * Result of the token-2 phone query for a tapped favourite: with the call permissions granted,
     * the contact's first number is called through the SIM chooser.
     */
    fun showFavourites(allGranted: Boolean, cursor: Cursor, activity: FragmentActivity?) {
        // moveToFirst guards an empty result. Only the first phone row is used, and nothing
        // happens when the contact has no number.
        if (allGranted && isAdded && cursor.moveToFirst()) {
            val number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            FunctionHelper.startPhoneAccountChooseActivity(activity, number)
        }
        cursor.close()
    }

    /**
     * Set in onCreateView. Every view access in this fragment goes through it.
     */
    lateinit var binding: FragmentFavouritsBinding

    /**
     * Created in initViews and stays null until then.
     */
    var mQueryHandler: QueryHandler? = null
    var mContactsAdapter: FavouriteListAdapter? = null
    /**
     * Created in initViews. onResume re-registers it only after that.
     */
    var touchListener: RecyclerTouchListener? = null

    private val dialerViewModel: DialerViewModel by activityViewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either contacts permission is enough to build the list. With neither, the permission
        // layout is shown and the grant button asks for both.
        if (FunctionHelper.hasPermission(
                activity,
                Manifest.permission.READ_CONTACTS
            ) || FunctionHelper.hasPermission(
                activity,
                Manifest.permission.WRITE_CONTACTS
            )
        ) {
            initViews()
        } else {

            binding.layoutPermission.visibility = View.VISIBLE
            binding.buttonGrantPermission.setOnClickListener {
                activity?.let {
                    if (isAdded) {
                        PermissionX.init(it)
                            .permissions(
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS
                            )
                            .onExplainRequestReason { scope, deniedList ->
                                if (isAdded) {
                                    val message = getString(R.string.contact_permission_description)
                                    val positive = getString(R.string.ok)
                                    val negative = getString(R.string.cancel)
                                    scope.showRequestReasonDialog(deniedList, message, positive, negative)
                                }
                            }
                            .onForwardToSettings { scope, deniedList ->
                                if (isAdded) {
                                    val message = getString(R.string.allow_all_permission_from_setting)
                                    val positive = getString(R.string.ok)
                                    val negative = getString(R.string.cancel)
                                    scope.showForwardToSettingsDialog(
                                        deniedList,
                                        message,
                                        positive,
                                        negative
                                    )
                                }
                            }
                            .request { allGranted, grantedList, deniedList ->
                                if (isAdded)
                                    // initViews runs only when both permissions are granted. A
                                    // partial grant leaves the permission layout on screen.
                                    if (allGranted) {
                                        initViews()
                                    }

                            }
                    }
                }
            }
        }
    }

    fun initViews() {
        binding.layoutPermission.visibility = View.GONE
        // The loader is started before the adapter exists. The load callbacks reach the adapter
        // through mContactsAdapter?., so they tolerate its absence.
        initLoader()

        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alphaPercentage = verticalOffset / appBarLayout.totalScrollRange.toFloat()
            binding.toolbarBigTitle.alpha = 1f - alphaPercentage
        })


        val layoutManager =
            if (activity != null) LinearLayoutManager(activity) else null
        binding.recyclerviewFavourites.layoutManager = layoutManager
        mContactsAdapter = FavouriteListAdapter(this, this)
        binding.recyclerviewFavourites.adapter = mContactsAdapter
        mQueryHandler = QueryHandler(
            this,
            activity
        )


        touchListener = RecyclerTouchListener(activity, binding.recyclerviewFavourites)
        // Only the row background view, R.id.rowBG, acts as a swipe option.
        touchListener!!.optionViews = ArrayList(
            listOf(
                R.id.rowBG
            )
        )
        touchListener!!.setSwipeable(object : RecyclerTouchListener.OnSwipeOptionsClickListener {
            override fun onSwipeOptionClicked(viewId: Int, position: Int) {
                // Clears starred on the contact whose _id sits in column 0 of that adapter row,
                // which matches the first column of getProjection. An IllegalStateException from
                // the cursor is logged.
                if (viewId == R.id.rowBG) {
                    try {
                        val c = mContactsAdapter?.getItem(position)
                        val id_1 = c?.getString(0)
                        val favorite = 0
                        val values = ContentValues(1)
                        values.put("starred", favorite)
                        activity?.contentResolver
                            ?.update(
                                Contacts.CONTENT_URI,
                                values,
                                "_id= ?", arrayOf(id_1)
                            )
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            }
        })

        // Both add buttons open ContactPickActivity with REQUEST_SELECT_CONTACT, and
        // onActivityResult handles the picked contact.
        binding.buttonAddFavourite.setOnClickListener {
            startActivityForResult(
                Intent(activity, ContactPickActivity::class.java),
                REQUEST_SELECT_CONTACT
            )
            activity?.overridePendingTransition(
                R.anim.slide_from_up,
                R.anim.slide_to_down
            )

        }
        binding.imageAdd.setOnClickListener {
            startActivityForResult(
                Intent(activity, ContactPickActivity::class.java),
                REQUEST_SELECT_CONTACT
            )
            activity?.overridePendingTransition(
                R.anim.slide_from_up,
                R.anim.slide_to_down
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The touch listener is removed before being added again, so it stays registered once
        // across resumes.
        touchListener?.let {
            binding.recyclerviewFavourites.removeOnItemTouchListener(it)
            binding.recyclerviewFavourites.addOnItemTouchListener(it)
        }
    }

    override fun getContentUri(): Uri {
        return Contacts.CONTENT_URI
    }

    override fun getProjection(): Array<String>? {
        return arrayOf(
            Contacts._ID,
            Contacts.PHOTO_URI,
            Contacts.PHOTO_THUMBNAIL_URI,
            Contacts.LOOKUP_KEY,
            Contacts.DISPLAY_NAME,
            Contacts.CONTACT_STATUS,
            Contacts.STARRED,
        )
    }

    /**
     * Inflates and binds here, so binding is ready before onViewCreated reads it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentFavouritsBinding.bind(layoutInflater.inflate(R.layout.fragment_favourits, container, false))
        return binding.root
    }

    // Super is not called, so no state is saved
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Selects only starred contacts; getSelectionArgs supplies the value 1 for the placeholder.
     */
    override fun getSelection(): String? {
        return Contacts.STARRED + "= ?"
    }

    override fun getSelectionArgs(): Array<String>? {
        return arrayOf("1")
    }

    /**
     * Sorts by display name in ascending order, using localized collation.
     */
    override fun getSortOrder(): String? {
        return Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC"
    }

    override fun onLoadFinishedComplete(cursor: Cursor?) {
        mContactsAdapter?.swapCursor(cursor)
        // Tells the shared view model whether the list can still scroll down, as reported by
        // canScroll.
        dialerViewModel.updateView(canScroll(binding.recyclerviewFavourites))
        val itemCount = mContactsAdapter?.itemCount
        // A null adapter or zero rows show the empty-favourites layout instead of the list.
        if (itemCount != null) {
            if (itemCount > 0) {
                binding.recyclerviewFavourites.visibility = View.VISIBLE
                binding.noFavouriteLayout.visibility = View.GONE
            } else {
                binding.recyclerviewFavourites.visibility = View.GONE
                binding.noFavouriteLayout.visibility = View.VISIBLE
            }
        } else {
            binding.recyclerviewFavourites.visibility = View.GONE
            binding.noFavouriteLayout.visibility = View.VISIBLE
        }

    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        onLoadFinishedComplete(data)
        dialerViewModel.updateView(canScroll(binding.recyclerviewFavourites))

    }

    override fun onLoaderResetComplete(loader: CursorLoader) {

        // Releases the adapter's cursor when the loader resets.
        mContactsAdapter?.swapCursor(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 12345 is REQUEST_SELECT_CONTACT, and only an OK result from the picker is used.
        if (requestCode == 12345 && resultCode == Activity.RESULT_OK) {

            val currentActivity = activity
            if (currentActivity != null && ContextCompat.checkSelfPermission(
                    currentActivity,
                    Manifest.permission.WRITE_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Stars the picked contact by the lookup key in the lookupkey extra. Without
                // WRITE_CONTACTS, both contacts permissions are requested first, and the same
                // update runs only if both are granted.
                val id = data?.getStringExtra("lookupkey")
                val favorite = 1
                val values = ContentValues(1)
                values.put("starred", favorite)
                activity?.contentResolver
                    ?.update(
                        Contacts.CONTENT_URI,
                        values,
                        "lookup= ?", arrayOf(id)
                    )
            } else if (isAdded) {
                activity?.let {
                    PermissionX.init(it)
                        .permissions(
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.WRITE_CONTACTS
                        )
                        .onExplainRequestReason { scope, deniedList ->
                            if (isAdded) {
                                val message = getString(R.string.contact_permission_description)
                                val positive = getString(R.string.ok)
                                val negative = getString(R.string.cancel)
                                scope.showRequestReasonDialog(deniedList, message, positive, negative)
                            }
                        }
                        .onForwardToSettings { scope, deniedList ->
                            if (isAdded) {
                                val message = getString(R.string.allow_all_permission_from_setting)
                                val positive = getString(R.string.ok)
                                val negative = getString(R.string.cancel)
                                scope.showForwardToSettingsDialog(
                                    deniedList,
                                    message,
                                    positive,
                                    negative
                                )
                            }
                        }
                        .request { allGranted, grantedList, deniedList ->
                            if (isAdded)
                                if (allGranted) {
                                    val id = data?.getStringExtra("lookupkey")
                                    val favorite = 1
                                    val values = ContentValues(1)
                                    values.put("starred", favorite)
                                    activity?.contentResolver
                                        ?.update(
                                            Contacts.CONTENT_URI,
                                            values,
                                            "lookup= ?", arrayOf(id)
                                        )
                                }

                        }
                }
            }

        }

    }

    override fun onContactInfoClicked(cursor: Cursor?) {
        val intent = Intent(activity, ContactInfoActivity::class.java)
        // ContactInfoActivity receives this row's lookup key, with needToShowRecent set to false.
        intent.putExtra(
            "lookupkey", cursor
                ?.getString(
                    cursor
                        .getColumnIndex(Contacts.LOOKUP_KEY)
                )
        )
        intent.putExtra("needToShowRecent", false)
        activity?.startActivity(intent)
        activity?.overridePendingTransition(
            R.anim.slide_from_right,
            R.anim.slide_to_left
        )
    }


    companion object {
        const val REQUEST_SELECT_CONTACT = 12345

        /**
         * Requires a LinearLayoutManager on the view, or the cast and !! throw. Example: with 10
         * items and item 9 fully visible, 9 < 9 gives false. With item 6 as the last fully visible
         * item, it gives true. No adapter gives false.
         */
        fun canScroll(recyclerView: RecyclerView): Boolean {
            val layoutManager = (recyclerView.layoutManager as LinearLayoutManager?)!!
            val canScrollDown = recyclerView.adapter != null &&
                layoutManager.findLastCompletelyVisibleItemPosition() < (recyclerView.adapter?.itemCount ?: 0) - 1
            return canScrollDown
        }
    }


}
