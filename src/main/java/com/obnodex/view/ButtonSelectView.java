/*
 * Base panel that shows selectable buttons and passes the clicked item's model to a
 * KeyboardListener. Its constructor applies layoutParams() and then calls initAllSubButtonView, so
 * any overriding version runs before the subclass's own constructor body.
 */
package com.obnodex.view;

import android.content.Context;
import android.widget.RelativeLayout;

import com.obnodex.keyboard.model.BaseButtonModel;

public class ButtonSelectView extends RelativeLayout {
    public interface KeyboardListener {
        void onButtonClicked(BaseButtonModel item);
    }

    public KeyboardListener keyboardListener;

    public ButtonSelectView(Context context) {
        super(context);
        // 布局
        setLayoutParams(layoutParams());

        initAllSubButtonView(context);
    }

    // 设置布局参数
    protected RelativeLayout.LayoutParams layoutParams() {
        throw new RuntimeException("Stub!");
    }

    // 初始化所有子视图
    protected void initAllSubButtonView(Context context) {
        throw new RuntimeException("Stub!");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        throw new RuntimeException("Stub!");
    }

    /**
     * The listener stays null until this is called.
     */
    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }
}
