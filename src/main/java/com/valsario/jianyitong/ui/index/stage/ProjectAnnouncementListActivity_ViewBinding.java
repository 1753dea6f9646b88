/*
 * Connects the activity's annotated view fields to the views in its layout and clears them again.
 * The constructor looks up each id under a root view and stores it into the matching target field.
 * unbind reverses this exactly once, setting every field back to null.
 */
package com.valsario.jianyitong.ui.index.stage;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.TitleView;

/**
 * @Description: 项目公告列表
 */
public class ProjectAnnouncementListActivity_ViewBinding implements Unbinder {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private ProjectAnnouncementListActivity target;

@UiThread
public ProjectAnnouncementListActivity_ViewBinding(ProjectAnnouncementListActivity target){
        // With no explicit root, the window's decor view is searched, which contains the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
        }

@UiThread
public ProjectAnnouncementListActivity_ViewBinding(ProjectAnnouncementListActivity target,View source){
        this.target = target;


        // Each lookup expects the id to exist and match the given type; the quoted field name is
        // only used to describe the failure.
        target.mViewTitle=Utils.findRequiredViewAsType(source,R.id.view_title,"field 'mViewTitle'",TitleView.class);

        target.mRvAnnouncementList=Utils.findRequiredViewAsType(source,R.id.rv_announcement_list,"field 'mRvAnnouncementList'",RecyclerView.class);

        target.mSflAnnouncementList=Utils.findRequiredViewAsType(source,R.id.sfl_announcement_list,"field 'mSflAnnouncementList'",SmartRefreshLayout.class);

        target.mLoadEmptyText=Utils.findRequiredViewAsType(source,R.id.load_empty_text,"field 'mLoadEmptyText'",TextView.class);

        target.mLoadEmptyLayout=Utils.findRequiredViewAsType(source,R.id.load_empty_layout,"field 'mLoadEmptyLayout'",FrameLayout.class);

        target.mShowMessage=Utils.findRequiredViewAsType(source,R.id.show_message,"field 'mShowMessage'",TextView.class);

        target.mImgErrorImg=Utils.findRequiredViewAsType(source,R.id.imgErrorImg,"field 'mImgErrorImg'",ImageView.class);

        target.mTvErrorHint=Utils.findRequiredViewAsType(source,R.id.tvErrorHint,"field 'mTvErrorHint'",TextView.class);

        target.mBtnReload=Utils.findRequiredViewAsType(source,R.id.btnReload,"field 'mBtnReload'",Button.class);

        target.mReloadLayout=Utils.findRequiredViewAsType(source,R.id.reloadLayout,"field 'mReloadLayout'",FrameLayout.class);

        target.mLoadErrorView=Utils.findRequiredViewAsType(source,R.id.loadErrorView,"field 'mLoadErrorView'",FrameLayout.class);
        }

@Override
@CallSuper
public void unbind(){
        ProjectAnnouncementListActivity target=this.target;
        // A second unbind call throws instead of silently doing nothing.
        if(target==null)throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity.
        this.target=null;


        target.mViewTitle=null;

        target.mRvAnnouncementList=null;

        target.mSflAnnouncementList=null;

        target.mLoadEmptyText=null;

        target.mLoadEmptyLayout=null;

        target.mShowMessage=null;

        target.mImgErrorImg=null;

        target.mTvErrorHint=null;

        target.mBtnReload=null;

        target.mReloadLayout=null;

        target.mLoadErrorView=null;
        }
        }
