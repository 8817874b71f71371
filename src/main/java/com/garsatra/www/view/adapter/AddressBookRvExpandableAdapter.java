/*
 * Shows the address book grouped by department as collapsible sections. Tapping a member opens
 * that person's detail screen, unless a listener set through setData1 takes the member instead.
 * setData and setData1 replace the list and refresh it. Each header bind decides whether the edit
 * icon shows, from isShow and the department name, and a tap on the header's rl_iv_arror area
 * toggles that section's expansion. The Activity given to the constructor supplies the context for
 * member avatars.
 */
package com.garsatra.www.view.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.garsatra.www.view.activity.PersonalInformationActivity;
import com.garsatra.www.view.utils.Utils;

import java.util.List;

@SuppressLint("DefaultLocale")
public class AddressBookRvExpandableAdapter extends MySectionedRecyclerViewAdapter<AddressBookRvExpandableAdapter.MainVH> implements View.OnClickListener {
    /**
     * Index i is section i, and getAlist() of each entry gives that section's members. While the
     * list is null, the adapter has zero sections.
     */
    private List<AddressBookBean> addressBookBeanList;

    /**
     * Used as the context for name-drawn avatars and, through its application context, for network
     * image loads.
     */
    private Activity activity;
    private OnItemClickListener onItemClickListener;

    public AddressBookRvExpandableAdapter(Activity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

    }

    public interface OnItemClickListener {
        void onItemClick(AddressBookBean.AlistBean bean);
    }

    /**
     * Read when a view is created and again on every header bind. Because the header bind sets the
     * edit icon's visibility, a change here reaches existing headers on the next refresh.
     */
    Boolean isShow = false;

    public void setArror(boolean isShow) {
        this.isShow = isShow;
    }


    public void setData(List<AddressBookBean> addressBookBeanList) {
        this.addressBookBeanList = addressBookBeanList;
        notifyDataSetChanged();
    }

    public void setData1(List<AddressBookBean> addressBookBeanList, OnItemClickListener onItemClickListener) {
        this.addressBookBeanList = addressBookBeanList;
        this.onItemClickListener = onItemClickListener;
        notifyDataSetChanged();
    }



    @Override
    public int getSectionCount() {
        if (addressBookBeanList != null) {
            return addressBookBeanList.size();
        }
        return 0;

    }

    @Override
    public int getItemCount(int section) {
        if (addressBookBeanList != null) {

            // Assumes getAlist() is non-null for every department. The size bounds the
            // relativePosition values that onBindViewHolder indexes.
            return addressBookBeanList.get(section).getAlist().size();
        }
        return 0;
    }


    @Override
    public void onBindHeaderViewHolder(MainVH holder, final int section, boolean expanded) {
        if (addressBookBeanList != null) {
            final AddressBookBean addressBookBean = addressBookBeanList.get(section);
            // This sets header edit visibility on every bind: only with the edit right (isShow)
            // and never for the ungrouped staff. Both branches are needed for recycled headers.
            if (!isShow || "未分组".equals(addressBookBean.getDname())) {
                holder.edit.setVisibility(View.GONE);
            } else {
                holder.edit.setVisibility(View.VISIBLE);

            }

            // Header text is the department name, seven spaces and the member count.
            holder.type.setText(addressBookBean.getDname() + "       " + addressBookBean.getAlist().size());

            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When Utils.isFastClick() returns true the tap is dropped and nothing is
                    // started.
                    if (Utils.isFastClick()) {
                        return;
                    }
                    // FLAG_ACTIVITY_NEW_TASK is needed because the start is made from the
                    // application context rather than an activity.
                    Intent intent = new Intent(MyApplication.getAppContext(), DetailDepartmentActivity.class);
                    intent.putExtra("departmentName", addressBookBean.getDname());
                    intent.putExtra("depid", addressBookBean.getDip());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getAppContext().startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final MainVH holder, final int section, final int relativePosition, final int absolutePosition) {
        if (addressBookBeanList != null) {
            final AddressBookBean.AlistBean alistBean = addressBookBeanList.get(section).getAlist().get
                    (relativePosition);
            holder.name.setText(alistBean.getUsername());
            holder.postName.setText(alistBean.getOccupationname());

            // Without a headimg URL the avatar is drawn from the username. Otherwise the URL is
            // loaded with bg_default1_1 as the fallback.
            if (TextUtils.isEmpty(alistBean.getHeadimg())) {
                Utils.getInstance().setTextImage(holder.ivHeader, alistBean.getUsername(), activity);
            } else {
                GlideUtil.loadNetImage(activity.getApplicationContext(), alistBean.getHeadimg(), holder.ivHeader, R.drawable.bg_default1_1);
            }

        }

        // This listener is set outside the null check, so it is attached even while the list is
        // null. It reads section, relativePosition and absolutePosition as captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHeader(absolutePosition)) {
                } else {
                    if (Utils.isFastClick()) {
                        return;
                    }
                    // The intent is built first, but a set listener returns before it is started.
                    // The detail screen opens only without a listener, carrying the member's accid
                    // under "accid"; if the list is null, it opens without that extra.
                    Intent intent = new Intent(MyApplication.getAppContext(), PersonalInformationActivity.class);
                    if (addressBookBeanList != null) {

                        AddressBookBean.AlistBean alistBean = addressBookBeanList.get(section).getAlist().get
                                (relativePosition);

                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(alistBean);
                            return;
                        }


                        String accid = alistBean.getAccid();

                        intent.putExtra("accid", accid);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    MyApplication.getAppContext().startActivity(intent);
                }
            }
        });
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
                layout = R.layout.address_book_rv_item_main;
                break;
            default:
                // Any view type other than the header or item types falls back to the bold layout.
                layout = R.layout.rv_item_main_bold;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        //edit
        imageView = view.findViewById(R.id.edit);
        // Sets the icon's initial visibility from isShow at creation. onBindHeaderViewHolder then
        // overrides it for each header it binds.
        if (imageView != null) {
            imageView.setVisibility(isShow == true ? View.VISIBLE : View.GONE);

        }


        return new MainVH(view, this);
    }


    /**
     * Replaced on each onCreateViewHolder call, so it only ever holds the edit icon of the most
     * recently inflated view.
     */
    private ImageView imageView;

    /**
     * One holder class serves every layout. Fields whose ids are missing from the inflated layout
     * stay null, so header and member fields are each present only in their own layout.
     */
    public static class MainVH extends SectionedViewHolder implements View.OnClickListener {
        final TextView type;
        final AddressBookRvExpandableAdapter adapter;
        public final ImageView edit;
        final ImageView ivArror;
        TextView name;
        TextView postName;
        AvatarImageView ivHeader;
        View itemView;

        MainVH(View view, AddressBookRvExpandableAdapter adapter) {
            super(view);
            type = view.findViewById(R.id.type);
            edit = view.findViewById(R.id.edit);
            ivArror = view.findViewById(R.id.iv_arror);
            RelativeLayout relativeLayout = view.findViewById(R.id.rl_iv_arror);
            ivHeader = view.findViewById(R.id.iv_header);
            name = view.findViewById(R.id.name);
            postName = view.findViewById(R.id.post_name);
            this.adapter = adapter;
            itemView = view;
            // The click is attached to the rl_iv_arror container, not the arrow image, so the
            // whole container toggles the section. Layouts without it get no holder click.
            if (relativeLayout != null) {
                relativeLayout.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_iv_arror:
                    // Footers are ignored. For a header, its section index from
                    // getRelativePosition() is passed to toggleSectionExpanded.
                    if (isFooter()) return;
                    if (isHeader()) {
                        Log.d("davi", "getRelativePosition().section() " + getRelativePosition().section());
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
