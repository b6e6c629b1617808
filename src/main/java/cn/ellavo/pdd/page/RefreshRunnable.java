/*
 * Runnable that, when a goods list exists, reparses goods, resets addedCount, tells the list view
 * whether more data remains, redraws the list and ends the load-more state.
 */
package cn.ellavo.pdd.page;

class RefreshRunnable implements Runnable {
    final Classificationgoods goods;

    RefreshRunnable(Classificationgoods goods) {
        this.goods = goods;
    }

    @Override
    public void run() {
        if (goods.goodsList != null) {
            goods.parseGoods();
            goods.addedCount = 0;
            goods.goodsListView.setNoMoreData(goods.loadComplete);
            goods.showGoods(goods.goodsList);
            goods.goodsListView.finishLoad();
        }
    }
}
