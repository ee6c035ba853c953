/*
 * Row container that slides a cover view sideways to reveal or hide a delete button underneath.
 * moveCoverView animates the cover by the given offset and, when the animation ends, fixes its
 * position with margins; restoreView snaps it back at once. isShowDeleteButton records which state
 * the row is in and makes repeat moves in the same direction do nothing.
 */
package com.qualeria.culturalHk.customView;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.qualeria.culturalHk.R;

public class CustomFrameLayoutWithDelbutton extends FrameLayout {
    /**
     * True while the cover is shifted left and the delete button shows; both methods keep it in
     * step with the cover's margins.
     */
    public boolean isShowDeleteButton=false;

    public CustomFrameLayoutWithDelbutton(@NonNull Context context) {
        super(context);

    }

    public CustomFrameLayoutWithDelbutton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFrameLayoutWithDelbutton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void moveCoverView(int offset) {
        // Ignores a left move while already open and a right move while already closed.
        if((offset<0)&&(isShowDeleteButton)){
            return ;
        } else if((offset>0)&! isShowDeleteButton){
            return;
        }
        else if(offset<0 ){
            isShowDeleteButton=true;
        }else {
            isShowDeleteButton=false;
        }

        // Needs a child with id myfavorite_detail whose layout params are FrameLayout params, or
        // the cast below fails.
        View detail = findViewById(R.id.myfavorite_detail);   //detail是覆盖在删除按钮上的View

        // Final so the listener can update it when the slide ends.
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) detail.getLayoutParams();

        // Moves only along x, from the cover's current place by offset.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, offset, 0, 0);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 0, 0, 0);
                animation.setDuration(1);
                detail.startAnimation(translateAnimation1);

                if (offset > 0) {
                    params.setMargins(0, 0, 0, 0);//通过自定义坐标来放置你的控件
                } else { //offset < 0,直接向左滑，删除按钮露出
                    // With offset -120 this sets left margin -120 and right margin 120, keeping
                    // the cover 120 left of its home, so the button stays uncovered.
                    params.setMargins(offset, 0, -offset, 0);//通过自定义坐标来放置你的控件
                }
                detail.setLayoutParams(params);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        // The slide lasts 200 ms.
        translateAnimation.setDuration(200);
        detail.startAnimation(translateAnimation);
    }

    //将展开的View恢复
    public void restoreView() {
        // Resets without animation and does nothing when the row is already closed.
        if(isShowDeleteButton){
            isShowDeleteButton=false;
            View detail = findViewById(R.id.myfavorite_detail);   //detail是覆盖在删除按钮上的View
            final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) detail.getLayoutParams();
            params.setMargins(0, 0, 0, 0);//通过自定义坐标来放置你的控件
            detail.setLayoutParams(params);
        }
    }




}
