package consent;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The splash's consent-form load failure. Nothing follows from it: the splash flow goes on from
 * the consent-info callbacks.
 */
public final class ConsentFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final int kind;

    public ConsentFailureListener(int kind) {
        this.kind = kind;
    }

    /**
     * Does nothing. If no consent callback moves the splash on, its 15 s timeout does.
     */
    @Override
    public void onConsentFormLoadFailure(FormError formError) {
    }
}
