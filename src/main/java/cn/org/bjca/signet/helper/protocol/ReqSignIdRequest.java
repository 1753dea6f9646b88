package cn.org.bjca.signet.helper.protocol;

/**
 * A request to the signing server, sent as JSON.
 */
public class ReqSignIdRequest extends RequestBase {
}
