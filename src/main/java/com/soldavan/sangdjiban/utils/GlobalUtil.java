/*
 * Public, mutable, process-wide statics that any code may read or reassign; MainActivity reads the
 * cookie list when it loads its page.
 */
package com.soldavan.sangdjiban.utils;

import java.util.ArrayList;
import java.util.List;

public class GlobalUtil {

    // 登录时服务器返回的cookie
    public static List<String> cookies = new ArrayList<>();

    public static String agent = "agent";

    public static String key = "key";

    public static String ryKey = "ryKey";
}
