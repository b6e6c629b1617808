/*
 * WebView client for ThemeWeb that intercepts every URL load and turns short custom links into
 * goods or coupon actions. It returns true, so the WebView never loads them itself.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

	class ThemeWebViewClient extends WebViewClient {

		final ThemeWeb web;

		ThemeWebViewClient(ThemeWeb themeweb)
		{
			super();
			web = themeweb;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{

			// Below 8 characters, everything from index 5 on is a goods id; a URL shorter than 5
			// characters makes substring throw.
			if(url.length()<8)
			{
				//商品强制跳转
				String goodsid=url.substring(5,url.length());

				Intent intent=new Intent();
				intent.putExtra("id", goodsid);
				intent.setClass(web, ClassificationGoodsCart.class);
				web.startActivity(intent);
			}
			else if(url.length()>=8)
			{
				String goodsid;
				// A "/" at index 6 marks a coupon link: index 5 is the login flag and the text
				// from index 7 is the coupon id. Otherwise it is a goods link, as above.
				if(url.substring(6,7).equals("/"))
				{
					//优惠券强制跳转
					//判断是否登录1登录0未登录
					String islogin= url.substring(5,6);
					if(!islogin.equals("0"))
					{
						web.couponId= url.substring(7,url.length());
						web.requestCoupon();
					}
					else
					{
						Intent intent=new Intent();
						intent.putExtra("theme", "theme");
						intent.setClass(web, LoginActivity.class);
						web.startActivity(intent);
					}
				}
				else {
					//商品强制跳转
					goodsid= url.substring(5,url.length());

					Intent intent=new Intent();
					intent.putExtra("id", goodsid);
					intent.setClass(web, ClassificationGoodsCart.class);
					web.startActivity(intent);
				}
			}
			return true;
		}
	}
