package app.data.account

import sd.b_2

/**
 * 分页数据
 * {"list":[],"token":""}
 */
class PageResult<T> {
    /**
     * Both fields stay null when absent, so callers must handle null as well as an empty list.
     */
    @b_2("list")
    val items: List<T>? = null
    @b_2("token")
    val token: String? = null
}
