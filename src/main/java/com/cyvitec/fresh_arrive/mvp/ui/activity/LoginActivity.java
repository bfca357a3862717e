/*
 * Drives a login screen with two modes, password and SMS code, that share one phone or account
 * field. Text watchers and the agreement checkbox feed updateLoginButtonState, which sets
 * isLoginEnabled and the selected look of the login and send-code buttons, and loginClick only
 * submits when that flag is set. Requests go through the injected presenter, which answers through
 * the LoginView callbacks: success saves the account for password logins and opens the main
 * screen, while failure routes three result codes to a trial screen or shows a toast. Saved
 * accounts come from UserCache and are edited through a drop-down popup that writes changes back
 * to the cache.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.ruffian.library.widget.RTextView;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.ApiResultException;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.RsaUtils;
import com.cyvitec.fresh_arrive.app.util.SendCodeCountDownTimer;
import com.cyvitec.fresh_arrive.app.util.StringUtils;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ToastUtils;
import com.cyvitec.fresh_arrive.cache.UserCache;
import com.cyvitec.fresh_arrive.contract.LoginView;
import com.cyvitec.fresh_arrive.di.LoginComponent2;
import com.cyvitec.fresh_arrive.mvp.model.api.ApiUrls;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginEntity;
import com.cyvitec.fresh_arrive.mvp.model.entity.LoginInfoBean;
import com.cyvitec.fresh_arrive.mvp.model.entity.User;
import com.cyvitec.fresh_arrive.mvp.presenter.LoginPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.LoginPopWinAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ContentDialog;
import com.cyvitec.fresh_arrive.mvp.ui.widget.LoginInfoPopup;
import com.cyvitec.fresh_arrive.mvp.ui.widget.MultiClickListener;
import com.cyvitec.ipchange.activity.IpChangeActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen controller that also acts as the view the presenter reports back to.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    /**
     * True while the password fields are shown. Only toggleLoginMode changes it, and it always
     * inverts it.
     */
    private boolean isPasswordLogin;
    /**
     * Recomputed by updateLoginButtonState after every relevant change; the login click does
     * nothing while it is false.
     */
    private boolean isLoginEnabled;
    /**
     * Set together with the send-code button's selected state in SMS mode.
     */
    private boolean isSmsCodeValid;
    /**
     * Starts false, so login stays disabled in both modes until the checkbox image is tapped.
     */
    private boolean isAgreementChecked;

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.tv_btn_find_pass_word)
    TextView tvBtnFindPassWord;
    @BindView(R.id.tv_btn_register)
    TextView tvBtnRegister;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_pass_word)
    LinearLayout llPassWord;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.et_pass_word)
    EditText etPassWord;
    @BindView(R.id.tv_btn_sms_code)
    RTextView tvBtnSmsCode;
    @BindView(R.id.tv_btn_change_login)
    TextView tvBtnChangeLogin;
    @BindView(R.id.tv_btn_login)
    RTextView tvBtnLogin;
    @BindView(R.id.iv_cb)
    ImageView ivCb;
    @BindView(R.id.tv_xie_yi_one)
    TextView tvXieYiOne;
    @BindView(R.id.tv_xie_yi_two)
    TextView tvXieYiTwo;
    @BindView(R.id.iv_login_info)
    ImageView ivLoginInfo;
    @BindView(R.id.versions)
    TextView versions;

    /**
     * The watchers are kept as fields. Each one only asks for the button state to be re-evaluated.
     */
    private TextWatcher phoneWatcher;
    private TextWatcher smsCodeWatcher;
    private TextWatcher passwordWatcher;

    /**
     * Saved accounts, with the last element treated as the most recent. toggleLoginMode prefills
     * from the end, and showLoginSuccess moves the logged-in account to the end. The list starts
     * empty so that size checks still work when the cache returns null.
     */
    private List<LoginInfoBean> loginInfoList = new ArrayList<>();
    private LoginInfoPopup loginInfoPopup;
    private LoginPopWinAdapter loginInfoAdapter;

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login_new;
    }

    /**
     * Only title bar action code 2 is handled; every other action is ignored.
     */
    private void onTitleBarClick(View v, int action, String extra) {
        if (action == 2) {
            //返回主页
            navigateToMainAndFinish();
        }
    }

    /**
     * 联系客服
     */
    private void onContactClick(User item, View v) {
        // An empty phone number produces a toast instead of a dial attempt.
        if (StringUtils.isEmpty(item.getPhone())) {
            ToastUtils.show(LoginActivity.this, "联系方式有误");
        } else {
            ResourceUtils.callPhone(this, item.getPhone());
        }
    }

    /**
     * Starts the screen from whichever activity AppManager reports on top. It silently does
     * nothing if no activity is tracked, because the Intent needs a context to start from.
     */
    public static void launch() {
        Activity currentActivity = AppManager.getAppManager().getTopActivity();
        if (currentActivity == null) {
            return;
        }
        ArmsUtils.startActivity(new Intent(currentActivity, LoginActivity.class));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A null cache result leaves the empty list in place, so later size() calls cannot fail.
        if (UserCache.getLoginInfos(this) != null) {
            loginInfoList = UserCache.getLoginInfos(this);
        }
        versions.setText("v" + ResourceUtils.getVersionName(this));

        // The order matters: the watchers are registered before toggleLoginMode, so the prefill
        // text it sets runs updateLoginButtonState at once.
        handleIntent();
        initTextWatchers(); // 初始化 TextWatchers
        commonTitleBar.setListener((v, action, extra) -> onTitleBarClick(v, action, extra));
        commonTitleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // A multi-click on the version view opens IpChangeActivity with the current API base URL.
        findViewById(R.id.version).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                IpChangeActivity.start(LoginActivity.this, ApiUrls.xdaApiUrl);
            }
        });

        // Forcing false makes the following toggle land in password mode. The toggle then clears
        // all fields and prefills the most recent saved account.
        isPasswordLogin = false;
        toggleLoginMode(); // 设置初始登录模式
    }



    /**
     * Each listed view routes its clicks here, and the switch picks the action by view id.
     */
    @OnClick({
            R.id.tv_btn_register,
            R.id.tv_btn_find_pass_word,
            R.id.tv_btn_login,
            R.id.tv_btn_change_login,
            R.id.tv_btn_sms_code,
            R.id.iv_cb,
            R.id.tv_xie_yi_one,
            R.id.tv_xie_yi_two,
            R.id.iv_login_info,
    })
    public void loginClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_find_pass_word:
                startActivity(new Intent(LoginActivity.this, FindPwdCodeActivity.class));
                break;
            case R.id.tv_btn_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_btn_sms_code:
                // A code is only requested when the trimmed input is exactly 11 characters; any
                // other length returns silently with no message.
                String inputSmsPhone = etPhone.getText().toString().trim();
                if (inputSmsPhone.length() != 11) return;
                mPresenter.sendPhoneCode(inputSmsPhone, "XDA_LOGIN_CODE");
                break;
            case R.id.tv_btn_change_login:
                // The toggle clears every field, and each setText fires a watcher. The explicit
                // call afterwards re-evaluates the button state for the new mode.
                toggleLoginMode();
                updateLoginButtonState();
                break;
            case R.id.tv_btn_login:
                // The button stays tappable when disabled, but the tap has no effect.
                if (isLoginEnabled) {
                    String inputPhone = etPhone.getText().toString().trim();
                    String inputSmsCode = etSmsCode.getText().toString().trim();
                    String inputPassword = etPassWord.getText().toString().trim();

                    LoginEntity loginEntity = new LoginEntity();
                    loginEntity.setLoginId(inputPhone);
                    // Both modes send the phone or account as the login id. Password mode sends
                    // the password RSA-encrypted with the embedded public key, while SMS mode
                    // sends the code in the same password slot.
                    if (isPasswordLogin) {
                        loginEntity.setPassword(inputPassword);
                        try {
                            loginEntity.setPassword(RsaUtils.encrypt(loginEntity.getPassword(),
                                    "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCihrWg7EL/nCd5DVOxIfgG8KUUu2eoBG6J81ufLOR2NCmY4eaSvLcFbtzxIV3VOtPTCIM6EpFQTgWAu8A8fTZtTMfrP9+IdUEmaOj7scpm4Airo54G+6Trp7d2HOHqj9jRiEFiN8N/SCE/IbmTud1JCfB15n5Y0MdwcioqRuhAzwIDAQAB"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        loginEntity.setLoginType("0"); // 密码登录
                    } else {
                        loginEntity.setPassword(inputSmsCode);
                        loginEntity.setLoginType("1"); // 验证码登录
                    }

                    mPresenter.login(loginEntity);
                }
                break;
            case R.id.iv_cb:
                // Flips the image and the flag together, then re-evaluates, since both modes
                // require the agreement.
                if (isAgreementChecked) {
                    ivCb.setImageResource(R.mipmap.ic_cb_no);
                    isAgreementChecked = false;
                    updateLoginButtonState();
                } else {
                    ivCb.setImageResource(R.mipmap.ic_cb_yes);
                    isAgreementChecked = true;
                    updateLoginButtonState();
                }
                break;
            case R.id.tv_xie_yi_one:
                // Opens the agreement page through HtmlActivity without a login check.
                String xieYiOneUrl = "http://static.shop.example/docs/serviceAgreement.html";
                HtmlActivity.launchNoCheckLogin(this, xieYiOneUrl, true, true);
                break;
            case R.id.tv_xie_yi_two:
                String xieYiTwoUrl = "http://static.shop.example/docs/privacyAgreement.html";
                HtmlActivity.launchNoCheckLogin(this, xieYiTwoUrl, true, true);
                break;
            case R.id.iv_login_info:
                // The drop-down only opens when at least one saved account exists.
                if (loginInfoList.size() > 0) {
                    showLoginInfoPopup();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through navigateToMainAndFinish instead of the default handling. The method
        // returns false for every key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                navigateToMainAndFinish();
                break;
        }

        return false;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency component with this activity as the view and injects into this
        // activity.
        LoginComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the newest intent before handleIntent runs.
        setIntent(intent);
        handleIntent();
    }

    private void handleIntent() {

    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void showLoading() {
        // 显示加载进度
        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        // 隐藏加载进度
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showLoginSuccess(User user) {
        // A null user is ignored and the screen stays as it is.
        if (user == null) return;
        // Flag 1 does not complete the login. It shows the server's message in a dialog whose
        // action dials the user's phone through onContactClick.
        if (user.getFlag() == 1) {

            new ContentDialog(this, user.getMessage(), new ContentDialog.MessageDialogListener() {
                @Override
                public void onClick(View v) {
                    onContactClick(user, v);
                }
            }).show();
        } else {
            String strPhone = etPhone.getText().toString().trim();
            String strSmsCode = etSmsCode.getText().toString().trim();
            String strPassWord = etPassWord.getText().toString().trim();
            // Only password logins update the saved accounts. The loop keeps the last index whose
            // name matches. That one entry is removed and a new entry is appended, so [A, B, C]
            // after logging in as A becomes [B, C, A], and A is prefilled next time.
            if (isPasswordLogin) {
                int position = -1;
                for (int i = 0; i < loginInfoList.size(); i++) {
                    if (loginInfoList.get(i).getUserName().equals(strPhone)) {
                        position = i;
                    }
                }
                if (position != -1) {
                    loginInfoList.remove(position);
                }
                LoginInfoBean loginInfo = new LoginInfoBean();
                loginInfo.setAutoLogin(true);
                loginInfo.setUserName(strPhone);
                // Stores the trimmed text from the password field, not the encrypted value that
                // was sent.
                loginInfo.setPassWord(strPassWord);
                loginInfo.setLastAcc(true);
                loginInfoList.add(loginInfo);
                UserCache.saveLoginInfos(this, loginInfoList);
            }
            // Stamps the login time in milliseconds before handing the user to App, then replaces
            // this screen with MainActivity.
            user.setLoginTime(System.currentTimeMillis());
            App.getInstance().login(user);
            //登录成功，跳转页面
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showCodeSent() {
        // Runs 60000 ms in 1000 ms steps on the send-code button. While the button text is all
        // digits, updateLoginButtonState leaves that button alone.
        new SendCodeCountDownTimer(tvBtnSmsCode, 60000L, 1000L).start();
    }

    @Override
    public void showLoginFailure(Throwable throwable) {
        // Three result codes open TrialActivity with a status extra and no toast: E0021 gives "1",
        // E0020 gives "2" and E0023 gives "3". Any other failure, including other API codes, shows
        // its message as a toast.
        if (throwable instanceof ApiResultException) {
            ApiResultException resultException = (ApiResultException) throwable;
            if (resultException.getResult().code.equals("E0021")) {
                Intent intent = new Intent(LoginActivity.this, TrialActivity.class);
                intent.putExtra("status", "1");
                startActivity(intent);
                return;
            } else if (resultException.getResult().code.equals("E0020")) {
                Intent intent = new Intent(LoginActivity.this, TrialActivity.class);
                intent.putExtra("status", "2");
                startActivity(intent);
                return;
            } else if (resultException.getResult().code.equals("E0023")) {
                Intent intent = new Intent(LoginActivity.this, TrialActivity.class);
                intent.putExtra("status", "3");
                startActivity(intent);
                return;
            }
        }
        ToastUtils.show(LoginActivity.this, throwable.getMessage());
    }

    /**
     * All three watchers are identical and act after each edit. Programmatic setText calls from
     * toggleLoginMode and the popup trigger them as well.
     */
    public void initTextWatchers() {
        phoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        };

        smsCodeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        };

        passwordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        };

        etPhone.addTextChangedListener(phoneWatcher);
        etSmsCode.addTextChangedListener(smsCodeWatcher);
        etPassWord.addTextChangedListener(passwordWatcher);
    }

    /**
     * Clears all three fields before switching, so text from one mode never carries over into the
     * other.
     */
    public void toggleLoginMode() {
        etPhone.setText("");
        etPassWord.setText("");
        etSmsCode.setText("");

        if (isPasswordLogin) {
            // 如果当前是密码登录模式，切换为验证码登录模式
            ivLoginInfo.setVisibility(View.GONE);
            etPhone.setHint("请输入您的手机号码");
            llPassWord.setVisibility(View.GONE);
            llCode.setVisibility(View.VISIBLE);
            tvBtnChangeLogin.setText(Html.fromHtml("<u>切换为密码登录</u>"));
            isPasswordLogin = false;
        } else {
            // 如果当前是验证码登录模式，切换为密码登录模式
            etPhone.setHint("请输入您的账号");
            llCode.setVisibility(View.GONE);
            llPassWord.setVisibility(View.VISIBLE);
            isPasswordLogin = true;
            tvBtnChangeLogin.setText(Html.fromHtml("<u>切换为验证码登录</u>"));
            // The saved-account arrow is shown only in password mode, and only when the list is
            // not empty.
            if (loginInfoList.size() > 0) {
                ivLoginInfo.setVisibility(View.VISIBLE);
            } else {
                ivLoginInfo.setVisibility(View.GONE);
            }
            if (loginInfoList.size() > 0) {
                // Prefills the last entry, which is the most recently successful password login.
                etPhone.setText(loginInfoList.get(loginInfoList.size() - 1).getUserName());
                etPassWord.setText(loginInfoList.get(loginInfoList.size() - 1).getPassWord());
            }
        }
    }

    public void updateLoginButtonState() {
        // Password mode is enabled when both the account and the password are non-empty after
        // trimming and the agreement is checked.
        if (isPasswordLogin) {
            String phone = etPhone.getText().toString().trim();
            String password = etPassWord.getText().toString().trim();

            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password) && isAgreementChecked) {
                isLoginEnabled = true;
                tvBtnLogin.setSelected(true);
            } else {
                isLoginEnabled = false;
                tvBtnLogin.setSelected(false);
            }
        } else {

            String phone = etPhone.getText().toString().trim();
            String smsCode = etSmsCode.getText().toString().trim();
            // The send-code button's own text is read so that digits can be told apart from a
            // label.
            String code = tvBtnSmsCode.getText().toString().trim();

            // When the text is not all digits, the send-code button is selected only for an
            // 11-character phone. Login only needs a non-empty phone and code, so a 10-character
            // phone with code 1234 and the agreement checked enables login but not the send-code
            // button.
            if (!isNumeric(code)) {
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    isSmsCodeValid = true;
                    tvBtnSmsCode.setSelected(true);
                } else {
                    isSmsCodeValid = false;
                    tvBtnSmsCode.setSelected(false);
                }
            }

            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(smsCode) && isAgreementChecked) {
                isLoginEnabled = true;
                tvBtnLogin.setSelected(true);
            } else {
                isLoginEnabled = false;
                tvBtnLogin.setSelected(false);
            }
        }
    }

    /**
     * Null or blank input returns false before the regex runs, so empty text never counts. "60"
     * gives true, while a label or " 5" gives false, because the regex sees the untrimmed string.
     */
    public boolean isNumeric(String str) {
        if (str == null || "".equals(str.trim())) {
            return false;
        }
        return str.matches("^[0-9]*$");
    }

    /**
     * 展示登录信息的popwindow
     */
    private void showLoginInfoPopup() {
        // Switches the arrow to its up image. It is set back to the down image only when an
        // account row is picked.
        ivLoginInfo.setImageResource(R.mipmap.ic_xlk_top);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pw_login_info, null);
        RecyclerView rvList = contentView.findViewById(R.id.rv_list);
        // A new adapter is built on each open over the same list object, so removals below change
        // the field list directly.
        loginInfoAdapter = new LoginPopWinAdapter(this, loginInfoList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(loginInfoAdapter);
        loginInfoAdapter.setOnClickListener(new LoginPopWinAdapter.AccountItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                switch (v.getId()) {
                    // Each of these four ids deletes the entry at that position. The arrow is
                    // hidden once the list is empty, the cache is rewritten, and the adapter is
                    // refreshed.
                    case R.id.iv_check_del:
                    case R.id.tv_del:
                    case R.id.tv_name:
                    case R.id.tv_psd:
                        loginInfoList.remove(position);
                        if (loginInfoList.size() == 0) {
                            ivLoginInfo.setVisibility(View.GONE);
                        } else {
                            ivLoginInfo.setVisibility(View.VISIBLE);
                        }
                        UserCache.saveLoginInfos(LoginActivity.this, loginInfoList);
                        loginInfoAdapter.updateData(loginInfoList);
                        break;
                    // Picking a row closes the popup and fills both fields. The setText calls fire
                    // the watchers and update the login button.
                    case R.id.rl_bg:
                        ivLoginInfo.setImageResource(R.mipmap.ic_xlk_bottom);
                        if (loginInfoPopup != null) {
                            loginInfoPopup.dismiss();
                        }
                        etPhone.setText("" + loginInfoList.get(position).getUserName());
                        etPassWord.setText("" + loginInfoList.get(position).getPassWord());
                        break;
                }
            }
        });
        // The popup is as wide as the phone field and anchored under it. It is kept in a field so
        // a row pick can dismiss it.
        loginInfoPopup = new LoginInfoPopup.Builder(this)
                .setView(contentView)
                .size(etPhone.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT).create().showAsDropDown(etPhone,
                        0, 20, ivLoginInfo);
    }
    private void navigateToMainAndFinish() {
        // When this is the only tracked activity, MainActivity is launched first so finishing does
        // not leave the task empty; otherwise it just finishes back to the previous screen.
        if (AppManager.getAppManager().getActivityList().size() == 1) {
            launchActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
