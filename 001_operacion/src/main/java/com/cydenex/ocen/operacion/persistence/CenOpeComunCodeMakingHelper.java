/*
 * Stores the code-making configuration rows for a technology, and obtains new entity codes by
 * running named query-system methods. insertCodeMakingConfig builds every row in memory first. New
 * entries get fresh ids, and existing entries are checked against their optimistic lock. Only then
 * does it delete the stored rows for the technology code and insert the built list, all on the
 * connection taken from the request header. Both obtainNewTechEntityCode overloads pack one
 * argument vector, execute a GcqsQuerySystem method, and return the first column of the first row
 * of the matching query, closing the result set and statements in finally. Failures surface as
 * CenBusinessRuleException, with texts taken from the supplied bundle, which is cast to
 * CenOpeResourceBundle for those lookups.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

public class CenOpeComunCodeMakingHelper
{
	/**
	 * Each key below serves both as the exception's code text and as the bundle key for its
	 * message.
	 */
	private static final String CEN_ERR_NO_DATA_FOUND_FOR_OPERATION = "NoDataFoundForOperation";
	private static final String CEN_ERR_EXECUTING_METHOD = "ErrorWhileExecutingMethod";
	private static final String CEN_ERR_OPERATING_QSYSTEM = "ErrorWhileOperatingQuerySystem";
	private static final String CEN_ERR_REGISTER_MODIFIED = "RegisterWasModified";
	private static final String CEN_ERR_OPERATING_DB = "ErrorWhileOperatingDatabase";

	/**
	 * Replaces the stored configuration of one technology with the given entries. Every element of
	 * lstEntityDatas must be a CenOpeComunCodeMakingConfData, or the cast inside the loop fails.
	 * Validation and id assignment happen before any delete, so a lock conflict leaves the stored
	 * rows untouched.
	 */
	public static void insertCodeMakingConfig(
			final CenRqHeaderData stHeader
			, List							lstEntityDatas
			, final ResourceBundle	errorBundle
			) throws CenBusinessRuleException
	{		
		CenOpeComunCodeMakingConfData		stTempEntityData		= null;
		CenopeComunAdmCodigos					rowTempEntity			= null;
		int										iNumEntities			= 0;
		ArrayList								lstInsertRows			= null;
		boolean									bDelete					= false;
		boolean									bInsert					= false;
		String									szTechnologyCode		= null;
		Connection								conn						= null;
		Vector									vRowsToDelete			= null;
		int										iRowsToDelete			= 0;
		Log										logInstance				= null;

		lstInsertRows			= new ArrayList();
		// This one connection is used for every read, id request, delete and insert below; the
		// method neither commits nor closes it, so transaction control stays with the caller.
		conn						= stHeader.getConn();
		logInstance				= Log.getInstance();
		
		// Only a null list is rejected; an empty list passes and produces no inserts.
		if ( lstEntityDatas == null )
		{
			throw new CenBusinessRuleException(
					-100
					, CenOpeComunCodeMakingHelper.CEN_ERR_NO_DATA_FOUND_FOR_OPERATION
					, ((CenOpeResourceBundle)errorBundle).getString(CenOpeComunCodeMakingHelper.CEN_ERR_NO_DATA_FOUND_FOR_OPERATION)
					);
		}

		iNumEntities = lstEntityDatas.size();
		logInstance.detail(
				"["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Inicio del método insertCodeMakingConfig con ["
				+ iNumEntities
				+ "] registros"
				);		

		try
		{
			bDelete = false;
			for (int iEntityIndex = 0; iEntityIndex < iNumEntities; iEntityIndex++)
			{
				stTempEntityData= (CenOpeComunCodeMakingConfData)lstEntityDatas.get(iEntityIndex);
				// An entry without an id is treated as a new row; an entry with an id must match a
				// stored row.
				bInsert = stTempEntityData.getIdComunAdmCodigosIsNull();
				// Overwritten on every pass, so after the loop it holds the last entry's
				// technology code, and that single code drives the deletion below.
				szTechnologyCode = stTempEntityData.getTechnologyCode();
				/* No se borra el registro. Primero se obtienen todos los registros a
				 * insertar y una vez se hayan obtenido todos sin error se procede al
				 * borrado de los existentes.
				 */
				if ( bInsert == true )
				{
					rowTempEntity = new CenopeComunAdmCodigos();
				}
				else
				{
					// A missing row or a differing lock value counts as concurrent modification.
					// For example, an entry carrying lock 3 against a stored lock of 4 throws
					// RegisterWasModified before anything is deleted.
					rowTempEntity = CenopeComunAdmCodigos.read(conn, stTempEntityData.getIdComunAdmCodigos());
					/* Comprobar el bloqueo optimista del registro */
					if (	(rowTempEntity == null)
							|| 
							(rowTempEntity.getOptimistLock() != stTempEntityData.getOptimistLock())
						)
					{
						throw new CenBusinessRuleException(
								-100
								, CenOpeComunCodeMakingHelper.CEN_ERR_REGISTER_MODIFIED
								, ((CenOpeResourceBundle)errorBundle).getString(CenOpeComunCodeMakingHelper.CEN_ERR_REGISTER_MODIFIED)
								);
					}
				}
				
				rowTempEntity.setCodTecnologia(stTempEntityData.getTechnologyCode());
				rowTempEntity.setCodEntidad(stTempEntityData.getEntityCode());
				rowTempEntity.setDesEntidad(stTempEntityData.getEntityDesc());
				rowTempEntity.setNumPosicion(stTempEntityData.getNumPosition());
				// Every row, new or existing, is written back with lock 1. A stored row that had
				// lock 4 is reinserted with lock 1.
				rowTempEntity.setOptimistLock(1L);
				// The audit user is the header user's numeric id as text, and the audit date is
				// the current time as a java.sql.Date.
				rowTempEntity.setCodUsuarioAct(Long.toString(stHeader.getUser().getId()));
				rowTempEntity.setFecHorAct(new java.sql.Date(System.currentTimeMillis()));

				if ( bInsert == true )
				{
					// Only new rows request an id. Existing rows keep theirs, which is free again
					// by the time inserts run because the delete pass comes first.
					rowTempEntity.newId(conn);
				}
				lstInsertRows.add(rowTempEntity);
			}
			/* La inserción se hace más tarde porque están todas en la lista lstInsertRows */
			logInstance.trace(
					"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Registros a insertar de la tecnología ["
					+ szTechnologyCode
					+ "]obtenidos."
					);
			/************ Borrado de registros *************/
			vRowsToDelete = CenopeComunAdmCodigos.search(
					conn
					, "cod_tecnologia = '" + String.valueOf(szTechnologyCode).replace("'", "''") + "'"
					, ""
					);
			// The filter built above doubles single quotes, so a code A'B is matched as 'A''B'.
			// Every row found for that code is deleted, including rows just read for the lock
			// check; they come back through the insert pass with their old ids. With an empty list
			// the code stays null and String.valueOf turns it into the text null.
			iRowsToDelete = vRowsToDelete.size();
			for ( int iRowIndex = 0; iRowIndex < iRowsToDelete; iRowIndex++ )
			{
				((CenopeComunAdmCodigos)vRowsToDelete.elementAt(iRowIndex)).delete(conn);
			}
			logInstance.trace(
					"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Borrados ["
					+ iRowsToDelete
					+ "] registros antiguos."
					);
			/************ Inserción de registros *************/
			iNumEntities = lstInsertRows.size();
			// Rows are inserted in list order with insertAll.
			for ( int iRowIndex = 0; iRowIndex < iNumEntities; iRowIndex++ )
			{
				((CenopeComunAdmCodigos)lstInsertRows.get(iRowIndex)).insertAll(conn);
			}
			logInstance.trace(
					"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Insertados ["
					+ iNumEntities
					+ "] nuevos registros."
					);

			logInstance.detail(
					"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Saliendo del método insertCodeMakingConfig con ["
					+ iNumEntities
					+ "] registros insertados" 
					);		
		}
		catch (SQLException e)
		{
			// Database errors are logged and rethrown as business errors with code -100 and the
			// OPERATING_DB message.
			logInstance.error(
					"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]"
					);
			throw Exception_helper.convertToCenBusinessRuleException(
					e
					, -100
					, CenOpeComunCodeMakingHelper.CEN_ERR_OPERATING_DB
					, ((CenOpeResourceBundle)errorBundle).getString(CenOpeComunCodeMakingHelper.CEN_ERR_OPERATING_DB)
					);
		}
		catch (GcgcCorruptedRegisterException e)
		{
			logInstance.error(
					"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]"
					);
				throw Exception_helper.convertToCenBusinessRuleException(
						e
						, -100
						, CenOpeComunCodeMakingHelper.CEN_ERR_OPERATING_DB
						, ((CenOpeResourceBundle)errorBundle).getString(CenOpeComunCodeMakingHelper.CEN_ERR_OPERATING_DB)
						);
		}

		return;
	}
	
	
	/**
	 * Each method/query pair belongs together: the method name is executed, and the query name
	 * then selects its result set from the same GcqsQuerySystem object.
	 */
	private final static String _QS_COMUN_OBTAIN_NEW_CODE_METHOD = "CENOPE_MET_COMUN_OBTAIN_NEW_TECH_ENTITY_CODE";
	private final static String _QS_COMUN_OBTAIN_NEW_CODE_QUERY = "CENOPE_QRY_COMUN_OBTAIN_NEW_TECH_ENTITY_CODE";
	private final static String _QS_COMUN_OBTAIN_NEW_CODE_PTR_METHOD = "CENOPE_MET_COMUN_OBTAIN_NEW_CODE_PTR";
	private final static String _QS_COMUN_OBTAIN_NEW_CODE_PTR_QUERY = "CENOPE_QRY_COMUN_OBTAIN_NEW_CODE_PTR";
	private final static String _QS_COMUN_OBTAIN_NEW_CODE_PETR_METHOD = "CENOPE_MET_COMUN_OBTAIN_NEW_CODE_PETR";
	private final static String _QS_COMUN_OBTAIN_NEW_CODE_PETR_QUERY = "CENOPE_QRY_COMUN_OBTAIN_NEW_CODE_PETR";
	private final static String _QS_COMUN_OBTAIN_NEW_CODE_METHOD_MONTH = "CENOPE_MET_COMUN_OBTAIN_NEW_TECH_ENTITY_CODE_MONTH";
	private final static String _QS_COMUN_OBTAIN_NEW_CODE_QUERY_MONTH = "CENOPE_QRY_COMUN_OBTAIN_NEW_TECH_ENTITY_CODE_MONTH";
	private static final String finalQsComunObtainNewCodeIninPE00409Method = "CENOPE_MET_COMUN_OBTAIN_NEW_ENTITY_CODE_ININ_PE00409";
	private static final String finalQsComunObtainNewCodeIninPE00409Query = "CENOPE_QRY_COMUN_OBTAIN_NEW_ENTITY_CODE_ININ_PE00409";
	/**
	 * Bundle key used when the technology query returns no row.
	 */
	private final static String _BUN_ERR_TECH_NOT_DEFINED = "TechnologyNotDefined";
	/**
	 * Bundle key used when the ININ PE.00409 query returns no row or an over-long code.
	 */
	private static final String finalBunErrCodInInNotDefined = "CodInInNotDefined";
	
	/**
	 * Builds the arguments for the entity's code query, picks the query-system method from the
	 * entity code, and returns the first column of the first result row. dtRegisterDate must not
	 * be null, because the entry log below dereferences it outside the try.
	 */
	public static String obtainNewTechEntityCode(
			CenRqHeaderData stHeader
			, String					szEntityCode
			, String					szElementId
			, Timestamp				dtRegisterDate
			, long					lSequential
			, ResourceBundle		errorBundle
			) throws CenBusinessRuleException
	{
		GcqsQuerySystem				querySystem						= null;
		ResultSet						rsetResultRegs					= null;
		Vector							vArgumentsList					= null;
		Vector							vArgumentsQuery				= null;
		Vector							vCte								= null;
		CenbdtGlobalCte				cteTecnologia					= null;
		String							szCteTecnologia				= null;
		Vector							vCodsTecnologia				= null;
		String[] 						szCodsTecnologia				= null;
		StringTokenizer				stoken							= null;
		int								iSize								= 0;
		String							szReturnCode					= null;
		SimpleDateFormat				fmtQuerySystem					= null;
		Log								logInstance						= null;
		// The query system receives a list holding one argument vector.
		vArgumentsList = new Vector(1);
		// Array con los pametros que se pasan al QS
		vArgumentsQuery =  new Vector(4);
		// Inicialización del formateador de fechas para querysystems.
		// Los parámetros fecha/hora para los QS se formatean según el patron establecido.
		fmtQuerySystem = new SimpleDateFormat( "yyyy-MM-dd HH.mm.ss" );
		// Dates are passed as text: year-month-day, then hours, minutes and seconds separated by
		// dots.
		logInstance		= Log.getInstance();
		logInstance.detail(
				"["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Inicio del método obtainNewTechEntityCode. Entidad: ["
				+ szEntityCode
				+ "] Elemento: ["
				+ szElementId
				+ "] Fecha: ["
				+ dtRegisterDate.toString()
				+ "] Secuencial: ["
				+ lSequential
				+ "]"
				);

		try
		{
			// The OPE_KEYS_TECNOLOGIA constant row must exist. get(0) on an empty result throws an
			// unchecked index exception that none of the catches below handle.
			vCte = CenbdtGlobalCte.search(stHeader.getConn() , " GLOBAL_CTE = 'OPE_KEYS_TECNOLOGIA' ", "");
			cteTecnologia = (CenbdtGlobalCte) vCte.get(0);
			szCteTecnologia = cteTecnologia.getValor();
			vCodsTecnologia = new Vector();
			// The constant's value is split on commas and each piece trimmed, so "A, B" gives A
			// and B. StringTokenizer skips empty pieces, so "A,,B" also gives two codes.
			stoken = new StringTokenizer(szCteTecnologia, ",");
			while (stoken.hasMoreTokens())
			{
				vCodsTecnologia.add(stoken.nextToken().trim());
			}			
			iSize = vCodsTecnologia.size();
			szCodsTecnologia = new String[iSize];
			for (int i=0 ; i < iSize ; i++)
			{
				szCodsTecnologia[i] = (String) vCodsTecnologia.get(i);
			}

			// Argument order: sequential, formatted date, element id, array of technology codes,
			// then entity code. The query definitions read them by this position.
			vArgumentsQuery.add(Long.toString(lSequential));
			vArgumentsQuery.add(fmtQuerySystem.format(dtRegisterDate));
			vArgumentsQuery.add(szElementId);
			vArgumentsQuery.add(szCodsTecnologia);
			// The comparison ignores case, so ptr or PTR is sent to the query as ININ; every other
			// code is passed unchanged.
			if (szEntityCode.equalsIgnoreCase("PTR"))
			{
				vArgumentsQuery.add("ININ");
			}
			else
			{
				vArgumentsQuery.add(szEntityCode);
			}
			vArgumentsList.addElement(vArgumentsQuery);
			
			logInstance.trace(
					"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Parámetros QS obtenidos: ["
					+ vArgumentsList.toString()
					+ "]"
					);

			// PTR and PETR use their own methods; any other entity uses the general method in its
			// monthly or plain form.
			if (szEntityCode.equalsIgnoreCase("PTR"))
			{
				querySystem = new GcqsQuerySystem(
						_QS_COMUN_OBTAIN_NEW_CODE_PTR_METHOD
						, vArgumentsList
						, stHeader.getUser().getId()
						, stHeader.getUser().getName()
						, stHeader.getProfile().getId()
						, stHeader.getLanguage().getLanguageCode()
						, stHeader.getCountry().getCountryCode()
						);
			}
			else if (szEntityCode.equalsIgnoreCase("PETR"))
			{
				querySystem = new GcqsQuerySystem(
						_QS_COMUN_OBTAIN_NEW_CODE_PETR_METHOD
						, vArgumentsList
						, stHeader.getUser().getId()
						, stHeader.getUser().getName()
						, stHeader.getProfile().getId()
						, stHeader.getLanguage().getLanguageCode()
						, stHeader.getCountry().getCountryCode()
						);
			}
			else
			{
				// The same flag is read again when choosing the result set, so method and query
				// stay paired only if it does not change between the two reads.
				if (CenOpeShared.getOpeActEntityCodeFormatoMeses())
				{
					querySystem = new GcqsQuerySystem(
							_QS_COMUN_OBTAIN_NEW_CODE_METHOD_MONTH
							, vArgumentsList
							, stHeader.getUser().getId()
							, stHeader.getUser().getName()
							, stHeader.getProfile().getId()
							, stHeader.getLanguage().getLanguageCode()
							, stHeader.getCountry().getCountryCode()
							);
				}
				else
				{
					querySystem = new GcqsQuerySystem(
							_QS_COMUN_OBTAIN_NEW_CODE_METHOD
							, vArgumentsList
							, stHeader.getUser().getId()
							, stHeader.getUser().getName()
							, stHeader.getProfile().getId()
							, stHeader.getLanguage().getLanguageCode()
							, stHeader.getCountry().getCountryCode()
							);
				}
			}
			
			logInstance.trace(
					"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Objeto QuerySystem obtenido"
					);

			// The method must run before getResultSet can return any of its queries.
			querySystem.execute();

			logInstance.trace(
					"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Método ejecutado. Parámetros: ["
					+ vArgumentsList.toString()
					+ "]"
					);

			if (szEntityCode.equalsIgnoreCase("PTR"))
			{
				rsetResultRegs = querySystem.getResultSet(_QS_COMUN_OBTAIN_NEW_CODE_PTR_QUERY);
			}
			else if (szEntityCode.equalsIgnoreCase("PETR"))
			{
				rsetResultRegs = querySystem.getResultSet(_QS_COMUN_OBTAIN_NEW_CODE_PETR_QUERY);
			}
			else
			{
				if (CenOpeShared.getOpeActEntityCodeFormatoMeses())
				{
					rsetResultRegs = querySystem.getResultSet(_QS_COMUN_OBTAIN_NEW_CODE_QUERY_MONTH);
				}
				else
				{
					rsetResultRegs = querySystem.getResultSet(_QS_COMUN_OBTAIN_NEW_CODE_QUERY);
				}
			}
			
			logInstance.trace(
					"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: ResultSet obtenido"
					);

			//Se tiene que obtener el resultado.
			if (rsetResultRegs.next() == false)
			{
				/* No se ha definido la tecnología */
				String error = null;
				// No row means the technology is not defined. If the lookup throws
				// NullPointerException (for example with a null bundle), the key itself becomes
				// the message. This error uses code 100 rather than -100.
				try {
					error=errorBundle.getString(_BUN_ERR_TECH_NOT_DEFINED);
				}
				catch (NullPointerException npe) {
					Log.getInstance().trace("Bundle not found for " + _BUN_ERR_TECH_NOT_DEFINED);
					error=_BUN_ERR_TECH_NOT_DEFINED;
				}
				throw new CenBusinessRuleException(
						100
						, error
						, error
						);
			}

			// Only the first column of the first row is used; any further rows are ignored.
			szReturnCode = rsetResultRegs.getString(1);
		}
		catch(GcqsQuerySystemException e)
		{
			logInstance.error(
					"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]"
					);
			// Query-system failures map to the OPERATING_QSYSTEM key with code -100.
			throw Exception_helper.convertToCenBusinessRuleException(
					e
					, -100
					, CenOpeComunCodeMakingHelper.CEN_ERR_OPERATING_QSYSTEM
					, ((CenOpeResourceBundle)errorBundle).getString(CenOpeComunCodeMakingHelper.CEN_ERR_OPERATING_QSYSTEM)
					);			
		}
		catch(CenBusinessRuleException e)
		{
			throw e;
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			// SQL errors carry the EXECUTING_METHOD key as code and the OPERATING_DB bundle text
			// as message.
			throw Exception_helper.convertToCenBusinessRuleException(
					e
					, -100
					, CenOpeComunCodeMakingHelper.CEN_ERR_EXECUTING_METHOD
					, ((CenOpeResourceBundle)errorBundle).getString(CenOpeComunCodeMakingHelper.CEN_ERR_OPERATING_DB)
					);
		}
		finally
		{
			// The result set is closed before the query-system statements. A close failure is only
			// logged, and neither replaces the return value nor the exception in flight.
			try
			{
				if (rsetResultRegs!= null)
				{
					rsetResultRegs.close();
				}
				if (querySystem != null)
				{
					querySystem.closeStatements();
				}
			}
			catch(SQLException e)
			{
				logInstance.error(
						"["
						+ new Timestamp(System.currentTimeMillis()).toString()
						+ "]: Error al desconectar el QS ["
						+ e.toString()
						+ "]"
						);
				Exception_helper.convertToCenBusinessRuleException(
						e
						, -100
						, CenOpeComunCodeMakingHelper.CEN_ERR_EXECUTING_METHOD
						, ((CenOpeResourceBundle)errorBundle).getString(CenOpeComunCodeMakingHelper.CEN_ERR_EXECUTING_METHOD)
						);
			}			
			logInstance.trace(
					"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Recursos liberados"
					);

		}
		logInstance.detail(
				"["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Fin del método obtainNewTechEntityCode. ["
				+ szReturnCode
				+ "] Parámetros"
				);
		// Null if no code was read; otherwise the first column of the first row.
		return szReturnCode;
	}
	
	/**
	 * Obtains a code for an ININ incident of type PE.00409 from one fixed query-system method.
	 * dtRegisterDate is only logged; the date sent to the query comes from
	 * data.getFechaInicioTs().
	 */
	public static String obtainNewTechEntityCode(
			CenRqHeaderData stHeader
			, CenOpeInInIncidenciaData data
			, Timestamp				dtRegisterDate
			, long					lSequential
			, ResourceBundle		errorBundle
			) throws CenBusinessRuleException
	{
		GcqsQuerySystem				querySystem						= null;
		ResultSet						rsetResultRegs					= null;
		Vector							vArgumentsList					= null;
		Vector							vArgumentsQuery				= null;
		String							szReturnCode					= null;
		SimpleDateFormat				fmtQuerySystem					= null;
		Log								logInstance						= null;
		vArgumentsList = new Vector(1);
		// Array con los pametros que se pasan al QS
		vArgumentsQuery =  new Vector(4);
		// Inicialización del formateador de fechas para querysystems.
		// Los parámetros fecha/hora para los QS se formatean según el patron establecido.
		fmtQuerySystem = new SimpleDateFormat( "yyyy-MM-dd HH.mm.ss" );
		logInstance		= Log.getInstance();
		logInstance.detail(
				"["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Inicio del método obtainNewTechEntityCode - ININ PE.00409. Elemento: ["
				+ data.getCodNodoAsociado()
				+ "] Fecha: ["
				+ dtRegisterDate.toString()
				+ "] Secuencial: ["
				+ lSequential
				+ "]"
				);

		try
		{
				// Argument order: PE type code, formatted start timestamp, sequential, associated
				// node code.
				vArgumentsQuery.add(data.getCodigoTipoPE());
				vArgumentsQuery.add(fmtQuerySystem.format(data.getFechaInicioTs()));
				vArgumentsQuery.add(Long.toString(lSequential));
				vArgumentsQuery.add(data.getCodNodoAsociado());
				vArgumentsList.addElement(vArgumentsQuery);
			
			logInstance.trace(
					"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Parámetros QS obtenidos: ["
					+ vArgumentsList.toString()
					+ "]"
					);

			// Unlike the other overload, the method here does not depend on the entity code or the
			// monthly flag.
			querySystem = new GcqsQuerySystem(
					finalQsComunObtainNewCodeIninPE00409Method
					, vArgumentsList
					, stHeader.getUser().getId()
					, stHeader.getUser().getName()
					, stHeader.getProfile().getId()
					, stHeader.getLanguage().getLanguageCode()
					, stHeader.getCountry().getCountryCode()
					);
			
			logInstance.trace(
					"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Objeto QuerySystem obtenido"
					);

			querySystem.execute();

			logInstance.trace(
					"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Método ejecutado. Parámetros: ["
					+ vArgumentsList.toString()
					+ "]"
					);

				rsetResultRegs = querySystem.getResultSet(finalQsComunObtainNewCodeIninPE00409Query);
			
			logInstance.trace(
					"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: ResultSet obtenido"
					);

			//Se tiene que obtener el resultado.
			if (rsetResultRegs.next() == false)
			{
				// No row maps to CodInInNotDefined with code 100. Here the bundle lookup has no
				// fallback to the key.
				throw new CenBusinessRuleException(
						100
						, errorBundle.getString(finalBunErrCodInInNotDefined)
						, errorBundle.getString(finalBunErrCodInInNotDefined)
						);
			}

			szReturnCode = rsetResultRegs.getString(1);
			
			// Codes longer than 80 characters are rejected with the same key: 81 characters
			// throws, 80 passes. A null code throws NullPointerException here, which the Throwable
			// catch turns into EXECUTING_METHOD.
			if(szReturnCode.length() > 80) {
				throw new CenBusinessRuleException(
						100
						, errorBundle.getString(finalBunErrCodInInNotDefined)
						, errorBundle.getString(finalBunErrCodInInNotDefined)
					);
			}
		}
		catch(GcqsQuerySystemException e)
		{
			logInstance.error(
					"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ e.toString()
					+ "]"
					);
			throw Exception_helper.convertToCenBusinessRuleException(
					e
					, -100
					, CenOpeComunCodeMakingHelper.CEN_ERR_OPERATING_QSYSTEM
					, ((CenOpeResourceBundle)errorBundle).getString(CenOpeComunCodeMakingHelper.CEN_ERR_OPERATING_QSYSTEM)
					);			
		}
		catch(CenBusinessRuleException e)
		{
			// This catch must stay ahead of the Throwable catch, or business errors raised above
			// would be wrapped again as EXECUTING_METHOD.
			throw e;
		}
		catch(Throwable t)
		{
			// Any other failure, including runtime exceptions, is logged and mapped to
			// EXECUTING_METHOD with code -100.
			logInstance.error(
					"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error ["
					+ t.toString()
					+ "]"
					);
			throw Exception_helper.convertToCenBusinessRuleException(
					t
					, -100
					, CenOpeComunCodeMakingHelper.CEN_ERR_EXECUTING_METHOD
					, ((CenOpeResourceBundle)errorBundle).getString(CenOpeComunCodeMakingHelper.CEN_ERR_EXECUTING_METHOD)
					);
		}
		finally
		{
			// Same cleanup as the other overload: the result set is closed before the statements,
			// and close failures are only logged.
			try
			{
				if (rsetResultRegs!= null)
				{
					rsetResultRegs.close();
				}
				if (querySystem != null)
				{
					querySystem.closeStatements();
				}
			}
			catch(SQLException e)
			{
				logInstance.error(
						"["
						+ new Timestamp(System.currentTimeMillis()).toString()
						+ "]: Error al desconectar el QS ["
						+ e.toString()
						+ "]"
						);
				Exception_helper.convertToCenBusinessRuleException(
						e
						, -100
						, CenOpeComunCodeMakingHelper.CEN_ERR_EXECUTING_METHOD
						, ((CenOpeResourceBundle)errorBundle).getString(CenOpeComunCodeMakingHelper.CEN_ERR_EXECUTING_METHOD)
						);
			}			
			logInstance.trace(
					"["
					+ new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Recursos liberados"
					);

		}
		logInstance.detail(
				"["
				+ new Timestamp(System.currentTimeMillis()).toString()
				+ "]: Fin del método obtainNewTechEntityCode. ["
				+ szReturnCode
				+ "] Parámetros"
				);
		// Non-null whenever the method returns normally, since a missing row and a null code both
		// end in an exception.
		return szReturnCode;
	}
	
}
