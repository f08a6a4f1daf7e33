/*
 * Robolectric test for the voice navigation screen. A tap starts speech recognition; a cancelled
 * result leaves the voice prompt visible, while an OK result hides it and lists each phrase as a
 * row. Tapping a row starts Google Maps navigation to that phrase.
 */
package com.meltefen.streetview.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VoiceNavigationTest {

    @Test
    public void recognisedPhrasesAreListedAndATapNavigates() {
        VoiceNavigationActivity activity = Robolectric.setupActivity(VoiceNavigationActivity.class);
        activity.voice.performClick();
        Intent speech = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());

        // A cancelled result with null data must be tolerated and change nothing.
        shadowOf(activity).receiveResult(speech, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, activity.voiceLayout.getVisibility());

        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("Eiffel Tower", "Eiffel Tower Paris")));
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, result);
        assertEquals(View.GONE, activity.voiceLayout.getVisibility());
        activity.recycler.measure(0, 0);
        activity.recycler.layout(0, 0, 1000, 2000);
        assertEquals(2, activity.recycler.getChildCount());
        // Each row is itself a TextView, so the child is cast directly.
        TextView second = (TextView) activity.recycler.getChildAt(1);
        assertEquals("Eiffel Tower Paris", second.getText().toString());

        second.performClick();
        Intent navigation = shadowOf(activity).getNextStartedActivity();
        // Spaces in the phrase are encoded as %20 in the navigation URI.
        assertEquals("google.navigation:q=Eiffel%20Tower%20Paris", navigation.getDataString());
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
    }
}
