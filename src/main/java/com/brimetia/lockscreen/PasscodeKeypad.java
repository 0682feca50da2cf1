package com.brimetia.lockscreen;

import android.view.View;

/**
 * The keypad of input_passcode: digit keys num0 to num9, found by name as on the lock screen, and
 * the delete key. Keys answer only while the keypad is active.
 */
class PasscodeKeypad implements View.OnClickListener {
    final InputPasswordActivity activity;
    final View[] digitButtons = new View[10];
    final View deleteButton;
    boolean active = false;

    PasscodeKeypad(InputPasswordActivity activity) {
        this.activity = activity;
        for (int i = 0; i < 10; i++) {
            int id = activity.getResources().getIdentifier("num" + i, "id", activity.getPackageName());
            digitButtons[i] = activity.findViewById(id);
            digitButtons[i].setOnClickListener(this);
        }
        deleteButton = activity.findViewById(R.id.password_del);
        deleteButton.setOnClickListener(this);
    }

    static void setActive(PasscodeKeypad keypad, boolean active) {
        keypad.active = active;
    }

    @Override
    public void onClick(View view) {
        if (!active)
            return;
        if (view == deleteButton) {
            activity.deleteLastDigit();
        }
        for (int i = 0; i < 10; i++) {
            if (digitButtons[i] == view)
                InputPasswordActivity.onDigitPressed(activity, i);
        }
    }
}
