/*
 * Plain bean describing one statistics chart: x-axis labels, the numeric series and its name, a
 * total text, a mark line height and an animation flag. Each field has a getter and a setter with
 * no checks. The array setters store the passed array itself, so later changes the caller makes to
 * that array show through the getters.
 */
package com.melmelia.easycrm.data.model;

/**
 * description 统计报表图形化
 */
public class ReportGraphicsData {
    private boolean showAnimation;//是否展示动画
    private String[] xAxisData;//X轴集合
    private double[] seriesData;//统计集合
    private String seriesName;//统计名称
    private String text;//统计总数
    private double markLineyAxis;//标记线Y轴

    public String[] getxAxisData() {
        return xAxisData;
    }

    public void setxAxisData(String[] xAxisData) {
        this.xAxisData = xAxisData;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public double getMarkLineyAxis() {
        return markLineyAxis;
    }

    public void setMarkLineyAxis(double markLineyAxis) {
        this.markLineyAxis = markLineyAxis;
    }

    public double[] getSeriesData() {
        return seriesData;
    }

    public void setSeriesData(double[] seriesData) {
        this.seriesData = seriesData;
    }

    public boolean isShowAnimation() {
        return showAnimation;
    }

    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }
}
