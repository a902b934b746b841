/*
 * Screen that inflates the test layout and builds a HealthAdapter for the health-parameter item
 * layout together with a LinearLayoutManager.
 */
package com.jallenia.main.test;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallenia.main.R;

import app.main.adapter.HealthAdapter;

public class TestActivity extends AppCompatActivity
{
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_test);
        HealthAdapter healthAdapter = new HealthAdapter(R.layout.main_item_health_params);
        // A LinearLayoutManager built with only a context lays items out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    }


}
