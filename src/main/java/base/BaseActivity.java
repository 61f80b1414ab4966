package base;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Parent of the app's screens: an AppCompatActivity that hands its back-press dispatcher to the
 * screens that pass a back press on before their back ad.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Fetched once while the activity is being constructed, before onCreate runs.
     */
    public final OnBackPressedDispatcher backPressedDispatcher = getOnBackPressedDispatcher();
}
