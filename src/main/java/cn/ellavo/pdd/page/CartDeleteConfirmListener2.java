package cn.ellavo.pdd.page;

import android.content.DialogInterface;

import cn.ellavo.pdd.httpdate.Myapplication;

import com.android.volley.toolbox.JsonObjectRequest;

// 购物车删除确认按钮监听器
class CartDeleteConfirmListener2 implements DialogInterface.OnClickListener {
    final CartDeleteClickListener2 parentListener;
    private final int position;

    CartDeleteConfirmListener2(CartDeleteClickListener2 listener, int p) {
        this.parentListener = listener;
        this.position = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // userId is appended directly after dropGoodsUrl, then "&recid=" and the row's recId,
        // e.g. recId 42 ends with "&recid=42". position is read against the current cltList.
        String url = new StringBuilder(String.valueOf(parentListener.adapter.activity.dropGoodsUrl)).append(parentListener.adapter.activity.userId).append("&recid=").append(parentListener.adapter.activity.cltList.get(position).recId).toString();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(0, url, null, new CartDeleteResponseListener2(this), new CartDeleteErrorListener2(this));
        // Method 0 is GET. The "delete" tag lets the queue cancel these requests by tag.
        jsonObjectRequest.setTag("delete");
        Myapplication.getRequestQueue().add(jsonObjectRequest);
    }
}
