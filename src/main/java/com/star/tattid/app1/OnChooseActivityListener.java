package com.star.tattid.app1;

/**
 * Told when an activity is chosen; returning true takes the choice from the model.
 */
interface OnChooseActivityListener {
    boolean onChooseActivity();
}
