/*
 * Carries one coupon's data: threshold and reduction amounts as strings, ids, texts, quantity
 * counters and two flags, isChecked and isShow. Lombok's @Data adds getters and setters, while
 * equals, hashCode and toString are written out and read every field through its accessor. For a
 * boolean field named isChecked, Lombok names the accessors isChecked() and setChecked(), which is
 * why the code below calls isChecked().
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import lombok.Data;

@Data
public class HaveJuanEntity {
    private String amountFull;
    private String reduceAmount;
    private String shopTypeTips;
    private boolean isChecked;
    private int totalGetQuantity;
    private int totalQuantity;
    private String publishRuleId;
    private String couponId;
    private String availableTime;
    private int limitQuantity;
    private String couponName;
    private boolean isShow;
    private String couponDesc;
    private String couponAmountTips;

    /**
     * equals calls canEqual on the other object, so a subclass that overrides it can refuse
     * equality both ways and equals stays symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof HaveJuanEntity;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HaveJuanEntity)) return false;
        HaveJuanEntity other = (HaveJuanEntity) o;
        if (!other.canEqual((Object) this)) return false;
        // The five primitive fields are compared first because they are cheap; any difference
        // returns false before any string is compared.
        if (this.isChecked() != other.isChecked()) return false;
        if (this.getTotalGetQuantity() != other.getTotalGetQuantity()) return false;
        if (this.getTotalQuantity() != other.getTotalQuantity()) return false;
        if (this.getLimitQuantity() != other.getLimitQuantity()) return false;
        if (this.isShow() != other.isShow()) return false;
        Object this$amountFull = this.getAmountFull();
        Object other$amountFull = other.getAmountFull();
        // Each string pair matches only when both are null or equals() agrees, so a null and an
        // empty string count as different.
        if (this$amountFull == null ? other$amountFull != null : !this$amountFull.equals(other$amountFull)) return false;
        Object this$reduceAmount = this.getReduceAmount();
        Object other$reduceAmount = other.getReduceAmount();
        if (this$reduceAmount == null ? other$reduceAmount != null : !this$reduceAmount.equals(other$reduceAmount)) return false;
        Object this$shopTypeTips = this.getShopTypeTips();
        Object other$shopTypeTips = other.getShopTypeTips();
        if (this$shopTypeTips == null ? other$shopTypeTips != null : !this$shopTypeTips.equals(other$shopTypeTips)) return false;
        Object this$publishRuleId = this.getPublishRuleId();
        Object other$publishRuleId = other.getPublishRuleId();
        if (this$publishRuleId == null ? other$publishRuleId != null : !this$publishRuleId.equals(other$publishRuleId)) return false;
        Object this$couponId = this.getCouponId();
        Object other$couponId = other.getCouponId();
        if (this$couponId == null ? other$couponId != null : !this$couponId.equals(other$couponId)) return false;
        Object this$availableTime = this.getAvailableTime();
        Object other$availableTime = other.getAvailableTime();
        if (this$availableTime == null ? other$availableTime != null : !this$availableTime.equals(other$availableTime)) return false;
        Object this$couponName = this.getCouponName();
        Object other$couponName = other.getCouponName();
        if (this$couponName == null ? other$couponName != null : !this$couponName.equals(other$couponName)) return false;
        Object this$couponDesc = this.getCouponDesc();
        Object other$couponDesc = other.getCouponDesc();
        if (this$couponDesc == null ? other$couponDesc != null : !this$couponDesc.equals(other$couponDesc)) return false;
        Object this$couponAmountTips = this.getCouponAmountTips();
        Object other$couponAmountTips = other.getCouponAmountTips();
        return this$couponAmountTips == null ? other$couponAmountTips == null : this$couponAmountTips.equals(other$couponAmountTips);
    }

    public int hashCode() {
        // Booleans add 79 for true and 97 for false, null strings add 43, and each step multiplies
        // by 59. With every field at its default: 59 + 97 = 156, 156 * 59 = 9204, 9204 * 59 =
        // 543036, 543036 * 59 = 32039124, then isShow gives 32039124 * 59 + 97 = 1890308413.
        int result = 59 + (this.isChecked() ? 79 : 97);
        result = result * 59 + this.getTotalGetQuantity();
        result = result * 59 + this.getTotalQuantity();
        result = result * 59 + this.getLimitQuantity();
        result = result * 59 + (this.isShow() ? 79 : 97);
        Object $amountFull = this.getAmountFull();
        // From here on the product passes the int range and wraps silently. That is harmless for
        // hashing, because equal objects read the same fields in the same order and so still get
        // equal results.
        result = result * 59 + ($amountFull == null ? 43 : $amountFull.hashCode());
        Object $reduceAmount = this.getReduceAmount();
        result = result * 59 + ($reduceAmount == null ? 43 : $reduceAmount.hashCode());
        Object $shopTypeTips = this.getShopTypeTips();
        result = result * 59 + ($shopTypeTips == null ? 43 : $shopTypeTips.hashCode());
        Object $publishRuleId = this.getPublishRuleId();
        result = result * 59 + ($publishRuleId == null ? 43 : $publishRuleId.hashCode());
        Object $couponId = this.getCouponId();
        result = result * 59 + ($couponId == null ? 43 : $couponId.hashCode());
        Object $availableTime = this.getAvailableTime();
        result = result * 59 + ($availableTime == null ? 43 : $availableTime.hashCode());
        Object $couponName = this.getCouponName();
        result = result * 59 + ($couponName == null ? 43 : $couponName.hashCode());
        Object $couponDesc = this.getCouponDesc();
        result = result * 59 + ($couponDesc == null ? 43 : $couponDesc.hashCode());
        Object $couponAmountTips = this.getCouponAmountTips();
        result = result * 59 + ($couponAmountTips == null ? 43 : $couponAmountTips.hashCode());
        return result;
    }

    public String toString() {
        // Fields appear in declaration order, not in the order equals and hashCode use. The two
        // flags are printed under their field names.
        return "HaveJuanEntity(amountFull=" + this.getAmountFull() + ", reduceAmount=" + this.getReduceAmount() + ", shopTypeTips=" + this.getShopTypeTips() + ", isChecked=" + this.isChecked() + ", totalGetQuantity=" + this.getTotalGetQuantity() + ", totalQuantity=" + this.getTotalQuantity() + ", publishRuleId=" + this.getPublishRuleId() + ", couponId=" + this.getCouponId() + ", availableTime=" + this.getAvailableTime() + ", limitQuantity=" + this.getLimitQuantity() + ", couponName=" + this.getCouponName() + ", isShow=" + this.isShow() + ", couponDesc=" + this.getCouponDesc() + ", couponAmountTips=" + this.getCouponAmountTips() + ")";
    }

}
