/*
 * Displays one product's detail: a banner of images, the name, price, stock and sales counts, and
 * a description page in a WebView. initView reads product_id from the launch intent and builds a
 * StatusLayoutManager over the scroll view. getData requests the product through OkgoNetwork: the
 * success callback fills the fields, rebuilds bannerUrl and imageInfoList, and starts the banner
 * and the WebView, while the failure callback switches to the error layout with the server's
 * message. initView must have run before either callback arrives, since both use
 * statusLayoutManager and the bound views. Retry taps on the empty and error layouts call getData
 * again, and banner taps open a full-screen preview built from imageInfoList.
 */
package com.android.autohome.feature.home.scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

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
import com.android.autohome.feature.buy.terminal.BuyShopCarActivity;
import com.android.autohome.feature.home.bean.ScanGoodsDetailBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.GlideImageLoader;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.WebViewLifecycleUtils;
import com.android.autohome.widget.CustomCircleImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class ScanGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goodsname)
    TextView tvGoodsname;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_stock_num)
    TextView tvStockNum;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.ll_shopcar)
    LinearLayout llShopcar;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_shopcar)
    ImageView ivShopcar;
    @BindView(R.id.tv_sales_num)
    TextView tvSalesNum;
    /**
     * Image URLs for the banner, rebuilt on each successful load; when the slider list is null or
     * empty, the main image is the only entry.
     */
    List<String> bannerUrl = new ArrayList<>();
    private String product_id;
    /**
     * The last loaded product, null until the first successful response.
     */
    private ScanGoodsDetailBean.ResultBean result;
    /**
     * Holds the same URLs as bannerUrl, index for index, so a banner position is also a valid
     * preview index.
     */
    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private String store_name;
    private int stock;
    private String price;
    private BottomSheetDialog dialog;
    private String Mainimage;
    private TextView tvSkuName;
    private TextView tvSkuMoney;
    private TextView tvSkuStock;
    private CustomCircleImageView ivSkuIcon;
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    private TextView tvEerror;
    private TextView tvErrorMessage;
    /**
     * Read when each request's callback is built, so only requests made before the first success
     * pass true to BeanCallback.
     */
    private boolean isFirst = true;
    /**
     * The preview loads original URLs, which here are the same as the thumbnails anyway.
     */
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.AlwaysOrigin;
    private int buyNum = 1;

    /**
     * product_id travels as the "product_id" extra and initView reads it back under the same key;
     * a launch without it leaves product_id null.
     */
    public static void Launch(Context context, String product_id) {
        Intent intent = new Intent(context, ScanGoodsDetailActivity.class);
        intent.putExtra("product_id", product_id);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {
        new OkgoNetwork(ScanGoodsDetailActivity.this)
                .activityProductInfo(product_id, new BeanCallback<ScanGoodsDetailBean>(this, ScanGoodsDetailBean.class, isFirst) {
                    @Override
                    public void onSuccess(ScanGoodsDetailBean result, String msg) {
                        // Later requests, such as a retry from the error layout, build their
                        // callback with false.
                        isFirst = false;
                        statusLayoutManager.showSuccessLayout();
                        // Cleared first so that a repeated load does not append duplicate images
                        // to the banner.
                        bannerUrl.clear();
                        ScanGoodsDetailActivity.this.result = result.getResult();

                        // Example: if slider_image is null or [], bannerUrl becomes [image]; if it
                        // is [a, b], bannerUrl becomes [a, b] and the main image is not added.
                        List<String> slider_image = ScanGoodsDetailActivity.this.result.getSlider_image();
                        if (slider_image != null) {
                            if (slider_image.size() == 0) {
                                bannerUrl.add(ScanGoodsDetailActivity.this.result.getImage());
                            } else {
                                bannerUrl.addAll(slider_image);
                            }
                        } else {
                            bannerUrl.add(ScanGoodsDetailActivity.this.result.getImage());
                        }

                        store_name = ScanGoodsDetailActivity.this.result.getStore_name();
                        stock = ScanGoodsDetailActivity.this.result.getStock();
                        price = ScanGoodsDetailActivity.this.result.getPrice();
                        Mainimage = ScanGoodsDetailActivity.this.result.getImage();
                        tvGoodsname.setText(store_name);
                        // Price is shown as the server string behind a yuan sign, for example
                        // "12.50" becomes "￥12.50".
                        tvPrice.setText("￥" + price);
                        tvStockNum.setText("库存：" + stock + "件");
                        tvSalesNum.setText("销量：" + ScanGoodsDetailActivity.this.result.getSales() + "件");

                        // Refreshes the selection views only once they have been set, keeping them
                        // in step with the newly loaded product.
                        if (tvSkuName != null) {
                            tvSkuName.setText(store_name);
                            tvSkuMoney.setText("￥" + price);
                            tvSkuStock.setText("库存：" + stock + "件");
                            ImageUtil.loadImage(Mainimage, ivSkuIcon);
                        }
                        // Rebuilt in step with bannerUrl, and each entry uses the same URL as both
                        // its original and its thumbnail.
                        imageInfoList.clear();
                        for (int i = 0; i < bannerUrl.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(bannerUrl.get(i));
                            imageInfo.setThumbnailUrl(bannerUrl.get(i));
                            imageInfoList.add(imageInfo);
                        }
                        // setBanner reads bannerUrl, so it must come after the list is rebuilt
                        // above.
                        setBanner();

                        // initWeb hands the description string to loadUrl, so it is loaded as an
                        // address, and the WebView settings are applied again on every successful
                        // load.
                        initWeb(ScanGoodsDetailActivity.this.result.getDes());
                    }

                    @Override
                    public void onDefeat(ScanGoodsDetailBean result, String path, String response) {
                        // The parent handling runs before the error layout is shown.
                        super.onDefeat(result, path, response);
                        statusLayoutManager.showErrorLayout();
                        // A JSON body shows its "msg" field, which is empty when absent because
                        // optString is used, and a non-JSON body is shown raw; a null response
                        // leaves the earlier message in place.
                        if (null != response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String message = jsonObject.optString("msg");
                                tvErrorMessage.setText(message);
                            } catch (JSONException e) {
                                tvErrorMessage.setText(response);
                            }
                        }
                        // Hides the bottom action bar and the collect icon, so nothing can be
                        // bought for a product that failed to load.
                        llBottom.setVisibility(View.GONE);
                        ivCollect.setVisibility(View.GONE);
                    }

                });
    }

    private void setBanner() {
        // The banner gets the bannerUrl list itself and starts before its style and click listener
        // are set.
        banner.setImages(bannerUrl)
                .setImageLoader(new GlideImageLoader())
                .start();

        banner.updateBannerStyle(2);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes bannerUrl, and therefore imageInfoList as well, since both
                // lists have the same order and length.
                showBigPicture(position);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // reset clears earlier bar settings, and top_view serves as the view standing in for the
        // status bar area.
        ImmersionBar.with(this).reset().statusBarView(R.id.top_view).addTag("PicAndColor").statusBarDarkFont(true).init();

        product_id = getIntent().getStringExtra("product_id");
        // Must run before any getData callback, which calls statusLayoutManager.
        setupStatusLayoutManager();

        // The collect icon starts hidden, and nothing shown here makes it visible again.
        ivCollect.setVisibility(View.GONE);
        //NestedScrollView滚动监听
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Compares the previous offset, so the button lags one event behind: after a
                // scroll from 1100 to 1050 it stays visible, and it hides on the next event, whose
                // old offset is 1050.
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
        // The WebView helpers run before the matching super calls here and in onPause and
        // onDestroy.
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


    /**
     * Runs on every successful load and replaces the settings and client each time.
     */
    private void initWeb(String des) {
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be on for the javascript: URLs in onPageFinished to run.
        webSettings.setJavaScriptEnabled(true);//设置使用够执行JS脚本
        webSettings.setSupportZoom(true);//设置是否支持缩放
        webSettings.setBuiltInZoomControls(true);//设置是否支持内置的缩放控件
        // A wide viewport together with overview mode makes the page zoom out to fit the screen
        // width.
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置WebView中布局算法
        webSettings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.loadUrl(des);
    }

    @OnClick({2131296820, 2131296835, 2131297143, 2131297152, 2131297965, 2131298235, 2131296946})
    public void onViewClicked(View view) {
        // Dispatches by view id, and a clicked id with no case here does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                baseFinish();
                break;
            case R.id.ll_shopcar:
                BuyShopCarActivity.Launch(ScanGoodsDetailActivity.this);
                break;
            case R.id.tv_scan_pay:
                // Passes on the same product_id that this screen loaded.
                ScanSubmitOrderActivity.Launch(ScanGoodsDetailActivity.this, product_id);
                break;
            case R.id.iv_top:
                // The nested post runs fullScroll only after whatever is already queued on the
                // view when the inner post is made.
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
        }
    }



    /**
     * Opens the full-screen previewer at position over imageInfoList, so a successful load must
     * have filled that list first; it closes on a tap or a downward drag and shows no close or
     * download button.
     */
    private void showBigPicture(int position) {
        ImagePreview.getInstance()
                // 上下文，必须是activity
                .setContext(ScanGoodsDetailActivity.this)

                // 设置从第几张开始看（索引从0开始）
                .setIndex(position)

                // 设置ImageInfo集合，包含图片url等内容；
                .setImageInfoList(imageInfoList)

                // 加载策略
                .setLoadStrategy(loadStrategy)

                // 保存的文件夹名称；
                .setFolderName("BigImageView/Download")

                // 缩放动画时长，单位ms；
                .setZoomTransitionDuration(300)

                // 是否显示出错提示；
                .setShowErrorToast(false)

                // 是否开启预览单击退出功能；
                .setEnableClickClose(true)

                // 是否开启预览下拉退出功能；
                .setEnableDragClose(true)

                // 是否开启预览上拉退出功能（只有在setEnableDragClose(false)情况下才生效）；
                .setEnableUpDragClose(false)

                // 是否显示关闭按钮
                .setShowCloseButton(false)

                // 关闭按钮图标资源
                .setCloseIconResId(R.drawable.ic_action_close)

                // 是否显示下载按钮
                .setShowDownButton(false)

                // 下载按钮图标资源
                .setDownIconResId(R.drawable.icon_download_new)

                // 是否显示索引页
                .setShowIndicator(true)

                // 自定义加载失败页面显示图片
                .setErrorPlaceHolder(R.drawable.load_failed)

                // 设置大图被点击事件监听；
                .setBigImageClickListener(new OnBigImageClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                    }
                })

                // 设置大图被长按事件监听；
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(View view, int position) {
                        return false;
                    }
                })

                // 设置监听页面切换器监听
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                    }
                })

                // 自定义进度条布局
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void progress(View progressLayout, int progress) {
                        // Updates the bar and its label with the percentage, for example 42 is
                        // shown as "42%".
                        ProgressBar progressBar = progressLayout.findViewById(R.id.sh_progress_view);
                        TextView progressText = progressLayout.findViewById(R.id.sh_progress_text);
                        progressBar.setProgress(progress);
                        progressText.setText(progress + "%");
                    }

                    @Override
                    public void finish(View progressLayout) {
                    }
                })

                // 开启预览
                .start();
    }

    private void setupStatusLayoutManager() {
        // The error layout comes from inflate so that tvErrorMessage points at the view that
        // onDefeat writes to, and a tap on imgEmpty or tv_error reruns getData.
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

    /**
     * Creates the inflater on first use and inflates with no parent; each call reassigns
     * tvErrorMessage and tvEerror from the newly inflated view.
     */
    private View inflate(int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View inflate = inflater.inflate(layoutId, null);
        tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
        tvEerror = inflate.findViewById(R.id.tv_error);
        return inflate;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_scan_detail;
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //WebView加载页面开始时调用
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Defines ResizeImages in the loaded page and then calls it: each image wider than the
            // body's client width is set to that width, so with a 360-pixel body an 800-pixel
            // image becomes 360 and a 300-pixel image stays as it is.
            super.onPageFinished(view, url);
            //WebView加载页面完成时调用，把超出页面宽度的图片缩到页面宽度
            view.loadUrl("javascript:function ResizeImages() {" +
                    "var myimg,oldwidth;" +
                    "var maxwidth = document.body.clientWidth;" +
                    "for(i=0;i <document.images.length;i++){" +
                    "myimg = document.images[i];" +
                    "if(myimg.width > maxwidth){" +
                    "oldwidth = myimg.width;" +
                    "myimg.width = maxwidth;" +
                    "}" +
                    "}" +
                    "}");
            view.loadUrl("javascript:ResizeImages();");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            //WebView加载页面出错时调用
        }


    }
}
