package com.jallenia.base.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Root of the app's activities. BaseNoModelActivity adds the layout binding, the font context and
 * the screen adaptation on top of it.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
