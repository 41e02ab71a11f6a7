/*
 * Robolectric tests for the info screen and how it feeds the main screen. The first test edits the
 * fake question and answer, saves them on Done or on back, reloads them after recreation, and
 * checks that AskMeActivity uses them. The second test follows the video entry into VideoActivity
 * and checks which clip it plays and that playback has started.
 */
package com.jallavex.askme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.VideoView;

import com.jallavex.askme.ui.activities.AskMeActivity;
import com.jallavex.askme.ui.activities.InfoActivity;
import com.jallavex.askme.ui.activities.VideoActivity;
import com.jallavex.askme.utils.GlobalVariables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    /**
     * Uses setText to replace each field whole; unlike typing, no per-character handling is needed
     * here.
     */
    private static void edit(InfoActivity info, String question, String answer) {
        EditText queET = info.findViewById(R.id.fake_que_et);
        EditText ansET = info.findViewById(R.id.fake_ans_et);
        queET.setText(question);
        ansET.setText(answer);
    }

    @Test
    public void savesEditedQuestionAndAnswerForTheMainScreen() {
        InfoActivity info = Robolectric.setupActivity(InfoActivity.class);
        // The pager is expected to hold three pages.
        assertEquals(3, ((ViewPager) info.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(GlobalVariables.DEFAULT_QUE_MSG,
                ((EditText) info.findViewById(R.id.fake_que_et)).getText().toString());
        assertEquals(GlobalVariables.DEFAULT_ANS_MSG,
                ((EditText) info.findViewById(R.id.fake_ans_et)).getText().toString());
        edit(info, "Tell me", "No idea");
        info.findViewById(R.id.btnDone).performClick();
        // Done must both finish the activity and set the from_middle enter transition.
        assertTrue(info.isFinishing());
        assertEquals(R.anim.from_middle, shadowOf(info).getPendingTransitionEnterAnimationResourceId());

        // A separately built activity, recreated once, must still show "Tell me", so the Done edit
        // was stored and not only held in the view.
        info = Robolectric.buildActivity(InfoActivity.class).setup().recreate().get();
        assertEquals("Tell me", ((EditText) info.findViewById(R.id.fake_que_et)).getText().toString());
        edit(info, "Say it", "Ask later");
        // Back also saves, so "Say it" and "Ask later" replace the earlier values.
        info.onBackPressed();
        assertTrue(info.isFinishing());

        AskMeActivity askMe = Robolectric.setupActivity(AskMeActivity.class);
        EditText questionET = askMe.findViewById(R.id.question_et);
        AskMeActivityTest.type(questionET, "Why");
        // Nothing was captured, so Done falls back to the saved answer "Ask later".
        assertEquals("Ask later", AskMeActivityTest.done(askMe));
        AskMeActivityTest.type(questionET, ".a");
        // The masked characters at positions 3 and 4 come from the saved question "Say it", which
        // holds a space and "i" there.
        assertEquals("Why i", questionET.getText().toString());
    }

    @Test
    public void videoEntryOpensVideoActivityPlayingTheClip() {
        InfoActivity info = Robolectric.setupActivity(InfoActivity.class);
        info.findViewById(R.id.video_play_ll).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());

        // The intent from the click is passed in so the activity starts exactly as it would on the
        // device.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, next).setup().get();
        ShadowVideoView videoView = shadowOf((VideoView) video.findViewById(R.id.video_view));
        assertEquals("android.resource://com.jallavex.askme/" + R.raw.how_to, videoView.getVideoURIString());
        // START shows that onCreate began playback without any further call.
        assertEquals(ShadowVideoView.START, videoView.getCurrentVideoState());
    }

}
