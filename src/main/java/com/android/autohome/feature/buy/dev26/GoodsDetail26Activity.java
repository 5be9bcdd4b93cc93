/*
 * Shows a product detail screen for buying a device and hands the chosen options on to order
 * submission. getData fetches the product by bleType into result, then fills the banner, the name,
 * the prices for the current channel and a WebView with the description page. The buy button calls
 * getSkuData, which stores the option groups in product_attr and opens a bottom sheet through
 * showSkuDialog. There, selected part ids are joined and passed to Dev26SubmitOrderActivity. A
 * "Refresh_AttrPrice" event makes upDataPrice recompute the sheet's prices, so it relies on
 * result, product_attr and the sheet's price views already being set.
 */
package com.android.autohome.feature.buy.dev26;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.Dev26GoodsSkuAdapter;
import com.android.autohome.feature.buy.bean.Dev26BuyParam;
import com.android.autohome.feature.buy.bean.GoodsAttr26Bean;
import com.android.autohome.feature.buy.bean.GoodsDetail26Bean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.Arith;
import com.android.autohome.utils.GlideImageLoader;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.WebViewLifecycleUtils;
import com.android.autohome.widget.CustomCircleImageView;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetail26Activity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goodsname)
    TextView tvGoodsname;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_sales_num)
    TextView tvSalesNum;
    @BindView(R.id.tv_stock_num)
    TextView tvStockNum;
    @BindView(R.id.rtv_buy)
    RoundTextView rtvBuy;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_shopcar)
    ImageView ivShopcar;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;
    @BindView(R.id.ll_shopcar)
    LinearLayout llShopcar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    /**
     * product_id is sent on with the order; specification_product_id is the key used to fetch the
     * option groups.
     */
    private String store_name, Mainimage, product_id, specification_product_id;
    private BottomSheetDialog dialog;
    List<String> bannerUrl = new ArrayList<>();
    /**
     * Last product detail from getData; the sheet, the service dialog and the price refresh all
     * read it.
     */
    private GoodsDetail26Bean.ResultBean result;
    private LayoutInflater inflater;
    /**
     * Both are captured from the error layout by inflate(); getData's failure branch writes the
     * server message into tvErrorMessage.
     */
    private TextView tvErrorMessage, tvEerror;
    /**
     * Price views of the most recently built option sheet; upDataPrice rewrites them, so it needs
     * showSkuDialog to have run first.
     */
    private TextView tvSkuMoney;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Stays true until the first successful load. It controls whether the loading layout is shown
     * and whether the buy button reloads instead of opening the sheet.
     */
    private boolean isFirst = true;
    /**
     * A non-empty value switches the bottom bar to the single buy button in initView and is
     * forwarded to the order screen.
     */
    private String GoodsType;
    /**
     * Option groups from getSkuData; the selection flags inside are read both on submit and by
     * upDataPrice.
     */
    private List<GoodsAttr26Bean.ResultBean.ProductAttrBean> product_attr;
    private String bleType;
    private Dev26BuyParam buy26Param;
    /**
     * Compared only with "1" and "2" to pick which price fields apply; any other value leaves the
     * price texts unchanged.
     */
    private String channel;
    private TextView tvSkuMoneyOld;

    /**
     * The extra keys must match the ones read back in initView; buy26Param travels as a
     * Serializable.
     */
    public static void Launch(Context context, String GoodsType, Dev26BuyParam buy26Param, String bleType, String channel) {
        Intent intent = new Intent(context, GoodsDetail26Activity.class);
        intent.putExtra("GoodsType", GoodsType);
        intent.putExtra("buy26Param", buy26Param);
        intent.putExtra("bleType", bleType);
        intent.putExtra("channel", channel);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {
        // Later reloads, such as a retry from the error layout, skip the loading layout because
        // isFirst is already false.
        if (isFirst)
            statusLayoutManager.showLoadingLayout();
        KLog.e("购买新设备", bleType);
        new OkgoNetwork(this).productInfo0125(bleType, new BeanCallback<GoodsDetail26Bean>(this, GoodsDetail26Bean.class, false) {
            @Override
            public void onSuccess(GoodsDetail26Bean bean, String msg) {
                isFirst = false;
                statusLayoutManager.showSuccessLayout();
                // The list is cleared because getData can run again after an error, and it must
                // not keep images from a previous load.
                bannerUrl.clear();
                result = bean.getResult();
                List<String> product_imgs = result.getProduct_imgs();
                product_id = result.getProduct_id();
                specification_product_id = result.getSpecification_product_id();
                // A null or empty gallery falls back to the main image, so the banner always has
                // at least one entry. For example, product_imgs = [] gives bannerUrl = [main
                // image].
                if (product_imgs != null) {
                    if (product_imgs.size() == 0) {
                        bannerUrl.add(result.getProduct_main_img());
                    } else {
                        bannerUrl.addAll(product_imgs);
                    }
                } else {
                    bannerUrl.add(result.getProduct_main_img());
                }

                store_name = result.getApp_name();
                String OldPrice = result.getProduct_price();
                String channel_product_price = result.getChannel_product_price();
                String preferential_price = result.getPreferential_price();
                Mainimage = result.getProduct_main_img();

                tvGoodsname.setText(store_name);
                // Channel "1" shows the preferential price and channel "2" the channel price. The
                // struck-through original price is hidden only when it equals the shown price as
                // text, so "100" and "100.00" both stay visible.
                if (channel.equals("1")) {
                    tvPrice.setText("￥" + preferential_price);
                    if (OldPrice.equals(preferential_price)) {
                        tvOldPrice.setVisibility(View.GONE);
                    }
                } else if (channel.equals("2")) {
                    tvPrice.setText("￥" + channel_product_price);
                    if (OldPrice.equals(channel_product_price)) {
                        tvOldPrice.setVisibility(View.GONE);
                    }
                }
                tvOldPrice.setText("原价￥" + OldPrice);
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvSalesNum.setText("销量：" + result.getStore_product().getSales());
                // imageInfoList is rebuilt in the same order as bannerUrl, so a click at banner
                // position n opens preview image n.
                imageInfoList.clear();
                for (int i = 0; i < bannerUrl.size(); i++) {
                    //网络地址
                    ImageInfo info = new ImageInfo();
                    info.setOriginUrl(bannerUrl.get(i));
                    info.setThumbnailUrl(bannerUrl.get(i));
                    imageInfoList.add(info);
                }

                setBanner();
                initWeb(result.getDes_url());
            }

            @Override
            public void onDefeat(GoodsDetail26Bean bean, String msg, String defeatJson) {
                super.onDefeat(bean, msg, defeatJson);
                // The failure message comes from the JSON "msg" field, or from the raw body when
                // it is not JSON. A null body leaves the previous text in place.
                if (defeatJson != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(defeatJson);
                        String msg1 = jsonObject.optString("msg");
                        tvErrorMessage.setText(msg1);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(defeatJson);
                    }
                }
                statusLayoutManager.showErrorLayout();
                ivCollect.setVisibility(View.GONE);
            }
        });

    }

    /**
     * The banner reads bannerUrl as it stands, so this must run after the list is rebuilt in
     * getData.
     */
    private void setBanner() {

        banner.setImages(bannerUrl).setImageLoader(new GlideImageLoader()).start();
        banner.updateBannerStyle(2);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                showBigPicture(position);
            }
        });
    }

    @Override
    protected void initView(Bundle bundle) {
        // The status bar padding is applied to top_view with dark icons; this runs before any
        // field is read from the intent.
        ImmersionBar
                .with(this)
                .reset()
                .statusBarView(R.id.top_view)
                .addTag("PicAndColor")
                .statusBarDarkFont(true)
                .init();
        Intent intent = getIntent();
        GoodsType = intent.getStringExtra("GoodsType");
        bleType = intent.getStringExtra("bleType");
        channel = intent.getStringExtra("channel");
        buy26Param = (Dev26BuyParam) intent.getSerializableExtra("buy26Param");
        // getData uses statusLayoutManager, so it has to be built here before any load starts.
        setupStatusLayoutManager();

        // An empty or missing GoodsType shows collect, cart, pay and add-to-cart; otherwise only
        // the single buy button is visible.
        if(!TextUtils.isEmpty(GoodsType)){
            ivCollect.setVisibility(View.GONE);
            llShopcar.setVisibility(View.GONE);
            rtvBuy.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.GONE);
            tvAddCar.setVisibility(View.GONE);
        } else {
            ivCollect.setVisibility(View.VISIBLE);
            llShopcar.setVisibility(View.VISIBLE);
            rtvBuy.setVisibility(View.GONE);
            tvPay.setVisibility(View.VISIBLE);
            tvAddCar.setVisibility(View.VISIBLE);
        }
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The back-to-top button appears once the previous scroll offset passes 1080 and
                // hides again below it.
                if (oldScrollY > 1080) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setupStatusLayoutManager() {
        // The manager wraps the scroll view. Tapping the empty image or the error retry view calls
        // getData again.
        statusLayoutManager = new StatusLayoutManager.Builder(nsv)
                .setLoadingLayout(R.layout.layout_loading) // 自定义加载中布局
                .setEmptyLayout(R.layout.view_empty_layout) // 自定义空布局
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        getData();

                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
    }

    /**
     * The inflater is created once and cached. As a side effect, each call points tvErrorMessage
     * and tvEerror at the views of the layout just inflated, so only the error layout should go
     * through it.
     */
    private View inflate(@LayoutRes int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View inflate = inflater.inflate(layoutId, null);
        tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
        tvEerror = inflate.findViewById(R.id.tv_error);
        return inflate;
    }

    @Override
    protected void onResume() {
        // The WebView is resumed before, and paused before, the base activity's own handling
        // through WebViewLifecycleUtils.
        WebViewLifecycleUtils.onResume(mWebView);
        super.onResume();
    }

    @Override
    public void onPause() {
        WebViewLifecycleUtils.onPause(mWebView);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        WebViewLifecycleUtils.onDestroy(mWebView);
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_detail26;
    }

    /**
     * JavaScript is enabled, zoom controls are on, and the page is fitted to the screen width in a
     * single column. The client is set before loadUrl so it sees this load.
     */
    private void initWeb(String message) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true); //使用JavaScript脚本
        settings.setSupportZoom(true); //支持缩放
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.loadUrl(message);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {//当网页加载的时候调用
        }

        @Override
        public void onPageFinished(WebView view, String url) {//当网页加载完成之后调用
            super.onPageFinished(view, url);
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_top, R.id.rtv_buy,R.id.ll_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                baseFinish();
                break;
            case R.id.iv_top:
                // The scroll is posted twice, so it runs only after work already waiting on the
                // view's message queue. It then jumps to the top of the content.
                nsv.post(new Runnable() {
                    @Override
                    public void run() {
                        nsv.post(new Runnable() {
                            @Override
                            public void run() {
                                nsv.fullScroll(NestedScrollView.FOCUS_UP);
                            }
                        });

                    }
                });
                break;
            case R.id.rtv_buy:

                // Until one load has succeeded, specification_product_id and result are not set.
                // So the tap retries the detail load instead of opening the option sheet.
                if (isFirst)
                    getData();
                else
                    getSkuData("buy");
                break;
            case R.id.ll_service:
                // The service dialog needs the loaded detail; before a successful load the tap
                // does nothing.
                if(result!=null){
                    showServiceDialog(result.getService_phone());
                }
                break;
        }
    }

    private void getSkuData(String type) {
        // The callback flag here is true, while getData passes false. The result is kept in
        // product_attr for upDataPrice before the sheet opens.
        new OkgoNetwork(this).getProductAttr0125(specification_product_id, new BeanCallback<GoodsAttr26Bean>(this, GoodsAttr26Bean.class, true) {
            @Override
            public void onSuccess(GoodsAttr26Bean bean, String msg) {
                GoodsAttr26Bean.ResultBean result = bean.getResult();
                product_attr = result.getProduct_attr();
                showSkuDialog(product_attr);
            }
        });
    }

    /**
     * A new sheet and new views are built on each call, and tvSkuMoney and tvSkuMoneyOld are
     * pointed at them. This uses the outer result, so the detail must have loaded first.
     */
    private void showSkuDialog(List<GoodsAttr26Bean.ResultBean.ProductAttrBean> listBeans) {
        dialog = new BottomSheetDialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_goods_sku, null);

        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        TextView tv_sku_name = inflate.findViewById(R.id.tv_sku_name);
        LinearLayout ll_buy_number = inflate.findViewById(R.id.ll_buy_number);
        LinearLayout ll_first = inflate.findViewById(R.id.ll_first);
        tvSkuMoney = inflate.findViewById(R.id.tv_sku_money);
        tvSkuMoneyOld = inflate.findViewById(R.id.tv_sku_money_old);
        RecyclerView rcv_attr = inflate.findViewById(R.id.rcv_attr);

        // The quantity row is hidden, and the order screen always receives "1" as the quantity.
        ll_buy_number.setVisibility(View.GONE);
        ll_first.setVisibility(View.VISIBLE);
        RoundTextView rtv_first = inflate.findViewById(R.id.rtv_first);
        TextView tv_sku_title = inflate.findViewById(R.id.tv_sku_title);
        rtv_first.setText(result.getApp_name());
        tv_sku_title.setText(result.getProduct_class().getClass_name());
        CustomCircleImageView iv_sku_icon = inflate.findViewById(R.id.iv_sku_icon);
        TextView tv_submit = inflate.findViewById(R.id.tv_submit);
        tv_sku_name.setText(result.getApp_name());
        tvSkuMoneyOld.setText("原价￥" + result.getProduct_price());
        tvSkuMoneyOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The starting price uses the same channel rules as the detail page, before any option
        // changes it.
        if (channel.equals("1")) {
            tvSkuMoney.setText("￥" + result.getPreferential_price());
            if (result.getProduct_price().equals(result.getPreferential_price())) {
                tvSkuMoneyOld.setVisibility(View.GONE);
            }
        } else if (channel.equals("2")) {
            tvSkuMoney.setText("￥" + result.getChannel_product_price());
            if (result.getProduct_price().equals(result.getChannel_product_price())) {
                tvSkuMoneyOld.setVisibility(View.GONE);
            }
        }
        ImageUtil.loadImage(result.getProduct_main_img(), iv_sku_icon);

        iv_close.setOnClickListener(v -> dialog.dismiss());
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected part ids from every group are joined with commas and the trailing comma
                // is cut off. For example, ids 5 and 9 give "5,9," and then "5,9"; with nothing
                // selected, part_ids stays "".
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < listBeans.size(); i++) {
                    List<GoodsAttr26Bean.ResultBean.ProductAttrBean.PartProductsBean> part_products = listBeans.get(i).getPart_products();
                    for (int i1 = 0; i1 < part_products.size(); i1++) {
                        boolean select = part_products.get(i1).isSelect();
                        if (select) {
                            buffer.append(part_products.get(i1).getPart_id() + ",");
                        }
                    }
                }
                String ids = buffer.toString();
                String part_ids = "";
                if(ids.length()!=0){
                    part_ids = ids.substring(0, ids.length() - 1);
                }
                Dev26SubmitOrderActivity.Launch(GoodsDetail26Activity.this, product_id, part_ids, "1",
                        GoodsType, buy26Param, bleType, channel);

            }
        });

        // The adapter gets the same list objects, so selection flags it changes are what the
        // submit handler and upDataPrice read.
        Dev26GoodsSkuAdapter goodsSkuAdapter = new Dev26GoodsSkuAdapter();
        RecycleViewUtil.bindRecycleview(GoodsDetail26Activity.this, rcv_attr, goodsSkuAdapter);
        goodsSkuAdapter.setNewData(listBeans);


        dialog.setContentView(inflate);
        dialog.show();

    }

    /**
     * Previews always load the origin URL. Because getData sets the same URL as thumbnail and
     * origin, both are the same image.
     */
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.AlwaysOrigin;
    private List<ImageInfo> imageInfoList = new ArrayList<>();

    /**
     * The index is the banner position, which lines up with imageInfoList as explained in getData.
     * Download and close buttons are hidden; tap or downward drag closes the preview.
     */
    private void showBigPicture(int position) {
        ImagePreview.getInstance()
                .setContext(this)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(position)
                // 设置图片加载策略
                .setLoadStrategy(loadStrategy)
                // 自定义下载图片保存的路径
                .setFolderName("BigImageView/Download")
                // ThumbnailUrl：小图像地址；OriginUrl：大图地址
                .setImageInfoList(imageInfoList)
                .setZoomTransitionDuration(300)
                .setShowErrorToast(false)
                .setBigImageClickListener(new OnBigImageClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                    }
                })
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(View view, int position) {
                        return false;
                    }
                })
                // 关闭按钮样式
                .setShowCloseButton(false)
                .setCloseIconResId(R.drawable.ic_action_close)
                // 下载按钮样式
                .setShowDownButton(false)
                .setDownIconResId(R.drawable.icon_download_new)
                // 指示器
                .setShowIndicator(true)
                // 错误图片
                .setErrorPlaceHolder(R.drawable.load_failed)
                // 页面切换监听
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                // 点击与拖拽关闭
                .setEnableClickClose(true)
                .setEnableDragClose(true)
                .setEnableUpDragClose(false)
                // 进度条样式及监听
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void progress(View progressLayout, int progress) {
                    }

                    @Override
                    public void finish(View progressLayout) {
                    }
                })
                .start();
    }

    /**
     * A blank number only shows a toast. Otherwise the field list is reset to that single number
     * and shown as a bottom menu, and picking it starts the dial flow.
     */
    private void showServiceDialog(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("暂无客服电话");
            return;
        }
        list.clear();
        list.add(phone);

        BottomMenu.showStringList(list).setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
            @Override
            public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                telPhone(text.toString());
                return false;
            }
        });
    }

    private List<String> list = new ArrayList<>();

    /**
     * requestEachCombined gives one combined result for the permission. If a rationale should be
     * shown, the user gets two toasts and is sent to the permission settings page. Any other
     * result opens the dialer with the number filled in through ACTION_DIAL.
     */
    private void telPhone(String phone) {
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showToast(getString(R.string.jinzhicall));
                            Toast.makeText(mActivity, getString(R.string.qingdaoshezhiye), Toast.LENGTH_SHORT).show();
                            new PermissionPageUtils(mActivity).jumpPermissionPage();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Only the "Refresh_AttrPrice" message is handled; every other string event is ignored.
     */
    @Subscribe
    @Override
    public void onEvent(String message) {
        switch (message) {
            case "Refresh_AttrPrice":
                upDataPrice();
                break;
        }
    }

    /**
     * Starts from the base price of the channel and adds the channel price of each selected part.
     * With channel "1", a base of 100 and selected parts at 20 and 30, the total is "150". Any
     * other channel keeps money at "0" and adds nothing.
     */
    private void upDataPrice() {
        String money = "0";
        if (channel.equals("1")) {
            money = result.getPreferential_price();
        } else if (channel.equals("2")) {
            money = result.getChannel_product_price();
        }

        for (int i = 0; i < product_attr.size(); i++) {

            List<GoodsAttr26Bean.ResultBean.ProductAttrBean.PartProductsBean> partProducts = product_attr.get(i).getPart_products();
            for (int i1 = 0; i1 < partProducts.size(); i1++) {
                boolean select = partProducts.get(i1).isSelect();
                if (select) {
                    if (channel.equals("1")) {
                        money = Arith.add(money, partProducts.get(i1).getActive_channel_price());
                    } else if (channel.equals("2")) {
                        money = Arith.add(money, partProducts.get(i1).getPush_channel_price());
                    }

                }
            }
        }

        // Multiplying by "1" runs the sum through Arith.mul once more before it is shown.
        String total = Arith.mul(money, "1");
        tvSkuMoney.setText("￥" + total);
        if (channel.equals("1")) {
            // The original price is total − base price + product price, which puts the original
            // price under the added parts. For example, 150 − 100 + 120 gives "原价￥170".
            String oldPrice = Arith.add(Arith.sub(total, result.getPreferential_price()), result.getProduct_price());
            tvSkuMoneyOld.setText("原价￥" + oldPrice);
        } else if (channel.equals("2")) {
            String oldPrice = Arith.add(Arith.sub(total, result.getChannel_product_price()), result.getProduct_price());
            tvSkuMoneyOld.setText("原价￥" + oldPrice);
        }
    }
}
