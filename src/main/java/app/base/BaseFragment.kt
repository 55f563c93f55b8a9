/*
 * Provides a base for fragments that pair a view binding with a view model found by reflection.
 * onCreateView inflates the binding. initViewModel then runs from onViewCreated, or from onResume
 * when lazyLoad is set. It resolves the view model, registers it as a lifecycle observer, forwards
 * its icon, visibility and message values to the host activity's view model, and then calls
 * initView and initData. A flag makes that setup run once per view, and onDestroyView clears it.
 */
package app.base

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseViewBindingActivity
import app.ui.base.StatusViewModel
import java.lang.reflect.ParameterizedType
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VM : StatusViewModel, VB : ViewBinding>(
    private val lazyLoad: Boolean = false,
) : Fragment() {
    /**
     * Guards initViewModel so that repeated onResume calls do not run setup again; it is reset
     * when the view is destroyed.
     */
    private var isLoaded: Boolean = false
    private var _binding: VB? = null
    lateinit var mViewBind: VB
        private set
    lateinit var mViewModel: VM
        private set

    /** The same binding as mViewBind, under the name the screens use. */
    val binding: VB
        get() = mViewBind
    val viewBind: VB
        @JvmName("viewBindValue") get() = mViewBind

    /** The same view model as mViewModel. */
    val viewModel: VM
        @JvmName("viewModelValue") get() = mViewModel

    /** The binding and view model in the call form the handlers use. */
    fun getViewBind(): VB = mViewBind
    fun getViewModel(): VM = mViewModel

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    abstract fun initView()
    abstract fun initData()


    @Suppress("UNCHECKED_CAST")
    fun initViewModel() {
        if (!isLoaded) {
            isLoaded = true
            val provider = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            // The ViewModel class is the first type argument of the concrete subclass.
            val vmClass = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>).kotlin
            val name = vmClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key matches the one that the one-argument ViewModelProvider.get builds, so
            // callers using that form get the same instance.
            mViewModel = provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$name", vmClass]
            lifecycle.addObserver(mViewModel)
            // Observers are attached before initView and initData, so values set during setup are
            // already forwarded.
            observeViewModel()
            initView()
            initData()
        }
    }

    fun isAlive(): Boolean {
        val act = activity
        // True only while the fragment is added and not detached, and the host activity exists and
        // is neither finishing nor destroyed.
        return isAdded && !isDetached && act != null && !act.isFinishing && !act.isDestroyed
    }


    open fun observeViewModel() {
        // Uses viewLifecycleOwner, so this must run after onCreateView, and forwarding stops when
        // the view is destroyed.
        mViewModel.iconResId.observe(viewLifecycleOwner) { iconResId ->
            getActivityViewModel()?.iconResId?.value = iconResId
        }
        mViewModel.visible.observe(viewLifecycleOwner) { visible ->
            getActivityViewModel()?.visible?.value = visible
        }
        // Null messages are not forwarded.
        val forwardMessage: (String?) -> Unit = { message ->
            if (message != null) getActivityViewModel()?.message?.postValue(message)
        }
        mViewModel.message.observe(viewLifecycleOwner) { message ->
            forwardMessage.invoke(message)
        }
    }

    /**
     * Null when the host is not a BaseViewBindingActivity, which turns every forward into a no-op.
     */
    fun getActivityViewModel(): StatusViewModel? = (activity as? BaseViewBindingActivity<*, *>)?.viewModel

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createViewBinding(inflater, container).also {
            mViewBind = it
            _binding = it
        }.root

    final override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }

    override fun onResume() {
        super.onResume()
        if (lazyLoad) initViewModel()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!lazyLoad) initViewModel()
    }
}
