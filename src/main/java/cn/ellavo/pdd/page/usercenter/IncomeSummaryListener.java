/*
 * Fills the earnings figures on MyOrderActivity from a Volley JSON response. The payload's data
 * field holds a JSON string, which is parsed a second time. Nine string values are then read from
 * it and written to nine text views.
 */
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

	public void showIncomeSummary(JSONObject jsonobject) {
		try {
			// All nine keys are read before any view is set, so one missing key throws before the
			// first setText, and the empty catch leaves every view showing its old text.
			String data = jsonobject.getString("data");
			JSONObject dataObject = new JSONObject(data);
			String teamTotalSale = dataObject.getString("team_total_sale");
			String teamTotalReturn = dataObject.getString("team_total_return");
			String myTotalSale = dataObject.getString("my_total_sale");
			String myTotalReturn = dataObject.getString("my_total_return");
			String myIncomeTotal = dataObject.getString("my_income_total");
			String teamIncomeTotal = dataObject.getString("team_income_total");
			String totalIncome = dataObject.getString("total_income");
			String myBalanceMoney = dataObject.getString("my_balance_money");
			String myWithdrawCash = dataObject.getString("my_withdraw_cash");
			// The values are placed as follows: total_income goes to bigMySaleView,
			// my_withdraw_cash to smallMyIncomeView, and my_balance_money to smallMySaleView.
			activity.bigMySaleView.setText(totalIncome);
			activity.smallMyIncomeView.setText(myWithdrawCash);
			activity.smallMySaleView.setText(myBalanceMoney);
			activity.weekMySaleView.setText(myTotalSale);
			activity.weekMyIncomeView.setText(myIncomeTotal);
			activity.weekMyReturnView.setText(myTotalReturn);
			activity.weekTeamSaleView.setText(teamTotalSale);
			activity.weekTeamIncomeView.setText(teamIncomeTotal);
			activity.weekTeamReturnView.setText(teamTotalReturn);
		} catch (Exception exception) {
		}
	}
}
