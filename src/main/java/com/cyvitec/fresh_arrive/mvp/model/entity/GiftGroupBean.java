/*
 * Holds a list of commodities and a freeze warning text. Lombok's @Data supplies the accessors,
 * while equals, hashCode and toString are written out. All three read commodities through
 * getCommodities, so a never-set list behaves exactly like an empty one.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class GiftGroupBean {

    private List<CommoditiesBean> commodities;
    private String freezeWarnTips;

    /**
     * The other object's canEqual is asked too, so a subclass that overrides it can refuse
     * equality in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof GiftGroupBean;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GiftGroupBean)) return false;
        GiftGroupBean other = (GiftGroupBean) o;
        if (!other.canEqual((Object) this)) return false;
        Object this$commodities = this.getCommodities();
        Object other$commodities = other.getCommodities();
        if (this$commodities == null ? other$commodities != null : !this$commodities.equals(other$commodities)) return false;
        Object this$freezeWarnTips = this.getFreezeWarnTips();
        Object other$freezeWarnTips = other.getFreezeWarnTips();
        return this$freezeWarnTips == null ? other$freezeWarnTips == null : this$freezeWarnTips.equals(other$freezeWarnTips);
    }

    public int hashCode() {
        Object $commodities = this.getCommodities();
        // The getter never yields null, so the 43 branch is never taken. With no list and no tips:
        // 59 + 1 (empty list hash) = 60, then 60 * 59 + 43 = 3583.
        int result = 59 + ($commodities == null ? 43 : $commodities.hashCode());
        Object $freezeWarnTips = this.getFreezeWarnTips();
        result = result * 59 + ($freezeWarnTips == null ? 43 : $freezeWarnTips.hashCode());
        return result;
    }

    public String toString() {
        return "GiftGroupBean(commodities=" + this.getCommodities() + ", freezeWarnTips=" + this.getFreezeWarnTips() + ")";
    }

    public List<CommoditiesBean> getCommodities() {
        if (commodities == null) {
            // A fresh list is made on each call while the field is null, so items added to it are
            // not kept; call the setter to store a list.
            return new ArrayList<>();
        }
        return commodities;
    }

}
