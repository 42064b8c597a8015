/*
 * Moves a daily plan, meaning the CenopeProcaPlanes row for one element and day, between states.
 * Unblocking returns it to elaboration, blocking sets it blocked, and validating sets it
 * validated; each of these writes audit fields and updates the row. The block and validate path
 * first rebuilds the plan through getPlan, which runs the module update and then the group update.
 * It then checks mix percentages with verifyData before changing the state. isBlocked, existPlan
 * and borrarTramos find the plan id through getIdPlan by element id and exact date-time.
 * Query-system, XML and corrupted-register exceptions are turned into CenBusinessRuleException
 * with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.persistence.CenopeProcaCjtoGrupos;
import com.cydenex.ocen.operacion.persistence.CenopeProcaGrupos;
import com.cydenex.ocen.operacion.persistence.CenopeProcaModulos;
import com.cydenex.ocen.operacion.persistence.CenopeProcaPlanes;
import com.cydenex.ocen.operacion.persistence.CenopeProcaTramosEsim;
import com.cydenex.ocen.operacion.persistence.CenopeProcaTramosGrupos;
import com.cydenex.ocen.operacion.persistence.CenopeProcaTramosUp;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Helper de bloqueo de un plan
 * 
 */
public class CenOpeProcaBlockPlanHelper {
	
	/**
	 * Java pattern paired with the Oracle mask below, so the text that getIdPlan builds parses
	 * back to the same second in the database.
	 */
	private final static String _FORMAT_DATE = "yyyy-MM-dd HH:mm:ss";
	private final static String _FORMAT_DATE_SQL = "YYYY-MM-DD HH24:MI:SS";
	private final static String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeProcaBlockPlanHelper";
	/**
	 * Used both as the first list index and as the threshold "more than zero results".
	 */
	private static final int _INPUT = 0;
	/**
	 * Business code carried by every CenBusinessRuleException built in this class.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;
	private static final String _QUERY_SYSTEM_ERROR = "ErrorWhileOperatingQuerySystem";
	private static final String _ERROR_XML = "InvalidRequestXMLFormat";
	private static final String _CORRUPTED_REGISTER = "CorruptedRegister";
	/**
	 * Relation keys go to CenOpeProcaPlanesRelaHelper.insertRela in pairs with the description
	 * keys below: block, validate and unblock each use one pair.
	 */
	private static final String _RELA_BLOCK_PLAN = "ProcaRelaDesApunteBloqGio";
	private static final String _RELA_CONV_PLAN = "ProcaRelaDesApunteConvGio";
	private static final String _RELA_DESB_PLAN =  "ProcaRelaDesApunteDesbGio";
	private static final String _RELA_DESC_BLOCK_PLAN = "ProcaRelaDesDescBloqGio";
	private static final String _RELA_DESC_CONV_PLAN = "ProcaRelaDesDescConvGio";
	private static final String _RELA_DESC_DESB_PLAN = "ProcaRelaDesDescDesbGio";
	/**
	 * Bundle key for the message that notPlanFound builds.
	 */
	private static final String _NOT_PLAN_FOUND = "NotProcaPlanFound";

	/**
	 * Finds the plan for an element at an exact date-time, down to the second, and returns its id.
	 * It returns 0 when no row matches, and that 0 is what existPlan tests.
	 */
	private static long getIdPlan(long loIdSeqElements, Date datePlan, Connection conn) throws SQLException {
		long loIdPlan = 0;
		CenopeProcaPlanes pCenopeProcaPlanes = null;
		SimpleDateFormat dateFormat = null;
		String strWhere = null;
		List listPianos = null;
		int intNumPianos = 0;

		dateFormat = new SimpleDateFormat(_FORMAT_DATE);
		// The date keeps its time part here, unlike the unblock search in blockPlan, which uses a
		// date-only mask and so matches midnight only.
		strWhere = "ID_SECUENCIAL_ELEMENTOS = " + loIdSeqElements +
			" AND FEC_PLAN = TO_DATE ('" + dateFormat.format(datePlan) +
			"','" + _FORMAT_DATE_SQL + "')";
		
		Log.getInstance().trace("strWhere: " + strWhere);
		listPianos = CenopeProcaPlanes.search(conn, strWhere, null);
		intNumPianos = listPianos.size();
	
		// When several rows match, the first returned by search is used.
		if (intNumPianos > _INPUT) {
			Log.getInstance().trace("intNumPianos: " + intNumPianos);
			pCenopeProcaPlanes = (CenopeProcaPlanes) listPianos.get(_INPUT); 
			loIdPlan = pCenopeProcaPlanes.getIdPlan();
		} else {
			Log.getInstance().error("intNumPianos: " + intNumPianos);
		}
		
		return loIdPlan;
	}
	
	/**
	 * Convenience overload with validation switched off, so it only blocks or unblocks depending
	 * on bFlag.
	 */
	public static long blockPlan(long loIdSeqElementos, Date dFecha, boolean bFlag,
			Connection conn, long loIdUser, String tipoMercado,ExecuteObject object)
		throws SQLException, GcgcCorruptedRegisterException,
		IllegalArgumentException, BusinessRuleException, 
		InvalidRequest, GcqsQuerySystemException {
		return blockPlan(loIdSeqElementos,dFecha,bFlag,false,conn,loIdUser,tipoMercado,object);
	}
		
	
	/**
	 * No plan for that element and day, so the element's functional name and the day go into the
	 * error text. The same text is used as both key and message, with business code -100.
	 */
	private static CenBusinessRuleException notPlanFound(long loIdSeqElementos, Date dFecha, ExecuteObject object)
		throws SQLException, CenBusinessRuleException {
		CenbdeElementos pCenbdeElementos = CenbdeElementos.read(
				object.getConnection()
				, loIdSeqElementos
				);
		String [] errors = new String[] 
		{
		 pCenbdeElementos.getNomFuncional()
		 ,new java.sql.Date(dFecha.getTime()).toString()
		 
		};
		
		String MESSAGE = ((CenOpeResourceBundle) object.getBundle()).
		getString(_NOT_PLAN_FOUND, errors);
		// Returned rather than thrown, so callers write throw notPlanFound(...) and the branch
		// visibly ends there.
		return new CenBusinessRuleException (_ERROR_BUSSINES_CODE,
				MESSAGE, MESSAGE);
	}

	/**
	 * Chooses the mode from the two flags. With both false it unblocks; otherwise it blocks when
	 * bFlag is set and validates when bConvalida is set. With both true the plan ends in the
	 * validation state, because that assignment runs second, and two relation rows are inserted.
	 * Reads and the final update go through object.getConnection(). Returns the id of the updated
	 * plan.
	 */
	public static long blockPlan(long loIdSeqElementos, Date dFecha,
		boolean bFlag, boolean bConvalida, Connection conn, long loIdUser, String tipoMercado, ExecuteObject object)
		throws SQLException, GcgcCorruptedRegisterException, 
		IllegalArgumentException, BusinessRuleException, 
		InvalidRequest, GcqsQuerySystemException {
		
		long loIdPlan = 0;
		boolean bDataOk = true;
		CenopeProcaPlanes pCenopeProcaPlanes = null;
		
		// Si se debe desbloquear
		if (bFlag == false && bConvalida == false) {
			
			// Convertir la fecha al formato SQL
			java.sql.Date dFechaSQL = new java.sql.Date(dFecha.getTime());
			
			//Generar la query para recuperar el plan
			String strWhere = "ID_SECUENCIAL_ELEMENTOS =" + loIdSeqElementos + " AND FEC_PLAN = TO_DATE('" + dFechaSQL.toString() + "','YYYY-MM-DD')";
			
			Vector vPlanes = CenopeProcaPlanes.search(
					object.getConnection(),
					strWhere,
					"" );
			
			// Si se encontró el plan diario se pone en estado de elaboración
			// y se anulan los datos de convalidación
			if (vPlanes.size() > 0) {
				//Recuperar el primer piano diario que satisfaga los condicionales
				pCenopeProcaPlanes = (CenopeProcaPlanes)vPlanes.get(0);

				// El estado del piano no es NULO, no está vacío y no es elaboración
				if (pCenopeProcaPlanes.getCodEstado() != null && 
						!"".equals(pCenopeProcaPlanes.getCodEstado()) && 
						! CenOpeShared.getProcaEstElaboracion().equals(pCenopeProcaPlanes.getCodEstado())
					) {
					
					// A relation row is recorded only when the plan had a non-empty state other
					// than elaboration, so unblocking a plan that is already in elaboration
					// records nothing.
					CenOpeProcaPlanesRelaHelper.insertRela(
							object
							, new java.sql.Date(dFecha.getTime())
							, loIdSeqElementos
							, Boolean.valueOf(true)
							, loIdUser
							, new java.sql.Date(dFecha.getTime())
							, new java.sql.Date(dFecha.getTime())
							, _RELA_DESB_PLAN
							, _RELA_DESC_DESB_PLAN
							);
				}
			
				// Poner el plan en modo elaboración
				pCenopeProcaPlanes.setCodEstado(CenOpeShared.getProcaEstElaboracion());

			
				//Poner los campos de convalidación a nulo 
				pCenopeProcaPlanes.setNullCodUsuarioConv();
				// Clearing the validation user and date means a later block or validate writes
				// fresh values for them.
				pCenopeProcaPlanes.setNullFecConvalida();
			// Si no se encontró plan entonces se debe retornar un error. El plan
			// no existe
			} else {
				throw notPlanFound(loIdSeqElementos, dFecha, object);
			}
		
				
		// Si se debe bloquear entonces hay que obtener el plan y
		// verificar la información envíada
		} else {

			// Se obtiene el plan
			pCenopeProcaPlanes = getPlan(loIdSeqElementos, dFecha, object);
			// getPlan returns null when the group update reports -1.
			if (pCenopeProcaPlanes == null) {
				throw notPlanFound(loIdSeqElementos, dFecha, object);
			}

			
			// Se verifica información
			bDataOk = verifyData (loIdSeqElementos, dFecha, object);
			// Si se debe bloquear 
			if (bFlag == true) {
		
				//Poner el piano en estado bloqueado
				pCenopeProcaPlanes.setCodEstado(CenOpeShared.getProcaEstBlock());
				CenOpeProcaPlanesRelaHelper.insertRela(
						object
						, new java.sql.Date(dFecha.getTime())
						, loIdSeqElementos
						, Boolean.valueOf(true)
						, loIdUser
						, new java.sql.Date(dFecha.getTime())
						, new java.sql.Date(dFecha.getTime())
						, _RELA_BLOCK_PLAN
						, _RELA_DESC_BLOCK_PLAN
						);
			} 
		
			// Runs after the block branch, so when both flags are set this state wins.
			if (bConvalida == true) {
				// Si se debe convalidar
				//Poner el plan en estado de convalidado
				pCenopeProcaPlanes.setCodEstado(CenOpeShared.getProcaEstConvalidacion());
				CenOpeProcaPlanesRelaHelper.insertRela(
						object
						, new java.sql.Date(dFecha.getTime())
						, loIdSeqElementos
						, Boolean.valueOf(true)
						, loIdUser
						, new java.sql.Date(dFecha.getTime())
						, new java.sql.Date(dFecha.getTime())
						, _RELA_CONV_PLAN
						, _RELA_DESC_CONV_PLAN
						);
				
			}

			//Insertar información del usuario
			pCenopeProcaPlanes.setCodUsuarioConv(String.valueOf(loIdUser));
			// The validation user and date are written for blocking too, not only for validation.
			pCenopeProcaPlanes.setFecConvalidaExtended(
					new java.sql.Date((new Date()).getTime()));
		
			
		}
		
		// Insertar información del registro
		pCenopeProcaPlanes.setUpdateUser(String.valueOf(loIdUser));
		// Audit fields are stamped in every mode before the update.
		pCenopeProcaPlanes.setUpdateProgram(_CLASS_NAME);
		pCenopeProcaPlanes.setUpdateDate(
				new java.sql.Date((new Date()).getTime()));

		// Unblocking overwrites the market type only when one is supplied. Blocking or validating
		// fills in the default only when the row has none.
		if (bFlag == false && bConvalida == false) {

			if(null != tipoMercado)
				pCenopeProcaPlanes.setTipoMercado(tipoMercado);
		} else {
			if(pCenopeProcaPlanes.isNullTipoMercado())
				pCenopeProcaPlanes.setTipoMercado(CenOpeShared.getCodTipoMercadoPlanGiorno());
		}
		
		// Actualizar el registro
		pCenopeProcaPlanes.update(object.getConnection());
		
		// Id taken from the row just updated, which may differ from the id getIdPlan would find by
		// exact time.
		return pCenopeProcaPlanes.getIdPlan();
	}
	
	/**
	 * Looks the plan up by exact date-time, reads it, and reports true only for the blocked state;
	 * elaboration and validation both give false.
	 */
	public static boolean isBlocked (
			long loIdSeqElementos, 
			Date dFecha, 
			Connection conn)
		throws SQLException, CenBusinessRuleException {

		boolean bIsBlocked = false;
		long loIdPlan = 0;
		CenopeProcaPlanes pCenopeProcaPlanes = null;
		loIdPlan = getIdPlan(loIdSeqElementos, dFecha, conn);
		pCenopeProcaPlanes = CenopeProcaPlanes.read(conn, loIdPlan);
		
		if (CenOpeShared.getProcaEstBlock().equals(pCenopeProcaPlanes.getCodEstado()))
			bIsBlocked = true;
		
		return bIsBlocked;
	}

	/**
	 * Determina la existencia de un plan diario
	 */
	public static boolean existPlan (
			long loIdSeqElementos, 
			Date dFecha, 
			Connection conn)
		throws SQLException, CenBusinessRuleException {

		long loIdPlan = 0;
		loIdPlan = getIdPlan(loIdSeqElementos, dFecha, conn);
				
		// False exactly when getIdPlan returns its 0 "not found" value.
		return 0 != loIdPlan;
	}

	
	/**
	 * Loads the daily plan data and runs the module update. On a positive id it attaches to each
	 * grouping the id of its CjtoGrupos row, matched by plan id and UP code, and turns on the
	 * optimistic-lock flag for the group update. Otherwise it rolls back. It then runs the group
	 * update and reads the resulting plan row, or returns null when that update gives -1.
	 */
	private static CenopeProcaPlanes getPlan (
			long loIdSeqElementos,
			Date dFecha,
				ExecuteObject object
			)
		throws CenBusinessRuleException, SQLException,
		GcgcCorruptedRegisterException {

		CenopeProcaPlanes plan = null;
		boolean bUpdOptimistLock = false;
		long lIdPlan = 0;
		
		try{
			// Se obtiene el plan diario
			CenOpeProcaPlanData planData = 
				CenOpeProcaHelper.getPlanDiario(object, 
						new Long(loIdSeqElementos), dFecha);

			// Se actualiza los tramos de agrupación
			CenOpeProcaUpdateModuleData updateModuleData = 
				CenOpeProcaChangeData.getModuleData( 
					planData 
					, planData.getFecPlan() 
					, planData.getFecPlan() 
					, null 
					, null);
			
			lIdPlan = CenOpeProcaUpdateModuleHelper.
				updateModule(updateModuleData, object);

			// A positive id means the module update produced or found the plan row.
			if (lIdPlan > 0) {
				bUpdOptimistLock = true;
				CenOpeProcaPlanAgrupData planAgrupData = null;
				List listAgrupaciones = null;
				List listNewAgrupaciones = null;
				String strWhere = null;
				Vector vCjtoGrupos = null;
				CenopeProcaCjtoGrupos pCenopeProcaCjtoGrupos = null;

				planData.setIdPlan(new Long(lIdPlan));

				listNewAgrupaciones = new ArrayList();

				listAgrupaciones = planData.getListAgrupaciones();
				for (int iAgrupacion = 0; iAgrupacion < listAgrupaciones.size(); iAgrupacion++) {
					planAgrupData = (CenOpeProcaPlanAgrupData) listAgrupaciones.get(iAgrupacion);
					// Single quotes are doubled so the UP code stays one SQL string literal, e.g.
					// A'B becomes 'A''B'.
					strWhere = " ID_PLAN = " + lIdPlan + " AND VALOR_CARACT_UP = '"
							+ String.valueOf(planAgrupData.getCodUp()).replace("'", "''") + "'";
					vCjtoGrupos = CenopeProcaCjtoGrupos.search(
							object.getConnection(), strWhere, null);

					// Only the first matching set is used; a grouping without a match keeps the id
					// it already had.
					if (vCjtoGrupos.size() > 0) {
						pCenopeProcaCjtoGrupos = (CenopeProcaCjtoGrupos) vCjtoGrupos.get(0);
						planAgrupData.setIdProcaCjtoGrupos(
								new Long(pCenopeProcaCjtoGrupos.getIdProcaCjtoGrupos()));
					}

					listNewAgrupaciones.add(planAgrupData);
				}

				planData.setListAgrupaciones(listNewAgrupaciones);
			} else {
				// Undoes the module update's work on the shared transaction. The group update
				// still runs, with the optimistic-lock flag left false.
				object.rollback();
			}
			
			CenOpeProcaUpdateGroupData updateGroupData = 
				CenOpeProcaChangeData.getGroupData(
					planData, 
					planData.getFecPlan(), 
					planData.getFecPlan(), 
					null, 
					null, 
					bUpdOptimistLock);

			lIdPlan = CenOpeProcaUpdateGroupHelper.
				updateGroup(updateGroupData, object); 

			// -1 is the group update's failure value; any other value is read as a plan id.
			if (lIdPlan != -1)
				plan = CenopeProcaPlanes.read(object.getConnection(), lIdPlan);
		}catch (InvalidRequest e){
			// Invalid request data is reported with the XML-format message, with 0 as its format
			// argument.
			final String KEY = _ERROR_XML;
			String MESSAGE = String_helper.format(object.getBundleValue(KEY) 
					,new Integer(_INPUT));

			throw Exception_helper.convertToCenBusinessRuleException(
					e
					, _ERROR_BUSSINES_CODE
					, _ERROR_XML
					, MESSAGE);
		}catch (GcqsQuerySystemException e){
			final String KEY = _QUERY_SYSTEM_ERROR;
			final String MESSAGE = object.getBundleValue(KEY);
			throw Exception_helper.convertToCenBusinessRuleException(
					e
					, _ERROR_BUSSINES_CODE
					, _QUERY_SYSTEM_ERROR
					, MESSAGE);
		}

		return plan;
	}

	/**
	 * For every grouping of the plan it deletes UP tramos, esim tramos, modules, and the tramos of
	 * each group. The group and grouping rows themselves stay. When getIdPlan finds no plan at
	 * that exact time, nothing is deleted.
	 */
	private static void borrarTramos (long loIdSeqElementos, Date dFecha, ExecuteObject object)
	throws CenBusinessRuleException, SQLException {
		String strWhere = null;
		CenopeProcaCjtoGrupos pAgrupacion = null;
		CenopeProcaTramosUp pTramoUp = null;
		CenopeProcaTramosEsim pTramoEsim = null;
		CenopeProcaModulos pModulo = null;
		CenopeProcaGrupos pGrupo = null;
		CenopeProcaTramosGrupos pTramosGrupos = null;

		try{
			Vector vAgrupaciones = null;
			Vector vTramosUp = null;
			Vector vTramosEsim = null;
			Vector vModulos = null;
			Vector vGrupos = null;
			Vector vTramosGrupos = null;
			long lIdPlan = getIdPlan (loIdSeqElementos, dFecha, object.getConnection());

			// Si se encontró plan diario
			if (lIdPlan > 0) {
				
				// Borrar las agrupaciones y sus tramos asociados
				strWhere = "ID_PLAN = " + lIdPlan;
	
				// Obtener todas las agrupaciones
				vAgrupaciones = CenopeProcaCjtoGrupos.search(
						object.getConnection(), strWhere, null);
				
				// Recorrer todas las agrupaciones
				for(int iAgrup = 0; iAgrup < vAgrupaciones.size(); iAgrup++) {
					pAgrupacion = (CenopeProcaCjtoGrupos)vAgrupaciones.get(iAgrup);
	
					// Obtener todos los tramos UP asociados a la agrupación
					strWhere = "ID_PROCA_CJTO_GRUPOS = " + pAgrupacion.getIdProcaCjtoGrupos();
					// The same grouping filter serves the four child tables. The group loop below
					// overwrites strWhere, which is harmless because it is rebuilt for the next
					// grouping before use.
					vTramosUp = CenopeProcaTramosUp.search(
							object.getConnection(), strWhere, null);
					
					// Eliminar todos los tramos UP
					for(int iTramoUp = 0; iTramoUp < vTramosUp.size(); iTramoUp++) {
						pTramoUp = (CenopeProcaTramosUp)vTramosUp.get(iTramoUp);
						pTramoUp.delete(object.getConnection());
					}

					// Obtener todos los tramos esim asociados a la agrupación
					vTramosEsim = CenopeProcaTramosEsim.search(
							object.getConnection(), strWhere, null);
					
					// Eliminar todos los tramos esim
					for(int iTramoEsim = 0; iTramoEsim < vTramosEsim.size(); iTramoEsim++) {
						pTramoEsim = (CenopeProcaTramosEsim)vTramosEsim.get(iTramoEsim);
						pTramoEsim.delete(object.getConnection());
					}

					// Obtener todos los módulos asociados a la agrupación
					vModulos = CenopeProcaModulos.search(
							object.getConnection(), strWhere, null);
					
					// Eliminar todos los módulos
					for(int iModulo = 0; iModulo < vModulos.size(); iModulo++) {
						pModulo = (CenopeProcaModulos)vModulos.get(iModulo);
						pModulo.delete(object.getConnection());
					}

					// Obtener todos los grupos asociados a la agrupación
					vGrupos = CenopeProcaGrupos.search(
							object.getConnection(), strWhere, null);
					
					// Recorrer todos los grupos
					for(int iGrupo = 0; iGrupo < vGrupos.size(); iGrupo++) {
						// Group rows are only a path to their tramos; they are not deleted.
						pGrupo = (CenopeProcaGrupos)vGrupos.get(iGrupo);
						
						// Obtener todos los tramos asociados al grupo actual
						strWhere = "ID_PROCA_GRUPOS = " + pGrupo.getIdProcaGrupos();
						vTramosGrupos = CenopeProcaTramosGrupos.search(
								object.getConnection(), strWhere, null);
						
						// Eliminar todos los tramos del grupo
						for(int iTramoGrupo = 0; iTramoGrupo < vTramosGrupos.size(); iTramoGrupo++) {
							pTramosGrupos = (CenopeProcaTramosGrupos)vTramosGrupos.get(iTramoGrupo);
							pTramosGrupos.delete(object.getConnection());
						}
					}
				}
			}

		}catch (GcgcCorruptedRegisterException e){
			// A corrupted register during any of the deletes is reported with the
			// corrupted-register message.
			final String KEY = _CORRUPTED_REGISTER;
			final String MESSAGE = object.getBundleValue(KEY);

			throw Exception_helper.convertToCenBusinessRuleException(
					e
					, _ERROR_BUSSINES_CODE
					, _CORRUPTED_REGISTER
					, MESSAGE);
		}
	}

	/**
	 * Every group that has mix entries must have porcentajes summing to 100 (within floating-point rounding), so 60 + 40
	 * passes and 60 + 30 throws. A group with no mix entries passes. The method returns true or
	 * throws.
	 */
	private static boolean verifyData(
			long loIdSeqElementos
			, Date dFecha
			, ExecuteObject object
			)
		throws CenBusinessRuleException, GcgcCorruptedRegisterException,
		SQLException {
		boolean bReturn = true;
		CenOpeProcaPlanData planData = null;
		List lstAgru = null;
		List lstGrup = null;
		List lstMix = null;
		List laux = null;
		CenOpeProcaPlanAgrupData agrupData = null;
		CenOpeProcaPlanGroupData grupoData = null;
		CenOpeProcaPlanMixCombData mixData = null;
		CenbdeElementos elemAux = null;
		double sumaPorcPiano = 0;
		String strWhere = null;

		try{
			planData = CenOpeProcaHelper.getPlanDiario(
					object, new Long(loIdSeqElementos), dFecha);
			lstAgru = planData.getListAgrupaciones();

			for (int i = 0; i < lstAgru.size(); i++){
				agrupData = (CenOpeProcaPlanAgrupData)lstAgru.get(i);
				lstGrup = agrupData.getListGrupos();

				for (int j=0; j < lstGrup.size(); j++){
					grupoData = (CenOpeProcaPlanGroupData)lstGrup.get(j);
					lstMix = grupoData.getListMixComb();

					// The sum restarts for each group, so percentages never carry over between
					// groups.
					sumaPorcPiano = 0;
					for (int k=0; k < lstMix.size(); k++){
						mixData = (CenOpeProcaPlanMixCombData)lstMix.get(k);
						sumaPorcPiano += mixData.getPorcPiano();
					}

					// The 1e-6 tolerance absorbs floating-point error: 33.3 + 33.3 + 33.4 may not
					// give exactly 100 as a double, but it passes.
					if (Math.abs(sumaPorcPiano - 100) > 1e-6 && lstMix.size() > 0){
						strWhere = "ID_SECUENCIAL_ELEMENTOS = " +
						grupoData.getIdSecGrupo().toString();
						// The group's element is fetched only to put its functional name in the
						// message; the first match is used.
						laux = CenbdeElementos.search(object.getConnection(), strWhere, null);
						elemAux = (CenbdeElementos)laux.get(_INPUT);
						final String KEY = "ErrorProcaMixPorc";
						String MESSAGE =
							String_helper.format(
									object.
									getBundleValue(
											KEY
											)
											,elemAux.
											getNomFuncional()
											,new Integer(_INPUT)
											);

						// Here the key itself is the exception's key, unlike the converted
						// exceptions, which pass their key constant separately.
						throw new CenBusinessRuleException(
								_ERROR_BUSSINES_CODE,
								KEY,
								MESSAGE);
					}
				}
			}

		}catch (GcqsQuerySystemException e){
			final String KEY = _QUERY_SYSTEM_ERROR;
			final String MESSAGE = object.getBundleValue(KEY);
			throw Exception_helper.convertToCenBusinessRuleException(
					e
					, _ERROR_BUSSINES_CODE
					, _QUERY_SYSTEM_ERROR
					, MESSAGE);
		}catch (InvalidRequest e){
			// Same XML-format mapping as in getPlan.
			final String KEY = _ERROR_XML;
			String MESSAGE = String_helper.format(object.getBundleValue(KEY) 
					,new Integer(_INPUT));

			throw Exception_helper.convertToCenBusinessRuleException(
					e
					, _ERROR_BUSSINES_CODE
					, _ERROR_XML
					, MESSAGE);
		}
		// Reached only when no group failed, so the value is always true.
		return bReturn;
	}
}
