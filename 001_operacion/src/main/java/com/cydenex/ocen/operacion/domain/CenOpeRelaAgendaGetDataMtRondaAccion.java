/*
 * Runs one query through the interface launcher and returns its rows as a result document.
 * executeBusinessImpl first validates the request. prepareInputParameters then fills parallel
 * label and value lists with the element sequence id and a start and end timestamp. These go, with
 * a header built from the request and connection, to CenBdiInterfaceLaunchHelper.launchInterface
 * under the interface code from CenOpeShared. Each row of the first returned list becomes one Data
 * entry of the result Global. The result is stored on the ExecuteObject for getResult, and
 * framework exceptions are rethrown as CenBusinessRuleException with code -100 and a bundle
 * message.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaAgendaGetDataMtRondaAccionRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaAgendaGetDataMtRondaAccionResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaAgendaGetDataMtRondaAccionRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaAgendaGetDataMtRondaAccionResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class CenOpeRelaAgendaGetDataMtRondaAccion extends CenOpeStandardService
{
	/**
	 * Index of the element in outputData that holds the row list. It is also the number passed
	 * into the InvalidXMLFormat message.
	 */
	private static final int INPUT = 0;
	
	/**
	 * Code given to every CenBusinessRuleException thrown by this service.
	 */
	private static final int ERROR_BUSSINES_CODE = -100;
	
	/**
	 * Converts the object to String for debbuging purposes.
	 *
	 * @return a <code>String</code> with the value of the object.
	 */
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	} 
	
	/**
	 * Realiza la logica de negocio especificada para el servicio.
	 * @param objeccExec Objeto que contiene los datos necesarios para llevar a cabo la operacion
	 * @exception CenBusinessRuleException.
	 */
	public void executeBusiness(ExecuteObject objeccExec) throws CenBusinessRuleException
	{
		executeBusinessImpl(objeccExec);
	}
	
	/**
	 * Order matters: the request is validated before its Global is read, and the result is only
	 * stored after its own validation. If any step throws, no business object is set.
	 */
	private void executeBusinessImpl(ExecuteObject objeccExec) throws CenBusinessRuleException
	{
		CenOpeRelaAgendaGetDataMtRondaAccionRequestDOMImpl objRQ 	= (CenOpeRelaAgendaGetDataMtRondaAccionRequestDOMImpl)objeccExec.getRequest();
		ICenOpeRelaAgendaGetDataMtRondaAccionRequest.Global objRQGlobal = null;
		
		ICenOpeRelaAgendaGetDataMtRondaAccionResult objRS			= null;
		ICenOpeRelaAgendaGetDataMtRondaAccionResult.Global objRSGlobal	= null;
		ICenOpeRelaAgendaGetDataMtRondaAccionResult.Global.Data objRSData = null;
		
		ArrayList inputArguments				= new ArrayList();
		ArrayList inputLabels					= new ArrayList();
		
		List outputData 			= null;
		
		Object obj					= null;	
		Vector vResultado			= null;

		long lIdTipoTrabajo			= 0;
		Date dFechaPrevioInicioTs	= null;
		String strDesTrabajo		= null;
		long lIdSecuencialElement	= 0;
		String strNomFuncional		= null;
		String strCodEstado			= null;
		String strCodMotivo			= null;
		long lIdResponsable			= 0;
		String strDesEstado			= null;
		String strDesMotivo			= null;
		String strDesResp			= null;
		String strDesTipoTbjo		= null;
		long lIdOt					= 0;
		long lOptLock				= 0;
		String strCodFuncional		= null;
		
		CenRqHeaderData objRqHeader				= null;
	
		Log logInstance 			= Log.getInstance();
		
		try
		{
			// Runs before any field is read, so a request with missing fields never reaches the
			// interface call.
			objRQ.validateMandatoryFields();
			
			objRS		= new CenOpeRelaAgendaGetDataMtRondaAccionResultDOMImpl();
			objRQGlobal = objRQ.getGlobal();
			// The result carries the same user as the request.
			objRS.setUser(objRQ.getUser());
			
			// Fills labels and values in parallel, so position i of inputLabels names position i
			// of inputArguments.
			prepareInputParameters(inputArguments, inputLabels, objRQGlobal);
			
			objRqHeader = new CenRqHeaderData(objeccExec.getRequest(), objeccExec.getConnection());
			
			outputData = CenBdiInterfaceLaunchHelper.launchInterface(
																 objRqHeader,
																 CenOpeShared.getOpeCodInterfaseOpeManDataBook(), 
																 inputArguments,
																 inputLabels);
			// Created before the row checks, so a query with no rows still yields a Global with no
			// Data entries.
			objRSGlobal		= new ICenOpeRelaAgendaGetDataMtRondaAccionResult.Global();
			
			// A null list, an empty list, a null first element or a first element that is not an
			// ArrayList all leave the Global empty.
			if(outputData!=null)
			{
				if(!outputData.isEmpty())
				{
					obj = outputData.get(INPUT);
					if (obj !=null)
					{
						if(obj instanceof ArrayList)
						{	
							for(int i=0; i<((ArrayList)obj).size(); i++)
							{		
								// Each row is a Vector of 15 positional columns. Positions 0, 3,
								// 7, 12 and 13 are unboxed from Long, so those columns must be
								// non-null.
								vResultado = (Vector) ((ArrayList)obj).get(i);
								
								objRSData	= new ICenOpeRelaAgendaGetDataMtRondaAccionResult.Global.Data();
								
								// Column map: 0 work type id, 1 planned start, 2 work description,
								// 3 element sequence id, 4 functional name, 5 state code, 6 reason
								// code, 7 owner id, 8 state text, 9 reason text, 10 owner text, 11
								// work type text, 12 OT id, 13 optimistic lock, 14 functional
								// code.
								lIdTipoTrabajo	= ((Long)vResultado.get(0)).longValue();
								dFechaPrevioInicioTs = (Date)vResultado.get(1);
								strDesTrabajo	= (String)vResultado.get(2);
								lIdSecuencialElement = ((Long)vResultado.get(3)).longValue();
								strNomFuncional	= (String)vResultado.get(4);
								strCodEstado	= (String)vResultado.get(5);
								strCodMotivo	= (String)vResultado.get(6);
								lIdResponsable	= ((Long)vResultado.get(7)).longValue();
								strDesEstado	= (String)vResultado.get(8);
								strDesMotivo	= (String)vResultado.get(9);
								strDesResp		= (String)vResultado.get(10);
								strDesTipoTbjo	= (String)vResultado.get(11);
								lIdOt			= ((Long)vResultado.get(12)).longValue();
								lOptLock		= ((Long)vResultado.get(13)).longValue();
								strCodFuncional	= (String)vResultado.get(14);
								
								objRSData.setIdTipoTrabajo(lIdTipoTrabajo);
								objRSData.setFecPrevInicioTs(dFechaPrevioInicioTs);
								// Only work description, reason code and reason text are turned
								// from null into "". The other strings are set exactly as read,
								// including null.
								if(strDesTrabajo!=null)
									objRSData.setDesTrabajo(strDesTrabajo);
								else
									objRSData.setDesTrabajo("");
								objRSData.setIdSecuencialElementos(lIdSecuencialElement);
								objRSData.setNomFuncional(strNomFuncional);
								objRSData.setCodEstado(strCodEstado);
								if(strCodMotivo!=null)
									objRSData.setCodMotivo(strCodMotivo);
								else
									objRSData.setCodMotivo("");
								objRSData.setIdResponsable(lIdResponsable);
								objRSData.setDesEstado(strDesEstado);
								if(strDesMotivo!=null)
									objRSData.setDesMotivo(strDesMotivo);
								else
									objRSData.setDesMotivo("");
								objRSData.setDesResponsable(strDesResp);
								objRSData.setDesTipoTbjo(strDesTipoTbjo);
								objRSData.setIdOt(lIdOt);
								objRSData.setOptimistLock(lOptLock);
								objRSData.setCodFuncional(strCodFuncional);
								
								// Entries are appended in the order the rows were returned.
								objRSGlobal.addData(objRSData);
							}//for
						}//if
					}//if
				}//if
			}//if
			objRS.setGlobal(objRSGlobal);
			
			// Checked after all rows are added. If it throws one of the exceptions caught below,
			// nothing is stored on objeccExec.
			objRS.validateMandatoryFields();
			objeccExec.setBusinessObject(objRS);
		}
		catch(BusinessRuleException ex)
		{			
			// The business rule description is used as both the key and the message of the new
			// exception.
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, ex.getErrorDescription(), ex.getErrorDescription());
		}
		catch(InvalidRequest ex)
		{			
			String strExMessage =  "InvalidXMLFormat";
			// The bundle text for InvalidXMLFormat is formatted with INPUT, which is 0, as its
			// single argument.
			String strMessage = String_helper.format(objeccExec.getBundleValue(strExMessage), 
														new Integer(INPUT));
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,
											   strExMessage,
											   strMessage);
		}
		catch(InvalidResult ex)
		{
			String strExMessage =  "InvalidXMLFormat";
			String strMessage = objeccExec.getBundleValue(strExMessage);
			
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,
											   strExMessage,
											   strMessage);
		}
		catch (MissingMandatoryFieldException ex)
		{
			// Of the exception branches, only this one logs before rethrowing, with a timestamp
			// prefix.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: " +  "Error [" + ex.toString() + "]");
			String strExMessage =  "MissingMandatoryFieldInRequestXML";
			String strMessage = objeccExec.getBundleValue(strExMessage);
			
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,
											   strExMessage,
											   strMessage);
		}
		catch (InvalidValueFormatException ex)
		{
			String strExMessage =  "InvalidRequestXMLFormat";
			String strMessage = objeccExec.getBundleValue(strExMessage);
			
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,
											   strExMessage,
											   strMessage);
		}
	}
	
	/**
	 * Adds three labeled values in a fixed order. The id is passed as the request returns it. Each
	 * date becomes a java.sql.Timestamp with the same millisecond value, so a start date of 1000
	 * ms gives Timestamp(1000).
	 */
	private void prepareInputParameters(ArrayList inputParams, ArrayList inputLabels, ICenOpeRelaAgendaGetDataMtRondaAccionRequest.Global objRQGlobal) throws InvalidRequest
	{
		inputLabels.add("idSecuencialElements");
		inputLabels.add("fecIni");
		inputLabels.add("fecFin");
		
		inputParams.add(objRQGlobal.getData().getIdSecuenciaElementos());
		inputParams.add(new Timestamp(objRQGlobal.getData().getFecInicioTs().getTime()));
		inputParams.add(new Timestamp(objRQGlobal.getData().getFecFinTs().getTime()));
	}

	/**
	 * Returns the output of the Operation. Usually this method will not be called
	 * directly. It will be called trough the execute method.
	 *
	 * @param objectExec Execution object.
	 * @return the result of the transaction, including data of the data base in some cases.
	 */
	public Result getResult(ExecuteObject objectExec) throws CenBusinessRuleException
	{
		// Returns whatever executeBusinessImpl stored with setBusinessObject, cast to Result.
		Result result = (Result) objectExec.getBusinessObject();
		return result;
	}
}
