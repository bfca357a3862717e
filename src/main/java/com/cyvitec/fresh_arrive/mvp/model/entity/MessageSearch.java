/*
 * Bundles an id, a search key and a TabSearchBean; the constructor sets all three, and each can be
 * replaced later through its setter.
 */
package com.cyvitec.fresh_arrive.mvp.model.entity;

public class MessageSearch {
  private int mId;
  private TabSearchBean mTabs;
  private String mSearchKey;
  /**
   * Arguments come as id, searchKey, tabs, which differs from the field order, so callers must
   * pass the key before the tabs.
   */
  public MessageSearch(int id,String searchKey,TabSearchBean tabs){
      this.mId=id;
      this.mTabs=tabs;
      this.mSearchKey=searchKey;
  }

    public int getmId() {
        return mId;
    }

    public String getmSearchKey() {
        return mSearchKey;
    }

    public TabSearchBean getmTabs() {
        return mTabs;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public void setmSearchKey(String mSearchKey) {
        this.mSearchKey = mSearchKey;
    }

    public void setmTabs(TabSearchBean mTabs) {
        this.mTabs = mTabs;
    }
}
