/*
 * Callbacks whose argument types match MyInfoModel2's results: the MyInfoEntity, the counts map
 * and the ServiceLine, plus showEmptyInfo for no info, a text tip and a parsed error.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.MyInfoEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.ServiceLine;

import java.util.Map;

public interface MyInfoView extends IView {
    void showMyInfo(MyInfoEntity myInfo);

    void showEmptyInfo();

    void showTip(String message);

    void showError(ParseErrorThrowableEntity e);

    void showCounts(Map<String, Integer> counts);

    void showServiceLine(ServiceLine serviceLine);

}
