package com.cydenex.ocen.operacion.helper;

/**
 * Summary of one loaded file. Strings start as "" and numbers as 0, so getters return no null
 * unless a setter is given one.
 */
public class CenOpeGestsbilLoadFileData {
	private long numTotal = 0;
	/**
	 * Nothing checks that the discarded count stays within numTotal.
	 */
	private long numDiscard = 0;
	private String stNameFile = "";
	/**
	 * Dates are kept as text; nothing here parses them or checks their format or order.
	 */
	private String stStartDate = "";
	private String stEndDate = "";
	private boolean upload = false;
	private long idSecFiliera = 0;
	private long idUpSec = 0;
	private String stRuta = "";
	

	/**
     * Get number records total.
     */
    public long getNumTotal(){
		return numTotal;
	}
    /**
     * Set numTotal.
     * @param
     */
	public void setNumTotal( long numTotal ){
		this.numTotal = numTotal;
	}
	
	/**
     * Get number records discard.
     */
    public long getNumDiscard(){
		return numDiscard;
	}
    /**
     * Set numDiscard.
     * @param
     */
	public void setNumDiscard( long numDiscard ){
		this.numDiscard = numDiscard;
	}
	
	/**
     * Get name file.
     */
    public String getStNameFile(){
		return stNameFile;
	}
    /**
     * Set stNameFile.
     * @param
     */
	public void setStNameFile( String stNameFile ){
		this.stNameFile = stNameFile;
	}
	
	/**
     * Get start date.
     */
    public String getStStartDate(){
		return stStartDate;
	}
    /**
     * Set stStartDate.
     * @param
     */
	public void setStStartDate( String stStartDate ){
		this.stStartDate = stStartDate;
	}
	
	/**
     * Get end date.
     */
    public String getStEndDate(){
		return stEndDate;
	}
    /**
     * Set stEndDate.
     * @param
     */
	public void setStEndDate( String stEndDate ){
		this.stEndDate = stEndDate;
	}
	
	/**
     * Is upload file.
     */
    public boolean isUpload(){
		return upload;
	}
    /**
     * Set upload.
     * @param
     */
	public void setUpload( boolean upload ){
		this.upload = upload;
	}
	
	/**
     * Get filiera section id.
     */
    public long getIdSecFiliera(){
		return idSecFiliera;
	}
    /**
     * Set idSecFiliera.
     * @param
     */
	public void setIdSecFiliera( long idSecFiliera ){
		this.idSecFiliera = idSecFiliera;
	}
	
	/**
     * Get upload section id.
     */
    public long getIdUpSec(){
		return idUpSec;
	}
    /**
     * Set idUpSec.
     * @param
     */
	public void setIdUpSec( long idUpSec ){
		this.idUpSec = idUpSec;
	}
	
	/**
     * Get file path.
     */
    public String getStRuta(){
		return stRuta;
	}
    /**
     * Set stRuta.
     * @param
     */
	public void setStRuta( String stRuta ){
		this.stRuta = stRuta;
	}
}
