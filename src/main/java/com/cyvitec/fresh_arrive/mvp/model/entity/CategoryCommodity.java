/*
 * Holds one commodity's listing data as a mutable, serializable value object. Its getters and
 * setters read and replace fields directly, with no checks and no derived values; the only
 * starting value is an empty soldOutList. Value semantics come from equals and hashCode, which
 * cover the same fields: every instance field, primitives first and then references. Two instances
 * therefore match only when all of them match, including the nested lists and the promotion
 * object. toString prints the same fields through the getters, and public int constants give
 * callers two fixed code sets, TYPE_ and SORT_.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so Java computes the stream id from
 * the class's structure. Adding, removing or retyping a field changes that id, and streams written
 * before the change then fail to read back with InvalidClassException. No field is transient, so
 * every list element and the promotion object must also be serializable, or writing throws
 * NotSerializableException.
 */
public class CategoryCommodity implements Serializable {

    /**
     * Item-kind codes 0 and 1. As static final ints with constant values they are inlined into
     * calling classes at compile time, so callers must be recompiled if these numbers change.
     */
    public static final int TYPE_COMMODITY = 0;
    public static final int TYPE_AD        = 1;

    /**
     * Sort codes run from 0 to 3 with no gaps, so one range check, 0 <= code <= SORT_PRICE_DOWN,
     * accepts exactly these four. Like the TYPE_ codes they are inlined into callers when
     * compiled.
     */
    public static final int SORT_DEFAULT      = 0;
    public static final int SORT_SALES_VOLUME = 1;
    public static final int SORT_PRICE_UP     = 2;
    public static final int SORT_PRICE_DOWN   = 3;

    /**
     * Reference fields start as null and no getter substitutes a default, so callers must
     * null-check every String, list and promotion they read. soldOutList is the one exception
     * while it still holds its initial empty list.
     */
    private String commodityUnitName;
    private String commodityId;
    private String commName;
    private String title;
    private String saleSpec;
    /**
     * Plain int, compared exactly in equals and added unchanged into hashCode. Any value,
     * including negatives, is kept as given.
     */
    private int salesVolume;
    /**
     * Prices are doubles compared with Double.compare in equals, so 0.0 and -0.0 count as
     * different while two NaN values count as equal. hashCode agrees in both cases because
     * Double.doubleToLongBits also separates the two zeros and maps every NaN to one bit pattern.
     */
    private double price;
    private double bargainedPrice;
    /**
     * Int codes like this one get no range check anywhere in the class, so whatever number is set
     * is stored and compared as is.
     */
    private int bargainedPriceType;
    private int bargainedPriceViewType;
    private double retailPrice;
    private String promotionName;
    private String thumbnail;
    /**
     * In hashCode each boolean adds 79 when true and 97 when false, never 0, so flipping any
     * single flag always changes that step's term.
     */
    private boolean onShelf;
    private boolean newArrivaled;
    private boolean recomm;
    private boolean hasStock;
    /**
     * Long ids are folded into hashCode by XORing the high 32 bits into the low 32 before the int
     * cast, as traced where headerId is hashed.
     */
    private long secondDisplayedLevelId;
    private String secondDisplayedLevelName;
    /**
     * Starts null, unlike soldOutList, so a newly constructed instance returns null from
     * getProcessList until setProcessList stores a list.
     */
    private List<Process> processList;
    private List<CommodityTag> custTags;
    private long headerId;
    private String headerName;
    private int headerSort;
    /**
     * Despite the is prefix on the field, its accessors are isCanOrder and setCanOrder.
     * JavaBeans-style introspection therefore reports a property named canOrder, not isCanOrder.
     */
    private boolean isCanOrder;
    private int salesStatus;
    private int lootedSize;
    private int normalSize;
    private int indexType;
    /**
     * The only field with an initializer, so a constructed instance holds an empty ArrayList here.
     * The initializer runs only on construction; deserialization restores whatever list, or null,
     * was written. Elements are full CategoryCommodity objects, so equals, hashCode and toString
     * recurse into every nested entry.
     */
    private List<CategoryCommodity> soldOutList = new ArrayList<>();
    /**
     * Int-coded flags rather than booleans. equals compares the numbers, so any two distinct
     * values differ, and hashCode adds the raw value.
     */
    private int isThPrice;
    private int isFreezeRounding;
    private int isFreezeRoundingMultiple;
    private List<CommodityTag> tagV2List;
    private List<CommodityTag> listTagList;
    /**
     * Double, compared and hashed the same way as the price fields.
     */
    private double thLimitNumber;
    private String thTipsDetails;
    private boolean openStatus;
    private String priceLabel;
    /**
     * Compared through PromotionBean's own equals and hashCode. If that class keeps Object's
     * identity versions, two promotions with identical content are unequal, and so are the
     * commodities holding them.
     */
    private PromotionBean promotion;
    private boolean notSupported;
    private String imageUrl;
    /**
     * Part of equality and of the hash like every other field. The same commodity with a different
     * cart quantity is therefore a different value, and changing this field changes the instance's
     * hash.
     */
    private double shoppingCartQuantity;

    private String xdaFirstCategoryId;
    private String xdaSecondCategoryId;
    private List<SerialCommodityDetailBean> serialCommodityDetailList;
    /**
     * Stored as a String, unlike the double price field, so equality is textual: "1.0" and "1.00"
     * are different values here.
     */
    private String serialCommodityPrice;
    private String serialCommoditySpec;
    private String commoditySpec;

    private String commodityIdStr;
    private String commodityCode;
    private String commodityName;
    private String commoditySubName;
    /**
     * Int flag, while isNew below is a boolean; each keeps its own type, and equals compares this
     * one numerically.
     */
    private int isWeight;
    private String commodityWeight;
    private String storageCondition;
    private String qualityDays;
    private String commodityPackageSpec;
    private double salesBoxCapacity;
    /**
     * Accessors are isNew and setNew, so bean-style introspection sees a property named new.
     */
    private boolean isNew;
    private int isSerial;

    /**
     * Every getter returns its field exactly as stored, with no copy and no default. For list
     * fields the caller receives this object's own list, so changes made through it alter this
     * instance's equals and hashCode results.
     */
    public double getBargainedPrice() {
        return bargainedPrice;
    }

    public int getBargainedPriceType() {
        return bargainedPriceType;
    }

    public int getBargainedPriceViewType() {
        return bargainedPriceViewType;
    }

    public String getCommName() {
        return commName;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public String getCommodityIdStr() {
        return commodityIdStr;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityPackageSpec() {
        return commodityPackageSpec;
    }

    public String getCommoditySpec() {
        return commoditySpec;
    }

    public String getCommoditySubName() {
        return commoditySubName;
    }

    public String getCommodityUnitName() {
        return commodityUnitName;
    }

    public String getCommodityWeight() {
        return commodityWeight;
    }

    /**
     * Returns the stored list itself, or null if none was set. Adding or removing a tag through it
     * changes this commodity's equality and hash.
     */
    public List<CommodityTag> getCustTags() {
        return custTags;
    }

    public long getHeaderId() {
        return headerId;
    }

    public String getHeaderName() {
        return headerName;
    }

    public int getHeaderSort() {
        return headerSort;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIndexType() {
        return indexType;
    }

    public int getIsFreezeRounding() {
        return isFreezeRounding;
    }

    public int getIsFreezeRoundingMultiple() {
        return isFreezeRoundingMultiple;
    }

    public int getIsSerial() {
        return isSerial;
    }

    public int getIsThPrice() {
        return isThPrice;
    }

    public int getIsWeight() {
        return isWeight;
    }

    public List<CommodityTag> getListTagList() {
        return listTagList;
    }

    public int getLootedSize() {
        return lootedSize;
    }

    public int getNormalSize() {
        return normalSize;
    }

    /**
     * Returns the raw double. Any rounding for display is left to the caller.
     */
    public double getPrice() {
        return price;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    /**
     * May return null on a fresh instance, because processList has no initializer.
     */
    public List<Process> getProcessList() {
        return processList;
    }

    public PromotionBean getPromotion() {
        return promotion;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public String getQualityDays() {
        return qualityDays;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public String getSaleSpec() {
        return saleSpec;
    }

    public double getSalesBoxCapacity() {
        return salesBoxCapacity;
    }

    public int getSalesStatus() {
        return salesStatus;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public long getSecondDisplayedLevelId() {
        return secondDisplayedLevelId;
    }

    public String getSecondDisplayedLevelName() {
        return secondDisplayedLevelName;
    }

    public List<SerialCommodityDetailBean> getSerialCommodityDetailList() {
        return serialCommodityDetailList;
    }

    /**
     * Returns the text form kept in serialCommodityPrice. No conversion to or from the double
     * price field happens here.
     */
    public String getSerialCommodityPrice() {
        return serialCommodityPrice;
    }

    public String getSerialCommoditySpec() {
        return serialCommoditySpec;
    }

    public double getShoppingCartQuantity() {
        return shoppingCartQuantity;
    }

    /**
     * Returns the live list: it is non-null while the field still holds its initial empty list or
     * a non-null replacement. Adding entries through it mutates this instance directly.
     */
    public List<CategoryCommodity> getSoldOutList() {
        return soldOutList;
    }

    public String getStorageCondition() {
        return storageCondition;
    }

    public List<CommodityTag> getTagV2List() {
        return tagV2List;
    }

    public double getThLimitNumber() {
        return thLimitNumber;
    }

    public String getThTipsDetails() {
        return thTipsDetails;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getXdaFirstCategoryId() {
        return xdaFirstCategoryId;
    }

    public String getXdaSecondCategoryId() {
        return xdaSecondCategoryId;
    }

    /**
     * Boolean getter named after the field isCanOrder itself; its setter is setCanOrder.
     */
    public boolean isCanOrder() {
        return isCanOrder;
    }

    public boolean isHasStock() {
        return hasStock;
    }

    /**
     * Reads the boolean isNew field, while the int flags isWeight and isSerial use get-prefixed
     * getters instead.
     */
    public boolean isNew() {
        return isNew;
    }

    public boolean isNewArrivaled() {
        return newArrivaled;
    }

    public boolean isNotSupported() {
        return notSupported;
    }

    public boolean isOnShelf() {
        return onShelf;
    }

    public boolean isOpenStatus() {
        return openStatus;
    }

    public boolean isRecomm() {
        return recomm;
    }

    /**
     * Setters assign the argument directly with no validation. Negative prices, null strings and
     * null lists are stored as given and flow straight into equals, hashCode and toString.
     */
    public void setBargainedPrice(double bargainedPrice) {
        this.bargainedPrice = bargainedPrice;
    }

    public void setBargainedPriceType(int bargainedPriceType) {
        this.bargainedPriceType = bargainedPriceType;
    }

    public void setBargainedPriceViewType(int bargainedPriceViewType) {
        this.bargainedPriceViewType = bargainedPriceViewType;
    }

    /**
     * Writes the isCanOrder field; the parameter name drops the is prefix.
     */
    public void setCanOrder(boolean canOrder) {
        isCanOrder = canOrder;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityIdStr(String commodityIdStr) {
        this.commodityIdStr = commodityIdStr;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityPackageSpec(String commodityPackageSpec) {
        this.commodityPackageSpec = commodityPackageSpec;
    }

    public void setCommoditySpec(String commoditySpec) {
        this.commoditySpec = commoditySpec;
    }

    public void setCommoditySubName(String commoditySubName) {
        this.commoditySubName = commoditySubName;
    }

    public void setCommodityUnitName(String commodityUnitName) {
        this.commodityUnitName = commodityUnitName;
    }

    public void setCommodityWeight(String commodityWeight) {
        this.commodityWeight = commodityWeight;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list also
     * change this commodity.
     */
    public void setCustTags(List<CommodityTag> custTags) {
        this.custTags = custTags;
    }

    public void setHasStock(boolean hasStock) {
        this.hasStock = hasStock;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public void setHeaderSort(int headerSort) {
        this.headerSort = headerSort;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public void setIsFreezeRounding(int isFreezeRounding) {
        this.isFreezeRounding = isFreezeRounding;
    }

    public void setIsFreezeRoundingMultiple(int isFreezeRoundingMultiple) {
        this.isFreezeRoundingMultiple = isFreezeRoundingMultiple;
    }

    public void setIsSerial(int isSerial) {
        this.isSerial = isSerial;
    }

    public void setIsThPrice(int isThPrice) {
        this.isThPrice = isThPrice;
    }

    public void setIsWeight(int isWeight) {
        this.isWeight = isWeight;
    }

    public void setListTagList(List<CommodityTag> listTagList) {
        this.listTagList = listTagList;
    }

    public void setLootedSize(int lootedSize) {
        this.lootedSize = lootedSize;
    }

    /**
     * new is a Java keyword and cannot name a parameter, so the value arrives as aNew.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setNewArrivaled(boolean newArrivaled) {
        this.newArrivaled = newArrivaled;
    }

    public void setNormalSize(int normalSize) {
        this.normalSize = normalSize;
    }

    public void setNotSupported(boolean notSupported) {
        this.notSupported = notSupported;
    }

    public void setOnShelf(boolean onShelf) {
        this.onShelf = onShelf;
    }

    public void setOpenStatus(boolean openStatus) {
        this.openStatus = openStatus;
    }

    /**
     * Changing price on an instance already used as a HashMap key or HashSet element changes its
     * hashCode, and the collection can then no longer find it. Remove the instance first, then set
     * the value, then re-insert it. The same holds for every setter.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    public void setProcessList(List<Process> processList) {
        this.processList = processList;
    }

    public void setPromotion(PromotionBean promotion) {
        this.promotion = promotion;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public void setQualityDays(String qualityDays) {
        this.qualityDays = qualityDays;
    }

    public void setRecomm(boolean recomm) {
        this.recomm = recomm;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setSaleSpec(String saleSpec) {
        this.saleSpec = saleSpec;
    }

    public void setSalesBoxCapacity(double salesBoxCapacity) {
        this.salesBoxCapacity = salesBoxCapacity;
    }

    public void setSalesStatus(int salesStatus) {
        this.salesStatus = salesStatus;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public void setSecondDisplayedLevelId(long secondDisplayedLevelId) {
        this.secondDisplayedLevelId = secondDisplayedLevelId;
    }

    public void setSecondDisplayedLevelName(String secondDisplayedLevelName) {
        this.secondDisplayedLevelName = secondDisplayedLevelName;
    }

    public void setSerialCommodityDetailList(List<SerialCommodityDetailBean> serialCommodityDetailList) {
        this.serialCommodityDetailList = serialCommodityDetailList;
    }

    public void setSerialCommodityPrice(String serialCommodityPrice) {
        this.serialCommodityPrice = serialCommodityPrice;
    }

    public void setSerialCommoditySpec(String serialCommoditySpec) {
        this.serialCommoditySpec = serialCommoditySpec;
    }

    /**
     * Subject to the same hashed-collection rule as every setter, since the cart quantity takes
     * part in hashCode.
     */
    public void setShoppingCartQuantity(double shoppingCartQuantity) {
        this.shoppingCartQuantity = shoppingCartQuantity;
    }

    /**
     * Accepts null, and equals and hashCode both handle a null list, which adds 43 to the hash.
     * After that, getSoldOutList no longer returns a non-null list, so callers that add to it will
     * throw.
     */
    public void setSoldOutList(List<CategoryCommodity> soldOutList) {
        this.soldOutList = soldOutList;
    }

    public void setStorageCondition(String storageCondition) {
        this.storageCondition = storageCondition;
    }

    public void setTagV2List(List<CommodityTag> tagV2List) {
        this.tagV2List = tagV2List;
    }

    /**
     * Stored as given; because it takes part in equality, 0.0 and -0.0 make two instances unequal.
     */
    public void setThLimitNumber(double thLimitNumber) {
        this.thLimitNumber = thLimitNumber;
    }

    public void setThTipsDetails(String thTipsDetails) {
        this.thTipsDetails = thTipsDetails;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setXdaFirstCategoryId(String xdaFirstCategoryId) {
        this.xdaFirstCategoryId = xdaFirstCategoryId;
    }

    public void setXdaSecondCategoryId(String xdaSecondCategoryId) {
        this.xdaSecondCategoryId = xdaSecondCategoryId;
    }

    /**
     * Builds one line naming every field with its value, reading each through its getter. A
     * subclass that overrides a getter therefore changes what is printed.
     */
    @Override
    public String toString() {
        // String concatenation prints null fields as the text null. Lists print through their
        // elements' toString, and soldOutList entries print their own full toString, so output
        // length grows with nesting.
        return "CategoryCommodity(commodityUnitName=" + this.getCommodityUnitName() +
                ", commodityId=" + this.getCommodityId() +
                ", commName=" + this.getCommName() +
                ", title=" + this.getTitle() +
                ", saleSpec=" + this.getSaleSpec() +
                ", salesVolume=" + this.getSalesVolume() +
                ", price=" + this.getPrice() +
                ", bargainedPrice=" + this.getBargainedPrice() +
                ", bargainedPriceType=" + this.getBargainedPriceType() +
                ", bargainedPriceViewType=" + this.getBargainedPriceViewType() +
                ", retailPrice=" + this.getRetailPrice() +
                ", promotionName=" + this.getPromotionName() +
                ", thumbnail=" + this.getThumbnail() +
                ", onShelf=" + this.isOnShelf() +
                ", newArrivaled=" + this.isNewArrivaled() +
                ", recomm=" + this.isRecomm() +
                ", hasStock=" + this.isHasStock() +
                ", secondDisplayedLevelId=" + this.getSecondDisplayedLevelId() +
                ", secondDisplayedLevelName=" + this.getSecondDisplayedLevelName() +
                ", processList=" + this.getProcessList() +
                ", custTags=" + this.getCustTags() +
                ", headerId=" + this.getHeaderId() +
                ", headerName=" + this.getHeaderName() +
                ", headerSort=" + this.getHeaderSort() +
                ", isCanOrder=" + this.isCanOrder() +
                ", salesStatus=" + this.getSalesStatus() +
                ", lootedSize=" + this.getLootedSize() +
                ", normalSize=" + this.getNormalSize() +
                ", indexType=" + this.getIndexType() +
                ", soldOutList=" + this.getSoldOutList() +
                ", isThPrice=" + this.getIsThPrice() +
                ", isFreezeRounding=" + this.getIsFreezeRounding() +
                ", isFreezeRoundingMultiple=" + this.getIsFreezeRoundingMultiple() +
                ", tagV2List=" + this.getTagV2List() +
                ", listTagList=" + this.getListTagList() +
                ", thLimitNumber=" + this.getThLimitNumber() +
                ", thTipsDetails=" + this.getThTipsDetails() +
                ", openStatus=" + this.isOpenStatus() +
                ", priceLabel=" + this.getPriceLabel() +
                ", promotion=" + this.getPromotion() +
                ", notSupported=" + this.isNotSupported() +
                ", imageUrl=" + this.getImageUrl() +
                ", shoppingCartQuantity=" + this.getShoppingCartQuantity() +
                ", xdaFirstCategoryId=" + this.getXdaFirstCategoryId() +
                ", xdaSecondCategoryId=" + this.getXdaSecondCategoryId() +
                ", serialCommodityDetailList=" + this.getSerialCommodityDetailList() +
                ", serialCommodityPrice=" + this.getSerialCommodityPrice() +
                ", serialCommoditySpec=" + this.getSerialCommoditySpec() +
                ", commoditySpec=" + this.getCommoditySpec() +
                ", commodityIdStr=" + this.getCommodityIdStr() +
                ", commodityCode=" + this.getCommodityCode() +
                ", commodityName=" + this.getCommodityName() +
                ", commoditySubName=" + this.getCommoditySubName() +
                ", isWeight=" + this.getIsWeight() +
                ", commodityWeight=" + this.getCommodityWeight() +
                ", storageCondition=" + this.getStorageCondition() +
                ", qualityDays=" + this.getQualityDays() +
                ", commodityPackageSpec=" + this.getCommodityPackageSpec() +
                ", salesBoxCapacity=" + this.getSalesBoxCapacity() +
                ", isNew=" + this.isNew() +
                ", isSerial=" + this.getIsSerial() +
                ")";
    }

    /**
     * Field-by-field value equality, kept consistent with hashCode below: every field compared
     * here is also hashed there.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference always matches, so the field checks are skipped.
        if (o == this) return true;
        // instanceof is false for null and for unrelated types, so both return false before any
        // cast can fail.
        if (!(o instanceof CategoryCommodity)) return false;
        final CategoryCommodity other = (CategoryCommodity) o;
        // Asks the other object whether it accepts this class. A subclass whose canEqual requires
        // its own type makes the comparison false in both directions, which keeps equals
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        // Primitive fields are checked first, so a mismatch exits before the costlier string and
        // list comparisons. The order affects only speed, never the result.
        if (this.getSalesVolume() != other.getSalesVolume()) return false;
        // Double.compare returns 0 for two NaN values and non-zero for 0.0 against -0.0. Plain ==
        // would do the opposite in both cases.
        if (Double.compare(this.getPrice(), other.getPrice()) != 0) return false;
        if (Double.compare(this.getBargainedPrice(), other.getBargainedPrice()) != 0) return false;
        if (this.getBargainedPriceType() != other.getBargainedPriceType()) return false;
        if (this.getBargainedPriceViewType() != other.getBargainedPriceViewType()) return false;
        if (Double.compare(this.getRetailPrice(), other.getRetailPrice()) != 0) return false;
        if (this.isOnShelf() != other.isOnShelf()) return false;
        if (this.isNewArrivaled() != other.isNewArrivaled()) return false;
        if (this.isRecomm() != other.isRecomm()) return false;
        if (this.isHasStock() != other.isHasStock()) return false;
        if (this.getSecondDisplayedLevelId() != other.getSecondDisplayedLevelId()) return false;
        if (this.getHeaderId() != other.getHeaderId()) return false;
        if (this.getHeaderSort() != other.getHeaderSort()) return false;
        if (this.isCanOrder() != other.isCanOrder()) return false;
        if (this.getSalesStatus() != other.getSalesStatus()) return false;
        if (this.getLootedSize() != other.getLootedSize()) return false;
        if (this.getNormalSize() != other.getNormalSize()) return false;
        if (this.getIndexType() != other.getIndexType()) return false;
        if (this.getIsThPrice() != other.getIsThPrice()) return false;
        if (this.getIsFreezeRounding() != other.getIsFreezeRounding()) return false;
        if (this.getIsFreezeRoundingMultiple() != other.getIsFreezeRoundingMultiple())
            return false;
        if (Double.compare(this.getThLimitNumber(), other.getThLimitNumber()) != 0) return false;
        if (this.isOpenStatus() != other.isOpenStatus()) return false;
        if (this.isNotSupported() != other.isNotSupported()) return false;
        if (Double.compare(this.getShoppingCartQuantity(), other.getShoppingCartQuantity()) != 0)
            return false;
        if (this.getIsWeight() != other.getIsWeight()) return false;
        if (Double.compare(this.getSalesBoxCapacity(), other.getSalesBoxCapacity()) != 0)
            return false;
        if (this.isNew() != other.isNew()) return false;
        if (this.getIsSerial() != other.getIsSerial()) return false;
        // Null-safe pattern repeated for each reference field: both null counts as a match,
        // exactly one null as a mismatch, and otherwise the field's own equals decides.
        final Object this$commodityUnitName = this.getCommodityUnitName();
        final Object other$commodityUnitName = other.getCommodityUnitName();
        if (this$commodityUnitName == null ? other$commodityUnitName != null : !this$commodityUnitName.equals(other$commodityUnitName))
            return false;
        final Object this$commodityId = this.getCommodityId();
        final Object other$commodityId = other.getCommodityId();
        if (this$commodityId == null ? other$commodityId != null : !this$commodityId.equals(other$commodityId))
            return false;
        final Object this$commName = this.getCommName();
        final Object other$commName = other.getCommName();
        if (this$commName == null ? other$commName != null : !this$commName.equals(other$commName))
            return false;
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title))
            return false;
        final Object this$saleSpec = this.getSaleSpec();
        final Object other$saleSpec = other.getSaleSpec();
        if (this$saleSpec == null ? other$saleSpec != null : !this$saleSpec.equals(other$saleSpec))
            return false;
        final Object this$promotionName = this.getPromotionName();
        final Object other$promotionName = other.getPromotionName();
        if (this$promotionName == null ? other$promotionName != null : !this$promotionName.equals(other$promotionName))
            return false;
        final Object this$thumbnail = this.getThumbnail();
        final Object other$thumbnail = other.getThumbnail();
        if (this$thumbnail == null ? other$thumbnail != null : !this$thumbnail.equals(other$thumbnail))
            return false;
        final Object this$secondDisplayedLevelName = this.getSecondDisplayedLevelName();
        final Object other$secondDisplayedLevelName = other.getSecondDisplayedLevelName();
        if (this$secondDisplayedLevelName == null ? other$secondDisplayedLevelName != null : !this$secondDisplayedLevelName.equals(other$secondDisplayedLevelName))
            return false;
        // List.equals compares size and then the elements pairwise in order, so the same processes
        // or tags in a different order make the commodities unequal.
        final Object this$processList = this.getProcessList();
        final Object other$processList = other.getProcessList();
        if (this$processList == null ? other$processList != null : !this$processList.equals(other$processList))
            return false;
        final Object this$custTags = this.getCustTags();
        final Object other$custTags = other.getCustTags();
        if (this$custTags == null ? other$custTags != null : !this$custTags.equals(other$custTags))
            return false;
        final Object this$headerName = this.getHeaderName();
        final Object other$headerName = other.getHeaderName();
        if (this$headerName == null ? other$headerName != null : !this$headerName.equals(other$headerName))
            return false;
        // Each nested commodity is compared with this same equals, so the comparison descends
        // through every level of soldOutList.
        final Object this$soldOutList = this.getSoldOutList();
        final Object other$soldOutList = other.getSoldOutList();
        if (this$soldOutList == null ? other$soldOutList != null : !this$soldOutList.equals(other$soldOutList))
            return false;
        final Object this$tagV2List = this.getTagV2List();
        final Object other$tagV2List = other.getTagV2List();
        if (this$tagV2List == null ? other$tagV2List != null : !this$tagV2List.equals(other$tagV2List))
            return false;
        final Object this$listTagList = this.getListTagList();
        final Object other$listTagList = other.getListTagList();
        if (this$listTagList == null ? other$listTagList != null : !this$listTagList.equals(other$listTagList))
            return false;
        final Object this$thTipsDetails = this.getThTipsDetails();
        final Object other$thTipsDetails = other.getThTipsDetails();
        if (this$thTipsDetails == null ? other$thTipsDetails != null : !this$thTipsDetails.equals(other$thTipsDetails))
            return false;
        final Object this$priceLabel = this.getPriceLabel();
        final Object other$priceLabel = other.getPriceLabel();
        if (this$priceLabel == null ? other$priceLabel != null : !this$priceLabel.equals(other$priceLabel))
            return false;
        // Delegates to PromotionBean.equals; see the promotion field for what that means for
        // content-equal promotions.
        final Object this$promotion = this.getPromotion();
        final Object other$promotion = other.getPromotion();
        if (this$promotion == null ? other$promotion != null : !this$promotion.equals(other$promotion))
            return false;
        final Object this$imageUrl = this.getImageUrl();
        final Object other$imageUrl = other.getImageUrl();
        if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl))
            return false;
        final Object this$xdaFirstCategoryId = this.getXdaFirstCategoryId();
        final Object other$xdaFirstCategoryId = other.getXdaFirstCategoryId();
        if (this$xdaFirstCategoryId == null ? other$xdaFirstCategoryId != null : !this$xdaFirstCategoryId.equals(other$xdaFirstCategoryId))
            return false;
        final Object this$xdaSecondCategoryId = this.getXdaSecondCategoryId();
        final Object other$xdaSecondCategoryId = other.getXdaSecondCategoryId();
        if (this$xdaSecondCategoryId == null ? other$xdaSecondCategoryId != null : !this$xdaSecondCategoryId.equals(other$xdaSecondCategoryId))
            return false;
        final Object this$serialCommodityDetailList = this.getSerialCommodityDetailList();
        final Object other$serialCommodityDetailList = other.getSerialCommodityDetailList();
        if (this$serialCommodityDetailList == null ? other$serialCommodityDetailList != null : !this$serialCommodityDetailList.equals(other$serialCommodityDetailList))
            return false;
        final Object this$serialCommodityPrice = this.getSerialCommodityPrice();
        final Object other$serialCommodityPrice = other.getSerialCommodityPrice();
        if (this$serialCommodityPrice == null ? other$serialCommodityPrice != null : !this$serialCommodityPrice.equals(other$serialCommodityPrice))
            return false;
        final Object this$serialCommoditySpec = this.getSerialCommoditySpec();
        final Object other$serialCommoditySpec = other.getSerialCommoditySpec();
        if (this$serialCommoditySpec == null ? other$serialCommoditySpec != null : !this$serialCommoditySpec.equals(other$serialCommoditySpec))
            return false;
        final Object this$commoditySpec = this.getCommoditySpec();
        final Object other$commoditySpec = other.getCommoditySpec();
        if (this$commoditySpec == null ? other$commoditySpec != null : !this$commoditySpec.equals(other$commoditySpec))
            return false;
        final Object this$commodityIdStr = this.getCommodityIdStr();
        final Object other$commodityIdStr = other.getCommodityIdStr();
        if (this$commodityIdStr == null ? other$commodityIdStr != null : !this$commodityIdStr.equals(other$commodityIdStr))
            return false;
        final Object this$commodityCode = this.getCommodityCode();
        final Object other$commodityCode = other.getCommodityCode();
        if (this$commodityCode == null ? other$commodityCode != null : !this$commodityCode.equals(other$commodityCode))
            return false;
        final Object this$commodityName = this.getCommodityName();
        final Object other$commodityName = other.getCommodityName();
        if (this$commodityName == null ? other$commodityName != null : !this$commodityName.equals(other$commodityName))
            return false;
        final Object this$commoditySubName = this.getCommoditySubName();
        final Object other$commoditySubName = other.getCommoditySubName();
        if (this$commoditySubName == null ? other$commoditySubName != null : !this$commoditySubName.equals(other$commoditySubName))
            return false;
        final Object this$commodityWeight = this.getCommodityWeight();
        final Object other$commodityWeight = other.getCommodityWeight();
        if (this$commodityWeight == null ? other$commodityWeight != null : !this$commodityWeight.equals(other$commodityWeight))
            return false;
        final Object this$storageCondition = this.getStorageCondition();
        final Object other$storageCondition = other.getStorageCondition();
        if (this$storageCondition == null ? other$storageCondition != null : !this$storageCondition.equals(other$storageCondition))
            return false;
        final Object this$qualityDays = this.getQualityDays();
        final Object other$qualityDays = other.getQualityDays();
        if (this$qualityDays == null ? other$qualityDays != null : !this$qualityDays.equals(other$qualityDays))
            return false;
        final Object this$commodityPackageSpec = this.getCommodityPackageSpec();
        final Object other$commodityPackageSpec = other.getCommodityPackageSpec();
        if (this$commodityPackageSpec == null ? other$commodityPackageSpec != null : !this$commodityPackageSpec.equals(other$commodityPackageSpec))
            return false;
        // Reached only when every primitive and reference field has matched.
        return true;
    }

    /**
     * Accepts any CategoryCommodity, including subclasses. A subclass that adds fields must
     * override this together with equals and hashCode, or unequal subclass instances can compare
     * equal.
     */
    protected boolean canEqual(Object other) {
        return other instanceof CategoryCommodity;
    }

    /**
     * Mixes the same fields that equals compares, in the same order, so equal instances always
     * produce equal hashes.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the next field's term. int
        // arithmetic wraps silently on overflow, which only scrambles the value and never throws.
        final int PRIME = 59;
        int result = 1;
        // Worked start: result begins at 1, so a salesVolume of 3 gives 1*59+3 = 62.
        result = result * PRIME + this.getSalesVolume();
        final long $price = Double.doubleToLongBits(this.getPrice());
        // Folds the 64-bit pattern to an int. For a price of 1.0 the bits are 0x3FF0000000000000:
        // shifting right 32 gives 0x3FF00000, the XOR's low half is 0x3FF00000, and the cast keeps
        // 1072693248. A price of 0.0 adds 0, while -0.0 adds Integer.MIN_VALUE.
        result = result * PRIME + (int) ($price >>> 32 ^ $price);
        final long $bargainedPrice = Double.doubleToLongBits(this.getBargainedPrice());
        result = result * PRIME + (int) ($bargainedPrice >>> 32 ^ $bargainedPrice);
        result = result * PRIME + this.getBargainedPriceType();
        result = result * PRIME + this.getBargainedPriceViewType();
        final long $retailPrice = Double.doubleToLongBits(this.getRetailPrice());
        result = result * PRIME + (int) ($retailPrice >>> 32 ^ $retailPrice);
        // True adds 79 and false adds 97, so a flag never contributes 0.
        result = result * PRIME + (this.isOnShelf() ? 79 : 97);
        result = result * PRIME + (this.isNewArrivaled() ? 79 : 97);
        result = result * PRIME + (this.isRecomm() ? 79 : 97);
        result = result * PRIME + (this.isHasStock() ? 79 : 97);
        final long $secondDisplayedLevelId = this.getSecondDisplayedLevelId();
        result = result * PRIME + (int) ($secondDisplayedLevelId >>> 32 ^ $secondDisplayedLevelId);
        final long $headerId = this.getHeaderId();
        // For headerId 5 the high half is 0, so 5 is added. For -1 the high and low halves are
        // both all ones and cancel, so -1 adds 0 just as 0 does.
        result = result * PRIME + (int) ($headerId >>> 32 ^ $headerId);
        result = result * PRIME + this.getHeaderSort();
        result = result * PRIME + (this.isCanOrder() ? 79 : 97);
        result = result * PRIME + this.getSalesStatus();
        result = result * PRIME + this.getLootedSize();
        result = result * PRIME + this.getNormalSize();
        result = result * PRIME + this.getIndexType();
        result = result * PRIME + this.getIsThPrice();
        result = result * PRIME + this.getIsFreezeRounding();
        result = result * PRIME + this.getIsFreezeRoundingMultiple();
        final long $thLimitNumber = Double.doubleToLongBits(this.getThLimitNumber());
        result = result * PRIME + (int) ($thLimitNumber >>> 32 ^ $thLimitNumber);
        result = result * PRIME + (this.isOpenStatus() ? 79 : 97);
        result = result * PRIME + (this.isNotSupported() ? 79 : 97);
        final long $shoppingCartQuantity = Double.doubleToLongBits(this.getShoppingCartQuantity());
        result = result * PRIME + (int) ($shoppingCartQuantity >>> 32 ^ $shoppingCartQuantity);
        result = result * PRIME + this.getIsWeight();
        final long $salesBoxCapacity = Double.doubleToLongBits(this.getSalesBoxCapacity());
        result = result * PRIME + (int) ($salesBoxCapacity >>> 32 ^ $salesBoxCapacity);
        result = result * PRIME + (this.isNew() ? 79 : 97);
        result = result * PRIME + this.getIsSerial();
        final Object $commodityUnitName = this.getCommodityUnitName();
        // A null reference adds the constant 43; otherwise the value's own hashCode is added.
        result = result * PRIME + ($commodityUnitName == null ? 43 : $commodityUnitName.hashCode());
        final Object $commodityId = this.getCommodityId();
        result = result * PRIME + ($commodityId == null ? 43 : $commodityId.hashCode());
        final Object $commName = this.getCommName();
        result = result * PRIME + ($commName == null ? 43 : $commName.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $saleSpec = this.getSaleSpec();
        result = result * PRIME + ($saleSpec == null ? 43 : $saleSpec.hashCode());
        final Object $promotionName = this.getPromotionName();
        result = result * PRIME + ($promotionName == null ? 43 : $promotionName.hashCode());
        final Object $thumbnail = this.getThumbnail();
        result = result * PRIME + ($thumbnail == null ? 43 : $thumbnail.hashCode());
        final Object $secondDisplayedLevelName = this.getSecondDisplayedLevelName();
        result = result * PRIME + ($secondDisplayedLevelName == null ? 43 : $secondDisplayedLevelName.hashCode());
        final Object $processList = this.getProcessList();
        result = result * PRIME + ($processList == null ? 43 : $processList.hashCode());
        final Object $custTags = this.getCustTags();
        result = result * PRIME + ($custTags == null ? 43 : $custTags.hashCode());
        final Object $headerName = this.getHeaderName();
        result = result * PRIME + ($headerName == null ? 43 : $headerName.hashCode());
        final Object $soldOutList = this.getSoldOutList();
        // List.hashCode combines its elements' hashes, so each nested commodity is hashed with
        // this same method. The initial empty list contributes 1, while a null list contributes
        // 43.
        result = result * PRIME + ($soldOutList == null ? 43 : $soldOutList.hashCode());
        final Object $tagV2List = this.getTagV2List();
        result = result * PRIME + ($tagV2List == null ? 43 : $tagV2List.hashCode());
        final Object $listTagList = this.getListTagList();
        result = result * PRIME + ($listTagList == null ? 43 : $listTagList.hashCode());
        final Object $thTipsDetails = this.getThTipsDetails();
        result = result * PRIME + ($thTipsDetails == null ? 43 : $thTipsDetails.hashCode());
        final Object $priceLabel = this.getPriceLabel();
        result = result * PRIME + ($priceLabel == null ? 43 : $priceLabel.hashCode());
        final Object $promotion = this.getPromotion();
        result = result * PRIME + ($promotion == null ? 43 : $promotion.hashCode());
        final Object $imageUrl = this.getImageUrl();
        result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
        final Object $xdaFirstCategoryId = this.getXdaFirstCategoryId();
        result = result * PRIME + ($xdaFirstCategoryId == null ? 43 : $xdaFirstCategoryId.hashCode());
        final Object $xdaSecondCategoryId = this.getXdaSecondCategoryId();
        result = result * PRIME + ($xdaSecondCategoryId == null ? 43 : $xdaSecondCategoryId.hashCode());
        final Object $serialCommodityDetailList = this.getSerialCommodityDetailList();
        result = result * PRIME + ($serialCommodityDetailList == null ? 43 : $serialCommodityDetailList.hashCode());
        final Object $serialCommodityPrice = this.getSerialCommodityPrice();
        result = result * PRIME + ($serialCommodityPrice == null ? 43 : $serialCommodityPrice.hashCode());
        final Object $serialCommoditySpec = this.getSerialCommoditySpec();
        result = result * PRIME + ($serialCommoditySpec == null ? 43 : $serialCommoditySpec.hashCode());
        final Object $commoditySpec = this.getCommoditySpec();
        result = result * PRIME + ($commoditySpec == null ? 43 : $commoditySpec.hashCode());
        final Object $commodityIdStr = this.getCommodityIdStr();
        result = result * PRIME + ($commodityIdStr == null ? 43 : $commodityIdStr.hashCode());
        final Object $commodityCode = this.getCommodityCode();
        result = result * PRIME + ($commodityCode == null ? 43 : $commodityCode.hashCode());
        final Object $commodityName = this.getCommodityName();
        result = result * PRIME + ($commodityName == null ? 43 : $commodityName.hashCode());
        final Object $commoditySubName = this.getCommoditySubName();
        result = result * PRIME + ($commoditySubName == null ? 43 : $commoditySubName.hashCode());
        final Object $commodityWeight = this.getCommodityWeight();
        result = result * PRIME + ($commodityWeight == null ? 43 : $commodityWeight.hashCode());
        final Object $storageCondition = this.getStorageCondition();
        result = result * PRIME + ($storageCondition == null ? 43 : $storageCondition.hashCode());
        final Object $qualityDays = this.getQualityDays();
        result = result * PRIME + ($qualityDays == null ? 43 : $qualityDays.hashCode());
        final Object $commodityPackageSpec = this.getCommodityPackageSpec();
        result = result * PRIME + ($commodityPackageSpec == null ? 43 : $commodityPackageSpec.hashCode());
        // The final wrapped int. It changes whenever any field changes, including through a list
        // obtained from a getter.
        return result;
    }
}
