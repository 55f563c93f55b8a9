package app.util

/**
 * TypeToken for List<Long> data
 */
class LongListTypeToken : vd.a_2<List<Long>>() {}
