package com.pos.pax.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Parent class of the pager fragments, the fragment twin of MyActivity: onCreateView inflates the
 * layout from getResId, binds the views and then calls the subclass hook after, so bound views are
 * ready in after and in onViewCreated. The bindings are cleared in onDestroyView.
 */
public abstract class MyFragment extends Fragment {

    public Unbinder unbinder;

    /**
     * Set fragment layout resource Id
     */
    public abstract int getResId();

    /**
     * Called at the end of onCreateView after the views are bound
     */
    public abstract void after();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getResId(), container, false);
        // A subclass without a *_ViewBinding class gets an empty unbinder, so binding is safe for
        // every fragment.
        unbinder = ButterKnife.bind(this, view);
        after();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
