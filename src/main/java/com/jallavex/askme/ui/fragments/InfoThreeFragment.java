/*
 * Shows editable fields for the question and the default answer, prefilled from SharedPrefers with
 * the GlobalVariables defaults when nothing is stored yet. InfoActivity reads the fields through
 * the two getters when leaving, so they return the live, possibly unsaved, text.
 */
package com.jallavex.askme.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jallavex.askme.R;
import com.jallavex.askme.utils.GlobalVariables;
import com.jallavex.askme.utils.SharedPrefers;

/**
 * Fragment for editing the saved question and the default answer.
 */
public class InfoThreeFragment extends BaseFragment {

    private EditText queET;
    private EditText defaultAnsET;

    /**
     * Gives a fresh instance with no arguments, the same as the public constructor.
     */
    public static InfoThreeFragment newInstance() {
        return new InfoThreeFragment();
    }

    public InfoThreeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info_three, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set here, so the getters below can only be used once the view has been created.
        queET = view.findViewById(R.id.fake_que_et);
        defaultAnsET = view.findViewById(R.id.fake_ans_et);

        queET.setText(SharedPrefers.getString(getActivity(),
                GlobalVariables.QUESTION_KEY,
                GlobalVariables.DEFAULT_QUE_MSG));

        defaultAnsET.setText(SharedPrefers.getString(getActivity(),
                GlobalVariables.DEFAULT_ANS_KEY,
                GlobalVariables.DEFAULT_ANS_MSG));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns whatever is in the field now, which may differ from the stored value until
     * InfoActivity saves it.
     */
    public String getQuestion() {

        return queET.getText().toString();

    }

    public String getDefaultAnswer() {
        return defaultAnsET.getText().toString();
    }

}
