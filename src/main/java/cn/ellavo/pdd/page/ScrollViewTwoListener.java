/*
 * The same callback shape for ObservableScrollViewTwo, with new and old offsets.
 */
package cn.ellavo.pdd.page;

public interface ScrollViewTwoListener {

    void onScrolled(ObservableScrollViewTwo scrollView, int x, int y, int oldx, int oldy);

}
