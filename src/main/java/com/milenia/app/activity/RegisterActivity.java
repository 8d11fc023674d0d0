/*
 * Registration screen that sets up a bare toolbar, with no title, home or up controls, and places
 * RequestSmsFragment in the register container when created. A visible title is set through
 * setTitleText on the layout's own text view.
 */
package com.milenia.app.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.milenia.R;
import com.milenia.app.fragment.RequestSmsFragment;
import com.milenia.binding.ActivityRegisterBinding;

public class RegisterActivity extends BaseActivity {

    private ActivityRegisterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        setupToolbar();
        // Runs on every onCreate; replace ensures the container holds only the one new fragment.
        showRegisterFragment();
    }

    private void setupToolbar() {
        binding.toolbar.setContentInsetStartWithNavigation(0);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
    }

    private void showRegisterFragment(){
        getSupportFragmentManager().beginTransaction().replace(R.id.register_container,new RequestSmsFragment()).commit();
    }

    /**
     * The action bar title stays empty, so this text view is the only title shown.
     */
    public void setTitleText(String title){
        binding.titleTV.setText(title);
    }
}
