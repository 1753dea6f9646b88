package cn.org.bjca.signet;

/**
 * A failed step of a signing call: the server refused it or the reply could not be read.
 */
public class SignetException extends Exception {

    public SignetException(String message) {
        super(message);
    }
}
