/*
 * Binds a list of DrugsBean rows into RecyclerView items, each drawn either as an empty
 * placeholder row or as a drug row with a quantity field, unit, price, total and
 * preparation-method label. onBindViewHolder reads flags on each bean (isEmpty, isNameOnEdit,
 * isNumOnEdit, getLack, isDoseInt) to pick which child views show. It also writes back into the
 * same list, setting num, conversion and the edit flag. User actions are passed out through the
 * SetOnClickListener callbacks, such as opening a keyboard, choosing a template, removing or
 * adding an item, or refreshing. A TextWatcher stored in the quantity field's tag copies typed
 * quantities into the bean, and the isEditInput flag gates it while a bind is running.
 */
package com.sysavan.patient.ui.editdrug;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavan.patient.R;
import com.sysavan.patient.ui.editdrug.editor.PrescriptionEditor;
import com.fh.baselib.utils.ExtendFunKt;

import java.util.List;

/**
 * Handles one view type, MyViewHolder. Rows are recycled, so every bind resets the visibility,
 * text and listeners of every child view it touches, so that no state is left over from the row's
 * last use.
 */
public class DrugsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the position passed to setPosition.
     */
    private int selectNum = -1;
    private Context context;
    /**
     * Kept by reference, so setNum and setNumOnEdit calls made here change the caller's list
     * objects.
     */
    private List<DrugsBean> drugsBeans;
    /**
     * A value of 3 or 4 changes the placeholder label text and which template callback the label
     * fires. Any other value uses the other label and getTemplateList.
     */
    private int fromType = 0;
    /**
     * 0 selects the medicine_everyday hint for the name field. Any other value selects
     * medicine_everyday_name.
     */
    private int keyboardType = 0;


    /**
     * Gate for the quantity TextWatcher. It is cleared at the start of a bind and set again at its
     * end, so text the adapter sets itself during binding is not written back into the bean.
     */
    private boolean isEditInput = false;
    /**
     * When false, every non-empty row hides tv_mode at the first two visibility checks. The lack
     * and dose checks near the end of the bind can still change it.
     */
    private boolean modeEnable = false;



    public DrugsAdapter(Context context, List<DrugsBean> drugsBeans, int fromType) {
        this.context = context;
        this.drugsBeans = drugsBeans;
        this.fromType = fromType;
    }

    /**
     * Rebinds every row, because notifyDataSetChanged gives no hint about which rows changed.
     */
    public void setPosition(int num) {
        selectNum = num;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_drugs, parent, false);
        return new MyViewHolder(rootView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof MyViewHolder) {

            MyViewHolder hd = (MyViewHolder) holder;
            final DrugsBean details = drugsBeans.get(position);


            // The tag holds the watcher added by an earlier bind of this recycled holder. If it
            // were not removed, that watcher, which captured the old position, would write typed
            // text into the wrong bean.
            if ( hd.edit_num.getTag()!=null && hd.edit_num.getTag() instanceof TextWatcher ){

                hd.edit_num.removeTextChangedListener((TextWatcher) hd.edit_num.getTag());
            }


            if(TextUtils.isEmpty(details.getNikename())){



                hd.text_name.setText("");




            }else{

                // Long names are shortened to five characters plus "...". A seven-character name
                // "ABCDEFG" shows as "ABCDE...", and a five-character name is shown whole.
                if(details.getNikename().length() > 5){
                    hd.text_name.setText(details.getNikename().substring(0 ,5) + "...");
                }else{
                    hd.text_name.setText(details.getNikename());
                }

            }


            hd.edit_name.setText("");

            hd.edit_name.setHint(keyboardType == 0 ?context.getResources().getString(R.string.medicine_everyday): context.getResources().getString(R.string.medicine_everyday_name));


            // Limits the quantity field to the ten digits, so there is no sign or decimal point.
            // The +/- handlers and the watcher therefore only ever see digit strings or an empty
            // field.
            hd.edit_num.setKeyListener(DigitsKeyListener.getInstance("0123456789"));


            // Placeholder row: it shows only the name or name field and a template link, and hides
            // every quantity, price, unit and method view.
            if(details.isEmpty()){

                this.isEditInput = false;

                Log.e("aabb","空布局" + details.isNumOnEdit());

               // A row whose name is being edited shows the EditText and opens the keyboard at
               // once through editName. Otherwise the plain name label shows.
               if(details.isNameOnEdit()){

                    hd.edit_name.setVisibility(View.VISIBLE);
                    hd.text_name.setVisibility(View.GONE);

                    editName(details , hd.edit_name);

                }else{
                    hd.edit_name.setVisibility(View.GONE);
                    hd.text_name.setVisibility(View.VISIBLE);
                }

                hd.btn_add.setVisibility(View.GONE);
                hd.btn_delect.setVisibility(View.GONE);
                hd.edit_num.setVisibility(View.GONE);

                hd.image_remove_item.setVisibility(View.GONE);
                hd.tv_company.setVisibility(View.GONE);
                hd.tv_mode.setVisibility(View.GONE);

                // The label text follows fromType. The click handler below uses the same 3-or-4
                // test to choose the matching callback.
                if(fromType == 3 ||
                        fromType == 4){
                    hd.tv_specs.setText("模板/经典方");
                }else{
                    hd.tv_specs.setText("模板/经典方/历史方");
                }

                ExtendFunKt.setTextColorResource(hd.tv_specs, R.color.colorPrimary);


                hd.tv_specs.setVisibility(View.VISIBLE);

                hd.tv_specs.setOnClickListener(view -> {

                    if (setOnClickListener != null) {

                        if(fromType == 3 ||
                                fromType == 4){
                            setOnClickListener.getNewTemplateList();
                        }else{
                            setOnClickListener.getTemplateList();
                        }

                    }

                });



                hd.edit_num.setVisibility(View.GONE);

                hd.itemView.setOnClickListener(view -> editName(details, hd.edit_name));

                // Returning true consumes the touch, so the field's own touch handling does not
                // run. Text entry goes through the keyboard opened by showKeyboard.
                hd.edit_name.setOnTouchListener((v, event) -> {
                    editName(details,hd.edit_name);
                    return true;
                });

                //空行清空数量和换算值
                drugsBeans.get(position).setNum("");
                drugsBeans.get(position).setConversion("");

                hd.tv_totalg.setVisibility(View.GONE);
                hd.tv_lack.setVisibility(View.GONE);
                hd.tv_price.setVisibility(View.GONE);

                this.isEditInput = true;

                hd.tv_dose_int.setVisibility(View.GONE);

            }else{

                // Drug row: quantity field and name label are visible, and the remove icon shows
                // only while the row is in quantity-edit mode.
                this.isEditInput = false;
                Log.e("aabb","非空布局" + details.isNumOnEdit());

                //非空布局
                hd.edit_num.setVisibility(View.VISIBLE);
                hd.edit_name.setVisibility(View.GONE);
                hd.text_name.setVisibility(View.VISIBLE);
                hd.image_remove_item.setVisibility(drugsBeans.get(position).isNumOnEdit()?View.VISIBLE : View.GONE);

                hd.tv_specs.setVisibility(View.GONE);

                hd.edit_num.setText(TextUtils.isEmpty(details.getNum()) ? "" : details.getNum());
                hd.tv_totalg.setVisibility(View.GONE);


                hd.tv_lack.setVisibility(View.GONE);
                hd.tv_price.setVisibility(View.GONE);


                // The total text is filled in even while hidden, so a later visibility change can
                // show it without recomputing.
                hd.tv_totalg.setText(setTotalNumValue(details));


                hd.tv_price.setVisibility(TextUtils.isEmpty(details.getNum())?View.GONE:View.VISIBLE);
                // Price falls back to "0" in the fallback case, so the label reads "¥0" instead of
                // "¥".
                hd.tv_price.setText("¥" + (details.drugsPrice() == "" ? "0" : details.drugsPrice()));
                hd.tv_company.setText(TextUtils.isEmpty(details.getCompany()) ? "" : details.getCompany());


                if( modeEnable ){
                    hd.tv_mode.setVisibility(View.VISIBLE);
                }else{
                    hd.tv_mode.setVisibility(View.GONE);
                }

                //根据当前item是否处于数量编辑状态决定煎法的显示
                if(TextUtils.isEmpty(details.getMode())){

                    if(details.isNumOnEdit()){

                        hd.tv_mode.setText("煎法  " );
                        ExtendFunKt.setTextColorResource(hd.tv_mode, R.color.color_1890FF);

                    }else{

                        hd.tv_mode.setText("");
                        ExtendFunKt.setTextColorResource(hd.tv_mode, R.color.txtBlackA5);

                    }

                }else {

                    if (details.isNumOnEdit() ){

                        ExtendFunKt.setTextColorResource(hd.tv_mode, R.color.color_1890FF);
                        hd.tv_mode.setText( details.getMode() + "  ");


                    }else {


                        hd.tv_mode.setText( "煎法".equals(details.getMode()) ? "" : details.getMode() + "  ");
                        ExtendFunKt.setTextColorResource(hd.tv_mode, R.color.txtBlackA5);

                    }

                }


                // Before the method picker opens, the quantity currently in the field is copied
                // into the bean, so the showMode callback sees what the user typed, not the last
                // saved value. An all-whitespace field is stored as "".
                hd.tv_mode.setOnClickListener(v -> {

                    if (setOnClickListener != null && details.isNumOnEdit() ) {

                        if( TextUtils.isEmpty(hd.edit_num.getText().toString().trim())){

                            details.setNum("");

                        }else{
                            //把输入框当前的数量写回对象
                            details.setNum( hd.edit_num.getText().toString().trim());

                        }

                        setOnClickListener.showMode(details);
                    }
                });

                // The editing row puts the cursor after the trimmed text, hides the +/- buttons
                // and asks the listener to show the numeric keyboard bound to this field and bean.
                if (details.isNumOnEdit()) {


                    hd.edit_num.setSelection(hd.edit_num.getText().toString().trim().length());
                    if (setOnClickListener != null) {

                        drugsBeans.get(position).setNumOnEdit(true);

                        hd.btn_delect.setVisibility(View.GONE);
                        hd.btn_add.setVisibility(View.GONE);

                        hd.tv_specs.setVisibility(View.GONE);

                        setOnClickListener.showNumKeyboard(hd.edit_num, details);

                    }


                }else {

                    // Rows not being edited keep the field enabled but still hide both +/-
                    // buttons.
                    hd.edit_num.setEnabled(true);

                    hd.btn_delect.setVisibility(View.GONE);
                    hd.btn_add.setVisibility(View.GONE);

                }

                ExtendFunKt.setTextColorResource(hd.text_name, R.color.txtBlackD8);

                if( modeEnable ){
                    hd.tv_mode.setVisibility(View.VISIBLE);
                }else{
                    hd.tv_mode.setVisibility(View.GONE);
                }
                hd.tv_company.setVisibility(View.VISIBLE);

                // The position is captured only for the log. The callback receives the bean
                // itself.
                hd.image_remove_item.setOnClickListener(v -> {

                    if (setOnClickListener != null) {
                        Log.e("aabb","adapter: delectitem" + position + details);

                        setOnClickListener.delectItem( details);
                    }
                });


                // Decrements but never below 1: "3" becomes "2", and "1" stays "1". An empty field
                // returns early, and text that does not parse is ignored by the catch.
                hd.btn_delect.setOnClickListener(v -> {
                    if (hd.edit_num.length() == 0) {
                        return;
                    }
                    try {
                        int num = Integer.parseInt(hd.edit_num.getText().toString());
                        if (num > 1) {

                            details.setNum( String.format("%d", num - 1));
                            hd.edit_num.setText( String.format("%d", num - 1));
                            hd.tv_totalg.setText(setTotalNumValue(details));

                        }
                    } catch (Exception ignored) {
                    }
                });

                // Increments the parsed value. If parsing fails (an empty field, or digits beyond
                // int range), i keeps its default, so "" becomes "1" and "4" becomes "5". Field,
                // bean and total are all updated.
                hd.btn_add.setOnClickListener(view -> {
                    int i = 1;
                    try {
                        i = Integer.parseInt(hd.edit_num.getText().toString()) + 1;
                    } catch (Exception ignored) {

                    }
                    hd.edit_num.setText( String.format("%d", i));
                    details.setNum( String.format("%d", i));

                    hd.tv_totalg.setText( setTotalNumValue(details));

                });

                // Marks this row as editing before calling onItemClick, so the rebind the listener
                // triggers takes the editing path above.
                hd.itemView.setOnClickListener(v -> {

                    if (setOnClickListener != null ) {

                        Log.e("aabb","hd.itemView.setOnClickListener:" + position);

                        //设置当前选中编辑的对象在可编辑状态
                        drugsBeans.get(position).setNumOnEdit(true);

                        setOnClickListener.onItemClick(position);

                    }

                });



                // Consumes the touch, like the name field does, so focus and input come from the
                // listener's flow rather than the field's default handling.
                hd.edit_num.setOnTouchListener((v, event) -> {
                    Log.e("aabb","edit_num:OnTouch");
                    if (setOnClickListener != null  ) {

                        //设置当前选中编辑的对象在可编辑状态
                        drugsBeans.get(position).setNumOnEdit(true);

                        setOnClickListener.onItemClick(position);
                    }
                    return true;
                });


                hd.image_add_item.setOnClickListener(v -> {
                    if (setOnClickListener != null ) {

                        setOnClickListener.addSelectItem( details);

                    }
                });
                // The total label is hidden for gram units, matching setTotalNumValue, which
                // returns empty text for those units, and for an empty quantity.
                hd.tv_totalg.setVisibility(("g".equals(details.getCompany()) || "克".equals(details.getCompany()) || details.getNum().isEmpty()) ? View.GONE : View.VISIBLE);


               // A watcher is built only for the row in quantity-edit mode, so other rows never
               // copy typed text into their beans.
               if (details.isNumOnEdit() && (details.getName() !=null || details.getName() !="")){

                   TextWatcher textWatcher = new TextWatcher() {
                       @Override
                       public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                       }

                       @Override
                       public void onTextChanged(CharSequence s, int start, int before, int count) {

                       }

                       @Override
                       public void afterTextChanged(Editable s) {

                           Log.e("aabb","afterTextChanged----" + s.toString() + "--- isEditInput****:" + isEditInput);

                           // Changes made while a bind is still running are skipped.
                           if(!isEditInput){
                               return;
                           }

                           Log.e("aabb","afterTextChanged----" + s.toString() + "--- ****:" + position );

                           // Posting with a 0 ms delay runs the update after the current text
                           // change finishes. The size check guards against the list having shrunk
                           // in the meantime.
                           hd.edit_num.postDelayed(()->{

                               if( drugsBeans.size()-1 >= position  ){



                                  if(drugsBeans.get(position).isNumOnEdit()){

                                      if(drugsBeans.get(position).getName() !=null && drugsBeans.get(position).getName() !=""){

                                          // The typed text becomes the bean's quantity, then
                                          // refreshData lets the owner recompute anything derived
                                          // from the list.
                                          drugsBeans.get(position).setNum(s.toString());
                                          setOnClickListener.refreshData();

                                          Log.e("aabb","afterTextChanged----" + s.toString() + "---输入框发生变化，赋值给当前position所在的的对象--position:"+position+drugsBeans.get(position).isNumOnEdit());

                                      }

                                      // An emptied field hides price and total. A non-empty one
                                      // shows them only when the bean has a sale price, after
                                      // refreshing both texts from the bean.
                                      if (TextUtils.isEmpty(s)){

                                          hd.tv_price.setVisibility(View.GONE);
                                          hd.tv_totalg.setVisibility(View.GONE);


                                      }else{

                                          if(drugsBeans.get(position).getSale_price() !=null && drugsBeans.get(position).getSale_price() !="") {

                                              hd.tv_price.setText("¥" + (drugsBeans.get(position).drugsPrice()));
                                              hd.tv_totalg.setText( setTotalNumValue(drugsBeans.get(position)));

                                              Log.e("aabb","afterTextChanged----tv_price" + s.toString() + "---" +drugsBeans.size() + "****:" + position + "--isNumOnEdit" + drugsBeans.get(position).isNumOnEdit());

                                              hd.tv_price.setVisibility(View.VISIBLE);
                                              hd.tv_totalg.setVisibility(View.VISIBLE);

                                          }

                                      }

                                      // Set again here, so input that arrives after the posted
                                      // update is accepted.
                                      isEditInput = true;
                                  }

                               }

                           } ,0);

                       }
                   };

                   // The watcher is attached only when the field gains focus, and its reference is
                   // stored in the tag so the next bind of this holder can detach it.
                   hd.edit_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                       @Override
                       public void onFocusChange(View view, boolean b) {

                           if (b){

                               hd.edit_num.addTextChangedListener(textWatcher);
                               hd.edit_num.setTag(textWatcher);

                               hd.tv_dose_int.setVisibility(View.GONE);
                               hd.tv_price.setVisibility(View.VISIBLE);
                               hd.tv_totalg.setVisibility(View.VISIBLE);

                           }
                       }
                   });

               }

                // A lack value of exactly 1 hides price, method, total and the dose hint, leaving
                // only the lack label. This overrides the visibility set earlier in this bind.
                if (details.getLack() == 1) {
                    hd.tv_lack.setVisibility(View.VISIBLE);
                    hd.tv_price.setVisibility(View.GONE);
                    hd.tv_mode.setVisibility(View.GONE);
                    hd.tv_totalg.setVisibility(View.GONE);

                    hd.tv_dose_int.setVisibility(View.GONE);

                } else {
                    hd.tv_lack.setVisibility(View.GONE);

                    // When isDoseInt is true, price and total show. The method label shows only
                    // when the current store exists, has a store type, and that type's id is 1.
                    if (drugsBeans.get(position).isDoseInt()){

                        hd.tv_price.setVisibility(View.VISIBLE);
                        hd.tv_mode.setVisibility(View.VISIBLE);
                        hd.tv_totalg.setVisibility(View.VISIBLE);

                        hd.tv_dose_int.setVisibility(View.GONE);

                        if (PrescriptionEditor.Companion.init().getStoreArea().getCurrentStore() != null &&  PrescriptionEditor.Companion.init().getStoreArea().getCurrentStore().getStoreType() != null && 1 == PrescriptionEditor.Companion.init().getStoreArea().getCurrentStore().getStoreType().getTypeid() ){

                            hd.tv_mode.setVisibility( drugsBeans.get(position).isDoseInt() ? View.VISIBLE : View.GONE);

                        }else{

                            hd.tv_mode.setVisibility( View.GONE );


                        }

                    }else{

                        // The 20 ms delay rechecks the edit flag after the current bind settles.
                        // The dose hint replaces price, method and total only if the row is still
                        // not being edited then.
                        hd.edit_num.postDelayed(()->{

                            if (!drugsBeans.get(position).isNumOnEdit()) {

                                hd.tv_dose_int.setVisibility(View.VISIBLE);

                                hd.tv_price.setVisibility(View.GONE);
                                hd.tv_mode.setVisibility(View.GONE);
                                hd.tv_totalg.setVisibility(View.GONE);
                            }

                        } , 20 );

                    }

                }
               
                // Repeated after the branches above, so the remove icon again follows isNumOnEdit.
                hd.image_remove_item.setVisibility(drugsBeans.get(position).isNumOnEdit()?View.VISIBLE : View.GONE);

               this.isEditInput = true;

            }


        }

    }

    /**
     * Passes the name field and its bean to showKeyboard. Nothing happens while no listener is
     * set.
     */
    private void editName(DrugsBean details, EditText editname) {

        if (setOnClickListener != null) {

            setOnClickListener.showKeyboard(editname, details);
        }
    }

    @Override
    public int getItemCount() {
        return drugsBeans.size();
    }

    /**
     * Looks up every child once per holder, so binds reuse the references instead of searching the
     * view tree.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        public ImageView image_remove_item;
        public EditText edit_name;
        public EditText edit_num;
        public TextView tv_company;
        public TextView tv_mode;
        public TextView tv_specs;
        public Button btn_delect;
        public Button btn_add;
        public ImageView image_add_item;
        public TextView text_name;
        public TextView tv_totalg;
        public TextView tv_price;
        public TextView tv_lack ;
        public TextView tv_dose_int ;

        public MyViewHolder(View itemView) {
            super(itemView);

            image_remove_item = (ImageView) itemView.findViewById(R.id.image_remove_item);

            edit_name = (EditText) itemView.findViewById(R.id.edit_name);

            edit_num = (EditText) itemView.findViewById(R.id.edit_num);
            tv_company = (TextView) itemView.findViewById(R.id.tv_company);
            tv_mode = (TextView) itemView.findViewById(R.id.tv_mode);
            tv_specs = (TextView) itemView.findViewById(R.id.tv_specs);
            btn_delect = (Button) itemView.findViewById(R.id.btn_delect);
            btn_add = (Button) itemView.findViewById(R.id.btn_add);
            image_add_item = (ImageView) itemView.findViewById(R.id.image_add_item);
            text_name = (TextView) itemView.findViewById(R.id.text_name);
            tv_totalg = (TextView) itemView.findViewById(R.id.tv_totalg);
            // Resolved through a different generated R class than most of the other views.
            tv_price = (TextView)itemView.findViewById(com.dralerix.assistant.R.id.tv_price);
            tv_lack = (TextView)itemView.findViewById(R.id.tv_lack_drugstore);
            tv_dose_int = (TextView)itemView.findViewById(com.dralerix.assistant.R.id.tv_dose_int);

        }
    }

    @Override
    public long getItemId(int position) {
        // An item's id is its position, so the id follows the slot and changes when rows above it
        // are inserted or removed.
        return position;
    }


    /**
     * Most handlers check this for null before calling it.
     */
    public SetOnClickListener setOnClickListener;

    public void setOnClickListener(SetOnClickListener setOnClickListener) {
        this.setOnClickListener = setOnClickListener;
    }

    /**
     * Callbacks the adapter relies on for everything beyond its own views: template lists,
     * removal, refresh, selection, the two keyboards, the method picker and adding an item.
     */
    public interface SetOnClickListener {


        void getTemplateList();
        void getNewTemplateList();

        void delectItem(DrugsBean mdrugsBeans);

        void refreshData();

        void onItemClick( int mPosition );

        void showKeyboard(EditText editNum, DrugsBean mdrugsBeans);

        void showNumKeyboard(EditText powder, DrugsBean mdrugsBeans);

        void showMode(DrugsBean details);

        void addSelectItem( DrugsBean mdrugsBeans );

    }

    /**
     * Only read during binding, so a change shows after the next rebind.
     */
    public void setModeEnable(boolean modeEnable) {
        this.modeEnable = modeEnable;
    }



    /**
     * Returns empty text for a missing, empty or gram unit. Otherwise it builds a one-character
     * prefix, the integer total and a two-character suffix, and colors only the number. For
     * totalNumInt 12 the text has length 5, so the span covers indices 1 to 3, which is "12".
     */
    public SpannableString setTotalNumValue(DrugsBean drugsBean){

        if(drugsBean.getCompany() !=null && drugsBean.getCompany() !="" && ! "g".equals(drugsBean.getCompany()) && ! "克".equals(drugsBean.getCompany())){

            String totalTxt = "共"+drugsBean.totalNumInt()+"克,";

            SpannableString spannableString= new SpannableString(totalTxt);

            ForegroundColorSpan foregroundColorSpan= new ForegroundColorSpan(Color.parseColor("#D74326"));

            spannableString.setSpan(foregroundColorSpan,1, totalTxt.length() -2  , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannableString;

        }

        return new SpannableString("");

    }


    /**
     * Like modeEnable, read only during binding.
     */
    public void setKeyboardType(int keyboardType) {
        this.keyboardType = keyboardType;
    }


}
