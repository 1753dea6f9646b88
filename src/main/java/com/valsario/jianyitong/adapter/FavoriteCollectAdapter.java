/*
 * Backs a five-group expandable list of the user's favorites: people, companies, projects, news
 * and bids. The caller passes all five beans through setData, which refreshes the list. Each count
 * and view method then checks the group index and reads that group's bean. A group whose bean is
 * null or whose list is empty still shows one placeholder row, with its delete icon hidden. A tap
 * on a row's delete icon is only passed on to the OnChildDeleteListener, so the caller must change
 * the data and call setData again.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.BidBean;
import com.valsario.jianyitong.model.FavoriteCompanyBean;
import com.valsario.jianyitong.model.FavoriteNews;
import com.valsario.jianyitong.model.FavoriteProjectBean;
import com.valsario.jianyitong.model.FavoriteUserBean;
import com.valsario.jianyitong.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Group order is fixed by groupTitles: 0 people, 1 companies, 2 projects, 3 news, 4 bids. Every
 * if-chain below relies on those indices.
 */
public class FavoriteCollectAdapter extends BaseExpandableListAdapter {
  /**
   * Each method first asks PatchProxy whether a patch is installed through this static field. If
   * one is, the patched code runs instead and the original body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<String> groupTitles=null;
    /**
     * These beans start as default instances, so the fields are non-null before setData runs.
     * setData may store null, and the count and child-view code checks for that.
     */
    private FavoriteProjectBean projectBean=new FavoriteProjectBean();
    private FavoriteUserBean   userBean=new FavoriteUserBean();
    private FavoriteCompanyBean companyBean=new FavoriteCompanyBean();
    private FavoriteNews  newsBean=new FavoriteNews();
    private BidBean bidBean=new BidBean();
    /**
     * Receives delete taps from child rows. The click handler does not check it for null.
     */
    private OnChildDeleteListener listener;
    /**
     * The titles must stay in this order, because getChildrenCount, getChild and getChildView map
     * index 0 to userBean, 1 to companyBean, 2 to projectBean, 3 to newsBean and 4 to bidBean.
     */
    public FavoriteCollectAdapter(Context context, OnChildDeleteListener listener) {
        this.context=context;
        groupTitles=new ArrayList<String>();
        groupTitles.add("我收藏的个人");
        groupTitles.add("我收藏的企业");
        groupTitles.add("我收藏的项目");
        groupTitles.add("我收藏的资讯");
        groupTitles.add("我收藏的招标/投标");
        this.listener = listener;
    }

    /**
     * The positions passed are the ones captured when the row was last bound, so they match the
     * data as it was at that bind.
     */
    public interface OnChildDeleteListener {
        void onChildDelete(int groupPosition, int childPosition);
    }

    /**
     * All five beans are replaced together. A caller that changes one group must still pass the
     * current beans for the others.
     */
    public void setData(FavoriteProjectBean projectBean, FavoriteUserBean userBean,
                        FavoriteCompanyBean companyBean,FavoriteNews newsBean,BidBean bidBean){
        if (PatchProxy.isSupport(new Object[]{projectBean,userBean,companyBean,newsBean,bidBean}, this, changeQuickRedirect, false, 628, new Class[]{FavoriteProjectBean.class,FavoriteUserBean.class,FavoriteCompanyBean.class,FavoriteNews.class,BidBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{projectBean,userBean,companyBean,newsBean,bidBean}, this, changeQuickRedirect, false, 628, new Class[]{FavoriteProjectBean.class,FavoriteUserBean.class,FavoriteCompanyBean.class,FavoriteNews.class,BidBean.class}, Void.TYPE);
            return;
        }
        this.projectBean = projectBean;
        this.userBean = userBean;
        this.companyBean = companyBean;
        this.newsBean = newsBean;
        this.bidBean = bidBean;
        // Makes the list ask again for group and child counts and rebind the visible rows with the
        // new beans.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 629, null, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 629, null, Integer.TYPE);
        } else {
            // Always 5, because groupTitles is filled only in the constructor.
            return groupTitles.size();
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (PatchProxy.isSupport(new Object[]{groupPosition}, this, changeQuickRedirect, false, 630, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{groupPosition}, this, changeQuickRedirect, false, 630, new Class[]{Integer.TYPE}, Integer.TYPE);
        } else {
            // A group with a non-null bean and a non-empty list returns that list's size.
            // Otherwise control falls through to the final return. For example, a companyBean with
            // 3 companies gives group 1 three rows, and an empty one gives it 1.
            if (groupPosition == 0) {
                if (userBean != null && userBean.getUsers().size() > 0) {
                    return userBean.getUsers().size();
                }
            }
            // Group 2 is the projects group, but its entries are read from
            // projectBean.getCompanys().
            if (groupPosition == 2) {
                if (projectBean != null && projectBean.getCompanys().size() > 0) {
                    return projectBean.getCompanys().size();
                }
            }
            if (groupPosition == 1) {
                if (companyBean != null && companyBean.getCompanys().size() > 0) {
                    return companyBean.getCompanys().size();
                }
            }
            if (groupPosition == 3) {
                if (newsBean != null && newsBean.getNewsArray().size() > 0) {
                    return newsBean.getNewsArray().size();
                }
            }
            if (groupPosition == 4) {
                if (bidBean != null && bidBean.getData().size() > 0) {
                    return bidBean.getData().size();
                }
            }
            // The one placeholder row that getChildView fills with the "no favorites" text. An
            // index outside 0 to 4 also gets this count.
            return 1;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (PatchProxy.isSupport(new Object[]{groupPosition}, this, changeQuickRedirect, false, 631, new Class[]{Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{groupPosition}, this, changeQuickRedirect, false, 631, new Class[]{Integer.TYPE}, Object.class);
        } else {
            return groupTitles.get(groupPosition);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (PatchProxy.isSupport(new Object[]{groupPosition, childPosition}, this, changeQuickRedirect, false, 632, new Class[]{Integer.TYPE, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{groupPosition, childPosition}, this, changeQuickRedirect, false, 632, new Class[]{Integer.TYPE, Integer.TYPE}, Object.class);
        } else {
            // There is no placeholder case here: the lookup goes straight to the group's list, so
            // childPosition must lie inside it. Any group index other than 0, 1, 2 or 4 reads the
            // news list.
            if (groupPosition == 0) {
                return userBean.getUsers().get(childPosition);
            } else if (groupPosition == 2) {
                return projectBean.getCompanys().get(childPosition);
            } else if (groupPosition == 1) {
                return companyBean.getCompanys().get(childPosition);
            } else if (groupPosition == 4) {
                return bidBean.getData().get(childPosition);
            } else {
                return newsBean.getNewsArray().get(childPosition);
            }
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids repeat across groups because only childPosition is used. hasStableIds returns false,
        // so the list does not treat them as unique.
        return childPosition;

    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they change when items are added or removed.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{groupPosition, isExpanded, convertView, parent}, this, changeQuickRedirect, false, 633, new Class[]{Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{groupPosition, isExpanded, convertView, parent}, this, changeQuickRedirect, false, 633, new Class[]{Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        } else {
            // A recycled view is reused as is. Everything below is set again on each bind, so no
            // state from a previous group survives except the background.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.positionselect_parent, null);// 根据布局文件positionselect_parent.xml来生成项。
            }
            LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.positionselect_parent_layout);
            ImageView img = (ImageView) convertView.findViewById(R.id.groupimage);
            // Reset on every bind because the row view may be recycled.
            img.setVisibility(View.VISIBLE);
            // A collapsed group gets the return-arrow icon and its background color. An expanded
            // group only swaps the icon, so it keeps whatever background the view already had.
            if (!isExpanded) {
                img.setBackgroundResource(R.drawable.ic_name_card_return);
                layout.setBackgroundColor(context.getResources().getColor(R.color.positionselect_parent1));
            } else {
                img.setBackgroundResource(R.drawable.ic_mycollection_unfold);
            }
            //设置parent的值。
            TextView textView = (TextView) convertView.findViewById(R.id.positionselect_parent_text);
            textView.setText(groupTitles.get(groupPosition));
            return convertView;
        }
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{groupPosition, childPosition, isLastChild, convertView, parent}, this, changeQuickRedirect, false, 634, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{groupPosition, childPosition, isLastChild, convertView, parent}, this, changeQuickRedirect, false, 634, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, View.class, ViewGroup.class}, View.class);
        } else {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.mycollect_item, null);// 根据布局文件mycollect_item.xml来生成项。
            }
            final TextView childTV = (TextView) convertView.findViewById(R.id.mycollect_item_name);
            final ImageView childIMG = (ImageView) convertView.findViewById(R.id.mycollect_item_del);
            CircleImageView childicon = (CircleImageView) convertView.findViewById(R.id.mycollect_item_icon);
            // Each branch uses the same non-null and non-empty test as getChildrenCount. A group
            // with data therefore gets real rows, and an empty group gets only the placeholder.
            // Each real branch sets the icons visible again, because a recycled view may have come
            // from a placeholder row where they were hidden.
            if (groupPosition == 0 && userBean != null && userBean.getUsers().size() > 0) {
                childIMG.setVisibility(View.VISIBLE);
                childicon.setVisibility(View.VISIBLE);
                // Shows the name and the job title of the person. The avatar is loaded
                // asynchronously from the user's image URL.
                childTV.setText("姓名:" + userBean.getUsers().get(childPosition).getUserName() + " | " + "职位:" + userBean.getUsers().get(childPosition).getJobName());
                ImageLoader.getInstance().displayImage(userBean.getUsers().get(childPosition).getAvatarImgUrl(), childicon);
            } else if (groupPosition == 2 && projectBean != null && projectBean.getCompanys().size() > 0) {
                childIMG.setVisibility(View.VISIBLE);
                childicon.setVisibility(View.VISIBLE);
                childTV.setText(projectBean.getCompanys().get(childPosition).getProjectName());
                // Project, company, news and bid rows use fixed drawables, loaded through Glide
                // into the same CircleImageView.
                Glide.with(context).load(R.drawable.ic_my_collection_information_head).
                        into(childicon);
            } else if (groupPosition == 1 && companyBean != null &&
                    companyBean.getCompanys().size() > 0) {
                childIMG.setVisibility(View.VISIBLE);
                childicon.setVisibility(View.VISIBLE);
                childTV.setText(companyBean.getCompanys().get(childPosition).getCompanyName());
                Glide.with(context).load(R.drawable.ic_enterprise_image).
                        into(childicon);
            } else if (groupPosition == 3 && newsBean != null &&
                    newsBean.getNewsArray().size() > 0) {
                childIMG.setVisibility(View.VISIBLE);
                childicon.setVisibility(View.VISIBLE);
                childTV.setText(newsBean.getNewsArray().get(childPosition).getNewsTite());
                Glide.with(context).load(R.drawable.ic_my_collection_information_head).
                        into(childicon);
            } else if (groupPosition == 4 && bidBean != null && bidBean.getData().size() > 0) {
                childIMG.setVisibility(View.VISIBLE);
                childicon.setVisibility(View.VISIBLE);
                childTV.setText(bidBean.getData().get(childPosition).getBidTitle());
                Glide.with(context).load(R.drawable.ic_my_collection_information_head).
                        into(childicon);
            } else {
                // Placeholder row. INVISIBLE rather than GONE keeps the row's layout the same size
                // as a real row, and an invisible icon gets no taps.
                childTV.setText("您暂无该收藏信息");
                childIMG.setVisibility(View.INVISIBLE);
                childicon.setVisibility(View.INVISIBLE);
            }
            // A new listener is attached on every bind. It replaces the one left on a recycled
            // view, so each tap reports this bind's group and child positions.
            childIMG.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 635, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 635, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // The adapter does not remove anything itself. The owner must update its beans
                    // and call setData so the row disappears.
                    listener.onChildDelete(groupPosition, childPosition);
                }
            });
      return convertView;
        }

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are selectable, so the list's child-click listener is notified of taps on
        // them.
        return true;
    }


}
