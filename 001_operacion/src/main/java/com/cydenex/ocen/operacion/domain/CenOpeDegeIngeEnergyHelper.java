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

/**
 * This class has methods to retrieve energy that belongs to descargos or incidencias on intervals not overlapped
 */

public class CenOpeDegeIngeEnergyHelper
{
	// Log module
	private static Log logInstance = Log.getInstance();

	// Some constants
	private static final String _SPACE = " ";
	private static final String _EQUAL = "=";

	private static final String _ID_DEGE_DESCARGO = "ID_DEGE_DESCARGO";
	private static final String _ID_INGE_INCIDENCIA = "ID_INGE_INCIDENCIA";

	// Method and query names
	private static final String _STR_METHOD_GET_DEGES_SOLAPADAS = "CENOPE_MET_DEGE_GET_DEGES_SOLAPADAS";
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
	private static final String _POT_INDISPONIBLE = "POT_INDISPONIBLE";

	private static final String _POT_DISPONIBLE_PMO = "POT_DISPONIBLE_PMO";
	private static final String _POT_INDISPONIBLE_PMO = "POT_INDISPONIBLE_PMO";

	private static final String _POT_DISPONIBLE_PI = "POT_DISPONIBLE_PI";
	private static final String _POT_INDISPONIBLE_PI = "POT_INDISPONIBLE_PI";

	// Types of energy
	private static final String _DEGE = "DEGE";
	private static final String _INGE = "INGE";
	
	private static final int _THOUSAND = 1000;
	private static final int _SIXTY = 60;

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
		boolean bChange = true;
		
		String[] arrWhereGroups = null;
		
		DegeIngeTramo previousTramo = null;
		DegeIngeTramo currentTramo = null;

		try
		{
			// The descargo's start and end timestamps bound the search for overlapping intervals.
			pCenopeDegeDescargos = CenopeDegeDescargos.read(conn, idDegeDescargos);
			tsFecHorIni = pCenopeDegeDescargos.getFecHorIniTs();
			tsFecHorFin = pCenopeDegeDescargos.getFecHorFinTs();

			// Obtaining function
			sWhereIdDescargo = _ID_DEGE_DESCARGO + _EQUAL + idDegeDescargos;

			// The same where clause, built from the numeric id, filters both the function rows and
			// the detail rows.
			vFuncion = CenopeDegeFuncionGrupodesc.search(conn, sWhereIdDescargo, null);

			// Only the first function row is used. With none, sFuncion stays null for both the
			// interval search and the updates.
			if (!vFuncion.isEmpty())
			{
				pCenopeDegeFuncionGrupodesc = (CenopeDegeFuncionGrupodesc) vFuncion.get(0);
				sFuncion = pCenopeDegeFuncionGrupodesc.getCodModoFuncionam();
			}

			// getting unique groups
			vDetalles = CenopeDegeDetalle.search(conn, sWhereIdDescargo, null);

			// With no details, both listGroups and arrWhereGroups stay null and are passed on as
			// null.
			if (!vDetalles.isEmpty())
			{
				listGroups = new ArrayList();
				arrWhereGroups = new String[vDetalles.size()];
				for (int iDet = 0; iDet < vDetalles.size(); iDet++)
				{
					pCenopeDegeDetalle = (CenopeDegeDetalle) vDetalles.get(iDet);

					// Grouping relies on equals of the node code, so each distinct code is listed
					// once, in first-seen order.
					if (!listGroups.contains(pCenopeDegeDetalle.getCodNodoAsociado()))
					{
						listGroups.add(pCenopeDegeDetalle.getCodNodoAsociado());
						// The array is indexed by detail position, not by group, so its length
						// equals the number of details. The slot of a repeated node stays null,
						// e.g. nodes A, A, B give [A, null, B].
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
				currentTramo = (DegeIngeTramo) listTramosGrupos.get(iIndisp);
				// Only when this flag is 1 are available powers nudged. Otherwise bChange keeps
				// its initial true for every tramo and no power is altered.
				if(CenOpeShared.getActivateRequirementsEnel().longValue() == 1L) {
					// The comparison is against the previous tramo after its own adjustment, with
					// exact double equality. For powers 100, 100, 80, the first becomes 99.999;
					// the second then compares 100 with 99.999, is not equal, and stays 100 with
					// bChange true. previousTramo is never null here because index 0 always sets
					// it.
					if(iIndisp != 0 && previousTramo.getPotDisponible() == currentTramo.getPotDisponible()) {
						// lowering available power by 0.001
						currentTramo.setPotDisponible(currentTramo.getPotDisponible()-0.001);
						bChange = false;
					} else if(iIndisp == 0) {
						// The first tramo is always lowered by 0.001 and flagged as unchanged,
						// whatever its power.
						currentTramo.setPotDisponible(currentTramo.getPotDisponible()-0.001);
						bChange = false;
					} else {
						bChange = true;
					}
				}
				// Each tramo is updated as soon as its power is settled, so earlier updates stand
				// if a later one throws.
				updateTramoEnergies(conn, language, country, currentTramo, sFuncion, bDelete, idDegeDescargos, bChange);
				previousTramo = currentTramo;
			}
		}
		catch (CenBusinessRuleException e)
		{
			e.printStackTrace();
			String dateError = new Timestamp(System.currentTimeMillis()).toString();
			logInstance.error("[" + dateError + "]: Error [" + e.toString() + "]"); //$NON-NLS-2$
			String finalKey = e.getErrorDescription();
			String finalMessage = e.getErrorDescription();
			// The business error's description is used as both key and message, and the code
			// becomes -100.
			throw new CenBusinessRuleException(-100, finalKey, finalMessage);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
			String dateError = new Timestamp(System.currentTimeMillis()).toString();
			logInstance.error("[" + dateError + "]: Error [" + e.toString() + "]"); //$NON-NLS-2$
			String finalKey = "ErrorWhileOperatingDatabase";
			// errorBundle must be a CenResourceBundle, otherwise this cast fails instead of
			// producing the business error.
			String finalMessage = ((CenResourceBundle) (Object) errorBundle).getString("ErrorWhileOperatingDatabase");
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileOperatingDatabase",
					finalMessage);
		}
		catch (GcqsQuerySystemException e)
		{
			e.printStackTrace();
			String dateError = new Timestamp(System.currentTimeMillis()).toString();
			logInstance.error("[" + dateError + "]: Error [" + e.toString() + "]"); //$NON-NLS-2$
			String finalKey = "ErrorWhileExecutingMethod";
			String finalMessage = ((CenResourceBundle) (Object) errorBundle).getString("ErrorWhileExecutingMethod");
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "ErrorWhileExecutingMethod",
					finalMessage);
		}
		catch (GcgcCorruptedRegisterException e)
		{
			e.printStackTrace();
			String dateError = new Timestamp(System.currentTimeMillis()).toString();
			logInstance.error("[" + dateError + "]: Error [" + e.toString() + "]"); //$NON-NLS-2$
			String finalKey = "RegisterWasModified";
			String finalMessage = ((CenResourceBundle) (Object) errorBundle).getString("RegisterWasModified");
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, "RegisterWasModified",
					finalMessage);
		}
	}
}
