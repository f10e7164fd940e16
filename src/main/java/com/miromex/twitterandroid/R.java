package com.miromex.twitterandroid;

public final class R {
}
