/*
 * Shows an address book grouped by department for choosing people. Each AddressBookBean is a
 * section: its header shows the department name and member count, and its rows are its members.
 * setData and setData1 both replace the list and call notifyDataSetChanged; setData1 also stores a
 * click listener. The flags from setMulp and setArror are read only when rows are bound or views
 * are created, so they apply from the next refresh or creation onward. Tapping a member hands it
 * to the listener if one is set, and tapping a header arrow toggles that section's expansion.
 */
package com.garsatra.www.view.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.afollestad.sectionedrecyclerview.ItemCoord;
import com.afollestad.sectionedrecyclerview.MySectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.garsatra.www.MyApplication;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.AddressBookBean;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.view.activity.DetailDepartmentActivity;
import com.garsatra.www.view.utils.Utils;

import java.util.List;

@SuppressLint("DefaultLocale")
public class AddressBookForChooseAdapter extends MySectionedRecyclerViewAdapter<AddressBookForChooseAdapter.MainVH> implements View.OnClickListener {
    /**
     * Index i in this list is section i, and each entry's getAlist() supplies that section's rows.
     * While it is null, the adapter reports no sections and binds nothing.
     */
    private List<AddressBookBean> addressBookBeanList;
    /**
     * When true, member rows show a selection icon from each member's chosen flag and stay
     * clickable. When false, the icon is hidden and chosen members are greyed out.
     */
    private boolean isMulp;

    private OnItemClickListener onItemClickListener;

    @Override
    public void onClick(View v) {

    }

    public interface OnItemClickListener {
        void onItemClick(AddressBookBean.AlistBean bean);
    }

    public void setMulp(boolean isMulp) {
        this.isMulp = isMulp;
    }

    /**
     * Read only in onCreateViewHolder. Header binding here never touches the edit icon, so
     * changing this flag affects only views inflated afterwards.
     */
    Boolean isShow = false;

    public void setArror(boolean isShow) {
        this.isShow = isShow;
    }


    public void setData(List<AddressBookBean> addressBookBeanList) {
        this.addressBookBeanList = addressBookBeanList;
        notifyDataSetChanged();
    }

    /**
     * Same as setData, but also keeps the listener that member taps are routed to. With a null
     * listener, a member tap has no effect.
     */
    public void setData1(List<AddressBookBean> addressBookBeanList, OnItemClickListener onItemClickListener) {
        this.addressBookBeanList = addressBookBeanList;
        this.onItemClickListener = onItemClickListener;
        notifyDataSetChanged();
    }



    @Override
    public int getSectionCount() {
        if (addressBookBeanList != null) {
            Log.d("davi", "addressBookBeanList.size() " + addressBookBeanList.size());

            return addressBookBeanList.size();
        }
        return 0;

    }

    @Override
    public int getItemCount(int section) {
        if (addressBookBeanList != null) {

            // Assumes each department's getAlist() is non-null. This size sets the
            // relativePosition range 0..size-1 that onBindViewHolder indexes with.
            return addressBookBeanList.get(section).getAlist().size();
        }
        return 0;
    }


    @Override
    public void onBindHeaderViewHolder(MainVH holder, final int section, boolean expanded) {
        if (addressBookBeanList != null) {
            final AddressBookBean addressBookBean = addressBookBeanList.get(section);
            Log.d("davi", "addressBookBean.getDname() " + addressBookBean.getDname());
            // Header text is the department name, one space and the member count, for example
            // "Sales 4" for a department of four.
            holder.type.setText(addressBookBean.getDname() + " " + addressBookBean.getAlist().size());

            // The listener captures this section's bean and passes its name and id as
            // "departmentName" and "depid". FLAG_ACTIVITY_NEW_TASK is needed because the start is
            // made from the application context, not from an activity.
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyApplication.getAppContext(), DetailDepartmentActivity.class);
                    intent.putExtra("departmentName", addressBookBean.getDname());
                    intent.putExtra("depid", addressBookBean.getDip());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().startActivity(intent);
                }
            });
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final MainVH holder, final int section, final int relativePosition, final int absolutePosition) {
        if (addressBookBeanList != null) {
            final AddressBookBean.AlistBean alistBean = addressBookBeanList.get(section).getAlist().get
                    (relativePosition);
            holder.name.setText(alistBean.getUsername());
            holder.postName.setText(alistBean.getOccupationname());


            // Visibility is set in both branches because holders are recycled and may last have
            // shown the other mode.
            if (isMulp) {
                holder.selected.setVisibility(View.VISIBLE);
                if (alistBean.isChoosed()) {
                    holder.selected.setImageResource(R.drawable.icon_item_choose);
                } else {
                    holder.selected.setImageResource(R.drawable.icon_item_choose_no);
                }
            } else {
                holder.selected.setVisibility(View.GONE);
            }

            // Without a headimg URL the avatar is drawn from the username. Otherwise the URL is
            // loaded with bg_default1_1 as the fallback.
            if (TextUtils.isEmpty(alistBean.getHeadimg())) {
                Utils.getInstance().setTextImage(holder.iv_header, alistBean.getUsername(), MyApplication.getAppContext());
            } else {
                GlideUtil.loadNetImage(MyApplication.getAppContext().getApplicationContext(), alistBean.getHeadimg(), holder.iv_header, R.drawable.bg_default1_1);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The absolutePosition checked here is the one captured at bind time. The
                    // member is looked up again from the list when the click happens, so it is
                    // read from whatever list is current at that moment.
                    if (isHeader(absolutePosition)) {
                    } else {
                        if (addressBookBeanList != null) {
                            AddressBookBean.AlistBean alistBean = addressBookBeanList.get(section).getAlist().get
                                    (relativePosition);

                            // A set listener receives the member, and the method returns at once.
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(alistBean);
                                return;
                            }
                            String accid = alistBean.getAccid();

                        }

                    }
                }
            });
            // This runs after setOnClickListener, which makes the view clickable, so
            // setClickable(false) here is what takes effect. In single-choice mode a chosen member
            // is greyed with bg_line_D and cannot be tapped. Otherwise the row is clickable with
            // the normal text colours. Both branches reset colours and clickability so recycled
            // rows lose their earlier state.
            if (alistBean.isChoosed() && !isMulp) {
                holder.itemView.setClickable(false);
                holder.name.setTextColor(holder.itemView.getContext().getResources().getColor(R
                        .color.bg_line_D));
                holder.postName.setTextColor(holder.itemView.getContext().getResources().getColor(R
                        .color.bg_line_D));
            } else {
                holder.itemView.setClickable(true);
                holder.name.setTextColor(holder.itemView.getContext().getResources().getColor(R
                        .color.text_first_color));
                holder.postName.setTextColor(holder.itemView.getContext().getResources().getColor(R
                        .color.text_third_color));
            }
        }
    }

    @Override
    public void onBindFooterViewHolder(MainVH holder, int section) {

    }

    @Override
    public int getItemViewType(int section, int relativePosition, int absolutePosition) {
        return super.getItemViewType(section, relativePosition, absolutePosition);
    }

    @Override
    public MainVH onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // -2: section header, -1: item
        switch (viewType) {
            case -2:
                layout = R.layout.address_book_rv_item_header;
                break;
            case -1:
                layout = R.layout.address_book_choose_rv_item_main;
                break;
            default:
                // Any view type other than the header or item types falls back to the bold layout.
                layout = R.layout.rv_item_main_bold;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        //edit
        imageView = view.findViewById(R.id.edit);
        // Layouts without an edit id return null and are skipped. Where the id exists, the icon's
        // visibility is fixed once here from isShow.
        if (imageView != null) {
            imageView.setVisibility(isShow == true ? View.VISIBLE : View.GONE);

        }


        return new MainVH(view, this);
    }


    /**
     * Overwritten on every onCreateViewHolder call, so it only ever holds the edit icon of the
     * most recently inflated view.
     */
    private ImageView imageView;

    /**
     * One holder class serves every layout. Fields whose ids are missing from the inflated layout
     * stay null: the type, edit and arrow fields exist only in headers, and the member fields
     * exist only in item rows.
     */
    public static class MainVH extends SectionedViewHolder implements View.OnClickListener {
        final TextView type;
        final AddressBookForChooseAdapter adapter;
        public final ImageView edit;
        final ImageView ivArror;
        ImageView selected;
        TextView name;
        TextView postName;
        AvatarImageView iv_header;
        View itemView;

        MainVH(View view, AddressBookForChooseAdapter adapter) {
            super(view);
            type = view.findViewById(R.id.type);
            edit = view.findViewById(R.id.edit);
            ivArror = view.findViewById(R.id.iv_arror);
            selected = view.findViewById(R.id.selected);
            iv_header = view.findViewById(R.id.iv_header);
            name = view.findViewById(R.id.name);
            postName = view.findViewById(R.id.post_name);
            this.adapter = adapter;
            itemView = view;
            // Only layouts that contain the arrow register this holder as a click listener. That
            // makes the arrow the only view routed to onClick.
            if (ivArror != null) {
                ivArror.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_arror:
                    // Footers are ignored. For a header, getRelativePosition().section() gives its
                    // section index, which the adapter toggles between expanded and collapsed.
                    if (isFooter()) return;
                    if (isHeader()) {
                        int belongingSection = getRelativePosition().section();
                        adapter.toggleSectionExpanded(belongingSection);
                    }
                    break;
                default:
                    if (!isHeader()) {
                        ItemCoord coord = getRelativePosition();
                        final int section = coord.section();
                        final int relativePos = coord.relativePos();
                    }
                    break;
            }
        }
    }



}
