/*
 * Every method except an exact GET or HEAD may carry a request body.
 */
package app.http2

object HttpMethod {
  @JvmStatic
  fun permitsRequestBody(method: String): Boolean = (method != "GET" && method != "HEAD")
}
