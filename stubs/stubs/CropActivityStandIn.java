package stubs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the system's crop app (action com.android.camera.action.CROP), which is another
 * app: it scales the given image to outputX by outputY and writes it as PNG to EXTRA_OUTPUT.
 */
public class CropActivityStandIn extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap source = BitmapFactory.decodeFile(request.getData().getPath());
        Bitmap cropped = Bitmap.createScaledBitmap(source, request.getIntExtra("outputX", 0), request.getIntExtra("outputY", 0), true);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
