package cn.org.bjca.signet.keyboard;

import java.util.HashMap;
import java.util.Map;

/**
 * The digit each key of the PIN keyboard stands for, by the key's view id.
 */
final class NumKeyMap {

    static final Map<Integer, Character> keyChars = new HashMap<>();

    private NumKeyMap() {
    }
}
