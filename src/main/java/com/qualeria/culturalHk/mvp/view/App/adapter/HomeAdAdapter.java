/*
 * Supplies a ViewPager with banner pages that loop. getCount is Integer.MAX_VALUE whenever at
 * least one banner was given, and each page picks its banner by position modulo the number of
 * entries. The constructor pads lists of one or two banners out to four entries. Each page loads
 * its image from an external-cache file named by the MD5 of the image URL when that file exists,
 * and through the shared image loader otherwise. Tapping a page builds a web address from the
 * banner and opens it in NativeWebViewActivity, and setPrimaryItem records the page on screen for
 * getPrimaryItem.
 */
package com.qualeria.culturalHk.mvp.view.App.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.customView.webView.NativeWebViewActivity;
import com.qualeria.culturalHk.entity.HomeBannerBean;
import com.qualeria.culturalHk.util.BitmapUtils;
import com.qualeria.culturalHk.util.MD5Utils;

import java.io.File;
import java.util.ArrayList;

public class HomeAdAdapter extends PagerAdapter {
	
	private int count;
    private LayoutInflater inflater;
    private ArrayList<HomeBannerBean.Datainfo> ivlist;
    private Activity context;
    private ViewGroup.LayoutParams lp;
    private ArrayList<View> views = new ArrayList<View>();
    private int realNum;
    private Bitmap bm;

    public HomeAdAdapter(Activity context, ArrayList<HomeBannerBean.Datainfo> ivs){
        this.context=context;
        inflater= LayoutInflater.from(context);
        // realNum keeps the count from before padding, and getCount only checks it for zero.
        realNum = ivs.size();
        if (ivs.size()>=3) {
        	ivlist = ivs;
		}else {
			// Fewer than three banners are repeated into four entries. One banner [a] becomes
			// [a,a,a,a], and two banners [a,b] become [a,b,a,b] through i % 2. An empty input adds
			// nothing, so ivlist stays empty and getCount returns 0.
			ivlist = new ArrayList<HomeBannerBean.Datainfo>(4);
			for (int i = 0; i < 4; i++) {
				if (i<ivs.size()) {
					ivlist.add(ivs.get(i));
				}else {
					if (ivs.size()==1) {
						ivlist.add(ivs.get(0));
					}else if (ivs.size()==2) {
						ivlist.add(ivs.get(i%2));
					}else if (ivs.size()==3) {
						ivlist.add(ivs.get(i%3));
					}
				}
			}
		}
        // One view is inflated per entry. instantiateItem reads only the size of views, which
        // equals the size of ivlist, as its modulo divisor.
        for (int i = 0; i < ivlist.size(); i++) {
        	View view = inflater.inflate(R.layout.item_home_banner, null, false);
        	views.add(view);
		}
    }

    @Override
    public int getCount() {
        if (realNum == 0) {
			return 0;
		}else {
			return Integer.MAX_VALUE;
		}
    }
    
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0==arg1;
    }

    View currentItem;

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.item_home_banner, null, false);
        ImageView iv = (ImageView) view.findViewById(R.id.firstguide_item_iv);
		// Wraps the position onto ivlist: with 4 entries, position 10 picks entry 10 % 4 = 2. This
		// same URL string names the cache file below, so a file is found only if it was saved
		// under the MD5 of this exact URL.
		String url = BitmapUtils.doAliUrl(ivlist.get(position%views.size()).getAdvertImgUrl(), 1000, 500);
        String filename = MD5Utils.MD5(url);
		File file = new File(context.getExternalCacheDir(), filename);
		if (file.exists()) {
			bm=BitmapFactory.decodeFile(file.toString());
			iv.setImageBitmap(bm);
		}else {
			MyApplication.imageLoader.displayImage(url, iv,
					MyApplication.options);
		}
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				HomeBannerBean.Datainfo bean = ivlist.get(position%views.size());
				String webUrl = "";
				// An advertLink of "1" uses advertUrl as the address directly and needs no login.
				// Any other value requires MyApplication.isloginAndToLogin to return true, and the
				// tap is dropped if it does not.
				if ("1".equals(bean.getAdvertLink())) {
					webUrl = bean.getAdvertUrl();
				}else {
					if (MyApplication.isloginAndToLogin(context)) {
						// In this branch advertUrl serves as the id inside an activity or venue
						// detail address, followed by the user id. Any link type other than "1" or
						// "3" leaves webUrl empty.
						if ("1".equals(bean.getAdvertLinkType())) {
							//活动
							webUrl = "http://venue-portal.example/wechatActivity/preActivityDetail.do?activityId=" + bean.getAdvertUrl()
									+ "&sourceCode=hk&userId=" + MyApplication.getUserinfo().getUserId();
						}else if ("3".equals(bean.getAdvertLinkType())) {
							//场馆
							webUrl = "http://venue-portal.example/wechatVenue/venueDetailIndex.do?venueId=" + bean.getAdvertUrl()
									+ "&sourceCode=hk&userId=" + MyApplication.getUserinfo().getUserId();
						}
					}else {
						return;
					}
				}
				// Stops on a null advertUrl and on the empty address left by an unknown link type,
				// so no page opens for them.
				if (webUrl==null || webUrl.length()<2) {
					return;
				}
				Intent intent = new Intent(context,NativeWebViewActivity.class);
				intent.putExtra("url", webUrl);
				context.startActivity(intent);
			}
		});
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager treat every page as stale on
        // notifyDataSetChanged, so it recreates all pages it holds.
        return POSITION_NONE;
    }

    public View getPrimaryItem() {
        return currentItem;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Keeps the page the ViewPager shows now. getPrimaryItem returns null until this has run
        // once.
        currentItem = (View) object;

    }
}
