package cn.org.bjca.signet.helper.bean;

import cn.org.bjca.signet.sdk.ResultEntity;

/**
 * The result of a self-registration ID-card recognition request (1015): the name, card number and
 * validity period read from the card.
 */
public class OCRInfoBean extends ResultEntity {

    private String name;
    private String cardNumber;
    private String period;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
