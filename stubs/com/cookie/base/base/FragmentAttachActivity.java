// Stand-in for the maker's base library (com.cookie.base, served by no registry): an activity that shows the
// fragment named by its "fragmentClass" extra.
package com.cookie.base.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FragmentAttachActivity extends Hilt_FragmentAttachActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore the fragment manager brings the fragment back itself.
        if (savedInstanceState == null) {
            String fragmentClass = (String) getIntent().getSerializableExtra("fragmentClass");
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass);
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
