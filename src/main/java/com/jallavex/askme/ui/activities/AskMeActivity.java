/*
 * Turns typed input into a hidden answer. A TextWatcher captures what is typed from an opening dot
 * onward, while the field shows the saved question's character at each captured position instead.
 * The capture state lives in fields shared by the watcher, the save and restore callbacks, and the
 * answer dialog. onResume reloads the question each time, so edits made on the info screen apply
 * when the user returns. The done button shows the capture without its dots, or the stored default
 * answer when nothing was captured, and OK resets everything.
 */
package com.jallavex.askme.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.jallavex.askme.R;
import com.jallavex.askme.utils.ActivityUtils;
import com.jallavex.askme.utils.GlobalVariables;
import com.jallavex.askme.utils.SharedPrefers;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AskMeActivity extends AppCompatActivity {

    private AdView mAdView;
    private EditText questionET;
    /**
     * True from an opening dot until the closing dot, or until deletions remove the whole capture.
     */
    private boolean startCapture = false;
    private String savedQuestion = "";

    /**
     * Captured characters including the dots, such as ".x." for a hidden answer of "x".
     */
    private String capturedWord = "";
    private String wholeWord = "";
    private String lastWord = "";
    private int index = 0;
    private int startIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_askme_new);
        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("E55C817F695A64094CC692F5720CB130")
                .build();
        mAdView.loadAd(adRequest);

        questionET = findViewById(R.id.question_et);

        questionET.setText("");
        questionET.addTextChangedListener(textWatcher);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read on every resume, not in onCreate, so a question changed in InfoActivity applies
        // when the user returns.
        savedQuestion = SharedPrefers.getString(AskMeActivity.this,
                GlobalVariables.QUESTION_KEY,
                GlobalVariables.DEFAULT_QUE_MSG);

    }

    // The capture is kept across a rotation; it is restored after the field's text, whose
    // restore runs the watcher.
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("capturedWord", capturedWord);
        outState.putBoolean("startCapture", startCapture);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        capturedWord = savedInstanceState.getString("capturedWord");
        startCapture = savedInstanceState.getBoolean("startCapture");
    }

    public void btnInfoClicked(View viewIn){

        if (viewIn.getId()==R.id.btnInfo){

            ActivityUtils.startInfoActivity(this);

        }
    }

    public void btnAnswerClicked(View viewIn){

        if (viewIn.getId()==R.id.btnDone){

            String ans = "";

            // Any capture starts with its opening dot, so a dot here means something was captured.
            // All dots are stripped, so ".x." and an unclosed ".x" both give "x".
            if (capturedWord.contains(".")){
                ans = capturedWord.replace(".", "");
            }else {
                ans = SharedPrefers.getString(AskMeActivity.this,
                        GlobalVariables.DEFAULT_ANS_KEY,
                        GlobalVariables.DEFAULT_ANS_MSG);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(ans);
            builder.setCancelable(false);
            builder.setPositiveButton(
                    R.string.ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Clearing the field below also runs the watcher's empty-text reset,
                            // and the next dot can then open a new capture.
                            capturedWord = "";
                            startCapture = false;
                            lastWord = "";
                            questionET.setText("");

                        }
                    });
            builder.create().show();

        }

    }

    // Between two dots, typed characters are captured as the answer while the
    // field shows the saved question's characters at the same positions instead.
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // An emptied field forgets any capture, so a new dot can start one.
            if (s.length() == 0) {
                capturedWord = "";
                startCapture = false;
                lastWord = "";
            }

            // lastWord holds the text from before this change, so events that leave the text
            // unchanged are skipped. Only the text's last character is examined, so edits are
            // assumed to happen at the end. A deletion while capturing takes back the last captured
            // character instead; taking back the opening dot ends the capture.
            if (count == 0 && startCapture) {
                capturedWord = capturedWord.substring(0, capturedWord.length() - 1);
                startCapture = capturedWord.length() > 0;
            } else if (s.length() > 0 && !s.toString().equals(lastWord)) {

                String lastChar = s.toString().substring(s.length() - 1);
                String exceptLastChar = "";
                String word = "";

                if (lastChar.equalsIgnoreCase(".")) {
                    if (startCapture) {
                        startCapture = false;
                        capturedWord = capturedWord + lastChar;
                        exceptLastChar = s.toString().substring(0, s.length() - 1);

                        // Position of the new character. Past the question's end the field is not
                        // rewritten and the typed character stays visible.
                        int index = s.length() - 1;
                        if (index < savedQuestion.length()) {
                            word = exceptLastChar + savedQuestion.charAt(index);
                            // The watcher is detached while the field is rewritten, so it does not
                            // treat its own change as typing.
                            questionET.removeTextChangedListener(textWatcher);
                            questionET.setText("");
                            questionET.append(word);

                            lastWord = word;

                            questionET.addTextChangedListener(textWatcher);
                        }


                    } else {
                        // A dot only opens a capture when none exists. After a capture closes,
                        // later dots are ordinary text until the field is emptied or OK resets it.
                        if(capturedWord.length() == 0){
                            startCapture = true;
                        }
                    }
                }

                // This also runs right after a dot opens the capture, so the opening dot is
                // captured and masked. A closing dot has already cleared startCapture above, so it
                // is not added twice.
                if (startCapture) {
                    capturedWord = capturedWord + lastChar;
                    exceptLastChar = s.toString().substring(0, s.length() - 1);

                    int index = s.length() - 1;
                    if(index<savedQuestion.length()) {
                        word = exceptLastChar + savedQuestion.charAt(index);
                        questionET.removeTextChangedListener(textWatcher);
                        questionET.setText("");
                        questionET.append(word);
                        lastWord = word;
                        questionET.addTextChangedListener(textWatcher);
                    }
                }

                System.out.println("==lastChar==" + lastChar);
                System.out.println(startCapture +"==length==" + s.length());
                System.out.println("==capturedWord==" + capturedWord);
                System.out.println("==exceptLastChar==" + exceptLastChar);
                System.out.println("==word==" + word);
                System.out.println("==lastWord==" + lastWord);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            lastWord = questionET.getText().toString();

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
