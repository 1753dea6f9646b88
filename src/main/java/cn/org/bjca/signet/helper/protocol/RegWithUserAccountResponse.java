package cn.org.bjca.signet.helper.protocol;

/**
 * A reply of the signing server, read from JSON.
 */
public class RegWithUserAccountResponse extends RegWithAuthCodeResponse {
}
