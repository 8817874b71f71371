/*
 * Shows a handbook file list in which tapping a row toggles its check mark. For staff level 1 it
 * also reveals the add-file and delete controls. The rows are five fixed sample entries built in
 * initdata; there is no presenter, and backData does nothing. The add control opens a bottom popup
 * whose folder, album and photo choices only show a toast, while cancel dismisses it. The window
 * is dimmed while the popup is open and restored by the popup's dismiss listener.
 */
package com.garsatra.www.view.activity;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.MyApplication;
import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.PeopleType;
import com.garsatra.www.view.adapter.NewEmployeeHandBookFolderRvAdapter;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.model.NewEmployeeHandBookFolderBean;
import com.garsatra.www.view.utils.DpPxConversion;
import com.garsatra.www.view.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NewEmployeeHandBookFolderActivity extends SecondBaseActivity implements View.OnClickListener {


    @BindView(R.id.new_employee_hand_book_folder_rv)
    RecyclerView recyclerView;
    @BindView(R.id.add_file)
    RelativeLayout addFile;
    // 设定默认权限为员工
    PeopleType currentType = PeopleType.STAFF_MEMBER;
    @BindView(R.id.parent)
    RelativeLayout parent;
    /**
     * Built once in initdata and reused by every showPopupWindow call.
     */
    PopupWindow mPopup = null;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;

    /**
     * STAFF_MEMBER hides the add and delete controls and WARDEN shows them; any other PeopleType
     * leaves them as the layout sets them.
     */
    private void showRole(PeopleType type) {
        switch (type) {
            case STAFF_MEMBER:
                // 隐藏修改按钮、删除按
                addFile.setVisibility(View.GONE);
                llDelete.setVisibility(View.GONE);
                break;
            case WARDEN:
                // 显示修改按钮、删除按
                addFile.setVisibility(View.VISIBLE);
                llDelete.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected BasePresenter initPresent() {
        return null;
    }

    @Override
    public int getView() {
        return R.layout.activity_new_employee_handbook_folder;

    }

    @Override
    protected void initdata() {
        // Level 1 maps to WARDEN and level 2 to STAFF_MEMBER; any other level skips showRole.
        int aut = Utils.getInstance().getStaffLevel();
        if (aut == 1) {
            showRole(PeopleType.WARDEN);
        } else if (aut == 2) {
            showRole(PeopleType.STAFF_MEMBER);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 按钮触发
        addFile.setOnClickListener(this);
        // The null check keeps a single popup even if initdata runs again.
        if (null == mPopup) {
            View rootView = View.inflate(MyApplication.getAppContext(), R.layout.popup_add_file_view, null);
            TextView album = rootView.findViewById(R.id.tv_album);
            TextView takePhoto = rootView.findViewById(R.id.tv_take_photo);
            TextView folder = rootView.findViewById(R.id.folder);
            TextView cancle = rootView.findViewById(R.id.cancel);

            cancle.setOnClickListener(this);
            folder.setOnClickListener(this);
            album.setOnClickListener(this);
            takePhoto.setOnClickListener(this);
            // Size is 328×214 dp converted to pixels; the final true makes the popup focusable.
            mPopup = new PopupWindow(rootView, DpPxConversion.getInstance().dp2px(MyApplication.getAppContext(), 328), DpPxConversion.getInstance().dp2px(MyApplication.getAppContext(), 214), true);
            mPopup.setFocusable(true); //设置PopupWindow可获得焦点
            mPopup.setTouchable(true); //设置PopupWindow可触摸
            mPopup.setOutsideTouchable(true); //设置非PopupWindow区域可触摸
            // 设置PopupWindow的背景
            mPopup.setBackgroundDrawable(new BitmapDrawable());
        }

        //消失的时候进行事件的回收
        mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the full opacity that showPopupWindow lowered to 0.6, whichever way the
                // popup was dismissed.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        List<NewEmployeeHandBookFolderBean> data = new ArrayList<>();
        // Sample rows: the first three start checked and the last two unchecked.
        NewEmployeeHandBookFolderBean bean1 = new NewEmployeeHandBookFolderBean("示例园区产品介绍", "李晓东", "2017-10-11-14:23", "33M", true);
        NewEmployeeHandBookFolderBean bean2 = new NewEmployeeHandBookFolderBean("示例园区产品介绍", "李晓东", "2017-10-11-14:23", "33M", true);
        NewEmployeeHandBookFolderBean bean3 = new NewEmployeeHandBookFolderBean("示例园区产品介绍", "李晓东", "2017-10-11-14:23", "33M", true);
        NewEmployeeHandBookFolderBean bean4 = new NewEmployeeHandBookFolderBean("示例园区产品介绍", "李晓东", "2017-10-11-14:23", "33M", false);
        NewEmployeeHandBookFolderBean bean5 = new NewEmployeeHandBookFolderBean("示例园区产品介绍", "李晓东", "2017-10-11-14:23", "33M", false);

        data.add(bean1);
        data.add(bean2);
        data.add(bean3);
        data.add(bean4);
        data.add(bean5);
        NewEmployeeHandBookFolderRvAdapter adapter = new NewEmployeeHandBookFolderRvAdapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a tap that follows the previous one too quickly.
                if (Utils.isFastClick()) {
                    return;
                }
                NewEmployeeHandBookFolderBean bean = data.get(position);
                // Flips the row's checked flag and swaps only this row's icon, without notifying
                // the adapter.
                bean.setChecked(!data.get(position).getChecked());
                data.set(position, bean);
                ((ImageView) view.findViewById(R.id.local_file_item_switch)).setImageResource(bean.getChecked() ? R.drawable.fiel_list_selected : R.drawable.single_election_normal);
            }
        });

    }

    @Override
    public void backData(Object data, String url) {

    }

    @Override
    public void onClick(View v) {
        // One handler serves the add control and the four popup items. Folder, album and photo
        // only show a toast and leave the popup open.
        switch (v.getId()) {
            case R.id.add_file:
                showPopupWindow();
                break;
            case R.id.cancel:
                mPopup.dismiss();
                break;
            case R.id.folder:
                MyToast.showToask("文件夹");
                break;
            case R.id.tv_album:
                MyToast.showToask("相册");
                break;
            case R.id.tv_take_photo:
                MyToast.showToask("拍照");
                break;
            default:

                break;
        }
    }

    protected void showPopupWindow() {
        // Dims the activity window to 60% opacity while the popup is shown; the dismiss listener
        // sets it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
        // Anchored at the bottom of parent and raised by 50 dp.
        mPopup.showAtLocation(parent, Gravity.BOTTOM, 0, DpPxConversion.getInstance().dp2px(MyApplication.getAppContext(), 50));
    }
}
