/*
 * Reads lyrics from an audio file's tag using jaudiotagger. If the first LYRICS field looks like a
 * semicolon-separated key=value list, parseTags splits it and the value under "Lyrics" is
 * returned; otherwise the raw field text is returned. A null path, a missing field or any thrown
 * error gives an empty string.
 */
package app.util;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.TagField;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;


public final class LyricsUtils {

    @NotNull
    public static String readLyrics(String str) {
        String s = "";

        if (str == null) {
            return s;
        }

        try {
            File file = new File(str);
            AudioFile audioFile = AudioFileIO.read(file);
            Tag tag = audioFile.getTag();
            audioFile.setTag(tag);
            TagField field = tag.getFirstField(FieldKey.LYRICS);
            String s2 = "";
            if (field == null) {
                return s2;
            }

            String mStr = field.toString();
            // The text must contain both ';' and '=' to take the key-value route. Text containing
            // neither is returned as it is.
            if (mStr != null && mStr.contains(";") && mStr.contains("=")) {
                LinkedHashMap mapX = parseTags(mStr);
                String str2 = (String) mapX.get("Lyrics");
                if (str2 != null) {
                    s2 = str2;
                }
                return s2;
            } else {
                if (mStr != null) {
                    s2 = mStr;
                }
                return s2;
            }
        } catch (Throwable th) {
            th.toString();
            return s;
        }
    }

    public static LinkedHashMap parseTags(String str) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (String item : (List<String>) StringsKt.split(str, new String[]{";"}, false, 0)) {
            if (item.length() <= 0) {
                continue;
            }
            List arrayList = StringsKt.split(item, new String[]{"="}, false, 0);
            if (arrayList.size() > 1) {
                // Keys are trimmed, and each value loses its first and last character, so
                // Lyrics="la la" yields la la. A value shorter than two characters makes substring
                // throw, which readLyrics catches and turns into an empty string.
                linkedHashMap.put(StringsKt.trim((String) arrayList.get(0)).toString(), ((String) arrayList.get(1)).substring(1, ((String) arrayList.get(1)).length() - 1));
            }
        }
        return linkedHashMap;
    }

}
