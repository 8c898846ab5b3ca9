/*
 * Stand-in for the one-key login SDK's auth page (com.chuanglan.shanyan_sdk, not served here): a plain page built
 * from the app's ShanYanUIConfig: background, the app's custom views, a login button, the privacy line with its
 * check box, and the app's loading view. See OneKeyLoginManager for what its buttons report.
 */
package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import java.util.UUID;

public class ShanYanOneKeyActivity extends Activity {
    CheckBox privacyCheckBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OneKeyLoginManager manager = OneKeyLoginManager.getInstance();
        ShanYanUIConfig config = manager.getConfig();
        RelativeLayout root = new RelativeLayout(this);
        if (config.authBackground != null) {
            root.setBackground(config.authBackground);
        }

        Button login = new Button(this);
        login.setText(config.logBtnText);
        login.setTextColor(config.logBtnTextColor);
        login.setBackgroundColor(config.logBtnBackgroundColor);
        login.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.logBtnTextSize);
        RelativeLayout.LayoutParams loginParams = new RelativeLayout.LayoutParams(dp(config.logBtnWidth), dp(config.logBtnHeight));
        loginParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        loginParams.topMargin = dp(config.logBtnOffsetY);
        root.addView(login, loginParams);

        LinearLayout privacy = new LinearLayout(this);
        privacy.setGravity(Gravity.CENTER_VERTICAL);
        privacyCheckBox = new CheckBox(this);
        privacyCheckBox.setChecked(config.privacyState);
        if (config.checkedImg != null && config.uncheckedImg != null) {
            StateListDrawable box = new StateListDrawable();
            box.addState(new int[]{android.R.attr.state_checked}, config.checkedImg);
            box.addState(new int[]{}, config.uncheckedImg);
            privacyCheckBox.setButtonDrawable(box);
        }
        privacyCheckBox.setVisibility(config.checkBoxHidden ? View.GONE : View.VISIBLE);
        privacy.addView(privacyCheckBox);
        TextView privacyText = new TextView(this);
        privacyText.setText(privacyLine(config));
        privacyText.setTextColor(config.privacyBaseColor);
        privacyText.setLinkTextColor(config.privacyLinkColor);
        privacyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.privacyTextSize);
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        privacy.addView(privacyText);
        RelativeLayout.LayoutParams privacyParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        privacyParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        privacyParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        privacyParams.bottomMargin = dp(config.privacyOffsetBottomY);
        root.addView(privacy, privacyParams);

        for (ShanYanUIConfig.CustomView custom : config.customViews) {
            detach(custom.view);
            root.addView(custom.view);
            if (custom.finish || custom.listener != null) {
                custom.view.setOnClickListener(v -> {
                    if (custom.listener != null) custom.listener.onClick(this, v);
                    if (custom.finish) finish();
                });
            }
        }
        if (config.loadingView != null) {
            detach(config.loadingView);
            // The loading view keeps whatever visibility the app gave it, and only the login click
            // switches it on through setLoadingVisibility. This page never hides it first, so a
            // view the app leaves visible shows as soon as the page opens. The SDK instead shows
            // its loading view once the one-key login button is pressed.
            root.addView(config.loadingView);
        }
        setContentView(root);

        login.setOnClickListener(v -> {
            if (privacyCheckBox.getVisibility() == View.VISIBLE && !privacyCheckBox.isChecked()) {
                Toast.makeText(this, config.privacyToast, Toast.LENGTH_SHORT).show();
                return;
            }
            manager.setLoadingVisibility(true);
            manager.onLogin(this, UUID.randomUUID().toString());
        });
        manager.onPageOpened(this);
    }

    @Override
    public void onBackPressed() {
        OneKeyLoginManager.getInstance().onCancel();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        OneKeyLoginManager.getInstance().onPageClosed(this);
        super.onDestroy();
    }

    private CharSequence privacyLine(ShanYanUIConfig config) {
        SpannableStringBuilder line = new SpannableStringBuilder(config.privacyText[0]);
        appendLink(line, config.privacyOneName, config.privacyOneUrl);
        line.append(config.privacyText[1]);
        appendLink(line, config.privacyTwoName, config.privacyTwoUrl);
        return line.append(config.privacyText[4]);
    }

    private static void appendLink(SpannableStringBuilder line, String name, String url) {
        if (name == null) return;
        int start = line.length();
        line.append(name);
        if (url != null) {
            line.setSpan(new URLSpan(url), start, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
