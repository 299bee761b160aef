/*
 * Screen for entering or editing one Record, with its income, cost and description. A "record_id"
 * extra selects edit mode and loads that record; without it the bottom bar becomes a submit
 * button. Two float layouts hold tap buttons, one for goods names read from the Goods table and
 * one for fixed quantity tags. Tapping a button appends its text to the description, and the "+"
 * buttons open dialogs instead. Saving inserts or updates through ObjMgr.getRecord() and then
 * closes the screen. Adding or deleting a goods name rebuilds the goods buttons from the database.
 */
package com.veldevio.jzb.activity;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldevio.jzb.R;
import com.veldevio.jzb.db.ObjMgr;
import com.veldevio.jzb.db.bean.Goods;
import com.veldevio.jzb.db.bean.Record;
import com.veldevio.jzb.util.EditInputFilter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AddActivity extends AppCompatActivity  implements View.OnClickListener{

    private static final String TAG = "AddActivity";

    @BindView(R.id.editText_income)
    EditText et_income;

    @BindView(R.id.editText_cost)
    EditText et_cost;

    @BindView(R.id.iv_exit)
    ImageView iv_exit;

    @BindView(R.id.ll_exit)
    LinearLayout ll_exit;

    @BindView(R.id.ll_delete)
    ConstraintLayout ll_delete;

    @BindView(R.id.bt_ok)
    QMUIRoundButton bt_ok;

    @BindView(R.id.editText_desc)
    EditText et_desc;

    @BindView(R.id.tv_delete)
    TextView tv_delete;

    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    @BindView(R.id.fl_type_list)
    QMUIFloatLayout fl_type_list;

    @BindView(R.id.fl_num_list)
    QMUIFloatLayout fl_num_list;

    /**
     * Null means a new record. It is set only in onCreate, and it decides whether commit inserts
     * or updates and whether the bottom bar saves directly or opens the save/delete sheet.
     */
    Record mRecord;
    List<QMUIRoundButton> buttonList=new ArrayList<>();

    String[] type_list = {"默认货品，长按删除！", "+号添加新货品","+"};

    /**
     * Every entry contains "x", so onClick appends a trailing space after each of these tags.
     */
    String[] num_list = {"x1", "x2","x3","x4","x5","x6","x7","x8","x10"};

    /**
     * onClick compares the tapped view with this reference, so it can open the quantity dialog
     * instead of the goods dialog.
     */
    View viewAddNum = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);

        // -1 is the default when no extra was passed, which selects new-record mode.
        long record_id = getIntent().getLongExtra("record_id",-1);
        if(record_id != -1){
            mRecord = ObjMgr.getRecord().query(record_id);

            // String concatenation turns the stored doubles into text, for example 12.5 becomes
            // "12.5" and zero becomes "0.0".
            et_income.setText(""+mRecord.getIncome());
            et_cost.setText(""+mRecord.getCost());
            et_desc.setText(mRecord.getDesc());

            ll_delete.setVisibility(View.VISIBLE);
        }else{
            // The bar is shown in both modes. Here it is restyled as a submit button, and onDelete
            // sends it to onCommit because mRecord is null.
            ll_delete.setVisibility(View.VISIBLE);
            iv_delete.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_black_24dp));
            tv_delete.setText("提交");
            tv_delete.setTextColor(getResources().getColor(R.color.green7));
        }
        // A single filter instance is shared by both amount fields.
        EditInputFilter[] input = new EditInputFilter[1];
        input[0] = new EditInputFilter(this);
        et_income.setFilters(input);
        et_cost.setFilters(input);

        loadGoodsLabel();

        //数字标签
        for(String temp: num_list){

            // Each button created here gets this activity as its click listener, so every tag is
            // handled by onClick.
            QMUIRoundButton ret = addItemToFloatLayout(fl_num_list,temp);
            if(temp.equals("+")){
                viewAddNum = ret;
            }
        }

        // The listener only logs line-count changes and affects nothing else.
        fl_type_list.setOnLineCountChangeListener(new QMUIFloatLayout.OnLineCountChangeListener() {
            @Override
            public void onChange(int oldLineCount, int newLineCount) {
                Log.i(TAG, "oldLineCount = " + oldLineCount + " ;newLineCount = " + newLineCount);
            }
        });

    }

    /**
     * ColorStateList uses the first state set that matches, so the order matters. Pressed and
     * enabled is checked first, then enabled and focused, then enabled alone, which maps to
     * normal. The empty set at the end catches every remaining state. If the enabled-only entry
     * came first, a pressed button would never get the pressed colour.
     */
    private ColorStateList createColorStateList(int normal, int pressed, int focused, int windowFocused) {
        int[] colors = new int[]{pressed, focused, normal, focused,windowFocused,normal};
        int[][] states = new int[6][];
        states[0] = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_enabled, android.R.attr.state_focused};
        states[2] = new int[]{android.R.attr.state_enabled};
        states[3] = new int[]{android.R.attr.state_focused};
        states[4] = new int[]{android.R.attr.state_window_focused};
        states[5] = new int[]{};
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    /**
     * Builds one round tag button and adds it to the given layout. Its width in dp is 15 per
     * character plus 20, so "x10" gives 3*15+20 = 65dp. "+" and "添加" use a fixed 50dp. The height
     * is always 28dp.
     */
    private QMUIRoundButton addItemToFloatLayout(QMUIFloatLayout floatLayout , String text) {
        QMUIRoundButton button = new QMUIRoundButton(this);

        // The button's own background drawable is adjusted in place and then set back on the
        // button.
        QMUIRoundButtonDrawable roundButtonDrawable = (QMUIRoundButtonDrawable) button.getBackground();
        roundButtonDrawable.setIsRadiusAdjustBounds(true);
        //原点，点击，获取焦点，失去焦点
        roundButtonDrawable.setBgData(createColorStateList(getResources().getColor(R.color.grey1)
                ,getResources().getColor(R.color.grey2)
                ,getResources().getColor(R.color.grey1),getResources().getColor(R.color.grey1)));
        button.setBackground(roundButtonDrawable);

        button.setText(text);
        button.setTextColor(getResources().getColor(R.color.qmui_config_color_white));

        int width = text.length() * 15 + 20;
        if(text.equals("+") || text.equals("添加")){
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            width = 50;
        }else{
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        }

        button.setPadding(0, 0, 0, 0);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                QMUIDisplayHelper.dp2px(this, width),
                QMUIDisplayHelper.dp2px(this, 28));
        button.setLayoutParams(layoutParams);

        floatLayout.addView(button);
        // Every float-layout button shares this activity's onClick.
        button.setOnClickListener(this);

        return button;
    }


    void addNumLabel(String text){


    }

    /**
     * Hides the soft keyboard for the window. It then calls setShowSoftInputOnFocus(false) by
     * reflection on et_income only. Any failure in the reflective call is caught and printed.
     */
    void setNoSystemKeyboard(){
        //关闭系统输入法
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        try {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(et_income, false);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * An empty amount field counts as 0. Non-empty text goes to Double.parseDouble, which throws
     * if the text is not a number.
     */
    @OnClick(R.id.bt_ok)
    void onCommit(View view){

        Double income=0.0;
        String temp = et_income.getText().toString();
        if(!temp.equals("")){
            income = Double.parseDouble(temp);
        }

        Double cost=0.0;
        temp = et_cost.getText().toString();
        if(!temp.equals("")){
            cost = Double.parseDouble(temp);
        }

        String desc = et_desc.getText().toString();

        // An empty description is saved as a default label.
        if(desc == null || desc.equals("")){
            desc = "普通交易";
        }

        // The entry is rejected only when both values are zero. For example, income 0 with cost 5
        // is accepted.
        if(cost == 0 && income == 0){
            showTipInfo(QMUITipDialog.Builder.ICON_TYPE_FAIL,"成本和收入不能都为空！");
        }else{
            // In edit mode the loaded object is reused, so the update keeps its id and original
            // time. The time is set only on insert.
            Record newRecord = mRecord ==null ?  new Record() :mRecord;
            newRecord.setIncome(income);
            newRecord.setCost(cost);
            newRecord.setDesc(desc);
            Log.d(TAG,desc);
            if(mRecord != null){
                ObjMgr.getRecord().update(newRecord);
            }else{
                newRecord.setTime(System.currentTimeMillis());
                ObjMgr.getRecord().insert(newRecord);
            }

            // The screen closes only on the success path. After a rejection it stays open with the
            // tip showing.
            onBackPressed();
        }
    }



    void showAndDismissTip(String tip){

        showTipInfo(QMUITipDialog.Builder.ICON_TYPE_NOTHING,tip);
    }


    QMUITipDialog tipDialog ;
    /**
     * Shows a tip and dismisses it from a worker thread after 1.5 seconds. The final copy ensures
     * each thread dismisses its own dialog, even if a later call has replaced the tipDialog field.
     */
    void showTipInfo(int type ,String text ){

        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(type)
                .setTipWord(text)
                .create();
        tipDialog.show();
        final QMUITipDialog shown = tipDialog;

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // If the sleep is interrupted, the stack trace is printed and the tip is
                    // dismissed early.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
               shown.dismiss();
            }
        }).start();
    }

    @OnClick(R.id.ll_exit)
    void onExit(View view){
        onBackPressed();
    }

    @OnClick(R.id.ll_delete)
    void onDelete(View view){

        // In new mode this bar acts as submit. In edit mode it opens the save/delete sheet
        // instead.
        if(mRecord == null){
            onCommit(view);
        }else{
            showSimpleBottomSheetList();
        }
    }

    /**
     * Handles every float-layout button. Text containing "x" gets a trailing space, for example
     * "Apple" plus "x2" gives "Applex2 ". Goods names are appended as they are. A "+" opens a
     * dialog and returns without changing the description.
     */
    @Override
    public void onClick(View v) {

        QMUIRoundButton btn = (QMUIRoundButton)v;

        String readTxt = et_desc.getText().toString();
        if(readTxt == null || readTxt.equals("")){
            readTxt = "";
        }

        String btnText = btn.getText().toString();

        if(btnText.contains("x")){
            btnText = btnText + " ";
        }else if (btnText.equals("+")){

            if(v.equals(viewAddNum)){
                showEditNumDialog();
            }else{
                showEditTextDialog();
            }
            return;
        }
        readTxt = readTxt+btnText;

        et_desc.setText(readTxt);
        // Moves the cursor to the end so the next tap continues after the appended text.
        et_desc.setSelection(et_desc.getText().length());

    }

    private  int mCurrentDialogStyle = R.style.QMUI_Dialog;

    /**
     * Asks for a new goods name. Empty input, more than 8 characters, or the exact text "+" each
     * show a tip and leave the dialog open. On success the goods buttons are rebuilt and the
     * dialog closes.
     */
    private  void showEditTextDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle("货品添加")
                .setPlaceholder("在此输入货品名称")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            if(text.length() > 8){
                                showAndDismissTip( "名称长度不大于8");
                            }else if(text.toString().equals("+")){
                                showAndDismissTip( "包含特殊字符");
                            }else{
                                // A non-zero result from the goods insert is reported as a
                                // duplicate name, and the dialog stays open.
                                if(addGoodsLabel(text.toString()) != 0){
                                    showTipInfo( QMUITipDialog.Builder.ICON_TYPE_FAIL,"添加失败！检测到相同名称！");
                                    return;

                                }
                                String msg ="添加成功！"
                                            +"\n长按名称可删除货品！";
                                showAndDismissTip( msg);
                                loadGoodsLabel();

                                dialog.dismiss();
                            }
                        } else {
                            showAndDismissTip( "请输入货品名称");
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    /**
     * Asks for a quantity with the same checks as the goods dialog. On success the entered number
     * appears only in the tip before the dialog closes.
     */
    private  void showEditNumDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);
        builder.setTitle("数量添加")
                .setPlaceholder("在此输入数量")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence text = builder.getEditText().getText();
                        if (text != null && text.length() > 0) {
                            if(text.length() > 8){
                                showAndDismissTip( "数量不大于8位数");
                            }else if(text.toString().equals("+")){
                                showAndDismissTip( "包含特殊字符");
                            }else{
                                showAndDismissTip( "添加数量x"+text);
                                dialog.dismiss();
                            }
                        } else {
                            showAndDismissTip( "请输入货品数量");
                        }
                    }
                })
                .create(mCurrentDialogStyle).show();
    }


    /**
     * Marks the new goods as a label so that loadGoodsLabel will draw it. Returns the insert
     * result from ObjMgr unchanged.
     */
    int addGoodsLabel( String label){
        Goods goods = new Goods();
        goods.setBLabel(true);
        goods.setName(label);
        return  ObjMgr.getGoods().insert(goods);
    }

    void loadGoodsLabel(){

        // Removes the old buttons first, so rebuilding after an add or delete does not duplicate
        // them.
        fl_type_list.removeAllViews();
        List<Goods> goods_list = ObjMgr.getGoods().queryAll();

        // An empty goods table is seeded with type_list and then queried again. The seeded "+"
        // entry is stored but never drawn, because of the check in the loop below.
        if(goods_list == null || goods_list.size() == 0 ){

            for(String temp:type_list){
                addGoodsLabel(temp);
            }
            goods_list = ObjMgr.getGoods().queryAll();
        }

        for(Goods temp:goods_list){

            // Only goods marked as labels are drawn.
            if(temp.getBLabel() && !temp.getName().equals("+")){

                QMUIRoundButton item = addItemToFloatLayout(fl_type_list,temp.getName());
                // The tag carries the Goods entity, so the long-press menu can delete it by id.
                item.setTag(temp);
                item.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showMenuDialog(v);
                        return true;
                    }
                });
            }
        }
        // The goods "+" button is added after the loop, so it is always the last button in the
        // layout.
        addItemToFloatLayout(fl_type_list,"+");

    }

    /**
     * Offers one "delete" entry. It reads the Goods from the pressed view's tag, deletes it by id
     * and rebuilds the buttons.
     */
    private  void showMenuDialog(View v) {
        final String[] items = new String[]{"删除"};
        new QMUIDialog.MenuDialogBuilder(this)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Goods goods = (Goods) v.getTag();
                        ObjMgr.getGoods().delete(goods.getId());

                        loadGoodsLabel();
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }


    /**
     * Reached only from onDelete when mRecord is set. Position 0 saves through onCommit, and any
     * other position deletes the loaded record and closes the screen.
     */
    private void showSimpleBottomSheetList() {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("保存")
                .addItem("删除")

                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {

                        if(position == 0){

                            onCommit(itemView);
                        }else{
                            ObjMgr.getRecord().delete(mRecord.getId());
                            onBackPressed();
                        }

                        // The sheet is dismissed after either action.
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }
}
