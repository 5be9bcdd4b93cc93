/*
 * Shows one product's detail page and takes it through to the cart or to order submission. Launch
 * extras pick one of three requests in getData, so initView must read them and build
 * statusLayoutManager before getData runs. A successful load fills the banner, the price texts and
 * a WebView pointed at the description URL. It also sets product_id, result and isFirst, which
 * later clicks rely on. Spec clicks fetch product_attr into a bottom sheet, where RefreshAttrEvent
 * edits it in place and the price sum and submit read it. The install button posts a device-search
 * event and gives up after ten seconds.
 */
package com.android.autohome.feature.buy.terminal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.AgentGoodsSkuAdapter;
import com.android.autohome.feature.buy.bean.AddCarBean;
import com.android.autohome.feature.buy.bean.Buy26DevParam;
import com.android.autohome.feature.buy.bean.GoodsAttrBean;
import com.android.autohome.feature.buy.bean.GoodsDetail26Bean;
import com.android.autohome.feature.buy.bean.GoodsDetailBean;
import com.android.autohome.feature.buy.bean.ResultBean;
import com.android.autohome.feature.buy.event.RefreshAttrEvent;
import com.android.autohome.feature.home.event.BleNewDevArgEvent;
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
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 终端
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goodsname)
    TextView tvGoodsname;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_sales_num)
    TextView tvSalesNum;
    @BindView(R.id.tv_stock_num)
    TextView tvStockNum;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_shopcar)
    LinearLayout llShopcar;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rtv_buy)
    RoundTextView rtvBuy;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_shopcar)
    ImageView ivShopcar;
    @BindView(R.id.rtv_install)
    RoundTextView rtvInstall;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.top_view)
    View topView;

    /**
     * Comes from the intent on the regular path and from the response on both channel paths; spec,
     * cart and collect requests all send it, so those actions depend on a load having filled it.
     */
    private String product_id;
    private String cart_id;
    private BottomSheetDialog dialog;
    /**
     * Shared spec tree for the bottom sheet: getSkuData replaces it, refreshAttrData removes and
     * inserts entries in place, and upDataPrice and submit walk it for selected parts.
     */
    private List<GoodsAttrBean.ResultBean.ProductAttrBean> product_attr;
    private AgentGoodsSkuAdapter mShopAdapter;
    private TextView tvSkuMoney;
    private EditText ed_num;
    private int stock;
    private String price;
    private String Mainimage;
    private String store_name;
    private TextView tv_submit;
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    private TextView tvErrorMessage;
    private TextView tvEerror;
    /**
     * Filled only by the two GoodsDetailBean paths; setIvCollect flips it locally after the server
     * accepts the toggle, so the icon changes without a reload.
     */
    private String is_collect;
    /**
     * Last GoodsDetailBean result; the ll_service click reads its service phone and does nothing
     * while this is still null.
     */
    private ResultBean result;
    /**
     * Sent as the key of the channel detail request, and the value "2" shows the install button;
     * it must be non-null whenever GoodsType is non-empty, because getData calls equals on it.
     */
    private String channelProductInfo;
    private String GoodsType = "";//区分是首次购买还是替换型号购买
    /**
     * When non-null it hides the quantity row in the spec sheet, hides the buy button if its type
     * id is "25", and is handed to SubmitOrderActivity on purchase.
     */
    private Buy26DevParam buy26Param;
    private String bleType = "";//新设备特征值
    /**
     * Banner source list, kept index-aligned with imageInfoList so a banner click position is also
     * the preview index.
     */
    List<String> bannerUrl = new ArrayList<>();

    /**
     * @param context
     * @param productId 商品id
     */
    public static void Launch(Context context, String productId) {
        // Only product_id is sent, so GoodsType reads back null and the page takes the regular
        // flow with collect, cart and pay buttons.
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("product_id", productId);
        context.startActivity(intent);
    }

    public static void Launch(Context context, String channelProductInfo, String GoodsType, Buy26DevParam buy26Param, String
            bleType) {
        // No product_id is sent here; it is taken from the channel response, so spec, cart and buy
        // actions only work after a successful load.
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("channelProductInfo", channelProductInfo);
        intent.putExtra("GoodsType", GoodsType);
        intent.putExtra("buy26Param", buy26Param);
        intent.putExtra("bleType", bleType);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {
        // Three request paths: GoodsType "ChangeDev" looks up by bleType, any other non-empty
        // GoodsType looks up by channelProductInfo, and an empty or null GoodsType uses product_id
        // from the intent.
        if (!TextUtils.isEmpty(GoodsType)) {
            //直接从商品详情  需要安装的会有安装按钮
            if (channelProductInfo.equals("2")) {
                //需要安装
                rtvInstall.setVisibility(View.VISIBLE);
            }
            //替换型号跳过来
            if (GoodsType.equals("ChangeDev")) {
                // This path uses bleType, not a product id, as the lookup key, and its callback
                // always passes false rather than isFirst.
                KLog.e("购买新设备", bleType);
                //获取新设备商品详情
                new OkgoNetwork(this).
                        productInfo0125(bleType,
                                new BeanCallback<GoodsDetail26Bean>(GoodsDetailActivity.this, GoodsDetail26Bean.class, false) {
                                    @Override
                                    public void onSuccess(GoodsDetail26Bean t, String s) {
                                        // Clearing isFirst lets later cart and buy clicks open the
                                        // spec sheet instead of reloading.
                                        isFirst = false;
                                        statusLayoutManager.showSuccessLayout();
                                        bannerUrl.clear();
                                        // This local shadows the result field, so the field is not
                                        // assigned on this path; stock, price, is_collect and
                                        // cart_id are not set here either.
                                        GoodsDetail26Bean.ResultBean result = t.getResult();
                                        // Banner fallback: a null or empty image list gives one
                                        // entry, the main image; e.g. three product images give
                                        // three banner entries and the main image is not added.
                                        List<String> product_imgs = result.getProduct_imgs();
                                        product_id = result.getProduct_id();
                                        //添加Banner图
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
                                        //渠道参考单价
                                        String original_price = result.getProduct_price();
                                        //渠道价格
                                        String product_price = result.getChannel_product_price();
                                        //商品优惠价
                                        String preferential_price = result.getPreferential_price();
                                        Mainimage = result.getProduct_main_img();
                                        tvGoodsname.setText(store_name);
                                        tvPrice.setText("￥" + product_price);
                                        // Plain string comparison, so "99" and "99" hide the old
                                        // price while "99" and "99.00" keep it visible.
                                        if (original_price.equals(product_price)) {
                                            tvOldPrice.setVisibility(View.GONE);
                                        }
                                        tvOldPrice.setText("原价￥" + original_price);
                                        // setFlags replaces all paint flags with strike-through
                                        // plus anti-alias rather than adding to the existing ones.
                                        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        tvSalesNum.setText("销量：" + result.getStore_product().getSales());

                                        // Rebuilt after bannerUrl so both lists have the same
                                        // length and order; each entry uses the same URL as
                                        // original and thumbnail.
                                        imageInfoList.clear();
                                        for (int i = 0; i < bannerUrl.size(); i++) {
                                            ImageInfo imageInfo = new ImageInfo();
                                            imageInfo.setOriginUrl(bannerUrl.get(i));
                                            imageInfo.setThumbnailUrl(bannerUrl.get(i));
                                            imageInfoList.add(imageInfo);
                                        }
                                        setBanner();
                                        initWeb(result.getDes_url());
                                    }

                                    @Override
                                    public void onDefeat(GoodsDetail26Bean goodsDetailBean, String code, String errorMsg) {
                                        super.onDefeat(goodsDetailBean, code, errorMsg);
                                        // errorMsg is first read as JSON and its "msg" field shown
                                        // (optString gives "" when the key is absent); text that
                                        // is not JSON is shown as is, and a null errorMsg leaves
                                        // the message view untouched.
                                        if (errorMsg != null) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(errorMsg);
                                                String msg = jsonObject.optString("msg");
                                                tvErrorMessage.setText(msg);
                                            } catch (JSONException e) {
                                                tvErrorMessage.setText(errorMsg);
                                            }
                                        }
                                        // The error layout's retry view re-runs getData through
                                        // setupStatusLayoutManager, and the collect icon stays
                                        // hidden until the page is rebuilt.
                                        statusLayoutManager.showErrorLayout();
                                        ivCollect.setVisibility(View.GONE);
                                    }
                                });
            } else {
                // Channel lookup with an empty second argument; unlike the regular path it also
                // takes product_id from the response.
                new OkgoNetwork(this)
                        .channelProductInfo(channelProductInfo, "",
                                new BeanCallback<GoodsDetailBean>(GoodsDetailActivity.this, GoodsDetailBean.class, isFirst) {
                                    @Override
                                    public void onSuccess(GoodsDetailBean t, String s) {
                                        isFirst = false;
                                        statusLayoutManager.showSuccessLayout();
                                        bannerUrl.clear();
                                        // Assigning the field here is what enables the
                                        // customer-service click.
                                        result = t.getResult();
                                        List<String> slider_image = result.getSlider_image();
                                        product_id = result.getProduct_id();
                                        //添加Banner图
                                        if (slider_image != null) {
                                            if (slider_image.size() == 0) {
                                                bannerUrl.add(result.getImage());
                                            } else {
                                                bannerUrl.addAll(slider_image);
                                            }
                                        } else {
                                            bannerUrl.add(result.getImage());
                                        }
                                        store_name = result.getStore_name();
                                        stock = result.getStock();
                                        price = result.getPrice();
                                        Mainimage = result.getImage();
                                        tvGoodsname.setText(store_name);
                                        tvPrice.setText("￥" + price);
                                        tvOldPrice.setText("原价￥" + result.getOt_price());
                                        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                        tvSalesNum.setText("销量：" + result.getSales());

                                        imageInfoList.clear();
                                        for (int i = 0; i < bannerUrl.size(); i++) {
                                            ImageInfo imageInfo = new ImageInfo();
                                            imageInfo.setOriginUrl(bannerUrl.get(i));
                                            imageInfo.setThumbnailUrl(bannerUrl.get(i));
                                            imageInfoList.add(imageInfo);
                                        }
                                        setBanner();
                                        Arith.mul(result.getPrice(), result.getCart_num() + "");
                                        is_collect = result.getIs_collect();
                                        if (is_collect.equals("1")) {
                                            ivCollect.setImageResource(R.mipmap.details_icon_normal_dz);
                                        } else if (is_collect.equals("2")) {
                                            ivCollect.setImageResource(R.mipmap.details_icon_selected_dz);
                                        }
                                        cart_id = result.getCart_id();
                                        // The description is a URL that goes straight to loadUrl.
                                        initWeb(result.getDes());
                                    }

                                    @Override
                                    public void onDefeat(GoodsDetailBean goodsDetailBean, String code, String errorMsg) {
                                        super.onDefeat(goodsDetailBean, code, errorMsg);
                                        if (errorMsg != null) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(errorMsg);
                                                String msg = jsonObject.optString("msg");
                                                tvErrorMessage.setText(msg);
                                            } catch (JSONException e) {
                                                tvErrorMessage.setText(errorMsg);
                                            }
                                        }
                                        statusLayoutManager.showErrorLayout();
                                        ivCollect.setVisibility(View.GONE);
                                    }
                                });
            }
        } else {
            // Regular path: product_id was read from the intent by initView, so a null extra is
            // sent unchanged.
            new OkgoNetwork(this)
                    .productInfo(product_id, new BeanCallback<GoodsDetailBean>(GoodsDetailActivity.this, GoodsDetailBean.class, isFirst) {
                        @Override
                        public void onSuccess(GoodsDetailBean t, String s) {
                            isFirst = false;
                            statusLayoutManager.showSuccessLayout();
                            bannerUrl.clear();
                            result = t.getResult();
                            List<String> slider_image = result.getSlider_image();
                            //添加Banner图
                            if (slider_image != null) {
                                if (slider_image.size() == 0) {
                                    bannerUrl.add(result.getImage());
                                } else {
                                    bannerUrl.addAll(slider_image);
                                }
                            } else {
                                bannerUrl.add(result.getImage());
                            }
                            store_name = result.getStore_name();
                            stock = result.getStock();
                            price = result.getPrice();
                            Mainimage = result.getImage();
                            tvGoodsname.setText(store_name);
                            tvPrice.setText("￥" + price);
                            tvOldPrice.setText("原价￥" + result.getOt_price());
                            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            tvSalesNum.setText("销量：" + result.getSales());

                            imageInfoList.clear();
                            for (int i = 0; i < bannerUrl.size(); i++) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.setOriginUrl(bannerUrl.get(i));
                                imageInfo.setThumbnailUrl(bannerUrl.get(i));
                                imageInfoList.add(imageInfo);
                            }
                            setBanner();
                            Arith.mul(result.getPrice(), result.getCart_num() + "");
                            is_collect = result.getIs_collect();
                            if (is_collect.equals("1")) {
                                ivCollect.setImageResource(R.mipmap.details_icon_normal_dz);
                            } else if (is_collect.equals("2")) {
                                ivCollect.setImageResource(R.mipmap.details_icon_selected_dz);
                            }
                            cart_id = result.getCart_id();
                            initWeb(result.getDes());
                        }

                        @Override
                        public void onDefeat(GoodsDetailBean goodsDetailBean, String code, String errorMsg) {
                            super.onDefeat(goodsDetailBean, code, errorMsg);
                            if (errorMsg != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(errorMsg);
                                    String msg = jsonObject.optString("msg");
                                    tvErrorMessage.setText(msg);
                                } catch (JSONException e) {
                                    tvErrorMessage.setText(errorMsg);
                                }
                            }
                            statusLayoutManager.showErrorLayout();
                            ivCollect.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * 加入购物车以及立即购买
     */
    private void addShoppingCar(String product_id, int cart_num, String unique, String status) {
        // Shared by "add to cart" and "buy now": both first send the chosen spec and quantity to
        // the cart endpoint and differ only in what happens after success.
        new OkgoNetwork(this)
                .updateCart(product_id, cart_num, unique, new BeanCallback<AddCarBean>(GoodsDetailActivity.this, AddCarBean.class, false) {
                    @Override
                    public void onSuccess(AddCarBean t, String s) {
                        // "shopcar" closes the current spec sheet and toasts the server message;
                        // "buy" opens order submission with the returned cart id and leaves the
                        // sheet open; any other status does nothing.
                        if (status.equals("shopcar")) {
                            //加入购物车
                            dialog.dismiss();
                            ToastUtil.showToast(t.getMsg());
                        } else if (status.equals("buy")) {
                            //立即购买
                            SubmitOrderActivity.Launch(
                                    GoodsDetailActivity.this,
                                    t.getResult().getCart_id(),
                                    GoodsType,
                                    buy26Param,
                                    true,
                                    bleType);
                        }
                    }
                });
    }

    private void setBanner() {
        // Called after each successful load with the freshly rebuilt bannerUrl, so the images from
        // a retry replace the earlier ones.
        banner.setImages(bannerUrl).setImageLoader(new GlideImageLoader()).start();
        //指示器样式
        banner.updateBannerStyle(2);
        //Banner点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner position indexes imageInfoList directly, which holds because both
                // lists are built from bannerUrl in the same loop.
                showBigPicture(position);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).reset().statusBarView(R.id.top_view).addTag("PicAndColor").statusBarDarkFont(true).init();
        Intent intent = getIntent();
        // Extras missing for the chosen Launch overload read back as null, which replaces the ""
        // default of GoodsType and bleType; every later check uses TextUtils.isEmpty, so null and
        // "" act the same.
        product_id = intent.getStringExtra("product_id");
        channelProductInfo = intent.getStringExtra("channelProductInfo");
        GoodsType = intent.getStringExtra("GoodsType");
        bleType = intent.getStringExtra("bleType");
        buy26Param = (Buy26DevParam) intent.getSerializableExtra("buy26Param");
        //状态布局
        setupStatusLayoutManager();
        // A non-empty GoodsType marks a channel purchase: collect, cart and pay are hidden and the
        // single buy button is shown; otherwise the regular cart layout is shown.
        if (!TextUtils.isEmpty(GoodsType)) {
            //替换型号 或者是首次购买
            ivCollect.setVisibility(View.GONE);
            llShopcar.setVisibility(View.GONE);
            rtvBuy.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.GONE);
            tvAddCar.setVisibility(View.GONE);
            //类型为25时不显示购买按钮
            if (buy26Param != null) {
                // Throws if the param is non-null but its type id is null, since equals is called
                // on the id.
                if (buy26Param.getZy_type_id().equals("25")) {
                    rtvBuy.setVisibility(View.GONE);
                }
            }
        } else {
            //常规加入购物车 购买
            ivCollect.setVisibility(View.VISIBLE);
            llShopcar.setVisibility(View.VISIBLE);
            rtvBuy.setVisibility(View.GONE);
            tvPay.setVisibility(View.VISIBLE);
            tvAddCar.setVisibility(View.VISIBLE);
        }
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Uses the previous scroll offset in pixels, so the back-to-top button lags one
                // event: scrolling from 1000 to 1200 keeps it hidden, and the next scroll event
                // (old value 1200) shows it.
                if (oldScrollY > 1080) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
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

    private void initWeb(String des) {
        WebSettings settings = mWebView.getSettings();
        // Wide viewport together with overview mode zooms the page out to fit its content width,
        // and single-column layout reflows text to the screen.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true); //支持缩放
        settings.setBuiltInZoomControls(true); //设置内置的缩放控件。
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        settings.setLoadWithOverviewMode(true);
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to an external browser.
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.loadUrl(des);
    }

    @OnClick({R.id.iv_back, R.id.ll_service, R.id.ll_shopcar, R.id.tv_add_car, R.id.tv_pay, R.id.iv_collect, R.id.rtv_buy
            , R.id.rtv_install, R.id.iv_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                baseFinish();
                break;
            case R.id.iv_collect:
                setIvCollect();
                break;
            case R.id.iv_top:
                // The scroll runs after two passes through the view's message queue, so it happens
                // after anything already queued for the scroll view.
                nsv.post(new Runnable() {
                    @Override
                    public void run() {
                        nsv.post(new Runnable() {
                            @Override
                            public void run() {
                                nsv.fullScroll(View.FOCUS_UP);
                            }
                        });
                    }
                });
                break;
            case R.id.ll_service:
                // result is only set by the two GoodsDetailBean paths, so after a "ChangeDev" load
                // this click does nothing.
                if (result != null) {
                    showServiceDialog(result.getService_phone());
                }
                break;
            case R.id.ll_shopcar:
                BuyShopCarActivity.Launch(this);
                break;
            case R.id.tv_add_car:
                //规格
                if (isFirst) {
                    getData();
                } else {
                    getSkuData("shopcar");
                }
                break;
            case R.id.rtv_buy:
            case R.id.tv_pay:
                //立即购买
                if (isFirst) {
                    getData();
                } else {
                    getSkuData("buy");
                }
                break;
            case R.id.rtv_install:
                //安装
                final WaitDialog show = WaitDialog.show(mActivity, getString(R.string.zhengzaisousuowifizhanghao));
                WaitDialog.show(getString(R.string.zhengzaisousuowifizhanghao)).setOnBackPressedListener(new OnBackPressedListener<WaitDialog>() {
                    @Override
                    public boolean onBackPressed(WaitDialog dialog) {
                        return false;
                    }
                });
                //发送搜索新设备通道
                EventBus.getDefault().post(new BleNewDevArgEvent("42", "01", bleType));
                // The Handler uses the main looper because it is created on the UI thread; the
                // delay is 10000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A dialog still showing after ten seconds counts as a timeout: it is
                        // dismissed, a toast shown and the "Continue_ff" string event posted.
                        if (show.isShow()) {
                            show.doDismiss();
                            ToastUtil.showToast(getString(R.string.weinengsousuodaowifi));
                            //终止推送
                            EventBus.getDefault().post("Continue_ff");
                        }
                    }
                }, 10000);
                break;
        }
    }

    private void getSkuData(String status) {
        //渠道商品规格
        if (!TextUtils.isEmpty(GoodsType)) {
            // Channel purchases use the channel spec endpoint with fixed 0 and empty arguments;
            // both branches store the result in product_attr and open the sheet with the same
            // status.
            new OkgoNetwork(this)
                    .channelgetProductAttr(product_id, 0, "", "", "",
                            new BeanCallback<GoodsAttrBean>(GoodsDetailActivity.this, GoodsAttrBean.class, true) {
                                @Override
                                public void onSuccess(GoodsAttrBean t, String s) {
                                    GoodsAttrBean.ResultBean result = t.getResult();
                                    GoodsAttrBean.ResultBean.InfoBean info = result.getInfo();
                                    product_attr = result.getProduct_attr();
                                    showSkuDialog(info, product_attr, status);
                                }
                            });
        } else {
            new OkgoNetwork(this).getProductAttr(product_id, 0, "", new BeanCallback<GoodsAttrBean>(GoodsDetailActivity.this, GoodsAttrBean.class, true) {
                @Override
                public void onSuccess(GoodsAttrBean t, String s) {
                    GoodsAttrBean.ResultBean result = t.getResult();
                    GoodsAttrBean.ResultBean.InfoBean info = result.getInfo();
                    product_attr = result.getProduct_attr();
                    showSkuDialog(info, product_attr, status);
                }
            });
        }

    }

    private void setIvCollect() {
        // The server toggles the collection; only on success is the local flag flipped and the
        // icon swapped, and the server message is toasted either way.
        new OkgoNetwork(this).dealProductCollection(product_id, new BeanCallback<StringBean>(GoodsDetailActivity.this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean t, String s) {
                // An empty flag (for example after a "ChangeDev" load) skips the local flip but
                // still shows the toast.
                if (!TextUtils.isEmpty(is_collect)) {
                    //是否收藏  1未收藏  2已收藏
                    if (is_collect.equals("1")) {
                        is_collect = "2";
                    } else if (is_collect.equals("2")) {
                        is_collect = "1";
                    }
                    if (is_collect.equals("1")) {
                        ivCollect.setImageResource(R.mipmap.details_icon_normal_dz);
                    } else if (is_collect.equals("2")) {
                        ivCollect.setImageResource(R.mipmap.details_icon_selected_dz);
                    }
                }
                ToastUtil.showToast(t.getMsg());
            }
        });
    }

    /**
     * Always loads the original image in the preview; imageInfoList below is rebuilt on every
     * successful load.
     */
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.AlwaysOrigin;
    private List<ImageInfo> imageInfoList = new ArrayList<>();

    /**
     * 查看大图
     */
    private void showBigPicture(int position) {
        // The preview singleton is configured fresh on every call, starting at the tapped banner
        // index; the listeners passed here are deliberately empty no-ops.
        ImagePreview
                .getInstance()
                .setContext(this)
                .setIndex(position)
                .setImageInfoList(imageInfoList)
                .setLoadStrategy(loadStrategy)
                .setFolderName("BigImageView/Download")
                .setZoomTransitionDuration(300)
                .setShowErrorToast(false)
                .setEnableClickClose(true)
                .setEnableDragClose(true)
                .setEnableUpDragClose(false)
                .setShowCloseButton(false)
                .setCloseIconResId(R.drawable.ic_action_close)
                .setShowDownButton(false)
                .setDownIconResId(R.drawable.icon_download_new)
                .setShowIndicator(true)
                .setErrorPlaceHolder(R.drawable.load_failed)
                .setBigImageClickListener(new OnBigImageClickListener() {
                    @Override
                    public void onClick(View view, int pos) {

                    }
                })
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(View view, int pos) {
                        return false;
                    }
                })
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
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void progress(View view, int progress) {

                    }

                    @Override
                    public void finish(View progressView) {

                    }
                })
                .start();
    }

    /**
     * True until the first successful detail load; cart and buy clicks check it to decide between
     * reloading and opening the spec sheet.
     */
    private boolean isFirst = true;

    /**
     * A field rather than a local, so the quantity chosen in one spec sheet is the starting value
     * the next time the sheet opens.
     */
    private int buyNum = 1;

    private void showSkuDialog(GoodsAttrBean.ResultBean.InfoBean info, List<GoodsAttrBean.ResultBean.ProductAttrBean> product_attr, String status) {
        // A new sheet is built on every call and stored in dialog, which addShoppingCar later
        // dismisses; the earlier sheet object is simply replaced.
        dialog = new BottomSheetDialog(GoodsDetailActivity.this);
        View view = LayoutInflater.from(GoodsDetailActivity.this).inflate(R.layout.dialog_goods_sku, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> dialog.dismiss());
        TextView tv_sku_name = view.findViewById(R.id.tv_sku_name);
        LinearLayout llBuyNumber = view.findViewById(R.id.ll_buy_number);
        tvSkuMoney = view.findViewById(R.id.tv_sku_money);
        RecyclerView rcv_attr = view.findViewById(R.id.rcv_attr);
        // Device purchases carrying buy26Param hide the quantity row, so the submitted quantity is
        // whatever ed_num holds, initially buyNum.
        if (buy26Param != null) {
            llBuyNumber.setVisibility(View.GONE);
        }
        ed_num = view.findViewById(R.id.ed_num);
        CustomCircleImageView ivSkuIcon = view.findViewById(R.id.iv_sku_icon);
        ImageView iv_delete = view.findViewById(R.id.iv_delete);
        ImageView iv_add = view.findViewById(R.id.iv_add);
        tv_submit = view.findViewById(R.id.tv_submit);
        tv_sku_name.setText(info.getStore_name());
        tvSkuMoney.setText("￥" + info.getPrices());
        ImageUtil.loadImage(info.getImage(), ivSkuIcon);
        ed_num.setText(buyNum + "");
        // setText fires the TextWatcher below, which parses the text back into buyNum and
        // recomputes the price.
        iv_add.setOnClickListener(v -> {
            buyNum++;
            ed_num.setText(buyNum + "");
            upDataPrice();
        });
        iv_delete.setOnClickListener(v -> {
            // The minus button never takes the count below 1.
            if (buyNum == 1) {
                return;
            }
            buyNum--;
            ed_num.setText(buyNum + "");
            upDataPrice();
        });
        ed_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!TextUtils.isEmpty(s)) {
                        // Typed input is parsed into buyNum on every change; e.g. typing "3" sets
                        // buyNum to 3 and refreshes the price.
                        buyNum = Integer.valueOf(s + "");
                        // "0" is rewritten to "1", which re-enters this watcher and sets buyNum to
                        // 1; empty text is likewise reset to "1".
                        if (buyNum == 0) {
                            ed_num.setText("1");
                        }
                        upDataPrice();
                    } else {
                        ed_num.setText("1");
                    }
                } catch (NumberFormatException e) {
                    // Text that does not parse, including numbers past int range, leaves buyNum at
                    // its previous value.
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Builds the spec key from the part ids of every selected product across all
                    // attribute groups, in list order.
                    String numberStr = ed_num.getText().toString();
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < product_attr.size(); i++) {
                        List<GoodsAttrBean.ResultBean.ProductAttrBean.ProductsBean> products = product_attr.get(i).getProducts();
                        for (int j = 0; j < products.size(); j++) {
                            if (products.get(j).isSelect()) {
                                stringBuffer.append(products.get(j).getPart_id() + ",");
                            }
                        }
                    }
                    String unique = stringBuffer.toString();
                    // Drops the trailing comma: selected ids 12 and 34 give "12,34," and then
                    // "12,34"; no selection gives "".
                    if (unique.length() != 0) {
                        unique = unique.substring(0, unique.length() - 1);
                    } else {
                        unique = "";
                    }
                    // The quantity is reparsed from the text field, so unparsable text ends in the
                    // toast in the catch block instead of a request.
                    addShoppingCar(product_id, Integer.valueOf(numberStr), unique, status);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(getString(R.string.shuruyichang));
                }
            }
        });
        //设置规格RV
        RecycleViewUtil.bindRecycleview(this, rcv_attr, mShopAdapter = new AgentGoodsSkuAdapter());
        // The method parameter shadows the field but holds the same list when called from
        // getSkuData, so the adapter, submit and refreshAttrData all work on one list.
        mShopAdapter.setNewData(product_attr);

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 更新页面金额
     */
    private void upDataPrice() {
        // Sums the total_price of every selected product through Arith string arithmetic; e.g.
        // selected parts at "10.5" and "20" give "30.5" before the final Arith.mul step.
        String totalMoney = "0";
        for (int i = 0; i < product_attr.size(); i++) {
            List<GoodsAttrBean.ResultBean.ProductAttrBean.ProductsBean> products = product_attr.get(i).getProducts();
            for (int j = 0; j < products.size(); j++) {
                if (products.get(j).isSelect()) {
                    totalMoney = Arith.add(totalMoney, products.get(j).getTotal_price());
                }
            }
        }
        totalMoney = Arith.mul(totalMoney, "1");
        tvSkuMoney.setText("￥" + totalMoney);
    }

    /**
     * 初始化状态布局
     */
    private void setupStatusLayoutManager() {
        // Wraps the scroll view so loading, empty and error states replace the content; both the
        // empty and error click views re-run getData.
        statusLayoutManager = new StatusLayoutManager.Builder(nsv)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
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

    private View inflate(int layoutId) {

        // The inflater is created once and reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View inflate = inflater.inflate(layoutId, null);
        // Keeps references into the error layout so the onDefeat handlers can write the server
        // message into it.
        tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
        tvEerror = inflate.findViewById(R.id.tv_error);
        return inflate;
    }

    /**
     * 刷新型号信息
     */
    private void refreshAttrData(String product_id, String link_son, int clickPosition, int part_id, String nowLink_son) {
        // Asks for the child attributes of the clicked part, then splices them into product_attr
        // after the clicked row.
        new OkgoNetwork(GoodsDetailActivity.this).getProductAttr(product_id, part_id, nowLink_son, new BeanCallback<GoodsAttrBean>(GoodsDetailActivity.this, GoodsAttrBean.class, true) {
            @Override
            public void onSuccess(GoodsAttrBean t, String s) {
                List<GoodsAttrBean.ResultBean.ProductAttrBean> product_attrRes = t.getResult().getProduct_attr();

                //移除已经点击过的数据
                Iterator<GoodsAttrBean.ResultBean.ProductAttrBean> it = product_attr.iterator();
                // First removes every group whose link_parent equals link_son, so re-selecting a
                // parent drops the children from its previous choice.
                while (it.hasNext()) {
                    GoodsAttrBean.ResultBean.ProductAttrBean userBean = it.next();
                    if (userBean.getLink_parent().equals(link_son)) {
                        it.remove();
                    }
                }

                //开始移除新布局第一位 父亲间接
                int insertPosition = clickPosition;
                // The response's first entry is dropped and the rest inserted, so the response
                // must hold at least one entry.
                product_attrRes.remove(0);

                //依次插入到点击位置之后
                for (int i = 0; i < product_attrRes.size(); i++) {
                    // Insertion walks forward from clickPosition: with clickPosition 1 and a
                    // response of [A, B, C], A is dropped, B goes to index 2 and C to index 3.
                    insertPosition++;
                    product_attr.add(insertPosition, product_attrRes.get(i));
                }
                // The adapter is refreshed only after both removal and insertion are done.
                mShopAdapter.notifyDataSetChanged();
            }
        });
    }

    @Subscribe
    public void onEvent(RefreshAttrEvent event) {
        // Unpacks the event's fields and forwards them unchanged to refreshAttrData.
        if (event != null) {
            String product_id = event.getProduct_id();
            String link_son = event.getLink_son();
            int clickPosition = event.getClickPosition();
            String nowlink_son = event.getNowlink_son();
            int part_id = event.getPart_id();
            refreshAttrData(product_id, link_son, clickPosition, part_id, nowlink_son);
        }
    }

    @Override
    @Subscribe
    public void onEvent(String event) {
        // Only "Refresh_AttrPrice" is handled; it recomputes the sheet price from the current
        // selection, and every other string is ignored.
        switch (event) {
            case "Refresh_AttrPrice":
                //刷新规格数据
                upDataPrice();
                break;
            default:
                break;
        }
    }

    private List<String> list = new ArrayList<>();

    /**
     * 客服热线
     */
    private void showServiceDialog(String phone) {
        // An empty or null phone gives a toast and no menu.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(getString(R.string.zhanwukehudianhua));
            return;
        }
        // The field list is cleared and refilled, so the menu always holds exactly this one
        // number.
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

    /**
     * 拨号
     */
    private void telPhone(String phone) {
        //使用rxpermission获取打电话权限
        RxPermissions rxPermissions = new RxPermissions(GoodsDetailActivity.this);
        // requestEachCombined emits one combined Permission for the requested call permission.
        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Only the rationale flag picks the branch: when it is true a toast is
                        // shown and the app's permission settings page opened; otherwise the
                        // dialer opens.
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showToast(getString(R.string.jinzhicall));
                            Toast.makeText(mActivity, getString(R.string.qingdaoshezhiye), Toast.LENGTH_SHORT).show();
                            PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mActivity);
                            //跳入权限申请页面
                            permissionPageUtils.jumpPermissionPage();
                        } else {
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_detail;
    }

    /**
     * Each override here is empty or only calls super; its effect is that setting it keeps page
     * loads in the embedded WebView.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }
}
