/*
 * Stand-in for XPopup's BasePopupView (com.github.li-xiaojun:XPopup, not served here). show() lays a full-window
 * layer over the activity's decor view (dimmed unless hasShadowBg(false)), inflates getImplLayoutId() into the
 * content box once, calls onCreate() the first time and the callback's onCreate/onShow; dismiss() removes the layer,
 * calls onDismiss(), the callback's onDismiss and then the dismissWith action. A tap outside the content and the
 * back key dismiss as the options allow; the system-bar options apply while the popup shows. Popups always sit in
 * the activity's view tree (XPopup's view mode); no drag gesture.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private FrameLayout popupContentView;
    private View popupImplView;
    private boolean showing;
    private Runnable dismissAction;
    private OnBackPressedCallback backCallback;
    private Window window;
    private Integer savedNavigationBarColor;
    private Boolean savedLightNavigationBar;
    private Boolean savedLightStatusBar;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    /** Where the content box sits in the popup layer; each kind of popup places it its own way. */
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public View getPopupImplView() {
        return popupImplView;
    }

    public FrameLayout getPopupContentView() {
        return popupContentView;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing || lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        Activity activity = findActivity(getContext());
        window = activity.getWindow();
        ViewGroup decor = (ViewGroup) window.getDecorView();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
        if (popupContentView == null) createContent();
        applySystemBars();
        // Back presses reach the popup only through a ComponentActivity's back dispatcher in this
        // stub, so in a plain Activity the back key is never caught, whereas XPopup listens for
        // the back key on the focused popup itself.
        if (popupInfo.isRequestFocus && activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    XPopupCallback callback = popupInfo.xPopupCallback;
                    if (callback != null && callback.onBackPressed(BasePopupView.this)) return;
                    if (popupInfo.dismissOnBackPressed) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // Only TranslateFromBottom animates in this stub; any other or unset animation shows the
        // popup at once. XPopup instead picks a default animation for each kind of popup when none
        // is set, so centre popups scale in, for instance.
        if (popupInfo.popupAnimation == PopupAnimation.TranslateFromBottom) {
            popupContentView.setTranslationY(decor.getHeight());
            popupContentView.animate().translationY(0).setDuration(250).start();
        }
        // onShow runs straight away here, while the slide-in may still be running, whereas XPopup
        // calls it only after the show animation has finished.
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    private void createContent() {
        final int maxHeight = getMaxHeight();
        popupContentView = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                if (maxHeight > 0) {
                    int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                            ? maxHeight : Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        popupContentView.setClickable(true);
        FrameLayout.LayoutParams params = getContentLayoutParams();
        if (getPopupWidth() > 0) params.width = getPopupWidth();
        if (getPopupHeight() > 0) params.height = getPopupHeight();
        addView(popupContentView, params);
        if (getImplLayoutId() != 0) {
            popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContentView, false);
            if (params.width != LayoutParams.WRAP_CONTENT) popupImplView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
            if (params.height != LayoutParams.WRAP_CONTENT) popupImplView.getLayoutParams().height = LayoutParams.MATCH_PARENT;
            popupContentView.addView(popupImplView);
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        onCreate();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreate(this);
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        restoreSystemBars();
        // The layer is removed at once with no exit animation, so onDismiss, the callback and the
        // dismissWith action all run synchronously inside this call. XPopup plays its dismiss
        // animation first and runs them after it ends.
        popupContentView.animate().cancel();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        Runnable action = dismissAction;
        dismissAction = null;
        if (action != null) action.run();
    }

    public void dismissWith(Runnable action) {
        dismissAction = action;
        dismiss();
    }

    private void applySystemBars() {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        if (popupInfo.navigationBarColor != null) {
            savedNavigationBarColor = window.getNavigationBarColor();
            window.setNavigationBarColor(popupInfo.navigationBarColor);
        }
        if (popupInfo.isLightNavigationBar != null) {
            savedLightNavigationBar = controller.isAppearanceLightNavigationBars();
            controller.setAppearanceLightNavigationBars(popupInfo.isLightNavigationBar);
        }
        if (popupInfo.isLightStatusBar != null) {
            savedLightStatusBar = controller.isAppearanceLightStatusBars();
            controller.setAppearanceLightStatusBars(popupInfo.isLightStatusBar);
        }
    }

    private void restoreSystemBars() {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        if (savedNavigationBarColor != null) window.setNavigationBarColor(savedNavigationBarColor);
        if (savedLightNavigationBar != null) controller.setAppearanceLightNavigationBars(savedLightNavigationBar);
        if (savedLightStatusBar != null) controller.setAppearanceLightStatusBars(savedLightStatusBar);
        savedNavigationBarColor = null;
        savedLightNavigationBar = null;
        savedLightStatusBar = null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("A popup needs an Activity context");
    }
}
