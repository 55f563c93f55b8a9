/*
 * Gson type token that keeps the nullable Long list type at runtime despite erasure.
 */
package app.db.schema

import com.google.gson.reflect.TypeToken

class LongListTypeToken : TypeToken<List<Long?>?>()
