package ads.delegate

import androidx.lifecycle.MutableLiveData
import app.ui.base.StatusViewModel

/** Shows or hides the screen's loading overlay (StatusViewModel.showMessage with its message). */
fun StatusViewModel.setLoading(message: String?, loading: Boolean) = showMessage(message, loading)

/** Whether the screen's loading overlay is on (the view model's visibility flag). */
val StatusViewModel.loadingVisible: MutableLiveData<Boolean>
    get() = visible
