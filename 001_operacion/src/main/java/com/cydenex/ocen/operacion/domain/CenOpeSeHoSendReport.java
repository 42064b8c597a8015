/*
 * Takes a request listing element sequence ids and runs a stored query that maps them to offer
 * units. For each returned row it reads possible-energy measurements for the request's date range.
 * When configuration flags enable them, it also merges minimum and regulation-minimum measurements
 * into the same per-date records. Each row that yields any data adds one record array to listDatos
 * and its offer unit to listUOF, and both lists go to setEMSEnergiaPosible. A result holding 1 is
 * then stored on the ExecuteObject, where getResult reads it back, so executeBusiness must run
 * first.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeSeHoInterfEMSPossibleEnergyHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeSeHoSendReportRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeSeHoSendReportResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeSeHoSendReportRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeSeHoSendReportResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class CenOpeSeHoSendReport extends CenOpeStandardService
{
	/**
	 * Initial capacity of the lists.
	 */
	private static final int _LIST_SIZE = 25;

	/**
	 * Error code.
	 */
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";

	/**
	 * Error code.
	 */
	private static final String _MISSING_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";

	/**
	 * Error code.
	 */ 
	private static final String _INVALID_REQ_XML_FORMAT = "InvalidRequestXMLFormat";

	/**
	 * Result set column holding the offer unit.
	 */
	private static final String _UNIDAD_OFERTA = "UNIDAD_OFERTA";

	/**
	 * Business error code given to every CenBusinessRuleException this class throws, whatever the
	 * original exception.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;

	/**
	 * Bundle key for the message used when a corrupted-register exception is caught.
	 */
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
	
   /**
    * Position to retrieve the input information
    */
   private static final int _INPUT = 0;
	
	/**
	 * Name of the stored query method run through GcqsQuerySystem; it receives the requested ids
	 * and returns rows with ID_SECUENCIAL_ELEMENTOS and UNIDAD_OFERTA columns.
	 */
	private static final String _STR_METHOD = "CENOPE_MET_SEGE_GET_UNIDADES_OFERTA_IN";

	/**
	 * ToString method.
	 *
	 * @return String. String class with all the nodes.
	 * 
	 */
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Returns the result object.
	 *
	 * @param ExecuteObject object An ExecuteObject.
	 * 
	 */
	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException
	{
		// Reads back the object stored by executeBusinessImpl; the cast fails with
		// ClassCastException if some other business object was stored, and a null is returned as
		// is.
		ICenOpeSeHoSendReportResult result = (ICenOpeSeHoSendReportResult)object.getBusinessObject();
		return result;
	}

   /**
    * Executes the business code
    *
    * @param ExecuteObject object encapsulating the method parameters.
    *
    */
   protected void executeBusiness(ExecuteObject object) throws CenBusinessRuleException
   {
      executeBusinessImpl(object);
   }

	/**
	 * Obtains the possible energy data of the requested nodes and sends it to the EMS.
	 *
	 * @param ExecuteObject object An ExecuteObject.
	 *
	 */
	private static void executeBusinessImpl(ExecuteObject object) throws CenBusinessRuleException
	{
		// The cast assumes the framework built the request as the DOM implementation; any other
		// request type fails here, outside the try block.
		CenOpeSeHoSendReportRequestDOMImpl REQUEST = (CenOpeSeHoSendReportRequestDOMImpl) object.getRequest();
		Log   logInstance   = null;
		
		int                  iNumNodos = 0;
		String               []alNodos = null;
		List                 vecArgs     = new Vector(1);
		List                 vecArgsList = new Vector(1);
		List                 vecResults  = new Vector();
		List                 vecAux = null;
		GcqsQuerySystem      querySystem = null;
		String               strMethod = null;
		String				 sUOF = null;
		// A one-element array because the helper methods take an array of ids; the same array is
		// reused and its slot overwritten for each result row.
		Long 				 []lIdNode = new Long[1];
		CenOpeMeasurement	 []cenOpePosEnergy = null;
		ResultSet            rset = null;
		Date 				 iniDate = null;
		Date 				 endDate = null;
		List	listDatos	= new ArrayList(_LIST_SIZE);
		List	listUOF		= new ArrayList(_LIST_SIZE);
		// Always empty; passed as the third argument of setEMSEnergiaPosible.
		List	listEmpty	= new ArrayList(0);
		ICenOpeSeHoSendReportResult	result = null;
		CenOpeMeasurement			measurement = null;
		CenOpeSeHoEPData			[]allData	= null;
		CenOpeSeHoEPData			auxData		= null;
		List						listAux		= new ArrayList(_LIST_SIZE);
		
		CenOpeMeasurement	 []cenOpeMinPosEnergy = null;
		CenOpeMeasurement	 []cenOpeMinPosEnergyReg = null;
		CenOpeSeHoEPData		newData	= null;
		boolean					bInsert	= false;
		
		try
		{
			logInstance = Log.getInstance();
			
		    // Runs before any field is read, so a missing field ends the call through the
		    // MissingMandatoryFieldException handler before the query runs.
		    REQUEST.validateMandatoryFields();

			ICenOpeSeHoSendReportRequest.Global rqGlobal = REQUEST.getGlobal();
			ICenOpeSeHoSendReportRequest.Global.RefNode refNode = REQUEST.getGlobal().getRefNode();
			// Lectura acceso a BBDD			
			iNumNodos = refNode.getIdSecuencialElementosCount();
			// One string per requested id; with zero ids the query still runs with an empty array.
			alNodos = new String [iNumNodos];

			//Parte obligatoria
			CenRqHeaderData header = new CenRqHeaderData();
			header.setConn(object.getConnection());
			header.setUser(object.getRequest().getUser());
			header.setLanguage(object.getRequest().getLanguage());
			header.setProfile(object.getRequest().getProfile());
			header.setCountry(object.getRequest().getCountry());
			
			for (int i = 0; i < iNumNodos; i++)
					alNodos[i] = String.valueOf(refNode.getIdSecuencialElementos(i));
						
			// The query takes a list of argument lists: vecArgsList holds one list whose single
			// argument is the whole id array.
			vecArgs.add(alNodos);
			vecArgsList.add(vecArgs);
						
			strMethod = _STR_METHOD;
			// The cast succeeds because vecArgsList was created as a Vector; user, profile,
			// language and country come from the request header built above.
			querySystem = new GcqsQuerySystem(strMethod, (Vector) vecArgsList, header.getUser().getId(),
					header.getUser().getName(), header.getProfile().getId(), header.getLanguage().getLanguageCode(),
					header.getCountry().getCountryCode());
			querySystem.setConnection(object.getConnection());
			querySystem.execute();

			vecResults = querySystem.getResults();
	
			iniDate = rqGlobal.getInitialDate();
			endDate = rqGlobal.getEndDate();
			
			if (!vecResults.isEmpty())
			{
				// Only the first entry of the results is read; it is expected to be a Vector whose
				// second element is the open ResultSet, which the finally block closes.
				vecAux = (Vector)vecResults.get(0);
				rset = (ResultSet)vecAux.get(1);

				while (rset.next())
				{
					lIdNode[0] = new Long(rset.getLong("ID_SECUENCIAL_ELEMENTOS"));
					sUOF = rset.getString(_UNIDAD_OFERTA);
					// listAux is rebuilt for every row; the minimum merges below add to this
					// node's entries.
					listAux = new ArrayList(_LIST_SIZE);
					
					// Returns null when there is no data, in which case this row adds nothing to
					// listDatos at this step.
					cenOpePosEnergy = CenOpeSeHoInterfEMSPossibleEnergyHelper.obtainPossibleEnergy(iniDate, endDate, lIdNode, header);
					
					if (cenOpePosEnergy != null)
					{
						// allData and listAux hold the same record objects, so the minimum merges
						// below also change the records of this array before it is replaced.
						allData = new CenOpeSeHoEPData[cenOpePosEnergy.length];
						for (int i = 0 ; i < cenOpePosEnergy.length ; i++ )
						{
							measurement = cenOpePosEnergy[i];
							auxData	= new CenOpeSeHoEPData();
							auxData.setDate(measurement.getDate());
							auxData.setPosEnergy(measurement.getValue());
							allData[i] = auxData;
							listAux.add(auxData);
						}
						// Adds one array for this row; if no minimum merge follows, this array is
						// the row's entry in listDatos.
						listDatos.add(allData);
					}
					
					/* Obtener las energías posibles MinPosEnergy */
					if (CenOpeShared.getOpeActEnerMinPosEMS())
                    {
						// Only assigned while the flag is on, so when it is off the variable keeps
						// its initial null for every row.
						cenOpeMinPosEnergy = CenOpeSeHoInterfEMSPossibleEnergyHelper.obtainMinPossibleEnergy(iniDate, endDate, lIdNode, header);
        				if (cenOpeMinPosEnergy != null)
        				{
    						for (int i = 0 ; i < cenOpeMinPosEnergy.length ; i++ )
    						{
    							measurement = cenOpeMinPosEnergy[i];
    							bInsert	= false;
    							
    							// Assumes listAux is sorted by date: an equal date fills in the
    							// existing record, and an earlier date inserts a new record just
    							// before the first later one. With records at 10:00 and 11:00, a
    							// 10:30 minimum goes in at index 1. Setting bInsert stops the loop
    							// right after an insert, so the shifted element is not visited
    							// again.
    							for (int j = 0 ; j < listAux.size() && !bInsert ; j++)
    							{
    								auxData	= (CenOpeSeHoEPData)listAux.get(j);
    								if ( measurement.getDate().compareTo(auxData.getDate()) == 0 )
    								{
    									auxData.setMinPosEnergy(measurement.getValue());
    									bInsert = true;
    								}
    								else if (measurement.getDate().compareTo(auxData.getDate()) < 0 )
    								{
    									newData	= new CenOpeSeHoEPData();
    									newData.setDate(measurement.getDate());
    									newData.setMinPosEnergy(measurement.getValue());
    									listAux.add(j, newData);
    									bInsert	= true;
    								}
    							}
    							// A date later than every record is appended at the end, keeping
    							// listAux sorted.
    							if (!bInsert)
    							{
    								newData	= new CenOpeSeHoEPData();
									newData.setDate(measurement.getDate());
									newData.setMinPosEnergy(measurement.getValue());
									listAux.add(listAux.size(), newData);
    							}
    						}	
    						
    						// Copies the merged list, which can be longer than the possible-energy
    						// array, into a new array for this row.
    						allData = new CenOpeSeHoEPData[listAux.size()];
    						for (int i = 0 ; i < listAux.size() ; i++ )
    						{
    							allData[i] = (CenOpeSeHoEPData)listAux.get(i);
    						}
    						// Swaps this node's array in listDatos for the merged one, so each
    						// node contributes one array. An array is removed only when this node
    						// already added one, leaving listDatos one entry ahead of listUOF.
    						if (listDatos.size() > listUOF.size())
    							listDatos.remove(listDatos.size()-1);
    						listDatos.add(allData);
        				}	
                    }
					
					/* Obtener las energías posibles MinPosEnergyReg */
					if (CenOpeShared.getActivatePosMinEnergyRegEMS())
					{
						// Same sorted-merge algorithm as the minimum merge above, but it sets the
						// regulation minimum field and works on a listAux that may already include
						// the minimum records.
						cenOpeMinPosEnergyReg = CenOpeSeHoInterfEMSPossibleEnergyHelper.obtainMinPosEnerReg(iniDate, endDate, lIdNode, header);
						if (cenOpeMinPosEnergyReg != null)
						{
							for (int i=0 ; i < cenOpeMinPosEnergyReg.length ; i++ )
							{
								measurement = cenOpeMinPosEnergyReg[i];
								bInsert	= false;
								for (int j = 0 ; j < listAux.size() && !bInsert ; j++)
								{
									auxData	= (CenOpeSeHoEPData)listAux.get(j);
									if ( measurement.getDate().compareTo(auxData.getDate()) == 0 )
									{
										auxData.setMinPosEnergyReg(measurement.getValue());
										bInsert = true;
									}
									else if (measurement.getDate().compareTo(auxData.getDate()) < 0 )
									{
										newData	= new CenOpeSeHoEPData();
										newData.setDate(measurement.getDate());
										newData.setMinPosEnergyReg(measurement.getValue());
										listAux.add(j, newData);
										bInsert	= true;
									}
								}
								if (!bInsert)
    							{
    								newData	= new CenOpeSeHoEPData();
									newData.setDate(measurement.getDate());
									newData.setMinPosEnergyReg(measurement.getValue());
									listAux.add(listAux.size(), newData);
    							}
							}							
							allData = new CenOpeSeHoEPData[listAux.size()];
    						for (int i = 0 ; i < listAux.size() ; i++ )
    						{
    							allData[i] = (CenOpeSeHoEPData)listAux.get(i);
    						}
    						// Swaps this node's array in listDatos, if it already added one, for
    						// the one that now includes the regulation minimums.
    						if (listDatos.size() > listUOF.size())
    							listDatos.remove(listDatos.size()-1);
    						listDatos.add(allData);
						}	
					}
					
					// A row adds its offer unit only if at least one source returned data. This
					// keeps listUOF index-aligned with listDatos, since each such row has added
					// exactly one array. Rows with no data add to neither list.
					if (cenOpePosEnergy != null || cenOpeMinPosEnergy != null || cenOpeMinPosEnergyReg != null)
						listUOF.add(sUOF);
				}
			}

			// Called even when the query returned no rows, in which case both lists are empty.
			CenOpeSeHoInterfEMSPossibleEnergyHelper.setEMSEnergiaPosible(header, listDatos, listEmpty, listUOF);			
			result = new CenOpeSeHoSendReportResultDOMImpl();
			// Created only after the send succeeded, so an exception from the helper leaves no
			// business object set.
			result.setResultado(new Long(1));
			object.setBusinessObject(result);
		}
		catch (BusinessRuleException ex)
		{
            // The same error description is passed as both the key and the message arguments.
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, ex.getErrorDescription(),
                                            ex.getErrorDescription());	
		}
		catch (InvalidRequest e)
		{
			String Key = _INVALID_XML_FORMAT;

			// The bundle message is formatted with _INPUT (0) as its argument.
			String MESSAGE = String_helper.format(object.getBundleValue(Key), new Integer(_INPUT));

			//Convert the exception to a Business Rule Exception
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, Key, MESSAGE);
		}
		catch (MissingMandatoryFieldException e)
		{
			// logInstance was set before validation ran, so it is not null here.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");

			String KEY = _MISSING_MANDATORY_FIELD;
			String MESSAGE = object.getBundleValue(KEY);

			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (InvalidValueFormatException e)
		{
			//Convert the technical error to a BusinessRuleException
			String KEY = _INVALID_REQ_XML_FORMAT;
			String MESSAGE = object.getBundleValue(KEY);

			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (SQLException e)
		{
			// SQLException and GcqsQuerySystemException are both reported with this same bundle
			// key and code.
			String strKEY = "ErrorWhileExecutingMethod"; //NOI18N
			String strMESSAGE = String_helper.format(
				object.getBundleValue(strKEY), new Integer(_INPUT));
			e.printStackTrace();
			throw Exception_helper.convertToCenBusinessRuleException(e,
			_ERROR_BUSSINES_CODE, strKEY, strMESSAGE);
		}		
		catch (GcqsQuerySystemException e)
		{
			String strKEY = "ErrorWhileExecutingMethod"; //NOI18N
			String strMESSAGE = String_helper.format(
				object.getBundleValue(strKEY), new Integer(_INPUT));
			e.printStackTrace();
			throw Exception_helper.convertToCenBusinessRuleException(e,
			_ERROR_BUSSINES_CODE, strKEY, strMESSAGE);

		}
		catch (GcgcCorruptedRegisterException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString()+ "]");

			String KEY = _CORRUPTED_REGISTER;
			String MESSAGE = object.getBundleValue(KEY);

			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (ParseException e)
		{
			// A ParseException is reported as an invalid request format, like
			// InvalidValueFormatException.
			e.printStackTrace();
			String KEY = _INVALID_REQ_XML_FORMAT;
			String MESSAGE = object.getBundleValue(KEY);

			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		catch (InvalidResult ex)
		{
			Log.getInstance().error(ex.getMessage());
			String KEY = _INVALID_XML_FORMAT;
			String MESSAGE = String_helper.format(object.getBundleValue(KEY), new Integer(_INPUT));
			throw Exception_helper.convertToCenBusinessRuleException(ex, _ERROR_BUSSINES_CODE, KEY, MESSAGE);
		}
		finally 
		{
			// Runs on success and on every failure; each close catches its own SQLException so the
			// second close still runs and the original exception is not replaced.
			if (querySystem != null)
			{
				try
				{
					querySystem.closeStatements();
				}
				catch (SQLException e1)
				{
					e1.printStackTrace();
				}
			}
			// rset is only non-null when the query returned results; its close happens after the
			// query statements are closed.
			if (rset != null)
			{
				try
				{
					rset.close();
				}
				catch (SQLException e1)
				{
					e1.printStackTrace();
				}
			}
		}

		}
}
