/*
 * Model contract for detection reports; the list arrives still wrapped in BaseResponse, leaving
 * the unwrapping to the caller.
 */
package com.cyvitec.fresh_arrive.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.model.entity.DetectReport;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface DetectReportModel2 extends IModel {
    Observable<BaseResponse<List<DetectReport>>> fetchDetectReports(Map map);
}
