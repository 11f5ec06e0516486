/*
 * Shows the start screen with a banner ad and opens CalculateActivity with a shape number that one
 * of eight gotoC handlers sets. On each creation it adds one to a launch count kept in
 * AppPreferences and requests one interstitial ad. gotoCaluclate() builds the intent and, by a
 * random draw, either starts it at once or passes it to setFullAd(). setFullAd() shows the
 * interstitial first when one is ready and starts the intent after the ad closes.
 */
package net.soldavik.pitvolumecalculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

import net.soldavik.pitvolumecalculator.utlis.AppPreferences;
import net.soldavik.pitvolumecalculator.utlis.SLConstants;

public class MainActivity extends AppCompatActivity {

    AdView mAdView;
    Context mContext;

    private InterstitialAd mInterstitialAd;

    /**
     * Persisted launch count after this start's increment; gotoCaluclate() reads it, so showAds()
     * must have run first.
     */
    int lounched = 0;

    /**
     * Set by a gotoC handler just before gotoCaluclate() copies it into the intent.
     */
    int calculateNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mContext = this;

        showAds();

    }

    private void showAds(){

        //count app launches
        lounched = AppPreferences.getInstance(this).getLaunched();
        lounched = lounched + 1;
        AppPreferences.getInstance(this).saveLaunched(lounched);

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(SLConstants.ADS_FULL);

        requestNewInterstitial();

    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * The listener is set after show() and starts the intent when the ad closes or fails to load;
     * when no ad is loaded, the intent starts directly.
     */
    private void setFullAd(final Intent intent){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

            mInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    startActivity(intent);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                    startActivity(intent);
                }
            });

        }else
            startActivity(intent);

    }

    public void gotoC1(View view){
        calculateNum = 1;
        gotoCaluclate();
    }

    public void gotoC2(View view){
        calculateNum = 2;
        gotoCaluclate();
    }

    public void gotoC3(View view){
        calculateNum = 3;
        gotoCaluclate();
    }

    public void gotoC4(View view){
        calculateNum = 4;
        gotoCaluclate();
    }

    public void gotoC5(View view){
        calculateNum = 5;
        gotoCaluclate();
    }

    public void gotoC6(View view){
        calculateNum = 6;
        gotoCaluclate();
    }

    public void gotoC7(View view){
        calculateNum = 7;
        gotoCaluclate();
    }

    public void gotoC8(View view){
        calculateNum = 8;
        gotoCaluclate();
    }

    public void gotoCaluclate(){
        Intent intent = new Intent(MainActivity.this, CalculateActivity.class);
        intent.putExtra("CAL_N",calculateNum);
        if(lounched > 0) {
            Random r = new Random();
            int Low = 1;
            int High = 5;
            // nextInt(5) + 1 gives 1 to 5; the values 3, 4 and 5 try the interstitial, so about
            // three presses in five.
            int Result = r.nextInt(High) + Low;

            if (Result > 2) {
                setFullAd(intent);
            } else {
                startActivity(intent);
            }
        }else{
            startActivity(intent);
        }
    }


}
