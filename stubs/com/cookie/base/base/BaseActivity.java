// Stand-in for the maker's base library (com.cookie.base, served by no registry): the root of its activities.
package com.cookie.base.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
