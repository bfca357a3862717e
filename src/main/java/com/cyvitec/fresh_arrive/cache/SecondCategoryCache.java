/*
 * Declares an RxCache provider that wraps a network Observable of second-level categories and
 * replays the stored reply for the same key group.
 */
package com.cyvitec.fresh_arrive.cache;

import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.SecondCategory;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Describe 二级分类缓存
 */
public interface SecondCategoryCache {

    /**
     * Stored entries expire five minutes after being written; an EvictDynamicKey set to evict
     * forces the wrapped request to run again.
     */
    @LifeCache(duration = 5, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<SecondCategory>>>> cacheSecondCategories(Observable<BaseResponse<List<SecondCategory>>> lists, DynamicKeyGroup data, EvictDynamicKey reload);
}
