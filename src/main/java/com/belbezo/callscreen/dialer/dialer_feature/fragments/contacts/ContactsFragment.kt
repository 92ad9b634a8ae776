/*
 * Shows the device's contacts that have a phone number as a searchable, letter-indexed list, used
 * either to browse contacts or to pick one when the "isForPick" argument is true. onCreateView
 * binds the views by hand, then onViewCreated checks contact permission and calls initViews,
 * either at once or after PermissionX reports every permission granted. initViews wires the search
 * box, adapter, side bar and add buttons and calls initLoader. Each search edit stores
 * mSearchTerm, which getContentUri reads, and calls restartLoader. Load results reach the adapter
 * through swapCursor in the loader callbacks, and a tapped row either returns its lookup key to
 * the caller or opens the contact screen.
 */
package com.belbezo.callscreen.dialer.dialer_feature.fragments.contacts

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.base.BaseFragment
import com.belbezo.callscreen.dialer.contact_info.ContactInfoActivity
import com.belbezo.callscreen.dialer.databinding.FragmentContactsBinding
import com.belbezo.callscreen.dialer.dialer_feature.fragments.DialerViewModel
import com.belbezo.callscreen.dialer.dialer_feature.fragments.contacts.adapter.ContactListAdapter
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.SectionItemDecoration
import com.belbezo.callscreen.dialer.views.side_bar.SideBar
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope

/**
 * Acts as its own TextWatcher for the search box and as the adapter's click listener, which is why
 * initViews passes `this` to both.
 */
class ContactsFragment  : BaseFragment() , TextWatcher,
    ContactListAdapter.OnContactClickListener {

    /**
     * Scoped to the host activity, so every fragment of that activity shares one instance; the
     * load callbacks tell it whether the list can scroll further.
     */
    val dialerViewModel: DialerViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentContactsBinding
    /**
     * Stays null until initViews runs, and initViews runs only once contact permission is held, so
     * the load callbacks and the side bar reach it through null checks.
     */
    var mContactAdapter: ContactListAdapter? = null
    /**
     * Last text typed in the search box, null before the first edit; getContentUri treats null and
     * "" alike as no filter.
     */
    var mSearchTerm: String? = null


    /**
     * Binds the views by hand: each required child is looked up by ID in turn, with missingId set
     * just before each lookup. A null result leaves the run block through return@run, so the
     * exception below names the absent view. For example, if edit_text_search is missing,
     * missingId already holds R.id.edit_text_search when the throw runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_contacts, container, false)
        var missingId = R.id.appbarLayout
        run {
            val appbarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbarLayout) ?: return@run
            missingId = R.id.btnClearSearch
            val btnClearSearch = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btnClearSearch) ?: return@run
            missingId = R.id.button_add_contacts
            val buttonAddContacts = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button_add_contacts) ?: return@run
            missingId = R.id.button_grant_permission
            val buttonGrantPermission = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button_grant_permission) ?: return@run
            missingId = R.id.collapsingToolbar
            // The collapsing toolbar, toolbar, permission image and permission label are only
            // checked for presence and are not passed to the binding.
            ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsingToolbar) ?: return@run
            missingId = R.id.edit_text_search
            val editTextSearch = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.edit_text_search) ?: return@run
            missingId = R.id.image_add
            val imageAdd = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image_add) ?: return@run
            missingId = R.id.imageview_permission
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageview_permission) ?: return@run
            missingId = R.id.label_grant_permission
            ViewBindings.findChildViewById<MaterialTextView>(view, R.id.label_grant_permission) ?: return@run
            missingId = R.id.layout_permission
            val layoutPermission = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layout_permission) ?: return@run
            missingId = R.id.no_contact_layout
            val noContactLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.no_contact_layout) ?: return@run
            missingId = R.id.recyclerview_contacts
            val recyclerviewContacts = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerview_contacts) ?: return@run
            missingId = R.id.sideBar
            val sideBar = ViewBindings.findChildViewById<SideBar>(view, R.id.sideBar) ?: return@run
            missingId = R.id.toolbar
            ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: return@run
            missingId = R.id.toolbarBigTitle
            val toolbarBigTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.toolbarBigTitle) ?: return@run
            missingId = R.id.toolbarTitle
            val toolbarTitle = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.toolbarTitle) ?: return@run

            // The cast requires the layout's root to be a CoordinatorLayout; any other root throws
            // ClassCastException.
            binding = FragmentContactsBinding(
                view as CoordinatorLayout,
                appbarLayout, btnClearSearch, buttonAddContacts, buttonGrantPermission, editTextSearch,
                imageAdd, layoutPermission, noContactLayout, recyclerviewContacts, sideBar,
                toolbarBigTitle, toolbarTitle
            )
            // Reached only when every lookup above returned a view.
            return binding.root as CoordinatorLayout
        }
        // Reached only when a lookup returned null and return@run left the block early.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    /**
     * Runs only when contact permission is held, either from onViewCreated or from the PermissionX
     * grant callback. It hides the permission prompt, calls initLoader, sets the titles for pick
     * or browse mode, then wires the search, the list and its header decoration, the add buttons,
     * the side bar and the clear button.
     */
    fun initViews()
    {
        (binding.layoutPermission as ConstraintLayout).visibility = View.GONE
        // Called before mContactAdapter is assigned below; the load and reset callbacks reach the
        // adapter only through safe calls.
        initLoader()

        (binding.appbarLayout as AppBarLayout).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appbarLayout, verticalOffset ->
                if (verticalOffset < -50) {
                    (binding.toolbarTitle as MaterialTextView).visibility = View.VISIBLE
                    // verticalOffset is negative in this branch, so the expression equals
                    // totalScrollRange plus the collapsed distance. With a range of 300 and an
                    // offset of -100 it is 400, not under 120, so the big title stays visible.
                    if (Math.abs(appbarLayout.getTotalScrollRange() - verticalOffset) < 120) {
                        (binding.toolbarBigTitle as MaterialTextView).visibility = View.INVISIBLE
                    } else {
                        (binding.toolbarBigTitle as MaterialTextView).visibility = View.VISIBLE
                    }
                } else {
                    (binding.toolbarTitle as MaterialTextView).visibility = View.GONE
                    (binding.toolbarBigTitle as MaterialTextView).visibility = View.VISIBLE
                }
            }
        )
        // With no arguments the fragment behaves exactly as in browse mode.
        if (arguments != null) {
            // Pick mode swaps both titles to "select contacts" and hides the add icon, so only
            // existing contacts can be chosen.
            if (requireArguments().getBoolean("isForPick")) {
                (binding.toolbarBigTitle as MaterialTextView).text = "" + getString(R.string.select_contacts)
                (binding.toolbarTitle as MaterialTextView).text = getString(R.string.select_contacts)
                (binding.imageAdd as AppCompatImageView).visibility = View.GONE
            } else {
                (binding.toolbarBigTitle as MaterialTextView).text = getString(R.string.contacts)
                (binding.toolbarTitle as MaterialTextView).text = getString(R.string.contacts)
                (binding.imageAdd as AppCompatImageView).visibility = View.VISIBLE
            }
        } else {
            (binding.toolbarBigTitle as MaterialTextView).text = getString(R.string.contacts)
            (binding.toolbarTitle as MaterialTextView).text = getString(R.string.contacts)
            (binding.imageAdd as AppCompatImageView).visibility = View.VISIBLE
        }

        val searchEditText: TextInputEditText = binding.editTextSearch as TextInputEditText
        // Every edit reaches afterTextChanged, which reloads the list with the new filter.
        searchEditText.addTextChangedListener(this)
        (binding.recyclerviewContacts as RecyclerView).setLayoutManager(
            if (getActivity() != null) LinearLayoutManager(getActivity()) else null
        )
        // Null if the fragment has no activity; the list then has no adapter.
        mContactAdapter = activity?.let { ContactListAdapter(it, this) }
        (binding.recyclerviewContacts as RecyclerView).setAdapter(this.mContactAdapter)
        // Built here, but attached to the list only near the end of initViews.
        val headersDecor: SectionItemDecoration = SectionItemDecoration(
            binding.recyclerviewContacts as RecyclerView,
            mContactAdapter,
            R.layout.item_contact_list_header,true
        )
        (binding.imageAdd as AppCompatImageView).setOnClickListener(View.OnClickListener {
            // ACTION_INSERT on the Contacts URI asks the system for a new-contact editor. If no
            // app handles it, startActivity throws and a toast is shown.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_INSERT,
                        ContactsContract.Contacts.CONTENT_URI
                    )
                )
            } catch (e: Exception) {
                Toast.makeText(
                    activity,
                    activity?.getString(R.string.add_contact_not_supported),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
        (binding.buttonAddContacts as MaterialButton).setOnClickListener(View.OnClickListener {
            // Same insert flow as the toolbar icon, for the button shown when the list is empty.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_INSERT,
                        ContactsContract.Contacts.CONTENT_URI
                    )
                )
            } catch (e: Exception) {
                Toast.makeText(
                    activity,
                    activity?.getString(R.string.add_contact_not_supported),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

        // Scrolls the chosen section to the top of the list
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(activity) {
            // SNAP_TO_START puts the target row at the top of the list instead of scrolling just
            // far enough to show it.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }

        (binding.sideBar as SideBar).setOnTouchingLetterChangedListener(
            SideBar.OnTouchingLetterChangedListener {
                // Scans the adapter rows in order and scrolls to the first row whose display_name
                // matches the touched index entry. An ASCII letter matches its uppercase form,
                // while a digit or any other first character matches "#". For rows "9lives",
                // "Anna", "mike", touching "M" scrolls to row 2 and touching "#" to row 0. The
                // scan is linear, once per touch.
                if (mContactAdapter != null)
                    for (i in 0 until mContactAdapter!!.getItemCount()) {
                        try {
                            val displayName: String = mContactAdapter!!.getItem(i).getString(
                                mContactAdapter!!.getItem(i).getColumnIndex("display_name")
                            )

                            // An empty name makes this index throw; the empty catch below skips
                            // that row and the scan continues.
                            val pos = displayName[0]
                            // Names not starting with an English letter are grouped under "#"
                            if (!pos.isDigit()) {
                                if (pos in 'A'..'Z' || pos in 'a'..'z') {
                                    // `it` is the entry reported by the side bar, compared against
                                    // the uppercased initial so that lowercase names still match.
                                    if ((pos.toString().uppercase() == it)) {
                                        smoothScroller.targetPosition = i
                                        (binding.recyclerviewContacts as RecyclerView).layoutManager?.startSmoothScroll(smoothScroller)
                                        // Returning at the first match lands on the earliest row
                                        // with that initial, which is the start of its section
                                        // given the ascending name order from getSortOrder.
                                        return@OnTouchingLetterChangedListener
                                    }
                                } else if (it == "#") {
                                    smoothScroller.targetPosition = i
                                    (binding.recyclerviewContacts as RecyclerView).layoutManager?.startSmoothScroll(smoothScroller)
                                    return@OnTouchingLetterChangedListener
                                }
                            } else if (it == "#") {
                                smoothScroller.targetPosition = i
                                (binding.recyclerviewContacts as RecyclerView).layoutManager?.startSmoothScroll(smoothScroller)
                                return@OnTouchingLetterChangedListener
                            }
                        } catch (e: Exception) {


                        }
                    }
            }
        )

        (binding.recyclerviewContacts as RecyclerView).addItemDecoration(headersDecor)

        // setText("") fires afterTextChanged, which reloads the unfiltered list and also hides
        // this button.
        binding.btnClearSearch.setOnClickListener {
            (binding.editTextSearch as TextInputEditText).setText("")
            binding.btnClearSearch.visibility = View.GONE

        }
    }


    /**
     * Either READ_CONTACTS or WRITE_CONTACTS is enough to call initViews. Without either, the
     * permission prompt is shown and its button requests both permissions through PermissionX.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (
            FunctionHelper.hasPermission(activity, Manifest.permission.READ_CONTACTS,) ||
            FunctionHelper.hasPermission(activity, Manifest.permission.WRITE_CONTACTS))
        {
            initViews()
        }
        else
        {
            (binding.layoutPermission as ConstraintLayout).visibility = View.VISIBLE
            (binding.buttonGrantPermission as MaterialButton).setOnClickListener{
                // The isAdded checks here and in the callbacks stop getString and activity from
                // being used after the fragment has been detached, since PermissionX answers
                // asynchronously.
                if (isAdded) {
                    activity?.let { it1 ->
                        PermissionX.init(it1).permissions(
                            listOf(
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS,
                            )
                        )
                            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                                if (isAdded) {
                                    // Shown through PermissionX's explain dialog when the user has
                                    // denied the request, offering OK and cancel.
                                    val string = getString(R.string.contact_permission_description)

                                    scope.showRequestReasonDialog(
                                        deniedList,
                                        string,
                                        getString(R.string.ok),
                                        getString(R.string.cancel)
                                    )
                                }
                            }.onForwardToSettings { scope, deniedList ->
                                if (isAdded) {
                                    // Used when the permissions can no longer be requested in-app,
                                    // pointing the user to the system settings.
                                    val string2 =
                                        getString(R.string.allow_all_permission_from_setting)
                                    scope.showForwardToSettingsDialog(
                                        deniedList,
                                        string2,
                                        getString(R.string.ok),
                                        getString(R.string.cancel)
                                    )
                                }
                            }.request { allGranted, grantedList, deniedList ->
                                if (isAdded) {
                                    // initViews runs only when every requested permission is
                                    // granted; a partial grant leaves the permission prompt on
                                    // screen.
                                    if (allGranted) {
                                        initViews()
                                    }
                                }
                            }
                    }
                }
            }
        }
    }




    /*
    textChange
     */

    override fun afterTextChanged(s: Editable) {
        // Stored before restartLoader is called, so getContentUri reflects the new text by then.
        // Without READ_CONTACTS, the term is kept but no reload happens.
        mSearchTerm = s.toString()
        if (FunctionHelper.hasPermission(
                activity,
                Manifest.permission.READ_CONTACTS
            )
        ) restartLoader()

        // The clear button shows only while the box holds text.
        if (mSearchTerm!=null && mSearchTerm!!.isNotEmpty()) {
            binding.btnClearSearch.visibility = View.VISIBLE
        } else {
             binding.btnClearSearch.visibility = View.GONE
        }

    }

    /**
     * Required by TextWatcher; the search reacts only in afterTextChanged.
     */
    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // not implemented
    }


    /**
     * Required by TextWatcher and left empty.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * A non-empty term selects the Contacts filter URI with the term encoded as its last path
     * segment; for example, "Ann Lee" becomes .../filter/Ann%20Lee. Otherwise the full contacts
     * URI is returned.
     */
    override fun getContentUri(): Uri {
        var baseUri: Uri
        if (mSearchTerm != null && !(mSearchTerm == "")) {
            baseUri = Uri.withAppendedPath(
                ContactsContract.Contacts.CONTENT_FILTER_URI,
                Uri.encode(mSearchTerm)
            )
        } else {
            baseUri = ContactsContract.Contacts.CONTENT_URI
        }
        return baseUri
    }

    /**
     * The id, the lookup key read by onContactClicked, the primary display name and the two photo
     * columns named literally.
     */
    override fun getProjection(): Array<String?> {
        return arrayOf(
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.LOOKUP_KEY,
            ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
            "photo_id",
            "photo_thumb_uri"
        )
    }

    override fun getSelection(): String? {
        // Keeps only contacts with a non-null display_name and a phone number; no "?" placeholders
        // are used.
        return "display_name  IS NOT NULL AND " + ContactsContract.Contacts.HAS_PHONE_NUMBER + "=1"
    }

    /**
     * Null because the selection has no placeholders to fill.
     */
    override fun getSelectionArgs(): Array<String>? {
        return null
    }

    override fun getSortOrder(): String? {
        // Phone.DISPLAY_NAME is the "display_name" column, the same one the side bar reads, so
        // rows come in ascending name order.
        return Phone.DISPLAY_NAME+" ASC"
    }
    /**
     * Swaps the cursor and reports scrollability, but unlike onLoadFinished it leaves the
     * empty-state view and the search hint unchanged.
     */
    override fun onLoadFinishedComplete(data: Cursor?) {
        mContactAdapter?.swapCursor(data)
        // The view model receives the result of getCanScroll, true only while rows lie below the
        // last fully visible one.
        dialerViewModel.updateView((binding.recyclerviewContacts as RecyclerView).getCanScroll())

    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        mContactAdapter?.swapCursor(data)
        dialerViewModel.updateView((binding.recyclerviewContacts as RecyclerView).getCanScroll())
        // A null cursor counts as zero rows, so the empty-contacts layout is shown.
        if ((data?.getCount() ?: 0) > 0) {
            (binding.recyclerviewContacts as RecyclerView).visibility = View.VISIBLE
            (binding.noContactLayout as LinearLayout).visibility = View.GONE
        } else {
            (binding.recyclerviewContacts as RecyclerView).visibility = View.GONE
            (binding.noContactLayout as LinearLayout).visibility = View.VISIBLE
        }
        // The contact_count format is filled with the row count as a string, for example "42" for
        // 42 rows; a null cursor passes "null". If formatting throws, the hint falls back to the
        // plain search text.
        try {
            (binding.editTextSearch as TextInputEditText).setHint(
                String.format(
                    "" + getString(R.string.contact_count),
                    "" + (data?.getCount() ?: null)
                )
            )
        } catch (e: Exception) {
            (binding.editTextSearch as TextInputEditText).setHint(
                "" + getString(R.string.search)
            )
        }
    }

    /**
     * Drops the cursor so the adapter holds no reference to data the loader is releasing.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {
        mContactAdapter?.swapCursor(null)
    }

    /**
     * Same cleanup for the CursorLoader-typed reset callback.
     */
    override fun onLoaderResetComplete(loader: CursorLoader) {
        mContactAdapter?.swapCursor(null)
    }
    /**
     * Writes nothing to the bundle, so mSearchTerm is not saved here across recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * In pick mode, sends the row's lookup key back as RESULT_OK and finishes with a slide-down
     * animation. Otherwise it opens ContactInfoActivity with that key and needToShowRecent set to
     * false. A null cursor sends a null key.
     */
    override fun onContactClicked(cursor: Cursor?) {
        if (arguments != null) {
            if (requireArguments().getBoolean("isForPick")) {
                val returnIntent: Intent = Intent()
                returnIntent.putExtra(
                    "lookupkey",
                    if (cursor != null) cursor.getString(
                        cursor.getColumnIndex(
                            Phone.LOOKUP_KEY
                        )
                    ) else null
                )
                // The result is set before finish so that it is delivered to the calling activity.
                getActivity()?.setResult(Activity.RESULT_OK, returnIntent)
                getActivity()?.finish()
                // Called right after finish so that the slide animation applies to the closing
                // transition.
                getActivity()?.overridePendingTransition(
                    R.anim.slide_from_down,
                    R.anim.slide_to_up
                )
            } else {
                val contactIntent: Intent = Intent(getActivity(), ContactInfoActivity::class.java)
                contactIntent.putExtra(
                    "lookupkey",
                    if (cursor != null) cursor.getString(cursor.getColumnIndex(Phone.LOOKUP_KEY)) else null
                )
                contactIntent.putExtra("needToShowRecent", false)
                startActivity(contactIntent)
                getActivity()?.overridePendingTransition(
                    R.anim.slide_from_right,
                    R.anim.slide_to_left
                )
            }
        } else {
            // With no arguments, this matches the browse branch above.
            val contactIntent : Intent =
                Intent(getActivity(), ContactInfoActivity::class.java)
            contactIntent.putExtra(
                "lookupkey",
                if (cursor != null) cursor.getString(
                    cursor.getColumnIndex(
                        Phone.LOOKUP_KEY
                    )
                ) else null
            )
            contactIntent.putExtra("needToShowRecent", false)
            startActivity(contactIntent)
            getActivity()?.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)

        }

    }

    companion object {
        /**
         * True when the last fully visible position is before the last item. With 20 items and
         * position 11 fully visible last, 11 < 19 gives true; when all fit, 19 < 19 gives false.
         * With no items, -1 < -1 also gives false. The cast requires a LinearLayoutManager and
         * throws for any other manager or for none.
         */
        fun RecyclerView.getCanScroll(): Boolean {
            val mLayoutManager = layoutManager as LinearLayoutManager

            if (this.adapter != null) {
                return mLayoutManager.findLastCompletelyVisibleItemPosition() <
                        this.adapter!!.itemCount - 1
            }
            return false
        }
    }
}
