/*
 * Runs a JobScheduler job that, only when its extras carry source 1, registers a CallReceiver for
 * phone-state broadcasts and keeps the job active. When the system stops the job, onStopJob
 * unregisters that receiver and reschedules through JobSchedulerHelper, throttled to one
 * reschedule per five seconds. onTaskRemoved reschedules without throttling, and onDestroy
 * unregisters the receiver. The callReceiver field is shared by start, stop and destroy, so the
 * instance registered in onStartJob is the one later removed.
 */
package com.belbezo.callscreen.dialer.service

import android.annotation.SuppressLint
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.content.IntentFilter
import android.telephony.TelephonyManager
import android.util.Log

import com.belbezo.callscreen.dialer.receiver.CallReceiver
import com.belbezo.callscreen.dialer.utils.JobSchedulerHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("SpecifyJobSchedulerIdRange")
class CallMonitorJobService : JobService() {

    /**
     * Time of the last reschedule in milliseconds; starting at 0 makes the first onStopJob always
     * pass the debounce, since any current clock value minus 0 exceeds 5000.
     */
    private var lastScheduledTime: Long = 0L
    /**
     * Holds the receiver registered in onStartJob so onStopJob and onDestroy unregister the same
     * instance; it stays null until a source-1 job starts.
     */
    private var callReceiver: CallReceiver? = null

    override fun onDestroy() {
        super.onDestroy()
        Log.e("AAAAAAAAAAAAA", "--onDestroy")
        // Unregistering runs on an IO coroutine, and the catch absorbs the
        // IllegalArgumentException Android throws for a receiver that is not registered, as when
        // onStopJob already removed it but left the field set.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                callReceiver?.let {
                    unregisterReceiver(it)
                    Log.e(
                        "AAAAAAAAAAAAA",
                        "--onDestroy: unregistering CallReceiver."
                    )
                }
            } catch (e: Exception) {
                Log.e("AAAAAAAAAAAAA", "Error while unregistering CallReceiver: ${e.message}")
            }
        }
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        val extras = params?.extras
        // Missing params, missing extras and a missing key all give source 0, which takes the else
        // branch.
        val jobSource = extras?.getInt("job_scheduler_source", 0) ?: 0
        Log.e("AAAAAAAAAAAAA", "onStartJob: Job started with source: $jobSource")

        if (extras != null && jobSource == 1) {
            callReceiver = CallReceiver()
            val filter = IntentFilter().apply {
                addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                priority = 999
            }

            try {
                Log.e("AAAAAAAAAAAAA", "onCreate: Registering CallReceiver")
                if (callReceiver == null) {
                    callReceiver = CallReceiver()
                }
                callReceiver?.let { registerReceiver(it, filter) }
            } catch (e: Exception) {
                Log.e("AAAAAAAAAAAAA", "Error while registering CallReceiver: ${e.message}")
            }
            // Returning true tells JobScheduler the job stays active after this method returns, so
            // the receiver remains registered until the job is stopped.
            return true // Async logic started
        } else {
            Log.e("AAAAAAAAAAAAA", "onStartJob: Invalid job source or extras.")
            jobFinished(params, true)
            return false // No async logic
        }
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // Reschedule the job if needed
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val currentTime = System.currentTimeMillis()
                // Example: a stop at 12000 ms after a reschedule at 10000 ms gives 2000, not over
                // 5000, so only the throttling log runs and the receiver stays registered.
                val shouldReschedule = currentTime - lastScheduledTime > 5000 // 5 sec debounce
                if (shouldReschedule) {
                    lastScheduledTime = currentTime
                    callReceiver?.let {
                        try {
                            Log.e(
                                "AAAAAAAAAAAAA",
                                "--onStopJob: unregistering CallReceiver."
                            )
                            unregisterReceiver(it)
                        } catch (e: Exception) {
                            Log.e(
                                "CallMonitorJobService",
                                "Unregister error: ${e.message}"
                            )
                        }
                    }
                    // Scheduling happens after unregistering, so the next started job registers
                    // its own receiver without this one still attached.
                    JobSchedulerHelper.scheduleBackgroundJob(applicationContext)
                    Log.e("AAAAAAAAAAAAA", "--onStopJob: Rescheduling job.")
                } else {
                    Log.e("AAAAAAAAAAAAA", "--onStopJob: Throttling job reschedule.")
                }
            } catch (e: Exception) {
                // Exception will be caught and logged
                Log.e("CallMonitorJobService", "onStopJob error: ${e.message}")
            }
        }

        // Returning true asks JobScheduler to retry the stopped job under its backoff policy, on
        // top of the explicit reschedule above.
        return true
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Log.e("AAAAAAAAAAAAA", "--onTaskRemoved")
        // Removing the app's task schedules the job again so phone-state monitoring can resume.
        JobSchedulerHelper.scheduleBackgroundJob(
            applicationContext
        )
    }

}
