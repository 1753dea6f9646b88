/*
 * Shows a screen with three notification switches (all, supervisor, construction), fills them from
 * a GET of the user's settings and POSTs all three flags whenever one changes. loadSettings
 * fetches the values into the three boolean fields and then calls initSwitches, which sets the
 * switches and attaches their listeners. The settingsLoaded flag is shared state: it is false
 * while the code itself changes switch states, so the two child listeners skip saving then. When
 * the master switch is off, the child switches are disabled and shown unchecked, but their stored
 * flags are kept.
 */
package com.valsario.jianyitong.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.message.NotificationEnableBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.LogUtil;
import com.valsario.jianyitong.view.TitleView;

public class MessageSwitchSiteActivity extends BaseFragmentActivity implements View.OnClickListener {
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.switch_all_msg)
    Switch switchAllMsg;
    @BindView(R.id.switch_cons_msg)
    Switch switchConsMsg;
    @BindView(R.id.switch_sup_msg)
    Switch switchSupMsg;
    @BindView(R.id.loadErrorView)
    FrameLayout loadErrorView;
    /**
     * Values last loaded or chosen for each switch; saveSettings sends all three, whichever one
     * changed.
     */
    private boolean allMsgOn;
    private boolean constructionMsgOn;
    private boolean supervisorMsgOn;
    /**
     * True only when a child switch change comes from the user; while it is false the child
     * listeners neither update fields nor save.
     */
    private boolean settingsLoaded;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_switch_site);
        ButterKnife.bind(this);
        mTitleView.setTitleWithLeftIcon("消息通知设置", R.drawable.ic_back, this);
        loadSettings();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_view) {
            finish();
        }
    }

    private void initSwitches() {
        LogUtil.errorTagged("测试补丁日志", "测试补丁");
        // Cleared so the setChecked calls below, which can fire listeners, do not post to the
        // server.
        settingsLoaded = false;
        switchAllMsg.setChecked(allMsgOn);
        switchAllMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Cleared before the cascade below, so setChecked on the children does not
                // overwrite their stored flags or trigger extra saves. For example, with
                // supervisorMsgOn true, turning the master off shows the supervisor switch
                // unchecked but the field stays true, so turning it on again restores it as
                // checked.
                settingsLoaded = false;

                if (isChecked) {
                    switchSupMsg.setEnabled(true);
                    switchSupMsg.setChecked(supervisorMsgOn);
                    switchConsMsg.setEnabled(true);
                    switchConsMsg.setChecked(constructionMsgOn);
                } else {
                    switchSupMsg.setEnabled(false);
                    switchSupMsg.setChecked(false);
                    switchConsMsg.setEnabled(false);
                    switchConsMsg.setChecked(false);
                }

                settingsLoaded = true;

                // Updated before saving, because saveSettings reads the fields when it builds the
                // request.
                allMsgOn = isChecked;
                saveSettings(0);
            }
        });

        switchSupMsg.setChecked(supervisorMsgOn);
        switchSupMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (settingsLoaded) {
                    supervisorMsgOn = isChecked;
                    saveSettings(1);
                }
            }
        });

        switchConsMsg.setChecked(constructionMsgOn);
        switchConsMsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (settingsLoaded) {
                    constructionMsgOn = isChecked;
                    saveSettings(2);
                }
            }
        });

        // Runs after the listeners are attached but while settingsLoaded is still false, so
        // greying out the children leaves their stored flags untouched.
        if (!allMsgOn) {
            switchSupMsg.setEnabled(false);
            switchSupMsg.setChecked(false);
            switchConsMsg.setEnabled(false);
            switchConsMsg.setChecked(false);
        }

        settingsLoaded = true;
    }

    /**
     * Runs once from onCreate; initSwitches is called only after the data arrives, so no switch
     * listener exists before then.
     */
    private void loadSettings() {
        GetRequest<NotificationEnableBean> getNotification = OkGo.<NotificationEnableBean>get(ApiUrls.userSettingUrl).tag(this);
        getNotification.execute(new CustomJsonCallBack<NotificationEnableBean>(this, loadErrorView) {
            @Override
            public void onDataReceived(NotificationEnableBean data) {
                applyUserSetting(data);
            }

            @Override
            public void showError(String message, String title) {
                showPromptToast(message);
            }

            public void applyUserSetting(NotificationEnableBean userSetting) {
                NotificationEnableBean.UserSettingBean setting = userSetting.getUserSetting();
                // Reads getUserSetting() without a null check, so a response without that object
                // fails here.
                allMsgOn = setting.isIfAppNotificationAvailable();
                constructionMsgOn = setting.isIfAppConstructionLogAvailable();
                supervisorMsgOn = setting.isIfAppSupervisorLogAvailable();
                initSwitches();
            }

        });
    }

    /**
     * type names the switch that changed: 0 is the master, 1 is supervisor and 2 is construction.
     * It is used only in the error branch.
     */
    private void saveSettings(final int type) {
        PostRequest<BaseResultModel> postNotificationEnable = OkGo.<BaseResultModel>post(ApiUrls.userSettingUrl)
                .tag(this)
                .params("ifAppNotificationAvailable", allMsgOn)
                .params("ifAppConstructionLogAvailable", constructionMsgOn)
                .params("ifAppSupervisorLogAvailable", supervisorMsgOn);

        postNotificationEnable.execute(new CustomJsonCallBack<BaseResultModel>(this, true) {
            @Override
            public void onDataReceived(BaseResultModel data) {
                handleResult(data);
            }

            @Override
            public void showError(String message, String title) {
                showSuccessToast(message);
                // On failure, flips the stored flag for the changed switch back. The switch itself
                // is left as it is.
                if (type == 0) {
                    allMsgOn = !allMsgOn;
                } else if (type == 1) {
                    supervisorMsgOn = !supervisorMsgOn;
                } else if (type == 2) {
                    constructionMsgOn = !constructionMsgOn;
                }

            }

            public void handleResult(BaseResultModel item) {

            }
        });
    }
}
