/*
 * Fragment that only inflates the loading-screen layout and has no state of its own.
 */
package com.apps.resaltsada.proapp.photo_gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.apps.resaltsada.proapp.R;

public class LoadingScreenFragment extends Fragment {

    /**
     * The framework recreates fragments through this empty public constructor.
     */
    public LoadingScreenFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading_screen, container, false);
    }
}
