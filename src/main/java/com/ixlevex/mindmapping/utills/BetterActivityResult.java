/*
 * Wraps one ActivityResultLauncher so that each launch carries its own result callback. The
 * constructor registers a fixed callback that forwards to whichever listener the latest launch
 * stored. AndroidX allows registration only before the caller is started, so an instance is
 * created early and launched later.
 */
package com.ixlevex.mindmapping.utills;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * An activity result launcher registered once, whose callback is given with each launch.
 */
public class BetterActivityResult<Input, Result> {

    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }

    private final ActivityResultLauncher<Input> launcher;
    /**
     * Every launch replaces this listener, so if a second launch happens before the first result
     * arrives, that result goes to the newer callback.
     */
    private OnActivityResult<Result> onActivityResult;

    private BetterActivityResult(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        launcher = caller.registerForActivityResult(contract, result -> {
            if (onActivityResult != null) {
                onActivityResult.onActivityResult(result);
            }
        });
    }

    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return new BetterActivityResult<>(caller, new ActivityResultContracts.StartActivityForResult());
    }

    public void launch(Input input, OnActivityResult<Result> onActivityResult) {
        this.onActivityResult = onActivityResult;
        launcher.launch(input);
    }

    /** Launches with no callback: the result is dropped. */
    public void launch(Input input) {
        launch(input, null);
    }
}
