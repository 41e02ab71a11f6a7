package com.jallavex.askme.utils;

/**
 * This class defines the keys used to store/retrieve values using the
 * SharedPreferences, and their default values.
 */
public class GlobalVariables {

	public static final String QUESTION_KEY = "question_key";
	public static final String DEFAULT_ANS_KEY = "default_ans";
	/**
	 * Its 20 characters bound how many typed characters AskMeActivity can mask.
	 */
	public static final String DEFAULT_QUE_MSG = "I would like to know";
	public static final String DEFAULT_ANS_MSG = "I'm not allowed to answer this question!";


}
