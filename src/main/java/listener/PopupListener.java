/*
 * Callback for an XPopup popup's lifecycle: creation, showing, dragging, page changes, back
 * presses and dismissal. Each method receives the popup view, and onBackPressed is the only one
 * that returns a value.
 */
package listener;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;

public interface PopupListener extends XPopupCallback {
    public void onShow(BasePopupView popupView);

    public void onCreate(BasePopupView popupView);

    public boolean onBackPressed(BasePopupView popupView);

    public void onShowing(BasePopupView popupView);

    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);

    public void onDismiss(BasePopupView popupView);

    public void onDismissing(BasePopupView popupView);

    public void onPageChanged(BasePopupView popupView, int position);

    public void onDragEnd(BasePopupView popupView);
}
