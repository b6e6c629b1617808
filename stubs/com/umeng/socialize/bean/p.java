/* Stand-in for the Umeng social share SDK (not served by any registry): the share platforms the app names (plus Sina, which has its own content); toString() gives the name shown on the share board. */
package com.umeng.socialize.bean;

public enum p {
	WEIXIN("微信"),
	WEIXIN_CIRCLE("微信朋友圈"),
	QQ("QQ"),
	QZONE("QQ空间"),
	EMAIL("邮件"),
	SMS("短信"),
	SINA("新浪微博");

	private final String label;

	p(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return label;
	}
}
