/*
 * Shows a questionnaire fetched from the server, lets the user answer it row by row, and posts the
 * answers back. initdata sends the query request and sets up a non-scrolling list whose rows come
 * from multListBean, and backData fills the title, description and rows from the reply and keeps
 * the whole reply bean in editSubjectBean. Dropdown rows open a popup whose pick is written into
 * the row's text view and recorded in spinerPositions by row index. Tapping the add button copies
 * typed and picked values from the row views into editSubjectBean, then walks the questions by
 * type to check mandatory ones and build the answer list, which postDate sends as JSON. A
 * successful reply shows a dialog that sets result 1001 and closes the activity.
 */
package com.garsatra.www.view.activity;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.CreateAnswerBran;
import com.garsatra.www.model.bean.MakeProblemAMultipleItem;
import com.garsatra.www.model.bean.MakeProblemBean;
import com.garsatra.www.model.net.NewLzyResponse;
import com.garsatra.www.presenter.MakeProblemAdapter;
import com.garsatra.www.presenter.MakeProblemPresent;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;
import com.garsatra.www.view.view.SpinerPopWindow;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.v2.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click listener, and onClick's switch handles just the add button.
 */
public class MakeProblemActivity extends SecondBaseActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.discript)
    TextView mDiscript;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.add_btn)
    Button addBtn;
    MakeProblemPresent makeProblemPresent;
    MakeProblemAdapter makeProblemAdapter;
    /**
     * Answer entries built by onClick, one per question that produced an answer. It is cleared
     * before each build, after posting, and again on a successful reply.
     */
    private List<CreateAnswerBran> createAnswerBran=new ArrayList();
    /**
     * Receives a copy of the loaded questions in backData, while the rest of this class reads
     * questions through editSubjectBean.
     */
    private  List<MakeProblemBean.ProblemsListBean> problemsListBean=new ArrayList<>();
    private int positions;
    /**
     * Maps a row index to the dropdown index last picked in that row, and onClick subtracts one
     * from it to get the item index. A row that was never picked has no entry.
     */
    private HashMap<Integer,Integer> spinerPositions=new HashMap<>();
    /**
     * Rows for the adapter, one per question in the order of getProblemsList(). The list is handed
     * to the adapter in initdata and filled in backData before notifyDataSetChanged.
     */
    private ArrayList<MakeProblemAMultipleItem> multListBean =new ArrayList<>();
    /**
     * The whole questionnaire from the query reply. It stays null until a successful reply
     * arrives, and until then the add button does nothing. onClick writes answers into its items
     * before building the request.
     */
    private MakeProblemBean editSubjectBean;
    private SpinerPopWindow<String> mSpinerPopWindow;
    /**
     * Dropdown labels for the row last tapped: a placeholder at index 0, then the item texts in
     * order. getSpinerData rebuilds it on each tap.
     */
    private List<String> list;
    @Override
    protected MakeProblemPresent initPresent() {
        // Kept in a field as well as returned, because initNetWork and postDate send their
        // requests through it.
        makeProblemPresent=new MakeProblemPresent(this);
        return makeProblemPresent;
    }

    @Override
    protected void initdata() {
        // The request goes out before the list is set up. initNetWork needs makeProblemPresent,
        // which initPresent assigns, so that must already have run.
        initNetWork();
        addBtn.setOnClickListener(this);
        // Vertical scrolling is turned off in this layout manager, so the list doesn't scroll by
        // itself.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerview.setLayoutManager(linearLayoutManager);
        makeProblemAdapter=new MakeProblemAdapter(multListBean);
        // bindToRecyclerView gives the adapter its RecyclerView, which getViewByPosition in
        // onClick needs to find row views.
        makeProblemAdapter.bindToRecyclerView(mRecyclerview);
        mRecyclerview.setAdapter(makeProblemAdapter);
        // Only row children with the id tv open a dropdown. The row position indexes
        // editSubjectBean's question list directly, because backData builds the rows in that same
        // order.
        makeProblemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                if (view.getId()==R.id.tv) {
                    // Rebuilds the list field for this question before creating the popup that
                    // reads it.
                    getSpinerData(editSubjectBean.getProblemsList().get(position).getProblemsItemList());
                    // The clicked view already has the id tv, so findViewById returns the view
                    // itself. The cast gives the text view that will show the pick.
                    final TextView textView=(TextView) view.findViewById(R.id.tv);
                    // Copied to a final local because the inner listener's own position parameter
                    // hides the row position.
                    final int problemIndex=position;
                    // The listener reads the list field when an entry is tapped, and that list was
                    // built just above for this row.
                    mSpinerPopWindow=new SpinerPopWindow<String>(getBaseContext(), list, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            mSpinerPopWindow.dismiss();
                            textView.setText(list.get(position));
                            // This keeps the index in the dropdown list, where 0 is the "--请选择--"
                            // placeholder, so option k maps to problemsItemList index k-1 in
                            // onClick. For example, picking the third entry stores 2, which
                            // selects item 1. The index is kept per question, keyed by its row.
                            positions=position;
                            spinerPositions.put(problemIndex,position);
                        }
                    });
                    // Matches the popup's width to the tapped text view, then shows the popup
                    // below that view.
                    mSpinerPopWindow.setWidth(textView.getWidth());
                    mSpinerPopWindow.showAsDropDown(textView);
                }
            }
        });

    }

    /**
     * Fills the list field: index 0 is the placeholder and index k+1 is item k's getSubjectItem().
     * For example, two items give three labels. An empty item list gives a list holding just the
     * placeholder.
     */
    private void getSpinerData(List<MakeProblemBean.ProblemsListBean.ProblemsItemListBean> problemsItemList) {
        list=new ArrayList<>();
        list.add("--请选择--");
        for (int i = 0; i < problemsItemList.size(); i++) {
            list.add(problemsItemList.get(i).getSubjectItem());
        }
    }

    /**
     * Handles the add button in two passes. The first moves what the rows show into
     * editSubjectBean, and the second checks and collects answers per question and posts them. A
     * mandatory question left empty stops the method with a toast, and nothing is sent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_btn:
                // Before the query reply arrives there are no questions to answer, so the tap is
                // ignored.
                if(editSubjectBean==null){
                    break;
                }
                LogUtils.d(editSubjectBean.toString());
                // copy the typed text and the chosen option from the views into the beans
                for (int i = 0; i < editSubjectBean.getProblemsList().size(); i++) {
                    // Type 2 rows take their text from an EditText with id name, and only item 0
                    // of such a question receives it.
                    if(editSubjectBean.getProblemsList().get(i).getProblemstype()==2){

                        editSubjectBean.getProblemsList().get(i).getProblemsItemList().get(0).setResult(((EditText) makeProblemAdapter.getViewByPosition(i,R.id.name)).getText().toString());
                        // Item 0's id is set to its own problemsitemId, so both type 2 branches
                        // below send the same item id.
                        editSubjectBean.getProblemsList().get(i).getProblemsItemList().get(0).setId(editSubjectBean.getProblemsList().get(i).getProblemsItemList().get(0).getProblemsitemId());
                    }else if(editSubjectBean.getProblemsList().get(i).getProblemstype()==3){
                        // While the placeholder is still shown, nothing is copied and item 0 keeps
                        // whatever result it had. Picking the placeholder itself (dropdown index
                        // 0) also leaves this text, so spinerPositions.get(i)-1 is never computed
                        // as -1 here.
                        if(!((TextView) makeProblemAdapter.getViewByPosition(i,R.id.tv)).getText().toString().equals("--请选择--")){
                            editSubjectBean.getProblemsList().get(i).getProblemsItemList().get(0).setResult(((TextView) makeProblemAdapter.getViewByPosition(i,R.id.tv)).getText().toString());
                            // The placeholder at list index 0 shifts every option by one, hence
                            // this question's stored pick minus 1. Both the text and the id are
                            // stored on item 0, whichever option was chosen.
                            editSubjectBean.getProblemsList().get(i).getProblemsItemList().get(0).setId(editSubjectBean.getProblemsList().get(i).getProblemsItemList().get(spinerPositions.get(i)-1).getProblemsitemId());
                        }
                    }
                }
                // Starts from an empty list, so a second tap after a failed check doesn't repeat
                // entries from the first.
                createAnswerBran.clear();
                // Each question adds at most one CreateAnswerBran, holding its problemsId and one
                // AnswerListBean per answered item. Types 0, 2, 3 and 4 use item 0 only, type 1
                // uses all items, and any other type adds nothing.
                for (int i = 0; i < editSubjectBean.getProblemsList().size(); i++) {
                    // The first pass writes nothing for types 0, 1 and 4, so their results are
                    // read as they already stand in the beans.
                    if(editSubjectBean.getProblemsList().get(i).getProblemstype()==0){
                        // A getIsrequired() of 0 is the mandatory case. An empty item 0 result
                        // stops the submit with a toast that names the question by i+1, so the
                        // third question (i = 2) is reported as 3.
                        if(editSubjectBean.getProblemsList().get(i).getIsrequired()==0){
                            if(TextUtils.isEmpty(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getResult())){
                                ToastUtils.show("第"+(i+1)+"题为必答题,请填写!");
                                return;
                            }else {
                                CreateAnswerBran answerBran=new CreateAnswerBran();
                                List<CreateAnswerBran.AnswerListBean> answerListBean=new ArrayList<>();
                                CreateAnswerBran.AnswerListBean answerListBean1=new CreateAnswerBran.AnswerListBean();
                                answerBran.setProblemsId(editSubjectBean.getProblemsList().get(i).getProblemsId());
                                answerListBean1.setResult(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getResult());
                                // getId() becomes a String by concatenation, because the item id
                                // is sent as text.
                                answerListBean1.setProblemsIdItemId(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getId()+"");
                                answerListBean.add(answerListBean1);
                                answerBran.setAnswerList(answerListBean);
                                createAnswerBran.add(answerBran);
                            }
                        }else {
                            // Any other getIsrequired() value makes the question optional: it is
                            // added only when item 0 has a result, and skipped otherwise.
                            if(!TextUtils.isEmpty(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getResult())){
                                CreateAnswerBran answerBran=new CreateAnswerBran();
                                List<CreateAnswerBran.AnswerListBean> answerListBean=new ArrayList<>();
                                CreateAnswerBran.AnswerListBean answerListBean1=new CreateAnswerBran.AnswerListBean();
                                answerBran.setProblemsId(editSubjectBean.getProblemsList().get(i).getProblemsId());
                                answerListBean1.setResult(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getResult());
                                answerListBean1.setProblemsIdItemId(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getId()+"");
                                answerListBean.add(answerListBean1);
                                answerBran.setAnswerList(answerListBean);
                                createAnswerBran.add(answerBran);
                            }
                        }
                    }else if(editSubjectBean.getProblemsList().get(i).getProblemstype()==1){
                        // Type 1 questions can have several items answered. The mandatory case
                        // requires at least one item with a result. For example, results "", "A",
                        // "" pass the check and send a single AnswerListBean for the second item.
                        if(editSubjectBean.getProblemsList().get(i).getIsrequired()==0){
                            // flag turns true once any item has a non-empty result, and the loop
                            // goes on to the end either way.
                            boolean flag=false;
                            for (int j = 0; j <editSubjectBean.getProblemsList().get(i).getProblemsItemList().size(); j++) {
                                if(!TextUtils.isEmpty(editSubjectBean.getProblemsList().get(i).problemsItemList.get(j).getResult())){
                                    flag=true;
                                }
                            }
                            if(!flag){
                                ToastUtils.show("第"+(i+1)+"题为必答题,请填写!");
                                return;
                            }
                            // The answer list holds only the items with results, in item order,
                            // each with its own id.
                            CreateAnswerBran answerBran=new CreateAnswerBran();
                            List<CreateAnswerBran.AnswerListBean> answerListBean=new ArrayList<>();
                            answerBran.setProblemsId(editSubjectBean.getProblemsList().get(i).getProblemsId());
                            for (int j = 0; j <editSubjectBean.getProblemsList().get(i).getProblemsItemList().size(); j++) {

                                if(!TextUtils.isEmpty(editSubjectBean.getProblemsList().get(i).problemsItemList.get(j).getResult())){
                                    CreateAnswerBran.AnswerListBean answerListBean1=new CreateAnswerBran.AnswerListBean();
                                    answerListBean1.setResult(editSubjectBean.getProblemsList().get(i).problemsItemList.get(j).getResult());
                                    answerListBean1.setProblemsIdItemId(editSubjectBean.getProblemsList().get(i).problemsItemList.get(j).getId()+"");
                                    answerListBean.add(answerListBean1);
                                }
                            }
                            answerBran.setAnswerList(answerListBean);
                            createAnswerBran.add(answerBran);
                        }else {
                            // An optional type 1 question is added only when it has more than one
                            // item. Its answer list holds just the items with results, so it may
                            // be empty.
                            if(editSubjectBean.getProblemsList().get(i).getProblemsItemList().size()>1){
                                CreateAnswerBran answerBran=new CreateAnswerBran();
                                List<CreateAnswerBran.AnswerListBean> answerListBean=new ArrayList<>();
                                answerBran.setProblemsId(editSubjectBean.getProblemsList().get(i).getProblemsId());
                                for (int j = 0; j <editSubjectBean.getProblemsList().get(i).getProblemsItemList().size(); j++) {
                                    if(!TextUtils.isEmpty(editSubjectBean.getProblemsList().get(i).problemsItemList.get(j).getResult())){
                                        CreateAnswerBran.AnswerListBean answerListBean1=new CreateAnswerBran.AnswerListBean();
                                        answerListBean1.setResult(editSubjectBean.getProblemsList().get(i).problemsItemList.get(j).getResult());
                                        answerListBean1.setProblemsIdItemId(editSubjectBean.getProblemsList().get(i).problemsItemList.get(j).getId()+"");
                                        answerListBean.add(answerListBean1);
                                    }
                                }
                                answerBran.setAnswerList(answerListBean);
                                createAnswerBran.add(answerBran);
                            }
                        }
                    }else if(editSubjectBean.getProblemsList().get(i).getProblemstype()==2){
                        // Type 2 results were copied from the row's EditText in the first pass.
                        if(editSubjectBean.getProblemsList().get(i).getIsrequired()==0){
                            if(TextUtils.isEmpty(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getResult())){
                                ToastUtils.show("第"+(i+1)+"题为必答题,请填写!");
                                return;
                            }else {
                                CreateAnswerBran answerBran=new CreateAnswerBran();
                                List<CreateAnswerBran.AnswerListBean> answerListBean=new ArrayList<>();
                                CreateAnswerBran.AnswerListBean answerListBean1=new CreateAnswerBran.AnswerListBean();
                                answerBran.setProblemsId(editSubjectBean.getProblemsList().get(i).getProblemsId());
                                answerListBean1.setResult(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getResult());
                                // This branch reads getProblemsitemId() directly. The first pass
                                // set getId() to the same value, so the optional branch below
                                // sends the same id.
                                answerListBean1.setProblemsIdItemId(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getProblemsitemId()+"");
                                answerListBean.add(answerListBean1);
                                answerBran.setAnswerList(answerListBean);
                                createAnswerBran.add(answerBran);
                            }
                        }else {
                            if(!TextUtils.isEmpty(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getResult())){
                                CreateAnswerBran answerBran=new CreateAnswerBran();
                                List<CreateAnswerBran.AnswerListBean> answerListBean=new ArrayList<>();
                                CreateAnswerBran.AnswerListBean answerListBean1=new CreateAnswerBran.AnswerListBean();
                                answerBran.setProblemsId(editSubjectBean.getProblemsList().get(i).getProblemsId());
                                answerListBean1.setResult(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getResult());
                                answerListBean1.setProblemsIdItemId(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getId()+"");
                                answerListBean.add(answerListBean1);
                                answerBran.setAnswerList(answerListBean);
                                createAnswerBran.add(answerBran);
                            }
                        }
                    }else if(editSubjectBean.getProblemsList().get(i).getProblemstype()==3){
                        // For type 3, item 0 carries both the chosen label and, from the first
                        // pass, the id of the chosen item.
                        if(editSubjectBean.getProblemsList().get(i).getIsrequired()==0){
                            if(TextUtils.isEmpty(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getResult())){
                                ToastUtils.show("第"+(i+1)+"题为必答题,请填写!");
                                return;
                            }else {
                                CreateAnswerBran answerBran=new CreateAnswerBran();
                                List<CreateAnswerBran.AnswerListBean> answerListBean=new ArrayList<>();
                                CreateAnswerBran.AnswerListBean answerListBean1=new CreateAnswerBran.AnswerListBean();
                                answerBran.setProblemsId(editSubjectBean.getProblemsList().get(i).getProblemsId());
                                answerListBean1.setResult(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getResult());
                                answerListBean1.setProblemsIdItemId(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getId()+"");
                                answerListBean.add(answerListBean1);
                                answerBran.setAnswerList(answerListBean);
                                createAnswerBran.add(answerBran);
                            }
                        }else {
                            if(!TextUtils.isEmpty(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getResult())){
                                CreateAnswerBran answerBran=new CreateAnswerBran();
                                List<CreateAnswerBran.AnswerListBean> answerListBean=new ArrayList<>();
                                CreateAnswerBran.AnswerListBean answerListBean1=new CreateAnswerBran.AnswerListBean();
                                answerBran.setProblemsId(editSubjectBean.getProblemsList().get(i).getProblemsId());
                                answerListBean1.setResult(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getResult());
                                answerListBean1.setProblemsIdItemId(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getId()+"");
                                answerListBean.add(answerListBean1);
                                answerBran.setAnswerList(answerListBean);
                                createAnswerBran.add(answerBran);
                            }
                        }
                    }else if(editSubjectBean.getProblemsList().get(i).getProblemstype()==4){
                        // Type 4 follows the same item 0 rule as types 0, 2 and 3.
                        if(editSubjectBean.getProblemsList().get(i).getIsrequired()==0){
                            if(TextUtils.isEmpty(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getResult())){
                                ToastUtils.show("第"+(i+1)+"题为必答题,请填写!");
                                return;
                            }else {
                                CreateAnswerBran answerBran=new CreateAnswerBran();
                                List<CreateAnswerBran.AnswerListBean> answerListBean=new ArrayList<>();
                                CreateAnswerBran.AnswerListBean answerListBean1=new CreateAnswerBran.AnswerListBean();
                                answerBran.setProblemsId(editSubjectBean.getProblemsList().get(i).getProblemsId());
                                answerListBean1.setResult(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getResult());
                                answerListBean1.setProblemsIdItemId(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getId()+"");
                                answerListBean.add(answerListBean1);
                                answerBran.setAnswerList(answerListBean);
                                createAnswerBran.add(answerBran);
                            }
                        }else {
                            if(!TextUtils.isEmpty(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getResult())){
                                CreateAnswerBran answerBran=new CreateAnswerBran();
                                List<CreateAnswerBran.AnswerListBean> answerListBean=new ArrayList<>();
                                CreateAnswerBran.AnswerListBean answerListBean1=new CreateAnswerBran.AnswerListBean();
                                answerBran.setProblemsId(editSubjectBean.getProblemsList().get(i).getProblemsId());
                                answerListBean1.setResult(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getResult());
                                answerListBean1.setProblemsIdItemId(editSubjectBean.getProblemsList().get(i).problemsItemList.get(0).getId()+"");
                                answerListBean.add(answerListBean1);
                                answerBran.setAnswerList(answerListBean);
                                createAnswerBran.add(answerBran);
                            }
                        }
                    }
                }
                LogUtils.d(createAnswerBran.toString());
                // postDate turns the list into JSON before it returns, so clearing the list on the
                // next line doesn't change what is sent.
                postDate(createAnswerBran);
                createAnswerBran.clear();
                break;
        }
    }
    /**
     * Sends the answers to api/answer/createanswer, and the reply is handled in backData under
     * that api string.
     */
    private void postDate(List<CreateAnswerBran> createAnswerBran) {
            // The whole list becomes one JSON string, sent as the single problems value.
            String resultData=new Gson().toJson(createAnswerBran);
            HashMap hashMap=new HashMap();
            // questCode comes from the same requstCode extra that initNetWork used, which ties the
            // answers to the loaded questionnaire.
            hashMap.put("questCode",getIntent().getStringExtra("requstCode"));
            hashMap.put("accountId",Utils.getInstance().getOperator()+"");
            hashMap.put("problems",resultData);
            // initData takes the parameter map and the endpoint path, and initNetWork uses the
            // same call for the query.
            makeProblemPresent.initData(hashMap,"api/answer/createanswer");
    }

    @Override
    public int getView() {
        return R.layout.activity_make_problem;
    }
    /**
     * Requests the questionnaire for the requstCode and redpoint extras and the current operator.
     * The first branch of backData handles the reply.
     */
    public void initNetWork() {

        HashMap hashMap=new HashMap();
        hashMap.put("questCode",getIntent().getStringExtra("requstCode"));
        hashMap.put("redpoint",getIntent().getStringExtra("redpoint"));
        hashMap.put("accountid",Utils.getInstance().getOperator()+"");
        makeProblemPresent.initData(hashMap,"api/problems/queryproblems");
    }

    @Override
    public void backData(Object data, String api) {
        // Both branches cast data to NewLzyResponse and treat a code of 0000 as success.
        if ("api/problems/queryproblems".equals(api)) {
            NewLzyResponse response= (NewLzyResponse) data;
            if(response.code.equals("0000")){
                mTitle.setText(((MakeProblemBean)response.data).getName());
                mDiscript.setText(((MakeProblemBean)response.data).getDiscript());
                // Stored so that onClick and the dropdown listener can read the questions and
                // write answers into them.
                editSubjectBean= ((MakeProblemBean)response.data);
                problemsListBean.addAll(((MakeProblemBean)response.data).getProblemsList());
                for (int i = 0; i < ((MakeProblemBean) response.data).getProblemsList().size(); i++) {
                    // Each row holds its question bean and is tagged with that question's type.
                    // Row i is question i, and onClick and spinerPositions rely on that.
                    multListBean.add(new MakeProblemAMultipleItem(((MakeProblemBean) response.data).getProblemsList().get(i).getProblemstype(),((MakeProblemBean) response.data).getProblemsList().get(i)));
                }
                makeProblemAdapter.notifyDataSetChanged();
            }else {
                // Any other code only shows a toast. The list stays empty and the add button does
                // nothing, because editSubjectBean remains null.
                ToastUtils.show("发布失败");
            }

        }
        // After a failed submit nothing happens here, and the answer list was already cleared in
        // onClick.
        if ("api/answer/createanswer".equals(api)) {
            NewLzyResponse response= (NewLzyResponse) data;
            // On success the dialog is shown, and its button closes this activity with a result
            // code.
            if(response.code.equals("0000")){
             if(response!=null){
                 createAnswerBran.clear();
                 MessageDialog.show(this, "提示", "填写完成", "确定", new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialog, int which) {
                         // Result 1001 is set before finish(), so the calling activity receives
                         // it.
                         setResult(1001);
                         finish();
                     }
                 });

                }
            }
        }
    }
}
