/*
 * Gson type token for a nullable list of nullable AdEntity, for reading a JSON array of them with
 * fromJson.
 */
package app.model

import ads3.AdEntity
import com.google.gson.reflect.TypeToken

class WebsiteListType : TypeToken<List<AdEntity?>?>()
