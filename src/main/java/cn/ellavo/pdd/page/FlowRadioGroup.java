/*
 * Gives RadioGroup a wrapping flow layout. onMeasure and onLayout run the same walk over visible
 * children, adding widths along a row and starting a new row once the running width passes the
 * available width. Row height is taken from each child, so rows line up only when all children
 * share one height.
 */
package cn.ellavo.pdd.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

// Lays children out left to right, wrapping to a new line when a row is full
public class FlowRadioGroup extends RadioGroup {

	public FlowRadioGroup(Context context) {
		super(context);
	}

	public FlowRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		int count = getChildCount();
		int lineHeight = 0;
		int line = 0;
		int xPos = 0;
		int yPos = 0;
		for(int i=0;i<count;i++){
			View childView = getChildAt(i);
			if(childView.getVisibility() != View.GONE){
				// Zero specs are UNSPECIFIED in both directions, so each child reports its natural
				// size whatever the parent's width.
				childView.measure(0, 0);
				int childWidth = childView.getMeasuredWidth();
				lineHeight = childView.getMeasuredHeight();
				xPos += childWidth;
				// Bottom of the current row is (line + 1) × height; for example, with width 300
				// and 120-wide children, the third child makes xPos 360 > 300, so line becomes 1
				// and the bottom becomes 2 × height.
				yPos = line * lineHeight + lineHeight;
				if(xPos > sizeWidth){
					line++;
					xPos = childWidth;
					yPos = line * lineHeight + lineHeight;
				}
			}
		}
		// Height is the bottom of the last visible child's row, or 0 when every child is GONE.
		setMeasuredDimension(sizeWidth, yPos);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		int line = 0;
		int xPos = 0;
		int yPos = 0;
		int width = r - l;
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				int childw = child.getMeasuredWidth();
				int childh = child.getMeasuredHeight();
				xPos += childw;
				yPos = line * childh + childh;
				if (xPos > width) {
					line++;
					xPos = childw;
					yPos = line * childh + childh;
				}
				// xPos already includes this child, so its left edge is xPos minus its width and
				// its top is one row height above yPos.
				child.layout(xPos - childw, yPos - childh, xPos, yPos);
			}
		}

	}
}
