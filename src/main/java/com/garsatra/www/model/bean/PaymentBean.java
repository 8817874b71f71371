/*
 * Holds one bill for a selection list: title, content, due date and amount. Its isselect flag is
 * the only field with a setter.
 */
package com.garsatra.www.model.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/** An outstanding bill (api/receivables/obligation); param is its order code. */
public class PaymentBean implements Serializable {
    private String title;
    private String content;
    private String paymentDate;
    /**
     * The amount is a BigDecimal, so totals add exactly. For example, 0.10 plus 0.20 gives 0.30
     * with no binary rounding.
     */
    private BigDecimal paymentAmount;
    /**
     * isselect is false until it is set, and because the class is Serializable, the flag goes with
     * the object when it is serialized.
     */
    private boolean isselect;
    private String param;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public boolean getIsselect() {
        return isselect;
    }

    public void setIsselect(boolean isselect) {
        this.isselect = isselect;
    }

    public String getParam() {
        return param;
    }
}
