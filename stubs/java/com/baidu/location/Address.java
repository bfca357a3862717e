// Stand-in for the Baidu location SDK's Address (com.baidu.location): the address parts of a location.
package com.baidu.location;

public class Address {
    public String province;
    public String city;
    public String district;
    public String address;
}
