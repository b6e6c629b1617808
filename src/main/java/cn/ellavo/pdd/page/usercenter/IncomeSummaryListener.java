package cn.ellavo.pdd.page.usercenter;

import com.android.volley.Response;

import org.json.JSONObject;

class IncomeSummaryListener implements Response.Listener {
	final MyOrderActivity activity;

	IncomeSummaryListener(MyOrderActivity myorderactivity) {
		activity = myorderactivity;
	}

	@Override
	public void onResponse(Object obj) {
		showIncomeSummary((JSONObject) obj);
	}

	/**
	 * Every key is read before any view is set, so one missing key leaves all nine views
	 * unchanged.
	 */
	public void showIncomeSummary(JSONObject jsonobject) {
		try {
			String s = jsonobject.getString("data");
			JSONObject jsonobject1 = new JSONObject(s);
			String s1 = jsonobject1.getString("team_total_sale");
			String s2 = jsonobject1.getString("team_total_return");
			String s3 = jsonobject1.getString("my_total_sale");
			String s4 = jsonobject1.getString("my_total_return");
			String s5 = jsonobject1.getString("my_income_total");
			String s6 = jsonobject1.getString("team_income_total");
			String s7 = jsonobject1.getString("total_income");
			String s8 = jsonobject1.getString("my_balance_money");
			String s9 = jsonobject1.getString("my_withdraw_cash");
			// View names don't follow the keys: bigMySaleView shows total_income,
			// smallMyIncomeView shows my_withdraw_cash and smallMySaleView shows my_balance_money.
			activity.bigMySaleView.setText(s7);
			activity.smallMyIncomeView.setText(s9);
			activity.smallMySaleView.setText(s8);
			activity.weekMySaleView.setText(s3);
			activity.weekMyIncomeView.setText(s5);
			activity.weekMyReturnView.setText(s4);
			activity.weekTeamSaleView.setText(s1);
			activity.weekTeamIncomeView.setText(s6);
			activity.weekTeamReturnView.setText(s2);
		} catch (Exception exception) {
		}
	}
}
