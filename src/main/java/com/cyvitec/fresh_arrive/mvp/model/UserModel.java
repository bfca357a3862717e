/*
 * Fragment-scoped model with four request methods built on Retrofit services from the repository
 * manager. Two of them read the customer-service line from QaApi, one returning the whole
 * ServiceLine and the other only its phone. The others fetch user info via UserApi and
 * unread-message counts via HomeApi. Every response passes through BaseResponseDataFunction, and
 * onDestroy clears the injected Gson and Application.
 */
package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseDataFunction;
import com.cyvitec.fresh_arrive.contract.MyInfoModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.HomeApi;
import com.cyvitec.fresh_arrive.mvp.model.api.service.QaApi;
import com.cyvitec.fresh_arrive.mvp.model.api.service.UserApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyInfoEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ServiceLine;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.Map;

@FragmentScope
public class UserModel extends BaseModel implements MyInfoModel2 {
    Gson cache;
    Application application;

    public UserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The phone number of the customer-service line.
     */
    @Override
    public Observable<String> fetchServicePhone() {
        // This hits the same endpoint as fetchServiceLine, then adds a second map that keeps only
        // the phone. With RxJava a null phone would end the stream with an error, because map may
        // not emit null.
        return mRepositoryManager
                .obtainRetrofitService(QaApi.class)
                .getCustomerServiceLine()
                .map(new BaseResponseDataFunction<>())
                .map(ServiceLine::getPhone);
    }

    @Override
    public Observable<MyInfoEntity> fetchMyInfo() {
        // The user info is unwrapped into a MyInfoEntity with no further processing.
        return mRepositoryManager
                .obtainRetrofitService(UserApi.class)
                .getUserInfo()
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public Observable<Map<String, Integer>> fetchCounts() {
        // Emits the counts as a map from string keys to integers, exactly as getUnreadMsgCount
        // returns them after unwrapping.
        return mRepositoryManager.
                obtainRetrofitService(HomeApi.class)
                .getUnreadMsgCount()
                .map(new BaseResponseDataFunction<>());
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected references are cleared.
        super.onDestroy();
        this.cache = null;
        this.application = null;
    }

    @Override
    public Observable<ServiceLine> fetchServiceLine() {
        // Each call makes its own request, and this method does not share a result with
        // fetchServicePhone.
        return mRepositoryManager
                .obtainRetrofitService(QaApi.class)
                .getCustomerServiceLine()
                .map(new BaseResponseDataFunction<>());
    }
}
