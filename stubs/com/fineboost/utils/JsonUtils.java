package com.fineboost.utils;

import com.google.gson.Gson;

/**
 * Stand-in for the publisher SDK's JSON helper, handing on to Gson.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJSON(Object o) {
        return GSON.toJson(o);
    }
}
