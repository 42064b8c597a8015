package com.cydenex.ocen.operacion.persistence;

import java.sql.Timestamp;

public class CenOpeIndispEnergyData 
{
	// Private properties
	private long      	idNodoGrupo;
	private long      	idNodoInstall;
	private long      	idUnav;
	private Timestamp	ldtStartDate;
	private Timestamp 	ldtEndDate;
	private long 		doIdInterfase;
	private String 		strTag;
	/**
	 * Starts true to match strTag being null before any setTag call.
	 */
	private boolean 	isNullTag = true;
	private Double 		doPowerValue = null;
	private double		doIdCarac;
	private boolean		booPowerProduciblePI = false;

	public boolean getIsNullPowerProduciblePI() {
		return booPowerProduciblePI;
    	}
    
	public void setIsNullPowerProduciblePI(boolean booIsNull) {
      this.booPowerProduciblePI = booIsNull;
    	}

	private boolean		booCaracMeteologica = false;

	public boolean getCaracMeteologia() {
		return booCaracMeteologica;
    	}
    
	public void setCaracMeteologia(boolean booIsValue) {
      this.booCaracMeteologica = booIsValue;
    	}

	public CenOpeIndispEnergyData (){
		}   
   
	// Properties Getters and Setters

	// Getters and setters for the CodNodoGrupo field
	public long getIdNodoGrupo() {
		return this.idNodoGrupo;
		}
	public void setIdNodoGrupo(long idNodoGrupo) {
		this.idNodoGrupo = idNodoGrupo;
		}

	// Getters and setters for the IdNodoInstall field
	public long getIdNodoInstall() {
		return this.idNodoInstall;
		}
	public void setIdNodoInstall(long idNodoInstall) {
		this.idNodoInstall = idNodoInstall;
		}
	
	// Getters and setters for the IdCaracteristica field
	public double getIdCarac() {
		return this.doIdCarac;
		}
	public void setIdCarac(double doIdCarac) {
		this.doIdCarac = doIdCarac;
		}
	
	// Getters and setters for the Idunav field
	public long getIdUnav() {
		return this.idUnav;
		}
	public void setIdUnav(long idUnav) {
		this.idUnav = idUnav;
		}
	
	// Getters and setters for the StartDate field
	public Timestamp getStartDate() {
  	   return this.ldtStartDate;
    	}
	public void setStartDate(Timestamp ldtStartDate) {
       this.ldtStartDate = ldtStartDate;
    	}

	// Getters and setters for the EndDate field
	public Timestamp getEndDate() {
  	   return this.ldtEndDate;
    	}
	public void setEndDate(Timestamp ldtEndDate) {
       this.ldtEndDate = ldtEndDate;
    	}

	// Getters and setters for the IdInterfase field
	public long getIdInterfase() {
  	   return this.doIdInterfase;
    	}
	public void setIdInterfase(long doIdInterfase) {
       this.doIdInterfase = doIdInterfase;
    	}
    
	// Getters and setters for the PowerValue field
	public double getPowerValue() {
		// Returns 0 when no power value was set. Call isNullPowerValue to tell an unset value from
		// a real 0.
		double doReturn = 0;
		if (doPowerValue != null) 
		{
			doReturn = doPowerValue.doubleValue();
		}
  	    return doReturn;
    	}
    
	public void setPowerValue(double doPowerValue) {
       // Boxed, so that null can mark a value that was never set.
       this.doPowerValue = new Double(doPowerValue);
    	}

	// Tells whether the property is null
	public boolean isNullPowerValue(){
		return (doPowerValue == null);
	}
	
	// Getters and setters for the Tag field
	public String getTag() {
  	    return this.strTag;
		}
	public void setTag(String strTag) {
    	// Null and empty tags are both stored as null with isNullTag true, so getTag never returns
    	// "".
    	if (strTag != null && !strTag.isEmpty())
	       {
           this.strTag = strTag;
   		   this.isNullTag = false;
    	}
    	else
	       {
   			this.strTag = null;
   			this.isNullTag = true;
    	}
	}

	// Tells whether the property is null
	public boolean isNullTag(){
		return isNullTag;
	}

}
