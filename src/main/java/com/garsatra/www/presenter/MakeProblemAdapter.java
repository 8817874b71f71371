/*
 * Binds a list of survey questions to a RecyclerView, with one layout per question type from 0 to
 * 4, and builds each question's answer controls at bind time from its option list. Answers are
 * written straight back into the option beans. Single-choice and score questions store the chosen
 * text and option id in the first option. Multiple-choice questions set each option's own checked
 * flag and result. Callers read the answers from the same item list after the user interacts.
 */
package com.garsatra.www.presenter;

import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.blankj.utilcode.utils.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.MakeProblemAMultipleItem;
import com.garsatra.www.model.bean.MakeProblemBean;
import com.garsatra.www.model.bean.ScoreBean;
import com.garsatra.www.view.view.ScoreRecyclerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The keys passed to addItemType must match the types the items report, since convert switches on
 * the same numbers.
 */
public class MakeProblemAdapter extends BaseMultiItemQuickAdapter<MakeProblemAMultipleItem, BaseViewHolder> {

    private List<MakeProblemAMultipleItem> data;

    public MakeProblemAdapter(List<MakeProblemAMultipleItem> data) {
        super(data);
        addItemType(0, R.layout.item_add_subjest_single_question); //0 单选题
        addItemType(1, R.layout.item_add_subjest_multi_selection); //1 多选题
        addItemType(2, R.layout.item_add_subjest_blank_selection); //2 填空题
        addItemType(3, R.layout.item_add_subjest_spiner_selection);
        addItemType(4, R.layout.item_add_subjest_star_question);//4 评分题
        this.data = data;
    }

    /**
     * Replaced with a fresh list on each score-question bind, so it only ever holds the options of
     * the last score question bound.
     */
    private List<ScoreBean> mScores = new ArrayList<>();

    @Override
    protected void convert(final BaseViewHolder helper, final MakeProblemAMultipleItem item) {

        // Because holders are never reused, each row's dynamically added buttons and their
        // listeners stay tied to the item they were built for.
        helper.setIsRecyclable(false);   //保存之前输入内容

        // An isrequired of 0 shows the xinghao marker; any other value hides it.
        if (item.getData().getIsrequired() == 0) {
            helper.setVisible(R.id.xinghao, true);
        } else {
            helper.setVisible(R.id.xinghao, false);
        }

        switch (helper.getItemViewType()) {
            case 0: //单选题
                helper.addOnClickListener(R.id.delete);
                helper.setVisible(R.id.delete, false);

                // The listener does nothing; the choice is recorded by each button's own click
                // listener set in setRaidBtnAttribute.
                RadioGroup radioGroup = helper.getView(R.id.radio_group);
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                    }
                });

                addRadioButtonView(helper.getView(R.id.radio_group), item.getData(), item);
                // Layout position 0 shows "第1题 :" and position 4 shows "第5题 :".
                helper.setText(R.id.id, "第" + (helper.getLayoutPosition() + 1) + "题" + " :");
                helper.setText(R.id.title, item.getData().getTitle());
                break;

            case 1: //多选题
                helper.addOnClickListener(R.id.delete);
                helper.setVisible(R.id.delete, false);

                // Unlike the single-choice case, no item is passed; answers go into each option of
                // the bean itself.
                addCheckBoxView(helper.getView(R.id.linearlayout), item.getData());
                helper.setText(R.id.id, "第" + (helper.getLayoutPosition() + 1) + "题" + " :");
                helper.setText(R.id.title, item.getData().getTitle());
                break;

            case 2: //填空题
                helper.addOnClickListener(R.id.delete);
                helper.setVisible(R.id.delete, false);
                helper.setText(R.id.id, "第" + (helper.getLayoutPosition() + 1) + "题" + " :");
                helper.setText(R.id.title, item.getData().getTitle());

                break;

            case 3:
                // This type registers a click on R.id.tv as well as on the hidden delete button,
                // so the adapter's child-click listener receives taps on both.
                helper.addOnClickListener(R.id.tv);
                helper.setVisible(R.id.delete, false);
                helper.addOnClickListener(R.id.delete);
                helper.setText(R.id.id, "第" + (helper.getLayoutPosition() + 1) + "题" + " :");
                helper.setText(R.id.title, item.getData().getTitle());

                break;

            case 4://评分题
                helper.setVisible(R.id.delete, false);
                helper.addOnClickListener(R.id.delete);
                helper.setText(R.id.id, "第" + (helper.getLayoutPosition() + 1) + "题" + " :");
                helper.setText(R.id.title, item.getData().getTitle());

                ScoreRecyclerView scoreRecyclerView = helper.getView(R.id.scoreList);
                scoreRecyclerView.setCanAlpha(true);
                scoreRecyclerView.setCanScale(true);

                // mScores gets a new list on every bind, filled from this item's options, so each
                // score list keeps its own data.
                mScores = new ArrayList<>();
                // Builds one ScoreBean per option, named from the option's subjectItem; the
                // empty-string concatenation turns a null subjectItem into "null" rather than
                // throwing.
                for (int i = 0; i < item.getData().getProblemsItemList().size(); i++) {
                    ScoreBean scoreBean = new ScoreBean();
                    scoreBean.setName(item.getData().getProblemsItemList().get(i).getSubjectItem() + "");
                    mScores.add(scoreBean);
                }

                CommonAdapter commonAdapter = new CommonAdapter<ScoreBean>(mContext, R.layout.item_score_rl_list, mScores) {
                    @Override
                    public void convert(ViewHolder holder, ScoreBean scoreBean, int position) {
                        holder.setText(R.id.scoreNum, (scoreBean.getName()));
                    }
                };
                scoreRecyclerView.setAdapter(commonAdapter);
                // Score selection maps the list position straight to the option index, so the
                // score list must show the options in their original order. Selecting position 2
                // copies option 2's subjectItem and problemsitemId into option 0's result and id.
                scoreRecyclerView.setOnViewSelectedListener(new ScoreRecyclerView.OnViewSelectedListener() {
                    @Override
                    public void onSelected(View view, int position) {
                        item.getData().getProblemsItemList().get(0).setResult(item.getData().getProblemsItemList().get(position).getSubjectItem() + "");
                        item.getData().getProblemsItemList().get(0).setId(item.getData().getProblemsItemList().get(position).getProblemsitemId());
                    }
                });

                break;

            default:
                break;
        }


    }

    /**
     * 单选
     */
    public void addRadioButtonView(RadioGroup rg, MakeProblemBean.ProblemsListBean mItemData, MakeProblemAMultipleItem item) {
        // An empty option list adds no buttons. Each button gets its index as its view id, which
        // is what lets the RadioGroup keep one button checked among this group's buttons.
        for (int i = 0; i < mItemData.getProblemsItemList().size(); i++) {
            RadioButton codeBtn = new RadioButton(mContext);
            // 自定义RadioButton样式
            codeBtn.setButtonDrawable(mContext.getResources()
                    .getDrawable(R.drawable.radio_bg_selector));
            codeBtn.setPadding(SizeUtils.dp2px(10), 0, 0, 0);
            // Layout params are set in here before addView, so after adding, the cast below finds
            // LinearLayout.LayoutParams to apply the 10dp top margin to.
            setRaidBtnAttribute(codeBtn, mItemData.getProblemsItemList().get(i).getSubjectItem(), i, item);
            rg.addView(codeBtn);
            ((LinearLayout.LayoutParams) codeBtn.getLayoutParams()).setMargins(0, SizeUtils.dp2px(10), 0, 0);
        }
    }

    /**
     * A null button returns with nothing set. The click handler always writes into option 0,
     * whichever button was clicked: clicking the third button stores its text as option 0's result
     * and option 2's problemsitemId as option 0's id.
     */
    private void setRaidBtnAttribute(final RadioButton codeBtn, String code, final int position, final MakeProblemAMultipleItem item) {
        if (null == codeBtn) {
            return;
        }
        codeBtn.setId(position);
        codeBtn.setText(code);
        codeBtn.setGravity(Gravity.CENTER_VERTICAL);
        codeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.getData().getProblemsItemList().get(0).setResult(codeBtn.getText().toString());
                item.getData().getProblemsItemList().get(0).setId(item.getData().getProblemsItemList().get(position).getProblemsitemId());
            }
        });
        codeBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(25)));
    }

    /**
     * 多选
     */
    public void addCheckBoxView(LinearLayout dd, MakeProblemBean.ProblemsListBean mItemData) {
        // Uses the same construction as the radio buttons, but adds the boxes to a plain
        // LinearLayout, so any number of them can be checked at once.
        for (int i = 0; i < mItemData.getProblemsItemList().size(); i++) {
            CheckBox checkBox = new CheckBox(mContext);
            // 自定义CheckBox样式
            checkBox.setButtonDrawable(mContext.getResources()
                    .getDrawable(R.drawable.checkbox_bg_selector));
            checkBox.setPadding(SizeUtils.dp2px(10), 0, 0, 0);
            setCheckBoxAttribute(checkBox, mItemData.problemsItemList.get(i).getSubjectItem(), i, mItemData);
            dd.addView(checkBox);
            ((LinearLayout.LayoutParams) checkBox.getLayoutParams()).setMargins(0, SizeUtils.dp2px(10), 0, 0);
        }
    }

    private void setCheckBoxAttribute(final CheckBox checkBox, String code, final int position, final MakeProblemBean.ProblemsListBean makeProblemBean) {
        if (null == checkBox) {
            return;
        }
        checkBox.setId(position);
        checkBox.setText(code);
        checkBox.setGravity(Gravity.CENTER_VERTICAL);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Each box edits only the option at its own position. Checking sets checked, the
                // box text as the result and the option's own problemsitemId as the id. Unchecking
                // clears checked and empties the result but leaves the id as it was.
                if (isChecked) {
                    makeProblemBean.getProblemsItemList().get(position).setChecked(true);
                    makeProblemBean.getProblemsItemList().get(position).setResult(checkBox.getText().toString());//点击之后 答案
                    makeProblemBean.getProblemsItemList().get(position).setId(makeProblemBean.getProblemsItemList().get(position).getProblemsitemId());
                } else {
                    makeProblemBean.getProblemsItemList().get(position).setChecked(false);
                    makeProblemBean.getProblemsItemList().get(position).setResult("");
                }
            }
        });
        // Height is 25dp and width wraps the text, the same as the radio buttons.
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(25)));
    }
}
