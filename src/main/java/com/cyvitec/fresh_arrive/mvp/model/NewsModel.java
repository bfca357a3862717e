package com.cyvitec.fresh_arrive.mvp.model;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.fresh_arrive.app.BaseResponseListFunction;
import com.cyvitec.fresh_arrive.contract.NewsModel2;
import com.cyvitec.fresh_arrive.mvp.model.api.service.MessageApi;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.NewsEntity;

import com.google.gson.Gson;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

@ActivityScope
public class NewsModel extends BaseModel implements NewsModel2 {
    Gson cache;
    Application application;

    public NewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable markNewsRead(String newsId, boolean isPlatformNotice) {
        // The observable is a raw type, so subscribers get whatever markMessageRead emits and must
        // cast it themselves.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).markMessageRead(newsId);
    }

    @Override
    public Observable<BaseResponse<List<NewsEntity>>> queryNews(Map param, boolean isPlatformNotice) {
        // param is a raw Map forwarded unchanged to queryMessages.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).queryMessages(param).map(new BaseResponseListFunction<>());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cache = null;
        this.application = null;
    }
}
