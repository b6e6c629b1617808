/*
 * Dispatches clicks on the user-center menu entries by view id. Every entry except rltext11 checks
 * the activity's userId; the text "0" opens LoginActivity instead of the target screen. The intent
 * is filled in the switch and started once at the end.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.page.usercenter.AddressActivity;
import cn.ellavo.pdd.page.usercenter.CollectionActivity;
import cn.ellavo.pdd.page.usercenter.CouponsActivity;
import cn.ellavo.pdd.page.usercenter.CustomerserviceActivity;
import cn.ellavo.pdd.page.usercenter.MessagecenterActivity;
import cn.ellavo.pdd.page.usercenter.MoreordersActivity;
import cn.ellavo.pdd.page.usercenter.MyLack_record;
import cn.ellavo.pdd.page.usercenter.PersonalActivity;
import cn.ellavo.pdd.page.usercenter.ReturngoodsActivity;
import cn.ellavo.pdd.page.usercenter.TobeharvestedActivity;
import cn.ellavo.pdd.page.usercenter.TobepaidActivity;

// 个人中心菜单点击监听器
class UserCenterMenuListener implements View.OnClickListener {
    final UserCenterActivity activity;

    UserCenterMenuListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Extras are added only in the logged-in branches, so every login redirect gets an intent
        // with just the LoginActivity class.
        Intent intent = new Intent();
        switch (v.getId()) {
            // When logged in, the five lltext entries open TobepaidActivity,
            // TobeharvestedActivity, MoreordersActivity, ReturngoodsActivity and MyLack_record.
            case R.id.lltext1_user:
                // userId is compared with equals on itself, so a null userId throws
                // NullPointerException before any screen opens.
                if (activity.userId.equals("0")) {
                    intent.setClass(activity, LoginActivity.class);
                } else {
                    intent.setClass(activity, TobepaidActivity.class);
                }
                break;
            case R.id.lltext2_user:
                if (activity.userId.equals("0")) {
                    intent.setClass(activity, LoginActivity.class);
                } else {
                    intent.setClass(activity, TobeharvestedActivity.class);
                }
                break;
            case R.id.lltext3_user:
                if (activity.userId.equals("0")) {
                    intent.setClass(activity, LoginActivity.class);
                } else {
                    intent.setClass(activity, MoreordersActivity.class);
                }
                break;
            case R.id.lltext4_user:
                if (activity.userId.equals("0")) {
                    intent.setClass(activity, LoginActivity.class);
                } else {
                    intent.setClass(activity, ReturngoodsActivity.class);
                }
                break;
            case R.id.lltext5_user:
                if (activity.userId.equals("0")) {
                    intent.setClass(activity, LoginActivity.class);
                } else {
                    intent.setClass(activity, MyLack_record.class);
                }
                break;
            // rltext4 to rltext10 use the same login check; only rltext5 and rltext8 add extras.
            case R.id.rltext4_user:
                if (activity.userId.equals("0")) {
                    intent.setClass(activity, LoginActivity.class);
                } else {
                    intent.setClass(activity, CouponsActivity.class);
                }
                break;
            case R.id.rltext5_user:
                if (activity.userId.equals("0")) {
                    intent.setClass(activity, LoginActivity.class);
                } else {
                    // The collection URL is ApiConfig.baseUrl plus a fixed path and the user id;
                    // for example, userId 57 ends the URL with "&uid=57". The title extra goes
                    // along with it.
                    intent.putExtra("webId", new StringBuilder(String.valueOf(ApiConfig.baseUrl)).append("index.php?c=u&a=mycollection&uid=").append(activity.userId).toString());
                    intent.putExtra("title", "我的收藏");
                    intent.setClass(activity, CollectionActivity.class);
                }
                break;
            case R.id.rltext6_user:
                if (activity.userId.equals("0")) {
                    intent.setClass(activity, LoginActivity.class);
                } else {
                    intent.setClass(activity, AddressActivity.class);
                }
                break;
            case R.id.rltext7_user:
                if (activity.userId.equals("0")) {
                    intent.setClass(activity, LoginActivity.class);
                } else {
                    intent.setClass(activity, PersonalActivity.class);
                }
                break;
            case R.id.rltext8_user:
                if (activity.userId.equals("0")) {
                    intent.setClass(activity, LoginActivity.class);
                } else {
                    // Only this entry passes a from extra, with the value
                    // "UserCenterActivity_Login".
                    intent.putExtra("from", "UserCenterActivity_Login");
                    intent.setClass(activity, FindPsdForSMS.class);
                }
                break;
            case R.id.rltext9_user:
                if (activity.userId.equals("0")) {
                    intent.setClass(activity, LoginActivity.class);
                } else {
                    intent.setClass(activity, MessagecenterActivity.class);
                }
                break;
            case R.id.rltext10_user:
                if (activity.userId.equals("0")) {
                    intent.setClass(activity, LoginActivity.class);
                } else {
                    intent.setClass(activity, CustomerserviceActivity.class);
                }
                break;
            // This entry skips the login check and opens HomePageActivity_Guarantee with the title
            // 质保条款 for any user, logged in or not.
            case R.id.rltext11_user:
                intent.putExtra("title", "质保条款");
                intent.setClass(activity, HomePageActivity_Guarantee.class);
                break;
        }
        // startActivity runs on every click, including ids that match no case, where the intent
        // has neither class nor extras.
        activity.startActivity(intent);
    }
}
