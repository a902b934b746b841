/*
 * Shows the activity_test layout and holds no other state or logic.
 */
package com.jallenia.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jallenia.mylibrar.R;

public class TestActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }

}
