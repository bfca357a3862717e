/*
 * Plain callback, not an IView, taking either an ArrayList of StringPair entries or a text
 * message.
 */
package com.cyvitec.fresh_arrive.contract;

import com.cyvitec.fresh_arrive.mvp.model.StringPair;

import java.util.ArrayList;

public interface AddressSelectListener {
     void showAddressList(ArrayList<StringPair> list);
     void showAddressMessage(String message);
}
