// Small replacement for BasePopup's BasePopupWindow (2.x API), written from AffirmDeliveryPop: the content
// from onCreateContentView shown over a dimmed screen in an android.widget.PopupWindow; a tap outside dismisses.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context mContext;
    private final FrameLayout mFrame;
    private final View mContentView;
    private final PopupWindow mPopup;

    public BasePopupWindow(Context context) {
        mContext = context;
        mFrame = new FrameLayout(context);
        mContentView = onCreateContentView();
        mContentView.setClickable(true);
        mFrame.addView(mContentView);
        mFrame.setOnClickListener(v -> dismiss());
        mPopup = new PopupWindow(mFrame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopup.setBackgroundDrawable(new ColorDrawable(0x99000000));
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mFrame, false);
    }

    public void setPopupGravity(int gravity) {
        ((FrameLayout.LayoutParams) mContentView.getLayoutParams()).gravity = gravity;
        mContentView.requestLayout();
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public void showPopupWindow() {
        // The content stays at the top left until setPopupGravity is called, where the library
        // centres it by default.
        mPopup.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    public void dismiss() {
        mPopup.dismiss();
    }
}
