/*
 * A screen for one attendance rule of a project, with two tabs: a period fragment and a list
 * fragment. Two buttons switch between them, and both fragments share one frame container.
 * onCreate reads projectId and attendanceRuleId from the intent, binds views, installs listeners
 * and opens tab 0. showTab is the only place that changes currentTab, restyles the buttons and
 * swaps fragments. Fragments are created on first use and afterwards only hidden or shown, so each
 * keeps its state across switches. The edit label opens an editing screen chosen by currentTab,
 * and a successful time-rule edit closes this screen with an OK result.
 */
package com.valsario.jianyitong.ui.wisdomsite.management.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.wisdomsite.management.attendance.fragment.AttendanceListFragment;
import com.valsario.jianyitong.ui.wisdomsite.management.attendance.fragment.AttendancePeriodFragment;
import com.valsario.jianyitong.util.StatusBarUtil;

public class AttendanceTimeDetialActivity extends BaseFragmentActivity {
   // Robust hot-fix hook: when a patch is loaded, calls are dispatched to it instead.
   public static ChangeQuickRedirect changeQuickRedirect;
   @BindView(R.id.Attendance_time_btn)
   Button Attendance_time_btn;
   private int attendanceRuleId;
   @BindView(R.id.attendance_list_btn)
   Button attendance_list_btn;
   @BindView(R.id.content_fragment_f)
   FrameLayout content_fragment_f;
   // 0 = attendance period tab, 1 = attendance list tab
   private int currentTab;
   @BindView(R.id.icon_close_iamge)
   ImageView icon_close_iamge;
   /**
    * Null until its tab is first selected. showTab creates and adds each fragment once, which is
    * why onResume checks listFragment for null.
    */
   private AttendanceListFragment listFragment;
   private AttendancePeriodFragment periodFragment;
   /**
    * Read from the launching intent. It is passed unchanged to both fragments and to both editing
    * screens.
    */
   private int projectId;
   @BindView(R.id.tv_editext_view)
   TextView tv_editext_view;

   /**
    * Static accessors used by the anonymous click listeners to read this activity's private state.
    * They take the activity explicitly and do no checks.
    */
   public static int getCurrentTab(AttendanceTimeDetialActivity activity) {
      return activity.currentTab;
   }

   public static int getAttendanceRuleId(AttendanceTimeDetialActivity activity) {
      return activity.attendanceRuleId;
   }

   public static int getProjectId(AttendanceTimeDetialActivity activity) {
      return activity.projectId;
   }

   /**
    * Static entry used by the tab buttons. Outside a patch it just calls showTab, so the tab value
    * goes through unchanged.
    */
   public static void selectTab(AttendanceTimeDetialActivity activity, int tab) {
      Object[] args = new Object[]{activity, tab};
      ChangeQuickRedirect redirect = changeQuickRedirect;
      Class[] types = new Class[]{AttendanceTimeDetialActivity.class, Integer.TYPE};
      if (PatchProxy.isSupport(args, null, redirect, true, 18189, types, Void.TYPE)) {
         PatchProxy.accessDispatchVoid(new Object[]{activity, tab}, null, changeQuickRedirect, true, 18189, new Class[]{AttendanceTimeDetialActivity.class, Integer.TYPE}, Void.TYPE);
      } else {
         activity.showTab(tab);
      }
   }

   /**
    * Must run after ButterKnife.bind. Every listener here is attached to a bound field, which is
    * null before binding.
    */
   private void setupListeners() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18186, null, Void.TYPE)) {
         PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18186, null, Void.TYPE);
      } else {
         this.icon_close_iamge.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
               if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18190, new Class[]{View.class}, Void.TYPE)) {
                  PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18190, new Class[]{View.class}, Void.TYPE);
               } else {
                  AttendanceTimeDetialActivity.this.finish();
               }
            }
         });
         this.tv_editext_view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
               if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18191, new Class[]{View.class}, Void.TYPE)) {
                  PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18191, new Class[]{View.class}, Void.TYPE);
               } else {
                  Intent intent;
                  // Tab 0 edits the time rule and waits for a result under request code 123, which
                  // onActivityResult checks. Any other tab opens the add-people screen with
                  // page_type 1 and no result, and relies on onResume to reload the list
                  // afterwards.
                  if (AttendanceTimeDetialActivity.getCurrentTab(AttendanceTimeDetialActivity.this) == 0) {
                     intent = new Intent(AttendanceTimeDetialActivity.this, AddAttendanceTimeActivity.class);
                     intent.putExtra("isedit", true);
                     intent.putExtra("attendanceRuleId", AttendanceTimeDetialActivity.getAttendanceRuleId(AttendanceTimeDetialActivity.this));
                     intent.putExtra("projectId", AttendanceTimeDetialActivity.getProjectId(AttendanceTimeDetialActivity.this));
                     AttendanceTimeDetialActivity.this.startActivityForResult(intent, 123);
                  } else {
                     intent = new Intent(AttendanceTimeDetialActivity.this, AddAttendancePeopleActivity.class);
                     intent.putExtra("projectId", AttendanceTimeDetialActivity.getProjectId(AttendanceTimeDetialActivity.this));
                     // The key is spelled AttendanceRuleId here but attendanceRuleId in the other
                     // branch. Each target screen reads its own key, so change a key only together
                     // with the screen that reads it.
                     intent.putExtra("AttendanceRuleId", AttendanceTimeDetialActivity.getAttendanceRuleId(AttendanceTimeDetialActivity.this));
                     intent.putExtra("page_type", 1);
                     AttendanceTimeDetialActivity.this.startActivity(intent);
                  }

               }
            }
         });
         this.Attendance_time_btn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
               if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18192, new Class[]{View.class}, Void.TYPE)) {
                  PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18192, new Class[]{View.class}, Void.TYPE);
               } else {
                  // Tab switches go through selectTab. The edit label then follows whichever tab
                  // was chosen last.
                  AttendanceTimeDetialActivity.selectTab(AttendanceTimeDetialActivity.this, 0);
               }
            }
         });
         this.attendance_list_btn.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
               if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 18193, new Class[]{View.class}, Void.TYPE)) {
                  PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 18193, new Class[]{View.class}, Void.TYPE);
               } else {
                  AttendanceTimeDetialActivity.selectTab(AttendanceTimeDetialActivity.this, 1);
               }
            }
         });
      }
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      Object[] args = new Object[]{requestCode, resultCode, data};
      ChangeQuickRedirect redirect = changeQuickRedirect;
      Class[] types = new Class[]{Integer.TYPE, Integer.TYPE, Intent.class};
      if (PatchProxy.isSupport(args, this, redirect, false, 18187, types, Void.TYPE)) {
         PatchProxy.accessDispatchVoid(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 18187, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
      } else {
         super.onActivityResult(requestCode, resultCode, data);
         // Only an OK result for the edit-time request is forwarded:
         // this screen sets OK for its own caller and closes. Any other result or request code is
         // ignored.
         if (resultCode == RESULT_OK && requestCode == 123) {
            this.setResult(RESULT_OK);
            this.finish();
         }

      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18184, new Class[]{Bundle.class}, Void.TYPE)) {
         PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18184, new Class[]{Bundle.class}, Void.TYPE);
      } else {
         super.onCreate(savedInstanceState);
         // Order matters here. The layout must be set before ButterKnife.bind, and bind must run
         // before setupListeners. The ids are read before showTab(0) because the first fragment is
         // built from them.
         StatusBarUtil.setColor(this, this.getResources().getColor(R.color.wisdom_site_back));
         this.setContentView(R.layout.activity_attendance_time_detial);
         ButterKnife.bind(this);
         // A missing extra yields 0, and that 0 is what reaches the fragments and the editing
         // screens.
         this.projectId = this.getIntent().getIntExtra("projectId", 0);
         this.attendanceRuleId = this.getIntent().getIntExtra("attendanceRuleId", 0);
         this.setupListeners();
         // After recreation the fragment manager has already restored the fragments, so pick them
         // up again instead of adding new copies.
         this.periodFragment = (AttendancePeriodFragment) this.getSupportFragmentManager().findFragmentByTag("period");
         this.listFragment = (AttendanceListFragment) this.getSupportFragmentManager().findFragmentByTag("list");
         this.showTab(0);
      }
   }

   @Override
   protected void onResume() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 18185, null, Void.TYPE)) {
         PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 18185, null, Void.TYPE);
      } else {
         super.onResume();
         // listFragment is null until tab 1 has been opened, so the first resume after onCreate
         // skips this. Later resumes, such as returning from the add-people screen, call
         // loadAttendanceList even while the list fragment is hidden.
         AttendanceListFragment fragment = this.listFragment;
         if (fragment != null) {
            fragment.loadAttendanceList();
         }

      }
   }

   private void showTab(int tab) {
      Object[] args = new Object[]{tab};
      ChangeQuickRedirect redirect = changeQuickRedirect;
      Class[] types = new Class[]{Integer.TYPE};
      if (PatchProxy.isSupport(args, this, redirect, false, 18188, types, Void.TYPE)) {
         PatchProxy.accessDispatchVoid(new Object[]{tab}, this, changeQuickRedirect, false, 18188, new Class[]{Integer.TYPE}, Void.TYPE);
      } else {
         // currentTab is stored first so the edit click always reads the tab now being shown.
         this.currentTab = tab;
         // The selected button gets green with white text and the other gets white with gray text.
         // Any tab value other than 0 takes the list-tab styling.
         if (tab == 0) {
            this.Attendance_time_btn.setBackgroundColor(this.getResources().getColor(R.color.green_202));
            this.Attendance_time_btn.setTextColor(this.getResources().getColor(R.color.white));
            this.attendance_list_btn.setBackgroundColor(this.getResources().getColor(R.color.white));
            this.attendance_list_btn.setTextColor(this.getResources().getColor(R.color.gray_22));
         } else {
            this.attendance_list_btn.setBackgroundColor(this.getResources().getColor(R.color.green_202));
            this.attendance_list_btn.setTextColor(this.getResources().getColor(R.color.white));
            this.Attendance_time_btn.setBackgroundColor(this.getResources().getColor(R.color.white));
            this.Attendance_time_btn.setTextColor(this.getResources().getColor(R.color.gray_22));
         }

         // Both existing fragments are hidden first, then only the requested one is added or
         // shown, so at most one is visible. Example: showTab(0) adds the period fragment;
         // showTab(1) hides it and adds the list fragment; a later showTab(0) hides the list and
         // shows the kept period fragment.
         FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
         AttendancePeriodFragment period = this.periodFragment;
         if (period != null) {
            transaction.hide(period);
         }

         AttendanceListFragment list = this.listFragment;
         if (list != null) {
            transaction.hide(list);
         }

         // A tab value other than 0 or 1 leaves both fragments hidden and the container showing
         // nothing.
         if (tab != 0) {
            if (tab == 1) {
               list = this.listFragment;
               if (list == null) {
                  this.listFragment = AttendanceListFragment.newInstance(this.projectId, this.attendanceRuleId);
                  transaction.add(R.id.content_fragment_f, this.listFragment, "list");
               } else {
                  transaction.show(list);
               }
            }
         } else {
            period = this.periodFragment;
            if (period == null) {
               this.periodFragment = AttendancePeriodFragment.newInstance(this.projectId, this.attendanceRuleId);
               transaction.add(R.id.content_fragment_f, this.periodFragment, "period");
            } else {
               transaction.show(period);
            }
         }

         // commit schedules the change instead of applying it at once. Calling it after the
         // activity has saved its state throws.
         transaction.commit();
      }
   }
}
