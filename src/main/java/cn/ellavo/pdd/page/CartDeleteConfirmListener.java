package cn.ellavo.pdd.page;

import android.content.DialogInterface;

import cn.ellavo.pdd.httpdate.Myapplication;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

/**
 * Sends the delete request for one cart item, then reloads the cart when the reply arrives.
 */
class CartDeleteConfirmListener implements DialogInterface.OnClickListener {
    final CartDeleteClickListener owner;
    private final int position;

    CartDeleteConfirmListener(CartDeleteClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The URL is dropGoodsUrl + userId + "&recid=" + item id. For userId 7 and id 42 the tail
        // is "7&recid=42". The item is looked up in cltList when the user confirms.
        final String deleteUrl = owner.owner.owner.dropGoodsUrl + owner.owner.owner.userId + "&recid=" + owner.owner.owner.cltList.get(position).recId;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, deleteUrl, null,
                new CartDeleteResponseListener(this), new CartDeleteErrorListener(this));
        // The tag lets pending delete requests be cancelled as a group.
        jsonObjectRequest.setTag("delete");
        Myapplication.getRequestQueue().add(jsonObjectRequest);
    }
}
