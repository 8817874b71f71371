/*
 * Shows cloud-disk entries in a swipe-menu RecyclerView and turns on rename/delete swipe menus
 * according to the staff level that Utils reports. initView binds the views, then
 * initCloudDiskData builds four local sample rows, creates the adapter and calls showRole before
 * the adapter is attached. Staff level 1 gets the WARDEN setup: the fragment registers itself as
 * item click listener, along with the menu creator and the menu click listener. Staff level 2 gets
 * the STAFF_MEMBER setup, which only hides the per-row switch. The adapter reports switch changes
 * through setOnClickSlidingListener into flag, and onItemClick reads flag to open or close the
 * tapped row's right menu.
 */
package com.garsatra.www.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.PeopleType;
import com.garsatra.www.view.activity.NewEmployeeHandBookFolderActivity;
import com.garsatra.www.view.activity.RenameFolderActivity;
import com.garsatra.www.view.adapter.CloudDiskRvAdapter;
import com.garsatra.www.view.model.CloudDiskBean;
import com.garsatra.www.view.utils.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CloudDiskFragment extends BaseFragment implements CloudDiskRvAdapter.OnClickSlidingListener,SwipeItemClickListener {

    @BindView(R.id.cloud_disk_rv)
    SwipeMenuRecyclerView recyclerView;
    /**
     * Created in initCloudDiskData before showRole runs, because showRole calls methods on it.
     */
    CloudDiskRvAdapter cloudDiskRvAdapter;
    PeopleType  currentType = PeopleType.STAFF_MEMBER;
    private ImageView imgSwitch;      //右侧控制滑动的开关
    /**
     * Builds the same right-side menu for each row: rename is added first (menu position 0) and
     * delete second (position 1). mMenuItemClickListener relies on that order to recognise rename.
     */
    private SwipeMenuCreator swipeMenuCreator =new SwipeMenuCreator(){
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Both buttons share this pixel width from a dimen resource, and each fills the row's
            // height.
            int width = getResources().getDimensionPixelSize(R.dimen.slide_delete_item_height);

            {
                SwipeMenuItem renameItem = new SwipeMenuItem(getActivity())
                        .setBackground(R.color.slide_rename_bg)
                        .setImage(R.drawable.rename)
                        .setText("重命名")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(renameItem);

                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                        .setBackground(R.color.slide_delete_bg)
                        .setImage(R.drawable.disk_cloud_item_delete)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        }
    };
    /**
     * Handles taps on swipe-menu buttons and acts only on the right-side menu.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener=new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed first, so the row is back at rest before the toast or the next
            // activity appears.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 菜单方向，-1为右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            if ( direction == -1) {
                Toast.makeText(getActivity(), "list第" + adapterPosition + "; 右侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();
                // Index 0 is the rename button. For example, tapping rename on row 2 toasts
                // positions 2 and 0 and then opens RenameFolderActivity. Tapping delete (index 1)
                // only shows the toast.
                if(menuPosition == 0) {
                    Intent intent = new Intent(getActivity(), RenameFolderActivity.class);
                    startActivity(intent);
                }
            }

        }
    };
    @Override
    protected BasePresenter initPresenter() {
        // No presenter backs this screen, and backData and initData do nothing.
        return null;
    }
    /*按角色设置侧滑菜单和滑动开关*/
    private void showRole(PeopleType currentType) {
        // STAFF_MEMBER leaves the menu creator and both swipe listeners unregistered, while WARDEN
        // registers all three. Call this only after recyclerView is bound and cloudDiskRvAdapter
        // exists.
        switch (currentType) {
            case STAFF_MEMBER:
                cloudDiskRvAdapter.setShowItemSwitch(false);                 //设置滑动控件隐藏
                break;
            case WARDEN:
                recyclerView.setSwipeItemClickListener(this);
                recyclerView.setSwipeMenuCreator(swipeMenuCreator);
                recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
                cloudDiskRvAdapter.setShowItemSwitch(true);                 //设置滑动控件显示
                break;
            default:
                break;
        }
    }


    @Override
    protected View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_cloud_disk, null);
        // Binding must happen before initCloudDiskData, which uses recyclerView straight away.
        ButterKnife.bind(this,view);
        initCloudDiskData();
        return view;
    }

    protected void initCloudDiskData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The rows are four identical locally built beans; nothing is requested from a server.
        List<CloudDiskBean> list = new ArrayList<>();
        CloudDiskBean cloudDiskBean = new CloudDiskBean("星河社区产品介绍","张小明","2017-10-11-14:23","33M");
        CloudDiskBean cloudDiskBean1 = new CloudDiskBean("星河社区产品介绍","张小明","2017-10-11-14:23","33M");
        CloudDiskBean cloudDiskBean2 = new CloudDiskBean("星河社区产品介绍","张小明","2017-10-11-14:23","33M");
        CloudDiskBean cloudDiskBean3 = new CloudDiskBean("星河社区产品介绍","张小明","2017-10-11-14:23","33M");
        list.add(cloudDiskBean);
        list.add(cloudDiskBean1);
        list.add(cloudDiskBean2);
        list.add(cloudDiskBean3);
        cloudDiskRvAdapter = new CloudDiskRvAdapter(list,this);
        // Level 1 maps to WARDEN and level 2 to STAFF_MEMBER. Any other value skips showRole, so
        // no menus are registered and the adapter's switch setting is left untouched.
        int staffLevel = Utils.getInstance().getStaffLevel();
        if (staffLevel == 1){
            showRole(PeopleType.WARDEN);
        }else if (staffLevel == 2){
            showRole(PeopleType.STAFF_MEMBER);
        }
        // Attached only after showRole has set the adapter's switch visibility.
        recyclerView.setAdapter(cloudDiskRvAdapter);
        cloudDiskRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {//子控件点击监听
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.cloud_disk_arror:
                        // The arrow opens that row's right menu directly, without the flag check
                        // that onItemClick applies.
                        recyclerView.smoothOpenRightMenu(position);
                        break;
                    case R.id.cloud_disk_file:
                        Intent intent = new Intent(getActivity(), NewEmployeeHandBookFolderActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Last switch state the adapter reported. It starts false, so before any toggle onItemClick
     * closes menus instead of opening them.
     */
    Boolean flag = false;
    @Override
    public void onItemClick(View view , int pos) {
        imgSwitch = view.findViewById(R.id.cloud_disk_item_switch);
        // This only fires in WARDEN mode, where the fragment is registered. For example, once a
        // switch is checked, tapping row 3 slides open its rename and delete buttons; otherwise
        // any open menu is closed.
        if(flag) {
            recyclerView.smoothOpenRightMenu(pos);
        }else{
            recyclerView.smoothCloseMenu();
        }
        MyToast.showToask("第"+pos+"个");
    }

    @Override
    public void setOnClickSlidingListener(Boolean isChecked) {
        // The adapter receives this fragment as its listener in the constructor and calls this
        // method on each switch change, ready for the next onItemClick.
        flag = isChecked;
    }

    @Override
    public void backData(Object data, String tag) {

    }

    @Override
    protected void initData() {

    }
}
