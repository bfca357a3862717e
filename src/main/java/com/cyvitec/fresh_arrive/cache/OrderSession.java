/*
 * Holds one order's state in memory: address, chosen delivery time, the list of delivery times, a
 * user and a token. Two getters create empty objects on first read, so they return non-null values
 * even after a setter has stored null.
 */
package com.cyvitec.fresh_arrive.cache;

import com.cyvitec.fresh_arrive.mvp.model.entity.Address;
import com.cyvitec.fresh_arrive.mvp.model.entity.DeliveryTime;
import com.cyvitec.fresh_arrive.mvp.model.entity.User;

import java.util.ArrayList;
import java.util.List;

public class OrderSession {

    private Address address;
    private DeliveryTime deliveryTime;
    private User user = null;
    private List<DeliveryTime> deliveryTimes;
    private String token;

    public List<DeliveryTime> getDeliveryTimes() {
        // Creates an empty list on demand, so a call to setDeliveryTimes(null) makes the next read
        // return a fresh empty list.
        if (deliveryTimes == null) {
            deliveryTimes = new ArrayList<>();
        }
        return deliveryTimes;
    }

    public Address getAddress() {
        return address;
    }

    public DeliveryTime getDeliveryTime() {
        return deliveryTime;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        // Same on-demand creation as the delivery-time list, so setUser(null) makes the next read
        // return a new User.
        if (user == null) {
            user = new User();
        }
        return user;
    }

    public void setDeliveryTimes(List<DeliveryTime> deliveryTimes) {
        this.deliveryTimes = deliveryTimes;
    }

    public void setDeliveryTime(DeliveryTime deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
