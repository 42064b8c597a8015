/*
 * Updates one deviation cause row from an XML request, unless some subquarter deviation still
 * refers to that cause. executeBusiness runs executeBusinessImpl, which loads the resource bundle
 * for the request's locale and validates the request. It then calls isAssociatedCause, and calls
 * updateCause and commits only when that check returns false. Both helpers write into the same
 * result Cause, which is wrapped in a result object and stored on the ExecuteObject for getResult
 * to return, so executeBusiness must run first. Checked request, result, database and persistence
 * errors are rethrown as CenBusinessRuleException with code -100 and a bundle message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeDesvCausas;
import com.cydenex.ocen.operacion.persistence.CenopeDesvDesviosSubquarter;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateDesvCauseRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeUpdateDesvCauseResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateDesvCauseRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeUpdateDesvCauseResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Descripcion: Clase que modifica los datos de una causa de desviación.
 */
	
public class CenOpeUpdateDesvCause extends CenOpeStandardService
{
	public String toString()
	{
		return ObjectAnalyzer.toString(this,false,true);
	}
	
	/**
	 * Entry point called by the service framework; getResult only works after this has stored the
	 * result object.
	 */
	public void executeBusiness(ExecuteObject executeObject) throws CenBusinessRuleException 
	{
		executeBusinessImpl(executeObject);
	}

	public Result getResult(ExecuteObject executeObject) throws CenBusinessRuleException
	{
		// Returns whatever executeBusinessImpl stored with setBusinessObject; the cast requires
		// that object to be a Result.
		Result result = (Result) executeObject.getBusinessObject();
		return result;
	}

	//Clase que implementa el caso de uso
	private void executeBusinessImpl(ExecuteObject executeObject) throws CenBusinessRuleException
	{
		ResourceBundle szResourceBundle = null;
		Language language               = null;
		Country country                 = null;
		CenOpeUpdateDesvCauseRequestDOMImpl rq = (CenOpeUpdateDesvCauseRequestDOMImpl)executeObject.getRequest();
		// Created before the try block so isAssociatedCause and updateCause fill the same object;
		// on the associated path it carries error id 1 and the bundle message instead of update
		// data.
		ICenOpeUpdateDesvCauseResult.Cause rsCause = new ICenOpeUpdateDesvCauseResult.Cause();
		ICenOpeUpdateDesvCauseResult rs = null;
		Log log = Log.getInstance();

		CenopeDesvCausas pCenopeDesvCausa = null;
		boolean isAssociated = false;

		try	
		{		
			language = rq.getLanguage();
			country = rq.getCountry();
			// The locale comes from the request's language and country codes; isAssociatedCause
			// later casts this bundle to CenOpeResourceBundle to read its message.
			szResourceBundle = ResourceBundle.getBundle(_szBundleClassName,new Locale(language.getLanguageCode(),country.getCountryCode()));
			// Runs after the bundle is loaded; a missing field throws
			// MissingMandatoryFieldException, which the catch below logs and converts.
			rq.validateMandatoryFields();
					
			// Obtener los flags
			ICenOpeUpdateDesvCauseRequest.Cause rqCause = rq.getCause();
			isAssociated = isAssociatedCause(rqCause, rsCause , executeObject , szResourceBundle);			
			// Update and commit are reached only when the cause is not associated and the
			// association check and the update both finish without an exception. Any failure
			// skips them, together with the sibling default-flag updates.
			if(!isAssociated)
			{
				pCenopeDesvCausa = updateCause(rqCause, executeObject, rsCause, szResourceBundle);
				executeObject.commit();
			}
			// The result is built on both paths, so a caller gets the association error or the
			// update outcome in the same shape; on the associated path nothing has been committed.
			rs = new CenOpeUpdateDesvCauseResultDOMImpl();
			rs.setCause(rsCause);			
			
			executeObject.setBusinessObject(rs);
		}
		catch (BusinessRuleException e)
		{
			// A business rule failure keeps its own description for both message arguments, with
			// no bundle lookup.
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,e.getErrorDescription(),e.getErrorDescription());
		}
		catch (InvalidRequest e)
		{
			String szBundleKey = "InvalidXMLFormat";
			// Only request errors and corrupted-register errors format their bundle message with
			// _INPUT (0); result errors use the message as is.
			String szErrorDescription = String_helper.format(executeObject.getBundleValue(szBundleKey),new Integer(_INPUT));
			throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException (e,_ERROR_BUSSINES_CODE,szBundleKey,szErrorDescription);
		}	
		catch (InvalidResult e)
		{
			String szBundleKey = "InvalidXMLFormat";
			String szErrorDescription = executeObject.getBundleValue(szBundleKey);
			throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException (e,_ERROR_BUSSINES_CODE,szBundleKey,szErrorDescription);
		}
		catch (MissingMandatoryFieldException e)
		{
			// Only missing-field and SQL failures are logged before conversion.
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
			String szBundleKey = "MissingMandatoryFieldInRequestXML";
			String szErrorDescription = executeObject.getBundleValue(szBundleKey);
			throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException (e,_ERROR_BUSSINES_CODE,szBundleKey,szErrorDescription);
		}
		catch (InvalidValueFormatException e)
		{
			String szBundleKey = "InvalidRequestXMLFormat";
			String szErrorDescription = executeObject.getBundleValue(szBundleKey);
			throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException (e,_ERROR_BUSSINES_CODE,szBundleKey,szErrorDescription);
		}
		catch (SQLException sqle)
		{ 		
			log.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqle.toString() + "]");
			String szBundleKey = "ErrorWhileOperatingDatabase";
			String szErrorDescription = executeObject.getBundleValue(szBundleKey);
			throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException (sqle,_ERROR_BUSSINES_CODE,szBundleKey,szErrorDescription);
		}
		catch (GcgcCorruptedRegisterException gcgce)
		{ 		
			String szBundleKey = "CorruptedRegister";
			String szErrorDescription = String_helper.format(executeObject.getBundleValue(szBundleKey), new Integer(_INPUT));
			throw (com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(gcgce, _ERROR_BUSSINES_CODE, szBundleKey, szErrorDescription));
		}
	}
	
	/**
	 * Compruebar si existe asociaciones.
	 */
	protected static boolean isAssociatedCause(ICenOpeUpdateDesvCauseRequest.Cause rqCause, 
												ICenOpeUpdateDesvCauseResult.Cause rsCause, 
												ExecuteObject executeObject, ResourceBundle Bundle)
									throws InvalidRequest, 
											InvalidResult, 
											BusinessRuleException, 
											SQLException, 
											GcgcCorruptedRegisterException
	{
		long loIdCause =0;
		String sWhere = "";
		ArrayList resultado = new ArrayList();
		int tam=0;
		boolean isAssociated = false;

		
		// The cause id is concatenated as a quoted literal into conditions on ID_CAUSA,
		// ID_CAUSA_TECNICA and ID_CAUSA_PROPUESTA, so a reference in any of the three roles counts
		// as an association.
		loIdCause = rqCause.getIdCause();
		sWhere = "ID_CAUSA = '" + loIdCause + "'" +			
			"OR ID_CAUSA_TECNICA = '" + loIdCause + "'" +
			"OR ID_CAUSA_PROPUESTA = '" + loIdCause + "'" ;
		
			
	 	// The rows are copied only to count them; one match is enough, and which rows match does
	 	// not matter.
	 	resultado = new ArrayList(CenopeDesvDesviosSubquarter.search(executeObject.getConnection(), sWhere, ""));
	 	tam = resultado.size();
		// With no match, rsCause is left untouched and false is returned. With a match, rsCause
		// gets the id, error code _ERROR (1) and the CauseAssociateSubQuarter text.
		if(tam != 0)
		{
			isAssociated = true;
			// NO SE PUEDE MODIFICAR;
			rsCause.setIdCause(loIdCause);
			rsCause.setIderror((long)_ERROR);
			rsCause.setErrormessage( ((CenOpeResourceBundle)Bundle).getString(CEN_CAUSE_ASSOCIATE_SUBQUARTER) );
		}
	
		return isAssociated;
	}

	//Actualiza los datos de una causa en la bbdd.
	protected CenopeDesvCausas updateCause (ICenOpeUpdateDesvCauseRequest.Cause rqCause, 
										   ExecuteObject executeObject, 
								      	   ICenOpeUpdateDesvCauseResult.Cause rsCause, 
										   ResourceBundle Bundle) 
									throws InvalidRequest, 
							   			   InvalidResult, 
										   BusinessRuleException, 
										   SQLException, 
										   GcgcCorruptedRegisterException
	{
		long loIdCause = 0;
		String strCode = null;
		String strDescription = null;
		String strDescriptionLong = null;
		Date daInitialDate = null;
		Date daEndDate = null;
		long loIdArea = 0;
		long loIdCauseFather = 0;
		boolean boCauseDefault = false;
		long loOptimistLock = 0;
		long loType = 0;
		Vector vecCausasTec = new Vector();
		String strWhere = null;
		CenopeDesvCausas pCenopeDesvCausa = new CenopeDesvCausas();
		CenopeDesvCausas pCausaList = new CenopeDesvCausas();	
		
		// Every request field is read up front, even if the read below finds no row to apply them
		// to.
		loIdCause = rqCause.getIdCause();
		strCode = rqCause.getCode();
		strDescription = rqCause.getDescription();
		strDescriptionLong = rqCause.getDescriptionLong();
		daInitialDate = rqCause.getInitialDate();
		daEndDate = rqCause.getEndDate();
		loIdArea = rqCause.getIdArea();
		loIdCauseFather = rqCause.getIdCauseFather();
		boCauseDefault = rqCause.getCauseDef();
		loOptimistLock = rqCause.getOptimistLock();
		loType = rqCause.getType();
		
		// When no row has this id, nothing is changed, rsCause keeps the values it was created
		// with, null is returned, and the caller still commits.
		pCenopeDesvCausa = CenopeDesvCausas.read(executeObject.getConnection(), loIdCause);
		
		if(pCenopeDesvCausa != null)
		{
			// The code is parsed as a number, so a non-numeric code such as "A1" throws
			// NumberFormatException, which none of the catch clauses in executeBusinessImpl
			// handles.
			pCenopeDesvCausa.setCodigo(new Long(strCode));
			pCenopeDesvCausa.setDescripcion(strDescription);
			// A null long description or a null end date clears the column. A null initial date
			// instead leaves the stored value unchanged.
			if(strDescriptionLong == null)
				pCenopeDesvCausa.setNullDescripcionLarga();
			else 
				pCenopeDesvCausa.setDescripcionLarga(strDescriptionLong);
			if(daInitialDate != null)
				pCenopeDesvCausa.setFecInicioTs(new Timestamp(daInitialDate.getTime()));
			if(daEndDate == null)
				pCenopeDesvCausa.setNullFecFinTs();
			else 
				pCenopeDesvCausa.setFecFinTs(new Timestamp(daEndDate.getTime()));
			if(new Boolean(boCauseDefault) == null)
				pCenopeDesvCausa.setNullCausaDefecto();
			else 
			{
				//Desactivar el flag de defecto que tenga el resto de causas del mismo nivel que
				//la actual. 
				strWhere = "ID_CAUSA_PADRE = " + loIdCauseFather + " AND CAUSA_DEFECTO = 1";
				// The search returns every cause under the same parent that has the default flag.
				// Flags are cleared only when this request sets the cause as default, and the
				// cause itself is skipped. Example: under parent 7, cause 10 is the default and
				// the request makes cause 11 the default, so 10 is set to false and updated.
				vecCausasTec = CenopeDesvCausas.search(executeObject.getConnection(), strWhere, "");
				for(int i=0; i<vecCausasTec.size(); i++)
				{
					pCausaList = (CenopeDesvCausas) vecCausasTec.get(i);
					if((boCauseDefault == true) && pCausaList.getCausaDefecto() && (loIdCause != pCausaList.getIdCausa()))
					{
						pCausaList.setCausaDefecto(false);
						pCausaList.update(executeObject.getConnection());
					}
				}
				// unMarkAllFlagDef also receives the parent and id whenever the request makes this
				// cause the default; its return value is ignored.
				if(boCauseDefault)
					unMarkAllFlagDef(loIdCause, loIdCauseFather, executeObject, Bundle);
				// The flag is written after the siblings are handled, so the final update stores
				// the requested value, true or false.
				pCenopeDesvCausa.setCausaDefecto(boCauseDefault);
			}
			pCenopeDesvCausa.setIdArea(loIdArea);			
			pCenopeDesvCausa.setIdCausaPadre(loIdCauseFather);
			// The numeric type is stored as its decimal string, e.g. 3 becomes "3".
			pCenopeDesvCausa.setTipoCausa(new Long(loType).toString());
			// The lock value sent by the client replaces the value just read before update is
			// called.
			pCenopeDesvCausa.setOptimistLock(loOptimistLock);
			pCenopeDesvCausa.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
			// The updating user is stored as the request user's id converted to a string.
			pCenopeDesvCausa.setCodUsuAct("" + executeObject.getRequest().getUser().getId());
			pCenopeDesvCausa.update(executeObject.getConnection());
			
			// Id and lock are read back after update, so the response shows the state the entity
			// object has after the update.
			rsCause.setIdCause(pCenopeDesvCausa.getIdCausa());
			rsCause.setOptimistLock(pCenopeDesvCausa.getOptimistLock());
			rsCause.setIderror((long)_ID_NO_ERROR);					
			// The success message is the literal "OK", paired with error id 0.
			rsCause.setErrormessage(CEN_CAUSE_INSERT_OK);
		}
		return pCenopeDesvCausa;
	}
	
	/*
	 * Desactivar el flag de defecto que tenga el resto de causas. 
	 */
	protected static boolean unMarkAllFlagDef(long loIdCause, 
												long loIdCauseFather, 
												ExecuteObject executeObject,
												ResourceBundle Bundle)
									throws InvalidRequest, 
									InvalidResult, 
									BusinessRuleException,
									CenBusinessRuleException,
									SQLException,
									GcgcCorruptedRegisterException
	{
		String sWhere = "";
		Vector resultado = new Vector();
		int tam = 0;
		
		// Filters the causes under the same parent that have the default flag set, excluding the
		// given cause id.
		sWhere = "ID_CAUSA_PADRE = " + loIdCauseFather + "AND CAUSA_DEFECTO = 1 " + "AND ID_CAUSA <> " + loIdCause;
		resultado = CenopeDesvCausas.search(executeObject.getConnection(), sWhere, "");
		
		if(tam>0)
		{
			Enumeration e = resultado.elements();
			while (e.hasMoreElements())
			{
				CenopeDesvCausas causasDef = (CenopeDesvCausas)e.nextElement();
				causasDef.setCausaDefecto(false);
				causasDef.update(executeObject.getConnection());
			}
		}
		// Returns true in every case that does not throw.
		return true;
	}
	
	/*
	 * Constantes
	 * */
	private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	private static final String CEN_CAUSE_INSERT_OK = "OK";
	
	/**
	 * Passed as the format argument when building the invalid-request and corrupted-register
	 * messages.
	 */
	private static final int _INPUT = 0;
	/**
	 * Error code given to every CenBusinessRuleException thrown by this service.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	public static final int _ID_NO_ERROR = 0;
	/**
	 * Error id placed in the result when the cause is still referenced by a subquarter deviation.
	 */
	private static final int _ERROR = 1;
	/**
	 * Bundle key for the message shown when the cause is still associated.
	 */
	private static final String CEN_CAUSE_ASSOCIATE_SUBQUARTER = "CauseAssociateSubQuarter";
}
