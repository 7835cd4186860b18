package hko.settings.about;

import android.os.Bundle;

import hko.CalleVo_v1_0.R;

import unnamed.AboutHswwFragment;
import unnamed.SharedBaseActivity;

public final class AboutHSWWActivity extends SharedBaseActivity
{
    public AboutHSWWActivity()
    {
        // The constructor argument 2 is passed to the base class as it stands.
        super(2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must supply R.id.fragment, which receives the fragment below.
        setContentView(R.layout.base_fragment_container);
        if (savedInstanceState == null) {
            AboutHswwFragment f = new AboutHswwFragment();
            // A new fragment is added only on first creation; after recreation the restored one is kept.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, f, null)
                            .commit();
        }
    }
}
