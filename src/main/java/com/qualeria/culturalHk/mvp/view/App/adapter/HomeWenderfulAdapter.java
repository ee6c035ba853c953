/*
 * Supplies a ViewPager with looping review cover pages. getCount is Integer.MAX_VALUE when at
 * least one review was given, and each page picks its entry by position modulo the entry count.
 * The constructor repeats lists of one or two reviews into four entries. A page shows its cover
 * from an external-cache file named by the MD5 of the image URL if one exists, and through the
 * shared image loader otherwise. Tapping a page opens the review's detail address in
 * NativeWebViewActivity through the activity's startActivityHasAnim, and setPrimaryItem keeps the
 * visible page for getPrimaryItem.
 */
package com.qualeria.culturalHk.mvp.view.App.adapter;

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
import com.qualeria.culturalHk.base.BaseMvpActivity;
import com.qualeria.culturalHk.customView.webView.NativeWebViewActivity;
import com.qualeria.culturalHk.entity.WenderfulListBean;
import com.qualeria.culturalHk.util.BitmapUtils;
import com.qualeria.culturalHk.util.MD5Utils;

import java.io.File;
import java.util.ArrayList;

public class HomeWenderfulAdapter extends PagerAdapter {
	
	private int count;
    private LayoutInflater inflater;
	/**
	 * Public, as is realNum. It holds the caller's own list when that list has three or more
	 * entries, and the padded copy otherwise.
	 */
	public ArrayList<WenderfulListBean.Datainfo> ivlist;
    private BaseMvpActivity context;
    private ViewGroup.LayoutParams lp;
    private ArrayList<View> views = new ArrayList<View>();
    
	public int realNum;	
	private Bitmap bm;
	
    public HomeWenderfulAdapter(BaseMvpActivity context, ArrayList<WenderfulListBean.Datainfo> ivs){
        this.context=context;
        inflater=LayoutInflater.from(context);
        // realNum keeps the count from before padding, and getCount only tests it for zero.
        realNum = ivs.size();
        if (ivs.size()>=3) {
        	ivlist = ivs;
		}else {
			// One review [a] becomes [a,a,a,a], and two reviews [a,b] become [a,b,a,b] via i % 2.
			// An empty input leaves ivlist empty, which matches getCount returning 0.
			ivlist = new ArrayList<WenderfulListBean.Datainfo>(4);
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
        for (int i = 0; i < ivlist.size(); i++) {
        	View view = inflater.inflate(R.layout.item_home_banner, null, false);
        	views.add(view);
		}
    }

    @Override
    public int getCount() {
        if (realNum==0) {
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
		// With 4 entries, position 9 picks entry 9 % 4 = 1. The URL built here also names the
		// cache file through its MD5, so only a file saved under this exact URL is found.
		String url = BitmapUtils.doAliUrl(ivlist.get(position%views.size()).getReviewCoverUrl(), 1000, 500);
        String filename = MD5Utils.MD5(url);
		File file = new File(context.getExternalCacheDir(), filename);
		if (file.exists()) {
			bm=BitmapFactory.decodeFile(file.toString());
			iv.setImageBitmap(bm);
		}else {
			MyApplication.imageLoader.displayImage(url, iv,
					MyApplication.options);
		}
        view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Every tap opens a detail address built from the review id with no login check,
				// unlike the banner pages. The entry is wrapped by the same modulo as the cover.
				String webUrl = "http://review-portal.example/wechatReview/toReviewDetail.do?reviewId=" + ivlist.get(position%views.size()).getReviewId() + "&sourceCode=hk" ;
				Intent intent = new Intent(context,NativeWebViewActivity.class);
				intent.putExtra("url", webUrl);
				context.startActivityHasAnim(intent);
			}
		});
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and recreate its pages whenever
        // notifyDataSetChanged is called.
        return POSITION_NONE;
    }

    public View getPrimaryItem() {
        return currentItem;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Records the page currently shown. getPrimaryItem returns null until the ViewPager first
        // calls this.
        currentItem = (View) object;

    }
}
