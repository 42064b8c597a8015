package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.funexp.helper.CenBdiSearchElementsHelper;
import com.cydenex.ocen.bdi.persistence.CenBdiSearchElementsData;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Vector;

/**
 * Keeps the last issued sequence number and its year for one module and element identifier;
 * getValue advances the number and builds the formatted code from it.
 */
public class CenOpeCodUsuData {
	
  /**
   * Same concatenation as the instance getKey, so the factory can look up an entry before building
   * one, e.g. "SUIN" and "123" give "SUIN123".
   */
  public static String getKey(String isModule, String isIdSecuencialElementos) {
    return isModule + isIdSecuencialElementos;
  }
  
  private final int    _SEQ_LENTH = 5;  
  private final int    _COD_FUN_LENTH = 4;  
  private final String _IDENTIF_TYPE = "3";
  private final String _ID_CHAR_GENERAL = "4";
  
  private long   _lCodUsu;
  private long   _lYear;
  private String _sCodSecuencialElementos;
  private String _sIdSecuencialElementos;
  private String _sModule;
  

  public CenOpeCodUsuData (String   isModule,
                           String   isIdSecuencialElementos,
                           CenOpeRqHeaderData headerData)    throws SQLException,
                                                                   GcqsQuerySystemException,
                                                                   InvalidResult,
                                                                   BusinessRuleException {
    super ();

    this.setModule (isModule);
    this.setIdSecuencialElementos (isIdSecuencialElementos);
    // getCodFuncional reads getIdSecuencialElementos, so the identifier must be set before this
    // call.
    this.setCodSecuencialElementos (this.getCodFuncional(headerData));
    
    // When nothing is loaded, _lCodUsu stays 0 and the year is the current one, so the first
    // getValue gives sequence 00001.
    if (! load (headerData)) {
    }
  } //El constructor.


  /**
   * Compare two elements (this and ldCodUsu elements) and return the resulting integer. 
   * @param ldCodUsu The CenOpeCodUsuData object to be compared with this object (this element is "smaller" if return value is < 0).
   * @return A negative integer, zero, or a positive integer as this object is less than, 
   *         equal to, or greater than the specified object.
   */
  public int compareTo (CenOpeCodUsuData ldCodUsu) {
    // Orders by module first, then by element identifier; neither may be null on either object.
    int li_rc = 0;

    li_rc = this.getModule ().compareTo (ldCodUsu.getModule ());

    if (li_rc == 0) {
      li_rc = this.getIdSecuencialElementos ().compareTo (ldCodUsu.getIdSecuencialElementos ());
    }

    return li_rc;
  } //El mtodo compareTo.


	/**
	 * Convierte el cdigo local a String.
	 * @return String con el cdigo local.
	 */
  private String convertCodUsutoString() {
    String sCodUsu = String.valueOf (this._lCodUsu);    
    
    
    // Left-pads with zeros to _SEQ_LENTH digits, e.g. 42 gives "00042"; numbers of five or more
    // digits are returned unchanged, so 123456 stays six digits long.
    int longitudSecuencia = sCodUsu.length();
	if (longitudSecuencia<_SEQ_LENTH){
	   for (int i=0; i<(_SEQ_LENTH-longitudSecuencia); i++){
		   sCodUsu="0"+ sCodUsu;
	   }
	}
    return sCodUsu;
  } //El mtodo convertCodUsutoString.
  
  
	/**
	 * Obtiene el cdigo funcional de las caractersticas generales del elemento,
	 * recortado o rellenado con espacios por la izquierda hasta _COD_FUN_LENTH caracteres.
	 * @param ldHeaderData: datos de cabecera de la actividad.
	 * @return String con el cdigo funcional.
	 */  
private String getCodFuncional (CenOpeRqHeaderData ldHeaderData) throws BusinessRuleException, InvalidResult{ 	
	CenRqHeaderData headerData = new CenRqHeaderData();
		headerData.setLanguage(ldHeaderData.getLanguage());
		headerData.setProfile(ldHeaderData.getProfile());
		headerData.setUser(ldHeaderData.getUser());
		headerData.setCountry(ldHeaderData.getCountry ());
		headerData.setConn(ldHeaderData.getConn());		
	CenBdiSearchElementsHelper searchElementsHelper = new CenBdiSearchElementsHelper ();
	CenBdiSearchElementsData searchElementsData = new CenBdiSearchElementsData();
	Vector vResult = new Vector();	
	
	searchElementsData.setIdentifType(_IDENTIF_TYPE);
    searchElementsData.setIdentif(this.getIdSecuencialElementos());
    searchElementsData.setIdCharGeneral(_ID_CHAR_GENERAL);
    
    vResult=searchElementsHelper.getGeneralCharact(headerData,searchElementsData);
    // The functional code is taken from index 1 of the result, so the result must hold at least
    // two elements and that element must be a non-null String.
    String scodFuncional=(String)vResult.elementAt(1);    

	// The length is captured before padding so the loop count stays fixed while the string grows.
	int iTam=scodFuncional.length();
	
	// Forces exactly _COD_FUN_LENTH characters, e.g. "ABCDEF" gives "ABCD" and "AB" gives "  AB".
	if (scodFuncional.length()>_COD_FUN_LENTH){
		
		scodFuncional=scodFuncional.substring(0, _COD_FUN_LENTH);

		
	}else if (scodFuncional.length()<_COD_FUN_LENTH){
		
	   for (int i=0; i<(_COD_FUN_LENTH-iTam); i++){
		   scodFuncional=" "+scodFuncional;
	   }
	}
	
    return scodFuncional;
    
  } //El mtodo getCodFuncional.
    
   
  /**
   * Obtiene el cdigo secuencial de elementos.
   * @return String con el cdigo secuencial de elementos.
   */
  private String getCodSecuencialElementos() {
    return _sCodSecuencialElementos;
  } //El mtodo getCodSecuencialElementos.
  
  /**
   * Obtiene el cdigo local.
   * @return long con el cdigo local.
   */
  private long getCodUsu() {
    return _lCodUsu;
  } //El mtodo getCodUsu.


  /**
   * Obtiene la clave sinttica para cada elemento.
   * @return String con la clave sinttica para cada elemento.
   */
  private String getIdSecuencialElementos() {
    return _sIdSecuencialElementos;
  } //El mtodo getIdSecuencialElementos.

  
	/**
     * Obtiene la clave de cada elemento (sistema origen + clave sinttica).
     * @return String con la clave de cada elemento.
     */
public String getKey() {
  return _sModule + _sIdSecuencialElementos;
  } //El mtodo getKey.  
  

  /**
   * Obtiene el sistema origen (caso actual SUIN...).
   * @return String con el sistema origen.
   */
  public String getModule() {
    return _sModule;
  } //El mtodo getModule.


  /**
   * Obtiene el cdigo sing. global y lo incrementa.
   * @return String con el cdigo sing. global y lo incrementa.
   */
  public synchronized String getValue() {
    // Only the "SUIN" module produces a value; any other module returns null and leaves the
    // counter untouched.
    String sValue = null;

    if (this.getModule().equals ("SUIN")) {
      sValue = getValueSUIN ();
    }

    return sValue;
  } //El mtodo getValue.
  
  

	/**
	 * Obtiene el cdigo sing. global y lo incrementa para el sistema origen SUIN. <br>
	 * El cdigo sing. global del SUIN tiene el formato CCCC-NNNNN-AAAA, donde: <br>
	 * - CCCC (codigo funcional) <br>
	 * - NNNNN (codigo secuencial) <br>
	 * - AAAA (ao) <br>
	 * @return String con el cdigo sing. global y lo incrementa.
	 */
private String getValueSUIN(){
	
	String sValue = null;
    Calendar ldCalendar = Calendar.getInstance();
    long lYear = ldCalendar.get(Calendar.YEAR);

    // The counter restarts at 1 whenever the current year differs from the stored one, so
    // numbering begins again each year.
    if (this.getYear() == lYear) { //Work with the same year (as in database).
      this.setCodUsu(this.getCodUsu() + 1);
    } else { //Another year as stored.
      this.setCodUsu (1);
      this.setYear(lYear);
    }  
    
        
    // E.g. functional code "ABCD" and counter 7 give "ABCD-00007-" followed by the four-digit
    // year.
    sValue=this.getCodSecuencialElementos() + "-" + convertCodUsutoString() + "-" + 
    	   String.valueOf(this.getYear());
    return sValue;
    
}//El mtodo getValueSUIN.
  

  /**
   * Obtains the stored year.
   * @return long Stored year
   */
  private long getYear() {
    return _lYear;
  } //El mtodo getYear.


    /**
     * Add the hashcode for every field.
     *
     * @return The hashcode for every field.
     */
	@Override
	public int hashCode() {
        int li_rc = 0;
        
        li_rc = getModule().hashCode() + getCodSecuencialElementos().hashCode();
		                
        return li_rc;
    } //El mtodo hashCode.
  
  
  /** 
   * Load method.
   * @return boolean with success (true) or not (false) result.
   */
  private boolean load (CenOpeRqHeaderData headerData)  throws SQLException,
                                                               GcqsQuerySystemException {
    boolean lb_rc = false;
    Calendar ldCalendar = Calendar.getInstance();

    // The year must be set before loadSUIN, because it is the first query argument.
    this.setYear(ldCalendar.get(Calendar.YEAR)); //Default current year.

    if (this.getModule().equals ("SUIN")) {
      lb_rc = this.loadSUIN (headerData);
    }

    return lb_rc;
  } //El mtodo load.


  /** 
   * Load the current local code from database from SUIN platform.
   * @return boolean with success (true) or not (false) result.
   */
  private boolean loadSUIN (CenOpeRqHeaderData headerData)  throws SQLException,
                                                                   GcqsQuerySystemException {
    boolean     lb_rc = false;
    Vector      vQueryArguments = new Vector (2);
    Vector      vMethodArguments = new Vector (1);
    String      sMethod = "CENOPE_MET_SUIN_COD_USU";
    GcqsQuerySystem querySystem =null;      

    // Argument order is year, then element identifier, matching what the query expects.
    vQueryArguments.add(new Long (getYear()).toString());    
    vQueryArguments.add(this.getIdSecuencialElementos());    

    vMethodArguments.add (vQueryArguments);
    
    try{    	
	    querySystem = new GcqsQuerySystem(sMethod,
	         vMethodArguments,
	         headerData.getUser().getId(),
	         headerData.getUser().getName(),
	         headerData.getProfile().getId(),
	         headerData.getLanguage().getLanguageCode(),
	         headerData.getCountry().getCountryCode());
	
	    querySystem.setConnection (headerData.getConn());
	    
	    querySystem.execute ();					
	    
	    Vector      vResults = querySystem.getResults ();	      
	    
	    // Only the first result entry is used, and only when it is named CENOPE_QRY_SUIN_COD_USU
	    // and holds a result set; otherwise the method returns false and the counter stays at 0.
	    if (vResults.size() > 0){ //I have data.
	       String       sQuery     = "CENOPE_QRY_SUIN_COD_USU";	       
	       Vector       vAux = (Vector) vResults.elementAt(0);
	       String       nameQuery  = (String) vAux.elementAt(0);
	       ResultSet    rs;
	       
	        if (nameQuery.equals(sQuery) && vAux.elementAt(1) != null) {     
	          rs = (ResultSet)vAux.elementAt(1);
	          
	          if (rs.next()){
	            // Only the first row is read; a non-numeric COD_USU throws NumberFormatException.
	            this.setCodUsu(Long.parseLong(rs.getString("COD_USU")));
	        	lb_rc = true;
	          }
	          
	          if (rs != null){
	        	  rs.close();
	          }
			} 
	    } 
    }finally{
    	// Statements are closed even when execute or parsing throws.
    	if(querySystem !=null){
    		querySystem.closeStatements ();
    	}
    }
   
    return lb_rc;
      
  } //El mtodo loadSUIN.


  /**
   * Establece el cd. secuencial elemento
   * @param sCodSecuencialElementos: CodSecuencialElementos
   */
  private void setCodSecuencialElementos (String sCodSecuencialElementos) {
  	_sCodSecuencialElementos = sCodSecuencialElementos;
  } //El mtodo setCodSecuencialElementos.


  /**
   * Establece el cdigo local.
   * @param lValue: cdigo local.
   */
  private void setCodUsu (long lValue) {
    this._lCodUsu  = lValue;
  } //El mtodo setCodUsu.
  

  /**
   * Establece la clave sinttica para cada elemento.
   * @param sValue: clave sinttica para cada elemento.
   */
  private void setIdSecuencialElementos (String sValue) {
    _sIdSecuencialElementos = sValue;
  } //El mtodo setIdSecuencialElementos.


  /**
   * Establece el sistema origen.
   * @param sValue: sistema origen.
   */
  private void setModule (String sValue) {
    _sModule = sValue;
  } //El mtodo setModule.


  /**
   * Establece el ao.
   * @param lValue: ao.
   */
  private void setYear (long lValue) {
    _lYear = lValue;
  } //El mtodo setYear.

} //La clase CenOpeCodUsuData.
