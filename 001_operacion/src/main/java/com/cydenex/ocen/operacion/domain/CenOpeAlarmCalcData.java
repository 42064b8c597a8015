/*
 * Mutable holder for one alarm calculation result. It carries a parameter id, a tag, a date, a
 * value kept as text, flags marking whether an alarm should be generated or closed, and an
 * attached list of form data.
 */
package com.cydenex.ocen.operacion.domain;

import java.util.Date;
import java.util.List;

public class CenOpeAlarmCalcData {
    private long lIdParametro = 0L;
    private String strTag = null;
    private Date ldDate = null;
    private String strValue = null;
    /**
     * Both flags start false, and nothing here prevents both being set to true.
     */
    private boolean booGenerateAlarm = false; 
    private boolean booCloseAlarm = false;
    private List vDataForm = null;
    
    public long getIdParametro() {
        return lIdParametro;
    } 
    
    public void setIdParametro(long _lIdParametro) {
        this.lIdParametro = _lIdParametro;
    } 
    
    public List getDataForm() {
        return vDataForm;
    } 
    
    /**
     * The list is stored by reference, so later changes made through the caller's list are visible
     * through getDataForm.
     */
    public void setDataForm(List _vDataForm) {
        this.vDataForm = _vDataForm;
    } 
    
    public String getTag() {
        return strTag;
    } 
    
    public void setTag(String _strTag) {
        this.strTag = _strTag;
    } 

    public Date getDate() {
        return ldDate;
    }

    public void setDate(Date ldDate) {
        this.ldDate = ldDate;
    }

    public String getValue() {
        return strValue;
    }

    public void setValue(String value) {
        this.strValue = value;
    }

    public boolean getGenerateAlarm() {
        return booGenerateAlarm;
    }

    public void setGenerateAlarm(boolean booGenerateAlarm) {
        this.booGenerateAlarm = booGenerateAlarm;
    }

    public boolean getCloseAlarm() {
        return booCloseAlarm;
    }

    public void setCloseAlarm(boolean booCloseAlarm) {
        this.booCloseAlarm = booCloseAlarm;
    }
}
