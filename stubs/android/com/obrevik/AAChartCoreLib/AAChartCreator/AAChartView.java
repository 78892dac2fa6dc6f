// Stand-in for AAChartCore's AAChartView: keeps the last AAChartModel and draws it plainly on a Canvas (line/area points, columns, or a pie with a legend).
package com.obrevik.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.obrevik.AAChartCoreLib.AAOptionsModel.AAPie;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This is a plain View that paints the model on a Canvas, unlike AAChartCore, whose AAChartView is
 * a WebView that renders the model with Highcharts. The model's tooltip, legend, touch-event,
 * animation and grid-line settings are ignored here, and value labels are always drawn.
 */
public class AAChartView extends View {

    private static final String[] PALETTE = {"#FF872C", "#1E90FF", "#2EC7C9", "#B6A2DE", "#FFB980", "#5AB1EF"};

    private AAChartModel mModel;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDp;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDp = context.getResources().getDisplayMetrics().density;
    }

    /** Replaces the shown chart with this model. */
    public void aa_drawChartWithChartModel(AAChartModel model) {
        mModel = model;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        AAChartModel m = mModel;
        if (m == null) {
            return;
        }
        canvas.drawColor(color(m.backgroundColor, Color.WHITE));
        float top = 8 * mDp;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.parseColor("#333333"));
        for (String text : new String[]{m.title, m.subtitle}) {
            if (text != null && text.length() > 0) {
                mPaint.setTextSize(14 * mDp);
                top += 16 * mDp;
                canvas.drawText(text, getWidth() / 2f, top, mPaint);
            }
        }
        if ("pie".equals(m.chartType)) {
            drawPie(canvas, m, top);
        } else {
            drawSeries(canvas, m, top);
        }
    }

    private void drawSeries(Canvas canvas, AAChartModel m, float top) {
        List<AASeriesElement> series = new ArrayList<>();
        if (m.series != null) {
            for (Object o : m.series) {
                if (o instanceof AASeriesElement) {
                    series.add((AASeriesElement) o);
                }
            }
        }
        mPaint.setTextSize(11 * mDp);
        if (m.yAxisTitle != null && m.yAxisTitle.length() > 0) {
            mPaint.setColor(Color.parseColor("#666666"));
            mPaint.setTextAlign(Paint.Align.LEFT);
            top += 14 * mDp;
            canvas.drawText(m.yAxisTitle, 8 * mDp, top, mPaint);
        }
        int count = m.categories != null ? m.categories.length : 0;
        float max = 0;
        for (AASeriesElement s : series) {
            int n = s.data != null ? s.data.length : 0;
            count = Math.max(count, n);
            for (int i = 0; i < n; i++) {
                max = Math.max(max, number(s.data[i]));
            }
        }
        float left = 40 * mDp;
        float right = getWidth() - 12 * mDp;
        float plotTop = top + 18 * mDp;
        float bottom = getHeight() - 24 * mDp;
        if (count == 0 || right <= left || bottom <= plotTop) {
            return;
        }
        float scale = max > 0 ? max * 1.1f : 1f;
        float slot = (right - left) / count;

        // Axes with the 0 and max values on the y axis.
        mPaint.setColor(Color.parseColor("#CCCCCC"));
        mPaint.setStrokeWidth(mDp);
        canvas.drawLine(left, bottom, right, bottom, mPaint);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("0", left - 4 * mDp, bottom, mPaint);
        if (max > 0) {
            canvas.drawText(format(max), left - 4 * mDp, bottom - (bottom - plotTop) * max / scale, mPaint);
        }
        // Category names under the axis.
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; m.categories != null && i < m.categories.length; i++) {
            canvas.drawText(String.valueOf(m.categories[i]), left + slot * (i + 0.5f), bottom + 16 * mDp, mPaint);
        }

        boolean column = "column".equals(m.chartType) || "bar".equals(m.chartType);
        for (int k = 0; k < series.size(); k++) {
            AASeriesElement s = series.get(k);
            int color = color(s.color, seriesColor(m, k));
            int n = s.data != null ? s.data.length : 0;
            Path line = new Path();
            float[] xs = new float[n];
            float[] ys = new float[n];
            for (int i = 0; i < n; i++) {
                float value = number(s.data[i]);
                float y = bottom - (bottom - plotTop) * value / scale;
                float x = left + slot * (i + 0.5f);
                if (column) {
                    float barWidth = slot * 0.6f / series.size();
                    x = left + slot * i + slot * 0.2f + barWidth * k;
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(color);
                    canvas.drawRect(x, y, x + barWidth, bottom, mPaint);
                    x += barWidth / 2;
                } else if (i == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
                xs[i] = x;
                ys[i] = y;
            }
            if (!column && n > 0) {
                if ("area".equals(m.chartType)) {
                    Path area = new Path(line);
                    area.lineTo(xs[n - 1], bottom);
                    area.lineTo(xs[0], bottom);
                    area.close();
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(color);
                    mPaint.setAlpha(60);
                    canvas.drawPath(area, mPaint);
                }
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(color);
                mPaint.setStrokeWidth(2 * mDp);
                canvas.drawPath(line, mPaint);
                float radius = (m.markerRadius != null ? m.markerRadius : 4f) * mDp;
                boolean hollow = "innerBlank".equals(m.markerSymbolStyle);
                for (int i = 0; i < n; i++) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(hollow ? Color.WHITE : color);
                    canvas.drawCircle(xs[i], ys[i], radius, mPaint);
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setColor(color);
                    canvas.drawCircle(xs[i], ys[i], radius, mPaint);
                }
            }
            // Values above the points / bars.
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.parseColor("#333333"));
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < n; i++) {
                canvas.drawText(format(number(s.data[i])), xs[i], ys[i] - 6 * mDp, mPaint);
            }
        }
    }

    private void drawPie(Canvas canvas, AAChartModel m, float top) {
        AAPie pie = null;
        for (int i = 0; m.series != null && i < m.series.length && pie == null; i++) {
            if (m.series[i] instanceof AAPie) {
                pie = (AAPie) m.series[i];
            }
        }
        if (pie == null || pie.data == null) {
            return;
        }
        int n = pie.data.length;
        String[] names = new String[n];
        float[] values = new float[n];
        float total = 0;
        for (int i = 0; i < n; i++) {
            Object row = pie.data[i];
            if (row instanceof Object[] && ((Object[]) row).length >= 2) {
                names[i] = String.valueOf(((Object[]) row)[0]);
                values[i] = number(((Object[]) row)[1]);
            } else {
                names[i] = "";
                values[i] = number(row);
            }
            total += Math.max(0, values[i]);
        }
        float pad = 8 * mDp;
        float size = Math.min(getWidth() / 2f, getHeight() - top) - 2 * pad;
        if (pie.size != null) {
            size = Math.min(size, pie.size * mDp);
        }
        if (size <= 0) {
            return;
        }
        float cx = pad + getWidth() / 4f;
        float cy = top + (getHeight() - top) / 2f;
        RectF oval = new RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        mPaint.setStyle(Paint.Style.FILL);
        if (total > 0) {
            float start = -90;
            for (int i = 0; i < n; i++) {
                float sweep = 360f * Math.max(0, values[i]) / total;
                mPaint.setColor(seriesColor(m, i));
                canvas.drawArc(oval, start, sweep, true, mPaint);
                start += sweep;
            }
        } else {
            mPaint.setColor(Color.parseColor("#EEEEEE"));
            canvas.drawOval(oval, mPaint);
        }
        float hole = percent(pie.innerSize);
        if (hole > 0) {
            mPaint.setColor(color(m.backgroundColor, Color.WHITE));
            canvas.drawCircle(cx, cy, size / 2 * hole, mPaint);
        }
        // Legend: name, value and share of each slice.
        mPaint.setTextSize(12 * mDp);
        mPaint.setTextAlign(Paint.Align.LEFT);
        float x = getWidth() / 2f + pad;
        float lineHeight = 20 * mDp;
        float y = cy - lineHeight * (n - 1) / 2f;
        for (int i = 0; i < n; i++) {
            mPaint.setColor(seriesColor(m, i));
            canvas.drawRect(x, y - 9 * mDp, x + 10 * mDp, y + mDp, mPaint);
            mPaint.setColor(Color.parseColor("#333333"));
            String share = total > 0 ? String.format(Locale.US, " (%.1f%%)", 100f * values[i] / total) : "";
            canvas.drawText(names[i] + ": " + format(values[i]) + share, x + 14 * mDp, y, mPaint);
            y += lineHeight;
        }
    }

    /**
     * In this stub, pie slices always take the built-in palette and ignore colorsTheme, unlike
     * Highcharts, where a pie colours its slices from the chart's colours.
     */
    private int seriesColor(AAChartModel m, int index) {
        if (m.colorsTheme != null && m.colorsTheme.length > 0 && !"pie".equals(m.chartType)) {
            return color(String.valueOf(m.colorsTheme[index % m.colorsTheme.length]), Color.GRAY);
        }
        return Color.parseColor(PALETTE[index % PALETTE.length]);
    }

    private static int color(String value, int fallback) {
        try {
            return value != null ? Color.parseColor(value) : fallback;
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    private static float number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        if (value != null) {
            try {
                return Float.parseFloat(value.toString());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    private static float percent(String value) {
        if (value == null) {
            return 0;
        }
        float p = number(value.replace("%", "").trim());
        return Math.max(0, Math.min(p, 100)) / 100f;
    }

    private static String format(float value) {
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        String text = String.format(Locale.US, "%.2f", value);
        return text.endsWith("0") ? text.substring(0, text.length() - 1) : text;
    }
}
