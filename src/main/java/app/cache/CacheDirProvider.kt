/*
 * Returns the app cache directory, read from the Facebook SDK's application context each time it
 * is called.
 */
package app.cache

import com.facebook.FacebookSdk
import java.io.File
import java.util.concurrent.Callable

class CacheDirProvider : Callable<File> {

    override fun call(): File {
        return FacebookSdk.getApplicationContext().cacheDir
    }
}
