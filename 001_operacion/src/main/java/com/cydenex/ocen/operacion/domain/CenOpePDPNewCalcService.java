/*
 * Handles a request to start a PDP calculation for an installation, year and type.
 * executeBusinessImpl validates the request and uses getExecInProgress to run a named query that
 * looks for a calculation already running for the same three values. If none is found, it inserts
 * a pending-calculation row, commits it and launches the calculation; otherwise it only reports
 * that one is pending. The result is stored on the ExecuteObject, where getResult reads it back,
 * so getResult depends on executeBusiness having run first; every handled failure becomes a
 * CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpePDPCalculo;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePdpCalcPendientes;
import com.cydenex.ocen.operacion.servlets.CenOpePdpNewCalcRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePdpNewCalcResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePdpNewCalcResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Servicio que registra y lanza un nuevo cálculo PDP si no hay otro en curso.
 */
public class CenOpePDPNewCalcService extends CenOpeStandardService {

   //Nombre de las clave del resource bundle
   private static final int _ERROR_BUSSINES_CODE 		= -100;
   /**
    * Resource bundle keys used to look up the error message; the invalid XML key serves both
    * request and result format errors.
    */
   private static final String _INVALID_XML_FORMAT 		= "InvalidXMLFormat";
   private static final String _ERROR_BBDD 				= "ErrorWhileOperatingDatabase";
   private static final String _ERROR_MANDATORY_FIELD 	= "MissingMandatoryFieldInRequestXML";
   private static final String _INVALID_REQUEST 			= "InvalidRequestXMLFormat";



   /**
    * Get all the parameter inside this class
    * @return The parameters of this class
    */
   @Override
   public String toString() {
      return(ObjectAnalyzer.toString(this, false, true));
   }

   /**
    * Delegates all work to executeBusinessImpl, which stores the result on the object instead of
    * returning it.
    */
   protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {

      executeBusinessImpl(object);
   }



  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {

	  ICenOpePdpNewCalcResult result = null;

      CenOpePdpNewCalcRequestDOMImpl rq = (CenOpePdpNewCalcRequestDOMImpl) object.getRequest();

      long lIdInst  		= 0;
      long lAnio			= 0;
      long lTipo			= 0;
      String strEmail 		= null;

      Timestamp ltsFecha 			= null;

      CenopePdpCalcPendientes pCalc = null;

      try {

         // Validation runs before any database work, so a missing field fails without a query or
         // insert having been made.
         rq.validateMandatoryFields();

         result = new CenOpePdpNewCalcResultDOMImpl();

         // The header supplies the connection plus the user, profile, language and country that
         // both the running-calculation query and the calculation launch need.
         CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
     	 header.setErrBundle(object.getBundle());

     	 lIdInst  	= rq.getInstalacion();
     	 lAnio		= rq.getAnio();
     	 lTipo		= rq.getTipo();
     	 strEmail	= rq.getEmail();

         // The creation timestamp is taken from CenOpeComunHelper.getSystemDate using the header.
         ltsFecha	= new Timestamp(CenOpeComunHelper.getSystemDate(header).getTime());

         //-------------------------------------------------------------------------//
         //Una vez obtenidos los datos se comprueba si hay algún proceso de cálculo en ejecución.
         //-------------------------------------------------------------------------//
      	 if(!getExecInProgress(lIdInst, lAnio, lTipo, header.getUser().getId(), header.getUser().getName(), header.getProfile().getId(),
      			 				header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode(), header.getConn())){

      		 // This branch is reached only when getExecInProgress found no row, so a second
      		 // calculation for the same installation, year and type is not queued.
      		 pCalc = new CenopePdpCalcPendientes();

      		 	pCalc.setIdSecuencialElementos(lIdInst);
      		 	pCalc.setIdPdpTipo(lTipo);
      		 	pCalc.setAnio(lAnio);
      		 	pCalc.setEmail(strEmail);
      		 	// The audit fields record this class name as the program and the numeric user id,
      		 	// converted to text, as the user.
      		 	pCalc.setUpdateProgram(getClass().getName());
      			pCalc.setUpdateUser(String.valueOf(header.getUser().getId()));
      			pCalc.setCreateDateTs(ltsFecha);
      			// newId must run before insert so the row has its identifier, which getIdPdpCalc
      			// later passes to the calculation.
      			pCalc.newId(header.getConn());
                pCalc.insert(header.getConn());

                // executeCalc receives only the id and no connection, so the row is committed
                // first. Once committed, a later object.rollback() in a catch block no longer
                // removes the inserted row.
                header.getConn().commit();
                CenOpePDPCalculo.executeCalc(pCalc.getIdPdpCalc(), header.getErrBundle(), header.getLanguage(), header.getCountry(), header.getUser(), header.getProfile());

      		 //-------------------------------------------------------------------------//
      		 //Se rellena el result.
      		 //-------------------------------------------------------------------------//
      		 result.setCalcPendientes(0L);
            }else{
            	 //-------------------------------------------------------------------------//
        		 // Se rellena el result.
        		 //-------------------------------------------------------------------------//
                result.setCalcPendientes(1L);
            }
            // Both branches store the result here: 0 means a calculation was launched and 1 means
            // one was already running.
            object.setBusinessObject(result);

      } catch(SQLException e) {
    	  // Each catch follows the same steps: it looks up the message for its bundle key, rolls
    	  // back the connection and rethrows with code -100.
    	  String key = _ERROR_BBDD;
    	  String message = object.getBundleValue(key);
         object.rollback();
         throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
      } catch (InvalidRequest e) {
    	  String key = _INVALID_XML_FORMAT;
          String message = object.getBundleValue(key);
          object.rollback();
          throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
      } catch (GcqsQuerySystemException e) {
    	  String key = _ERROR_BBDD;
    	  String message = object.getBundleValue(key);
          object.rollback();
          throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
       } catch(MissingMandatoryFieldException e){
    	   String key = _ERROR_MANDATORY_FIELD;
    	   String message = object.getBundleValue(key);
           object.rollback();
           throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
        } catch (InvalidValueFormatException e) {
        	String key = _INVALID_REQUEST;
        	String message = object.getBundleValue(key);
        	object.rollback();
             throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
        } catch(InvalidResult e){
        	 String key = _INVALID_XML_FORMAT;
             String message = object.getBundleValue(key);
             object.rollback();
             throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
      } catch(BusinessRuleException e){
    	  // Unlike the other branches, this one does not roll back and passes the exception
    	  // description as both the key and the message.
    	  throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, e.getErrorDescription() ,e.getErrorDescription() );
      }
  }


  /**
   * Método que comprobará si hay ya procesos de calculo en ejecución para el parámetro entrado.
   * Si no hay ninguno se devolverá false y si hay alguno se devolverá true;
   * @param lIdNode instalación
   * @param lAnio año
   * @param lTipo tipo de cálculo PDP
   * @return true si hay algún cálculo en curso
   * @throws CenBusinessRuleException
   */
  public static boolean getExecInProgress(long lIdNode, long lAnio, long lTipo, long lUserId,
		  								  String strUserName, long lProfileId, String strLanguage, 
		  								  String strCountry, Connection conn)
  		throws CenBusinessRuleException, InvalidRequest,
  			   GcqsQuerySystemException, SQLException {

      String stQuery = null;

      Vector vecResults = null;
      Vector vecArgumentsValues = null;
      Vector vecArgumentsForQuery = null;

      GcqsQuerySystem querySystem = null;

      boolean bExecProgress = false;

      // Name of the stored query that GcqsQuerySystem resolves and runs.
      stQuery = "CENOPE_MET_PDP_CALC_EN_CURSO";

      // Argument order is installation, year, type; this single set is wrapped in an outer vector
      // because the query system takes a list of argument sets.
      vecArgumentsForQuery = new Vector<String>(3);
      vecArgumentsForQuery.add(String.valueOf(lIdNode));
      vecArgumentsForQuery.add(String.valueOf(lAnio));
      vecArgumentsForQuery.add(String.valueOf(lTipo));

      vecArgumentsValues = new Vector<Vector<String>>(1);
      vecArgumentsValues.add(vecArgumentsForQuery);

      try{
         querySystem = new GcqsQuerySystem(stQuery, vecArgumentsValues, lUserId, strUserName,
                								    lProfileId, strLanguage, strCountry);
         querySystem.setConnection(conn);
         querySystem.execute();

         vecResults = querySystem.getResults();

         // Each result entry is a vector whose element 1 holds the ResultSet. One row or more
         // means a calculation is in progress; no entries or an empty ResultSet leave the flag
         // false.
         int intResultSize = vecResults.size();
         if(intResultSize > 0){
            Vector vecAux 	= (Vector)vecResults.elementAt(0);
            ResultSet rs 	= (ResultSet) vecAux.elementAt(1);
            try{

               if(rs.next()){
            	   bExecProgress = true;
               }
            } finally{
               // The ResultSet is closed even when reading it throws, and a failure to close it is
               // ignored so it cannot hide the query outcome.
               try{
                  rs.close();
               } catch(java.sql.SQLException e){
                  rs = null;
               }
            }
         }
      }finally{
         // Statements are released on every exit path; an SQLException while closing them is
         // swallowed and the flag is still returned.
         try{
            querySystem.closeStatements();
         } catch(java.sql.SQLException e){
            querySystem = null;
         }
      }
      return bExecProgress;
   }

  /**
   * Returns whatever executeBusiness stored on the object, cast to Result.
   */
  protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Result result = (Result) object.getBusinessObject();
		return result;
	}

}
