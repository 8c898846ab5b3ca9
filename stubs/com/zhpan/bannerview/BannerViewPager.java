/*
 * Stand-in for BannerViewPager (com.github.zhpanvip:bannerviewpager, not served here): a ViewPager2 (child 0) that
 * pages a BaseBannerAdapter's items, looping and turning pages on its own every interval while it can loop, with a
 * row of indicator marks (child 1) drawn in the given style, colours, sizes, gravity and margins. The loop follows
 * the host lifecycle and the view's attachment to the window. Only the setters the app calls.
 */
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {
    /** IndicatorGravity and IndicatorStyle values. */
    private static final int GRAVITY_START = 2;
    private static final int GRAVITY_END = 4;
    private static final int STYLE_CIRCLE = 0;

    private final ViewPager2 viewPager;
    private final Indicator indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnPage = this::turnPage;
    private BaseBannerAdapter<T> adapter;
    private boolean canLoop = true;
    private boolean looping;
    private int interval = 3000;
    private int scrollDuration;
    private int orientation = ViewPager2.ORIENTATION_HORIZONTAL;
    private int pageMargin;
    private int revealLeft;
    private int revealRight;
    private int indicatorVisibility = VISIBLE;
    private int indicatorGravity;
    private final int[] indicatorMargin = new int[4];

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (adapter != null) indicator.select(adapter.getRealPosition(position));
            }
        });
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int indicatorStyle) {
        indicator.style = indicatorStyle;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        indicator.radius = radius;
        return this;
    }

    /** The marks jump to the selected page, which is the normal mode (0) the app asks for. */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int indicatorHeight) {
        indicator.height = indicatorHeight;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicator.normalWidth = normalWidth;
        indicator.checkedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        indicatorMargin[0] = left;
        indicatorMargin[1] = top;
        indicatorMargin[2] = right;
        indicatorMargin[3] = bottom;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        revealLeft = leftRevealWidth;
        revealRight = rightRevealWidth;
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public void registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    /** Applies the options and attaches the adapter; call it once, after the setters. */
    public void create() {
        if (adapter == null) throw new IllegalStateException("Call setAdapter before create");
        adapter.canLoop = canLoop;
        viewPager.setOrientation(orientation);
        viewPager.setPageTransformer(new MarginPageTransformer(pageMargin));
        if (revealLeft > 0 || revealRight > 0) {
            RecyclerView pages = (RecyclerView) viewPager.getChildAt(0);
            pages.setPadding(revealLeft + pageMargin, 0, revealRight + pageMargin, 0);
            pages.setClipToPadding(false);
        }
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | (indicatorGravity == GRAVITY_START ? Gravity.START
                : indicatorGravity == GRAVITY_END ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        params.setMargins(indicatorMargin[0], indicatorMargin[1], indicatorMargin[2], indicatorMargin[3]);
        indicator.setLayoutParams(params);
        viewPager.setAdapter(adapter);
        showFirstPage();
    }

    public void refreshData(List<? extends T> list) {
        if (adapter == null) return;
        stopLoop();
        adapter.data.clear();
        if (list != null) adapter.data.addAll(list);
        adapter.notifyDataSetChanged();
        showFirstPage();
        startLoop();
    }

    private void showFirstPage() {
        int size = adapter.getListSize();
        viewPager.setCurrentItem(adapter.isLooping() ? size * (BaseBannerAdapter.LOOP_REPEAT / 2) : 0, false);
        indicator.setCount(size);
        indicator.setVisibility(size > 1 ? indicatorVisibility : GONE);
    }

    public void startLoop() {
        if (looping || adapter == null || !adapter.isLooping() || interval <= 0) return;
        looping = true;
        handler.postDelayed(turnPage, interval);
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(turnPage);
    }

    private void turnPage() {
        if (!looping) return;
        int width = orientation == ViewPager2.ORIENTATION_HORIZONTAL ? viewPager.getWidth() : viewPager.getHeight();
        if (scrollDuration <= 0 || width == 0 || viewPager.isFakeDragging()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        } else {
            ValueAnimator animator = ValueAnimator.ofInt(0, width);
            int[] dragged = {0};
            animator.addUpdateListener(a -> {
                int value = (int) a.getAnimatedValue();
                if (viewPager.isFakeDragging()) viewPager.fakeDragBy(-(value - dragged[0]));
                dragged[0] = value;
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (viewPager.isFakeDragging()) viewPager.endFakeDrag();
                }
            });
            animator.setDuration(scrollDuration);
            viewPager.beginFakeDrag();
            animator.start();
        }
        handler.postDelayed(turnPage, interval);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        stopLoop();
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    /** The indicator marks: circles, or rounded bars when the style is not a circle. */
    private static final class Indicator extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        int style = STYLE_CIRCLE;
        int radius;
        int height;
        int normalWidth;
        int checkedWidth;
        int normalColor = 0x80FFFFFF;
        int checkedColor = 0xFFFFFFFF;
        private int count;
        private int selected;

        Indicator(Context context) {
            super(context);
            radius = (int) (3 * context.getResources().getDisplayMetrics().density);
        }

        void setCount(int count) {
            this.count = count;
            selected = 0;
            requestLayout();
            invalidate();
        }

        void select(int position) {
            selected = position;
            invalidate();
        }

        private int markWidth(int index) {
            int width = index == selected ? checkedWidth : normalWidth;
            return style == STYLE_CIRCLE || width <= 0 ? radius * 2 : width;
        }

        private int markHeight() {
            return style == STYLE_CIRCLE || height <= 0 ? radius * 2 : height;
        }

        private int gap() {
            return radius * 2;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = 0;
            for (int i = 0; i < count; i++) width += markWidth(i) + (i > 0 ? gap() : 0);
            setMeasuredDimension(width, markHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float left = 0;
            for (int i = 0; i < count; i++) {
                paint.setColor(i == selected ? checkedColor : normalColor);
                rect.set(left, 0, left + markWidth(i), markHeight());
                float corner = style == STYLE_CIRCLE ? radius : Math.min(radius, markHeight() / 2f);
                canvas.drawRoundRect(rect, corner, corner, paint);
                left += markWidth(i) + gap();
            }
        }
    }
}
