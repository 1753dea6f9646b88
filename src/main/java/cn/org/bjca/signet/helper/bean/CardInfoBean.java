package cn.org.bjca.signet.helper.bean;

/**
 * The ID card being captured.
 */
public class CardInfoBean {
}
