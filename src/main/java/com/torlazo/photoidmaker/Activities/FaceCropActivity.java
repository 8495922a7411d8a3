/*
 * Shows a screen built from one inflated layout wrapped in RootBinding and sets the binding's root
 * as the content view; a null inflation result throws NullPointerException before any content is
 * set.
 */
package com.torlazo.photoidmaker.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.RootBinding;

import com.torlazo.photoidmaker.MainActivity;

public class FaceCropActivity extends MainActivity {
    public RootBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492895, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        this.binding = new RootBinding((ConstraintLayout) view, 3);
        getIntent().getBooleanExtra("isAdShow", false);
        setContentView((ConstraintLayout) this.binding.root);
    }
}
