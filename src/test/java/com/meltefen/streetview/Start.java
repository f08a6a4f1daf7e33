/*
 * main runs this class's single test through JUnitCore and turns the result into the exit code: 0
 * on success, 1 otherwise. The test launches MainActivity and walks its content view depth-first.
 * It prints each visible TextView's text and each visible ImageView's content description in
 * layout order.
 */
package com.meltefen.streetview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltefen.streetview.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, in Robolectric: the real MyApplication, then MainActivity, and
 * prints what the home screen shows. Run it with the README's start command; it is not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // The property is set before JUnitCore starts the Robolectric runner, so the runner sees
        // it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("Home screen of " + activity.getString(R.string.app_name) + ":");
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // A hidden or gone group is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView is tested first, so a Button, being a TextView, prints as a title.
        if (view instanceof TextView) {
            System.out.println("  title: " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println("  [" + view.getContentDescription() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
