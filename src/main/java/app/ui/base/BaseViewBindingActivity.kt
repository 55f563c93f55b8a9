/*
 * Gives every screen a shared container: the subclass's binding is placed inside a frame that also
 * holds a loading and error overlay. The view model is found from the class's generic type
 * argument. Before content is set, onCreate configures orientation, transparent system bars, bar
 * appearance and an insets listener. After that it builds the bindings and resolves the view
 * model. It then hooks up observers for keyboard visibility and toasts, and finally calls
 * initViews and initData.
 */
package app.ui.base


import androidx.viewbinding.ViewBindings
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.UiUtils
import app.ui.WindowInsetsAttachListener
import com.airbnb.lottie.LottieAnimationView
import com.dormerex.musicplayer.mp3.audio.player.R
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import insets.SystemBarsInsetsListener
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.jvm.internal.FunctionAdapter
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import ui.binding2.ContainerBinding
import ui.binding2.LottieOverlayBinding

/**
 * VM must extend StatusViewModel. It is resolved at runtime from the type arguments of the nearest
 * parameterized superclass, not passed in.
 */
abstract class BaseViewBindingActivity<VM : StatusViewModel, VB : androidx.viewbinding.ViewBinding> : AppCompatActivity() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Assigned in onCreate after super.onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutBinding: ContainerBinding
    lateinit var mViewBind: VB
    /**
     * Set after mViewBind and after onContentLayoutReady, so overrides of that hook cannot touch
     * the view model yet.
     */
    lateinit var mViewModel: VM

    /** The same binding as mViewBind, under the names the screens use. */
    val binding: VB
        @JvmName("bindingValue") get() = mViewBind
    val viewBinding: VB
        @JvmName("viewBindingValue") get() = mViewBind

    /** The same view model as mViewModel. */
    val viewModel: VM
        @JvmName("viewModelValue") get() = mViewModel

    /** The binding and view model in the call form the screens and their handlers use. */
    fun getViewBinding(): VB = mViewBind
    fun getBinding(): VB = mViewBind
    fun getViewModel(): VM = mViewModel
    val viewBind: VB
        @JvmName("viewBindValue") get() = mViewBind
    fun getViewBind(): VB = mViewBind
    @JvmField
    var isPaused = true

    /**
     * Read once in onCreate: it makes the navigation bar transparent and is passed to the insets
     * listener.
     */
    open val isForegroundAdScreen: Boolean
        get() = isScreenOf("com.dormerex.musicplayer.mp3.audio.player.ads.activity.ForegroundAdActivity")

    open val isCompressSetScreen: Boolean
        get() = isScreenOf("com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity")

    /**
     * Colors the decor view. It also colors the navigation bar, except on the foreground ad
     * screen.
     */
    open fun getBackgroundColorRes(): Int {
        return R.color.black
    }

    abstract fun getPageName(): String

    /**
     * Becomes true as soon as finish has been called, not only after onDestroy.
     */
    val isActivityDestroyed: Boolean
        get() = isFinishing || isDestroyed

    /**
     * Read once in onCreate and passed to SystemBarsInsetsListener.
     */
    open val isLyricsEditScreen: Boolean
        get() = isScreenOf("com.dormerex.musicplayer.mp3.audio.player.function.player.activity.LyricsEditActivity")

    /**
     * When an override returns true, onCreate also hides the status bar and lets it reappear
     * transiently on swipe.
     */
    open val isEdgeToEdgeEnabled: Boolean
        get() = false

    /**
     * Only drives the status bar icons. The navigation bar uses !isDarkMode directly, so
     * overriding this does not change it.
     */
    open fun isLightSystemBars(): Boolean {
        return !isDarkMode
    }

    val isDarkMode: Boolean
        get() {
            // Below API 29 this always reports light mode. The values are AppCompatDelegate night
            // modes: 2 is YES, 1 is NO and -1 follows the system uiMode. Any other mode, such as
            // auto-battery, falls through to false.
            if (Build.VERSION.SDK_INT >= 29) {
                when (AppCompatDelegate.getDefaultNightMode()) {
                    2 -> return true
                    1 -> return false
                    -1 -> return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                }
            }
            return false
        }

    /**
     * Called right after setContentView with the whole container root (not the inner content
     * frame), before the view model exists.
     */
    open fun onContentLayoutReady(contentFrame: FrameLayout) {}

    open fun observeUiState() {
        // Each posted value is cast to Int and shown as a string-resource toast. Overrides should
        // call super to keep this.
        mViewModel.iconResId.observe(this, FunctionObserver { UiUtils.showToastRes(it as Int, this) })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While visible is true, the first back press only clears it (the observer below then
        // hides the keyboard), and a second press performs normal back navigation.
        if (mViewModel.visible.value == true) {
            mViewModel.visible.value = false
            return
        }
        super.onBackPressed()
    }


    /**
     * Window and orientation setup runs before super.onCreate, and the binding and view model are
     * set up after it. Subclasses get control only through onContentLayoutReady, observeUiState,
     * initViews and initData, in that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (isEdgeToEdgeEnabled) {
            window?.let { window ->
                if (Build.VERSION.SDK_INT >= 28) {
                    // Lets content extend into the display cutout area on API 28 and above.
                    window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
                WindowCompat.setDecorFitsSystemWindows(window, false)
                window.statusBarColor = Color.TRANSPARENT
                window.navigationBarColor = Color.TRANSPARENT
                
                val decorView = window.decorView
                // Hiding the status bar needs an attached decor view. Otherwise a
                // WindowInsetsAttachListener is registered on it instead.
                if (decorView.isAttachedToWindow) {
                    val controller = WindowInsetsControllerCompat(window, window.decorView)
                    controller.hide(WindowInsetsCompat.Type.statusBars())
                    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                } else {
                    decorView.addOnAttachStateChangeListener(WindowInsetsAttachListener(decorView, window))
                }
            }
        }
        
        // On API 26, translucent or floating activities get an unspecified orientation instead of portrait
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // On Android 8.0, a translucent or floating activity that requests a fixed orientation
            // throws. So the hidden Window styleable is read and passed to
            // ActivityInfo.isTranslucentOrFloating by reflection. Any reflection failure leaves
            // the flag false, and portrait is then requested.
            var isTranslucentOrFloating = false
            var ta: TypedArray? = null
            try {
                val ableRawRes = Class.forName("com.android.internal.R\$styleable")
                val windowAttr = ableRawRes.getField("Window")
                val windowAttrArr = windowAttr[null] as IntArray
                ta = obtainStyledAttributes(windowAttrArr)
                val m = ActivityInfo::class.java.getMethod(
                    "isTranslucentOrFloating", TypedArray::class.java
                )
                m.isAccessible = true

                isTranslucentOrFloating = (m.invoke(null, ta) as Boolean)
                m.isAccessible = false
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            } finally {
                // Recycled in finally so the TypedArray is released even when the reflective call
                // fails.
                ta?.recycle()
            }
            if (isTranslucentOrFloating) {
                try {
                    // Changes the activity's private mActivityInfo directly rather than calling
                    // setRequestedOrientation.
                    val activityInfoField = Activity::class.java.getDeclaredField("mActivityInfo")
                    activityInfoField.isAccessible = true
                    val activityInfo = activityInfoField[this] as ActivityInfo
                    activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    activityInfoField.isAccessible = false

                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        
        // These use overridable members and are captured once. Later changes to dark mode or the
        // overrides do not re-style the bars.
        val lightStatusBars = isLightSystemBars()
        val lightNavigationBars = !isDarkMode
        val backgroundRes = getBackgroundColorRes()
        val isForegroundAdScreen = this.isForegroundAdScreen
        val isLyricsEdit = isLyricsEditScreen
        
        val w = window
        
        // --- Early Compat Edge-to-Edge Setup ---
        WindowCompat.setDecorFitsSystemWindows(w, false)
        if (Build.VERSION.SDK_INT >= 29) {
            // Turns off the system scrim that API 29+ may draw behind bars, which would cover the
            // transparent colors set next.
            w.isStatusBarContrastEnforced = false
            w.isNavigationBarContrastEnforced = false
        }
        
        w.statusBarColor = getColor(R.color.transparent)
        
        if (isForegroundAdScreen) {
            w.navigationBarColor = getColor(R.color.transparent)
        } else {
            w.navigationBarColor = getColor(backgroundRes)
        }
        // ---------------------------------------
        
        w.decorView.setBackgroundColor(getColor(backgroundRes))

        val contentRoot = findViewById<View>(android.R.id.content)
        val listener = SystemBarsInsetsListener(isLyricsEdit, isForegroundAdScreen)
        // The two captured screen flags go to the listener attached to android.R.id.content.
        ViewCompat.setOnApplyWindowInsetsListener(contentRoot, listener)

        val statusBarsController = WindowInsetsControllerCompat(window, window.decorView)
        statusBarsController.isAppearanceLightStatusBars = lightStatusBars

        val navigationBarsController = WindowInsetsControllerCompat(window, window.decorView)
        // Status bar and navigation bar icon appearance are set separately: one from
        // isLightSystemBars, the other from !isDarkMode.
        navigationBarsController.isAppearanceLightNavigationBars = lightNavigationBars

        super.onCreate(savedInstanceState)
        
        // Inflated with no parent, and its binding is assembled by hand. Each missing ID throws a
        // NullPointerException that names the resource.
        val containerView = layoutInflater.inflate(R.layout.activity_base, null, false)
        
        val lottieRoot = ViewBindings.findChildViewById<View>(containerView, R.id.lottie_ui_state) as View?
            ?: throw NullPointerException("Missing required view with ID: " + containerView.resources.getResourceName(R.id.lottie_ui_state))

        val uiStateLoadingLottie = ViewBindings.findChildViewById<View>(lottieRoot, R.id.ui_state_loading_lottie) as LottieAnimationView?
            ?: throw NullPointerException("Missing required view with ID: " + lottieRoot.resources.getResourceName(R.id.ui_state_loading_lottie))
        val containerLoadError = ViewBindings.findChildViewById<View>(lottieRoot, R.id.container_load_error) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + lottieRoot.resources.getResourceName(R.id.container_load_error))
        val errorMessage = ViewBindings.findChildViewById<View>(lottieRoot, R.id.error_message) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + lottieRoot.resources.getResourceName(R.id.error_message))
        
        val overlayBinding = LottieOverlayBinding(
            lottieRoot as FrameLayout,
            uiStateLoadingLottie,
            containerLoadError,
            errorMessage
        )
        
        val contentFrame = ViewBindings.findChildViewById<View>(containerView, R.id.content_frame) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + containerView.resources.getResourceName(R.id.content_frame))
        
        layoutBinding = ContainerBinding(
            containerView as FrameLayout,
            overlayBinding,
            contentFrame
        )

        mViewBind = createViewBinding()
        // The subclass root sits inside content_frame, so its parent is that frame and the frame's
        // parent is the container root. The visible observer relies on this nesting.
        contentFrame.addView(mViewBind.root)
        setContentView(containerView)

        onContentLayoutReady(containerView)

        val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        // Resolve the VM type argument from the nearest parameterized superclass
        var genericSuperclass: Type? = javaClass.genericSuperclass
        // Climbs plain superclasses until it reaches a parameterized one. For example, with Foo :
        // BaseViewBindingActivity<PlayerVM, FooBinding> and Bar : Foo, the loop stops at Foo's
        // supertype and picks PlayerVM.
        while (genericSuperclass !is ParameterizedType && genericSuperclass is Class<*>) {
            genericSuperclass = genericSuperclass.genericSuperclass
        }
        // The first Class argument assignable to StatusViewModel wins. If none matches (for
        // example, only type variables), plain StatusViewModel is used.
        val vmType = (genericSuperclass as ParameterizedType).actualTypeArguments.firstOrNull { it is Class<*> && StatusViewModel::class.java.isAssignableFrom(it) } ?: StatusViewModel::class.java
        @Suppress("UNCHECKED_CAST")
        val vmClass = (vmType as Class<VM>).kotlin
        val vmName = vmClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Uses the same key format ViewModelProvider builds for get(Class), so other lookups by
        // class reach this same instance.
        mViewModel = provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$vmName", vmClass]

        // The view model receives this activity's lifecycle events.
        lifecycle.addObserver(mViewModel)

        mViewModel.visible.observe(this) { isVisible ->
            val contentWrapper = mViewBind.root.parent as FrameLayout?
            val contentView = contentWrapper?.parent as View?
            if (!isVisible) {
                // The container root is used as the target view for hiding or showing the soft
                // keyboard.
                contentView.hideSoftKeyboard()
            } else {
                contentView.showSoftKeyboard()
            }
        }
        
        mViewModel.message.observe(this) {
            // Null messages are skipped. Any non-null text is shown as a toast.
            it?.let { text -> UiUtils.showToast(this, text) }
        }
        observeUiState()

        // By now mViewBind, layoutBinding and mViewModel are all set and the base observers are
        // registered.
        initViews()
        initData()

    }

    /**
     * Final, so subclasses cannot skip resetting isPaused.
     */
    final override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    /**
     * Called once in onCreate, after super.onCreate and before the view model exists.
     */
    abstract fun createViewBinding(): VB

    abstract fun initViews()
    abstract fun initData()

    /**
     * Adapts a lambda to a LiveData Observer. Two wrappers are equal, and hash alike, when they
     * wrap the same function, so a fresh wrapper of that function matches an earlier one in
     * equality checks.
     */
    class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

        }
        override fun hashCode(): Int {
            return function.hashCode()
        }

    }
}
