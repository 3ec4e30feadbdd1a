/*
 * Carries one computed set of channel chart contents from the code that builds it to the chart
 * screen, as plain mutable fields with a getter and setter per band. Each band pairs a LineData
 * with a Highlight array. The producer fills both for a band through the matching setLineData and
 * setHighlights calls, and the reader takes them together through the matching getters.
 */
package app.core;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * One snapshot of the channel charts: per band, the line data and the highlighted peak of
 * each of its data sets; both null when the scan was empty.
 */
public class ChannelsChartData {
    /**
     * Unset fields stay null, so a band that was never filled reads the same as a band whose scan
     * was empty.
     */
    private LineData lineData2Ghz;
    private LineData lineData5Ghz;
    private LineData lineData6Ghz;
    private Highlight[] highlights2Ghz;
    private Highlight[] highlights5Ghz;
    private Highlight[] highlights6Ghz;

    public LineData getLineData2Ghz() {
        return lineData2Ghz;
    }

    public Highlight[] getHighlights2Ghz() {
        return highlights2Ghz;
    }

    public LineData getLineData5Ghz() {
        return lineData5Ghz;
    }

    public Highlight[] getHighlights5Ghz() {
        return highlights5Ghz;
    }

    public LineData getLineData6Ghz() {
        return lineData6Ghz;
    }

    public Highlight[] getHighlights6Ghz() {
        return highlights6Ghz;
    }

    public void setLineData2Ghz(LineData lineData) {
        this.lineData2Ghz = lineData;
    }

    public void setLineData5Ghz(LineData lineData) {
        this.lineData5Ghz = lineData;
    }

    public void setLineData6Ghz(LineData lineData) {
        this.lineData6Ghz = lineData;
    }

    public void setHighlights2Ghz(Highlight[] highlights) {
        this.highlights2Ghz = highlights;
    }

    public void setHighlights5Ghz(Highlight[] highlights) {
        this.highlights5Ghz = highlights;
    }

    public void setHighlights6Ghz(Highlight[] highlights) {
        this.highlights6Ghz = highlights;
    }
}
