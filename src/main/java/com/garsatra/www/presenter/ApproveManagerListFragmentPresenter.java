/*
 * Loads a page of approval applications and groups them for a sectioned list.
 * loadApproveManageList asks ApproveManagerModel for the page and casts the result to
 * ApproveManagerPageBean. It splits the page's contexts by apply time through packageModuleData
 * and gives the sections to CommonlView.bindRecycleView. Failures are only logged, so the view is
 * not told when a load fails.
 */
package com.garsatra.www.presenter;

import android.util.Log;

import com.garsatra.www.model.ApproveManagerModelI;
import com.garsatra.www.model.bean.adapter.ApproveManagerModuleEnity;
import com.garsatra.www.model.bean.page.ApproveManagerPageBean;
import com.garsatra.www.model.bean.response.EmployeApplyEntity;
import com.garsatra.www.model.impl.ApproveManagerModel;
import com.garsatra.www.model.net.LoadDataCallBack;
import com.garsatra.www.presenter.utils.DateTimeUtil;
import com.garsatra.www.view.CommonlView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ApproveManagerListFragmentPresenter extends BaseFragmentPresenter {

    private final String TAG = this.getClass().getSimpleName();
    private ApproveManagerModelI approveManagerModel;
    private CommonlView mCommonlView;

    public ApproveManagerListFragmentPresenter(CommonlView commonlView) {
        this.mCommonlView = commonlView;
        approveManagerModel = new ApproveManagerModel();
    }

    /**
     * start and limit go straight to the model together with a fixed 10.
     */
    public void loadApproveManageList(int start, int limit){
        approveManagerModel.loadApproveManageList(new LoadDataCallBack() {
            @Override
            public void onFail(Object data) {
                Log.i(TAG,"fall:" + (String) data);
            }

            @Override
            public void onSuccess(Object data) {
                Log.i(TAG,"success:" + data);
                ApproveManagerPageBean approveManagerPageBean = (ApproveManagerPageBean) data;
                // The raw List cast lets getContexts be treated as List<EmployeApplyEntity>;
                // elements of another type fail only when the loop reads them.
                List<ApproveManagerModuleEnity> approveManagerModuleEnities = packageModuleData((List) approveManagerPageBean.getContexts());
                mCommonlView.bindRecycleView(approveManagerModuleEnities);
            }
        },start, limit, 10);
    }

    /**
     * 打包数据：按申请时间分为两组
     */
    private List<ApproveManagerModuleEnity> packageModuleData(List<EmployeApplyEntity> list){
        // Each entry lands in exactly one group, and input order is kept. For example, if only the
        // second of three entries falls within a week, the result has two sections: 近一周 with that
        // one entry, then 一周前 with the other two in their original order.
        List<ApproveManagerModuleEnity> approveManagerModuleEnities = new ArrayList<>();
        List<EmployeApplyEntity> oneWeek = new ArrayList<>();  //近一周的申请
        List<EmployeApplyEntity> others = new ArrayList<>();   //一周前的申请

        for (EmployeApplyEntity employeApplyEntity : list){
            boolean isOneWeek = false;
            try {
                // Entries for which isWithinOneWeek returns true go to 近一周. If applytime cannot be
                // parsed, the flag stays false and the entry goes to 一周前.
                isOneWeek = DateTimeUtil.isWithinOneWeek(employeApplyEntity.getApplytime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (isOneWeek){
                oneWeek.add(employeApplyEntity);
            }else {
                others.add(employeApplyEntity);
            }
        }

        // Empty groups are skipped, so an empty input gives an empty list. The view can get zero,
        // one or two sections, and 近一周 comes first whenever it is present.
        if (oneWeek.size() > 0){
            approveManagerModuleEnities.add(new ApproveManagerModuleEnity("近一周",oneWeek));
        }
        if (others.size() > 0){
            approveManagerModuleEnities.add(new ApproveManagerModuleEnity("一周前", others));
        }

        return approveManagerModuleEnities;

    }

    /**
     * Does nothing; this presenter is driven only through loadApproveManageList.
     */
    @Override
    public void initData(Object o, String method) {

    }
}
