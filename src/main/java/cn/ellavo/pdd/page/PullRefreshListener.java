/*
 * Pull-to-refresh callback for the goods list. It waits 1.5 seconds, marks loading as incomplete
 * and reloads goods when the list view exists.
 */
package cn.ellavo.pdd.page;

class PullRefreshListener implements RefreshableView.RefreshListener {
    final Classificationgoods goods;

    PullRefreshListener(Classificationgoods goods) {
        this.goods = goods;
    }

    @Override
    public void onRefresh() {
        try {
            Thread.sleep(1500);
            goods.loadComplete = false;
            if (null != goods.goodsListView) {
                goods.loadGoods();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // onRefreshComplete runs even after an interrupted sleep, so the refresh indicator is
        // released in that case too.
        goods.refreshView.onRefreshComplete();
    }
}
