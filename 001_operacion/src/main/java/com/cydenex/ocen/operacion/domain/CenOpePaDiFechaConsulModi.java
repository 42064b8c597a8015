/*
 * Answers a request for the date up to which parts are protected. It validates the request, gets
 * the reference nodes for the requested installation or company, and queries CENOPE_PADI_BLOQUEOS
 * for current-year dates whose protected-row count equals the number of kept nodes.
 * executeBusiness runs the whole path and stores the date in a result object on the ExecuteObject,
 * and getResult later reads it back, so they must be called in that order. getNodoRef feeds its
 * node list to getFecConsulModi, which returns either the latest qualifying date or the first day
 * of the year missing one, with January 1 of the current year as the fallback. Every failure
 * reaches the caller as a CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiFechaConsulModiRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiFechaConsulModiResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiFechaConsulModiResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * Executes searching for the last protected parts' date.
 */
public class CenOpePaDiFechaConsulModi extends CenOpeStandardService {

	 private static final int _NUMBER = 19;
	 private static final int _INPUT = 0; 
	 /**
	  * Error code carried by each CenBusinessRuleException this class throws, whatever the cause.
	  */
	 private static final int _ERROR_BUSSINES_CODE = -100;
	 private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
	    
	    public String toString() {
	        return ObjectAnalyzer.toString(this, false, true);
	    }

	 public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {        
	  executeBusinessImpl(object);
	 }       
    
	 /**
	  * Runs validation, node lookup and date search in that order, then stores the date in a new
	  * result object for getResult. Each checked failure becomes a CenBusinessRuleException with a
	  * bundle message, except BusinessRuleException, which keeps its own description.
	  */
	 private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException{
	     
	  ArrayList alNodos = null;
	  CenOpePaDiFechaConsulModiRequestDOMImpl REQUEST = 
	      (CenOpePaDiFechaConsulModiRequestDOMImpl) object.getRequest();
	  ICenOpePaDiFechaConsulModiResult result = null;
	        
	  
	  Date fechaConsulModi = null;        
	  Log logInstance = Log.getInstance();   
	        
	  try{
	      
	   //Se comprueba que todos los campos mandatory est?n rellenos
	   REQUEST.validateMandatoryFields();        
	   // The node list must be fetched first because getFecConsulModi builds its IN lists from it.
	   alNodos = getNodoRef(REQUEST, object);
	   fechaConsulModi = getFecConsulModi(REQUEST, alNodos, object);
	   // Reached only when both lookups succeed; any exception skips the commit and jumps to the
	   // matching catch.
	   object.commit();
                
	   //Se crea el objeto resultado
	   result = new CenOpePaDiFechaConsulModiResultDOMImpl();
	   result.setFecConsulModi(fechaConsulModi);               
	   object.setBusinessObject(result);
	      
	  } catch (BusinessRuleException ex) {  
           logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]"); 
           // The original description is passed as both text arguments, so the caller sees the
           // business message rather than a bundle text.
           throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription()); 
      } catch (InvalidRequest e) {
     String Key = "InvalidXMLFormat";
            // Unlike the other catches, this bundle message is formatted with a single argument of
            // 0 before being wrapped.
            String MESSAGE =  String_helper.format(object.getBundleValue("InvalidXMLFormat"), new Integer(0));
     throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);
  } catch (InvalidResult e) {
     String KEY = "InvalidXMLFormat";
            String MESSAGE =  object.getBundleValue("InvalidXMLFormat");
     throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, "InvalidXMLFormat", MESSAGE);
  } catch(MissingMandatoryFieldException e) {        
      // Only this catch and the BusinessRuleException, SQLException and generic catches write to
      // the log; the XML-format failures are rethrown without logging.
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]"); 
            String KEY = "MissingMandatoryFieldInRequestXML";
            String MESSAGE =  object.getBundleValue("MissingMandatoryFieldInRequestXML");
   throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE, "MissingMandatoryFieldInRequestXML", MESSAGE);
       } catch (InvalidValueFormatException e) {    
            String KEY = "InvalidRequestXMLFormat";
            String MESSAGE =  object.getBundleValue("InvalidRequestXMLFormat");
   throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE,"InvalidRequestXMLFormat", MESSAGE);               
      } catch (SQLException e) {    
       logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]"); 
        String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = object.getBundleValue("ErrorWhileOperatingDatabase");
   throw Exception_helper.convertToCenBusinessRuleException(e,_ERROR_BUSSINES_CODE, "ErrorWhileOperatingDatabase", MESSAGE);               
      } catch (Exception e) {
       // Catch-all for anything else, including runtime exceptions; the stack trace goes to
       // standard error and the message is the exception's toString.
       e.printStackTrace();        
       logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]"); 
       throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, e.toString(), e.toString());
      } 
    }

	 public Result getResult(ExecuteObject object) throws CenBusinessRuleException{
	      
	  // Returns what executeBusinessImpl stored, so it must run after a successful
	  // executeBusiness; the cast fails if something other than a Result was stored.
	  Result result = (Result) object.getBusinessObject();
	  return result; 
	 }
	 
	 
	 /**
	     * Returns the reference nodes of the requested installation or company
	     * for the modules of the method called.
	     * @param REQUEST CenOpePaDiFechaConsulModiRequestDOMImpl
	     * @param object ExecuteObject
	     * @return ArrayList
	     */
	    protected static ArrayList getNodoRef(CenOpePaDiFechaConsulModiRequestDOMImpl REQUEST, ExecuteObject object)
	  throws InvalidRequest, CenBusinessRuleException, BusinessRuleException, SQLException {
	     ArrayList aListaRes = new ArrayList();        
	        
	     Vector vAux = new Vector();
	     long codInstalacion = REQUEST.getCodInstalacion();
	     boolean boIndCompany = REQUEST.getIndEmpresa();
	     long codEmpresa = REQUEST.getCodEmpresa();
	     
	  long idModulo = 0;
	  long[] idModulos = new long[8];
	  
	  Method method = null;
	  method = REQUEST.getMethod();
	  String methodName = method.getMethodName();
	  
	  // Only the PaDi method name fills the eight module ids passed to the helper; the counter
	  // name sets only idModulo, and other names leave the array at its default zeros.
	  if(methodName.compareTo("CenOpeCounterFechaConsulModi")==0){
	   idModulo = CenOpeShared.getIdComunModuleCont();
	  }else{
	   if(methodName.compareTo("CenOpePaDiFechaConsulModi")==0){
	    idModulos[0] = CenOpeShared.getIdComunModulosRBil();       
          idModulos[1] = CenOpeShared.getIdComunModulosRAnd();
        idModulos[2] = CenOpeShared.getIdComunModulosRCon();
        idModulos[3] = CenOpeShared.getIdComunModulosROre();
        idModulos[4] = CenOpeShared.getIdComunModulosRAvv();
        idModulos[5] = CenOpeShared.getIdComunModulosRVel();
        idModulos[6] = CenOpeShared.getIdComunModulosRDat();
        idModulos[7] = CenOpeShared.getIdComunModulosRPro();
	   }    
	  }
	  
	     // The returned list holds RegOutBD entries that getFecConsulModi reads field by field.
	     aListaRes = CenOpeComunHelper.getNodosRef(object.getConnection(),
	                     true, boIndCompany, codEmpresa, codInstalacion, idModulos, vAux);                   
	     
	     return aListaRes;
	 }
	    
	 /**
	     * Returns last protected parts' date.
	     * @return Date
	     */
	    protected static Date getFecConsulModi(CenOpePaDiFechaConsulModiRequestDOMImpl REQUEST, ArrayList alNodos,
	                                        ExecuteObject object) throws  InvalidRequest, 
	              CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException, 
	              CenBusinessRuleException, CenDynamicQueryNoDataFoundException, SQLException, 
	              Exception {

	     Log.getInstance();
	        // Parses only the day part: with a ParsePosition, text after yyyy-MM-dd is ignored,
	        // and parsed dates fall at local midnight so they can equal the midnight dates
	        // computed below.
	        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
	     ArrayList lRdoBusqueda = null;
	     Date fechConsulModi = null;
	     Date dfechaHoy = null; 
	        Date dfechaAux = null;
	     Calendar fechaAux = Calendar.getInstance();
	        RegOutBD robd = new RegOutBD();
	     boolean boIndConsulModi = REQUEST.getIndConsulModi();
	         
	     String sCodTecnologia = REQUEST.getCodTecnologia();
              
     String sWhere = "";
     String sWhereCodIns = "";
     String sTipoElem = "";
        String sCodFunc = "";
        String sCodFuncPadre = "";
        String sNomFuncional = "";
              
              
     Vector vWhere = new Vector();
              
     // j counts entries in the current IN group and k is the number of non-empty groups, taken
     // from vWhere once every group is closed.
     int j = -1;
     int k = 0;
     int iSizeMed = 0;
     String cod_instalacion = "";
     int _SIZE = alNodos.size();
     // Cap on entries per IN group. Because j is pre-incremented from -1, the first group closes
     // after 998 records and each later one after 999, since the record that closes a group opens
     // the next; e.g. 2000 records give groups of at most 998, 999 and 3, all within Oracle's
     // limit of 1000 expressions in an IN list.
     int _MAX_NUM_NODOS = 998;
              
              
     for (int i=0; i<_SIZE; i++){
      // Each record yields its fields through successive getString calls, so the five reads must
      // stay in this order to match the record layout.
      robd = (RegOutBD) alNodos.get(i);
      cod_instalacion = robd.getString();
      sCodFunc = robd.getString();
                    sCodFuncPadre = robd.getString();
                    sNomFuncional = robd.getString();
                    sTipoElem = robd.getString();
                    
      if (++j < _MAX_NUM_NODOS){
       // && binds tighter than ||, so a node is kept when it is a station under the Eol
       // technology, or when it is a group of any technology.
       if (sCodTecnologia.equals(CenOpeShared.getPadiEnelTecEol()) &&
           sTipoElem.equals(CenOpeShared.getCodStationNet()) || 
                    sTipoElem.equals(CenOpeShared.getCodGroupNet())){
                        iSizeMed++;
        sWhereCodIns += " '" + cod_instalacion + "'," ;
       }
      }else{
       // The group is closed on the record that reaches the cap: its trailing comma is cut, it is
       // stored only if non-empty, and the current record is then tested as the first of the new
       // group.
       if (sWhereCodIns.length() > 0){
       sWhereCodIns = sWhereCodIns.substring(0, (sWhereCodIns.length()-1));
       vWhere.add(sWhereCodIns);
       }
       sWhereCodIns = "";
                        
                    if (sCodTecnologia.equals(CenOpeShared.getPadiEnelTecEol()) &&
           sTipoElem.equals(CenOpeShared.getCodStationNet()) || 
                    sTipoElem.equals(CenOpeShared.getCodGroupNet())){
                        iSizeMed++;
        sWhereCodIns += " '" + cod_instalacion + "'," ;
       }
                                    
       // Reset to -1 so the next record pre-increments to 0 and the new group, which may already
       // hold the current record, can take 998 more.
       j = -1;
      }
     }
     
              // Closes the last group when it holds any kept node.
              if (sWhereCodIns.length() > 0){
               sWhereCodIns = sWhereCodIns.substring(0, (sWhereCodIns.length()-1));
               vWhere.add(sWhereCodIns);
              }
              // Every stored group is non-empty, so when iSizeMed is above 0 there is at least one
              // group and vWhere.get(0) below exists.
              k = vWhere.size();
              
              
              // With no kept nodes no query runs and the method falls through to the January 1
              // default.
              if (iSizeMed > 0){
               if (boIndConsulModi){
                   
                // Below 998 records the loop never closed a group, so sWhereCodIns still holds the
                // single list, which stays set after being added to vWhere.
                if (_SIZE < _MAX_NUM_NODOS){
                 // Groups the block rows by part date, counting rows whose IND_PROTEGIDO is not 0,
                 // and keeps current-year dates whose count equals iSizeMed; e.g. with 3 kept
                 // nodes a date qualifies only with 3 protected rows. The aggregate always returns
                 // one row: the latest such date, or January 1 of this year.
                 sWhere = new String ("SELECT NVL(MAX(FEC_HOR_PARTE), TRUNC(SYSDATE, 'YYYY')) FROM " + 
                         "(SELECT FEC_HOR_PARTE, COUNT(COD_INSTALACION) AS NUM, " +
                         "SUM(DECODE(IND_PROTEGIDO, 0, 0, 1)) AS PROT FROM " + 
                         "CENOPE_PADI_BLOQUEOS WHERE COD_INSTALACION IN (" + 
                         sWhereCodIns + ") " +
                         "GROUP BY FEC_HOR_PARTE) "+
                         "WHERE PROT = " + iSizeMed + " AND " + 
                   "TRUNC(FEC_HOR_PARTE, 'YYYY') = " +
                   "TRUNC(SYSDATE, 'YYYY')");
          }else{
                    sWhere = new String ("SELECT NVL(MAX(FEC_HOR_PARTE), TRUNC(SYSDATE, 'YYYY')) FROM " + 
                                        "(SELECT FEC_HOR_PARTE, COUNT(COD_INSTALACION) AS NUM, " +
                                        "SUM(DECODE(IND_PROTEGIDO, 0, 0, 1)) AS PROT FROM " + 
                    "CENOPE_PADI_BLOQUEOS WHERE COD_INSTALACION IN (" + 
                                        vWhere.get(0) + ")");
                                    
                    // Joins the remaining groups with OR so each IN list stays within its size
                    // cap.
                    for (int i=1; i< k; i++){
                     sWhere += "OR COD_INSTALACION IN (" + vWhere.get(i) + ")";
                    }
                                    
                    sWhere +="GROUP BY FEC_HOR_PARTE) " +
                     "WHERE PROT = " + iSizeMed + " AND " + 
                                     "TRUNC(FEC_HOR_PARTE, 'YYYY') = " +
                                    "TRUNC(SYSDATE, 'YYYY')";                   
                }
                   
                }else{
                if (_SIZE < _MAX_NUM_NODOS){
                 // Same filter, but returns every qualifying date in ascending order for the gap
                 // search below.
                 sWhere = new String ("SELECT FEC_HOR_PARTE FROM (SELECT FEC_HOR_PARTE, " +
                   "COUNT(COD_INSTALACION) AS NUM, SUM(DECODE(IND_PROTEGIDO, 0, 0, 1)) AS PROT " + 
                                     "FROM " +
                      "CENOPE_PADI_BLOQUEOS WHERE COD_INSTALACION IN (" + 
                      sWhereCodIns + ") " +
                            "GROUP BY FEC_HOR_PARTE) "+
                   "WHERE PROT = " + iSizeMed + " AND " + 
                         "TRUNC(FEC_HOR_PARTE, 'YYYY') = " +
                   "TRUNC(SYSDATE, 'YYYY') ORDER BY FEC_HOR_PARTE");
                }else{
                 sWhere = new String ("SELECT FEC_HOR_PARTE FROM (SELECT FEC_HOR_PARTE, " + 
                      "COUNT(COD_INSTALACION) AS NUM, " +
                          "SUM(DECODE(IND_PROTEGIDO, 0, 0, 1)) AS PROT " +
                      "FROM CENOPE_PADI_BLOQUEOS WHERE COD_INSTALACION IN (" + 
                      vWhere.get(0) + ")");


                  for (int i=1; i< k; i++){
                   sWhere += "OR COD_INSTALACION IN (" + vWhere.get(i) + ")";
                  }
                                    
                  sWhere +="GROUP BY FEC_HOR_PARTE) " + 
                                    "WHERE PROT = " + iSizeMed + 
                        " AND TRUNC(FEC_HOR_PARTE, 'YYYY') = " +
                        "TRUNC(SYSDATE, 'YYYY') ORDER BY FEC_HOR_PARTE";
                        }
               }
        
        lRdoBusqueda = DynamicQueryObject.executeTempSentence(object.getConnection(), sWhere, false);
         
        // Builds January 1 of the current year at midnight as the first expected date; zeroing the
        // time lets it compare equal to parsed dates.
        fechaAux.set(Calendar.DATE, 1);
        fechaAux.set(Calendar.MONTH, 0); //Enero
        fechaAux.set(Calendar.HOUR_OF_DAY, 0);
        fechaAux.set(Calendar.MINUTE, 0);
        fechaAux.set(Calendar.SECOND, 0);
        fechaAux.set(Calendar.MILLISECOND, 0);
        
        dfechaAux = new Date(fechaAux.getTime().getTime());
        
        fechaAux = Calendar.getInstance();
        // Today at midnight bounds how far the expected date may advance.
        fechaAux.set(Calendar.HOUR_OF_DAY, 0);
        fechaAux.set(Calendar.MINUTE, 0);
        fechaAux.set(Calendar.SECOND, 0);
        fechaAux.set(Calendar.MILLISECOND, 0);
        dfechaHoy = new Date(fechaAux.getTime().getTime());
        
        boolean lb_continue = true;
        
        if (boIndConsulModi == false){
         String dateString = null;
         ParsePosition pos =null;
         if (lRdoBusqueda.size()>0){                  
          int i=0;
          // Walks the ascending dates against an expected day that starts on January 1 and
          // advances one day per row; the first mismatch stops the walk and the expected day
          // becomes the result. E.g. with today January 5 and rows January 1, 2 and 4, January 3
          // is returned.
          while ((dfechaAux.compareTo(dfechaHoy) <=0) &&
          (lb_continue==true) &&
          (i<lRdoBusqueda.size())){

           robd = (RegOutBD) lRdoBusqueda.get(i);
                    dateString = robd.getString();        
                    pos = new ParsePosition(0);
                    fechConsulModi = formatter.parse(dateString, pos); 
                    if (dfechaAux.compareTo(fechConsulModi)!=0){
                     lb_continue=false;
                     fechConsulModi = dfechaAux;
                    }
                    
                    dfechaAux = calculaFecha(dfechaAux, 1);
                    i++;
                   }
             
                    // When no gap was found, because the rows ran out or the expected day passed
                    // today, the result is the day after the last parsed date; e.g. rows January 1
                    // and 2 give January 3.
                    if (lb_continue == true){
                     fechConsulModi = calculaFecha(fechConsulModi, 1);
                    
                    }
         }               
        }else{          
         // The MAX query yields one row, so this reads either the latest date or the January 1
         // default computed in SQL.
         if (lRdoBusqueda.size() == 1){
          robd = (RegOutBD) lRdoBusqueda.get(0);
                    String dateString = robd.getString();        
                    ParsePosition pos = new ParsePosition(0);
   fechConsulModi = formatter.parse(dateString, pos); 
         }       
        }
        }
              
              // Reached when no node was kept or the list query returned no rows; fechaAux holds
              // either the start-time calendar or today at midnight, and both become January 1 of
              // this year at midnight here.
              if (fechConsulModi == null){
                fechaAux.set(Calendar.DATE, 1);
                fechaAux.set(Calendar.MONTH, 0); //Enero
                fechaAux.set(Calendar.HOUR_OF_DAY, 0);
                fechaAux.set(Calendar.MINUTE, 0);
                fechaAux.set(Calendar.SECOND, 0);
                fechaAux.set(Calendar.MILLISECOND, 0);
              
                dfechaAux = new Date(fechaAux.getTime().getTime());
                return dfechaAux;
              }
              
     return fechConsulModi;       
    }    
    
    /**
    * Changes a date a n number of days.
    * @param date java.util.Date
    * @param n_periodos int
    * @return java.sql.Date
    */
    private static java.sql.Date calculaFecha(java.util.Date date, int n_periodos){
    
      // clear then setTime leaves the calendar on the given instant; adding to DATE carries over
      // months and years, e.g. December 31 plus 1 gives January 1 of the next year. The result is
      // a java.sql.Date with the same millisecond value, which the walk above stores and compares.
      Calendar calendar = Calendar.getInstance();
      java.sql.Date dateAux = null;
      calendar.clear();
      calendar.setTime(date);
      calendar.add(Calendar.DATE, n_periodos);
      dateAux = new java.sql.Date(calendar.getTime().getTime());
    
      return dateAux;

    }     
}
