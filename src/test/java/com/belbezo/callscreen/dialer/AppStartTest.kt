/*
 * Walks the app's first screens under Robolectric. It resolves the launcher activity, builds each
 * activity it reaches and lets the main looper run. It then prints every visible text and follows
 * the next started intent. When a screen starts nothing by itself, proceed taps it onward and the
 * loop reads the intent that tap started. The walk ends when no intent follows or after six
 * screens.
 */
package com.belbezo.callscreen.dialer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command: launches the app from its launcher entry and prints each screen it
 * reaches. On the first run it picks the first language and skips the overlay step, as a user would.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Collects visible text depth-first. A hidden view ends the walk of its whole subtree, and
     * blank texts are dropped.
     */
    private fun texts(v: View, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
    }

    /** Taps the control that moves a first-run screen on: the first language row, or "skip". */
    private fun proceed(activity: Activity) {
        val languages = activity.findViewById<RecyclerView>(R.id.recyclerview_language)
        if (languages != null) {
            // A RecyclerView only creates view holders after measure and layout, so the list gets
            // a fixed 1000 by 2000 frame. Without it, findViewHolderForAdapterPosition returns
            // null and no language is picked.
            languages.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            languages.layout(0, 0, 1000, 2000)
            languages.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
        }
        activity.findViewById<View>(R.id.button_skip_overlay)?.performClick()
    }

    @Test
    fun printFirstScreens() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launch, 0).first()
        var intent: Intent? = launch.setClassName(app, info.activityInfo.name)
        var hops = 0
        // The null check comes first, so hops counts only screens visited. Values 0 to 5 pass, so
        // there are at most six rounds.
        while (intent != null && hops++ < 6) {
            // A system screen (the dialer's permission request) is named and passed over.
            if (intent.component == null) {
                println("SCREEN system: ${intent.action}")
                intent = shadowOf(app).nextStartedActivity
                continue
            }
            val name = intent.component!!.className
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Runs up to five seconds of main-looper work so posted tasks run before the texts are
            // read.
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
            val shown = mutableListOf<String>()
            texts(activity.window.decorView, shown)
            println("SCREEN ${cls.simpleName}: ${shown.joinToString(" | ")}")
            intent = shadowOf(activity).nextStartedActivity
            if (intent == null) {
                proceed(activity)
                intent = shadowOf(activity).nextStartedActivity
            }
        }
    }
}
