/*
 * Builds and drives a project-progress view: a tree of quests shown as catalogue rows, each with
 * plan, actual, delay and advance bars placed on a day or month timeline, plus a search popup over
 * the rows. showDialog stores the context, project id and title, wires the view's listeners and
 * starts two POST requests, one for the quest tree and one for the per-quest progress times.
 * Whichever response lands second finds both progressTree and progressBeans set and calls onHide,
 * which builds the rows by day; showByMonth rebuilds them by month. The build first computes the
 * time columns, which also fixes rangeStart, and only then converts each quest's dates into pixel
 * offsets against that start.
 */
package com.valsario.jianyitong.ui.index.document.progress;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.ProgressAnalyticalSearchTextAdapter;
import com.valsario.jianyitong.adapter.click.OnItemChildClickListener;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.contract.CatalogueGroupContract;
import com.valsario.jianyitong.model.CatalogueBean;
import com.valsario.jianyitong.model.progress.QuestProgressTime;
import com.valsario.jianyitong.model.progress.QuestProgressTree;
import com.valsario.jianyitong.mvp.base.BasePresenter;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.catalogue.bottom.CalendarBean;
import com.valsario.jianyitong.view.catalogue.bottom.CatalogueBodyView;
import com.valsario.jianyitong.view.catalogue.bottom.DateUtils;
import com.valsario.jianyitong.view.catalogue.group.CatalogueGroupView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProgressAnalyticalPresenter extends BasePresenter<CatalogueGroupContract.GroupView> implements CatalogueGroupContract.GroupPresenter, OnItemChildClickListener {
    /**
     * Robust hot-patch hook shared by every method below: each method first asks
     * PatchProxy.isSupport whether a patch is installed for it, and if so hands the call to
     * accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily on the first onClear and then reused, so its adapter keeps pointing at the
     * same searchResults list for the life of the presenter.
     */
    private PopupWindow searchPopup;
    private Context context;
    private String title;
    private int projectId;
    /**
     * Set by the group view's select listener; while true, updateDateTitle shows the fixed project
     * title instead of the selected date.
     */
    private boolean titleFixed;
    /**
     * Last date column the body view reported as selected; updateDateTitle reads it, so the title
     * only shows a date once a date has been selected.
     */
    private CalendarBean dateItem;
    /**
     * Running bounds over every plan and actual time seen by buildTimeColumns; nothing else
     * assigns them and they are never reset, so later builds can only widen the range.
     */
    private long minStartTime;
    private long maxEndTime;
    /**
     * Number of padding columns added on each side of the data range: days in day mode, 30-day
     * blocks in month mode.
     */
    private long paddingDays = 30L;
    /**
     * Allocated in showDialog and then only cleared and refilled in place, because the search
     * adapter holds this exact list instance.
     */
    private List<CatalogueBean> searchResults;
    /**
     * Timeline start and end in epoch milliseconds, written by buildTimeColumns; every x offset
     * from buildProgressParsingBean is measured from rangeStart, so the columns must be built
     * first.
     */
    private long rangeStart;
    private long rangeEnd;
    private ProgressAnalyticalSearchTextAdapter searchAdapter;
    private QuestProgressTree progressTree;

    /**
     * Per-quest progress times from the second request; null until that response arrives, which
     * buildCatalogueAsync checks before building.
     */
    public List<QuestProgressTime.ProgressBean> progressBeans;

    /**
     * Linear search for the first progress entry whose quest id matches; returns null when none
     * matches, and expects progressBeans to be non-null.
     */
    private QuestProgressTime.ProgressBean findProgressBean(int questId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(questId)}, this, changeQuickRedirect, false, 11630, new Class[]{Integer.TYPE}, QuestProgressTime.ProgressBean.class)) {
            return (QuestProgressTime.ProgressBean) PatchProxy.accessDispatch(new Object[]{new Integer(questId)}, this, changeQuickRedirect, false, 11630, new Class[]{Integer.TYPE}, QuestProgressTime.ProgressBean.class);
        }
        view.getGroupView().getCatalogueBodyView().getItemWith();
        QuestProgressTime.ProgressBean progressBean = null;
        for (QuestProgressTime.ProgressBean bean : progressBeans) {
            if (bean.getQuestId() == questId) {
                progressBean = bean;
                break;
            }
        }
        return progressBean;
    }

    /**
     * Fires two independent POST requests tagged with the context; their callbacks may finish in
     * either order, so each one checks whether the other result is already stored before starting
     * the build.
     */
    private void loadProgressData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11614, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11614, null, Void.TYPE);
            return;
        }
        ((PostRequest)((PostRequest) OkGo.post(ApiUrls.getQuestTreeUrl(projectId)).tag(context)).params("projectId", projectId)).execute(new CustomJsonCallBack<QuestProgressTree>(context, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 11639, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 11639, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    CommonUtils.showErrorToast(ProgressAnalyticalPresenter.this.context, message);
                }
            }

            // Runs only while the view is attached; any tree returned, even one with empty data,
            // is stored, so the null check before onHide only blocks a null response.
            public void handleTree(QuestProgressTree tree) {
                if (PatchProxy.isSupport(new Object[]{tree}, this, changeQuickRedirect, false, 11638, new Class[]{QuestProgressTree.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{tree}, this, changeQuickRedirect, false, 11638, new Class[]{QuestProgressTree.class}, Void.TYPE);
                } else if (ProgressAnalyticalPresenter.this.isViewAttached()) {
                    progressTree = tree;
                    // The build starts only here or in handleTime, whichever sees both results
                    // second; the first to arrive finds the other field still null and does
                    // nothing more.
                    if (progressTree != null && progressBeans != null) {
                        onHide();
                    }
                    // With no usable tree, no rows can be built, so the header falls back to the
                    // plain title and the right view is shown.
                    if (progressTree == null || progressTree.getData() == null || progressTree.getData().getQuestTemplateTreeQueue() == null) {
                        CommonUtils.setMarqueeText(view.getMarqueeView(), title);
                        view.getRightView().setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onDataReceived(QuestProgressTree data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 11640, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 11640, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleTree(data);
                }
            }
        });
        ((PostRequest)((PostRequest)((PostRequest) OkGo.post(ApiUrls.getQuestProgressbarUrl(projectId)).tag(context)).params("projectId", projectId)).params("type", 1)).execute(new CustomJsonCallBack<QuestProgressTime>(context, true) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showError(String message, String code) {
                if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 11642, new Class[]{String.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 11642, new Class[]{String.class, String.class}, Void.TYPE);
                } else {
                    CommonUtils.showErrorToast(ProgressAnalyticalPresenter.this.context, message);
                }
            }

            public void handleTime(QuestProgressTime progressTime) {
                if (PatchProxy.isSupport(new Object[]{progressTime}, this, changeQuickRedirect, false, 11641, new Class[]{QuestProgressTime.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{progressTime}, this, changeQuickRedirect, false, 11641, new Class[]{QuestProgressTime.class}, Void.TYPE);
                } else if (ProgressAnalyticalPresenter.this.isViewAttached()) {
                    // Stored without a null check on progressTime; a null list from getData leaves
                    // progressBeans null and so keeps the build from starting.
                    progressBeans = progressTime.getData();
                    if (progressTree != null && progressBeans != null) {
                        onHide();
                    }
                }
            }

            @Override
            public void onDataReceived(QuestProgressTime data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 11643, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 11643, new Class[]{Object.class}, Void.TYPE);
                } else {
                    handleTime(data);
                }
            }
        });
    }

    /**
     * Clears the selection on every row, selects the chosen one, expands each ancestor listed in
     * its parent-id chain, then redraws and scrolls to the given position; the search popup's
     * click handler passes the row's index in the full row list.
     */
    private void applyCatalogueSelection(CatalogueBean child, int position) {
        if (PatchProxy.isSupport(new Object[]{child, new Integer(position)}, this, changeQuickRedirect, false, 11624, new Class[]{CatalogueBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{child, new Integer(position)}, this, changeQuickRedirect, false, 11624, new Class[]{CatalogueBean.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        List<CatalogueBean> camelCatalogue = view.getGroupView().getCatalogueData();
        for (CatalogueBean bean : camelCatalogue) {
            bean.setSelect(false);
        }
        child.setSelect(true);
        // For each ancestor id only the first row with that id is expanded; ids are compared as
        // int against an Integer, so the Integer is unboxed and the values are compared.
        for (Integer id : child.getParentId()) {
            for (CatalogueBean catalogueBean : camelCatalogue) {
                if (catalogueBean.getId() == id) {
                    catalogueBean.setExpand(true);
                    break;
                }
            }
        }
        // refresh comes before the scroll so that the rows just expanded are already laid out when
        // the list moves to the position.
        view.getGroupView().refresh();
        view.getGroupView().scrollToPosition(position);
    }

    /**
     * Refills searchResults from the group view's current rows; rows of item type 17 are always
     * excluded, and a null row list leaves the results empty.
     */
    private void filterCatalogue(String keyword) {
        if (PatchProxy.isSupport(new Object[]{keyword}, this, changeQuickRedirect, false, 11623, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{keyword}, this, changeQuickRedirect, false, 11623, new Class[]{String.class}, Void.TYPE);
            return;
        }
        searchResults.clear();
        List<CatalogueBean> copy = view.getGroupView().getCatalogueData();
        if (copy != null) {
            List<CatalogueBean> newList = new ArrayList<>();
            // An empty keyword lists every row except type 17 and also clears the row selection; a
            // non-empty one keeps rows whose name contains the keyword, compared case-sensitively
            // with String.contains.
            if (CommonUtils.isEmptyString(keyword)) {
                for (CatalogueBean catalogueBean : copy) {
                    if (catalogueBean.getItemType() != 17) newList.add(catalogueBean);
                }
                resetCatalogueSelection();
            } else {
                for (CatalogueBean catalogue : copy) {
                    if (catalogue.getName().contains(keyword) && catalogue.getItemType() != 17) {
                        newList.add(catalogue);
                    }
                }
            }
            // Results are added to the existing list rather than assigned as a new one, so the
            // adapter built in onClear sees them after notifyDataSetChanged.
            searchResults.addAll(newList);
        }
    }

    /**
     * Picks the marquee text: the fixed title when titleFixed is set, otherwise the selected date
     * formatted as a year and month when the body view is in its current mode, or as a year alone
     * otherwise.
     */
    private void updateDateTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11620, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11620, null, Void.TYPE);
            return;
        }
        String text;
        if (titleFixed || dateItem == null) {
            text = title;
        } else {
            // Uses dateItem, which is set only by the date-select listener, so this branch needs a
            // date to have been selected first.
            text = view.getGroupView().getCatalogueBodyView().isCurrentMode() ? dateItem.getYear() + "年" + dateItem.getMonth() + "月" : dateItem.getYear() + "年";
        }
        CommonUtils.setMarqueeText(view.getMarqueeView(), text);
    }

    /**
     * Depth-first walk that appends one row of item type 34 per quest, parent before children, so
     * the flat list keeps tree order; for example a root with child A and grandchild B gives rows
     * A then B, where B has parent ids [A].
     */
    private void buildCatalogueTree(List<QuestProgressTree.QuestTemplateTreeQueue> children, List<Integer> parents, List<CatalogueBean> list, boolean byDay) {
        if (PatchProxy.isSupport(new Object[]{children, parents, list, new Boolean(byDay)}, this, changeQuickRedirect, false, 11628, new Class[]{List.class, List.class, List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{children, parents, list, new Boolean(byDay)}, this, changeQuickRedirect, false, 11628, new Class[]{List.class, List.class, List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        for (QuestProgressTree.QuestTemplateTreeQueue questTemplateTreeQueue : children) {
            List<QuestProgressTree.QuestTemplateTreeQueue> treeList = questTemplateTreeQueue.getQuestTemplateTreeQueue();
            CatalogueBean bean = new CatalogueBean();
            bean.setExpand(true);
            bean.setSelect(false);
            bean.setId(questTemplateTreeQueue.getProjectQuest().getQuestId());
            bean.setName(questTemplateTreeQueue.getProjectQuest().getQuestName());
            bean.setItemType(34);
            // A row counts as a parent when it has child quests; parentId is the same list object
            // for every sibling at one depth.
            bean.setParent(treeList.size() > 0);
            bean.setParentId(parents);
            // Both the bar geometry and the progress entry are found by quest id, so a quest with
            // no progress entry gets an empty geometry and a null progress bean.
            bean.setProgressParsingBean(buildProgressParsingBean(questTemplateTreeQueue.getProjectQuest().getQuestId(), byDay));
            bean.setProjectQuest(questTemplateTreeQueue.getProjectQuest());
            bean.setProgressBean(findProgressBean(questTemplateTreeQueue.getProjectQuest().getQuestId()));
            list.add(bean);
            if (treeList.size() > 0) {
                // The children get a fresh copy of the ancestor chain with this quest's id
                // appended, so the list shared by this quest and its siblings is never changed.
                List<Integer> repeat = new ArrayList<>();
                repeat.addAll(parents);
                repeat.add(questTemplateTreeQueue.getProjectQuest().getQuestId());
                buildCatalogueTree(treeList, repeat, list, byDay);
            }
        }
    }


    /**
     * Adds a new TextWatcher each time it runs, and showDialog calls it every time, so repeated
     * showDialog calls stack watchers on the same edit field.
     */
    private void bindSearchWatcher() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11621, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11621, null, Void.TYPE);
            return;
        }
        view.getSearchEdit().addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 11645, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 11645, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else if (view.isChecked()) {
                    onClear();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Clears the selection flag on every row and redraws; filterCatalogue calls it when the
     * keyword is empty.
     */
    private void resetCatalogueSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11622, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11622, null, Void.TYPE);
            return;
        }
        List<CatalogueBean> copy = view.getGroupView().getCatalogueData();
        for (CatalogueBean catalogueBean : copy) {
            catalogueBean.setSelect(false);
        }
        view.getGroupView().refresh();
    }

    /**
     * Builds the row list and column list for the given mode; the guard checks the progressTree
     * field, while the row build reads the tree parameter, and both callers pass progressTree.
     */
    private void buildCatalogueAsync(QuestProgressTree tree, boolean byDay) {
        if (PatchProxy.isSupport(new Object[]{tree, new Boolean(byDay)}, this, changeQuickRedirect, false, 11626, new Class[]{QuestProgressTree.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tree, new Boolean(byDay)}, this, changeQuickRedirect, false, 11626, new Class[]{QuestProgressTree.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Needs the tree data, its top-level queue and the progress list; if any is missing the
        // call does nothing, and the view keeps whatever rows it had.
        if (progressTree != null && progressTree.getData() != null && progressTree.getData().getQuestTemplateTreeQueue() != null && progressBeans != null) {
            // The columns are computed here, before the chain starts, because building them sets
            // rangeStart, which every call to buildProgressParsingBean in the chain reads.
            List<CalendarBean> dates = buildTimeColumns(byDay);
            List<CatalogueBean> list = new ArrayList<>();
            // Build the catalogue off the main thread, then bind it on the main thread
            Observable.just("").compose(((ProjectProgressAnalyticalActivity) context).bindUntilEvent(com.trello.rxlifecycle4.android.ActivityEvent.DESTROY)).filter(new Predicate() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Looks only at the first top-level quest and returns true only when its progress
                // entry has both a plan start and a plan end; otherwise it shows the title and the
                // left view and returns false.
                public boolean test(String value) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 11651, new Class[]{String.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 11651, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
                    }
                    if (!tree.getData().getQuestTemplateTreeQueue().isEmpty()) {
                        QuestProgressTree.ProjectQuest projectQuest = tree.getData().getQuestTemplateTreeQueue().get(0).getProjectQuest();
                        QuestProgressTime.ProgressBean progressBean = ProgressAnalyticalPresenter.this.findProgressBean(projectQuest.getQuestId());
                        if (progressBean != null && progressBean.getPlanStartTime() != 0L && progressBean.getPlanEndTime() != 0L) {
                            return true;
                        }
                    }
                    CommonUtils.setMarqueeText(view.getMarqueeView(), title);
                    view.getLeftView().setVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public boolean test(Object value) throws Throwable {
                    if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 11652, new Class[]{Object.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 11652, new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
                    }
                    return test((String) value);
                }
            }).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).doOnNext(new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Builds the first row from the first top-level quest with item type 17, then
                // appends its whole subtree of type-34 rows, starting with an empty ancestor
                // chain.
                public void accept(String value) throws Exception {
                    if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 11649, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 11649, new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    QuestProgressTree.QuestTemplateTreeQueue treeQueue = tree.getData().getQuestTemplateTreeQueue().get(0);
                    QuestProgressTree.ProjectQuest projectQuest = treeQueue.getProjectQuest();
                    // The constructor gets the project id from the quest rather than a quest id;
                    // the other arguments are as shown.
                    CatalogueBean bean = new CatalogueBean(17, projectQuest.getProjectId(), projectQuest.getQuestName(), false, new ArrayList(), true);
                    bean.setProgressParsingBean(ProgressAnalyticalPresenter.this.buildProgressParsingBean(projectQuest.getQuestId(), byDay));
                    bean.setProjectQuest(projectQuest);
                    bean.setProgressBean(ProgressAnalyticalPresenter.this.findProgressBean(projectQuest.getQuestId()));
                    list.add(bean);
                    List<Integer> empty = new ArrayList<>();
                    ProgressAnalyticalPresenter.this.buildCatalogueTree(treeQueue.getQuestTemplateTreeQueue(), empty, list, byDay);
                }

                @Override
                public void accept(Object value) throws Throwable {
                    if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 11650, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 11650, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        accept((String) value);
                    }
                }
            }).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SimpleObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onNext(String value) {
                    if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 11646, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 11646, new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    // Binds the mode, rows and columns together, so the view receives the columns
                    // built for the same mode as the bar positions.
                    view.getGroupView().bindData(byDay, list, dates);
                    // Posted to the view so the scroll runs after bindData has taken effect rather
                    // than in the same pass.
                    view.getGroupView().post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11648, null, Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11648, null, Void.TYPE);
                            } else {
                                // Scrolls the header to column paddingDays - 10, which is 30 - 10
                                // = 20 with the default padding.
                                view.getGroupView().getCatalogueBodyView().scrollHeadToPosition((int) paddingDays - 10, 0);
                            }
                        }
                    });
                }

                @Override
                public void onNext(Object value) {
                    if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 11647, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{value}, this, changeQuickRedirect, false, 11647, new Class[]{Object.class}, Void.TYPE);
                    } else {
                        onNext((String) value);
                    }
                }
            });
        }
    }

    // Converts a quest's plan and actual progress into x positions on the timeline
    private CatalogueBean.ProgressParsingBean buildProgressParsingBean(int currentId, boolean currentProject) {
        if (PatchProxy.isSupport(new Object[]{new Integer(currentId), new Boolean(currentProject)}, this, changeQuickRedirect, false, 11629, new Class[]{Integer.TYPE, Boolean.TYPE}, CatalogueBean.ProgressParsingBean.class)) {
            return (CatalogueBean.ProgressParsingBean) PatchProxy.accessDispatch(new Object[]{new Integer(currentId), new Boolean(currentProject)}, this, changeQuickRedirect, false, 11629, new Class[]{Integer.TYPE, Boolean.TYPE}, CatalogueBean.ProgressParsingBean.class);
        }
        // Column width in pixels; every offset below is a multiple of it before the progress
        // fractions are applied.
        int itemWidth = view.getGroupView().getCatalogueBodyView().getItemWith();
        QuestProgressTime.ProgressBean progressBean = null;
        // The same first-match lookup as findProgressBean; with no match, or with a zero plan
        // start or end, the returned geometry keeps all its default values.
        for (QuestProgressTime.ProgressBean progress : progressBeans) {
            if (progress.getQuestId() == currentId) {
                progressBean = progress;
                break;
            }
        }
        CatalogueBean.ProgressParsingBean progressParsing = new CatalogueBean.ProgressParsingBean();
        if (progressBean != null && progressBean.getPlanStartTime() != 0L && progressBean.getPlanEndTime() != 0L) {
            // Start is (span count to plan start - 1) columns and end is the span count to plan
            // end, in columns; with item width 40 and counts 5 and 10, startX = 160 and endX =
            // 400.
            long startX = (DateUtils.countSpan(rangeStart, progressBean.getPlanStartTime(), currentProject) - 1L) * itemWidth;
            long endX = (DateUtils.countSpan(rangeStart, progressBean.getPlanEndTime(), currentProject)) * itemWidth;
            progressParsing.setPlanStartX(startX);
            progressParsing.setPlanEndX(endX);
            progressParsing.setMinProgressStartX(startX);
            // Plan width in pixels, so 400 - 160 = 240 in the example.
            BigDecimal span = new BigDecimal(endX - startX);
            BigDecimal progress = new BigDecimal(progressBean.getActualProcess());
            BigDecimal slope = new BigDecimal(progressBean.getProportion());
            // Both products are truncated by longValue; with actual progress 0.5 and proportion
            // 0.25, diff = 120 and delay = 60.
            long diff = span.multiply(progress).longValue();
            long delay = span.multiply(slope).longValue();
            long realEndX, delayEndX;
            // The normal bar always ends at startX + diff (280 in the example); status 2 puts the
            // delay end after it (340), and any other status puts it before it (220).
            if (progressBean.getProcessStatus() == 2) {
                realEndX = diff + startX;
                delayEndX = realEndX + delay;
            } else {
                realEndX = diff + startX;
                delayEndX = realEndX - delay;
            }
            // Status 1 draws the normal bar only; status 2 adds a delay bar from 280 to 340; any
            // other status adds an advance bar from 220 to 280, with min and max keeping start no
            // greater than end.
            if (progressBean.getProcessStatus() == 1) {
                progressParsing.setNormalStartX(startX);
                progressParsing.setNormalEndX(realEndX);
            } else if (progressBean.getProcessStatus() == 2) {
                progressParsing.setNormalStartX(startX);
                progressParsing.setNormalEndX(realEndX);
                progressParsing.setDelayStartX(Math.min(realEndX, delayEndX));
                progressParsing.setDelayEndX(Math.max(realEndX, delayEndX));
            } else {
                progressParsing.setNormalStartX(startX);
                progressParsing.setNormalEndX(realEndX);
                progressParsing.setAdvanceStartX(Math.min(realEndX, delayEndX));
                progressParsing.setAdvanceEndX(Math.max(realEndX, delayEndX));
            }
            // The outer limits are always the plan start and end, even when the delay bar runs
            // past endX.
            progressParsing.setMinProgressStartX(startX);
            progressParsing.setMaxProgressEndX(endX);
        }
        return progressParsing;
    }

    /**
     * Widens minStartTime and maxEndTime over every plan and actual time that is non-zero, pads
     * both ends, and asks DateUtils for the column list between the two formatted dates.
     */
    private List<CalendarBean> buildTimeColumns(boolean byDay) {
        if (PatchProxy.isSupport(new Object[]{new Boolean(byDay)}, this, changeQuickRedirect, false, 11627, new Class[]{Boolean.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Boolean(byDay)}, this, changeQuickRedirect, false, 11627, new Class[]{Boolean.TYPE}, List.class);
        }
        for (QuestProgressTime.ProgressBean bean : progressBeans) {
            // While minStartTime is still 0, it takes the bean's plan start as a seed, so a later
            // Math.min has a non-zero value to compare against.
            if (minStartTime == 0L) {
                minStartTime = bean.getPlanStartTime();
            }
            if (bean.getPlanStartTime() != 0L) {
                minStartTime = Math.min(minStartTime, bean.getPlanStartTime());
            }
            if (bean.getPlanEndTime() != 0L) {
                maxEndTime = Math.max(maxEndTime, bean.getPlanEndTime());
            }
            if (bean.getActualStartTime() != 0L) {
                minStartTime = Math.min(minStartTime, bean.getActualStartTime());
            }
            if (bean.getActualEndTime() != 0L) {
                maxEndTime = Math.max(maxEndTime, bean.getActualEndTime());
            }
        }
        // Pad the range by paddingDays days, or by paddingDays 30-day months
        if (byDay) {
            // Day mode pads 30 × 86,400,000 = 2,592,000,000 ms on each side; the arithmetic is in
            // long because paddingDays is long, so it cannot overflow int.
            rangeStart = minStartTime - paddingDays * 24 * 60 * 60 * 1000;
            rangeEnd = maxEndTime + paddingDays * 24 * 60 * 60 * 1000;
        } else {
            // Month mode pads 30 × 30 days = 77,760,000,000 ms, that is 900 days, on each side.
            rangeStart = minStartTime - paddingDays * 30 * 24 * 60 * 60 * 1000;
            rangeEnd = maxEndTime + paddingDays * 30 * 24 * 60 * 60 * 1000;
        }
        // Both ends go through DateUtils.formatDate before the list is built, so the columns
        // follow the formatted dates, not the exact millisecond bounds.
        return DateUtils.buildDateList(DateUtils.formatDate(rangeStart), DateUtils.formatDate(rangeEnd), byDay);
    }

    @Override
    public void onShowMenu() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11617, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11617, null, Void.TYPE);
            return;
        }
        // Only moves the header to today; the rows and columns are left as they are.
        view.getGroupView().getCatalogueBodyView().scrollHeadToToday();
    }

    @Override
    public void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11612, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11612, null, Void.TYPE);
        } else {
            // Passes the reload straight to the view; this presenter does no reload of its own
            // here.
            view.refresh();
        }
    }

    @Override
    public void onItemChildClick(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 11625, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 11625, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Looks up the row by its adapter position and opens the detail screen with the whole row
        // as a serializable extra, along with the project id and the row name.
        CatalogueBean bean = this.view.getGroupView().getCatalogueView().getCatalogueAdapter().getItem(position);
        Intent intent = new Intent(context, ProgressAnalyticalDetailActivity.class);
        intent.putExtra("serializable_data", bean);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", bean.getName());
        context.startActivity(intent);
    }

    /**
     * Marks the count text as selected and builds by day; both load callbacks call it, so the
     * first view the user sees is the day view.
     */
    @Override
    public void onHide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11615, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11615, null, Void.TYPE);
            return;
        }
        view.getCountText().setSelected(true);
        view.getNameText().setSelected(false);
        buildCatalogueAsync(progressTree, true);
    }

    /**
     * The month version of onHide: it swaps the two selected states and rebuilds with byDay false,
     * which recomputes the columns and every bar position.
     */
    @Override
    public void showByMonth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11616, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11616, null, Void.TYPE);
            return;
        }
        view.getCountText().setSelected(false);
        view.getNameText().setSelected(true);
        buildCatalogueAsync(progressTree, false);
    }

    /**
     * Entry point; the fields must be stored and searchResults allocated before the listeners and
     * the requests run, because all of them read these fields.
     */
    @Override
    public void showDialog(Context context, int projectId, String title) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(projectId), title}, this, changeQuickRedirect, false, 11613, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, new Integer(projectId), title}, this, changeQuickRedirect, false, 11613, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.projectId = projectId;
        this.title = title;
        searchResults = new ArrayList<>();
        view.getGroupView().setListener(new CatalogueGroupView.OnGroupSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSelected(boolean select) {
                if (PatchProxy.isSupport(new Object[]{new Boolean(select)}, this, changeQuickRedirect, false, 11636, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Boolean(select)}, this, changeQuickRedirect, false, 11636, new Class[]{Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // Stores the flag and refreshes the title at once, so toggling the group selection
                // switches between the fixed title and the date title.
                titleFixed = select;
                updateDateTitle();
            }
        });
        view.getGroupView().getCatalogueBodyView().setSelectListener(new CatalogueBodyView.OnDateSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDateSelected(CalendarBean calendarBean, int position, int parentPosition) {
                if (PatchProxy.isSupport(new Object[]{calendarBean, new Integer(position), new Integer(parentPosition)}, this, changeQuickRedirect, false, 11637, new Class[]{CalendarBean.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{calendarBean, new Integer(position), new Integer(parentPosition)}, this, changeQuickRedirect, false, 11637, new Class[]{CalendarBean.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // The selected date drives only the title text; the rows and columns are not
                // rebuilt.
                dateItem = calendarBean;
                updateDateTitle();
            }
        });
        view.getGroupView().getCatalogueView().setItemClickListener(this);
        // The search field is cleared before the watcher is added, so clearing it does not trigger
        // the popup.
        view.clearSearch();
        bindSearchWatcher();
        // Loading comes last, after every listener is in place to receive the results.
        loadProgressData();
    }

    @Override
    public void onClear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11618, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11618, null, Void.TYPE);
            return;
        }
        // First call inflates the popup, sizes its list to the screen height minus 45 dp, and
        // wires the item click; later calls skip this and reuse it.
        if (searchPopup == null) {
            View popupView = View.inflate(context, R.layout.popup_progress_analytical, null);
            RecyclerView recyclerView = popupView.findViewById(R.id.popupRecyclerView);
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = CommonUtils.getScreenHeight(context) - CommonUtils.dpToPx(context, 45.0F);
            recyclerView.setLayoutParams(params);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter is given searchResults itself, which is why filterCatalogue refills that
            // list in place.
            searchAdapter = new ProgressAnalyticalSearchTextAdapter(searchResults);
            recyclerView.setAdapter(searchAdapter);
            searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (PatchProxy.isSupport(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 11644, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 11644, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    CatalogueGroupContract.GroupView searchView = ProgressAnalyticalPresenter.this.view;
                    searchView.showKeyboard();
                    // The popup is dismissed before the row is selected; the selection then
                    // expands and scrolls the main list, and the search text is cleared last.
                    searchPopup.dismiss();
                    CatalogueBean bean = (CatalogueBean) adapter.getItem(position);
                    applyCatalogueSelection(bean, ProgressAnalyticalPresenter.this.view.getGroupView().getCatalogueData().indexOf(bean));
                    ProgressAnalyticalPresenter.this.view.clearSearch();
                }
            });
            searchPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            searchPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            searchPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Every call refilters from the current search text and shows the popup below the bottom
        // view, even if it is already showing.
        filterCatalogue(view.getSearchEdit().getText().toString());
        searchAdapter.notifyDataSetChanged();
        searchPopup.showAsDropDown(view.getBottomView(), 0, 0);
    }

    @Override
    public void onSearchCancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11619, null, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 11619, null, Void.TYPE);
        } else if (searchPopup != null && searchPopup.isShowing()) {
            searchPopup.dismiss();
        }
    }
}
