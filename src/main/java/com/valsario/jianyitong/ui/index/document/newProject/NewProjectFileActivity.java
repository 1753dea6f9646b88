/*
 * Shows one project's files in a one-page pager: either the full file list or the recent uploads,
 * chosen by the launching intent's "isAllFile" flag. onCreate must find the views first, then bind
 * listeners, then read the intent and build the pager, because the later steps use the views. The
 * all-files fragment calls back through FileListListener to switch the title bar between its
 * normal back-icon form and a cancel/select form. Back presses from the title bar or the key go
 * through the same order: close the search overlay, else pass the press to the all-files fragment,
 * else finish.
 */
package com.valsario.jianyitong.ui.index.document.newProject;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentActivity;
import com.valsario.jianyitong.ui.index.document.FilesSearchFragment;
import com.valsario.jianyitong.ui.index.document.RecentUploadFragment;
import com.valsario.jianyitong.view.ForbidSlideViewpager;
import com.valsario.jianyitong.view.TitleView;

/**
 * 项目文件（全部，最近上传）
 */
public class NewProjectFileActivity
        extends BaseFragmentActivity
        implements View.OnClickListener, ViewPager.OnPageChangeListener, NewAllFileFragment.FileListListener
{

    /**
     * Stays null until the first showSearch(true). After a close it still points at the removed
     * fragment, so the back checks rely on isVisible() and not on null.
     */
    private FilesSearchFragment searchFragment;
    private TitleView           titleView;

    private TextView                     allButton;
    private TextView                     recentlyButton;
    private ForbidSlideViewpager         viewPager;
    private Fragment[]                   fragments                = null;
    private View                         indicator;
    /**
     * Both page fragments are created with the activity, but only the one picked in initPages is
     * ever given to the pager.
     */
    private NewAllFileFragment           allFileFragment          = new NewAllFileFragment();
    private RecentUploadFragment         recentUploadFragment     = new RecentUploadFragment();
    private int                          projectId;
    private boolean                      hasPendingRefresh;
    private MyFragmentPagerAdapter       pagerAdapter;
    private int                          projectType;
    /**
     * Set once from the intent. It decides which fragment is shown and whether back presses go to
     * the all-files fragment.
     */
    private boolean                      isAllFile; //   是都是全部文件


    private String projectName;

    /**
     * Static entry used by the anonymous title-bar listeners, so cancel and back go through the
     * same handleBack path.
     */
    public static void goBack( NewProjectFileActivity newProjectFileActivity )
    {
        newProjectFileActivity.handleBack();
    }

    public static NewAllFileFragment getAllFileFragment( final NewProjectFileActivity newProjectFileActivity )
    {
        return newProjectFileActivity.allFileFragment;

    }

    private void initPages()
    {
        // A missing id falls back to 0 and a missing type to -1. Callers read these back through
        // getProjectId and getProjectType.
        projectId = getIntent().getIntExtra("project_id", 0);
        projectType = getIntent().getIntExtra("project_type", -1);
        projectName = getIntent().getStringExtra( "project_name" );
        isAllFile = getIntent().getBooleanExtra("isAllFile",false);
        titleView.setAutoScroll(true);
        initTitleBar();
        // The array always has a single entry, so the adapter reports exactly one page.
        fragments = new Fragment[1];
        if( isAllFile )
        {

            fragments[0] = allFileFragment;
        }
        else
        {
            fragments[0] = recentUploadFragment;
        }
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // Turns off swiping on the custom pager, so the page changes only through setCurrentItem.
        viewPager.setScanScroll(false);


    }

    //bindListeners
    private void bindListeners()
    {
        viewPager.addOnPageChangeListener( this );
        allButton.setOnClickListener( this );
        recentlyButton.setOnClickListener( this );
    }

    private void initTitleBar()
    {
        // Uses the project name as the title when the intent gave one, and a fixed default
        // otherwise.
        titleView.setTitleWithLeftIcon(projectName == null ? "项目文件" : projectName,
                R.drawable.ic_back,
                new View.OnClickListener()
                {
                    @Override
                    public void onClick( View v )
                    {
                        goBack( NewProjectFileActivity.this );
                    }
                });
    }

    private void initViews()
    {
        titleView = ( TitleView ) findViewById( R.id.titleView );
        allButton = ( TextView ) findViewById( R.id.all );
        recentlyButton = ( TextView ) findViewById( R.id.recently );
        viewPager = ( ForbidSlideViewpager ) findViewById( R.id.viewPager );
        indicator = findViewById( R.id.indicator );
    }

    private void handleBack()
    {
        // Closing an open search comes first and uses up the back press, so the file list
        // underneath is left as it is.
        if( searchFragment != null && searchFragment.isVisible() )
        {
            showSearch(false);
            return;
        }
        if( isAllFile == true )
        {
            // Passes the back press to the fragment only while it is attached. The title is then
            // rebuilt, because the press may have left select mode.
            if( allFileFragment != null && allFileFragment.isAdded() && !allFileFragment.isDetached() )
            {
                allFileFragment.onBackPressed();
                initTitleBar();
            }
            else finish();
        }
        else
        {
            finish();
        }


    }

    private void initSelectTitleBar()
    {
        // Select-mode title. The left "cancel" text acts like back, and the right text asks the
        // all-files fragment to start the approval flow.
        titleView.setTitleWithTexts(
                projectName==null?"项目文件":projectName,
                "取消", "选择",
                new View.OnClickListener()
                {
                    @Override
                    public void onClick( View v )
                    {
                        goBack( NewProjectFileActivity.this );
                    }
                }, new View.OnClickListener()
                {
                    @Override
                    public void onClick( View v )
                    {
                        if( getAllFileFragment( NewProjectFileActivity.this ) == null ) return;
                        getAllFileFragment( NewProjectFileActivity.this ).showFileApproval();
                    }
                } );

    }

    /**
     * Called by the all-files fragment when its list changes, and it always returns the title to
     * the normal back-icon form.
     */
    @Override
    public void onFileListChanged()
    {
        initTitleBar();
    }

    @Override
    public void onSelectModeEntered()
    {
        initSelectTitleBar();
    }

    public int getProjectId()
    {
        return projectId;
    }

    public int getProjectType()
    {
        return projectType;
    }

    /**
     * 展开和收起搜索框
     *
     * @param show
     */
    public void showSearch( boolean show )
    {
        // Uses the framework fragment manager rather than the support one, and puts the overlay
        // into R.id.container on top of the pager.
        android.app.FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        if( show )
        {
            // Each open makes a new search fragment with search type 2, so no earlier query state
            // is kept.
            searchFragment = new FilesSearchFragment();
            fragmentTransaction.add( R.id.container, searchFragment );
            fragmentTransaction.show( searchFragment );
            searchFragment.setMode( 2 );
        }
        else
        {
            // Closing needs searchFragment to be non-null. The back paths check this before they
            // call showSearch(false).
            fragmentTransaction.hide( searchFragment );
            fragmentTransaction.remove( searchFragment );
            hideSoftInput();
        }
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved, where a plain commit would throw.
        fragmentTransaction.commitAllowingStateLoss();

    }

    @Override
    public void onClick( View v )
    {
        switch( v.getId() )
        {
            case R.id.all:
                viewPager.setCurrentItem( 0 );
                break;
            case R.id.recently:
                viewPager.setCurrentItem( 1 );
                break;
            // A tap on the title's left view takes the same route as the system back key.
            case R.id.left_view:
                handleBack();
                break;
        }
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.new_project_file_activity );
        initViews();
        bindListeners();
        initPages();
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event )
    {
        if( keyCode == KeyEvent.KEYCODE_BACK )
        {
            // Only closing the search returns true. The other back branches handle the key here
            // and then return false, without calling super.
            if( searchFragment != null && searchFragment.isVisible() )
            {
                showSearch(false);
                return true;
            }
            // Every other case takes the same path as the title's back arrow.
            handleBack();
            return false;
        }
        return super.onKeyDown( keyCode, event );
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults )
    {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        // Forwards permission results to the search fragment, if one has been created, so that it
        // can finish its own request.
        if( searchFragment != null ) searchFragment.onRequestPermissionsResult( requestCode, permissions, grantResults );
        // The all-files fragment asks through this activity too, for its camera.
        if( allFileFragment.isAdded() ) allFileFragment.onRequestPermissionsResult( requestCode, permissions, grantResults );
    }

    public String getProjectName()
    {
        return projectName;
    }

    @Override
    public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels )
    {

    }

    @Override
    public void onPageSelected( int position )
    {
    }

    @Override
    public void onPageScrollStateChanged( int state )
    {

    }

    /**
     * Simple pager adapter. getItem returns the array's own instances, so the pages are the
     * activity's fragment fields.
     */
    class MyFragmentPagerAdapter
            extends FragmentPagerAdapter
    {
        private Fragment[] fragments;

        public MyFragmentPagerAdapter( FragmentManager fm, Fragment[] fragments )
        {
            super( fm );
            this.fragments = fragments;
        }

        @Override
        public int getCount()
        {
            return fragments.length;
        }

        @Override
        public Fragment getItem( int index )
        {
            return fragments[index];
        }
    }



}
