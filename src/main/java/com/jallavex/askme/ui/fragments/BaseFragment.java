/*
 * Shared base type for the info pager's pages; adds no behaviour.
 */
package com.jallavex.askme.ui.fragments;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    public BaseFragment() {
        super();
    }

}
