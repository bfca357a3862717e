/*
 * Describes one popup advertisement: its id, picture link, popup rate, two path strings, a target
 * type number, and the id and URL it points to. Lombok's @Data adds the accessors. The explicit
 * equals and hashCode cover all eight fields, so two ads match only when every value matches. Home
 * holds one of these, and its own equals and hashCode call the ones here.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Description :首页广告弹框
 */
@Data
public class HomeAd implements Serializable {
    private String adId;//广告id
    private String adPicUrl;//广告图片链接
    private int adPopupRate;//弹框频率
    private String adFirstLevel;//首路径
    private String adSecondLevel;//次路径
    private int adTargetType;//跳转url类型
    private String adTargetTypeId;//广告跳转对应的id
    /**
     * Has no note of its own, but it takes part in equals, hashCode and toString like every other
     * field.
     */
    private String adTargetTypeUrl;

    protected boolean canEqual(Object other) {
        return other instanceof HomeAd;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HomeAd)) return false;
        HomeAd other = (HomeAd) o;
        if (!other.canEqual((Object) this)) return false;
        // The two int fields are compared first as plain numbers, before any string work.
        if (this.getAdPopupRate() != other.getAdPopupRate()) return false;
        if (this.getAdTargetType() != other.getAdTargetType()) return false;
        Object this$adId = this.getAdId();
        Object other$adId = other.getAdId();
        // Strings match only when both are null or equal by content, so an ad with a null id
        // differs from one with an empty id.
        if (this$adId == null ? other$adId != null : !this$adId.equals(other$adId)) return false;
        Object this$adPicUrl = this.getAdPicUrl();
        Object other$adPicUrl = other.getAdPicUrl();
        if (this$adPicUrl == null ? other$adPicUrl != null : !this$adPicUrl.equals(other$adPicUrl)) return false;
        Object this$adFirstLevel = this.getAdFirstLevel();
        Object other$adFirstLevel = other.getAdFirstLevel();
        if (this$adFirstLevel == null ? other$adFirstLevel != null : !this$adFirstLevel.equals(other$adFirstLevel))
            return false;
        Object this$adSecondLevel = this.getAdSecondLevel();
        Object other$adSecondLevel = other.getAdSecondLevel();
        if (this$adSecondLevel == null ? other$adSecondLevel != null : !this$adSecondLevel.equals(other$adSecondLevel))
            return false;
        Object this$adTargetTypeId = this.getAdTargetTypeId();
        Object other$adTargetTypeId = other.getAdTargetTypeId();
        if (this$adTargetTypeId == null ? other$adTargetTypeId != null : !this$adTargetTypeId.equals(other$adTargetTypeId))
            return false;
        Object this$adTargetTypeUrl = this.getAdTargetTypeUrl();
        Object other$adTargetTypeUrl = other.getAdTargetTypeUrl();
        return this$adTargetTypeUrl == null ? other$adTargetTypeUrl == null : this$adTargetTypeUrl.equals(other$adTargetTypeUrl);
    }

    public int hashCode() {
        // Example: adPopupRate 1, adTargetType 2 and all strings null gives 59 + 1 = 60, then 60 *
        // 59 + 2 = 3542, then 3542 * 59 + 43 = 209021. Each remaining null string repeats the
        // multiply-by-59, add-43 step.
        int result = 59 + this.getAdPopupRate();
        result = result * 59 + this.getAdTargetType();
        Object $adId = this.getAdId();
        result = result * 59 + ($adId == null ? 43 : $adId.hashCode());
        Object $adPicUrl = this.getAdPicUrl();
        result = result * 59 + ($adPicUrl == null ? 43 : $adPicUrl.hashCode());
        Object $adFirstLevel = this.getAdFirstLevel();
        result = result * 59 + ($adFirstLevel == null ? 43 : $adFirstLevel.hashCode());
        Object $adSecondLevel = this.getAdSecondLevel();
        result = result * 59 + ($adSecondLevel == null ? 43 : $adSecondLevel.hashCode());
        Object $adTargetTypeId = this.getAdTargetTypeId();
        result = result * 59 + ($adTargetTypeId == null ? 43 : $adTargetTypeId.hashCode());
        Object $adTargetTypeUrl = this.getAdTargetTypeUrl();
        result = result * 59 + ($adTargetTypeUrl == null ? 43 : $adTargetTypeUrl.hashCode());
        return result;
    }

    public String toString() {
        // Fields appear in declaration order, not in the ints-first order that equals and hashCode
        // use.
        return "HomeAd(adId=" + this.getAdId() + ", adPicUrl=" + this.getAdPicUrl() + ", adPopupRate=" + this.getAdPopupRate() + ", adFirstLevel=" + this.getAdFirstLevel() + ", adSecondLevel=" + this.getAdSecondLevel() + ", adTargetType=" + this.getAdTargetType() + ", adTargetTypeId=" + this.getAdTargetTypeId() + ", adTargetTypeUrl=" + this.getAdTargetTypeUrl() + ")";
    }

}
