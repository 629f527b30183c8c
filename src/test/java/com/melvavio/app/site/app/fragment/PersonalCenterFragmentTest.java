/*
 * Adds PersonalCenterFragment to a plain FragmentActivity for a logged-in user. It checks that the
 * server's profile fills the views and is stored under "consumer_info", and that the address row
 * opens CommonAddressAddActivity when the user has no address.
 */
package com.melvavio.app.site.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.melvavio.app.site.app.activity.CommonAddressAddActivity;
import com.melvavio.app.site.app.activity.Server;
import com.melvavio.app.site.util.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragmentTest {

    @Rule
    public final Server server = new Server();

    @Test
    public void filledFromServerAndAddressRowAddsWhenThereIsNone() throws Exception {
        server.logIn("13800000001");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final PersonalCenterFragment fragment = new PersonalCenterFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Running the add now creates the fragment's views before the wait reads them.
        activity.getSupportFragmentManager().executePendingTransactions();

        // The customer-service number serves as the sign that the server's data has arrived.
        Server.await(() -> "400-555-0100".equals(fragment.csNumber.getText().toString()));
        assertEquals("13800000001", fragment.telephone.getText().toString());
        assertEquals("2条未读", fragment.messageNum.getText().toString());
        assertEquals(View.VISIBLE, fragment.addCarInfo.getVisibility());
        // With no car on the account, the add-car prompt shows and the car details stay hidden.
        assertEquals(View.GONE, fragment.carModelInfo.getVisibility());
        assertEquals("", fragment.userAddress);
        assertEquals("13800000001", new com.google.gson.Gson().fromJson(
                Preferences.getString("consumer_info"), com.melvavio.app.site.model.Consumer.class).getTel());

        // An empty userAddress is what sends this tap to the add screen.
        Server.click(fragment.setAddress);
        assertEquals(CommonAddressAddActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
