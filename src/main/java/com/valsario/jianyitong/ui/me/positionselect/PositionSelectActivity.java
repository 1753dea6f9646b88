/*
 * Loads a tree of job categories, shows it as three expandable lists plus two plain rows, and
 * submits the job the user picks. onCreate binds views, registers listeners, then starts a version
 * check against the server. A new version or a missing cache leads to a tree download; otherwise
 * the cached tree in ShareData is reused, and either way bindAdapters fills the lists. Every
 * selection path stores the chosen name in job and then calls selectJob, whose success handler
 * broadcasts that name and closes the screen. versionJob and job are the state these steps share,
 * and versionJob stays null until the tree arrives.
 */
package com.valsario.jianyitong.ui.me.positionselect;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.VersionJobBean;
import com.valsario.jianyitong.model.VersionJobVersions;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.util.ShareData;
import com.valsario.jianyitong.view.TitleView;

/**
 * Serves as click listener for the header rows and the title's left icon, and as the selection
 * callback of every JobTreeAdapter it creates, so tapped headers, leaf groups and adapter
 * callbacks all end in selectJob.
 */
public class PositionSelectActivity extends BaseActivity implements View.OnClickListener, JobTreeAdapter.OnJobSelectListener {
    /**
     * Read by each method's PatchProxy.isSupport guard; when that guard reports support, the
     * method hands its arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TitleView titleView;
    private ExpandableListView projectListView, supplierListView, roadListView;
    private TextView projectText, supplierText, roadText, safetyOfficerText, subpackageText;
    private View loadErrorView;
    private View supplierLine,roadLine;
    /**
     * These flags only control the divider lines under the supplier and road headers; they flip on
     * every header tap and are not read from the lists' visibility.
     */
    private boolean supplierExpanded = false;
    private boolean roadExpanded = false;
    /**
     * Top-level jobTree entries are used by position: 0 feeds the project list, 1 the supplier
     * list, 2 the road list or the road row itself, 3 the safety officer row and 4 the subpackage
     * row, so the tree must have at least five entries.
     */
    private VersionJobBean versionJob;
    private String pendingJobVersion;
    private JobTreeAdapter projectAdapter;
    private JobTreeAdapter supplierAdapter;
    private JobTreeAdapter roadAdapter;

    /**
     * Set just before each selectJob call, which copies it so each request's success handler
     * broadcasts the name picked for that request.
     */
    private String job;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16222, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16222, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById looks up views in it.
        setContentView(R.layout.new_positionselect_activity);

        // Views come first because setListeners dereferences the fields initViews assigns, and
        // loading comes last so its callbacks find the lists ready.
        initViews();
        setListeners();
        loadData();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16223, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16223, null, Void.TYPE);
            return;
        }
        titleView = findViewById(R.id.new_positionselect_titleView);
        // The activity is passed as the icon's click listener; the R.id.left_view case in onClick
        // finishes the screen.
        titleView.setTitleWithLeftIcon("职位选择", R.drawable.ic_back, this);
        projectListView = findViewById(R.id.nestedExpandaleListView_project);
        supplierListView = findViewById(R.id.nestedExpandaleListView_supplier);
        roadListView = findViewById(R.id.nestedExpandaleListView_road);
        projectText = findViewById(R.id.new_position_project);
        supplierText = findViewById(R.id.new_position_supplier);
        roadText = findViewById(R.id.new_position_road);
        safetyOfficerText = findViewById(R.id.new_position_safety_officer);
        subpackageText = findViewById(R.id.new_position_subpackage);
        // Passed to the version-check callback, which uses it for the reload path in
        // onReloadClick.
        loadErrorView = findViewById(R.id.loadErrorView);
        supplierLine = findViewById(R.id.line1);
        roadLine = findViewById(R.id.line2);
    }

    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16224, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16224, null, Void.TYPE);
            return;
        }
        // Loading always begins with the version check; the tree request happens only from inside
        // that check's response.
        checkJobVersions();
    }

    public void setListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16225, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16225, null, Void.TYPE);
            return;
        }
        projectText.setOnClickListener(this);
        supplierText.setOnClickListener(this);
        roadText.setOnClickListener(this);
        safetyOfficerText.setOnClickListener(this);
        subpackageText.setOnClickListener(this);
        // groupPosition indexes the child nodes of jobTree entry 0. A group whose getNodes() is
        // null is a leaf and is submitted at once; for example, tapping the third group with no
        // children selects node 2's jobId. Groups that have children do nothing here, and
        // returning false leaves the list's default expand and collapse handling in place.
        projectListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                if (PatchProxy.isSupport(new Object[]{expandableListView, view, new Integer(groupPosition), new Long(id)}, this, changeQuickRedirect, false, 16233, new Class[]{ExpandableListView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{expandableListView, view, new Integer(groupPosition), new Long(id)}, this, changeQuickRedirect, false, 16233, new Class[]{ExpandableListView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
                }
                if (versionJob.getJobTree().get(0).getNodes().get(groupPosition).getNodes() == null) {
                    job = versionJob.getJobTree().get(0).getNodes().get(groupPosition).getJobName();
                    selectJob(versionJob.getJobTree().get(0).getNodes().get(groupPosition).getJobId());
                }
                return false;
            }
        });

        // Same leaf test as the project list, applied to jobTree entry 1.
        supplierListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                if (PatchProxy.isSupport(new Object[]{expandableListView, view, new Integer(groupPosition), new Long(id)}, this, changeQuickRedirect, false, 16234, new Class[]{ExpandableListView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{expandableListView, view, new Integer(groupPosition), new Long(id)}, this, changeQuickRedirect, false, 16234, new Class[]{ExpandableListView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
                }
                if (versionJob.getJobTree().get(1).getNodes().get(groupPosition).getNodes() == null) {
                    job = versionJob.getJobTree().get(1).getNodes().get(groupPosition).getJobName();
                    selectJob(versionJob.getJobTree().get(1).getNodes().get(groupPosition).getJobId());
                }
                return false;
            }
        });
        // Same leaf test, applied to jobTree entry 2, which the road header also reads in onClick.
        roadListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                if (PatchProxy.isSupport(new Object[]{expandableListView, view, new Integer(groupPosition), new Long(id)}, this, changeQuickRedirect, false, 16235, new Class[]{ExpandableListView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{expandableListView, view, new Integer(groupPosition), new Long(id)}, this, changeQuickRedirect, false, 16235, new Class[]{ExpandableListView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)).booleanValue();
                }
                if (versionJob.getJobTree().get(2).getNodes().get(groupPosition).getNodes() == null) {
                    job = versionJob.getJobTree().get(2).getNodes().get(groupPosition).getJobName();
                    selectJob(versionJob.getJobTree().get(2).getNodes().get(groupPosition).getJobId());
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 16226, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 16226, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Each header row either toggles its list or, where its jobTree entry has no child list,
        // submits that entry directly.
        switch (v.getId()) {
            case R.id.left_view:
                finish();
                break;
            // The project header only toggles its list and has no divider flag.
            case R.id.new_position_project:
                toggleList(projectListView, projectText);
                break;
            case R.id.new_position_supplier:
                // The divider follows the flag, so it is shown on odd taps and hidden on even
                // taps, no matter whether toggleList shows or hides the list.
                if (!supplierExpanded) {
                    supplierExpanded = true;
                    supplierLine.setVisibility(View.VISIBLE);
                } else {
                    supplierExpanded = false;
                    supplierLine.setVisibility(View.GONE);
                }
                toggleList(supplierListView, supplierText);
                break;
            case R.id.new_position_road:
                if (!roadExpanded) {
                    roadExpanded = true;
                    roadLine.setVisibility(View.VISIBLE);
                } else {
                    roadExpanded = false;
                    roadLine.setVisibility(View.GONE);
                }
                // The road header acts in two ways. If jobTree entry 2 has child nodes, the list
                // is toggled; with no children, entry 2 is itself the job and is submitted. Before
                // the tree loads, a tap only flips the divider.
                if (versionJob != null) {
                    if (versionJob.getJobTree().get(2).getNodes() != null && versionJob.getJobTree().get(2).getNodes().size() > 0) {
                        // toggleList sets the header icon again right after this, choosing the
                        // unfold or return icon from the list's new state.
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_mycollection_unfold);
                        roadText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        toggleList(roadListView, roadText);
                    } else {
                        job = versionJob.getJobTree().get(2).getJobName();
                        selectJob(versionJob.getJobTree().get(2).getJobId());
                    }
                }
                break;
            // The safety officer and subpackage rows have no list; a tap submits jobTree entry 3
            // or 4 once the tree is loaded and is ignored before that.
            case R.id.new_position_safety_officer:
                if (versionJob != null) {
                    job = versionJob.getJobTree().get(3).getJobName();
                    selectJob(versionJob.getJobTree().get(3).getJobId());
                }
                break;
            case R.id.new_position_subpackage:
                if (versionJob != null) {
                    job = versionJob.getJobTree().get(4).getJobName();
                    selectJob(versionJob.getJobTree().get(4).getJobId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onJobSelected(int jobId,String name) {
        if (PatchProxy.isSupport(new Object[]{new Integer(jobId), name}, this, changeQuickRedirect, false, 16232, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(jobId), name}, this, changeQuickRedirect, false, 16232, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        job = name;
        selectJob(jobId);
    }

    public void fetchJobTree() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16229, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16229, null, Void.TYPE);
            return;
        }
        // The request is tagged with the activity, the handle OkGo uses to cancel requests by tag.
        // Unlike the version check, no error view is passed here, so a failure only shows a toast.
        OkGo.<VersionJobBean>post(ApiUrls.versionJobUrl)
                .tag(this)
                .execute(new CustomJsonCallBack<VersionJobBean>(this) {
                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 16241, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 16241, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        PositionSelectActivity.this.showCenterToast(msg);
                    }

                    @Override
                    public void onDataReceived(VersionJobBean data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16242, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16242, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleJobTree(data);
                    }

                    public void handleJobTree(VersionJobBean responseData) {
                        if (PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, 16240, new Class[]{VersionJobBean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{responseData}, this, changeQuickRedirect, false, 16240, new Class[]{VersionJobBean.class}, Void.TYPE);
                            return;
                        }
                        // The field is assigned before bindAdapters because that method reads it.
                        // Saving to ShareData makes a later visit with the same version take the
                        // cached path in handleJobVersions.
                        versionJob = responseData;
                        ShareData.saveVersionJob(PositionSelectActivity.this, versionJob);
                        if (pendingJobVersion != null) {
                            ShareData.putString(PositionSelectActivity.this, "versionJobVersions", pendingJobVersion);
                        }
                        bindAdapters();
                    }
                });
    }

    /**
     * Needs a non-null versionJob with at least three entries. Each call builds new adapters and
     * replaces those already set on the lists.
     */
    public void bindAdapters() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16230, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16230, null, Void.TYPE);
            return;
        }
        projectAdapter = new JobTreeAdapter(this, versionJob.getJobTree().get(0), this);
        supplierAdapter = new JobTreeAdapter(this, versionJob.getJobTree().get(1), this);
        roadAdapter = new JobTreeAdapter(this, versionJob.getJobTree().get(2), this);
        projectListView.setAdapter(projectAdapter);
        supplierListView.setAdapter(supplierAdapter);
        roadListView.setAdapter(roadAdapter);
    }


    /**
     * The list's visibility is the only state checked. GONE becomes VISIBLE with the unfold icon;
     * VISIBLE or INVISIBLE becomes GONE with the return icon. The icon goes in the right-hand
     * compound drawable slot and replaces any drawable there.
     */
    public void toggleList(ExpandableListView listView, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{listView, textView}, this, changeQuickRedirect, false, 16227, new Class[]{ExpandableListView.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{listView, textView}, this, changeQuickRedirect, false, 16227, new Class[]{ExpandableListView.class, TextView.class}, Void.TYPE);
            return;
        }
        if (listView.getVisibility() == View.GONE) {
            listView.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_mycollection_unfold);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_name_card_return);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * First network step of the screen; it decides whether the tree comes from the server or from
     * the ShareData cache.
     */
    public void checkJobVersions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16228, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 16228, null, Void.TYPE);
            return;
        }
        OkGo.<VersionJobVersions>post(ApiUrls.versionUrl)
                .tag(this)
                .execute(new CustomJsonCallBack<VersionJobVersions>(this, loadErrorView) {
                    @Override
                    public void showError(String msg, String code) {
                        if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 16238, new Class[]{String.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 16238, new Class[]{String.class, String.class}, Void.TYPE);
                            return;
                        }
                        PositionSelectActivity.this.showCenterToast(msg);
                    }

                    @Override
                    public void onReloadClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 16236, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 16236, new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        // Reload runs the whole version check again rather than only the tree
                        // request, so the comparison below is repeated.
                        super.onReloadClick(view);
                        checkJobVersions();
                    }

                    @Override
                    public void onDataReceived(VersionJobVersions data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16239, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16239, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                        handleJobVersions(data);
                    }

                    public void handleJobVersions(VersionJobVersions versionJobVersions) {
                        if (PatchProxy.isSupport(new Object[]{versionJobVersions}, this, changeQuickRedirect, false, 16237, new Class[]{VersionJobVersions.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{versionJobVersions}, this, changeQuickRedirect, false, 16237, new Class[]{VersionJobVersions.class}, Void.TYPE);
                            return;
                        }
                        // Refetch the job tree when the stored version differs or no tree is cached
                        String versionJob_jobVersion = versionJobVersions.getJobVersion();
                        // Example: the server reports "3" and the stored string is "2", so "3" is
                        // stored and the tree is fetched. If both are "3" and a tree is cached,
                        // the cache is bound with no request. The version is stored only after the
                        // fetched tree is saved, so if that fetch fails the next check still sees
                        // differing versions and refetches.
                        if (!versionJob_jobVersion.equals(ShareData.getString(PositionSelectActivity.this, "versionJobVersions"))) {
                            pendingJobVersion = versionJob_jobVersion;
                            fetchJobTree();
                        } else {
                            if (ShareData.getVersionJob() == null) {
                                fetchJobTree();
                            } else {
                                versionJob = ShareData.getVersionJob();
                                bindAdapters();
                            }
                        }
                    }
                });
    }


    /**
     * Does nothing, with no message, unless the stored user and its user name are non-null. It
     * then posts that name with jobId to UPDATE_JOB.
     */
    public void selectJob(int jobId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(jobId)}, this, changeQuickRedirect, false, 16231, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(jobId)}, this, changeQuickRedirect, false, 16231, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        final String jobName = job;
        if (ShareData.getUser() != null && ShareData.getUser() != null && ShareData.getUser().getUserName() != null) {
            OkGo.<BaseResultModel>post(ApiUrls.UPDATE_JOB)
                    .tag(this)
                    .params("name", ShareData.getUser().getUserName())
                    .params("jobId", jobId)
                    .execute(new CustomJsonCallBack<BaseResultModel>(PositionSelectActivity.this) {
                        @Override
                        public void onDataReceived(BaseResultModel data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16245, new Class[]{Object.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16245, new Class[]{Object.class}, Void.TYPE);
                                return;
                            }
                            handleSelectResult(data);
                        }

                        @Override
                        public void showError(String msg, String code) {
                            if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 16244, new Class[]{String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 16244, new Class[]{String.class, String.class}, Void.TYPE);
                                return;
                            }
                            PositionSelectActivity.this.showCenterToast(msg);
                        }

                        // The response content is not read; reaching this handler is enough to
                        // report the pick.
                        public void handleSelectResult(BaseResultModel data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 16243, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 16243, new Class[]{BaseResultModel.class}, Void.TYPE);
                                return;
                            }
                            // Any receiver registered for this action gets the job name in the
                            // "job" extra. The broadcast is sent before finish so it goes out
                            // while the activity is still running.
                            Intent intent = new Intent();
                            intent.setAction("com.zjyt.jyt.main_result");
                            intent.putExtra("job", jobName);
                            PositionSelectActivity.this.sendBroadcast(intent);
                            PositionSelectActivity.this.finish();
                        }
                    });
        }
    }
}
