/*
 * Connects AddProjectImageActivity's view fields to the views in its layout, and clears them again
 * when the screen is done. The constructor looks up every id under a root view and assigns the
 * typed result to the matching field on the activity. unbind then nulls the same fields and can
 * run only once.
 */
package com.valsario.jianyitong.ui.laborSystem.teamLeader;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.view.SelectImgGridView;

public class AddProjectImageActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private AddProjectImageActivity target;

  @UiThread
  public AddProjectImageActivity_ViewBinding(AddProjectImageActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set; otherwise the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProjectImageActivity_ViewBinding(AddProjectImageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that exception's message.
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submitTv'", TextView.class);
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.bgImg, "field 'bgImg'", ImageView.class);
    target.tvBackClos = Utils.findRequiredViewAsType(source, R.id.tv_back_clos, "field 'tvBackClos'", ImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    // Each of the three SelectImgGridView fields has its own id, so all three grids must exist in
    // the layout.
    target.projectEnvironmentPhotos = Utils.findRequiredViewAsType(source, R.id.project_environment_photos, "field 'projectEnvironmentPhotos'", SelectImgGridView.class);
    target.canteenPhotosList = Utils.findRequiredViewAsType(source, R.id.canteen_photos_list, "field 'canteenPhotosList'", SelectImgGridView.class);
    target.dormitoryPhotos = Utils.findRequiredViewAsType(source, R.id.dormitory_photos, "field 'dormitoryPhotos'", SelectImgGridView.class);
    target.submit_layout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submit_layout'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProjectImageActivity target = this.target;
    // A second call reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitTv = null;
    target.bgImg = null;
    target.tvBackClos = null;
    target.close = null;
    target.projectEnvironmentPhotos = null;
    target.canteenPhotosList = null;
    target.dormitoryPhotos = null;
    target.submit_layout = null;
  }
}
