/*
 * Parses lyrics text into timed LyricLine entries and hands the sorted list, or null, to a
 * LyricViewX. The text is stripped of a byte order mark and a Lyrics=" wrapper, split into rows,
 * and each row is given a complete time tag before linePattern and timePattern read its times.
 * Rows with no tag get a time estimated from their character position across durationMs, so
 * untimed text is still spread over the track.
 */
package app.lyrics

import app.lyrics.LyricUtils.formatTime
import app.lyrics.LyricUtils.linePattern
import app.lyrics.LyricUtils.timePattern
import com.dormerex.musicplayer.mp3.audio.player.views.lyrics.LyricViewX

/**
 * Run as a plain function; the result reaches the caller only through the view.
 */
class LyricsParseTask(
    private val durationMs: Long,
    private val lyricView: LyricViewX,
    private val lyricsText: String?,
    private val secondaryText: String?
) : () -> Unit {
    override fun invoke() {
        // 行格式：[mm:ss.SS]文本 或 [mm:ss.SSS]文本
        val texts = arrayOf(lyricsText, secondaryText)
        val lyricLines: ArrayList<LyricLine>?
        val textArray = texts[0]?.trim()
        // Null, empty or whitespace-only text yields null rather than an empty list.
        if (textArray.isNullOrEmpty() || textArray.isEmpty()) {
            lyricLines = null
        } else {
            // The test looks only at the start, but replace removes every byte order mark in the
            // text.
            var cleanText: String = if (textArray.startsWith("\uFEFF")) {
                textArray.replace("\uFEFF", "")
            } else {
                textArray
            }

            // 去掉开头的 Lyrics=" 并截断到 "; 之前
            cleanText = cleanText.removePrefix("Lyrics=\"")
            // Everything from the first "; onward is dropped, closing the wrapper whose prefix was
            // removed above.
            val endIndex = cleanText.indexOf("\";")
            if (endIndex != -1) {
                cleanText = cleanText.substring(0, endIndex)
            }

            val lyrics = cleanText

            // 计算每个字符代表的毫秒数
            val charCount = lyrics.replace("\n", "").length.toLong()
            // Example: a 180000 ms track with 900 non-newline characters gives 200 ms per
            // character; with no characters it is 0, so every estimated row sits at 0.
            val perCharMs = if (charCount > 0) durationMs / charCount else 0L

            var position: Long = 0 // 当前播放位置
            lyricLines = ArrayList<LyricLine>()
            // Splitting on \n alone leaves any trailing \r in a row, which the trim below strips.
            val rows = Regex("\\n").split(lyrics).toTypedArray()

            for (row in rows) {
                val results = if (row.isNotEmpty()) {
                    // 1. 删除空格
                    // 等效于 String.trim()
                    var cleanRow = row.trim { it <= ' ' }

                    // 2. 补全时间标签：
                    // - 同时存在"["和"]"且标签内没有"." -> 在标签末尾补".00"
                    // - 既无"["也无"]" -> 在头部拼接[position.00]

                    val startIndex = cleanRow.indexOf("[")
                    val endIndex = cleanRow.indexOf("]")
                    // Only the first [ and first ] are examined; a tag with no fraction such as
                    // [01:02] becomes [01:02.00].
                    if (startIndex > -1 && endIndex > -1 && endIndex > startIndex) {
                        val trimmedTime = cleanRow.substring(startIndex + 1, endIndex)
                        val trimmedText = cleanRow.substring(endIndex + 1)
                        val isCompleted = trimmedTime.indexOf(".") == -1
                        // 该修改补全了"."
                        if (isCompleted) {
                            cleanRow = "[" + trimmedTime + ".00]" + trimmedText
                        }
                    } else if (startIndex == -1 && endIndex == -1) {
                        // A row with neither bracket gets the estimated position, formatted by
                        // formatTime and given a .00 fraction, as its tag.
                        cleanRow = "[" + formatTime(position) + ".00]" + cleanRow
                    }

                    val timeMatcher = linePattern.matcher(cleanRow)
                    // A row the pattern does not match yields null and is skipped.
                    if (!timeMatcher.matches()) {
                        null
                    } else {
                        val timeTags = timeMatcher.group(1)!! // 获取时间部分 [mm:ss.SS]
                        val lyricText2 = timeMatcher.group(3)!! // 获取歌词文本

                        // 3. 提取所有时间标记
                        val times = ArrayList<LyricLine>()
                        val rawTagMatcher = timePattern.matcher(timeTags)
                        // Each tag in the tag group gives its own LyricLine with the same text, so
                        // a row with several tags appears at several times.
                        while (rawTagMatcher.find()) {
                            val minutes = rawTagMatcher.group(1)!!.toLong() // 分钟
                            val seconds = rawTagMatcher.group(2)!!.toLong() // 秒
                            val fractionStr = rawTagMatcher.group(3)!! // 毫秒部分
                            // Fractions are scaled to milliseconds by digit count; e.g. [01:02.5]
                            // has fraction "5", scaled to 500, plus 60000 and 2000 gives 62500 ms.
                            var time = fractionStr.toLong()

                            // 跟随Length归一化
                            when (fractionStr.length) {
                                1 -> time *= 100  // 0.1s -> 100ms
                                2 -> time *= 10   // 0.01s -> 10ms
                                4 -> time /= 10   // 0.0001s -> 0.1ms
                                5 -> time /= 100  // 0.00001s -> 0.01ms
                                6 -> time /= 1000 // 0.000001s -> 0.001ms
                                // case 3: 毫秒部分（无需转换）
                            }

                            // 计算总时间：分钟转毫秒 + 秒转毫秒 + 毫秒
                            time += minutes * 60 * 1000 + seconds * 1000

                            times.add(LyricLine(time, lyricText2))
                        }

                        times
                    }
                } else {
                    null
                }

                // 更新播放位置
                position += (row.length * perCharMs)

                // The estimated position has already advanced by the raw row length, so blank and
                // tagged rows move it too.
                if (results == null || results.isEmpty()) {
                    // 该行无时间标签，跳过
                } else {
                    lyricLines.addAll(results)
                }
            }

            // 4. 按时间排序
            lyricLines?.sort()
        }
        // The lines were sorted by LyricLine's natural order; applyLines is run through the view's
        // runOnMain.
        lyricView.runOnMain {
            lyricView.applyLines(lyricLines)
        }
    }

}
