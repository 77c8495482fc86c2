package xyz.belterio.edu_live.Locale;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity that calls LocaleUtils.updateConfiguration on itself during construction.
 */
public abstract class LocalizationActivity extends AppCompatActivity {

    {
        // An instance initializer runs before any constructor body and before onCreate.
        LocaleUtils.updateConfiguration(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
