package cn.org.bjca.signet;

/**
 * Folders under the external storage root where the SDK keeps its offline signatures.
 */
public final class PathConfig {

    public static final String rootDir = "/signet";

    public static final String basePath = rootDir;

    private PathConfig() {
    }
}
