/*
 * Updates one stored configuration record, found by the ID_CONFIG value in the request, with the
 * ranges, intervals, energy difference, duration and origin code sent by the client, and then
 * builds a result that echoes the values held by the saved record. executeBusiness hands all work
 * to a private method that validates the request, searches, copies the fields, updates, commits
 * and finally stores the result on the ExecuteObject. getResult later reads that stored result, so
 * it must follow a successful executeBusiness on the same object. Each checked failure caught here
 * is rethrown as CenBusinessRuleException with code -100 and a message taken from the resource
 * bundle.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeAlarIndispConfig;
import com.cydenex.ocen.operacion.servlets.CenOpeAlarConfigProcesosAutomaticosINRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeAlarConfigProcesosAutomaticosOUTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeAlarConfigProcesosAutomaticosINRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeAlarConfigProcesosAutomaticosOUTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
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

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeAlarConfigProcesosAutomaticosService extends CenOpeStandardService{ 

	  /**
	   * Used both as the index of the first search hit and as the numeric argument passed into
	   * formatted messages.
	   */
	  private static final int INPUT =0;
	  
	  /**
	     * Constante que contiene el c?digo del error de negocio que retorna 
	     * la clase.
	     */
	    private static final int ERROR_BUSSINES_CODE=-100;

	    /**
	     * Bundle key for the message given when the persistence layer raises
	     * GcgcCorruptedRegisterException.
	     */
	    private static final String CORRUPTED_REGISTER="CorruptedRegister";

	    public String toString() {
	        return ObjectAnalyzer.toString(this,false,true);
	    }

	    /**
	     * Public entry point; its only checked exception is the wrapped business error thrown by
	     * executeBusinessImpl.
	     */
	    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException  {
	               executeBusinessImpl (object);
	    }

	    /**
	     * On success the result is set on object as the last step, so on any failure nothing is
	     * set and a CenBusinessRuleException propagates instead.
	     */
	    private void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException  {
	    CenOpeAlarConfigProcesosAutomaticosINRequestDOMImpl rq = (CenOpeAlarConfigProcesosAutomaticosINRequestDOMImpl)object.getRequest();
	    ICenOpeAlarConfigProcesosAutomaticosINRequest.Config rqConf=null;
	    ICenOpeAlarConfigProcesosAutomaticosOUTResult rs = null;
	    ICenOpeAlarConfigProcesosAutomaticosOUTResult.Config rsConf = null;
	    String sWhere = "";
	    Vector vAux = new Vector();
	    CenopeAlarIndispConfig pCenopeAlar = null;

   	  // This bundle is read only for the not-found message; every other branch reads its text
   	  // through object.getBundleValue.
   	  ResourceBundle resourceBundle = object.getBundle();
        Log logInstance = Log.getInstance();
        try {
              // Validation comes first, so a request missing fields fails with
              // MissingMandatoryFieldException before any database access.
              rq.validateMandatoryFields();
              
              rqConf=rq.getConfig();
	    
	      // The id is joined into the filter as is, e.g. id 7 gives the filter "ID_CONFIG = 7".
	      sWhere = "ID_CONFIG = "+rqConf.getIdConfig();
              vAux = CenopeAlarIndispConfig.search( object.getConnection(), sWhere, "");        
              // An empty vector means no record has that id and the else branch reports it; if
              // several rows matched, only the first, at index INPUT (0), is updated.
              if(!vAux.isEmpty()){
                  pCenopeAlar=(CenopeAlarIndispConfig)vAux.get(INPUT);
                  // Every configurable field is overwritten from the request, whether or not its
                  // value changed.
                  pCenopeAlar.setRangoInicio(rqConf.getRangoInicio());
                  pCenopeAlar.setRangoFin(rqConf.getRangoFin());
                  pCenopeAlar.setIntervalAntIndisp(rqConf.getIntervaloAnterior());
                  pCenopeAlar.setIntervalPostIndisp(rqConf.getIntervaloPosterior());
                  pCenopeAlar.setIntAntDes(rqConf.getIntAntDes());
                  pCenopeAlar.setIntPostDes(rqConf.getIntPostDes());
                  pCenopeAlar.setIntAntLim(rqConf.getIntAntLim());
                  pCenopeAlar.setIntPosLim(rqConf.getIntPosLim());
                  pCenopeAlar.setIntAntCaracDes(rqConf.getIntAntCaracDes());
                  pCenopeAlar.setIntPosCaracDes(rqConf.getIntPosCaracDes());
                  pCenopeAlar.setDifEnergia(rqConf.getDifEnergia());
                  pCenopeAlar.setRangoDuracion(rqConf.getRangoDuracion());
                  pCenopeAlar.setCodOrigenIndisp(rqConf.getCodOrigenIndisp());
                  
                  //Se setean los campos "Update" de la tabla para tener la informaci?n del usuario que lo est? actulizando
                  pCenopeAlar.setUpdateDateExtended(new java.sql.Date((new java.util.Date()).getTime()));
                  pCenopeAlar.setUpdateUser(Long.toString(rq.getUser().getId()));
                  // A new instance is made only to read its class name, which is the fully
                  // qualified name of this service.
                  pCenopeAlar.setUpdateProgram(new CenOpeAlarConfigProcesosAutomaticosService().getClass().getName());
                  // The lock value is taken from the request, not from the row just read, before
                  // the update is issued on the same connection.
                  pCenopeAlar.setOptimistLock(rqConf.getOptLock());
                  pCenopeAlar.update(object.getConnection());
                  
                  // The result is filled from the record after update rather than from the
                  // request, so it carries whatever lock value the record holds then.
                  rs = new CenOpeAlarConfigProcesosAutomaticosOUTResultDOMImpl();
                  rsConf = new ICenOpeAlarConfigProcesosAutomaticosOUTResult.Config();
                  
                  rsConf.setIdConfig(pCenopeAlar.getIdConfig());
                  rsConf.setOptLock(pCenopeAlar.getOptimistLock());
                  rsConf.setRangoInicio(pCenopeAlar.getRangoInicio());
                  rsConf.setRangoFin(pCenopeAlar.getRangoFin());
                  rsConf.setDifEnergia(pCenopeAlar.getDifEnergia());
                  rsConf.setRangoDuracion(pCenopeAlar.getRangoDuracion());
                  rsConf.setCodOrigenIndisp(pCenopeAlar.getCodOrigenIndisp());
                  rsConf.setIntervaloAnterior(pCenopeAlar.getIntervalAntIndisp());
                  rsConf.setIntervaloPosterior(pCenopeAlar.getIntervalPostIndisp());
                  rsConf.setIntAntDes(pCenopeAlar.getIntAntDes());
                  rsConf.setIntPostDes(pCenopeAlar.getIntPostDes()); 
                  rsConf.setIntAntLim(pCenopeAlar.getIntAntLim()); 
                  rsConf.setIntPosLim(pCenopeAlar.getIntPosLim()); 
                  rsConf.setIntAntCaracDes(pCenopeAlar.getIntAntCaracDes()); 
                  rsConf.setIntPosCaracDes(pCenopeAlar.getIntPosCaracDes());                 
                  rs.setConfig(rsConf);              
                  // Commit happens only on this path; the not-found branch throws before reaching
                  // it.
                  object.commit();

            }else{
                 // The message is the bundle text for this key formatted with INPUT (0) as its
                 // argument.
                 String strKey = "ErrorAlarConfigNotExit";
                 String MESSAGE = String_helper.format(resourceBundle.getString(strKey), new Integer(INPUT));
                 throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, MESSAGE);
            }//else
            // Reached only when a record was found, because the else branch always throws, so rs
            // is non-null here; this check runs after the commit.
            rs.validateMandatoryFields();
            object.setBusinessObject(rs);

	    }catch(BusinessRuleException ex){
          	  // The caught exception's description is passed as both the error key and the
          	  // message.
          	  throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		}catch (InvalidRequest e) {
	    	String strKey = "InvalidXMLFormat";                                                   
    		// Request failures format the bundle text with INPUT as argument, while the
    		// InvalidResult branch below uses the raw text.
    		String MESSAGE = String_helper.format(object.getBundleValue(strKey), new Integer(INPUT));
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, MESSAGE);
	    }catch (InvalidResult e) {
	    	String strKey = "InvalidXMLFormat";
	    	String MESSAGE = object.getBundleValue(strKey);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, MESSAGE);
	    }catch (MissingMandatoryFieldException e) {
            // Only this branch, the SQL branch and the corrupted-register branch log, each with a
            // timestamp prefix, before rethrowing.
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis ())).toString() + "]: Error [" + e.toString() + "]");
	    	String strKey = "MissingMandatoryFieldInRequestXML";
	    	String MESSAGE = object.getBundleValue(strKey);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, MESSAGE);
	    }catch(InvalidValueFormatException e){
            String strKey = "InvalidRequestXMLFormat";
            String MESSAGE = object.getBundleValue(strKey);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, MESSAGE);                                                                                                          
        }catch (SQLException e) {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis ())).toString() + "]: Error [" + e.toString() + "]");
            String strKey = "ErrorWhileOperatingDatabase";
            String MESSAGE = object.getBundleValue(strKey);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, MESSAGE);
        }catch (GcgcCorruptedRegisterException e) {
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis ())).toString() + "]: Error [" + e.toString() + "]");
	    	String strKey = CORRUPTED_REGISTER;
	    	String MESSAGE = object.getBundleValue(strKey);
            throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, strKey, MESSAGE);
	    }//catch
	}
		    /**
	     * Obtiene el resultado del objeto de entrada.
	     */
	    public Result getResult(ExecuteObject object) throws CenBusinessRuleException{
	        // Returns what executeBusiness stored; the cast holds because the stored object is the
	        // result DOM implementation.
	        Result result =(Result)object.getBusinessObject();
	        return result;
	    }
				
	}
