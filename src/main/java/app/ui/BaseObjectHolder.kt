/*
 * Subclasses Gson's TypeToken to capture the type Any? at runtime.
 */
package app.ui

import com.google.gson.reflect.TypeToken

class BaseObjectHolder : TypeToken<Any?>() {
}
