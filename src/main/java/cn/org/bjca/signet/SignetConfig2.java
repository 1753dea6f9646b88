package cn.org.bjca.signet;

/**
 * The ID-card scanner's settings.
 */
public final class SignetConfig2 {

    /**
     * The scanner parameter that selects ID-card recognition.
     */
    public static final String idCardParam = "IDCARD";

    private SignetConfig2() {
    }
}
