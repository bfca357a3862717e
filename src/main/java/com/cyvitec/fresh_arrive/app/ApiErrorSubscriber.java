/*
 * Base RxJava subscriber for API calls. It lets the RxErrorHandler library handle every error
 * first, then reacts to an ApiResultException by its result code: it opens the time-error screen,
 * shows the login dialog, or ends the session and returns to login. Subclasses still supply
 * onNext.
 */
package com.cyvitec.fresh_arrive.app;

import android.content.Intent;

import com.example.checktimeutil.TimeErrorActivity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.mvp.model.entity.BaseResponse;
import com.cyvitec.fresh_arrive.mvp.ui.activity.LoginActivity;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public abstract class ApiErrorSubscriber<T> extends ErrorHandleSubscriber<T> {
    public ApiErrorSubscriber(RxErrorHandler handler) {
        super(handler);
    }

    @Override
    public void onError(Throwable e) {
       // Runs the library handling first, so the error reaches the registered
       // ResponseErrorListener even when a case below then changes screens.
       super.onError(e);
        if(e instanceof ApiResultException){
            final BaseResponse.Result result = ((ApiResultException) e).getResult();
            // A missing result or code maps to an empty string, which matches no case, so such
            // errors get only the library handling.
            switch (result == null || result.code == null ? "" : result.code) {
                case "W0002":
                    Intent intent = new Intent(App.getInstance(), TimeErrorActivity.class);
                    // The application context is not an Activity, so the new-task flag is needed
                    // to start an activity from it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ArmsUtils.startActivity(intent);
                    break;
                case "W0004":
                    App.getInstance().showLoginDialog();
                    break;
                case "W0001":
                case "W0003":
                case "W0005":
                case "W0006":
                    // Clears the stored token before logout, then opens login and closes every
                    // activity except LoginActivity, so back cannot return to screens of the ended
                    // session.
                    App.getInstance().setToken("");
                    App.getInstance().logout();
                    LoginActivity.launch();
                    AppManager.getAppManager().killAll(LoginActivity.class);
                    ToastUtils.showToast(App.getInstance(),"认证过期");
                    break;
            }

        }
    }
}
