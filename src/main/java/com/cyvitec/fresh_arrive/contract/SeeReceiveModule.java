/*
 * View contract that receives a SeeDetailBean, a MyInfoEntity, or a parsed error entity, each as a
 * single object.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyInfoEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.SeeDetailBean;

public interface SeeReceiveModule extends IView {
    void showError(ParseErrorThrowableEntity data);

    void showDetail(SeeDetailBean date);

    void showMyInfo(MyInfoEntity date);
}
