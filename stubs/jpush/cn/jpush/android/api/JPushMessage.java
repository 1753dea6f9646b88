// Plain stand-in for the JPush SDK (a push service; not served by any registry): the result of an alias
// or tag operation, as JPush's servers would report it.
package cn.jpush.android.api;

public class JPushMessage {
    private String alias;
    private int errorCode;
    private int sequence;

    public String getAlias() {
        return alias;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getSequence() {
        return sequence;
    }
}
