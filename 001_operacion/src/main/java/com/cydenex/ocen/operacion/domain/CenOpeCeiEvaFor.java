package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiEvaForRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiEvaForResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiEvaForRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiEvaForResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Implementación del componente de evaluación de fórmulas e implantación de la lógica correspondiente.
 * Esta lógica está encapsulada en el método executeBusiness.
 * La clase extiende del StandardService, extendiéndolo según las especifidades de la aplicación y que son heredadas por todos los componentes a construir.
 *
 * @see com.cydenex.ocen.domain.CenOpeStandardService
 */

public class CenOpeCeiEvaFor extends CenOpeStandardService 
{
	// Constantes privadas	
	private final static int _ERROR_BUSINESS_CODE			= -100;
	private final static int _INPUT							= 0;
	
	private final static String _COD_FOR_DOES_NOT_EXIST_FOR_CEI			= "CeiCodForDoesNotExists";
	private final static String _PARAM_DOES_NOT_EXIST_FOR_REPLACE		= "CeiParamDoesNotExistsForReplace";
	private final static String _RESULT_FORMAT_DATA_INVALID				= "CeiResultFormatDataInvalid";
	private final static String _RESULT_FORMULA_INVALID					= "CeiResultFormuleInvalid";	
	
	
	public String toString ()
	{
		return ObjectAnalyzer.toString(this, false,true);
	}
	
	
	/**
     * Implementación de la lógica de la aplicación.
     * @param object ExecuteObject Objeto contenedor con todos los parámetros necesarios para ejecutar el método.
     * @exception CenBusinessRuleException Excepción manejada por el Servlet que implementador para gestionar los errores de la aplicación.
     */ 
	public void executeBusiness ( ExecuteObject object ) 
		throws CenBusinessRuleException
    {
		this.executeBusinessImpl(object);
    }


	 /**
     * Implementación de la lógica de la aplicación.
     * @param object ExecuteObject Objeto contenedor con todos los parámetros necesarios para ejecutar el método.
     * @exception CenBusinessRuleException Excepción manejada por el Servlet que implementador para gestionar los errores de la aplicación.
     */ 
	private void executeBusinessImpl ( ExecuteObject object ) 
		throws CenBusinessRuleException
	{
   		// Casting del objeto de request
		CenOpeCeiEvaForRequestDOMImpl REQUEST = (CenOpeCeiEvaForRequestDOMImpl)object.getRequest();
		int n_resultEva 		    = 0;
		Double valueResult          = null;
		String str_codMas           = "";
		Hashtable    listParamPending     = new Hashtable();
		Vector vResultEvalue 				= new Vector();
		
		String _OPE_CEI_COD_MAS_NUM_DEC = CenCeiShared.getCodMasDecimal();

		Log logInstance = Log.getInstance();

		try
		{
		    // Se inicializa la instancia del objeto de salida
		    ICenOpeCeiEvaForResult RESULT = new CenOpeCeiEvaForResultDOMImpl();

			// Validación de los campos del request
		    REQUEST.validateMandatoryFields();

			// Se crea la instancia del objeto de persistencia
			CenOpeRqHeaderData header = new CenOpeRqHeaderData ( object.getRequest(), object.getConnection(), object.getBundle(), logInstance );

			ICenOpeCeiEvaForRequest.LisFor lisFor = REQUEST.getLisFor();
			ICenOpeCeiEvaForResult.LisFor lisForResult = new ICenOpeCeiEvaForResult.LisFor();			
			RESULT.setLisFor(lisForResult);
			
			for (int i = 0; i < lisFor.getFormCount(); i++) 
			{
				ICenOpeCeiEvaForRequest.LisFor.Form form = lisFor.getForm(i);
				Long    lon_codFor 		     = form.getCodFor();
				str_codMas			         = form.getCodMas();
				ICenOpeCeiEvaForRequest.LisFor.Form.LisParPen lisParPen = form.getLisParPen();
				
				ICenOpeCeiEvaForResult.LisFor.Form formResult = 
					new ICenOpeCeiEvaForResult.LisFor.Form();
				// Every requested form gets an entry in the result, in request order, whatever its
				// evaluation outcome.
				lisForResult.addForm(formResult);
				formResult.setCodFor(lon_codFor);
				
				for (int j = 0; j < lisParPen.getParPenCount(); j++) 
				{
					ICenOpeCeiEvaForRequest.LisFor.Form.LisParPen.ParPen par =
						lisParPen.getParPen(j);
					
					String str_par 		     = par.getPar();
					String str_parValor      = par.getValor();
										
					// The table is created once and never cleared, so each form also receives the
					// parameters of earlier forms. A repeated name keeps the latest value.
					listParamPending.put(str_par,str_parValor);
				}

				vResultEvalue               = CenOpeCeiFormula.evalFormGroup(header.getConn(), header.getErrBundle(), lon_codFor.longValue(),listParamPending,null );
				
				// An empty evaluation result leaves the form in the output with only its code, and
				// with no value and no error.
				if ( vResultEvalue.size() > 0 )
				{
					// Element 0 is the status: 0 for success, 1 for an unknown formula, 2 for a
					// parameter missing for replacement and 99 for an invalid result. Any other
					// status is returned with its code and no description. Element 1 holds the
					// value on success.
					n_resultEva		= Integer.parseInt(vResultEvalue.get(0).toString());
					
					boolean bErrorFormato = false;

					if  (n_resultEva == 0 )  //No se ha producido ningún error
					{  
						// The mask is checked only after a successful evaluation. The decimal mask
						// accepts the value exactly as returned.
						if (   !str_codMas.equals( _OPE_CEI_COD_MAS_NUM_DEC ) ) 
						{
							valueResult = new Double ( vResultEvalue.get(1).toString() );
		
							// When the mask is not the decimal one, the value must be a whole
							// number. For example, 12.0 becomes Long 12 and is sent as "12" rather
							// than "12.0", while 12.5 gives error code 3. Values outside the long
							// range, such as 1e19, also fail because longValue saturates.
							if  (  valueResult.longValue() != valueResult.doubleValue() )
							{
								bErrorFormato = true;
							}
							else
							{
								vResultEvalue.remove(1);
								vResultEvalue.add(1,new Long(valueResult.longValue())); 
							}
						}
														
						// En caso de que la evaluación de la fórmula tenga un valor decimal y la máscara no sea Decimal
						if  ( bErrorFormato ) 
						{
							// Code 3 is assigned here, not by the evaluator, and marks a
							// fractional value under a non-decimal mask.
							formResult.setCodError(new Integer(3));
							formResult.setDesError(header.getErrBundle().getString(_RESULT_FORMAT_DATA_INVALID));
						}
						else 
						{
							formResult.setValor(vResultEvalue.get(1).toString());
						}
					}
					else
					{
						formResult.setCodError(new Integer(n_resultEva));
						if ( n_resultEva == 1 )
						{
							// Errors for each form use the header's error bundle and are returned
							// inside the result instead of being thrown.
							formResult.setDesError(
								header.getErrBundle().getString(_COD_FOR_DOES_NOT_EXIST_FOR_CEI));
						}
						else if ( n_resultEva == 2 )
						{
							formResult.setDesError(
								header.getErrBundle().getString(
									_PARAM_DOES_NOT_EXIST_FOR_REPLACE));
						}
						else if ( n_resultEva == 99 )
						{
							formResult.setDesError(
								header.getErrBundle().getString(_RESULT_FORMULA_INVALID));
						}
					}
				}
			}

		    // Se fija el objeto de negocio en el contenedor de datos y se hace el commit
		    object.setBusinessObject(RESULT);
			object.commit();
	   } 
		catch (InvalidRequest e) 
		{
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			String Key = "InvalidRequestXMLFormat";
			// _INPUT is the only argument used to fill the InvalidRequestXMLFormat message.
			String MESSAGE = String_helper.format(object.getBundleValue("InvalidRequestXMLFormat"), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);
		} 
		catch (InvalidResult e) 
		{
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			String KEY = "InvalidXMLFormat";
			String MESSAGE = object.getBundleValue("InvalidXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidXMLFormat", MESSAGE);  
		} 
		catch (MissingMandatoryFieldException e) 
		{
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			String KEY = "MissingMandatoryFieldInRequestXML";
			String MESSAGE = object.getBundleValue("MissingMandatoryFieldInRequestXML");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "MissingMandatoryFieldInRequestXML", MESSAGE);  
		} 
		catch (InvalidValueFormatException e) 
		{
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			String KEY = "InvalidRequestXMLFormat";
			String MESSAGE = object.getBundleValue("InvalidRequestXMLFormat");
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);  
		}
		catch (CenBusinessRuleException e) 
		{
			e.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]" );
			throw e;
		}
	}
			

	/**
     * Obtención del resultado de la implantación de la lógica de la aplicación.
     * @param object ExecuteObject Objeto contenedor con todos los parámetros necesarios para ejecutar el método.
     * @return Result XML con el resultado del tratamiento del servicio.
     * @exception CenBusinessRuleException Excepción manejada por el Servlet que implementador para gestionar los errores de la aplicación.
     */ 
	public Result getResult(ExecuteObject object) 
		throws CenBusinessRuleException
	{
		Result result = (Result)object.getBusinessObject();
		
		return result;
	}
}
