package com.valviren;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.valviren.util.UrlUtil;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import java.io.File;

public class MyRNActive extends ReactActivity {
  private Handler mHandler = new Handler();
  /**
   * With 500 ms between attempts, polling gives up about 15.5 seconds after creation if the bridge
   * never appears.
   */
  private final int MaxLoopTime = 30;
  private int count = 0;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    SharedPreferences sharedPreferences = getBaseContext().getSharedPreferences("MainActivity", MODE_PRIVATE);
    sharedPreferences.getBoolean("isFirstIn", true);
    super.onCreate(savedInstanceState);
    mHandler.postDelayed(mRunnable, 500);
  }

  @Override
  protected void onDestroy() {
    // Drops any pending retry so the runnable cannot fire after the activity is destroyed.
    mHandler.removeCallbacks(mRunnable);
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }


  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent == null || intent.getData() == null) {
      return;
    }
    Uri uri = intent.getData();
    if (MainApplication.getReactPackage().rnBridgeManager != null) {
      String filePath = UrlUtil.getFilePathFromURI(getBaseContext(), uri);
      if (filePath == null) {
        return;
      }
      File file = new File(filePath);
      String fileSize = FileUtil.showLongFileSize(file.length());
      String message = "file://" + filePath + "," + fileSize + "," + file.getName();
      Log.d("fileName", file.getName());
      MainApplication.getReactPackage().rnBridgeManager.sendMessage(message);
    } else {
      Log.e("fileName", "error： manager为空");
    }

  }
  // Retries every 500 ms until the bridge manager exists, at most MaxLoopTime times
  private Runnable mRunnable = new Runnable() {

    @Override
    public void run() {
      Intent intent = getIntent();
      // A launch without data ends polling immediately, and so does a URI that resolves to no
      // path.
      if (intent == null || intent.getData() == null) {
        return;
      }
      Uri uri = intent.getData();
      if (MainApplication.getReactPackage().rnBridgeManager != null) {
        String filePath = UrlUtil.getFilePathFromURI(getBaseContext(), uri);
        if (filePath == null) {
          return;
        }
        File file = new File(filePath);
        String fileSize = FileUtil.showLongFileSize(file.length());
        String message = "file://" + filePath + "," + fileSize + "," + file.getName();
        MainApplication.getReactPackage().rnBridgeManager.sendMessage(message);
      } else {
        // Pre-increment makes the 31st failed check the one that stops rescheduling.
        if (++count > MaxLoopTime) {
          return;
        }
        mHandler.postDelayed(mRunnable, 500);
      }
    }

  };



  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "main";
  }

  /**
   * Returns a {@link ReactActivityDelegate} whose root view is a gesture-handler enabled root view.
   */
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(
        this,
        getMainComponentName()
    ) {
      @Override
      protected ReactRootView createRootView() {
        // Gesture-handler root view so react-native-gesture-handler receives touches.
        return new RNGestureHandlerEnabledRootView(MyRNActive.this);
      }
    };
  }
}
