/*
 * Wraps one question bean with a view-type number, so a multi-type list adapter can call
 * getItemType to learn which layout each row needs.
 */
package com.garsatra.www.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MakeProblemAMultipleItem implements MultiItemEntity, Serializable {
    /**
     * The five constants run from 0 to 4, but the constructor accepts any int without checking it
     * against them.
     */
    public static final int FIRST_TYPE = 0;
    public static final int SECOND_TYPE = 1;
    public static final int THREE_TYPE = 2;
    public static final int FOUR_TYPE = 3;
    public static final int FIVE_TYPE = 4;

    private int itemType;
    private MakeProblemBean.ProblemsListBean makeProblemBean;

    public MakeProblemAMultipleItem(int itemType, MakeProblemBean.ProblemsListBean makeProblemBean) {
        this.itemType = itemType;
        this.makeProblemBean = makeProblemBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public MakeProblemBean.ProblemsListBean getData() {
        return makeProblemBean;
    }
}
