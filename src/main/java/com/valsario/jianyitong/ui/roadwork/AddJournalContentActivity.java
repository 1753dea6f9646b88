/*
 * Lets the user pick which content options of one journal category to include, then returns the
 * checked options to the caller. onCreate reads the category from the "type" extra and the entries
 * already chosen from "pitchList". loadContentOptions then takes that category's option list from
 * a new NewConstructionLogBean, and markSelected checks the entries already chosen and copies
 * their text. The inner adapter draws contentOptions and toggles an option's check flag when its
 * row is tapped. Saving packs getCheckedItems into the result under "list", together with "type",
 * and contentOptions is the one list shared by the loader, the adapter and the save path.
 */
package com.valsario.jianyitong.ui.roadwork;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.NewConstructionLogBean;
import com.valsario.jianyitong.ui.common.BaseActivity;
import com.valsario.jianyitong.view.TitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddJournalContentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * When a patch is installed here, each PatchProxy.isSupport guard in this class is true and
     * the call is forwarded through PatchProxy.accessDispatch instead of running the body below
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Category index from the "type" extra; 0 to 3 pick one of the four lists named in
     * loadContentOptions, and any other value leaves the option list empty and the title null.
     */
    private int journalType;
    /**
     * Starts empty so the adapter still has a list when loadContentOptions matches no category.
     */
    private List<NewConstructionLogBean.CommonalityBean> contentOptions = new ArrayList<>();
    /**
     * Replaced in onCreate by the "pitchList" extra, which markSelected iterates, so that extra is
     * expected to be present.
     */
    private List<NewConstructionLogBean.CommonalityBean> selectedList = new ArrayList<>();

    /**
     * 构建列表并且标记已选择项
     */
    public List<NewConstructionLogBean.CommonalityBean> markSelected(List<NewConstructionLogBean.CommonalityBean> contentOptions) {
        // Marks options in place and returns the argument itself. An option is checked when its
        // tag is the same object, compared with ==, as the tag of an entry in selectedList, and it
        // then takes that entry's content. For example, options tagged A, B and C, with
        // selectedList holding B with text "x", come back with B checked and its content set to
        // "x". Options with no match keep the check flag they already had.
        if (PatchProxy.isSupport(new Object[]{contentOptions}, this, changeQuickRedirect, false, 17384, new Class[]{List.class}, List.class)) {
            return (List<NewConstructionLogBean.CommonalityBean>) PatchProxy.accessDispatch(new Object[]{contentOptions}, this, changeQuickRedirect, false, 17384, new Class[]{List.class}, List.class);
        }
        for (int i = 0; i < contentOptions.size(); i++) {
            for (int j = 0; j < selectedList.size(); j++) {
                // If several selected entries share a tag, the last one's content wins, because
                // each match overwrites the content again.
                if (contentOptions.get(i).getTag() == selectedList.get(j).getTag()) {
                    contentOptions.get(i).setCheck(true);
                    contentOptions.get(i).setContent(selectedList.get(j).getContent());
                }
            }
        }
        return contentOptions;
    }

    /**
     * Collects checked options in list order; the result is an empty list when nothing is checked.
     */
    public List<NewConstructionLogBean.CommonalityBean> getCheckedItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17385, null, List.class)) {
            return (List<NewConstructionLogBean.CommonalityBean>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17385, null, List.class);
        }
        List<NewConstructionLogBean.CommonalityBean> checkedItems = new ArrayList<>();
        for (int i = 0; i < contentOptions.size(); i++) {
            if (contentOptions.get(i).isCheck())
                checkedItems.add(contentOptions.get(i));
        }
        return checkedItems;
    }

    /**
     * 从实体类中拿到item
     */
    public List<NewConstructionLogBean.CommonalityBean> loadContentOptions() {
        // Builds a new NewConstructionLogBean on each call, so the options come from that object's
        // getters and not from any earlier list. It stores the marked result in contentOptions,
        // where the adapter reads it.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17383, null, List.class)) {
            return (List<NewConstructionLogBean.CommonalityBean>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17383, null, List.class);
        }
        NewConstructionLogBean newConstructionLogBean = new NewConstructionLogBean();
        switch (journalType) {
            case 0:
                contentOptions = markSelected(newConstructionLogBean.getConstructionContentBean());
                break;
            case 1:
                contentOptions = markSelected(newConstructionLogBean.getCheckContentBean());
                break;
            case 2:
                contentOptions = markSelected(newConstructionLogBean.getlnspectionContentBean());
                break;
            case 3:
                contentOptions = markSelected(newConstructionLogBean.getOtherContentBean());
                break;
        }
        return contentOptions;
    }

    /**
     * Fills the formatter from journalType; for example, type 2 puts "检验内容" into it. Returns null
     * for types outside 0 to 3.
     */
    public String getTitleText() {
        String title = null, formatter = "添加%s选项";
        switch (journalType) {
            case 0:
                title = String.format(formatter, "施工内容");
                break;
            case 1:
                title = String.format(formatter, "检查内容");
                break;
            case 2:
                title = String.format(formatter, "检验内容");
                break;
            case 3:
                title = String.format(formatter, "其他内容");
                break;
        }
        return title;
    }

    /**
     * Works on contentOptions directly, so a check flag changed here is what getCheckedItems later
     * reads.
     */
    class AddJournalContentAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Position of a tapped row awaiting its toggle; -1 means none, so binding toggles nothing.
         */
        private int selectedPosition = -1;

        @Override
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17388, null, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17388, null, Integer.TYPE)).intValue();
            }
            return contentOptions.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 17387, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 17387, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            ViewHolder viewHolder = (ViewHolder) holder;
            // The first row of category 0 never toggles and keeps whatever check state
            // markSelected gave it; CompileJournalActivity likewise hides delete for that item.
            if (journalType != 0 || position != 0) {
                // The flip happens while the tapped row is rebound after notifyDataSetChanged, so
                // its check flag is inverted there and then drawn by the icon choice below.
                if (selectedPosition == position) {
                    if (!contentOptions.get(position).isCheck()) {
                        //选择
                        contentOptions.get(position).setCheck(true);
                    } else {
                        contentOptions.get(position).setCheck(false);
                    }
                    selectedPosition = -1;
                }
            }
            if (contentOptions.get(position).isCheck()) {
                viewHolder.checkIcon.setImageResource(R.drawable.icon_been_checked);
            } else {
                viewHolder.checkIcon.setImageResource(R.drawable.icon_this_option);
            }
            // The row shows the tag's title, not the entered content.
            viewHolder.titleText.setText(contentOptions.get(position).getTag().getTitle());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 17386, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 17386, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            }
            // Reuses weather_pop_item; the ViewHolder expects its weatherImage and weatherTxt
            // views.
            return new ViewHolder(LayoutInflater
                    .from(AddJournalContentActivity.this)
                    .inflate(R.layout.weather_pop_item, parent, false));
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;
            ImageView checkIcon;
            TextView titleText;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 17389, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 17389, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // getAdapterPosition is -1 when the holder is not bound to a position, which then
                // matches no row. The full redraw rebinds every row, which lets onBindViewHolder
                // apply the toggle.
                selectedPosition = getAdapterPosition();
                notifyDataSetChanged();
            }

            public ViewHolder(View itemView) {
                super(itemView);
                checkIcon = (ImageView) itemView.findViewById(R.id.weatherImage);
                titleText = (TextView) itemView.findViewById(R.id.weatherTxt);
                // The whole row is the tap target.
                itemView.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // left_view leaves without setting a result. right_view returns the checked options and
        // the category as RESULT_OK; the cast holds because getCheckedItems builds an ArrayList,
        // which is Serializable.
        if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 17382, new Class[]{View.class}, Void.TYPE)) {
            switch (v.getId()) {
                case R.id.left_view:
                    finish();
                    break;
                case R.id.right_view:
                    Intent intent = new Intent();
                    intent.putExtra("list", (Serializable) getCheckedItems());
                    intent.putExtra("type", journalType);
                    AddJournalContentActivity.this.setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
            }
        } else {
            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 17382, new Class[]{View.class}, Void.TYPE);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17381, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17381, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_journal_content_activity);
        ButterKnife.bind(this);
        // The type defaults to 0 when the extra is absent.
        journalType = getIntent().getIntExtra("type", 0);
        selectedList = (List<NewConstructionLogBean.CommonalityBean>) getIntent().getSerializableExtra("pitchList");
        // Must run after journalType and selectedList are set, since they decide which options
        // load and which are checked, and before the adapter is attached.
        loadContentOptions();
        // Both title bar actions come back to this activity's onClick, which tells them apart by
        // left_view and right_view.
        titleView.setTitleWithLeftIconAndRightText(getTitleText(), R.drawable.ic_back_blank, "保存", this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AddJournalContentAdapter());
    }
}
