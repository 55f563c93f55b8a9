package com.tp.adx.sdk.bean;

import java.util.ArrayList;

/** Stand-in for an internal of the TradPlus SDK that a copied branch calls: native ad info with its assets. */
public class TPNativeInfo {
    private final ArrayList<Asset> assets = new ArrayList<>();

    public ArrayList<Asset> getAssets() {
        return assets;
    }

    public static class Asset {
        private int id;
        private Img img;

        public int getId() {
            return id;
        }

        public Img getImg() {
            return img;
        }

        public static class Img {
            private int w;
            private int h;

            public int getW() {
                return w;
            }

            public int getH() {
                return h;
            }
        }
    }
}
