/*
 * Static helpers: a seconds-based timestamp, a lowercase MD5 hex digest over joined login fields,
 * a random alphanumeric string drawn from SecureRandom, and a countdown Observable on the main
 * thread.
 */
package com.soldavan.sangdjiban.utils;

import com.blankj.utilcode.util.EncryptUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.security.SecureRandom;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class CommonUtil {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";

    private static final Random RANDOM = new SecureRandom();

    public static long getSecondTimestamp(Date date) {
        // Integer division truncates the milliseconds; for example, 1500 ms gives 1.
        return date.getTime() / 1000;
    }

    public static String signInfo(String username, String password, String agent, String time, String key) {
        // The fields are joined with no separator, so this exact order fixes the digest; a null
        // argument joins as the text "null".
        return EncryptUtils.encryptMD5ToString(username + password + agent + time + key).toLowerCase();
    }

    public static String getRandomUser(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 62 in CHARS; a length of 0 or less
            // returns an empty string.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    // 倒计时：每秒发出剩余秒数，直到0
    public static Observable<Integer> countDown(final int seconds) {
        // With an initial delay of 0, interval emits 0 at once and then 1, 2 and so on;
        // take(seconds + 1) and the map turn these into seconds down to 0, so 3 gives 3, 2, 1, 0
        // across three seconds.
        return Observable.interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(seconds + 1)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) {
                        return seconds - aLong.intValue();
                    }
                });
    }
}
