package com.cyvitec.ipchange.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cyvitec.ipchange.R;
import com.cyvitec.ipchange.cache.ImageIpManager;
import com.cyvitec.ipchange.cache.IpManager;
import com.cyvitec.ipchange.dialog.AddressPicker;
import com.cyvitec.ipchange.model.AddressConfig;

import java.util.List;

/**
 * Every button and both scheme labels share this activity as their click listener, and onClick
 * dispatches on the view id.
 */
public class IpChangeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 顶部布局layout
     */
    private LinearLayout topLayout;
    /**
     * 密码输入框
     */
    private EditText pwdEdit;
    /**
     * 密码界面验证按钮
     */
    private Button pwdButton;
    /**
     * 底部布局layout
     */
    private LinearLayout bottomLayout;
    /**
     * 显示 当前 url
     */
    private TextView currentIpText;
    /**
     * 显示 当前 版本号
     */
    private TextView versionNameText;
    /**
     * API 前面协议名称
     */
    private TextView ipHeadText;
    /**
     * API IP编辑输入框
     */
    private EditText ipEdit;
    /**
     * API 端口编辑输入框
     */
    private EditText ipPortEdit;
    /**
     * 图片上传地址 前面协议名称
     */
    private TextView imageIpHeadText;
    /**
     * 图片上传地址 IP编辑输入框
     */
    private EditText imageIpEdit;
    /**
     * 图片上传地址 端口编辑输入框
     */
    private EditText imagePortEdit;
    /**
     * 启动按钮
     */
    private Button launchButton;
    //清空所有缓存地址
    private Button clearAllButton;
    //api选择按钮
    private Button selectIpButton;
    //图片上传地址选择
    private Button selectImageIpButton;

    //intent传递默认的url
    private String defaultUrl;

    /**
     * api与图片上传地址协议名称切换http与https
     */
    private void toggleScheme(TextView v) {
        String scheme = v.getText().toString().trim();
        if ("http://".equals(scheme)) {
            v.setText("https://");
        } else if ("https://".equals(scheme)) {
            v.setText("http://");
        }
    }

    /**
     * 启动按键事件监听
     */
    private void launch() {
        //API 地址错误标识
        boolean ipError = false;
        //API 前面协议名称
        StringBuilder ipSB = new StringBuilder();
        String head = ipHeadText.getText().toString().trim();
        ipSB.append(head);
        //API IP编辑输入框输入值
        String ip = ipEdit.getText().toString().trim();
        //API 端口编辑输入框输入值
        String port = ipPortEdit.getText().toString().trim();
        //add ip
        if (!TextUtils.isEmpty(ip)) {
            // An empty ip skips both validation and saving and leaves ipError false, so an empty
            // API field never blocks the exit.
            ipSB.append(ip);
            //合并api地址
            if (!TextUtils.isEmpty(port)) {
                // The colon is added only with a port; without one the URL is just scheme plus
                // host.
                ipSB.append(":").append(port);
            }
            //效验api地址是否正确
            if (Patterns.WEB_URL.matcher(ipSB).matches()) {
                //保存api地址
                saveIp(head, ip, port);
            } else {
                // On failure nothing is saved for the API and the exit below is blocked, but the
                // image address is still checked and may be saved.
                showToast("Api地址输入有误，请检查");
                ipError = true;
            }
        }
        //图片上传地址 前面协议名称
        String head2 = imageIpHeadText.getText().toString().trim();
        //图片上传地址 IP编辑输入框输入值
        String ip2 = imageIpEdit.getText().toString().trim();
        //图片上传地址 端口编辑输入框输入值
        String port2 = imagePortEdit.getText().toString().trim();
        boolean imageIpError = false;
        //输入图片上传地址
        if (!TextUtils.isEmpty(ip2)) {
            // Built the same way as the API URL, from the image scheme label, ip and optional
            // port.
            StringBuilder ipSB2 = new StringBuilder();
            ipSB2.append(head2);
            ipSB2.append(ip2);
            if (!TextUtils.isEmpty(port2)) {
                ipSB2.append(":").append(port2);
            }
            //效验图片上传地址输入是否正确
            if (Patterns.WEB_URL.matcher(ipSB2).matches()) {
                //保存图片上传地址
                saveImageIp(head2, ip2, port2);
            } else {
                // When both addresses fail, two toasts are shown from one click.
                showToast("图片上传地址输入有误，请检查");
                imageIpError = true;
            }
        }
        //所有地址输入都正确时退出App
        if (!ipError && !imageIpError) {
            // Reached when no non-empty address failed, including when both fields are empty and
            // nothing was saved; finishAffinity closes this task's activities, then System.exit
            // ends the process.
            finishAffinity();
            System.exit(0);
        }
    }

    /**
     * 密码验证按键事件监听
     */
    private void verifyPassword() {
        // The trimmed input is compared to a fixed code; a mismatch does nothing, shows no message
        // and keeps password mode.
        if ("9527".equals(pwdEdit.getText().toString().trim())) {
            setEditMode(true);
        }
    }

    private void showClearAllDialog() {
        // The confirm action clears both stores before reloading, so the fields show whatever each
        // manager returns after the clear, or the blank defaults when it returns null.
        new AlertDialog.Builder(this)
                .setTitle("提醒")
                .setMessage("要清空所有保存的IP地址么，清空后将使用打包时的IP地址，不一定是线上地址哦！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //清空API列表
                        IpManager.clear(IpChangeActivity.this);
                        //清空图片上传地址列表
                        ImageIpManager.clear(IpChangeActivity.this);
                        //重新加载API与图片上传地址
                        loadSavedAddresses();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // Cancel only dismisses the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create()
                .show();
    }

    /**
     * A null activity starts nothing; the url travels under the key defaultUrl, which
     * readArguments reads back.
     */
    public static void start(Activity activity, String url) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, IpChangeActivity.class);
        intent.putExtra("defaultUrl", url);
        activity.startActivity(intent);
    }

    /**
     * 保存图片上传地址
     */
    private void saveImageIp(String head2, String ip2, String port2) {
        // Called only after the built image URL matched; every entry saved here is built with true
        // as its last argument.
        ImageIpManager.saveEntry(this, new AddressConfig(head2, ip2, port2, true));
    }

    /**
     * 保存API地址
     */
    private void saveIp(String head, String ip, String port) {
        // Called only after the built API URL matched, with the same true last argument as the
        // image entry.
        IpManager.saveEntry(this, new AddressConfig(head, ip, port, true));
    }


    /**
     * 当 密码验证通过 将显示输入api与图片上传地址
     */
    private void setEditMode(boolean isEditMode) {
        // The password area and the edit area are never visible together, and the four address
        // fields are enabled only in edit mode.
        if (isEditMode) {
            topLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            ipEdit.setEnabled(true);
            ipPortEdit.setEnabled(true);
            imageIpEdit.setEnabled(true);
            imagePortEdit.setEnabled(true);
            // Focus goes to the API ip field in edit mode and back to the password field
            // otherwise.
            focusEditText(ipEdit);
        } else {
            topLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            ipEdit.setEnabled(false);
            ipPortEdit.setEnabled(false);
            imageIpEdit.setEnabled(false);
            imagePortEdit.setEnabled(false);
            focusEditText(pwdEdit);
        }
    }

    private void loadSavedAddresses() {
        // Each manager's checked entry fills its own group of fields; a null entry leaves that
        // group at its defaults.
        AddressConfig checkedIpAddress = IpManager.getCheckedEntry(this);
        AddressConfig checkedImageIpAddress = ImageIpManager.getCheckedEntry(this);

        fillIpFields(checkedIpAddress);
        fillImageIpFields(checkedImageIpAddress);
    }

    private void fillImageIpFields(AddressConfig addressInfo) {
        imageIpHeadText.setText("http://");
        imageIpEdit.setText("");
        imagePortEdit.setText("");
        if (addressInfo != null) {
            imageIpHeadText.setText(addressInfo.getHead());
            imageIpEdit.setText(addressInfo.getIp());
            imagePortEdit.setText(addressInfo.getPort());
            //光标延申到最后面
            imageIpEdit.requestFocus();
            // Puts the cursor after the last character of the loaded image ip.
            imageIpEdit.setSelection(imageIpEdit.getText().length());
        }
    }

    /**
     * 显示图片上传地址选择列表
     */
    private void showImageIpPicker() {
        // Choosing an entry only overwrites the three image fields through fillImageIpFields;
        // nothing is saved until launch.
        List<AddressConfig> data = ImageIpManager.loadEntries(this);
        AddressPicker.OnAddressSelectedListener listener = new AddressPicker.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(AddressConfig addressInfo) {
                fillImageIpFields(addressInfo);
            }
        };
        new AddressPicker.AddressPickerBuilder(this)
                .setTitle("选择图片地址")
                .setData(data)
                .setOnAddressSelectedListener(listener)
                .build()
                .show();
    }

    private void fillIpFields(AddressConfig addressInfo) {
        ipHeadText.setText("http://");
        ipEdit.setText("");
        ipPortEdit.setText("");
        if (addressInfo != null) {
            ipHeadText.setText(addressInfo.getHead());
            ipEdit.setText(addressInfo.getIp());
            ipPortEdit.setText(addressInfo.getPort());
            //光标延申到最后面
            ipEdit.requestFocus();
            // Puts the cursor after the last character of the loaded API ip.
            ipEdit.setSelection(ipEdit.getText().length());
        }
    }

    /**
     * 显示API地址选择列表
     */
    private void showIpPicker() {
        // Choosing an entry only refills the API fields; saving still waits for launch.
        List<AddressConfig> data = IpManager.loadEntries(this);
        AddressPicker.OnAddressSelectedListener listener = new AddressPicker.OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(AddressConfig addressInfo) {
                fillIpFields(addressInfo);
            }
        };
        new AddressPicker.AddressPickerBuilder(this)
                .setTitle("选择API地址")
                .setData(data)
                .setOnAddressSelectedListener(listener)
                .build()
                .show();
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置焦点
     */
    private void focusEditText(EditText editText) {
        // The field is made focusable before focus is requested, and the window is asked to keep
        // the soft keyboard visible.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void bindListeners() {
        // The scheme labels are registered too, so tapping them reaches toggleScheme through
        // onClick.
        pwdButton.setOnClickListener(this);
        launchButton.setOnClickListener(this);
        clearAllButton.setOnClickListener(this);
        selectIpButton.setOnClickListener(this);
        selectImageIpButton.setOnClickListener(this);
        ipHeadText.setOnClickListener(this);
        imageIpHeadText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The current API line is updated only when a non-empty defaultUrl arrived through start.
        if (!TextUtils.isEmpty(defaultUrl)) {
            currentIpText.setText("当前Api [" + defaultUrl + "]");
        }
        // Password mode is set before the fields are filled, so the saved addresses load but stay
        // hidden until the code matches.
        setEditMode(false);
        loadSavedAddresses();
    }

    @Override
    protected void initViews() {
        // Relies on initLayout having set the content view first; before that findViewById returns
        // null.
        topLayout = findViewById(R.id.llTop);
        pwdEdit = findViewById(R.id.etPwd);
        pwdButton = findViewById(R.id.btPwd);
        bottomLayout = findViewById(R.id.llBottom);
        currentIpText = findViewById(R.id.tvCurrentIp);
        versionNameText = findViewById(R.id.tvVersionName);
        ipHeadText = findViewById(R.id.tvIpHead);
        ipEdit = findViewById(R.id.etIp);
        ipPortEdit = findViewById(R.id.etIpPort);
        imageIpHeadText = findViewById(R.id.tvImageIpHead);
        imageIpEdit = findViewById(R.id.etImageIp);
        imagePortEdit = findViewById(R.id.etImagePort);
        launchButton = findViewById(R.id.btLaunch);
        clearAllButton = findViewById(R.id.btClearAll);
        selectIpButton = findViewById(R.id.btSelectIp);
        selectImageIpButton = findViewById(R.id.btSelectImageIp);
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // Stores null when the key is absent; initData checks it with TextUtils.isEmpty.
        defaultUrl = bundle.getString("defaultUrl");
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.ipc_activity_ip_change);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored.
        if (v.getId() == R.id.btPwd) {
            verifyPassword();
        } else if (v.getId() == R.id.btLaunch) {
            launch();
        } else if (v.getId() == R.id.btClearAll) {
            showClearAllDialog();
        } else if (v.getId() == R.id.btSelectIp) {
            showIpPicker();
        } else if (v.getId() == R.id.btSelectImageIp) {
            showImageIpPicker();
        } else if (v.getId() == R.id.tvIpHead) {
            toggleScheme(ipHeadText);
        } else if (v.getId() == R.id.tvImageIpHead) {
            toggleScheme(imageIpHeadText);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
