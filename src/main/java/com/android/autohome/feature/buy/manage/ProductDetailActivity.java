/*
 * Shows one product's detail page. initView reads the product id and installs the status layout
 * and the scroll and keyboard listeners; getData then fetches the product and fills the name,
 * price, picture banner, quantity box, cart badge and detail web view. The plus and minus buttons,
 * and closing the keyboard after typing, all compute the same three results for a new quantity:
 * the badge as sub (the rest of the cart) plus that quantity, the total as price times quantity,
 * and an AgentAddShopCarEvent posted on the default EventBus. These handlers read sub,
 * product_price and badgeMain, which only the fetch success callback assigns. A failed fetch shows
 * the error layout, and its retry tap calls getData again.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.android.autohome.feature.buy.bean.AgentProductDetailBean;
import com.android.autohome.feature.buy.event.AgentAddShopCarEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.Arith;
import com.android.autohome.utils.GlideImageLoader;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.WebViewLifecycleUtils;
import com.android.autohome.utils.keyboard.KeyboardVisibilityEvent;
import com.android.autohome.utils.keyboard.KeyboardVisibilityEventListener;
import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 商品详情
 */
public class ProductDetailActivity extends BaseActivity {

    /**
     * Opens the screen for one product; the id travels as the "product_id" extra, which initView
     * reads back and getData sends with the fetch.
     */
    public static void Launch(Context context, String productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("product_id", productId);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_goodsname)
    TextView tvGoodsname;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_shopcar)
    LinearLayout llShopcar;
    @BindView(R.id.iv_shopcar)
    ImageView ivShopcar;
    @BindView(R.id.rl_shopcar)
    RelativeLayout rlShopcar;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_nobuy)
    TextView tvNobuy;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Passed into each fetch callback and turned false after the first success, so later fetches
     * pass false.
     */
    private boolean isFirst = true;

    private String product_id;

    /**
     * Unit price string from the last successful fetch; it is multiplied by the quantity for the
     * total line and stays null until a fetch succeeds.
     */
    private String product_price;

    /**
     * Badge on the cart button; the success callback creates it and replaces it on every later
     * success.
     */
    private Badge badgeMain;

    @Override
    protected int getLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置沉浸式状态栏
        ImmersionBar.with(this)
                .reset()
                .statusBarView(R.id.top_view)
                .addTag("PicAndColor")
                .statusBarDarkFont(true)
                .init();

        // A missing extra gives null, which is passed unchanged to the fetch.
        product_id = getIntent().getStringExtra("product_id");

        // Both fetch callbacks use statusLayoutManager, and onDefeat writes tvErrorMessage, so
        // this setup has to happen before any fetch result arrives.
        setupStatusLayoutManager();

        // The back-to-top button shows only after the previous scroll offset passes 1080 px, and
        // hides again at or below that.
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (oldScrollY > 1080) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }
            }
        });


        //软键盘监听
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // Typed text is only applied when the keyboard closes, so typing digits changes
                // nothing until then.
                if (!isOpen) {
                    //输入框内容
                    String ednum = edNum.getText().toString();
                    try {
                        // Empty text counts as 0; any other non-digit text, or a number outside
                        // int range, throws NumberFormatException before anything changes and ends
                        // in the toast below.
                        int num = Integer.valueOf(TextUtils.isEmpty(ednum) ? "0" : ednum);
                        if (num > 0) {
                            tvNobuy.setVisibility(View.GONE);
                            tvTotalMoney.setVisibility(View.VISIBLE);
                        } else {
                            tvNobuy.setVisibility(View.VISIBLE);
                            tvTotalMoney.setVisibility(View.GONE);
                        }

                        // Writing the parsed value back normalises the box, e.g. "007" becomes "7"
                        // and an emptied box becomes "0".
                        edNum.setText(num + "");

                        // 在现有数量上加减数量
                        String addNum = Arith.add(sub + "", num + "");
                        // Example: with sub "5" and 3 typed, the badge shows 8 and the total shows
                        // the price times 3.
                        badgeMain.setBadgeNumber(Integer.valueOf(addNum));

                        // 加减数量后 * 商品价格
                        String moneyNum = Arith.mul(product_price, num + "");
                        tvTotalMoney.setText("￥" + moneyNum);

                        //通知商品列表改变数量
                        EventBus.getDefault().post(new AgentAddShopCarEvent(product_id, num, false, false));


                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ToastUtil.showToast("添加数量异常");
                    }
                }
            }
        });
    }


    @Override
    protected void getData() {
        // isFirst is read when the callback is built, so only the first fetch passes true.
        new OkgoNetwork(this).agentproductInfo(product_id, new BeanCallback<AgentProductDetailBean>(this, AgentProductDetailBean.class, isFirst) {
            @Override
            public void onSuccess(AgentProductDetailBean response, String msg) {
                isFirst = false;
                statusLayoutManager.showSuccessLayout();
                // Both picture lists are rebuilt from scratch on every success, so a retry adds no
                // duplicates; the banner holds only the main image.
                bannerUrl.clear();
                AgentProductDetailBean.ResultBean result = response.getResult();

                //banner
                bannerUrl.add(result.getProduct_main_img());

                //商品名称
                String product_name = result.getProduct_name();
                //商品价格
                String product_price = result.getProduct_price();

                tvGoodsname.setText(product_name);
                tvPrice.setText("￥" + product_price);

                // The quantity box starts at the count of this product already in the cart.
                edNum.setText(result.getCart_num() + "");

                // One ImageInfo per banner URL, in the same order, so a banner position indexes
                // the matching preview image.
                imageInfoList.clear();
                for (int i = 0; i < bannerUrl.size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setOriginUrl(bannerUrl.get(i));
                    imageInfo.setThumbnailUrl(bannerUrl.get(i));
                    imageInfoList.add(imageInfo);
                }

                setBanner();

                // A count below 1 shows the not-bought label instead of the total.
                if (result.getCart_num() >= 1) {
                    tvNobuy.setVisibility(View.GONE);
                    tvTotalMoney.setVisibility(View.VISIBLE);
                } else {
                    tvNobuy.setVisibility(View.VISIBLE);
                    tvTotalMoney.setVisibility(View.GONE);
                }


                // The qualified name is needed because the local product_price declared above
                // hides the field; an unqualified assignment would leave the field unset.
                ProductDetailActivity.this.product_price = result.getProduct_price();
                String mul = Arith.mul(ProductDetailActivity.this.product_price, result.getCart_num() + "");
                tvTotalMoney.setText("￥" + mul);


                //html详情
                String detailsHtml = result.getProduct_content();

                initWeb(detailsHtml);

                //购物车商品数量
                badgeMain = new QBadgeView(ProductDetailActivity.this).bindTarget(llShopcar);
                badgeMain.setBadgeGravity(Gravity.END | Gravity.TOP);
                badgeMain.setBadgeTextSize(8, true);
                badgeMain.setBadgePadding(3, true);
                badgeMain.setGravityOffset(2, 1, true);
                badgeMain.setShowShadow(false);
                badgeMain.setExactMode(true);
                // The badge starts at the whole cart count sent by the server, which includes this
                // product.
                badgeMain.setBadgeNumber(result.getStore_cart_number());

                int store_cart_number = result.getStore_cart_number();
                int cart_num = result.getCart_num();
                // sub is the cart count without this product: a cart of 10 holding 3 of it gives
                // "7", and a later change to 4 then shows 7 + 4 = 11 on the badge.
                sub = Arith.sub(store_cart_number + "", cart_num + "");
            }

            @Override
            public void onDefeat(AgentProductDetailBean response, String error, String body) {
                super.onDefeat(response, error, body);
                // On failure the error layout replaces the content.
                statusLayoutManager.showErrorLayout();
                // If a body came back, its JSON "msg" field is shown, which is empty when the
                // field is absent; a non-JSON body is shown as is; with no body the layout keeps
                // its own text.
                if (body != null) {
                    try {
                        String message = new JSONObject(body).optString("msg");
                        tvErrorMessage.setText(message);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(body);
                    }
                }

                // Hiding the bottom bar removes the quantity controls, which need values that only
                // a successful fetch sets.
                llBottom.setVisibility(View.GONE);
                ivCollect.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Picture URLs for the banner, refilled on each successful fetch.
     */
    List<String> bannerUrl = new ArrayList<>();

    private List<ImageInfo> imageInfoList = new ArrayList<>();
    //购物车总数量减去本商品的数量
    private String sub;

    /**
     * Starts the banner on bannerUrl with Glide loading and opens the full-screen preview at the
     * tapped position.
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

    /**
     * Preview strategy that always loads the original image.
     */
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.AlwaysOrigin;

    /**
     * position comes from the banner tap and indexes imageInfoList, which is built in the same
     * order as bannerUrl.
     */
    private void showBigPicture(int position) {
        //所有配置以及方法的调用，都必须在start()之前完成
        ImagePreview.getInstance()
                // 上下文
                .setContext(ProductDetailActivity.this)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(position)
                // 传递本次预览的图片集合
                .setImageInfoList(imageInfoList)

                // 加载策略：只显示原图(AlwaysOrigin)
                .setLoadStrategy(loadStrategy)
                // 图片下载的文件夹名称
                .setFolderName("BigImageView/Download")
                // 首次打开的动画时长
                .setZoomTransitionDuration(300)
                // 加载失败时是否显示错误提示
                .setShowErrorToast(false)

                // 是否启用点击图片关闭
                .setEnableClickClose(true)
                // 是否启用拖动关闭
                .setEnableDragClose(true)
                // 是否启用上拉关闭
                .setEnableUpDragClose(false)

                // 设置关闭按钮相关，可自己的icon或是非显示
                .setShowCloseButton(false)
                .setCloseIconResId(R.drawable.ic_action_close)

                // 设置下载按钮相关，可自己的icon或是非显示
                .setShowDownButton(false)
                .setDownIconResId(R.drawable.icon_download_new)
                // 设置指示器相关，可自己的indicator或是非显示
                .setShowIndicator(true)
                .setErrorPlaceHolder(R.drawable.load_failed)


                // 点击图片的回调，不需要则不设置
                .setBigImageClickListener(new OnBigImageClickListener() {
                    @Override
                    public void onClick(View v, int position) {

                    }
                })
                // 长按图片的回调，不需要则不设置
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(View v, int position) {
                        return false;
                    }
                })
                // 页码改变的监听回调，不需要则不设置。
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
                // 设置加载显示的进度布局
                // 第一个参数是progressLayoutId；第二个参数是进度回调的interface对象
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void progress(View progressLayout, int progress) {

                    }

                    @Override
                    public void finish(View progressLayout) {

                    }
                })
                // 开启预览
                .start();
    }

    @Override
    protected void onResume() {
        // Each lifecycle step hands the web view to WebViewLifecycleUtils before the superclass
        // handles the step.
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
     * Turns on scripts, zoom and a wide single-column layout, installs the image-resizing client,
     * then passes the product content string to loadUrl, so it is loaded as an address, not as
     * inline HTML.
     */
    private void initWeb(String detailsHtml) {

        // 使用WebSettings来进行webView属性的设置
        WebSettings webSettings = mWebView.getSettings();
        /**
         * 让webView具有解析js的功能
         */
        webSettings.setJavaScriptEnabled(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);

        //设置webView运行时候的一些效果
        webSettings.setUseWideViewPort(true);//关键点

        // Together with the wide viewport and overview mode, this lays content out to fit the
        // screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);

        // The client installed here resizes wide images each time a page finishes loading.
        mWebView.setWebViewClient(new MyWebViewClient());

        mWebView.loadUrl(detailsHtml);
    }

    /**
     * Only onPageFinished does any work; the page-start and error callbacks do nothing.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Two script loads run in order: the first defines ResizeImages and the second calls
            // it. Each image wider than the body shrinks to the body width, e.g. an 800 px image
            // in a 360 px body gets width 360.
            super.onPageFinished(view, url);
            // 把宽度超过屏幕的图片缩到屏幕宽度
            view.loadUrl("javascript:function ResizeImages() {" +
                    "var myimg,oldwidth;" +
                    "var maxwidth = document.body.clientWidth;" + //屏幕宽度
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
    }

    @OnClick({R.id.iv_delete, R.id.iv_add, R.id.iv_back, R.id.iv_collect, R.id.iv_top, R.id.ll_shopcar})
    public void onViewClicked(View view) {
        // All bound ids arrive here; the cart button and the collect icon fall to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.iv_add:
                // 显示数量 ++
                try {
                    String ednum = edNum.getText().toString();

                    // Unlike the keyboard path, there is no empty-to-0 fallback here: an empty box
                    // throws and shows the toast.
                    int num = Integer.valueOf(ednum);

                    tvNobuy.setVisibility(View.GONE);
                    tvTotalMoney.setVisibility(View.VISIBLE);

                    // Example: a box showing "2" becomes 3, the badge becomes sub + 3, the total
                    // becomes price times 3, and the event carries 3.
                    edNum.setText("" + (num+1));
                    // 在现有数量上加减数量
                    String addNum = Arith.add(sub + "", (num+1) + "");
                    badgeMain.setBadgeNumber(Integer.valueOf(addNum));

                    // 加减数量后 * 商品价格
                    String moneyNum = Arith.mul(product_price, (num+1) + "");
                    tvTotalMoney.setText("￥" + moneyNum);

                    //通知商品列表改变数量
                    EventBus.getDefault().post(new AgentAddShopCarEvent(product_id, (num+1), false, false));

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtil.showToast("添加数量异常");
                }
                break;
            case R.id.iv_delete:
                // 显示数量 --
                try {
                    String ednum = edNum.getText().toString();

                    int num = Integer.valueOf(ednum);

                    // At 0 the count cannot go lower, so only the labels are refreshed and the
                    // method returns with no badge change and no event.
                    if (num == 0) {

                        tvNobuy.setVisibility(View.VISIBLE);
                        tvTotalMoney.setVisibility(View.GONE);

                        return;
                    } else {
                        edNum.setText("" + (num-1));
                    }


                    // 在现有数量上加减数量
                    String addNum = Arith.add(sub + "", (num-1) + "");
                    // Example: a box showing "1" becomes 0, the badge falls back to sub, the total
                    // is price times 0, and the not-bought label replaces the total.
                    badgeMain.setBadgeNumber(Integer.valueOf(addNum));

                    // 加减数量后 * 商品价格
                    String moneyNum = Arith.mul(product_price, (num-1) + "");
                    tvTotalMoney.setText("￥" + moneyNum);

                    if ((num - 1) == 0) {
                        tvNobuy.setVisibility(View.VISIBLE);
                        tvTotalMoney.setVisibility(View.GONE);
                    } else {
                        tvNobuy.setVisibility(View.GONE);
                        tvTotalMoney.setVisibility(View.VISIBLE);
                    }

                    //通知商品列表改变数量
                    EventBus.getDefault().post(new AgentAddShopCarEvent(product_id, (num-1), false, false));

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtil.showToast("添加数量异常");
                }
                break;
            case R.id.iv_back:
                baseFinish();
                break;
            case R.id.iv_top:
                // The jump to the top is posted twice through the view's queue, so
                // fullScroll(FOCUS_UP) runs two message turns after the tap.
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
            default:
                break;
        }
    }

    private TextView tvErrorMessage, tvEerror;
    private StatusLayoutManager statusLayoutManager;


    private void setupStatusLayoutManager() {
        // Wraps nsv so loading, empty and error layouts can take the place of the content. The
        // error layout comes from inflate so its text views are captured, and empty or error retry
        // taps both call getData.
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
                }).build();


    }

    /**
     * Created on first use and reused after that.
     */
    private LayoutInflater inflater;

    /**
     * Inflates without a parent and keeps the message and retry text views from that copy;
     * onDefeat writes the failure text into them.
     */
    private View inflate(int layoutId) {
        if (inflater == null) inflater = LayoutInflater.from(this);
        View inflate = inflater.inflate(layoutId, null);
        tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
        tvEerror = inflate.findViewById(R.id.tv_error);
        return inflate;
    }
}
