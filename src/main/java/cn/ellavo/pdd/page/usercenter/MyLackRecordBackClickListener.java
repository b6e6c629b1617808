/*
 * Click handler for the back control of MyLack_record; tapping it finishes the activity.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class MyLackRecordBackClickListener implements View.OnClickListener {
    final MyLack_record myLackRecordActivity;

    MyLackRecordBackClickListener(MyLack_record context) {
        myLackRecordActivity = context;
    }

    @Override
    public void onClick(View v) {
        myLackRecordActivity.finish();
    }
}
