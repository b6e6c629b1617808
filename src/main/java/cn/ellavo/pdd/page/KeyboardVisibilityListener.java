/*
 * Tracks soft-keyboard visibility for a root view by comparing the root height with the visible
 * window frame on each global layout pass. The constructor registers the listener with the view
 * tree observer, so creating one starts listening. keyboardShown holds the last state, so
 * callbacks fire only on transitions, not on every layout.
 */
package cn.ellavo.pdd.page;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    private int keyboardHeight;
    private final View rootView;
    private boolean keyboardShown;
    private final List<KeyboardCallback> callbacks;

    public KeyboardVisibilityListener(View rootView)
    {

        this(rootView,false);
    }

    public KeyboardVisibilityListener(View rootView, boolean keyBoardShown) {
        callbacks = new LinkedList<>();
        this.rootView = rootView;
        this.keyboardShown = keyBoardShown;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getRootView().getHeight();
        // 根视图高度与可见区域高度之差超过100视为软键盘弹出
        int heightDiff = screenHeight - (r.bottom - r.top);
        // For example, a 1920 px root with an 1100 px visible frame gives 820, so a hidden state
        // flips to shown with height 820. A difference of exactly 100 changes neither state.
        if (!keyboardShown) {
            if (heightDiff > 100) {
                keyboardShown = true;
                notifyKeyboardShown(heightDiff);
            }
            return;
        }
        if (heightDiff < 100) {
            keyboardShown = false;
            notifyKeyboardHidden();
        }
    }
    /**
     * Only the stored state changes and no callbacks are notified; the next layout pass compares
     * against this value.
     */
    public void setKeyboardShown(boolean keyBoardShown)
    {
        this.keyboardShown=keyBoardShown;
    }
    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    /**
     * keyboardHeight is set only when a show is notified and keeps that value after hiding; it is
     * 0 until the first show.
     */
    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public interface KeyboardCallback {
        void onKeyboardShown(int h);
        void onKeyboardHidden();
    }

    public void addCallback(KeyboardCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(KeyboardCallback callback) {
        callbacks.remove(callback);
    }

    private void notifyKeyboardShown(int h) {
        keyboardHeight = h;
        for (KeyboardCallback c : callbacks)
            if (c != null)
                c.onKeyboardShown(h);
    }

    private void notifyKeyboardHidden() {
        for (KeyboardCallback c : callbacks)
            if (c != null)
                c.onKeyboardHidden();
    }
}
