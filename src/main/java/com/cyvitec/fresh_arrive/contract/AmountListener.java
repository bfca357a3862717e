/*
 * Serializable callback that receives a chosen flag together with a double price each time the
 * amount changes.
 */
package com.cyvitec.fresh_arrive.contract;

import java.io.Serializable;

public interface AmountListener extends Serializable{
    void onAmountChanged(boolean isChoosed,double price);
}
