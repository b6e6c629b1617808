package cn.ellavo.pdd.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class SpAccountListview extends ListView {
    public SpAccountListview(Context context) {
        super(context);
    }

    public SpAccountListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpAccountListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // measure with an unbounded AT_MOST height so the list shows all rows inside a scroll view
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 536870911 is Integer.MAX_VALUE >> 2, the largest size a measure spec's 30-bit size field
        // holds. Integer.MIN_VALUE equals MeasureSpec.AT_MOST.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE));
    }
}
