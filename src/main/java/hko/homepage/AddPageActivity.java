package hko.homepage;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import hko.CalleVo_v1_0.R;

import addpage.AddPageFragment;

import base.BaseActivity;

public final class AddPageActivity extends BaseActivity {
    public AddPageActivity() {
        super(12);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        this.title = strings.get("homepage_add_page_title_");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fragment, new AddPageFragment(), AddPageFragment.class.getCanonicalName());
        ft.commit();
    }
}
