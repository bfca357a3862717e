/*
 * View contract for news: it receives a list on success, a parsed error entity on failure, and has
 * a separate callback that takes a NullEntity.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.NewsEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.NullEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;

import java.util.List;

public interface NewsView extends IView {
    void showNews(List<NewsEntity> data);
    void showError(ParseErrorThrowableEntity result);
    void onNullResult(NullEntity result);
}
