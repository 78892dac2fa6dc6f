// Stand-in for AAChartCore: a pie series; data rows are {String name, Number value}.
package com.obrevik.AAChartCoreLib.AAOptionsModel;

public class AAPie {

    public String name;
    public String innerSize;
    public Float size;
    public AADataLabels dataLabels;
    public Object[] data;

    public AAPie name(String name) {
        this.name = name;
        return this;
    }

    /** Hole size as a percentage of the pie, e.g. "25%". */
    public AAPie innerSize(String innerSize) {
        this.innerSize = innerSize;
        return this;
    }

    public AAPie size(Float size) {
        this.size = size;
        return this;
    }

    public AAPie dataLabels(AADataLabels dataLabels) {
        this.dataLabels = dataLabels;
        return this;
    }

    public AAPie data(Object[] data) {
        this.data = data;
        return this;
    }
}
