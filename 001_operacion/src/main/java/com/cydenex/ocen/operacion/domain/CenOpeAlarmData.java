/*
 * Plain holder for an alarm's tag, date and value, all kept as strings, plus copy to produce a
 * separate instance.
 */
package com.cydenex.ocen.operacion.domain;

public class CenOpeAlarmData {
    private String strTag = null;
    private String strDate = null;
    private String strValue = null;
    
    
    public String getTag() {
        return strTag;
    } 
    
    public void setTag(String _strTag) {
        this.strTag = _strTag;
    } 

    public String getDate() {
        return strDate;
    }

    public void setDate(String _strDate) {
        this.strDate = _strDate;
    }

    public String getValue() {
        return strValue;
    }

    public void setValue(String value) {
        this.strValue = value;
    }

    /**
     * Returns a new instance with the same three values. The null checks change nothing, since the
     * copy's fields already start null. Because String is immutable, sharing the references keeps
     * the copy independent of the source.
     */
    public CenOpeAlarmData copy() {
        CenOpeAlarmData alarmCopy = new CenOpeAlarmData();
        if (getTag() != null)
            alarmCopy.setTag(getTag());
        if (getDate() != null)
            alarmCopy.setDate(getDate());
        if (getValue() != null)
            alarmCopy.setValue(getValue());
        return alarmCopy;
    }
    
}
