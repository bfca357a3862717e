// Stand-in for ChinaUMS's UnifyPayRequest (com.chinaums.pppay.unify, vendor AAR): a pay request for one channel.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
