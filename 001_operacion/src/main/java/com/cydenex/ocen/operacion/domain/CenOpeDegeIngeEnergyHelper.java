/*
 * Computes how much energy and power generating nodes lose when descargo (DEGE) and incident
 * (INGE) tramos overlap in time on the same node, and writes the results to tramo rows or to
 * measurement series. The update entry points read the entity, collect its operating mode and
 * distinct nodes, fetch overlapping tramos through GcqsQuerySystem queries, sort them by available
 * power, then recompute and persist each tramo. calculatePowers takes its own path: it deletes
 * earlier power measures, gathers boundary dates, totals unavailable power per node and per
 * station at each start and end, inserts the new measures and marks dependent ones for
 * calculation. The helpers are static methods; the logger is the only shared state, and every read
 * and write goes through the caller's connection.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeDegeFuncionGrupodesc;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.persistence.CenopeDegeTramos;
import java.util.Date;
import java.util.List;
import com.cydenex.ocen.operacion.persistence.CenopeIngeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeIngeFuncionGrupo;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIncidencias;
import isf.domain.gcqs.GcqsQuerySystem;
import java.sql.ResultSet;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIngeTramos;
import java.util.Calendar;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiAssignForToMeasurementData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiAssignForToMeasurementHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiBeDoneCalculationData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiInsertMeasurementData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMarkAllMeasuresData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasurementHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenopeIngeRelEstInc;
import com.cydenex.ocen.util.CenRqHeaderData;
import isf.servlets.BusinessRuleException;
import java.util.Locale;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdeHistoricoVcaracTipo;
import com.cydenex.ocen.bdi.persistence.CenbdeValorCaracTipo;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenopeDegeEstadosGen;
import com.cydenex.ocen.operacion.persistence.CenopeDegeIngeConfMeasures;
import com.cydenex.ocen.operacion.persistence.CenopeIngeEstados;
import java.util.Iterator;

/**
 * This class has methods to retrieve energy that belongs to descargos or incidencias on intervals not overlapped
 */

public class CenOpeDegeIngeEnergyHelper
{
	// Log module
	private static Log logInstance = Log.getInstance();

	// Some constants
	private static final String _SPACE = " ";
	/**
	 * Joined to a column name to build the simple equality filter used by updateDegeEnergies, for
	 * example ID_DEGE_DESCARGO=42.
	 */
	private static final String _EQUAL = "=";

	/**
	 * Column that keys descargo rows; updateDegeEnergies prefixes it to the descargo id to select
	 * its details and its operating mode.
	 */
	private static final String _ID_DEGE_DESCARGO = "ID_DEGE_DESCARGO";
	/**
	 * Column that keys incident rows, the INGE counterpart of the descargo column above.
	 */
	private static final String _ID_INGE_INCIDENCIA = "ID_INGE_INCIDENCIA";

	// Method and query names
	private static final String _STR_METHOD_GET_DEGES_SOLAPADAS = "CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS";
	/**
	 * Each method name pairs with the query name on the next line: the method is executed through
	 * GcqsQuerySystem and the query names the result set read back. The _GRUPOS variants receive
	 * the node array as an argument; the plain ones receive none, so the Java readers filter their
	 * rows by node.
	 */
	private static final String _STR_QRY_GET_DEGES_SOLAPADAS = "CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS";
	private static final String _STR_METHOD_GET_INGES_SOLAPADAS = "CENOPE_MET_INGE_GET_INGES_SOLAPADAS";
	private static final String _STR_QRY_GET_INGES_SOLAPADAS = "CENOPE_QRY_INGE_GET_INGES_SOLAPADAS";
	private static final String _STR_METHOD_GET_DEGES_SOLAPADAS_GRUPOS = "CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS_GRUPOS";
	private static final String _STR_QRY_GET_DEGES_SOLAPADAS_GRUPOS = "CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS_GRUPOS";
	private static final String _STR_METHOD_GET_INGES_SOLAPADAS_GRUPOS = "CENOPE_MET_INGE_GET_INGES_SOLAPADAS_GRUPOS";
	private static final String _STR_QRY_GET_INGES_SOLAPADAS_GRUPOS = "CENOPE_QRY_INGE_GET_INGES_SOLAPADAS_GRUPOS";
	private static final String _STR_METHOD_GET_INGES_SOLAPADAS_GRUPOS_ACUM = "CENOPE_MET_INGE_GET_INGES_SOLAPADAS_GRUPOS_ACUM";
	private static final String _STR_QRY_GET_INGES_SOLAPADAS_GRUPOS_ACUM = "CENOPE_QRY_INGE_GET_INGES_SOLAPADAS_GRUPOS_ACUM";
	private static final String _STR_METHOD_GET_INGES_SOLAPADAS_ACUM = "CENOPE_MET_INGE_GET_INGES_SOLAPADAS_ACUM";
	private static final String _STR_QRY_GET_INGES_SOLAPADAS_ACUM = "CENOPE_QRY_INGE_GET_INGES_SOLAPADAS_ACUM";
	private static final String _STR_METHOD_GET_DEGES_SOLAPADAS_ACUM = "CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS_ACUM";
	private static final String _STR_QRY_GET_DEGES_SOLAPADAS_ACUM = "CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS_ACUM";
	private static final String _STR_METHOD_GET_DEGES_SOLAPADAS_GRUPOS_ACUM = "CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS_GRUPOS_ACUM";
	private static final String _STR_QRY_GET_DEGES_SOLAPADAS_GRUPOS_ACUM = "CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS_GRUPOS_ACUM";

	// Power type keys
	private static final String _POT_DISPONIBLE = "POT_DISPONIBLE";
	/**
	 * Keys accepted by getCodMedida to choose which configured measure code of a node or station
	 * is used: available and unavailable power.
	 */
	private static final String _POT_INDISPONIBLE = "POT_INDISPONIBLE";

	/**
	 * PMO variants of the same keys; calculatePowers fills them from rows flagged ONS and writes
	 * them whether or not bOns is set.
	 */
	private static final String _POT_DISPONIBLE_PMO = "POT_DISPONIBLE_PMO";
	private static final String _POT_INDISPONIBLE_PMO = "POT_INDISPONIBLE_PMO";

	/**
	 * PI variants; calculatePowers fills them from rows flagged IND_CALC_POT_PI, and
	 * obtainInterDatesToCalculate reads these two series to find extra boundary dates.
	 */
	private static final String _POT_DISPONIBLE_PI = "POT_DISPONIBLE_PI";
	private static final String _POT_INDISPONIBLE_PI = "POT_INDISPONIBLE_PI";

	// Types of energy
	private static final String _DEGE = "DEGE";
	/**
	 * Tags stored in DegeIngeTramo._tipoIndisp by the tramo readers; updateTramoEnergies and
	 * updateTramoPowers test them to pick the DEGE or INGE table and to decide whether descargo
	 * overlaps are also read.
	 */
	private static final String _INGE = "INGE";
	
	private static final int _THOUSAND = 1000;
	private static final int _SIXTY = 60;

    /**
     * Bundle key whose message text calculatePowers compares with the description of a failed
     * measure delete, so that one failure is tolerated and any other is rethrown.
     */
    private static final String CEN_ERR_TO_TAKE_MEASURE = "ErrorToTakeMeasurement";
	/**
	 * This method updates the energies of the intervals belonging to a descargo
	 * @param idDegeDescargos Descargo whose energies must be updated
	 * @param conn Session opened on database
	 * @param language Language being used by user
	 * @param country Country being used by user
	 * @param errorBundle Errors to manage
	 * @param bDelete Flag passed on to interval retrieval and update
	 * @throws CenBusinessRuleException
	 */
	public static void updateDegeEnergies(long idDegeDescargos, Connection conn, String language, String country, ResourceBundle errorBundle, boolean bDelete)
			throws CenBusinessRuleException
	{
		Timestamp tsFecHorIni = null;
		Timestamp tsFecHorFin = null;

		CenopeDegeDescargos pCenopeDegeDescargos = null;
		CenopeDegeDetalle pCenopeDegeDetalle = null;
		CenopeDegeFuncionGrupodesc pCenopeDegeFuncionGrupodesc = null;

		String sWhereIdDescargo = null;

		Vector vFuncion = null;
		String sFuncion = null;
		Vector vDetalles = null;
		ArrayList listGroups = null;

		ArrayList listTramosTemp = null;

		ArrayList listTramosGrupos = null;
		// Stays true unless the requirements flag from CenOpeShared equals 1; then false marks a
		// tramo whose power was nudged down and must be restored by updateTramoEnergies.
		boolean bChange = true;
		
		// Node filter array handed to the grouped overlap query.
		String[] arrWhereGroups = null;
		
		// Tramo handled in the previous pass, so equal available powers between neighbours of the
		// sorted list can be detected.
		DegeIngeTramo previousTramo = null;
		DegeIngeTramo currentTramo = null;

		try
		{
			// The descargo's start and end bound the overlap search below.
			pCenopeDegeDescargos = CenopeDegeDescargos.read(conn, idDegeDescargos);
			tsFecHorIni = pCenopeDegeDescargos.getFecHorIniTs();
			tsFecHorFin = pCenopeDegeDescargos.getFecHorFinTs();

			// Obtaining function
			sWhereIdDescargo = _ID_DEGE_DESCARGO + _EQUAL + idDegeDescargos;

			// Only the first operating mode row is used; with no row sFuncion stays null and is
			// sent to the query as the mode argument.
			vFuncion = CenopeDegeFuncionGrupodesc.search(conn, sWhereIdDescargo, null);

			if (!vFuncion.isEmpty())
			{
				pCenopeDegeFuncionGrupodesc = (CenopeDegeFuncionGrupodesc) vFuncion.get(0);
				sFuncion = pCenopeDegeFuncionGrupodesc.getCodModoFuncionam();
			}

			// getting unique groups
			vDetalles = CenopeDegeDetalle.search(conn, sWhereIdDescargo, null);

			// listGroups and arrWhereGroups are built only when the descargo has details; they
			// then feed obtainDegeTramosSolapadas, which returns the DEGE tramos overlapping the
			// descargo window on those nodes, leaving out this descargo's own tramos when bDelete
			// is set.
			if (!vDetalles.isEmpty())
			{
				listGroups = new ArrayList();
				// The array is sized by detail count and filled at the detail's own index, so a
				// repeated node leaves a null slot: details on nodes A, A, B give [A, null, B].
				arrWhereGroups = new String[vDetalles.size()];
				for (int iDet = 0; iDet < vDetalles.size(); iDet++)
				{
					pCenopeDegeDetalle = (CenopeDegeDetalle) vDetalles.get(iDet);

					// listGroups keeps one entry per distinct node; its size decides the query
					// variant and, above 500 nodes, it is the Java-side row filter.
					if (!listGroups.contains(pCenopeDegeDetalle.getCodNodoAsociado()))
					{
						listGroups.add(pCenopeDegeDetalle.getCodNodoAsociado());
						arrWhereGroups[iDet] = pCenopeDegeDetalle.getCodNodoAsociado();
					}
				}
			}
			
			// getting overlapped intervals
			listTramosTemp = obtainDegeTramosSolapadas(conn, language, country, listGroups, sFuncion, tsFecHorIni, tsFecHorFin, idDegeDescargos, bDelete, arrWhereGroups);

			// ordering list by available power, descending
			listTramosGrupos = orderListByPotDispDesc(listTramosTemp);

			// going through every tramo and updating energies
			for (int iIndisp = 0; iIndisp < listTramosGrupos.size(); iIndisp++)
			{
				// The list is ordered highest available power first, ties by earlier creation
				// date, so tramos of equal power sit next to each other for the check below.
				currentTramo = (DegeIngeTramo) listTramosGrupos.get(iIndisp);
				// When the requirements flag from CenOpeShared equals 1, the first tramo and any
				// tramo whose power equals the previous one are lowered by 0.001 and passed with
				// bChange false; updateTramoEnergies then ignores the tramo's own row when
				// splitting and adds the 0.001 back before charging energy.
				if(CenOpeShared.getActivateRequirementsEnel().longValue() == 1L) {
					// The comparison uses the previous tramo after its own adjustment: powers 50,
					// 50 turn the first into 49.999, so the second compares 50 against 49.999,
					// keeps 50 and gets bChange true.
					if(iIndisp != 0 && previousTramo.getPotDisponible() == currentTramo.getPotDisponible()) {
						// lowering available power by 0.001
						currentTramo.setPotDisponible(currentTramo.getPotDisponible()-0.001);
						bChange = false;
					} else if(iIndisp == 0) {
						// The first tramo of the list is always lowered under the flag, whatever
						// its neighbours hold.
						currentTramo.setPotDisponible(currentTramo.getPotDisponible()-0.001);
						bChange = false;
					} else {
						bChange = true;
					}
				}
				// Each tramo is recomputed against its own node and window and written at once;
				// the descargo id travels as idIndisp and, with bDelete set, excludes this
				// descargo's rows from that tramo's overlaps.
				updateTramoEnergies(conn, language, country, currentTramo, sFuncion, bDelete, idDegeDescargos, bChange);
				previousTramo = currentTramo;
			}
		}
		catch (CenBusinessRuleException e)
		{
			// Every failure is logged with a timestamp and rethrown as CenBusinessRuleException
			// with code -100; a business error keeps its description as both key and message.
			e.printStackTrace();
			String dateError = new Timestamp(System.currentTimeMillis()).toString();
			logInstance.error("[" + dateError + "]: Error [" + e.toString() + "]"); //$NON-NLS-2$
			String finalKey = e.getErrorDescription();
			String finalMessage = e.getErrorDescription();
			throw new CenBusinessRuleException(-100, finalKey, finalMessage);
		}
		catch (SQLException e)
		{
			// Database errors map to the ErrorWhileOperatingDatabase message; errorBundle must be
			// a CenResourceBundle or the cast fails.
			e.printStackTrace();
			String dateError = new Timestamp(System.currentTimeMillis()).toString();
			logInstance.error("[" + dateError + "]: Error [" + e.toString() + "]"); //$NON-NLS-2$
			String finalKey = "ErrorWhileOperatingDatabase";
			String finalMessage = ((CenResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase");
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingDatabase",
					finalMessage);
		}
		catch (GcqsQuerySystemException e)
		{
			// Query system failures map to the ErrorWhileExecutingMethod message.
			e.printStackTrace();
			String dateError = new Timestamp(System.currentTimeMillis()).toString();
			logInstance.error("[" + dateError + "]: Error [" + e.toString() + "]"); //$NON-NLS-2$
			String finalKey = "ErrorWhileExecutingMethod";
			String finalMessage = ((CenResourceBundle) errorBundle).getString("ErrorWhileExecutingMethod");
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod",
					finalMessage);
		}
		catch (GcgcCorruptedRegisterException e)
		{
			// A GcgcCorruptedRegisterException raised by a persistence update maps to the
			// RegisterWasModified message.
			e.printStackTrace();
			String dateError = new Timestamp(System.currentTimeMillis()).toString();
			logInstance.error("[" + dateError + "]: Error [" + e.toString() + "]"); //$NON-NLS-2$
			String finalKey = "RegisterWasModified";
			String finalMessage = ((CenResourceBundle) errorBundle).getString("RegisterWasModified");
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "RegisterWasModified",
					finalMessage);
		}
	}

	
	
	/*
	 * Adds to every overlapping tramo of the same node its share of the unavailable
	 * energy of each tramo of the discharge, discounting the hours already counted.
	 */
	public static void updateTramosEnergiesConnAnu (
	    long idDegeDescargos,
	    java.sql.Connection conn,
	    String language,
	    String country,
	    java.util.ResourceBundle errorBundle,
	    boolean bDelete)
	        throws CenBusinessRuleException
	{

	    Timestamp tsFecHorIni = null,tsFecHorFin = null;
	    CenopeDegeDescargos pCenopeDegeDescargos = null;
	    CenopeDegeDetalle pCenopeDegeDetalle = null;
	    CenopeDegeFuncionGrupodesc pCenopeDegeFuncionGrupodesc = null;
	    String sWhereIdDescargo = null;
	    Vector vFuncion = null;
	    String sFuncion = null;
	    Vector vDetalles = null;
	    ArrayList listGroups=null;
	    ArrayList listTramosTemp = null;
	    ArrayList listTramosGrupos = null;
	    String[] arrWhereGroups = null;
	    List vList = null;
	    List vList2 = null;
	    // Overlap windows already charged; the list lives across every tramo of the descargo and
	    // is not cleared in this method, so a window recorded for one source tramo keeps reducing
	    // the hours charged for later source tramos on the same node.
	    ArrayList arListSolapadas = new ArrayList();

	    CenopeDegeTramos pTramo = null;
	    CenopeDegeTramos pCurrentTramo = null;
	    DegeIngeTramo tramoSolape = null;
	    DegeIngeTramo tramoAux = null;
	    // Overlap hours still to charge to the current candidate, after subtracting hours already
	    // recorded in a window.
	    double dHours = 0;
	    // Length in hours of the source tramo, the denominator of the pro rata share.
	    double dHoursTramo = 0;
	    double dEnerIndisp = 0;

	    try
	    {

	        // The descargo's start and end bound the overlap search.
	        pCenopeDegeDescargos = CenopeDegeDescargos.read(conn,idDegeDescargos);
	        tsFecHorIni = pCenopeDegeDescargos.getFecHorIniTs();
	        tsFecHorFin = pCenopeDegeDescargos.getFecHorFinTs();

	        sWhereIdDescargo = "ID_DEGE_DESCARGO=" + idDegeDescargos;
	        vFuncion = CenopeDegeFuncionGrupodesc.search(conn,sWhereIdDescargo,null);

	        // Only the first operating mode row is used; with none sFuncion stays null.
	        if (!vFuncion.isEmpty())
	        {
	            pCenopeDegeFuncionGrupodesc = (CenopeDegeFuncionGrupodesc)vFuncion.get(0);
	            sFuncion = pCenopeDegeFuncionGrupodesc.getCodModoFuncionam();
	        }

	        vDetalles = CenopeDegeDetalle.search(conn,sWhereIdDescargo,null);
	        
	        // Every tramo of the descargo is a source whose unavailable energy is shared out to
	        // overlapping tramos of lower or equal power.
	        vList = CenopeDegeTramos.search(conn ,
	                                        "ID_DEGE_DESCARGO = " + idDegeDescargos,
	                                        "" );
	        
	        if (!vDetalles.isEmpty())
	        {
	            // Distinct nodes in detail order, placed at the detail's index in arrWhereGroups,
	            // so repeated nodes leave null slots.
	            listGroups = new ArrayList();
	            arrWhereGroups = new String[vDetalles.size()];
	            for (int iDet = 0; iDet < vDetalles.size(); iDet++)
	            {
	                pCenopeDegeDetalle = (CenopeDegeDetalle)vDetalles.get(iDet);
	                if (!listGroups.contains(pCenopeDegeDetalle.getCodNodoAsociado()))
	                {
	                    listGroups.add(pCenopeDegeDetalle.getCodNodoAsociado());
	                    arrWhereGroups[iDet] = pCenopeDegeDetalle.getCodNodoAsociado();
	                }
	            }
	        }

	        logInstance.trace(" Funcion: " + sFuncion + " - idDegeDescargos: " + idDegeDescargos 
	        				+ " - bDelete - " + bDelete 
	        				+ " - Fecha Inicio : " + CenBdiDateFunctionsHelper.convertDateToString(new Date(tsFecHorIni.getTime()),"DD/MM/YYYY HH24:MI:SS")
	        				+ " - Fecha Fin : " + CenBdiDateFunctionsHelper.convertDateToString(new Date(tsFecHorFin.getTime()), "DD/MM/YYYY HH24:MI:SS"));
	        // Same overlap search as updateDegeEnergies; with bDelete set this descargo's own
	        // tramos are not candidates.
	        listTramosTemp = obtainDegeTramosSolapadas (conn,
	                                                    language,
	                                                    country,
	                                                    listGroups,
	                                                    sFuncion,
	                                                    tsFecHorIni,
	                                                    tsFecHorFin,
	                                                    idDegeDescargos,
	                                                    bDelete,
	                                                    arrWhereGroups);

	        // Candidates are visited highest power first, which sets the order in which windows
	        // are recorded.
	        listTramosGrupos = orderListByPotDispDesc(listTramosTemp);
	            
	        for (int iIndisp = 0; iIndisp < vList.size(); iIndisp++)
	        {
	            // Source tramo whose energy is being shared.
	            pTramo = (CenopeDegeTramos)vList.get(iIndisp);
	            // The detail gives the source's node; the first matching detail is taken and at
	            // least one is expected.
	            vList2 = CenopeDegeDetalle.search(conn,
	                                              "ID_DEGE_DETALLE = " + 
	                                                              pTramo.getIdDegeDetalle(),
	                                              "");

	            CenopeDegeDetalle pDetalle = (CenopeDegeDetalle)vList2.get(0);
	            dHoursTramo = getHoursBetweenDates(pTramo.getFecHorIniTs(),pTramo.getFecHorFinTs());
	            // Candidates come from the overlap query, not from this descargo's own tramo list.
	            for (int j = 0; j < listTramosGrupos.size(); j++)
	            {
	                DegeIngeTramo currentTramo = (DegeIngeTramo)listTramosGrupos.get(j);
	                // A candidate must be another tramo on the same node that strictly overlaps
	                // the source (starts before its end and ends after its start) and has no more
	                // available power than the source.
	                if (currentTramo.getIdTramo() != pTramo.getIdDegeTramos() &&
	                    currentTramo.getCodNodoAsociado().equals(pDetalle.getCodNodoAsociado()) &&
	                    currentTramo.getTsFecIni().before(pTramo.getFecHorFinTs()) &&
	                    currentTramo.getTsFecFin().after(pTramo.getFecHorIniTs()) &&
	                    currentTramo.getPotDisponible() <= pTramo.getPotDisponible())
	                {
	                    // The persisted row is read so the share is added to its stored energy
	                    // rather than to the value carried in the list.
	                    pCurrentTramo = CenopeDegeTramos.read(conn,currentTramo.getIdTramo());
	                    // Candidate starts strictly before the source: the overlap begins at the
	                    // source start and ends at the earlier of the two ends; tramoAux is a copy
	                    // clipped to that overlap.
	                    if (!(currentTramo.getTsFecIni().after(pTramo.getFecHorIniTs())) &&
	                       !(currentTramo.getTsFecIni().equals(pTramo.getFecHorIniTs())))
	                    {
	                        if ((currentTramo.getTsFecFin().after(pTramo.getFecHorFinTs())))
	                        {
	                            // For example a source 10:00-14:00 inside a candidate 08:00-16:00
	                            // gives 4 hours.
	                            dHours = getHoursBetweenDates(pTramo.getFecHorIniTs(),pTramo.getFecHorFinTs());
	                            // getCopia clones the dates, so clipping tramoAux leaves the
	                            // candidate bean untouched.
	                            tramoAux = currentTramo.getCopia();
	                            tramoAux.setTsFecIni(pTramo.getFecHorIniTs());
	                            tramoAux.setTsFecFin(pTramo.getFecHorFinTs());
	                        }
	                        else
	                        {
	                            // A candidate 08:00-12:00 against a source 10:00-14:00 gives 2
	                            // hours, from the source start to the candidate end.
	                            dHours = getHoursBetweenDates(pTramo.getFecHorIniTs(),
	                                                                             currentTramo.getTsFecFin());
	                            tramoAux = currentTramo.getCopia();
	                            tramoAux.setTsFecIni(pTramo.getFecHorIniTs());
	                        }
	                        // Hours already charged through an earlier window on the same node are
	                        // taken off dHours, and the window is adjusted so it covers the union
	                        // of itself and tramoAux.
	                        for (int iSolapes = 0; iSolapes < arListSolapadas.size(); iSolapes++)
	                        {
	                            tramoSolape = (DegeIngeTramo)arListSolapadas.get(iSolapes);

	                            if (tramoAux.getCodNodoAsociado().equals(tramoSolape.getCodNodoAsociado()) &&
	                                tramoSolape.getTsFecIni().before(tramoAux.getTsFecFin()) &&
	                                tramoSolape.getTsFecFin().after(tramoAux.getTsFecIni()))
	                            {

	                                // Window starts before tramoAux: if it also ends after,
	                                // tramoAux lies inside and all its hours were already charged;
	                                // otherwise only the stretch up to the window end was, and the
	                                // window is stretched to tramoAux's end.
	                                if (!(tramoSolape.getTsFecIni().after(tramoAux.getTsFecIni())) &&
	                                    !(tramoSolape.getTsFecIni().equals(tramoAux.getTsFecIni())))
	                                {
	                                    if ((tramoSolape.getTsFecFin().after(tramoAux.getTsFecFin())))
	                                    {
	                                        dHours -= getHoursBetweenDates(tramoAux.getTsFecIni(),
	                                                                                          tramoAux.getTsFecFin());
	                                        // Removing and re-adding at the same index keeps the
	                                        // window's position; only the last branch swaps in a
	                                        // different object.
	                                        arListSolapadas.remove(iSolapes);
	                                        arListSolapadas.add(iSolapes,tramoSolape);
	                                    }
	                                    else
	                                    {
	                                        dHours -= getHoursBetweenDates(tramoAux.getTsFecIni(),
	                                                                                          tramoSolape.getTsFecFin());
	                                        tramoSolape.setTsFecFin(tramoAux.getTsFecFin());
	                                        arListSolapadas.remove(iSolapes);
	                                        arListSolapadas.add(iSolapes,tramoSolape);
	                                    }
	                                }
	                                else
	                                {
	                                    // Window starts at or after tramoAux: if it ends after,
	                                    // the shared stretch runs from the window start to
	                                    // tramoAux's end and the window is pulled back to
	                                    // tramoAux's start; otherwise the window lies inside
	                                    // tramoAux, its hours are subtracted and tramoAux replaces
	                                    // it.
	                                    if ((tramoSolape.getTsFecFin().after(tramoAux.getTsFecFin())))
	                                    {
	                                        // For example tramoAux 10:00-14:00 and window
	                                        // 12:00-16:00: 2 hours are subtracted, leaving 2 to
	                                        // charge, and the window becomes 10:00-16:00.
	                                        dHours -= getHoursBetweenDates(tramoSolape.getTsFecIni(),
	                                                                                          tramoAux.getTsFecFin());
	                                        tramoSolape.setTsFecIni(tramoAux.getTsFecIni());
	                                        arListSolapadas.remove(iSolapes);
	                                        arListSolapadas.add(iSolapes,tramoSolape);
	                                    }
	                                    else
	                                    {
	                                        dHours -= getHoursBetweenDates(tramoSolape.getTsFecIni(),
	                                                                                          tramoSolape.getTsFecFin());
	                                        arListSolapadas.remove(iSolapes);
	                                        arListSolapadas.add(iSolapes,tramoAux);
	                                    }
	                                }
	                            }

	                        }

	                        // A window is recorded only while the list is empty, so after the
	                        // first one, an overlap that touches no recorded window is charged in
	                        // full but not stored.
	                        if (arListSolapadas.isEmpty())
	                        {
	                            arListSolapadas.add(tramoAux);
	                        }
	                    }
	                    else
	                    {
	                        // Candidate starts at or after the source: if it ends strictly before
	                        // the source end the overlap is the whole candidate, otherwise it is
	                        // cut at the source end.
	                        if (!(currentTramo.getTsFecFin().after(pTramo.getFecHorFinTs())) &&
	                           (currentTramo.getTsFecFin().getTime() != pTramo.getFecHorFinTs().getTime()))
	                        {
	                            dHours = getHoursBetweenDates(currentTramo.getTsFecIni(),
	                                                                             currentTramo.getTsFecFin());
	                            // The candidate lies inside the source, so its copy keeps its own
	                            // dates.
	                            tramoAux = currentTramo.getCopia();
	                       }
	                        else
	                        {
	                            tramoAux = currentTramo.getCopia();
	                            // The copy ends with the source, matching the hours charged.
	                            tramoAux.setTsFecFin(pTramo.getFecHorFinTs());
	                            dHours = getHoursBetweenDates(currentTramo.getTsFecIni(),
	                                                                             pTramo.getFecHorFinTs());
	                        }
	                        // Same discount of already charged hours as in the branch above.
	                        for (int iSolapes = 0; iSolapes < arListSolapadas.size(); iSolapes++)
	                        {
	                            tramoSolape = (DegeIngeTramo)arListSolapadas.get(iSolapes);
	                            if (tramoAux.getCodNodoAsociado().equals(tramoSolape.getCodNodoAsociado()) &&
	                                tramoSolape.getTsFecIni().before(tramoAux.getTsFecFin()) &&
	                                tramoSolape.getTsFecFin().after(tramoAux.getTsFecIni()))
	                            {

	                                if (!(tramoSolape.getTsFecIni().after(tramoAux.getTsFecIni())) &&
	                                    !(tramoSolape.getTsFecIni().equals(tramoAux.getTsFecIni())))
	                                {
	                                    if ((tramoSolape.getTsFecFin().after(tramoAux.getTsFecFin())))
	                                    {
	                                        dHours -= getHoursBetweenDates(tramoAux.getTsFecIni(),
	                                                                                          tramoAux.getTsFecFin());
	                                        arListSolapadas.remove(iSolapes);
	                                        arListSolapadas.add(iSolapes,tramoSolape);
	                                    }
	                                    else
	                                    {
	                                        dHours -= getHoursBetweenDates(tramoAux.getTsFecIni(),
	                                                                                          tramoSolape.getTsFecFin());
	                                        tramoSolape.setTsFecFin(tramoAux.getTsFecFin());
	                                        arListSolapadas.remove(iSolapes);
	                                        arListSolapadas.add(iSolapes,tramoSolape);
	                                    }
	                                }
	                                else
	                                {
	                                    if ((tramoSolape.getTsFecFin().after(tramoAux.getTsFecFin())))
	                                    {
	                                        dHours -= getHoursBetweenDates(tramoSolape.getTsFecIni(),
	                                                                                          tramoAux.getTsFecFin());
	                                        tramoSolape.setTsFecIni(tramoAux.getTsFecIni());
	                                        arListSolapadas.remove(iSolapes);
	                                        arListSolapadas.add(iSolapes,tramoSolape);
	                                    }
	                                    else
	                                    {
	                                        dHours -= getHoursBetweenDates(tramoSolape.getTsFecIni(),
	                                                                                          tramoSolape.getTsFecFin());
	                                        arListSolapadas.remove(iSolapes);
	                                        arListSolapadas.add(iSolapes,tramoAux);
	                                    }
	                                }
	                            }

	                        }

	                        if (arListSolapadas.isEmpty())
	                        {
	                            arListSolapadas.add(tramoAux);
	                        }
	                    }
	                    // Share proportional to overlap hours: a source of 10 units over 5 hours
	                    // overlapping a candidate for 2 hours adds 10 * 2 / 5 = 4.
	                    dEnerIndisp = ((pTramo.getEneIndisponible() * dHours)/dHoursTramo);
	                    // The share is added to the candidate's stored energy and written straight
	                    // away, so a second run adds the shares again.
	                    pCurrentTramo.setEneIndisponible(pCurrentTramo.getEneIndisponible() + dEnerIndisp);
	                    pCurrentTramo.update(conn);

	                }
	            }
	        }
	    } catch (CenBusinessRuleException e) {
	        // Failures are logged and rethrown as CenBusinessRuleException with code -100 and the
	        // description as key and message.
	        e.printStackTrace();
	        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
	        throw new CenBusinessRuleException(-100, 
                			e.getErrorDescription(), 
                			e.getErrorDescription());
	        
	    } catch (java.sql.SQLException e) {
	        // Database errors take the ErrorWhileOperatingDatabase message from the bundle, which
	        // must be a CenResourceBundle.
	        e.printStackTrace();
	        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
            String finalKey = "ErrorWhileOperatingDatabase";
            String finalMessage = ((CenResourceBundle) errorBundle)
                    .getString("ErrorWhileOperatingDatabase");
			throw Exception_helper
                    .convertToCenBusinessRuleException(e, -100,
                    					finalKey, finalMessage);
	    } catch (GcqsQuerySystemException e) {
	        // Query system failures take the ErrorWhileExecutingMethod message.
	        e.printStackTrace();
	        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
            String finalKey = "ErrorWhileExecutingMethod";
            String finalMessage = ((CenResourceBundle) errorBundle)
                    .getString("ErrorWhileExecutingMethod");
			throw Exception_helper
                    .convertToCenBusinessRuleException(e, -100,
                    					finalKey, finalMessage);
	    } catch (GcgcCorruptedRegisterException e) {
	        // A corrupted-register failure during an update takes the RegisterWasModified message.
	        e.printStackTrace();
	        logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + e.toString() + "]");
            String finalKey = "RegisterWasModified";
            String finalMessage = ((CenResourceBundle) errorBundle)
                    .getString("RegisterWasModified");
			throw Exception_helper
                    .convertToCenBusinessRuleException(e, -100,
                    					finalKey, finalMessage);
	    }
	    

	}




    /**
     * For each tramo of a descargo, takes the lowest overlapping available power on its node among
     * incident and other descargo tramos when it does not exceed the tramo's own, then sets its
     * unavailable energy to the uncovered hours at nominal minus available power plus the extra
     * loss of each overlapping stretch. Results are written to the tramo and its detail.
     */
    public static void updateTramosEnergiesAnuConn(long idDegeDescargos, Connection conn, String language, String country, ResourceBundle errorBundle, boolean bDelete) throws CenBusinessRuleException {
        Timestamp tsFecHorIni = null;
        Timestamp tsFecHorFin = null;
        CenopeDegeDescargos pCenopeDegeDescargos = null;
        CenopeDegeDetalle pCenopeDegeDetalle = null;
        CenopeDegeFuncionGrupodesc pCenopeDegeFuncionGrupodesc = null;
        String sWhereIdDescargo = null;
        Vector vFuncion = null;
        String sFuncion = null;
        Vector vDetalles = null;
        ArrayList listGroups = null;
        ArrayList listTramosTemp = null;
        ArrayList listTramosGrupos = null;
        String[] arrWhereGroups = null;
        List vList = null;
        List vList2 = null;
        // Windows covered for the current source tramo; cleared for each tramo, unlike the list in
        // updateTramosEnergiesConnAnu.
        ArrayList arListSolapadas = new ArrayList();
        // Merged incident and descargo overlaps; the initial empty list is replaced by the query
        // result.
        ArrayList arListIndisp = new ArrayList();
        CenopeDegeTramos pTramo = null;
        DegeIngeTramo tramoSolape = null;
        DegeIngeTramo tramoAux = null;
        double dHours = 0.00;
        // Hours of the source tramo covered so far.
        double dHoursSolape = 0.00;
        // Extra energy from stretches where an overlapping tramo has more available power than the
        // source.
        double dEnerIndisp = 0.00;
        // Whether the current clipped candidate touched a recorded window.
        boolean bSolape = false;

        try {

            pCenopeDegeDescargos = CenopeDegeDescargos.read(conn, idDegeDescargos);
            tsFecHorIni = pCenopeDegeDescargos.getFecHorIniTs();
            tsFecHorFin = pCenopeDegeDescargos.getFecHorFinTs();

            sWhereIdDescargo = "ID_DEGE_DESCARGO=" + idDegeDescargos;

            vFuncion = CenopeDegeFuncionGrupodesc.search(conn, sWhereIdDescargo, null);
            if (!vFuncion.isEmpty()) {
                pCenopeDegeFuncionGrupodesc = (CenopeDegeFuncionGrupodesc) vFuncion.get(0);
                sFuncion = pCenopeDegeFuncionGrupodesc.getCodModoFuncionam();
            }


            vDetalles = CenopeDegeDetalle.search(conn, sWhereIdDescargo, null);

            // Source tramos of this descargo, each recomputed in turn.
            vList = CenopeDegeTramos.search(conn, "ID_DEGE_DESCARGO = " + idDegeDescargos, "");

            //************obtenemos los grupos afectados********************
            if (!vDetalles.isEmpty()) {
                listGroups = new ArrayList();
                arrWhereGroups = new String[vDetalles.size()];
                for (int iDet = 0; iDet < vDetalles.size(); iDet++) {
                    pCenopeDegeDetalle = (CenopeDegeDetalle) vDetalles.get(iDet);
                    if (!listGroups.contains(pCenopeDegeDetalle.getCodNodoAsociado())) {
                        listGroups.add(pCenopeDegeDetalle.getCodNodoAsociado());
                        arrWhereGroups[iDet] = pCenopeDegeDetalle.getCodNodoAsociado();
                    }
                }
            }


            // Incident tramos are read with the caller's bDelete, whose exclusion compares
            // incident ids with this descargo id.
            arListIndisp = CenOpeDegeIngeEnergyHelper.obtainIngeTramosSolapadas(conn, language, country, listGroups, sFuncion, tsFecHorIni, tsFecHorFin, idDegeDescargos, bDelete, arrWhereGroups);
            // bDelete is forced true for the descargo query so this descargo's own tramos are not
            // counted as overlaps.
            bDelete = true;
            listTramosTemp = CenOpeDegeIngeEnergyHelper.obtainDegeTramosSolapadas(conn, language, country, listGroups, sFuncion, tsFecHorIni, tsFecHorFin, idDegeDescargos, bDelete, arrWhereGroups);
            // Descargo overlaps are appended after incident overlaps before sorting.
            for (int iDege = 0; iDege < listTramosTemp.size(); iDege++) {
                arListIndisp.add(listTramosTemp.get(iDege));
            }
            // Lowest available power first, ties with the later creation date first, so the first
            // qualifying candidate is the most restrictive one.
            listTramosGrupos = orderListByPotDispAsc(arListIndisp);

            for (int iIndisp = 0; iIndisp < vList.size(); iIndisp++) {
                pTramo = (CenopeDegeTramos) vList.get(iIndisp);


                vList2 = CenopeDegeDetalle.search(conn, "ID_DEGE_DETALLE = " + pTramo.getIdDegeDetalle(), "");
                // First detail only; it supplies the node and is updated below with any adopted
                // power.
                CenopeDegeDetalle pDetalle = (CenopeDegeDetalle) vList2.get(0);


                // Per-tramo state is reset so windows and energy of one source never leak into the
                // next.
                arListSolapadas.clear();
                dHoursSolape = 0.00;
                dEnerIndisp = 0.00;
                // Stop once the overlapping periods cover the whole tramo
                for (int j=0; j<listTramosGrupos.size() && dHoursSolape < getHoursBetweenDates(pTramo.getFecHorIniTs(), pTramo.getFecHorFinTs()); j++){
                    // Candidates are taken from the merged, ascending list; the loop condition
                    // recomputes the source length on every pass.
                    DegeIngeTramo currentTramo = (DegeIngeTramo) listTramosGrupos.get(j);
                    if((currentTramo.getIdTramo()!= pTramo.getIdDegeTramos()) &&
                        currentTramo.getCodNodoAsociado().equals(pDetalle.getCodNodoAsociado()) && 
                        currentTramo.getTsFecIni().before(pTramo.getFecHorFinTs()) &&
                        currentTramo.getTsFecFin().after(pTramo.getFecHorIniTs())){
                        // Only the first matching candidate, while no window is recorded yet, can
                        // set the power: if it does not exceed the tramo's, tramo and detail adopt
                        // it and unavailable power becomes nominal minus available, for example
                        // 100 - 60 = 40.
                        if(currentTramo.getPotDisponible() <= pTramo.getPotDisponible() && arListSolapadas.isEmpty()){
                            pDetalle.setPotDisponible(currentTramo.getPotDisponible());
                            pTramo.setPotDisponible(currentTramo.getPotDisponible());
                            pTramo.setPotIndisponible(pTramo.getPotNominal()-pTramo.getPotDisponible());
                        }

                        // The overlapping tramo starts before this one: clip it to this tramo's start
                        if(!currentTramo.getTsFecIni().after(pTramo.getFecHorIniTs()) && 
                               !currentTramo.getTsFecIni().equals(pTramo.getFecHorIniTs())){
                            // When the candidate covers the whole source the copy takes both
                            // source bounds; otherwise only its start is moved to the source
                            // start.
                            if(currentTramo.getTsFecFin().after(pTramo.getFecHorFinTs())){
                                dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(pTramo.getFecHorIniTs(), pTramo.getFecHorFinTs());
                                // The copy keeps the candidate's available power; only its dates
                                // are clipped.
                                tramoAux = currentTramo.getCopia();
                                tramoAux.setTsFecIni(pTramo.getFecHorIniTs());
                                tramoAux.setTsFecFin(pTramo.getFecHorFinTs());
                            }else{
                                dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(pTramo.getFecHorIniTs(), currentTramo.getTsFecFin());
                                tramoAux = currentTramo.getCopia();
                                tramoAux.setTsFecIni(pTramo.getFecHorIniTs());
                            }

                            // Reset per candidate; recorded windows are compared without a node
                            // check because every candidate here already shares the source's node.
                            bSolape = false;
                            for(int iSolapes=0; iSolapes < arListSolapadas.size(); iSolapes++){
                                tramoSolape = (DegeIngeTramo) arListSolapadas.get(iSolapes);

                                if(tramoSolape.getTsFecIni().before(tramoAux.getTsFecFin()) && tramoSolape.getTsFecFin().after(tramoAux.getTsFecIni())){
                                    bSolape = true;
                                    // Window starts before the candidate: dHours becomes the hours
                                    // from the window end to the candidate end, and the window is
                                    // stretched below when the candidate reaches further.
                                    if(!tramoSolape.getTsFecIni().after(tramoAux.getTsFecIni()) && !tramoSolape.getTsFecIni().equals(tramoAux.getTsFecIni())){
                                        dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(tramoSolape.getTsFecFin(), tramoAux.getTsFecFin());
                                        arListSolapadas.remove(iSolapes);
                                        arListSolapadas.add(iSolapes, tramoSolape);
                                    }else if(tramoSolape.getTsFecFin().after(tramoAux.getTsFecFin())){
                                        dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(tramoAux.getTsFecIni(), tramoSolape.getTsFecIni());
                                        tramoSolape.setTsFecIni(tramoAux.getTsFecIni());
                                        arListSolapadas.remove(iSolapes);
                                        arListSolapadas.add(iSolapes, tramoSolape);
                                    }else{
                                        dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(tramoAux.getTsFecIni(), tramoSolape.getTsFecIni()) + CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(tramoSolape.getTsFecFin(), tramoAux.getTsFecFin());
                                        arListSolapadas.remove(iSolapes);
                                        arListSolapadas.add(iSolapes, tramoAux);
                                    }
                                    // New hours count toward coverage and are charged at the power
                                    // gap: 2 new hours with candidate 80 and source 60 add 2 * 20
                                    // = 40.
                                    dHoursSolape += dHours;
                                    dEnerIndisp += dHours*(tramoAux.getPotDisponible() - pTramo.getPotDisponible());
                                    // The window grows to the candidate end when the candidate
                                    // reaches further.
                                    if(tramoAux.getTsFecFin().after(tramoSolape.getTsFecFin())){
                                        tramoSolape.setTsFecFin(tramoAux.getTsFecFin());
                                    }
                                }
                            }
                            // A candidate touching no recorded window becomes a new window; its
                            // clipped hours are charged only when its power is above the source's.
                            if(arListSolapadas.isEmpty() || !bSolape){
                                if(tramoAux.getPotDisponible() > pTramo.getPotDisponible()){
                                    dEnerIndisp += dHours*(tramoAux.getPotDisponible() - pTramo.getPotDisponible());
                                }
                                arListSolapadas.add(tramoAux);
                            }
                        }else{
                            // Candidate starts at or after the source: cut at the source end if it
                            // reaches that far, otherwise taken whole.
                            if(currentTramo.getTsFecFin().after(pTramo.getFecHorFinTs()) || currentTramo.getTsFecFin().getTime() == pTramo.getFecHorFinTs().getTime()){
                                tramoAux = currentTramo.getCopia();
                                tramoAux.setTsFecFin(pTramo.getFecHorFinTs());
                                dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(currentTramo.getTsFecIni(), pTramo.getFecHorFinTs()); 
                            }else{
                                dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(currentTramo.getTsFecIni(), currentTramo.getTsFecFin());
                                tramoAux = currentTramo.getCopia();
                            }

                            // Same merge as in the branch above, except that here the window end
                            // is extended inside the first case.
                            bSolape = false;
                            for(int iSolapes=0; iSolapes < arListSolapadas.size(); iSolapes++){
                                tramoSolape = (DegeIngeTramo) arListSolapadas.get(iSolapes);

                                if(tramoSolape.getTsFecIni().before(tramoAux.getTsFecFin()) && tramoSolape.getTsFecFin().after(tramoAux.getTsFecIni())){
                                    bSolape = true;
                                    if(!tramoSolape.getTsFecIni().after(tramoAux.getTsFecIni()) && !tramoSolape.getTsFecIni().equals(tramoAux.getTsFecIni())){
                                        dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(tramoSolape.getTsFecFin(), tramoAux.getTsFecFin());
                                        if(tramoAux.getTsFecFin().after(tramoSolape.getTsFecFin())){
                                            tramoSolape.setTsFecFin(tramoAux.getTsFecFin());
                                        }
                                        arListSolapadas.remove(iSolapes);
                                        arListSolapadas.add(iSolapes, tramoSolape);
                                    }else if(tramoSolape.getTsFecFin().after(tramoAux.getTsFecFin())){
                                        dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(tramoAux.getTsFecIni(), tramoSolape.getTsFecIni());
                                        tramoSolape.setTsFecIni(tramoAux.getTsFecIni());
                                        arListSolapadas.remove(iSolapes);
                                        arListSolapadas.add(iSolapes, tramoSolape);
                                    }else{
                                        dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(tramoAux.getTsFecIni(), tramoSolape.getTsFecIni()) + CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(tramoSolape.getTsFecFin(), tramoAux.getTsFecFin());
                                        arListSolapadas.remove(iSolapes);
                                        arListSolapadas.add(iSolapes, tramoAux);
                                    }
                                    dHoursSolape+= dHours;
                                    dEnerIndisp += dHours*(tramoAux.getPotDisponible() - pTramo.getPotDisponible());
                                }
                            }

                            if(arListSolapadas.isEmpty() || !bSolape){
                                arListSolapadas.add(tramoAux);
                                if(tramoAux.getPotDisponible() > pTramo.getPotDisponible()){
                                    dEnerIndisp += dHours*(tramoAux.getPotDisponible() - pTramo.getPotDisponible());
                                }
                            }
                        }
                    }
                    // Written on every pass of the candidate loop, matched or not, so the detail
                    // carries any adopted power.
                    pDetalle.update(conn);
                }
                // No overlapping descargo tramo at all: energy is the full span at nominal minus
                // available, for example 5 h * (100 - 60) = 200, using any power adopted from an
                // incident tramo.
                if(listTramosTemp.isEmpty()){
                    dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(pTramo.getFecHorIniTs(), pTramo.getFecHorFinTs());
                    pTramo.setEneIndisponible(dHours*(pTramo.getPotNominal() - pTramo.getPotDisponible()));
                    pTramo.update(conn);
                }else{
                    // Hours of the tramo not covered by any overlapping period
                    if(!arListSolapadas.isEmpty()){
                        dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(pTramo.getFecHorIniTs(), pTramo.getFecHorFinTs());
                        for(int i=0; i<arListSolapadas.size(); i++){
                            tramoSolape = (DegeIngeTramo) arListSolapadas.get(i);
                            dHoursSolape = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(tramoSolape.getTsFecIni(), tramoSolape.getTsFecFin());
                            dHours = dHours - dHoursSolape;
                        }
                    }else{

                        dHours = CenOpeDegeIngeEnergyHelper.getHoursBetweenDates(pTramo.getFecHorIniTs(), pTramo.getFecHorFinTs());
                    }
                    // Uncovered hours at the full gap plus the extra stretches: a 5-hour tramo
                    // with one 2-hour window at power 80, source 60, nominal 100 gets 3 * 40 + 2 *
                    // 20 = 160.
                    dEnerIndisp = (dHours*(pTramo.getPotNominal() - pTramo.getPotDisponible())) + dEnerIndisp;
                    // The result replaces the stored energy of the source tramo.
                    pTramo.setEneIndisponible(dEnerIndisp);
                    pTramo.update(conn);
                }
            }
            return;
        } catch (CenBusinessRuleException e) {
            // Failures are logged and rethrown as CenBusinessRuleException with code -100, mapped
            // as in the other entry points.
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription());
        } catch (SQLException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String finalKey = "ErrorWhileOperatingDatabase";
            String finalMessage = ((CenResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingDatabase", finalMessage);
        } catch (GcqsQuerySystemException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String finalKey = "ErrorWhileExecutingMethod";
            String finalMessage = ((CenResourceBundle) errorBundle).getString("ErrorWhileExecutingMethod");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", finalMessage);
        } catch (GcgcCorruptedRegisterException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String finalKey = "RegisterWasModified";
            String finalMessage = ((CenResourceBundle) errorBundle).getString("RegisterWasModified");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "RegisterWasModified", finalMessage);
        }
    }


    /**
     * Recomputes the unavailable energy of every incident or descargo tramo that overlaps the
     * incident on its nodes, in the same way updateDegeEnergies does for a descargo.
     */
    public static void updateIngeEnergies(long idIngeIncidencia, Connection conn, String language, String country, ResourceBundle errorBundle, boolean bDelete) throws CenBusinessRuleException {
        Timestamp tsFecHorIni = null;
        Timestamp tsFecHorFin = null;
        CenopeIngeIncidencias pCenopeIngeIncidencias = null;
        CenopeIngeDetalle pCenopeIngeDetalle = null;
        CenopeIngeFuncionGrupo pCenopeIngeFuncionGrupo = null;
        String sWhereIdIncidencia = null;
        Vector vFuncion = null;
        String sFuncion = null;
        Vector vDetalles = null;
        ArrayList listGroups = null;
        ArrayList listIndispTemp = null;
        ArrayList listDegeTemp = null;
        ArrayList listIndispGrupos = null;
        String[] arrWhereGroups = null;
        DegeIngeTramo previousTramo = null;
        boolean bChange = true;

        try {

            // The incident's start and end bound the overlap search.
            pCenopeIngeIncidencias = CenopeIngeIncidencias.read(conn, idIngeIncidencia);
            tsFecHorIni = pCenopeIngeIncidencias.getFecHorIniTs();
            tsFecHorFin = pCenopeIngeIncidencias.getFecHorFinTs();

            sWhereIdIncidencia = "ID_INGE_INCIDENCIA=" + idIngeIncidencia;
            //Cojo sFuncion
            vFuncion = CenopeIngeFuncionGrupo.search(conn, sWhereIdIncidencia, null);
            // Only the first operating mode row is used; none leaves sFuncion null.
            if (!vFuncion.isEmpty()) {
                pCenopeIngeFuncionGrupo = (CenopeIngeFuncionGrupo) vFuncion.get(0);
                sFuncion = pCenopeIngeFuncionGrupo.getCodModoFuncionam();
            }

            //Obtengo los grupos

            vDetalles = CenopeIngeDetalle.search(conn, sWhereIdIncidencia, null);
            
            //************obtenemos los grupos afectados********************
            if (!vDetalles.isEmpty()) {
                // Distinct nodes are kept in listGroups and placed at the detail's index in
                // arrWhereGroups, so repeated nodes leave null slots.
                listGroups = new ArrayList();
                arrWhereGroups = new String[vDetalles.size()];
                for (int iDet = 0; iDet < vDetalles.size(); iDet++) {
                    pCenopeIngeDetalle = (CenopeIngeDetalle) vDetalles.get(iDet);
                    if (!listGroups.contains(pCenopeIngeDetalle.getCodNodoAsociado())) {
                        listGroups.add(pCenopeIngeDetalle.getCodNodoAsociado());
                        arrWhereGroups[iDet] = pCenopeIngeDetalle.getCodNodoAsociado();
                    }
                }
            }

            //***************************************************************
            
            listIndispTemp = CenOpeDegeIngeEnergyHelper.obtainIngeTramosSolapadas(conn, language, country, listGroups, sFuncion, tsFecHorIni, tsFecHorFin, idIngeIncidencia, bDelete, arrWhereGroups);

            // Incident overlaps exclude the incident's own tramos when bDelete is set; descargo
            // tramos are read with id 0 and bDelete false, so none is excluded, and both lists are
            // merged.
            listDegeTemp = CenOpeDegeIngeEnergyHelper.obtainDegeTramosSolapadas(conn, language, country, listGroups, sFuncion, tsFecHorIni, tsFecHorFin, 0, false, arrWhereGroups);
            for (int iDege = 0; iDege < listDegeTemp.size(); iDege++) {
                listIndispTemp.add(listDegeTemp.get(iDege));
            }
            // Merged list sorted highest available power first, ties by earlier creation.
            listIndispGrupos = orderListByPotDispDesc(listIndispTemp);

            for (int iIndisp = 0; iIndisp < listIndispGrupos.size(); iIndisp++) {
                DegeIngeTramo currentTramo = (DegeIngeTramo) listIndispGrupos.get(iIndisp);
                // Under the requirements flag only a tramo equal to its predecessor is nudged down
                // by 0.001; unlike updateDegeEnergies the first tramo is left as is, and
                // previousTramo is tracked only while the flag is on.
                if (CenOpeShared.getActivateRequirementsEnel().longValue() == 1) {
                    // Same available power as the previous tramo: lower it slightly and mark it as unchanged
                    if (iIndisp!=0 && previousTramo.getPotDisponible()==currentTramo.getPotDisponible()){
                        currentTramo.setPotDisponible(currentTramo.getPotDisponible() - 0.001);
                        bChange=false;
                    }else{
                        bChange=true;
                    }
                    previousTramo = currentTramo;
                }
                // The incident id is passed as idIndisp for both kinds of tramo; for a descargo
                // tramo updateTramoEnergies uses it as the descargo id to exclude.
                CenOpeDegeIngeEnergyHelper.updateTramoEnergies(conn, language, country, currentTramo, sFuncion, bDelete, idIngeIncidencia, bChange);
            }
            return;
        } catch (CenBusinessRuleException e) {
            // Failures are logged and rethrown as CenBusinessRuleException with code -100.
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            throw new CenBusinessRuleException(-100, e.getErrorDescription(), e.getErrorDescription());
        } catch (SQLException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String finalKey = "ErrorWhileOperatingDatabase";
            String finalMessage = ((CenResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingDatabase", finalMessage);
        } catch (GcqsQuerySystemException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String finalKey = "ErrorWhileExecutingMethod";
            String finalMessage = ((CenResourceBundle) errorBundle).getString("ErrorWhileExecutingMethod");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod", finalMessage);
        } catch (GcgcCorruptedRegisterException e) {
            e.printStackTrace();
            logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
            String finalKey = "RegisterWasModified";
            String finalMessage = ((CenResourceBundle) errorBundle).getString("RegisterWasModified");
            throw Exception_helper.convertToCenBusinessRuleException(e, -100, "RegisterWasModified", finalMessage);
        }
    }


    /**
     * Returns descargo tramos overlapping the given window for a mode and set of nodes, as
     * DegeIngeTramo beans tagged DEGE; listGroups must not be null, since its size picks the
     * query.
     */
    private static ArrayList obtainDegeTramosSolapadas (Connection conn, String language, String country,
                                                        ArrayList listGroups, String codFuncion,
                                                        Timestamp tsFecHorIni, Timestamp tsFecHorFin,
                                                        long idDegeDescargo, boolean bDelete, String[] arrWhereGroups)
    throws CenBusinessRuleException, GcqsQuerySystemException, SQLException {
        ArrayList listTramosDege = new ArrayList ();         // lista final a devolver

        GcqsQuerySystem gqs = null;
        ResultSet rs = null;
        Vector aux = new Vector ();
        
        try {
            // Arguments in order: mode, start and end as Timestamp text, then the node array for
            // the grouped method only.
            aux.addElement (codFuncion);
            aux.addElement (tsFecHorIni.toString ());
            aux.addElement (tsFecHorFin.toString ());

            // with up to 500 groups the filter is done by the query itself
            if (listGroups.size () <= 500) {
                aux.addElement (arrWhereGroups);
            }

            Vector vec_ArgumentsValues = new Vector ();
            // The argument list is wrapped in an outer Vector before being handed to
            // GcqsQuerySystem.
            vec_ArgumentsValues.addElement (aux);

            // Up to 500 nodes the grouped method filters by the node array; beyond that the plain
            // method runs and rows are kept by listGroups.contains.
            if (listGroups.size () <= 500) {
                gqs = new GcqsQuerySystem ("CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS_GRUPOS",
                                                            vec_ArgumentsValues, 0L, "", 0L, language, country);
            } else {
                gqs = new GcqsQuerySystem ("CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS",
                                                            vec_ArgumentsValues, 0L, "", 0L, language, country);
            }

            // The query runs on the caller's connection, set just before execute.
            gqs.setConnection (conn);
            gqs.execute ();

            if (listGroups.size () <= 500) {
                rs = gqs.getResultSet ("CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS_GRUPOS");

                while (rs.next ()) {
                    DegeIngeTramo tramo = new DegeIngeTramo ();

                    // With bDelete false every row is kept; with it true, rows of idDegeDescargo
                    // are dropped.
                    if (!bDelete || ((!(rs.getLong ("ID_DEGE_DESCARGO") == idDegeDescargo))))  {
                        tramo.setCodNodoAsociado (rs.getString ("COD_NODO_ASOCIADO"));
                        tramo.setIdTramo (rs.getLong("ID_DEGE_TRAMOS"));
                        tramo.setPotDisponible (rs.getDouble ("POT_DISPONIBLE"));
                        tramo.setPotMaxima (rs.getDouble ("POT_NOMINAL"));
                        tramo.setTsFecIni (rs.getTimestamp ("FEC_HOR_INI_TS"));
                        tramo.setTsFecFin (rs.getTimestamp ("FEC_HOR_FIN_TS"));
                        tramo.setTsFecCreacion (rs.getTimestamp ("FEC_CREACION"));
                        tramo.setEneIndisponible (rs.getDouble ("ENE_INDISPONIBLE"));
                        tramo.setTsFecHorModif(rs.getTimestamp ("FEC_HOR_ACT"));
                        tramo.setIdEntidad (rs.getLong ("ID_DEGE_DESCARGO"));
                        tramo.setPotIndisponible (rs.getDouble ("POT_INDISPONIBLE"));
                        // ACUM decides later whether this tramo's unavailable power adds to the
                        // others or competes by maximum.
                        tramo.setAcum (rs.getBoolean("ACUM"));
                        // Tag checked by updateTramoEnergies to choose the table to write and the
                        // extra query to run.
                        tramo.setTipoIndisp("DEGE");
                        listTramosDege.add (tramo);
                    }
                }
            } else {
                rs = gqs.getResultSet ("CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS");

                while (rs.next ()) {
                    DegeIngeTramo tramo = new DegeIngeTramo();

                    // Java-side node filter that replaces the array argument of the grouped
                    // method.
                    if (listGroups.contains (rs.getString ("COD_NODO_ASOCIADO"))) {
                        if (!bDelete || ((!(rs.getLong ("ID_DEGE_DESCARGO") == idDegeDescargo)))) {
                            tramo.setCodNodoAsociado (rs.getString ("COD_NODO_ASOCIADO"));
                            tramo.setIdTramo (rs.getLong("ID_DEGE_TRAMOS"));
                            tramo.setPotDisponible (rs.getDouble ("POT_DISPONIBLE"));
                            tramo.setPotMaxima (rs.getDouble ("POT_NOMINAL"));
                            tramo.setTsFecIni (rs.getTimestamp ("FEC_HOR_INI_TS"));
                            tramo.setTsFecFin (rs.getTimestamp ("FEC_HOR_FIN_TS"));
                            tramo.setTsFecCreacion (rs.getTimestamp ("FEC_CREACION"));
                            tramo.setEneIndisponible (rs.getDouble ("ENE_INDISPONIBLE"));
                            tramo.setTsFecHorModif(rs.getTimestamp ("FEC_HOR_ACT"));
                            tramo.setIdEntidad (rs.getLong ("ID_DEGE_DESCARGO"));
                            tramo.setPotIndisponible (rs.getDouble ("POT_INDISPONIBLE"));
                            tramo.setAcum (rs.getBoolean("ACUM"));
                            tramo.setTipoIndisp("DEGE");
                            listTramosDege.add (tramo);
                        }
                    }
                }
            }
        } finally {
            // Statements and result set are released even when reading fails; rs is still null if
            // execute threw.
            if (gqs != null) gqs.closeStatements ();
            if (rs != null) rs.close();
        }
        return (listTramosDege);
    }

    /**
     * Incident counterpart of obtainDegeTramosSolapadas: same arguments, 500-node switch and
     * bDelete rule, reading INGE tramo ids and incident ids and tagging rows INGE.
     */
    public static ArrayList obtainIngeTramosSolapadas (Connection conn, String language, String country,
                                                       ArrayList listGroups, String codFuncion,
                                                       Timestamp tsFecHorIni, Timestamp tsFecHorFin,
                                                       long idIngeIncidencia, boolean bDelete, String[] arrWhereGroups)
    throws CenBusinessRuleException, GcqsQuerySystemException, SQLException {
        ArrayList listTramosDege = new ArrayList ();         // lista final a devolver

        GcqsQuerySystem gqs = null;
        ResultSet rs = null;
        Vector aux = new Vector ();
        
        try {
            aux.addElement (codFuncion);
            aux.addElement (tsFecHorIni.toString ());
            aux.addElement (tsFecHorFin.toString ());

            // Up to 500 nodes go to the grouped incident query as an array.
            if (listGroups.size() <= 500) {
                aux.addElement (arrWhereGroups);
            }

            Vector vec_ArgumentsValues = new Vector ();
            vec_ArgumentsValues.addElement (aux);

            if (listGroups.size() <= 500) {
                gqs = new GcqsQuerySystem ("CENOPE_MET_INGE_GET_INGES_SOLAPADAS_GRUPOS",
                                                            vec_ArgumentsValues, 0L, "", 0L, language, country);
            } else {
                gqs = new GcqsQuerySystem ("CENOPE_MET_INGE_GET_INGES_SOLAPADAS",
                                                            vec_ArgumentsValues, 0L, "", 0L, language, country);
            }

            gqs.setConnection (conn);
            gqs.execute ();

            if (listGroups.size() <= 500) {
                rs = gqs.getResultSet ("CENOPE_QRY_INGE_GET_INGES_SOLAPADAS_GRUPOS");

                while (rs.next ()) {
                    DegeIngeTramo tramo = new DegeIngeTramo ();

                    // With bDelete set, rows of idIngeIncidencia are dropped; otherwise every
                    // returned row is kept.
                    if (!bDelete || (!(rs.getLong ("ID_INGE_INCIDENCIA") == idIngeIncidencia))) {
                        tramo.setCodNodoAsociado (rs.getString ("COD_NODO_ASOCIADO"));
                        tramo.setIdTramo (rs.getLong("ID_INGE_TRAMOS"));
                        tramo.setPotDisponible (rs.getDouble ("POT_DISPONIBLE"));
                        tramo.setPotMaxima (rs.getDouble ("POT_NOMINAL"));
                        tramo.setTsFecIni (rs.getTimestamp ("FEC_HOR_INI_TS"));
                        tramo.setTsFecFin (rs.getTimestamp ("FEC_HOR_FIN_TS"));
                        tramo.setTsFecCreacion (rs.getTimestamp ("FEC_CREACION"));
                        tramo.setEneIndisponible (rs.getDouble ("ENE_INDISPONIBLE"));
                        tramo.setTsFecHorModif(rs.getTimestamp ("FEC_HOR_ACT"));
                        tramo.setIdEntidad (rs.getLong ("ID_INGE_INCIDENCIA"));
                        tramo.setPotIndisponible (rs.getDouble ("POT_INDISPONIBLE"));
                        tramo.setAcum (rs.getBoolean("ACUM"));
                        tramo.setTipoIndisp("INGE");
                        listTramosDege.add (tramo);
                    }
                }
            } else {
                rs = gqs.getResultSet ("CENOPE_QRY_INGE_GET_INGES_SOLAPADAS");

                while (rs.next ()) {
                    DegeIngeTramo tramo = new DegeIngeTramo ();

                    // Above 500 nodes rows are filtered here by node.
                    if (listGroups.contains (rs.getString ("COD_NODO_ASOCIADO"))) {
                        if (!bDelete || ((!(rs.getLong ("ID_INGE_INCIDENCIA") == idIngeIncidencia))))  {
                            tramo.setCodNodoAsociado (rs.getString ("COD_NODO_ASOCIADO"));
                            tramo.setIdTramo (rs.getLong("ID_INGE_TRAMOS"));
                            tramo.setPotDisponible (rs.getDouble ("POT_DISPONIBLE"));
                            tramo.setPotMaxima (rs.getDouble ("POT_NOMINAL"));
                            tramo.setTsFecIni (rs.getTimestamp ("FEC_HOR_INI_TS"));
                            tramo.setTsFecFin (rs.getTimestamp ("FEC_HOR_FIN_TS"));
                            tramo.setTsFecCreacion (rs.getTimestamp ("FEC_CREACION"));
                            tramo.setEneIndisponible (rs.getDouble ("ENE_INDISPONIBLE"));
                            tramo.setTsFecHorModif(rs.getTimestamp ("FEC_HOR_ACT"));
                            tramo.setIdEntidad (rs.getLong ("ID_INGE_INCIDENCIA"));
                            tramo.setPotIndisponible (rs.getDouble ("POT_INDISPONIBLE"));
                            tramo.setAcum (rs.getBoolean("ACUM"));
                            tramo.setTipoIndisp("INGE");
                            listTramosDege.add (tramo);
                        }
                    }
                }
            }
        } finally {
            // Statements and result set are released whatever happens.
            if (gqs != null) gqs.closeStatements ();
            if (rs != null) rs.close();
        }
        return (listTramosDege);
    }

    /**
     * Incident overlap read used by updateTramoPowers: it adds a timestamp argument, drops rows of
     * idIngeIncidencia whatever bDelete says, and fills only the fields the power calculation
     * needs.
     */
    public static ArrayList obtainIngeTramosSolapadasPost (Connection conn, String language, String country,
                                                       ArrayList listGroups, String codFuncion,
                                                       Timestamp tsFecHorIni, Timestamp tsFecHorFin,Timestamp tsFecHorSol,
                                                       long idIngeIncidencia, boolean bDelete, String[] arrWhereGroups)
    throws CenBusinessRuleException, GcqsQuerySystemException, SQLException {
        ArrayList listTramosInge = new ArrayList ();         // lista final a devolver

        GcqsQuerySystem gqs = null;
        ResultSet rs = null;
        Vector aux = new Vector ();
        try {
            aux.addElement (codFuncion);
            aux.addElement (tsFecHorIni.toString ());
            aux.addElement (tsFecHorFin.toString ());

            if (listGroups.size() <= 500) {
                aux.addElement (arrWhereGroups);
            }

            // The timestamp is appended last, so it is the fifth argument with the node array and
            // the fourth without it.
            aux.addElement(tsFecHorSol.toString());

            Vector vec_ArgumentsValues = new Vector ();
            vec_ArgumentsValues.addElement (aux);

            if (listGroups.size() <= 500) {
                gqs = new GcqsQuerySystem ("CENOPE_MET_INGE_GET_INGES_SOLAPADAS_GRUPOS_ACUM",
                                                            vec_ArgumentsValues, 0L, "", 0L, language, country);
            } else {
                gqs = new GcqsQuerySystem ("CENOPE_MET_INGE_GET_INGES_SOLAPADAS_ACUM",
                                                            vec_ArgumentsValues, 0L, "", 0L, language, country);
            }

            gqs.setConnection (conn);
            gqs.execute ();

            if (listGroups.size() <= 500) {
                rs = gqs.getResultSet ("CENOPE_QRY_INGE_GET_INGES_SOLAPADAS_GRUPOS_ACUM");

                while (rs.next ()) {
                    DegeIngeTramo tramo = new DegeIngeTramo ();

                    // Rows of the given incident are skipped unconditionally.
                    if (!(rs.getLong ("ID_INGE_INCIDENCIA") == idIngeIncidencia)) {
                        // No tramo id, available power, creation date or energy is read; those
                        // stay at bean defaults.
                        tramo.setIdEntidad (rs.getLong ("ID_INGE_INCIDENCIA"));
                        tramo.setCodNodoAsociado (rs.getString ("COD_NODO_ASOCIADO"));
                        tramo.setPotMaxima (rs.getDouble ("POT_NOMINAL"));
                        tramo.setTsFecIni (rs.getTimestamp ("FEC_HOR_INI_TS"));
                        tramo.setTsFecFin (rs.getTimestamp ("FEC_HOR_FIN_TS"));
                        tramo.setPotIndisponible (rs.getDouble ("POT_INDISPONIBLE"));
                        tramo.setAcum (rs.getBoolean("ACUM"));
                        tramo.setTipoIndisp("INGE");
                        tramo.setTsFecHorModif(rs.getTimestamp ("FEC_HOR_ACT"));
                        listTramosInge.add (tramo);
                    }
                }
            } else {
                rs = gqs.getResultSet ("CENOPE_QRY_INGE_GET_INGES_SOLAPADAS_ACUM");

                while (rs.next ()) {
                    DegeIngeTramo tramo = new DegeIngeTramo ();

                    if (listGroups.contains (rs.getString ("COD_NODO_ASOCIADO"))) {
                        if (!(rs.getLong ("ID_INGE_INCIDENCIA") == idIngeIncidencia)) {
                            tramo.setIdEntidad (rs.getLong ("ID_INGE_INCIDENCIA"));
                            tramo.setCodNodoAsociado (rs.getString ("COD_NODO_ASOCIADO"));
                            tramo.setPotMaxima (rs.getDouble ("POT_NOMINAL"));
                            tramo.setTsFecIni (rs.getTimestamp ("FEC_HOR_INI_TS"));
                            tramo.setTsFecFin (rs.getTimestamp ("FEC_HOR_FIN_TS"));
                            tramo.setPotIndisponible (rs.getDouble ("POT_INDISPONIBLE"));
                            tramo.setAcum (rs.getBoolean("ACUM"));
                            tramo.setTipoIndisp("INGE");
                            tramo.setTsFecHorModif(rs.getTimestamp ("FEC_HOR_ACT"));
                            listTramosInge.add (tramo);
                        }
                    }
                }
            }
        } finally {
            // Statements and result set are released whatever happens.
            if (gqs != null) gqs.closeStatements ();
            if (rs != null) rs.close();
        }
        return (listTramosInge);
    }

    /**
     * Descargo counterpart of obtainIngeTramosSolapadasPost, with the same argument layout and
     * unconditional exclusion of idDegeDescargo.
     */
    private static ArrayList obtainDegeTramosSolapadasPost (Connection conn, String language, String country,
                                                        ArrayList listGroups, String codFuncion,
                                                        Timestamp tsFecHorIni, Timestamp tsFecHorFin,Timestamp tsFecHorSol,
                                                        long idDegeDescargo, boolean bDelete, String[] arrWhereGroups)
    throws CenBusinessRuleException, GcqsQuerySystemException, SQLException {
        ArrayList listTramosDege = new ArrayList ();         // lista final a devolver

        GcqsQuerySystem gqs = null;
        ResultSet rs = null;
        Vector aux = new Vector ();

        try {
            aux.addElement (codFuncion);
            aux.addElement (tsFecHorIni.toString ());
            aux.addElement (tsFecHorFin.toString ());

            if (listGroups.size() <= 500) {
                aux.addElement (arrWhereGroups);
            }

            // add on a Vector behaves as addElement; the timestamp follows the optional node
            // array.
            aux.add(tsFecHorSol.toString());

            Vector vec_ArgumentsValues = new Vector ();
            vec_ArgumentsValues.addElement (aux);

            if (listGroups.size() <= 500) {
                gqs = new GcqsQuerySystem ("CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS_GRUPOS_ACUM",
                                                            vec_ArgumentsValues, 0L, "", 0L, language, country);
            } else {
                gqs = new GcqsQuerySystem ("CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS_ACUM",
                                                            vec_ArgumentsValues, 0L, "", 0L, language, country);
            }

            gqs.setConnection (conn);
            gqs.execute ();

            if (listGroups.size() <= 500) {
                rs = gqs.getResultSet ("CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS_GRUPOS_ACUM");

                while (rs.next ()) {
                    DegeIngeTramo tramo = new DegeIngeTramo ();

                    // Rows of the given descargo are skipped regardless of bDelete.
                    if (!((rs.getLong ("ID_DEGE_DESCARGO") == idDegeDescargo))) {
                        tramo.setIdEntidad (rs.getLong ("ID_DEGE_DESCARGO"));
                        tramo.setCodNodoAsociado (rs.getString ("COD_NODO_ASOCIADO"));
                        tramo.setPotMaxima (rs.getDouble ("POT_NOMINAL"));
                        tramo.setTsFecIni (rs.getTimestamp ("FEC_HOR_INI_TS"));
                        tramo.setTsFecFin (rs.getTimestamp ("FEC_HOR_FIN_TS"));
                        tramo.setTsFecHorModif(rs.getTimestamp ("FEC_HOR_ACT"));
                        tramo.setPotIndisponible (rs.getDouble ("POT_INDISPONIBLE"));
                        tramo.setAcum (rs.getBoolean("ACUM"));
                        tramo.setTipoIndisp("DEGE");
                        listTramosDege.add (tramo);
                    }
                }
            } else {
                rs = gqs.getResultSet ("CENOPE_QRY_DEGE_GET_DEGES_SOLAPADAS_ACUM");

                while (rs.next ()) {
                    DegeIngeTramo tramo = new DegeIngeTramo ();

                    if (listGroups.contains (rs.getString ("COD_NODO_ASOCIADO"))) {
                        if (!((rs.getLong ("ID_DEGE_DESCARGO") == idDegeDescargo)))  {
                            tramo.setIdEntidad (rs.getLong ("ID_DEGE_DESCARGO"));
                            tramo.setCodNodoAsociado (rs.getString ("COD_NODO_ASOCIADO"));
                            tramo.setPotMaxima (rs.getDouble ("POT_NOMINAL"));
                            tramo.setTsFecIni (rs.getTimestamp ("FEC_HOR_INI_TS"));
                            tramo.setTsFecFin (rs.getTimestamp ("FEC_HOR_FIN_TS"));
                            tramo.setTsFecHorModif(rs.getTimestamp ("FEC_HOR_ACT"));
                            tramo.setPotIndisponible (rs.getDouble ("POT_INDISPONIBLE"));
                            tramo.setAcum (rs.getBoolean("ACUM"));
                            tramo.setTipoIndisp("DEGE");
                            listTramosDege.add (tramo);
                        }
                    }
                }
            }
        } finally {
            if (gqs != null) gqs.closeStatements ();
            if (rs != null) rs.close();
        }
        return (listTramosDege);
    }

    /**
     * Insertion sort into a new list, highest available power first; among equal powers the
     * earlier creation date goes first, and equal creation dates keep arrival order. The input
     * list is not changed, and an empty input gives an empty list.
     */
    public static ArrayList orderListByPotDispDesc (ArrayList listTramos) {
        ArrayList listTramosOrder = new ArrayList ();
        
        if (!listTramos.isEmpty ()) {
            for (int iTramo = 0; iTramo < listTramos.size (); iTramo++) {
                DegeIngeTramo tramo = (DegeIngeTramo) listTramos.get (iTramo);

                boolean isInserted = false;
                for (int iOrder = 0; iOrder < listTramosOrder.size () && !isInserted; iOrder++) {

                    DegeIngeTramo tramoOrder = (DegeIngeTramo) listTramosOrder.get (iOrder);
                    // For example inputs 50(t2), 70(t1), 50(t1) build [50t2], then [70, 50t2],
                    // then [70, 50t1, 50t2].
                    if (tramo.getPotDisponible () > tramoOrder.getPotDisponible ()) {
                        listTramosOrder.add (iOrder, tramo);
                        isInserted = true;
                    } else if (tramo.getPotDisponible () == tramoOrder.getPotDisponible ()) {
                        // Both beans need a creation date, which the non-Post readers set.
                        if (tramo.getTsFecCreacion ().compareTo (tramoOrder.getTsFecCreacion()) < 0) {
                            listTramosOrder.add (iOrder, tramo);
                            isInserted = true;
                        }
                    }
                }
                // No entry with lower power or later creation was found, so the tramo goes last.
                if (!isInserted) {
                    listTramosOrder.add (tramo);
                }
            }
        }
        return (listTramosOrder);
    }



    /**
     * Descending by available power, but an equal-power tramo replaces the listed one when it has
     * more unavailable energy, or the same energy and an earlier creation date; the replaced bean
     * is dropped from the result.
     */
    public static ArrayList orderListByPotDispDescConAnu (ArrayList listTramos) {
        ArrayList listTramosOrder = new ArrayList ();

        if (!listTramos.isEmpty ()) {
            for (int iTramo = 0; iTramo < listTramos.size (); iTramo++) {
                DegeIngeTramo tramo = (DegeIngeTramo) listTramos.get (iTramo);

                boolean isInserted = false;
                boolean bEquals = false;
                for (int iOrder = 0; iOrder < listTramosOrder.size () && !isInserted; iOrder++) {

                    DegeIngeTramo tramoOrder = (DegeIngeTramo) listTramosOrder.get (iOrder);
                    if (tramo.getPotDisponible () > tramoOrder.getPotDisponible ()) {
                        listTramosOrder.add (iOrder, tramo);
                        isInserted = true;
                    } else if (tramo.getPotDisponible () == tramoOrder.getPotDisponible ()) {
                        // A tie that does not win sets bEquals, which only stops the final append;
                        // the scan goes on and can still insert the tramo ahead of a later,
                        // lower-power entry, so [50, 40] plus a losing 50 gives [50, 50, 40].
                        bEquals = true;
                        // same available power: the entry replaces the listed one
                        if (tramo.getEneIndisponible () > tramoOrder.getEneIndisponible ()
                            || (tramo.getEneIndisponible () == tramoOrder.getEneIndisponible ()
                                && tramo.getTsFecCreacion ().compareTo(tramoOrder.getTsFecCreacion()) < 0)) {
                            listTramosOrder.remove(iOrder);
                            listTramosOrder.add (iOrder, tramo);
                            isInserted = true;
                        }
                    }
                }
                // A losing tie with nothing lower behind it is left out: [50] plus a losing 50
                // stays [50].
                if (!isInserted && !bEquals) {
                    listTramosOrder.add (tramo);
                }
            }
        }
        return (listTramosOrder);
    }

    /**
     * Insertion sort, lowest available power first; among equal powers the later creation date
     * goes first.
     */
    public static ArrayList orderListByPotDispAsc (ArrayList listTramos) {
        ArrayList listTramosOrder = new ArrayList ();

        if (!listTramos.isEmpty ()) {
            for (int iTramo = 0; iTramo < listTramos.size (); iTramo++) {
                DegeIngeTramo tramo = (DegeIngeTramo) listTramos.get (iTramo);

                boolean isInserted = false;
                for (int iOrder = 0; iOrder < listTramosOrder.size () && !isInserted; iOrder++) {
                    DegeIngeTramo tramoOrder = (DegeIngeTramo) listTramosOrder.get (iOrder);

                    if (tramo.getPotDisponible () < tramoOrder.getPotDisponible ()) {
                        listTramosOrder.add (iOrder, tramo);
                        isInserted = true;
                    } else if (tramo.getPotDisponible () == tramoOrder.getPotDisponible ()) {
                        // For example 60(t1) then 60(t2) give [60t2, 60t1].
                        if (tramo.getTsFecCreacion ().compareTo(tramoOrder.getTsFecCreacion ()) > 0) {
                            listTramosOrder.add (iOrder, tramo);
                            isInserted = true;
                        }
                    }
                }
                if (!isInserted) {
                    listTramosOrder.add (tramo);
                }
            }
        }
        return (listTramosOrder);
    }



	/**
	 * 
	 * Para asignar la potencia disponible y la energía indisponible al tramo de incidencia
	 * @param tramo Tramo a modificar
	 * @param tramoDege Tramo solapado con el tramo a modificar
	 * @param pDetalle Detalle
	 * @param listTramosGrupos Lista de tramos del grupo en cuestión
	 * @param conn Conexión a BD
	 * @param header Cabecera de la petición
	 * @throws CenBusinessRuleException
	 * 
	 * */
	public static void setPotDisp(
		CenopeIngeTramos tramo,
		CenopeDegeTramos tramoDege,
		CenopeDegeDetalle pDetalle,
		ArrayList listTramosGrupos,
		Connection conn,
		CenOpeRqHeaderData header)
		throws CenBusinessRuleException{
		// Sets the incident tramo's available power and energy from the first listed tramo on the
		// detail's node that strictly overlaps the descargo tramo; nothing is written, so the
		// caller must persist the tramo.
		double dHours = 0.0;
		boolean bModif = false;
		for(int j=0;j<listTramosGrupos.size();j++) {
			DegeIngeTramo currentTramo = (DegeIngeTramo)listTramosGrupos.get(j);
			if (currentTramo.getCodNodoAsociado().equals(pDetalle.getCodNodoAsociado()))  {
				if (currentTramo.getTsFecIni().before(tramoDege.getFecHorFinTs()) && currentTramo.getTsFecFin().after(tramoDege.getFecHorIniTs())) {
					// Hours of the whole listed tramo, not only of its overlapping part.
					dHours = getHoursBetweenDates(currentTramo.getTsFecIni(),currentTramo.getTsFecFin());
					// The incident tramo takes the lower of the two powers; energy is hours times
					// listed power minus descargo power in both cases, for example 3 h, listed 80,
					// descargo 60 give power 60 and energy 60.
					if (currentTramo.getPotDisponible()<=tramoDege.getPotDisponible()) {
						tramo.setPotDisponible(currentTramo.getPotDisponible());
						tramo.setEneIndisponible(dHours*(currentTramo.getPotDisponible()-tramoDege.getPotDisponible()));
					} else {
						tramo.setPotDisponible(tramoDege.getPotDisponible());
						tramo.setEneIndisponible(dHours*(currentTramo.getPotDisponible()-tramoDege.getPotDisponible()));
					}
					bModif=true;
					// Only the first overlapping tramo on the node counts.
					break;
				}
			}
		}
		// No overlap on the node: power and energy are copied from the descargo tramo.
		if (!bModif) {
			tramo.setPotDisponible(tramoDege.getPotDisponible());
			tramo.setEneIndisponible(tramoDege.getEneIndisponible());
		}
	}
	
	/**
	 * 
	 * Método para recalcular la energía indisponible de un tramo
	 * <pre>
	 * Característica:
	 * <U1>Parametros de entrada</U1>
	 * @param tramo Tramo a recalcular potencias e indisponibilida
	 * se IMPLEMENTA
	 * </pre>
	 * @param conn						conexión al OCEN
	 * @param language					Código del idioma
	 * @param country					Código del país
	 * @throws CenBusinessRuleException
	 */
	private static void updateTramoEnergies(Connection conn, String language, String country, DegeIngeTramo tramo,
			String codFuncion, boolean bDelete, long idIndisp, boolean bChange)
			throws CenBusinessRuleException, GcqsQuerySystemException, SQLException, GcgcCorruptedRegisterException {
		ArrayList arListIndisp = new ArrayList();
		ArrayList arListGrupos = new ArrayList();
		// Exclusion ids for the two queries; only the one matching the tramo's type receives
		// idIndisp, the other stays 0.
		long idDegeDescargo = 0;
		long idIngeIncidencia = 0;
		boolean bUpdate = false;
		String[] arrWhereGroups= null;
		// The type picks which id receives idIndisp, so with bDelete set only that kind of query
		// excludes the entity's rows.
		if (tramo._tipoIndisp.equals("DEGE")) {
			idDegeDescargo = idIndisp;
		} else if (tramo.getTipoIndisp().equals("INGE")) {
			idIngeIncidencia = idIndisp;
		}
		// The overlap search is limited to this tramo's node and window.
		arListGrupos.add(tramo.getCodNodoAsociado());
		arrWhereGroups = new String[1];
		arrWhereGroups[0] = tramo.getCodNodoAsociado();
		// Incident tramos are read for both kinds of tramo.
		arListIndisp = obtainIngeTramosSolapadas(conn, language, country, arListGrupos, codFuncion, tramo.getTsFecIni(),
				tramo.getTsFecFin(), idIngeIncidencia, bDelete, arrWhereGroups);
		// Descargo tramos are added only when recomputing a descargo tramo.
		if (tramo.getTipoIndisp().equals("DEGE")) {
			ArrayList arListDEGESolapadas = new ArrayList();
			arListDEGESolapadas = obtainDegeTramosSolapadas(conn, language, country, arListGrupos, codFuncion,
					tramo.getTsFecIni(), tramo.getTsFecFin(), idDegeDescargo, bDelete, arrWhereGroups);
			for (int iDege = 0; iDege < arListDEGESolapadas.size(); iDege++) {
				arListIndisp.add(arListDEGESolapadas.get(iDege));
			}
		}
		// buildTramosMix returns the tramo's window cut into pieces, each at the lowest
		// overlapping power above the tramo's, starting from the nominal power.
		ArrayList arMixTramos = buildTramosMix(tramo, arListIndisp, bChange);
		double unavailEnergy = 0.0;
		for (int iMix = 0; iMix < arMixTramos.size(); iMix++) {
			DegeIngeTramo tramoMix =
				(
					DegeIngeTramo
				)arMixTramos
				.get(iMix);
			// Each piece overlapping the tramo is charged for its whole length.
			if (tramoMix.getTsFecIni().before(tramo.getTsFecFin()) && tramoMix.getTsFecFin().after(tramo.getTsFecIni())) {
				double hours = getHoursBetweenDates(tramoMix.getTsFecIni(), tramoMix.getTsFecFin());
				// Under the requirements flag a tramo lowered by 0.001 gets it back once, before
				// the first piece is charged.
				if (CenOpeShared.getActivateRequirementsEnel().longValue() == 1 && !bChange && !bUpdate) {
					tramo.setPotDisponible(tramo.getPotDisponible() + 0.001);
					bUpdate = true;
				}
				// Worked case: tramo 8 h, nominal 100, available 60, another tramo at 80 over its
				// first 3 h; the pieces 3 h at 80 and 5 h at 100 give 3 * 20 + 5 * 40 = 260.
				double unavailEnergyTemp = hours * (tramoMix.getPotDisponible() - tramo.getPotDisponible());
				unavailEnergy += unavailEnergyTemp;
			}
		}
		// The total replaces the stored energy; a type other than DEGE or INGE writes nothing.
		if (tramo.getTipoIndisp().equals("DEGE")) {
			setFinalEnergyDege(conn, tramo, unavailEnergy);
		} else if (tramo.getTipoIndisp().equals("INGE")) {
			setFinalEnergyInge(conn, tramo, unavailEnergy);
		}
	}

	/**
	 * 
	 * 
	 * Método para recalcular la matriz de potencias con los nuevos tramos de indisponibilidad asignados
	 * a un nodo o que ya estaba asignado a un nodo
	 * <pre>
	 * Característica:
	 * <U1>Parametros de entrada</U1>
	 * @param tramo Tramo a recalcular potencias e indisponibilida
	 * @param arListIndisp Lista de los tramos que se van a considerar a nivel de nodo
	 * @return Lista de tramos resultantes con la potencia disponible ajustada
	 * se IMPLEMENTA
	 * </pre>
	 * @throws CenBusinessRuleException
	 */
		private static ArrayList buildTramosMix(DegeIngeTramo tramo,ArrayList arListIndisp,boolean bChange)
			throws CenBusinessRuleException {
			// Pieces in time order, starting as one piece that covers the tramo at its nominal
			// power.
			ArrayList arListSolapadas = new ArrayList();
			DegeIngeTramo tramoCopia = tramo.getCopia();
			tramoCopia.setPotDisponible(tramoCopia.getPotMaxima());
			arListSolapadas.add(tramoCopia);
			// Every overlapping unavailability is applied in list order, each one lowering the
			// pieces it overlaps.
			for (int iIndisp = 0; iIndisp < arListIndisp.size(); iIndisp++) {
				DegeIngeTramo tramoIndisp =
					(
						DegeIngeTramo
					)arListIndisp
					.get(iIndisp);
				// Under the requirements flag with bChange false, the tramo's own row is not used
				// to lower pieces.
				if (CenOpeShared.getActivateRequirementsEnel().longValue() != 1 || tramoIndisp.getIdTramo()!=tramo.getIdTramo() || bChange) {
					for (int iSolapes = 0; iSolapes < arListSolapadas.size(); iSolapes++) {
						DegeIngeTramo tramoSolape =
							(
								DegeIngeTramo
							)arListSolapadas
							.get(iSolapes);
						// Only pieces strictly overlapping the unavailability take part.
						if (tramoSolape.getTsFecIni().before(tramoIndisp.getTsFecFin())
							&& tramoSolape.getTsFecFin().after(tramoIndisp.getTsFecIni())) {
							// Only unavailabilities with more available power than the tramo
							// matter, and they only lower pieces still above their own power.
							if (tramo.getPotDisponible() < tramoIndisp.getPotDisponible()) {
								if (tramoSolape.getPotDisponible() > tramoIndisp.getPotDisponible()) {
									// Piece starts at or after the unavailability: if the piece
									// runs past it, a copy of the unavailability covering the
									// shared stretch is inserted before the piece, which now
									// starts at the unavailability end; otherwise the whole piece
									// takes its power.
									if (tramoSolape.getTsFecIni().after(tramoIndisp.getTsFecIni())
										|| tramoSolape.getTsFecIni().equals(tramoIndisp.getTsFecIni())) {
										if (tramoSolape.getTsFecFin().after(tramoIndisp.getTsFecFin())) {
											// For example piece 0-8 h at 100 and unavailability
											// 0-3 h at 80 become 0-3 h at 80 and 3-8 h at 100.
											DegeIngeTramo tramoNew = tramoIndisp.getCopia();
											tramoNew.setTsFecIni(tramoSolape.getTsFecIni());
											tramoSolape.setTsFecIni(tramoIndisp.getTsFecFin());
											arListSolapadas.add(iSolapes, tramoNew);
										} else {
											// Whether the ends coincide or the piece ends earlier,
											// the piece takes the unavailability's power.
											if (tramoSolape.getTsFecFin().getTime() == tramoIndisp.getTsFecFin().getTime()) {
												tramoSolape.setPotDisponible(tramoIndisp.getPotDisponible());
											} else {
												tramoSolape.setPotDisponible(tramoIndisp.getPotDisponible());
											}
										}
									} else {
										// Piece starts before the unavailability: it is cut at the
										// unavailability start and a tail copy is inserted after
										// it; the next pass of the loop reaches that tail and
										// handles it through the branch above.
										DegeIngeTramo tramoNew = tramoSolape.getCopia();
										tramoSolape.setTsFecFin(tramoIndisp.getTsFecIni());
										tramoNew.setTsFecIni(tramoIndisp.getTsFecIni());
										arListSolapadas.add(iSolapes + 1, tramoNew);
									}
								}
							}
						}
					}
				}
			}
			// Pieces no unavailability touched keep the nominal power.
			return arListSolapadas;
		}

	/**
	 * 
	 * Método principal para recalcular potencias de los tramos solapados con una incidencia
	 * <pre>
	 * Característica:
	 * <U1>Parametros de entrada</U1>
	 * @param idIngeIncidencia Identificador de la incidencia
	 * se IMPLEMENTA
	 * </pre>
	 * @param conn conexión al OCEN
	 * @throws CenBusinessRuleException
	 */
		public static void updateIngeEnergiesPotIndisp(
			long idIngeIncidencia,
			Connection conn,
			String language,
			String country,
			ResourceBundle errorBundle,
			boolean bDelete)
			throws CenBusinessRuleException {
			Timestamp tsFecHorIni = null;
			Timestamp tsFecHorFin = null;
			CenopeIngeIncidencias pCenopeIngeIncidencias = null;
			CenopeIngeDetalle pCenopeIngeDetalle = null;
			CenopeIngeFuncionGrupo pCenopeIngeFuncionGrupo = null;
			String sWhereIdIncidencia = null;
			Vector vFuncion = null;
			// Defaults to an empty mode string when the incident has no operating mode row, unlike
			// the null used elsewhere.
			String sFuncion = "";
			Vector vDetalles = null;
			ArrayList listGroups = null;
			ArrayList listIndispTemp = null;
			ArrayList listDegeTemp = null;
			ArrayList listIndispGrupos = null;
			String[] arrWhereGroups = null;
	
			try {
				// The incident supplies the window and, below, the request time that decides which
				// tramos are recomputed.
				pCenopeIngeIncidencias = CenopeIngeIncidencias.read(conn, idIngeIncidencia);
				tsFecHorIni = pCenopeIngeIncidencias.getFecHorIniTs();
				tsFecHorFin = pCenopeIngeIncidencias.getFecHorFinTs();
				sWhereIdIncidencia = "ID_INGE_INCIDENCIA=" + idIngeIncidencia;
	
				vFuncion = CenopeIngeFuncionGrupo.search(conn, sWhereIdIncidencia, null);
				if (!vFuncion.isEmpty()) {
					pCenopeIngeFuncionGrupo = (CenopeIngeFuncionGrupo)vFuncion.get(0);
					sFuncion = pCenopeIngeFuncionGrupo.getCodModoFuncionam();
				}
	
				vDetalles = CenopeIngeDetalle.search(conn, sWhereIdIncidencia, null);
				// Distinct nodes in detail order; repeated nodes leave null slots in
				// arrWhereGroups.
				if (!vDetalles.isEmpty()) {
					listGroups = new ArrayList();
					arrWhereGroups = new String[vDetalles.size()];
					for (int iDet = 0; iDet < vDetalles.size(); iDet++) {
						pCenopeIngeDetalle =
							(
								CenopeIngeDetalle
							)vDetalles.get(iDet);
						if (!listGroups.contains(pCenopeIngeDetalle.getCodNodoAsociado())) {
							listGroups.add(pCenopeIngeDetalle.getCodNodoAsociado());
							arrWhereGroups[iDet] = pCenopeIngeDetalle.getCodNodoAsociado();
						}
					}
				}
	
				// Recogemos las indisponibilidades
	
				listIndispTemp = obtainIngeTramosSolapadas(
					conn,
					language,
					country,
					listGroups,
					sFuncion,
					tsFecHorIni,
					tsFecHorFin,
					idIngeIncidencia,
					bDelete,
					arrWhereGroups);
	
				// Descargo tramos are read with id 0 and bDelete false, so none is excluded, and
				// are merged into the incident list.
				listDegeTemp =
					obtainDegeTramosSolapadas(
						conn,
						language,
						country,
						listGroups,
						sFuncion,
						tsFecHorIni,
						tsFecHorFin,
						0,
						false,
						arrWhereGroups);
				for (int iDege = 0; iDege < listDegeTemp.size(); iDege++) {
					listIndispTemp.add(listDegeTemp.get(iDege));
				}
	
				// Shallow copy: the beans are shared with listIndispTemp.
				listIndispGrupos =
					(
						ArrayList
					)listIndispTemp
					.clone();
				for (int iIndisp = 0; iIndisp < listIndispGrupos.size(); iIndisp++) {
					DegeIngeTramo currentTramo =
						(
							DegeIngeTramo
						)listIndispGrupos
						.get(iIndisp);
					boolean chequear = true;
					// The incident's own tramos are not recomputed here.
					if (currentTramo.getIdEntidad() == idIngeIncidencia) {
						chequear = false;
					}
	
					// Se recalculan las potencias de los tramos de otras indisponibilidades creados
					// a partir de la fecha de solicitud de la incidencia
					if (chequear
						&& currentTramo.getTsFecCreacion().getTime() >= pCenopeIngeIncidencias.getFecHorSolicitudTs().getTime()) {
						// Only tramos of other entities created at or after the incident's request
						// time get their available power recomputed; older ones keep theirs.
						updateTramoPowers(conn, language, country, currentTramo, sFuncion, bDelete, idIngeIncidencia);
					}
				}
			} catch (CenBusinessRuleException sqle) {
				// Failures are logged and rethrown as CenBusinessRuleException with code -100,
				// mapped by exception type.
				sqle.printStackTrace();
				logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+sqle.toString()+"]");
				throw new CenBusinessRuleException(
					-100,
					sqle.getErrorDescription(),
					sqle.getErrorDescription());
			} catch (SQLException sqle) {
				sqle.printStackTrace();
				logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+sqle.toString()+"]");
				String finalKey = "ErrorWhileOperatingDatabase";
				String finalMessage =
					(
						(
							CenResourceBundle
						)errorBundle
					)
						.getString("ErrorWhileOperatingDatabase");
	
				throw Exception_helper.convertToCenBusinessRuleException(
					sqle,
					-100,
					finalKey,
					finalMessage);
			} catch (GcqsQuerySystemException qse) {
				qse.printStackTrace();
				logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+qse.toString()+"]");
				String finalKey = "ErrorWhileExecutingMethod";
				String finalMessage =
					(
						(
							CenResourceBundle
						)errorBundle
					)
						.getString("ErrorWhileExecutingMethod");
				throw Exception_helper.convertToCenBusinessRuleException(
					qse,
					-100,
					finalKey,
					finalMessage);
			} catch (GcgcCorruptedRegisterException ge) {
				ge.printStackTrace();
				logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+ge.toString()+"]");
				String finalKey = "RegisterWasModified";
				String finalMessage =
					(
						(
							CenResourceBundle
						)errorBundle
					)
						.getString("RegisterWasModified");
				throw Exception_helper.convertToCenBusinessRuleException(
					ge,
					-100,
					finalKey,
					finalMessage);
			}
		}
	
		/**
		 *
		 * Método para recalcular la potencia disponible de un tramo en función de las indisponibilidades
		 * que se solapan con él
		 * <pre>
		 * Característica:
		 * <U1>Parametros de entrada</U1>
		 * @param tramo Tramo a recalcular potencias
		 * se IMPLEMENTA
		 * </pre>
		 * @param conn						conexión al OCEN
		 * @param language					Código del idioma
		 * @param country					Código del país
		 * @throws CenBusinessRuleException
		 */
			private static void updateTramoPowers(
				Connection conn,
				String language,
				String country,
				DegeIngeTramo tramo,
				String codFuncion,
				boolean bDelete,
				long idIndisp)
				throws CenBusinessRuleException, GcqsQuerySystemException, SQLException, GcgcCorruptedRegisterException {
	
				ArrayList arListIndisp = new ArrayList();
				ArrayList arListGrupos = new ArrayList();
				String[] arrWhereGroups= null;
				// Largest unavailable power among non-accumulating overlaps.
				double dPotSup=0;
				// Sum of unavailable power of accumulating overlaps.
				double dPotAcum=0;
				double dPotAux=0;
				double dPotDisponible=0;
				
				// The search is limited to the tramo's own node.
				arListGrupos.add(tramo.getCodNodoAsociado());
				arrWhereGroups = new String[1];
				arrWhereGroups[0] = tramo.getCodNodoAsociado();
				// Overlaps are read with the tramo's last update time as the extra argument,
				// skipping the tramo's own entity.
				arListIndisp =
					obtainIngeTramosSolapadasPost(
						conn,
						language,
						country,
						arListGrupos,
						codFuncion,
						tramo.getTsFecIni(),
						tramo.getTsFecFin(),
						tramo.getTsFecHorModif(),
						tramo.getIdEntidad(),
						bDelete,
						arrWhereGroups);
				// Descargo overlaps count only for descargo tramos.
				if (tramo.getTipoIndisp().equals("DEGE")) {
					ArrayList arListDEGESolapadas = new ArrayList();
					arListDEGESolapadas =
						obtainDegeTramosSolapadasPost(
							conn,
							language,
							country,
							arListGrupos,
							codFuncion,
							tramo.getTsFecIni(),
							tramo.getTsFecFin(),
							tramo.getTsFecHorModif(),
							tramo.getIdEntidad(),
							bDelete,
							arrWhereGroups);
					for (int iDege = 0; iDege < arListDEGESolapadas.size(); iDege++) {
						arListIndisp.add(arListDEGESolapadas.get(iDege));
					}
				}
	
				for (int i = 0; i < arListIndisp.size(); i++) {
	
					DegeIngeTramo tramoIndisp =
						(
							DegeIngeTramo
						)arListIndisp
						.get(i);
	
					// Rows of the tramo's own entity are ignored, and when deleting, so are rows
					// of the entity named by idIndisp.
					if (tramo.getIdEntidad() != tramoIndisp.getIdEntidad()) {
						// No evaluamos el propio tramo
	
						// Dependiendo del campo ACUM vemos si se van a sumar las potencias indisponibles o no
						if (!(
							bDelete
								&& tramoIndisp.getIdEntidad() == idIndisp)) {
							// Si se está borrando la incidencia también se quita la indisponibilidad
							if (tramoIndisp.getAcum()) {
								// Sumamos la indisponibilidad de potencial a la potencia acumulada
								dPotAcum += tramoIndisp.getPotIndisponible();
							} else {
								// Comprobar cuál es la mayor de las potencias indisponibles
								if (tramoIndisp.getPotIndisponible() > dPotSup) {
									// Non-accumulating rows keep only the largest value.
									dPotSup = tramoIndisp.getPotIndisponible();
								}
							}
						}
					}
				}
	
				dPotAux = tramo.getPotMaxima() - Math.max(dPotSup, dPotAcum);
	
				// Se considera la indisponibilidad asociada a ese tramo
				if (tramo.getAcum()) {
					// The tramo's own unavailable power joins by the same accumulate-or-maximum
					// rule.
					dPotAcum += tramo.getPotIndisponible();
				} else {
					// Comprobar cuál es la mayor de las potencias indisponibles
					if (tramo.getPotIndisponible() > dPotSup) {
						dPotSup = tramo.getPotIndisponible();
					}
				}
	
				// Available power is nominal less the larger of the two totals: nominal 100,
				// non-accumulating 30 and 20, accumulating 10 and 15 give 100 - max(30, 25) = 70.
				dPotAux = tramo.getPotMaxima() - Math.max(dPotSup, dPotAcum);
	
				// Recalculamos la potencia disponible para el tramo, nunca negativa
	
				dPotDisponible = Math.max(0, dPotAux);
	
				// Written to the row of the matching table with the current date as update stamp.
				if (tramo.getTipoIndisp().equals("DEGE")) {
					setAvailablePowerDege(conn, tramo, dPotDisponible);
				} else if (tramo.getTipoIndisp().equals("INGE")) {
					setAvailablePowerInge(conn, tramo, dPotDisponible);
				}
			}

	/**
	 * 
	 * Método auxiliar para calcular el número de horas entre dos timestamps, corrigiendo la hora del
	 * cambio al horario de invierno
	 * <pre>
	 * Característica:
	 * <U1>Parametros de entrada</U1>
	 * @param tsFecIni Timestamp de fecha hora inicio
	 * @param tsFecFin Timestamp de fecha hora fin
	 * se IMPLEMENTA
	 * </pre>
	 * @throws CenBusinessRuleException
	 */
	private static double getHoursBetweenDates(Timestamp tsFecIni, Timestamp tsFecFin) throws CenBusinessRuleException {
		// Correction in milliseconds for the winter change hour.
		double diff = 0;
		long ll_month_winter = 0;
		long ll_day_winter = 0;
		// Month (1 to 12) and Calendar day-of-week number of the winter change from shared
		// configuration; the day must follow Calendar's numbering, where Sunday is 1.
		ll_month_winter = CenBdiShared.getBdiTipoRestoMesHoraInvierno();
		ll_day_winter = CenBdiShared.getBdiTipoRestoDiaHoraInvierno();
		Calendar cIni = Calendar.getInstance();
		cIni.setTimeInMillis(tsFecIni.getTime());
		Calendar cFin = Calendar.getInstance();
		cFin.setTimeInMillis(tsFecFin.getTime());
		// cAux is midnight of the start's day, with the start's year and month.
		Calendar cAux = Calendar.getInstance();
		cAux.set(Calendar.YEAR, cIni.get(Calendar.YEAR));
		cAux.set(Calendar.MONTH, cIni.get(Calendar.MONTH));
		cAux.set(Calendar.DATE, cIni.get(Calendar.DAY_OF_MONTH));
		cAux.set(Calendar.HOUR_OF_DAY, 0);
		cAux.set(Calendar.MINUTE, 0);
		cAux.set(Calendar.SECOND, 0);
		cAux.set(Calendar.MILLISECOND, 0);
		cIni.set(Calendar.MILLISECOND, 0);
		cFin.set(Calendar.MILLISECOND, 0);
		if (cIni.get(Calendar.MONTH) + 1 == ll_month_winter) {
			// Scans back from the last day of the month to the last day falling on the configured
			// weekday.
			for (int i = cIni.getActualMaximum(Calendar.DAY_OF_MONTH); i > 0; i--) {
				cAux.set(Calendar.DAY_OF_MONTH, i);
				if (cAux.get(Calendar.DAY_OF_WEEK) == ll_day_winter) {
					break;
				}
			}
			// A start at hour 2 of that day adds one hour.
			if (cIni.get(Calendar.DAY_OF_MONTH) == cAux.get(Calendar.DAY_OF_MONTH)
				&& cIni.get(Calendar.HOUR_OF_DAY) == 2) {
				diff = 3600 * 1000;
			}
		}
		if (cFin.get(Calendar.MONTH) + 1 == ll_month_winter) {
			// The search reuses cAux, which carries the start's year and month, and only the day
			// of month is compared with the end.
			for (int i = cIni.getActualMaximum(Calendar.DAY_OF_MONTH); i > 0; i--) {
				cAux.set(Calendar.DAY_OF_MONTH, i);
				if (cAux.get(Calendar.DAY_OF_WEEK) == ll_day_winter) {
					break;
				}
			}
			if (cFin.get(Calendar.DAY_OF_MONTH) == cAux.get(Calendar.DAY_OF_MONTH)
				&& cFin.get(Calendar.HOUR_OF_DAY) == 2) {
				// Assigned rather than added: if both start and end qualify the net correction is
				// minus one hour.
				diff = -3600 * 1000;
			}
		}
		// For example 08:00 to 14:30 away from the change day gives 6.5 hours.
		diff += tsFecFin.getTime() - tsFecIni.getTime();
		double result = diff / (3600 * 1000);
		return result;
	}

	/**
	 * 
	 * Método en BBDD para solo cambiar la energía indisponible a un tramo
	 * <pre>
	 * Característica:
	 * <U1>Parametros de entrada</U1>
	 * @param conn Conexión a BD
	 * @param tramo Tramo a modificar
	 * se IMPLEMENTA
	 * </pre>
	 */
	private static void setFinalEnergyDege(Connection conn, DegeIngeTramo tramo, double energy)
		throws SQLException, GcgcCorruptedRegisterException {
		CenopeDegeTramos pCenopeDegeTramos = null;

		// The current row is read so only its energy and update stamp change; the stamp holds the
		// current date as a java.sql.Date.
		pCenopeDegeTramos = CenopeDegeTramos.read(conn, tramo.getIdTramo());

		pCenopeDegeTramos.setEneIndisponible(energy);
		pCenopeDegeTramos.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
		pCenopeDegeTramos.update(conn);
	}

	/**
	 * Incident counterpart of setFinalEnergyDege.
	 */
	private static void setFinalEnergyInge(Connection conn, DegeIngeTramo tramo, double energy)
		throws SQLException, GcgcCorruptedRegisterException {
		CenopeIngeTramos pCenopeIngeTramos = null;

		pCenopeIngeTramos = CenopeIngeTramos.read(conn, tramo.getIdTramo());

		pCenopeIngeTramos.setEneIndisponible(energy);
		pCenopeIngeTramos.setFecHorActExtended(new java.sql.Date(new Date().getTime()));
		pCenopeIngeTramos.update(conn);
	}

	/**
	 * 
	 * Método para inicializar la energía indisponible a 0 para descargos denegados
	 * <pre>
	 * Característica:
	 * <U1>Parametros de entrada</U1>
	 * @param conn conexión a BD
	 * @param idDegeDescargo Identificador del descargo a no considerar
	 * se IMPLEMENTA
	 * </pre>
	 */
	public static void setZeroEnergyValueDege(Connection conn, long idDegeDescargo)
		throws SQLException, GcgcCorruptedRegisterException {
		// Every tramo of the descargo gets zero energy; the update stamp is not touched.
		Vector vTramos = CenopeDegeTramos.search(conn, "ID_DEGE_DESCARGO = " + idDegeDescargo, null);
		for (int iTramo = 0; iTramo < vTramos.size(); iTramo++) {
			CenopeDegeTramos pTramo = (CenopeDegeTramos)vTramos.get(iTramo);
			pTramo.setEneIndisponible(0);
			pTramo.update(conn);
		}
	}

	/**
	 *
	 * Método en BBDD para solo cambiar la potencia disponible a un tramo
	 * <pre>
	 * Característica:
	 * <U1>Parametros de entrada</U1>
	 * @param conn conexión a BD
	 * @param tramo Tramo a modificar
	 * @param availablePower Potencia disponible a asignar
	 * se IMPLEMENTA
	 * </pre>
	 */
		private static void setAvailablePowerDege(Connection conn, DegeIngeTramo tramo, double availablePower)
			throws SQLException, GcgcCorruptedRegisterException {
			CenopeDegeTramos pCenopeDegeTramos = null;
	
			// The current row is read so only its available power and update stamp change.
			pCenopeDegeTramos = CenopeDegeTramos.read(conn, tramo.getIdTramo());
			pCenopeDegeTramos.setPotDisponible(availablePower);
			pCenopeDegeTramos.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
			pCenopeDegeTramos.update(conn);
		}
	
		/**
		 * Incident counterpart of setAvailablePowerDege.
		 */
		private static void setAvailablePowerInge(Connection conn, DegeIngeTramo tramo, double availablePower)
			throws SQLException, GcgcCorruptedRegisterException {
			CenopeIngeTramos pCenopeIngeTramos = null;
	
			pCenopeIngeTramos = CenopeIngeTramos.read(conn, tramo.getIdTramo());
			pCenopeIngeTramos.setPotDisponible(availablePower);
			pCenopeIngeTramos.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
			pCenopeIngeTramos.update(conn);
		}


	/*
	 * Recalculates the unavailable and available power measures of generating units and their stations
	 * after an outage (DEGE) or incident (INGE) changes.
	 */
	//Log instance

	public static void calculatePowers( long idEntidad, String strTipoEntidad,
			boolean bDelete, boolean bDeletePi, Connection conn, CenRqHeaderData header, ResourceBundle errorBundle, boolean bOns, boolean bDelMea, boolean bChangeDet,
			Timestamp fFecIniOld, Timestamp fFecFinOld, ArrayList arrOldDates, List lGroups  ) throws BusinessRuleException
	{
		Timestamp		tsFecHorIni = null;
		Timestamp		tsFecHorFin = null;
		CenopeIngeIncidencias		pIngeIncidencias = null;
		CenopeDegeDescargos		pDegeDescargos = null;
		CenopeIngeDetalle		pCenopeIngeDetalle = null;
		CenopeDegeDetalle		pCenopeDegeDetalle= null;
		CenopeIngeFuncionGrupo	pCenopeIngeFuncionGrupo = null;
		CenopeDegeFuncionGrupodesc	pCenopeDegeFuncionGrupo = null;
		String sWhere = null;
		Vector vFuncion = null;
		String sFuncion = "";
		ArrayList					listGroups = null;
		ArrayList					listStations = null;
		ArrayList					listIndispTemp = null;
		ArrayList					listTemp = null;
		ArrayList					aLMeasure = new ArrayList( );
		ArrayList					aLMeasurement = new ArrayList( );
		// Recalculation requests for dependent measures, marked and calculated at the end.
		ArrayList					aLAssign = new ArrayList( );
		// Measures queued for one batch insert at the end.
		List						lDataManual = new ArrayList( );
		// One-slot arrays so the queries always receive an array; replaced once nodes are known.
		String[]					arrWhereGroups = new String[ 1 ];
		String[]					arrWhereStations = new String[ 1 ];
		long						lCodCentral = 0;
		double						dPotAcum = 0;
		double						dPotSup = 0;
		double						dPotAux = 0;
		double						dPotMax = 0;
		double						dPotMaxPi = 0;
		double						dPotIndisp = 0;
		double						dPotDisp = 0;
		long						lCodMedida = 0;
		double						dPotAcumPmo = 0;
		double						dPotSupPmo = 0;
		double						dPotAcumPi = 0;
		double						dPotSupPi = 0;
		String 						szSequencePte = null;
		List 						vList = null;
		List						vListChangeState = null;
		// Read requests over the old window for measures to delete before recalculating.
		ArrayList					aLMeasureOld = new ArrayList( );
		// End date used for PI calculations; for open or closed incidents it is shifted with
		// moveDate.
		Timestamp 					tsFecHorFinPi = null;
		// Later of the new and old end dates.
		Timestamp 					tsMaxFecHorFin = null;
		boolean						bCalcPot = false;
		// False for the end-date PI measures of an open incident tramo that ends with the incident
		// and has a single state-change row.
		boolean						bCalcPotEndDate = false;
		
		// Next free slot of arrWhereGroups, so distinct nodes fill the leading slots and trailing
		// slots stay null when nodes repeat.
		int			iDet = 0;
		
		//Language & country
		String language = header.getLanguage( ).getLanguageCode();
		String country = header.getCountry( ).getCountryCode();

		CenBdiMeasureReadingsValuesData		measure = null;
		CenBdiMeasureReadingsRequestData		measureRq = null;
		CenBdiAssignForToMeasurementData 		medDependPteCalc = null;
	
	
		CenRqHeaderData headerBdi = null;
    
		// The measurement helpers use the BDI message bundle in the caller's language and country.
		ResourceBundle	errorBundleBdi = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenBdiResourceBundle", new Locale( header.getLanguage( ).getLanguageCode(), header.getCountry( ).getCountryCode( ) ) );
	
		// Copy of the header carrying the BDI bundle, passed to every BDI helper call.
		headerBdi = new CenRqHeaderData( header.getConn(), header.getUser(), header.getProfile(), header.getLanguage(), header.getCountry() );
		headerBdi.setErrBundle( errorBundleBdi );
    
	    CenBdiInsertMeasurementData cInsertMeasureData = null;
	    cInsertMeasureData = new CenBdiInsertMeasurementData();
	    // Batch insert options: not online, no pending calculation, commits made by the helper,
	    // and carry on past failing rows.
	    cInsertMeasureData.setOnLine(false);
	    cInsertMeasureData.setPendingCalc(false);
	    cInsertMeasureData.setDoCommits(true);
	    cInsertMeasureData.setContinueIfError(true);
		try 
		{
			// Logs the three flags that decide which rows are excluded and whether old measures
			// are deleted.
			logInstance.info("bDelete:"+bDelete+" - bDelMea:"+bDelMea+" - bDeletePi:"+bDeletePi);
			
						
			/* Obtiene la lista de 'centrales' afectadas */
			listGroups = new ArrayList( );
			
			// Nodes come from the entity's details; if the entity is not found, from the lGroups
			// list the caller supplies.
			if ( strTipoEntidad.equals( "DEGE" ) )
			{ 
				
								
				pDegeDescargos = CenopeDegeDescargos.read( conn, idEntidad );
				
				if (pDegeDescargos!=null)
				{
				
					vList = CenopeDegeDetalle.search( conn, "ID_DEGE_DESCARGO = " + idEntidad, "" );
					
					if ( !vList.isEmpty( ) )  arrWhereGroups = new String[ vList.size( ) ];
					
					for ( int i = 0; i < vList.size( ); i++ ) 
					{
						pCenopeDegeDetalle = ( CenopeDegeDetalle ) vList.get( i );
						if( !listGroups.contains( pCenopeDegeDetalle.getCodNodoAsociado( ) ) )
						{
							listGroups.add( pCenopeDegeDetalle.getCodNodoAsociado( ) );
							arrWhereGroups[iDet] = pCenopeDegeDetalle.getCodNodoAsociado( );
							iDet ++;
						} // if( !listGroups.contains( pCenopeDegeDetalle.getCodNodoAsociado( ) ) )
					} // for ( int i = 0; i < vList.size( ); i++ )
				} 
				else
				{
					vList = lGroups;
					if ( !vList.isEmpty( ) )  arrWhereGroups = new String[ vList.size( ) ];
					
					for ( int i = 0; i < vList.size( ); i++ ) 
					{
						if( !listGroups.contains( vList.get( i ) ) )
						{
							listGroups.add( vList.get( i ) );
							// Entries of lGroups are turned into text with String.valueOf.
							arrWhereGroups[iDet] = String.valueOf(vList.get( i ));
							iDet ++;
						}
					}
				}
				
				
				
		    } // if ( strTipoEntidad.equals( "DEGE" ) )
			else 
			{ 
								
				pIngeIncidencias = CenopeIngeIncidencias.read( conn, idEntidad );
				
				if (pIngeIncidencias!=null)
				{
				
					vList = CenopeIngeDetalle.search( conn, "ID_INGE_INCIDENCIA = " + idEntidad, "" );
					// Open and closed incidents use an end shifted with moveDate for PI; other
					// states keep the real end.
					if ( ( pIngeIncidencias.getIdIngeEstado() == CenOpeShared.getIngeEstadoAbierto() ) ||
							( pIngeIncidencias.getIdIngeEstado() == CenOpeShared.getIngeEstadoCerrado() ) )
						tsFecHorFinPi = CenBdiDateFunctionsHelper.moveDate( pIngeIncidencias.getFecHorFinTs(), 100, 0, 0, 0, 0, 0 );
					else
						tsFecHorFinPi = pIngeIncidencias.getFecHorFinTs();
					if ( !vList.isEmpty( ) )   arrWhereGroups = new String[ vList.size( ) ];
					for ( int i = 0; i < vList.size( ); i++ ) 
					{
						pCenopeIngeDetalle = ( CenopeIngeDetalle ) vList.get( i );
						
						if( !listGroups.contains( pCenopeIngeDetalle.getCodNodoAsociado( ) ) )
						{
							listGroups.add( pCenopeIngeDetalle.getCodNodoAsociado( ) );
							arrWhereGroups[iDet] = pCenopeIngeDetalle.getCodNodoAsociado( );
							iDet ++;
						} // if( !listGroups.contains( pCenopeIngeDetalle.getCodNodoAsociado( ) ) )
					} // for ( int i = 0; i < vList.size( ); i++ )
				} 
				else
				{
					// Without the incident the shifted end is taken from the old end date.
					tsFecHorFinPi = CenBdiDateFunctionsHelper.moveDate( fFecFinOld, 100, 0, 0, 0, 0, 0 );
					
					vList = lGroups;					
					if ( !vList.isEmpty( ) )  arrWhereGroups = new String[ vList.size( ) ];
					
					for ( int i = 0; i < vList.size( ); i++ ) 
					{
						
						
						if( !listGroups.contains( vList.get( i ) ) )
						{
							listGroups.add( vList.get( i ) );
							arrWhereGroups[iDet] = String.valueOf(vList.get( i ));
							iDet ++;
						} // if( !listGroups.contains( vList.get( i ) ) )
					} // for ( int i = 0; i < vList.size( ); i++ )
				}
				
			} // else
			
			
			/* borro las medidas existentes para esas centrales */
			
			if ( !bOns )
			{
				// Unless bOns is set, every power measure of each node and of its station is read
				// over the old window for deletion, and a recalculation request is queued for
				// each.
				for ( int i = 0; i < listGroups.size( ); i++ )
				{
					// The node's station is looked up with getStation so the station measures are
					// cleared too.
					String strCodNodoAsociado = ( String ) listGroups.get( i );
					
				/*
				 * Obtengo el codigo de la central correspondiente a la unidad generadora
					*/
					lCodCentral = getStation( strCodNodoAsociado, language, country, errorBundle, conn );
													
					/* Borro las medidas de potencia de la unidad generadora */
					lCodMedida = getCodMedida( strCodNodoAsociado, "POT_INDISPONIBLE", conn );
					// getCodMedida returns 0 when no code is configured; such measures are
					// skipped.
					if ( lCodMedida > 0 )
					{
						logInstance.info( "Medida a borrar:"+lCodMedida );
						// Read request over the old window for a measure about to be deleted, plus
						// a recalculation request over the same window.
						measureRq = setMeasurementReadingInterval( fFecIniOld, fFecFinOld, lCodMedida );
						aLMeasureOld.add( measureRq );
						medDependPteCalc = setMeasurementAssign( fFecIniOld, fFecFinOld, lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
					}
					lCodMedida = getCodMedida( strCodNodoAsociado, "POT_DISPONIBLE", conn );
					if ( lCodMedida > 0 )
					{
						logInstance.info( "Medida a borrar:"+lCodMedida );
						measureRq = setMeasurementReadingInterval( fFecIniOld, fFecFinOld, lCodMedida );
						aLMeasureOld.add( measureRq );
						medDependPteCalc = setMeasurementAssign( fFecIniOld, fFecFinOld, lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
					}
					
					/* Borro las medidas de potencia en la central */
					lCodMedida = getCodMedida( String.valueOf(lCodCentral), "POT_INDISPONIBLE", conn );
					if ( lCodMedida > 0 )
					{
						logInstance.info( "Medida a borrar:"+lCodMedida );
						measureRq = setMeasurementReadingInterval( fFecIniOld, fFecFinOld, lCodMedida );
						aLMeasureOld.add( measureRq );
						medDependPteCalc = setMeasurementAssign( fFecIniOld, fFecFinOld, lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
					}
					lCodMedida = getCodMedida( String.valueOf(lCodCentral), "POT_DISPONIBLE", conn );
					if ( lCodMedida > 0 )
					{
						logInstance.info( "Medida a borrar:"+lCodMedida );
						measureRq = setMeasurementReadingInterval( fFecIniOld, fFecFinOld, lCodMedida );
						aLMeasureOld.add( measureRq );
						medDependPteCalc = setMeasurementAssign( fFecIniOld, fFecFinOld, lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
					}
					
					/* Borro las medidas de potencia de la unidad generadora */
					lCodMedida = getCodMedida( strCodNodoAsociado, "POT_INDISPONIBLE_PMO", conn );
					if ( lCodMedida > 0 )
					{
						logInstance.info( "Medida a borrar:"+lCodMedida );
						measureRq = setMeasurementReadingInterval( fFecIniOld, fFecFinOld, lCodMedida );
						aLMeasureOld.add( measureRq );
						medDependPteCalc = setMeasurementAssign( fFecIniOld, fFecFinOld, lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
					}
					lCodMedida = getCodMedida( strCodNodoAsociado, "POT_DISPONIBLE_PMO", conn );
					if ( lCodMedida > 0 )
					{
						logInstance.info( "Medida a borrar:"+lCodMedida );
						measureRq = setMeasurementReadingInterval( fFecIniOld, fFecFinOld, lCodMedida );
						aLMeasureOld.add( measureRq );
						medDependPteCalc = setMeasurementAssign( fFecIniOld, fFecFinOld, lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
					}
					
					/* Borro las medidas de potencia en la central */
					lCodMedida = getCodMedida( String.valueOf(lCodCentral), "POT_INDISPONIBLE_PMO", conn );
					if ( lCodMedida > 0 )
					{
						logInstance.info( "Medida a borrar:"+lCodMedida );
						measureRq = setMeasurementReadingInterval( fFecIniOld, fFecFinOld, lCodMedida );
						aLMeasureOld.add( measureRq );
						medDependPteCalc = setMeasurementAssign( fFecIniOld, fFecFinOld, lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
					}
					lCodMedida = getCodMedida( String.valueOf(lCodCentral), "POT_DISPONIBLE_PMO", conn );
					if ( lCodMedida > 0 )
					{
						logInstance.info( "Medida a borrar:"+lCodMedida );
						measureRq = setMeasurementReadingInterval( fFecIniOld, fFecFinOld, lCodMedida );
						aLMeasureOld.add( measureRq );
						medDependPteCalc = setMeasurementAssign( fFecIniOld, fFecFinOld, lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
					}
				}
				
				
				// Existing readings in the old window, one list for all queued requests.
				aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings( headerBdi, aLMeasureOld );
				for ( int i = 0; i < aLMeasurement.size( ); i++ ) 
				{
					measure = ( CenBdiMeasureReadingsValuesData ) aLMeasurement.get( i );
					// Only readings that hold a value are deleted.
					if ( !measure.getValueIsNull() )
					{
						try{
							logInstance.info("Borrando medida:"+measure.getMeasureCode()+" Fecha:"+measure.getMeasureDate());
							CenBdiMeasurementHelper.deleteMeasure( new Long( measure.getMeasureCode() ), measure.getMeasureDate(), new Long( measure.getCalendarDespl() ), new Long( measure.getOptimistLock() ), conn, errorBundleBdi );
							// Each delete is committed at once.
							conn.commit();
						}catch(BusinessRuleException e){
							// A failure whose message matches the bundle text for
							// ErrorToTakeMeasurement is ignored; any other is rethrown with its
							// description and code.
							if ( ! e.getErrorDescription().equals(errorBundleBdi.getString("ErrorToTakeMeasurement")) ) 
								throw new BusinessRuleException( e.getErrorDescription(), e.getErrorCode() );
							
						}
					}
				}//for
			}
			
			/* calcula la potencia maxima disponible */
			
			if ( strTipoEntidad.equals( "DEGE" ) )
			{ 
				
				// For a descargo the PI end is the real end.
				pDegeDescargos = CenopeDegeDescargos.read( conn, idEntidad );
				tsFecHorIni     = pDegeDescargos.getFecHorIniTs();
				tsFecHorFin     = pDegeDescargos.getFecHorFinTs();
				tsFecHorFinPi = tsFecHorFin;
				sWhere = "ID_DEGE_DESCARGO=" + idEntidad;		        
				vFuncion = CenopeDegeFuncionGrupodesc.search( conn, sWhere, null );
				if ( !vFuncion.isEmpty( ) )
				{ 
					pCenopeDegeFuncionGrupo = ( CenopeDegeFuncionGrupodesc ) vFuncion.get( 0 );
					sFuncion = pCenopeDegeFuncionGrupo.getCodModoFuncionam();
				}
			} 
			else 
			{ 
				pIngeIncidencias = CenopeIngeIncidencias.read( conn, idEntidad );
				if (pIngeIncidencias!=null)
				{
					// Incident dates, or the old ones when the incident is not found.
					tsFecHorIni     = pIngeIncidencias.getFecHorIniTs( );
					tsFecHorFin     = pIngeIncidencias.getFecHorFinTs( );
				}
				else
				{
					tsFecHorIni     = fFecIniOld;
					tsFecHorFin     = fFecFinOld;
				}
				if (pIngeIncidencias!=null)
				{
					if ( ( pIngeIncidencias.getIdIngeEstado() == CenOpeShared.getIngeEstadoAbierto() ) ||
							( pIngeIncidencias.getIdIngeEstado() == CenOpeShared.getIngeEstadoCerrado() ) )
						tsFecHorFinPi = CenBdiDateFunctionsHelper.moveDate( tsFecHorFin, 100, 0, 0, 0, 0, 0 );
					else
						tsFecHorFinPi = tsFecHorFin;
				}
				else
					tsFecHorFinPi = CenBdiDateFunctionsHelper.moveDate( fFecFinOld, 100, 0, 0, 0, 0, 0 );
				sWhere = "ID_INGE_INCIDENCIA=" + idEntidad;		        
				vFuncion = CenopeIngeFuncionGrupo.search( conn, sWhere, null );
				if ( !vFuncion.isEmpty( ) )
				{
					pCenopeIngeFuncionGrupo = ( CenopeIngeFuncionGrupo ) vFuncion.get( 0 );
					sFuncion = pCenopeIngeFuncionGrupo.getCodModoFuncionam( );
				}
				
				// State-change history of the incident, used to decide whether old dates and
				// end-date PI measures apply.
				vListChangeState = CenopeIngeRelEstInc.search( conn, sWhere, null );
			} // if ( strTipoEntidad.equals( "DEGE" ) )
			// Without old dates from the caller, a two-element list of starts and ends is built;
			// the current window is added only when the incident has more than one state change,
			// so descargos get empty lists.
			if ( arrOldDates == null )
			{
				arrOldDates = new ArrayList();
				List alIniDates = new Vector();
				List alEndDates = new Vector();
				
				if ( (vListChangeState != null) && (vListChangeState.size() > 1) )
				{
					alIniDates.add( tsFecHorIni );
					alEndDates.add( tsFecHorFin );
				}  
				arrOldDates.add( alIniDates );
				arrOldDates.add( alEndDates );
			}
			// For example a new end of 18:00 and an old end of 20:00 give 20:00.
			if ( tsFecHorFin.compareTo( fFecFinOld ) > 0 )
				tsMaxFecHorFin = tsFecHorFin;
			else
				tsMaxFecHorFin = fFecFinOld;	
			
			/* borra las medidas calculadas previamente, para no duplicar valores */
			aLMeasurement = CenBdiMeasureReadingsHelper.getMeasurementReadings( headerBdi, aLMeasure );
			for ( int i = 0; i < aLMeasurement.size( ); i++ ) 
			{
				measure = ( CenBdiMeasureReadingsValuesData ) aLMeasurement.get( i );
				if ( !measure.getValueIsNull() )
				{
					try{	
						// Unlike the first delete loop, no commit follows each delete here.
						CenBdiMeasurementHelper.deleteMeasure( new Long( measure.getMeasureCode() ), measure.getMeasureDate(), new Long( measure.getCalendarDespl() ), new Long( measure.getOptimistLock() ), conn, errorBundleBdi );
						}catch(BusinessRuleException e){
							if ( ! e.getErrorDescription().equals(errorBundleBdi.getString("ErrorToTakeMeasurement")) ) 
								throw new BusinessRuleException( e.getErrorDescription(), e.getErrorCode() );
							
						}
						
				}//if
			}//for
			
			// Station codes gathered from node tramos for the station pass below.
			listStations = new ArrayList( );
			// One entry so the node queries receive a non-empty station array.
			arrWhereStations[ 0 ] = "-1"; 
			lCodCentral = 0;
			// PI boundary dates, shared by the node pass and the station pass.
			ArrayList arrOldDatesPi = new ArrayList();
			// Adds the dates of existing PI readings inside the window as extra boundaries.
			obtainInterDatesToCalculate( arrOldDatesPi, tsFecHorIni, tsFecHorFinPi, listGroups, headerBdi );
			// Boundary tramos at node level: real overlapping tramos plus placeholders with entity
			// 0 for each old date and PI date on each node.
			listIndispTemp = obtainDatesDegesIngesSolapadas( conn, language, country, listGroups, sFuncion, tsFecHorIni, tsFecHorFinPi, arrWhereGroups, arrWhereStations, 0L, strTipoEntidad, arrOldDates, arrOldDatesPi, null, errorBundle );
			// If the start moved later, the stretch from the old start to the new start is scanned
			// too and appended to the same list.
			if ( ( tsFecHorIni.compareTo( fFecIniOld ) != 0 ) && ( tsFecHorIni.compareTo( fFecIniOld ) > 0) )
			{
				listIndispTemp = obtainDatesDegesIngesSolapadas( conn, language, country, listGroups, sFuncion, fFecIniOld, tsFecHorIni, arrWhereGroups, arrWhereStations, 0L, strTipoEntidad, null, null, listIndispTemp, errorBundle );
			}
			
			for ( int i = 0; i < listIndispTemp.size( ); i++ )
			{
				DegeIngeTramo tramoIndisp = ( DegeIngeTramo ) listIndispTemp.get( i );
				// Los tramos sin calculo PI que empiezan despues de la fecha fin maxima no se calculan
				if ((tramoIndisp.getCalcPotPi() == 0) && (tramoIndisp.getTsFecIni().compareTo(tsMaxFecHorFin) > 0))
				{
					;
				} 
				else 
				{
					bCalcPotEndDate = true;
					// Open incident tramo ending with the incident and with a single state change:
					// end-date PI measures are not written.
					if ((tramoIndisp.getEsDege() == 0) && (tramoIndisp.getIdEntidad() != 0))
					{
						CenopeIngeIncidencias pInge = CenopeIngeIncidencias.read(conn, tramoIndisp.getIdEntidad());
						vListChangeState = CenopeIngeRelEstInc.search(conn, "ID_INGE_INCIDENCIA=" + tramoIndisp.getIdEntidad(), null);
						if ((pInge.getIdIngeEstado() == CenOpeShared.getIngeEstadoAbierto()) && (pInge.getFecHorFinTs().equals(tramoIndisp.getTsFecFin())) && (vListChangeState.size() == 1))
						{
							bCalcPotEndDate = false;
						}
						
					}
					// listGroups and arrWhereGroups are narrowed to this tramo's node for the
					// snapshot queries.
					listGroups.clear();
					listGroups.add( tramoIndisp.getCodNodoAsociado( ) );
					arrWhereGroups = new String[ 1 ];
					arrWhereGroups[ 0 ] = tramoIndisp.getCodNodoAsociado( );
					
					// One-second window at the tramo start: the snapshot returns every tramo
					// active at that instant.
					tsFecHorFin = CenBdiDateFunctionsHelper.moveDate( tramoIndisp.getTsFecIni(), 0, 0, 0, 0, 0, 1 );
					listTemp  = obtainDegesIngesSolapadasAcum( conn, language, country, listGroups, sFuncion, tramoIndisp.getTsFecIni(), tsFecHorFin, arrWhereGroups, arrWhereStations, strTipoEntidad, idEntidad, bDelete );  			
					
					// Totals are reset for each snapshot.
					dPotAcum = 0;
					dPotSup = 0;
					
					dPotAcumPmo = 0;
					dPotSupPmo = 0;
					
					dPotAcumPi = 0;
					dPotSupPi = 0;
					
					for ( int j = 0; j < listTemp.size( ); j++ ) 
					{
						DegeIngeTramo tramo = ( DegeIngeTramo ) listTemp.get( j );
						Log.getInstance().info("[0] Datos tramo");
						Log.getInstance().info("Cod_central:"+tramo.getCodCentral());
						Log.getInstance().info("ID ENTIDAD: "+tramo.getIdEntidad());
						// Rows still running after the tramo start count for the standard and PMO
						// totals.
						if ( tramo.getTsFecFin().after( tramoIndisp.getTsFecIni() ) ) bCalcPot = true;
						else bCalcPot = false;
						
						if ( ( bCalcPot ) && ( tramo.getCalcPot() == 1 ) )
						{
							// When deleting, rows of the entity are left out unless they are of
							// the other kind with the same id.
							if ( !bDelete || ( tramo.getIdEntidad() != idEntidad ) ||
									( ( tramo.getEsDege() == 1 ) && ( strTipoEntidad.equals( "INGE" ) ) ) ||
									( ( tramo.getEsDege() == 0 ) && ( strTipoEntidad.equals( "DEGE" ) ) ) )
							{
								if ( tramo.getAcum())
									dPotAcum += tramo.getPotIndisponible( );
								else
								{
									if ( tramo.getPotIndisponible( ) > dPotSup )
										dPotSup = tramo.getPotIndisponible( );
								} // else
							} // if ( !bDelete ||
						} // if ( ( bCalcPot ) && ( tramo.getCalcPot() == 1 ) )
						// PI totals ignore bCalcPot and use bDeletePi instead of bDelete.
						if ( ( tramo.getCalcPotPi() == 1 ) )
						{
							if ( !bDeletePi || ( tramo.getIdEntidad() != idEntidad ) ||
									( ( tramo.getEsDege() == 1 ) && ( strTipoEntidad.equals( "INGE" ) ) ) ||
									( ( tramo.getEsDege() == 0 ) && ( strTipoEntidad.equals( "DEGE" ) ) ) )
							{
								if ( tramo.getAcum())
									dPotAcumPi += tramo.getPotIndisponible( );
								else
								{
									if ( tramo.getPotIndisponible( ) > dPotSupPi )
										dPotSupPi = tramo.getPotIndisponible( );
								} // else
							} // if ( !bDeletePi ||
						} // if ( ( tramo.getCalcPotPi() == 1 ) ) 
						
						// PMO totals take rows flagged ONS and apply no deletion exclusion.
						if ( ( bCalcPot ) && ( tramo.getOns() == 1 ) )
						{
							if ( tramo.getAcum())
								dPotAcumPmo += tramo.getPotIndisponible( );
							else if ( tramo.getPotIndisponible( ) > dPotSupPmo )
								dPotSupPmo = tramo.getPotIndisponible( );
						} // if ( ( bCalcPot ) && ( tramo.getOns() == 1 ) )
					} // for ( int j = 0; j < listTemp.size( ); j++ ) ...
					
					// Placeholders carry no nominal power, so it is read from the historical
					// characteristic at the tramo start.
					if (tramoIndisp.getIdEntidad()==0)
					{
						dPotMax = getHistPotMax( tramoIndisp.getTsFecIni(), tramoIndisp.getCodNodoAsociado( ), CenOpeShared.getIdTipoRestoCalcPotIndisp(), language, country, errorBundle, conn );
					}
					else
						dPotMax = tramoIndisp.getPotMaxima( );
					// Calculo Potencia Indisponible
					dPotIndisp = Math.min( dPotMax, Math.max( dPotSup, dPotAcum ) );
					
					// Unavailable power is the larger total capped at nominal, available power the
					// remainder floored at zero: nominal 100, maximum 30, sum 45 give 45 and 55; a
					// sum of 120 gives 100 and 0.
					if ( !bOns )
					{
						// Obtengo el codigo de la medida Potencia Indisponible
						lCodMedida = getCodMedida( tramoIndisp.getCodNodoAsociado( ), "POT_INDISPONIBLE", conn );
						
						// setMeasurementInsert returns null when the code is 0 or the measure is
						// missing.
						measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotIndisp, errorBundle, conn );
						if ( null != measure )
						{
							// Queued only for placeholders or when the entity's state has
							// IND_CALC_POT set.
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPot(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Añadiendo medida Pot. Indisp. a calcular: "+lCodMedida+" Fecha Ini :"+tramoIndisp.getTsFecIni());
								lDataManual.add( measure );
							}
						}
						
						// Calculo Potencia Disponible
						dPotAux = dPotMax - Math.max( dPotSup, dPotAcum );
						// Available power never goes below zero.
						dPotDisp = Math.max( 0, dPotAux );
						// Obtengo el codigo de la medida Potencia Disponible
						lCodMedida = getCodMedida( tramoIndisp.getCodNodoAsociado( ), "POT_DISPONIBLE", conn );
						
						measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotDisp, errorBundle, conn );
						if ( null != measure )
						{
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPot(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Añadiendo medida Pot Disp. a calcular: "+lCodMedida+" Fecha Ini :"+tramoIndisp.getTsFecIni());
								lDataManual.add( measure );
							}
						}
					} // if ( !bOns )
					
					// Calculo Potencia Indisponible PI
					dPotIndisp = Math.min( dPotMax, Math.max( dPotSupPi, dPotAcumPi ) );
					// Obtengo el codigo de la medida Potencia Indisponible
					lCodMedida = getCodMedida( tramoIndisp.getCodNodoAsociado( ), "POT_INDISPONIBLE_PI", conn );
					
					measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotIndisp, errorBundle, conn );
					if ( null != measure )
					{
						// PI measures are queued only for incident tramos, and then only for
						// placeholders or states with IND_CALC_POT_PI set.
						if (tramoIndisp.getEsDege() == 0)
						{
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPotPi(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Añadiendo medida Pot. Indisp. PI a calcular: "+lCodMedida+" Fecha Ini :"+tramoIndisp.getTsFecIni());
								lDataManual.add( measure );
							}
						}
					}
					
					// Calculo Potencia Disponible PI
					dPotAux = dPotMax - Math.max( dPotSupPi, dPotAcumPi );
					dPotDisp = Math.max( 0, dPotAux );
					// Obtengo el codigo de la medida Potencia Disponible
					lCodMedida = getCodMedida( tramoIndisp.getCodNodoAsociado( ), "POT_DISPONIBLE_PI", conn );
					measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotDisp, errorBundle, conn  );
					if ( null != measure )
					{
						if (tramoIndisp.getEsDege() == 0)
						{
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPotPi(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Añadiendo medida Pot Disp. PI a calcular: "+lCodMedida+" Fecha Ini :"+tramoIndisp.getTsFecIni());
								lDataManual.add( measure );
							}
						}
					}
					
					// Calculo Potencia Indisponible PMO
					dPotIndisp = Math.min( dPotMax, Math.max( dPotSupPmo, dPotAcumPmo ) );
					// Obtengo el codigo de la medida Potencia Indisponible
					lCodMedida = getCodMedida( tramoIndisp.getCodNodoAsociado( ), "POT_INDISPONIBLE_PMO", conn );
					
					measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotIndisp, errorBundle, conn );
					Log.getInstance().info("Añadiendo medida:"+lCodMedida+" Fecha:"+tramoIndisp.getTsFecIni());
					// PMO measures are queued whenever built, regardless of entity state.
					if ( null != measure ) lDataManual.add( measure );
					
					// Calculo Potencia Disponible PMO
					dPotAux = dPotMax - Math.max( dPotSupPmo, dPotAcumPmo );
					dPotDisp = Math.max( 0, dPotAux );
					// Obtengo el codigo de la medida Potencia Disponible
					lCodMedida = getCodMedida( tramoIndisp.getCodNodoAsociado( ), "POT_DISPONIBLE_PMO", conn );
					measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotDisp, errorBundle, conn );
					Log.getInstance().info("Añadiendo medida:"+lCodMedida+" Fecha:"+tramoIndisp.getTsFecIni());
					if ( null != measure ) lDataManual.add( measure );
					
					// calculo de potencias al final del tramo o prolongacion si el calculo es para OE 
					tsFecHorFin = CenBdiDateFunctionsHelper.moveDate( tramoIndisp.getTsFecFin(), 0, 0, 0, 0, 0, 1 );
					// Second snapshot, one second at the tramo end; rows count only if they run
					// past it.
					listTemp  = obtainDegesIngesSolapadasAcum( conn, language, country, listGroups, sFuncion, tramoIndisp.getTsFecFin(), tsFecHorFin, arrWhereGroups, arrWhereStations, strTipoEntidad, idEntidad, bDelete );  			
					
					dPotAcum = 0;
					dPotSup = 0;
					
					dPotAcumPmo = 0;
					dPotSupPmo = 0;
					
					dPotAcumPi = 0;
					dPotSupPi = 0;
					Log.getInstance().info("TAM Datos tramo: "+listTemp.size());
					for ( int j = 0; j < listTemp.size( ); j++ ) 
					{
						DegeIngeTramo tramo = ( DegeIngeTramo ) listTemp.get( j );
						Log.getInstance().info("[1] Datos tramo");
						Log.getInstance().info("Cod_central:"+tramo.getCodCentral());
						Log.getInstance().info("ID ENTIDAD: "+tramo.getIdEntidad());
						if ( tramo.getTsFecFin().after( tramoIndisp.getTsFecFin() ) ) bCalcPot = true;
						else bCalcPot = false;
						
						if ( ( bCalcPot ) && ( tramo.getCalcPot() == 1 ) )
						{
							if ( !bDelete || ( tramo.getIdEntidad() != idEntidad ) ||
									( ( tramo.getEsDege() == 1 ) && ( strTipoEntidad.equals( "INGE" ) ) ) ||
									( ( tramo.getEsDege() == 0 ) && ( strTipoEntidad.equals( "DEGE" ) ) ) )
							{
								if ( tramo.getAcum())
									dPotAcum += tramo.getPotIndisponible( );
								else
								{
									if ( tramo.getPotIndisponible( ) > dPotSup )
										dPotSup = tramo.getPotIndisponible( );
								} // else
							} // if ( !bDelete ||
						} // if ( ( bCalcPot ) && ( tramo.getCalcPot() == 1 ) )
						if ( ( tramo.getCalcPotPi() == 1 ) )
						{
							if ( !bDeletePi || ( tramo.getIdEntidad() != idEntidad ) ||
									( ( tramo.getEsDege() == 1 ) && ( strTipoEntidad.equals( "INGE" ) ) ) ||
									( ( tramo.getEsDege() == 0 ) && ( strTipoEntidad.equals( "DEGE" ) ) ) )
							{
								if ( tramo.getAcum())
									dPotAcumPi += tramo.getPotIndisponible( );
								else
								{
									if ( tramo.getPotIndisponible( ) > dPotSupPi )
										dPotSupPi = tramo.getPotIndisponible( );
								} // else
							} // if ( !bDeletePi ||
						} // if ( ( tramo.getCalcPotPi() == 1 ) ) 
						
						if ( ( bCalcPot ) && ( tramo.getOns() == 1 ) )
						{
							if ( tramo.getAcum())
								dPotAcumPmo += tramo.getPotIndisponible( );
							else
							{
								if ( tramo.getPotIndisponible( ) > dPotSupPmo )
									dPotSupPmo = tramo.getPotIndisponible( );
							}
						} // if ( ( bCalcPot ) && ( tramo.getOns() == 1 ) )
					} // for ( int j = 0; j < listTemp.size( ); j++ ) ...
					
					
					// Placeholders again take historical nominal power, read at the tramo start.
					if (tramoIndisp.getIdEntidad()==0)
					{
						dPotMax = getHistPotMax( tramoIndisp.getTsFecIni(), tramoIndisp.getCodNodoAsociado( ), CenOpeShared.getIdTipoRestoCalcPotIndisp(), language, country, errorBundle, conn );
					}
					else
						dPotMax = tramoIndisp.getPotMaxima( );
					// Calculo Potencia Indisponible
					dPotIndisp = Math.min( dPotMax, Math.max( dPotSup, dPotAcum ) );
					
					if ( !bOns )
					{
						Log.getInstance().info("[1] Datos tramo");
						Log.getInstance().info("Cod_central:"+tramoIndisp.getCodNodoAsociado());
						Log.getInstance().info("ID ENTIDAD: "+idEntidad);
						// Obtengo el codigo de la medida Potencia Indisponible
						lCodMedida = getCodMedida( tramoIndisp.getCodNodoAsociado( ), "POT_INDISPONIBLE", conn );
						Log.getInstance().info("POT INDISPONIBLE, cod_medida = "+lCodMedida);
						// End measures are dated at the tramo end.
						measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotIndisp, errorBundle, conn  );
						
						
						
						
						if ( null != measure )
						{
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPot(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Calculando 1, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
								lDataManual.add( measure );
								
							}
						} // if ( null != measure )
						// Recalculation requests cover the whole tramo and are queued whether or
						// not the measure itself was queued.
						medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
						
						// Calculo Potencia Disponible
						dPotAux = dPotMax - Math.max( dPotSup, dPotAcum );
						dPotDisp = Math.max( 0, dPotAux );
						// Obtengo el codigo de la medida Potencia Disponible
						lCodMedida = getCodMedida( tramoIndisp.getCodNodoAsociado( ), "POT_DISPONIBLE", conn );
						Log.getInstance().info("POT DISPONIBLE, cod_medida = "+lCodMedida);
						
						measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotDisp, errorBundle, conn );
						if ( null != measure )
						{
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPot(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Calculando 2, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
								lDataManual.add( measure );
								
							}
						} // if ( null != measure )
						medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
						
						// End-date PI measures follow the same rules as at the start but only when
						// bCalcPotEndDate holds.
						if (bCalcPotEndDate) {
							// Calculo Potencia Indisponible PI
							dPotIndisp = Math.min( dPotMax, Math.max( dPotSupPi, dPotAcumPi ) );
							// Obtengo el codigo de la medida Potencia Indisponible
							lCodMedida = getCodMedida( tramoIndisp.getCodNodoAsociado( ), "POT_INDISPONIBLE_PI", conn );
							Log.getInstance().info("POT INDISPONIBLE PI, cod_medida = "+lCodMedida);
							measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotIndisp, errorBundle, conn  );
							
							if ( null != measure )
							{
								if (tramoIndisp.getEsDege() == 0)
								{
									if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPotPi(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
									{
										Log.getInstance().info("Calculando 3, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
										lDataManual.add( measure );					
										
									}
								}
							}
							medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
							if (medDependPteCalc!=null)
								aLAssign.add( medDependPteCalc );
							
							// Calculo Potencia Disponible PI
							dPotAux = dPotMax - Math.max( dPotSupPi, dPotAcumPi );
							dPotDisp = Math.max( 0, dPotAux );
							// Obtengo el codigo de la medida Potencia Disponible
							lCodMedida = getCodMedida( tramoIndisp.getCodNodoAsociado( ), "POT_DISPONIBLE_PI", conn );
							Log.getInstance().info("POT DISPONIBLE PI, cod_medida = "+lCodMedida);
							measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotDisp, errorBundle, conn  );
							if ( null != measure ) 
							{
								if (tramoIndisp.getEsDege() == 0)
								{
									if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPotPi(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
									{
										Log.getInstance().info("Calculando 4, fecha Ini:"+tramoIndisp.getTsFecIni()+"Fecha fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
										lDataManual.add( measure );
										
									}
								}
							}
							medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
							if (medDependPteCalc!=null)
								aLAssign.add( medDependPteCalc );
						}
						
					}
					// Calculo Potencia Indisponible PMO
					dPotIndisp = Math.min( dPotMax, Math.max( dPotSupPmo, dPotAcumPmo ) );
					// Obtengo el codigo de la medida Potencia Indisponible
					lCodMedida = getCodMedida( tramoIndisp.getCodNodoAsociado( ), "POT_INDISPONIBLE_PMO", conn );
					
					// PMO measures at the end are written even when bOns is set.
					measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotIndisp, errorBundle, conn  );
					
					if ( null != measure ) 
					{
						Log.getInstance().info("Calculando 5, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
						lDataManual.add( measure );
						
					}
					medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
					if (medDependPteCalc!=null)
						aLAssign.add( medDependPteCalc );
					
					// Calculo Potencia Disponible PMO
					dPotAux = dPotMax - Math.max( dPotSupPmo, dPotAcumPmo );
					dPotDisp = Math.max( 0, dPotAux );
					// Obtengo el codigo de la medida Potencia Disponible
					lCodMedida = getCodMedida( tramoIndisp.getCodNodoAsociado( ), "POT_DISPONIBLE_PMO", conn );
					measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotDisp, errorBundle, conn  );
					
					if ( null != measure ) 
					{
						Log.getInstance().info("Calculando 6, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
						lDataManual.add( measure );
						
					}
					medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
					if (medDependPteCalc!=null)
						aLAssign.add( medDependPteCalc );
					// Anadimos la central para recalculo de OE
					if ( tramoIndisp.getCodCentral() != lCodCentral )
					{
						// A station is added when it differs from the previous tramo's, so only
						// consecutive repeats are dropped: 5, 5, 7, 5 gives 5, 7, 5.
						lCodCentral = tramoIndisp.getCodCentral();
						listStations.add( String.valueOf(lCodCentral) );
					}
				} // if ((tramoIndisp.getCalcPotPi() == 0) && (tramoIndisp.getTsFecIni().compareTo(tsMaxFecHorFin) > 0))
			}
			
			//----------------------- Potencia Indisponible en la Central ------------------
			/* calculate power measures in the central */
			arrWhereGroups    = new String[ 1 ]; 
			// Station pass: the node array holds a single entry and the station array the
			// collected stations.
			arrWhereGroups[ 0 ] = "-1";
			arrWhereStations = new String[ listStations.size( ) ];
			for (int i = 0; i < listStations.size( ) ; i++)
			{
				arrWhereStations[ i ] = ( String ) listStations.get( i ); 
			}

			// With no station collected the query is skipped and listIndispTemp keeps the node
			// pass result.
			if (listStations.size()>0){
				// Station PI dates are appended to the same arrOldDatesPi lists that already hold
				// node dates, so station placeholders are made for both.
				obtainInterDatesToCalculate( arrOldDatesPi, tsFecHorIni, tsFecHorFinPi, listStations, headerBdi );
				// lFilter 1 selects the station query, with placeholders made per station.
				listIndispTemp = obtainDatesDegesIngesSolapadas( conn, language, country, listGroups, sFuncion, tsFecHorIni, tsFecHorFinPi, arrWhereGroups, arrWhereStations, 1L, strTipoEntidad, arrOldDates, arrOldDatesPi, null, errorBundle );
				if ( ( tsFecHorIni.compareTo( fFecIniOld ) != 0 ) && ( tsFecHorIni.compareTo( fFecIniOld ) > 0) )
				{
					listIndispTemp = obtainDatesDegesIngesSolapadas( conn, language, country, listGroups, sFuncion, fFecIniOld, tsFecHorIni, arrWhereGroups, arrWhereStations, 1L, strTipoEntidad, null, null, listIndispTemp, errorBundle );
				}
			}
			
			// Station pass, mirroring the node pass with station codes in place of nodes.
			for ( int i = 0; i < listIndispTemp.size( ); i++ )
			{
				DegeIngeTramo tramoIndisp = ( DegeIngeTramo ) listIndispTemp.get( i );
				// Los tramos sin calculo PI que empiezan despues de la fecha fin maxima no se calculan
				if ((tramoIndisp.getCalcPotPi() == 0) && (tramoIndisp.getTsFecIni().compareTo(tsMaxFecHorFin) > 0))
				{
					;
				} 
				else 
				{
					Log.getInstance().info("[2] Datos tramo indisp cod_central:"+tramoIndisp.getCodCentral() + " ID ENTIDAD: "+ idEntidad);
					
					bCalcPotEndDate = true;
					if ((tramoIndisp.getEsDege() == 0) && (tramoIndisp.getIdEntidad() != 0))
					{
						CenopeIngeIncidencias pInge = CenopeIngeIncidencias.read(conn, tramoIndisp.getIdEntidad());
						vListChangeState = CenopeIngeRelEstInc.search(conn, "ID_INGE_INCIDENCIA=" + tramoIndisp.getIdEntidad(), null);
						if ((pInge.getIdIngeEstado() == CenOpeShared.getIngeEstadoAbierto()) && (pInge.getFecHorFinTs().equals(tramoIndisp.getTsFecFin())) && (vListChangeState.size() == 1))
						{
							bCalcPotEndDate = false;
						}
						
					}
					listGroups.clear();
					
					// Snapshots now filter by this tramo's station; listGroups is empty, so the
					// station array is the one used.
					arrWhereStations = new String[ 1 ];
					arrWhereStations[ 0 ] = String.valueOf(tramoIndisp.getCodCentral( ));
					tsFecHorFin = CenBdiDateFunctionsHelper.moveDate( tramoIndisp.getTsFecIni(), 0, 0, 0, 0, 0, 1 );
					listTemp  = obtainDegesIngesSolapadasAcum( conn, language, country, listGroups, sFuncion, tramoIndisp.getTsFecIni(), tsFecHorFin, arrWhereGroups, arrWhereStations, strTipoEntidad, idEntidad, bDelete );  			
					
					dPotAcum = 0;
					dPotSup = 0;
					
					dPotAcumPmo = 0;
					dPotSupPmo = 0;
					
					dPotAcumPi = 0;
					dPotSupPi = 0;
					
					for ( int j = 0; j < listTemp.size( ); j++ ) 
					{
						DegeIngeTramo tramo = ( DegeIngeTramo ) listTemp.get( j );
						Log.getInstance().info("[3] Datos tramo indisp cod_central:"+tramo.getCodCentral()+ " ID ENTIDAD: " + tramo.getIdEntidad());
						if ( tramo.getTsFecFin().after( tramoIndisp.getTsFecIni() ) ) bCalcPot = true;
						else bCalcPot = false;
						if ( ( bCalcPot ) && ( tramo.getCalcPot() == 1 ) )
						{
							if ( !bDelete || ( tramo.getIdEntidad() != idEntidad ) ||
									( ( tramo.getEsDege() == 1 ) && ( strTipoEntidad.equals( "INGE" ) ) ) ||
									( ( tramo.getEsDege() == 0 ) && ( strTipoEntidad.equals( "DEGE" ) ) ) )
							{
								if ( tramo.getAcum())
									dPotAcum += tramo.getPotIndisponible( );
								else
								{
									if ( tramo.getPotIndisponible( ) > dPotSup )
										dPotSup = tramo.getPotIndisponible( );
								} // else
							} // if ( !bDelete ||
						} // if ( ( bCalcPot ) && ( tramo.getCalcPot() == 1 ) )
						if ( ( tramo.getCalcPotPi() == 1 ) )
						{
							if ( !bDeletePi || ( tramo.getIdEntidad() != idEntidad ) ||
									( ( tramo.getEsDege() == 1 ) && ( strTipoEntidad.equals( "INGE" ) ) ) ||
									( ( tramo.getEsDege() == 0 ) && ( strTipoEntidad.equals( "DEGE" ) ) ) )
							{
								if ( tramo.getAcum())
									dPotAcumPi += tramo.getPotIndisponible( );
								else
								{
									if ( tramo.getPotIndisponible( ) > dPotSupPi )
										dPotSupPi = tramo.getPotIndisponible( );
								} // else
							} // if ( !bDeletePi ||
						} // if ( ( tramo.getCalcPotPi() == 1 ) ) 
						
						if ( ( bCalcPot ) && ( tramo.getOns() == 1 ) )
						{
							if ( tramo.getAcum())
								dPotAcumPmo += tramo.getPotIndisponible( );
							else
							{
								if ( tramo.getPotIndisponible( ) > dPotSupPmo )
									dPotSupPmo = tramo.getPotIndisponible( );
							} // else
						} // if ( ( bCalcPot ) && ( tramo.getOns() == 1 ) )
					} // for ( int j = 0; j < listTemp.size( ); j++ ) ...
					// Station nominal comes from history: standard and PMO values at the tramo
					// start, PI with its own resto type at the tramo end.
					dPotMax = getHistPotMax( tramoIndisp.getTsFecIni(), String.valueOf(tramoIndisp.getCodCentral( )), CenOpeShared.getIdTipoRestoCalcPotIndisp(), language, country, errorBundle, conn );
					dPotMaxPi = getHistPotMax( tramoIndisp.getTsFecFin(), String.valueOf(tramoIndisp.getCodCentral( )), CenOpeShared.getIdTipoRestoCalcPotIndispPi(), language, country, errorBundle, conn );
					// Calculo Potencia Indisponible
					dPotIndisp = Math.min( dPotMax, Math.max( dPotSup, dPotAcum ) );
					
					if ( !bOns )
					{
						// Obtengo el codigo de la medida Potencia Indisponible
						lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_INDISPONIBLE", conn );
						measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotIndisp, errorBundle, conn );
						if ( null != measure ) 
						{
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPot(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Calculando 7, fecha Inicio:"+tramoIndisp.getTsFecIni()+" Medida:"+lCodMedida);
								lDataManual.add( measure );
								
							}
						}
						
						// Calculo Potencia Disponible
						dPotAux = dPotMax - Math.max( dPotSup, dPotAcum );
						dPotDisp = Math.max( 0, dPotAux );
						// Obtengo el codigo de la medida Potencia Disponible
						lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_DISPONIBLE", conn );
						measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotDisp, errorBundle, conn );
						if ( null != measure )
						{
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPot(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Calculando 8, fecha Inicio:"+tramoIndisp.getTsFecIni()+" Medida:"+lCodMedida);
								lDataManual.add( measure );
								
							}
						}
						
						// Calculo Potencia Indisponible PI
						dPotIndisp = Math.min( dPotMaxPi, Math.max( dPotSupPi, dPotAcumPi ) );
						// Obtengo el codigo de la medida Potencia Indisponible
						lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_INDISPONIBLE_PI", conn );
						// At station level the PI values are capped with the PI nominal.
						measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotIndisp, errorBundle, conn );
						if ( null != measure ) 
						{
							if (tramoIndisp.getEsDege() == 0)
							{
								if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPotPi(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
								{
									Log.getInstance().info("Calculando 9, fecha Inicio:"+tramoIndisp.getTsFecIni()+" Medida:"+lCodMedida);
									lDataManual.add( measure );
								}
							}
						}
						// Calculo Potencia Disponible PI 
						dPotAux = dPotMaxPi - Math.max( dPotSupPi, dPotAcumPi );
						dPotDisp = Math.max( 0, dPotAux );
						// Obtengo el codigo de la medida Potencia Disponible
						lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_DISPONIBLE_PI", conn );
						measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotDisp, errorBundle, conn );
						if ( null != measure )
						{
							if (tramoIndisp.getEsDege() == 0)
							{
								if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPotPi(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
								{
									Log.getInstance().info("Calculando 10, fecha Inicio:"+tramoIndisp.getTsFecIni()+" Medida:"+lCodMedida);
									lDataManual.add( measure );
									
								}
							}
						}
					}
					
					// Calculo Potencia Indisponible PMO
					dPotIndisp = Math.min( dPotMax, Math.max( dPotSupPmo, dPotAcumPmo ) );
					// Obtengo el codigo de la medida Potencia Indisponible
					lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_INDISPONIBLE_PMO", conn );
					measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotIndisp, errorBundle, conn );
					if ( null != measure ) 
					{
						lDataManual.add( measure );
						Log.getInstance().info("Calculando 11, fecha Inicio:"+tramoIndisp.getTsFecIni()+" Medida:"+lCodMedida);
					}
					
					// Calculo Potencia Disponible PMO
					dPotAux = dPotMax - Math.max( dPotSupPmo, dPotAcumPmo );
					dPotDisp = Math.max( 0, dPotAux );
					// Obtengo el codigo de la medida Potencia Disponible
					lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_DISPONIBLE_PMO", conn );
					measure = setMeasurementInsert( tramoIndisp.getTsFecIni(), lCodMedida, dPotDisp, errorBundle, conn );
					if ( null != measure ) 
					{
						lDataManual.add( measure );
						Log.getInstance().info("Calculando 12, fecha Inicio:"+tramoIndisp.getTsFecIni()+" Medida:"+lCodMedida);
					}
					
					// calculate powers in the central at the end of the outage... or extension for OE
					tsFecHorFin = CenBdiDateFunctionsHelper.moveDate( tramoIndisp.getTsFecFin(), 0, 0, 0, 0, 0, 1 );
					// End snapshot for the station, one second at the tramo end.
					listTemp  = obtainDegesIngesSolapadasAcum( conn, language, country, listGroups, sFuncion, tramoIndisp.getTsFecFin(), tsFecHorFin, arrWhereGroups, arrWhereStations, strTipoEntidad, idEntidad, bDelete );  			
					
					dPotAcum = 0;
					dPotSup = 0;
					
					dPotAcumPmo = 0;
					dPotSupPmo = 0;
					
					dPotAcumPi = 0;
					dPotSupPi = 0;
					for ( int j = 0; j < listTemp.size( ); j++ ) 
					{
						DegeIngeTramo tramo = ( DegeIngeTramo ) listTemp.get( j );
						if ( tramo.getTsFecFin().after( tramoIndisp.getTsFecFin() ) ) bCalcPot = true;
						else bCalcPot = false;
						
						if ( ( bCalcPot ) && ( tramo.getCalcPot() == 1 ) )
						{
							if ( !bDelete || ( tramo.getIdEntidad() != idEntidad ) ||
									( ( tramo.getEsDege() == 1 ) && ( strTipoEntidad.equals( "INGE" ) ) ) ||
									( ( tramo.getEsDege() == 0 ) && ( strTipoEntidad.equals( "DEGE" ) ) ) )
							{
								if ( tramo.getAcum())
									dPotAcum += tramo.getPotIndisponible( );
								else
								{
									if ( tramo.getPotIndisponible( ) > dPotSup )
										dPotSup = tramo.getPotIndisponible( );
								} // else
							} // if ( !bDelete ||
						} // if ( ( bCalcPot ) && ( tramo.getCalcPot() == 1 ) )
						if ( ( tramo.getCalcPotPi() == 1 ) )
						{
							if ( !bDeletePi || ( tramo.getIdEntidad() != idEntidad ) ||
									( ( tramo.getEsDege() == 1 ) && ( strTipoEntidad.equals( "INGE" ) ) ) ||
									( ( tramo.getEsDege() == 0 ) && ( strTipoEntidad.equals( "DEGE" ) ) ) )
							{
								if ( tramo.getAcum())
									dPotAcumPi += tramo.getPotIndisponible( );
								else
								{
									if ( tramo.getPotIndisponible( ) > dPotSupPi )
										dPotSupPi = tramo.getPotIndisponible( );
								} // else
							} // if ( !bDeletePi ||
						} // if ( ( tramo.getCalcPotPi() == 1 ) ) 
						
						if ( ( bCalcPot ) && ( tramo.getOns() == 1 ) )
						{
							if ( tramo.getAcum())
								dPotAcumPmo += tramo.getPotIndisponible( );
							else
							{
								if ( tramo.getPotIndisponible( ) > dPotSupPmo )
									dPotSupPmo = tramo.getPotIndisponible( );
							} // else
						} // if ( ( bCalcPot ) && ( tramo.getOns() == 1 ) )
					} // for ( int j = 0; j < listTemp.size( ); j++ ) ...
					
					// At the end both nominals are read at the tramo end.
					dPotMax = getHistPotMax( tramoIndisp.getTsFecFin(), String.valueOf(tramoIndisp.getCodCentral( )), CenOpeShared.getIdTipoRestoCalcPotIndisp(), language, country, errorBundle, conn );
					dPotMaxPi = getHistPotMax( tramoIndisp.getTsFecFin(), String.valueOf(tramoIndisp.getCodCentral( )), CenOpeShared.getIdTipoRestoCalcPotIndispPi(), language, country, errorBundle, conn );
					// Calculo Potencia Indisponible
					dPotIndisp = Math.min( dPotMax, Math.max( dPotSup, dPotAcum ) );
					
					if ( !bOns )
					{
						// Obtengo el codigo de la medida Potencia Indisponible
						lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_INDISPONIBLE", conn );
						measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotIndisp, errorBundle, conn );
						if ( null != measure ) 
						{
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPot(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Calculando 13, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
								lDataManual.add( measure );
								
							}
						}
						medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
						
						// Calculo Potencia Disponible
						dPotAux = dPotMax - Math.max( dPotSup, dPotAcum );
						dPotDisp = Math.max( 0, dPotAux );
						// Obtengo el codigo de la medida Potencia Disponible
						lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_DISPONIBLE", conn );
						measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotDisp, errorBundle, conn );
						if ( null != measure )
						{
							if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPot(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
							{
								Log.getInstance().info("Calculando 14, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
								lDataManual.add( measure );
								
							}
						}
						medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
						if (medDependPteCalc!=null)
							aLAssign.add( medDependPteCalc );
						
						if (bCalcPotEndDate) {
							// Calculo Potencia Indisponible PI
							dPotIndisp = Math.min( dPotMaxPi, Math.max( dPotSupPi, dPotAcumPi ) );
							// Obtengo el codigo de la medida Potencia Indisponible
							lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_INDISPONIBLE_PI", conn );
							measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotIndisp, errorBundle, conn );
							if ( null != measure ) 
							{
								if (tramoIndisp.getEsDege() == 0)
								{
									if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPotPi(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
									{
										Log.getInstance().info("Calculando 15, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
										lDataManual.add( measure );
									}
								}
							}
							medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
							if (medDependPteCalc!=null)
								aLAssign.add( medDependPteCalc );
							
							// Calculo Potencia Disponible PI 
							dPotAux = dPotMaxPi - Math.max( dPotSupPi, dPotAcumPi );
							dPotDisp = Math.max( 0, dPotAux );
							// Obtengo el codigo de la medida Potencia Disponible
							lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_DISPONIBLE_PI", conn );
							measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotDisp, errorBundle, conn );
							if ( null != measure )
							{
								if (tramoIndisp.getEsDege() == 0)
								{
									if ((tramoIndisp.getIdEntidad() == 0) || (checkStatusFlgIndCalcPotPi(tramoIndisp.getIdEntidad(), tramoIndisp.getEsDege() == 1, conn)))
									{
										Log.getInstance().info("Calculando 16, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
										lDataManual.add( measure );

									}
								}
							}
							medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
							if (medDependPteCalc!=null)
								aLAssign.add( medDependPteCalc );
						}
					}
					
					// Calculo Potencia Indisponible PMO
					dPotIndisp = Math.min( dPotMax, Math.max( dPotSupPmo, dPotAcumPmo ) );
					// Obtengo el codigo de la medida Potencia Indisponible
					lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_INDISPONIBLE_PMO", conn );
					measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotIndisp, errorBundle, conn );
					if ( null != measure )
					{
						Log.getInstance().info("Calculando 17, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
						lDataManual.add( measure );
					}
					medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
					if (medDependPteCalc!=null)
						aLAssign.add( medDependPteCalc );
					
					// Calculo Potencia Disponible PMO
					dPotAux = dPotMax - Math.max( dPotSupPmo, dPotAcumPmo );
					dPotDisp = Math.max( 0, dPotAux );
					// Obtengo el codigo de la medida Potencia Disponible
					lCodMedida = getCodMedida( String.valueOf(tramoIndisp.getCodCentral( )), "POT_DISPONIBLE_PMO", conn );
					measure = setMeasurementInsert( tramoIndisp.getTsFecFin(), lCodMedida, dPotDisp, errorBundle, conn );
					if ( null != measure )
					{
						Log.getInstance().info("Calculando 18, fecha Fin:"+tramoIndisp.getTsFecFin()+" Medida:"+lCodMedida);
						lDataManual.add( measure );
					}
					medDependPteCalc = setMeasurementAssign( tramoIndisp.getTsFecIni(), tramoIndisp.getTsFecFin(), lCodMedida );
					if (medDependPteCalc!=null)
						aLAssign.add( medDependPteCalc );
				}
			}
			CenBdiMeasureReadingsValuesData meaData=null;
			//Inserting the measurements into DB:
			Log.getInstance().info("Lista de mediciones a Insertar");
			// Logs every queued measure before the single batch insert.
			for (int kl=0;kl<lDataManual.size();kl++){
			       meaData=(CenBdiMeasureReadingsValuesData) lDataManual.get(kl);
			Log.getInstance().info("Cod Medida:"+meaData.getMeasureCode()+"Fecha:"+meaData.getMeasureDate());
			}
			// All queued measures are inserted in one call with the options set at the start.
			CenBdiMeasurementHelper.insertMeasurement( headerBdi, (ArrayList)lDataManual, cInsertMeasureData );
			
			//Marcando para ser calculadas las medidas de este suministrador//
			if (!aLAssign.isEmpty()){
				// When requests exist, a new pending sequence is generated, every request is
				// marked with it, and a calculation keyed by that sequence with measure code 0
				// computes the marked measures.
				szSequencePte = CenBdiBeDoneCalculationData.generateSequencePte( headerBdi );
				CenBdiAssignForToMeasurementHelper.markAllMeasure( headerBdi, aLAssign , new CenBdiMarkAllMeasuresData( szSequencePte ) );
			
				//Calculando las potencias marcadas como 'PTE calcular'
				CenBdiAssignForToMeasurementData forToMeasureData = new CenBdiAssignForToMeasurementData();
				forToMeasureData.setMeasureCode(0L);
				forToMeasureData.setSequencePte( szSequencePte );
				listTemp = new ArrayList();
				listTemp.add( forToMeasureData );
				CenBdiAssignForToMeasurementHelper.calculateMeasure( headerBdi,  listTemp, false, true );
			}
			
			//Log the information achieved from the helpers
			logInstance.detail("["+new Timestamp(System.currentTimeMillis()).toString() + "]: Detail [End Calculate Powers]");
			
		} // try 
		catch ( CenBusinessRuleException e )
		{
			// Business errors are rewrapped with code -100; SQL and query errors go through
			// CenOpeTreatExceptions with the caller's bundle.
			e.printStackTrace( );
		//Log the information achieved from the helpers
		logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString( )+ "]");
		throw new CenBusinessRuleException( -100,
				e.getErrorDescription( ),
				e.getErrorDescription( ) );
		}
		catch ( SQLException e ) 
		{
			e.printStackTrace( );
			//Log the information achieved from the helpers
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString( )+ "]");
			throw CenOpeTreatExceptions.getBusinessRuleException( e, errorBundle );
		} // catch ( SQLException e ) 

		catch ( GcqsQuerySystemException e ) 
		{
			e.printStackTrace( );
			//Log the information achieved from the helpers
			logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["+e.toString( )+ "]");
			throw CenOpeTreatExceptions.getBusinessRuleException( e, errorBundle );
		}
	} // calculatePowers


	
	/**
	 * Obtiene los tramos de indisponibilidades/degradaciones solapados.
	 * 
	 * @param conn Connection - conexion db
	 * @param language String - lenguaje para el manejo de db
	 * @param country String - pais
	 * @param listGroups ArrayList - lista de nodos
	 * @param codFuncion String - identificador funcion como string
	 * @param tsFecHorIni Timestamp - fecha inicial
	 * @param tsFecHorFin Timestamp - fecha final
	 * @param arrWhereGroups String[] -  lista de condiciones para sql
	 * @param arrWhereStations String[] -  lista de condiciones sql para centrales 
	 * @param lFilter long - filtro, si es distinto de 0 busca por central
	 * @param strTipoEntidad  String codigo de la entidad
	 * @param arrOldDates ArrayList -  fechas de los solapados
	 * @param arrOldDatesPi ArrayList -  fecha inicial y final de las pi solapadas
	 * @param listIndispTemp - lista a la que agregar los solapados
	 * @param errorBundle ResourceBundle - manejo de excepciones segun idioma
	 * 
	 * @return ArrayList - lista de tramos obtenidos
	 * 
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws CenBusinessRuleException
	 */
	private static ArrayList obtainDatesDegesIngesSolapadas(Connection conn, String language, 
			String country, ArrayList listGroups, String codFuncion, Timestamp tsFecHorIni, Timestamp tsFecHorFin, 
			String[] arrWhereGroups, String[] arrWhereStations, long lFilter, String strTipoEntidad, 
			ArrayList arrOldDates, ArrayList arrOldDatesPi, ArrayList listIndispTemp, ResourceBundle errorBundle) 
					throws CenBusinessRuleException, GcqsQuerySystemException, SQLException {

		ArrayList listIndisp = null;
		GcqsQuerySystem querySystem = null;
		String strMethod = null;
		String strQuery = null;
		long lSize = 0;
		List lIniDates = null;
		List lEndDates = null;
		String strNodo = null;
		Vector aux = new Vector();
		DegeIngeTramo tramo;

		try {
			// Arguments: start and end as text and the mode, then for the node query a string
			// before each of the node and station arrays: "-1","1" with no nodes, "1","-1" with up
			// to 500, and "-1","-1" above 500.
			aux.addElement(tsFecHorIni.toString());
			aux.addElement(tsFecHorFin.toString());
			aux.addElement(codFuncion);
			if (lFilter == 0) {
				strMethod = "CENOPE_MET_GET_DATES_DEGES_INGES_SOLAPADAS";
				strQuery = "CENOPE_QRY_GET_DATES_DEGES_INGES_SOLAPADAS";
				if (listGroups == null || listGroups.isEmpty()) {
					aux.addElement("-1");
					aux.addElement(arrWhereGroups);
					aux.addElement("1");
					aux.addElement(arrWhereStations);
				} else if(listGroups.size()<=500){
					aux.addElement("1");
					aux.addElement(arrWhereGroups);
					aux.addElement("-1");
					aux.addElement(arrWhereStations);
				} else {
					aux.addElement("-1");
					aux.addElement(arrWhereGroups);
					aux.addElement("-1");
					aux.addElement(arrWhereStations);
				}

			} else {
				// The station query receives only the station array after the common three
				// arguments.
				strMethod = "CENOPE_MET_GET_DATES_DEGES_INGES_SOLAPADAS_CENTRAL";
				strQuery = "CENOPE_QRY_GET_DATES_DEGES_INGES_SOLAPADAS_CENTRAL";
				aux.addElement(arrWhereStations);

			}
			// When a list is passed, rows are appended to it and the same list is returned.
			if(listIndispTemp==null){
				listIndisp = new ArrayList();
			}else{
				listIndisp = listIndispTemp;
			}
			
			Vector vec_ArgumentsValues = new Vector();
			vec_ArgumentsValues.addElement(aux);

			querySystem = new GcqsQuerySystem(strMethod, vec_ArgumentsValues, 0L, "", 0L, language, country);
			querySystem.setConnection(conn);
			querySystem.execute();
			ResultSet rs = querySystem.getResultSet(strQuery);

			// Every row gets station, dates, kind, entity and both calculation flags.
			while (rs.next()) {
				tramo = new DegeIngeTramo();
				tramo.setCodCentral(rs.getLong("COD_CENTRAL"));
				tramo.setTsFecIni(rs.getTimestamp("FEC_HOR_INI"));
				tramo.setTsFecFin(rs.getTimestamp("FEC_HOR_FIN"));
				tramo.setEsDege(rs.getLong("ES_DEGE"));
				tramo.setIdEntidad(rs.getLong("ID_ENTIDAD"));
				tramo.setCalcPot(rs.getLong("IND_CALC_POT"));
				tramo.setCalcPotPi(rs.getLong("IND_CALC_POT_PI"));

				// Node fields are read only from the node query; station rows keep bean defaults
				// for node, unavailable power, ACUM and nominal.
				if (lFilter == 0) {
					tramo.setCodNodoAsociado(rs.getString("COD_NODO"));
					tramo.setPotIndisponible(rs.getDouble("POT_INDISPONIBLE"));
					tramo.setAcum(rs.getBoolean("ACUM"));
					tramo.setPotMaxima(rs.getDouble("POT_NOMINAL"));
				} 
				listIndisp.add(tramo);
			}

			// One placeholder per old date pair and per node or station, with entity 0 and the
			// kind of the entity being recalculated; 2 date pairs and 3 nodes give 6 placeholders.
			if (arrOldDates != null) {
				lIniDates = (List) arrOldDates.get(0);
				lEndDates = (List) arrOldDates.get(1);
				if (lFilter == 0)
					lSize = listGroups.size();
				else
					lSize = arrWhereStations.length;

				// Start and end lists are read in step, so both must have the same length.
				for (int i = 0; i < lIniDates.size(); i++) {
					for (int j = 0; j < lSize; j++) {
						if (lFilter == 0)
							strNodo = (String) listGroups.get(j);
						else
							strNodo = arrWhereStations[j];

						// Null or empty entries, such as unfilled array slots, are skipped.
						if (strNodo != null && !strNodo.isEmpty()) {
							tramo = new DegeIngeTramo();
							tramo.setTsFecIni((Timestamp) lIniDates.get(i));
							tramo.setTsFecFin((Timestamp) lEndDates.get(i));
							tramo.setIdEntidad(0L);
							if (lFilter == 0) {
								tramo.setCodNodoAsociado((String) listGroups.get(j));
								// Node placeholders look up their station so the station pass can
								// pick them up.
								tramo.setCodCentral(getStation(tramo.getCodNodoAsociado(), language, country, errorBundle, conn));
							} else {
								tramo.setCodCentral(Long.valueOf(arrWhereStations[j]));
							}
							if (strTipoEntidad.equals("DEGE"))
								tramo.setEsDege(1L);
							else
								tramo.setEsDege(0L);

							listIndisp.add(tramo);
						}
					}
				}
			}
			// PI date placeholders are built the same way but flagged for PI calculation, so
			// calculatePowers never skips them for starting late.
			if (arrOldDatesPi != null && !arrOldDatesPi.isEmpty()) {
				lIniDates = (List) arrOldDatesPi.get(0);
				lEndDates = (List) arrOldDatesPi.get(1);
				if (lFilter == 0)
					lSize = listGroups.size();
				else
					lSize = arrWhereStations.length;

				for (int i = 0; i < lIniDates.size(); i++) {
					for (int j = 0; j < lSize; j++) {
						if (lFilter == 0)
							strNodo = (String) listGroups.get(j);
						else
							strNodo = arrWhereStations[j];

						if (strNodo != null && !strNodo.isEmpty()) {
							tramo = new DegeIngeTramo();
							tramo.setTsFecIni((Timestamp) lIniDates.get(i));
							tramo.setTsFecFin((Timestamp) lEndDates.get(i));
							tramo.setIdEntidad(0L);
							if (lFilter == 0) {
								tramo.setCodNodoAsociado((String) listGroups.get(j));
								tramo.setCodCentral(getStation(tramo.getCodNodoAsociado(), language, country, errorBundle, conn));
							} else {
								tramo.setCodCentral(Long.valueOf(arrWhereStations[j]));
							}
							if (strTipoEntidad.equals("DEGE"))
								tramo.setEsDege(1L);
							else
								tramo.setEsDege(0L);

							tramo.setCalcPotPi(1L);
							listIndisp.add(tramo);
						}
					}
				}
			}
		} finally {
			// Statements are closed even when reading fails.
			if (querySystem != null) {
				querySystem.closeStatements();
			}
		}

		return listIndisp;
	}
	
	/**
	 * Obtiene los tramos de indisponibilidades/degradaciones solapados con sus datos de acumulado
	 * 
	 * @param conn Connection - conexion db
	 * @param language String - lenguaje para el manejo de db
	 * @param country String - pais
	 * @param listGroups ArrayList - lista de nodos
	 * @param codFuncion String - identificador funcion como string
	 * @param tsFecHorIni Timestamp - fecha inicial
	 * @param tsFecHorFin Timestamp - fecha final
	 * @param arrWhereGroups String[] -  lista de condiciones para sql
	 * @param arrWhereStations String[] -  lista de condiciones sql para centrales   
	 * @param strTipoEntidad  String codigo de la entidad
	 * @param lEntidad Valor de la entidad
	 * @param bDelete  Indica si la entidad sera eliminada o no
	 * 
	 * @return ArrayList - lista de tramos obtenidos
	 * 
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws CenBusinessRuleException
	 */
	private static ArrayList obtainDegesIngesSolapadasAcum(Connection conn, String language, 
			String country, ArrayList listGroups, String codFuncion, Timestamp tsFecHorIni, Timestamp tsFecHorFin, 
			String[] arrWhereGroups, String[] arrWhereStations, String strTipoEntidad, long lEntidad, boolean bDelete) 
					throws CenBusinessRuleException, GcqsQuerySystemException, SQLException {

		ArrayList listIndisp = new ArrayList();
		GcqsQuerySystem querySystem = null;
		String strMethod = null;
		String strQuery = null;
		Vector aux = new Vector();
		DegeIngeTramo tramo;

		try {
			aux.addElement(tsFecHorIni.toString());
			aux.addElement(tsFecHorFin.toString());
			aux.addElement(codFuncion);
			
			// metodos definidos en QuerySystem
			strMethod = "CENOPE_MET_GET_DEGES_INGES_SOLAPADAS_ACUM";
			strQuery = "CENOPE_QRY_GET_DEGES_INGES_SOLAPADAS_ACUM";
			
			// Same argument layout as the node query of obtainDatesDegesIngesSolapadas; listGroups
			// must not be null.
			if (listGroups.isEmpty()) {
				aux.addElement("-1");
				aux.addElement(arrWhereGroups);
				aux.addElement("1");
				aux.addElement(arrWhereStations);
			} else if(listGroups.size()<=500){
				aux.addElement("1");
				aux.addElement(arrWhereGroups);
				aux.addElement("-1");
				aux.addElement(arrWhereStations);
			} else {
				aux.addElement("-1");
				aux.addElement(arrWhereGroups);
				aux.addElement("-1");
				aux.addElement(arrWhereStations);
			}

			Vector vec_ArgumentsValues = new Vector();
			vec_ArgumentsValues.addElement(aux);

			querySystem = new GcqsQuerySystem(strMethod, vec_ArgumentsValues, 0L, "", 0L, language, country);
			querySystem.setConnection(conn);
			querySystem.execute();
			ResultSet rs = querySystem.getResultSet(strQuery);

			// Each row carries everything calculatePowers totals: unavailable power, ACUM, ONS,
			// both calculation flags, entity and kind.
			while (rs.next()) {
				tramo = new DegeIngeTramo();
				tramo.setCodCentral(rs.getLong("COD_CENTRAL"));
				tramo.setTsFecIni(rs.getTimestamp("FEC_HOR_INI"));
				tramo.setTsFecFin(rs.getTimestamp("FEC_HOR_FIN"));
				tramo.setCodNodoAsociado(rs.getString("COD_NODO"));
				tramo.setPotIndisponible(rs.getDouble("POT_INDISPONIBLE"));
				tramo.setAcum(rs.getBoolean("ACUM"));
				tramo.setPotMaxima(rs.getDouble("POT_NOMINAL"));
				tramo.setOns(rs.getLong("ONS"));
				tramo.setCalcPot(rs.getLong("IND_CALC_POT"));
				tramo.setCalcPotPi(rs.getLong("IND_CALC_POT_PI"));
				tramo.setIdEntidad(rs.getLong("ID_ENTIDAD"));
				tramo.setEsDege(rs.getLong("ES_DEGE"));

				listIndisp.add(tramo);
			}

		} finally {
			if (querySystem != null) {
				querySystem.closeStatements();
			}
		}

		return listIndisp;
	}
	/**
	 * Obtiene lo historicos Potencia Maxima
	 * 
	 * @param tsFec Timestamp - fecha para buscar el historico de pnom
	 * @param strNodo String - codigo de elemento
	 * @param lIdTipoResto Long lIdtipo de resto para buscar la capacidad efectiva
	 * @param language - lenguaje para el manejo de db
	 * @param country - pais
	 * @param errorBundle - manejo de excepciones segun idioma
	 * @param conn - conexion db
	 * 
	 * @return History MaxPot
	 * 
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 */
	
	public static double getHistPotMax (Timestamp tsFec, String strNodo, long lIdTipoResto, String language,
			String country, ResourceBundle errorBundle, Connection conn) 
					throws SQLException, CenBusinessRuleException {
		String strDate = "";
		String sWhere = null;
		double dValor = 0;
		long lIdElem = 0;
		List vList = null;
		List vecQS = null;
		CenbdeHistoricoVcaracTipo pCaracTipo = null;
		CenbdeValorCaracTipo pValorCarac = null;
		CenbdeElementos pElem = null;
		Object[][] obQueryValue = new Object[1][2];
		Iterator iterator = null;
		Object[] record = null;
		String strMethodName = "CENOPE_MET_BDI_GET_NODES_OF_UOG";
		Calendar cal = Calendar.getInstance();
		cal.setTime(tsFec);

		if (cal.get(Calendar.DAY_OF_MONTH) < 10) {
			strDate = strDate + "0" + cal.get(Calendar.DAY_OF_MONTH);
		} else {
			strDate = strDate + "" + cal.get(Calendar.DAY_OF_MONTH);
		}
		if ((cal.get(Calendar.MONTH) + 1) < 10) {
			strDate = strDate + "/0" + (cal.get(Calendar.MONTH) + 1);
		} else {
			strDate = strDate + "/" + (cal.get(Calendar.MONTH) + 1);
		}
		strDate = strDate + "/" + cal.get(Calendar.YEAR);

		// strNodo must parse as a long; it is the element id.
		pElem = CenbdeElementos.read(conn, new Long(strNodo));

		// Elements whose type code equals CenOpeShared.getCodGroupNet() take the first
		// characteristic value of the given resto type for their inventory sequence, with a
		// decimal comma accepted.
		if (pElem.getCodTipoElemento().equals(CenOpeShared.getCodGroupNet())) {
			sWhere = "ID_TIPO_RESTO = " + lIdTipoResto + " AND "
					+ "ID_SECUENCIAL_INVENTARIO = "
					+ pElem.getIdSecuencialInventario();
			vList = CenbdeValorCaracTipo.search(conn, sWhere, "");
			try {
				if (!vList.isEmpty()) {
					pValorCarac = ((CenbdeValorCaracTipo) vList.get(0));
					dValor = dValor + Double.parseDouble(pValorCarac.getValorCaracteristica().replace(',', '.'));
					// Truncated toward zero to two decimals: 123.456 becomes 123.45.
					dValor = (int)(dValor * 100.0) / 100.0;
				}
			} catch (NumberFormatException e) {
				throw CenOpeTreatExceptions.getBusinessRuleException(e, errorBundle);
			}
		} else {
			// Other elements: the query returns their component nodes, and the first
			// characteristic value of each is summed without rounding.
			obQueryValue[0][0] = new Long(strNodo);
			obQueryValue[0][1] = CenOpeShared.getIdComunModulosInge();
			vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue,strMethodName,"",
					language, country, 0L, 0L, errorBundle,conn);
			if (vecQS != null) {
				List queryNumberOne = (List) vecQS.get(0);
				iterator = queryNumberOne.iterator();
				while (iterator.hasNext()) {
					record = (Object[]) iterator.next();
					// The third column of each record holds the component element id.
					lIdElem = new Long(record[2]+"");
					pElem = CenbdeElementos.read(conn, lIdElem);
					sWhere = "ID_TIPO_RESTO = " + lIdTipoResto
							+ " AND "
							+ "ID_SECUENCIAL_INVENTARIO = "
							+ pElem.getIdSecuencialInventario();
					vList = CenbdeValorCaracTipo.search(conn, sWhere, "");

					try {
						if (!vList.isEmpty()) {
							pValorCarac = ((CenbdeValorCaracTipo) vList.get(0));
							dValor = dValor + Double.parseDouble(pValorCarac.getValorCaracteristica().replace(',', '.'));
							
						}
					} catch (NumberFormatException e) {
						throw CenOpeTreatExceptions.getBusinessRuleException(e,errorBundle);
					}
				}
			}
		}

		// Zero when no characteristic value is found.
		return dValor;
	}
	/**
	 * Obtiene el cod de central
	 * 
	 * @param strNodo String - codigo del elemento
	 * @param language
	 * @param country
	 * @param errorBundle
	 * @param conn
	 * 
	 * @return long - cod de central
	 * 
	 * @throws SQLException
	 * @throws CenBusinessRuleException
	 */
	public static long getStation (String strNodo, String language, String country, ResourceBundle errorBundle, Connection conn) 
					throws SQLException, CenBusinessRuleException {
		long lCodCentral = 0;
		List vecQS = null;
		Object[][] obQueryValue = new Object[1][3];
		Iterator iterator = null;
		Object[] record = null;
		String strMethodName = "CENOPE_MET_BDI_OBT_CENTRAL";

		// Query arguments, with the node id in the middle.
		obQueryValue[0][0] = new Long(1L);
		obQueryValue[0][1] = new Long(strNodo);
		obQueryValue[0][2] = new Long(1L);

		vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName,"",
						language, country, 0L, 0L, errorBundle, conn);

		if (vecQS != null) {
			List queryNumberOne = (List) vecQS.get(0);
			iterator = queryNumberOne.iterator();
			// If several records come back, the last one's first column wins; none leaves 0.
			while (iterator.hasNext()) {
				record = (Object[]) iterator.next();
				lCodCentral = new Long(record[0]+"");
			}
		}

		return lCodCentral;
	}
	
	/**
	 * Obtiene el cod de medida
	 * 
	 * @param strNodo - codigo del elemento
	 * @param strPower - tipo de medicion (DISP PI INDISP)
	 * @param conn - conexion db
	 * 
	 * @return long - cod de medida 
	 * 
	 * @throws SQLException
	 */
	
	private static long getCodMedida(String strNodo, String strPower, Connection conn) throws SQLException{
		long lCodMedida=0;
		List vList = null;
		CenopeDegeIngeConfMeasures pConf = null;

		// First configuration row of the element; strNodo is inserted into the filter as is, so it
		// must be a numeric id.
		vList = CenopeDegeIngeConfMeasures.search(conn, "ID_SECUENCIAL_ELEMENTOS = " + strNodo, "");
		if (!vList.isEmpty()) {
			pConf = (CenopeDegeIngeConfMeasures) vList.get(0);
			// Each key maps to its configured code when that code is not null; any other key, a
			// null code or no row gives 0.
			if (strPower.equals("POT_DISPONIBLE") && (!pConf.isNullCodPotDisp())) {
				lCodMedida=pConf.getCodPotDisp();
			} else if (strPower.equals("POT_INDISPONIBLE") && (!pConf.isNullCodPotIndisp())) {
				lCodMedida=pConf.getCodPotIndisp();
			} else if (strPower.equals("POT_DISPONIBLE_PMO") && (!pConf.isNullCodPotDispPmo())) {
				lCodMedida=pConf.getCodPotDispPmo();
			} else if (strPower.equals("POT_INDISPONIBLE_PMO") && (!pConf.isNullCodPotIndispPmo())) {
				lCodMedida=pConf.getCodPotIndispPmo();
			} else if (strPower.equals("POT_DISPONIBLE_PI") && (!pConf.isNullCodPotDispPi())) {
				lCodMedida=pConf.getCodPotDispPi();
			} else if (strPower.equals("POT_INDISPONIBLE_PI") && (!pConf.isNullCodPotIndispPi())) {
				lCodMedida=pConf.getCodPotIndispPi();
			}
		}
		return lCodMedida;
	}
	
	/**
	 * Crea el objeto para el insert de la medida
	 * 
	 * @param tsFec Timestamp - fecha
	 * @param lCodMedida long - cod de medida
	 * @param dValue double - valor de la medida
	 * @param errorBundle - manejo de excepciones segun idioma
	 * @param conn - conexion db
	 * 
	 * @return CenBdiMeasureReadingsValuesData
	 * 
	 * @throws SQLException 
	 * @throws CenBusinessRuleException
	 */
	private static CenBdiMeasureReadingsValuesData setMeasurementInsert(Timestamp tsFec, long lCodMedida, double dValue, 
			ResourceBundle errorBundle, Connection conn) throws SQLException, CenBusinessRuleException {
		CenbdmMedidas pMedida = null;
		CenBdiMeasureReadingsValuesData measureData=null;

		// No measure is built for code 0 or when the measure row is missing; callers then skip
		// queuing.
		if(lCodMedida>0){
			pMedida = CenbdmMedidas.read(conn, lCodMedida);

			if(pMedida!=null){

				measureData = new CenBdiMeasureReadingsValuesData();
				measureData.setMeasureCode(lCodMedida);
				measureData.setMeasureType(pMedida.getCodTipoMedida());
				// Built with flag OK 1 and calendar offset 0; reading and turn number take their
				// init defaults.
				measureData.setFlagOK(1L);
				measureData.setMeasureDate(tsFec);
				measureData.setValue(dValue);
				measureData.setCalendarDespl(0L);
				measureData.initReading();
				measureData.initTurnNumber();

			}
		}

		return measureData;
	}
	
	/**
	 * Crea el objeto de peticion de lectura de la medida en una fecha
	 * 
	 * @param tsFec Timestamp - fecha
	 * @param lCodMedida long - cod de medida
	 * 
	 * @return CenBdiMeasureReadingsRequestData
	 */
	
	private static CenBdiMeasureReadingsRequestData setMeasurementReading (Timestamp tsFec, long lCodMedida){

		// Request for a single instant: start and end are both tsFec.
		CenBdiMeasureReadingsRequestData measureRq = new CenBdiMeasureReadingsRequestData();
		measureRq.initAll();
		measureRq.setMeasureCode(lCodMedida);
		measureRq.setIniDate(tsFec);
		measureRq.setEndDate(tsFec);
		
		return measureRq;
	}
	
	/**
	 * Crea el objeto de peticion de lectura de la medida en intervalo
	 * 
	 * @param tsFecIni Timestamp - fecha incial
	 * @param tsFecFin Timestamp - fecha final
	 * @param lCodMedida long - cod de medida
	 * 
	 * @return CenBdiMeasureReadingsRequestData
	 */
	private static CenBdiMeasureReadingsRequestData setMeasurementReadingInterval (Timestamp tsFecIni, Timestamp tsFecFin,
			long lCodMedida){

		// Request for the readings of one measure between the two dates.
		CenBdiMeasureReadingsRequestData measureRq = new CenBdiMeasureReadingsRequestData();
		measureRq.initAll();
		measureRq.setMeasureCode(lCodMedida);
		measureRq.setIniDate(tsFecIni);
		measureRq.setEndDate(tsFecFin);
		
		return measureRq;
	} 
	
	/**
	 * Crea el objeto para la creacion de las medidas dependientes a calcular
	 * 
	 * @param tsFecIni Timestamp - fecha inicial
	 * @param tsFecFin Timestamp - fecha final
	 * @param lCodMedida long - cod de medida
	 * 
	 * @return CenBdiAssignForToMeasurementData
	 * 
	 * @throws SQLException 
	 * @throws CenBusinessRuleException
	 */
	private static CenBdiAssignForToMeasurementData setMeasurementAssign (Timestamp tsFecIni, 
			Timestamp tsFecFin, long lCodMedida) throws SQLException, CenBusinessRuleException {
		CenBdiAssignForToMeasurementData medDependPteCalcData = null;

		// Code 0 yields null, which callers check before queuing.
		if(lCodMedida>0){

			medDependPteCalcData = new CenBdiAssignForToMeasurementData();
			medDependPteCalcData.setMeasureCode(lCodMedida);
			medDependPteCalcData.setFechaDesde(tsFecIni);
			medDependPteCalcData.setFechaHasta(tsFecFin);
		}

		return medDependPteCalcData;
	}
	
	/**
	 * Comprueba el indicador de calculo de potencia del estado de una entidad
	 * 
	 * @param lIdEntidad long - id entidad
	 * @param booEsDege boolean - degradacion o indisponibilidad
	 * @param conn - conexion db
	 * 
	 * @return indicador booRetorno
	 * 
	 * @throws SQLException 
	 */
	private static  boolean checkStatusFlgIndCalcPot(long lIdEntidad, boolean booEsDege, Connection conn) throws SQLException{
		boolean booRetorno = false;

		// The entity's current state row decides; a missing entity gives false.
		if(booEsDege){
			CenopeDegeEstadosGen pDegeEstados = null;

			CenopeDegeDescargos pDescargo = CenopeDegeDescargos.read(conn, lIdEntidad);
			if(pDescargo!=null){
				pDegeEstados = CenopeDegeEstadosGen.read(conn, pDescargo.getIdDegeEstado());
				booRetorno = pDegeEstados.getIndCalcPot();
			}

		}else{
			CenopeIngeEstados pIngeEstados = null;

			CenopeIngeIncidencias pIndisp = CenopeIngeIncidencias.read(conn, lIdEntidad);
			if(pIndisp!=null){
				pIngeEstados = CenopeIngeEstados.read(conn, pIndisp.getIdIngeEstado());
				booRetorno = pIngeEstados.getIndCalcPot();
			}
		}

		return booRetorno;
	}

	/**
	 * Comprueba el indicador de calculo de potencia PI del estado de una entidad
	 * 
	 * @param lIdEntidad long - id entidad
	 * @param booEsDege boolean - degradacion o indisponibilidad
	 * @param conn - conexion db
	 * 
	 * @return indicador booRetorno
	 * 
	 * @throws SQLException
	 */
	private static  boolean checkStatusFlgIndCalcPotPi(long lIdEntidad, boolean booEsDege, Connection conn) throws SQLException{
		boolean booRetorno = false;

		// Same lookup as checkStatusFlgIndCalcPot, returning the PI flag.
		if(booEsDege){
			CenopeDegeEstadosGen pDegeEstados = null;

			CenopeDegeDescargos pDescargo = CenopeDegeDescargos.read(conn, lIdEntidad);
			if(pDescargo!=null){
				pDegeEstados = CenopeDegeEstadosGen.read(conn, pDescargo.getIdDegeEstado());
				booRetorno = pDegeEstados.getIndCalcPotPi();
			}

		}else{
			CenopeIngeEstados pIngeEstados = null;

			CenopeIngeIncidencias pIndisp = CenopeIngeIncidencias.read(conn, lIdEntidad);
			if(pIndisp!=null){
				pIngeEstados = CenopeIngeEstados.read(conn, pIndisp.getIdIngeEstado());
				booRetorno = pIngeEstados.getIndCalcPotPi();
			}
		}

		return booRetorno;
	}



	/**
	 * Adds the dates of existing PI readings of the given elements inside the window to alDates2,
	 * a pair of lists of starts and ends, each date used as both start and end.
	 */
	private static void obtainInterDatesToCalculate(List alDates2, Timestamp tsFecHorIni, Timestamp tsFecHorFin, List listElem, CenRqHeaderData headerBdi) throws SQLException,BusinessRuleException{
    	long                                lCodMedida = 0;
    	CenBdiMeasureReadingsRequestData    measureRq = null;
    	ArrayList                           alMeasures = new ArrayList();
    	List                                alMeasurements = null;
    	CenBdiMeasureReadingsValuesData     measurement = null;
    	Timestamp                           ltsIni = null;
    	Timestamp                           ltsEnd = null;
    	List                                alIniDates = null;
    	List                                alEndDates = null;
    	
    	
    	
        // narrow the interval by one second at each end
        ltsIni = CenBdiDateFunctionsHelper.moveDate(tsFecHorIni, 0, 0, 0, 0, 0, 1);
        ltsEnd = CenBdiDateFunctionsHelper.moveDate(tsFecHorFin, 0, 0, 0, 0, 0, -1);
      
        // Nothing happens when the element list or the date holder is null.
        if (listElem != null && alDates2 != null){
            for (int i=0;i<listElem.size();i++){
	            // Both PI series of each element are read when configured.
	            lCodMedida = getCodMedida((String)listElem.get(i), "POT_DISPONIBLE_PI", headerBdi.getConn());
	            if ( lCodMedida > 0 ){
	                measureRq = setMeasurementReadingInterval(ltsIni, ltsEnd, lCodMedida);
	                alMeasures.add(measureRq);
	                
	            }
	            lCodMedida = getCodMedida((String)listElem.get(i), "POT_INDISPONIBLE_PI", headerBdi.getConn());
	            if ( lCodMedida > 0 ){
	                measureRq = setMeasurementReadingInterval(ltsIni, ltsEnd, lCodMedida);
	                alMeasures.add(measureRq);
	            }
            }
            alMeasurements =   CenBdiMeasureReadingsHelper.getMeasurementReadings(headerBdi, alMeasures);
            
            // Lists already in alDates2 are extended; otherwise new ones are made.
            if (alDates2 != null && alDates2.size() >0){
            	alIniDates = (List)alDates2.get(0);
            	alEndDates = (List) alDates2.get(1);
            }else{
                alIniDates = new Vector();
                alEndDates = new Vector();
            }            
            for (int i=0;i<alMeasurements.size();i++){
                measurement = (CenBdiMeasureReadingsValuesData) (alMeasurements.get(i));
                // A date already present as a start or an end is not added twice.
                if ((!alIniDates.contains(measurement.getMeasureDate())) && (!alEndDates.contains(measurement.getMeasureDate())) ){
                    alIniDates.add(measurement.getMeasureDate());
                    alEndDates.add(measurement.getMeasureDate());
                }
                // New lists are attached on the first reading; with no readings alDates2 stays
                // empty.
                if (alDates2.isEmpty()){
                	alDates2.add(alIniDates);
                    alDates2.add(alEndDates);
                }
            }    
        }
    }	

	/**
	 * inner standard Bean
	 */
	private static class DegeIngeTramo{
		/**
		 * DEGE or INGE, set by the tramo readers and used to pick the table to write.
		 */
		String _tipoIndisp = null;
		/**
		 * Row id of the DEGE or INGE tramo.
		 */
		long _idTramo = 0;
		String _codNodoAsociado = null;
		Timestamp _tsFecIni = null;
		Timestamp _tsFecFin = null;
		/**
		 * Available power; the energy helpers may lower it by 0.001 and restore it.
		 */
		double _potDisponible = 0;
		/**
		 * Nominal power read from POT_NOMINAL.
		 */
		double _potMaxima = 0;
		/**
		 * Creation time, the tie-breaker when sorting by power.
		 */
		Timestamp _tsFecCreacion = null;
		/**
		 * Unavailable energy as read; ranks ties in orderListByPotDispDescConAnu.
		 */
		double _eneIndisponible = 0;
		/**
		 * Unavailable power used in the accumulate-or-maximum totals.
		 */
		double _potIndisponible = 0;
		/**
		 * Last update time, passed as the extra argument to the Post readers.
		 */
		Timestamp _tsFecHorModif = null;
		/**
		 * True when this unavailable power adds to others; false when only the largest counts.
		 */
		boolean _acum = false;
		/**
		 * Descargo or incident id; 0 marks a placeholder built from boundary dates.
		 */
		long _idEntidad = 0;
		long _codCentral = 0;
		/**
		 * ONS flag from the snapshot query; 1 adds the row to the PMO totals.
		 */
		long _ons = 0;
		/**
		 * IND_CALC_POT flag; 1 lets the row count for the standard totals.
		 */
		long _calcPot = 0;
		/**
		 * IND_CALC_POT_PI flag; 1 lets the row count for the PI totals and keeps late tramos from
		 * being skipped.
		 */
		long _calcPotPi = 0;
		/**
		 * 1 for a descargo, 0 for an incident.
		 */
		long _esDege = 0;
		

		public DegeIngeTramo() {
		}
		
		/**
		 * Copies type, id, node, dates, both powers, creation date and energy, cloning the dates;
		 * unavailable power, ACUM, entity, station, flags and update time stay at defaults. Start,
		 * end and creation date must be set or the clone fails.
		 */
		public DegeIngeTramo getCopia(){
			DegeIngeTramo copia = new DegeIngeTramo();
			copia.setTipoIndisp(this._tipoIndisp);
			copia.setIdTramo(this._idTramo);
			copia.setCodNodoAsociado(this._codNodoAsociado);
			copia.setTsFecIni((Timestamp)this._tsFecIni.clone());
			copia.setTsFecFin((Timestamp)this._tsFecFin.clone());
			copia.setPotDisponible(this._potDisponible);
			copia.setPotMaxima(this._potMaxima);
			copia.setTsFecCreacion((Timestamp)this._tsFecCreacion.clone());
			copia.setEneIndisponible(this._eneIndisponible);
			return copia;
		}		
		
		
		
		
		public String getTipoIndisp(){
			return this._tipoIndisp;
		}
	
		public void setTipoIndisp(String tipoIndisp){
			this._tipoIndisp = tipoIndisp;
		}
	
		public long getIdTramo(){
			return this._idTramo;
		}
	
		public void setIdTramo(long idTramo){
			this._idTramo = idTramo;
		}
	
		public String getCodNodoAsociado(){
			return this._codNodoAsociado;
		}
	
		public void setCodNodoAsociado(String codNodoAsociado){
			this._codNodoAsociado = codNodoAsociado;
		}
	
		public Timestamp getTsFecIni(){
			return this._tsFecIni;
		}
	
		public void setTsFecIni(Timestamp tsFecIni){
			this._tsFecIni = tsFecIni;
		}
	
		public Timestamp getTsFecFin(){
			return this._tsFecFin;
		}
	
		public void setTsFecFin(Timestamp tsFecFin){
			this._tsFecFin = tsFecFin;
		}
	
		public Timestamp getTsFecCreacion(){
			return this._tsFecCreacion;
		}
	
		public void setTsFecCreacion(Timestamp tsFecCreacion){
			this._tsFecCreacion = tsFecCreacion;
		}
	
		public double getEneIndisponible(){
			return this._eneIndisponible;
		}
	
		public void setEneIndisponible(double eneIndisponible){
			this._eneIndisponible = eneIndisponible;
		}

		public double getPotDisponible(){
			return this._potDisponible;
		}

		public void setPotDisponible(double potDisponible){
			this._potDisponible = potDisponible;
		}
		
		public double getPotMaxima(){
			return this._potMaxima;
		}

		public void setPotMaxima(double potMaxima){
			this._potMaxima = potMaxima;
		}
		
		public double getPotIndisponible(){
			return this._potIndisponible;
		}

		public void setPotIndisponible(double potIndisponible){
			this._potIndisponible = potIndisponible;
		}
		
		public Timestamp getTsFecHorModif(){
			return this._tsFecHorModif;
		}

		public void setTsFecHorModif(Timestamp tsFecHorModif){
			this._tsFecHorModif = tsFecHorModif;
		}
		public boolean getAcum(){
			return this._acum;
		}

		public void setAcum(boolean acum){
			this._acum = acum;
		}
		public long getIdEntidad(){
			return this._idEntidad;
		}

		public void setIdEntidad(long idEntidad){
			this._idEntidad = idEntidad;
		}

		public long getCodCentral() {
			return _codCentral;
		}

		public void setCodCentral(long l) {
			_codCentral = l;
		}

		public long getOns() {
			return _ons;
		}

		public void setOns(long l) {
			_ons = l;
		}

		public long getCalcPot() {
			return _calcPot;
		}

		public long getCalcPotPi() {
			return _calcPotPi;
		}

		public void setCalcPot(long l) {
			_calcPot = l;
		}

		public void setCalcPotPi(long l) {
			_calcPotPi = l;
		}

		public long getEsDege() {
			return _esDege;
		}

		public void setEsDege(long l) {
			_esDege = l;
		}

	}	

}
