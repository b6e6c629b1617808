/*
 * A ScrollView that reports each scroll offset change to an optional ScrollViewTwoListener. It
 * declines to intercept drags that have moved further sideways than up or down, so a horizontally
 * scrolling child keeps them. It tracks the down point and the latest move point of the gesture in
 * fields.
 */
package cn.ellavo.pdd.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 在ScrollView中套用
 * */
public class ObservableScrollViewTwo extends ScrollView {

    /**
     * Stays null until setScrollViewListener sets it; while null, scroll changes are not reported.
     */
    private ScrollViewTwoListener scrollListener = null;
     /**
     需要记录按下的X,Y坐标
     **/
    float downX;
    float downY;
     /**
     需要记录移动中的X,Y坐标
     **/
    float moveY;
    float moveX;
      /**
     Y的移动距离,X轴的移动距离
     **/
    float deltaX;       
    float deltaY;
    public ObservableScrollViewTwo(Context context) {
        super(context);
    }

    public ObservableScrollViewTwo(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setScrollViewListener(ScrollViewTwoListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Called after the superclass has processed the change, with this view and the new and
            // old x and y offsets.
            scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

       @Override
        public boolean onInterceptTouchEvent(MotionEvent ev)
        {
               switch (ev.getAction())
               {
               // Starting a gesture clears the deltas and sets the move point to the down point,
               // so before any move both distances are 0 and the superclass decides.
               case MotionEvent.ACTION_DOWN:
                deltaX = 0;
                deltaY = 0;
                    downX = ev.getX();
                    downY = ev.getY();
                    moveX = downX;
                    moveY = downY;
                     break;
             // The latest point replaces the previous one, so the distances measure straight from
             // the down point.
             case MotionEvent.ACTION_MOVE:
                   moveX = ev.getX();
                   moveY = ev.getY();
          
                   break;
            case MotionEvent.ACTION_UP:
                      break;
            }
            /**
             求出X.Y移动的距离
             **/
             deltaX = Math.abs(moveX - downX);
             // Example: down at (50, 200) and move to (70, 290) give deltaX 20 and deltaY 90;
             // since 20 is not greater than 90, the superclass may intercept and scroll
             // vertically.
             deltaY = Math.abs(moveY - downY);
            /**
             1.2 若是X轴移动距离大于Y轴移动距离 则表示为左右滑动,允许传递,否则事件交给自己的onTouchEvent处理
             **/
             if( deltaX > deltaY )
                return false;
             else
             /**
             1.4 否则事件交给自己的onTouchEvent处理
             **/
                 return super.onInterceptTouchEvent(ev);
     }
}
