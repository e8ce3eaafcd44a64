/*
 * Lets the user build a list of drug products for the currently selected pharmacy store. Typing in
 * edtDrug runs a live search through the presenter, and tapping a hit appends it to drugsBeans.
 * Each row's quantity is then entered on the numeric keyboard from KeyboardUtil or with the plus
 * and minus buttons. drugsBeans is an ArrayList subclass whose add, addAll, clear and remove calls
 * refresh the footer count and total. The shared field position names the row that the numeric
 * keyboard and the row text watchers write into. Saving or leaving goes through
 * PrescriptionEditor, and leaving with items first asks whether to keep them.
 */
package com.sysavan.patient.ui.prescribe.drugproduct;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.sysavan.patient.R;
import com.sysavan.patient.ui.dialog.SaveDrugDialogFragment;
import com.sysavan.patient.ui.editdrug.CmKeyBoardUtil;
import com.sysavan.patient.ui.editdrug.DrugsBean;
import com.sysavan.patient.ui.editdrug.DrugsResp;
import com.sysavan.patient.ui.editdrug.KeyboardUtil;
import com.sysavan.patient.ui.editdrug.editor.DrugStore;
import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor;
import com.sysavan.patient.utils.CommonUtil;
import com.fh.baselib.adapter.BaseAdapter;
import com.fh.baselib.base.TipDialogFragment;
import com.fh.baselib.mvp.MvpBaseActivity;
import com.fh.baselib.utils.ExtendFunKt;
import com.fh.baselib.utils.LogUtil;
import com.fh.baselib.utils.ScreenUtils;
import com.fh.baselib.utils.SingleClickUtil;
import com.github.xubo.statusbarutils.StatusBarUtils;
import com.hx.chat.utils.SoftKeyBoardListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Serves both as the key listener of the abbreviation keyboard (onNameInput, onHide) and as the
 * view the presenter calls back with search and content-update results.
 */
public class DrugProductEditorActivity extends MvpBaseActivity<DrugProductEditorContract.DrugProductEditorView, DrugProductEditorPresenter> implements CmKeyBoardUtil.OnKeyListener, DrugProductEditorContract.DrugProductEditorView {

    private EditText     edtDrug;
    private RecyclerView rvDrugs;
    private BaseAdapter<DrugsBean> drugsAdapter;
    private KeyboardUtil keyboardUtil;
    /**
     * Obtained in initView from PrescriptionEditor.Companion.init(). It supplies the current
     * store, doctor id and patient id for requests, and it receives save, finish and clear calls.
     */
    PrescriptionEditor editor;
    /**
     * Index of the row being edited; -1 until a row is picked, and reset to -1 by
     * drugsBeans.clear(). The OK key, the row text watchers and the plus and minus buttons all
     * read it, so click handlers assign it before changing any row text.
     */
    int position = -1;
    private TextView tvStory;
    private TextView tvBackIm;
    private CmKeyBoardUtil cmKeyBoardUtil;
    private RecyclerView rvSearch;
    private BaseAdapter<DrugsBean> searchDrugsAdapter;
    private List<DrugsBean> searchDrugsBeanList;
    private LinearLayout ky_keyboard_parent;
    private View myView;
    /**
     * Upper bound for a quantity. At 9999 the plus button toasts instead of going to 10000, and an
     * OK key value of 10000 is rejected.
     */
    private int   maxDose = 9999;
    private String drugsId;
    /**
     * Defaults to 1 when the intent carries no extra. Only RAPID_PRESCRIBING (4) changes
     * behaviour: it disables the back-to-chat button.
     */
    private int     fromType   = 1;
    private String  conversationId;
    private CheckedTextView ckbKeyBoard;
    private View adjustKeyboardView;
    private TextView tvDrugPrice;
    private TextView tvDrugSum;
    private TextView tvSave;

    private static int PRESCRIPTIONS_ONLINE = 1;
    private static int RAPID_PRESCRIBING = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // conversationId is later sent as the chat userId when tvBackIm routes to the conversation
        // screen.
        conversationId = getIntent().getStringExtra("conversationId");
        drugsId = getIntent().getStringExtra("drugsId");
        fromType = getIntent().getIntExtra("fromType", 1);
        setSwipe(false);
        super.onCreate(savedInstanceState);
    }

    private TextView tvStoryType;

    @Override
    public void initView() {
        super.initView();
        showToolbar(false);
        tvStory = findViewById(com.dralerix.assistant.R.id.tv_store);
        tvStoryType = findViewById(R.id.tv_store_type);
        ky_keyboard_parent = findViewById(R.id.ky_keyboard_parent);
        cmKeyBoardUtil = new CmKeyBoardUtil(ky_keyboard_parent, this, this);
        edtDrug = findViewById(R.id.edt_drug);
        searchDrugsBeanList = new ArrayList<>();
        editor = PrescriptionEditor.Companion.init();
        // Binds the store-name and store-type labels to the editor's store selection.
        editor.obsverDrugStore(this, tvStory, tvStoryType);

        adjustKeyboardView = findViewById(R.id.fl_drugs);
        tvDrugSum = findViewById(R.id.tv_drug_sum);
        tvDrugPrice = findViewById(R.id.tv_drug_sum_price);
        tvSave = findViewById(R.id.tv_save);
        // The gram, multiple and price-detail views of the shared layout are not used on this
        // product screen.
        findViewById(R.id.tv_gram).setVisibility(View.GONE);
        findViewById(R.id.tv_modify_multiple).setVisibility(View.GONE);
        findViewById(R.id.view_line_multiple).setVisibility(View.GONE);
        findViewById(R.id.tv_drug_sum_price_detail).setVisibility(View.GONE);

        tvBackIm = findViewById(R.id.tv_back_im);

        initRv();
        initRvSearch();

        // clear() runs updateTitle and resets position before the editor supplies the drugs it
        // already holds.
        drugsBeans.clear();
        drugsBeans = editor.obtainDrugsData(drugsBeans);
        drugsAdapter.notifyDataSetChanged();
        rvDrugs.setVisibility(View.VISIBLE);

        // Sends the loaded list to the presenter to refresh it. An empty list sends no request.
        updateDrugsContent(drugsBeans);

        // Delayed by 200 ms. setMyViewHeight reads ky_keyboard_parent's height and falls back to
        // 150 dp while that height is still 0.
        edtDrug.postDelayed(() -> {
            setMyViewHeight(latterType, drugsBeans.size() - 1);

            attachKeyBoard(edtDrug);
            // Clearing the text fires the watcher added by attachKeyBoard, which calls search("")
            // and so hides the result list.
            edtDrug.setText("");
            scrollToEdt();

        }, 200);

        if (fromType == RAPID_PRESCRIBING) {
            initRapid();
        }

        ckbKeyBoard = findViewById(R.id.ckb_keyboard);
        // The keyboard choice is restored from CommonUtil here and written back in finish().
        ckbKeyBoard.setChecked(CommonUtil.INSTANCE.getKeyBoardType());
        setCkbKeyBoardText();
        SingleClickUtil.proxyOnClickListener(1, ckbKeyBoard, v -> {
            // Toggles first so that switchKeyboard sees the new state when it sets the hint and
            // attaches the matching keyboard.
            ckbKeyBoard.toggle();
            switchKeyboard();
        });
    }

    /**
     * In rapid prescribing the back-to-chat text is greyed out and stops taking clicks.
     */
    private void initRapid() {
        tvBackIm.setClickable(false);
        tvBackIm.setEnabled(false);
        tvBackIm.setTextColor(getResources().getColor(R.color.txtGray_3f));
    }

    private void initRvSearch() {
        rvSearch = findViewById(R.id.rv_drugs_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSearch.setLayoutManager(linearLayoutManager);
        // Search rows show price, name and maker only; stock state is always hidden.
        searchDrugsAdapter = new BaseAdapter<DrugsBean>(R.layout.item_drug_product_search, searchDrugsBeanList, (helper, item, position) -> {
            TextView tvDrugName = helper.findViewById(com.dralerix.assistant.R.id.tv_drug_name);
            TextView tvPrice = helper.findViewById(com.dralerix.assistant.R.id.tv_price);
            TextView tvDrugProducer = helper.findViewById(com.dralerix.assistant.R.id.tv_drug_producer);
            TextView tvStockout = helper.findViewById(R.id.tv_stockout);

            tvPrice.setText(parseDrugInfo(item));
            tvDrugName.setText(item.getNikename());
            tvDrugProducer.setText(item.getFactory());
            tvStockout.setVisibility(View.GONE);
            tvDrugName.setTextColor(getResources().getColor(R.color.txtBlackD8));
            helper.setOnClickListener(v -> {
                // The duplicate check relies on DrugsBean.equals. A match only shows a toast and
                // leaves the list unchanged.
                if (drugsBeans.contains(item)) {
                    toast(item.getNikename() + "重复了");
                } else {
                    // A new row starts with an empty quantity and numOnEdit true, so the next bind
                    // in drugsAdapter opens the numeric keyboard on it.
                    item.setNum("");
                    item.setNumOnEdit(true);
                    drugsBeans.add(item);
                    drugsAdapter.notifyDataSetChanged();
                    // Hides and empties the results, shows the chosen list again and scrolls to
                    // the input.
                    rvSearch.setVisibility(View.GONE);
                    searchDrugsBeanList.clear();
                    searchDrugsAdapter.notifyDataSetChanged();
                    rvDrugs.setVisibility(View.VISIBLE);
                    edtDrug.setVisibility(View.VISIBLE);
                    edtDrug.setText("");
                    scrollToEdt();
                }
            });
            return null;
        });
        searchDrugsAdapter.setEmptyLayout(R.layout.layout_product_drug_empty);
        rvSearch.setAdapter(searchDrugsAdapter);
    }

    /**
     * Overriding the mutators keeps the footer count, total price and button colours in step with
     * the list. clear() also resets position to -1, and remove(Object) refreshes only when an
     * element was actually removed. A quantity change made through setNum on an element bypasses
     * these overrides, so those callers invoke updateTitle themselves.
     */
    List<DrugsBean> drugsBeans = new ArrayList<DrugsBean>() {
        @Override
        public boolean add(DrugsBean o) {
            boolean add = super.add(o);
            updateTitle();
            return add;
        }

        @Override
        public boolean addAll(Collection<? extends DrugsBean> c) {
            boolean added = super.addAll(c);
            updateTitle();
            return added;
        }

        @Override
        public void clear() {
            super.clear();
            updateTitle();
            position = -1;
        }

        @Override
        public boolean remove(Object o) {
            boolean remove = super.remove(o);
            if (remove) {
                updateTitle();
            }
            return remove;
        }

        @Override
        public DrugsBean remove(int index) {
            DrugsBean remove = super.remove(index);
            updateTitle();
            return remove;
        }
    };

    private LinearLayoutManager layoutManger;

    private void initRv() {
        rvDrugs = findViewById(R.id.rv_drugs);
        layoutManger = new LinearLayoutManager(mContext);
        // Stacking from the end keeps the newest rows at the bottom, next to the input field.
        layoutManger.setStackFromEnd(true);
        rvDrugs.setLayoutManager(layoutManger);
        rvDrugs.setNestedScrollingEnabled(false);
        // Binds one row. The lambda's position parameter shadows the field, so writes to the field
        // go through DrugProductEditorActivity.this.
        drugsAdapter = new BaseAdapter<>(R.layout.item_drug_product_editor, drugsBeans, (helper, item, position) -> {
            TextView tvDrugName = helper.findViewById(com.dralerix.assistant.R.id.tv_drug_name);
            TextView tvPrice = helper.findViewById(com.dralerix.assistant.R.id.tv_price);
            TextView tvDrugProducer = helper.findViewById(com.dralerix.assistant.R.id.tv_drug_producer);
            TextView tvStockout = helper.findViewById(R.id.tv_stockout);
            ImageView imgDelete = helper.findViewById(com.dralerix.assistant.R.id.img_delete);
            ImageView imgSubtract = helper.findViewById(R.id.img_subtract);
            ImageView imgAdd = helper.findViewById(R.id.img_add);
            TextView tvNum = helper.findViewById(com.hx.chat.R.id.tv_num);
            TextView tvDrugUnit = helper.findViewById(R.id.tv_drug_unit);
            tvPrice.setText(parseDrugInfo(item));
            tvDrugName.setText(item.getNikename());
            tvDrugProducer.setText(item.getFactory());
            EditText edtNum = helper.findViewById(R.id.edt_num);
            tvDrugUnit.setText(item.getCompany());
            tvStockout.setVisibility(View.GONE);
            tvDrugName.setTextColor(getResources().getColor(R.color.txtBlackD8));

            // For a row awaiting a quantity, the binder records it as the current row. After 200
            // ms it attaches the numeric keyboard to its field, seeds the stored value and lifts
            // the list above the keyboard.
            if (item.isNumOnEdit()) {
                hidenKeyBoard();
                if (!keyboardUtil.isShowing()) {
                    keyboardUtil.showSoftKeyboard();
                }
                keyboardUtil.hideKeyboard();
                DrugProductEditorActivity.this.position = position;

                rvDrugs.postDelayed(() -> {
                    keyboardUtil.attachTo(edtNum);
                    // Setting the text fires this row's watcher, which writes the same value back
                    // into drugsBeans at position.
                    edtNum.setText(item.getNum());

                    setMyViewHeight(numberType, position);
                    scrollToEdt();
                }, 200);
            } else {
                // Rows not in edit mode are disabled. Their quantity is changed through tvNum or
                // the plus and minus buttons.
                edtNum.setEnabled(false);
                edtNum.clearFocus();
                edtNum.setText(item.getNum());
            }

            // The minus icon is greyed when the quantity is "" or at most 1. For example, "1"
            // gives the grey icon and "3" the active one.
            if ("".equals(item.getNum()) || Integer.parseInt(item.getNum()) <= 1) {
                imgSubtract.setImageResource(R.drawable.ic_subtract_unclick_drugproduct);
            } else {
                imgSubtract.setImageResource(R.drawable.ic_delete_drugproduct);
            }
            hidenKeyBoard();
            // Tapping the quantity selects this row and attaches the numeric keyboard after 50 ms.
            tvNum.setOnClickListener(v -> {
                DrugProductEditorActivity.this.position = position;
                hidenKeyBoard();
                if (!keyboardUtil.isShowing()) {
                    keyboardUtil.showSoftKeyboard();
                }
                rvDrugs.postDelayed(() -> {
                    setMyViewHeight(numberType, DrugProductEditorActivity.this.position);
                    keyboardUtil.attachTo(edtNum);
                }, 50);
            });
            imgDelete.setOnClickListener(v -> {
                // Uses the position captured at bind time. Afterwards the name input gets its
                // keyboard back.
                drugsBeans.remove(drugsBeans.get(position));
                drugsAdapter.notifyDataSetChanged();
                rvDrugs.postDelayed(() -> attachKeyBoard(edtDrug), 0);
            });
            imgSubtract.setOnClickListener(v -> {
                DrugProductEditorActivity.this.position = position;
                // An empty field makes minus do nothing, and a value of 1 only toasts. For
                // example, 3 becomes 2, and the new text reaches drugsBeans through the row
                // watcher.
                if (TextUtils.isEmpty(edtNum.getText()))
                    return;
                int doseValue = Integer.parseInt(edtNum.getText().toString().trim());
                if (doseValue > 1) {
                    --doseValue;
                    edtNum.setText(doseValue + "");
                } else {
                    toast("最小剂量为1");
                }

                if (!TextUtils.isEmpty(edtNum.getText()) && Integer.parseInt(edtNum.getText().toString()) > 1) {
                    //如果EditText不为空并且EditText大于1，则给-号赋予可点击的图片
                    imgSubtract.setImageResource(R.drawable.ic_delete_drugproduct);
                } else {
                    //否则，给-号赋予不可点击的图片
                    imgSubtract.setImageResource(R.drawable.ic_subtract_unclick_drugproduct);
                }
            });
            imgAdd.setOnClickListener(v -> {
                DrugProductEditorActivity.this.position = position;
                // An empty field counts as 0, so the first tap gives 1. Once the value reaches
                // maxDose the button toasts instead of counting up.
                int originalDoseValue = 0;
                if (!TextUtils.isEmpty(edtNum.getText())) {
                    originalDoseValue = Integer.parseInt(edtNum.getText().toString().trim());
                }
                if (originalDoseValue < maxDose) {
                    edtNum.setText(++originalDoseValue + "");
                } else {
                    toast("已达到输入剂量的最大值,请调整");
                }
                if (!TextUtils.isEmpty(edtNum.getText()) && Integer.parseInt(edtNum.getText().toString()) > 1) {
                    //如果EditText不为空并且EditText大于1，则给-号赋予可点击的图片
                    imgSubtract.setImageResource(R.drawable.ic_delete_drugproduct);
                }

            });
            // Writes the text into drugsBeans at the shared position rather than at this row's
            // bound index. That is why every handler sets position before changing the text.
            edtNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    Log.e("aabb", "afterTextChanged");
                    String newNum = s.toString();
                    // Guards against position pointing past the end after rows were removed.
                    if (drugsBeans.size() > DrugProductEditorActivity.this.position) {
                        drugsBeans.get(DrugProductEditorActivity.this.position).setNum(newNum);
                        if (!TextUtils.isEmpty(edtNum.getText()) && Integer.parseInt(edtNum.getText().toString()) > 1) {
                            //如果EditText不为空并且EditText大于1，则给-号赋予可点击的图片
                            imgSubtract.setImageResource(R.drawable.ic_delete_drugproduct);
                        } else {
                            imgSubtract.setImageResource(R.drawable.ic_subtract_unclick_drugproduct);
                        }
                        // setNum on an element does not pass through the list overrides, so the
                        // total is refreshed here.
                        updateTitle();
                    }
                }
            });


            return null;
        });
        rvDrugs.setAdapter(drugsAdapter);
        drugsAdapter.setEmptyLayout(R.layout.layout_rv_empty_drug_product);
        drugsAdapter.setRecyclable(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        tvStory.setOnClickListener(v -> {//选择药房机构操作
            // Opens store selection. The store labels follow through the observer set up in
            // initView.
            editor.selectDrugStoreByType(DrugProductEditorActivity.this,"");
        });

        // Created here, after initView, which is why many callers null-check it.
        keyboardUtil = new KeyboardUtil(this);
        keyboardUtil.setOnOkClick(key -> {
            // The key string is parsed as an int. For example, "10000" is over 9999, so the method
            // toasts, keeps the keyboard open and leaves the row unchanged.
            if (maxDose < Integer.parseInt(key)) {
                toast("输入的剂量超过最大值，请调整");
                if (keyboardUtil != null) {
                    keyboardUtil.showKeyboard();
                }
                return;
            }

            edtDrug.setVisibility(View.VISIBLE);
            // Commits the value to the current row and leaves edit mode. After 50 ms focus returns
            // to the name input.
            drugsBeans.get(position).setNum(key);
            drugsBeans.get(position).setNumOnEdit(false);
            drugsAdapter.notifyDataSetChanged();
            if (keyboardUtil != null && keyboardUtil.isShowing()) {
                keyboardUtil.hideKeyboard();
            }
            rvDrugs.postDelayed(() -> {
                attachKeyBoard(edtDrug);
                setMyViewHeight(latterType, position);
                updateTitle();
            }, 50);
        });
        keyboardUtil.setOnCancelClick(() -> {
            // Cancel drops the list's bottom margin and scrolls to the bottom.
            setMyViewHeight(hideType, position);
            adjustKeyboardView.scrollTo(0, 10000);
        });
        // Returning true consumes the touch, so the field's default touch handling does not run.
        // The keyboard chosen by ckbKeyBoard is attached instead.
        edtDrug.setOnTouchListener((v, event) -> {
            attachKeyBoard(edtDrug);
            setMyViewHeight(latterType, position);

            return true;
        });

        findViewById(R.id.tv_clear).setOnClickListener(v -> {
            // With an empty list there is nothing to clear, so no dialog opens.
            if (drugsBeans.size() == 0) {
                return;
            }
            new TipDialogFragment.TipDialogBuilder().content("确认清空当前处方吗？清空后，当前已选择的药材将无法恢复", 0)
                    .leftBtnText("清空").rightBtnText("不清空").leftClick(() -> {
                        // Confirming empties the list, which resets position. It then hides the
                        // numeric keyboard, gives the name input its keyboard back and clears the
                        // editor's own list.
                        drugsBeans.clear();
                        drugsAdapter.notifyDataSetChanged();
                        if (keyboardUtil != null && keyboardUtil.isShowing()) {
                            keyboardUtil.hideKeyboard();
                        }
                        if (cmKeyBoardUtil != null) {
                            if (cmKeyBoardUtil.getKeyboardVisibility() == View.GONE) {
                                attachKeyBoard(edtDrug);
                            }
                        }
                        edtDrug.setVisibility(View.VISIBLE);
                        edtDrug.postDelayed(() -> attachKeyBoard(edtDrug), 50);
                        editor.clearMedicineDrugsList();
                        return null;
                    }, true)
                    .rightClick(() -> {
                        return null;
                    }, true).show(getSupportFragmentManager());
        });

        tvSave.setOnClickListener(v -> {
            // Saving needs a non-empty list, a quantity on every row and at most 5 rows. With 6
            // rows it toasts the store type name and stops.
            if (drugsBeans.size() == 0) {
                return;
            }
            for (int i = 0; i < drugsBeans.size(); i++) {
                if ("".equals(drugsBeans.get(i).getNum())) {
                    toast("请输入药品剂量");
                    return;
                }
            }
            if (drugsBeans.size() > 5) {
                toast(editor.getStoreArea().getCurrentStore().getStoreType().getTypename() + "种类不能超过5种");
                return;
            }

            if (emptyBean == null) {
                emptyBean = new DrugsBean();
            }
            editor.save(emptyBean);
            hidenKeyBoard();
            // super.finish() bypasses the overridden finish(), so no keep-or-discard dialog
            // appears after a save.
            super.finish();
        });

        findViewById(com.dralerix.assistant.R.id.back).setOnClickListener(v -> {
            // Goes through the overridden finish(), which may ask before leaving.
            finish();
        });

        SingleClickUtil.proxyOnClickListener(3, tvBackIm, v -> {
            // The chat route needs the patient id from the editor. Without one it only toasts.
            if (!TextUtils.isEmpty(editor.getPid())){
                ARouter.getInstance().build("/conversation/free")
                        .withString("userId", conversationId)
                        .withInt("chatType", 2)
                        .withString("pid", editor.getPid())
                        .navigation();
            } else {
                toast("获取患者信息失败");
            }
        });

        // The system keyboard listener only logs heights.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtil.Companion.i("系统键盘高度 show---height:" + height);
            }

            @Override
            public void keyBoardHide(int height) {
                Log.e("aabb", "heid---height:" + height);
            }
        });
    }

    private DrugsBean emptyBean;

    /**
     * Modes for setMyViewHeight: latterType sizes for the name-input keyboard, numberType for the
     * numeric keyboard, and any other value (hideType) removes the margin.
     */
    private int     latterType          = 0;
    private int     numberType          = 1;
    private int     hideType            = 3;

    @Override
    public void finish() {
        // The keyboard preference is saved on every exit attempt, even one blocked below.
        hidenKeyBoard();
        CommonUtil.INSTANCE.saveKeyBoardType(ckbKeyBoard.isChecked());
        // An empty list is saved as is and the screen closes without a dialog.
        if (drugsBeans.size() == 0) {
            emptyBean = new DrugsBean();
            editor.save(emptyBean);
            super.finish();
            return;
        }
        // Any row without a quantity blocks leaving, with a toast naming that drug.
        for (int i = 0; i < drugsBeans.size(); i++) {
            if ("".equals(drugsBeans.get(i).getNum())) {
                toast(drugsBeans.get(i).getNikename() + "药品剂量不能为空");
                return;
            }
        }
        if (keyboardUtil != null && keyboardUtil.isShowing()) {
            for (int i = 0; i < drugsBeans.size(); i++) {
                if ("".equals(drugsBeans.get(i).getNum())) {
                    drugsBeans.get(i).setNum("0");
                }
            }
        }
        SaveDrugDialogFragment fragment = new SaveDrugDialogFragment();

        List<DrugsBean> drugsBeanList = drugsBeans.stream().filter(bean -> isOutStockDrug(bean)).collect(Collectors.toList());
        fragment.show(getSupportFragmentManager(), "saveDrug");
        // Keep: rejects more than 5 rows, otherwise saves and closes.
        fragment.setRightClick(v -> {
            if (drugsBeans.size() > 5) {
                toast(editor.getStoreArea().getCurrentStore().getStoreType().getTypename() + "种类不能超过5种");
                fragment.dismiss();
                return;
            }
            emptyBean = new DrugsBean();
            editor.save(emptyBean);
            fragment.dismiss();
            super.finish();
        });
        // Discard: ends the editor session, clears its list and closes without saving.
        fragment.setLeftClick(v -> {
            fragment.dismiss();
            editor.finish();
            editor.clearMedicineDrugsList();
            super.finish();
        });
        fragment.setImgDismissClick(v -> {
            // Closing the dialog gives the name input its keyboard back unless the numeric
            // keyboard is up.
            if (!keyboardUtil.isShowing() && cmKeyBoardUtil != null) {
                attachKeyBoard(edtDrug);
            }
        });
    }

    /**
     * Called by the abbreviation keyboard and by the name field's watcher with the current text.
     */
    @Override
    public void onNameInput(String name) {
        search(name);
    }

    @Override
    public void onHide() {
        setMyViewHeight(hideType, position);
        adjustKeyboardView.scrollTo(0, 10000);
    }

    final void updateTitle() {
        // The total is built by threading a string through each bean's addSumPrice, starting from
        // "0", so an empty list shows a count of 0 and a total of "0".
        tvDrugSum.setText(drugsBeans.size() + "");
        String sumPrice = "0";
        for (int i = 0; i < drugsBeans.size(); i++) {
            sumPrice = drugsBeans.get(i).addSumPrice(sumPrice);
        }
        tvDrugPrice.setText(sumPrice);

        // Save and clear turn grey when the list is empty and take their active colours otherwise.
        if (drugsBeans.size() == 0) {
            ExtendFunKt.setTextColorResource(tvSave, R.color.txtGray_3f);
            ExtendFunKt.setTextColorResource(findViewById(R.id.tv_clear), R.color.txtGray_3f);

        } else {
            ExtendFunKt.setTextColorResource(tvSave, R.color.color_1890FF);
            ExtendFunKt.setTextColorResource(findViewById(R.id.tv_clear), R.color.color_262626);

        }
    }

    /*搜索*/
    private void search(String name) {
        // Non-empty text goes to the server search. Empty text closes the result list and shows
        // the chosen drugs again.
        if (!TextUtils.isEmpty(name)) {
            realTimeSearch(name);
        } else {//close realtime search
            rvSearch.setVisibility(View.GONE);
            searchDrugsBeanList.clear();
            rvDrugs.setVisibility(View.VISIBLE);
            scrollToEdt();
        }

        if (searchDrugsAdapter != null)
            searchDrugsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar is reset to white on each resume.
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        setStatusTextColor();
    }

    /**
     * 动态改变监控的view的高度,从而动态的将它上面的内容给弹出来
     */
    private void setMyViewHeight(int Type, final int position) {
        // The bottom margin of fl_drugs is set to the height of the keyboard in use so the list
        // sits above it. In name mode with the abbreviation keyboard this is ky_keyboard_parent's
        // height, or 150 dp while that is unmeasured. The system keyboard gets 0, and numeric mode
        // uses keyboardUtil's height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adjustKeyboardView.getLayoutParams();
        if (Type == latterType) {
            if (ckbKeyBoard.isChecked()) {
                layoutParams.bottomMargin = ky_keyboard_parent.getHeight() == 0 ? ScreenUtils.dip2px(getMContext(), 150) : ky_keyboard_parent.getHeight();
            } else {
                layoutParams.bottomMargin = 0;
            }
        } else if (numberType == Type) {
            layoutParams.bottomMargin = keyboardUtil.getKeyboardHeight();
        } else {
            layoutParams.bottomMargin = 0;
        }
        adjustKeyboardView.setLayoutParams(layoutParams);
        // Scrolling by a large amount pins the view to its bottom.
        adjustKeyboardView.scrollTo(0, 10000);

    }

    @Override
    public int layoutId() {
        return R.layout.activity_drug_product_editor;
    }

    private String parseDrugInfo(DrugsBean item) {
        // For example, sale price "12.5", company "box" and specs null give "12.5元/box " with a
        // trailing space.
        return item.getSale_price() + "元/" + item.getCompany() + " " + (item.getSpecs() == null ? "" : item.getSpecs());
    }

    private boolean isOutStock(DrugsBean item) {
        // A null stock counts as 0, so this is true only for a negative stock value.
        return (item.getStock() == null ? 0 : Integer.parseInt(item.getStock())) < 0;
    }

    private boolean isOutStockDrug(DrugsBean item) {
        // True when stock is below the entered quantity. For example, stock "2" with quantity "3"
        // is true. A null stock, or a null or empty quantity, counts as 0.
        return (item.getStock() == null ? 0 : Integer.parseInt(item.getStock())) < (item.getNum() == null || item.getNum().equals("") ? 0 : Integer.parseInt(item.getNum()));
    }

    /**
     * 滚动edditView
     */
    private void scrollToEdt() {
        // Runs 50 ms later so the list's height reflects newly added rows.
        adjustKeyboardView.postDelayed(() -> {
            if (adjustKeyboardView != null)
                if (rvDrugs != null && edtDrug != null)
                    adjustKeyboardView.scrollBy(0, rvDrugs.getHeight() + edtDrug.getHeight() + 200);
        }, 50);
    }

    //region http
    private void realTimeSearch(String etName) {
        if (!TextUtils.isEmpty(etName)) {
            // Searches within the current store's type and id for this doctor. Results arrive in
            // onMedicinesearchSuccess.
            getMPresenter().medicinesearch(editor.getStoreArea().getCurrentStore().getStoreType().getType(), etName, editor.getStoreArea().getCurrentStore().getDid(), editor.getDocid());
        } else {
            rvSearch.setVisibility(View.GONE);
            searchDrugsBeanList.clear();
        }
        searchDrugsAdapter.notifyDataSetChanged();
    }


    @Override
    public void onMedicinesearchSuccess(DrugsResp response) {
        LogUtil.Companion.i("字母检索回调成功" + response);
        // Visibility is decided by the field's text when the reply arrives. If the field was
        // cleared first, the results stay hidden.
        searchDrugsBeanList.clear();
        if (searchDrugsAdapter != null) {
            searchDrugsAdapter.notifyDataSetChanged();
        }
        searchDrugsBeanList.addAll(response.getData());
        if (TextUtils.isEmpty(edtDrug.getText())) {
            rvDrugs.setVisibility(View.VISIBLE);
            rvSearch.setVisibility(View.GONE);
        } else {
            rvDrugs.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);
        }

        setMyViewHeight(latterType, position);
        // Scrolls back to the top 100 ms later so the first search hits are in view.
        adjustKeyboardView.postDelayed(() -> adjustKeyboardView.scrollTo(0, 0), 100);
    }

    @Override
    public void uploadPicturesFail(String s) {
    }

    @Override
    public void onMedicinesearchFail(String error) {
        LogUtil.Companion.i("字母检索回调失败" + error);
    }

    @Override
    public void updateContentSuccess(List<? extends DrugsBean> drugsBeans) {
        // The server's version replaces the local list. The first drug's store id is then copied
        // onto the current store before that store is set back on the store area.
        this.drugsBeans.clear();
        this.drugsBeans.addAll(drugsBeans);
        drugsAdapter.notifyDataSetChanged();
        if (!drugsBeans.isEmpty()) {
            editor.getStoreArea().getCurrentStore().setDid(drugsBeans.get(0).getDid());
        }
        DrugStore currentStore = editor.getStoreArea().getCurrentStore();
        editor.getStoreArea().setCurrentStore(currentStore);
    }

    private void updateDrugsContent(List<DrugsBean> drugs) {
        LogUtil.Companion.i("要更新的药品数据：" + drugs);
        if (!drugs.isEmpty()) {
            String param;
            // Type 0 is sent as an empty string; any other type as its number, so 2 becomes "2".
            if (editor.getStoreArea().getCurrentStore().getStoreType().getType() == 0)
                param = "";
            else param = editor.getStoreArea().getCurrentStore().getStoreType().getType() + "";
            // The whole list is sent as one JSON array string through fastjson.
            String json = JSON.toJSONString(drugs);
            String typeid = editor.getStoreArea().getCurrentStore().getStoreType().getTypeid() + "";
            getMPresenter().updateContent(json, param, editor.getStoreArea().getCurrentStore().getDid(), typeid);
        }
    }

    //endregion

    private void setCkbKeyBoardText() {
        // The hint and the toggle label both follow the checked state.
        edtDrug.setHint(ckbKeyBoard.isChecked() ? "输入药材简拼" : "输入药材简拼/药材名");
        ckbKeyBoard.setText(ckbKeyBoard.isChecked() ? "切换常用键盘" : "切换简拼键盘");
    }

    private void switchKeyboard() {
        setCkbKeyBoardText();
        attachKeyBoard(edtDrug);
    }

    private void attachKeyBoard(EditText edt) {
        // The numeric keyboard is dropped first, because only one keyboard should own input.
        if (keyboardUtil != null && keyboardUtil.isShowing()) {
            keyboardUtil.hideKeyboard();
        }

        // Forwards every change in the field to onNameInput, which drives the live search.
        edt.addTextChangedListener(new TextWatcher() {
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
        // checked: custom abbreviation keyboard, otherwise the system keyboard
        if (ckbKeyBoard.isChecked()) {
            // The system keyboard is hidden at once, and the abbreviation keyboard attaches 200 ms
            // later.
            KeyboardUtil.hideSystemSofeKeyboard(getMContext(), edt);
            rvDrugs.postDelayed(() -> {
                if (keyboardUtil != null && keyboardUtil.isShowing()) {
                    keyboardUtil.hideKeyboard();
                }
                setMyViewHeight(latterType, position);
                cmKeyBoardUtil.attach(edt);
                scrollToEdt();
            }, 200);
        } else {
            if (keyboardUtil != null && keyboardUtil.isShowing()) {
                keyboardUtil.hideKeyboard();
            }

            // Unchecked: the abbreviation keyboard is hidden and the system keyboard serves the
            // field.
            cmKeyBoardUtil.hideKeyboard();
            cmKeyBoardUtil.attachSystemKeyBoard(edt);
            setMyViewHeight(latterType, position);
            scrollToEdt();
        }
        // Runs at 300 ms, after the 200 ms path above, so a numeric keyboard shown in between is
        // hidden too.
        rvDrugs.postDelayed(() -> {
            if (keyboardUtil != null && keyboardUtil.isShowing()) {
                keyboardUtil.hideKeyboard();
            }
        }, 300);
    }

    /**
     * Hides the abbreviation keyboard and the system keyboard; the numeric keyboard is left as it
     * is.
     */
    private void hidenKeyBoard() {
        if (cmKeyBoardUtil != null)
            cmKeyBoardUtil.hideKeyboard();
        if (edtDrug != null)
            KeyboardUtil.hideSystemSofeKeyboard(getMContext(), edtDrug);
    }
}
