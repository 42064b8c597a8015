/*
 * Deletes an S6 parameter configuration inside the standard service flow. executeBusinessImpl
 * validates the request and calls deleteConfS6. It commits only after every delete has succeeded,
 * and then stores a result whose resultado is 1, which getResult later hands back. deleteConfS6
 * refuses when any S6 model still references the configuration. Otherwise it removes the
 * characteristics, the notification recipients and then the header, and finally sends the deleted
 * header to the interface helper. Checked failures are turned into CenBusinessRuleException with
 * code -100 and localized bundle messages.
 */
package com.cydenex.ocen.sap.domain;

import com.cydenex.ocen.domain.CenSapStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.interfaces.tibco.helper.CenSapIntTibcoPwayAnagraficaModS6;
import com.cydenex.ocen.sap.persistence.CensapConfS6;
import com.cydenex.ocen.sap.persistence.CensapConfS6Characteristics;
import com.cydenex.ocen.sap.persistence.CensapConfS6Notif;
import com.cydenex.ocen.sap.persistence.CensapModelS6;
import com.cydenex.ocen.sap.servlets.CenSapDeleteS6ConfigRequestDOMImpl;
import com.cydenex.ocen.sap.servlets.CenSapDeleteS6ConfigResultDOMImpl;
import com.cydenex.ocen.sap.servlets.ICenSapDeleteS6ConfigRequest;
import com.cydenex.ocen.sap.servlets.ICenSapDeleteS6ConfigResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Vector;

public class CenSapDeleteConfigurationReportS6Service extends CenSapStandardService {
  private static final String _INVALID_XML_FORMAT                    = "InvalidXMLFormat";
  private static final String _MISSING_MANDATORY_FIELD               = "MissingMandatoryFieldInRequestXML";
  private static final String _INVALID_REQ_XML_FORMAT                = "InvalidRequestXMLFormat";
  private static final String _CANT_MAKE_ACTION_IN_TABLE             = "CantMakeTheActionInTable";
  private static final String _INSERT                                = "Insert";
  private static final String _TABLE_NAME                            = "CENSAP_CONF_S6";
  /**
   * -100 is used for every mapped technical failure; 100 marks the business refusals raised inside
   * deleteConfS6.
   */
  private static final int _ERROR_BUSSINES_CODE          = -100;
  private static final int _WARNING_BUSSINES_CODE        = 100;
  /**
   * Formatted into the invalid-format messages as the value 0.
   */
  private static final int _INPUT                        = 0;
  private static final String _CORRUPTED_REGISTER			   = "CorruptedRegister";
  private static final String _ERROR_DELETING_CONFIG_S6		= "ErrorDeletingConfigS6";
  private static final String _DELETE										= "Delete";

  @Override
  public String toString() {
      return ObjectAnalyzer.toString(this, false, true);
  }
  /**
   * Returns the business result stored in the object
   * @param object business process object
   * @return function result
   * @throws com.cydenex.ocen.util.CenBusinessRuleException
   */  
  protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
    // Casts whatever executeBusinessImpl stored with setBusinessObject.
    ICenSapDeleteS6ConfigResult result = (ICenSapDeleteS6ConfigResult)object.getBusinessObject();
    return result;
  }

  /**
   * It make the logic of the servlet in a transaction all or nothing
   * @param object object business process object
   * @throws com.cydenex.ocen.util.CenBusinessRuleException
   */
  protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
    executeBusinessImpl(object);
  }

  /**
   * It make the logic of the servlet in a transaction all or nothing
   * @param object object object business process object
   * @throws com.cydenex.ocen.util.CenBusinessRuleException
   */
  private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException {
    // The request is cast to the DOM implementation because validateMandatoryFields and
    // getCenSapS6Delete are called on that type.
    CenSapDeleteS6ConfigRequestDOMImpl request = (CenSapDeleteS6ConfigRequestDOMImpl)object.getRequest();
    ICenSapDeleteS6ConfigResult result = null;
    Log logInstance = Log.getInstance();

    try{
      //Cogemos la request y la recorremos para ver si los obligatorios vienen
      request.validateMandatoryFields();

      // PROCESO DE BAJA DE LA CONFIGURACION
      deleteConfS6(request, object);
	  
      // Committing after deleteConfS6 means any exception thrown during the deletes skips the
      // commit entirely.
      object.commit();
      // Configurar el resultado de negocio
      result = new CenSapDeleteS6ConfigResultDOMImpl();
      ICenSapDeleteS6ConfigResult.CenSapS6Delete refDelete =  new ICenSapDeleteS6ConfigResult.CenSapS6Delete();
      // A resultado of 1 is the only value this service reports; failures are signalled by
      // exceptions instead.
      refDelete.setResultado(new Long(1));
      result.setCenSapS6Delete(refDelete);
      object.setBusinessObject(result);
			
    }catch (GcgcCorruptedRegisterException  e) {
			// Each catch below logs or prints the cause, picks a bundle key, and rethrows with
			// that key and its formatted message.
			String key = _CORRUPTED_REGISTER; 
			String message = object.getBundleValue(key);  
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE,
                                                         key, 
                                                         message);
    }catch(InvalidRequest iex){
      iex.printStackTrace();
      String key = _INVALID_XML_FORMAT; 
      String message = String_helper.format(object.getBundleValue(key),
                                          new Integer(_INPUT));      
      throw Exception_helper.convertToCenBusinessRuleException(iex, _ERROR_BUSSINES_CODE,
                                                         key, 
                                                         message); 
    }catch(MissingMandatoryFieldException miex){
      miex.printStackTrace();
      logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: "
                        + "Error [" + miex.toString() +"]" );
      String key = _MISSING_MANDATORY_FIELD; 
      String message = object.getBundleValue(key);
      throw Exception_helper.convertToCenBusinessRuleException(miex, _ERROR_BUSSINES_CODE,
                                                         key, 
                                                         message); 
    }catch(InvalidValueFormatException ivf){
      ivf.printStackTrace();
      String key = _INVALID_REQ_XML_FORMAT; 
      String message =  object.getBundleValue(key);  
      throw Exception_helper.convertToCenBusinessRuleException(
                                                         ivf, 
                                                         _ERROR_BUSSINES_CODE, 
                                                         key, 
                                                         message);
    }catch(SQLException sqlex){ 
      sqlex.printStackTrace(); 
      
      // SQL failures are reported with the Insert action label and the CENSAP_CONF_S6 table name,
      // whichever delete actually failed.
      String strAction = _INSERT; 
      logInstance.error(sqlex.getMessage());
      String key = _CANT_MAKE_ACTION_IN_TABLE;
      String message = String_helper.format(object.getBundleValue(key),
                                          object.getBundleValue(strAction),
                                          _TABLE_NAME); 
	
      throw Exception_helper.convertToCenBusinessRuleException(sqlex, 
                                                               _ERROR_BUSSINES_CODE, 
                                                               key, 
                                                               message);      
    }catch(InvalidResult ex){
      ex.printStackTrace();
      Log.getInstance().error(ex.getMessage());
      String key = _INVALID_XML_FORMAT; 
      String message = String_helper.format(object.getBundleValue(key),
                                          new Integer(_INPUT));      
      throw Exception_helper.convertToCenBusinessRuleException(ex, 
                                                               _ERROR_BUSSINES_CODE,
                                                               key, 
                                                               message); 
    }
  }


	/**
	 * Performs the deletes in dependency order, children before the header. It returns the deleted
	 * header, because every path that does not return a header throws instead.
	 */
	protected CensapConfS6 deleteConfS6( 
		CenSapDeleteS6ConfigRequestDOMImpl rq,
	  ExecuteObject object)throws InvalidRequest, 
																CenBusinessRuleException,
																SQLException,
																GcgcCorruptedRegisterException{
																			
	Connection conn = object.getConnection();
	CensapConfS6 refConfS6 = null;
	refConfS6 = null;		
	ICenSapDeleteS6ConfigRequest.CenSapS6Delete refDelete =  null;
	refDelete = rq.getCenSapS6Delete();
	
	long lIdConfig = refDelete.getIdConf();
	long lOptimistLock = refDelete.getOptimistLock();
	
	// The filter is built by concatenating the id, for example "id_conf = 42".
	Vector vModel = CensapModelS6.search(conn, "id_conf = " + lIdConfig, null);  					
	if(vModel != null && !vModel.isEmpty()){
		//Si tiene modelos asignados no se puede borrar
		String key = _ERROR_DELETING_CONFIG_S6; 
	  	String message = String_helper.format(object.getBundleValue(key),_DELETE, _TABLE_NAME);
	  	// The same formatted text is passed as both the short and the extended description.
	  	throw new CenBusinessRuleException(_WARNING_BUSSINES_CODE, message, message);
	} else{							
		Vector vCharList = CensapConfS6Characteristics.search(conn, "id_conf = " + lIdConfig, null);
	  
		//Borramos las características de la configuración de parámetros
		CensapConfS6Characteristics refCharact = null;
		// A null characteristics list is tolerated and simply skips the loop.
		if(vCharList != null){
			for(int i = 0; i < vCharList.size(); i++){
				refCharact = (CensapConfS6Characteristics)vCharList.get(i);
				refCharact.delete(conn);  
			}  
		}			
		//Borramos las notificaciones
		deleteDestinatary(lIdConfig, object.getConnection());
	  
		//Borramos la cabecera
		refConfS6=CensapConfS6.read(object.getConnection(),lIdConfig);      
		// A missing header aborts with RegisterNotFound after the children have been deleted, but
		// before the commit in executeBusinessImpl.
		if (refConfS6 == null)
			throw new CenBusinessRuleException(100, "RegisterNotFound",
				String_helper.format(object.getBundleValue("RegisterNotFound"), "CONF_S6: " + lIdConfig));
		// The lock value the client supplied replaces the one just read, so delete receives the
		// client's view of the record.
		refConfS6.setOptimistLock(lOptimistLock);						
	    refConfS6.delete(conn);
	    
	    try{
			Log.getInstance().trace("Lanzamiento Interfaz 62");
			// A BusinessRuleException from the interface call is only logged, so it does not undo
			// or stop the deletion; other exceptions from it propagate.
			CenSapIntTibcoPwayAnagraficaModS6.setAnagraficaModS6Data(refConfS6, object, _DELETE);
		}catch (BusinessRuleException e) {
			e.printStackTrace();
			Log.getInstance().error(e.getMessage());
		}
	  
	}
		return refConfS6;
	}
	
  /** 
   * Deletes the recipients who are going to be notified 
   * @param lIdConfig The configuration id.
   * @param conn The connection.
   * @throws SQLException Sql exception.
   * @throws GcgcCorruptedRegisterException Register corrupted exception. 
   */
  private static void deleteDestinatary(long lIdConfig, Connection conn) throws SQLException, GcgcCorruptedRegisterException {
    CensapConfS6Notif censapnotif=null;	
    List vConfNotif=null;							

	 // The result is iterated without a null check, and each recipient row for the configuration
	 // is deleted one by one on the given connection.
	 vConfNotif=CensapConfS6Notif.search(conn,"ID_CONF = "+lIdConfig,"");
	
	  for (int i=0;i<vConfNotif.size();i++){
        censapnotif=(CensapConfS6Notif)vConfNotif.get(i);
	    censapnotif.delete(conn);							      		
	  }
  }
}
