/*
 * Appends parameters to a URL and parses a URL's query into a map, using plain string joining and
 * splitting without encoding.
 */
package app.util

import android.text.TextUtils

object UrlQueryUtil {
  @JvmStatic
  fun appendQueryParams(url: String, params: LinkedHashMap<String, String>): String {
    var ret = url
    if (params.isNotEmpty()) {
      val sb = StringBuffer(url)
      val it = params.entries.iterator()
      while (it.hasNext()) {
        val next = it.next()
        // The separator is chosen for each entry from the text built so far: "?" if there is none
        // yet, nothing right after a trailing "?", and "&" otherwise. For example, "a?b=1" plus
        // c=2 gives "a?b=1&c=2".
        if (sb.toString().contains("?")) {
          if (sb.toString().endsWith("?")) {
            sb.append(next.key)
            sb.append("=")
            sb.append(next.value)
          } else {
            sb.append("&")
            sb.append(next.key)
            sb.append("=")
            sb.append(next.value)
          }
        } else {
          sb.append("?")
          sb.append(next.key)
          sb.append("=")
          sb.append(next.value)
        }
      }
      ret = sb.toString()
    }
    return ret
  }

  @JvmStatic
  fun parseQueryString(url: String?): HashMap<String, String> {
    val map = HashMap<String, String>()

    var query: String? = null
    if (!TextUtils.isEmpty(url)) {
      val str = url!!.trim { it <= ' ' }
      val parts = str.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }
          .toTypedArray()
      if (str.length > 1 && parts.size > 1) {
        // Only the text between the first and second "?" is used as the query.
        query = parts[1]
      }
    }

    if (query == null) {
      return map
    }

    for (key in query.split("[&]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
      val valueArray = key.split("[=]".toRegex()).dropLastWhile { it.isEmpty() }
          .toTypedArray()
      // "k=v" maps k to v, and a bare "k" or "k=" maps k to an empty string. A later duplicate key
      // replaces the earlier one.
      if (valueArray.size > 1) {
        map[valueArray[0]] = valueArray[1]
      } else if (valueArray.isNotEmpty() && valueArray[0] != "") {
        map[valueArray[0]] = ""
      }
    }

    return map
  }
}
