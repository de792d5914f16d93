package com.ixvafen.jiuxiaobao.utils;

import com.ixvafen.jiuxiaobao.banner.BaseNewBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

/**
 * Fills a banner with image URLs; callers add their own click listener afterwards.
 */
public class BannerUtil {

    public static void initImg(Banner banner, List<String> urls) {
        initImg(banner, urls, true);
    }

    /**
     * isRadius picks the rounded image mode of BaseNewBannerAdapter.
     */
    public static void initImg(Banner banner, List<String> urls, boolean isRadius) {
        banner.setAdapter(new BaseNewBannerAdapter(isRadius, urls, banner.getContext()));
        banner.setIndicator(new CircleIndicator(banner.getContext()));
    }
}
