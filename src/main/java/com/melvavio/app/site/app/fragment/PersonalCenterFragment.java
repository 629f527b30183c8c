/*
 * Shows the user's profile page: header, personal details, car info, counters and links to related
 * screens. loadData and onResume both call loadUserInfo. When a token is present, loadUserInfo
 * sends the user-info request with a UserInfoCallback that receives this fragment.
 * showCarModelInfo and showAddCarPrompt switch the car section between its two panels.
 * onContainerReady binds the views and must run before any widget field is touched, and onClick
 * routes each bound click by view id to a screen, a web page or the dialer.
 */
package com.melvavio.app.site.app.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.app.activity.CommonAddressActivity;
import com.melvavio.app.site.app.activity.CommonAddressAddActivity;
import com.melvavio.app.site.app.activity.HeadInfoActivity;
import com.melvavio.app.site.app.activity.MessageCenterActivity;
import com.melvavio.app.site.app.activity.SetActivity;
import com.melvavio.app.site.util.Navigator;
import com.makeramen.roundedimageview.RoundedImageView;

import org.apache.commons.lang3.StringUtils;

public class PersonalCenterFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The address from the user info (set by UserInfoCallback); the setAddress branch of onClick
     * reads it.
     */
    String userAddress;
    @Bind(R.id.customer)
    RelativeLayout customer;
    @Bind(R.id.my_message)
    RelativeLayout myMessage;
    @Bind(R.id.header_back_image_view)
    ImageView goBack;
    @Bind(R.id.header_title_text_view)
    TextView title;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.telephone)
    TextView telephone;
    @Bind(R.id.head)
    RoundedImageView head;
    @Bind(R.id.carModelInfo)
    LinearLayout carModelInfo;
    @Bind(R.id.messageNum)
    TextView messageNum;
    @Bind(R.id.couponNum)
    TextView couponNum;
    @Bind(R.id.carModelName)
    TextView carModelName;
    @Bind(R.id.carModelYear)
    TextView carModelYear;
    @Bind(R.id.driveMiles)
    TextView driveMiles;
    @Bind(R.id.roadTime)
    TextView roadTime;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.noCoupon)
    TextView noCoupon;
    @Bind(R.id.set)
    RelativeLayout set;
    @Bind(R.id.setAddress)
    RelativeLayout setAddress;
    @Bind(R.id.addCarInfo)
    FrameLayout addCarInfo;
    @Bind(R.id.headInfo)
    RelativeLayout headInfo;
    @Bind(R.id.csNumber)
    TextView csNumber;

    /**
     * 检查token是否可用
     */
    private void loadUserInfo() {
        // Without a token no request is sent, and the views keep whatever they last showed.
        if (hasToken()) {
            hideLoading();
            ApiService.api.getUserInfo().enqueue(new UserInfoCallback(this, this));
        }
    }

    /**
     * This method and showAddCarPrompt each leave exactly one of carModelInfo and addCarInfo
     * visible.
     */
    final void showCarModelInfo(){
        carModelInfo.setVisibility(View.VISIBLE);
        addCarInfo.setVisibility(View.GONE);
    }

    final void showAddCarPrompt(){
        carModelInfo.setVisibility(View.GONE);
        addCarInfo.setVisibility(View.VISIBLE);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_center, container, false);
    }

    @Override
    protected void onContainerReady(View view) {
        super.onContainerReady(view);
        // Binding must come before the next two lines, which use the goBack and title fields it
        // fills.
        ButterKnife.bind(this, view);
        goBack.setVisibility(View.GONE);
        title.setText("个人中心");
    }

    @Override
    protected View createHeaderView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.header_common, container, false);
    }

    @Override
    protected void loadData() {
        loadUserInfo();
    }

    @NonNull
    @Override
    public String getPageName() {
        // Returns the fixed simple class name, PersonalCenterFragment.
        return PersonalCenterFragment.class.getSimpleName();
    }

    @Override
    @OnClick({R.id.headInfo, R.id.carModelInfo, R.id.my_message, R.id.myCoupon, R.id.setAddress, R.id.customer, R.id.set, R.id.addCarInfo})
    public void onClick(View view) {
        // The switch has no default, so a click from an id not listed does nothing; carModelInfo
        // and addCarInfo open the same page.
        switch (view.getId()) {
            case R.id.headInfo:
                Navigator.startActivity(getActivity(), HeadInfoActivity.class);
                break;
            case R.id.carModelInfo:
                Navigator.openUrl(getActivity(), "http://www.carservice.example/app/car_my");
                break;
            case R.id.my_message:
                Navigator.startActivity(getActivity(), MessageCenterActivity.class);
                break;
            case R.id.myCoupon:
                Navigator.openUrl(getActivity(), "http://www.carservice.example/app/mycoupon");
                break;
            case R.id.setAddress:
                // The result of this check on userAddress picks between the add-address screen and
                // the address list.
                if (StringUtils.isBlank(userAddress)) {
                    Navigator.startActivity(getActivity(), CommonAddressAddActivity.class);
                } else {
                    Navigator.startActivity(getActivity(), CommonAddressActivity.class);
                }
                break;
            case R.id.customer:
                // The dialed URI is built from the displayed text: a csNumber showing 12345 gives
                // tel:12345, and an empty one gives just tel:.
                Navigator.dial(getActivity(), "tel:" + csNumber.getText());
                break;
            case R.id.set:
                Navigator.startActivity(getActivity(), SetActivity.class);
                break;
            case R.id.addCarInfo:
                Navigator.openUrl(getActivity(), "http://www.carservice.example/app/car_my");
                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning from any screen opened by onClick sends a fresh
        // user-info request.
        loadUserInfo();
    }
}
