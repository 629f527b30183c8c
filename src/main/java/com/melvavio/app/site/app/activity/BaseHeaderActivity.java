/*
 * Adds a header to BaseActivity screens. After the base layout is in place, onCreate finds the
 * title text view and the back image view by id and gives the back button a click listener. The
 * setters then change the title text and the back icon.
 */
package com.melvavio.app.site.app.activity;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvavio.app.site.R;

public abstract class BaseHeaderActivity extends BaseActivity {

    protected TextView titleView;

    protected ImageView backButton;

    protected void setHeaderTitle(@StringRes int id){
       titleView.setText(id);
    }

    protected void setHeaderTitle(String title){
        titleView.setText(title);
    }

    protected void setBackIcon(@DrawableRes int id){
        backButton.setImageResource(id);
    }

    protected boolean interceptBack(){
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass must supply a header layout with these ids, because backButton is used
        // right away.
        titleView = (TextView) findViewById(R.id.header_title_text_view);
        backButton = (ImageView) findViewById(R.id.header_back_image_view);

        backButton.setOnClickListener(new BackClickListener(this));
    }
}
