package hko.CalleVo_v1_0;

import unnamed.AgreementActivity;

/**
 * Agreement screen with no page of its own behind it: agreeing reports RESULT_OK to the caller and
 * closes the screen.
 */
public final class GenericAgreementActivity extends AgreementActivity {

    @Override
    public void onAgreed() {
        setResult(RESULT_OK);
        finish();
    }
}
