/*
 * Bridge whose @JavascriptInterface methods let pages in a NativeWebViewActivity read network,
 * login and device state, open native screens, change the title and share button, browse photos,
 * share and sign out. These calls arrive off the UI thread, so each view change is posted with
 * runOnUiThread. Sharing parses a JSON string and gets an image file, either the bundled icon
 * copied to the cache or the downloaded picture saved under a hashed name. It then opens a one-key
 * share panel whose callback may request points. The optional url field is the fallback share
 * link.
 */
package com.qualeria.culturalHk.customView.webView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;

import com.andexert.library.RippleView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.application.StaticBean;
import com.qualeria.culturalHk.customView.GigPicView.PictureViewFra;
import com.qualeria.culturalHk.mvp.view.App.LoginPswActivity;
import com.qualeria.culturalHk.network.NetUtil;
import com.qualeria.culturalHk.util.BitmapUtils;
import com.qualeria.culturalHk.util.ContentUtil;
import com.qualeria.culturalHk.util.MD5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class NativeJavascriptInterface {
	private String TAG = "JavascriptInterface_new";
	private NativeWebViewActivity context;
	private WebView web_view;
	/**
	 * Used as the share link when the page's JSON has no link. It stays null when the two-argument
	 * constructor is used.
	 */
	private String url;

	public NativeJavascriptInterface(NativeWebViewActivity context, WebView webview) {
		this.context = context;
		this.web_view = webview;
	}

	public NativeJavascriptInterface(NativeWebViewActivity context, WebView webview, String url) {
		this.context = context;
		this.web_view = webview;
		this.url = url;

	}

	/**
	 * 当前网络状态
	 */
	@JavascriptInterface
	public int currentNetworkState() {
		// Wi-Fi is tested first, giving 1. Any other connection reported by NetUtil gives 2, and
		// no connection gives 0.
		int netNum = 0;
		if (NetUtil.isWifiConnected()) {
			netNum = 1;
		} else {
			if (NetUtil.isNetworkConnected()) {
				netNum = 2;
			} else {
				netNum = 0;
			}
		}
		Log.i(TAG, "currentNetworkState==  " + netNum);
		return netNum;
	}

	/**
	 * 判断用户是否登录
	 */
	@JavascriptInterface
	public boolean userIsLogin() {
		// The result simply mirrors MyApplication.islogin().
		boolean islogin = true;
		if (!MyApplication.islogin()) {
			islogin = false;
		} else {
			islogin = true;
		}
		return islogin;
	}

	/**
	 * 判断用户是否登录
	 */
	@JavascriptInterface
	public boolean appsdk_userIsLogin() {
		// Returns the same value as userIsLogin under the second name.
		boolean islogin = true;
		if (!MyApplication.islogin()) {
			islogin = false;
		} else {
			islogin = true;
		}
		return islogin;
	}

	/**
	 * 获取用户信息
	 */
	@JavascriptInterface
	public String getUserInfo() {
		Log.i(TAG, "appsdk_getUserInfo==  ");
		// Any exception is only printed, and the JSON built so far is still returned, so some
		// fields may be missing. sysVersion joins the model, the SDK string and the release.
		JSONObject json = new JSONObject();
		try {
			json.put("userId", MyApplication.getUserinfo().getUserId());
			json.put("userName", MyApplication.getUserinfo().getUserName());
			json.put("platform", "android");
			json.put("appVersion", MyApplication.getVersion());
			json.put("sysVersion", "osVersion=Product Model: " + android.os.Build.MODEL + "," + android.os.Build.VERSION.SDK + "," + android.os.Build.VERSION.RELEASE);
			Log.i(TAG, "appsdk_getUserInfo  ==  " + json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	/**
	 * 进入新的网页窗口
	 */
	@JavascriptInterface
	public void enterNewWindow(String absoluteUrl) {
		// Opens another instance of this activity on the given URL; the current page stays on the
		// back stack.
		Intent i = new Intent();
		i.setClass(context, NativeWebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("url", absoluteUrl);
		i.putExtras(bundle);
		context.startActivity(i);
	}

	/**
	 * 退出网页窗口
	 */
	@JavascriptInterface
	public void exitWebPage() {
		context.finish();
	}

	/**
	 * 本地原生页面 type：跳转页面类型
	 */
	@JavascriptInterface
	public void accessAppPage(int type) {
		accessAppPage(type, null);
	}

	/**
	 * 本地原生页面 type：跳转页面类型
	 */
	@JavascriptInterface
	public int accessAppPage(int type, final String url) {
		// Returns 1 for any listed type and 0 otherwise. Only cases that build an intent with a
		// target class navigate. For example, type 7 while logged out returns 1 but opens nothing,
		// and type 1 with url "42" opens the activity detail page with activityId=42 and the
		// current userId.
		int return_obj = 1;
		Intent intent = new Intent();
		Bundle bunle = new Bundle();
		switch (type) {
			case 1:// 跳转活动详情
			{
				intent = new Intent(context, NativeWebViewActivity.class);
				// The url parameter is used as the record id here; a null value is concatenated as
				// the text "null".
				String activtyUrl = "http://culture.example/wechatActivity/preActivityDetail.do?activityId=" + url + "&userId=" + MyApplication.getUserinfo().getUserId() + "&sourceCode=hk";
				intent.putExtra("url", activtyUrl);
			}
			break;
			case 2:// 跳转场馆详情
			{
				intent = new Intent(context, NativeWebViewActivity.class);
				String venueUrl = "http://culture.example/wechatVenue/venueDetailIndex.do?venueId=" + url + "&userId=" + MyApplication.getUserinfo().getUserId() + "&sourceCode=hk";
				intent.putExtra("url", venueUrl);
			}
			break;
			case 6:// 关闭当前页
			{
				// Types 6, 14 and 100 only close this page, leaving the intent without a target.
				context.finishHasAnim();
			}
			break;
			case 7:// 跳转我的订单
			{
				if (MyApplication.islogin()) {
					intent = new Intent(context, NativeWebViewActivity.class);
					String orderUrl = "http://culture.example/wechatActivity/wcOrderList.do?userId=" + MyApplication.getUserinfo().getUserId() + "&sourceCode=hk";
					intent.putExtra("url", orderUrl);
				}
			}
			break;
			case 14:// 返回
			{
				context.finish();
			}
			break;
			case 100:// root页
			{
				context.finish();
			}
			break;
			case 10:// 注册登陆
			{
				// Type 10 only acts when logged out: it marks the login state for refresh and
				// stores the page to reload. With no url, it reads the web view's current URL on
				// the UI thread. That Runnable runs later, so the login screen can start before
				// WebViewRefreshUrl is set.
				if (!MyApplication.islogin()) {
					StaticBean.UserLoginUpdata = true;
					if (url == null) {
						context.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								StaticBean.WebViewRefreshUrl = context.webview.getUrl();
							}
						});
					} else {
						StaticBean.WebViewRefreshUrl = url;
					}
					intent = new Intent(context, LoginPswActivity.class);
				}
			}
			break;
			default:
				return_obj = 0;
				break;
		}
		// 只有指定了目标页面时才跳转
		if (intent.getComponent() != null) {
			context.startActivity(intent);
		}
		return return_obj;
	}

	/**
	 * 修改标题
	 */
	@JavascriptInterface
	public void changeNavTitle(final String navTitle) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				context.setTitle(navTitle);
			}
		});
	}

	/**
	 * 点击右上角按钮分享
	 */
	@JavascriptInterface
	public void setAppShareButtonStatus(final boolean isShow) {
		// Showing binds a ripple listener that calls appShareButtonClick, so the page's own share
		// function runs on tap. Hiding only sets wvcommit to GONE.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isShow) {
					context.wvcommit.setVisibility(View.VISIBLE);
					context.wvcommitIv.setVisibility(View.VISIBLE);
					context.wvcommitIv.setImageResource(R.drawable.selector_nav_share);
					context.wvcommit.setClickable(true);
					context.wvcommit.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
						@Override
						public void onComplete(RippleView rippleView) {
							appShareButtonClick();
						}
					});
				} else {
					context.wvcommit.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * 获取手机信息
	 */
	@JavascriptInterface
	public String getDeviceInfo() {
		JSONObject json = new JSONObject();
		try {
			json.put("platform", "android");
			// Unlike getUserInfo, the version is prefixed with "v" and sysVersion holds only the
			// release.
			json.put("appVersion", "v"+MyApplication.getVersion());
			json.put("sysVersion", Build.VERSION.RELEASE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	/**
	 * 图库浏览
	 */
	@JavascriptInterface
	public void appPhotoBrowser(String currentUrl, String imgUrls) {
		// With "a.jpg;b.jpg" and currentUrl "b.jpg", the list has two entries and position 1 is
		// sent. A currentUrl that is not in the list sends -1. An input of just ";" splits to an
		// empty array and opens nothing.
		String[] array = imgUrls.split(";");
		ArrayList<String> bigIvList = new ArrayList<>();
		if (array.length > 0) {
			for (int i = 0; i < array.length; i++) {
				bigIvList.add(array[i]);
			}
			Intent intent = new Intent(context, PictureViewFra.class);
			intent.putExtra("ImgList", bigIvList);
			intent.putExtra("position", bigIvList.indexOf(currentUrl));
			context.startActivity(intent);

		}
	}

	/**********************
	 * 请求
	 **********************/
	public void appShareButtonClick() {
		// Calls the page's global appShareButtonClick function; it is reached from the ripple
		// listener on the UI thread.
		web_view.loadUrl("javascript:appShareButtonClick()");
	}

	//***********************数据**************************
	@JavascriptInterface
	public void shareByApp( String jsonStr){
		// getString yields "" for a missing or null imgUrl. In that case the bundled icon is
		// copied once to the cache file "logo" and shared. Otherwise the image is downloaded, and
		// only on success is it saved and shared, so a failed or cancelled load shows no panel.
		// Malformed JSON is only printed.
		try {
			Log.i("分享","jsonStr="+jsonStr);
			JSONObject jo = new JSONObject(jsonStr);
			String imgUrl=getString(jo, "imgUrl");
			final File mFile=getFileInfo(imgUrl);
			if("".equals(imgUrl)){
				File file = new File(context.getExternalCacheDir(), "logo");
				if(!file.exists())
					copyFilesFassets(context,"app_icon.png", file.getPath());
				onShareByApp(jsonStr,file);
			} else {
				ContentUtil.makeLog("分享", jsonStr);
				MyApplication.imageLoader.loadImage(imgUrl,new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String s, View view) {
					}

					@Override
					public void onLoadingFailed(String s, View view, FailReason failReason) {
					}

					@Override
					public void onLoadingComplete(String s, View view, Bitmap bitmap) {
						try {
							BitmapUtils.save(bitmap,mFile);
							onShareByApp(jsonStr,mFile);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onLoadingCancelled(String s, View view) {
					}
				});
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/***
	 *
	 * @param jsonStr json数据串
	 * @param file 图片
     */
	private void onShareByApp(String jsonStr,File file){
		try {
			JSONObject jo = new JSONObject(jsonStr);
			String link=getString(jo, "link");
			// An empty link falls back to the url given to the constructor, which may be null.
			if("".equals(link)) link=url;
			String title=getString(jo, "title");
			String desc=getString(jo, "desc");
			String addIntegral=getString(jo, "addIntegral");
			OnekeyShare oks = new OnekeyShare();
			//关闭sso授权
			oks.disableSSOWhenAuthorize();
			oks.setTitle(title);
			oks.setTitleUrl(link);
			oks.setText(desc);
			// The image path is set only when the file exists, so a failed copy or save still
			// shares text and link.
			if(file.exists())
				oks.setImagePath(file.getPath());
			oks.setUrl(link);
			oks.setComment(title+" "+link);
			oks.setSite(title);
			oks.setSiteUrl(link);

			//启动分享
			oks.setCallback(new OneKeyShareCallback(addIntegral,link));
			oks.show(context);
			ContentUtil.makeLog("分享数据",title+"\n"+desc+"\n"+link);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Points are requested with code "520" for the current user and link only when logged in and
	 * addIntegral is "1". On cancel, that happens only for the QQ platform.
	 */
	class OneKeyShareCallback implements PlatformActionListener {
		String link;
		String addIntegral;
		public OneKeyShareCallback(String addIntegral,String link) {
			super();
			this.addIntegral=addIntegral;
			this.link=link;
		}

		@Override
		public void onComplete(Platform platform, int i,
							   HashMap<String, Object> hashMap) {
			ContentUtil.makeLog("分享","成功");
			ContentUtil.makeToast(context,"分享成功");
			if(MyApplication.islogin()&&"1".equals(addIntegral)) {
				//分享送积分
				((WebViewNativePresenter) context.presenter).
						shareAddScore("520", MyApplication.getUserinfo().getUserId(), link);
			}
		}

		@Override
		public void onError(Platform platform, int i, Throwable throwable) {
			// Shows the throwable's message after the failure text.
			ContentUtil.makeToast(context,"分享失败:"+throwable.getMessage());
		}

		@Override
		public void onCancel(Platform platform, int i) {
			if(MyApplication.islogin()&&"1".equals(addIntegral)) {
				//分享送积分
				if (QQ.NAME.equals(platform.getName())) {
					// QQ平台取消时也送积分
					((WebViewNativePresenter) context.presenter).
							shareAddScore("520", MyApplication.getUserinfo().getUserId(), link);
				}
			}
			ContentUtil.makeLog("分享","取消");
		}
	}

	public void copyFilesFassets(final Context context, final String oldPath,final String newPath) {
		// run() copies on the caller's thread, so the file is whole before the share reads it.
		new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					InputStream is = context.getAssets().open(oldPath);
					FileOutputStream fos = new FileOutputStream(new File(newPath));
					byte[] buffer = new byte[1024];
					int byteCount = 0;
					// Copies in 1024-byte chunks until read returns -1.
					while ((byteCount = is.read(buffer)) != -1) {// 循环从输入流读取
						// buffer字节
						fos.write(buffer, 0, byteCount);// 将读取的输入流写入到输出流
					}
					fos.flush();// 刷新缓冲区
					is.close();
					fos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.run();
	}

	public File getFileInfo(String url){
		// The file is named by MD5Utils.MD5(url), so the same URL always maps to the same cache
		// file and a later share overwrites it.
		String imageName = MD5Utils.MD5(url);
		File file = new File(context.getExternalCacheDir(), imageName);
		return file;
	}

	/**
	 * 退出登录
	 */
	@JavascriptInterface
	public void appSignOut(String url) {
		// Marks the login state for refresh and stores the page to reload after logging in again.
		// It then clears preferences, opens the login screen and closes this page.
		StaticBean.UserLoginUpdata = true;
		StaticBean.WebViewRefreshUrl = url;
		MyApplication.clearPref();
		Intent intent = new Intent(context, LoginPswActivity.class);
		context.startActivityHasAnim(intent);
		context.finishHasAnim();
	}

	//=======================私有方法===========================
	protected String getString(JSONObject json, String key) {
		// Returns null only for a null json or key. A missing key, a JSON null or a read error
		// gives "". Other values come back as text, so a numeric 1 becomes "1", which is what the
		// addIntegral check compares against.
		if (json == null || key == null) {
			return null;
		}
		String value = "";
		try {
			if (json.has(key) && !json.isNull(key)) {
				value = json.getString(key);
			} else {
				value = "";
			}
		} catch (JSONException e) {
			Log.d("解析json错误", "key:" + key);
			e.printStackTrace();
		}
		return value;
	}
}
