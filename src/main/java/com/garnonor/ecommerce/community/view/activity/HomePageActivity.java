/*
 * Shows a user's home page. It takes a header fragment from the layout, hides the title bar, and
 * hands the fragment the UserEntity from the "user" extra when one is present.
 */
package com.garnonor.ecommerce.community.view.activity;

import android.content.Intent;

import com.garbera.basecode.ui.BaseActivity;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.view.fragment.HomePageHeader;

public class HomePageActivity extends BaseActivity {

    private HomePageHeader headerFragment;

    @Override
    public int getLayoutId() {
        return R.layout.home_page_activity;
    }

    @Override
    protected void initComponents() {
        Intent intent = getIntent();
        if(intent != null){
            UserEntity entity = intent.getParcelableExtra("user");

            // The fragment is looked up only when an intent exists, so headerFragment otherwise
            // stays null.
            headerFragment = (HomePageHeader) getSupportFragmentManager().findFragmentById(R.id.header_fragment);

            if(entity != null)
            {
                headerFragment.setUserEntity(entity);
            }


        }

        mTitleBar.hideTitleBar();


    }

}
