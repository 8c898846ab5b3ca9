/*
 * No-op PopupListener, so subclasses override only the callbacks they need. Every method has an
 * empty body except onBackPressed, which returns a fixed value.
 */
package listener;

import com.lxj.xpopup.core.BasePopupView;

public class PopupListenerAdapter implements PopupListener {

    @Override
    public void onShow(BasePopupView popupView) {
    }

    @Override
    public void onCreate(BasePopupView popupView) {
    }


    @Override
    public boolean onBackPressed(BasePopupView popupView) {
        // Always returns false here; subclasses that handle back presses override this method.
        return false;
    }

    @Override
    public void onShowing(BasePopupView popupView) {

    }

    @Override
    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

    }

    @Override
    public void onDismiss(BasePopupView popupView) {

    }

    @Override
    public void onDismissing(BasePopupView popupView) {

    }

    @Override
    public void onPageChanged(BasePopupView popupView, int position) {

    }

    @Override
    public void onDragEnd(BasePopupView popupView) {

    }
}
