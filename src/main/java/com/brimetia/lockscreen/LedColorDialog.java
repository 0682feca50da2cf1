/*
 * Builds and shows a dialog with red, green and blue sliders for a custom LED color, starting from
 * the color stored in default shared preferences. The constructor reads the saved string;
 * showDialog parses it, inflates the layout, binds sliders, labels and preview, and shows the
 * dialog. Slider changes then update one label and the preview, and LedColorConfirmListener saves
 * the result through writeColorPref. showDialog must run before anything reads the slider fields,
 * since it is what assigns them.
 */
package com.brimetia.lockscreen;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class LedColorDialog implements SeekBar.OnSeekBarChangeListener {
  private Context context;
  SeekBar redSeekBar;
  SeekBar greenSeekBar;
  SeekBar blueSeekBar;
  private TextView redLabel;
  private TextView greenLabel;
  private TextView blueLabel;
  private ImageView previewImage;
  /**
   * Raw string read at construction; it is parsed only when the dialog is shown.
   */
  private String savedColor;
  private long lastUpdateTime = 0L;
  
  public LedColorDialog(Context context) {
    this.context = context;
    loadSavedColor();
  }
  
  /**
   * Looks up a string preference under the resource string of key, falling back to the resource
   * string of defaultKey when it is absent.
   */
  private String readColorPref(int key, int defaultKey) {
    Context context = getContext();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    String id = context.getString(key);
    return prefs.getString(id, context.getString(defaultKey));
  }
  
  /**
   * Stores value under the resource string of key and commits synchronously.
   */
  void writeColorPref(int key, String value) {
    Context context = getContext();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = prefs.edit();
    String id = context.getString(key);
    editor.putString(id, value);
    editor.commit();
  }
  
  private void refreshLabel(SeekBar seekBar) {
    updateLabel(seekBar, seekBar.getProgress());
  }
  
  /**
   * Matches the bar by equals and rewrites only its own label as the color name string, a space
   * and the value; a bar that matches none changes nothing.
   */
  private void updateLabel(SeekBar seekBar,int progress) {
    if (seekBar.equals(this.redSeekBar)) {
      this.redLabel.setText(context.getString(R.string.pref_flashled_color_custom_dialog_red) + " " + progress);
    }
    else if (seekBar.equals(this.greenSeekBar)) {
      this.greenLabel.setText(context.getString(R.string.pref_flashled_color_custom_dialog_green) + " " + progress);
    }
    else if (seekBar.equals(this.blueSeekBar)) {
      this.blueLabel.setText(context.getString(R.string.pref_flashled_color_custom_dialog_blue) + " " + progress);
    }
  }
  
  private Context getContext() {
    return this.context;
  }
  
  private void loadSavedColor() {
    this.savedColor = readColorPref(R.string.pref_flashled_color_custom_key, R.string.pref_flashled_color_default);
  }
  
  /**
   * Rebuilds an opaque color from the three slider positions and paints it as the preview
   * background.
   */
  private void updatePreview() {
    int color = Color.rgb(this.redSeekBar.getProgress(), this.greenSeekBar.getProgress(), this.blueSeekBar.getProgress());
    this.previewImage.setBackgroundColor(color);
  }
  
  public Dialog showDialog() {
    LayoutInflater inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    
    // The default resource color is used when no color was saved or the saved one fails to parse,
    // since the IllegalArgumentException below is swallowed.
    int color = Color.parseColor(context.getString(R.string.pref_flashled_color_default));
    
    if (this.savedColor != null) {
      try {
        color = Color.parseColor(this.savedColor);
      }
      catch (IllegalArgumentException e) {}
    }

    // Splits the color into 0 to 255 channels; #ff8000 gives 255, 128 and 0.
    int red = Color.red(color);
    int green = Color.green(color);
    int blue = Color.blue(color);
    
    View dialoglayout =  inflater.inflate(R.layout.ledcolordialog, null);
    
//    SETUP SEEKBARS
    this.redSeekBar = ((SeekBar)dialoglayout.findViewById(R.id.RedSeekBar));
    this.greenSeekBar = ((SeekBar)dialoglayout.findViewById(R.id.GreenSeekBar));
    this.blueSeekBar = ((SeekBar)dialoglayout.findViewById(R.id.BlueSeekBar));
    
//    SETUP LABELS
    this.redLabel = ((TextView)dialoglayout.findViewById(R.id.RedTextView));
    this.greenLabel = ((TextView)dialoglayout.findViewById(R.id.GreenTextView));
    this.blueLabel = ((TextView)dialoglayout.findViewById(R.id.BlueTextView));
    
//    SETUP PREVIEW
    this.previewImage = ((ImageView)dialoglayout.findViewById(R.id.PreviewImageView));
    // Positions are set before the listeners are attached, so these calls do not reach
    // onProgressChanged; labels and preview are refreshed explicitly below instead.
    this.redSeekBar.setProgress(red);
    this.greenSeekBar.setProgress(green);
    this.blueSeekBar.setProgress(blue);
    this.redSeekBar.setOnSeekBarChangeListener(this);
    this.greenSeekBar.setOnSeekBarChangeListener(this);
    this.blueSeekBar.setOnSeekBarChangeListener(this);
    this.refreshLabel(this.redSeekBar);
    this.refreshLabel(this.greenSeekBar);
    this.refreshLabel(this.blueSeekBar);
    this.updatePreview();
    
    // Only the positive button has a listener, so closing the dialog any other way leaves the
    // stored color unchanged.
    return new AlertDialog.Builder(this.context)
                          .setTitle(R.string.pref_flashled_color_title)
                          .setView(dialoglayout)
                          .setPositiveButton(android.R.string.ok, new LedColorConfirmListener(this)).show();
  }
  
  /**
   * Fires for user drags and programmatic changes alike, keeping the label and preview in step
   * with the slider.
   */
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    this.updateLabel(seekBar, progress);
    this.updatePreview();
  }
  
  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {}
  
  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {}
}
