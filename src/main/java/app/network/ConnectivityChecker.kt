package app.network

import com.blankj.utilcode.util.Utils
import network.NetworkUtils

/** Whether the app can reach the internet now (NetworkUtils on the application context). */
object ConnectivityChecker {
    @JvmStatic
    fun isNetworkAvailable(): Boolean = NetworkUtils.isNetworkAvailable(Utils.getApp())
}
