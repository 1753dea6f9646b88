/*
 * Binds PlayVideoActivity's player view and back button into its fields and clears them on
 * unbind(). ButterKnife.bind(this) in the activity creates this binding after setContentView.
 */
package com.valsario.jianyitong.ui.log.supervision;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hm.library.player.IjkVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.valsario.jianyitong.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PlayVideoActivity target;

    @UiThread
    public PlayVideoActivity_ViewBinding(PlayVideoActivity playVideoActivity) {
        // Roots the lookups at the decor view so that ids anywhere in the activity's window are
        // found.
        this(playVideoActivity, playVideoActivity.getWindow().getDecorView());
    }

    /**
     * Both lookups are required: a missing id, or a view of another class, throws
     * IllegalStateException before the activity can use the player.
     */
    @UiThread
    public PlayVideoActivity_ViewBinding(PlayVideoActivity playVideoActivity, View view) {
        this.target = playVideoActivity;
        playVideoActivity.playerIjkVideoView = Utils.findRequiredViewAsType(view, R.id.player_IjkVideoView, "field 'playerIjkVideoView'", IjkVideoView.class);
        playVideoActivity.leftBack = Utils.findRequiredViewAsType(view, R.id.left_back, "field 'leftBack'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PlayVideoActivity playVideoActivity = this.target;
        if (playVideoActivity != null) {
            // Clearing target first makes a repeated unbind() throw the IllegalStateException
            // below.
            this.target = null;
            playVideoActivity.playerIjkVideoView = null;
            playVideoActivity.leftBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
