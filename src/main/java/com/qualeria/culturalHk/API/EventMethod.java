/*
 * Turns an event's raw string codes into the labels shown on screen: a price with a unit suffix, a
 * points price or a free label, and a booking-status label. Each method is a static, stateless
 * mapping, so the methods can be called in any order.
 */
package com.qualeria.culturalHk.API;

import android.util.Log;

import com.qualeria.culturalHk.util.TextUtils;

public class EventMethod {

	//收费活动显示价钱
	public static String checkEventPrice(String isfree, String priceType, String price, String payPrice){

		// For isfree "3", a non-empty payPrice replaces price; for "2", price is used as given.
		if ("3".equals(isfree)) {
			if (payPrice != null && payPrice.length() > 0) {
				price = payPrice;
			}
		}

		if ("2".equals(isfree) || "3".equals(isfree)) {
			// Price must be non-null for isfree "2" or "3". For example, price "50" with priceType
			// "1" gives "50元/人", and a non-numeric price gives "收费".
			if(price.length()>0 && TextUtils.isNumeric(price)){
				if ("0".equals(priceType)){
					return price+"元起";
				}else if ("1".equals(priceType)){
					return price+"元/人";
				}else if ("2".equals(priceType)){
					return price+"元/张";
				}else if ("3".equals(priceType)){
					return price+"元/份";
				}else {
					// An unknown priceType gets the same per-ticket suffix as "2".
					return price+"元/张";
				}
			}else {
				return "收费";
			}
		} else {
				return "免费";
			}
	}

	/**
	 * 活动显示积分价格
	 */
	public static String checkEventPrice(String isfree, String priceType, String price, String payPrice, String costCredit){

		// Same as the four-argument overload, except that a non-paid event with a costCredit other
		// than empty or "0" shows a points price instead of "免费".
		if ("3".equals(isfree)) {
			if (payPrice != null && payPrice.length() > 0) {
				price = payPrice;
			}
		}

		if ("2".equals(isfree) || "3".equals(isfree)) {
			if(price.length()>0 && TextUtils.isNumeric(price)){
				if ("0".equals(priceType)){
					return price+"元起";
				}else if ("1".equals(priceType)){
					return price+"元/人";
				}else if ("2".equals(priceType)){
					return price+"元/张";
				}else if ("3".equals(priceType)){
					return price+"元/份";
				}else {
					return price+"元/张";
				}
			}else {
				return "收费";
			}
		} else if (TextUtils.isNotEmpty(costCredit) && !"0".equals(costCredit)){
			//显示积分价格
			return costCredit+"积分/张";

		}else {
			Log.i("ceshi","deductionCredit:"+costCredit);
			return "免费";

		}
	}

	//活动立即预约显示问题
	public static String checkEventPs(String activityIsReservation, String activitySupplementType, String spikeType, String activityAbleCount){
		// For code "2", spikeType "1" shows the flash-sale label. Otherwise the remaining count is
		// shown, so activityAbleCount "5" gives "余票5张".
		if ("2".equals(activityIsReservation)) {
			if ("1".equals(spikeType)) {
				return "限时秒杀";
			}else {
				return "余票"+activityAbleCount+"张";
			}
		} else {
			if ("1".equals(activitySupplementType)) {
				return "不可预订";
			}else  if ("2".equals(activitySupplementType)) {
				return "无需预约";
			}else  if ("3".equals(activitySupplementType)) {
				return "电话预约";
			}else {
				// An unknown supplement type shows the same label as "2".
				return "无需预约";
			}
		}
	}

}
