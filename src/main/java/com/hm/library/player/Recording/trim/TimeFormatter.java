package com.hm.library.player.Recording.trim;

import java.util.Locale;

/**
 * Video lengths as shown under a video: seconds as "mm:ss".
 */
public class TimeFormatter {

    public static String formatDuration(long seconds) {
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
