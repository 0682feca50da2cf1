/*
 * Keypad screen that sets, changes, checks or turns off a four-digit passcode. Digits arrive
 * through onDigitPressed into appendDigit, which fills up to eight dots: positions 0-3 on the
 * first panel and 4-7 on the second. After the fourth and eighth digits, a task posted 300 ms
 * later calls advancePasscodeStep or finishPasscodeEntry, and these branch on actionCode (1 sets,
 * 2 changes, 0 and 3 verify, and 3 also turns the passcode off). segment (0 or 1) marks the half
 * being typed and is the floor for deletes and resets. failCount counts wrong entries, and enough
 * failures store the last-error time and close the screen.
 */
package com.brimetia.lockscreen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class InputPasswordActivity extends Activity {
    Handler handler;
    PasscodeKeypad passcodeController;
    /**
     * Dots 0..7 come from the views with ids passcode_1 to passcode_8.
     */
    ImageView passcodeDots[];
    /**
     * Digits entered so far, which is also the index of the next dot to fill.
     */
    int enteredCount;
    int actionCode;
    /**
     * Used when the intent has no "actioncode" extra; subclasses set it before onCreate.
     */
    int defaultActionCode;
    String enteredPasscode;
    int failCount;
    int segment;
    /**
     * Change mode only: true once the old passcode has been accepted.
     */
    boolean newPasscodeStep;
    Handler delayHandler;

    public InputPasswordActivity() {
        handler = new Handler();
        passcodeController = null;
        passcodeDots = new ImageView[8];
        enteredCount = 0;
        actionCode = 1;
        defaultActionCode = 1;
        enteredPasscode = "";
        failCount = 0;
        segment = 0;
        newPasscodeStep = false;
        delayHandler = new Handler();
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // It must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.input_passcode);
        actionCode = getIntent().getIntExtra("actioncode", defaultActionCode);
        resetPasscodeDots();
        passcodeController = new PasscodeKeypad(this);
        PasscodeKeypad.setActive(passcodeController, true);
        if(actionCode == 2)
            setPasscodeTitles(R.string.enter_your_old_passcode);
        else
            setPasscodeTitles(R.string.enter_your_passcode);
        if(actionCode == 1)
            showTitle(R.string.set_passcode_title);
        else
        if(actionCode == 2)
            showTitle(R.string.change_passcode);
        else
            showTitle(R.string.enter_passcode);
        Button leftButton = (Button)findViewById(R.id.buttonLeft);
        leftButton.setVisibility(View.INVISIBLE);
        Button rightButton = (Button)findViewById(R.id.buttonRight);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(R.string.cancel_button);
        rightButton.setSoundEffectsEnabled(false);
        rightButton.setOnClickListener(new FinishClickListener(this));
    }

    private void resetPasscodeDots()
    {
        for(int i = 0; i < 8; i++)
        {
            // Ids are looked up by name, and every dot is reset to the empty image.
            int id = getResources().getIdentifier("passcode_" + (i + 1), "id", getPackageName());
            passcodeDots[i] = (ImageView)findViewById(id);
            passcodeDots[i].setImageResource(R.drawable.bs_passcode_input_area);
        }

    }

    private void showTitle(int titleId)
    {
        TextView textview = (TextView)findViewById(R.id.title);
        textview.setText(titleId);
    }

    private void showStatus(int statushint, int splitmode)
    {
        // Rolls entry back to the start of the current half. With segment 1, the first 4 digits
        // are kept and dots 4-7 are cleared for another try.
        enteredCount = segment * 4;
        if(enteredPasscode.length() > enteredCount)
            enteredPasscode = enteredPasscode.substring(0, enteredCount);
        resetPasscodeDots();
        if(statushint != 0)
            setDescription(getString(statushint));
        else
            setDescription("");
        // splitmode 1 shows the second panel, 2 shows the first, and 0 leaves the panels as they
        // are.
        if(splitmode == 1)
        {
            hideSecondPanel();
            switchToSecondPanel();
        } else
        if(splitmode == 2)
        {
            hideFirstPanel();
            switchToFirstPanel();
        }
    }

    private void animateView(final View v, int animaId)
    {
        Animation inAnim = AnimationUtils.loadAnimation(this, animaId);
        inAnim.setAnimationListener(new PanelAnimationListener(this));
        v.startAnimation(inAnim);
    }

    // Static entry point for appending a digit from outside this class.
    static void onDigitPressed(InputPasswordActivity activity, int digit)
    {
        activity.appendDigit(digit);
    }

    private boolean checkPasscode(String s)
    {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        String preferPasscode = settings.getString("pref_key_lockscreen_passcode_content", "");
        // The stored passcode is compared without regard to case.
        return preferPasscode.equalsIgnoreCase(s);
    }

    final void deleteLastDigit()
    {
        // Deletion stops at the start of the current half, so digits already confirmed in the
        // first half cannot be erased from the second panel.
        if(enteredCount > segment * 4)
        {
            enteredCount--;
            passcodeDots[enteredCount].setImageResource(R.drawable.bs_passcode_input_area);
            enteredPasscode = enteredPasscode.substring(0, enteredPasscode.length() - 1);
        }
    }

    private void setPasscodeTitles(int titleId)
    {
        TextView textview = (TextView)findViewById(R.id.passcode_title1);
        if(textview != null)
        {
            textview.setVisibility(View.VISIBLE);
            textview.setText(titleId);
        }
        textview = (TextView)findViewById(R.id.passcode_title2);
        if(textview != null)
        {
            textview.setVisibility(View.VISIBLE);
            textview.setText(titleId);
        }
    }

    /**
     * On success, returns RESULT_OK with result 1 and clears the last-error time. On failure,
     * the first 4 digits are kept and entry moves to the second panel, so later attempts are read
     * from positions 4-7.
     */
    private void verifyPasscode(String s)
    {
        Intent intent = getIntent();
        if(checkPasscode(s))
        {
            // Success sets the passcode_pass flag for other screens to read.
            MessageSettingActivity.putBooleanPref(this, "pref_key_lockscreen_passcode_pass", true);
            intent.putExtra("result", 1);
            setResult(RESULT_OK, intent);
            // Action code 3 turns the passcode off after a correct entry.
            if(actionCode == 3)
                MessageSettingActivity.putBooleanPref(this, "pref_key_lockscreen_passcode_enable", false);
            MessageSettingActivity.putLongPref(this, "pref_key_lockscreen_passcode_lasterror", 0L);
            finish();
        } else
        {
            segment = 1;
            showStatus(R.string.passcodes_error, 1);
            resetConfirmTitle();
            // failCount is compared before it is incremented. Failures one to three see 0, 1 and
            // 2, so the screen closes on the fourth failure.
            if(failCount++ > 2)
            {
                MessageSettingActivity.putLongPref(this, "pref_key_lockscreen_passcode_lasterror", System.currentTimeMillis());
                Toast.makeText(this, R.string.passcode_trylater, 2000).show();
                // Lockout still returns RESULT_OK, with the outcome carried in the "result" extra
                // as 0.
                intent.putExtra("result", 0);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    private void hideSecondPanel()
    {
        View secondPanel = findViewById(R.id.panel_second_input);
        secondPanel.setVisibility(View.GONE);
    }

    private void appendDigit(int code)
    {
        // Input beyond eight digits is ignored.
        if(enteredCount > 7)
            return;
        // The digit is appended as decimal text, so 7 adds "7".
        enteredPasscode = enteredPasscode + code;
        passcodeDots[enteredCount].setImageResource(R.drawable.lockscreen_passcode_area_dot);
        enteredCount++;
        // Both checks run, so each half triggers its own step when it is complete.
        if(enteredCount == 4)
            onFirstHalfEntered();
        if(enteredCount == 8)
            onPasscodeComplete();
    }

    private void setDescription(String desp)
    {
        TextView textview = (TextView)findViewById(R.id.desp1);
        if(textview != null)
        {
            textview.setVisibility(View.VISIBLE);
            textview.setText(desp);
        }
        textview = (TextView)findViewById(R.id.desp2);
        if(textview != null)
        {
            textview.setVisibility(View.VISIBLE);
            textview.setText(desp);
        }
    }

    private void switchToSecondPanel()
    {
        View firstPanel = findViewById(R.id.panel_first_input);
        animateView(firstPanel, R.anim.keyboard_slide_left_out);
        View secondPanel = findViewById(R.id.panel_second_input);
        secondPanel.setVisibility(View.VISIBLE);
        animateView(secondPanel, R.anim.keyboard_slide_right_in);
    }

    private void hideFirstPanel()
    {
        View firstPanel = findViewById(R.id.panel_first_input);
        firstPanel.setVisibility(View.GONE);
    }

    private void switchToFirstPanel()
    {
        View secondPanel = findViewById(R.id.panel_second_input);
        animateView(secondPanel, R.anim.keyboard_slide_left_out);
        View firstPanel = findViewById(R.id.panel_first_input);
        firstPanel.setVisibility(View.VISIBLE);
        animateView(firstPanel, R.anim.keyboard_slide_right_in);
    }

    private void resetConfirmTitle()
    {
        TextView textview = (TextView)findViewById(R.id.passcode_title2);
        if(textview != null)
            textview.setText(R.string.enter_a_passcode);
    }

    private void onFirstHalfEntered()
    {
        // The step runs 300 ms later through delayHandler, not from the key press itself.
        delayHandler.postDelayed(new FirstHalfEnteredTask(this), 300L);
    }

    final void advancePasscodeStep()
    {
        // In the verify modes only four digits are present here, so the first half is checked
        // directly.
        if(actionCode == 0)
        {
            verifyPasscode(enteredPasscode);
        } else
        if(actionCode == 3)
        {
            verifyPasscode(enteredPasscode);
        } else
        if(actionCode == 1)
        {
            // Set mode keeps the first four digits and moves to the second panel for confirmation.
            segment = 1;
            hideSecondPanel();
            switchToSecondPanel();
            setPasscodeTitles(R.string.reenter_passcode);
            setDescription("");
        } else
        if(actionCode == 2)
        {
            if(!newPasscodeStep)
            {
                // The first four digits are treated as the old passcode.
                if(checkPasscode(enteredPasscode.substring(0, 4)))
                {
                    // segment is still 0 here, so showStatus clears all digits and brings back the
                    // first panel for the new passcode.
                    showStatus(0, 2);
                    setPasscodeTitles(R.string.enter_a_new_passcode);
                    newPasscodeStep = true;
                    segment = 0;
                } else
                {
                    segment = 0;
                    showStatus(R.string.passcodes_error, 0);
                    setPasscodeTitles(R.string.enter_your_old_passcode);
                    // The same fourth-failure rule applies, but no result extra is set before
                    // closing.
                    if(failCount++ > 2)
                    {
                        MessageSettingActivity.putLongPref(this, "pref_key_lockscreen_passcode_lasterror", System.currentTimeMillis());
                        Toast.makeText(this, R.string.passcode_trylater, 2000).show();
                        finish();
                    }
                }
            } else
            {
                // The new passcode is in the first half; this moves to the second panel for
                // confirmation.
                segment = 1;
                hideSecondPanel();
                switchToSecondPanel();
                setPasscodeTitles(R.string.reenter_a_new_passcode);
                setDescription("");
            }
        }
    }

    private void onPasscodeComplete()
    {
        delayHandler.postDelayed(new PasscodeCompleteTask(this), 300L);
    }

    final void finishPasscodeEntry()
    {
        // If the string does not hold eight digits, the current half is cleared and asked for
        // again on the second panel.
        if(enteredPasscode.length() != 8)
        {
            showStatus(R.string.passcodes_did_not_match, 1);
        } else
        {
            if(actionCode == 0)
            {
                // After a failed first try segment is 1, so the retry is read from positions 4-7.
                verifyPasscode(enteredPasscode.substring(segment * 4, enteredPasscode.length()));
                return;
            }
            if(actionCode == 3)
            {
                verifyPasscode(enteredPasscode.substring(segment * 4, enteredPasscode.length()));
                return;
            }
            if(actionCode == 1 || actionCode == 2)
            {
                // The confirmation must match the first half digit for digit. "1234" then "1234"
                // saves; "1234" then "1243" fails.
                if(enteredPasscode.charAt(0) == enteredPasscode.charAt(4) && enteredPasscode.charAt(1) == enteredPasscode.charAt(5) && enteredPasscode.charAt(2) == enteredPasscode.charAt(6) && enteredPasscode.charAt(3) == enteredPasscode.charAt(7))
                {
                    MessageSettingActivity.putLongPref(this, "pref_key_lockscreen_passcode_lasterror", 0L);
                    MessageSettingActivity.putBooleanPref(this, "pref_key_lockscreen_passcode_enable", true);
                    // Only the four-digit first half is stored, and the lockout time is cleared.
                    MessageSettingActivity.putStringPref(this, "pref_key_lockscreen_passcode_content", enteredPasscode.substring(0, 4));
                    finish();
                } else
                {
                    // On a mismatch both halves are cleared and entry returns to the first panel.
                    // In change mode newPasscodeStep stays true, so the old passcode is not asked
                    // for again.
                    segment = 0;
                    showStatus(R.string.passcodes_did_not_match, 2);
                    setPasscodeTitles(R.string.enter_your_passcode);
                }
            }
        }
    }

	@Override
	public void finish() {
		super.finish();
		// The exit animation applies to every finish, including cancel and the early exit in the
		// change screen.
		overridePendingTransition(0, R.anim.keyboard_bottom_out);
	}
    
    

}
