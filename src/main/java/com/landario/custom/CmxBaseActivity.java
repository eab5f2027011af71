package com.landario.custom;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the custom library's activities.
 */
public class CmxBaseActivity extends AppCompatActivity {
}
