/*
 * Model contract with four Observable calls: a RegionBean for a region string, a DictionaryBean
 * list, a String-to-Boolean map from queryPermissions, and a String result from updateUserInfo
 * given a UserInfoEntity.
 */
package com.cyvitec.fresh_arrive.contract;

import com.gklee.regionselector.RegionBean;
import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.DictionaryBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.UserInfoEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface RegionModel extends IModel {

    Observable<RegionBean> queryRegion(String region);

    Observable<List<DictionaryBean>> queryDictionaries();

    Observable<Map<String, Boolean>> queryPermissions();

    Observable<String> updateUserInfo(UserInfoEntity params);

}
