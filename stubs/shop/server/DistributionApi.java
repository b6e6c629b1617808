/*
 * Part of the stand-in shop server (see ShopServer): the affiliate's customers, team, orders, income and withdrawals.
 * A user's referrer is its users.parent_id; is_agent "1" marks a referred user who sells on (a team member). The
 * orders credited to an affiliate are the paid, not cancelled orders of the shared orders table whose buyer it
 * referred: directly (level 1, section "one"), through one team member (level 2, "two") or two (level 3, "all").
 * Its income is a share of a completed order's goods amount, by level; withdrawal requests are kept in
 * "withdrawals" and come off the balance.
 */
package shop.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers nine "user" routes, and each handler reads the users, orders and withdrawals tables of
 * the shared Store. level credits an order by walking the buyer's parent_id chain up to three
 * steps; it does not check is_agent on the way. state then sorts the order into completed,
 * returned or in progress, or drops it. Totals sums sales, returns and, for completed orders only,
 * income at 10%, 5% or 2% of goods_amount by level. For example, a completed level-2 order with
 * goods_amount 200.00 adds 10.00 of income. bills and withdraw share one balance: income over
 * levels 1 to 3 minus every stored withdrawal amount, whatever its status. page, money and time
 * format the replies: pages of ten, "null" for an empty list, two decimals and Shanghai-time
 * stamps.
 */
class DistributionApi {
	static final BigDecimal[] RATES = {new BigDecimal("0.10"), new BigDecimal("0.05"), new BigDecimal("0.02")};
	static final String[] SECTIONS = {"one", "two", "all"};
	static final int PAGE_SIZE = 10;
	static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZONE);

	DistributionApi(ShopServer server) {
		server.route("user", "crm_list", this::customers);
		server.route("user", "crm_detail", this::customer);
		server.route("user", "team_list", this::team);
		server.route("user", "team_detail", this::member);
		server.route("user", "dist_order", this::orders);
		server.route("user", "dist_order_detail", this::order);
		server.route("user", "dist_bills", this::bills);
		server.route("user", "withdrawcash", this::withdraw);
		server.route("user", "withdrawcash_list", this::withdrawals);
	}

	/** t=own: the referred users who bought, with their spending; t=res: every referred user. Paged. */
	Object customers(Call call) {
		String uid = call.param("uid");
		List<Map<String, Object>> rows = new ArrayList<>();
		BigDecimal total = BigDecimal.ZERO;
		for (Map<String, Object> user : call.store.where("users", "parent_id", uid)) {
			Map<String, Object> row = new LinkedHashMap<>();
			row.put("user_id", user.get("user_id"));
			row.put("user_name", user.get("user_name"));
			if (call.param("t").equals("res")) {
				row.put("user_addtime", time(user.get("reg_time")));
				rows.add(row);
				continue;
			}
			Totals bought = new Totals();
			long last = 0;
			for (Map<String, Object> order : call.store.where("orders", "user_id", user.get("user_id"))) {
				if (bought.add(order, 1)) {
					last = Math.max(last, Long.parseLong((String) order.get("add_time")));
				}
			}
			if (bought.saleCount > 0) {
				row.put("user_amount", money(bought.sale));
				row.put("user_buytime", time(last));
				rows.add(row);
				total = total.add(bought.sale);
			}
		}
		Map<String, Object> data = page(rows, call.param("page"));
		data.put("count", String.valueOf(rows.size()));
		data.put("amount", money(total));
		return Call.data(data);
	}

	/** One customer's profile. */
	Object customer(Call call) {
		Map<String, Object> user = call.store.find("users", "user_id", call.param("id"));
		Map<String, Object> reply = new HashMap<>();
		if (user == null) {
			reply.put("status", "0");
			reply.put("msg", "客户不存在");
			return reply;
		}
		Map<String, Object> items = new LinkedHashMap<>();
		items.put("uid", user.get("user_id"));
		items.put("user_name", user.get("user_name"));
		items.put("sex", text(user.get("sex")));
		items.put("email", text(user.get("email")));
		items.put("phone", text(user.get("mobile_phone")));
		items.put("country_region", text(user.get("country_region")));
		items.put("city", text(user.get("city")));
		reply.put("status", "1");
		reply.put("msg", "");
		reply.put("items", items);
		return reply;
	}

	/** The referred users who sell on (those whose name holds key listed), with their customer count and sales. */
	Object team(Call call) {
		List<Map<String, Object>> rows = new ArrayList<>();
		int members = 0, customers = 0;
		for (Map<String, Object> user : call.store.where("users", "parent_id", call.param("uid"))) {
			if (!"1".equals(user.get("is_agent"))) {
				continue;
			}
			int count = call.store.where("users", "parent_id", user.get("user_id")).size();
			members++;
			customers += count;
			if (((String) user.get("user_name")).contains(call.param("key"))) {
				Map<String, Object> row = new LinkedHashMap<>();
				row.put("user_id", user.get("user_id"));
				row.put("user_name", user.get("user_name"));
				row.put("agentnum", String.valueOf(count));
				row.put("amount", money(totals(call.store, (String) user.get("user_id"), 1, 1).sale));
				rows.add(row);
			}
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("teamCount", String.valueOf(members));
		data.put("userCount", String.valueOf(customers));
		data.put("userlist", rows.isEmpty() ? "null" : rows);
		return Call.data(data);
	}

	/** A team member's sales over its own customers. */
	Object member(Call call) {
		Map<String, Object> user = call.store.find("users", "user_id", call.param("id"));
		if (user == null) {
			return Call.reply("1", "成员不存在");
		}
		Totals totals = totals(call.store, call.param("id"), 1, 1);
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("username", user.get("user_name"));
		data.put("total_amount", money(totals.sale));
		data.put("total_sale", String.valueOf(totals.saleCount));
		data.put("total_return_goods", String.valueOf(totals.returnCount));
		data.put("total_month_income", money(totals.monthIncome));
		return Call.data(data);
	}

	/** The credited orders in state t (0 completed, 1 returned, 2 in progress), by level. */
	Object orders(Call call) {
		Map<String, Object> data = new LinkedHashMap<>();
		List<List<Map<String, Object>>> sections = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
		for (Map<String, Object> order : call.store.table("orders")) {
			int level = level(call.store, call.param("uid"), order.get("user_id"));
			if (level == 0 || !call.param("t").equals(state(order))) {
				continue;
			}
			Map<String, Object> buyer = call.store.find("users", "user_id", order.get("user_id"));
			Map<String, Object> row = new LinkedHashMap<>();
			row.put("user_id", order.get("user_id"));
			row.put("user_name", buyer.get("user_name"));
			row.put("add_time", time(order.get("add_time")));
			row.put("order_id", order.get("order_id"));
			row.put("total_amount", order.get("order_amount"));
			row.put("order_status", state(order));
			row.put("pay_status", order.get("pay_status"));
			row.put("shipping_status", order.get("shipping_status"));
			row.put("return_goods", "4".equals(order.get("order_status")) ? "1" : "0");
			sections.get(level - 1).add(row);
		}
		for (int i = 0; i < 3; i++) {
			data.put(SECTIONS[i], sections.get(i).isEmpty() ? "null" : sections.get(i));
		}
		return Call.data(data);
	}

	/** One credited order with the affiliate's income from it and its goods. */
	Object order(Call call) {
		Map<String, Object> order = call.store.find("orders", "order_id", call.param("id"));
		int level = order == null ? 0 : level(call.store, call.param("uid"), order.get("user_id"));
		if (level == 0 || state(order) == null) {
			return Call.reply("1", "订单不存在");
		}
		Totals income = new Totals();
		income.add(order, level);
		List<Map<String, Object>> goods = new ArrayList<>();
		for (Object item : (List<?>) order.get("goods")) {
			Map<?, ?> line = (Map<?, ?>) item;
			Map<String, Object> row = new LinkedHashMap<>();
			row.put("goods_name", line.get("goods_name"));
			row.put("subtotal", money(amount(line.get("goods_price")).multiply(amount(line.get("goods_number")))));
			row.put("goods_attr", line.get("goods_attr"));
			goods.add(row);
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("order_status", state(order));
		data.put("order_amount", order.get("order_amount"));
		data.put("income_amount", money(income.income));
		data.put("order_time", time(order.get("add_time")));
		data.put("order_sn", order.get("order_sn"));
		data.put("pay_name", order.get("pay_name"));
		data.put("order_goods", goods);
		return Call.data(data);
	}

	/** The affiliate's own (level 1) and team (levels 2, 3) sales, returns and income, and its balance. */
	Object bills(Call call) {
		String uid = call.param("uid");
		Totals mine = totals(call.store, uid, 1, 1);
		Totals team = totals(call.store, uid, 2, 3);
		BigDecimal withdrawn = withdrawn(call.store, uid);
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("team_total_sale", money(team.sale));
		data.put("team_total_return", money(team.returned));
		data.put("my_total_sale", money(mine.sale));
		data.put("my_total_return", money(mine.returned));
		data.put("my_income_total", money(mine.income));
		data.put("team_income_total", money(team.income));
		data.put("total_income", money(mine.income.add(team.income)));
		data.put("my_balance_money", money(mine.income.add(team.income).subtract(withdrawn)));
		data.put("my_withdraw_cash", money(withdrawn));
		return Call.data(data);
	}

	/** Stores a withdrawal request of paycash, at most the balance. */
	Object withdraw(Call call) {
		String uid = call.param("uid");
		if (call.store.find("users", "user_id", uid) == null) {
			return Call.reply("1", "请先登录");
		}
		BigDecimal cash;
		try {
			cash = new BigDecimal(call.param("paycash"));
		} catch (NumberFormatException e) {
			cash = BigDecimal.ZERO;
		}
		if (cash.signum() <= 0) {
			return Call.reply("1", "请输入正确的提现金额");
		}
		Totals all = totals(call.store, uid, 1, 3);
		if (cash.compareTo(all.income.subtract(withdrawn(call.store, uid))) > 0) {
			return Call.reply("1", "提现金额超出可提现余额");
		}
		Map<String, Object> row = new LinkedHashMap<>();
		row.put("user_id", uid);
		row.put("amount", money(cash));
		for (String key : new String[] {"real_name", "bank_name", "bank_area", "bank_account", "alipay", "mobile", "note"}) {
			row.put(key, call.param(key));
		}
		row.put("add_time", String.valueOf(Instant.now().getEpochSecond()));
		row.put("status", "0");
		call.store.insert("withdrawals", "withdraw_id", row);
		return Call.reply("0", "提现申请成功");
	}

	/** The user's withdrawal requests, newest first, paged. */
	Object withdrawals(Call call) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map<String, Object> request : call.store.where("withdrawals", "user_id", call.param("uid"))) {
			Map<String, Object> row = new LinkedHashMap<>();
			row.put("type", text(request.get("alipay")).isEmpty() ? "银行卡" : "支付宝");
			row.put("add_time", time(request.get("add_time")));
			row.put("amount", request.get("amount"));
			row.put("note", text(request.get("note")));
			rows.add(0, row);
		}
		return Call.data(page(rows, call.param("page")));
	}

	/** list (the page's rows, or "null" when there are none) and pageinfo. */
	static Map<String, Object> page(List<Map<String, Object>> rows, String page) {
		int count = UserCenterApi.pageCount(rows.size(), PAGE_SIZE);
		int now;
		try {
			now = Math.min(count, Math.max(1, Integer.parseInt(page)));
		} catch (NumberFormatException e) {
			now = 1;
		}
		Map<String, Object> pageinfo = new LinkedHashMap<>();
		pageinfo.put("nowpage", String.valueOf(now));
		pageinfo.put("pagecount", String.valueOf(count));
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("list", rows.isEmpty() ? "null"
				: rows.subList((now - 1) * PAGE_SIZE, Math.min(rows.size(), now * PAGE_SIZE)));
		data.put("pageinfo", pageinfo);
		return data;
	}

	/** 1 to 3 when uid referred the buyer directly or through one or two team members, else 0. */
	static int level(Store store, String uid, Object buyerId) {
		Map<String, Object> user = store.find("users", "user_id", buyerId);
		for (int level = 1; level <= 3 && user != null; level++) {
			Object parent = user.get("parent_id");
			if (parent == null || "".equals(parent)) {
				return 0;
			}
			if (parent.equals(uid)) {
				return level;
			}
			user = store.find("users", "user_id", parent);
		}
		return 0;
	}

	/** "0" completed (received), "1" returned, "2" in progress; null for an unpaid or cancelled order. */
	static String state(Map<String, Object> order) {
		if ("2".equals(order.get("order_status")) || !"2".equals(order.get("pay_status"))) {
			return null;
		}
		if ("4".equals(order.get("order_status"))) {
			return "1";
		}
		return "2".equals(order.get("shipping_status")) ? "0" : "2";
	}

	/** The totals over the orders credited to uid at levels from..to. */
	static Totals totals(Store store, String uid, int from, int to) {
		Totals totals = new Totals();
		for (Map<String, Object> order : store.table("orders")) {
			int level = level(store, uid, order.get("user_id"));
			if (level >= from && level <= to) {
				totals.add(order, level);
			}
		}
		return totals;
	}

	static BigDecimal withdrawn(Store store, String uid) {
		BigDecimal sum = BigDecimal.ZERO;
		for (Map<String, Object> request : store.where("withdrawals", "user_id", uid)) {
			sum = sum.add(amount(request.get("amount")));
		}
		return sum;
	}

	/** Sales (completed and in progress), returns and income (completed only) of credited orders. */
	static class Totals {
		BigDecimal sale = BigDecimal.ZERO, returned = BigDecimal.ZERO, income = BigDecimal.ZERO,
				monthIncome = BigDecimal.ZERO;
		int saleCount, returnCount;

		/** Counts the order in; false when it is not a sale (unpaid, cancelled or returned). */
		boolean add(Map<String, Object> order, int level) {
			String state = state(order);
			BigDecimal amount = amount(order.get("order_amount"));
			if ("1".equals(state)) {
				returned = returned.add(amount);
				returnCount++;
			}
			if (!"0".equals(state) && !"2".equals(state)) {
				return false;
			}
			sale = sale.add(amount);
			saleCount++;
			if ("0".equals(state)) {
				BigDecimal share = amount(order.get("goods_amount")).multiply(RATES[level - 1]);
				income = income.add(share);
				LocalDate day = Instant.ofEpochSecond(Long.parseLong((String) order.get("add_time"))).atZone(ZONE).toLocalDate();
				if (day.withDayOfMonth(1).equals(LocalDate.now(ZONE).withDayOfMonth(1))) {
					monthIncome = monthIncome.add(share);
				}
			}
			return true;
		}
	}

	static BigDecimal amount(Object value) {
		return value == null || "".equals(value) ? BigDecimal.ZERO : new BigDecimal(value.toString());
	}

	static String money(BigDecimal value) {
		return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	static String time(Object seconds) {
		return seconds == null || "".equals(seconds) ? "" : TIME.format(Instant.ofEpochSecond(Long.parseLong(seconds.toString())));
	}

	static String text(Object value) {
		return value == null ? "" : value.toString();
	}
}
