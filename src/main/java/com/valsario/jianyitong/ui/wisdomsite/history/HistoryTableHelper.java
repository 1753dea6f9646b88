/*
 * Builds and extends SmartTable grids that show history records for four kinds of site device:
 * tower crane, elevator, rain gauge and water level. Each setup method styles the table's
 * TableConfig, turns the records into TableInfo rows whose value1..valueN fields feed the columns,
 * builds a time list for the fixed Y sequence, and installs everything with setTableData. It
 * returns the SequenceTextFormat so that a later fill call for the same table can append more rows
 * and their times in step. Setup must therefore run before any fill, and each fill must receive
 * the format that its own setup call returned.
 */
package com.valsario.jianyitong.ui.wisdomsite.history;

import android.content.Context;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import com.valsario.jianyitong.R;
import com.valsario.jianyitong.model.TableInfo;
import com.valsario.jianyitong.model.wisdomsite.ElevatorHistoryMode;
import com.valsario.jianyitong.model.wisdomsite.RainHistoryMode;
import com.valsario.jianyitong.model.wisdomsite.TowerCraneHistoryMode;
import com.valsario.jianyitong.model.wisdomsite.WaterLevelHistoryMode;
import com.valsario.jianyitong.util.CommonUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Holds only static methods. The four setup/fill pairs repeat the same styling and row mapping, so
 * a change to one device's columns must be made in both its setup and its fill method, and it does
 * not reach the other devices.
 */
public class HistoryTableHelper {

    HistoryTableHelper() {}

    /**
     * Styles table for tower crane history and loads the first batch. data is iterated directly,
     * so it must be non-null; an empty list gives a table with no rows whose time list holds only
     * the header cell.
     */
    public static SequenceTextFormat setupTowerCraneTable(Context context, SmartTable<TableInfo> table, List<TowerCraneHistoryMode.TowerCraneHistoryData> data) {
        // One style object serves both the column titles and the time column, so the left
        // alignment set below applies to both; content cells get a separate style of the same size
        // and colour that is given no alignment here.
        FontStyle titleStyle = new FontStyle(context,14,
                ContextCompat.getColor(context, R.color.black_9));
        titleStyle.setAlign(Paint.Align.LEFT);
        FontStyle contentStyle = new FontStyle(context,14,
                ContextCompat.getColor(context, R.color.black_9));
        TableConfig config = table.getConfig();
        config.setColumnTitleStyle(titleStyle);
        config.setYSequenceStyle(titleStyle);
        config.setContentStyle(contentStyle);
        config.setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(context, R.color.gray_000)));
        config.setYSequenceBackground(new BaseBackgroundFormat(ContextCompat.getColor(context, R.color.gray_000)));
        // Zero padding in both directions keeps cells tight around their text, and the content
        // grid uses a fresh LineStyle with no settings changed.
        config.setHorizontalPadding(0);
        config.setVerticalPadding(0);
        config.setContentGridStyle(new LineStyle());
        config.setShowTableTitle(false);
        config.setShowXSequence(false);
        // The table title and X sequence are hidden, so the column titles and the time column are
        // the only headers; the Y sequence is fixed so the times stay in view while the columns
        // scroll sideways.
        config.setFixedYSequence(true);

        List<TableInfo> infos = new ArrayList<>();
        // date is kept one entry longer than infos: the header cell first, then one time per row,
        // so zero-based row n has its time at index n + 1.
        List<String> date = new ArrayList<>();
        // Header cell of the Y sequence column
        date.add("时间");
        for (TowerCraneHistoryMode.TowerCraneHistoryData towerCrane : data) {
            TableInfo tableInfo = new TableInfo();
            // Built by string concatenation: if firstNonEmpty returns level "2" for speed "3.2",
            // the cell reads "3.2 / 2级"; a null speed would appear as the text "null".
            tableInfo.setValue1(towerCrane.getWindSpeed() + " / " + CommonUtils.firstNonEmpty(towerCrane.getWindLevel(), "－") + "级");
            tableInfo.setValue2(towerCrane.getLoad());
            tableInfo.setValue3(towerCrane.getHeight());
            tableInfo.setValue4(towerCrane.getRadius());
            tableInfo.setValue5(towerCrane.getOblique());
            tableInfo.setValue6(towerCrane.getGyration());
            infos.add(tableInfo);
            date.add(towerCrane.getDeviceTime());
        }

        // The second argument names the TableInfo field each column reads, so column k shows
        // valuek; the setValue calls above must stay in step with these names and this order.
        Column<String> column1 = new Column<>("风速", "value1", new MyBaseContentFormat(context));
        Column<String> column2 = new Column<>("吊重", "value2", new MyBaseContentFormat(context));
        Column<String> column3 = new Column<>("高度", "value3", new MyBaseContentFormat(context));
        Column<String> column4 = new Column<>("幅度", "value4", new MyBaseContentFormat(context));
        Column<String> column5 = new Column<>("倾斜角度", "value5", new MyBaseContentFormat(context));
        Column<String> column6 = new Column<>("回转角度", "value6", new MyBaseContentFormat(context));

        // Keys repeat the column titles verbatim, so a title changed in a Column constructor must
        // be changed here too; Hashtable rejects null keys and values, so every entry needs a
        // non-null string.
        Map<String, String> subTitles = new Hashtable<>();
        subTitles.put("风速", "（米/秒）/（等级）");
        subTitles.put("吊重", "千克");
        subTitles.put("高度", "米");
        subTitles.put("幅度", "米");
        subTitles.put("倾斜角度", "度");
        subTitles.put("回转角度", "度");

        // Columns are passed in display order; the name given first is not drawn, because the
        // table title is hidden in the config above.
        TableData<TableInfo> tableData = new TableData<>("日程表", infos, column1,column2,column3,column4,column5,column6);
        tableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {
            }
        });
        // fill methods later append to the list returned by getTexts(), so the caller must keep
        // this instance and pass it back rather than build a new one.
        SequenceTextFormat sequenceTextFormat = new SequenceTextFormat(context, date);
        tableData.setYSequenceFormat(sequenceTextFormat);
        tableData.setTitleDrawFormat(new MapTitleDrawFormat(context, subTitles));
        // setTableData comes last, after both the Y sequence format and the title format are
        // attached to tableData.
        table.setTableData(tableData);
        return sequenceTextFormat;
    }

    /**
     * Appends another batch of tower crane rows. The mapping must match setupTowerCraneTable
     * exactly, or later rows show different content from the first batch. No header cell is added,
     * because the time list already starts with one.
     */
    public static void fillTowerCraneTableData(SmartTable<TableInfo> table, SequenceTextFormat sequenceTextFormat, List<TowerCraneHistoryMode.TowerCraneHistoryData> data) {
        List<TableInfo> infos = new ArrayList<>();
        List<String> date = new ArrayList<>();
        for (TowerCraneHistoryMode.TowerCraneHistoryData towerCrane : data) {
            TableInfo tableInfo = new TableInfo();
            tableInfo.setValue1(towerCrane.getWindSpeed() + " / " + CommonUtils.firstNonEmpty(towerCrane.getWindLevel(), "－") + "级");
            tableInfo.setValue2(towerCrane.getLoad());
            tableInfo.setValue3(towerCrane.getHeight());
            tableInfo.setValue4(towerCrane.getRadius());
            tableInfo.setValue5(towerCrane.getOblique());
            tableInfo.setValue6(towerCrane.getGyration());
            infos.add(tableInfo);
            date.add(towerCrane.getDeviceTime());
        }

        // Times go into the shared list before the rows are added, keeping it one longer than the
        // row count; for example 20 rows from setup plus 10 here leave 31 time entries for 30
        // rows.
        sequenceTextFormat.getTexts().addAll(date);
        // With true, the new rows are added at the end of the table, matching the times appended
        // at the end of the list above.
        table.addData(infos, true);
    }

    /**
     * Same styling and flow as the tower crane table, with five elevator columns; the status cell
     * shows the text from getRunningStatusText rather than a raw value.
     */
    public static SequenceTextFormat setupElevatorTable(Context context, SmartTable<TableInfo> table, List<ElevatorHistoryMode.ElevatorHistoryData> data) {
        FontStyle titleStyle = new FontStyle(context,14,
                ContextCompat.getColor(context, R.color.black_9));
        titleStyle.setAlign(Paint.Align.LEFT);
        FontStyle contentStyle = new FontStyle(context,14,
                ContextCompat.getColor(context, R.color.black_9));
        TableConfig config = table.getConfig();
        config.setColumnTitleStyle(titleStyle);
        config.setYSequenceStyle(titleStyle);
        config.setContentStyle(contentStyle);
        config.setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(context, R.color.gray_000)));
        config.setYSequenceBackground(new BaseBackgroundFormat(ContextCompat.getColor(context, R.color.gray_000)));
        config.setHorizontalPadding(0);
        config.setVerticalPadding(0);
        config.setContentGridStyle(new LineStyle());
        config.setShowTableTitle(false);
        config.setShowXSequence(false);
        config.setFixedYSequence(true);

        List<TableInfo> infos = new ArrayList<>();
        List<String> date = new ArrayList<>();
        // Header cell of the Y sequence column
        date.add("时间");
        for (ElevatorHistoryMode.ElevatorHistoryData elevator : data) {
            TableInfo tableInfo = new TableInfo();
            tableInfo.setValue1(elevator.getHeight());
            tableInfo.setValue2(elevator.getLoad());
            tableInfo.setValue3(elevator.getSpeed());
            tableInfo.setValue4(elevator.getUserNumber());
            tableInfo.setValue5(elevator.getRunningStatusText());
            infos.add(tableInfo);
            date.add(elevator.getDeviceTime());
        }

        Column<String> column1 = new Column<>("高度", "value1", new MyBaseContentFormat(context));
        Column<String> column2 = new Column<>("载重", "value2", new MyBaseContentFormat(context));
        Column<String> column3 = new Column<>("速度", "value3", new MyBaseContentFormat(context));
        Column<String> column4 = new Column<>("载人数", "value4", new MyBaseContentFormat(context));
        Column<String> column5 = new Column<>("状态", "value5", new MyBaseContentFormat(context));

        Map<String, String> subTitles = new Hashtable<>();
        subTitles.put("高度", "米");
        subTitles.put("载重", "千克");
        subTitles.put("速度", "米/秒");
        subTitles.put("载人数", "人");
        // The status column has no unit, so its entry is an empty string; a null value here would
        // make Hashtable throw.
        subTitles.put("状态", "");

        TableData<TableInfo> tableData = new TableData<>("升降机表", infos, column1,column2,column3,column4,column5);
        tableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {
            }
        });
        SequenceTextFormat sequenceTextFormat = new SequenceTextFormat(context, date);
        tableData.setYSequenceFormat(sequenceTextFormat);
        tableData.setTitleDrawFormat(new MapTitleDrawFormat(context, subTitles));
        table.setTableData(tableData);
        return sequenceTextFormat;
    }

    /**
     * Appends elevator rows with the same five-field mapping as setupElevatorTable; the format
     * passed in must be the one that call returned for this table.
     */
    public static void fillElevatorTableData(SmartTable<TableInfo> table, SequenceTextFormat sequenceTextFormat, List<ElevatorHistoryMode.ElevatorHistoryData> data) {
        List<TableInfo> infos = new ArrayList<>();
        List<String> date = new ArrayList<>();
        for (ElevatorHistoryMode.ElevatorHistoryData elevator : data) {
            TableInfo tableInfo = new TableInfo();
            tableInfo.setValue1(elevator.getHeight());
            tableInfo.setValue2(elevator.getLoad());
            tableInfo.setValue3(elevator.getSpeed());
            tableInfo.setValue4(elevator.getUserNumber());
            tableInfo.setValue5(elevator.getRunningStatusText());
            infos.add(tableInfo);
            date.add(elevator.getDeviceTime());
        }

        sequenceTextFormat.getTexts().addAll(date);
        table.addData(infos, true);
    }

    /**
     * Rain gauge variant with three columns, all taken from each record, as rainfall, RSSI and
     * battery percentage.
     */
    public static SequenceTextFormat setupRainTable(Context context, SmartTable<TableInfo> table, List<RainHistoryMode.RainHistoryDataListBean> data) {
        FontStyle titleStyle = new FontStyle(context,14,
                ContextCompat.getColor(context, R.color.black_9));
        titleStyle.setAlign(Paint.Align.LEFT);
        FontStyle contentStyle = new FontStyle(context,14,
                ContextCompat.getColor(context, R.color.black_9));
        TableConfig config = table.getConfig();
        config.setColumnTitleStyle(titleStyle);
        config.setYSequenceStyle(titleStyle);
        config.setContentStyle(contentStyle);
        config.setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(context, R.color.gray_000)));
        config.setYSequenceBackground(new BaseBackgroundFormat(ContextCompat.getColor(context, R.color.gray_000)));
        config.setHorizontalPadding(0);
        config.setVerticalPadding(0);
        config.setContentGridStyle(new LineStyle());
        config.setShowTableTitle(false);
        config.setShowXSequence(false);
        config.setFixedYSequence(true);

        List<TableInfo> infos = new ArrayList<>();
        List<String> date = new ArrayList<>();
        // Header cell of the Y sequence column
        date.add("时间");
        for (RainHistoryMode.RainHistoryDataListBean rain : data) {
            TableInfo tableInfo = new TableInfo();
            tableInfo.setValue1(rain.getRainValue());
            tableInfo.setValue2(rain.getRssi());
            tableInfo.setValue3(rain.getElectricPercentage());
            infos.add(tableInfo);
            date.add(rain.getDeviceTime());
        }

        Column<String> column1 = new Column<>("雨量", "value1", new MyBaseContentFormat(context));
        Column<String> column2 = new Column<>("信号", "value2", new MyBaseContentFormat(context));
        Column<String> column3 = new Column<>("电量", "value3", new MyBaseContentFormat(context));

        Map<String, String> subTitles = new Hashtable<>();
        subTitles.put("雨量", "mm");
        subTitles.put("信号", "dbm");
        subTitles.put("电量", "%");

        TableData<TableInfo> tableData = new TableData<>("雨量表", infos, column1,column2,column3);
        tableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {
            }
        });
        SequenceTextFormat sequenceTextFormat = new SequenceTextFormat(context, date);
        tableData.setYSequenceFormat(sequenceTextFormat);
        tableData.setTitleDrawFormat(new MapTitleDrawFormat(context, subTitles));
        table.setTableData(tableData);
        return sequenceTextFormat;
    }

    /**
     * Appends rain rows with the same three-field mapping as setupRainTable.
     */
    public static void fillRainTableData(SmartTable<TableInfo> table, SequenceTextFormat sequenceTextFormat, List<RainHistoryMode.RainHistoryDataListBean> data) {
        List<TableInfo> infos = new ArrayList<>();
        List<String> date = new ArrayList<>();
        for (RainHistoryMode.RainHistoryDataListBean rain : data) {
            TableInfo tableInfo = new TableInfo();
            tableInfo.setValue1(rain.getRainValue());
            tableInfo.setValue2(rain.getRssi());
            tableInfo.setValue3(rain.getElectricPercentage());
            infos.add(tableInfo);
            date.add(rain.getDeviceTime());
        }

        sequenceTextFormat.getTexts().addAll(date);
        table.addData(infos, true);
    }

    /**
     * Water level variant: the same three-column layout as the rain table, with the values taken
     * from the record as level, RSSI and battery percentage.
     */
    public static SequenceTextFormat setupWaterLevelTable(Context context, SmartTable<TableInfo> table, List<WaterLevelHistoryMode.WaterLevelHistoryDataListBean> data) {
        FontStyle titleStyle = new FontStyle(context,14,
                ContextCompat.getColor(context, R.color.black_9));
        titleStyle.setAlign(Paint.Align.LEFT);
        FontStyle contentStyle = new FontStyle(context,14,
                ContextCompat.getColor(context, R.color.black_9));
        TableConfig config = table.getConfig();
        config.setColumnTitleStyle(titleStyle);
        config.setYSequenceStyle(titleStyle);
        config.setContentStyle(contentStyle);
        config.setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(context, R.color.gray_000)));
        config.setYSequenceBackground(new BaseBackgroundFormat(ContextCompat.getColor(context, R.color.gray_000)));
        config.setHorizontalPadding(0);
        config.setVerticalPadding(0);
        config.setContentGridStyle(new LineStyle());
        config.setShowTableTitle(false);
        config.setShowXSequence(false);
        config.setFixedYSequence(true);

        List<TableInfo> infos = new ArrayList<>();
        List<String> date = new ArrayList<>();
        // Header cell of the Y sequence column
        date.add("时间");
        for (WaterLevelHistoryMode.WaterLevelHistoryDataListBean waterLevel : data) {
            TableInfo tableInfo = new TableInfo();
            tableInfo.setValue1(waterLevel.getWaterLevelValue());
            tableInfo.setValue2(waterLevel.getRssi());
            tableInfo.setValue3(waterLevel.getElectricPercentage());
            infos.add(tableInfo);
            date.add(waterLevel.getDeviceTime());
        }

        Column<String> column1 = new Column<>("水位", "value1", new MyBaseContentFormat(context));
        Column<String> column2 = new Column<>("信号", "value2", new MyBaseContentFormat(context));
        Column<String> column3 = new Column<>("电量", "value3", new MyBaseContentFormat(context));

        // The signal and battery units are the same as the rain table's; the level column is in
        // centimetres, where rain uses millimetres.
        Map<String, String> subTitles = new Hashtable<>();
        subTitles.put("水位", "cm");
        subTitles.put("信号", "dbm");
        subTitles.put("电量", "%");

        TableData<TableInfo> tableData = new TableData<>("水位表", infos, column1,column2,column3);
        tableData.setOnItemClickListener(new TableData.OnItemClickListener() {
            @Override
            public void onClick(Column column, String value, Object o, int col, int row) {
            }
        });
        SequenceTextFormat sequenceTextFormat = new SequenceTextFormat(context, date);
        tableData.setYSequenceFormat(sequenceTextFormat);
        tableData.setTitleDrawFormat(new MapTitleDrawFormat(context, subTitles));
        table.setTableData(tableData);
        return sequenceTextFormat;
    }

    /**
     * Appends water level rows with the setup mapping. As in every fill method, an empty list adds
     * no times, so the time list stays in step with the rows.
     */
    public static void fillWaterLevelTableData(SmartTable<TableInfo> table, SequenceTextFormat sequenceTextFormat, List<WaterLevelHistoryMode.WaterLevelHistoryDataListBean> data) {
        List<TableInfo> infos = new ArrayList<>();
        List<String> date = new ArrayList<>();
        for (WaterLevelHistoryMode.WaterLevelHistoryDataListBean waterLevel : data) {
            TableInfo tableInfo = new TableInfo();
            tableInfo.setValue1(waterLevel.getWaterLevelValue());
            tableInfo.setValue2(waterLevel.getRssi());
            tableInfo.setValue3(waterLevel.getElectricPercentage());
            infos.add(tableInfo);
            date.add(waterLevel.getDeviceTime());
        }

        sequenceTextFormat.getTexts().addAll(date);
        table.addData(infos, true);
    }
}
