/*
 * Lists a company's qualifications, each row showing a name and a formatted term end date.
 * onCreate inflates the layout, binds the title and list views, then sets the title with a back
 * icon whose clicks come to this activity's onClick, and starts loading. The company id comes from
 * the launching intent, defaulting to 0, and is posted to the qualification endpoint. On success
 * the bean is kept in a field and a new adapter is attached to the list. The adapter reads that
 * shared field on every call, so it is only created once the bean has arrived. Errors appear as a
 * centred toast.
 */
package com.valsario.jianyitong.ui.index.enterprise;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.EnterpriseAptitudeBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.TitleView;

public class EnterpriseAptitudeActivity extends BaseActivity implements View.OnClickListener {

    private TitleView titleView;

    private ListView listView;
    private QualificationAdapter adapter;

    private EnterpriseAptitudeBean aptitudeBean;
    private int companyId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterpriseaptitude_activity);
        bindViews();
        setupListeners();
        // This must run after bindViews because it uses titleView.
        setupTitleAndLoad();
    }

    @Override
    public void onClick(View v) {
        // Only the title's left view is handled, and it closes the screen.
        if (v.getId() == R.id.left_view) {
            finish();
        }
    }

    public void bindViews() {
        titleView = findViewById(R.id.enterpriseAptitude_titleView);
        listView = findViewById(R.id.enterpriseAptitude_listView);
    }

    public void setupListeners() {
    }

    public void setupTitleAndLoad() {
        titleView.setTitleWithLeftIcon("企业资质", R.drawable.ic_back, this);
        // Unlike the credit screen, there is no check for a missing id here: an absent extra gives
        // 0 and the request is still sent.
        companyId = getIntent().getIntExtra("companyId", 0);
        loadAptitude(companyId);
    }

    public void loadAptitude(int companyId) {
        OkGo.<EnterpriseAptitudeBean>post(ApiUrls.queryCompanyQualificationUrl)
                .params("companyId", companyId)
                .execute(new CustomJsonCallBack<EnterpriseAptitudeBean>(this) {
                    @Override
                    public void showError(String error, String code) {
                        EnterpriseAptitudeActivity.this.showCenterToast(error);
                    }

                    @Override
                    public void onDataReceived(EnterpriseAptitudeBean data) {
                        handleAptitudeBean(data);
                    }

                    public void handleAptitudeBean(EnterpriseAptitudeBean bean) {
                        // The bean is stored before the adapter is built because getCount, getItem
                        // and getView all read aptitudeBean directly. Each successful response
                        // attaches a new adapter that replaces the previous one.
                        aptitudeBean = bean;
                        adapter = new QualificationAdapter(EnterpriseAptitudeActivity.this);
                        listView.setAdapter(adapter);
                    }
                });
    }

    class QualificationAdapter extends BaseAdapter {
        private Context context;

        public QualificationAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // This assumes the bean and its qualification list are non-null; an empty list
            // produces zero rows.
            return aptitudeBean.getQualificationList().size();
        }

        @Override
        public Object getItem(int position) {
            return aptitudeBean.getQualificationList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView;
            ViewHolder viewHolder;
            // Rows are recycled. A view is inflated only when the list offers none to reuse, and
            // its holder is stored in the view's tag so reused rows skip the findViewById lookups.
            if (convertView == null) {
                rowView = LayoutInflater.from(context).inflate(R.layout.enterpriseaptitude_activity_item, null);
                viewHolder = new ViewHolder();
                viewHolder.infoText = rowView.findViewById(R.id.enterpriseAptitude_item_info);
                viewHolder.timeText = rowView.findViewById(R.id.enterpriseAptitude_item_time);
                rowView.setTag(viewHolder);
            } else {
                rowView = convertView;
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.infoText.setText(aptitudeBean.getQualificationList().get(position).getQualificationName());
            // The term end date of the same list entry is passed through CommonUtils.formatDateIso
            // before display.
            viewHolder.timeText.setText(CommonUtils.formatDateIso(aptitudeBean.getQualificationList().get(position).getTermEndDate()));
            return rowView;
        }

        class ViewHolder {
            TextView infoText;
            TextView timeText;
        }
    }
}
