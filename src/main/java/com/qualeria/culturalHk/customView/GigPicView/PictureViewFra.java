/*
 * Shows the "ImgList" strings from the Intent in a Gallery built in code, which serves as the
 * whole screen.
 */
package com.qualeria.culturalHk.customView.GigPicView;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Gallery;

/**
 * 图片浏览：网页传来的图片列表（"ImgList"），从第 "position" 张开始
 */
public class PictureViewFra extends Activity {
    public Gallery gallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gallery = new Gallery(this);
        gallery.setAdapter(new GalleryAdapter(this, getIntent().getStringArrayListExtra("ImgList")));
        // Set after the adapter so the items exist; a missing "position" extra starts at 0.
        gallery.setSelection(getIntent().getIntExtra("position", 0));
        setContentView(gallery);
    }
}
