/*
 * Shows one normal button enlarged in the middle of the editor and lets the user pick its click
 * mode, rename it and rescale it before confirming or discarding. The constructor builds the
 * EditorButton from the passed model and keeps a clone as origModel; the seek bar scales from
 * origModel's size, and the rename view is built from origModel. Size and name changes each clone
 * the current model, replace mEditButton with a new EditorButton and re-layout. Click-mode changes
 * write into the current model in place. The confirm menu button reports mEditButton.model as it
 * is at click time.
 */
package com.obnodex.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnodex.keyboard.model.NormalButtonModel;
import com.obnodex.keyboard.tcrgamepad.button.IBaseButton;
import com.obnodex.keyboard.utils.EditUtil;
import com.obnodex.keyboard.view.BaseEditView;
import com.obnodex.keyboard.view.MenuButtonView;

import java.util.Collections;
import java.util.Random;

public class NormalButtonEditorView extends BaseEditView {
    private static final String TAG = "TCGNormalButtonEditView";
    /**
     * Clone of the constructor's model, taken after the EditorButton is built; size changes are
     * measured from it, so scaling never compounds.
     */
    public final NormalButtonModel origModel;
    public EditorButton mEditButton;
    public MenuButtonView mInstantBtn;
    public MenuButtonView mNormalBtn;
    public MenuButtonView mHoldBtn;
    public ButtonRenameView mRenameView;
    public TextView mNameTxt;

    public NormalButtonEditorView(Context context, NormalButtonModel model) {
        super(context);
        mEditButton = new EditorButton(context, model);
        addView(mEditButton);
        origModel = ((NormalButtonModel) model.clone());
    }

    /**
     * Leaving through return reports no change (false) and no models, so edits made here are
     * dropped.
     */
    @Override
    protected void onReturnClicked() {
        if (mEditListener != null) {
            mEditListener.onFinishEdit(false, null);
        }
    }

    /**
     * createMenu must run before updateClickMode, which dereferences the three mode buttons it
     * creates.
     */
    @Override
    protected void createSubviews() {
        super.createSubviews();
        createMenu();
        updateClickMode();
        createRenameView();
        // size
        EditSeekBar seekBar = new EditSeekBar(getContext(), null);
        addView(seekBar);
        seekBar.setProgressListener(new EditSeekBar.IProgressListener() {
            @Override
            public void onProgressChange(float progress) {
                NormalButtonEditorView.this.changeButtonSize(progress);
            }
        });
    }

    /**
     * Centres the button after letting it size itself to this view; e.g. a 200x100 button in a
     * 1920x1080 view lands at left 860, top 490.
     */
    @Override
    protected void layoutSubviews() {
        // button
        mEditButton.layoutView(getWidth(), getHeight());
        int leftPos = (getWidth() - mEditButton.getWidth()) / 2;
        int topPos = (getHeight() - mEditButton.getHeight()) / 2;
        mEditButton.layout(leftPos, topPos, leftPos + mEditButton.getWidth(), topPos + mEditButton.getHeight());
    }

    /**
     * Builds the title row as a RelativeLayout chain: name text, rename icon, then the instant,
     * normal and hold mode buttons, each placed RIGHT_OF the one before it.
     */
    private void createMenu() {
        mNameTxt = new TextView(getContext());
        mNameTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, EditUtil.absoluteValue(36));
        mNameTxt.setTextColor(Color.parseColor("#FFF4F4F4"));
        mNameTxt.setGravity(android.view.Gravity.CENTER);
        mNameTxt.setPaddingRelative(0, 5, 0, 5);
        String textContent = origModel.normalViewModel.textContent;
        if (textContent != null) {
            mNameTxt.setText(textContent);
        }
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParams.setMargins(EditUtil.absoluteValue(100), 0, 0, 0);
        // RIGHT_OF rules need view ids, so the five title views get ids 6000 to 6004 above a
        // shared random base from 0 to 999.
        int randomId = new Random().nextInt(1000);
        mNameTxt.setId(randomId + 6000);
        mTitleView.addView(mNameTxt, titleParams);
        // rename
        ImageView renameView = new ImageView(getContext());
        renameView.setImageResource(EditUtil.getResourceId(this,"tcg_edit_rename"));
        renameView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams renameParams = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(40), EditUtil.absoluteValue(40));
        renameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        renameParams.addRule(RelativeLayout.RIGHT_OF, mNameTxt.getId());
        renameView.setId(randomId + 6001);
        renameParams.setMargins(EditUtil.absoluteValue(25), EditUtil.absoluteValue(40), 0, 0);
        renameView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the rename panel on top; its callback in createRenameView removes it
                // again.
                addView(mRenameView);
            }
        });
        mTitleView.addView(renameView, renameParams);

        // instant
        mInstantBtn = new MenuButtonView(getContext(), "单击模式");
        mInstantBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeClickMode(IBaseButton.ClickMode.INSTANT);
            }
        });
        RelativeLayout.LayoutParams instantParams = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(200), EditUtil.absoluteValue(72));
        instantParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        instantParams.addRule(RelativeLayout.RIGHT_OF, renameView.getId());
        mInstantBtn.setId(randomId + 6002);
        instantParams.setMargins(EditUtil.absoluteValue(80), EditUtil.absoluteValue(24), 0, 0);
        mTitleView.addView(mInstantBtn, instantParams);

        // Normal
        mNormalBtn = new MenuButtonView(getContext(), "普通模式");
        mNormalBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeClickMode(IBaseButton.ClickMode.NORMAL);
            }
        });
        RelativeLayout.LayoutParams normalParams = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(200), EditUtil.absoluteValue(72));
        normalParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        normalParams.addRule(RelativeLayout.RIGHT_OF, mInstantBtn.getId());
        mNormalBtn.setId(randomId + 6003);
        normalParams.setMargins(0, EditUtil.absoluteValue(24), 0, 0);
        mTitleView.addView(mNormalBtn, normalParams);

        // hold
        mHoldBtn = new MenuButtonView(getContext(), "锁定模式");
        mHoldBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeClickMode(IBaseButton.ClickMode.HOLD);
            }
        });
        RelativeLayout.LayoutParams holdParams = new RelativeLayout.LayoutParams(EditUtil.absoluteValue(200), EditUtil.absoluteValue(72));
        holdParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        holdParams.addRule(RelativeLayout.RIGHT_OF, mNormalBtn.getId());
        mHoldBtn.setId(randomId + 6004);
        holdParams.setMargins(0, EditUtil.absoluteValue(24), 0, 0);
        mTitleView.addView(mHoldBtn, holdParams);

        // Confirming reports success with a one-item list holding whatever model the button has at
        // click time, which reflects every size, name and mode change made so far.
        addMenuButton(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEditListener != null) {
                    mEditListener.onFinishEdit(true, Collections.singletonList(mEditButton.model));
                }
            }
        });
    }

    /**
     * Clears all three mode buttons, then selects the one whose name matches; a null or unknown
     * clickMode leaves none selected.
     */
    public void updateClickMode() {
        mNormalBtn.setSelected(false);
        mInstantBtn.setSelected(false);
        mHoldBtn.setSelected(false);
        String clickMode = ((NormalButtonModel) mEditButton.model).clickMode;
        if (IBaseButton.ClickMode.NORMAL.getName().equals(clickMode)) {
            mNormalBtn.setSelected(true);
        } else if (IBaseButton.ClickMode.INSTANT.getName().equals(clickMode)) {
            mInstantBtn.setSelected(true);
        } else if (IBaseButton.ClickMode.HOLD.getName().equals(clickMode)) {
            mHoldBtn.setSelected(true);
        }
    }

    /**
     * Writes the mode straight into the live model rather than a clone, then refreshes the
     * selection.
     */
    private void changeClickMode(IBaseButton.ClickMode clickMode) {
        NormalButtonModel model = (NormalButtonModel) mEditButton.model;
        model.clickMode = clickMode.getName();
        updateClickMode();
    }

    private void createRenameView() {
        // The callback hides the panel before applying the new name.
        mRenameView = new ButtonRenameView(getContext(), origModel, name -> {
            removeView(mRenameView);
            changeButtonName(name);
        });
    }

    /**
     * Maps progress to a scale in two linear halves: 0 gives 0.5, 0.5 gives 1.0 and 1 gives 2.0,
     * so the midpoint keeps the original size. E.g. a 200px original at progress 0.75 scales by
     * 1.5 to 300px.
     */
    private void changeButtonSize(float progress) {
        int width = (int) EditUtil.absoluteFloatValue(origModel.width, getWidth());
        float scale = 0.5f + progress;
        if (progress > 0.500001) {
            scale = 2f * progress;
        }
        width = (int) (width * scale);
        // Height is converted and stored against the view width too, so both sides share one base;
        // in a 1000px-wide view that 300px width is stored from 0.3.
        int height = (int) EditUtil.absoluteFloatValue(origModel.height, getWidth());
        height = (int) (height * scale);
        // Clones the current model so name and mode survive, swaps in a new button built from it,
        // and re-centres it.
        NormalButtonModel model = (NormalButtonModel) mEditButton.model.clone();
        model.width = EditUtil.pixelPercentString((float) width / getWidth());
        model.height = EditUtil.pixelPercentString((float) height / getWidth());
        removeView(mEditButton);
        mEditButton = new EditorButton(getContext(), model);
        addView(mEditButton);
        layoutSubviews();
    }

    /**
     * A null or empty name means clearing the first line. The text is kept as up to two lines
     * joined by CRLF, and only its last line is kept.
     */
    private void changeButtonName(String name) {
        if (name == null || name.length() == 0) {
            name = "";
        }
        // Nothing is rebuilt when the name equals the whole current text.
        if (!name.equals(((NormalButtonModel) mEditButton.model).normalViewModel.textContent)) {
            NormalButtonModel model = (NormalButtonModel) mEditButton.model.clone();
            String originName = model.normalViewModel.textContent;
            // With "A\r\nB", the name "Fire" gives "Fire\r\nB" and an empty name gives "B". A
            // single line "B" gives "Fire\r\nB" or stays "B". Null text or three or more lines
            // become just the new name.
            String[] strings = originName == null ? new String[0] : originName.split("\r\n");
            if (name.isEmpty()) {
                if (strings.length == 1) {
                    model.normalViewModel.textContent = strings[0];
                } else if (strings.length == 2) {
                    model.normalViewModel.textContent = strings[1];
                } else {
                    model.normalViewModel.textContent = name;
                }
            } else {
                if (strings.length == 1) {
                    model.normalViewModel.textContent = name + "\r\n" + strings[0];
                } else if (strings.length == 2) {
                    model.normalViewModel.textContent = name + "\r\n" + strings[1];
                } else {
                    model.normalViewModel.textContent = name;
                }
            }
            // The title shows only the typed name, or the remaining text once the name is cleared.
            if (name.isEmpty()) {
                mNameTxt.setText(model.normalViewModel.textContent);
            } else {
                mNameTxt.setText(name);
            }
            removeView(mEditButton);
            mEditButton = new EditorButton(getContext(), model);
            addView(mEditButton);
            layoutSubviews();
        }
    }

}
