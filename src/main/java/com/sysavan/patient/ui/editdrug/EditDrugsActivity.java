/*
 * Edits a prescription's drug list shown as a grid, with a placeholder row (emptyBean) kept after
 * the real drugs, where the next name is typed. Name input comes from a custom or system keyboard
 * into searchKey. The presenter returns matches to the horizontal search strip, and picking one
 * fills the edited row and appends the placeholder again. Doses are typed on KeyboardUtil's number
 * keyboard and written to the row at position when confirmed. Each structural change to the row
 * list refreshes the count, weight and price in the title. The shared PrescriptionEditor gets the
 * final rows on save, on leaving with saving, or after the presenter's medicine check.
 */
package com.sysavan.patient.ui.editdrug;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.sysavan.patient.R;
import com.sysavan.patient.bean.CheckMedicineBean;
import com.sysavan.patient.ui.editdrug.editor.DrugStore;
import com.sysavan.patient.ui.editdrug.editor.EditorBackDialog;
import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor;
import com.sysavan.patient.ui.editdrug.editor.PriceDetailDialog;
import com.sysavan.patient.ui.editdrug.editor.SelectDrugModeDialog;
import com.sysavan.patient.ui.prescribe.template.TemplateActivity;
import com.sysavan.patient.ui.workbench.template.QuoteTemplateActivity;
import com.sysavan.patient.utils.CommonUtil;
import com.fh.baselib.base.TipDialogFragment;
import com.fh.baselib.mvp.MvpBaseActivity;
import com.fh.baselib.utils.ExtendFunKt;
import com.fh.baselib.utils.LogUtil;
import com.fh.baselib.utils.ScreenUtils;
import com.fh.baselib.utils.SingleClickUtil;
import com.fh.baselib.utils.ToastUtil;
import com.github.xubo.statusbarutils.StatusBarUtils;
import com.hx.chat.utils.SoftKeyBoardListener;

import gorden.rxbus2.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Serves as the view for EditDrugPresenter, which calls back with search results, refreshed
 * content and check outcomes. It also listens to CmKeyBoardUtil, which reports typed names through
 * onNameInput and closing through onHide.
 */
public class EditDrugsActivity extends MvpBaseActivity<EditDrugContract.EditDrugView, EditDrugPresenter> implements CmKeyBoardUtil.OnKeyListener, EditDrugContract.EditDrugView {
    private static final String TAG = "EditDrugsActivity";

    private LinearLayout ky_keyboard_parent;
    private TextView tvBackIm;
    private TextView tvModifyMultiple;//修改倍数
    private ImageView imgBack;
    private RecyclerView rvDrugs; // 药材列表
    private TextView tvDrugSum; // 药材数据
    private TextView tvDrugSumWeight; // 药材总重量
    private TextView tvDrugSumPrice; // 药材总价格
    private TextView tvDrugSumPriceDetail; //药材总价格详情
    private RecyclerView rvSearch; // 搜索列表
    private NestedScrollView nestedScrollView;
    private TextView tvSave;
    private TextView tvClear; // 清空按钮
    /**
     * Index in drugsBeanList of the row being edited, or -1 when there is none. The adapter
     * callbacks set it, and the dose confirm handler, the search pick and scrollToDrugsRvBottom
     * read it.
     */
    private int position = -1;
    private CustomLayoutManager layoutManger;
    private DrugsAdapter drugsAdapter;
    private SearchDrugsAdapter searchDrugsAdapter;
    private KeyboardUtil keyboardUtil;
    private EditText currentEdit; // 当前正在编辑的输入框
    private CmKeyBoardUtil cmKeyBoardUtil;
    // 列表变化时同步刷新标题栏统计
    private List<DrugsBean> drugsBeanList = new ArrayList<DrugsBean>() {
        // set(index, bean) is not overridden, so replacing a row in place does not refresh the
        // totals by itself. In the search pick handler, the add of the placeholder that follows
        // the set is what triggers updateTitle.
        @Override
        public boolean add(DrugsBean bean) {
            boolean added = super.add(bean);
            updateTitle();
            return added;
        }

        @Override
        public void add(int index, DrugsBean bean) {
            super.add(index, bean);
            updateTitle();
        }

        @Override
        public boolean addAll(Collection<? extends DrugsBean> collection) {
            boolean added = super.addAll(collection);
            updateTitle();
            return added;
        }

        @Override
        public void clear() {
            super.clear();
            updateTitle();
            // Resetting the edit index here means it never points past the end of an emptied list.
            position = -1;
        }

        @Override
        public boolean remove(Object o) {
            boolean removed = super.remove(o);
            // Only a real removal refreshes the title, so removing the placeholder when it is
            // absent costs nothing.
            if (removed) {
                updateTitle();
            }
            return removed;
        }

        @Override
        public DrugsBean remove(int index) {
            DrugsBean bean = super.remove(index);
            updateTitle();
            return bean;
        }
    };
    /**
     * Backing list shared with SearchDrugsAdapter, so it must be changed in place and never
     * reassigned. onMedicinesearchSuccess fills it, and picking a match or an empty query empties
     * it.
     */
    private List<DrugsBean> searchDrugsBeanList;
    /**
     * Placeholder row whose empty name marks it as not a drug. This is why counts subtract one and
     * totals skip nameless rows. Most handlers reset this same object and put it back, but
     * updateContentSuccess replaces it with a new instance.
     */
    private DrugsBean emptyBean;
    private LinearLayout llytSmallPackageTips;
    private LinearLayout llytDelete;

    private String drugsId;
    /**
     * Launch source read from the intent. Value 1 enables the back-to-chat button, and 3 and 4
     * grey it out. Value 3 also skips the server refresh in initData and the out-of-stock dialog
     * on save, and it saves through editor.save.
     */
    private int fromType=0;
    /**
     * Request code for ModifyMultipleActivity; its result is handled in onActivityResult.
     */
    private int ACTION_CODE = 0x02;
    private String conversationId;
    /**
     * Request code for the template and history pickers opened from the adapter callbacks.
     */
    private static int REQUEST_CODE_SELECT_TEMP = 100;
    /**
     * Shared prescription state obtained in initData. It holds the current drug store and the
     * take-medicine list that this screen reads from and writes back into.
     */
    PrescriptionEditor editor;
    private CheckedTextView ckbKeyBoard;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only redraws the rows; the extras of the new intent are not read again.
        drugsAdapter.notifyDataSetChanged();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so fromType and the ids already hold their values
        // for anything the base class runs while creating.
        conversationId = getIntent().getStringExtra("conversationId");
        drugsId = getIntent().getStringExtra("drugsId");
        fromType = getIntent().getIntExtra("fromType",0);
        LogUtil.Companion.i("页面跳转来源fromType:"+fromType);
        super.onCreate(savedInstanceState);

    }

    private void findId() {
        ky_keyboard_parent = findViewById(R.id.ky_keyboard_parent);
        rvDrugs = findViewById(R.id.rv_drugs);
        tvDrugSum = findViewById(R.id.tv_drug_sum);
        tvDrugSumWeight = findViewById(R.id.tv_drug_sum_weight);
        tvDrugSumPrice = findViewById(R.id.tv_drug_sum_price);
        tvDrugSumPriceDetail = findViewById(R.id.tv_drug_sum_price_detail);
        nestedScrollView = findViewById(com.dralerix.assistant.R.id.nsv);
        rvSearch = findViewById(R.id.rv_drugs_list);
        tvBackIm = findViewById(R.id.tv_back_im);
        tvModifyMultiple = findViewById(R.id.tv_modify_multiple);
        imgBack = findViewById(com.dralerix.assistant.R.id.back);
        tvClear = findViewById(R.id.tv_clear);
        tvSave = findViewById(R.id.tv_save);
        llytSmallPackageTips = findViewById(R.id.llyt_small_package_tips);
        llytDelete = findViewById(com.dralerix.assistant.R.id.llyt_delete);
        ckbKeyBoard = findViewById(R.id.ckb_keyboard);
        // Restores the keyboard choice that finish saves. Checked means the custom name keyboard,
        // which is passed to the adapter as type 0.
        ckbKeyBoard.setChecked(CommonUtil.INSTANCE.getKeyBoardType());
        setCkbKeyBoardText();
    }

    /**
     * Closes the two template screens if they are open, then finishes directly. This skips the
     * dose checks and the save prompt of the overridden finish.
     */
    private void superFinish() {
        ActivityUtils.finishActivity(TemplateActivity.class);
        ActivityUtils.finishActivity(QuoteTemplateActivity.class);
        super.finish();
    }

    @Override
    public void finish() {
        hidenKeyBoard();
        // The keyboard choice is saved on every attempt to leave, even one that is refused below.
        CommonUtil.INSTANCE.saveKeyBoardType(ckbKeyBoard.isChecked());
        if(drugsBeanList.size()-1==0){
            editor.finish();
            superFinish();
        }else {
            StringBuffer stringBuffer = new StringBuffer();
            boolean tag = false;
            for (DrugsBean bean:drugsBeanList){
                if(!bean.getName().isEmpty()){
                    if(bean.getNum().isEmpty()||"0".equals(bean.getNum())){
                        tag = true;
                        stringBuffer.append(bean.getNikename());
                        stringBuffer.append("、");
                    }
                }
            }
            if(tag){
                // The substring drops the trailing separator, so "A、B、" becomes "A、B" before the
                // message is added.
                toast(stringBuffer.substring(0,stringBuffer.toString().length()-1)+"剂量不能为0，请您修改药材剂量再进行下一步");
            }else {
                List<DrugsBean> drugsBeans = new ArrayList<>();
                for (DrugsBean bean:drugsBeanList){
                    // The dialog lists only rows that are not the placeholder and whose isUnLack
                    // is false.
                    if(!bean.isUnLack()&&bean!=emptyBean){
                        drugsBeans.add(bean);
                    }
                }
                EditorBackDialog back = new EditorBackDialog(drugsBeans);
                // Leaving without saving also empties the editor's drug list, so the edits made
                // here are not kept there.
                back.setOnNoSaveClick(() -> {
                    editor.finish();
                    editor.clearMedicineDrugsList();
                    superFinish();
                    return null;
                });
                back.setOnSaveClick(() -> {
                    // Saving is refused while any row's dose fails isDoseInt. Otherwise the rows
                    // without the placeholder are copied into the editor's list, and that list is
                    // posted to its observer before closing.
                    if (showPackageTips(drugsBeans)) {
                        toast("请按页面提示输入正确的剂量！");
                        return null;
                    }
                    position = -1;
                    if(drugsBeanList.contains(emptyBean))
                        drugsBeanList.remove(emptyBean);
                    editor.getTakeMedicineDrugsList().clear();
                    editor.getTakeMedicineDrugsList().addAll(drugsBeanList);
                    editor.getTakeMedicienObserver().postValue(editor.getTakeMedicineDrugsList());
                    superFinish();
                    return null;
                });
                back.show(getSupportFragmentManager(),"back");
            }
        }
    }

    /**
     * Posts to the UI thread so that any list mutation may call it. The count is size minus one
     * for the placeholder. Weight and price start as "0" strings and are folded through
     * calculateTotalNum and addSumPrice of each named row. The price is then formatted by
     * formatMoneyRaw.
     */
    private void updateTitle(){
        runOnUiThread(() -> {
            // For example, two drugs plus the placeholder give a size of 3, and the count shows 2.
            tvDrugSum.setText(""+(drugsBeanList.size()-1));
            String sumPrice = "0";
            String total = "0";
            for (int i = 0; i < drugsBeanList.size(); i++) {
                DrugsBean bean = drugsBeanList.get(i);
                if (!TextUtils.isEmpty(bean.getName())) {
                    total = bean.calculateTotalNum(total);
                    sumPrice = bean.addSumPrice(sumPrice);
                }
            }
            LogUtil.Companion.i("总价："+sumPrice);
            tvDrugSumWeight.setText(total);
            String result = CommonUtil.INSTANCE.formatMoneyRaw(sumPrice+"");
            tvDrugSumPrice.setText(result+"");
            // With only the placeholder, save, clear and modify-multiple are greyed. Their click
            // handlers also return early in that case.
            if(drugsBeanList.size()-1==0){
                ExtendFunKt.setTextColorResource(findViewById(R.id.tv_save),R.color.txtGray_3f);
                ExtendFunKt.setTextColorResource(findViewById(R.id.tv_clear),R.color.txtGray_3f);
                ExtendFunKt.setTextColorResource(tvModifyMultiple,R.color.txtGray_3f);
            }else {
                ExtendFunKt.setTextColorResource(findViewById(R.id.tv_save),R.color.color_1890FF);
                ExtendFunKt.setTextColorResource(findViewById(R.id.tv_clear),R.color.color_262626);
                ExtendFunKt.setTextColorResource(tvModifyMultiple,R.color.color_262626);
            }
        });
    }

    @Override
    public void initData() {
        emptyBean = new DrugsBean();
        emptyBean.setNameOnEdit(true);
        emptyBean.setName("");

        editor = PrescriptionEditor.Companion.init();
        editor.obsverDrugStore(this,findViewById(com.dralerix.assistant.R.id.tv_store),findViewById(R.id.tv_store_type));
        // Whether dosage modes can be chosen in the rows comes from the editor.
        drugsAdapter.setModeEnable(editor.modeEnable());
        if (fromType == 1){
            tvBackIm.setEnabled(true);
        }else if (fromType == 3){
            tvBackIm.setTextColor(getResources().getColor(R.color.txtGray_3f));
            tvBackIm.setEnabled(false);
        }else if (fromType == 4){
            tvBackIm.setTextColor(getResources().getColor(R.color.txtGray_3f));
            tvBackIm.setEnabled(false);
        }
        // The list reference is replaced by what obtainDrugsData returns, and that call is given
        // the current list.
        drugsBeanList = editor.obtainDrugsData(drugsBeanList);
        if (drugsBeanList.isEmpty()) {
            drugsBeanList.add(emptyBean);
            setDrugsRvHeight();
        } else {
            showDialog();
            if (fromType!=3){
                // The copy is taken before the placeholder is appended, so the placeholder is
                // never serialized and sent.
                List<DrugsBean> drugsBeans = new ArrayList<>();
                if(!drugsBeanList.isEmpty()){
                    drugsBeans.clear();
                    drugsBeans.addAll(drugsBeanList);
                }
                drugsBeanList.add(emptyBean);
                updateDrugsContent(drugsBeans);
            }else {
                drugsBeanList.add(emptyBean);
                drugsAdapter.notifyDataSetChanged();
                setDrugsRvHeight();
                dismissDialog();
            }
        }
    }


    /**
     * Handles a tap on a search result. A result already in the list, by DrugsBean equality, only
     * gets a toast. Otherwise it replaces the row at position, which is the placeholder whose name
     * was being typed, and opens its dose editing. The same placeholder object is then reset and
     * appended, and the search strip is emptied and hidden. This relies on position being the
     * valid index set by showKeyboard.
     */
    private void setSearchAdapterListener() {
        searchDrugsAdapter.setOnClickListener(bean -> runOnUiThread(() -> {
            if(drugsBeanList.contains(bean)){
                ToastUtil.Companion.show(bean.getNikename() +"重复了");
            }
            else if (drugsAdapter != null) {
                hidenKeyBoard();
                bean.setNumOnEdit(true);
                drugsBeanList.set(position, bean);
                drugsAdapter.notifyItemChanged(position);
                emptyBean.setNameOnEdit(false);
                emptyBean.setName("");
                drugsBeanList.add(emptyBean);
                drugsAdapter.notifyItemChanged(drugsBeanList.indexOf(emptyBean));
                searchDrugsBeanList.clear();
                searchDrugsAdapter.notifyDataSetChanged();
                rvSearch.setVisibility(View.GONE);
                setDrugsRvHeight();
            }
        }));
    }


    /**
     * Serializes the rows with fastjson and sends them with the store type, the store did and the
     * typeid. A type of 0 is sent as an empty string, and a null did as an empty string. An empty
     * list sends nothing. Any exception raised while reading the store is only logged.
     */
    private void updateDrugsContent(List<DrugsBean> drugsBeans) {
        try {
            LogUtil.Companion.i("要更新的药品数据："+drugsBeans);
            if(!drugsBeans.isEmpty()){
                String type = "";
                if(editor.getStoreArea().getCurrentStore().getStoreType().getType()==0){
                    type = "";
                }else {
                    type = editor.getStoreArea().getCurrentStore().getStoreType().getType()+"";
                }
                String drugs = JSON.toJSONString(drugsBeans);
                getMPresenter().updateContent(drugs,type, editor.getStoreArea().getCurrentStore().getDid() == null ? "" : editor.getStoreArea().getCurrentStore().getDid(),""+editor.getStoreArea().getCurrentStore().getStoreType().getTypeid());
            }
        } catch (Exception e) {
            LogUtil.Companion.e("setSmallPackageView" + e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_TEMP) {
            if (resultCode == RESULT_OK) {
                updateDrugsContent(editor.getTakeMedicineDrugsList());
            } else {
                drugsAdapter.notifyDataSetChanged();
                setDrugsRvHeight();
            }
        } else if (requestCode == ACTION_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                // A missing extra defaults to 1, and a multiple of 1 leaves all doses untouched.
                double multiple = data.getDoubleExtra("modify_count", 1);
                LogUtil.Companion.i("修改后的倍数："+multiple);
                if (multiple != 1) {
                    // Rows with an empty dose, such as the placeholder, are skipped, because an
                    // empty dose would not parse as a BigDecimal.
                    for (int i = 0; i < drugsBeanList.size(); i++) {
                        String num = drugsBeanList.get(i).getNum();
                        if (TextUtils.isEmpty(num)) continue;
                        BigDecimal numBigDecimal = new BigDecimal(multiple).multiply(new BigDecimal(num));
                        drugsBeanList.get(i).setNum(numBigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toString());
                    }
                    // Doses change without any list mutation, so the edit position is cleared and
                    // the title is refreshed explicitly.
                    layoutManger.clearEditPos();
                    drugsAdapter.notifyDataSetChanged();
                    updateTitle();
                }
            }
        }
    }

    /**
     * RxBus event with code 9010; it only redraws the rows from their current state.
     */
    @Subscribe(code = 9010)
    public void onEditorRefresh(){
        drugsAdapter.notifyDataSetChanged();
    }

    /**
     * Wires the row callbacks of DrugsAdapter. Most of them close the open keyboards first and
     * defer list changes with rvDrugs.post or runOnUiThread, so the changes run after the current
     * layout or touch handling.
     */
    private void setAdapterListener() {
        drugsAdapter.setOnClickListener(new DrugsAdapter.SetOnClickListener() {
            @Override
            public void getTemplateList() {
                runOnUiThread(() -> {
                    hidenKeyBoard();
                    if (keyboardUtil != null) {
                        keyboardUtil.hideKeyboard();
                    }
                    editor.getTakeMedicineDrugsList().clear();
                    editor.getTakeMedicineDrugsList().addAll(drugsBeanList);
                    editor.selectTemplateAndHistory(
                            EditDrugsActivity.this,
                            REQUEST_CODE_SELECT_TEMP,
                            drugsId,
                            conversationId,
                            drugsBeanList.size());
                });
            }

            @Override
            public void showKeyboard(EditText editText, DrugsBean bean) {
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }

                rvDrugs.post(() -> {
                    int index = drugsBeanList.indexOf(bean);
                    if (!bean.isNameOnEdit()) {
                        bean.setNameOnEdit(true);
                        drugsAdapter.notifyItemChanged(index);
                        return;
                    }
                    final int distance = layoutManger.scrollDistance(index);
                    rvDrugs.scrollBy(0, distance);
                    // The bounds check guards against rows removed since position was set.
                    if (position != -1 && position != index && position < drugsBeanList.size()) {
                        DrugsBean preBean = drugsBeanList.get(position);
                        if (preBean.isNumOnEdit()) {
                            preBean.setNumOnEdit(false);
                            layoutManger.clearEditPos();
                            drugsAdapter.notifyItemChanged(position);
                        }
                    }
                    editText.setText("");
                    currentEdit = editText;
                    attachKeyBoard(editText);
                    position = index;
                    setDrugsRvHeight();
                });
            }

            @Override
            public void delectItem(DrugsBean bean) {
                LogUtil.Companion.e(TAG+TAG+"---delectItem");
                keyboardUtil.hideKeyboard();
                rvDrugs.post(() -> {
                    if (drugsBeanList.contains(bean)) {
                        if (keyboardUtil != null && keyboardUtil.isShowing()) {
                            keyboardUtil.hideKeyboard();
                        }
                        int index = drugsBeanList.indexOf(bean);
                        if (index < 0) {
                            drugsBeanList.remove(bean);
                            layoutManger.clearEditPos();
                            drugsAdapter.notifyDataSetChanged();
                        } else {
                            drugsBeanList.remove(index);
                            layoutManger.clearEditPos();
                            drugsAdapter.notifyItemRemoved(index);
                            // Rows after the removed one shift down, so they are rebound to pick
                            // up their new indices.
                            drugsAdapter.notifyItemRangeChanged(index, drugsBeanList.size());
                        }

                        int emptyIndex = drugsBeanList.indexOf(emptyBean);
                        if (emptyIndex < 0) {
                            emptyBean.setNameOnEdit(false);
                            emptyBean.setName("");
                            emptyBean.setNum("");
                            emptyBean.setCompany("");
                            drugsBeanList.add(emptyBean);
                            drugsAdapter.notifyDataSetChanged();
                        } else {
                            drugsBeanList.get(emptyIndex).setNameOnEdit(false);
                            drugsBeanList.get(emptyIndex).setName("");
                            drugsBeanList.get(emptyIndex).setNum("");
                            drugsBeanList.get(emptyIndex).setCompany("");
                            drugsAdapter.notifyItemChanged(emptyIndex);
                        }
                        tvDrugSumPriceDetail.setFocusable(true);
                        tvDrugSumPriceDetail.setFocusableInTouchMode(true);
                        tvDrugSumPriceDetail.requestFocus();
                        position = -1;
                        LogUtil.Companion.e(TAG+"delectItem22");
                    }
                });
            }

            @Override
            public void showNumKeyboard(EditText editText, DrugsBean bean) {
                int index = drugsBeanList.indexOf(bean);
                LogUtil.Companion.e(TAG+"showNumKeyboard----"+bean.getName()+"---"+editText.getTag());
                hidenKeyBoard();
                if (searchDrugsAdapter != null && searchDrugsBeanList != null) {
                    rvSearch.setVisibility(View.GONE);
                }
                if (currentEdit != null) {
                    currentEdit.setText("");
                    currentEdit.setEnabled(false);
                    currentEdit.setFocusable(false);
                    currentEdit.setFocusableInTouchMode(false);
                }
                if (drugsBeanList.contains(emptyBean)) {
                    drugsBeanList.get(drugsBeanList.indexOf(emptyBean)).setName("");
                    drugsBeanList.get(drugsBeanList.indexOf(emptyBean)).setNum("");
                    drugsBeanList.get(drugsBeanList.indexOf(emptyBean)).setCompany("");
                    drugsBeanList.get(drugsBeanList.indexOf(emptyBean)).setNameOnEdit(false);
                }
                hidenKeyBoard();
                if (position == index && !keyboardUtil.isShowing()) {
                    keyboardUtil.showKeyboard();
                }
                if (position == index && keyboardUtil.isShowing()) {
                    rvDrugs.postDelayed(()->{
                        attachNumKeyBoard(editText);
                        scrollToDrugsRvBottom();
                    },30);
                    return;
                }
                rvDrugs.post(() -> {
                    if (position != -1 && position != index && position < drugsBeanList.size()) {
                        DrugsBean preBean = drugsBeanList.get(position);
                        if (preBean.isNumOnEdit()) {
                            preBean.setNumOnEdit(false);
                            drugsAdapter.notifyItemChanged(position);
                        }
                    }
                    attachNumKeyBoard(editText);
                    position = index;
                });
            }

            @Override
            public void showMode(DrugsBean bean) {
                runOnUiThread(() -> {
                    hidenKeyBoard();
                    if (keyboardUtil != null) {
                        keyboardUtil.hideKeyboard();
                    }
                    selectMode(bean);
                });
            }

            @Override
            public void addSelectItem(DrugsBean bean) {
                rvDrugs.post(() -> {
                    layoutManger.clearEditPos();
                    int index = drugsBeanList.indexOf(bean);
                    bean.setNumOnEdit(false);
                    int emptyIndex = drugsBeanList.indexOf(emptyBean);
                    drugsBeanList.remove(emptyBean);
                    emptyBean.setNameOnEdit(true);
                    emptyBean.setName("");
                    int selectIndex = drugsBeanList.indexOf(bean);
                    drugsBeanList.add(selectIndex + 1, emptyBean);
                    drugsAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void getNewTemplateList() {
                runOnUiThread(() -> {
                    hidenKeyBoard();
                    if (keyboardUtil != null) {
                        keyboardUtil.hideKeyboard();
                    }
                    editor.getTakeMedicineDrugsList().clear();
                    editor.getTakeMedicineDrugsList().addAll(drugsBeanList);
                    editor.selectTemplate(
                            EditDrugsActivity.this,
                            REQUEST_CODE_SELECT_TEMP,
                            drugsBeanList.size());
                });
            }

            @Override
            public void refreshData() {
                updateTitle();
            }

            @Override
            public void onItemClick(int index) {
                LogUtil.Companion.e(TAG+"onItemClick:"+index+"---position:"+position);
                hidenKeyBoard();
                if (position == index) {
                    return;
                }
                rvDrugs.post(() -> {
                    if (position != -1 && position != index && position < drugsBeanList.size()) {
                        DrugsBean preBean = drugsBeanList.get(position);
                        if (preBean.isNumOnEdit()) {
                            preBean.setNumOnEdit(false);
                            drugsAdapter.notifyItemChanged(position);
                        }
                    }
                    int emptyIndex = drugsBeanList.indexOf(emptyBean);
                    if(emptyIndex!=-1){
                        drugsBeanList.get(emptyIndex).setName("");
                        drugsBeanList.get(emptyIndex).setNum("");
                        drugsBeanList.get(emptyIndex).setCompany("");
                        drugsBeanList.get(emptyIndex).setNameOnEdit(false);
                        drugsBeanList.get(emptyIndex).setNumOnEdit(false);
                    }
                    // For example, tapping index 2 while the placeholder is at 3 clears the edit
                    // position instead of setting it.
                    if (emptyIndex == index + 1) {
                        layoutManger.clearEditPos();
                    } else if (position != index) {
                        layoutManger.setEditPos(index);
                    }
                    if (emptyIndex != -1) {
                        drugsAdapter.notifyItemChanged(emptyIndex);
                    }
                    LogUtil.Companion.e(TAG+"empty----"+emptyBean.isNumOnEdit()+"click:"+drugsBeanList.get(index).isNumOnEdit());
                    drugsBeanList.get(index).setNumOnEdit(true);
                    drugsAdapter.notifyItemChanged(index);
                });
            }
        });
    }

    /**
     * The dialog edits the bean directly. When it finishes, the row is redrawn at its current
     * index, which the local variable holds without touching the position field.
     */
    private void selectMode(DrugsBean bean) {
        SelectDrugModeDialog drugModeDialog = new SelectDrugModeDialog();
        drugModeDialog.setData(bean);
        drugModeDialog.setSelectFinish(drugsBean -> {
            int position = drugsBeanList.indexOf(drugsBean);
            drugsAdapter.notifyItemChanged(position);
            return null;
        });
        drugModeDialog.show(getSupportFragmentManager(),"selectMode");
    }

    private void search(String str) {
        searchKey(str);
    }

    /**
     * An empty query hides and empties the search strip, but the presenter is still called. A null
     * store did is replaced by an empty string on the store itself before the call. New results
     * arrive in onMedicinesearchSuccess, which shows the strip.
     */
    private void searchKey(String str) {
        if (TextUtils.isEmpty(str)) {
            rvSearch.setVisibility(View.GONE);
            searchDrugsBeanList.clear();
        }
        LogUtil.Companion.i("搜索 文本："+str+"----did:"+editor.getStoreArea().getCurrentStore().getDid());
        if(editor.getStoreArea().getCurrentStore().getDid()==null){
            editor.getStoreArea().getCurrentStore().setDid("");
        }
        getMPresenter().medicinesearch(editor.getStoreArea().getCurrentStore().getStoreType().getType(),str,editor.getStoreArea().getCurrentStore().getDid(),editor.getDocid());
        searchDrugsAdapter.notifyDataSetChanged();
        if (searchDrugsAdapter.getItemCount() > 0) {
            rvSearch.scrollToPosition(0);
        }

    }

    @Override
    public void onNameInput(String value) {
        search(value);
        setDrugsRvHeight();
    }

    @Override
    public void onHide() {
        setDrugsRvHeight();
    }

    @Override
    public void initView() {
        super.initView();
        showToolbar(false);
        setSwipe(false);
        findId();
        searchDrugsBeanList = new ArrayList<>();
        keyboardUtil = new KeyboardUtil(this);
        // Confirming on the number keyboard writes the dose to the row at the edit position and
        // ends dose editing. The placeholder is then made ready for the next name. With no valid
        // edit position, the keyboard just closes.
        keyboardUtil.setOnOkClick(value -> {
            if (position < 0 || position >= drugsBeanList.size()) {
                keyboardUtil.hideKeyboard();
                return;
            }
            DrugsBean bean = drugsBeanList.get(position);
            bean.setNum(value);
            bean.setNumOnEdit(false);
            keyboardUtil.hideKeyboard();
            layoutManger.clearEditPos();
            drugsAdapter.notifyItemChanged(position);
            emptyBean.setNameOnEdit(true);
            int emptyIndex = drugsBeanList.indexOf(emptyBean);
            if (emptyIndex >= 0) {
                drugsBeanList.get(emptyIndex).setNum("");
                drugsAdapter.notifyItemChanged(drugsBeanList.indexOf(emptyBean));
            }
            setDrugsRvHeight();
            updateTitle();
        });
        // The custom name keyboard is placed in ky_keyboard_parent, and this activity is passed as
        // both the context and the key listener.
        cmKeyBoardUtil = new CmKeyBoardUtil(ky_keyboard_parent, this, this);

        searchDrugsAdapter = new SearchDrugsAdapter(searchDrugsBeanList);
        searchDrugsAdapter.setEmptyLayout(R.layout.layout_drugs_search_no_result);
        LinearLayoutManager searchManger = new LinearLayoutManager(this);
        // Search results scroll horizontally in a single strip.
        searchManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSearch.setLayoutManager(searchManger);
        rvSearch.setAdapter(searchDrugsAdapter);

        layoutManger = new CustomLayoutManager(
                ScreenUtils.dip2px(this, 5),
                ScreenUtils.dip2px(this, 5),
                ScreenUtils.dip2px(this, 5),
                ScreenUtils.dip2px(this, 30));
        rvDrugs.setLayoutManager(layoutManger);
        drugsAdapter = new DrugsAdapter(this,drugsBeanList,fromType);

        // Checked selects type 0, the custom keyboard; unchecked selects type 1.
        drugsAdapter.setKeyboardType(ckbKeyBoard.isChecked() ? 0 : 1);
        rvDrugs.setAdapter(drugsAdapter);

        setSearchAdapterListener();
        setAdapterListener();
        drugsAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        tvDrugSumPriceDetail.setOnClickListener(view -> {
            PriceDetailDialog dialog = new PriceDetailDialog();
            // A copy is passed so that dropping the placeholder does not change the screen's list.
            List<DrugsBean> data = new ArrayList<>(drugsBeanList);
            data.remove(emptyBean);
            dialog.setData(data);
            dialog.show(getSupportFragmentManager(),"price_detail");
        });
        imgBack.setOnClickListener(view -> finish());
        // After confirmation, every row is removed, including the placeholder. A fresh placeholder
        // in name editing is inserted at 0, and the editor's list is emptied. The clear override
        // also resets position.
        tvClear.setOnClickListener(view -> {
            if (drugsBeanList.size() - 1 == 0) return;
            new TipDialogFragment.TipDialogBuilder()
                .content("确认清空当前处方吗？清空后，当前已选择的药材将无法恢复", 0)
                .leftBtnText("清空")
                .rightBtnText("不清空")
                .leftClick(() -> {
                    layoutManger.clearEditPos();
                    int size = drugsBeanList.size();
                    drugsBeanList.clear();
                    drugsAdapter.notifyItemRangeRemoved(0, size);
                    emptyBean.setNameOnEdit(true);
                    emptyBean.setNum("");
                    emptyBean.setName("");
                    drugsBeanList.add(emptyBean);
                    drugsAdapter.notifyItemInserted(0);
                    editor.clearMedicineDrugsList();
                    return null;
                },true).rightClick(()->null,true)
                .show(getSupportFragmentManager());
        });
        // Save runs checks in order, and each can stop it: only the placeholder present; any dose
        // that is not an integer; any row with lack 1 when fromType is not 3, listed in a
        // store-specific dialog; any named row with an empty or "0" dose. With fromType 3,
        // editor.save is called and the screen returns RESULT_OK. Otherwise the rows without the
        // placeholder go to the editor's list and observer.
        tvSave.setOnClickListener(view -> {
            if (drugsBeanList.size() - 1 == 0){
                return;
            }
            List<DrugsBean> drugsBeans = new ArrayList<>(drugsBeanList);
            drugsBeans.remove(emptyBean);
            if (showPackageTips(drugsBeans)) {
                toast("请按页面提示输入正确的剂量！");
                return;
            }
            StringBuffer bufferName = new StringBuffer();
            for (int i = 0; i < drugsBeanList.size(); i++) {
                if(drugsBeanList.get(i).getLack()==1)
                    bufferName.append(drugsBeanList.get(i).getNikename()+ "、");
            }
            if(bufferName.length() > 0 && fromType!=3){
                // Drops the trailing separator before the names are put into the message.
                bufferName.deleteCharAt(bufferName.length() - 1);
                // Html.fromHtml renders the font tag, so the missing drug names appear in a
                // highlight color within the dialog text.
                String message = "当前"+editor.getStoreArea().getCurrentStore().getStoreType().getTypeidname() + "暂无<font color='#FA8C16'>" + bufferName + "</font>，请您更换药材";
                new TipDialogFragment.TipDialogBuilder()
                    .content(Html.fromHtml(message))
                    .rightBtnText("修改处方")
                    .rightClick(()->null,true)
                    .show(getSupportFragmentManager());
            }else {
                StringBuffer bufferNum = new StringBuffer();
                boolean tag = false;
                for (int i = 0; i < drugsBeanList.size(); i++) {
                    if(!drugsBeanList.get(i).getName().isEmpty()){
                        if(drugsBeanList.get(i).getNum().isEmpty()||"0".equals(drugsBeanList.get(i).getNum())){
                            tag = true;
                            bufferNum.append(drugsBeanList.get(i).getNikename());
                            bufferNum.append("、");
                        }
                    }
                }
                if(tag){
                    toast(bufferNum.substring(0,bufferNum.toString().length()-1)+"剂量不能为0，请您修改药材剂量再进行下一步");
                }else {
                    if(fromType==3){
                        editor.save(emptyBean);
                        setResult(RESULT_OK,new Intent());
                        superFinish();
                    }else {
                        position = -1;
                        if(drugsBeanList.contains(emptyBean))
                            drugsBeanList.remove(emptyBean);
                        editor.getTakeMedicineDrugsList().clear();
                        editor.getTakeMedicineDrugsList().addAll(drugsBeanList);
                        editor.getTakeMedicienObserver().postValue(editor.getTakeMedicineDrugsList());
                        superFinish();
                    }
                }
            }
        });
        SingleClickUtil.proxyOnClickListener(1, tvBackIm, view -> {
            // Opens the chat route with the conversation id and the editor's pid, but only when a
            // pid is present; otherwise a toast is shown.
            if(!TextUtils.isEmpty(editor.getPid())){
                ARouter.getInstance().build("/conversation/free").withString("userId", conversationId).withInt("chatType", 2)
                    .withString("pid",editor.getPid())
                    .navigation();
            }else {
                toast("获取患者信息失败");
            }

        });

        //修改倍数
        SingleClickUtil.proxyOnClickListener(1, tvModifyMultiple, view -> {
            // Does nothing with only the placeholder. Otherwise the current total weight text goes
            // to ModifyMultipleActivity, and the chosen multiple returns under ACTION_CODE.
            if (drugsBeanList.size() - 1 == 0){
                return;
            }
            Intent intent = new Intent(getMContext(), ModifyMultipleActivity.class);
            intent.putExtra("grammage", tvDrugSumWeight.getText().toString());
            startActivityForResult(intent, ACTION_CODE);
        });

        //切换键盘
        SingleClickUtil.proxyOnClickListener(1, ckbKeyBoard, view -> {
            // The toggle happens before switchKeyboard, which reads the new checked state.
            ckbKeyBoard.toggle();
            switchKeyboard();
        });
        // When the system soft keyboard appears, the custom keyboard is hidden so the two never
        // show together.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                cmKeyBoardUtil.hideKeyboard();
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
        rvDrugs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (keyboardUtil != null) {
                    keyboardUtil.hideKeyboard();
                }
                hidenKeyBoard();
            }
        });

        llytDelete.setOnClickListener(view -> {
            // Closing the tip stores false for this store's did, so setSmallPackageView keeps it
            // hidden on later resumes.
            llytSmallPackageTips.setVisibility(View.GONE);
            CommonUtil.INSTANCE.saveSmallPackageTips(false,  editor.getStoreArea().getCurrentStore().getDid());
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_edit_drugs;
    }

    @Override
    protected void onResume() {
        super.onResume();
        View v = getWindow().getDecorView();
        v.postDelayed(()->{
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        },100);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        setStatusTextColor();
        setSmallPackageView();
    }

    // 监测通过
    @Override
    public void onCheckSuccess() {
        drugsBeanList.remove(emptyBean);
        editor.getTakeMedicineDrugsList().clear();
        editor.getTakeMedicineDrugsList().addAll(drugsBeanList);
        editor.getTakeMedicienObserver().postValue(editor.getTakeMedicineDrugsList());
        setResult(RESULT_OK,new Intent());
        hidenKeyBoard();
        superFinish();
    }

    @Override
    public void onCheckFail(CheckMedicineBean bean) {
        CheckMedicineDialog checkMedicineDialog = new CheckMedicineDialog(bean);
        checkMedicineDialog.setOnSignClick(() -> {
            List<CheckMedicineBean.ExBean> ex = bean.getEx();
            if(ex != null){
                for(int i = 0; i < ex.size(); i ++){
                    CheckMedicineBean.ExBean b = ex.get(i);
                    for(int j = 0; j < drugsBeanList.size(); j++){
                        if(b.getNikename().equals(drugsBeanList.get(j).getNikename())){
                            drugsBeanList.get(j).setSign(true);
                            break;
                        }
                    }
                }
            }

            List<String> list = bean.getFlatFear();
            for(int i = 0; i < list.size(); i ++){
                String b = list.get(i);
                for(int j = 0; j < drugsBeanList.size(); j++){
                    if(b.equals(drugsBeanList.get(j).getNikename())){
                        drugsBeanList.get(j).setSign(true);
                        break;
                    }
                }
            }
            drugsBeanList.remove(emptyBean);
            editor.getTakeMedicineDrugsList().clear();
            editor.getTakeMedicineDrugsList().addAll(drugsBeanList);
            editor.getTakeMedicienObserver().postValue(editor.getTakeMedicineDrugsList());
            editor.setCheckMedicine(true);
            setResult(RESULT_OK,new Intent());
            superFinish();
            return null;
        });
        checkMedicineDialog.show(getSupportFragmentManager(), "checkmedicine");

    }

    /**
     * Sizes the grid for two cells per line: the line count is ceil(size / 2). Each line is as
     * tall as the first laid-out child, or 207 px when no child exists yet, and 8 dp are added.
     * For example, 5 rows with a 200 px child give 3 × 200 px plus 8 dp.
     */
    private void setDrugsRvHeight() {
        LogUtil.Companion.i("药品数量："+drugsBeanList.size());
        int height = 207;
        if (layoutManger != null) {
            if (layoutManger.getChildAt(0) != null) {
                if(drugsBeanList.size()>0){
                    height = layoutManger.getChildAt(0).getHeight();
                }
            }
        }
        LinearLayout.LayoutParams layoutParams =
            (LinearLayout.LayoutParams) rvDrugs.getLayoutParams();
        int n = 0;
        if(drugsBeanList.size() % 2 == 1){
            n = drugsBeanList.size() / 2 + 1;
        }else {
            n = drugsBeanList.size() / 2;
        }
        layoutParams.height = height * n + ScreenUtils.dip2px(
            getMContext(), 8);
        rvDrugs.setLayoutParams(layoutParams);
        scrollToDrugsRvBottom();
    }

    /**
     * After 50 ms, when the edited row is one of the last two and its index is above 0, the outer
     * scroll view moves down by the grid height plus 200 px. For example, with 6 rows this happens
     * at positions 4 and 5.
     */
    private void scrollToDrugsRvBottom() {
        nestedScrollView.postDelayed(() -> {
            if ((position > 0)
                && (position == drugsBeanList.size() - 1
                || position == drugsBeanList.size() - 2)) {
                if (nestedScrollView != null && rvDrugs != null) {
                    nestedScrollView.scrollBy(0, rvDrugs.getHeight() + 200);
                }
            }
        }, 50);
    }

    @Override
    public void onMedicinesearchSuccess(DrugsResp resp) {
        LogUtil.Companion.i("字母检索回调成功"+resp);
        searchDrugsBeanList.clear();
        searchDrugsBeanList.addAll(resp.getData());
        searchDrugsAdapter.notifyDataSetChanged();
        rvSearch.setVisibility(View.VISIBLE);
        LogUtil.Companion.e(TAG+"onMedicinesearchSuccess");
        scrollToDrugsRvBottom();
    }

    @Override
    public void onMedicinesearchFail( String msg) {
        LogUtil.Companion.i("字母检索回调失败"+msg);
    }


    private void setCkbKeyBoardText(){
        // The label names the other keyboard, the one a tap would switch to.
        ckbKeyBoard.setText(ckbKeyBoard.isChecked() ? "切换常用键盘" : "切换简拼键盘");
    }

    /**
     * Rebinds the rows with the new keyboard type. If the number keyboard is closed and a name
     * field exists, that field is attached again with the newly chosen keyboard.
     */
    private void switchKeyboard() {
        setCkbKeyBoardText();
        if (drugsAdapter != null) {
            drugsAdapter.setKeyboardType(ckbKeyBoard.isChecked() ? 0 : 1);
            drugsAdapter.notifyDataSetChanged();
        }
        if (!keyboardUtil.isShowing() && currentEdit != null) {
            attachKeyBoard(currentEdit);
        }
    }

    /**
     * Enables and focuses the field, and a TextWatcher on currentEdit forwards each text change to
     * onNameInput. When checked, the system input method is hidden and the custom keyboard is
     * attached after 100 ms; otherwise the custom keyboard is hidden and the system one is
     * attached. After 300 ms the number keyboard is closed if it is open.
     */
    private void attachKeyBoard(EditText editText) {

LogUtil.Companion.e(TAG+"attach---");

        if (keyboardUtil != null && keyboardUtil.isShowing()) {
            keyboardUtil.hideKeyboard();
        }
        if (editText != null) {
            editText.setEnabled(true);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            currentEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    onNameInput(s.toString());
                }
            });
        }

        if (ckbKeyBoard.isChecked()) {
            KeyboardUtil.hideSystemSofeKeyboard(this, editText);
            rvDrugs.postDelayed(() -> {
                cmKeyBoardUtil.attach(editText);
                scrollToDrugsRvBottom();
            }, 100);
        } else {
            cmKeyBoardUtil.hideKeyboard();
            cmKeyBoardUtil.attachSystemKeyBoard(editText);
            scrollToDrugsRvBottom();
        }
        rvDrugs.postDelayed(() -> {
            if (null != keyboardUtil && keyboardUtil.isShowing()) {
                keyboardUtil.hideKeyboard();
            }
        }, 300);
    }

    /**
     * Closes only the name keyboards, custom and system; the number keyboard is left as it is.
     */
    private void hidenKeyBoard() {
        if(cmKeyBoardUtil!=null){
            cmKeyBoardUtil.hideKeyboard();
        }
        if (currentEdit != null) {
            KeyboardUtil.hideSystemSofeKeyboard(this, currentEdit);
        }
    }

    /**
     * Attaches the number keyboard, then after 120 ms closes any name keyboard that the focus
     * change may have opened.
     */
    private void attachNumKeyBoard(EditText editText) {
        LogUtil.Companion.e(TAG+"attachNumKeyBoard---:"+editText);
        keyboardUtil.attachTo(editText);
        rvDrugs.postDelayed(()->{
            hidenKeyBoard();
        },120);

    }

    @Override
    public void uploadPicturesFail(String msg) {
        toast("药品信息同步失败，请重新操作");
        dismissDialog();
        superFinish();
    }

    @Override
    public void updateContentSuccess(List<? extends DrugsBean> data) {
        LogUtil.Companion.i("药品信息更新成功："+"");
        DrugStore currentStore = editor.getStoreArea().getCurrentStore();
        if(!data.isEmpty()){
            DrugsBean bean = data.get(0);
            editor.getStoreArea().getCurrentStore().setDid(bean.getDid());
            currentStore.getStoreType().setType(Integer.parseInt(bean.getType()));
            currentStore.setName(bean.getDrugname());
            currentStore.setNikename(bean.getDrugname());
            currentStore.set_pack(bean.getIs_pack());
        }

        editor.getStoreArea().setCurrentStore(currentStore);
        setSmallPackageView();
        if ( editor.getOnDrugStoreTypeChange() != null) {
            editor.getOnDrugStoreTypeChange().invoke(editor.getStoreArea().getCurrentStore().getStoreType().getTypeid());
        }
        layoutManger.clearEditPos();
        drugsBeanList.clear();
        drugsBeanList.addAll(data);
        emptyBean = new DrugsBean();
        emptyBean.setNameOnEdit(true);
        emptyBean.setName("");
        drugsBeanList.add(emptyBean);
        drugsAdapter.notifyDataSetChanged();
        setDrugsRvHeight();
        rvDrugs.postDelayed(() -> {
            dismissDialog();
        }, drugsBeanList.size()*3);
    }

    /**
     * The small-package tip is visible only when the store uses packs and the stored tip flag for
     * its did is true. Any exception is logged, and the visibility is then left unchanged.
     */
    private void setSmallPackageView() {
        try {
            LogUtil.Companion.i("setSmallPackageView:"+(CommonUtil.INSTANCE.getSmallPackageTips(editor.getStoreArea().getCurrentStore().getDid())));
            if (editor.getStoreArea().getCurrentStore().getPack() && (CommonUtil.INSTANCE.getSmallPackageTips(editor.getStoreArea().getCurrentStore().getDid()))) {
                llytSmallPackageTips.setVisibility(View.VISIBLE);
            } else {
                llytSmallPackageTips.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            LogUtil.Companion.e("setSmallPackageView" + e.toString());
        }
    }

    /**
     * True when any row in the given list fails isDoseInt. Callers pass lists without the
     * placeholder, and the parameter shadows the field of the same name.
     */
    private boolean showPackageTips(List<DrugsBean> drugsBeanList) {
        return !drugsBeanList.stream().filter(bean -> !bean.isDoseInt())
            .collect(Collectors.toList()).isEmpty();
    }

}
