/*
 * Shows a priced maintenance order for one car model and a set of product ids, lets the user
 * change the car model, the products, the oil model and the coupon or activity discount, and then
 * hands the order on to booking. Each change updates the request fields (carModelId,
 * selectedProductIds, oilModel, couponCode, couponCodeType) and calls fetchPrice. Its response is
 * stored in detailData and drawn by bindData, which also copies the request fields back through
 * loadFieldsFromData. checkItemsSupported then offers to leave when no item can be booked. New car
 * models and products return through onActivityResult with codes 200 and 201, and coupons return
 * with BookSelectCouponActivity's code.
 */
package com.melvavio.app.site.app.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.melvavio.app.lib.utils.CollectionUtil;
import com.melvavio.app.lib.utils.Logger;
import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.adpater.DeleteListener;
import com.melvavio.app.site.adpater.ItemClickListener;
import com.melvavio.app.site.adpater.MaintainDetailSectionAdapter;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.app.dialog.AlertDialogBuilder;
import com.melvavio.app.site.model.CarModel;
import com.melvavio.app.site.model.ChargeDetail;
import com.melvavio.app.site.model.ConsumerCarModel;
import com.melvavio.app.site.model.ConsumerCarModelService;
import com.melvavio.app.site.model.DiscountStyle;
import com.melvavio.app.site.model.HomeMaintainDetailData;
import com.melvavio.app.site.model.OilModelShow;
import com.melvavio.app.site.model.ServiceDetailItem;
import com.melvavio.app.site.model.ServiceProduct;
import com.melvavio.app.site.util.CityChangeHelper;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.util.Preferences;
import com.melvavio.app.site.util.ViewUtils;
import com.melvavio.app.site.view.CarModelChangeListener;
import com.melvavio.app.site.view.CarModelPopWindow;
import com.melvavio.app.site.view.CarModelSelectListener;
import com.melvavio.app.site.view.FeeDetailView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HomeMaintainDetailActivity extends BaseHeaderActivity
		implements PopupWindow.OnDismissListener, ItemClickListener, DeleteListener, CarModelChangeListener,
		CarModelSelectListener {

	/**
	 * Packs the two keys onCreate reads from the intent; without "from", onCreate reads 0, so
	 * backToHome only finishes.
	 */
	public static Bundle newArguments(int carModelId, int[] productIds){
		Bundle args = new Bundle();
		args.putInt("car_model_id", carModelId);
		args.putIntArray("product_ids", productIds);
		return args;
	}

	/**
	 * A from value of 1 makes backToHome open HomeMaintainActivity after finishing this screen.
	 */
	public static Bundle newArguments(int carModelId, int[] productIds, int from) {
		Bundle args = new Bundle();
		args.putInt("car_model_id", carModelId);
		args.putIntArray("product_ids", productIds);
		args.putInt("from", from);
		return args;
	}

	@Bind(R.id.list_view)
	ListView listView;
	@Bind(R.id.car_model_container)
	RelativeLayout carModelContainer;
	@Bind(R.id.icon_default_image_view)
	ImageView iconDefaultImageView;
	@Bind(R.id.brand_logo_image_view)
	ImageView brandLogoImageView;
	@Bind(R.id.car_model_text_view)
	TextView carModelTextView;
	@Bind(R.id.arrow_image_view)
	ImageView arrowImageView;
	@Bind(R.id.next_step_text_view)
	TextView nextStepTextView;
	@Bind(R.id.pay_total_text_view)
	TextView payTotalTextView;
	@Bind(R.id.service_notice_text_view)
	TextView serviceNoticeTextView;

	private MaintainDetailSectionAdapter adapter;
	/**
	 * Footer views, built in onCreate; bindData, checkItemsSupported and the footer click handler
	 * use it, so they rely on onCreate having passed the argument check.
	 */
	ViewHolder holder;

	private String city;
	/**
	 * Car model from the last priced response, read by the default icon and by the
	 * unsupported-item report.
	 */
	private ConsumerCarModel carModel;
	/**
	 * Last successful pricing response; it is null until the first one arrives, which the click
	 * handlers check before using it.
	 */
	HomeMaintainDetailData detailData;
	/**
	 * Code coupon in play; a coupon picked on the coupon screen is held here until bindData
	 * replaces it with the response's code coupon.
	 */
	DiscountStyle coupon;
	/**
	 * 0 stands for no model; onCreate ends the screen when the id is still 0 after reading the
	 * intent and saved state.
	 */
	int carModelId = 0;
	/**
	 * Products the screen was opened with; selectedProductIds, once items are added or removed,
	 * overrides these.
	 */
	int[] productIds;
	/**
	 * Set only by adding services or removing an item; while null, productIds is used.
	 */
	int[] selectedProductIds;
	/**
	 * Request parameters for getMaintainDetail; empty means none chosen, and restored values fall
	 * back to empty.
	 */
	String oilModel = "";
	String couponCode = "";
	String couponCodeType = "";
	/**
	 * These three are passed on to CommitBookActivity; componentIds and settlePrice come from the
	 * response through loadFieldsFromData.
	 */
	private String componentIds;
	private String settlePrice;
	private String itemNames;
	private int from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderTitle(R.string.title_home_maintain_detail);
		ButterKnife.bind(this);

		Intent intent = getIntent();
		if (intent != null){
			Logger.debug(getPageName(), "read intent arguments");
			carModelId = intent.getIntExtra("car_model_id", 0);
			productIds = intent.getIntArrayExtra("product_ids");
			from = intent.getIntExtra("from", 0);
		}
		// Saved state is read after the intent, so it wins on recreation; selectedProductIds and
		// the coupon fields are restored only from here.
		if (savedInstanceState != null){
			Logger.debug(getPageName(), "read saved arguments");
			// getInt gives 0 when the key is absent, which happens when carModelId was 0 at save
			// time, so the check below then ends the screen.
			carModelId = savedInstanceState.getInt("car_model_id");
			productIds = savedInstanceState.getIntArray("product_ids");
			selectedProductIds = savedInstanceState.getIntArray("selected_product_ids");
			from = savedInstanceState.getInt("from", 0);
			oilModel = savedInstanceState.getString("oil_model");
			if (oilModel == null) oilModel = "";
			couponCode = savedInstanceState.getString("code");
			if (couponCode == null) couponCode = "";
			couponCodeType = savedInstanceState.getString("code_type");
			if (couponCodeType == null) couponCodeType = "";
			componentIds = savedInstanceState.getString("component_ids");
			if (componentIds == null) componentIds = "";
			settlePrice = savedInstanceState.getString("settle_price");
			if (settlePrice == null) settlePrice = "";
		}
		city = Preferences.getString("current_city");

		// Zero id or an empty product list cannot be priced, so the screen ends here.
		if (carModelId == 0 || productIds == null || productIds.length == 0){
			ToastUtil.show(this, "车型或者保养项目参数错误");
			finish();
			return;
		}

		LayoutInflater inflater = getLayoutInflater();
		// The footer is inflated against listView only for layout params and is not attached; it
		// is added as a footer before setAdapter.
		View view = inflater.inflate(R.layout.footer_home_maintain_detail, listView, false);
		holder = new ViewHolder(view);
		serviceNoticeTextView.setVisibility(View.VISIBLE);

		adapter = new MaintainDetailSectionAdapter(this);
		adapter.setItemClickListener(this);
		adapter.setDeleteListener(this);

		listView.addFooterView(view);
		listView.setAdapter(adapter);

		// Each footer control uses the shared clickListener, which branches on view id; the
		// containers, the fee view and the price text get no handler.
		holder.addServiceTextView.setOnClickListener(clickListener);
		holder.activityDiscountCheckbox.setOnClickListener(clickListener);
		holder.couponCheckbox.setOnClickListener(clickListener);
		holder.activityDiscountTitleTextView.setOnClickListener(clickListener);
		holder.couponTitleTextView.setOnClickListener(clickListener);
		holder.couponDescTextView.setOnClickListener(clickListener);
		holder.arrowImageView.setOnClickListener(clickListener);

		// Content and error views start hidden; fetchPrice shows loading, and its callbacks call
		// showContent.
		ViewUtils.hide(contentView);
		ViewUtils.hide(errorView);

		fetchPrice();
	}

	/**
	 * Base-class hook that reprices with whatever request fields are current.
	 */
	@Override
	protected void initData() {
		fetchPrice();
	}

	@Override
	protected int getHeaderLayoutId() {
		return R.layout.header_common;
	}

	@Override
	protected String getPageName() {
		return HomeMaintainDetailActivity.class.getSimpleName();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_home_maintain_detail;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Empty strings and a zero id are not written, and onCreate turns missing strings back
		// into empty. detailData and coupon are not saved, so after recreation fetchPrice rebuilds
		// them from couponCode and couponCodeType.
		super.onSaveInstanceState(outState);
		if (productIds != null)
			outState.putIntArray("product_ids", productIds);
		if (selectedProductIds != null)
			outState.putIntArray("selected_product_ids", selectedProductIds);
		if (StringUtils.isNotEmpty(componentIds))
			outState.putString("component_ids", componentIds);
		if (StringUtils.isNotEmpty(settlePrice))
			outState.putString("settle_price", settlePrice);
		if (carModelId != 0)
			outState.putInt("car_model_id", carModelId);
		outState.putInt("from", from);
		if (StringUtils.isNotEmpty(oilModel))
			outState.putString("oil_model", oilModel);
		if (StringUtils.isNotEmpty(couponCode))
			outState.putString("code", couponCode);
		if (StringUtils.isNotEmpty(couponCodeType))
			outState.putString("code_type", couponCodeType);
	}

	@Override
	public void onDismiss() {
		// Restores the down arrow that onClick switched to up when the car model popup opened.
		arrowImageView.setImageResource(R.drawable.icon_arrow_down);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.debug(getPageName(), "requestCode=" + requestCode + " resultCode=" + resultCode);
		// Code 200 comes from openCarModelSelect. The chosen model is first added on the server,
		// and only on success does it become carModelId, with the coupon cleared before repricing.
		if (requestCode == 200){
			if (resultCode == Activity.RESULT_OK){
				final CarModel selectedCarModel = (CarModel) data.getSerializableExtra("carModel");
				if (selectedCarModel == null){
					ToastUtil.show(this, "车型数据出错，请重新选择");
				}else {
					showLoading();
					ApiService.carModelApi.addCarModel(selectedCarModel.getId()).enqueue(new Callback<ServiceResponse>(this) {
						@Override
						public void onResponse(ServiceResponse response) {
							showContent();
							// A null response or a failure status only restores the content view,
							// and carModelId keeps its old value.
							if (response != null) {
								if (ServiceResponse.Status.SUCCESS.equals(response.getStatus())) {
									carModelId = selectedCarModel.getId();
									clearCoupon();
									fetchPrice();
								}else {
									AlertDialogBuilder.with(HomeMaintainDetailActivity.this)
											.setMessage(response.getMessage())
											.create().show();
								}
							}
						}
						@Override
						public void onFailure(Throwable t) {
							super.onFailure(t);
							showContent();
							ToastUtil.show(HomeMaintainDetailActivity.this, R.string.unable_access_rest_api);
						}
					});
				}
			}
		}else if (requestCode == 201) {
			// Code 201 comes from the add-service screen; a missing or empty id array is ignored,
			// otherwise it replaces the selection and the coupon is cleared before repricing.
			if (resultCode == RESULT_OK) {
				int[] selectedProductIds = data.getIntArrayExtra("product_ids");
				if (selectedProductIds != null && selectedProductIds.length > 0) {
					this.selectedProductIds = selectedProductIds;
					clearCoupon();
					fetchPrice();
				}
			}
		}else if (requestCode == BookSelectCouponActivity.REQUEST_SELECT_COUPON) {
			if (resultCode == RESULT_OK) {
				// The picked coupon is used in place of the activity discount.
				DiscountStyle selectedCoupon = (DiscountStyle) data.getSerializableExtra("coupon");
				if (selectedCoupon != null) {
					coupon = selectedCoupon;
					couponCode = selectedCoupon.getCode();
					// A blank code type defaults to "2", the same default bindData gives the
					// response's code coupon.
					couponCodeType = StringUtils.isEmpty(selectedCoupon.getCodeType()) ? "2" : selectedCoupon.getCodeType();
					// clearCoupon is not called here because the new coupon is the choice to price
					// with.
					fetchPrice();
				}
			}
		}

	}

	@OnClick({R.id.next_step_text_view, R.id.service_notice_text_view, R.id.car_model_container})
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.car_model_container:
				// Before the first response carModels is null, and the popup gets that null; it is
				// anchored below the container, and this activity handles selection, adding a
				// model and dismissal.
				List<ConsumerCarModel> carModels = null;
				if (detailData != null) carModels = detailData.getCarModelList();
				CarModelPopWindow popWindow = new CarModelPopWindow(this);
				popWindow.setSelectListener(HomeMaintainDetailActivity.this);
				popWindow.setAddListener(HomeMaintainDetailActivity.this);
				popWindow.setCarModels(carModels);
				popWindow.setOnDismissListener(this);
				popWindow.showAsDropDown(carModelContainer);
				arrowImageView.setImageResource(R.drawable.icon_arrow_up);
				break;
			case R.id.service_notice_text_view:
				Navigator.openUrl(this, "http://www.maintenance.example/app/service_notice");
				break;
			case R.id.next_step_text_view:
				if (detailData == null){
					ToastUtil.show(this, "数据无效");
					return;
				}
				List<ServiceDetailItem> items = detailData.getItems();
				if (CollectionUtil.isEmpty(items)){
					ToastUtil.show(this, "数据无效");
					return;
				}
				// Only the first unsupported item gets a dialog, offering to delete it or to call
				// customer service; booking waits for another tap on the button.
				boolean hasItemUnSupport = false;
				for (final ServiceDetailItem item : items) {
					if (!item.isSupport()) {
						hasItemUnSupport = true;
						String itemName = item.getItemName();
						AlertDialogBuilder.with(this)
								.setMessage(String.format(getResources().getString(R.string.not_support_message), itemName))
								.setNegativeText(getResources().getString(R.string.delete_service))
								.setNegativeListener(new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										removeProduct(item);
									}
								})
								.setPositiveText(getResources().getString(R.string.contactService))
								.setPositiveListener(new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										Navigator.callCustomerService(HomeMaintainDetailActivity.this);
									}
								})
								.create().show();
						break;
					}
				}
				// loadFieldsFromData runs first so that the request fields sent to booking match
				// the prices and discounts on screen.
				if (!hasItemUnSupport) {
					loadFieldsFromData();
					StringBuilder sb = new StringBuilder();
					// itemNames lists only deletable items, comma-joined: items A and B give
					// "A,B". When none is deletable, itemNames keeps its previous value.
					for (ServiceDetailItem item : items) {
						if (item.canDelete()) {
							sb.append(item.getItemName());
							sb.append(",");
						}
					}
					if (sb.length() > 0) {
						sb.deleteCharAt(sb.length() - 1);
						itemNames = sb.toString();
					}
					Navigator.startActivity(this, CommitBookActivity.class, CommitBookActivity.buildArgs(carModelId, joinIds(currentProductIds()),
							couponCode, couponCodeType, componentIds, settlePrice, itemNames));
				}
				break;
		}
	}

	/**
	 * Comma-joins without spaces: {3, 17, 5} gives "3,17,5"; null or an empty array gives "".
	 */
	private String joinIds(int[] ids) {
		if (ids == null || ids.length == 0){
			return "";
		}else {
			StringBuilder builder = new StringBuilder();
			builder.append(ids[0]);
			for (int i = 1; i < ids.length; i++) {
				builder.append(",");
				builder.append(ids[i]);
			}
			return builder.toString();
		}
	}

	/**
	 * The products as last added or removed, or those the screen was opened with.
	 */
	private int[] currentProductIds() {
		// The selection is null until a product is added or removed, so the opening list is used
		// until then.
		return selectedProductIds == null ? productIds : selectedProductIds;
	}

	@Override
	public void openCarModelSelect() {
		// The chosen model returns through onActivityResult with request code 200.
		Navigator.startForResult(this, CarModelSelectActivity.class, 200);
	}

	@Override
	public void onCarModelSelected(ConsumerCarModel carModel) {
		// Switches to a model already in the list without the server add call, and leaves the
		// coupon fields as they are.
		carModelId = carModel.getModelId();
		fetchPrice();
	}

	@Override
	public void confirmDeleteItem(final ServiceDetailItem item) {
		// A null item is ignored; otherwise the delete button removes it, and the retain button
		// only closes the dialog.
		if (item != null){
			AlertDialogBuilder.with(this)
					.setPositiveListener(new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeProduct(item);
						}
					})
					.setPositiveText(getResources().getString(R.string.delete))
					.setNegativeText(getResources().getString(R.string.retain))
					.setMessage(String.format(getResources().getString(R.string.ask_delete_item), item.getItemName()))
					.create().show();
		}
	}

	@Override
	public void showOilModelPicker(ServiceProduct product) {
		// Nothing happens when the product has no oil models.
		final List<OilModelShow> oilModelShows = product.getOilModelShow();
		if (!CollectionUtil.isEmpty(oilModelShows)){
			// Preselects the first entry flagged selected, or index 0 when none is flagged.
			int currentIndex = 0;
			for (int i = 0; i < oilModelShows.size(); i++) {
				OilModelShow oilModelShow = oilModelShows.get(i);
				if (oilModelShow.isSelected()){
					currentIndex = i;
					break;
				}
			}
			final int selectedIndex = currentIndex;
			final ArrayList<OilModelShow> dataList = new ArrayList<>(oilModelShows);
			OptionsPickerView<OilModelShow> pickerView = new OptionsPickerView<>(HomeMaintainDetailActivity.this);
			pickerView.setPicker(dataList);
			pickerView.setCancelable(true);
			pickerView.setSelectOptions(selectedIndex);
			pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
				@Override
				public void onOptionsSelect(int position, int option2, int option3) {
					OilModelShow oilModel = dataList.get(position);
					// Only a different position reprices: with the second entry flagged, picking
					// index 1 does nothing, while picking index 0 sets oilModel to that entry's
					// model and calls fetchPrice.
					if (position != selectedIndex){
						HomeMaintainDetailActivity.this.oilModel = oilModel.getModel();
						fetchPrice();
					}
				}
			});
			pickerView.setCyclic(false);
			pickerView.show();
		}
	}

	private void removeProduct(ServiceDetailItem item){
		int[] productIds = currentProductIds();
		// Removing the only product leaves the screen through backToHome instead of pricing an
		// empty order.
		if (productIds.length == 1){
			backToHome();
		}else {
			int removeId = item.getProductId();
			// The new array is one shorter, and the ids other than removeId are copied in order:
			// [4, 7, 9] minus 7 gives [4, 9]. The pos check keeps writes inside the shorter array.
			int[] newProductIds = new int[productIds.length - 1];
			int pos = 0;
			for (int i = 0; i < productIds.length; i++) {
				if (pos < newProductIds.length){
					if (removeId != productIds[i]){
						newProductIds[pos] = productIds[i];
						pos ++;
					}
				}
			}

			// The result goes into selectedProductIds, so productIds still holds the opening list;
			// the coupon fields are cleared before repricing.
			selectedProductIds = newProductIds;
			clearCoupon();
			fetchPrice();
		}
	}

	final void loadProducts() {
		showLoading();
		// Uses the opening productIds, not selectedProductIds, and fills only the list and the
		// total; detailData is left unchanged.
		ApiService.maintainApi.getProducts(joinIds(productIds)).enqueue(new Callback<ServiceResponse<ConsumerCarModelService>>(this) {
			@Override
			public void onResponse(ServiceResponse<ConsumerCarModelService> response) {
				showContent();
				if (response != null) {
					if (ServiceResponse.Status.SUCCESS.equals(response.getStatus())) {
						ConsumerCarModelService maintainInfo = response.getData();
						List<ServiceDetailItem> products = maintainInfo.getItems();
						adapter.setItems(products);
						adapter.notifyDataSetChanged();

						payTotalTextView.setText(String.format(getResources().getString(R.string.price_value), maintainInfo.getSettlePrice()));
					}
				}
			}
			@Override
			public void onFailure(Throwable t) {
				super.onFailure(t);
				showContent();
				ToastUtil.show(HomeMaintainDetailActivity.this, R.string.unable_access_rest_api);
			}
		});
	}

	/**
	 * Prices the current selection, using the current oil model and coupon fields.
	 */
	final void fetchPrice() {
		// Loading stays shown until one of the two callbacks calls showContent.
		showLoading();
		ApiService.maintainApi.getMaintainDetail(carModelId, city, oilModel, couponCode, couponCodeType,
				joinIds(currentProductIds()))
				.enqueue(new Callback<ServiceResponse<HomeMaintainDetailData>>(this) {
			@Override
			public void onResponse(ServiceResponse<HomeMaintainDetailData> response) {
				showContent();
				// A null response or a failure status only restores content; detailData and the
				// views keep the previous result.
				if (response != null) {
					if (ServiceResponse.Status.SUCCESS.equals(response.getStatus())) {
						HomeMaintainDetailData data = response.getData();
						if (data == null){
							ToastUtil.show(HomeMaintainDetailActivity.this, "数据无效");
						}else {
							detailData = data;

							// bindData runs first because it sets carModel, which
							// checkItemsSupported reads for its report.
							bindData();
							checkItemsSupported();
						}
					}
				}
			}
			@Override
			public void onFailure(Throwable t) {
				super.onFailure(t);
				showContent();
				ToastUtil.show(HomeMaintainDetailActivity.this, R.string.unable_access_rest_api);
			}
		});
	}

	final void checkItemsSupported() {
		if (detailData != null) {
			List<ServiceDetailItem> items = detailData.getItems();
			// needAskUser stays true unless some item is both supported and deletable, and each
			// unsupported item met before such an item is reported. For example, [unsupported X,
			// supported deletable Y] reports X and asks nothing, while [supported but not
			// deletable Z] alone triggers the dialog.
			boolean needAskUser = true;
			for (ServiceDetailItem item : items) {
				if (item.isSupport() && item.canDelete()) {
					needAskUser = false;
					break;
				} else {
					if (!item.isSupport()) {
						// carModelText is null when the response had no car model.
						String carModelText = carModel != null ? carModel.getBrandName() + " " + carModel.getSerialName() + " " + carModel.getModelName() : null;
						CityChangeHelper.reportUnsupportedItem(HomeMaintainDetailActivity.this, carModelText, item.getItemName());
					}
				}
			}
			if (needAskUser) {
				// Both discount checkboxes are shown as cleared, and the dialog cannot be
				// dismissed by cancelling; both of its buttons end in backToHome.
				holder.couponCheckbox.setSelected(false);
				holder.activityDiscountCheckbox.setSelected(false);
				AlertDialogBuilder.with(HomeMaintainDetailActivity.this)
						.setMessage("所选服务暂无报价，您可以联系客服协助下单")
						.setNegativeText("返回")
						.setNegativeListener(new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								backToHome();
							}
						})
						.setPositiveText("联系客服")
						.setPositiveListener(new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								Navigator.callCustomerService(HomeMaintainDetailActivity.this);
								backToHome();
							}
						})
						.setCancelable(false)
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								backToHome();
							}
						})
						.create().show();
			}
		}
	}

	final void backToHome() {
		// The screen finishes either way; from == 1 also opens HomeMaintainActivity.
		finish();
		if (from == 1) {
			Navigator.startActivity(this, HomeMaintainActivity.class);
		}
	}

	final void bindData(){
		if (detailData != null) {
			List<ServiceDetailItem> items = detailData.getItems();
			adapter.setItems(items);
			carModel = detailData.getCarModel();
			if (carModel != null) {
				String logo = carModel.getSmallLogo();
				// Picasso rejects an empty path but accepts null, so an empty logo is turned into
				// null before loading.
				if (StringUtils.isEmpty(logo)) {
					logo = null;
				}
				Picasso.with(getApplicationContext()).load(logo).into(brandLogoImageView);
				String carModelName = carModel.getBrandName() + " " + carModel.getSerialName() + " " + carModel.getModelName();
				carModelTextView.setText(carModelName);
				updateDefaultIcon();
			}

			DiscountStyle actCoupon = detailData.getActCoupon();
			DiscountStyle codeCoupon = detailData.getCodeCoupon();
			// While the response's code coupon is unused, the held coupon's code and name are
			// copied onto it, with the code type defaulting to "2", so a coupon just picked still
			// shows. coupon is then replaced by the response's object, which may be null.
			if (codeCoupon != null && coupon != null && !codeCoupon.isUsed()) {
				codeCoupon.setCode(coupon.getCode());
				codeCoupon.setName(coupon.getName());
				if (StringUtils.isEmpty(codeCoupon.getCodeType())) {
					codeCoupon.setCodeType("2");
				}
			}
			coupon = codeCoupon;

			// The activity discount row is shown only for a valid discount, with its checkbox
			// following the discount's used flag.
			if (actCoupon != null && actCoupon.isValidActivityDiscount()) {
				ViewUtils.show(holder.activityDiscountContainer);
				holder.activityDiscountCheckbox.setSelected(actCoupon.isUsed());
				String title = "活动优惠:" + actCoupon.getName();
				holder.activityDiscountTitleTextView.setText(title);
				holder.activityDiscountPriceTextView.setText(actCoupon.getDiscountPrice());
			} else {
				ViewUtils.hide(holder.activityDiscountContainer);
			}

			// Without a valid coupon, the description shows the prompt and the checkbox is
			// cleared.
			String couponText = coupon != null && coupon.isValidCoupon() ? coupon.getName() : "请选择优惠券";
			boolean isCouponSelected = coupon != null && coupon.isValidCoupon() && coupon.isUsed();
			holder.couponDescTextView.setText(couponText);
			holder.couponCheckbox.setSelected(isCouponSelected);

			List<ChargeDetail> charges = detailData.getCharges();
			// The screen width in pixels is passed so the fee view can lay out its charge rows.
			holder.feeDetailView.setChargeDetails(charges, getResources().getDisplayMetrics().widthPixels);

			payTotalTextView.setText(String.format(getResources().getString(R.string.price_value), detailData.getSettlePrice()));
			// The request fields are refreshed from the response, so the next fetchPrice sends
			// what the server returned.
			loadFieldsFromData();
		}
	}

	private void loadFieldsFromData() {
		if (detailData != null) {
			// A response without a car model sets carModelId to 0.
			componentIds = detailData.getComponentIds();
			oilModel = detailData.getOilModel();
			ConsumerCarModel carModel = detailData.getCarModel();
			carModelId = carModel == null ? 0 : carModel.getModelId();
			DiscountStyle actCoupon = detailData.getActCoupon();
			// Picks the discount the next request carries. A used, valid code coupon is sent with
			// its code and type when the activity discount is not used. Otherwise a used, valid
			// activity discount is sent with an empty code and its own type while the coupon is
			// unused. Otherwise both fields are empty, so two discounts both marked used send
			// neither.
			if (coupon != null && coupon.isUsed() && coupon.isValidCoupon() &&
					(actCoupon == null || !actCoupon.isUsed())) {
				couponCode = coupon.getCode();
				couponCodeType = coupon.getCodeType();
			} else if (actCoupon != null && actCoupon.isUsed() && actCoupon.isValidActivityDiscount()
					&& (coupon == null || !coupon.isUsed())) {
				couponCode = "";
				couponCodeType = actCoupon.getCodeType();
			} else {
				couponCode = "";
				couponCodeType = "";
			}
			// settlePrice is taken from the response as is and is later handed to booking.
			settlePrice = detailData.getSettlePrice();
		}
	}

	/**
	 * Footer handlers that read detailData or its coupons do nothing before a successful
	 * fetchPrice, or when the response has no such coupon.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			DiscountStyle value;
			switch (view.getId()){
				case R.id.activity_discount_checkbox:
					// Toggles the activity discount from its checkbox's shown state; turning it on
					// turns the code coupon off, so the two are never both on after this tap.
					value = detailData == null ? null : detailData.getActCoupon();
					if (value == null) break;
					value.setUsed(!holder.activityDiscountCheckbox.isSelected());
					if (value.isUsed()){
						if (coupon != null){
							coupon.setUsed(false);
						}
					}
					holder.activityDiscountCheckbox.setSelected(value.isUsed());
					holder.couponCheckbox.setSelected(coupon != null && coupon.isUsed());
					// The request fields follow the new choice.
					loadFieldsFromData();
					fetchPrice();
					break;
				case R.id.coupon_desc_text_view:
				case R.id.arrow_image_view:
					// The description and the arrow open coupon selection with the response's code
					// coupon, which may be null, and the current request parameters; the pick
					// returns through REQUEST_SELECT_COUPON.
					value = detailData == null ? null : detailData.getCodeCoupon();
					BookSelectCouponActivity.toCouponSelection(HomeMaintainDetailActivity.this, value,
							carModelId, city, joinIds(currentProductIds()));
					break;
				case R.id.coupon_checkbox:
					// Mirrors the activity discount case: turning the coupon on turns the activity
					// discount off, and both checkboxes are redrawn from the objects.
					value = detailData == null ? null : detailData.getCodeCoupon();
					if (value == null) break;
					value.setUsed(!holder.couponCheckbox.isSelected());
					if (value.isUsed()){
						if (detailData.getActCoupon() != null){
							detailData.getActCoupon().setUsed(false);
						}
					}
					holder.activityDiscountCheckbox.setSelected(detailData.getActCoupon() != null && detailData.getActCoupon().isUsed());
					holder.couponCheckbox.setSelected(value.isUsed());
					loadFieldsFromData();
					fetchPrice();
					break;
				case R.id.activity_discount_title_text_view:
					// Before any response, or when the response has no activity discount, the tap
					// does nothing.
					if (detailData == null || detailData.getActCoupon() == null) break;
					AlertDialogBuilder.with(HomeMaintainDetailActivity.this)
							.setMessage("活动优惠：" + detailData.getActCoupon().getName())
							.create().show();
					break;
				case R.id.add_service_text_view:
					// The result returns through onActivityResult with request code 201.
					Navigator.startForResult(HomeMaintainDetailActivity.this, AddServiceActivity.class, 201,
							AddServiceActivity.createArguments(carModelId, currentProductIds()));
					break;
				case R.id.coupon_title_text_view:
					// Before any response, an empty URL is opened.
					Navigator.openUrl(HomeMaintainDetailActivity.this,
							detailData == null ? "" : detailData.getCodeRule());
					break;
			}
		}
	};

	private void updateDefaultIcon(){
		// The default-car icon shows only when the priced car model is flagged as default.
		if (carModel != null && carModel.isDefault()){
			ViewUtils.show(iconDefaultImageView);
		}else {
			ViewUtils.hide(iconDefaultImageView);
		}
	}

	private void clearCoupon(){
		// Blanks the held coupon's code and name as well as the request fields. Because bindData
		// copies these onto an unused response coupon, that coupon then gets the blank values.
		if (coupon != null) {
			coupon.setCode("");
			coupon.setName("");
		}
		couponCode = "";
		couponCodeType = "";
	}

	/**
	 * Footer views, bound in the constructor against the footer view passed in.
	 */
	static class ViewHolder{
		@Bind(R.id.add_service_text_view)
		TextView addServiceTextView;
		@Bind(R.id.activity_discount_checkbox)
		View activityDiscountCheckbox;
		@Bind(R.id.activity_discount_price_text_view)
		TextView activityDiscountPriceTextView;
		@Bind(R.id.activity_discount_title_text_view)
		TextView activityDiscountTitleTextView;
		@Bind(R.id.activity_discount_container)
		RelativeLayout activityDiscountContainer;
		@Bind(R.id.coupon_checkbox)
		View couponCheckbox;
		@Bind(R.id.coupon_desc_text_view)
		TextView couponDescTextView;
		@Bind(R.id.coupon_title_text_view)
		TextView couponTitleTextView;
		@Bind(R.id.coupon_container)
		RelativeLayout couponContainer;
		@Bind(R.id.fee_detail_view)
		FeeDetailView feeDetailView;
		@Bind(R.id.arrow_image_view)
		ImageView arrowImageView;

		ViewHolder(View view){
			ButterKnife.bind(this, view);
		}
	}

}
