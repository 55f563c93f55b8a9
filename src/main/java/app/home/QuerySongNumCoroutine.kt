/*
 * Counts songs on Dispatchers.IO, then stores the result in songNum back on the caller's context.
 */
package app.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingViewModel.querySongNum() {
    songNum.value = withContext(Dispatchers.IO) { querySongNumCount() }
}
