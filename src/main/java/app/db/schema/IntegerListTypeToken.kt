/*
 * Gson type token that keeps the nullable Int list type at runtime despite erasure.
 */
package app.db.schema

import com.google.gson.reflect.TypeToken

class IntegerListTypeToken : TypeToken<List<Int?>?>()
