package cn.org.bjca.signet.helper.protocol;

/**
 * A request to the signing server, sent as JSON.
 */
public class GetKeyStateRequest extends RequestBase {
}
