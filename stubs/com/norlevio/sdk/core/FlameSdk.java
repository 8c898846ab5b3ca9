/*
 * Stand-in for the "Flame" ad aggregator SDK's entry point (com.norlevio.sdk, which mediates TopOn/AnyThink; not
 * served here). It serves plain ads: each shows a placeholder view (a coloured box with the word 广告 and a close
 * mark) and calls the app's listener in the real order, posted on the main thread: loaded, then shown once its view
 * is on screen; a rewarded ad then grants its reward, finishes and closes by itself. A tap on the box is a click,
 * a tap on the close mark closes it. Before init has succeeded every load fails. Only the members the app calls.
 */
package com.norlevio.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norlevio.sdk.ads.api.FlameBannerAd;
import com.norlevio.sdk.ads.api.FlameBannerListener;
import com.norlevio.sdk.ads.api.FlameNativeAd;
import com.norlevio.sdk.ads.api.FlameNativeListener;
import com.norlevio.sdk.ads.api.FlameRewardAd;
import com.norlevio.sdk.ads.api.FlameRewardListener;
import com.norlevio.sdk.ads.api.RewardInfo;

public final class FlameSdk {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static volatile boolean initialised;

    private FlameSdk() {
    }

    public static void init(Context context, String appId, String appKey, FlameCallback callback) {
        main.post(() -> {
            initialised = true;
            FlameLogger.i("init " + appId);
            callback.success();
        });
    }

    public static FlameBannerAd createBannerAd(Activity activity, String placementId, FlameBannerListener listener) {
        return new BannerAd(activity, listener);
    }

    public static FlameRewardAd createRewardAd(Activity activity, String placementId, FlameRewardListener listener) {
        return new RewardAd(activity, placementId, listener);
    }

    public static FlameNativeAd createNativeAd(Activity activity, String placementId, FlameNativeListener listener) {
        return new NativeAd(activity, listener);
    }

    public static FrameLayout createNativeView(Activity activity) {
        return new FrameLayout(activity);
    }

    /** The placeholder: a coloured box with the word 广告 and a close mark in its corner. */
    private static FrameLayout placeholder(Context context, int color, Runnable onClick, Runnable onClose) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(color);
        TextView word = new TextView(context);
        word.setText("广告");
        word.setTextColor(Color.WHITE);
        box.addView(word, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 8, 24, 8);
        box.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        box.setOnClickListener(v -> onClick.run());
        close.setOnClickListener(v -> onClose.run());
        return box;
    }

    /** Runs once, when the view first reaches the screen. */
    private static void onShown(View view, Runnable shown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private static final class BannerAd implements FlameBannerAd {
        private final FlameBannerListener listener;
        private final FrameLayout view;
        private boolean loading;
        private boolean destroyed;

        BannerAd(Activity activity, FlameBannerListener listener) {
            this.listener = listener;
            view = placeholder(activity, 0xFF3F7FBF, listener::onAdClicked, () -> {
                remove();
                listener.onAdClosed();
            });
            onShown(view, listener::onAdShow);
        }

        @Override
        public void load(int width, int height) {
            loading = true;
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            main.post(() -> {
                loading = false;
                if (destroyed) return;
                if (initialised) listener.onAdLoaded();
                else listener.onAdLoadFailed("not_init", "FlameSdk.init has not succeeded");
            });
        }

        @Override
        public boolean isLoading() {
            return loading;
        }

        @Override
        public FrameLayout getAdView() {
            return destroyed ? null : view;
        }

        @Override
        public void remove() {
            detach(view);
        }

        @Override
        public void destroy() {
            destroyed = true;
            remove();
        }
    }

    private static final class RewardAd implements FlameRewardAd {
        private final Activity activity;
        private final String placementId;
        private final FlameRewardListener listener;
        private RewardInfo info;
        private boolean ready;
        private boolean destroyed;
        private FrameLayout view;

        RewardAd(Activity activity, String placementId, FlameRewardListener listener) {
            this.activity = activity;
            this.placementId = placementId;
            this.listener = listener;
        }

        @Override
        public void load(String userId, String customData) {
            info = new RewardInfo(placementId, userId, customData);
            main.post(() -> {
                if (destroyed) return;
                ready = initialised;
                if (ready) listener.onAdLoaded();
                else listener.onAdLoadFailed("not_init", "FlameSdk.init has not succeeded");
            });
        }

        @Override
        public boolean isReady() {
            return ready && !destroyed;
        }

        /** Full screen over the activity; the reward, the end of the ad and its close follow by themselves. */
        @Override
        public void show() {
            if (!isReady() || activity.isFinishing()) {
                main.post(() -> listener.onAdShowFailed("not_ready", "the ad is not loaded"));
                return;
            }
            ready = false;
            view = placeholder(activity, 0xFFBF3F3F, listener::onAdClicked, this::close);
            onShown(view, () -> {
                listener.onAdShow();
                main.post(() -> {
                    if (view == null) return;
                    listener.onAdReward(info);
                    listener.onAdShowFinished(info);
                    close();
                });
            });
            ((ViewGroup) activity.getWindow().getDecorView()).addView(view, new ViewGroup.LayoutParams(-1, -1));
        }

        private void close() {
            if (view == null) return;
            detach(view);
            view = null;
            listener.onAdClosed();
        }

        @Override
        public void destroy() {
            destroyed = true;
            if (view != null) {
                detach(view);
                view = null;
            }
        }
    }

    private static final class NativeAd implements FlameNativeAd {
        private final Activity activity;
        private final FlameNativeListener listener;
        private int width;
        private int height;
        private boolean ready;
        private boolean destroyed;
        private View view;

        NativeAd(Activity activity, FlameNativeListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        @Override
        public void load(int width, int height) {
            this.width = width;
            this.height = height;
            main.post(() -> {
                if (destroyed) return;
                ready = initialised;
                if (ready) listener.onAdLoaded();
                else listener.onAdLoadFailed("not_init", "FlameSdk.init has not succeeded");
            });
        }

        @Override
        public boolean isReady() {
            return ready && !destroyed;
        }

        @Override
        public void show(View container) {
            if (!isReady() || !(container instanceof ViewGroup)) {
                main.post(() -> listener.onAdShowFailed("show_failed", "no ad or no container to show it in"));
                return;
            }
            view = placeholder(activity, 0xFF3FBF7F, listener::onAdClicked, () -> {
                detach(view);
                listener.onAdClosed();
            });
            onShown(view, listener::onAdShow);
            ((ViewGroup) container).addView(view, new ViewGroup.LayoutParams(width, height));
        }

        @Override
        public void destroy() {
            destroyed = true;
            if (view != null) detach(view);
        }
    }
}
