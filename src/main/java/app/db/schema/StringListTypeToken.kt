/*
 * Gson type token that keeps the nullable String list type at runtime despite erasure.
 */
package app.db.schema

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String?>?>()
