package com.valsario.jianyitong.ui.me;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.valsario.jianyitong.BackendRule;
import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.index.company.JobRun;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// The work areas screen (Me tab): with no region data on the phone yet, the title's right button
// downloads the region tree and opens the picker on it; 确定 adds the picked region (here the first
// province, 四川省, id 11).
@RunWith(RobolectricTestRunner.class)
public class WorkAreaActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void addsARegionPickedFromTheDownloadedTree() throws Exception {
        backend.reply("version/region/download.json", "{\"code\":1,\"regionTree\":[{\"regionId\":1,\"regionName\":\"中国\",\"nodes\":[{\"regionId\":11,"
                + "\"regionName\":\"四川省\",\"nodes\":[{\"regionId\":1101,\"regionName\":\"成都市\",\"nodes\":[{\"regionId\":110101,\"regionName\":\"锦江区\"}]}]}]}]}");
        backend.reply("user/custom/region/11/add.json", "{\"code\":1}");
        BackendRule.storeLogin("{\"code\":1,\"user\":{\"userId\":7,\"companyType\":1,\"userName\":\"王工\",\"token\":\"token-7\"}}");
        MainApplication.helper = null;
        WorkAreaActivity area = JobRun.start(WorkAreaActivity.class, new Intent());
        JobRun.tap(area.findViewById(R.id.right_view));
        BackendRule.await(() -> backend.requests().contains("POST /version/region/download"));
        BackendRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        JobRun.tapInDialog("确定");
        BackendRule.await(() -> backend.requests().contains("POST /user/custom/region/11/add"));
    }
}
