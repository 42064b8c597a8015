package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopePetrCfgCampos;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrUpdateFieldInRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePeTrUpdateFieldOutResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrUpdateFieldInRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePeTrUpdateFieldOutResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;

import java.sql.Connection;
import java.sql.SQLException;

/**
  * Servicio para actualizar los campos obligatorios y recomendados.
  *
  *          
  */
public class CenOpePeTrField extends CenOpeStandardService {
    
  /**
    *  CONSTANTES Definicion
    */
   private static final String _ERROR_XML = "InvalidXMLFormat";
   // Mensaje error de Query System  
   private static final String _ERROR_QS = "ErrorWhileExecutingMethod";   
   /**
    * toString return
    * @return String
    */
   public String toString() {
   	// The description is built by ObjectAnalyzer rather than by listing fields here.
   	return ObjectAnalyzer.toString(this, false, true);
   }

   /**
    * Actualiza la lista de campos obligatorios y recomenadados.
    *
    * @param pObject ExecuteObject, Request
    * @throws CenBusinessRuleException
    */
   protected void executeBusiness (ExecuteObject pObject)
   	throws CenBusinessRuleException 
   {
        Result rs = null;
        Connection connection = null;
      try {
          //1.  Obtiene la conexion con la base de datos.
            connection = pObject.getConnection();                
            // All updates of the loop share one transaction, committed once after
            // updateWorkPermissionMandatoryFields returns.
            connection.setAutoCommit(false);
            
            //2.  Actualiza los campos obligatorios para un permiso de trabajo.
            rs = this.updateWorkPermissionMandatoryFields(pObject, connection);                               
                
            //3. commit and clear the transaction.
            connection.commit();
                
            //4. Set the business object to the executed object.
            pObject.setBusinessObject(rs);
                
      }catch (SQLException sql){
        final String KEY = _ERROR_QS;
	    final String MESSAGE = String_helper.format (pObject.getBundleValue(_ERROR_QS), new Integer(0));
	    throw Exception_helper.convertToCenBusinessRuleException (sql, -100, KEY, MESSAGE);                
      }catch(InvalidResult ivr){
        final String KEY = _ERROR_XML;
	    // Only the result-side error formats its message with 1; every other case passes 0.
	    final String MESSAGE = String_helper.format (pObject.getBundleValue(_ERROR_XML), new Integer(1));
	    throw Exception_helper.convertToCenBusinessRuleException (ivr, -100, KEY, MESSAGE);                
      }catch(InvalidRequest ivr){
        final String KEY = _ERROR_XML;
	    final String MESSAGE = String_helper.format (pObject.getBundleValue(_ERROR_XML), new Integer(0));
	    throw Exception_helper.convertToCenBusinessRuleException (ivr, -100, KEY, MESSAGE);                
      }catch(MissingMandatoryFieldException mand){
        final String KEY = _ERROR_XML;
	    final String MESSAGE = String_helper.format (pObject.getBundleValue(_ERROR_XML), new Integer(0));
	    throw Exception_helper.convertToCenBusinessRuleException (mand, -100, KEY, MESSAGE);                
      }catch(InvalidValueFormatException iv){
        final String KEY = _ERROR_XML;
	    final String MESSAGE = String_helper.format (pObject.getBundleValue(_ERROR_XML), new Integer(0));
	    throw Exception_helper.convertToCenBusinessRuleException (iv, -100, KEY, MESSAGE);                
      }catch(GcgcCorruptedRegisterException g){
        final String KEY = _ERROR_QS;
	    final String MESSAGE = String_helper.format (pObject.getBundleValue(_ERROR_QS), new Integer(0));
	    throw Exception_helper.convertToCenBusinessRuleException (g, -100, KEY, MESSAGE);                
      }finally{ 
            // Runs on every path: after a successful commit nothing is pending, after a failure it
            // undoes the field updates already made. An exception thrown here replaces any
            // exception already propagating.
            try{
                if(connection != null){ 
                    connection.rollback();
                    connection = null;
                }
            }catch(SQLException sql){
	    		final String KEY = _ERROR_QS;
	    		final String MESSAGE = String_helper.format (pObject.getBundleValue(_ERROR_QS), new Integer(0));
	    		throw Exception_helper.convertToCenBusinessRuleException (sql, -100, KEY, MESSAGE);                          
            } 	
	 }
}
/**
  * Devuelve el ICenOpePeTrUpdateFieldOutResult como parámetro salida
  *
  * @param pObject ExecuteObject Objeto ejecutable.              
  * @return Result
  */
protected Result getResult (ExecuteObject pObject)
	throws CenBusinessRuleException 
{
    //1.  new Result.
    ICenOpePeTrUpdateFieldOutResult rs = null;
    //2. get the business object.
    rs = (ICenOpePeTrUpdateFieldOutResult)pObject.getBusinessObject();
    // The cast must match what executeBusiness stored; a null business object is returned as null.
    return rs;
}

/**
  * Permite actualizar los campos obligatorios y recomendados de un Perimo de Trabajo.
  *   
  * @param pObject ExecuteObject Objeto ejecutable.
  * @param cn Connection conexion con la base de datos.
  * @return CenOpePeTrUpdateFieldOutResultDOMImpl, retorna la lista de 
  *         campos actualizados.
  */      
private CenOpePeTrUpdateFieldOutResultDOMImpl updateWorkPermissionMandatoryFields(ExecuteObject pObject,
									           									  Connection cn)
	throws InvalidResult,InvalidValueFormatException, SQLException, 
           MissingMandatoryFieldException, CenBusinessRuleException,
           InvalidRequest, GcgcCorruptedRegisterException
{
    CenOpePeTrUpdateFieldInRequestDOMImpl rq = null;
    CenOpePeTrUpdateFieldOutResultDOMImpl rs = null;
    
    ICenOpePeTrUpdateFieldInRequest.ConfiguracionPermisoTrabajo fieldList = null;
    ICenOpePeTrUpdateFieldInRequest.ConfiguracionPermisoTrabajo.Parametro field = null;
    
    ICenOpePeTrUpdateFieldOutResult.FieldList fieldListResult = new ICenOpePeTrUpdateFieldOutResult.FieldList();
    ICenOpePeTrUpdateFieldOutResult.FieldList.Field fieldResult = null;
    int sizeFields = 0;
    
    CenopePetrCfgCampos objCampos = null;
    
    //1. get the request.
    rq = (CenOpePeTrUpdateFieldInRequestDOMImpl)pObject.getRequest();
    //2. valiidate the mandatory fields.
    rq.validateMandatoryFields();
    //3. new result.
    rs = new CenOpePeTrUpdateFieldOutResultDOMImpl();
    //4. get the request.
    rq = (CenOpePeTrUpdateFieldInRequestDOMImpl)pObject.getRequest();
    //5. get the field list from the request.
    fieldList = rq.getConfiguracionPermisoTrabajo();
    
    // Zero parameters gives an empty field list; the empty result is still committed.
    sizeFields = fieldList.getParametroCount();
    
    //6. iterate into the field list from the request.
    for(int i=0; i < sizeFields; i++){
        field = fieldList.getParametro(i);
        
        //6.1 read the cfgCampo Configuration
        objCampos = CenopePetrCfgCampos.read(cn, field.getIdPetrConfigCampos());

        // 6.2 set mandatory value.
        if( field.getObligatorio().longValue() == 0){
            // Only 0 clears the flag; any other value, e.g. 2 or -1, sets it.
            objCampos.setObligatorio(false);
        }else{
            objCampos.setObligatorio(true);
        }
        
        // The lock value sent by the client replaces the one just read from the row.
        objCampos.setOptimistLock( field.getOptimistLock());
        //6.3 set user code.
        objCampos.setCodUsuarioAct( String.valueOf(rq.getUser().getId()));
        // Records this class name as the program of the last update.
        objCampos.setProgramaAct( this.getClass().getName());
        
        //6.4 update the database
        objCampos.update(cn);
        
        fieldResult = new ICenOpePeTrUpdateFieldOutResult.FieldList.Field();
        // One entry per request parameter, in request order, holding the configuration id as text;
        // a repeated id is updated and listed again.
        fieldResult.setFieldCod(String.valueOf(field.getIdPetrConfigCampos()));
        
        fieldListResult.addField(fieldResult);
    }
    //7. set field list result.
    rs.setFieldList(fieldListResult);
    return rs;
    
}

}
