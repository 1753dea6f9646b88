/*
 * Holds one process-wide, mutable debug flag that is false until set.
 */
package com.hm.library.player.storage;

public class DebugConfig {
    public static boolean enabled = false;
}
