/*
 * Schedules a persisted job that runs CallMonitorJobService, but only once READ_PHONE_STATE is
 * granted. Both methods build the same JobInfo under one fixed id with a source extra of 1. If
 * more than 50 jobs are pending, they cancel all of them, then cancel any earlier job with that
 * id, schedule the new one and log the result code. scheduleBackgroundJob does this on a new
 * Default-dispatcher coroutine and catches exceptions. scheduleBackgroundJobOld runs on the
 * calling thread, checks permission through FunctionHelper and lets exceptions propagate.
 */
package com.belbezo.callscreen.dialer.utils

import android.Manifest
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PersistableBundle
import android.util.Log
import androidx.core.content.ContextCompat
import com.belbezo.callscreen.dialer.service.CallMonitorJobService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object JobSchedulerHelper {

    /**
     * Both methods share this id, so the lookup and cancel steps always target the same job.
     */
    private const val JOB_ID = 1220


    /**
     * A null context yields false, so callers stop before touching JobScheduler.
     */
    suspend fun hasPermission(context: Context?, permission: String): Boolean {
        return withContext(Dispatchers.Default) {
            context != null && ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun scheduleBackgroundJob(context: Context?) {
        // The scope is not kept, so callers cannot wait for or cancel this work, and the method
        // returns before anything is scheduled.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                if (!hasPermission(context,  Manifest.permission.READ_PHONE_STATE)) {
                    Log.e("JobSchedulerHelper", "Permission not granted.")
                    return@launch
                }

                // A null context or a missing service ends the coroutine without any log line.
                val jobScheduler =
                    context?.getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler
                        ?: return@launch

                // Cấu hình Job
                val builder = JobInfo.Builder(
                    JOB_ID,
                    ComponentName(context, CallMonitorJobService::class.java)
                )
                    .setPersisted(true)// Đảm bảo Job tồn tại qua các lần reboot
                    .setMinimumLatency(0)// Chạy ngay lập tức
                // setRequiresBatteryNotLow exists only from API 26, so older devices skip the
                // call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.setRequiresBatteryNotLow(false)
                }

                // Thêm metadata
                val extras = PersistableBundle().apply {
                    // The extra is persisted with the job, and the service can read it from its
                    // job parameters.
                    putInt("job_scheduler_source", 1)
                }
                builder.setExtras(extras)

                // Debug danh sách Job đang chờ
                if (jobScheduler.allPendingJobs.size > 50) {
                    // allPendingJobs is fetched again here, so the logged list may differ from the
                    // one that was counted.
                    jobScheduler.allPendingJobs.forEach {
                        Log.e("AAAAAAAAAAAAA", "Pending job: $it")
                    }
                    // cancelAll drops every job this app has scheduled, not only this id; for
                    // example, 51 pending jobs are all removed before the new one is added.
                    jobScheduler.cancelAll()
                    Log.e("AAAAAAAAAAAAA", "Too many pending jobs. All jobs canceled.")
                }

                // Hủy Job cũ nếu tồn tại
                if (jobScheduler.getPendingJob(JOB_ID) != null) {
                    // Cancelling first means only the new JobInfo, with zero minimum latency,
                    // remains under this id.
                    jobScheduler.cancel(JOB_ID)
                    Log.e("AAAAAAAAAAAAA", "Existing job with ID $JOB_ID canceled.")
                }

                // Lập lịch Job mới
                val result = jobScheduler.schedule(builder.build())
                // A failure result is only logged and never retried.
                if (result == JobScheduler.RESULT_SUCCESS) {
                    Log.e("AAAAAAAAAAAAA", "Job scheduled successfully!")
                } else {
                    Log.e("AAAAAAAAAAAAA", "Failed to schedule job. Result code: $result")
                }
            } catch (e: Exception) {
                // Any exception, such as one thrown by schedule, is logged by its message and
                // swallowed.
                Log.e("JobSchedulerHelper", "Failed to schedule job: ${e.message}")
            }
        }
    }

    fun scheduleBackgroundJobOld(context: Context?) {
        // The permission is checked twice, once for this log line and once for the decision below.
        Log.e("AAAAAAAAAAAAA", "Attempting to schedule a job. Permission granted: ${
            FunctionHelper.hasPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            )
        }")

        if (!FunctionHelper.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            Log.e(
                "AAAAAAAAAAAAA",
                "READ_PHONE_STATE permission not granted. Job scheduling aborted."
            )
            return
        }

        val jobScheduler = context?.getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler
        // Unlike the coroutine version, a missing service is logged before returning.
        if (jobScheduler == null) {
            Log.e("AAAAAAAAAAAAA", "JobScheduler service is not available.")
            return
        }
        val extras = PersistableBundle()
        extras.putInt("job_scheduler_source", 1)


        val constraints = JobInfo.Builder(
            JOB_ID,
            ComponentName(context, CallMonitorJobService::class.java)
        )
            .setExtras(extras)
            .setPersisted(true)
            .setMinimumLatency(0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            constraints.setRequiresBatteryNotLow(false)
        }
        // Same threshold and cancel-all behaviour as in scheduleBackgroundJob, but exceptions here
        // reach the caller.
        if (jobScheduler.allPendingJobs.size > 50) {
            jobScheduler.allPendingJobs.forEach {
                Log.e("AAAAAAAAAAAAA", "Pending job: $it")
            }
            jobScheduler.cancelAll()
            Log.e("AAAAAAAAAAAAA", "Too many pending jobs. All jobs canceled.")
        }

        // Remove existing job if already scheduled
        if (jobScheduler.getPendingJob(JOB_ID) != null) {
            jobScheduler.cancel(JOB_ID)
            Log.e("AAAAAAAAAAAAA", "Existing job with ID $JOB_ID canceled.")
        }

        // Schedule new job
        val resultCode = jobScheduler.schedule(constraints.build())
        // The result code is only logged, so the caller cannot tell whether scheduling succeeded.
        if (resultCode == JobScheduler.RESULT_SUCCESS) {
            Log.e("AAAAAAAAAAAAA", "Job scheduled successfully!")
        } else {
            Log.e("AAAAAAAAAAAAA", "Failed to schedule job. Result code: $resultCode")
        }
    }
}
