/*
 * Bundles what the home screen receives: item models, order time entries, a header background
 * picture, the cart count and three optional popup payloads. Lombok's @Data supplies the
 * accessors. The hand-written equals, hashCode and toString delegate to the nested objects' own
 * methods. Because the class is Serializable, writing it out also needs every non-null object
 * reachable from it to be serializable.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class Home implements Serializable {
    private List<Model> items;
    private List<OrderTimeBean> orderTimeList;
    private String homeBgHeadPic;
    private int shoppingCartCount;//购物车数量
    private HomeAd popupAdAppODTO;//广告弹框
    private HomeMsg popupMsgAppODTO;//消息弹框
    /**
     * Lombok derives getNotify() and setNotify() from this name, so nothing collides with the
     * final Object.notify().
     */
    private HomeCoupons notify;//新人，红包

    protected boolean canEqual(Object other) {
        return other instanceof Home;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Home)) return false;
        Home other = (Home) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getShoppingCartCount() != other.getShoppingCartCount()) return false;
        Object this$items = this.getItems();
        Object other$items = other.getItems();
        // Lists are compared with List.equals, so the same elements in a different order make two
        // homes unequal.
        if (this$items == null ? other$items != null : !this$items.equals(other$items)) return false;
        Object this$orderTimeList = this.getOrderTimeList();
        Object other$orderTimeList = other.getOrderTimeList();
        if (this$orderTimeList == null ? other$orderTimeList != null : !this$orderTimeList.equals(other$orderTimeList))
            return false;
        Object this$homeBgHeadPic = this.getHomeBgHeadPic();
        Object other$homeBgHeadPic = other.getHomeBgHeadPic();
        if (this$homeBgHeadPic == null ? other$homeBgHeadPic != null : !this$homeBgHeadPic.equals(other$homeBgHeadPic))
            return false;
        Object this$popupAdAppODTO = this.getPopupAdAppODTO();
        Object other$popupAdAppODTO = other.getPopupAdAppODTO();
        // Popup payloads are compared with their own equals; for HomeAd that means comparing all
        // eight of its fields.
        if (this$popupAdAppODTO == null ? other$popupAdAppODTO != null : !this$popupAdAppODTO.equals(other$popupAdAppODTO))
            return false;
        Object this$popupMsgAppODTO = this.getPopupMsgAppODTO();
        Object other$popupMsgAppODTO = other.getPopupMsgAppODTO();
        if (this$popupMsgAppODTO == null ? other$popupMsgAppODTO != null : !this$popupMsgAppODTO.equals(other$popupMsgAppODTO))
            return false;
        Object this$notify = this.getNotify();
        Object other$notify = other.getNotify();
        return this$notify == null ? other$notify == null : this$notify.equals(other$notify);
    }

    public int hashCode() {
        // Example: cart count 3 and every reference null gives 59 + 3 = 62, then 62 * 59 + 43 =
        // 3701, then 3701 * 59 + 43 = 218402, and so on for the remaining fields.
        int result = 59 + this.getShoppingCartCount();
        Object $items = this.getItems();
        result = result * 59 + ($items == null ? 43 : $items.hashCode());
        Object $orderTimeList = this.getOrderTimeList();
        result = result * 59 + ($orderTimeList == null ? 43 : $orderTimeList.hashCode());
        Object $homeBgHeadPic = this.getHomeBgHeadPic();
        result = result * 59 + ($homeBgHeadPic == null ? 43 : $homeBgHeadPic.hashCode());
        Object $popupAdAppODTO = this.getPopupAdAppODTO();
        result = result * 59 + ($popupAdAppODTO == null ? 43 : $popupAdAppODTO.hashCode());
        Object $popupMsgAppODTO = this.getPopupMsgAppODTO();
        result = result * 59 + ($popupMsgAppODTO == null ? 43 : $popupMsgAppODTO.hashCode());
        Object $notify = this.getNotify();
        result = result * 59 + ($notify == null ? 43 : $notify.hashCode());
        return result;
    }

    public String toString() {
        // Nested objects are printed through their own toString, so a HomeAd here appears in full
        // with both of its links.
        return "Home(items=" + this.getItems() + ", orderTimeList=" + this.getOrderTimeList() + ", homeBgHeadPic=" + this.getHomeBgHeadPic() + ", shoppingCartCount=" + this.getShoppingCartCount() + ", popupAdAppODTO=" + this.getPopupAdAppODTO() + ", popupMsgAppODTO=" + this.getPopupMsgAppODTO() + ", notify=" + this.getNotify() + ")";
    }

}
