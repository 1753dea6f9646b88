package cn.org.bjca.signet;

/**
 * Told when a background step of the SDK (the crash-log upload) has finished.
 */
public interface SignetResultListener {

    void onComplete();
}
