/*
 * Shows a splash banner that is loaded from a saved image file when one exists. After three
 * seconds it opens LoginActivity and closes itself.
 */
package info.norvolor.orbitschool;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;

public class SplashActivity extends AppCompatActivity {

    ImageView banner;
    Bitmap Image;

    /**
     * Fixed app data directory; both the existence check and the first decode attempt use it.
     */
    private final String PATH = "/data/data/info.norvolor.orbitschool/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        banner = (ImageView) findViewById(R.id.imgsplash);

        //Get Banner path
        String path = PATH + "splash.jpg";
        File file = new File(path);
        Log.i("PATH",path);

        Log.i("Checking Img","start");

        // When the file is absent the banner keeps the image set by the layout.
        if(file.exists()){
            Log.i("Img Found","Setting");
            Image = getThumbnail("splash.jpg");
            banner.setImageBitmap(Image);
        }

        // The timer runs 3000 ms with 1000 ms ticks. The ticks do nothing, so only onFinish has an
        // effect.
        new CountDownTimer(3000,1000){
            @Override
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {
                Intent i = new Intent(SplashActivity.this,LoginActivity.class);
                startActivity(i);
                // Finishing removes the splash from the back stack, so back from the login screen
                // does not return here.
                finish();
            }
        }.start();

    }


    /**
     * Tries to decode the file from the data directory first; the added "/" gives a double slash,
     * which resolves to the same file. If that gives null, it retries from the app's private files
     * directory. It returns null when both attempts fail.
     */
    public Bitmap getThumbnail(String filename) {
        Bitmap thumbnail = null;
        String fullPath = PATH;
        try {
            thumbnail = BitmapFactory.decodeFile(fullPath + "/" + filename);
        } catch (Exception e) {
            Log.i("INTERNAL STORAGE ERROR", "ERROR");
        }
        if (thumbnail == null) {
            try {
                File filePath = this.getApplicationContext().getFileStreamPath(filename);
                FileInputStream fi = new FileInputStream(filePath);
                thumbnail = BitmapFactory.decodeStream(fi);
            } catch (Exception e) {
                Log.i("EXTERNAL STORAGE ERROR", "ERROR");
            }
        }
        return thumbnail;
    }

}
