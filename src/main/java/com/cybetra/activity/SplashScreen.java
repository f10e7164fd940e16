package com.cybetra.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import com.cybetra.R;
import com.cybetra.db.DbManager;
import com.cybetra.log.Logger;
import com.cybetra.model.SKUType;
import com.cybetra.vending.amazon.util.InAppPurchaseAmazonUtil;
import com.cybetra.vending.util.BillingCallback;
import com.cybetra.vending.util.BillingHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Startup screen. It resets per-install alarm flags on first run and copies the bundled alert
 * sound to shared storage. The license check runs one second after each resume.
 */
public class SplashScreen extends BaseActivity {

    private boolean firstRun = false;

    boolean purchaseVerifyAgain = false;

    static final String logTag = SplashScreen.class.getSimpleName();
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    String currentSku;

    Runnable delayedStart = new LicenseCheckTask(this);
    /**
     * The helper object
     */
    BillingHelper billingHelper;
    BillingCallback billingCallback = new InventoryQueryListener(this);

    private void initPreferences() {

        prefsEditor = prefs.edit();
        purchaseVerifyAgain = prefs.getBoolean("in_app_purchase_verification_again", false);
        // "second_time" defaults to true, so this block runs only until it first commits false.
        // Later launches keep the alarm flags.
        if (prefs.getBoolean("second_time", true)) {
            prefsEditor.putBoolean("alarm_already_started", false);
            prefsEditor.putBoolean("battery_alert_alarm_on", false);
            prefsEditor.putBoolean("signal_alert_alarm_on", false);
            prefsEditor.putBoolean("second_time", false);
            prefsEditor.commit();
            firstRun = true;
        }
        // Runs on every launch. copyAlertSound does nothing when the file already exists.
        copyAlertSound();
    }

    private void copyAlertSound() {
        String filePath = Environment.getExternalStorageDirectory() + "/media/audio/notifications/";
        File dirCreated = new File(filePath);
        // The mkdirs result is ignored. If the folder cannot be made, createNewFile throws below
        // and the copy is skipped.
        dirCreated.mkdirs();
        File file = new File(dirCreated, "Alert.me.mp3");

        if (file.exists()) {
            Logger.log(logTag, "alert file exists do nothing", 11);
        } else {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            Logger.log(logTag, "Create alert file", 11);
            InputStream in = getResources().openRawResource(R.raw.alert_me);
            FileOutputStream out;
            try {
                out = new FileOutputStream(file);
            } catch (Exception e) {
                Logger.log(logTag, "Alert File Not Found", 21);
                e.printStackTrace();
                return;
            }
            byte[] buff = new byte[1024];
            int read = 0;
            try {
                // Copies 1024 bytes at a time until read returns no more bytes.
                while ((read = in.read(buff)) > 0) {
                    out.write(buff, 0, read);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A partial copy is removed, so the next launch copies again.
                file.delete();
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                    // The broadcast is sent after both streams are closed, so the scanner reads
                    // the finished file.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                    sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    final void startHomeScreen() {
        Intent home = new Intent();
        home.setClassName(this, HomeScreenActivity.class.getName());
        startActivity(home);
        // finish() removes the splash from the back stack, so Back from home does not return here.
        finish();
    }

    private void setupBilling() {
        // Create the helper, passing it our context and the public key to
        // verify signatures with
        billingHelper = new BillingHelper(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY");

        // debug logging off
        billingHelper.enableDebugLogging(false);

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        Logger.log(logTag, "Starting setup.", 11);
        billingHelper.startSetup(new BillingSetupListener(this));
    }

    /**
     * Clears the purchase flag of every SKU in DbManager. currentSku is left holding the last enum
     * value.
     */
    protected void resetSkuPurchases() {
        for (SKUType skuType : SKUType.values()) {
            currentSku = skuType.toString();
            DbManager.getInstance().putPreference(currentSku, false);
        }
    }

    protected void startPurchaseFlow() {
        // This compares two constants and is always false, so only setupBilling runs here.
        if ("GOOGLE_PLAY".equalsIgnoreCase("AMAZON")) {
            startActivityForResult(new Intent(this, InAppPurchaseAmazonUtil.class), 1010);
        } else {
            setupBilling();
        }
    }

    /**
     * Called when the activity is no longer needed.
     */
    @Override
    public void onDestroy() {
        Logger.log(logTag, "Destroying helper.", 11);
        if (billingHelper != null) {
            billingHelper.dispose();
        }
        billingHelper = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log(logTag, "onActivityResult(" + requestCode + "," + resultCode + "," + data,
                11);
        // Request 1010 comes from the Amazon purchase screen. Any result code marks purchases for
        // re-verification and opens home.
        if (requestCode == 1010) {
            prefsEditor.putBoolean("in_app_purchase_verification_again", true);
            prefsEditor.commit();
            startHomeScreen();
        } else if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled by the billing helper
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Logger.log(logTag, "onActivityResult handled by IABUtil.", 11);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        initPreferences();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new Handler posts on every resume, so each return to this screen schedules another
        // check after 1000 ms.
        new Handler().postDelayed(delayedStart, 1000);
    }
}
