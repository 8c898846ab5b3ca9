/*
 * Edits a layout of on-screen buttons: each model becomes an EditorButton, and tapping one opens
 * an editor view matched to its model type over the whole area. The title bar gets an add button
 * and a clear button. The add button toggles a panel of three category buttons, and each of those
 * opens an AddButtonView. While an editor or add view is shown, hideSubviews hides the title and
 * guide line, and resetAllSubviews brings them back. Save reports the models held by the current
 * buttons through the edit listener, and return reports failure with null.
 */
package com.obnodex.editor;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.obnodex.keyboard.model.BaseButtonModel;
import com.obnodex.keyboard.model.DpadButtonModel;
import com.obnodex.keyboard.model.NormalButtonModel;
import com.obnodex.keyboard.model.StickButtonModel;
import com.obnodex.keyboard.utils.EditUtil;
import com.obnodex.keyboard.view.BaseEditView;
import com.obnodex.keyboard.view.MenuButtonView;
import com.obnodex.view.AddButtonView;
import com.obnodex.view.DpadButtonEditorView;
import com.obnodex.view.EditorButton;
import com.obnodex.view.NormalButtonEditorView;
import com.obnodex.view.StickButtonEditorView;
import com.obnodex.view.SublineView;

import java.util.ArrayList;
import java.util.List;

public class GamepadEditor extends BaseEditView {
    private String TAG = GamepadEditor.class.getSimpleName();
    private MenuButtonView mAddBtn;
    private FrameLayout mSelectTypeView;
    private AddButtonView mAddButtonView;
    private SublineView mSubline;

    /**
     * Kept in step with the child views: every entry is also a child of this view, and buttons
     * occupy the lowest child indices in the order they were added.
     */
    public final List<EditorButton> mButtonList = new ArrayList<>();
    public List<BaseButtonModel> mModelList = new ArrayList<>();

    public GamepadEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The button gets a clone of the model, while mModelList receives the model as passed, and
     * only when isInModelList is true.
     */
    private void addNewButton(BaseButtonModel model, boolean isInModelList) {
        EditorButton button = new EditorButton(getContext(), model.clone());
        button.setOnClickListener(v -> {
            if (v instanceof EditorButton) {
                EditorButton t_button = (EditorButton) v;
                gotoEditButton(t_button);
            }
        });
        // Inserting at the current button count places the new button after earlier buttons but
        // ahead of every other child, so buttons are drawn beneath the menu, panels and editor
        // views.
        addView(button, mButtonList.size());
        mButtonList.add(button);
        // If this runs before the first layout, width and height are still 0; layoutSubviews lays
        // every button out again once the size is known.
        button.layoutView(getWidth(), getHeight());
        if (isInModelList) {
            mModelList.add(model);
        }
    }

    private void createButtonWithModels() {
        if (mModelList != null) {
            for (var it : mModelList) {
                // Passes false because these models are already in mModelList; adding them again
                // while iterating that list would modify it mid-loop.
                addNewButton(it, false);
            }
        }
    }

    private void createMenu() {
        mAddBtn = new MenuButtonView(getContext(), "添加按钮");
        var mAddParams = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(160), EditUtil.absoluteValue(72));
        mAddParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        mAddParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
        mAddParams.topMargin = EditUtil.absoluteValue(24);
        mAddParams.rightMargin = EditUtil.absoluteValue(220);
        mTitleView.addView(mAddBtn, mAddParams);
        mAddBtn.setOnClickListener(v -> {
            // Panel visibility follows the add button's selected state, so a second tap hides the
            // panel again.
            mAddBtn.setSelected(!mAddBtn.isSelected);
            if (mAddBtn.isSelected) {
                mSelectTypeView.setVisibility(VISIBLE);
            } else {
                mSelectTypeView.setVisibility(INVISIBLE);
            }
        });

        var mClearParams = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(160), EditUtil.absoluteValue(72));
        mClearParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        mClearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
        mClearParams.topMargin = EditUtil.absoluteValue(24);
        mClearParams.rightMargin = EditUtil.absoluteValue(410);
        var mClearBtn = new MenuButtonView(getContext(), "清空布局");
        mClearBtn.setOnClickListener(v -> {
            // Every button view is removed before both lists are cleared, so no orphaned child
            // stays on screen; resetAllSubviews runs even when there was nothing to clear.
            if (mButtonList != null && mButtonList.size() > 0) {
                for (var it : mButtonList) {
                    removeView(it);
                }
                mButtonList.clear();
                mModelList.clear();
            }
            resetAllSubviews();
        });
        mTitleView.addView(mClearBtn, mClearParams);

        setTitleContent("拖动改变按钮位置，点击改变按钮大小");

        mSelectTypeView = new FrameLayout(getContext());
        var addParams = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(650), EditUtil.absoluteValue(132));
        addParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
        addParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
        addParams.topMargin = EditUtil.absoluteValue(150);
        addParams.leftMargin = EditUtil.absoluteValue(1200);
        mSelectTypeView.setBackgroundColor(Color.parseColor("#66000000"));
        addView(mSelectTypeView, addParams);

        // Category codes passed to gotoAddButtonView are 1 for this button, 0 for keyboard and 2
        // for controller, which is not their on-screen order.
        var btn_mouse = new MenuButtonView(getContext(), "鼠标及摇杆", 30, 30, 210, 72);
        mSelectTypeView.addView(btn_mouse);
        btn_mouse.setOnClickListener(v -> gotoAddButtonView(1));
        var btn_keyboard = new MenuButtonView(getContext(), "键盘", 270, 30, 160, 72);
        mSelectTypeView.addView(btn_keyboard);
        btn_keyboard.setOnClickListener(v -> gotoAddButtonView(0));
        var btn_controller = new MenuButtonView(getContext(), "手柄", 460, 30, 160, 72);
        mSelectTypeView.addView(btn_controller);
        btn_controller.setOnClickListener(v -> gotoAddButtonView(2));
        // Starts hidden with the add button unselected, so the toggle in the add listener begins
        // from a consistent state.
        mSelectTypeView.setVisibility(INVISIBLE);
        mAddBtn.setSelected(false);
    }

    private void gotoEditButton(EditorButton v) {
        BaseEditView epv = null;
        // A model of any other type leaves epv null, and the tap then does nothing.
        if (v.model instanceof NormalButtonModel) {
            epv = new NormalButtonEditorView(getContext(), (NormalButtonModel) v.model);
        } else if (v.model instanceof DpadButtonModel) {
            epv = new DpadButtonEditorView(getContext(), v.model);
        } else if (v.model instanceof StickButtonModel) {
            epv = new StickButtonEditorView(getContext(), v.model);
        }
        if (epv != null) {
            final BaseEditView t_epv = epv;
            // The editor view is always removed. On success the old button and its model are
            // dropped, and the first returned model, if any, becomes a new button. Success with an
            // empty list therefore deletes the button, while failure leaves it unchanged.
            epv.setOnEditListener((isSuccess, models) -> {
                removeView(t_epv);
                BaseButtonModel newModel = null;
                if (models != null && models.size() > 0) {
                    newModel = models.get(0);
                }
                if (isSuccess) {
                    removeView(v);
                    mModelList.remove(v.model);
                    mButtonList.remove(v);
                    if (newModel != null) {
                        addNewButton(newModel, true);
                    }
                }
                resetAllSubviews();
            });
            epv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Existing buttons are hidden as well, so only the editor view remains visible above
            // this view.
            hideSubviews(true);
            addView(epv);
        }
    }

    /**
     * Requires mAddBtn and mSubline to exist already, since they are dereferenced without null
     * checks; withButtons is false when adding, so current buttons stay visible behind the add
     * view.
     */
    private void hideSubviews(boolean withButtons) {
        mTitleView.setVisibility(INVISIBLE);
        mAddBtn.setSelected(false);
        mSubline.setVisibility(INVISIBLE);

        if (mSelectTypeView != null) {
            mSelectTypeView.setVisibility(INVISIBLE);
        }
        if (mAddButtonView != null) {
            mAddButtonView.setVisibility(INVISIBLE);
        }
        if (mButtonList != null && withButtons) {
            for (var it : mButtonList) {
                it.setVisibility(INVISIBLE);
            }
        }
    }

    @Override
    protected void createSubviews() {

        // The guide line is created before createMenu, because the menu's handlers reach
        // hideSubviews and resetAllSubviews, which both use it.
        addView(mSubline = new SublineView(getContext()));

        createMenu();
        addSaveButton(v -> {
            if (mEditListener != null) {
                // The save result is built from the buttons' own models rather than mModelList, so
                // it reflects exactly the buttons on screen.
                ArrayList<BaseButtonModel> models = new ArrayList<>();
                for (EditorButton it : mButtonList) {
                    models.add(it.model);
                }
                mEditListener.onFinishEdit(true, models);
            }
        });

        // Runs last, so buttons are inserted at the low child indices beneath the menu views
        // already added.
        createButtonWithModels();
    }

    public void gotoAddButtonView(int type) {
        // Only one add view exists at a time; a previous one is detached before a new one is
        // created.
        if (mAddButtonView != null) {
            removeView(mAddButtonView);
            mAddButtonView = null;
        }

        mAddButtonView = new AddButtonView(getContext(), type);
        mAddButtonView.setOnEditListener(new OnEditListener() {
            @Override
            public void onFinishEdit(boolean isSuccess, List<BaseButtonModel> models) {
                // A null list is treated as cancel and restores the normal view. A non-empty list
                // adds its first model as a new button, and nothing here hides the add view
                // afterwards. An empty non-null list does nothing.
                if (models == null) {
                    resetAllSubviews();
                } else if (models.size() > 0) {
                    addNewButton(models.get(0), true);
                }
            }
        });
        addView(mAddButtonView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        hideSubviews(false);
        mAddButtonView.setVisibility(VISIBLE);
    }

    @Override
    protected void layoutSubviews() {
        super.layoutSubviews();
        // Re-positions every button against the current size, covering buttons that were created
        // while the size was still 0.
        for (var it : mButtonList) {
            it.layoutView(getWidth(), getHeight());
        }
    }

    @Override
    protected void onReturnClicked() {
        if (mEditListener != null) {
            // Return always reports failure with a null list, whatever edits were made.
            mEditListener.onFinishEdit(false, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes every touch that reaches the editor, so events never pass through to views
        // beneath it.
        return true;
    }

    /**
     * Mirror of hideSubviews: it shows the title, guide line and all buttons, and hides the type
     * panel and any add view.
     */
    public final void resetAllSubviews() {
        mTitleView.setVisibility(VISIBLE);
        mSubline.setVisibility(VISIBLE);
        mAddBtn.setSelected(false);

        if (mSelectTypeView != null) {
            mSelectTypeView.setVisibility(INVISIBLE);
        }
        if (mAddButtonView != null) {
            mAddButtonView.setVisibility(INVISIBLE);
        }
        if (mButtonList != null) {
            for (var it : mButtonList) {
                it.setVisibility(VISIBLE);
            }
        }
    }
}
