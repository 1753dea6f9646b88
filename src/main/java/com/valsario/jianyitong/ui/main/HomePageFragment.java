/*
 * First tab of MainActivity: the home grid of modules, spread over the HomeViewPage1-4Fragment
 * pages (eight per page) of a ViewPager. buildGridItems fills gridBeans for the logged-in user's
 * kind (rebuilt by MainActivity whenever privileges arrive); a tap on a page comes back through
 * openModule with the cell's type, which opens the module the same way CameraPhotoDialog.openFunction
 * does for the modules offered after a photo, or one of the modules that only the grid opens
 * (attendance, staff files, the labour system). userKind and gridBeans are static because the labour search
 * adapters, the map cluster controller and CameraPhotoActivity read them.
 */
package com.valsario.jianyitong.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valsario.jianyitong.MainApplication;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.HomePageGridBean;
import com.valsario.jianyitong.model.UserInfoResult;
import com.valsario.jianyitong.model.laborSystem.UserLaborRole;
import com.valsario.jianyitong.ui.camera.dialog.CameraPhotoDialog;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.laborSystem.LaborRequests;
import com.valsario.jianyitong.ui.laborSystem.LaborRoleSwitchActivity;
import com.valsario.jianyitong.ui.management.ClockINActivity;
import com.valsario.jianyitong.ui.personalfile.MainPersonalFileActivity;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragmentV4 {
    /**
     * 0 ordinary company, 1 team leader, 2 worker, 3 labour company, 4 administrative department.
     */
    public static int userKind;
    public static List<HomePageGridBean> gridBeans = new ArrayList<>();

    private static final int PAGE_SIZE = 8;
    /** Modules that CameraPhotoDialog.openFunction does not know: only the grid opens them. */
    private static final int CLOCK_IN = 41, PERSONAL_FILE = 42, LABOR_SYSTEM = 43;

    private final HomeViewPage1Fragment page1Fragment = new HomeViewPage1Fragment();
    private final HomeViewPage2Fragment page2Fragment = new HomeViewPage2Fragment();
    private final HomeViewPage3Fragment page3Fragment = new HomeViewPage3Fragment();
    private final HomeViewPage4Fragment page4Fragment = new HomeViewPage4Fragment();
    private final List<Fragment> pages = new ArrayList<>();
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_page_fragment, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.homeViewPager);
        buildGridItems();
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        return view;
    }

    /**
     * Company types up to 5 are ordinary companies and 82 a labour unit (ifLeader 2 its manager, 1
     * a team leader, otherwise a worker); any other type is an administrative department.
     */
    public int getUserKind(UserInfoResult.User user) {
        if (user.getCompanyType() <= 5) {
            return 0;
        } else if (user.getCompanyType() == 82) {
            if (user.getIfLeader() == 2) {
                return 3;
            } else if (user.getIfLeader() == 1) {
                return 1;
            }
            return 2;
        }
        return 4;
    }

    /**
     * The labour codes go by CameraPhotoDialog.openFunction: a worker's own work record and attendance
     * (256, 257), a team leader's (258, 260), and the labour overview (261, 262), whose project pages
     * serve a labour company and a building company.
     */
    public void buildGridItems() {
        userKind = getUserKind(MainApplication.getInstance().getLoginInfo().getmUserInfo());
        gridBeans.clear();
        if (userKind == 0 || userKind == 4) {
            addModule(17, "企业人员");
            addModule(38, "企业公告");
            addModule(36, "出差管理");
            addModule(20, "电子签章");
            addModule(24, "证书借用");
            addModule(40, "商务报价");
            addModule(21, "文件审批");
            addModule(19, "资金审批");
            addModule(23, "项目统计");
            addModule(37, "项目阶段");
            addModule(34, "项目进度");
            addModule(25, "施工日志");
            addModule(32, "监理日志");
            addModule(18, "财务管理");
            addModule(39, "合同管理");
            addModule(userKind == 0 ? 33 : 35, "智慧工地");
            if (userKind == 0) {
                addModule(262, "劳务概况");
            }
            addModule(CLOCK_IN, "打卡");
            addModule(PERSONAL_FILE, "人事档案");
        } else if (userKind == 1) {
            addModule(259, "班组管理");
            addModule(258, "记工统计");
            addModule(260, "考勤统计");
        } else if (userKind == 2) {
            addModule(256, "记工统计");
            addModule(257, "考勤统计");
        } else {
            addModule(261, "项目概况");
        }
        // Every kind of user has a role there (worker, team leader, labour or building company).
        addModule(LABOR_SYSTEM, "劳务系统");
        pages.clear();
        pages.add(page1Fragment);
        page1Fragment.setGridBeans(pageItems(0));
        if (gridBeans.size() > PAGE_SIZE) {
            pages.add(page2Fragment);
            page2Fragment.setGridBeans(pageItems(1));
        }
        if (gridBeans.size() > PAGE_SIZE * 2) {
            pages.add(page3Fragment);
            page3Fragment.setGridBeans(pageItems(2));
        }
        if (gridBeans.size() > PAGE_SIZE * 3) {
            pages.add(page4Fragment);
            page4Fragment.setGridItems(pageItems(3));
        }
        if (viewPager != null && viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    private void addModule(int type, String name) {
        gridBeans.add(new HomePageGridBean(type, name, R.drawable.icon_default_square));
    }

    private List<HomePageGridBean> pageItems(int page) {
        return new ArrayList<>(gridBeans.subList(page * PAGE_SIZE, Math.min(gridBeans.size(), (page + 1) * PAGE_SIZE)));
    }

    /**
     * type is the tapped cell's module type. The labour system opens once the user's role there is
     * loaded and stored, which its home screen reads.
     */
    public void openModule(int type) {
        if (type == CLOCK_IN) {
            startActivity(new Intent(getActivity(), ClockINActivity.class));
        } else if (type == PERSONAL_FILE) {
            startActivity(new Intent(getActivity(), MainPersonalFileActivity.class));
        } else if (type == LABOR_SYSTEM) {
            LaborRequests.create().fetchUserRole(getActivity(), true, new LaborRequests.UserRoleCallback() {
                @Override
                public void onUserRoleLoaded(UserLaborRole role) {
                    startActivity(new Intent(getActivity(), LaborRoleSwitchActivity.class));
                }
            });
        } else {
            new CameraPhotoDialog(getActivity(), getActivity(), gridBeans).openFunction(type);
        }
    }

    public void onPageShown() {
        if (isAdded()) {
            buildGridItems();
        }
    }

    public void onPageHidden() {
    }

    @Override
    protected void lazyLoad() {
    }
}
