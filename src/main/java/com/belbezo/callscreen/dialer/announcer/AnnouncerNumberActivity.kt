/*
 * Shows a picker for how many times the announcement repeats and returns the choice to the calling
 * activity. onCreate sets up the app bar and back listeners, hides the unused native ad slot and
 * attaches an AnnouncerNumberAdapter that calls onItemClick. That callback sets RESULT_OK with the
 * count and finishes.
 */
package com.belbezo.callscreen.dialer.announcer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbezo.callscreen.dialer.announcer.adapter.AnnouncerNumberAdapter
import com.belbezo.callscreen.dialer.databinding.ActivityAnnouncerNumberBinding
import com.belbezo.callscreen.dialer.help.HelpActivityClickListener
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener

/** Lists the repeat counts (1 to 15); a tap returns the count as extra "selectedNumber". */
class AnnouncerNumberActivity : AppCompatActivity(), AnnouncerNumberAdapter.OnItemSelected {
    lateinit var binding: ActivityAnnouncerNumberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnnouncerNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appbarLayout.addOnOffsetChangedListener(
            HelpActivityOffsetListener(this, HelpActivityOffsetListener.ANNOUNCER_NUMBER_ACTIVITY)
        )
        (binding.adLayoutNativeSmall.adLayoutNativeSmall as View).visibility = View.GONE
        binding.backLayout.setOnClickListener(HelpActivityClickListener(this, 7))
        binding.recyclerviewNumberOfCounts.layoutManager = LinearLayoutManager(this)
        // The activity is the adapter's OnItemSelected, so a tap on any row lands in onItemClick.
        binding.recyclerviewNumberOfCounts.adapter = AnnouncerNumberAdapter(applicationContext, this)
    }

    override fun onItemClick(positionNumber: Int) {
        // AnnouncerSettingActivity reads this extra under request code 123 and keeps its previous
        // count if the extra is absent.
        setResult(Activity.RESULT_OK, Intent().putExtra("selectedNumber", positionNumber))
        finish()
    }
}
