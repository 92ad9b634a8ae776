package com.belbezo.callscreen.dialer.fake_call

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.belbezo.callscreen.dialer.databinding.ActivityFakeCallScheduleBinding
import com.belbezo.callscreen.dialer.fake_call.adapter.FakeCallScheduleAdapter
import com.belbezo.callscreen.dialer.utils.Constants
import com.belbezo.callscreen.dialer.help.HelpActivityClickListener
import com.belbezo.callscreen.dialer.help.HelpActivityOffsetListener

/** Lists the fake-call delays; a tap returns the delay in milliseconds as extra "value". */
class FakeCallScheduleActivity : AppCompatActivity(), FakeCallScheduleAdapter.OnItemSelected {
    lateinit var binding: ActivityFakeCallScheduleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFakeCallScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.appbarLayout.addOnOffsetChangedListener(
            HelpActivityOffsetListener(this, HelpActivityOffsetListener.FAKE_CALL_SCHEDULE_SETTING_ACTIVITY)
        )
        binding.backLayout.setOnClickListener(HelpActivityClickListener(this, 14))
        binding.recyclerviewSchedule.layoutManager = LinearLayoutManager(this)
        binding.recyclerviewSchedule.adapter = FakeCallScheduleAdapter(this)
    }

    override fun onItemSelect(position: Int) {
        setResult(Activity.RESULT_OK, Intent().putExtra("value", Constants.fakeCallScheduleTiming[position]))
        finish()
    }
}
