/*
 * Checks that HomeTeamGalleryAdapter fills one star per point of a club's level, at most five, and
 * repeats its teams. stars binds a fresh holder at a position and reads the five star images in
 * order, writing '*' for the filled mipmap and '.' for any other. With four teams, position 5
 * gives 5 % 4 = 1, the second team, whose level 7 fills all five stars; an empty or missing level
 * fills none.
 */
package com.qualeria.culturalHk.mvp.view.App.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.entity.TeamListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTeamGalleryAdapterTest {
    private static final int[] STARS = {R.id.home_star_iv1, R.id.home_star_iv2, R.id.home_star_iv3, R.id.home_star_iv4, R.id.home_star_iv5};

    private String stars(HomeTeamGalleryAdapter adapter, int position) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, position);
        StringBuilder sb = new StringBuilder();
        for (int id : STARS) {
            ImageView iv = holder.itemView.findViewById(id);
            sb.append(shadowOf(iv.getDrawable()).getCreatedFromResId() == R.mipmap.home_star_p ? '*' : '.');
        }
        return sb.toString();
    }

    @Test
    public void levelFillsStars() {
        TeamListBean bean = new Gson().fromJson("{\"data\":[{\"clubName\":\"a\",\"clubLevel\":\"3\"},"
                + "{\"clubName\":\"b\",\"clubLevel\":\"7\"},{\"clubName\":\"c\",\"clubLevel\":\"\"},{\"clubName\":\"d\"}]}", TeamListBean.class);
        HomeTeamGalleryAdapter adapter = new HomeTeamGalleryAdapter(Robolectric.setupActivity(Activity.class), bean.getData());
        // The item count is Integer.MAX_VALUE whatever the list size, which is how the gallery
        // repeats.
        assertEquals(Integer.MAX_VALUE, adapter.getItemCount());
        assertEquals("***..", stars(adapter, 0));
        // the gallery repeats: position 5 is the second team
        assertEquals("*****", stars(adapter, 5));
        assertEquals(".....", stars(adapter, 2));
        assertEquals(".....", stars(adapter, 3));
    }
}
