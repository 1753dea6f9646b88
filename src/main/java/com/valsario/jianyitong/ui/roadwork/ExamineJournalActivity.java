/*
 * Shows one construction log or diary entry read-only. It fetches the entry by id, fills the
 * header fields, four content lists and the media sections, or swaps in a stoppage fragment when
 * the entry type is 4 or 5. The isCollectPersonLog intent flag selects log or diary mode, which
 * decides the endpoints, the labels and which part of each response is read. The previous and next
 * day buttons re-query by date through loadLogByDate, using logDate as a moving cursor and logType
 * and stoppageFragment as shared state. A signet button starts the SignetCallback chain, and the
 * title's right button can hand off to a resume-work screen.
 */
package com.valsario.jianyitong.ui.roadwork;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.adapter.CollectJournalPersonAdapter;
import com.valsario.jianyitong.adapter.NewAddJournalAdapter;
import com.valsario.jianyitong.adapter.click.OnItemChildClickListener;
import com.valsario.jianyitong.adapter.log.SelectLookGridVideoAdapter;
import com.valsario.jianyitong.api.ApiUrls;
import com.valsario.jianyitong.callback.SimpleObserver;
import com.valsario.jianyitong.dialog.standard.StandardDialog_A_1;
import com.valsario.jianyitong.dialog.standard.callback.DialogActionListener;
import com.valsario.jianyitong.model.NewConstructionLogBean;
import com.valsario.jianyitong.model.NewLogBean;
import com.valsario.jianyitong.model.guarantee.GmSelectImgBean;
import com.valsario.jianyitong.model.log.QueryLogDataModel;
import com.valsario.jianyitong.model.log.cons.InquiryConsLogPerson;
import com.valsario.jianyitong.net.okgo.CustomJsonCallBack;
import com.valsario.jianyitong.ui.common.BaseSignetActivity;
import com.valsario.jianyitong.ui.log.AddLogSelectTimeActivity;
import com.valsario.jianyitong.ui.roadwork.fragment.LookStoppageFramgnet;
import com.valsario.jianyitong.util.CommonUtils;
import com.valsario.jianyitong.view.SelectImgGridView;
import com.valsario.jianyitong.view.TitleView;

import io.reactivex.rxjava3.core.Observable;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Handles clicks for its own buttons and the title bar, and receives row taps from the four
 * NewAddJournalAdapter lists through onItemClick.
 */
public class ExamineJournalActivity extends BaseSignetActivity implements View.OnClickListener, NewAddJournalAdapter.ItemClickListener {
	/**
	 * Robust patch hook: every method first asks PatchProxy whether a patch covers it, and if one
	 * does, runs the patch and returns without executing the body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	@BindView(R.id.title_view)
	TitleView titleView;
	@BindView(R.id.txt_projectName)
	TextView txtProjectName;
	@BindView(R.id.txt_temperature)
	TextView txtTemperature;
	@BindView(R.id.txt_forenoon)
	TextView txtForenoon;
	@BindView(R.id.txt_afternoon)
	TextView txtAfternoon;
	@BindView(R.id.txt_date)
	TextView txtDate;
	@BindView(R.id.txt_part)
	TextView txtPart;
	@BindView(R.id.txt_numberPeople)
	TextView txtNumberPeople;
	@BindView(R.id.txt_principal)
	TextView txtPrincipal;
	@BindView(R.id.tvRecorderTime)
	TextView tvRecorderTime;
	@BindView(R.id.tvRecorderKey)
	TextView tvRecorderKey;
	@BindView(R.id.tvRecorderValue)
	TextView tvRecorderValue;
	@BindView(R.id.btn_signet)
	TextView btnSignet;
	@BindView(R.id.logDateKey)
	TextView logDateKey;
	@BindView(R.id.signetLayout)
	RelativeLayout signetLayout;
	@BindView(R.id.image_layout)
	LinearLayout imageLayout;
	@BindView(R.id.selectImgGridView)
	SelectImgGridView selectImgGridView;
	@BindView(R.id.personRecyclerView)
	RecyclerView personRecyclerView;
	@BindView(R.id.personLayout)
	LinearLayout personLayout;
	@BindView(R.id.videoRecyclerView)
	RecyclerView videoRecyclerView;
	@BindView(R.id.video_layout)
	LinearLayout videoLayout;
	@BindView(R.id.constructionContent)
	RecyclerView constructionContent;
	@BindView(R.id.examineContent)
	RecyclerView examineContent;
	@BindView(R.id.checkoutContent)
	RecyclerView checkoutContent;
	@BindView(R.id.restContent)
	RecyclerView restContent;
	@BindView(R.id.lookUpDownDayLayout)
	LinearLayout lookUpDownDayLayout;
	@BindView(R.id.repairImage)
	ImageView repairImage;
	@BindView(R.id.checkoutContentLayout)
	LinearLayout checkoutContentLayout;
	@BindView(R.id.examineContentLayout)
	LinearLayout examineContentLayout;
	@BindView(R.id.restContentLayout)
	LinearLayout restContentLayout;
	@BindView(R.id.txt_below)
	LinearLayout txtBelow;
	@BindView(R.id.txt_up)
	LinearLayout txtUp;
	@BindView(R.id.layout_ViewLog)
	NestedScrollView layoutViewLog;
	@BindView(R.id.layout_stoppageLog)
	FrameLayout layoutStoppageLog;
	@BindView(R.id.load_empty_layout)
	FrameLayout loadEmptyLayout;
	@BindView(R.id.load_empty_text)
	TextView loadEmptyText;
	/**
	 * Read from the intent with -1 as the default, and posted as projectId by both the date query
	 * and the resume-work query.
	 */
	private int projectId;
	private String projectName;
	/**
	 * Day cursor for navigation, set from the entry's date after an id load and moved by the up
	 * and down buttons; parseDateToMillis reads it as yyyy/MM/dd, and loadLogByDate turns its
	 * slashes into dashes.
	 */
	private String logDate;
	/**
	 * Sent as constructionLogId in log mode or as constructionDiaryId in diary mode; it also
	 * becomes the diary id handed to a person's own diary screen.
	 */
	private int constructionLogId;
	/**
	 * True selects log mode and false selects diary mode; nearly every label, endpoint and
	 * response field choice branches on it.
	 */
	private boolean isCollectPersonLog;
	/**
	 * The entry currently shown; btn_signet reads its fileId and signatureRoleType, so signing is
	 * only possible after a successful load.
	 */
	private NewConstructionLogBean constructionLog;
	/**
	 * These four lists hold only the items with non-empty content. They are refilled by
	 * showLogDetail and handed whole to CompileJournalActivity, so an adapter position indexes the
	 * filtered list.
	 */
	private List<NewConstructionLogBean.CommonalityBean> constructionList = new ArrayList<>();
	private List<NewConstructionLogBean.CommonalityBean> examineList = new ArrayList<>();
	private List<NewConstructionLogBean.CommonalityBean> checkoutList = new ArrayList<>();
	private List<NewConstructionLogBean.CommonalityBean> restList = new ArrayList<>();
	private NewAddJournalAdapter constructionAdapter;
	private NewAddJournalAdapter examineAdapter;
	private NewAddJournalAdapter checkoutAdapter;
	private NewAddJournalAdapter restAdapter;

	/**
	 * When set, the signet button shows and day navigation is hidden.
	 */
	private boolean toSignet;
	/**
	 * Hides day navigation without showing the signet button; set when a person's diary is opened
	 * from the person list.
	 */
	private boolean noTurnPage;
	/**
	 * 4 or 5 marks a stoppage entry shown in the fragment; the date handlers reset it to 0
	 * otherwise. The up and down buttons read it to decide whether to take their start point from
	 * the fragment's range.
	 */
	int logType;
	/**
	 * Null until the first stoppage entry is shown; every showStoppageFragment call replaces it
	 * with a new instance.
	 */
	private LookStoppageFramgnet stoppageFragment;

	/**
	 * ButterKnife.bind has to run before initView, because initView touches the bound views and
	 * also starts the first network request.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17394, new Class[]{Bundle.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17394, new Class[]{Bundle.class}, Void.TYPE);
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.examine_journal_activity);
		ButterKnife.bind(this);
		initView();
		initListener();
	}

	private void initView() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17398, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17398, null, Void.TYPE);
			return;
		}
		// Missing extras fall back to -1 or false; a missing id is still sent to the server as -1.
		constructionLogId = getIntent().getIntExtra("constructionLogId", -1);
		projectName = getIntent().getStringExtra("projectName");
		projectId = getIntent().getIntExtra("projectId", -1);
		isCollectPersonLog = getIntent().getBooleanExtra("isCollectPersonLog", false);
		toSignet = getIntent().getBooleanExtra("toSignet", false);
		noTurnPage = getIntent().getBooleanExtra("noTurnPage", false);

		constructionContent.setLayoutManager(new LinearLayoutManager(this));
		examineContent.setLayoutManager(new LinearLayoutManager(this));
		checkoutContent.setLayoutManager(new LinearLayoutManager(this));
		restContent.setLayoutManager(new LinearLayoutManager(this));

		// Nested scrolling is turned off so the lists scroll with the outer NestedScrollView
		// rather than separately.
		constructionContent.setNestedScrollingEnabled(false);
		examineContent.setNestedScrollingEnabled(false);
		checkoutContent.setNestedScrollingEnabled(false);
		restContent.setNestedScrollingEnabled(false);

		// The second argument is the list type the adapter reports back through onItemClick: 0
		// construction, 1 examine, 2 checkout, 3 rest. These match the cases in that switch.
		constructionAdapter = new NewAddJournalAdapter(this, 0);
		examineAdapter = new NewAddJournalAdapter(this, 1);
		checkoutAdapter = new NewAddJournalAdapter(this, 2);
		restAdapter = new NewAddJournalAdapter(this, 3);

		constructionAdapter.setListener(this);
		examineAdapter.setListener(this);
		checkoutAdapter.setListener(this);
		restAdapter.setListener(this);

		constructionContent.setAdapter(constructionAdapter);
		examineContent.setAdapter(examineAdapter);
		checkoutContent.setAdapter(checkoutAdapter);
		restContent.setAdapter(restAdapter);
		// Day navigation appears only for plain viewing. For example, toSignet true gives
		// navigation GONE and signet VISIBLE, while noTurnPage true alone hides both.
		lookUpDownDayLayout.setVisibility(!toSignet && !noTurnPage ? View.VISIBLE : View.GONE);
		signetLayout.setVisibility(toSignet ? View.VISIBLE : View.GONE);

		videoRecyclerView.addItemDecoration(new MarginDecoration(this));
		videoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

		// Starts the id-based fetch; the screen stays unfilled until its callback runs.
		loadConstructionLog();
	}

	private void initListener() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17397, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17397, null, Void.TYPE);
			return;
		}
		logDateKey.setText(isCollectPersonLog ? "日志时间" : "日记时间");
		// The title's left and right clicks are wired in refreshTitle; only the three buttons of
		// this layout are registered here.
		txtUp.setOnClickListener(this);
		txtBelow.setOnClickListener(this);
		btnSignet.setOnClickListener(this);
	}

	/**
	 * Toggles only the stoppage container and leaves layoutViewLog unchanged.
	 */
	private void setStoppageLogVisible(boolean isStoppageLogDetail) {
		if (PatchProxy.isSupport(new Object[]{isStoppageLogDetail}, this, changeQuickRedirect, false, 17395, new Class[]{Boolean.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{isStoppageLogDetail}, this, changeQuickRedirect, false, 17395, new Class[]{Boolean.TYPE}, Void.TYPE);
			return;
		}
		if (isStoppageLogDetail) {
			layoutStoppageLog.setVisibility(View.VISIBLE);
		} else {
			layoutStoppageLog.setVisibility(View.GONE);
		}
	}

	/**
	 * Fetches the project's dates and picks the screen that continues the resume-work flow. A
	 * missing real begin date opens AddLogSelectTimeActivity with type 1. An acceptance date that
	 * isDateNotAfter rejects against the begin date opens it with type 2. Every other case opens
	 * AddJournalActivity.
	 */
	private void loadLogForEdit() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17404, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17404, null, Void.TYPE);
			return;
		}
		OkGo.<QueryLogDataModel>post(ApiUrls.queryLogDataUrl)
				.params("projectId", projectId)
				.execute(new CustomJsonCallBack<QueryLogDataModel>(this, true) {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void showError(String message, String code) {
						if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 17422, new Class[]{String.class, String.class}, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 17422, new Class[]{String.class, String.class}, Void.TYPE);
							return;
						}
						CommonUtils.showErrorToast(ExamineJournalActivity.this, message);
					}

					@Override
					public void onDataReceived(QueryLogDataModel data) {
						if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 17423, new Class[]{Object.class}, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 17423, new Class[]{Object.class}, Void.TYPE);
							return;
						}
						handleLogData(data);
					}

					private void handleLogData(QueryLogDataModel queryLogDataModel) {
						if (PatchProxy.isSupport(new Object[]{queryLogDataModel}, this, changeQuickRedirect, false, 17421, new Class[]{QueryLogDataModel.class}, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[]{queryLogDataModel}, this, changeQuickRedirect, false, 17421, new Class[]{QueryLogDataModel.class}, Void.TYPE);
							return;
						}
						Intent intent;

						// Traced case: an empty realBeginDate always gives type 1, whatever the
						// acceptance date is; an empty acceptanceDate with a begin date always
						// gives AddJournalActivity.
						if (TextUtils.isEmpty(queryLogDataModel.getData().getRealBeginDate())) {
							intent = new Intent(ExamineJournalActivity.this, AddLogSelectTimeActivity.class);
							intent.putExtra("type", 1);
						} else {
							if (!TextUtils.isEmpty(queryLogDataModel.getData().getAcceptanceDate())) {
								if (!CommonUtils.isDateNotAfter(queryLogDataModel.getData().getRealBeginDate(), queryLogDataModel.getData().getAcceptanceDate())) {
									intent = new Intent(ExamineJournalActivity.this, AddLogSelectTimeActivity.class);
									intent.putExtra("type", 2);
								} else {
									intent = new Intent(ExamineJournalActivity.this, AddJournalActivity.class);
								}
							} else {
								intent = new Intent(ExamineJournalActivity.this, AddJournalActivity.class);
							}
						}
						// Every target gets the same extras. logDate is copied from the original
						// intent, not from the navigated logDate field.
						intent.putExtra("isCollectPersonLog", isCollectPersonLog);
						intent.putExtra("constructionLogId", constructionLogId);
						intent.putExtra("projectName", projectName);
						intent.putExtra("projectId", projectId);
						intent.putExtra("logDate", getIntent().getStringExtra("logDate"));
						intent.putExtra("IsResumeWork", true);
						// This screen finishes right after launching, so its own caller receives
						// RESULT_OK.
						startActivityForResult(intent, 123);
						setResult(RESULT_OK);
						finish();
					}
				});
	}

	/**
	 * Reached from loadImages, through showImagesFor, once all picture URLs have been collected;
	 * the 18 is passed to the grid unchanged.
	 */
	private void showImages(List<String> imagePaths) {
		if (PatchProxy.isSupport(new Object[]{imagePaths}, this, changeQuickRedirect, false, 17399, new Class[]{List.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{imagePaths}, this, changeQuickRedirect, false, 17399, new Class[]{List.class}, Void.TYPE);
			return;
		}
		selectImgGridView.setupGrid(18, imagePaths);
	}

	/**
	 * Converts each diary-user bean into the UserListBean shape that CollectJournalPersonAdapter
	 * takes, copying avatar, diary id, name, log date and user id, and makes each row open that
	 * person's diary.
	 */
	private void showPersons(List<NewLogBean.ConstructionDiaryUserBean> personList) {
		if (PatchProxy.isSupport(new Object[]{personList}, this, changeQuickRedirect, false, 17401, new Class[]{List.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{personList}, this, changeQuickRedirect, false, 17401, new Class[]{List.class}, Void.TYPE);
			return;
		}
		personRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		personRecyclerView.setNestedScrollingEnabled(false);
		List<InquiryConsLogPerson.UserListBean> userListBeans = new ArrayList<>();
		for (NewLogBean.ConstructionDiaryUserBean person : personList) {
			InquiryConsLogPerson.UserListBean listBean = new InquiryConsLogPerson.UserListBean();
			listBean.setAvatarUrl(person.getAvatarUrl());
			listBean.setConstructionDiaryId(person.getConstructionDiaryId());
			listBean.setUserName(person.getUserName());
			listBean.setLogDate(person.getLogDate());
			listBean.setUserId(person.getUserId());
			userListBeans.add(listBean);
		}
		CollectJournalPersonAdapter adapter = new CollectJournalPersonAdapter(this, userListBeans);
		adapter.showArrows();
		personRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		personRecyclerView.setAdapter(adapter);
		adapter.setItemClickListener(new OnItemChildClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onItemChildClick(View view, int position) {
				if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 17419, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 17419, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
					return;
				}
				// The adapter resolves the row to its user, whose diary id becomes the next
				// screen's constructionLogId.
				InquiryConsLogPerson.UserListBean user = adapter.getUser(position);
				Intent intent = new Intent(ExamineJournalActivity.this, ExamineJournalActivity.class);
				intent.putExtra("constructionLogId", user.getConstructionDiaryId());
				intent.putExtra("projectName", projectName);
				intent.putExtra("projectId", projectId);
				// Diary mode makes the new instance load through logByIdAltUrl with
				// constructionDiaryId, and noTurnPage hides its day navigation because the date
				// query would not target this person.
				intent.putExtra("isCollectPersonLog", false);
				intent.putExtra("noTurnPage", true);
				startActivity(intent);
			}
		});
	}

	private void showVideos(List<NewLogBean.VideoListBean> videoList) {
		if (PatchProxy.isSupport(new Object[]{videoList}, this, changeQuickRedirect, false, 17400, new Class[]{List.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{videoList}, this, changeQuickRedirect, false, 17400, new Class[]{List.class}, Void.TYPE);
			return;
		}
		// Each video becomes one grid cell built from its cover image, with the video URL and its
		// duration in milliseconds stored on the bean; the constructor's 2 and false and the
		// adapter's 1 are passed as given.
		List<GmSelectImgBean> data = new ArrayList<>();
		for (NewLogBean.VideoListBean bean : videoList) {
			GmSelectImgBean imgBean = new GmSelectImgBean(2, bean.getCoverImgUrl(), false);
			imgBean.setVideopath(bean.getVideoUrl());
			imgBean.setVoidetime(bean.getVideoDurationMillisecond());
			data.add(imgBean);
		}
		SelectLookGridVideoAdapter adapter = new SelectLookGridVideoAdapter(data, 1);
		videoRecyclerView.setAdapter(adapter);
		videoRecyclerView.setNestedScrollingEnabled(false);
		adapter.setListener(new SelectLookGridVideoAdapter.OnDataChangedListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void onDataChanged() {
			}
		});
	}

	/**
	 * Reached through reloadLog from the resume-work dialog; it delegates to loadLogForEdit, which
	 * posts the activity's own projectId field.
	 */
	private void requestLog(int projectId, String dateString, String isCollectPersonLog) {
		if (PatchProxy.isSupport(new Object[]{new Integer(projectId), dateString, isCollectPersonLog}, this, changeQuickRedirect, false, 17403, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{new Integer(projectId), dateString, isCollectPersonLog}, this, changeQuickRedirect, false, 17403, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE);
			return;
		}
		loadLogForEdit();
	}

	/**
	 * Hides the detail scroll view, shows the stoppage container and replaces its content with a
	 * new fragment built from the current mode, logDate, the response and whether the data came
	 * from the id load (true) or date navigation (false).
	 */
	private void showStoppageFragment(NewLogBean data, Boolean isNewData) {
		if (PatchProxy.isSupport(new Object[]{data, isNewData}, this, changeQuickRedirect, false, 17396, new Class[]{NewLogBean.class, Boolean.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{data, isNewData}, this, changeQuickRedirect, false, 17396, new Class[]{NewLogBean.class, Boolean.class}, Void.TYPE);
			return;
		}
		layoutStoppageLog.setVisibility(View.VISIBLE);
		layoutViewLog.setVisibility(View.GONE);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// logDate must already be set; handleConstructionLog assigns it before calling here.
		stoppageFragment = new LookStoppageFramgnet(isCollectPersonLog, logDate, data, isNewData);
		ft.replace(R.id.layout_stoppageLog, stoppageFragment);
		// commitAllowingStateLoss lets the replace go through even when the network callback
		// arrives after the activity's state was saved, where a plain commit would throw.
		ft.commitAllowingStateLoss();
	}

	/**
	 * Builds the first link of the sign chain, which SignetRequestCallback and
	 * SignetPasswordListener later extend, and hands it to BaseSignetActivity.startAuthFlow.
	 */
	private void startSignet(int fileId, int signRoleType) {
		if (PatchProxy.isSupport(new Object[]{new Integer(fileId), new Integer(signRoleType)}, this, changeQuickRedirect, false, 17405, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{new Integer(fileId), new Integer(signRoleType)}, this, changeQuickRedirect, false, 17405, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
			return;
		}
		startAuthFlow(new SignetCallback(this, fileId, signRoleType));
	}

	/**
	 * The right-hand text appears only for stoppage entries, and its presence also switches the
	 * title to the stoppage wording. For example, fromStopLog true in diary mode gives the
	 * stoppage diary title plus the resume text; this activity is passed as both click listeners,
	 * which onClick handles.
	 */
	private void refreshTitle(boolean fromStopLog) {
		if (PatchProxy.isSupport(new Object[]{new Boolean(fromStopLog)}, this, changeQuickRedirect, false, 17409, new Class[]{Boolean.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{new Boolean(fromStopLog)}, this, changeQuickRedirect, false, 17409, new Class[]{Boolean.TYPE}, Void.TYPE);
			return;
		}
		String rightText = fromStopLog ? "复工" : "";
		String name = isCollectPersonLog ? "查看施工日志" : "查看施工日记";
		String name1 = rightText.isEmpty() ? name : isCollectPersonLog ? "查看停工日志" : "查看停工日记";
		titleView.setTitleWithLeftIconAndRightText(name1, R.drawable.ic_back_blank, rightText, this, this);
	}

	/**
	 * These static accessors let the anonymous callbacks and the other classes in this package
	 * reach private state; each setter returns the value it stored.
	 */
	public static String getProjectName(ExamineJournalActivity examineJournalActivity) {
		return examineJournalActivity.projectName;
	}

	public static int getProjectId(ExamineJournalActivity examineJournalActivity) {
		return examineJournalActivity.projectId;
	}

	public static String getLogDate(ExamineJournalActivity examineJournalActivity) {
		return examineJournalActivity.logDate;
	}

	public static String setLogDate(ExamineJournalActivity examineJournalActivity, String formatDate) {
		examineJournalActivity.logDate = formatDate;
		return formatDate;
	}

	public static boolean isCollectPersonLog(ExamineJournalActivity examineJournalActivity) {
		return examineJournalActivity.isCollectPersonLog;
	}

	/**
	 * Static wrappers like this one forward to a private method, keeping the patch guard at both
	 * levels.
	 */
	public static void reloadLog(ExamineJournalActivity examineJournalActivity, int projectId, String dateString, String isCollectPersonLog) {
		if (PatchProxy.isSupport(new Object[]{examineJournalActivity, new Integer(projectId), dateString, isCollectPersonLog}, null, changeQuickRedirect, true, 17415, new Class[]{ExamineJournalActivity.class, Integer.TYPE, String.class, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{examineJournalActivity, new Integer(projectId), dateString, isCollectPersonLog}, null, changeQuickRedirect, true, 17415, new Class[]{ExamineJournalActivity.class, Integer.TYPE, String.class, String.class}, Void.TYPE);
			return;
		}
		examineJournalActivity.requestLog(projectId, dateString, isCollectPersonLog);
	}

	public static int getConstructionLogId(ExamineJournalActivity examineJournalActivity) {
		return examineJournalActivity.constructionLogId;
	}

	public static NewConstructionLogBean getConstructionLog(ExamineJournalActivity examineJournalActivity) {
		return examineJournalActivity.constructionLog;
	}

	public static NewConstructionLogBean setConstructionLog(ExamineJournalActivity examineJournalActivity, NewConstructionLogBean constructionLog) {
		examineJournalActivity.constructionLog = constructionLog;
		return constructionLog;
	}

	public static void showStoppageLog(ExamineJournalActivity examineJournalActivity, NewLogBean data, Boolean isNewData) {
		if (PatchProxy.isSupport(new Object[]{examineJournalActivity, data, isNewData}, null, changeQuickRedirect, true, 17416, new Class[]{ExamineJournalActivity.class, NewLogBean.class, Boolean.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{examineJournalActivity, data, isNewData}, null, changeQuickRedirect, true, 17416, new Class[]{ExamineJournalActivity.class, NewLogBean.class, Boolean.class}, Void.TYPE);
			return;
		}
		examineJournalActivity.showStoppageFragment(data, isNewData);
	}

	public static void setStoppageTitle(ExamineJournalActivity examineJournalActivity, boolean fromStopLog) {
		if (PatchProxy.isSupport(new Object[]{examineJournalActivity, new Boolean(fromStopLog)}, null, changeQuickRedirect, true, 17417, new Class[]{ExamineJournalActivity.class, Boolean.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{examineJournalActivity, new Boolean(fromStopLog)}, null, changeQuickRedirect, true, 17417, new Class[]{ExamineJournalActivity.class, Boolean.TYPE}, Void.TYPE);
			return;
		}
		examineJournalActivity.refreshTitle(fromStopLog);
	}

	public static void showImagesFor(ExamineJournalActivity examineJournalActivity, List imagePaths) {
		if (PatchProxy.isSupport(new Object[]{examineJournalActivity, imagePaths}, null, changeQuickRedirect, true, 17418, new Class[]{ExamineJournalActivity.class, List.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{examineJournalActivity, imagePaths}, null, changeQuickRedirect, true, 17418, new Class[]{ExamineJournalActivity.class, List.class}, Void.TYPE);
			return;
		}
		examineJournalActivity.showImages(imagePaths);
	}

	/**
	 * Turns the picture beans into a list of URL strings in the order they are emitted, then
	 * passes that list to the image grid.
	 */
	private void loadImages(List<NewLogBean.PicsDataBean> pics) {
		if (PatchProxy.isSupport(new Object[]{pics}, this, changeQuickRedirect, false, 17410, new Class[]{List.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{pics}, this, changeQuickRedirect, false, 17410, new Class[]{List.class}, Void.TYPE);
			return;
		}
		// Shared by both anonymous callbacks below: onNext fills it one item at a time, and run
		// reads it whole.
		List picUrls = new ArrayList();
		// collect every picture url, then show them all once the stream completes
		Observable.fromIterable(pics)
				.doOnComplete(new io.reactivex.rxjava3.functions.Action() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void run() {
						if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17438, null, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17438, null, Void.TYPE);
							return;
						}
						showImagesFor(ExamineJournalActivity.this, picUrls);
					}
				})
				.subscribe(new SimpleObserver() {
					public static ChangeQuickRedirect changeQuickRedirect;

					public void addPicUrl(NewLogBean.PicsDataBean picsDataBean) {
						if (PatchProxy.isSupport(new Object[]{picsDataBean}, this, changeQuickRedirect, false, 17436, new Class[]{NewLogBean.PicsDataBean.class}, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[]{picsDataBean}, this, changeQuickRedirect, false, 17436, new Class[]{NewLogBean.PicsDataBean.class}, Void.TYPE);
							return;
						}
						// Each bean contributes exactly its picUrl, so the grid shows one image
						// per bean.
						picUrls.add(picsDataBean.getPicUrl());
					}

					@Override
					public void onNext(Object item) {
						if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, 17437, new Class[]{Object.class}, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[]{item}, this, changeQuickRedirect, false, 17437, new Class[]{Object.class}, Void.TYPE);
						} else {
							addPicUrl((NewLogBean.PicsDataBean) item);
						}
					}
				});
	}

	/**
	 * Hides a section's header layout when its filtered list is empty. For example, if every
	 * examine item has blank content, examineList is empty and examineContentLayout becomes GONE.
	 */
	public void setSectionVisibility(List<NewConstructionLogBean.CommonalityBean> list, LinearLayout layout) {
		if (PatchProxy.isSupport(new Object[]{list, layout}, this, changeQuickRedirect, false, 17407, new Class[]{List.class, LinearLayout.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{list, layout}, this, changeQuickRedirect, false, 17407, new Class[]{List.class, LinearLayout.class}, Void.TYPE);
			return;
		}
		if (list.size() == 0) {
			layout.setVisibility(View.GONE);
		} else {
			layout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Parses a yyyy/MM/dd string in the default locale and time zone to epoch milliseconds at
	 * local midnight; an unparsable string is logged and gives 0.
	 */
	public long parseDateToMillis(String dateStr) {
		if (PatchProxy.isSupport(new Object[]{dateStr}, this, changeQuickRedirect, false, 17412, new Class[]{String.class}, Long.TYPE)) {
			return ((Long) PatchProxy.accessDispatch(new Object[]{dateStr}, this, changeQuickRedirect, false, 17412, new Class[]{String.class}, Long.TYPE)).longValue();
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
		try {
			Date date = sdf.parse(dateStr);
			return date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			// Because 0 is never later than now, the down button treats an unparsable next date as
			// a past day and requests it.
			return 0L;
		}
	}

	/**
	 * Log mode posts constructionLogId to diaryByIdUrl, and diary mode posts constructionDiaryId
	 * to logByIdAltUrl. The callback stores the entry and its date, then shows either the stoppage
	 * fragment or the detail view.
	 */
	public void loadConstructionLog() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17408, null, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 17408, null, Void.TYPE);
			return;
		}
		PostRequest<NewLogBean> request;
		if (isCollectPersonLog) {
			request = OkGo.<NewLogBean>post(ApiUrls.diaryByIdUrl)
					.params("constructionLogId", constructionLogId);
		} else {
			request = OkGo.<NewLogBean>post(ApiUrls.logByIdAltUrl)
					.params("constructionDiaryId", constructionLogId);
		}
		request.execute(new CustomJsonCallBack<NewLogBean>(this) {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			public void showError(String message, String code) {
				if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 17434, new Class[]{String.class, String.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 17434, new Class[]{String.class, String.class}, Void.TYPE);
					return;
				}
				showShortToast(message);
			}

			@Override
			public void onDataReceived(NewLogBean data) {
				if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 17435, new Class[]{Object.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 17435, new Class[]{Object.class}, Void.TYPE);
				} else {
					handleConstructionLog(data);
				}
			}

			private void handleConstructionLog(NewLogBean data) {
				if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 17433, new Class[]{NewLogBean.class}, Void.TYPE)) {
					PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 17433, new Class[]{NewLogBean.class}, Void.TYPE);
					return;
				}
				// constructionLog is set first because the next line formats its date into
				// logDate, which the fragment and day navigation read.
				setConstructionLog(ExamineJournalActivity.this, isCollectPersonLog
						? data.getLog() : data.getDiary());
				setLogDate(ExamineJournalActivity.this, CommonUtils.formatDateIso(constructionLog.getLogDate()));
				// Log mode takes the status field and diary mode the type field, and both are
				// compared against the same stoppage values.
				logType = isCollectPersonLog ? data.getLogStatus() : data.getLogType();
				// log types 4 and 5 are shown in the stoppage view
				if (logType == 4 || logType == 5) {
					showStoppageLog(ExamineJournalActivity.this, data, true);
					setStoppageTitle(ExamineJournalActivity.this, true);
				} else {
					setStoppageTitle(ExamineJournalActivity.this, false);
					// showLogDetail gets getLogType() in both modes, and uses it only to show
					// repairImage when it equals 3.
					showLogDetail(
							constructionLog,
							data.getPics(),
							data.getVideoList(),
							data.getConstructionDiaryUserList(),
							data.getLogType(),
							data.getCreateUserName()
					);
					layoutViewLog.setVisibility(View.VISIBLE);
					layoutStoppageLog.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Queries one day: a yyyy/MM/dd date is sent as yyyy-MM-dd, and type is 1 in log mode or 2 in
	 * diary mode. The two modes read different parts of the response, and each path sets logType
	 * for the next button press.
	 */
	public void loadLogByDate(String date) {
		if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, 17411, new Class[]{String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{date}, this, changeQuickRedirect, false, 17411, new Class[]{String.class}, Void.TYPE);
			return;
		}
		OkGo.<NewLogBean>post(ApiUrls.logDetailsUrl)
				.params("projectId", projectId)
				.params("dayStr", date.replace("/", "-"))
				.params("type", isCollectPersonLog ? 1 : 2)
				.execute(new CustomJsonCallBack<NewLogBean>(this) {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void showError(String message, String code) {
						if (PatchProxy.isSupport(new Object[]{message, code}, this, changeQuickRedirect, false, 17440, new Class[]{String.class, String.class}, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[]{message, code}, this, changeQuickRedirect, false, 17440, new Class[]{String.class, String.class}, Void.TYPE);
						} else {
							showShortToast(message);
						}
					}

					@Override
					public void onDataReceived(NewLogBean data) {
						if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 17441, new Class[]{Object.class}, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 17441, new Class[]{Object.class}, Void.TYPE);
						} else {
							handleLogByDate(data);
						}
					}

					private void handleLogByDate(NewLogBean data) {
						if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 17439, new Class[]{NewLogBean.class}, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 17439, new Class[]{NewLogBean.class}, Void.TYPE);
							return;
						}
						if (isCollectPersonLog) {
							// In log mode a non-null getData() holds the day's status record;
							// types 4 and 5 open the stoppage fragment, while any other type shows
							// the empty page.
							if (data.getData() != null) {
								if (data.getData().getLogType() == 4
										|| data.getData().getLogType() == 5) {

									logType = data.getData().getLogType();
									loadEmptyLayout.setVisibility(View.GONE);
									// False tells the fragment the data came from a date query
									// rather than the id load.
									showStoppageLog(ExamineJournalActivity.this, data, false);
									setStoppageTitle(ExamineJournalActivity.this, true);
								} else {
									loadEmptyLayout.setVisibility(View.VISIBLE);
									logType = 0;
									setStoppageTitle(ExamineJournalActivity.this, false);
								}
							} else {
								// With no status record, an ordinary log in getLog() fills the
								// detail view; if there is none, the empty page covers it.
								if (data.getLog() != null) {
									layoutStoppageLog.setVisibility(View.GONE);
									layoutViewLog.setVisibility(View.VISIBLE);
									setConstructionLog(ExamineJournalActivity.this, data.getLog());
									showLogDetail(
											data.getLog(),
											data.getPics(),
											data.getVideoList(),
											data.getConstructionDiaryUserList(),
											data.getLogType(),
											data.getCreateUserName()
									);
									loadEmptyLayout.setVisibility(View.GONE);
									setStoppageTitle(ExamineJournalActivity.this, true);
								} else {
									loadEmptyLayout.setVisibility(View.VISIBLE);
									setStoppageTitle(ExamineJournalActivity.this, false);
								}
								// logType goes back to 0 so the next button press steps from
								// logDate itself rather than from a fragment's range.
								logType = 0;
								setStoppageTitle(ExamineJournalActivity.this, false);
							}
						} else {
							// Diary mode checks the type on the top-level bean, and its entry is
							// in getDiary().
							if (data.getLogType() == 4
									|| data.getLogType() == 5) {
								setStoppageTitle(ExamineJournalActivity.this, true);
								logType = data.getLogType();
								loadEmptyLayout.setVisibility(View.GONE);
								showStoppageLog(ExamineJournalActivity.this, data, false);
								setStoppageTitle(ExamineJournalActivity.this, true);
							} else {
								setStoppageTitle(ExamineJournalActivity.this, false);
								layoutStoppageLog.setVisibility(View.GONE);
								layoutViewLog.setVisibility(View.VISIBLE);
								// The detail view is made visible first, so a missing diary leaves
								// the empty page over it, not the stoppage container.
								if (data.getDiary() != null) {
									setConstructionLog(ExamineJournalActivity.this, data.getDiary());
									showLogDetail(
											data.getDiary(),
											data.getPics(),
											data.getVideoList(),
											data.getConstructionDiaryUserList(),
											data.getLogType(),
											data.getCreateUserName()
									);
									loadEmptyLayout.setVisibility(View.GONE);
								} else {
									loadEmptyLayout.setVisibility(View.VISIBLE);
								}
								logType = 0;
							}
						}
					}
				});
	}

	/**
	 * listType chooses which filtered list goes with the tapped position; values outside 0 to 3
	 * are ignored.
	 */
	@Override
	public void onItemClick(int listType, int pos) {
		if (PatchProxy.isSupport(new Object[]{new Integer(listType), new Integer(pos)}, this, changeQuickRedirect, false, 17413, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{new Integer(listType), new Integer(pos)}, this, changeQuickRedirect, false, 17413, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
			return;
		}
		switch (listType) {
			case 0:
				openCompileJournal(listType, pos, constructionList);
				break;
			case 1:
				openCompileJournal(listType, pos, examineList);
				break;
			case 2:
				openCompileJournal(listType, pos, checkoutList);
				break;
			case 3:
				openCompileJournal(listType, pos, restList);
				break;
		}
	}

	/**
	 * Fills the detail view from one entry: header fields, the recorder row, four filtered content
	 * lists and the picture, video and person sections. It runs again on every date load, so each
	 * part is reset or overwritten.
	 */
	public void showLogDetail(NewConstructionLogBean data, List<NewLogBean.PicsDataBean> picData, List<NewLogBean.VideoListBean> videoList, List<NewLogBean.ConstructionDiaryUserBean> personList, int logType, String createUserName) {
		if (PatchProxy.isSupport(new Object[]{data, picData, videoList, personList, new Integer(logType), createUserName}, this, changeQuickRedirect, false, 17406, new Class[]{NewConstructionLogBean.class, List.class, List.class, List.class, Integer.TYPE, String.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{data, picData, videoList, personList, new Integer(logType), createUserName}, this, changeQuickRedirect, false, 17406, new Class[]{NewConstructionLogBean.class, List.class, List.class, List.class, Integer.TYPE, String.class}, Void.TYPE);
			return;
		}

		txtProjectName.setText(projectName);
		if (data.getLogDate() != null) {
			String date = CommonUtils.formatDateIso(data.getLogDate());
			// The displayed date is the formatted date, a slash, then the weekday name that
			// CommonUtils derives from that same string.
			String formatedDate = date + "/" + CommonUtils.getWeekdayName(date);
			txtDate.setText(formatedDate);
		} else {
			txtDate.setText("");
		}
		repairImage.setVisibility(logType == 3 ? View.VISIBLE : View.GONE);
		if (data.getAverageTemperature() != null) {
			String temperature = data.getAverageTemperature()
					+ "\u2103";
			txtTemperature.setText(temperature);
		} else {
			txtTemperature.setText("");
		}
		txtForenoon.setText(data.getAmWeather());
		txtAfternoon.setText(data.getPmWeather());
		txtPart.setText(data.getConstructionSite());
		if (data.getAttendanceNumber() != null) {
			txtNumberPeople.setText(String.valueOf(data.getAttendanceNumber()));
		} else {
			txtNumberPeople.setText("");
		}
		txtPrincipal.setText(data.getOperatorName());

		// Log mode shows a signature row: role type 1 gives the foreman label, and anything else
		// gives the recorder label, followed by the creator's name.
		if (isCollectPersonLog) {
			tvRecorderKey.setText("签章");
			tvRecorderTime.setVisibility(View.GONE);
			String recorderText = data.getSignatureRoleType().intValue() == 1
					? "工长 "
					: "记录员 ";
			recorderText += createUserName;
			tvRecorderValue.setText(recorderText);
		} else {
			// Diary mode shows the creator and the creation time; a null createTime is formatted
			// as 0.
			tvRecorderTime.setVisibility(View.VISIBLE);
			tvRecorderKey.setText("日记记录人");
			tvRecorderValue.setText(createUserName);
			Long aLong = data.getCreateTime();
			tvRecorderTime.setText(CommonUtils
					.formatDateTimeMinutes(aLong == null ? 0L : aLong.longValue()));
		}

		// The lists are cleared and refilled on every call, so date navigation never piles up
		// rows; the adapters receive these same list objects.
		constructionList.clear();
		examineList.clear();
		checkoutList.clear();
		restList.clear();
		for (NewConstructionLogBean.CommonalityBean ele : data.getConstructionContentBean()) {
			if (!TextUtils.isEmpty(ele.getContent())) {
				constructionList.add(ele);
			}
		}
		// The examine list is filled from the check content, and the checkout list from the
		// inspection content.
		for (NewConstructionLogBean.CommonalityBean ele : data.getCheckContentBean()) {
			if (!TextUtils.isEmpty(ele.getContent())) {
				examineList.add(ele);
			}
		}
		for (NewConstructionLogBean.CommonalityBean ele : data.getlnspectionContentBean()) {
			if (!TextUtils.isEmpty(ele.getContent())) {
				checkoutList.add(ele);
			}
		}
		for (NewConstructionLogBean.CommonalityBean ele : data.getOtherContentBean()) {
			if (!TextUtils.isEmpty(ele.getContent())) {
				restList.add(ele);
			}
		}
		constructionAdapter.setItems(constructionList);
		examineAdapter.setItems(examineList);
		checkoutAdapter.setItems(checkoutList);
		restAdapter.setItems(restList);

		setSectionVisibility(examineList, examineContentLayout);
		setSectionVisibility(checkoutList, checkoutContentLayout);
		setSectionVisibility(restList, restContentLayout);

		// A null or empty list hides its section; otherwise the section is shown and filled.
		if (picData == null || picData.size() <= 0) {
			imageLayout.setVisibility(View.GONE);
		} else {
			imageLayout.setVisibility(View.VISIBLE);
			loadImages(picData);
		}

		if (videoList == null || videoList.size() <= 0) {
			videoLayout.setVisibility(View.GONE);
		} else {
			videoLayout.setVisibility(View.VISIBLE);
			showVideos(videoList);
		}

		if (personList == null || personList.size() <= 0) {
			personLayout.setVisibility(View.GONE);
		} else {
			personLayout.setVisibility(View.VISIBLE);
			showPersons(personList);
		}
	}

	/**
	 * Opens CompileJournalActivity read-only (isCompile false) at the tapped position. The cast
	 * holds because each list passed here is an ArrayList, which is Serializable.
	 */
	public void openCompileJournal(int listType, int pos, List<NewConstructionLogBean.CommonalityBean> dataList) {
		if (PatchProxy.isSupport(new Object[]{new Integer(listType), new Integer(pos), dataList}, this, changeQuickRedirect, false, 17414, new Class[]{Integer.TYPE, Integer.TYPE, List.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{new Integer(listType), new Integer(pos), dataList}, this, changeQuickRedirect, false, 17414, new Class[]{Integer.TYPE, Integer.TYPE, List.class}, Void.TYPE);
			return;
		}
		Intent intent = new Intent(this, CompileJournalActivity.class);
		intent.putExtra("position", pos);
		intent.putExtra("list", (Serializable) dataList);
		intent.putExtra("type", listType);
		intent.putExtra("isCompile", false);
		startActivityForResult(intent, 0);
	}

	@Override
	public void onClick(View view) {
		if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 17402, new Class[]{View.class}, Void.TYPE)) {
			PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 17402, new Class[]{View.class}, Void.TYPE);
			return;
		}
		switch (view.getId()) {
			case R.id.left_view:
				finish();
				break;
			case R.id.txt_up:
				// For a stoppage entry, the fragment's range start replaces logDate, so the
				// previous button steps back from the first stoppage day rather than from the day
				// originally shown.
				if (logType == 4 || logType == 5) {
					if (stoppageFragment != null) {
						logDate = stoppageFragment.getRequireStartTimeStr();
					}
				}
				String upDate = CommonUtils.getPreviousDate(logDate);
				// logDate moves before the request so that repeated taps keep stepping back one
				// day at a time.
				loadLogByDate(logDate = upDate);
				break;
			case R.id.txt_below:
				// Tomorrow's date, derived from the current time, is used below to detect a step
				// onto tomorrow.
				String currentDate = CommonUtils.getNextDate(CommonUtils.formatDateIso(new Date().getTime()));
				// For a stoppage entry, the next button steps forward from the range end instead.
				if (logType == 4 || logType == 5) {
					if (stoppageFragment != null) {
						logDate = stoppageFragment.getRequireEndTimeStr();
					}
				}
				String nextDate = CommonUtils.getNextDate(logDate);
				// no log can exist after today, so show the empty page instead of requesting
				if (parseDateToMillis(nextDate) > new Date().getTime()) {
					// Traced case: if logDate is today, nextDate is tomorrow, whose midnight is
					// after now and equals currentDate. logDate becomes tomorrow and the empty
					// page shows, so one tap on previous loads today again.
					if (parseDateToMillis(currentDate) == parseDateToMillis(nextDate)) {
						logDate = currentDate;
					}
					loadEmptyLayout.setVisibility(View.VISIBLE);
					refreshTitle(false);
					logType = 0;
				} else {
					// This recomputes the same value as nextDate and advances the cursor before
					// the request.
					loadLogByDate(logDate = CommonUtils.getNextDate(logDate));

				}
				break;
			// Right title button: asks for confirmation, then the main button goes through
			// reloadLog to loadLogForEdit, which hands off to the resume-work screen and closes
			// this one.
			case R.id.right_view:
				StandardDialog_A_1 dialog = new StandardDialog_A_1(this);
				dialog.setTitleText("提示");
				dialog.setMessageText("当前已停工，是否更改为复工状态？");
				dialog.setMainText("确定");
				dialog.setSecondText("取消");
				dialog.setListener(new DialogActionListener() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void onMainClick(View view) {
						if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 17420, new Class[]{View.class}, Void.TYPE)) {
							PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 17420, new Class[]{View.class}, Void.TYPE);
						} else {
							reloadLog(ExamineJournalActivity.this,
									getProjectId(ExamineJournalActivity.this),
									getLogDate(ExamineJournalActivity.this),
									isCollectPersonLog(ExamineJournalActivity.this)
											? "1" : "2");

						}
					}

					@Override
					public void onDismiss() {
					}

					@Override
					public void onSecondClick(View dialogView) {
					}
				});
				dialog.show();
				break;
			case R.id.btn_signet:
				// Signing needs a loaded entry with a file id; otherwise only a warning toast
				// appears.
				if (constructionLog != null && constructionLog.getFileId() != null) {
					startSignet(
							constructionLog.getFileId(),
							constructionLog.getSignatureRoleType()
					);
				} else {
					showPromptToast("施工日志文件id查询错误");
				}
				break;
			default:
				break;
		}
	}
}
