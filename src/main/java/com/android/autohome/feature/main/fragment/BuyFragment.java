/*
 * Drives a store home screen: initView builds the status layout and the list, reads the launch
 * type and wires pull-to-refresh, and initData, load-more, status-layout retries and EventBus
 * events all call getData through the shared page counter. getData asks for that page and, on page
 * 1, rebuilds the list header from the returned promotion blocks. Taps on those blocks open a
 * goods detail screen, a web page or a view intent, chosen by link type. A bottom-sheet cart
 * dialog works on the shared mCarList: it changes quantities, checks items, switches between pay
 * and delete modes, and shows the checked total. Each quantity change posts an AddShopCarEvent.
 */
package com.android.autohome.feature.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.buy.adapter.BuyHomeAdapter;
import com.android.autohome.feature.buy.adapter.BuyHomeHeadAdapter;
import com.android.autohome.feature.buy.adapter.BuyHomeShopCarAdapter;
import com.android.autohome.feature.buy.bean.BuyHomeBean;
import com.android.autohome.feature.buy.bean.BuyHomeCarBean;
import com.android.autohome.feature.buy.bean.ResultBean;
import com.android.autohome.feature.buy.event.AddShopCarEvent;
import com.android.autohome.feature.buy.terminal.BuySearchActivity;
import com.android.autohome.feature.buy.terminal.BuyShopCarActivity;
import com.android.autohome.feature.buy.terminal.GoodsDetailActivity;
import com.android.autohome.feature.main.event.RefreshPageEvent;
import com.android.autohome.feature.other.WebActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.Arith;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.keyboard.KeyboardVisibilityEvent;
import com.android.autohome.utils.keyboard.KeyboardVisibilityEventListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundRelativeLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class BuyFragment extends BaseFragment {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack; // left back icon
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon; // search icon
    @BindView(R.id.tv_search)
    TextView tvSearch; // search
    @BindView(R.id.rrl_search)
    RoundRelativeLayout rrlSearch; // search bg
    @BindView(R.id.ll_left)
    LinearLayout llLeft; // left back ll
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_shoppingcar)
    ImageView ivShoppingcar;
    @BindView(R.id.iv_shopcar)
    ImageView ivShopcar;
    /**
     * Main list adapter; getData replaces its header when page 1 loads, and its load-more callback
     * advances page.
     */
    private BuyHomeAdapter mBuyAdapter;
    /**
     * Wraps rcv to switch between the loading, empty, error and content views; getData shows the
     * content view on success and the error view on failure.
     */
    private StatusLayoutManager statusLayoutManager;
    /**
     * Stays true until the first successful getData; initData and position-1 refresh events load
     * only while it is true, and it is also passed to BeanCallback on each request.
     */
    private boolean isFirstEnter = true;
    /**
     * Cart items shared by getCarList, which fills it, the dialog adapter, the quantity and check
     * handlers, and every total calculation; the delete handlers remove entries from it before
     * notifying the adapter.
     */
    private List<BuyHomeCarBean.ResultBean.ProductBean> mCarList = new ArrayList<>();
    /**
     * Set only when showShopCarDialog runs, so it is null before the first dialog; updateCarList
     * checks for null before using it.
     */
    private TextView tvPay;
    /**
     * Also set only by showShopCarDialog; refreshTotalMoney and the dialog handlers write the
     * checked-item total here.
     */
    private TextView tv_total_money;
    /**
     * 1-based page of the store index; load-more increments it, and every refresh path resets it
     * to 1 before calling getData.
     */
    private int page = 1;
    /**
     * Records whether the last cart-icon animation slid the icon in (true) or out (false).
     */
    private boolean isShowFloatImage = true;
    private boolean isEditor = true;//区分现在是编辑状态还是完成状态（默认是true完成状态）
    /**
     * Page passed to getCartList; nothing in this class changes it from 1.
     */
    private int carPage = 1;
    /**
     * Captured by inflate() when the error layout is built; onDefeat writes the server's message
     * into it.
     */
    private TextView tvErrorMessage;
    /**
     * Created lazily on the first inflate() call and reused after that.
     */
    private LayoutInflater inflater;
    /**
     * Recreated on each dialog open and bound to that dialog's cart icon; updateCarList later sets
     * it to the server's cart count.
     */
    private Badge badge;
    /**
     * Read from the "type" argument; the value "manage" shows the back button.
     */
    private String lunchType; // manage

    /**
     * Stores the launch type under "type", the key initView reads. It must not be null, because
     * initView calls equals on it.
     */
    public static BuyFragment newInstance(String type) {
        BuyFragment fragment = new BuyFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_buy;
    }

    @Override
    protected void initData() {
        if (isFirstEnter) {
            page = 1;
            getData();
        }
    }

    private void getData() {
        // Snapshot of the page this request is for. For example, a load-more raises page to 2 and,
        // before that reply arrives, a pull-to-refresh sets page back to 1; the page-2 reply then
        // fails the check below and is dropped.
        final int requestPage = page;
        // Sends the page number with three empty strings; the first-load flag goes to BeanCallback
        // as its third argument.
        new OkgoNetwork(mActivity).getStoreIndex(page, "", "", "",
                new BeanCallback<BuyHomeBean>(mActivity, BuyHomeBean.class, isFirstEnter) {
                    @Override
                    public void onSuccess(BuyHomeBean datasBean, String msg) {
                        if (requestPage != page) {
                            return;
                        }
                        // Clearing the flag here stops initData and position-1 events from
                        // reloading once content has been shown.
                        isFirstEnter = false;
                        statusLayoutManager.showSuccessLayout();
                        // Only page 1 builds the header from the "add" blocks. Old headers are
                        // removed first, so repeated refreshes do not stack copies.
                        if (page == 1) {
                            mBuyAdapter.removeAllHeaderView();
                            View inflate = getHeadView(datasBean.getResult().getAdd());
                            mBuyAdapter.addHeaderView(inflate);
                        }
                        mBuyAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDefeat(BuyHomeBean datasBean, String code, String errorResponse) {
                        // Runs BeanCallback's own failure handling before the fragment updates its
                        // error view.
                        super.onDefeat(datasBean, code, errorResponse);
                        // A JSON body shows its "msg" field, or empty text if that field is
                        // missing. A body that is not JSON is shown as it is. A null body leaves
                        // the previous message in place.
                        if (errorResponse != null) {
                            try {
                                String error_message = new JSONObject(errorResponse).optString("msg");
                                tvErrorMessage.setText(error_message);
                            } catch (JSONException e) {
                                tvErrorMessage.setText(errorResponse);
                            }
                        }
                        // The error layout's tv_error view is the click target; tapping it reloads
                        // from page 1.
                        statusLayoutManager.showErrorLayout();
                    }

                    @Override
                    public void onOver() {
                        super.onOver();
                        // Stops the pull-to-refresh indicator once BeanCallback reports that the
                        // request is over.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Builds the status manager around rcv before the adapter is bound to it.
        setupStatusLayoutManager();
        initList();
        // getArguments() must be non-null, so the fragment has to be created through newInstance.
        lunchType = getArguments().getString("type");
        if (lunchType.equals("manage")) {
            llLeft.setVisibility(View.VISIBLE);
        } else {
            llLeft.setVisibility(View.GONE);
        }

        // Pull-down restarts from page 1; getData's stale check then drops any older page reply
        // still in flight.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
    }

    private void initList() {
        mBuyAdapter = new BuyHomeAdapter();
        // RecycleViewUtil binds the adapter to rcv before the load-more listener is attached to
        // that same RecyclerView.
        RecycleViewUtil.bindRecycleview(mActivity, rcv, mBuyAdapter);
        mBuyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances page before the request, so getData's snapshot and its stale check use
                // the new page.
                page++;
                getData();
            }
        }, rcv);
    }

    @Override
    public void initImmersionBar() {
        // Keeps the status bar's own color, turns off keyboard adjustment, and asks for dark
        // status-bar text and dark navigation icons.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }


    /**
     * 显示购物车图标浮动
     */
    private void showFloatImage(int width) {
        isShowFloatImage = true;
        // Starts width pixels to the right of the icon's place and ends at its place, so the icon
        // slides in from the right.
        TranslateAnimation atAnim = new TranslateAnimation(width, 0, 0, 0);//从右到左的移动
        atAnim.setDuration(300);//设置动画运行时间

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);//透明度从一半到完全显示
        alphaAnimation.setDuration(300);

        // true makes both animations share one interpolator, so the slide and the fade run in step
        // over the same 300 ms.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);//动画停留在动画结束后的状态
        animationSet.addAnimation(atAnim);
        animationSet.addAnimation(alphaAnimation);

        ivShopcar.startAnimation(animationSet);
    }

    /**
     * 隐藏购物车图标浮动
     */
    private void hideFloatImage(int width) {

        isShowFloatImage = false;
        // Moves the icon from its place to width pixels right. Because this is a view animation,
        // only the drawing moves; the view's layout position stays the same.
        TranslateAnimation atAnim = new TranslateAnimation(
                0,
                width,//到屏幕外面
                0,
                0);//向右移动
        atAnim.setDuration(300);//设置动画运行时间

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);//透明度降到一半
        alphaAnimation.setDuration(300);

        AnimationSet animationSet = new AnimationSet(true);

        // Without fill-after, the icon would jump back into view and full opacity when the 300 ms
        // ends.
        animationSet.setFillAfter(true);//动画停留在动画结束后的状态
        animationSet.addAnimation(atAnim);
        animationSet.addAnimation(alphaAnimation);
        ivShopcar.startAnimation(animationSet);
    }


    /**
     * 设置addHeaderView
     */
    private View getHeadView(List<BuyHomeBean.ResultBean.AddBean> list) {
        // Inflates with the RecyclerView's parent as layout-params source, but does not attach;
        // the adapter adds the view itself as a header.
        View headView = getLayoutInflater().inflate(R.layout.item_home_buy_head, (ViewGroup) rcv.getParent(), false);
        RecyclerView head_rcv = headView.findViewById(R.id.head_rcv);
        BuyHomeHeadAdapter buyHomeHeadAdapter = new BuyHomeHeadAdapter();
        // The header holds its own RecyclerView, with one row for each promotion block.
        RecycleViewUtil.bindRecycleview(mActivity, head_rcv, buyHomeHeadAdapter);
        // 适配
        buyHomeHeadAdapter.setNewData(list);
        // Each block's tapped child picks a detail entry. Link type "1" treats the link as a goods
        // id, "2" opens it in WebActivity, and "3" fires an ACTION_VIEW intent. Any other type
        // does nothing, and a null link type would throw.
        buyHomeHeadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<BuyHomeBean.ResultBean.AddBean.DetailBeanX> detailBeanList = ((BuyHomeBean.ResultBean.AddBean) adapter.getItem(position)).getDetail();
                if (view.getId() == R.id.ll_rectangle) {
                    // The rectangle and square blocks skip empty detail lists; the image branches
                    // below do not check the size.
                    if (detailBeanList.size() != 0) {
                        String link_id = detailBeanList.get(0).getLink();
                        String link_type = detailBeanList.get(0).getLink_type();
                        // Here the link value is used as the goods id.
                        if (link_type.equals("1")) {
                            GoodsDetailActivity.Launch(mActivity, link_id);
                        } else if (link_type.equals("2")) {
                            String link = detailBeanList.get(0).getLink();
                            WebActivity.Launch(mActivity, link);
                        } else if (link_type.equals("3")) {
                            // Caught so that a URI no installed app can open, which makes
                            // startActivity throw, only prints a stack trace.
                            try {
                                Uri uri = Uri.parse(detailBeanList.get(0).getLink());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (view.getId() == R.id.ll_square) {
                    if (detailBeanList.size() != 0) {
                        String link_id = detailBeanList.get(0).getLink();
                        String link_type = detailBeanList.get(0).getLink_type();
                        if (link_type.equals("1")) {
                            GoodsDetailActivity.Launch(mActivity, link_id);
                        } else if (link_type.equals("2")) {
                            String link = detailBeanList.get(0).getLink();
                            WebActivity.Launch(mActivity, link);
                        } else if (link_type.equals("3")) {
                            try {
                                Uri uri = Uri.parse(detailBeanList.get(0).getLink());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (view.getId() == R.id.img_one) {
                    // img_one and img_one_small read entry 0 and img_two and img_two_small read
                    // entry 1, so blocks that show two images need at least two detail entries.
                    String link_id = detailBeanList.get(0).getLink();
                    String link_type = detailBeanList.get(0).getLink_type();
                    if (link_type.equals("1")) {
                        GoodsDetailActivity.Launch(mActivity, link_id);
                    } else if (link_type.equals("2")) {
                        String link = detailBeanList.get(0).getLink();
                        WebActivity.Launch(mActivity, link);
                    } else if (link_type.equals("3")) {
                        try {
                            Uri uri = Uri.parse(detailBeanList.get(0).getLink());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (view.getId() == R.id.img_two) {
                    String link_id = detailBeanList.get(1).getLink();
                    String link_type = detailBeanList.get(1).getLink_type();
                    if (link_type.equals("1")) {
                        GoodsDetailActivity.Launch(mActivity, link_id);
                    } else if (link_type.equals("2")) {
                        String link = detailBeanList.get(1).getLink();
                        WebActivity.Launch(mActivity, link);
                    } else if (link_type.equals("3")) {
                        try {
                            Uri uri = Uri.parse(detailBeanList.get(1).getLink());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (view.getId() == R.id.img_one_small) {
                    String link_id = detailBeanList.get(0).getLink();
                    String link_type = detailBeanList.get(0).getLink_type();
                    if (link_type.equals("1")) {
                        GoodsDetailActivity.Launch(mActivity, link_id);
                    } else if (link_type.equals("2")) {
                        String link = detailBeanList.get(0).getLink();
                        WebActivity.Launch(mActivity, link);
                    } else if (link_type.equals("3")) {
                        try {
                            Uri uri = Uri.parse(detailBeanList.get(0).getLink());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (view.getId() == R.id.img_two_small) {
                    String link_id = detailBeanList.get(1).getLink();
                    String link_type = detailBeanList.get(1).getLink_type();
                    if (link_type.equals("1")) {
                        GoodsDetailActivity.Launch(mActivity, link_id);
                    } else if (link_type.equals("2")) {
                        String link = detailBeanList.get(1).getLink();
                        WebActivity.Launch(mActivity, link);
                    } else if (link_type.equals("3")) {
                        try {
                            Uri uri = Uri.parse(detailBeanList.get(1).getLink());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        return headView;
    }

    /**
     * 设置错误、空布局
     */
    private void setupStatusLayoutManager() {
        // The loading and empty layouts are given by id. The error layout goes through inflate()
        // so that tvErrorMessage points into it.
        statusLayoutManager = new StatusLayoutManager.Builder(rcv)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        // Both the empty-view and the error-view click reload from page 1, and the
                        // stale check discards any older reply.
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                }).build();
    }

    /**
     * 搜索、返回、跳转购物车
     */
    @OnClick({R.id.rrl_search, R.id.ll_left, R.id.iv_shoppingcar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rrl_search:
                // Opens search with an empty keyword.
                BuySearchActivity.Launch(mActivity, "");
                break;
            case R.id.ll_left:
                // Finishes the host activity through BaseFragment's activity, which makes ll_left
                // act as a back button; it is visible only for the "manage" launch type.
                mActivity.baseFinish();
                break;
            case R.id.iv_shoppingcar: // to shopcar
                BuyShopCarActivity.Launch(mActivity);
                break;
        }
    }

    // 更新数据
    @Subscribe
    public void onEvent(RefreshPageEvent event) {
        // Only position 1 is handled. This loads only while no load has succeeded yet, so a later
        // event does not reload pages that are already shown.
        if (event != null) {
            if (event.getPosition() == 1) { // 更新数据
                if (isFirstEnter) {
                    page = 1;
                    getData();
                }
            }
        }
    }


    /**
     * Receives every String posted on EventBus. Only "refresh_BuyFragment" reloads page 1, and
     * unlike RefreshPageEvent it does so even after content is shown.
     */
    @Subscribe
    public void onEvent(String msg) {
        switch (msg) {
            case "refresh_BuyFragment":
                page = 1;
                getData();
                break;
        }
    }

    /**
     * 购物车弹框 recyclerview + 结算
     */
    private void showShopCarDialog(String total_money, int productNum) {
        // Resets the mode, so each newly opened dialog starts in pay mode with the total visible.
        isEditor = true;
        //将布局文件转化为View对象
        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_buy_shopping_car, null);
        //购物车列表
        RecyclerView rcv_shoppingcar = view.findViewById(R.id.rcv_shoppingcar);
        //图标
        final RelativeLayout rlShopCar = view.findViewById(R.id.rl_shopcar);
        //编辑、完成
        final TextView tvEditor = view.findViewById(R.id.tv_editor);
        //结算、删除按钮
        tvPay = view.findViewById(R.id.tv_pay);
        //合计
        final TextView tv_heji = view.findViewById(R.id.tv_heji);
        tv_total_money = view.findViewById(R.id.tv_total_money);
        // Shows the server's cart total as given, prefixed with the currency sign, until a local
        // recount replaces it.
        tv_total_money.setText("￥" + total_money);
        CheckBox check_total = view.findViewById(R.id.check_total);
        // Toggles between pay mode and delete mode. The tvPay listener below branches on the same
        // isEditor field, so its label and its action change together.
        tvEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEditor) {
                    tvEditor.setText(R.string.finish);
                    tvPay.setText(mActivity.getString(R.string.shopcar_delete));
                    tv_heji.setVisibility(View.INVISIBLE);
                    tv_total_money.setVisibility(View.INVISIBLE);
                    isEditor = false;
                } else {
                    tvEditor.setText(R.string.shopcar_editor);
                    tvPay.setText(mActivity.getString(R.string.to_pay));
                    tv_heji.setVisibility(View.VISIBLE);
                    tv_total_money.setVisibility(View.VISIBLE);
                    isEditor = true;
                }
            }
        });

        //适配器
        final BuyHomeShopCarAdapter mShopAdapter = new BuyHomeShopCarAdapter(mCarList);
        // The handlers below edit mCarList directly and then notify mShopAdapter to redraw.
        RecycleViewUtil.bindRecycleview(mActivity, rcv_shoppingcar, mShopAdapter);
        mShopAdapter.setNewData(mCarList);

        //监听软键盘，输入数量之后，隐藏键盘同时刷新界面
        KeyboardVisibilityEvent.setEventListener(mActivity, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (!isOpen) {
                    for (int j = 0; j < mCarList.size(); j++) {
                        BuyHomeCarBean.ResultBean.ProductBean productBean = mCarList.get(j);
                        //开启数量监听，用于购物车数量变化监听
                        EventBus.getDefault().post(new AddShopCarEvent(productBean.getProduct_id(), productBean.getCart_num(), productBean.getProduct_attr_unique(), false, true));
                    }
                }
            }
        });

        //有选中的商品时结算按钮可点击
        for (int i = 0; i < mCarList.size(); i++) {
            if (mCarList.get(i).isCheck()) {
                tvPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                tvPay.setClickable(true);
            }
        }
        //点击事件
        mShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens that product's detail page.
                BuyHomeCarBean.ResultBean.ProductBean currentItem = (BuyHomeCarBean.ResultBean.ProductBean) adapter.getItem(position);
                GoodsDetailActivity.Launch(mActivity, currentItem.getProduct_id());
            }
        });
        //对每条数据的加减按钮和选中框进行监听
        mShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BuyHomeCarBean.ResultBean.ProductBean currentItem = (BuyHomeCarBean.ResultBean.ProductBean) adapter.getItem(position);
                // Count before this tap; each branch below writes the new count back into the item
                // and posts it.
                int num = currentItem.getCart_num();
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // A count of 1 or 0 removes the row and posts count 0. For example, 1 goes
                        // to removed, while 3 goes to 2 and the row stays.
                        if (num - 1 == 0 || num == 0) {
                            currentItem.setCart_num(0);
                            EventBus.getDefault().post(new AddShopCarEvent(currentItem.getProduct_id(), 0, currentItem.getProduct_attr_unique(), false, true));
                            mCarList.remove(position);
                            // Removes just that row from the view, matching the single remove from
                            // mCarList.
                            mShopAdapter.notifyItemRemoved(position);
                        } else {
                            num--;
                            currentItem.setCart_num(num);
                            mShopAdapter.notifyDataSetChanged();
                            //开启数量监听，用于购物车数量变化监听
                            EventBus.getDefault().post(new AddShopCarEvent(currentItem.getProduct_id(), currentItem.getCart_num(), currentItem.getProduct_attr_unique(), false, true));
                        }
                        // Recounts from checked items, so a change to an unchecked item leaves the
                        // total unchanged.
                        refreshTotalMoney();
                        break;
                    case R.id.iv_add:
                        // Caps the count at stock. With stock 5 and count 5, a tap shows a toast,
                        // returns early, and posts nothing.
                        if ((num + 1) > currentItem.getStock()) {
                            ToastUtil.showToast(getString(R.string.more_than_stock));
                            return;
                        }
                        num++;
                        currentItem.setCart_num(num);
                        mShopAdapter.notifyDataSetChanged();

                        //开启数量监听，用于购物车数量变化监听
                        EventBus.getDefault().post(new AddShopCarEvent(currentItem.getProduct_id(), currentItem.getCart_num(), currentItem.getProduct_attr_unique(), false, true));
                        refreshTotalMoney();
                        break;
                    case R.id.view_check:
                        //调整productbean属性状态，并调整结算及删除文本状态
                        currentItem.setCheck(!currentItem.isCheck());
                        mShopAdapter.notifyDataSetChanged();
                        String money = "0.00";
                        // Collects one entry per unchecked item, so its size equals the unchecked
                        // count.
                        List<String> listHasChecked = new ArrayList<>();
                        for (int j = 0; j < mCarList.size(); j++) {
                            if (mCarList.get(j).isCheck()) {
                                // Arith.add and Arith.mul take and return strings; the total is
                                // the sum of price × count over the checked items.
                                money = Arith.add(money, Arith.mul(mCarList.get(j).getPrice(), mCarList.get(j).getCart_num() + ""));
                            } else {
                                listHasChecked.add("");
                            }
                        }
                        // Example with 3 items: 0 checked gives size 3, which clears the
                        // select-all box and disables pay; 3 checked gives size 0, which ticks it;
                        // 1 checked gives size 2, which enables pay and leaves the box as it was.
                        if (listHasChecked.size() == mCarList.size()) {//全部没选中
                            // Calling setChecked with a changed value also fires the select-all
                            // listener, which then applies the same state to every item.
                            check_total.setChecked(false);
                            tvPay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
                            tvPay.setClickable(false);
                        } else if (listHasChecked.size() == 0) {//全部选中
                            check_total.setChecked(true);
                            tvPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                            tvPay.setClickable(true);
                        } else {
                            tvPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                            tvPay.setClickable(true);
                        }
                        tv_total_money.setText("￥" + money);
                        break;
                }
            }
        });

        // Applies the box state to every item and sets the pay button's look and clickability to
        // match.
        check_total.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //调整所有商品的状态并调整结算及删除文本状态
                for (int i = 0; i < mCarList.size(); i++) {
                    mCarList.get(i).setCheck(b);
                }
                if (b) {
                    tvPay.setBackground(getResources().getDrawable(R.drawable.btn_jianbian_themecolor));
                    tvPay.setClickable(true);
                } else {
                    tvPay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
                    tvPay.setClickable(false);
                }
                mShopAdapter.notifyDataSetChanged();
            }
        });

        // Reused across delete taps and cleared at the start of each one.
        final List<BuyHomeCarBean.ResultBean.ProductBean> deleteList = new ArrayList<>();
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In pay mode, copies each checked item into an order bean, with the cart id as a
                // string, and then closes the dialog.
                if (isEditor) {
                    //结算
                    List<ResultBean> goodsBeans = new ArrayList<>();
                    for (int j = 0; j < mCarList.size(); j++) {
                        if (mCarList.get(j).isCheck()) {
                            BuyHomeCarBean.ResultBean.ProductBean productBean = mCarList.get(j);
                            ResultBean orderBean = new ResultBean();
                            orderBean.setCart_id(productBean.getCart_id() + "");
                            orderBean.setCart_num(productBean.getCart_num());
                            orderBean.setImage(productBean.getImage());
                            orderBean.setStock(productBean.getStock());
                            orderBean.setPrice(productBean.getPrice());
                            orderBean.setStore_name(productBean.getStore_name());
                            orderBean.setPostage(productBean.getPostage());
                            orderBean.setProduct_id(productBean.getProduct_id());
                            goodsBeans.add(orderBean);
                        }
                    }
                    dialog.dismiss();
                } else {
                    //删除
                    deleteList.clear();
                    for (int j = 0; j < mCarList.size(); j++) {
                        if (mCarList.get(j).isCheck()) {
                            BuyHomeCarBean.ResultBean.ProductBean productBean = mCarList.get(j);
                            int num = 0;
                            productBean.setCart_num(num);
                            //开启数量监听，用于购物车数量变化监听
                            EventBus.getDefault().post(new AddShopCarEvent(mCarList.get(j).getProduct_id(), productBean.getCart_num(), mCarList.get(j).getProduct_attr_unique(), false, true));
                            deleteList.add(productBean);
                        }
                    }
                    //先收集再删除，避免遍历时修改列表
                    for (int i = 0; i < deleteList.size(); i++) {
                        // remove(Object) drops the entry that matches each collected item.
                        mCarList.remove(deleteList.get(i));
                    }
                    mShopAdapter.notifyDataSetChanged();
                }
            }
        });

        // Bound to this dialog's cart icon and showing the product count given by the caller.
        badge = new QBadgeView(mActivity).bindTarget(rlShopCar).setBadgeNumber(productNum);
        badge.setBadgeGravity(Gravity.END | Gravity.TOP);
        badge.setBadgeTextSize(8, true);
        badge.setBadgePadding(3, true);
        badge.setGravityOffset(2, 1, true);
        badge.setShowShadow(false);
        badge.setExactMode(true);

        //设置Content
        dialog.setContentView(view);
        //禁止下滑隐藏dialog
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from(dialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        mDialogBehavior.setHideable(false);

        //开启dialog
        dialog.show();
    }

    /**
     * Recounts the checked total from mCarList. For example, a checked item at price "12.5" with
     * count 2 adds mul("12.5","2") to "0.00", and unchecked items add nothing. tv_total_money must
     * already be set by a dialog.
     */
    private void refreshTotalMoney() {
        String money = "0.00";
        for (int j = 0; j < mCarList.size(); j++) {
            if (mCarList.get(j).isCheck()) {
                money = Arith.add(money, Arith.mul(mCarList.get(j).getPrice(), mCarList.get(j).getCart_num() + ""));
            }
        }
        tv_total_money.setText("￥" + money);
    }

    //获取购物车数据
    private void getCarList() {

        // Replaces mCarList with the server's cart products, then opens a new dialog with the
        // server's total money and item count.
        new OkgoNetwork(mActivity).getCartList(carPage, new BeanCallback<BuyHomeCarBean>(mActivity, BuyHomeCarBean.class, false) {
            @Override
            public void onSuccess(BuyHomeCarBean datasBean, String msg) {
                // Cleared before addAll, so products from an earlier fetch are not repeated.
                mCarList.clear();
                BuyHomeCarBean.ResultBean resultBean = datasBean.getResult();
                final List<BuyHomeCarBean.ResultBean.ProductBean> productBeanData = resultBean.getProduct();
                String store_cart_money = resultBean.getStore_cart_money();
                int store_cart_number = resultBean.getStore_cart_number();
                mCarList.addAll(productBeanData);
                showShopCarDialog(store_cart_money, store_cart_number);
            }
        });
    }

    //更新购物车数量和金额
    private void updateCarList() {
        // Refetches the cart. The badge takes the server's count, but the money shown is recounted
        // from the local mCarList.
        new OkgoNetwork(mActivity).getCartList(carPage, new BeanCallback<BuyHomeCarBean>(mActivity, BuyHomeCarBean.class, false) {
            @Override
            public void onSuccess(BuyHomeCarBean datasBean, String msg) {
                BuyHomeCarBean.ResultBean resultBean = datasBean.getResult();
                resultBean.getStore_cart_money();
                int store_cart_number = resultBean.getStore_cart_number();
                // badge and tv_total_money are null until showShopCarDialog has run; in that case
                // this block throws, and the catch prints the stack trace.
                try {
                    badge.setBadgeNumber(store_cart_number);
                    String money = "0.00";
                    for (int j = 0; j < mCarList.size(); j++) {
                        if (mCarList.get(j).isCheck()) {
                            money = Arith.add(money, Arith.mul(mCarList.get(j).getPrice(), mCarList.get(j).getCart_num() + ""));
                        }
                    }
                    tv_total_money.setText("￥" + money);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty server cart greys out and disables the pay button, provided a dialog
                // has been opened.
                if (resultBean.getProduct().size() == 0 && tvPay != null) {//购物车内没数据的时候结算按钮状态改变
                    tvPay.setBackground(getResources().getDrawable(R.drawable.btn_unclick_hui));
                    tvPay.setClickable(false);
                }
                mBuyAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Inflates without a parent. As a side effect, it points tvErrorMessage at the
     * tv_error_message view in the new layout, replacing the previous reference on every call.
     */
    private View inflate(int res) {
        if (inflater == null) {
            inflater = LayoutInflater.from(mActivity);
        }
        View view = inflater.inflate(res, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

    //添加到购物车
    private void addShoppingCar(final String unique_id, final int goods_id, final boolean isBuy, final boolean isBuyCarType) {
    }

}
