/*
 * Shows the contract pictures of one project and lets the user start a new upload for it. onCreate
 * binds the views, reads projectId from the intent, sets the title and posts projectId to the
 * contracts URL. BargainPicsCallback receives the reply, PicSubscriber fills a shared picture
 * list, and DeliverPicsRunnable returns that list through showPicsOn to setupPicList, which puts
 * it in a horizontal RecyclerView. Clicks from the ButterKnife binding and from the title listener
 * both end in onViewClicked. Each method first asks PatchProxy whether a patch replaces it, and if
 * so runs the patch instead of its own body.
 */
package com.valsario.jianyitong.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.guarantee.GmShowImgAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.MyBargainBean;
import com.valsario.jianyitong.model.guarantee.GmShowImgBean;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class MyBargainAgainUploadActivity extends BaseFragmentActivity implements View.OnClickListener{

    /**
     * Read by every method's PatchProxy check; while it holds no redirect, each method runs its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Read once in onCreate; it is 0 when the intent has no "projectId" extra, and then both the
     * request and the edit page get 0.
     */
    private int projectId;

    /**
     * Static so that DeliverPicsRunnable, which holds only an activity reference, can reach the
     * private setupPicList; the raw list is assumed to hold GmShowImgBean items.
     */
    public static void showPicsOn(final MyBargainAgainUploadActivity activity, final List list) {
        if (PatchProxy.isSupport(new Object[]{activity, list}, null, changeQuickRedirect, true, 15581, new Class[]{MyBargainAgainUploadActivity.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{activity, list}, null, changeQuickRedirect, true, 15581, new Class[]{MyBargainAgainUploadActivity.class, List.class}, Void.TYPE);
            return;
        }
        activity.setupPicList(list);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 15577, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 15577, new Class[]{View.class}, Void.TYPE);
            return;
        }
        onViewClicked(v);
    }

    /**
     * Builds a new adapter and layout manager on each call, so a second delivery replaces the
     * shown pictures instead of adding to them.
     */
    private void setupPicList(List<GmShowImgBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 15579, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{list}, this, changeQuickRedirect, false, 15579, new Class[]{List.class}, Void.TYPE);
            return;
        }
        GmShowImgAdapter adapter = new GmShowImgAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void loadPics() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15580, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15580, null, Void.TYPE);
            return;
        }
        List picList = new ArrayList();//存放图片url的集合
        // The activity is passed twice: once as the target for toasts and the final list, and once
        // as the Context that the base callback needs.
        OkGo.<MyBargainBean>post(ApiUrls.userEnterContractsUrl).params("projectId",projectId).execute(new BargainPicsCallback(this,this,
                true, picList));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15575, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15575, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up the annotated views in
        // this layout, and projectId must be read before loadPics sends it.
        setContentView(R.layout.activity_my_bargain_again_upload);
        ButterKnife.bind(this);
        projectId = getIntent().getIntExtra("projectId", 0);
        initTitle();
        loadPics();
    }

    private void initTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15576, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15576, null, Void.TYPE);
            return;
        }
        // Passing this as the listener sends the clicks that the title view reports through
        // onClick into onViewClicked.
        mTitleView.setTitleWithLeftIcon("合同详情", R.drawable.ic_back_blank, this);
    }


    @OnClick({R.id.againUpload})
    public void onViewClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15578, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15578, new Class[]{View.class}, Void.TYPE);
            return;
        }
        switch (view.getId()) {
            case R.id.againUpload:
                // Opens the edit page with type 2 for the same project and finishes this page, so
                // going back from the editor does not return here.
                Intent intent = new Intent(MyBargainAgainUploadActivity.this,MyBargainEditActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("projectId",projectId);
                startActivity(intent);
                finish();
                break;
            // The binding registers only againUpload, so this id comes in through onClick and just
            // closes the page.
            case R.id.left_view:
                finish();
                break;
            default:
                break;
        }
    }
}
