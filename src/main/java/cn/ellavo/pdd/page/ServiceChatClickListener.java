/*
 * Click handler that opens the customer-service chat from the goods list page through the Meiqia
 * SDK's intent builder. It reads the name, phone and user id from the User preferences, falling
 * back to 游客, 暂无 and "0" when a value is absent.
 */
package cn.ellavo.pdd.page;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.HashMap;

class ServiceChatClickListener implements View.OnClickListener {
    final Classificationgoods goods;

    ServiceChatClickListener(Classificationgoods goods) {
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences spf = goods.getSharedPreferences("User", Context.MODE_PRIVATE);
        // 客户名称
        String clientName = spf.getString("name", "游客");
        // 客户电话
        String clientPhone = spf.getString("user_ph", "暂无");
        // 用户ID
        String clientId = spf.getString("user_id", "0");

        // Name and phone go to the builder as the name and tel entries of one map; the user id is
        // passed to the builder separately.
        HashMap<String, String> clientInfo = new HashMap<String, String>();
        clientInfo.put("name", clientName);
        clientInfo.put("tel", clientPhone);
        Intent intent = new MQIntentBuilder(goods).a(clientInfo).b(clientId).a();
        goods.startActivity(intent);
    }
}
