/*
 * Draws two line charts from stored records: daily totals in lineViewDay and monthly totals in
 * lineViewMonth. onCreateView styles both charts, and the two-argument loadData queries ObjMgr
 * once and feeds that list to the three-argument loadData once per Calendar field. That method
 * walks the list from its end, groups neighbouring records into periods and emits up to seven
 * income and profit points with date labels. onHiddenChanged repeats the load whenever the
 * fragment is shown again, and onAttach requires the host context to implement
 * OnFragmentInteractionListener.
 */
package com.veldevio.jzb.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldevio.jzb.R;
import com.veldevio.jzb.db.ObjMgr;
import com.veldevio.jzb.db.bean.Record;
import com.veldevio.jzb.util.SimpleUtil;

import im.dacer.androidcharts.LineView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 统计界面
 */
public class StatsFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String TAG = "StatsFragment";
    LineView lineViewDay;
    LineView lineViewMonth;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * Number of points randomSet generates per series.
     */
    int randomint = 7;

    public StatsFragment() {
        // Required empty public constructor
    }


    /**
     * The strings go into the arguments Bundle so onCreate can read them back, including after the
     * system recreates the fragment through the empty constructor.
     */
    public static StatsFragment newInstance(String param1, String param2) {
        StatsFragment fragment = new StatsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tj, container, false);
        lineViewDay = view.findViewById(R.id.line_view);
        lineViewMonth = view.findViewById(R.id.line_view2);


        initLineView(lineViewDay);
        initLineView(lineViewMonth);
        loadData(lineViewDay, lineViewMonth);

        return view;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener throws a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void initLineView(LineView lineView) {
        // Colours apply in series order, matching dataLists, which holds incomes first and profits
        // second.
        lineView.setColorArray(new int[]{Color.parseColor("#389e0d"), Color.parseColor("#FFC800")});
        lineView.setDrawDotLine(true);
        lineView.setShowPopup(2);
    }

    private void loadData(LineView lineViewDay, LineView lineViewMonth) {

        if (lineViewDay == null || lineViewMonth == null) return;
        List<Record> records = ObjMgr.getRecord().queryAll();
        // Both charts use one query result, so day and month views reflect the same snapshot.
        loadData(lineViewDay, records, Calendar.DAY_OF_YEAR);
        loadData(lineViewMonth, records, Calendar.MONTH);
    }

    private void loadData(LineView lineView, List<Record> records, int type) {
        if (lineView == null) return;
        //取最近7天折线数据
        ArrayList<Integer> incomes = new ArrayList<>();
        ArrayList<Integer> profits = new ArrayList<>();
        ArrayList<ArrayList<Integer>> dataLists = new ArrayList<>();
        ArrayList<String> dateList = new ArrayList<>();

        if (records != null && records.size() > 0) {
            long lastTime = -1;
            double period_income = 0;
            double period_costs = 0;
            int point_count = 0;
            boolean isJump = false;
            // A period closes when SimpleUtil.isSameDate reports that the current record falls
            // outside lastTime's period for the given field; the closed period is labelled with
            // lastTime, the time of its last-added record.
            for (int i = records.size() - 1; i >= 0; i--) {
                Record record = records.get(i);
                if (lastTime == -1) {
                    lastTime = record.getTime();
                }
                boolean same_period = SimpleUtil.isSameDate(lastTime, record.getTime(), type);
                // Example with days D1, D2, D2 at indexes 0 to 2: indexes 2 and 1 accumulate; at
                // index 0 the day changes, so the D2 total is emitted, i is bumped so index 0 is
                // visited again with isJump set, and that pass emits index 0 alone as D1.
                if (!same_period || i == 0) {
                    //不在同一天,代表日期有跳跃.需要从上一个日期减开始维护.
                    //计算最后一天的数据
                    if (same_period && i == 0 && !isJump) {
                        //最后一天的数据
                        period_income += record.getIncome();
                        period_costs += record.getCost();
                        lastTime = record.getTime();
                    }
                    // Amounts are truncated, not rounded: income 12.99 plots as 12, and profit
                    // truncates the difference, so 12.99 minus 3.5 plots as 9.
                    incomes.add((int) period_income);
                    profits.add((int) (period_income - period_costs));
                    SimpleDateFormat format = new SimpleDateFormat("MM.dd");
                    if (type == Calendar.MONTH) {
                        format = new SimpleDateFormat("MM月");
                    }
                    //最后一天的时间格式化
                    dateList.add(format.format(lastTime));
                    point_count++;
                    // Stops after seven points; records beyond them are ignored.
                    if (point_count == 7) {
                        break;
                    }
                    if (!same_period && i == 0) {
                        //最后一次,补齐
                        i++;
                        isJump = true;
                    }
                    period_income = 0;
                    period_costs = 0;
                }
                // After an emission the totals restart with the current record, which opens the
                // next period; after the final emission at index 0 this addition is discarded when
                // the loop ends.
                period_income += record.getIncome();
                period_costs += record.getCost();
                lastTime = record.getTime();
            }
            //反转日期
            Collections.reverse(incomes);
            Collections.reverse(profits);
            Collections.reverse(dateList);

            dataLists.add(incomes);
            dataLists.add(profits);
            lineView.setBottomTextList(dateList);
            lineView.setDataList(dataLists);
        } else {
            // With no records each series still gets one zero point, labelled 0.
            incomes.add(0);
            profits.add(0);
            dateList.add("0");
            dataLists.add(incomes);
            dataLists.add(profits);
            lineView.setBottomTextList(dateList);
            lineView.setDataList(dataLists);
        }
    }


    private void randomSet(LineView mLineView) {
        ArrayList<Integer> dataList = new ArrayList<>();
        // The first series scales by a random float in [1, 10); the second scale is truncated to a
        // whole number from 1 to 9.
        float random = (float) (Math.random() * 9 + 1);
        for (int i = 0; i < randomint; i++) {
            dataList.add((int) (Math.random() * random));
        }

        ArrayList<Integer> dataList2 = new ArrayList<>();
        float random2 = (int) (Math.random() * 9 + 1);
        for (int i = 0; i < randomint; i++) {
            dataList2.add((int) (Math.random() * random2));
        }


        ArrayList<ArrayList<Integer>> dataLists = new ArrayList<>();
        dataLists.add(dataList);
        dataLists.add(dataList2);
        mLineView.setDataList(dataLists);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "" + hidden);
        // Reloads only when the fragment becomes visible; if the charts were never created,
        // loadData returns at its null check.
        if (!hidden) {
            loadData(lineViewDay, lineViewMonth);
        }
    }
}
