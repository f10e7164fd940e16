package com.miromex.twitterandroid;

public final class R {

    /**
     * Drawable IDs used by AuthDialog. They must match the app's generated resource values.
     */
    public static final class drawable {
        public static final int twitter_icon = 2130837771;
        public static final int twitter_img_off = 2130837772;
        public static final int twitter_img_on = 2130837773;
    }
}
