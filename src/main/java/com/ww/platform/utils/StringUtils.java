package com.ww.platform.utils;

import java.util.List;

public class StringUtils {
    /**
     * Joins the items with '|', so the result can stand between the commas of an entity's
     * toString. A null list gives "null", an empty one "".
     */
    public static String listToStr(List<?> list) {
        if (list == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append("|");
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }
}
