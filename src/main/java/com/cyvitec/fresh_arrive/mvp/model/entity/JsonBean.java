/*
 * Three-level picker data: each JsonBean is a named entry holding CityBean items, and each
 * CityBean holds a name and a list of area strings. The picker shows an entry by its name through
 * getPickerViewText.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {


    private String name;
    /**
     * Accessors are named getCityList and setCityList, but the field itself is city.
     */
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
