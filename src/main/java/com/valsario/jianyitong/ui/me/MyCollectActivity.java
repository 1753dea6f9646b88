/*
 * Shows the user's saved favorites in five groups of one expandable list (people, companies,
 * projects, news and bids) and lets each entry be opened or deleted. onCreate sets the layout,
 * initViews binds the title bar, list and error view, and initLists starts five asynchronous OkGo
 * GET requests, then installs the adapter and the child click listener. Each load callback stores
 * its reply in one of five shared bean fields and pushes all five to the adapter, so the list
 * fills in whatever order the replies arrive. A delete sends a GET with the item's id appended to
 * a delete URL; on success it removes that entry locally and pushes the five beans again. Every
 * method first asks PatchProxy whether a replacement is registered and, if so, hands the call over
 * and skips its own body.
 */
package com.valsario.jianyitong.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.FavoriteCollectAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.model.BaseResultModel;
import com.valsario.jianyitong.model.BidBean;
import com.valsario.jianyitong.model.FavoriteCompanyBean;
import com.valsario.jianyitong.model.FavoriteNews;
import com.valsario.jianyitong.model.FavoriteProjectBean;
import com.valsario.jianyitong.model.FavoriteUserBean;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.ui.index.enterprise.EnterpriseCardActivity;
import com.valsario.jianyitong.ui.info.WebViewActivity;
import com.valsario.jianyitong.view.TitleView;

/*
* 我的收藏
* */
public class MyCollectActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Read by every PatchProxy.isSupport call in the activity's own methods. Each anonymous class
     * below declares a static field with the same name, and inside that class the local field
     * shadows this one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Title bar; its left icon sends taps to this activity's onClick.
     */
    private TitleView titleView;
    /**
     * The list whose group positions 0 to 4 are mapped to data kinds by the delete and click
     * handlers in initLists.
     */
    private ExpandableListView  expandableListView;
    /**
     * Assigned in initLists only after the five requests have been started. Every load and delete
     * callback calls setData on it.
     */
    private FavoriteCollectAdapter adapter;
    /**
     * Handed only to the users request callback, which is also the only one that overrides
     * onReloadClick.
     */
    private View errorView;
    /**
     * Holds the last reply of the users request and stays null until that reply arrives.
     * deleteUser removes entries from its list, and group 0 clicks read from it.
     */
    private FavoriteUserBean userBean;
    /**
     * Group 1 clicks and deleteCompany read this through getCompanys; it is null until its load
     * reply arrives.
     */
    private FavoriteCompanyBean companyBean;
    /**
     * Group 3 clicks and deleteNews read this through getNewsArray; it is null until its load
     * reply arrives.
     */
    private FavoriteNews newsBean;
    /**
     * Group 4 clicks and deleteBid read this through getData; it is null until its load reply
     * arrives.
     */
    private BidBean bidBean;
    /**
     * Its entries are reached through getCompanys, as the name stands, and each entry gives
     * getProjectId. Only the project load and deleteProject use it, because the click listener has
     * no branch for group 2.
     */
    private FavoriteProjectBean projectBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The argument array, the method constant and the signature classes given to isSupport
        // must match those given to accessDispatchVoid on the next line. When isSupport is true,
        // the dispatched call replaces this whole body, including super.onCreate.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15673, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15673, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Android requires the superclass onCreate to run; the Activity framework throws if an
        // override skips it.
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because the findViewById calls there look up
        // ids in this layout and return null if no content view is set.
        setContentView(R.layout.mycollect_activity_layout);
        initViews();
        // Runs after initViews because it calls setAdapter on expandableListView, which would
        // still be null if the order were swapped.
        initLists();
    }

    /**
     * Binds the three views this activity keeps. loadErrorView is stored so that the users request
     * callback can be built with it.
     */
    private void initViews(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15674, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15674, null, Void.TYPE);
            return;
        }
        titleView = findViewById(R.id.mycollect_titleView);
        // Passing this as the click listener means a tap on the back icon reaches onClick, which
        // finishes the activity when the view id is left_view.
        titleView.setTitleWithLeftIcon("我的收藏",R.drawable.ic_back, this);

        expandableListView= findViewById(R.id.mycollect_expandableListView);
        errorView = findViewById(R.id.loadErrorView);
    }

    /**
     * The five requests run asynchronously and are started before the adapter is created. Their
     * callbacks call adapter.setData, so the adapter must be assigned by the time any reply is
     * delivered. The adapter and listeners set here map group positions to bean lists by fixed
     * numbers.
     */
    public void initLists() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15675, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15675, null, Void.TYPE);
            return;
        }
        loadCompanies();
        loadProjects();
        loadNews();
        loadUsers();
        loadBids();
        // The adapter reports a delete as a group and child position. The child position is used
        // directly as an index into the matching bean's list, so it must refer to the same list
        // order the adapter displayed.
        adapter = new FavoriteCollectAdapter(this, new FavoriteCollectAdapter.OnChildDeleteListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChildDelete(int groupPosition, int childPosition) {
                // When no patch applies, the group position picks which delete request is sent.
                // The branches are not in numeric order, but each tests a distinct value.
                if (PatchProxy.isSupport(new Object[]{new Integer(groupPosition), new Integer(childPosition)}, this, changeQuickRedirect, false, 15687, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(groupPosition), new Integer(childPosition)}, this, changeQuickRedirect, false, 15687, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (groupPosition == 0) {
                    // Group 0 is people. For example, (0, 2) sends a delete for the third entry of
                    // userBean.getUsers().
                    deleteUser(childPosition);
                } else if (groupPosition == 2) {
                    // Group 2 is projects, which deleteProject reads from
                    // projectBean.getCompanys().
                    deleteProject(childPosition);
                } else if (groupPosition == 1) {
                    // Group 1 is companies.
                    deleteCompany(childPosition);
                } else if (groupPosition == 3) {
                    // Group 3 is news.
                    deleteNews(childPosition);
                } else {
                    // Every group other than 0 to 3 arrives here, so bids are treated as group 4,
                    // and any higher index would also be sent to deleteBid.
                    deleteBid(childPosition);
                }

            }
        });
        // Both the adapter and the click listener assume the same group order of people,
        // companies, projects, news, bids.
        expandableListView.setAdapter(adapter);
        //点击事件
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * @param parent        The ExpandableListView where the click happened
             * @param v             The view within the expandable list/ListView that was clicked
             * @param groupPosition The group position that contains the child that
             *                      was clicked
             *
             */
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // This is the same dispatch pattern as the void methods, but accessDispatch
                // returns the patched boolean, which is unboxed as this method's result.
                if (PatchProxy.isSupport(new Object[]{parent, v, new Integer(groupPosition), new Integer(childPosition), new Long(id)}, this, changeQuickRedirect, false, 15697, new Class[]{ExpandableListView.class, View.class, Integer.TYPE, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{parent, v, new Integer(groupPosition), new Integer(childPosition), new Long(id)}, this, changeQuickRedirect, false, 15697, new Class[]{ExpandableListView.class, View.class, Integer.TYPE, Integer.TYPE, Long.TYPE}, Boolean.TYPE);
                } else {
                    // Each branch checks that its bean is non-null and its list non-empty before
                    // indexing with childPosition. Group 2 has no branch, so tapping a project
                    // starts nothing and falls through to return false.
                    Intent intent;
                    if (groupPosition == 0) {
                        // The size check only rules out an empty list. childPosition itself is
                        // taken from the list view and not compared against the size.
                        if (userBean != null && userBean.getUsers().size() > 0) {
                            intent = new Intent(MyCollectActivity.this, MyBuCardActivity.class);
                            // The tapped person's userId goes in the "userId" extra, together with
                            // a "type" of 2, to MyBuCardActivity.
                            intent.putExtra("userId", userBean.getUsers().get(childPosition).getUserId());
                            intent.putExtra("type", 2);
                            MyCollectActivity.this.startActivity(intent);
                        }
                    } else if (groupPosition == 1) {
                        if (companyBean != null && companyBean.getCompanys().size() > 0) {
                            intent = new Intent(MyCollectActivity.this, EnterpriseCardActivity.class);
                            // The companyId of the tapped entry is the only extra sent to
                            // EnterpriseCardActivity.
                            intent.putExtra("companyId", companyBean.getCompanys().get(childPosition).getCompanyId());
                            MyCollectActivity.this.startActivity(intent);
                        }
                    } else if (groupPosition == 3) {
                        if (newsBean != null && newsBean.getNewsArray().size() > 0) {
                            intent = new Intent(MyCollectActivity.this, WebViewActivity.class);
                            // The page URL comes from ApiUrls.getNewsContentUrl applied to the
                            // news id. The title comes from getNewsTite, and both are sent to
                            // WebViewActivity with a "type" of 0.
                            intent.putExtra("WEB_URL", ApiUrls.getNewsContentUrl(newsBean.getNewsArray().get(childPosition).getNewsId()));
                            intent.putExtra("title_name", newsBean.getNewsArray().get(childPosition).getNewsTite());
                            intent.putExtra("type", 0);
                            MyCollectActivity.this.startActivity(intent);
                        }
                    } else if (groupPosition == 4) {
                        // Bids use the same three WebViewActivity extras as news. Only the URL
                        // builder and the title getter differ.
                        if (bidBean != null && bidBean.getData().size() > 0) {
                            intent = new Intent(MyCollectActivity.this, WebViewActivity.class);
                            // The URL is built by getBidContentUrl from the bid id of the tapped
                            // entry.
                            intent.putExtra("WEB_URL", ApiUrls.getBidContentUrl(bidBean.getData().get(childPosition).getBidId()));
                            intent.putExtra("title_name", bidBean.getData().get(childPosition).getBidTitle());
                            intent.putExtra("type", 0);
                            MyCollectActivity.this.startActivity(intent);
                        }
                    }

                    // Returning false tells ExpandableListView the click was not consumed. This
                    // happens in every branch, including those that started an activity.
                    return false;
                }
            }
        });


    }


    /**
     * Fetches favoriteUserUrl with the request tagged by this activity. The callback is built with
     * errorView, unlike the other four loads, which pass false.
     */
    public void loadUsers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15681, null, Void.TYPE)) {
            // The dispatched call replaces the request entirely, so no callback below runs in that
            // case.
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15681, null, Void.TYPE);
        } else {
            ((GetRequest) OkGo.<FavoriteUserBean>get(ApiUrls.favoriteUserUrl).tag(this)).execute(new CustomJsonCallBack<FavoriteUserBean>(this, errorView) {

                // This field shadows the activity's field of the same name, so the PatchProxy
                // checks inside this callback use the callback's own redirect.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(FavoriteUserBean response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15712, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15712, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.handleResult(response);
                    }
                }

                // Keeps the conversion from Object separate from the work on the typed bean, a
                // split every callback below repeats.
                public void handleResult(FavoriteUserBean response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15710, new Class[]{FavoriteUserBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15710, new Class[]{FavoriteUserBean.class}, Void.TYPE);
                    } else {
                        // The whole bean is replaced, not merged, so a repeated load discards
                        // earlier local removals.
                        userBean = response;
                        // setData takes projects first, then users, companies, news and bids. This
                        // argument order differs from the group order 0 to 4 and must stay the
                        // same in every call in this class. Fields whose replies have not yet
                        // arrived are passed as null.
                        adapter.setData(projectBean,userBean, companyBean, newsBean, bidBean);
                    }
                }

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15711, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15711, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // The server's message is shown as a centered toast; the code argument is
                        // not used.
                        showCenterToast( msg);
                    }
                }

                // Only this request overrides onReloadClick, matching the errorView given to its
                // callback.
                @Override
                public void onReloadClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15709, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15709, new Class[]{View.class}, Void.TYPE);
                    } else {
                        super.onReloadClick(view);
                        // After the superclass handling, the users request is sent again. The new
                        // request builds a new callback, so a reload that fails again can be
                        // retried the same way.
                        loadUsers();
                    }
                }
            });
        }
    }

    /**
     * Follows the loadUsers flow against favoriteCompanyUrl, but the callback is built with false
     * instead of the error view and has no reload handler.
     */
    public void loadCompanies() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15677, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15677, null, Void.TYPE);
        } else {
            ((GetRequest) OkGo.<FavoriteCompanyBean>get(ApiUrls.favoriteCompanyUrl).tag(this)).execute(new CustomJsonCallBack<FavoriteCompanyBean>(this, false) {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(FavoriteCompanyBean response) {
                    // When a patch applies, the typed handleResult below is not called, so
                    // companyBean keeps its previous value.
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15700, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15700, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.handleResult(response);
                    }
                }

                public void handleResult(FavoriteCompanyBean response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15698, new Class[]{FavoriteCompanyBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15698, new Class[]{FavoriteCompanyBean.class}, Void.TYPE);
                    } else {
                        // The previous company list is replaced whole; entries removed locally by
                        // deleteCompany return if the server still lists them.
                        companyBean = response;
                        adapter.setData(projectBean,userBean, companyBean, newsBean, bidBean);
                    }
                }

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15699, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15699, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // Failures show the server message as a toast and leave companyBean as it
                        // was.
                        showCenterToast( msg);
                    }
                }
            });
        }
    }

    /**
     * Requests favoriteProjectUrl. Its error handler is empty, so a failure shows nothing and
     * leaves projectBean unchanged, null before the first reply.
     */
    public void loadProjects(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15679, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15679, null, Void.TYPE);
        } else {
            ((GetRequest) OkGo.<FavoriteProjectBean>get(ApiUrls.favoriteProjectUrl).tag(this)).execute(new CustomJsonCallBack<FavoriteProjectBean>(this, false) {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(FavoriteProjectBean response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15705, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15705, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.handleResult(response);
                    }
                }

                public void handleResult(FavoriteProjectBean response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15704, new Class[]{FavoriteProjectBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15704, new Class[]{FavoriteProjectBean.class}, Void.TYPE);
                    } else {
                        // Storing the reply here is what makes deleteProject possible, since
                        // deleteProject reads its ids from this bean.
                        projectBean = response;
                        adapter.setData(projectBean,userBean, companyBean, newsBean, bidBean);
                    }
                }

                // No PatchProxy check and no toast: failures of the project request pass silently.
                @Override
                public void showError(String msg, String code) {

                }
            });
        }
    }


    /**
     * Requests favoriteNewsUrl and, like the company and bid loads, builds its callback with
     * false.
     */
    public void loadNews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15683, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15683, null, Void.TYPE);
        } else {
            ((GetRequest) OkGo.<FavoriteNews>get(ApiUrls.favoriteNewsUrl).tag(this)).execute(new CustomJsonCallBack<FavoriteNews>(this, false) {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(FavoriteNews response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15718, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15718, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.handleResult(response);
                    }
                }

                public void handleResult(FavoriteNews response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15716, new Class[]{FavoriteNews.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15716, new Class[]{FavoriteNews.class}, Void.TYPE);
                    } else {
                        // Once set, group 3 clicks can open the stored entries in WebViewActivity.
                        newsBean = response;
                        adapter.setData(projectBean,userBean, companyBean, newsBean, bidBean);
                    }
                }

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15717, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15717, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // Shows the server message; newsBean keeps its previous value.
                        showCenterToast( msg);
                    }
                }
            });
        }
    }

    /**
     * The entry at position is taken when the URL is built, and the callback removes that same
     * entry, so another delete or a reload in between cannot make it remove a different one. If
     * userBean is null, reading the entry throws NullPointerException before any request is sent.
     */
    public void deleteUser(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15682, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15682, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            final FavoriteUserBean.UsersBean entry = userBean.getUsers().get(position);
            ((GetRequest) OkGo.<BaseResultModel>get(ApiUrls.deleteFavoriteUserUrl + entry.getUserId()).tag(this)).execute(new CustomJsonCallBack<BaseResultModel>(this) {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(BaseResultModel response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15715, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15715, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        // handleResult never reads the reply: reaching onDataReceived is itself what counts
                        // as success.
                        this.handleResult(response);
                    }
                }

                public void handleResult(BaseResultModel response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15713, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15713, new Class[]{BaseResultModel.class}, Void.TYPE);
                    } else {
                        // For example, with users [A, B, C] and position 1, B's id was appended to
                        // deleteFavoriteUserUrl. On success the list becomes [A, C] and the
                        // adapter is refreshed with it.
                        userBean.getUsers().remove(entry);
                        // The same five-argument refresh is used as in the loads, so the other
                        // groups are redrawn from their current beans too.
                        adapter.setData(projectBean,userBean, companyBean, newsBean, bidBean);
                    }
                }

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15714, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15714, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // On failure the entry stays in userBean and only the server's message is
                        // shown.
                        showCenterToast( msg);
                    }
                }
            });
        }
    }

    /**
     * Uses the entry at position in projectBean.getCompanys(), appending its getProjectId to
     * deleteFavoriteProjectUrl. A null projectBean throws before the request is built.
     */
    public void deleteProject(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15680, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15680, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            final FavoriteProjectBean.ProjectsBean entry = projectBean.getCompanys().get(position);
            ((GetRequest) OkGo.<BaseResultModel>get(ApiUrls.deleteFavoriteProjectUrl +entry.getProjectId()).tag(this)).execute(new CustomJsonCallBack<BaseResultModel>(this) {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(BaseResultModel response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15708, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15708, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.handleResult(response);
                    }
                }

                public void handleResult(BaseResultModel response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15706, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15706, new Class[]{BaseResultModel.class}, Void.TYPE);
                    } else {
                        // The entry whose id was sent is removed, wherever it now stands.
                        projectBean.getCompanys().remove(entry);
                        adapter.setData(projectBean,userBean, companyBean, newsBean, bidBean);
                    }
                }

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15707, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15707, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // A failed project delete shows a toast, unlike a failed project load,
                        // which shows nothing.
                        showCenterToast( msg);
                    }
                }
            });
        }
    }


    /**
     * Appends the getCompanyId of the chosen company to deleteFavoriteCompanyUrl. This is reached
     * from group 1 through the adapter's delete listener.
     */
    public void deleteCompany(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15678, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15678, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            final FavoriteCompanyBean.CompanysBean entry = companyBean.getCompanys().get(position);
            ((GetRequest) OkGo.<BaseResultModel>get(ApiUrls.deleteFavoriteCompanyUrl +entry.getCompanyId()).tag(this)).execute(new CustomJsonCallBack<BaseResultModel>(this) {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(BaseResultModel response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15703, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15703, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.handleResult(response);
                    }
                }

                public void handleResult(BaseResultModel response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15701, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15701, new Class[]{BaseResultModel.class}, Void.TYPE);
                    } else {
                        // The entry is removed from the same list that group 1 clicks index into,
                        // so click positions shift down by one after it.
                        companyBean.getCompanys().remove(entry);
                        adapter.setData(projectBean,userBean, companyBean, newsBean, bidBean);
                    }
                }

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15702, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15702, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // On failure the company entry is kept and the server's message is shown.
                        showCenterToast( msg);
                    }
                }
            });
        }
    }


    /**
     * Appends the getNewsId of the chosen news entry to deleteFavoriteNewsUrl. The id type is
     * whatever getNewsId returns, turned into a string by concatenation.
     */
    public void deleteNews(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15684, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15684, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            final FavoriteNews.NewsArrayBean entry = newsBean.getNewsArray().get(position);
            ((GetRequest) OkGo.<BaseResultModel>get(ApiUrls.deleteFavoriteNewsUrl +entry.getNewsId()).tag(this)).execute(new CustomJsonCallBack<BaseResultModel>(this) {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(BaseResultModel response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15690, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15690, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.handleResult(response);
                    }
                }

                public void handleResult(BaseResultModel response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15688, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15688, new Class[]{BaseResultModel.class}, Void.TYPE);
                    } else {
                        // After removal, group 3 clicks index the shortened list. For example,
                        // deleting position 0 of [N1, N2] makes a tap on child 0 open N2.
                        newsBean.getNewsArray().remove(entry);
                        adapter.setData(projectBean,userBean, companyBean, newsBean, bidBean);
                    }
                }

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15689, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15689, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // On failure newsBean is unchanged and the server's message is shown.
                        showCenterToast( msg);
                    }
                }
            });
        }
    }

    /**
     * Requests favoriteBidUrl. Its reply is a BidBean, whose entries are reached through getData.
     */
    public void loadBids() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 15685, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 15685, null, Void.TYPE);
        } else {
            ((GetRequest) OkGo.<BidBean>get(ApiUrls.favoriteBidUrl).tag(this)).execute(new CustomJsonCallBack<BidBean>(this, false) {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(BidBean response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15693, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15693, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.handleResult(response);
                    }
                }

                public void handleResult(BidBean response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15691, new Class[]{BidBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15691, new Class[]{BidBean.class}, Void.TYPE);
                    } else {
                        // Group 4 clicks and deleteBid read the entries of this bean.
                        bidBean = response;
                        adapter.setData(projectBean,userBean, companyBean, newsBean, bidBean);
                    }
                }

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15692, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15692, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // Shows the server message; bidBean keeps its previous value.
                        showCenterToast( msg);
                    }
                }
            });
        }
    }

    /**
     * Reached for group 4 or any group above 3. Appends the getBidId of the chosen entry to
     * deleteFavoriteBidUrl; a null bidBean throws before the request is built.
     */
    public void deleteBid(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15686, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 15686, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            final BidBean.DataBean entry = bidBean.getData().get(position);
            ((GetRequest) OkGo.<BaseResultModel>get(ApiUrls.deleteFavoriteBidUrl +entry.getBidId()).tag(this)).execute(new CustomJsonCallBack<BaseResultModel>(this) {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDataReceived(BaseResultModel response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15696, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15696, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        this.handleResult(response);
                    }
                }

                public void handleResult(BaseResultModel response) {
                    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, 15694, new Class[]{BaseResultModel.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{response}, this, changeQuickRedirect, false, 15694, new Class[]{BaseResultModel.class}, Void.TYPE);
                    } else {
                        // Removes the entry whose id was sent from getData, then refreshes all
                        // five groups.
                        bidBean.getData().remove(entry);
                        adapter.setData(projectBean,userBean, companyBean, newsBean, bidBean);
                    }
                }

                @Override
                public void showError(String msg, String code) {
                    if (PatchProxy.isSupport(new Object[]{msg, code}, this, changeQuickRedirect, false, 15695, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{msg, code}, this, changeQuickRedirect, false, 15695, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // On failure the bid entry stays and the server's message is shown.
                        showCenterToast( msg);
                    }
                }
            });
        }
    }



    /**
     * Only the title bar registers this activity as a click listener, so clicks with any other id
     * are ignored.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 15676, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 15676, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // left_view is compared by id, so any view with that id that reports here will close the
        // screen.
        if (view.getId() == R.id.left_view) {
            finish();
        }
    }
}
