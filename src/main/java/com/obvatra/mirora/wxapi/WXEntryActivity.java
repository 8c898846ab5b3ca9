/*
 * Receives WeChat SDK callbacks and turns a SendAuth response into either a presenter login with
 * the returned code or a WXLoginEvent posted on the default EventBus. onCreate creates the
 * presenter and the IWXAPI, then hands the launch intent to the SDK, and onNewIntent does the same
 * for later intents. The presenter reports back through onAuthResult or onAuthCancelled, each of
 * which posts an event and finishes the activity.
 */
package com.obvatra.mirora.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import logging.AppLogger;

import presenter.WXLoginPresenter;
import presenter.WXLoginPresenterImpl;

import callback.cache;

import org.greenrobot.eventbus.EventBus;

import app.event.session.WXLoginEvent;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, cache {
    private IWXAPI wxApi;
    private WXLoginPresenter authListener;

    private void initAuthListener() {
        // The null check keeps a single presenter for each activity instance.
        if (authListener == null) {
            authListener = new WXLoginPresenterImpl(this);
        }
    }

    @Override
    public void onAuthResult(String msg, String openId) {
        WXLoginEvent event = new WXLoginEvent(msg, openId);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onAuthCancelled() {
        // -7 is a local error code, not one of the SDK's ErrCode values
        WXLoginEvent event = new WXLoginEvent(-7);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initAuthListener();
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // Passing this activity as the handler makes the SDK dispatch the intent to onReq or
        // onResp here.
        wxApi.handleIntent(getIntent(), WXEntryActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (authListener != null) {
            authListener.onDestroy();
        }
        // With the field cleared, a later onResp skips the login call.
        authListener = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (wxApi != null) {
            wxApi.handleIntent(intent, WXEntryActivity.this);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onReq(BaseReq req) {
        AppLogger.log("WXEntryActivity onReq: " + req);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type are ignored, and the activity stays open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The cast holds because the type was checked as COMMAND_SENDAUTH. The activity is
                // not finished here; that waits for the presenter's callback.
                String code = ((SendAuth.Resp) baseResp).code;
                if (authListener != null) {
                    authListener.login(code);
                }
            } else {
                // The SDK's own error code is forwarded unchanged, unlike the local -7 used for
                // cancellation.
                WXLoginEvent event = new WXLoginEvent(baseResp.errCode);
                EventBus.getDefault().post(event);
                finish();
            }
        }
    }
}
