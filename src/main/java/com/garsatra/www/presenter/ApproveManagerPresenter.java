/*
 * Presenter for an approval-management screen. initData asks ApproveManagerModel for an approval
 * list, passing the fixed arguments 1, 1 and 10. On success it only logs the result and casts it
 * to ApproveManagerPageBean. packageModuleData groups employee applications into two modules by
 * status and by age, and refills the approveManagerModuleEnities field each time it runs.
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
import com.garsatra.www.view.ApproveManagerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ApproveManagerPresenter extends BasePresenter{

    private ApproveManagerView approveManagerView;
    private ApproveManagerModelI approveManagerModel;

    public ApproveManagerPresenter(ApproveManagerView approveManagerView) {
        this.approveManagerView = approveManagerView;
        // Each presenter instance builds its own ApproveManagerModel in the constructor rather
        // than receiving one.
        approveManagerModel = new ApproveManagerModel();
    }


    @Override
    public void initData(Object params, String method) {
        approveManagerModel.loadApproveManageList(new LoadDataCallBack() {
            @Override
            public void onFail(Object s) {
                // The failure object is cast to String, so a failure value of any other type
                // throws ClassCastException here.
                Log.i(TAG, "fall:" + (String) s);
            }

            @Override
            public void onSuccess(Object obj) {
                Log.i(TAG, "success:" + obj);
                ApproveManagerPageBean response = (ApproveManagerPageBean) obj;
            }
        }, 1, 1, 10);
    }

    /**
     * This list is reused across calls. packageModuleData clears and refills it, so a list it
     * returned earlier changes when it runs again.
     */
    List<ApproveManagerModuleEnity> approveManagerModuleEnities = new ArrayList<>();

    /**
     * Always returns exactly two modules: the "近一周" module first and the "一周前" module second.
     * Either may hold an empty list. For example, two entries with status 10000, one for which
     * isWithinOneWeek returns true and one for which it returns false, give one entry in each
     * module.
     */
    private List<ApproveManagerModuleEnity> packageModuleData(List<EmployeApplyEntity> entityList){
        int status;
        List<EmployeApplyEntity> withinAWeekList = new ArrayList<>();
        List<EmployeApplyEntity> overAWeekList = new ArrayList<>();

        for (EmployeApplyEntity entity : entityList){
            boolean isWithinWeek = false;
            // Integer.valueOf throws NumberFormatException for a null or non-numeric status, and
            // that exception is not caught in this loop.
            status = Integer.valueOf(entity.getStatus());
            try {
                // If the apply time cannot be parsed, isWithinWeek stays false and the entry goes
                // into overAWeekList.
                isWithinWeek = DateTimeUtil.isWithinOneWeek(entity.getApplytime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Entries with any other status are dropped from both lists.
            if (status == 10000) {
                if (isWithinWeek) {
                    withinAWeekList.add(entity);
                } else {
                    overAWeekList.add(entity);
                }
            }
        }

        // Clearing first keeps the result at two modules instead of letting it grow on every call.
        approveManagerModuleEnities.clear();
        ApproveManagerModuleEnity withAWeekModuleEnity = new ApproveManagerModuleEnity("近一周", withinAWeekList);
        approveManagerModuleEnities.add(withAWeekModuleEnity);

        ApproveManagerModuleEnity overAWeekModuleEnity = new ApproveManagerModuleEnity("一周前", overAWeekList);
        approveManagerModuleEnities.add(overAWeekModuleEnity);

        return approveManagerModuleEnities;

    }

}
