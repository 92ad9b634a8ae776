/*
 * Merges many unrelated callback roles into one class. Each instance wraps a single object in
 * mExecutorSupplier, chosen by the constructor, and each interface method casts that object to the
 * type its role needs and delegates to it. classId records the role, but only onMenuItemSelected
 * and onMenuModeChange branch on it. Every other method relies on the instance having been built
 * with the matching constructor; otherwise the cast throws ClassCastException. The companion
 * lazily creates one shared instance with type 0.
 */
package com.androidnetworking.core

import android.content.ClipData
import android.content.res.AssetManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.Window.FEATURE_OPTIONS_PANEL
import android.webkit.WebView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR
import androidx.appcompat.app.ToolbarActionBar
import androidx.appcompat.app.`ToolbarActionBar$2`
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.datastore.core.AtomicInt
import androidx.datastore.core.CorruptionException
import androidx.emoji2.text.EmojiProcessor
import androidx.emoji2.text.MetadataRepo
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ViewBoundsCheck
import androidx.room.driver.SupportSQLiteStatement
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.viewpager2.widget.ViewPager2
import androidx.webkit.internal.WebViewProviderFactory
import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.zzbj
import com.bumptech.glide.GlideExperiments
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.engine.DecodeJob
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.util.`GlideSuppliers$1`
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.internal.play_billing.zze
import com.google.firebase.sessions.`SessionDatastoreImpl$1$1`
import java.io.InputStream
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.ranges.castToSuppLibClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

/**
 * Holds no state beyond classId and mExecutorSupplier, so one instance serves only the interfaces
 * whose casts match its wrapped object.
 */
class Core : Flow<Any>, MenuBuilder.Callback, ActionMenuView.OnMenuItemClickListener, OnApplyWindowInsetsListener, AccessibilityViewCommand, FactoryPools.Factory<Any>, ActivityResultCallback<Any?>, SupportSQLiteQuery, ViewBoundsCheck.Callback, ContentInfoCompat.BuilderCompat, ModelLoaderFactory<Any, Any>, AssetUriLoader.AssetFetcherFactory<InputStream>, WebViewProviderFactory {

    companion object {
        @JvmField
        var sInstance: Core? = null

        /**
         * Checks sInstance once outside the lock and again inside it, so a caller that waited on
         * the lock reuses the instance the first caller created instead of building another.
         */
        @JvmStatic
        fun getInstance(): Core? {
            if (sInstance == null) {
                synchronized(Core::class.java) {
                    if (sInstance == null) sInstance = Core(0)
                }
            }
            return sInstance
        }
    }

    @JvmField
    var mExecutorSupplier: Any? = null

    // Selects which of the merged roles this instance plays
    @JvmField
    val classId: Int

    /**
     * Unwraps the AtomicInt's delegate, which must be a zzco for getProductId. Any other delegate
     * type fails the cast here rather than later.
     */
    constructor(wrapped: AtomicInt) {
        classId = 23
        this.mExecutorSupplier = wrapped.delegate as zzco
    }

    /**
     * Lets the caller pair any wrapped object with any role number; nothing checks that the two
     * agree.
     */
    constructor(wrapped: Any?, type: Int) {
        classId = type
        this.mExecutorSupplier = wrapped
    }

    constructor(classBuilder: GlideExperiments.Builder) {
        classId = 26
        // Copies the experiments into a new HashMap before wrapping it read-only, so later changes
        // to the builder do not reach this instance.
        mExecutorSupplier = Collections.unmodifiableMap(HashMap(classBuilder.experiments))
    }

    constructor(type: Int) {
        classId = type
        // Type 16 gets the empty map that addMigration fills, and type 20 leaves the field null.
        // Every other value, including 0 from getInstance, gets a DefaultExecutorSupplier.
        when (type) {
            16 -> mExecutorSupplier = LinkedHashMap<Any?, Any?>()
            20 -> {}
            else -> mExecutorSupplier = DefaultExecutorSupplier()
        }
    }

    constructor(failed: Boolean) {
        classId = 11
        mExecutorSupplier = AtomicBoolean(failed)
    }

    constructor(view: TextView) {
        classId = 13
        // Throws with the given message when view is null, before any helper is built.
        DBUtil.checkNotNull(view, "textView cannot be null")
        mExecutorSupplier = EmojiTextViewHelper.SkippingHelper19(view)
    }

    constructor(wrapped: ClipData, flags: Int) {
        classId = 7
        // The builder collects flags, link URI and extras through the setters below until build()
        // is called.
        this.mExecutorSupplier = ContentInfo.Builder(wrapped, flags)

    }

    /**
     * Groups migrations by start version, then by end version in a TreeMap, so end versions stay
     * sorted. For example, adding 1→2 and then 1→3 gives {1: {2: m12, 3: m13}}. Adding a second
     * 1→2 logs a warning and replaces m12. Requires the type 16 constructor.
     */
    fun addMigration(migration: Migration) {

        val migrationsByDestination = mExecutorSupplier as LinkedHashMap<Int, TreeMap<Int?, Any?>>
        var migrations = migrationsByDestination[migration.startVersion]
        if (migrations == null) {
            migrations = TreeMap<Int?, Any?>()
            migrationsByDestination[migration.startVersion] = migrations
        }
        if (migrations.containsKey(migration.endVersion)) {
            Log.w("ROOM", "Overriding migration " + migrations[migration.endVersion] + " with " + migration)
        }
        migrations[migration.endVersion] = migration

    }

    override fun build(): ContentInfoCompat {
        // Wraps the finished ContentInfo in an AtomicInt, then in a ContentInfoCompat, so any
        // setter calls must come before this.
        return ContentInfoCompat(AtomicInt((mExecutorSupplier as ContentInfo.Builder).build()))
    }

    /**
     * Replays recorded bindings onto statement. bindingTypes[i] selects which parallel array holds
     * the value for 1-based argument i. Codes are 1 long, 2 double, 3 string, 4 blob and 5 null;
     * any other code binds nothing. For example, bindingTypes [0,1,3] binds longBindings[1] to
     * argument 1 and stringBindings[2] to argument 2.
     */
    override fun bindTo(statement: SupportSQLiteProgram) {
        val cast = mExecutorSupplier as SupportSQLiteStatement.SupportAndroidSQLiteStatement
        val limit: Int = cast.bindingTypes.size

        for (index in 1 until limit) {
            when (cast.bindingTypes[index]) {
                1 -> statement.bindLong(index, cast.longBindings[index])
                2 -> statement.bindDouble(index, cast.doubleBindings[index])
                3 -> statement.bindString(index, cast.stringBindings[index]!!)
                4 -> statement.bindBlob(index, cast.blobBindings[index]!!)
                5 -> statement.bindNull(index)
            }
        }
    }

    /**
     * Returns a new fetcher for each asset path; the stream is opened by the fetcher, not here.
     */
    override fun buildFetcher(assetManager: AssetManager, path: String): DataFetcher<InputStream> {
        return StreamAssetPathFetcher(assetManager, path, 0)
    }

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Wraps the caller's collector so that each emission of the wrapped flow passes through
        // the wrapper before reaching the caller.
        val catcherFlowCollector = `SessionDatastoreImpl$1$1`(collector, 1)
        (mExecutorSupplier as Flow<Any>).collect(catcherFlowCollector)
    }

    /**
     * Pool factory: builds each new DecodeJob from the donated holder's zza and zzc fields.
     */
    override fun create(): Any {
        val donated = mExecutorSupplier as zzbj
        return DecodeJob(donated.zza as `GlideSuppliers$1`, donated.zzc as EmojiProcessor)
    }

    /**
     * Vertical bounds: the parent's end is the layout height minus bottom padding. For example,
     * height 800 with padding 16 gives 784.
     */
    override fun getParentEnd(): Int {
        val rv_manager = mExecutorSupplier as RecyclerView.LayoutManager
        return rv_manager.mHeight - rv_manager.paddingBottom
    }

    override fun getChildStart(view: View): Int {
        val rv_params: RecyclerView.LayoutParams = view.layoutParams as RecyclerView.LayoutParams
        (mExecutorSupplier as RecyclerView.LayoutManager).javaClass

        // Extends the child's top edge by its decoration inset and top margin. For example, top
        // 100, inset 8 and margin 4 give 88.
        return view.top - (view.layoutParams as RecyclerView.LayoutParams).mDecorInsets.top -
                rv_params.topMargin
    }

    override fun getChildEnd(view: View): Int {
        val rv_params: RecyclerView.LayoutParams = view.layoutParams as RecyclerView.LayoutParams
        (mExecutorSupplier as RecyclerView.LayoutManager).javaClass

        // Mirrors getChildStart downward. For example, bottom 300, inset 8 and margin 4 give 312.
        return view.bottom + (view.layoutParams as RecyclerView.LayoutParams).mDecorInsets.bottom +
                rv_params.bottomMargin
    }

    override fun getParentStart(): Int {
        return (mExecutorSupplier as RecyclerView.LayoutManager).paddingTop
    }

    override fun getSql(): String {
        return (mExecutorSupplier as SupportSQLiteStatement.SupportAndroidSQLiteStatement).sql
    }

    /**
     * Moves back one page with a smooth scroll only when user input is enabled, and returns true
     * either way. The target index comes from the view argument, but the pager that moves is the
     * one held in MetadataRepo.mTypeface.
     */
    override fun perform(view: View): Boolean {
        val sibling: ViewPager2 = view as ViewPager2
        val previousItem = sibling.currentItem - 1
        val pager = (mExecutorSupplier as MetadataRepo).mTypeface as ViewPager2
        if (pager.mUserInputEnabled) {
            pager.setCurrentItemInternal(previousItem, true)
        }
        return true
    }

    override fun getChildAt(index: Int): View? {
        return (mExecutorSupplier as RecyclerView.LayoutManager).getChildAt(index)
    }

    /**
     * With classId 1 the menu item is never consumed here. Other roles pass it through the menu
     * view's click listener chain.
     */
    override fun onMenuItemSelected(classMenuBuilderCallback: MenuBuilder, classMenuView: MenuItem): Boolean {
        when (classId) {
            1 -> {
                return false
            }

            else -> {}
        }
        // Returns false when the menu view has no click listener.
        val listener = (mExecutorSupplier as ActionMenuView).mOnMenuItemClickListener ?: return false
        // The listener is the toolbar's own wrapper; forward to the toolbar's handlers
        val toolbar = (listener as Core).mExecutorSupplier as Toolbar
        // The menu host helper gets the first chance to handle the item. Only if it declines does
        // the toolbar's own listener forward it to the window callback with feature id 0.
        if (toolbar.mMenuHostHelper.onMenuItemSelected(classMenuView)) {
            return true
        }
        val toolbarListener = toolbar.mOnMenuItemClickListener
        return toolbarListener != null &&
                (toolbarListener as `ToolbarActionBar$2`).`this$0`.mWindowCallback.onMenuItemSelected(0, classMenuView)
    }

    /**
     * For classId 1, an opening overflow menu first asks the window callback to prepare the panel
     * and reports it opened only if preparation returns true. An overflow that is already showing
     * is reported closed instead. Other roles forward to the menu view's callback when one is set.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        when (classId) {
            1 -> {
                val classTbActionBar = mExecutorSupplier as ToolbarActionBar
                if (!classTbActionBar.mDecorToolbar.mToolbar.isOverflowMenuShowing()) {
                    if (classTbActionBar.mWindowCallback.onPreparePanel(FEATURE_OPTIONS_PANEL, null, menu)) {
                        classTbActionBar.mWindowCallback.onMenuOpened(FEATURE_SUPPORT_ACTION_BAR, menu)
                    }
                } else {
                    classTbActionBar.mWindowCallback.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu)
                }
            }

            else -> (mExecutorSupplier as ActionMenuView).mMenuBuilderCallback?.onMenuModeChange(menu)
        }
    }

    /**
     * Each setter only records a value on the builder; build() reads whatever was set last.
     */
    override fun setFlags(flags: Int) {
        (mExecutorSupplier as ContentInfo.Builder).setFlags(flags)
    }

    override fun setLinkUri(linkUri: Uri?) {
        (mExecutorSupplier as ContentInfo.Builder).setLinkUri(linkUri)
    }

    override fun setExtras(extras: Bundle) {
        (mExecutorSupplier as ContentInfo.Builder).setExtras(extras)
    }

    /**
     * Reads the billing response code from the returned intent and forwards it, with the intent's
     * extras, to the activity's result receiver when there is one. It logs unless the activity
     * result is -1 (Activity.RESULT_OK) and the response code is 0. It finishes the activity on
     * every path.
     */
    override fun onActivityResult(result: Any?) {
        val result2 = result as ActivityResult
        val classPxyBA = mExecutorSupplier as ProxyBillingActivityV2
        classPxyBA.javaClass
        val classIntent = result2.data
        val classBR = zze.zzf(classIntent, "ProxyBillingActivityV2")
        val resultCode = classBR.zza

        val resultReceiver = classPxyBA.zzd
        // A result with no intent sends null extras.
        if (resultReceiver != null) resultReceiver.send(resultCode, classIntent?.extras)

        var resultCode_2 = result2.resultCode
        if (resultCode_2 != -1 || resultCode != 0) {
            zze.zzl("ProxyBillingActivityV2", "External offer dialog finished with resultCode: $resultCode_2 and billing's responseCode: $resultCode")
        }
        classPxyBA.finish()
    }

    /**
     * Each boundary call below returns an object that castToSuppLibClass turns into the requested
     * boundary interface.
     */
    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        return castToSuppLibClass(
            WebViewProviderBoundaryInterface::class.java,
            (mExecutorSupplier as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
        ) as WebViewProviderBoundaryInterface
    }

    override fun getDropDataProvider(): DropDataContentProviderBoundaryInterface {
        return castToSuppLibClass(
            DropDataContentProviderBoundaryInterface::class.java,
            (mExecutorSupplier as WebViewProviderFactoryBoundaryInterface).dropDataProvider
        ) as DropDataContentProviderBoundaryInterface
    }

    override fun getWebViewFeatures(): Array<String> {
        // Passes the feature names through unchanged, with no cast or copy.
        return (mExecutorSupplier as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return castToSuppLibClass(
            StaticsBoundaryInterface::class.java,
            (mExecutorSupplier as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    /**
     * Passes this as the fetcher factory, so the loader obtains its stream fetchers from
     * buildFetcher.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        return AssetUriLoader(0, mExecutorSupplier as AssetManager, this) as ModelLoader<Any, Any>
    }

    fun handleCorruption(ex: CorruptionException): Any? {
        // Delegates corruption handling to the stored function and returns whatever that function
        // produces.
        return (this.mExecutorSupplier as Function1<CorruptionException, Any?>).invoke(ex)
    }
    fun getProductId(): String {
        // Reads the id of the first product in the wrapped list.
        return ((this.mExecutorSupplier as zzco).get(0) as QueryProductDetailsParams.Product).zzb()
    }

    /**
     * Acts only when the insets differ from the last ones, so repeated identical dispatches cause
     * no relayout. It always returns the insets unchanged.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val wrapped = this.mExecutorSupplier as CoordinatorLayout
         if (wrapped.mLastInsets != insets)
        {
           wrapped.mLastInsets = insets
          // A positive top system inset turns on the status-bar background. For example, top 24
          // makes z true, so willNotDraw becomes false even without a background.
          val z = insets.getSystemWindowInsetTop() > 0
            wrapped.mDrawStatusBarBackground = z
            wrapped.setWillNotDraw(!z && wrapped.background == null)
             if (!insets.mImpl.isConsumed()) {
                  val childCount: Int = wrapped.childCount
                  for (i in 0 until childCount) {
                       val child: View = wrapped.getChildAt(i)
                       val sViewPropertyAnimatorMap: WeakHashMap<*, *> = ViewCompat.sViewPropertyAnimatorMap
                      if (child.getFitsSystemWindows() && (child.getLayoutParams() as CoordinatorLayout.LayoutParams).mBehavior != null && insets.mImpl.isConsumed()) {
                          break
                      }
                  }
              }
               // Relayout follows every change of insets, so children are measured against the new
               // values.
               wrapped.requestLayout()
          }
        return insets
    }
}
