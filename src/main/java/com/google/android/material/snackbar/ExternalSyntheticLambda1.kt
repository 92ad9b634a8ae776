/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor
 * stores a case number and two captured values, and onClick switches on that number, casts the two
 * values to the types that case expects and runs its action. The actions include dismissing a
 * snackbar around another action, returning a picked row to the calling activity through setResult
 * and finish, starting asynchronous contact queries, pasting a clipboard number into the keypad,
 * and closing a permission dialog. Cases share no state; each instance only reads its own three
 * fields, which are set once in init. If the case number and the captured values don't match, the
 * cast fails with ClassCastException when the view is clicked, not when the listener is built.
 */
package com.google.android.material.snackbar

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.telecom.TelecomManager
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.PopupWindow
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belbezo.callscreen.dialer.R
import com.belbezo.callscreen.dialer.announcer.AnnouncerDurationActivity
import com.belbezo.callscreen.dialer.announcer.AnnouncerLanguageActivity
import com.belbezo.callscreen.dialer.announcer.AnnouncerNumberActivity
import com.belbezo.callscreen.dialer.announcer.adapter.AnnouncerDurationAdapter
import com.belbezo.callscreen.dialer.announcer.adapter.AnnouncerLanguageAdapter
import com.belbezo.callscreen.dialer.announcer.adapter.AnnouncerNumberAdapter
import com.belbezo.callscreen.dialer.call_blocker.adapter.CallBlockerAdapter
import com.belbezo.callscreen.dialer.call_blocker.fragment.CallBlockerFragment
import com.belbezo.callscreen.dialer.call_button.CallButtonActivityItemClickListener
import com.belbezo.callscreen.dialer.call_button.adapter.CallButtonAdapter
import com.belbezo.callscreen.dialer.call_button.enum_.CallButton
import com.belbezo.callscreen.dialer.call_button.model.CallButtonEntity
import com.belbezo.callscreen.dialer.call_screen.fragments.AudioSelectorDialog
import com.belbezo.callscreen.dialer.contact_info.ContactInfoActivity
import com.belbezo.callscreen.dialer.contact_info.adapter.SourceAdapter
import com.belbezo.callscreen.dialer.contact_info.model.ContactSource
import com.belbezo.callscreen.dialer.contact_info.model.EmailPhoneModel
import com.belbezo.callscreen.dialer.contact_info.model.MainType
import com.belbezo.callscreen.dialer.database.QuickResponseEntity
import com.belbezo.callscreen.dialer.dialer_feature.fragments.contacts.adapter.ContactListAdapter
import com.belbezo.callscreen.dialer.dialer_feature.fragments.favourites.FavouriteFragment
import com.belbezo.callscreen.dialer.dialer_feature.fragments.favourites.adapter.FavouriteListAdapter
import com.belbezo.callscreen.dialer.dialer_feature.fragments.keypad.KeypadFragment
import com.belbezo.callscreen.dialer.dialer_feature.fragments.recent.adapter.RecentAdapter
import com.belbezo.callscreen.dialer.fake_call.FakeCallScheduleActivity
import com.belbezo.callscreen.dialer.fake_call.adapter.FakeCallScheduleAdapter
import com.belbezo.callscreen.dialer.fake_call.adapter.MusicAdapter
import com.belbezo.callscreen.dialer.full_recent_history.adpater.FullRecentHistoryAdapter
import com.belbezo.callscreen.dialer.mode.DarkModeActivity
import com.belbezo.callscreen.dialer.mode.adapter.ModeAdapter
import com.belbezo.callscreen.dialer.quick_response.QuickResponseActivity
import com.belbezo.callscreen.dialer.ringtone.RingtoneActivity
import com.belbezo.callscreen.dialer.select_sim.SelectSimDialog
import com.belbezo.callscreen.dialer.select_sim.SimAdapter
import com.belbezo.callscreen.dialer.utils.Constants
import com.belbezo.callscreen.dialer.utils.FunctionHelper
import com.belbezo.callscreen.dialer.utils.Preferences
import com.belbezo.callscreen.dialer.utils.TelecomAdapter
import com.belbezo.callscreen.dialer.view_wallpaper.ViewWallpaperActivity
import com.permissionx.guolindev.dialog.DefaultDialog
import com.permissionx.guolindev.request.ChainTask

import java.util.Locale

/**
 * Shared click listener; [classId] selects which handler runs, with [arg0] and [arg1]
 * as the values that handler captured.
 */
class ExternalSyntheticLambda1(
    classId: kotlin.Int,
    arg0: kotlin.Any?,
    arg1: kotlin.Any?
) : android.view.View.OnClickListener {

    /**
     * Usually an adapter and a view holder, or a host screen and an item. They are nullable
     * because some cases accept a null item.
     */
    private val arg0: kotlin.Any?
    private val arg1: kotlin.Any?
    private val classId: kotlin.Int

    /**
     * The fields are assigned once here and never reassigned, so a given listener always runs the
     * same case with the same captured values.
     */
    init {
        this.classId = classId
        this.arg0 = arg0
        this.arg1 = arg1
    }

    /**
     * Only case 0, which forwards view, and case 4, which passes it on with !!, use the clicked
     * view; every other case ignores it.
     */
    public override fun onClick(view: android.view.View?) {
        when (classId) {
            0 -> {
                // Case 0 is a snackbar action: arg0 is the bar and arg1 is the caller's listener,
                // which gets the same clicked view.
                val bar = arg0 as Snackbar
                (arg1 as View.OnClickListener).onClick(view)
                // The caller's listener runs before the dismiss, so if it throws, the bar stays
                // shown.
                bar.dismiss()
            }

            1 -> {
                // Case 1 reads adapterPosition when the click happens, so it reflects where the
                // row is now. For example, tapping the third row stores 2 as the selection and
                // returns 2 under "selectedDuration".
                val adapterPosition = (arg1 as AnnouncerDurationAdapter.CallerNameAnnouncerDurationViewHolder).adapterPosition
                val adapter = arg0 as AnnouncerDurationAdapter
                adapter.selectedDuration = adapterPosition
                // The adapter's onItemSelected must be an AnnouncerDurationActivity, or the cast
                // fails. finish() right after setResult hands the extra to whoever started that
                // activity for a result.
                val onItemSelected = adapter.onItemSelected as AnnouncerDurationActivity
                val intent = Intent()
                intent.putExtra("selectedDuration", adapterPosition)
                onItemSelected.setResult(Activity.RESULT_OK, intent)
                onItemSelected.finish()
            }

            2 -> {
                val adapter = arg0 as AnnouncerLanguageAdapter
                val holder = arg1 as AnnouncerLanguageAdapter.CallerNameAnnouncerLanguageViewHolder
                // Case 2 returns a Locale rather than an index. If locateList is null, both
                // selectedLanguage and the returned extra are null.
                val locateList = adapter.locateList as ArrayList<*>?
                adapter.selectedLanguage = locateList?.get(holder.adapterPosition) as Locale?
                val onItemSelected = adapter.onItemSelected as AnnouncerLanguageAdapter.OnItemSelected?
                if (onItemSelected != null) {
                    // The list is read again at the same position instead of reusing
                    // selectedLanguage. Both reads give the same Locale as long as the list
                    // doesn't change in between.
                    val selectedLocate = (adapter.locateList as ArrayList<*>?)?.get(holder.adapterPosition) as Locale?
                    val activity = onItemSelected as AnnouncerLanguageActivity
                    val intent = Intent()
                    // Locale implements Serializable, so it travels in the Intent as a
                    // serializable extra.
                    intent.putExtra("selectedLocate", selectedLocate)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }

            3 -> {
                // Case 3 follows the same pattern as case 1, but stores the position in
                // selectedNumber and returns it under "selectedNumber".
                val adapterPosition = (arg1 as AnnouncerNumberAdapter.CallerNameAnnouncerNumberViewHolder).adapterPosition
                val adapter = arg0 as AnnouncerNumberAdapter
                adapter.selectedNumber = adapterPosition
                val onItemSelected = adapter.onItemSelected as AnnouncerNumberActivity
                val intent = Intent()
                intent.putExtra("selectedNumber", adapterPosition)
                onItemSelected.setResult(Activity.RESULT_OK, intent)
                onItemSelected.finish()
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val onSimSelectListener = (arg0 as SimAdapter).onSimSelectListener as (ContactSource, View) -> Unit
                onSimSelectListener.invoke(arg1 as ContactSource, view!!)
            }

            5 -> {
                val adapter = arg0 as CallBlockerAdapter
                val holder = arg1 as CallBlockerAdapter.CallBlockerViewHolder
                // In case 5, if reading the listener or the row item throws IllegalStateException,
                // the stack trace is printed and nothing is deleted.
                try {
                    val onDeleteCallBlockClickListener = adapter.onDeleteCallBlockClickListener
                    val item = adapter.getItem(holder.adapterPosition)
                    (onDeleteCallBlockClickListener as CallBlockerFragment).onDeleteCallBlockClicked(item)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }

            6 -> {
                // Case 6 does nothing when the adapter has no item click listener.
                val itemClickListener = (arg0 as CallButtonAdapter).itemClickListener
                if (itemClickListener != null) {
                    val activity = (itemClickListener as CallButtonActivityItemClickListener).activity
                    val data = arg1 as CallButtonEntity.Data?
                    if (data?.callButton == CallButton.SLIDE) {
                        val intent = Intent(activity.applicationContext, ViewWallpaperActivity::class.java)
                        intent.putExtra("wallpaper_type", Preferences.getWallpaperType(activity.applicationContext).toString())
                        intent.putExtra("wallpaper_file_name", Preferences.getCurrentSetFileName(activity.applicationContext))
                        intent.putExtra("call_button_type", CallButton.SLIDE.toString())
                        activity.startActivity(intent)
                        activity.showInterstitialAd()
                    } else if (data?.callButton == CallButton.DEFAULT) {
                        val intent = Intent(activity.applicationContext, ViewWallpaperActivity::class.java)
                        intent.putExtra("wallpaper_type", Preferences.getWallpaperType(activity.applicationContext).toString())
                        intent.putExtra("wallpaper_file_name", Preferences.getCurrentSetFileName(activity.applicationContext))
                        intent.putExtra("call_button_type", CallButton.DEFAULT.toString())
                        activity.startActivity(intent)
                        activity.showInterstitialAd()
                    } else if (Preferences.getCallButtonType(activity.applicationContext) == data?.callButton) {
                        // The button already in use only gets a preview; any other one is downloaded or applied
                        if (Preferences.getCallButtonId(activity.applicationContext) == data?.id) {
                            val intent = Intent(activity.applicationContext, ViewWallpaperActivity::class.java)
                            intent.putExtra("wallpaper_type", Preferences.getWallpaperType(activity.applicationContext).toString())
                            intent.putExtra("wallpaper_file_name", Preferences.getCurrentSetFileName(activity.applicationContext))
                            // The preview of the button currently in use is sent as DOWNLOAD,
                            // together with its id and its animation type, so the viewer can find
                            // the stored file.
                            intent.putExtra("call_button_type", CallButton.DOWNLOAD.toString())
                            intent.putExtra("call_button_id", data?.id)
                            intent.putExtra("call_button_anim_type", data?.type)
                            activity.startActivity(intent)
                            activity.showInterstitialAd()
                        } else {
                            activity.downloadOrSetFile(data)
                        }
                    } else {
                        activity.downloadOrSetFile(data)
                    }
                }
            }

            7 -> {
                // Case 7 sets the audio route before asking for the chosen Bluetooth device. If
                // getInstance returns null, both calls are skipped, but the dialog is still
                // dismissed.
                TelecomAdapter.getInstance()?.setAudioRoute(2)
                TelecomAdapter.getInstance()?.requestBluetoothAudio(arg0 as BluetoothDevice)
                (arg1 as AudioSelectorDialog).dismiss()
            }

            8 -> {
                val activity = arg0 as ContactInfoActivity
                val model = arg1 as EmailPhoneModel?
                if (model?.mainType == MainType.EMAIL) {
                    // In case 8, an EMAIL entry builds an ACTION_SEND of type message/rfc822 with
                    // the address in EXTRA_EMAIL, which must be a String array, and shows it in a
                    // chooser. A PHONE entry hands the number to FunctionHelper. A null model or
                    // any other type does nothing.
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "message/rfc822"
                    intent.putExtra("android.intent.extra.EMAIL", arrayOf(model!!.value))
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.send_email)))
                } else if (model?.mainType == MainType.PHONE) {
                    FunctionHelper.startPhoneAccountChooseActivity(activity, model!!.value)
                }
            }

            9 -> {
                // Case 9 takes the Context from the holder's root view. Any exception while
                // launching the intent is printed and swallowed, so a missing target app doesn't
                // crash the screen.
                val holder = arg0 as SourceAdapter.SourceViewHolder
                val intent = arg1 as Intent
                try {
                    val context = holder.binding.root.context
                    FunctionHelper.startActivityInAppIfPossible(context, intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            10 -> {
                // Case 10 passes the row at the holder's current position to the adapter's contact
                // click listener. An IllegalStateException from that lookup ends the click
                // silently.
                val adapter = arg0 as ContactListAdapter
                val holder = arg1 as RecyclerView.ViewHolder
                try {
                    adapter.mContactClickListener.onContactClicked(
                        adapter.getItem((holder as ContactListAdapter.ContactViewHolder).adapterPosition)
                    )
                } catch (e: IllegalStateException) {
                    // the cursor may already be closed; the click is ignored then
                }
            }

            11 -> {
                val adapter = arg0 as FavouriteListAdapter
                val holder = arg1 as FavouriteListAdapter.ContactViewHolder
                try {
                    val mContactClickListener = adapter.mContactClickListener
                    val item = adapter.getItem(holder.adapterPosition)
                    val fragment = mContactClickListener as FavouriteFragment
                    // Case 11 reads the lookup key from the cursor's "lookup" column. Only a
                    // non-blank key on a fragment with a query handler starts the asynchronous
                    // phone query with token 2, filtered by that key. Otherwise the click does
                    // nothing.
                    var lookupKey: String? = null
                    if (item != null) {
                        lookupKey = item.getString(item.getColumnIndex("lookup"))
                    }
                    val mQueryHandler = fragment.mQueryHandler
                    if (mQueryHandler != null && lookupKey != null && !lookupKey.isBlank() && lookupKey.length != 0) {
                        mQueryHandler.startQuery(
                            2, null, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            "lookup= ?", arrayOf(lookupKey), null
                        )
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }

            12 -> {
                // Case 12 checks isAdded before each use of the fragment's activity and binding,
                // because the fragment may be detached while the popup is open.
                val fragment = arg0 as KeypadFragment
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    // The string "clipboard" is the value of Context.CLIPBOARD_SERVICE. A null
                    // activity or manager leaves text null, which leads to the toast branch.
                    val manager = activity?.getSystemService("clipboard") as ClipboardManager?
                    val itemAt = manager?.primaryClip?.getItemAt(0)
                    val text = itemAt?.text
                    val window = arg1 as PopupWindow
                    // Only the first clip item is read. Its text must match Patterns.PHONE in
                    // full, because matches() is used rather than find(); a clip such as "hello"
                    // gets the toast instead.
                    if (text != null && text.length != 0 && Patterns.PHONE.matcher((itemAt?.text).toString()).matches()) {
                        if (fragment.isAdded) {
                            window.dismiss()
                            fragment.binding.editTextPhoneNumber.setText(itemAt?.text)
                            val editTextPhoneNumber = fragment.binding.editTextPhoneNumber
                            // The cursor is moved to the end of the pasted number so that further
                            // key presses append to it.
                            editTextPhoneNumber.setSelection(editTextPhoneNumber.text?.length ?: 0)
                        }
                    } else if (fragment.isAdded) {
                        window.dismiss()
                        Toast.makeText(fragment.activity, fragment.getString(R.string.paste_valid_number), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }

            13 -> {
                // Case 13 needs both the adapter's ctx and that ctx's activity to be non-null. The
                // query handler is built from that activity.
                val ctx = (arg0 as RecentAdapter).ctx
                if (ctx != null) {
                    val activity = ctx.activity
                    if (activity != null) {
                        val handler = FullRecentHistoryAdapter.QueryHandler(activity)
                        val number = arg1 as String?
                        if (!TextUtils.isEmpty(number) && !TextUtils.equals("-1", number)) {
                            val handlerActivity = handler.activity
                            if (FunctionHelper.hasPermission(handlerActivity, "android.permission.READ_CONTACTS")) {
                                // The number is Uri-encoded before it is appended to the
                                // PhoneLookup filter URI, so characters such as '+' or '#' don't
                                // break the path. It is also passed as the cookie, so the handler
                                // receives it with the result. Only the lookup column is
                                // requested.
                                handler.startQuery(
                                    3, number,
                                    Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                                    arrayOf("lookup"), null, null, null
                                )
                            } else {
                                // Without READ_CONTACTS, case 13 only asks for the permission with
                                // request code 1. The lookup isn't retried by this click, so the
                                // user must tap again.
                                handlerActivity.requestPermissions(arrayOf("android.permission.READ_CONTACTS"), 1)
                            }
                        }
                    }
                }
            }

            14 -> {
                val callList = (arg0 as FakeCallScheduleAdapter).onItemSelected
                // Case 14 picks the element of Constants.fakeCallScheduleTiming at the row's
                // position and returns it as a Long under "value". Tapping row 0 returns element
                // 0.
                val timing = Constants.fakeCallScheduleTiming[(arg1 as FakeCallScheduleAdapter.FakeCallScheduleViewHolder).adapterPosition]
                val longValue = (timing as Number).toLong()
                val activity = callList as FakeCallScheduleActivity
                val intent = Intent()
                intent.putExtra("value", longValue)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

            15 -> {
                // Case 15 reads the adapter's listener as MusicAdapter.OnItemClick. A null
                // listener makes the click a no-op.
                val onSimSelectListener = (arg0 as SimAdapter).onSimSelectListener as MusicAdapter.OnItemClick?
                onSimSelectListener?.onItemClick((arg1 as MusicAdapter.MusicViewHolder).adapterPosition)
            }

            16 -> {
                // Case 16 follows the same flow as case 13, but builds the handler directly from
                // the adapter's context instead of going through an activity.
                val context = (arg0 as FullRecentHistoryAdapter).context
                if (context != null) {
                    val handler = FullRecentHistoryAdapter.QueryHandler(context)
                    val number = arg1 as String?
                    if (!TextUtils.isEmpty(number) && !TextUtils.equals("-1", number)) {
                        val activity = handler.activity
                        if (FunctionHelper.hasPermission(activity, "android.permission.READ_CONTACTS")) {
                            handler.startQuery(
                                3, number,
                                Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                                arrayOf("lookup"), null, null, null
                            )
                        } else {
                            activity.requestPermissions(arrayOf("android.permission.READ_CONTACTS"), 1)
                        }
                    }
                }
            }

            17 -> {
                val adapter = arg0 as ModeAdapter
                val holder = arg1 as ModeAdapter.ModeViewHolder
                try {
                    // In case 17, the adapter and the DarkModeActivity get the same theme value,
                    // and then the activity's adapter is redrawn in full so the selection mark
                    // moves.
                    val integer = adapter.modeType.get(holder.adapterPosition) as Int?
                    adapter.selectedThemeType = integer
                    val onModeClick = adapter.onModeClick as DarkModeActivity
                    onModeClick.selectedThemeType = integer
                    onModeClick.adapter?.notifyDataSetChanged()
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // When the position is outside modeType, for example -1 after the row is
                    // unbound, the first entry becomes the selection instead.
                    val integer = adapter.modeType.get(0) as Int?
                    adapter.selectedThemeType = integer
                    val onModeClick = adapter.onModeClick as DarkModeActivity
                    onModeClick.selectedThemeType = integer
                    onModeClick.adapter?.notifyDataSetChanged()
                }
            }

            18 -> {
                // Case 18 passes the entity, which may be null, straight to the activity's delete
                // handler.
                val activity = arg0 as QuickResponseActivity
                // static responses only show a toast; editable ones are deleted in the background
                activity.onDeleteClick(arg1 as QuickResponseEntity?)
            }

            19 -> {
                val activity = arg0 as QuickResponseActivity
                val entity = arg1 as QuickResponseEntity?
                when (entity?.valueIsStatic) {
                    true -> Toast.makeText(
                        activity.applicationContext,
                        activity.getString(R.string.can_not_edit_message), Toast.LENGTH_LONG
                    ).show()

                    false -> activity.addOrUpdateQuickResponse(entity)

                    null -> Toast.makeText(
                        activity.applicationContext,
                        activity.getString(R.string.can_not_edit_message), Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Case 20 dismisses the snackbar first and then opens the dialog about the default
            // dialer on the ringtone screen.
            20 -> {
                (arg0 as Snackbar).dismiss()
                (arg1 as RingtoneActivity).openDefaultDialerInfoDialog()
            }

            21 -> {
                // Case 21 reports only the row's position to the OnSimSelect callback, not the SIM
                // itself.
                val adapterPosition = (arg1 as SimAdapter.SimViewHolder).adapterPosition
                (arg0 as SimAdapter.OnSimSelect).onSimSelected(adapterPosition)
            }

            // Case 22 matches case 20, but opens the dialog on the wallpaper screen.
            22 -> {
                (arg0 as Snackbar).dismiss()
                (arg1 as ViewWallpaperActivity).openDefaultDialerInfoDialog()
            }

            else -> {
                // Every case number not handled above, including negative numbers and numbers
                // above 22, lands here. It closes the permission dialog and then calls finish on
                // the chain task.
                val dialog = arg0 as DefaultDialog
                val chainTask = arg1 as ChainTask
                dialog.dismiss()
                chainTask.finish()
            }
        }
    }
}
