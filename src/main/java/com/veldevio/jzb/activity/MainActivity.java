/*
 * Runs the three-tab main screen: a pager backed by MainViewPagerAdapter and a RadioGroup tab bar.
 * Checking a tab moves the pager to page 0, 1 or 2. At startup it asks for storage write
 * permission and relaunches the app once that is granted. Results from the screens it opens come
 * back through onActivityResult and are passed on to the pager adapter. The page-change callbacks
 * are registered but empty, so swiping the pager does not change the checked tab.
 */
package com.veldevio.jzb.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldevio.jzb.R;
import com.veldevio.jzb.adapter.MainViewPagerAdapter;
import com.veldevio.jzb.db.bean.Record;
import com.veldevio.jzb.fragment.StatsFragment;
import com.veldevio.jzb.util.ZoomOutPageTransformer;
import com.veldevio.jzb.view.MyViewPager;

public class MainActivity extends AppCompatActivity implements
        StatsFragment.OnFragmentInteractionListener,
        ViewPager.OnPageChangeListener,RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rb_zb)
    RadioButton rb_zb;
    @BindView(R.id.rb_tj)
    RadioButton rb_tj;
    @BindView(R.id.rb_set)
    RadioButton rb_set;
    @BindView(R.id.rg_tab_bar)
    RadioGroup rg_tab_bar;
    @BindView(R.id.vp_center)
    MyViewPager vp_center;

    ActionBar actionBar;

    MainViewPagerAdapter mAdapter;

    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // The permission request is asynchronous, so the rest of onCreate runs while the system
        // dialog may still be showing.
        checkPermission();

        //设置tab选中色调
        ColorStateList tabTextColors = getResources().getColorStateList(
                R.color.tab_menu_text);
        // Only the first tab's button gets the tint list here.
        rb_zb.setButtonTintList(tabTextColors);

        mAdapter = new MainViewPagerAdapter(getSupportFragmentManager());
        vp_center.setAdapter(mAdapter);
        vp_center.setPageTransformer(true,new ZoomOutPageTransformer());
        // rb_zb is checked before initAction attaches the listener, so this first check does not
        // reach onCheckedChanged. That is why the pager is put on page 0 directly.
        vp_center.setCurrentItem(0);
        rb_zb.setChecked(true);
        initAction();
    }

    void initAction(){
        rg_tab_bar.setOnCheckedChangeListener(this);
        vp_center.addOnPageChangeListener(this);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    void checkPermission(){
        try {
            // Request code 1 is used here, but onRequestPermissionsResult does not check which
            // request its result belongs to.
            if(ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On grant the app restarts so startup runs again with storage access; on refusal a toast
        // reports that the database could not be read, as it does when the request was interrupted
        // and no result came back.
        if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
            reStartApp();
        }else{
            Toast.makeText(this,"读取数据库失败",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the package's launch intent with FLAG_ACTIVITY_CLEAR_TOP and then ends the whole
     * process with System.exit(0), so the new start runs in a fresh process that has the granted
     * permission.
     */
    public void reStartApp(){
        Intent intent = getPackageManager()
                .getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
        System.exit(0);
    }
    /**
     * Opens MoreActivity with request code 1; its result comes back through onActivityResult below
     * and is passed on to the pager adapter.
     */
    public void OnMoreClick(View view){
        Intent intent = new Intent(this, MoreActivity.class);
        startActivityForResult(intent,1);
    }

    //查看
    public void onClickRecordItem(View view){
        // The clicked row must contain a tv_desc view whose tag is its Record. The record's id
        // goes to AddActivity as the long extra record_id.
        TextView tv_desc = view.findViewById(R.id.tv_desc);
        Record record = (Record) tv_desc.getTag();
        Intent intent = new Intent(this, AddActivity.class);
        intent.putExtra("record_id",record.getId().longValue());
        Log.d(TAG, record.getId().longValue()+"");
        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //子页面的方法流转到当前页面的子fragment中
        mAdapter.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Ids other than the three tabs leave the pager where it is.
        switch (checkedId){
            case R.id.rb_zb:
                vp_center.setCurrentItem(0);
                break;
            case R.id.rb_tj:
                vp_center.setCurrentItem(1);
                // Only the page-1 tab also calls onHiddenChanged(false) on that page's fragment;
                // the other tabs just switch page.
                mAdapter.getItem(1).onHiddenChanged(false);
                break;
            case R.id.rb_set:
                vp_center.setCurrentItem(2);
                break;
        }
    }
}
