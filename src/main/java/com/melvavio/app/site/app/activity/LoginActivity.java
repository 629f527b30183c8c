/*
 * Logs in with a phone number and a verification code the user requests by voice call or
 * telephone. Typing into either field updates the login and get-code buttons through a shared text
 * watcher and updateButtonStates. A voice-code request starts a 60-second countdown, tracked by
 * isCountingDown, that keeps the get-code button disabled until resetVerifyCountDown runs.
 * Submitting checks the phone number first and then the code before sending the login request to
 * loginCallback.
 */
package com.melvavio.app.site.app.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.app.EBYApplication;
import com.melvavio.app.site.util.KeyboardUtils;
import com.melvavio.app.site.model.LoginEResponse;
import com.melvavio.app.site.view.ClearButtonBinder;

public class LoginActivity extends BaseHeaderActivity implements View.OnClickListener {

    /**
     * 清除手机号码
     */
    @Bind(R.id.resetTelephone)
    ImageView resetTelephone;

    /**
     * 清除验证码
     */
    @Bind(R.id.resetVerifyCode)
    ImageView resetVerifyCode;

    /**
     * 手机号码
     */
    @Bind(R.id.telephone)
    EditText telephone;

    /**
     * 验证码
     */
    @Bind(R.id.verifyCode)
    EditText verifyCodeText;

    /**
     * 登录按钮
     */
    @Bind(R.id.login)
    TextView login;

    /**
     * 获取验证码按钮
     */
    @Bind(R.id.getVerifyCode)
    TextView getVerifyCode;

    /**
     * 等待计时器
     */
    CountDownTimer verifyCountDownTimer;

    /**
     * 是否在等待
     */
    private boolean isCountingDown = false;

    /**
     * 获取电话验证码文字
     */
    @Bind(R.id.getTelephoneVerifyCode)
    TextView getTelephoneVerifyCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected String getPageName() {
        return LoginActivity.class.getSimpleName();
    }

    @Override
    public void onClick(View v) {
        // A single handler serves the three buttons registered in onCreate, dispatching on view
        // id.
        switch (v.getId()) {
            case R.id.getVerifyCode:
                //请求语音验证码
                requestVoiceVerifyCode();
                break;
            case R.id.getTelephoneVerifyCode:
                //请求电话验证码
                requestTelephoneVerifyCode();
                break;
            case R.id.login:
                //登录
                submitLogin();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the listeners, watchers and clear buttons below are attached
        // to them.
        ButterKnife.bind(this);
        setHeaderTitle(R.string.login);

        login.setOnClickListener(this);
        getVerifyCode.setOnClickListener(this);
        getTelephoneVerifyCode.setOnClickListener(this);

        // One watcher instance serves both fields.
        LoginTextWatcher textWatcher = new LoginTextWatcher(this);
        telephone.addTextChangedListener(textWatcher);
        verifyCodeText.addTextChangedListener(textWatcher);

        KeyboardUtils.showKeyboard(this, verifyCodeText);

        // Each clear button is paired with the field it clears.
        ClearButtonBinder.bind(telephone, resetTelephone);
        ClearButtonBinder.bind(verifyCodeText, resetVerifyCode);
    }

    /**
     * 提交登录
     */
    private void submitLogin() {
        String phone = telephone.getText().toString();
        // The phone number is checked before the code, and focus moves to the first invalid field.
        if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtil.show(this, R.string.phone_validate_error_msg);
            telephone.requestFocus();
            return;
        }


        String verifyCode = verifyCodeText.getText().toString();
        if (StringUtils.isEmpty(verifyCode)) {
            ToastUtil.show(this, R.string.verify_code_error_msg);
            verifyCodeText.requestFocus();
            return;
        }

        showLoadingDialog(this, "正在登录...", false, null);
        // The login button stays disabled while the request is pending, which blocks repeated
        // submits.
        login.setEnabled(false);
        ApiService.userApi.login(phone, verifyCode).enqueue(loginCallback);
    }

    /**
     * 登录响应
     */
    private Callback<LoginEResponse> loginCallback =
            new LoginResponseCallback(this, this);

    /**
     * 请求语音验证码
     */
    private void requestVoiceVerifyCode() {
        // The button is disabled first and enabled again on each early return, so a failed check
        // leaves it clickable.
        getVerifyCode.setEnabled(false);
        String phone = telephone.getText().toString();
        if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtil.show(this, R.string.phone_validate_error_msg);
            telephone.requestFocus();
            getVerifyCode.setEnabled(true);
            return;
        }

        if (!EBYApplication.getInstance().isNetworkConnected()) {
            ToastUtil.show(this, R.string.network_error_tip);
            getVerifyCode.setEnabled(true);
            return;
        }

        // The 60 shown here matches the 60000 ms timer below, which ticks every 1000 ms, about 60
        // ticks.
        getVerifyCode.setText(
                String.format(getString(R.string.voice_verify_code_tip_count_down), 60L));
        ToastUtil.show(this, R.string.verify_code_sent);

        verifyCountDownTimer = new VerifyCodeCountDownTimer(this, 60000L, 1000L);
        // While this flag is true, updateButtonStates keeps the get-code button disabled even when
        // the number has 11 characters.
        isCountingDown = true;
        verifyCountDownTimer.start();
        // The request is sent after the countdown starts, so the countdown runs whatever the
        // response is.
        ApiService.userApi.sendVoiceVerifyCode(phone).enqueue(new VoiceVerifyCodeCallback(this, this));
    }

    /**
     * 请求电话验证码
     */
    private void requestTelephoneVerifyCode() {
        // Unlike the voice request, this path neither disables a button nor starts a countdown, so
        // it can be triggered repeatedly.
        String phone = telephone.getText().toString();
        if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtil.show(this, R.string.phone_validate_error_msg);
            telephone.requestFocus();
            return;
        }

        ToastUtil.show(this, R.string.telephone_verify_code);
        ApiService.userApi.sendTelephoneVerifyCode(phone).enqueue(new TelephoneVerifyCodeCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so it cannot tick or finish after the activity is destroyed.
        if (verifyCountDownTimer != null) {
            verifyCountDownTimer.cancel();
        }
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * 重置验证码文字提示
     */
    final void resetVerifyCountDown() {
        // Clears the flag so updateButtonStates can enable the get-code button again.
        isCountingDown = false;
        getVerifyCode.setText(R.string.retry_get_verify_code);
        getVerifyCode.setEnabled(true);
    }

    /**
     * 更新按钮状态
     */
    final void updateButtonStates() {
        Editable phone = telephone.getText();
        // isNotBlank treats whitespace-only text as blank, so a field of spaces keeps login
        // disabled.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(phone)
                && org.apache.commons.lang3.StringUtils.isNotBlank(verifyCodeText.getText())) {
            login.setEnabled(true);
        } else {
            login.setEnabled(false);
        }

        // length counts characters, not digits, so a 10-character entry keeps the button disabled,
        // and 11 characters that include a space still enable it unless a countdown is running.
        if (org.apache.commons.lang3.StringUtils.length(phone) == 11 && !isCountingDown) {
            getVerifyCode.setEnabled(true);
        } else {
            getVerifyCode.setEnabled(false);
        }
    }

}
