/*
 * Receives an ObservableScrollView's new and previous scroll offsets.
 */
package cn.ellavo.pdd.page;

public interface ScrollViewListener {          
       
    void onScrolled(ObservableScrollView view, int x, int y, int oldx, int oldy);  
  
}
