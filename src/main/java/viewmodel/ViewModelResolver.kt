package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

import kotlin.reflect.KClass

class ViewModelResolver(
    val store: ViewModelStore,
    val factory: ViewModelProvider.Factory,
    val extras: CreationExtras
) {
    /**
     * One lock per resolver; every lookup and creation for its store runs under it.
     */
    val lock = Any()

    /**
     * Returns an existing [ViewModel] stored under [key] if it is an instance of [modelClass],
     * otherwise creates a new one with [factory] and stores it in [store].
     */
    fun <T : ViewModel> getOrCreateViewModel(
        modelClass: KClass<T>,
        key: String
    ): T {
        // Holding the lock across lookup, create and put stops two callers with the same key from
        // both creating a ViewModel.
        synchronized(lock) {
            var viewModel = store[key]

            // isInstance is false for null, so a missing key or a different class goes on to
            // creation, and viewModel is non-null in this branch.
            if (modelClass.isInstance(viewModel)) {
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    factory.onRequery(viewModel!!)
                }
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }

            // The key goes into a copy, so the shared extras passed to the constructor stay
            // unchanged.
            val newExtras = MutableCreationExtras(extras)
            newExtras[ViewModelProvider.VIEW_MODEL_KEY] = key
            // A factory without the KClass overload throws AbstractMethodError; fall back to the
            // Java-class overload with extras, then to the one without.
            viewModel = try {
                factory.create(modelClass, newExtras)
            } catch (e: AbstractMethodError) {
                try {
                    factory.create(modelClass.java, newExtras)
                } catch (e: AbstractMethodError) {
                    factory.create(modelClass.java)
                }
            }
            // replaces the ViewModel stored under the same key and clears the previous one
            store.put(key, viewModel!!)
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
    }
}
