/*
 * Replaces the set of technologies linked to an event type. It deletes every existing
 * CenopeRelaTipoTecno row for that type, inserts one row per technology in the request, commits,
 * and stores a result marked OK. It runs inside the CenOpeStandardService flow, which calls
 * executeBusiness to do the work and getResult to fetch the business object left on the
 * ExecuteObject. Each checked failure is turned into a CenBusinessRuleException carrying code
 * -100, a bundle key and its message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeRelaTipoTecno;
import com.cydenex.ocen.operacion.servlets.CenOpeConfigTipoTecnoRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeConfigTipoTecnoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfigTipoTecnoResult;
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

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

public class CenOpeConfigTipoTecno extends CenOpeStandardService
{
    private static final String  INVALID           = "InvalidXMLFormat";
    private static final String  MISSINGMANDATORY  = "MissingMandatoryFieldInRequestXML";
    private static final String  INVALIDREQXMLFORMAT = "InvalidRequestXMLFormat";
    private static final String  CANTMAKEINACTION  = "CantMakeTheActionInTable";
    private static final String  INSERT            = "Insert";
    private static final String  TABLENAME         = "CENOPE_CONFIG_LOAD_INDISP";
    private static final int 	 ERRORBUSINESSCODE = -100;
    private static final String  CORRUPTEDREGISTER = "CorruptedRegister";
    /**
     * Format argument for the InvalidXMLFormat message, used for both request and result failures.
     */
    private static final int       INPUT = 0;

    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }
    
    /**
     * Reads back the business object that executeBusinessImpl set on the same ExecuteObject.
     */
    protected Result getResult(ExecuteObject object) 
	throws CenBusinessRuleException
    {
        ICenOpeConfigTipoTecnoResult result = (ICenOpeConfigTipoTecnoResult) object.getBusinessObject();
        return result;
    }

    protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException 
    {
        executeBusinessImpl (object);
    }

	private static void executeBusinessImpl(ExecuteObject object)
	throws CenBusinessRuleException 
	{
    	CenOpeConfigTipoTecnoRequestDOMImpl req = (CenOpeConfigTipoTecnoRequestDOMImpl) object.getRequest();
		Vector listConfig = null;
		ICenOpeConfigTipoTecnoResult result = null;
		Log logInstance = Log.getInstance();
		CenopeRelaTipoTecno pConfig = new CenopeRelaTipoTecno();
				
		try 
		{
			req.validateMandatoryFields();
			
			// The type code is joined straight into the filter text, selecting all rows of that
			// type with no ordering.
			listConfig = CenopeRelaTipoTecno.search(object.getConnection(), "COD_TIPO = "+req.getTipoEvento(), "");
			
			// Deletes happen before inserts so the stored set ends up matching the request's list;
			// an empty list leaves the type with no rows at all.
			for(int i=0; i<listConfig.size(); i++)
			{
				pConfig = (CenopeRelaTipoTecno)listConfig.get(i);
				pConfig.delete(object.getConnection());
			}
			
			for(int i=0; i<req.getListaTecno().getTecnoCount(); i++)
			{
				// The same object is reused for each insert. newId gives it a fresh key on every
				// pass, the setters overwrite the columns written, and the optimistic lock starts
				// at 1.
				pConfig.newId(object.getConnection());
				pConfig.setCodTipo(req.getTipoEvento());	
				pConfig.setCodTecno(req.getListaTecno().getTecno(i));	
				pConfig.setCodUsuarioAct(String.valueOf(req.getUser().getId()));
				pConfig.setOptimistLock((long)1);
				pConfig.setFecHorAct( new java.sql.Date(new java.util.Date().getTime()) );
				
				pConfig.insert(object.getConnection());
			}
				
			// Reached only after every delete and insert finished, so a failure part way skips
			// this commit.
			object.commit();
			result = new CenOpeConfigTipoTecnoResultDOMImpl();
			result.setResultado("OK");
			object.setBusinessObject(result);		
		} 
		catch (BusinessRuleException ex)
		{
			// The original description is used as both the key and the message of the converted
			// exception.
			throw new CenBusinessRuleException
			(ERRORBUSINESSCODE, ex.getErrorDescription(), ex.getErrorDescription());
		}
		catch (InvalidRequest e) 
		{
			String key = INVALID;
			String message = String_helper.format (object.getBundleValue(INVALID),new Integer(INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, ERRORBUSINESSCODE, key, message);
		}
		catch (MissingMandatoryFieldException e) 
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String key = MISSINGMANDATORY;
			String message = object.getBundleValue(MISSINGMANDATORY);
			throw Exception_helper.convertToCenBusinessRuleException(e, ERRORBUSINESSCODE, key, message);
		} 
		catch (InvalidValueFormatException e) 
		{
			String key = INVALIDREQXMLFORMAT;
			String message = object.getBundleValue(INVALIDREQXMLFORMAT);
			throw Exception_helper.convertToCenBusinessRuleException(e, ERRORBUSINESSCODE, key, message);
		} 
		catch (SQLException e) 
		{
			// The message is built from the Insert action text and the table name
			// CENOPE_CONFIG_LOAD_INDISP, whichever statement raised the SQLException, including
			// the search and the deletes.
			String strAction = INSERT;
			logInstance.error(e.getMessage());
			String key = CANTMAKEINACTION;
			String message = String_helper.format(object.getBundleValue(CANTMAKEINACTION),
			object.getBundleValue(strAction), TABLENAME);
			throw Exception_helper.convertToCenBusinessRuleException
			(e, ERRORBUSINESSCODE, key, message);
		}
		
		catch (InvalidResult ex)
		{
			Log.getInstance().error(ex.getMessage());
			String key = INVALID;
			String message = String_helper.format (object.getBundleValue(INVALID),
				new Integer(INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(ex, ERRORBUSINESSCODE, key, message);
		}
		
		catch (GcgcCorruptedRegisterException e) 
		{
			// A corrupted register is logged with a timestamp and reported under the
			// CorruptedRegister key.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String key = CORRUPTEDREGISTER;
			String message = object.getBundleValue(CORRUPTEDREGISTER);
			throw Exception_helper.convertToCenBusinessRuleException(e, ERRORBUSINESSCODE, key, message);
		}
	}
}
