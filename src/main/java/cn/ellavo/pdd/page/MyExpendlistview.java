/*
 * An ExpandableListView that always measures with a height limit large enough for all its rows, so
 * it shows every row inside a scrolling parent.
 */
package cn.ellavo.pdd.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class MyExpendlistview extends ExpandableListView {  
    public MyExpendlistview(Context context, AttributeSet attrs){  
      super(context, attrs);  
    }  
    @Override  
    //当ScrollView遇上ListView或者ExpandableListView时，  
    //只显示一行并且内容会被折叠起来，显示不完全的情况。  
    //所以这里通过重写ExpandableListView的  
    //onMeasure()函数来实现完整的显示：高度用AT_MOST模式并给一个很大的上限。  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
      // The size is Integer.MAX_VALUE >> 2 = 536870911, because a measure spec keeps its mode in
      // the top two bits and leaves 30 bits for the size.
      super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
                    View.MeasureSpec.AT_MOST));  
    }  
}
