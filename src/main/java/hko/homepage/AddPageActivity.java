package hko.homepage;

import android.os.Bundle;

import androidx.fragment.app.a_2;
import androidx.fragment.app.t0_2;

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
        t0_2 fm = C();
        a_2 ft = new a_2(fm);
        ft.k(R.id.fragment, new AddPageFragment(), AddPageFragment.class.getCanonicalName());
        ft.e(false);
    }
}
