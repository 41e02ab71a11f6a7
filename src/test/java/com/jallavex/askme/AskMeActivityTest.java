/*
 * Robolectric tests for the masked-answer input. Typing a dot starts capture: each captured
 * character is replaced on screen by the character at the same position of the stored question. A
 * second dot ends capture. Done shows the captured text, or the default answer when nothing was
 * captured. The tests also check that capture survives recreation and that Info opens with the
 * middle transition.
 */
package com.jallavex.askme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jallavex.askme.ui.activities.AskMeActivity;
import com.jallavex.askme.ui.activities.InfoActivity;
import com.jallavex.askme.utils.GlobalVariables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AskMeActivityTest {

    /**
     * JUnit creates a new instance for every test, so each test gets a freshly set-up activity and
     * an empty field.
     */
    private final AskMeActivity activity = Robolectric.setupActivity(AskMeActivity.class);
    private final EditText questionET = activity.findViewById(R.id.question_et);

    /**
     * Appends one character at a time so the field's watchers see each keystroke separately, as
     * real typing would, rather than one bulk change.
     */
    static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    /**
     * Clicks Done and returns the message of the newest dialog, which is the revealed answer.
     */
    static String done(AskMeActivity activity) {
        activity.findViewById(R.id.btnDone).performClick();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void capturesAnswerBetweenDotsWhileShowingTheQuestion() {
        type(questionET, ".Paris.");
        assertEquals("I would", questionET.getText().toString());
        type(questionET, " ?");
        assertEquals("I would ?", questionET.getText().toString());
        assertEquals("Paris", done(activity));

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs pending main-thread work so that whatever the positive button posts has cleared the
        // field before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", questionET.getText().toString());

        type(questionET, ".xy");
        // Deleting the last masked character also removes it from the capture: "xy" becomes "x".
        questionET.getText().delete(2, 3);
        assertEquals("I ", questionET.getText().toString());
        assertEquals("x", done(activity));

        ActivityController<AskMeActivity> controller = Robolectric.buildActivity(AskMeActivity.class).setup();
        type(controller.get().findViewById(R.id.question_et), ".Par");
        // recreate destroys and rebuilds the activity as a rotation would, and the capture in
        // progress must survive it.
        AskMeActivity rotated = controller.recreate().get();
        type(rotated.findViewById(R.id.question_et), "is.");
        assertEquals("I would", ((EditText) rotated.findViewById(R.id.question_et)).getText().toString());
        assertEquals("Paris", done(rotated));
    }

    @Test
    public void doneWithNothingCapturedShowsTheDefaultAnswer() {
        type(questionET, "Where?");
        assertEquals("Where?", questionET.getText().toString());
        assertEquals(GlobalVariables.DEFAULT_ANS_MSG, done(activity));

        type(questionET, ".");
        // Deleting the lone dot cancels capture, so Done again shows the default answer.
        questionET.getText().delete(6, 7);
        assertEquals("Where?", questionET.getText().toString());
        assertEquals(GlobalVariables.DEFAULT_ANS_MSG, done(activity));
        type(questionET, ".ab.");
        assertEquals("ab", done(activity));
    }

    @Test
    public void infoOpensInfoActivityWithTheMiddleTransition() {
        activity.findViewById(R.id.btnInfo).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(R.anim.from_middle, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.to_middle, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

}
