/*
 * Shows a three-column grid of wallpapers fetched page by page from the server, and stores the
 * chosen one under the MY_WALLPAPER preference before posting "RefreshWallPaper" on EventBus. When
 * getNear finds camera photos, the first page gets two extra entries in front: id -1 opens the
 * photo picker, and id -2 toggles the currently saved custom wallpaper. A server wallpaper is
 * downloaded with Glide and saved to a file once storage permissions are granted. It is then sent
 * to cropping, and onActivityResult stores the crop result. initView fills img_path through
 * getNear before it wires the refresh listener and the list.
 */
package com.android.autohome.feature.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.adapter.WallPaperAdapter;
import com.android.autohome.feature.mine.bean.BiZhiBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.CommonUtil;
import com.android.autohome.utils.DeviceUtil;
import com.android.autohome.utils.PhotoPickerUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 壁纸设置
 */
public class WallpaperActivity extends BaseActivity {

    /**
     * Created lazily by inflate and reused for later inflations.
     */
    private LayoutInflater inflater;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    private WallPaperAdapter mAdapter;

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    /**
     * Message view inside the error layout; inflate sets it when the status manager is built, and
     * onDefeat writes to it.
     */
    private TextView tvErrorMessage;
    /**
     * Page to request next. Page 1 means a fresh list that is cleared and rebuilt; the load-more
     * listener increments it, while refresh and the status-layout retries reset it.
     */
    private int page = 1;
    private int wallpaperId;
    /**
     * True until the first successful response; its current value is passed to each BeanCallback
     * created in getData.
     */
    private boolean isFirstEnter = true;

    public static void Launch(Context context) {
        Intent intent = new Intent(context, WallpaperActivity.class);
        context.startActivity(intent);
    }

    /**
     * Backing list for mAdapter. On page 1 it may start with the -1 and -2 entries, followed by
     * server results appended page by page.
     */
    private List<BiZhiBean.ResultBean> mList = new ArrayList<>();
    private StatusLayoutManager statusLayoutManager;
    private List<String> img_path = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_wallpaper;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.bizhishezhi));
        // The status manager must exist before any getData response, since onSuccess and onDefeat
        // switch its layouts; building it also sets tvErrorMessage.
        setupStatusLayoutManager();
        getNear();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear mList and add the gallery entries again.
                page = 1;
                getData();
            }
        });
        initList();
    }

    private void initList() {
        mAdapter = new WallPaperAdapter();
        // Lays the list out as a grid with 3 columns.
        RecycleViewUtil.setGridView(this, rcv, 3, mAdapter);
        mAdapter.setNewData(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BiZhiBean.ResultBean item = (BiZhiBean.ResultBean) adapter.getItem(position);
                if (item.getId() == -1) { //到相册选择单张图片
                    int screenHeight = DeviceUtil.getScreenHeight(mActivity);
                    int screenWidth = DeviceUtil.getScreenWidth(mActivity);
                    PhotoPickerUtil.selectSinglePhoto(mActivity, screenWidth, screenHeight, null,
                            new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    //获取图片
                                    if (result.size() == 0) {
                                        return;
                                    }
                                    // Only the cut path of the first result becomes the wallpaper;
                                    // with three results, only result.get(0)'s cut path is stored.
                                    List<String> list = new ArrayList<>();
                                    for (int i = 0; i < result.size(); i++) {
                                        list.add(result.get(i).getCutPath());
                                    }
                                    if (list.size() == 0) {
                                        return;
                                    }
                                    String path = list.get(0);
                                    // Storing the path, posting the event and closing the screen
                                    // matches what onActivityResult does after a crop.
                                    PreferenceUtil.putString(mActivity, "MY_WALLPAPER", path);
                                    EventBus.getDefault().post("RefreshWallPaper");
                                    ToastUtil.showToast(getString(R.string.shezhibizhichenggong));
                                    baseFinish();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else if (item.getId() == -2) { //切换当前自定义壁纸
                    // The -2 entry starts checked when onSuccess builds it. Unchecking stores an
                    // empty string, which clears the custom wallpaper; checking again restores
                    // this entry's own image, the MY_WALLPAPER value read when the page was built.
                    if (item.isCheck()) {
                        item.setCheck(false);
                        PreferenceUtil.putString(mActivity, "MY_WALLPAPER", "");
                    } else {
                        item.setCheck(true);
                        PreferenceUtil.putString(mActivity, "MY_WALLPAPER", item.getSkin_img());
                    }
                    // Redraws the grid so the changed check mark shows.
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post("RefreshWallPaper");
                } else {
                    // The id is remembered before the download. The bitmap goes through the
                    // permission and crop steps, and onActivityResult saves the cropped picture.
                    wallpaperId = item.getId();
                    loadBitmap(item.getSkin_img());
                }
            }
        });
    }

    @Override
    protected void getData() {
        // Captures the page this request is for. A response that arrives after page has moved on
        // is dropped in onSuccess, for example when a refresh reset page to 1 while page 3 was
        // loading.
        final int requestPage = page;
        //获取接口数据
        OkgoNetwork okgoNetwork = new OkgoNetwork(this);
        // isFirstEnter is read here, so only requests made before the first success carry true.
        okgoNetwork.getSkinList(page, new BeanCallback<BiZhiBean>(this, BiZhiBean.class, isFirstEnter) {
            @Override
            public void onSuccess(BiZhiBean bean, String successStr) {
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                List<BiZhiBean.ResultBean> result = bean.getResult();
                isFirstEnter = false;
                // Page 1 rebuilds the list; the two gallery entries are added only when getNear
                // found at least one photo.
                if (page == 1) {
                    mList.clear();
                    if (img_path.size() != 0) {
                        BiZhiBean.ResultBean bean0 = new BiZhiBean.ResultBean();
                        bean0.setId(-1);
                        bean0.setSkin_img(img_path.get(0));
                        // Position 0 puts the picker entry ahead of everything else.
                        mList.add(0, bean0);

                        // Reads the stored wallpaper, which may be an empty string when none is
                        // set; the entry is shown checked either way.
                        String wallPaperPath = PreferenceUtil.getString(mActivity, "MY_WALLPAPER", "");
                        BiZhiBean.ResultBean bean1 = new BiZhiBean.ResultBean();
                        bean1.setId(-2);
                        bean1.setSkin_img(wallPaperPath);
                        bean1.setCheck(true);
                        // Position 1 keeps the custom wallpaper entry right after the picker and
                        // before the server items added below.
                        mList.add(1, bean1);
                    }
                }
                // The load-more listener is registered only when there is more than one page; each
                // trigger increments page and fetches that page.
                if (bean.getPage_total() > 1) {
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getData();
                        }
                    }, rcv);
                }
                // Results are appended, so page 2 follows page 1 in the grid.
                mList.addAll(result);
                mAdapter.setNewData(mList);
                llRight.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                // With page_total 3, pages 1 and 2 call loadMoreComplete, and page 3 calls
                // loadMoreEnd, which stops further load-more requests.
                if (page >= bean.getPage_total()) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onOver() {
                super.onOver();
                // Ends the pull-to-refresh animation once the request is over.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(BiZhiBean bean, String errorCode, String errorStr) {
                super.onDefeat(bean, errorCode, errorStr);
                // The error text is parsed as JSON and its msg field is shown. Text that is not
                // JSON is shown as it is, and a null errorStr leaves the previous message.
                if (errorStr != null) {
                    try {
                        JSONObject object = new JSONObject(errorStr);
                        String msg = object.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(errorStr);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @OnClick({R.id.ll_left})
    public void onViewClicked() {
        baseFinish();
    }

    //权限申请---读取外置SD卡数据  对图片进行编辑  提交裁剪
    private void checkPermission(final Bitmap bitmap) {
        // Both storage permissions are requested together; the lambda gets true only if all were
        // granted, and nothing happens otherwise.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The bitmap is written to a file first because cropping is started from a
                        // file path.
                        String path = CommonUtil.saveBitmap2file(bitmap, this, "");
                        // Screen size is passed along with request code 69, the same code
                        // onActivityResult checks.
                        int screenHeight = DeviceUtil.getScreenHeight(mActivity);
                        int screenWidth = DeviceUtil.getScreenWidth(mActivity);
                        //启动裁剪
                        CommonUtil.startUCrop(mActivity, path, 69, screenWidth, screenHeight);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished crop becomes the wallpaper, as a photo picked from the gallery does.
        if (requestCode == 69 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The crop output URI is stored as a string in the same preference that the picker and
            // the -2 entry use.
            PreferenceUtil.putString(mActivity, "MY_WALLPAPER", data.getData().toString());
            EventBus.getDefault().post("RefreshWallPaper");
            ToastUtil.showToast(getString(R.string.shezhibizhichenggong));
            baseFinish();
        }
    }

    private void loadBitmap(String url) {
        // The loading dialog stays until Glide reports success or failure, and both callbacks
        // dismiss it.
        showLoadingDialog();
        Glide.with(this).asBitmap().load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        //下载成功对图片处理
                        dismissDialog();
                        // The permission check and cropping start only after the download
                        // succeeds; a failed load just closes the dialog.
                        checkPermission(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        dismissDialog();
                    }
                });
    }

    private void getNear() {
        // Only photos under the camera folders of the primary external storage are collected;
        // other paths are skipped.
        String SDPATH = Environment.getExternalStorageDirectory().toString();
        final Cursor c;
        // A SecurityException leaves img_path empty, so onSuccess adds no gallery entries.
        try {
            // Rows are limited to JPEG and PNG and sorted by _ID descending, so newer images come
            // first.
            c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                    MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                    new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media._ID + " DESC");
        } catch (SecurityException e) {
            return;
        }
        while (c.moveToNext()) {
            long id = c.getLong(c.getColumnIndex(MediaStore.Images.Media._ID));
            KLog.e("MediaStore.Images.Media_ID=", id + "");
            String path = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
            // With storage root /storage/emulated/0, /storage/emulated/0/DCIM/Camera/a.jpg is
            // kept, while /storage/emulated/0/Pictures/b.jpg is not.
            if (path.startsWith(SDPATH + "/DCIM/100MEDIA") || path.startsWith(SDPATH + "/DCIM/Camera/")
                    || path.startsWith(SDPATH + "/DCIM/100Andro")) {
                KLog.e("image path=", path);
                String imgPath = "file://" + path;
                img_path.add(imgPath);
            }
        }
        c.close();
    }

    private void setupStatusLayoutManager() {

        // The status layouts are drawn over refreshLayout, and the error layout comes from inflate
        // so tvErrorMessage points into it.
        statusLayoutManager = new StatusLayoutManager.Builder(this.refreshLayout)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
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
                })
                .build();
    }

    private View inflate(int id) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(id, null);
        // tvErrorMessage is taken from whichever layout is inflated here; this class only passes
        // the error layout.
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

}
