/*
 * Sends a startup enter request of type "0" when no account string is stored yet or the last
 * recorded timestamp is not from today, and saves the returned payload as the account. Any request
 * or response failure is absorbed inside runCatching, so callers never see it.
 */
package app.fcm2

import app.data.account.AccountSaver
import prefs.PreferenceStore
import app.http.ApiException2
import com.google.gson.JsonObject
import di.services.ServiceLocator
import com.blankj.utilcode.util.TimeUtils as DateUtils

object StartupReporter{
    suspend fun reportType() {
        val first = PreferenceStore.getString("uZm4aC1Ym3XCxvDm").isEmpty()
        val lastDate = PreferenceStore.getLong("RrcGiz063HXrfZbn", -1L)
        // A missing timestamp reads as -1L, which is not today, so the request is sent.
        val dayChecked = DateUtils.isToday(lastDate)
        if (first || !dayChecked) {
            val body = JsonObject().apply {
                addProperty("type", "0")
            }

            runCatching {
                val response = ServiceLocator.firstService.initEnter(body)
                val data = response.data
                // Only code 0 with a payload counts as success
                if (response.code == 0 && data != null) data else throw ApiException2(response.message, null)
            }.onSuccess {
                AccountSaver.saveAccount(it)
            }.onFailure {
                it.message
            }
        }
    }
}
