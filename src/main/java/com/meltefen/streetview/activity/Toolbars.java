/*
 * Gives a screen its action bar from the toolbar, then searches the toolbar's direct children for
 * the TextView whose text equals the toolbar's current title and gives it the Fonarto font from
 * assets. After that, the title colour, the string-resource title and the back arrow are set.
 */
package com.meltefen.streetview.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.meltefen.streetview.R;

/**
 * The screens' shared toolbar set-up: action bar, title font and colour, and a back arrow that
 * closes the screen.
 */
final class Toolbars {

    private Toolbars() {
    }

    static void setUp(AppCompatActivity activity, Toolbar toolbar, int title) {
        activity.setSupportActionBar(toolbar);
        // Only direct children are checked, and the loop stops at the first match. If no child
        // TextView shows the title, no font is applied and the rest of the set-up still runs.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View view = toolbar.getChildAt(i);
            if (view instanceof TextView && ((TextView) view).getText().equals(toolbar.getTitle())) {
                ((TextView) view).setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/Fonarto.ttf"));
                break;
            }
        }
        toolbar.setTitleTextColor(activity.getResources().getColor(R.color.colorWhite));
        activity.getSupportActionBar().setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
        // The arrow finishes the activity, so the user returns to whichever screen started it on
        // the back stack.
        toolbar.setNavigationOnClickListener(v -> activity.finish());
    }
}
