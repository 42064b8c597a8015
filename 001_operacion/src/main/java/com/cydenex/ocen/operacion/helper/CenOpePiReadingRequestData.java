/*
 * Holds the parameters of one measurement read: an entity id and an interface id, a key and a tag,
 * a window from a start to an end timestamp, a period count and a flag for a null power producible
 * value. It is a plain mutable holder. Callers fill it through its setters, readers take the
 * values through its getters, and nothing is checked.
 */
package com.cydenex.ocen.operacion.helper;

import java.sql.Timestamp;

/*
   Esta clase contiene la información de entrada necesaria para invocar los métodos de lectura de datos de medida.
*/

public class CenOpePiReadingRequestData{    
    public String getKey(){
        return strKey;
    }

    public void setKey(String strKey){
        this.strKey = strKey;
    }

    public Timestamp getStartDate(){
        return ltsStartDate;
    }

    public void setStartDate(Timestamp ltsStartDate){
        this.ltsStartDate = ltsStartDate;
    }

    public Timestamp getEndDate(){
        return ltsEndDate;
    }

    public void setEndDate(Timestamp ltsEndDate){
        this.ltsEndDate = ltsEndDate;
    }

    public Long getIdEntitiy(){
        return loIdEntitiy;
    }

    public void setIdEntitiy(Long loIdEntitiy){
        this.loIdEntitiy = loIdEntitiy;
    }
    
    public String getTag(){
        return strTag;
    }

    public void setTag(String strTag){
        this.strTag = strTag;
    }
    
    public Long getIdInterfase (){
        return loIdInterfase;
    }
    
    public void setIdInterfase(Long loIdInterfase){
        this.loIdInterfase = loIdInterfase;
    }
    
    public Long getNumPeriods(){
        return loNumPeriods;  
    }
    
    public void setNumPeriods(Long loNumPeriods){ 
        this.loNumPeriods = loNumPeriods;     
    }
    
    /**
     * The getter and setter of the flag have different base names, so JavaBeans-style tools that
     * pair accessors by name treat them as two separate properties.
     */
    public boolean getIsNullPowerProduciblePI(){ 
        return isNullPowerProduciblePI;    
    }
    
    public void setNullPowerProduciblePI(boolean booIsNull){
        isNullPowerProduciblePI = booIsNull;
    }        
   
    private Timestamp ltsStartDate;
    private Timestamp ltsEndDate;
    private Long loIdEntitiy;
    private String strKey;    
    private String strTag;    
    private Long loIdInterfase;
    private Long loNumPeriods;
    private boolean isNullPowerProduciblePI;

    /**
     * Each reference field starts as null, meaning not set, and the flag starts as false, so
     * callers must set whatever the read needs.
     */
    public CenOpePiReadingRequestData(){
        this.ltsStartDate = null;
        this.ltsEndDate = null;
        this.loIdEntitiy = null;
        this.strKey = null;        
        this.strTag = null;
        this.loIdInterfase = null;
        this.loNumPeriods = null;
        this.isNullPowerProduciblePI = false;
    }
}
