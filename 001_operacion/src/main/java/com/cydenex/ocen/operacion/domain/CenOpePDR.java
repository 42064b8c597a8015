/*
 * Builds a report result for one central and reference date. It loads the measures configured for
 * a section, requests their readings over a time window derived from that date, and places each
 * reading into a per-sub-section record as its daily, monthly or annual value with a status code.
 * executeBusinessImpl drives the flow through getMeasurements, which calls getReportMeasures, then
 * getMeasureData with calculateDates, then the readings helper, and finally searchMeasure or
 * isMeasureBlocked for each configured measure. Subclasses supply the section id and the three
 * measure-type names through the abstract getters. Errors reach the caller as
 * CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionesAttrMed;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePadiRegasSubapartCen;
import com.cydenex.ocen.operacion.servlets.CenOpePdrSAGGASRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePdrSAGGASResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePdrSAGGASResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;


 
 
public abstract class CenOpePDR extends CenOpeStandardService {

  /**
   * Error code attached to every exception raised in this class, whether built directly or through
   * Exception_helper.
   */
  private static final int _ERROR_BUSSINES_CODE = -100;    
  /**
   * Zero; used both as the start index of the measure loops and as the argument formatted into the
   * InvalidXMLFormat message.
   */
  private static final int _INPUT = 0;
  private static final int _TAM_INICIAL = 0;





  public String toString() {
     return (ObjectAnalyzer.toString(this, false, true));
  }

  /**
   * Final entry point, so subclasses cannot change how the call starts; it only delegates to
   * executeBusinessImpl, which they may override.
   */
  public final void executeBusiness(ExecuteObject executeObject) 
  throws CenBusinessRuleException {
    executeBusinessImpl(executeObject);
  }
  
  
  /**
   * Returns the object stored by executeBusinessImpl through setBusinessObject; the cast fails if
   * the stored object is not a Result.
   */
  protected final Result getResult(ExecuteObject executeObject) 
  throws CenBusinessRuleException {
			Result result = (Result)executeObject.getBusinessObject();
    return result;
  }

  /**
   * Reads the central code, description and reference date from the request, collects the report
   * rows, and stores a CenOpePdrSAGGASResult as the business object for getResult to read back.
   */
  protected void executeBusinessImpl(ExecuteObject executeObject) 
  throws CenBusinessRuleException {
    CenOpePdrSAGGASRequestDOMImpl REQUEST = (CenOpePdrSAGGASRequestDOMImpl)executeObject.getRequest();
    ICenOpePdrSAGGASResult result = null;

 		String strCentralDes = null;
    long lCodCentral = 0L;
    Timestamp tsFecHorRef = null;
    ICenOpePdrSAGGASResult.RegList regList = null;


    try {
	
			strCentralDes = REQUEST.getDesCentral();
			lCodCentral = REQUEST.getCodCentral();
			// Copies the request date into a Timestamp because the date helpers and the date-keyed
			// cache work on Timestamps; the result converts it back to a Date below.
			tsFecHorRef = new Timestamp(REQUEST.getFecha().getTime());		   
      regList = new ICenOpePdrSAGGASResult.RegList();
          

      getMeasurements(lCodCentral,tsFecHorRef,regList,executeObject);
    
    
		  // The result is built only after getMeasurements returns, so on any error no business
		  // object is set.
		  result = new CenOpePdrSAGGASResultDOMImpl();
		  result.setCodCentral(new Long(lCodCentral));
		  result.setDesCentral(strCentralDes);
		  result.setFecha(new Date(tsFecHorRef.getTime()));
		  result.setRegList(regList);
		  executeObject.setBusinessObject(result);
    
    
    } catch (BusinessRuleException ex) {
      ex.printStackTrace();
      _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]"     );
    
          
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE
                                        ,ex.getErrorDescription()
                                        ,ex.getErrorDescription());
    } catch (InvalidRequest e) {
      String Key = "InvalidXMLFormat";
      String MESSAGE = String_helper.format(executeObject.getBundleValue(Key), new Integer(_INPUT));

      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,Key,MESSAGE);
    } catch (InvalidResult e) {
      String KEY ="InvalidXMLFormat";
      String MESSAGE = executeObject.getBundleValue(KEY);
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
    } catch (SQLException e) {
      _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]"     );

          
 	      
      String KEY ="ErrorWhileOperatingDatabase";
      String MESSAGE = executeObject.getBundleValue(KEY);    
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,KEY,MESSAGE);
    }

  }

  /**
   * Makes two passes over the configured measures. The first builds one reading request per
   * measure, and all requests go out in a single helper call. The second matches each measure to
   * its reading, derives its text value and status, and writes them into the record of its
   * sub-section.
   */
  protected void getMeasurements(long lNode
                                ,Timestamp tsFecHorRef
                                ,ICenOpePdrSAGGASResult.RegList regList
                                ,ExecuteObject executeObject
                                ) 
  throws CenBusinessRuleException
        ,InvalidRequest
        ,InvalidResult
        ,SQLException
        ,BusinessRuleException {
  


    List lstMeasures = new ArrayList(0);
    List lMeasurements = new ArrayList(0);
    ICenOpePdrSAGGASResult.RegList.Reg reg = null;
    CenBdiMeasureReadingsRequestData data = null;
    CenBdiMeasureReadingsValuesData values = null;
    CenOpePDRData pdrData = null;
    // Per-call cache of window bounds shared by every getMeasureData call below; since all of them
    // use tsFecHorRef, the bounds are computed once.
    Map hDates = new Hashtable(0);    
    String sValue= "";
    long lResult = 0L;
    String strDesMedidaOpe = null;

		// Sub-section id of the record being filled; it starts at -1, and each change in a row's
		// id closes the current record and opens a new one.
		long lIdSubApartado = -1L ;
		
    // Header carrying the request user and connection for the readings helper, with the request's
    // own bundle for its error texts.
    CenRqHeaderData header =new CenRqHeaderData(executeObject.getRequest()
                                               ,executeObject.getConnection());
    header.setErrBundle(executeObject.getBundle());

    // Configured rows for this section and central, in the order the query returns them; the
    // grouping below depends on that order, because only adjacent rows with the same sub-section
    // id share a record.
    List lstReportMeasures = CenOpePDR.getReportMeasures(getIdApartado(),lNode,executeObject);
    int SIZE_REPORT_MEASURES = lstReportMeasures.size();

    
    
    for( int i=_INPUT;i<SIZE_REPORT_MEASURES;i++) {
      pdrData = (CenOpePDRData)lstReportMeasures.get(i);

      data = getMeasureData(pdrData.getCodMeasure(),tsFecHorRef,hDates,executeObject);

      // getMeasureData throws instead of returning null for an unknown measure, so a single
      // unconfigured code aborts the whole report.
      if(data!=null)lstMeasures.add(data);
    }
    
    
    _logInstance.trace("CenOpePDR - " + header.getUser());
    // One helper call fetches readings for all requested measures at once.
    lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(header,(ArrayList)lstMeasures);
    

    for( int i=_INPUT;i<SIZE_REPORT_MEASURES;i++) {
      pdrData = (CenOpePDRData)lstReportMeasures.get(i);


      // Reset for each measure: with no reading and no block, the column gets an empty value and
      // status 0.
      sValue= "";
      lResult = 0;

      // Takes the matching reading out of lMeasurements, so a measure code configured twice gets a
      // different reading each time, or none once they run out.
      values = CenOpePDR.searchMeasure(lMeasurements,pdrData.getCodMeasure());

      if(values!=null){
      
        
        // Status is 2 when the pending-calculation flag is set, otherwise 1 when the block flag is
        // set, otherwise 0; pending wins when both are set.
        if(!values.getCodFlagPdteCalMeIsNull()){
          lResult = 2;
        }else{
          if(!values.getCodFlagBloqueoMeIsNull()) lResult = 1;
        }
        // A null numeric value falls back to the reading's text value, or stays empty; a numeric
        // value is written with Double.toString, so 12.5 becomes "12.5" and 3 becomes "3.0".
        if(values.getValueIsNull()) {
          if(values.getValueString()!=null){
            sValue = values.getValueString();
          }	    
        }else {
          sValue = Double.toString(values.getValue());
        }

      }else{

        // Without a reading, a block attribute in force at the reference date still marks the
        // column as blocked with status 1.
        boolean BOORESULT = 
					CenOpePDR.isMeasureBlocked(pdrData.getCodMeasure()
                                    ,tsFecHorRef
                                    ,executeObject);

        if(BOORESULT){
          lResult = 1;
        }
      }


      // On a new sub-section id, the finished record is appended before a fresh one is started.
      if(lIdSubApartado!=pdrData.getIdSubApartado()){
        if(reg!=null){        
          regList.addReg(reg);
        }

        lIdSubApartado = pdrData.getIdSubApartado();
        // Every column starts empty, with id and status 0, so measure types missing for this
        // sub-section still produce defined values.
        reg = new ICenOpePdrSAGGASResult.RegList.Reg();
        reg.setDia("");
        reg.setIdMedidaDia(0L);
        reg.setResultDia(0);
        reg.setMes("");
        reg.setIdMedidaMes(0L);
        reg.setResultMes(0);
        reg.setAnio("");
        reg.setIdMedidaAnio(0L);
        reg.setResultAnio(0);
        reg.setSubDescripcion("");
        reg.setSubUnidad("");
        reg.setCodMagnitud(0L);
        
        // Description, unit and magnitude come from the first row of the group; later rows of the
        // same sub-section do not change them.
        if(!pdrData.isNullDescription())reg.setSubDescripcion(pdrData.getDescription());
        if(!pdrData.isNullUnit())reg.setSubUnidad(pdrData.getUnit());
        if(!pdrData.isNullCodMagnitud())reg.setCodMagnitud(pdrData.getCodMagnitud());
      }

      strDesMedidaOpe = pdrData.getDesMedidaOpe();
              
      // The row's measure-type name picks the daily, monthly or annual column; a null name, or one
      // matching none of the three, leaves the record untouched. If two rows of a group share a
      // type, the later one overwrites the earlier.
      if(strDesMedidaOpe!=null && strDesMedidaOpe.equals(getDiaryMeasure())){
        reg.setDia(sValue);
        reg.setIdMedidaDia(pdrData.getCodMeasure());
        reg.setResultDia(lResult); 
      }else if(strDesMedidaOpe!=null && strDesMedidaOpe.equals(getMonthlyMeasure())){          
        reg.setMes(sValue);
        reg.setIdMedidaMes(pdrData.getCodMeasure());
        reg.setResultMes(lResult); 
      }else if(strDesMedidaOpe!=null && strDesMedidaOpe.equals(getAnnualMeasure())){          
        reg.setAnio(sValue);
        reg.setIdMedidaAnio(pdrData.getCodMeasure());
        reg.setResultAnio(lResult); 
      }
      
    }

    // The last open record is appended here because the loop only appends on an id change; with no
    // configured rows, reg stays null and regList stays empty.
    if(reg!=null){        
      regList.addReg(reg);
    }    
    
  }



  /**
   * Runs the named query-system method and loads each row of the first result's ResultSet into a
   * CenOpePDRData; an empty result gives an empty list.
   */
  private static List getReportMeasures(String strIdApartado
                                       ,long   lIdNode
                                       ,ExecuteObject executeObject) 
  throws CenBusinessRuleException {
    ResultSet rset = null;
    GcqsQuerySystem querySystem = null;
    List list = new ArrayList(0);      
    List vecArgs = new Vector(0);
    List vecArgsList = new Vector(0);
    List vecResults = null;
    CenOpePDRData data = null;

    // Arguments go to the query method by position: the section id first, then the central code as
    // a string for both of the next two parameters.
    vecArgs.add(strIdApartado);
    vecArgs.add(String.valueOf(lIdNode));
    vecArgs.add(String.valueOf(lIdNode));
    vecArgsList.add(vecArgs);
    try {
      String sMethodName = "CENOPE_MET_PADI_REGAS_CONF_MEDIDAS";
      querySystem = new 
        GcqsQuerySystem(sMethodName
		           ,(Vector)vecArgsList
               ,executeObject.getRequest().getUser().getId()
               ,executeObject.getRequest().getUser().getName()
               ,executeObject.getRequest().getProfile().getId()
               ,executeObject.getRequest().getLanguage().getLanguageCode()
               ,executeObject.getRequest().getCountry().getCountryCode());
      querySystem.setConnection(executeObject.getConnection());
      
      querySystem.execute();
      vecResults = querySystem.getResults();
      
      if(!vecResults.isEmpty()){
        // Each result entry is a list whose element at index 1 holds the ResultSet.
        List vecAux = (Vector) vecResults.get (0);
	      rset = (ResultSet) vecAux.get (1);
	      
        while(rset.next()) {

          data = new CenOpePDRData();
          data.loadResultSet(rset);
          list.add(data);
          
        }        
	    }      

    } catch (SQLException e) {
      _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]"     );
      String KEY ="ErrorWhileOperatingDatabase";
      String MESSAGE = String_helper.format(executeObject.getBundle().getString(KEY),e.getMessage());      
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE
                              ,KEY
                              ,MESSAGE);  
    } catch (InvalidRequest e) {
      String Key = "InvalidXMLFormat";
      String MESSAGE = String_helper.format(executeObject.getBundleValue(Key), new Integer(_INPUT));
    
      throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,Key,MESSAGE);
    } catch (GcqsQuerySystemException e) {

      _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]"     );
        
      String KEY ="ErrorWhileOperatingQuerySystem";
      String MESSAGE = String_helper.format(executeObject.getBundle().getString(KEY),e.getMessage());  
    
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE
                                        ,KEY
                                        ,MESSAGE);  
    } finally {
      // Statements and the ResultSet are closed on every path; close errors are only printed, so
      // they do not replace the returned list or the exception already being thrown.
      if(querySystem!=null){
        try {    
          querySystem.closeStatements(); 
        } catch (SQLException e) { e.printStackTrace(); }  
      }
      if(rset!=null){      
        try {
        rset.close();      
        } catch (SQLException e) { e.printStackTrace(); }
      }
    }
    return list;
  }

  /**
   * Linear search for the first reading with the given measure code; the match is removed from the
   * list and returned, and null means no reading remains for that code, including when the list is
   * empty.
   */
  private static CenBdiMeasureReadingsValuesData searchMeasure(List lMeasurements
                                                              ,long lCodMedida){
    CenBdiMeasureReadingsValuesData data = null;
    
    boolean booContinue = true;
    for (int i=0;booContinue && i<lMeasurements.size();i++){
      data = (CenBdiMeasureReadingsValuesData)lMeasurements.get(i);

      if (data.getMeasureCode() == lCodMedida) {
        booContinue = false;
        lMeasurements.remove(i);
      }else{
        data = null;
      }
    }
    
    return data;
  }
  
  /**
   * Builds the reading request for one measure, with start and end dates from calculateDates; a
   * code with no CenbdmMedidas row raises MeasurementsNotConfig.
   */
  protected static final CenBdiMeasureReadingsRequestData getMeasureData(long lCodMedida
                                                                        ,Timestamp tsFecHorRef
                                                                        ,Map hDates
                                                                        ,ExecuteObject executeObject) 
  throws CenBusinessRuleException
        ,SQLException
        ,BusinessRuleException {
        
    CenBdiMeasureReadingsRequestData data = null;

    CenbdmMedidas measure = CenbdmMedidas.read(executeObject.getConnection(),lCodMedida);
    
    if(measure!=null){
      
      data = new CenBdiMeasureReadingsRequestData();
      
      
      data.setMeasureCode(lCodMedida);
      
      calculateDates(tsFecHorRef,data,hDates,executeObject);  
    
    } else {
      throw new  BusinessRuleException
        (((CenOpeResourceBundle)executeObject.getBundle()).getString("MeasurementsNotConfig"),_ERROR_BUSSINES_CODE);
    }
    return data;
  }


  /**
   * The start is tsFecHorRef truncated with the "DD" unit by the BDI date helper, and the end is
   * that start shifted by moveDate with the offsets shown. Both are looked up first in hDates
   * under "INI_" or "END_" plus the date's full string, so equal reference dates reuse the same
   * bounds.
   */
  private static final void calculateDates(Timestamp tsFecHorRef
                                          ,CenBdiMeasureReadingsRequestData data
                                          ,Map hDates
                                          ,ExecuteObject executeObject) 
  throws CenBusinessRuleException {

    Timestamp tsFecHorIni=null;
    Timestamp tsFecHorFin=null;

    ResourceBundle errorBundle = null;

    StringBuffer strKEY = null;

    try {

      // Date-helper errors use the BDI bundle in the request's language and country, not the
      // request's own bundle.
      errorBundle = ResourceBundle.getBundle(_sBDIBundleClassName
                                                            ,new Locale(executeObject.getRequest().getLanguage().getLanguageCode()
                                                            ,executeObject.getRequest().getCountry().getCountryCode()));

      CenRqHeaderData header =new CenRqHeaderData(executeObject.getRequest()
                                                 , executeObject.getConnection());
      header.setErrBundle(errorBundle);



      strKEY = new StringBuffer(0);
      strKEY.append("INI_");
      strKEY.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));

      if(hDates.containsKey(strKEY.toString())){
        tsFecHorIni = (Timestamp)hDates.get(strKEY.toString());
      }else{
        tsFecHorIni = CenBdiDateFunctionsHelper.truncDate(header,tsFecHorRef,"DD");
        // Only non-null results are cached; a null start is recomputed on the next call.
        if(tsFecHorIni!=null){
          hDates.put(strKEY.toString(),tsFecHorIni);
        }
      }    





      strKEY = new StringBuffer(0);
      strKEY.append("END_");
      strKEY.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));

      if(hDates.containsKey(strKEY.toString())){
        tsFecHorFin = (Timestamp)hDates.get(strKEY.toString());
      }else{
        // The end is derived from tsFecHorIni, which may itself come from the cache, so start and
        // end stay consistent for a given date.
        tsFecHorFin = CenBdiDateFunctionsHelper.moveDate (
          tsFecHorIni,
          0,
          0,
          1,
          0,
          0,
          -1);
          
        if(tsFecHorFin!=null){
          hDates.put(strKEY.toString(),tsFecHorFin);
        }
        
      }    

      }catch (BusinessRuleException ex) {     
      ex.printStackTrace();
      _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]"     );
    
          
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE
                                        ,ex.getErrorDescription()
                                        ,ex.getErrorDescription());
    } catch (InvalidRequest e) { 
      String KEY = "InvalidXMLFormat";
      String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY), new Integer(_INPUT));
    
      throw new  CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }


   // Set after the try block; on either exception the method throws first, so the request data
   // gets no dates.
   data.setIniDate(tsFecHorIni);
   data.setEndDate(tsFecHorFin);

  }


  /**
   * True only when exactly one active row links the sub-section to the central; both zero rows and
   * duplicates give false.
   */
  protected static final boolean isSubApartActive(long lNode
                                                 ,long lSubApart
                                              ,ExecuteObject executeObject) 
  throws CenBusinessRuleException
        ,SQLException {
  
    boolean booReturn = false;

  
    List list = new ArrayList(0);
    StringBuffer str_query = new StringBuffer(0);

    // The sub-section id is compared as a number, while the central code is compared as a quoted
    // string.
    str_query.append("ID_SUBAPARTADO" + " = " + lSubApart);
    str_query.append(" AND COD_CENTRAL" + " = '" + lNode);
    str_query.append("' AND ACTIVO = 1 ");

    list = CenopePadiRegasSubapartCen.search(executeObject.getConnection()
                                                       ,str_query.toString()
                                                       ,null); 

    int SIZE_VALUES = list.size();
    
    if (SIZE_VALUES == 1){
			booReturn = true;
    }


		return booReturn;
  }
  

  /**
   * Checks whether the measure carries the blocking attribute over a period containing
   * tsFecHorRef; any matching row gives true.
   */
  protected static final boolean isMeasureBlocked(long lMeasure
                                                 ,Timestamp tsFecHorRef
                                                 ,ExecuteObject executeObject) 
  throws CenBusinessRuleException
        ,SQLException {
  
    boolean booReturn = true;

    // Attribute code that marks a measure as blocked, read from shared BDI configuration.
    long COD_ATTR_BLOCK = new Long(CenBdiShared.getAttrBlockedMeasurement()).longValue(); 
   
    // Timestamp.toString yields yyyy-mm-dd hh:mm:ss.fffffffff, and substring(0,19) drops the
    // fractional seconds so the text fits the TO_DATE mask. A null FECHA_HASTA is replaced by the
    // reference date itself, so an open-ended period counts as still in force.
    StringBuffer where = new StringBuffer(0);
    where.append("COD_ATTR" + " = " + COD_ATTR_BLOCK);
    where.append(" AND " + "COD_MEDIDA" + " = " + lMeasure);      
    where.append(" AND " + "FECHA_DESDE" + " <= " + "TO_DATE('" + tsFecHorRef.toString().substring(0,19) + "','yyyy-mm-dd hh24:mi:ss')");
    where.append(" AND NVL(" + "FECHA_HASTA" + ",TO_DATE('" + tsFecHorRef.toString().substring(0,19) + "','yyyy-mm-dd hh24:mi:ss')) >= " + "TO_DATE('" + tsFecHorRef.toString().substring(0,19) + "','yyyy-mm-dd hh24:mi:ss')");
   

    
    List list = CenbdmMedicionesAttrMed.search(executeObject.getConnection() 
                                              ,where.toString()
                                              ,null);


    if (list.isEmpty()){
			booReturn = false;
    }

		return booReturn;
  }





 /**
  * Same as getMeasureData, but the dates come from calculateDatesAux, whose window starts at
  * 07:00. Both variants store bounds under the same INI_ and END_ keys, so one hDates map must not
  * be shared between them, or the window computed first is reused by the other.
  */
 protected static final CenBdiMeasureReadingsRequestData getMeasureDataAux(long lCodMedida 
                                                                          ,Timestamp tsFecHorRef
                                                                          ,Map hDates
                                                                          ,ExecuteObject executeObject) 
  throws CenBusinessRuleException
        ,SQLException
        ,BusinessRuleException {
        
    CenBdiMeasureReadingsRequestData data = null;

    CenbdmMedidas measure = CenbdmMedidas.read(executeObject.getConnection(),lCodMedida);
    
    if(measure!=null){
      
      data = new CenBdiMeasureReadingsRequestData();
      
      
      data.setMeasureCode(lCodMedida);
      
      calculateDatesAux(tsFecHorRef,data,hDates,executeObject);  
    
    } else {
      throw new  BusinessRuleException
        (((CenOpeResourceBundle)executeObject.getBundle()).getString("MeasurementsNotConfig"),_ERROR_BUSSINES_CODE);
    }
    return data;
  }



  /**
   * Like calculateDates, but after truncation the start is moved to hour 7 with milliseconds
   * cleared, in the JVM default time zone, and the end is shifted from that adjusted start.
   */
  private static final void calculateDatesAux(Timestamp tsFecHorRef
                                             ,CenBdiMeasureReadingsRequestData data
                                             ,Map hDates
                                             ,ExecuteObject executeObject) 
  throws CenBusinessRuleException {
    
   
    Timestamp tsFecHorIni=null;
    Timestamp tsFecHorFin=null;

    ResourceBundle errorBundle = null;

    StringBuffer strKEY = null;
    try {
      errorBundle = ResourceBundle.getBundle(_sBDIBundleClassName
                                                             ,new Locale(executeObject.getRequest().getLanguage().getLanguageCode()
                                                                        ,executeObject.getRequest().getCountry().getCountryCode()));

      CenRqHeaderData header =new CenRqHeaderData(executeObject.getRequest()
                                                 , executeObject.getConnection());
      header.setErrBundle(errorBundle);
    
      strKEY = new StringBuffer(0);
      strKEY.append("INI_");
      strKEY.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));

      if(hDates.containsKey(strKEY.toString())){
        tsFecHorIni = (Timestamp)hDates.get(strKEY.toString());
      }else{
        
        tsFecHorIni = CenBdiDateFunctionsHelper.truncDate(header,tsFecHorRef,"DD");

        // the day starts at 07:00
        Calendar cal = java.util.Calendar.getInstance();  
       	// Only hour and millisecond are set; minutes and seconds keep whatever truncDate returned.
       	cal.setTimeInMillis(tsFecHorIni.getTime());  
       	cal.set(Calendar.MILLISECOND, 0);  
        cal.set(Calendar.HOUR_OF_DAY, 7);  
       	// The Timestamp returned by truncDate is changed in place, not replaced.
       	tsFecHorIni.setTime(cal.getTimeInMillis());  
       
        
        
        if(tsFecHorIni!=null){
          hDates.put(strKEY.toString(),tsFecHorIni);
        }
      }    

      strKEY = new StringBuffer(0);
      strKEY.append("END_");
      strKEY.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));

      if(hDates.containsKey(strKEY.toString())){
        tsFecHorFin = (Timestamp)hDates.get(strKEY.toString());
      }else{
        tsFecHorFin = CenBdiDateFunctionsHelper.moveDate (
          tsFecHorIni,
          0,
          0,
          1,
          0,
          0,
          -1);
          
        if(tsFecHorFin!=null){
          hDates.put(strKEY.toString(),tsFecHorFin);
        }
        
      }    

      }catch (BusinessRuleException ex) {     
      ex.printStackTrace();
      _logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]"     );
          
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE
                                        ,ex.getErrorDescription()
                                        ,ex.getErrorDescription());
    } catch (InvalidRequest e) { 
      String KEY = "InvalidXMLFormat";
      String MESSAGE = String_helper.format(executeObject.getBundleValue(KEY), new Integer(_INPUT));
    
      throw new  CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }

   data.setIniDate(tsFecHorIni);
   data.setEndDate(tsFecHorFin);

   
   
  }



  
  
  

  /**
   * Section id passed as the first argument to the configuration query.
   */
  protected abstract String getIdApartado();

  /**
   * Measure-type name that routes a row's value into the daily column; each row's DesMedidaOpe is
   * compared with it using equals.
   */
  protected abstract String getDiaryMeasure();
  
  /**
   * Measure-type name that routes a row's value into the monthly column.
   */
  protected abstract String getMonthlyMeasure();
  
  /**
   * Measure-type name that routes a row's value into the annual column.
   */
  protected abstract String getAnnualMeasure();

  /**
   * Shared logger for the timestamped error messages.
   */
  private static Log _logInstance = Log.getInstance();
  /**
   * Bundle class loaded with the request locale to supply the date helpers' error texts.
   */
  private static final String _sBDIBundleClassName = "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";
  
  

}
