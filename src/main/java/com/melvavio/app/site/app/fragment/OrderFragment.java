/*
 * Shows an orders screen with a header and a two-page ViewPager whose pages are kept in step with
 * a two-button RadioGroup. onCreateView binds the pager and the group. onViewCreated fills the
 * pager and registers this fragment as the listener on both widgets, and onDestroyView unbinds
 * them, so the widget fields are only usable between those calls. loadData and onResume both
 * switch between the content and error states by login status.
 */
package com.melvavio.app.site.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavio.app.site.R;
import com.melvavio.app.site.adpater.FragmentListAdapter;
import com.melvavio.app.site.app.EBYApplication;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseHeaderFragment implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.tab_group)
    RadioGroup tabGroup;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    protected View createHeaderView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.header_common, container, false);
    }

    @Override
    protected void loadData() {
        super.loadData();
        refreshHeaderByLogin();
    }

    @Override
    public String getPageName() {
        return OrderFragment.class.getSimpleName();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page index 0 maps to left_tab and any other index maps to right_tab; onCheckedChanged
        // uses the reverse mapping, so each handler moves the other widget to the matching
        // position.
        if (position == 0) {
            tabGroup.check(R.id.left_tab);
        } else {
            tabGroup.check(R.id.right_tab);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than left_tab selects page 1, including -1 when the group is
        // cleared.
        if (checkedId == R.id.left_tab) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs again on every resume, so a login or logout done elsewhere shows when the
        // fragment returns.
        refreshHeaderByLogin();
    }

    /**
     * 通过登录状态刷新头部
     */
    private void refreshHeaderByLogin() {
        // Content is shown when logged in; a logged-out user gets the error state.
        if (EBYApplication.getInstance().isLoggedIn()) {
            showContent();
        } else {
            showError();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which builds the view holding view_pager and
        // tab_group; until then both fields are null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("订单");
        backButton.setVisibility(View.GONE);
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager());
        // List order fixes the page indices that the tab mapping relies on: index 0 is
        // DoorMaintainFragment and index 1 is the WebFragment.
        List<BaseFragment> fragments = new ArrayList<>(2);
        fragments.add(DoorMaintainFragment.newInstance());
        fragments.add(WebFragment.newInstance("url", "http://www.carservice.example/h5/insurance/my_purchase", "", "", false, true));
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        tabGroup.setOnCheckedChangeListener(this);
        // The first page shown follows whichever button is checked in the group; with no button
        // checked the id is -1 and page 1 is shown.
        if (tabGroup.getCheckedRadioButtonId() == R.id.left_tab) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
