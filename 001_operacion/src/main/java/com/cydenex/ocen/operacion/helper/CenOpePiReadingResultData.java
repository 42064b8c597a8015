/*
 * Holds one result of a measurement read: the key and entity id it belongs to, the measurement
 * timestamp, the numeric value and a flag. All of these are boxed or object types, so null can
 * mean that a value is absent.
 */
package com.cydenex.ocen.operacion.helper;

import java.sql.Timestamp;

public class CenOpePiReadingResultData{    
    
    
    public String getKey(){
        return strKey;
    }

    public void setKey(String strKey){
        this.strKey = strKey;
    }

    public Timestamp getMeasurementDate(){
        return ltsMeasurementDate;
    }

    public void setMeasurementDate(Timestamp ltsMeasurementDate){
        this.ltsMeasurementDate = ltsMeasurementDate;
    }
    
    public Long getIdEntitiy() {
        return loIdEntitiy;
    }

    public void setIdEntitiy(Long loIdEntitiy) {
        this.loIdEntitiy = loIdEntitiy;
    }    

    public Double getValue(){
        return doValue;
    }

    public void setValue(Double doValue){
        this.doValue = doValue;
    }
    
    public Long getFlag(){
        return loFlag;
    }

    public void setFlag(Long loFlag){
        this.loFlag = loFlag;
    }
    
    
    private Timestamp ltsMeasurementDate;
    private Long loIdEntitiy;
    private String strKey;
    private Double doValue;
    private Long loFlag;

    /**
     * Every field stays null until the reader sets it.
     */
    public CenOpePiReadingResultData(){
        this.ltsMeasurementDate = null;
        this.loIdEntitiy = null;
        this.strKey = null;
        this.doValue = null;
        this.loFlag = null;        
    }
}
