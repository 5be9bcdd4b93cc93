/*
 * Shows three text values and a list of image strings that Launch passes in through the Intent.
 * initView reads those extras back into fields, fills three text views and hands the image list to
 * a RecyclerView adapter. Tapping an item opens a full-screen image pager over the same imgList,
 * starting at the tapped position. The left title area closes the screen.
 */
package com.android.autohome.feature.mine.baoxian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.adapter.BaoXianMoreImgAdapter;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class BaoxianMoreImgActivity extends BaseActivity {
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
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
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.tv_qixian)
    TextView tvQixian;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * Holds the list read from the Intent. The adapter and the full-screen preview both use this
     * same list, so an adapter position indexes directly into it.
     */
    private List<String> imgList;
    private String one, two, three;

    /**
     * Starts this screen with the values that initView later reads under the keys imgList, one,
     * two and three. The list is put in as a Serializable, so the caller must pass a List class
     * that implements it, such as ArrayList; any other List makes this cast throw
     * ClassCastException.
     */
    public static void Launch(Context context, List<String> imgList, String one, String two, String three) {
        Intent intent = new Intent(context, BaoxianMoreImgActivity.class);
        intent.putExtra("imgList", (Serializable) imgList);
        intent.putExtra("one", one);
        intent.putExtra("two", two);
        intent.putExtra("three", three);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.baodanxiangqing);
        Intent intent = getIntent();
        one = intent.getStringExtra("one");
        two = intent.getStringExtra("two");
        three = intent.getStringExtra("three");
        // Unchecked cast: the extra comes back as the Serializable stored by Launch, and the
        // element type is not checked at runtime.
        imgList = (List<String>) intent.getSerializableExtra("imgList");
        tvOne.setText(one);
        tvEdu.setText(two);
        tvQixian.setText(three);

        // The adapter is handed to RecycleViewUtil together with the RecyclerView before its data
        // is set. setNewData then shows the images in the order they arrived.
        BaoXianMoreImgAdapter adapter = new BaoXianMoreImgAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, adapter);
        adapter.setNewData(imgList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is passed straight through as the preview's start index;
                // for example, tapping the third image opens the pager at index 2 of imgList.
                showBigPicture(position);
            }
        });
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_baoxian_more_img;
    }

    /**
     * Read by showBigPicture on every call, so changing it here changes how each preview loads its
     * images.
     */
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.AlwaysOrigin;// 设置优先加载原图

    /**
     * Configures the ImagePreview instance with this context, the start index, the image list and
     * the display options, then starts it. Every option is set again on each call, so values from
     * an earlier preview are replaced. Drag-to-close is allowed only downward, the close and
     * download buttons are hidden, and the page indicator is shown.
     */
    private void showBigPicture(int position) {
        ImagePreview.getInstance()
                .setContext(this)
                .setIndex(position)//设置选中下标
                .setImageList(imgList)
                .setLoadStrategy(loadStrategy)//设置加载大图的策略，比如：原图 or 高清图
                .setFolderName("LianBa/Download")
                .setZoomTransitionDuration(300)
                .setShowErrorToast(false)
                .setEnableClickClose(true)
                .setEnableDragClose(true)  //开启上下拖动返回
                .setEnableUpDragClose(false)
                .setShowCloseButton(false)
                .setCloseIconResId(R.drawable.ic_action_close)
                .setShowDownButton(false)
                .setDownIconResId(R.drawable.icon_download_new)
                .setShowIndicator(true)
                .setErrorPlaceHolder(R.drawable.load_failed) //设置出错的默认图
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
                // 自己定义进度资源
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {

                    @Override
                    public void finish(View rootView) {

                    }

                    @Override
                    public void progress(View rootView, int progress) {
                        // Looks up the bar and the label inside the circle-with-text progress
                        // layout chosen above and shows the percentage; for example, progress 42
                        // sets the bar to 42 and the label to "42%".
                        ProgressBar progressView = rootView.findViewById(R.id.sh_progress_view);
                        TextView progressText = rootView.findViewById(R.id.sh_progress_text);
                        progressView.setProgress(progress);
                        progressText.setText(progress + "%");
                    }
                })
                .start();
    }
    /**
     * Tapping the left title area ends this screen through baseFinish.
     */
    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }
}
