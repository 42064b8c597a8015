/*
 * Applies a request that assigns or unassigns modules for one element area and element type, then
 * echoes the modules back as the result. executeBusiness runs updateModuleElementRel on the
 * request's connection. For each requested module, that method looks up configuration rows
 * matching the module id, area id and element type, inserts a row when the module is marked
 * assigned and none exists, and deletes a match when it is not. It commits once after the loop,
 * and buildResult then copies the request modules into the result that getResult reads back from
 * the same ExecuteObject.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeRefTableManagConfig;
import com.cydenex.ocen.operacion.servlets.CenOpeRefElementRelationRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRefElementRelationResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRefElementRelationRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRefElementRelationResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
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
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeRefElementRelation extends CenOpeStandardService {

    public String toString() {
        return ObjectAnalyzer.toString(this, false, true);
    }

    /**
     * Reads back the object stored through setBusinessObject in updateModuleElementRel, so it
     * relies on executeBusiness having run first on the same ExecuteObject.
     */
    public Result getResult(ExecuteObject object) throws CenBusinessRuleException {
    	
    	ICenOpeRefElementRelationResult result = (ICenOpeRefElementRelationResult) object.getBusinessObject();


        return result;
    }

    /**
     * Each checked exception is turned into a CenBusinessRuleException with code -100 and a bundle
     * key; request, result, mandatory-field and format errors all share the InvalidXMLFormat key,
     * formatted with 0 except InvalidResult, which passes 1.
     */
    public void executeBusiness(ExecuteObject object) throws CenBusinessRuleException {
        Connection conn = object.getConnection();
        try {
            updateModuleElementRel(object, conn);

				
        } catch (SQLException e) {
            String  KEY = "ErrorWhileExecutingMethod";
            String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
        } catch (isf.servlets.BusinessRuleException e) {
        	// Unlike the other branches, no bundle lookup happens here: the error description
        	// becomes both the key and the message.
        	throw new CenBusinessRuleException(-100, e.getErrorDescription(),  e.getErrorDescription());
        } catch (isf.servlets.InvalidResult  e) {
            String  KEY = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(1));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
        } catch (isf.servlets.InvalidRequest e) {
        	     e.printStackTrace();
            String  KEY = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
        } catch (isf.persistence.GcgcCorruptedRegisterException e) {
            String  KEY = "CorruptedRegister";
            String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
        } catch (isf.servlets.MissingMandatoryFieldException e) {
            String  KEY = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
        } catch (isf.servlets.InvalidValueFormatException e) {
            String  KEY = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
        } catch (isf.util.GcqsQuerySystemException e) {
        	String  KEY = "ErrorWhileExecutingMethod";
            String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(0));
        	 throw Exception_helper.convertToCenBusinessRuleException(e, -100, KEY, MESSAGE);
		} finally {
        	// The finally block runs on success as well as failure; after a successful commit the
        	// rollback has nothing pending, while on an exception inside the module loop it
        	// discards the inserts and deletes already made. A failing rollback is only printed,
        	// so the original exception still propagates.
        	try {
                if (conn != null) {
                conn.rollback();
                conn = null;
                    }
              
            } 
        	catch (SQLException e1) {
				e1.printStackTrace();
			}
        }
    }

    /**
     * Does the actual database work for executeBusiness and leaves commit and result building to
     * the end, so the per-module changes and the stored result only appear once every module has
     * been processed without error.
     */
    private static void updateModuleElementRel(ExecuteObject object, 
            Connection _conn) throws BusinessRuleException,
			MissingMandatoryFieldException, InvalidValueFormatException,
			InvalidRequest, InvalidResult, SQLException,
			GcgcCorruptedRegisterException, IllegalArgumentException,
			GcqsQuerySystemException {
  
    		String _OPEBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    		
    		ResourceBundle bundle = ResourceBundle.getBundle(_OPEBundleClassName, object.getBundle().getLocale());
    		
    		String strTipElement= null;
    		int iNumModules = 0;
    		CenRqHeaderData header = new CenRqHeaderData();
			CenopeRefTableManagConfig pRefTableManagConfig = null;
			
    		header.setConn(_conn);
    		header.setUser(object.getRequest().getUser());
    		header.setLanguage(object.getRequest().getLanguage());
    		header.setProfile(object.getRequest().getProfile());
    		header.setCountry(object.getRequest().getCountry());
    	    
    	    ICenOpeRefElementRelationResult result = null;
    	    ICenOpeRefElementRelationRequest.Global globalNode = null;
    	    ICenOpeRefElementRelationRequest.Global.Module module = null;
    	    List elementos = new Vector();

    	    // Request objects
    	    CenOpeRefElementRelationRequestDOMImpl request = (CenOpeRefElementRelationRequestDOMImpl) object.getRequest();
    	   	// Validation comes before any node is read, so a request missing mandatory fields
    	   	// throws MissingMandatoryFieldException before any database query runs.
    	   	request.validateMandatoryFields();
    	    globalNode = request.getGlobal();
    	    iNumModules = globalNode.getModuleCount();
    	    long lIdSecElementos  = globalNode.getIdSecuencialElementos();
    	    strTipElement  = globalNode.getCodTipoElemento();
    	    // Escapar comillas simples para el literal SQL
    	    String strTipElementSql = strTipElement == null ? null : strTipElement.replace("'", "''");
    	    
    	    for(int i=0;i<iNumModules;i++){
    	    	//obtenemos el modulo
    	    	module =  globalNode.getModule(i);
    	        long lIdComunModulos  = module.getIdComunModulos();
    	        
    	        // The filter is built as SQL text: the two ids are concatenated as numbers and the
    	        // element type is wrapped in single quotes after its own quotes are doubled, so a
    	        // type written as A'B ends up as 'A''B' in the clause.
    	        String strWhere = "ID_COMUN_MODULO = " + lIdComunModulos + " AND " +
								  "ID_SEC_ELEM_AREA = " + lIdSecElementos + " AND " +
								  "COD_TIPO_ELEMENTO = '" + strTipElementSql + "'";
    	        
    	        //Buscamos si ya hubiera un registro con esta informacion
				elementos = CenopeRefTableManagConfig.search(_conn, strWhere, "");
				
    	        // si ha de estar insertado
    	    	if (module.getAsignado()){ 
    	    		
    	    		// With no existing row, a new one is built from the module id, area id and
    	    		// element type, stamped with the requesting user's id and the current time,
    	    		// and inserted.
    	    		if (elementos.size() == 0 || elementos == null){
        	    		
    	    			pRefTableManagConfig = new CenopeRefTableManagConfig();
        	    		pRefTableManagConfig.setCodTipoElemento(strTipElement);
           	    	    pRefTableManagConfig.setIdComunModulo(lIdComunModulos);
           	    	    pRefTableManagConfig.setIdSecElemArea(lIdSecElementos);
           	    	    pRefTableManagConfig.setCodUsuarioAct(String.valueOf(object.getRequest().getUser().getId()));
           	    	    pRefTableManagConfig.setFecHorActExtended(new Date (new java.util.Date().getTime()));
    	    			
        	    		// No esta insertado, se procede a insertarlo.
        	    		pRefTableManagConfig.insert(_conn);
            	       	
        	    	}else{
        	    		// An existing row is left unchanged; only the first match is held, and
        	    		// nothing is written for it.
        	    		pRefTableManagConfig =(CenopeRefTableManagConfig)elementos.get(0);
        	    	 }
    	        }else
    	        	// si no ha de estar insertado verificar que lo estaria
	    	    	if (elementos != null && elementos.size()>0){
						
    	    			// Only the first matching row is deleted; if the search returned two rows
    	    			// for the same module, area and type, one of them stays after this
    	    			// request.
    	    			pRefTableManagConfig =(CenopeRefTableManagConfig)elementos.get(0);
    	    			
	    	    		// eliminamos el registro
	    	    		pRefTableManagConfig.delete(_conn);
	    	    	}
    	    
    	    }

    		// A single commit covers all modules, so a failure partway through the loop never
    		// reaches it and the finally block in executeBusiness rolls the partial changes back.
    		_conn.commit();

			// Build the result

    		result = buildResult(globalNode);
     
    	    // Stored on the shared ExecuteObject so that getResult can return it later.
    	    object.setBusinessObject(result);
    	  
            Log.getInstance().dump();

    	}    

    /**
     * Builds the response purely from the request, not from the database, so every module is
     * echoed with the assigned flag it was sent with, whether a row was inserted, kept or deleted.
     */
    private static CenOpeRefElementRelationResultDOMImpl buildResult(ICenOpeRefElementRelationRequest.Global globalNode) throws isf.util.GcqsQuerySystemException,
     	SQLException,BusinessRuleException, InvalidRequest, InvalidResult,
		CenBusinessRuleException
    
    	{
    	ICenOpeRefElementRelationRequest.Global.Module module = null;
    	// Result object
    	CenOpeRefElementRelationResultDOMImpl  result = new  CenOpeRefElementRelationResultDOMImpl();

    	ICenOpeRefElementRelationResult.Global global = new ICenOpeRefElementRelationResult.Global();

    	/********************************************************************************************
    	 * 
    	 * Fill Global Item with the request modules
    	 *
    	 ********************************************************************************************/
    	int INTNMODULOS = globalNode.getModuleCount();
    	ICenOpeRefElementRelationResult.Global.Module moduleResult= null;
    	for(int i=0;i<INTNMODULOS;i++){
     	
    		//obtenemos el modulo
    		module =  globalNode.getModule(i);
    		// A new result module is created per request module, so the result holds the same
    		// count and order as the request.
    		moduleResult= new ICenOpeRefElementRelationResult.Global.Module();
    		moduleResult.setIdComunModulos(module.getIdComunModulos());
    		moduleResult.setCodModulo(module.getCodModulo());
    		moduleResult.setAsignado(module.getAsignado());
    		 global.addModule(moduleResult);
    	}
    	
    	result.setGlobal(global);

    	// RETURN RESULT

    	return result;

    	}

 	}
