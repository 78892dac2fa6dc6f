// Stand-in for AAChartCore: one data series (name, colour, values) of a line/area/column chart.
package com.obrevik.AAChartCoreLib.AAChartCreator;

public class AASeriesElement {

    public String name;
    public String color;
    public Object[] data;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement color(String color) {
        this.color = color;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }
}
