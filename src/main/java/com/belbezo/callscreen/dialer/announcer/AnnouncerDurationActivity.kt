/*
 * Shows a picker of announcement gaps and hands the chosen value back to the activity that started
 * it for a result. onCreate wires the app bar and back listeners, hides the native ad slot and
 * attaches an adapter that calls back into onItemClick. That callback sets RESULT_OK with the
 * seconds and finishes, so the caller reads the value in onActivityResult.
 */
package com.belbezo.callscreen.dialer.announcer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbezo.callscreen.dialer.announcer.adapter.AnnouncerDurationAdapter
import com.belbezo.callscreen.dialer.databinding.ActivityAnnouncerDurationBinding
import com.belbezo.callscreen.dialer.help.HelpActivityClickListener
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener

/** Lists the gaps between repeats (1 to 5 seconds); a tap returns the seconds as extra "selectedDuration". */
class AnnouncerDurationActivity : AppCompatActivity(), AnnouncerDurationAdapter.OnItemSelected {
    lateinit var binding: ActivityAnnouncerDurationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnnouncerDurationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appbarLayout.addOnOffsetChangedListener(
            HelpActivityOffsetListener(this, HelpActivityOffsetListener.ANNOUNCER_DURATION_ACTIVITY)
        )
        (binding.adLayoutNativeSmall.adLayoutNativeSmall as View).visibility = View.GONE
        binding.backLayout.setOnClickListener(HelpActivityClickListener(this, 5))
        binding.recyclerviewDuration.layoutManager = LinearLayoutManager(this)
        // applicationContext is enough here because the adapter uses its context only to read the
        // stored gap; the activity itself is passed as the click callback.
        binding.recyclerviewDuration.adapter = AnnouncerDurationAdapter(applicationContext, this)
    }

    override fun onItemClick(duration: Int) {
        // AnnouncerSettingActivity reads this extra under request code 456 and keeps its previous
        // value if the extra is absent.
        setResult(Activity.RESULT_OK, Intent().putExtra("selectedDuration", duration))
        finish()
    }
}
