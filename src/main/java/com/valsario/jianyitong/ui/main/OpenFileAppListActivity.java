/*
 * Lists the installed apps that can open the downloaded file named by the "file_path" extra
 * (FileDownloader starts it when a download was asked to open with the app list). Tapping a row
 * picks that app; confirm opens the file with it, cancel closes the list.
 */
package com.valsario.jianyitong.ui.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.util.FileUtil;

import java.util.List;

/**
 * The chosen app lives in selectedPosition, which both the row click handler and onViewClicked
 * use. openIntent is built once and serves two purposes: it is the query for the list, and it is
 * the intent that is finally started.
 */
public class OpenFileAppListActivity extends BaseFragmentActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private Intent openIntent;
    private List<ResolveInfo> apps;
    /**
     * -1 means no row has been picked yet, so confirm shows a toast instead of opening anything.
     */
    private int selectedPosition = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_file_app_list);
        ButterKnife.bind(this);
        // The "file_path" extra is turned into a view intent. The same object is later pinned to
        // the chosen app in onViewClicked.
        openIntent = FileUtil.createOpenFileIntent(this, getIntent().getStringExtra("file_path"));
        final PackageManager packageManager = getPackageManager();
        // Only activities that resolve this exact intent are listed. If the list is empty, the
        // screen has no rows and confirm can only show the toast.
        apps = packageManager.queryIntentActivities(openIntent, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row is a bare TextView created in code, with no item layout.
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
                TextView name = (TextView) holder.itemView;
                name.setText(apps.get(position).loadLabel(packageManager));
                // Every bind sets the selected flag again, so only the row at selectedPosition
                // carries it.
                name.setSelected(position == selectedPosition);
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens rather than from the bind,
                        // because a holder may be rebound to another row. notifyDataSetChanged
                        // then rebinds every row, which clears the previous selection.
                        selectedPosition = holder.getAdapterPosition();
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return apps.size();
            }
        });
    }

    /**
     * cancel closes without opening the file. confirm needs a row to be picked first.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.cancel) {
            finish();
        } else if (view.getId() == R.id.confirm) {
            if (selectedPosition < 0) {
                Toast.makeText(this, "请选择打开方式", Toast.LENGTH_SHORT).show();
                return;
            }
            ResolveInfo app = apps.get(selectedPosition);
            // Naming the package and activity makes the intent explicit, so it goes straight to
            // the chosen app.
            openIntent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
            startActivity(openIntent);
            finish();
        }
    }
}
