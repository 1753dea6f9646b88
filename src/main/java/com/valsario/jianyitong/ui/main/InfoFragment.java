/*
 * Supplies an info tab whose layout holds four tappable entries, each of which opens a separate
 * activity. onCreateView inflates the layout, looks up the four entries and registers the fragment
 * itself as their click listener, so every tap reaches onClick, which picks the target activity by
 * view id. lazyLoad is empty, so nothing is fetched when the tab becomes visible.
 */
package com.valsario.jianyitong.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.ui.common.BaseFragmentV4;
import com.valsario.jianyitong.ui.index.enterprise.query.EnterprisePersonnelQueryActivity;
import com.valsario.jianyitong.ui.info.BusinessNewsActivity;
import com.valsario.jianyitong.ui.info.ControlBusinessActivity;
import com.valsario.jianyitong.ui.info.PlatformPresentedActivity;

public class InfoFragment extends BaseFragmentV4 implements View.OnClickListener {
    /**
     * Static redirect handed to every PatchProxy check in this class; both methods consult it
     * before running their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The four entry views are assigned only in onCreateView and stay null until the view has been
     * created.
     */
    private View searchButton;
    private View industryButton;
    private View recommendButton;
    private View businessButton;

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onClick(View v) {
        // When PatchProxy.isSupport returns true, the click goes to accessDispatchVoid and the
        // switch below is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 14835, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 14835, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Each view registered in onCreateView has a matching case; any other id reaches default
        // and is ignored.
        switch (v.getId()) {
            case R.id.info_search:
                // getActivity() serves as the Intent's context, so this only works while the
                // fragment is attached.
                startActivity(new Intent(getActivity(), EnterprisePersonnelQueryActivity.class));
                break;
            case R.id.info_industry:
                startActivity(new Intent(getActivity(), BusinessNewsActivity.class));
                break;
            case R.id.info_recommend:
                startActivity(new Intent(getActivity(), PlatformPresentedActivity.class));
                break;
            case R.id.info_business:
                startActivity(new Intent(getActivity(), ControlBusinessActivity.class));

                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14834, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14834, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }

        // Inflating with a null root leaves the view unattached, as onCreateView must return it,
        // but the root element's layout_ attributes are then not applied from a parent.
        View convertView = inflater.inflate(R.layout.info_fragment_layout, null);
        searchButton = convertView.findViewById(R.id.info_search);
        industryButton = convertView.findViewById(R.id.info_industry);
        recommendButton = convertView.findViewById(R.id.info_recommend);
        businessButton = convertView.findViewById(R.id.info_business);


        // All four entries share this one listener, so onClick is the single place that maps taps
        // to screens.
        searchButton.setOnClickListener(this);
        industryButton.setOnClickListener(this);
        recommendButton.setOnClickListener(this);
        businessButton.setOnClickListener(this);

        return convertView;
    }
}
