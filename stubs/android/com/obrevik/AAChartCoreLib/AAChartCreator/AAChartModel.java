// Stand-in for AAChartCore: the chart description; each setter stores its value in place and returns this.
package com.obrevik.AAChartCoreLib.AAChartCreator;

public class AAChartModel {

    public String chartType;
    public String title;
    public String subtitle;
    public String yAxisTitle;
    public String backgroundColor;
    public String[] categories;
    public Boolean dataLabelsEnabled;
    public Boolean legendEnabled;
    public Boolean touchEventEnabled;
    public Boolean tooltipEnabled;
    public float yAxisGridLineWidth;
    public Object[] series;
    public String markerSymbolStyle;
    public Float markerRadius;
    public Object[] colorsTheme;
    public String animationType;
    public Integer animationDuration;

    /** "line", "area", "column" or "pie". */
    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        this.yAxisTitle = yAxisTitle;
        return this;
    }

    public AAChartModel backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean enabled) {
        this.dataLabelsEnabled = enabled;
        return this;
    }

    public AAChartModel legendEnabled(Boolean enabled) {
        this.legendEnabled = enabled;
        return this;
    }

    public AAChartModel touchEventEnabled(Boolean enabled) {
        this.touchEventEnabled = enabled;
        return this;
    }

    public AAChartModel tooltipEnabled(Boolean enabled) {
        this.tooltipEnabled = enabled;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(float width) {
        this.yAxisGridLineWidth = width;
        return this;
    }

    /** AASeriesElement[] or AAPie[]. */
    public AAChartModel series(Object[] series) {
        this.series = series;
        return this;
    }

    public AAChartModel markerSymbolStyle(String style) {
        this.markerSymbolStyle = style;
        return this;
    }

    public AAChartModel markerRadius(Float radius) {
        this.markerRadius = radius;
        return this;
    }

    public AAChartModel colorsTheme(Object[] colors) {
        this.colorsTheme = colors;
        return this;
    }

    public AAChartModel animationType(String type) {
        this.animationType = type;
        return this;
    }

    public AAChartModel animationDuration(Integer duration) {
        this.animationDuration = duration;
        return this;
    }
}
