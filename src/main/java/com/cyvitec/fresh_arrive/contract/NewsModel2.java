/*
 * Model contract with two calls: queryNews takes a raw parameter Map and a showLoading flag and
 * keeps the BaseResponse wrapper around the NewsEntity list, and markNewsRead takes an id and a
 * read flag and emits a NullEntity.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.NewsEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.NullEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface NewsModel2 extends IModel {

    Observable<BaseResponse<List<NewsEntity>>> queryNews(
            Map params, boolean showLoading);

    Observable<NullEntity> markNewsRead(String newId, boolean isRead);
}
