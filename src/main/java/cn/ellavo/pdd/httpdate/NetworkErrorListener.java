/*
 * Dialog button handler that closes the dialog and then shows a short toast saying the network
 * failed and loading did not finish.
 */
package cn.ellavo.pdd.httpdate;

import android.content.DialogInterface;
import android.widget.Toast;

class NetworkErrorListener implements DialogInterface.OnClickListener {
    final WholeActivity activity;
    NetworkErrorListener(WholeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Toast.makeText(activity, "网络异常，加载失败！",
                Toast.LENGTH_SHORT).show();
    }
}
