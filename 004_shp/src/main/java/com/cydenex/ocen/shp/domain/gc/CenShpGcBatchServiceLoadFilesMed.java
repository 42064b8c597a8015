/*
 * Serves a batch request that produces or loads one measurement file, chosen by comparing the
 * request's file code with codes read through CenShpShared over the request's connection.
 * executeBusiness calls execute, turns its checked failures into CenBusinessRuleException, and
 * rolls the connection back in a finally block whatever the outcome. execute reads the user,
 * locale and batch arguments and dispatches to one generator or helper per recognised code. It
 * collects the log ids those calls return, mails them when the send flag is false, and falls back
 * to CenshpGcCargaFicherosMedicionesBatch for any other code. The empty result it stores on the
 * execute object is what getResult later returns.
 */
package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.domain.CenShpStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcFicheroMedicionDefinitivaAutoc;
import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcFicheroMedicionDefinitivaExistencias;
import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcFicheroMedicionDefinitivaGeneral;
import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcFicheroMedicionDiariaAutoc;
import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcFicheroMedicionDiariaExistencias;
import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcFicheroMedicionDiariaGeneral;
import com.cydenex.ocen.shp.domain.batch.gc.CenShpGcFicheroMedicionDiariaPCDB;
import com.cydenex.ocen.shp.domain.batch.gc.CenshpGcCargaFicherosMedicionesBatch;
import com.cydenex.ocen.shp.helper.CenShpCreateXmlRepartoDefinitivoHelper;
import com.cydenex.ocen.shp.helper.CenShpCreateXmlRepartoDiarioHelper;
import com.cydenex.ocen.shp.helper.CenShpGcFicherosHelper;
import com.cydenex.ocen.shp.servlets.gc.ICenShpGcLoadFileMedicionesBatchRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * 
 * Nombre fichero: CenShpGcBatchServiceLoadFilesMed.java 
 * Descripcion: Crear fichero de medicion
 */


public class CenShpGcBatchServiceLoadFilesMed extends CenShpStandardService  {
    
    /**
     * Key passed with every converted error except a missing mandatory field, which uses the
     * separate key below.
     */
    private final static String _INVALID_XML_FORMAT              = "InvalidRequestXMLFormat";
    /**
     * Error code given to every CenBusinessRuleException built in executeBusiness.
     */
    private final static int    _ERROR_BUSINESS_CODE             = -100; 
    private final static String CEN_ERR_MISSING_MANDATORY_FIELD  = "MissingMandatoryFieldInRequestXML";
    /**
     * Metodo Principal
     * @param eoExecuteObject request
     */
    
    protected void executeBusiness(ExecuteObject eoExecuteObject) throws CenBusinessRuleException {
          
          // Runs execute and turns request, result and format errors into CenBusinessRuleException
          // with code -100 and the ErrorCreateServiceLoadFilesMed bundle text formatted with 0.
          // BusinessRuleException, SQLException and GcqsQuerySystemException are converted the
          // same way.
          try {
              // The returned Result is discarded here; callers reach the result through the
              // business object that execute stores and getResult reads back.
              execute(eoExecuteObject);
          } catch (CenBusinessRuleException cexc) {
              // Already in the target form, so it passes through without being wrapped again.
              throw cexc;
          } catch (InvalidRequest e) {
              e.printStackTrace();
              
              String strKey     = _INVALID_XML_FORMAT;
              String strMessage = String_helper.format(eoExecuteObject.getBundleValue("ErrorCreateServiceLoadFilesMed"),
                                                       new Integer(0));
              throw Exception_helper.convertToCenBusinessRuleException(e,
                                                                       _ERROR_BUSINESS_CODE,
                                                                       strKey,
                                                                       strMessage);
              
          } catch (InvalidResult e) {
              e.printStackTrace();
              
              String strKey     = _INVALID_XML_FORMAT;
              String strMessage = String_helper.format(eoExecuteObject.getBundleValue("ErrorCreateServiceLoadFilesMed"),
                                                       new Integer(0));
              throw Exception_helper.convertToCenBusinessRuleException(e,
                                                                       _ERROR_BUSINESS_CODE,
                                                                       strKey,
                                                                       strMessage);
              
          } catch (MissingMandatoryFieldException e) {
              e.printStackTrace();
              
              String strKey     = CEN_ERR_MISSING_MANDATORY_FIELD;
              String strMessage = String_helper.format(eoExecuteObject.getBundleValue("ErrorCreateServiceLoadFilesMed"),
                                                       new Integer(0));
              throw Exception_helper.convertToCenBusinessRuleException(e,
                                                                       _ERROR_BUSINESS_CODE,
                                                                       strKey,
                                                                       strMessage);
              
          } catch (InvalidValueFormatException exc) {
              exc.printStackTrace();
              // Only this branch also writes the exception to the application log as well as
              // printing the stack trace.
              Log.getInstance().error(exc.toString());
              
              String strKey     = _INVALID_XML_FORMAT;
              String strMessage = String_helper.format(eoExecuteObject.getBundleValue("ErrorCreateServiceLoadFilesMed"),
                                                       new Integer(0));
              throw Exception_helper.convertToCenBusinessRuleException(exc,
                                                                       _ERROR_BUSINESS_CODE,
                                                                       strKey,
                                                                       strMessage);
              
          } catch (BusinessRuleException e) {
              e.printStackTrace();
              throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _INVALID_XML_FORMAT,
                      String_helper.format(eoExecuteObject.getBundleValue("ErrorCreateServiceLoadFilesMed"), new Integer(0)));
          } catch (SQLException e) {
              e.printStackTrace();
              throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _INVALID_XML_FORMAT,
                      String_helper.format(eoExecuteObject.getBundleValue("ErrorCreateServiceLoadFilesMed"), new Integer(0)));
          } catch (GcqsQuerySystemException e) {
              e.printStackTrace();
              throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, _INVALID_XML_FORMAT,
                      String_helper.format(eoExecuteObject.getBundleValue("ErrorCreateServiceLoadFilesMed"), new Integer(0)));
          } finally {
              // Runs after success as well as failure, so anything the called code left
              // uncommitted on this connection is undone. A rollback failure is only printed, so
              // it never replaces the exception already in flight.
              try {
                  eoExecuteObject.getConnection().rollback();
              } catch (SQLException e) {
                  e.printStackTrace();
              }
          }
  }        
    
    public String toString(){
        return ObjectAnalyzer.toString(this, false, true);
    }
    
	
	/**
	 * Throws the checked request, validation, business and database exceptions unconverted,
	 * leaving executeBusiness to map them. Unchecked exceptions, such as those from a malformed
	 * date string, pass through both methods.
	 */
	public Result execute(ExecuteObject eoExecuteObject) 
							throws InvalidResult,
								   MissingMandatoryFieldException,
			                       InvalidValueFormatException,
			                       InvalidRequest,
			                       BusinessRuleException,
			                       SQLException,
			                       GcqsQuerySystemException {

		Log.getInstance().trace("<--- Begin CenShpGcBatchServiceLoadFilesMed --->");
		ResultDOMImpl 		rs 						= null; 
		long              	userId                  = 0;
		String            	strUserName             = null;
	    String              strCountry              = null;
	    String              strLanguage             = null;
	    ResourceBundle      errorBundle             = null;
	    long                profileId               = 0;
	    long                lIdLogWsFich			= 0;
	    // Log ids of generated files, handed to sendMailFichWebservice; the PCCC daily branch
	    // replaces this list after each mail.
	    List                lstIdLogWsFich			= new Vector();
		
		ICenShpGcLoadFileMedicionesBatchRequest 		rq 						= null;
		ICenShpGcLoadFileMedicionesBatchRequest.ArgumentsBatch 	rqArgBatch				= null;

		rq 		= (ICenShpGcLoadFileMedicionesBatchRequest) eoExecuteObject.getRequest();
		rs 		= new ResultDOMImpl();

		// Validation runs before any user, locale or argument is read from the request.
		rq.validateMandatoryFields();

		userId          = rq.getUser().getId();
        strUserName     = rq.getUser().getName();
        strCountry      = rq.getCountry().getCountryCode();
        strLanguage     = rq.getLanguage().getLanguageCode();
        profileId       = rq.getProfile().getId();

        // The locale is built from the request's language and country. This bundle goes to the
        // code lookups and most generators, whereas executeBusiness formats its messages through
        // eoExecuteObject.getBundleValue.
        errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle",
                new Locale(strLanguage,strCountry));
        
        rqArgBatch = rq.getArgumentsBatch();
		String strDateBegin = rqArgBatch.getDateBegin();
		String strDateEnd 	= rqArgBatch.getDateEnd();
		String strFile 		= rqArgBatch.getFichero();
		// When boEnvio is false, the branches that collect log ids call sendMailFichWebservice
		// after generation; when it is true, no mail is sent from this method.
		boolean boEnvio 	= rqArgBatch.getEnvio();

            
	    Log.getInstance().trace("<--dateBegin="+strDateBegin+"-->");
	    Log.getInstance().trace("<--dateEnd="+strDateEnd+"-->");
	    Log.getInstance().trace("<--fichero="+strFile+"-->");
		
		// Date.valueOf accepts only the JDBC yyyy-[m]m-[d]d form and throws
		// IllegalArgumentException otherwise. That exception is unchecked and is not among those
		// executeBusiness converts; a null string also fails here.
		java.sql.Date dateBegin = java.sql.Date.valueOf(strDateBegin);
		java.sql.Date dateEnd	= java.sql.Date.valueOf(strDateEnd);
		
		// Each condition fetches its code through the connection, so the codes are compared in
		// this order and each non-matching branch costs one lookup before the next. The first
		// equal code wins. A null strFile throws NullPointerException on the first comparison.
		if (strFile.equals(CenShpShared.getCodFichExisDiarias(eoExecuteObject.getConnection(), errorBundle))) {
			lIdLogWsFich = CenShpGcFicheroMedicionDiariaExistencias.generateXMLExisDiarias( boEnvio, dateBegin, dateEnd, strLanguage,
			         strCountry, errorBundle, eoExecuteObject.getConnection());
			// A returned id of 0 is not collected, yet the mail call below still runs with an
			// empty list when boEnvio is false.
			if(lIdLogWsFich != 0)
				lstIdLogWsFich.add(new Long(lIdLogWsFich));
			if(!boEnvio)
				CenShpGcFicherosHelper.sendMailFichWebservice(lstIdLogWsFich, eoExecuteObject.getConnection(), errorBundle);
		} else if (strFile.equals(CenShpShared.getCodFichAutoDiarias(eoExecuteObject.getConnection(), errorBundle))) {
			lIdLogWsFich = CenShpGcFicheroMedicionDiariaAutoc.generateXMLAutocDiarias( boEnvio, dateBegin, dateEnd, strLanguage,
			         strCountry, errorBundle, eoExecuteObject.getConnection());
			if(lIdLogWsFich != 0)
				lstIdLogWsFich.add(new Long(lIdLogWsFich));
			if(!boEnvio)
				CenShpGcFicherosHelper.sendMailFichWebservice(lstIdLogWsFich, eoExecuteObject.getConnection(), errorBundle);
		} else if (strFile.equals(CenShpShared.getCodFichGenDiarias(eoExecuteObject.getConnection(), errorBundle))) {
			lIdLogWsFich = CenShpGcFicheroMedicionDiariaGeneral.generateXMLGeneDiarias( boEnvio, dateBegin, dateEnd, strLanguage,
			         strCountry, errorBundle, eoExecuteObject.getConnection());
			if(lIdLogWsFich != 0)
				lstIdLogWsFich.add(new Long(lIdLogWsFich));
			if(!boEnvio)
				CenShpGcFicherosHelper.sendMailFichWebservice(lstIdLogWsFich, eoExecuteObject.getConnection(), errorBundle);
		} else if (strFile.equals(CenShpShared.getCodFichPcdbDiarias(eoExecuteObject.getConnection(), errorBundle))) {
			List lValueLong = CenShpGcFicheroMedicionDiariaPCDB.generateXMLPCDBDiarias( boEnvio, dateBegin, dateEnd, strLanguage,
			         strCountry, errorBundle, eoExecuteObject.getConnection());
			// The PCDB generator returns a list whose first two entries are Long ids, read by
			// position; a list shorter than two throws IndexOutOfBoundsException.
			long lIdLogWsFichMD = ((Long)lValueLong.get(0)).longValue();
			long lIdLogWsFichRD = ((Long)lValueLong.get(1)).longValue();
			// Here only positive ids are collected, whereas the other branches exclude only 0; for
			// example, ids 12 and 0 yield a list holding just 12.
			if(lIdLogWsFichMD > 0)
				lstIdLogWsFich.add(new Long(lIdLogWsFichMD));
			if(lIdLogWsFichRD > 0)
				lstIdLogWsFich.add(new Long(lIdLogWsFichRD));
			if(!boEnvio)
				CenShpGcFicherosHelper.sendMailFichWebservice(lstIdLogWsFich, eoExecuteObject.getConnection(), errorBundle);
		} else if (strFile.equals(CenShpShared.getCodFichAutoDefin(eoExecuteObject.getConnection(), errorBundle))) {
			// Definitive autoc and general generation return nothing to collect, so no mail is
			// sent from this method for them.
			CenShpGcFicheroMedicionDefinitivaAutoc.generateXmlAutocDefin( boEnvio, dateBegin, dateEnd, strLanguage, strCountry, errorBundle, eoExecuteObject.getConnection());
		} else if (strFile.equals(CenShpShared.getCodFichGenDefin(eoExecuteObject.getConnection(), errorBundle))) {
			CenShpGcFicheroMedicionDefinitivaGeneral.generateXmlGeneDefin( boEnvio, dateBegin, dateEnd, strLanguage, strCountry, errorBundle, eoExecuteObject.getConnection());
		} else if (strFile.equals(CenShpShared.getCodFichRepPcccDiario(eoExecuteObject.getConnection(), errorBundle))) {
			// The new ArrayList is replaced at once by the list the helper returns.
			List lIdLogWsFichList = new ArrayList();	
			lIdLogWsFichList = CenShpCreateXmlRepartoDiarioHelper.envioFicheroPcccRepartoDiario(boEnvio, dateBegin, eoExecuteObject.getConnection(), eoExecuteObject.getBundle());			
			// Each id is mailed on its own: the list holds one id per call and is reset
			// afterwards. For ids 5 and 7 with boEnvio false, two mails go out, with [5] then [7].
			// An empty helper list sends no mail, unlike the single-id branches.
			for(int i=0; i<lIdLogWsFichList.size(); i++) {
				lstIdLogWsFich.add(lIdLogWsFichList.get(i));
				if(!boEnvio)
					CenShpGcFicherosHelper.sendMailFichWebservice(lstIdLogWsFich, eoExecuteObject.getConnection(), errorBundle);
				lstIdLogWsFich = new Vector();
			}
		} else if (strFile.equals(CenShpShared.getCodFichRepPcdbDiario(eoExecuteObject.getConnection(), errorBundle))) {
			// This helper gets eoExecuteObject.getBundle() rather than the locale-built
			// errorBundle used for the mail call.
			lIdLogWsFich = CenShpCreateXmlRepartoDiarioHelper.envioFicheroPcdbRepartoDiario(boEnvio, dateBegin, dateEnd, eoExecuteObject.getConnection(), eoExecuteObject.getBundle());
			if(lIdLogWsFich != 0)
				lstIdLogWsFich.add(new Long(lIdLogWsFich));
			if(!boEnvio)
				CenShpGcFicherosHelper.sendMailFichWebservice(lstIdLogWsFich, eoExecuteObject.getConnection(), errorBundle);
		} else if (strFile.equals(CenShpShared.getCodFichRepPcccDef(eoExecuteObject.getConnection(), errorBundle))) {
		    CenShpCreateXmlRepartoDefinitivoHelper.envioFicheroPcccRepartoDefinitivo(boEnvio, dateBegin, dateEnd, eoExecuteObject.getConnection(), eoExecuteObject.getBundle());
		} else if (strFile.equals(CenShpShared.getCodFichRepPcdbDef(eoExecuteObject.getConnection(), errorBundle))) {
			// The PCDB definitive helper takes errorBundle, while the PCCC one above takes
			// eoExecuteObject.getBundle().
			CenShpCreateXmlRepartoDefinitivoHelper.envioFicheroPcdbRepartoDefinitivo(boEnvio, dateBegin, dateEnd, eoExecuteObject.getConnection(), errorBundle);
		} else if (strFile.equals(CenShpShared.getCteFicheroMedDefExist(eoExecuteObject.getConnection(), errorBundle))) {
			lIdLogWsFich = CenShpGcFicheroMedicionDefinitivaExistencias.generateXMLExisDefinitivas( boEnvio, dateBegin, dateEnd, strLanguage,
			         strCountry, errorBundle, eoExecuteObject.getConnection());
			if(lIdLogWsFich != 0)
				lstIdLogWsFich.add(new Long(lIdLogWsFich));
			if(!boEnvio)
				CenShpGcFicherosHelper.sendMailFichWebservice(lstIdLogWsFich, eoExecuteObject.getConnection(), errorBundle);
		} 		
		else {		
			// Any code that matches none of the lookups is handed to the general loading batch,
			// along with the full user, profile and locale context.
			CenshpGcCargaFicherosMedicionesBatch batch = new CenshpGcCargaFicherosMedicionesBatch();
			
			batch.start(dateBegin, dateEnd, strFile, strLanguage, strCountry, profileId, userId, strUserName,
	                    eoExecuteObject.getConnection(), errorBundle, true);
		}	
				
		Log.getInstance().trace("<--- End CenShpGcBatchServiceLoadFilesMed --->");
		
		// The result carries only the request's method; storing it as the business object is what
		// makes it available to getResult.
		rs.setMethod(eoExecuteObject.getRequest().getMethod());
		eoExecuteObject.setBusinessObject(rs);
                
		return (Result)rs;                  
	}

     /**
      * Returns the object execute stored, cast to Result, so it relies on execute having run first
      * on this execute object.
      */
     protected Result getResult(ExecuteObject eoExecuteObject) throws CenBusinessRuleException{
        Result res = (Result)eoExecuteObject.getBusinessObject();
        return res;
     }    
    	
}
