/*
 * Gson model holding a Config object and a list of Item entries, with each field bound to a short
 * JSON key. Config and Item share the keys bodd and c69n but bind them to different fields, so
 * each class reads its own meaning from the same key. Apart from getItems, the classes expose only
 * setters, resets and toString.
 */
package app.ads5;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class ResponseData {

    @SerializedName("wlqt")
    private Config config;

    /**
     * Stays null when the JSON lacks the key, since Gson leaves absent fields unset.
     */
    @SerializedName("ncms")
    private List<Item> items;

    public final List<Item> getItems() {
        return items;
    }

    public final void setConfig(Config config) {
        this.config = config;
    }

    /**
     * Accepts a raw ArrayList and stores the reference as given.
     */
    public final void setItems(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    @NotNull
    public final String toString() {
        return "";
    }

    /**
     * Display settings bound to short JSON keys; bodd fills rank and c69n fills size here, while
     * Item uses them for count and level.
     */
    public static final class Config {

        @SerializedName("p5gd")
        private String caption;

        @SerializedName("h0nc")
        private String summary;

        @SerializedName("lbxa")
        private String label;

        @SerializedName("lvfk")
        private String kind;

        @SerializedName("oq8o")
        private String footer;

        @SerializedName("a3r9")
        private String title;

        @SerializedName("v2p2")
        private String icon;

        /**
         * The int and long fields default to 0 when their key is missing from the JSON.
         */
        @SerializedName("yop3")
        private int flags;

        @SerializedName("bkx1")
        private String path;

        @SerializedName("cit8")
        private String host;

        @SerializedName("mm5p")
        private String message;

        @SerializedName("hfh8")
        private int index;

        @SerializedName("bodd")
        private int rank;

        @SerializedName("c69n")
        private int size;

        @SerializedName("z4xx")
        private int status;

        @SerializedName("xxmg")
        private long start;

        @SerializedName("xqia")
        private long end;

        public final void setCaption(String str) {
            this.caption = str;
        }

        public final void setSummary(String str) {
            this.summary = str;
        }

        public final void setLabel(String str) {
            this.label = str;
        }

        public final void setKind(String str) {
            this.kind = str;
        }

        public final void setFooter(String str) {
            this.footer = str;
        }

        public final void setIcon(String str) {
            this.icon = str;
        }

        public final void setFlags(int i) {
            this.flags = i;
        }

        public final void setPath(String str) {
            this.path = str;
        }

        public final void setHost(String str) {
            this.host = str;
        }

        public final void setSize(int i) {
            this.size = i;
        }

        public final void setRank(int i) {
            this.rank = i;
        }

        /**
         * resetIndex and resetStatus both set their field to 0, the same value Gson leaves when
         * the key is absent.
         */
        public final void resetIndex() {
            this.index = 0;
        }

        public final void resetStatus() {
            this.status = 0;
        }

        @Override
        @NotNull
        public final String toString() {
            return "";
        }

    }

    /**
     * One list entry with a label, count, timestamp, level and URL, each bound to its own short
     * key.
     */
    public static final class Item {

        @SerializedName("z2es")
        private String label;

        @SerializedName("bodd")
        private int count;

        @SerializedName("kmyc")
        private long timestamp;

        @SerializedName("c69n")
        private int level;

        @SerializedName("odxa")
        private String url;

        public final void setLabel(String str) {
            this.label = str;
        }

        public final void setCount(int i) {
            this.count = i;
        }

        public final void setTimestamp(long j) {
            this.timestamp = j;
        }

        public final void setUrl(String str) {
            this.url = str;
        }

        public final void setLevel(int i) {
            this.level = i;
        }

        @Override
        @NotNull
        public final String toString() {
            return "";
        }

    }

}
