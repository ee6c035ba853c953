package com.qualeria.culturalHk.entity;

/**
 * 活动/场馆的地区列表，与团队的地区列表（AreaListBean）同一结构
 */
public class ActOrVenueAreaBean extends AreaListBean {
}
