package app.util

/**
 * TypeToken for List<Long> data
 */
class LongListTypeToken : com.google.gson.reflect.TypeToken<List<Long>>() {}
