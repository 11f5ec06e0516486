/*
 * Shows a form for one of three pit shapes, chosen by the integer extra "CAL_N", and computes its
 * volume in cubic metres plus that volume scaled by a factor picked from a spinner. onCreate reads
 * the extra, then getResourses() wires the views and sets which fields, hints and picture appear
 * for that shape, and showAds() loads the banner. The shape number in calculateNum and the factor
 * in koef are the state shared by setup, the spinner callback and calculate(), which the button
 * runs. A result appears only once every shown field holds a number above zero.
 */
package net.soldavik.pitvolumecalculator;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CalculateActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    LinearLayout llMain,llResult;
    EditText etFirst, etSecond, etThird, etFourth;

    Button btCalculate;

    AdView mAdView;
    Context mContext;

    ImageView ivImage;

    Spinner spSolid;

    TextView tvDimension;
    TextView tvResult;

    /**
     * Shape chosen by the launching screen; 1 to 3 select a formula, and 0 means the extra was
     * absent.
     */
    int calculateNum = 0;

    /**
     * Multiplier for the second result line, set by onItemSelected(); it starts at 1, so both
     * lines match until another item is picked.
     */
    float koef = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square);

        // A missing extra yields 0, which closes the screen; finish() only requests that, so the
        // setup below still runs.
        calculateNum = getIntent().getIntExtra("CAL_N",0);
        if(calculateNum == 0){
            finish();
        }

        mContext = this;

        getResourses();

        showAds();

    }

    private void showAds(){
        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void getResourses(){

        //set up views
        llMain = findViewById(R.id.llMain);

        etFirst = findViewById(R.id.etLenghtA);
        etSecond = findViewById(R.id.etWidthB);
        etThird = findViewById(R.id.etHeightH);
        etFourth = findViewById(R.id.etThikT1);

        ivImage = findViewById(R.id.ivImage);

        spSolid = findViewById(R.id.spSolid);

        // The spinner's entries come from the dencities_arr array; onItemSelected() picks the
        // factor by an entry's position, not its text.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item, getResources().getTextArray(R.array.dencities_arr));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spSolid.setAdapter(adapter);
        spSolid.setOnItemSelectedListener(this);

        btCalculate = findViewById(R.id.btCalculate);
        btCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A partial number such as "." cannot be parsed: like an empty field, it changes
                // nothing on screen.
                try {
                    calculate();
                } catch (NumberFormatException e) {
                }
            }
        });

        llResult = findViewById(R.id.llResult);
        tvResult = findViewById(R.id.tvResult);

        // The result panel stays hidden until calculate() first accepts the input, and nothing in
        // this class hides it again afterwards.
        llResult.setVisibility(View.GONE);

        // The hints, not the view ids, give each field its meaning. For shape 1 the first three
        // fields are trench width, height and length; for 2 they are base width, top width, height
        // and length; for 3 they are base width, top width and height. Other numbers keep the
        // layout as inflated.
        switch (calculateNum){
            case 1:
                etFirst.setVisibility(View.VISIBLE);
                etSecond.setVisibility(View.VISIBLE);
                etThird.setVisibility(View.VISIBLE);
                etFourth.setVisibility(View.GONE);
                ivImage.setImageDrawable(getResources().getDrawable(R.drawable.s1));
                etFirst.setHint(R.string.Trench_width);
                etSecond.setHint(R.string.Trench_height);
                etThird.setHint(R.string.Trench_length);
                break;
            case 2:
                etFirst.setVisibility(View.VISIBLE);
                etSecond.setVisibility(View.VISIBLE);
                etThird.setVisibility(View.VISIBLE);
                etFourth.setVisibility(View.VISIBLE);
                ivImage.setImageDrawable(getResources().getDrawable(R.drawable.s2));
                etFirst.setHint(R.string.Trench_base_width);
                etSecond.setHint(R.string.Trench_top_width);
                etThird.setHint(R.string.Trench_height);
                etFourth.setHint(R.string.Trench_length);
                break;
            case 3:
                etFirst.setVisibility(View.VISIBLE);
                etSecond.setVisibility(View.VISIBLE);
                etThird.setVisibility(View.VISIBLE);
                etFourth.setVisibility(View.GONE);
                ivImage.setImageDrawable(getResources().getDrawable(R.drawable.s3));
                etFirst.setHint(R.string.Base_width);
                etSecond.setHint(R.string.Top_width);
                etThird.setHint(R.string.Height);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the fields for the current shape and writes two lines: the volume, then the volume
     * times koef, each to two decimals. An empty field returns early, and a value of zero or below
     * skips the update, so any earlier result stays on screen. Text that is not a number throws
     * NumberFormatException to the click handler.
     */
    private void calculate(){


        double result = 0;

        switch (calculateNum){
            case 1:{
                if(etFirst.getText().toString().isEmpty() ||
                        etSecond.getText().toString().isEmpty() ||
                        etThird.getText().toString().isEmpty()){
                    return;
                }

                float firstV = Float.parseFloat(etFirst.getText().toString());
                float secondV = Float.parseFloat(etSecond.getText().toString());
                float thirdV = Float.parseFloat(etThird.getText().toString());

                if(firstV > 0 && secondV > 0 && thirdV > 0){
                    llResult.setVisibility(View.VISIBLE);
                    // Box volume, e.g. 2 × 1.5 × 10 = 30 m3; with koef 1.2 the second line shows
                    // 36.00.
                    result = firstV * secondV *thirdV;
                    tvResult.setText(String.format(
                            "%s: %.2f m3 \n " +
                                    "%s: %.2f m3 \n",
                            getString(R.string.Pit_volume),
                            result,
                            getString(R.string.The_volume_of_excavated_soil),
                            firstV * secondV * thirdV * koef));
                }

                break;
            }
            case 2:{
                if(etFirst.getText().toString().isEmpty() ||
                        etSecond.getText().toString().isEmpty() ||
                        etThird.getText().toString().isEmpty() ||
                        etFourth.getText().toString().isEmpty()){
                    return;
                }

                float firstV = Float.parseFloat(etFirst.getText().toString());
                float secondV = Float.parseFloat(etSecond.getText().toString());
                float thirdV = Float.parseFloat(etThird.getText().toString());
                float fourV = Float.parseFloat(etFourth.getText().toString());

                if(firstV > 0 && secondV > 0 && thirdV > 0 && fourV > 0){
                    llResult.setVisibility(View.VISIBLE);
                    // Averages the two widths and multiplies by height and length: base 2, top 4,
                    // height 1.5 and length 10 give (2+4)/2 × 1.5 × 10 = 45 m3.
                    result = ((firstV+secondV)/2) *thirdV*fourV ;
                    tvResult.setText(String.format(
                            "%s: %.2f m3 \n " +
                                    "%s: %.2f m3 \n",
                            getString(R.string.Pit_volume),
                            result,
                            getString(R.string.The_volume_of_excavated_soil),
                            result*koef));
                }

                break;
            }
            case 3:{
                if(etFirst.getText().toString().isEmpty() ||
                        etSecond.getText().toString().isEmpty() ||
                        etThird.getText().toString().isEmpty()){
                    return;
                }

                float firstV = Float.parseFloat(etFirst.getText().toString());
                float secondV = Float.parseFloat(etSecond.getText().toString());
                float thirdV = Float.parseFloat(etThird.getText().toString());

                if(firstV > 0 && secondV > 0  && thirdV > 0){
                    llResult.setVisibility(View.VISIBLE);
                    // Uses the mean of the two widths as a diameter d and computes 3.14 × d² / 4 ×
                    // height: widths 1 and 3 give d = 2 and an area of 3.14, and height 2 gives
                    // 6.28 m3.
                    result = 3.14 *((firstV+secondV)/2) * ((firstV+secondV)/2)/4 * thirdV;
                    tvResult.setText(String.format(
                            "%s: %.2f m3 \n " +
                                    "%s: %.2f m3 \n",
                            getString(R.string.Pit_volume),
                            result,
                            getString(R.string.The_volume_of_excavated_soil),
                            result*koef));
                }

                break;
            }
        }
    }

    /**
     * Maps spinner position to the factor: positions 0 to 4 give 1, 1.2, 1.1, 1.3 and 1.4, and any
     * later position keeps the previous koef. A new choice changes only the next press of the
     * button, not a result already shown.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        switch (i+1){
            case 1:
                koef = 1f;
                break;
            case 2:
                koef = 1.2f;
                break;
            case 3:
                koef = 1.1f;
                break;
            case 4:
                koef = 1.3f;
                break;
            case 5:
                koef = 1.4f;
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
