/*
 * Sets up sharing of one title, text, target link and image across several social targets, all
 * during construction. The constructor stores the four values first, because initShare reads them.
 * initShare then runs three steps in order: a Sina handler setup, building the content objects,
 * and platform setup. After that, show hands the activity to the shared service.
 */
package cn.ellavo.pdd.page.usercenter;

import android.app.Activity;

import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.MailShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareHelper{
	/**
	 * Passed to every content object and handler built here, and to the service in show.
	 */
	Activity activity;
	String targetUrl;
	String imageUrl;
	String content;
	String title;

	/**
	 * A single service instance is obtained once per helper, and every content object and platform
	 * list is registered on it.
	 */
	public final UMSocialService shareService = com.umeng.socialize.controller.c_2
			.a("com.umeng.share");

	/**
	 * Every argument is stored before initShare runs, because the content and handler builders
	 * read these fields.
	 */
	public ShareHelper(Activity activity, String title, String content,
			String targetUrl, String imageUrl) {
		this.activity = activity;
		this.title = title;
		this.content = content;
		this.targetUrl = targetUrl;
		this.imageUrl = imageUrl;
		this.initShare();
	}

	/**
	 * Call only on a constructed helper; construction has already registered all content and
	 * platforms.
	 */
	public void show() {
		shareService.a(activity, false);
	}

	private void initShare() {
		initSinaSso();
		initShareContents();
		initPlatforms();

	}

	private void initSinaSso() {
		shareService.c().a(new SinaSsoHandler());
	}

	private void initShareContents() {

		// One image object, built from imageUrl, is shared by the first four content objects and
		// by the mail content.
		UMImage shareImage = new UMImage(activity, imageUrl);
		
		// The four content objects built first each receive content, title, targetUrl and the
		// shared image, though the order of the calls varies between them.
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent.e(content);
	    weixinContent.b(title);
	    weixinContent.c(targetUrl);
	    weixinContent.a((UMediaObject) shareImage);
	    shareService.a(weixinContent);
	    
	    CircleShareContent circleMedia = new CircleShareContent();
	    circleMedia.e(content);
	    circleMedia.b(title);
	    circleMedia.a((UMediaObject) shareImage);
	    circleMedia.c(targetUrl);
	    shareService.a(circleMedia);
	    
	    QZoneShareContent qzone = new QZoneShareContent();
	    qzone.e(content);
	    qzone.c(targetUrl);
	    qzone.b(title);
	    qzone.a((UMediaObject) shareImage);
	    shareService.a(qzone);
	    
	    QQShareContent qqShareContent = new QQShareContent();
	    qqShareContent.e(content);
	    qqShareContent.b(title);
	    qqShareContent.a((UMediaObject) shareImage);
	    qqShareContent.c(targetUrl);
	    shareService.a(qqShareContent);
	    
	    // Mail, SMS and Sina content get content and targetUrl joined by one space as a single
	    // string; for example, "Hi" and "u" become "Hi u".
	    MailShareContent mailShareContent = new MailShareContent(shareImage);
	    mailShareContent.a(title);
	    mailShareContent.e(content + " " + targetUrl);
	    shareService.a(mailShareContent);
	    
	    SmsShareContent sms = new SmsShareContent();
        sms.e(content + " " + targetUrl);
        shareService.a(sms);
        
        SinaShareContent sinaContent = new SinaShareContent();
        sinaContent.e(content + " " + targetUrl);
        shareService.a(sinaContent);
	    
	}

	/**
	 * Runs four handler setups, then passes six platform constants to the service's configuration
	 * object, in this order: WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, EMAIL, SMS.
	 */
	private void initPlatforms() {
		initWeixinSso();
		initQqSso();
		initSsoHandler();
		initOtherSso();
		shareService.c()
				.a(com.umeng.socialize.bean.p.WEIXIN,
				   com.umeng.socialize.bean.p.WEIXIN_CIRCLE, 
				   com.umeng.socialize.bean.p.QQ,
				   com.umeng.socialize.bean.p.QZONE,
				   com.umeng.socialize.bean.p.EMAIL,
				   com.umeng.socialize.bean.p.SMS);
	}
	
	/**
	 * Builds two handlers from the same appId and appKey. Only the first also receives targetUrl
	 * before d is called on it.
	 */
	private void initQqSso() {
		String appId = "YOUR_QQ_APP_ID"; 
	    String appKey = "YOUR_QQ_APP_KEY";
		com.umeng.socialize.sso.t qqHandler = new com.umeng.socialize.sso.t(activity, appId, appKey);
		qqHandler.a(targetUrl);
		qqHandler.d();
		new com.umeng.socialize.sso.e(activity, appId, appKey).d();
	}
	
	/**
	 * Creates two handlers of the same type with the same appId and appSecret. Only the second
	 * gets d(true) before d() is called.
	 */
	private void initWeixinSso(){
		String appId = "YOUR_WEIXIN_APP_ID";
	    String appSecret = "YOUR_WEIXIN_APP_SECRET";
	    com.umeng.socialize.weixin.a.a_2 wxHandler = new com.umeng.socialize.weixin.a.a_2(activity, appId, appSecret);
	    wxHandler.d();
	    
	    com.umeng.socialize.weixin.a.a_2 wxCircleHandler = new com.umeng.socialize.weixin.a.a_2(activity, appId, appSecret);
	    wxCircleHandler.d(true);
	    wxCircleHandler.d();
	}
	
	private void initSsoHandler() {
		com.umeng.socialize.sso.o handler = new com.umeng.socialize.sso.o();
		handler.d();
	}
	
	private void initOtherSso() {
		com.umeng.socialize.sso.b_2 handler = new com.umeng.socialize.sso.b_2();
		handler.d();
	}
}
