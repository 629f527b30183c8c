/*
 * Edits the user's name and sex and sends them to the server. onCreate binds the views, fills them
 * from the JSON stored under "consumer_info" when present, enables save only if the name starts
 * non-empty and attaches NameTextWatcher and the clear button. Tapping save reads the field and
 * radio state and enqueues updateConsumer with SaveNameCallback, which receives the submitted name
 * and sex.
 */
package com.melvavio.app.site.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.model.Consumer;
import com.melvavio.app.site.util.Preferences;
import com.melvavio.app.site.view.ClearButtonBinder;
import com.google.gson.Gson;

import org.apache.commons.lang3.StringUtils;

public class SetNameActivity extends BaseHeaderActivity {
    /**
     * Starts as an empty Consumer and is replaced only when stored JSON exists.
     */
    Consumer consumer = new Consumer();
    @Bind(R.id.reset)
    ImageView reset;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.male)
    RadioButton male;
    @Bind(R.id.female)
    RadioButton female;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_name;
    }

    @Override
    protected String getPageName() {
        return SetNameActivity.class.getSimpleName();
    }

    /**
     * male and female are listed, but only the save branch does anything; the radio buttons change
     * their checked state on their own.
     */
    @OnClick({R.id.save, R.id.male, R.id.female})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                // Concatenating with the empty string turns the Editable into a String and never
                // gives null.
                String consumerName = name.getText() + "";
                String sex;
                // Sex is chosen only from male: if neither button is checked, as on a visit with
                // no stored profile, femaleCons is sent.
                if (male.isChecked()) {
                    sex = Consumer.maleCons;
                } else {
                    sex = Consumer.femaleCons;
                }

                // The request is asynchronous; SaveNameCallback gets the exact name and sex sent
                // so it can use them after the reply.
                ApiService.consumerApi.updateConsumer(consumerName, sex)
                        .enqueue(new SaveNameCallback(this, this, consumerName, sex));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setHeaderTitle(R.string.basic_info);

        String consumerStr = Preferences.getString("consumer_info");
        if (StringUtils.isNotEmpty(consumerStr)) {
            // Parses the stored JSON with Gson; the radio buttons are set only inside this branch.
            consumer = new Gson().fromJson(consumerStr, Consumer.class);
            name.setText(consumer.getName());
            // Any stored sex other than femaleCons, including null, checks male.
            if (Consumer.femaleCons.equals(consumer.getSex())) {
                female.setChecked(true);
            } else {
                male.setChecked(true);
            }
        }

        // Sets the starting state of the save button; NameTextWatcher is attached afterwards to
        // react to later edits.
        if (StringUtils.isEmpty(name.getText())) {
            save.setEnabled(false);
        } else {
            save.setEnabled(true);
        }

        name.addTextChangedListener(new NameTextWatcher(this));
        // Connects the reset image to the name field; reset has no click binding of its own.
        ClearButtonBinder.bind(name, reset);
    }
}
