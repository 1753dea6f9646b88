/*
 * Backs a contact picker whose list mixes person rows (type 0) and letter header rows (any other
 * type), picking the layout for each row from the entry's getType. A click on a person row flips
 * that entry's checked flag in place and hands the whole shared list to OnPersonSelectListener.
 * The host is expected to send the resulting selection back through updateSelected, which
 * redraws rows and feeds the max-count check. The configuration setters only store values and
 * trigger no redraw, so they take effect on rows bound after they are called. getPositionForSection
 * lets an alphabet index jump to the first row for a letter.
 */
package com.valsario.jianyitong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.CustomSeclectPersonBean;
import com.valsario.jianyitong.util.ShareData;

import java.util.ArrayList;
import java.util.List;

public class CustomSeclectPersonAdapter extends RecyclerView.Adapter {
    /**
     * Called on every accepted click and never null-checked, so it must be set before the user can
     * tap a person row.
     */
    private OnPersonSelectListener listener;

    /**
     * setData refills this list instead of keeping the caller's reference, but the entries are
     * the same objects, so checked flags set here are visible to the caller.
     */
    private List<CustomSeclectPersonBean.Person> persons = new ArrayList<>();

    /**
     * Read only for its size in multi-select mode, and filled only by updateSelected.
     */
    private List<CustomSeclectPersonBean.Person> selectedPersons = new ArrayList<>();

    /**
     * Defaults to 0, and selectedPersons.size() < 0 never holds, so until this is set every
     * multi-select click clears the row instead of checking it.
     */
    private int maxSelectCount;

    /**
     * When true, the current user's row shows the focused icon and ignores clicks.
     */
    private boolean excludeSelf;
    /**
     * 当前关注的联系人
     * */
    private int focusedUserId = -1;
    /**
     * Rows whose user id is in this list show the focused icon and ignore clicks; int user ids are
     * boxed to Long before lookup so contains can match.
     */
    private List<Long> disabledUserIds = new ArrayList<>();

    /**
     * Starts equal to DISPLAY_MODE_PERSON.
     */
    private int displayMode = -1;

    /**
     * When false, a click goes through toggleCheck, so at most one row stays checked.
     */
    private boolean multiSelect;

    private Context context;

    public interface OnPersonSelectListener {
        /**
         * persons is the adapter's full list, not only the checked entries, so the receiver has to
         * filter by isChecked.
         */
        void onPersonSelected(int position, Object persons);
    }

    public static final int DISPLAY_MODE_COMPANY = -2;

    public static final int DISPLAY_MODE_PERSON = -1;

    public static final int DISPLAY_MODE_COMBINATION = 1234;

    public CustomSeclectPersonAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns the entry's own type; 0 gets the
        // person layout and every other value gets the letter header layout.
        if (viewType == 0) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_seclect_person_item, parent, false));
        } else {
            return new ViewHolder2(LayoutInflater.from(context).inflate(R.layout.add_person_indicator, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.nameText.setText(persons.get(position).getUserName());
            viewHolder.mobileText.setText(persons.get(position).getMobile());
            if (excludeSelf) {
                if (ShareData.getUser().getUserId() == persons.get(position).getUserId()) {
                    viewHolder.optionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_focused));
                } else if (persons.get(position).isChecked()) {
                    viewHolder.optionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_been_checked));
                } else {
                    viewHolder.optionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_this_option));
                }
            } else {
                if (persons.get(position).isChecked()) {
                    viewHolder.optionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_been_checked));
                } else {
                    viewHolder.optionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_this_option));
                }
            }

            // Applied after the checked or unchecked icon is chosen, so a focused user always
            // shows the focused icon whatever their checked state; the disabled check below
            // overrides in the same way.
            if (persons.get(position).getUserId() == focusedUserId) {
                viewHolder.optionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_focused));
            }

            if (disabledUserIds != null && disabledUserIds.contains(Long.valueOf(persons.get(position).getUserId()))) {
                viewHolder.optionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_focused));
            }

            StringBuilder departmentBuilder = new StringBuilder();
            // For DISPLAY_MODE_COMPANY (-2) this branch hides the role tag and shows the company
            // department; any other value outside the person and combination constants, for
            // example 0, shows the project department instead.
            if (displayMode != DISPLAY_MODE_PERSON && displayMode != DISPLAY_MODE_COMBINATION) {
                viewHolder.typeText.setVisibility(View.GONE);
                if (displayMode == DISPLAY_MODE_COMPANY || displayMode == DISPLAY_MODE_COMBINATION) {
                    if (!TextUtils.isEmpty(persons.get(position).getCompanyDepartmentName())) {
                        viewHolder.departmentText.setText(persons.get(position).getCompanyDepartmentName());
                    } else {
                        viewHolder.departmentText.setText("无");
                    }
                } else {
                    if (!TextUtils.isEmpty(persons.get(position).getProjectDepartmentName())) {
                        viewHolder.departmentText.setText(persons.get(position).getProjectDepartmentName());
                    } else {
                        viewHolder.departmentText.setText("无");
                    }
                }
            } else {
                // Company name wins when present; the project name, prefixed with a slash, is
                // shown only when the company name is empty, e.g. company empty and project "A"
                // gives "/A".
                if (!TextUtils.isEmpty(persons.get(position).getCompanyDepartmentName())) {
                    departmentBuilder.append(persons.get(position).getCompanyDepartmentName());
                    viewHolder.departmentText.setText(departmentBuilder);
                } else if (!TextUtils.isEmpty(persons.get(position).getProjectDepartmentName())) {
                    departmentBuilder.append("/" + persons.get(position).getProjectDepartmentName());
                    viewHolder.departmentText.setText(departmentBuilder);
                } else {
                    viewHolder.departmentText.setText("无");
                }
                viewHolder.typeText.setVisibility(View.VISIBLE);
                // Maps role codes 0, 1, 2, 3 and 9 to single-character tags; every other code
                // falls to the default tag.
                switch (persons.get(position).getCompanyRoleType()) {
                    case 0:
                        viewHolder.typeText.setText("建");
                        break;
                    case 1:
                        viewHolder.typeText.setText("设");
                        break;
                    case 2:
                        viewHolder.typeText.setText("施");
                        break;
                    case 3:
                        viewHolder.typeText.setText("监");
                        break;
                    case 9:
                        viewHolder.typeText.setText("政");
                        break;
                    default:
                        viewHolder.typeText.setText("企");
                        break;
                }
            }
        } else {
            ViewHolder2 viewHolder = (ViewHolder2) holder;
            // Header rows only show the entry's head letter.
            viewHolder.indicatorText.setText(persons.get(position).getHeadLetter());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Layout follows the data rather than the position, so header entries must carry a
        // non-zero type.
        return persons.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return persons.size();
    }

    /**
     * Single-select: unchecks every other row and flips the target, so with row 3 checked, tapping
     * 3 leaves nothing checked and tapping 5 leaves only 5 checked. No redraw happens here; the
     * host refreshes through updateSelected.
     */
    public void toggleCheck(int position) {
        for (int i = 0; i < persons.size(); i++) {
            if (i != position) {
                persons.get(i).setChecked(false);
            } else {
                if (persons.get(i).isChecked()) {
                    persons.get(i).setChecked(false);
                } else {
                    persons.get(i).setChecked(true);
                }
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView nameText;
        private TextView mobileText;
        private TextView departmentText;
        private TextView typeText;

        private ImageView optionIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.addName);
            mobileText = itemView.findViewById(R.id.addPhoto);
            departmentText = itemView.findViewById(R.id.addJob);
            optionIcon = itemView.findViewById(R.id.addOption);
            typeText = itemView.findViewById(R.id.typeText);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Proceeds only when the list is non-empty, the position is valid and below the size,
            // and the row is neither the focused user nor disabled.
            if (persons.size() != 0 && getAdapterPosition() != RecyclerView.NO_POSITION && getAdapterPosition() < persons.size() && !(focusedUserId == persons.get(getAdapterPosition()).getUserId()) && !(disabledUserIds != null && disabledUserIds.contains(Long.valueOf(persons.get(getAdapterPosition()).getUserId())))) {
                if (multiSelect) {
                    if (excludeSelf && ShareData.getUser().getUserId() == persons.get(getAdapterPosition()).getUserId()) {
                        return;
                    }
                    // The limit is checked against the host-supplied selection; with a max of 3
                    // and 3 already selected, any tap, even on a checked row, clears that row
                    // rather than toggling it.
                    if (selectedPersons.size() < maxSelectCount) {
                        if (!persons.get(getAdapterPosition()).isChecked()) {
                            persons.get(getAdapterPosition()).setChecked(true);
                        } else {
                            persons.get(getAdapterPosition()).setChecked(false);
                        }
                    } else {
                        persons.get(getAdapterPosition()).setChecked(false);
                    }
                    // Fires even when the click cleared the row, so the host always gets the
                    // current state.
                    listener.onPersonSelected(getAdapterPosition(), persons);
                } else {
                    if (excludeSelf && ShareData.getUser().getUserId() == persons.get(getAdapterPosition()).getUserId()) {
                        return;
                    }
                    toggleCheck(getAdapterPosition());
                    listener.onPersonSelected(getLayoutPosition(), persons);
                }
            }
        }
    }

    class ViewHolder2 extends RecyclerView.ViewHolder {

        private TextView indicatorText;

        public ViewHolder2(@NonNull View itemView) {
            super(itemView);
            indicatorText = itemView.findViewById(R.id.indicatorText);
        }
    }

    /**
     * Scans from the top and returns the first row whose head letter, uppercased, starts with
     * letter, or -1 if none does. Because of the uppercasing, letter must be passed in uppercase,
     * and every entry, person rows included, needs a non-empty head letter.
     */
    public int getPositionForSection(char letter) {
        for (int i = 0; i < getItemCount(); i++) {
            if (persons.get(i).getHeadLetter().toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Replaces the contents and redraws every row.
     */
    public void setData(List<CustomSeclectPersonBean.Person> persons) {
        this.persons.clear();
        this.persons.addAll(persons);
        notifyDataSetChanged();
    }

    /**
     * Stores the id without redrawing; it matters only for rows bound later.
     */
    public void setNoSelectedId(int focusedUserId) {
        this.focusedUserId = focusedUserId;
    }

    /**
     * Copies the ids; passing null makes addAll throw, so an empty list is the way to clear them.
     */
    public void setNoSelectedIds(List<Long> disabledUserIds) {
        this.disabledUserIds.clear();
        this.disabledUserIds.addAll(disabledUserIds);
    }

    /**
     * In multi-select only the tapped row changes, so only it is redrawn; in single-select
     * toggleCheck may have unchecked any row, so all rows redraw.
     */
    public void updateSelected(int position, List<CustomSeclectPersonBean.Person> selectedPersons) {
        this.selectedPersons.clear();
        this.selectedPersons.addAll(selectedPersons);
        if (multiSelect) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setMaximum (int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void setIsMe(boolean excludeSelf) {
        this.excludeSelf = excludeSelf;
    }

    public void setMultiple(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setOnPersonSelectListener (OnPersonSelectListener listener) {
        this.listener = listener;
    }

    /**
     * {@link #DISPLAY_MODE_PERSON} / {@link #DISPLAY_MODE_COMBINATION} 显示部门及角色标识
     * {@link #DISPLAY_MODE_COMPANY} 只显示公司部门
     * 其他值只显示项目部门
     * */
    public void setTitleType(int mode) {
        this.displayMode = mode;
    }
}
