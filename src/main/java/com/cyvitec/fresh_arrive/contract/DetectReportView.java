/*
 * DetectReport callbacks: showDetectReports receives the whole BaseResponse wrapper, and
 * onDetectEmpty is a separate callback for the case with no reports.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.DetectReport;

import java.util.List;

public interface DetectReportView extends IView {
    void onDetectEmpty();

    void showDetectReports(BaseResponse<List<DetectReport>> response);
}
