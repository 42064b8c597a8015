package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.persistence.CenshpCarga;
import com.cydenex.ocen.shp.persistence.CenshpEstados;
import com.cydenex.ocen.shp.persistence.CenshpHistoricoAjuste;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenShpResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.ResourceBundle;

/**
 * Métodos de ayuda para la gestión y el ajuste de cargas y descargas.
 */
public class CenShpLoadDischargeHelper {

	/**
	 * adjustLoad: Ajusta las características de una carga.
	 *
	 * @param header cabecera estándar
	 * @param bundle nombre del archivo de tags asociado a la aplicación que lo invoca
	 * @param adjustData objeto correspondiente a la carga a ajustar
	 * @param dtDate fecha usada para la creación del histórico para saber cuando se realizaron los ajustes
	 *
	 * @return identificador del ajuste realizado.
	 *
	 * @exception BusinessRuleException
	 */
	public static long adjustLoad (CenRqHeaderData header, ResourceBundle bundle, CenShpAdjustLDData adjustData, Date dtDate) throws BusinessRuleException {
		CenshpCarga cargaData = null;
		CenshpEstados estadosData = null;
		Log logInstance = null;
		long lIdAdjust = 0;
		Double dAdjust = null;
		Object objMaxIdAdjust = null;
		logInstance = Log.getInstance();
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString()
										  + "]: Comienzo del método adjustLoad");

		try {
			cargaData = CenshpCarga.read ( header.getConn()
																, adjustData.getIdProcess() );
			if (cargaData == null)
			{
				Object[] registerNotFound =	{ "LOAD: " + adjustData.getIdProcess() };
				// A missing load ends the adjust before any history is written, with code 100. The
				// bundle passed in must be a CenShpResourceBundle, or this cast fails with
				// ClassCastException.
				throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("RegisterNotFound",
																						 registerNotFound), 100L);
			}
			// An adjust id of 0 asks for a new one: the highest COD_AJUSTE already stored for this
			// process's load history plus one. For example, a stored maximum of 3 gives 4, and no
			// history rows give 1. A non-zero id is reused, so every field changed in this call is
			// grouped under the same adjust id.
			if (adjustData.getIdAdjust() == 0)
			{
				objMaxIdAdjust = CenshpHistoricoAjuste.maxByCriteria ( header.getConn()
																																				, "ID_PROCESO = "
																																				+ adjustData.getIdProcess()
																																				+ " AND F_LD = \'L\'"
																																				, "COD_AJUSTE"
																																				);
				// maxByCriteria returns the column maximum as an Object. Null means no rows match,
				// and otherwise the value is expected to be a Double.
				if (objMaxIdAdjust == null)
					lIdAdjust = 1;
				else
				{
					dAdjust = (Double)objMaxIdAdjust;
					lIdAdjust = dAdjust.longValue() + 1;
				}
			}
			else
				lIdAdjust = adjustData.getIdAdjust();

				// The first argument to roundMagnitude selects the rounding for each field. The
				// same code is used on both sides of the comparison, in the history row and in the
				// stored value.
				CenShpLDAccuracy ldAccuracy = CenShpLDAccuracy.getInstance(header);

				// For each field the same pattern applies. A null in adjustData leaves the field
				// untouched. The stored and the requested values are compared only after both are
				// rounded with the same magnitude code, so differences below that precision create
				// neither a history row nor an update. The rounded value is what gets stored.
				if (	! adjustData.getLngHhvIsNull()
					&&	(Double.compare (ldAccuracy.roundMagnitude (17L, cargaData.getLngHhv()), ldAccuracy.roundMagnitude (17L, adjustData.getLngHhv())) != 0)
				)
				{
					// The description of this state record is used as the field name written in
					// the history row.
					estadosData = CenshpEstados.read (header.getConn(), 244L);

					// History must be written before the setter below, because the old value is
					// read from cargaData. Swapping the two would record the new value as the old
					// one, and historicAdjust would then skip the row as unchanged.
					historicAdjust ( header, bundle, adjustData.getIdProcess()
											, "L", cargaData.getEstado()
											, estadosData.getDesEstado()
											, ldAccuracy.roundMagnitude (17L, cargaData.getLngHhv())
											, ldAccuracy.roundMagnitude (17L, adjustData.getLngHhv()), lIdAdjust, dtDate);

					cargaData.setLngHhv (ldAccuracy.roundMagnitude (17L, adjustData.getLngHhv()));
				}

				if (	! adjustData.getLngHhvMjM3IsNull()
					&&	(Double.compare (ldAccuracy.roundMagnitude (19L, cargaData.getLngHhvMjM3()), ldAccuracy.roundMagnitude (19L, adjustData.getLngHhvMjM3())) != 0)
				)
				{
					estadosData = CenshpEstados.read (header.getConn(), 245L);

					historicAdjust ( header, bundle, adjustData.getIdProcess()
											, "L", cargaData.getEstado()
											, estadosData.getDesEstado()
											, ldAccuracy.roundMagnitude (19L, cargaData.getLngHhvMjM3())
											, ldAccuracy.roundMagnitude (19L, adjustData.getLngHhvMjM3()), lIdAdjust, dtDate);

					cargaData.setLngHhvMjM3 (ldAccuracy.roundMagnitude (19L, adjustData.getLngHhvMjM3()));
				}

				if (	! adjustData.getLngDensityIsNull()
					&&	(Double.compare (ldAccuracy.roundMagnitude (21L, cargaData.getLngDensidad()), ldAccuracy.roundMagnitude (21L, adjustData.getLngDensity())) != 0)
				)
				{
					estadosData = CenshpEstados.read (header.getConn(), 246L);

					historicAdjust ( header, bundle, adjustData.getIdProcess()
											, "L", cargaData.getEstado()
											, estadosData.getDesEstado()
											, ldAccuracy.roundMagnitude (21L, cargaData.getLngDensidad())
											, ldAccuracy.roundMagnitude (21L, adjustData.getLngDensity()), lIdAdjust, dtDate);

					cargaData.setLngDensidad (ldAccuracy.roundMagnitude (21L, adjustData.getLngDensity()));
				}

				if (	! adjustData.getWobbeIsNull()
					&&	(Double.compare (ldAccuracy.roundMagnitude (33L, cargaData.getWobbe()), ldAccuracy.roundMagnitude (33L, adjustData.getWobbe())) != 0)
				)
				{
					estadosData = CenshpEstados.read (header.getConn(), 79L);

					historicAdjust ( header, bundle, adjustData.getIdProcess()
											, "L", cargaData.getEstado()
											, estadosData.getDesEstado()
											, ldAccuracy.roundMagnitude (33L, cargaData.getWobbe())
											, ldAccuracy.roundMagnitude (33L, adjustData.getWobbe()), lIdAdjust, dtDate);

					cargaData.setWobbe (ldAccuracy.roundMagnitude (33L, adjustData.getWobbe()));
				}

				if	(	! adjustData.getK1IsNull()
					&& (Double.compare (ldAccuracy.roundMagnitude (35L, cargaData.getK1()), ldAccuracy.roundMagnitude (35L, adjustData.getK1())) != 0)
				)
				{
					estadosData = CenshpEstados.read (header.getConn(), 247L);

					historicAdjust ( header, bundle, adjustData.getIdProcess()
											, "L", cargaData.getEstado()
											, estadosData.getDesEstado()
											, ldAccuracy.roundMagnitude (35L, cargaData.getK1())
											, ldAccuracy.roundMagnitude (35L, adjustData.getK1()), lIdAdjust, dtDate);

					cargaData.setK1 (ldAccuracy.roundMagnitude (35L, adjustData.getK1()));
				}

				if	(	! adjustData.getK2IsNull()
					&& (Double.compare (ldAccuracy.roundMagnitude (37L, cargaData.getK2()), ldAccuracy.roundMagnitude (37L, adjustData.getK2())) != 0)
				)
				{
					estadosData = CenshpEstados.read (header.getConn(), 248L);

					historicAdjust ( header, bundle, adjustData.getIdProcess()
											, "L", cargaData.getEstado()
											, estadosData.getDesEstado()
											, ldAccuracy.roundMagnitude (37L, cargaData.getK2())
											, ldAccuracy.roundMagnitude (37L, adjustData.getK2()), lIdAdjust, dtDate);

					cargaData.setK2 (ldAccuracy.roundMagnitude (37L, adjustData.getK2()));
				}

				if	(	! adjustData.getBoilOffReturnedIsNull()
					&&	(Double.compare (ldAccuracy.roundMagnitude (23L, cargaData.getBoilOffRetornado()), ldAccuracy.roundMagnitude (23L, adjustData.getBoilOffReturned())) != 0)
				)
				{
					estadosData = CenshpEstados.read (header.getConn(), 249L);

					historicAdjust ( header, bundle, adjustData.getIdProcess()
											, "L", cargaData.getEstado()
											, estadosData.getDesEstado()
											, ldAccuracy.roundMagnitude (23L, cargaData.getBoilOffRetornado())
											, ldAccuracy.roundMagnitude (23L, adjustData.getBoilOffReturned()), lIdAdjust, dtDate);

					cargaData.setBoilOffRetornado (ldAccuracy.roundMagnitude (23L, adjustData.getBoilOffReturned()));
				}

				if	(	! adjustData.getBoilOffDensityIsNull()
					&& (Double.compare (ldAccuracy.roundMagnitude (25L, cargaData.getBoilOffDensidad()), ldAccuracy.roundMagnitude (25L, adjustData.getBoilOffDensity())) != 0)
				)
				{
					estadosData = CenshpEstados.read (header.getConn(), 250L);

					historicAdjust ( header, bundle, adjustData.getIdProcess()
											, "L", cargaData.getEstado()
											, estadosData.getDesEstado()
											, ldAccuracy.roundMagnitude (25L, cargaData.getBoilOffDensidad())
											, ldAccuracy.roundMagnitude (25L, adjustData.getBoilOffDensity()), lIdAdjust, dtDate);

					 cargaData.setBoilOffDensidad (ldAccuracy.roundMagnitude (25L, adjustData.getBoilOffDensity()));
				}

				if (	! adjustData.getBoilOffVolumeIsNull()
						&&	(Double.compare (ldAccuracy.roundMagnitude (27L, cargaData.getBoilOffVolumen()), ldAccuracy.roundMagnitude (27L, adjustData.getBoilOffVolume())) != 0)
					)
					{
						estadosData = CenshpEstados.read (header.getConn(), 251L);

						historicAdjust ( header, bundle, adjustData.getIdProcess()
												, "L", cargaData.getEstado()
												, estadosData.getDesEstado()
												, ldAccuracy.roundMagnitude (27L, cargaData.getBoilOffVolumen())
												, ldAccuracy.roundMagnitude (27L, adjustData.getBoilOffVolume()), lIdAdjust, dtDate);

						cargaData.setBoilOffVolumen (ldAccuracy.roundMagnitude (27L, adjustData.getBoilOffVolume()));
					}

					// Here the stored boil-off energy enters the comparison as read, while the
					// requested value is rounded with code 29.
					if (	! adjustData.getBoilOffEnergyIsNull()
							&&	(Double.compare (cargaData.getBoilOffEnergia(), ldAccuracy.roundMagnitude (29L, adjustData.getBoilOffEnergy())) != 0)
						)
						{
							estadosData = CenshpEstados.read (header.getConn(), 252L);

							historicAdjust ( header, bundle, adjustData.getIdProcess()
													, "L", cargaData.getEstado()
													, estadosData.getDesEstado()
													, ldAccuracy.roundMagnitude (29L, cargaData.getBoilOffEnergia())
													, ldAccuracy.roundMagnitude (29L, adjustData.getBoilOffEnergy()), lIdAdjust, dtDate);

							cargaData.setBoilOffEnergia (ldAccuracy.roundMagnitude (29L, adjustData.getBoilOffEnergy()));
						}

						// State record 2050 acts as a switch. When its code is "2" the mass adjust
						// is applied to Masa2, otherwise to Masa. Both branches log under state
						// 253.
						estadosData = CenshpEstados.read (header.getConn(), 2050L);

						if (estadosData.getCodEstado().equals("2"))
						{
							if (	! adjustData.getMassIsNull()
								&&	(Double.compare (ldAccuracy.roundMagnitude (41L, cargaData.getMasa2()), ldAccuracy.roundMagnitude (41L, adjustData.getMass())) != 0)
							)
							{
								estadosData = CenshpEstados.read (header.getConn(), 253L);

								historicAdjust ( header, bundle, adjustData.getIdProcess()
														, "L", cargaData.getEstado()
														, estadosData.getDesEstado()
														, ldAccuracy.roundMagnitude (41L, cargaData.getMasa2())
														, ldAccuracy.roundMagnitude (41L, adjustData.getMass()), lIdAdjust, dtDate);

								cargaData.setMasa2 (ldAccuracy.roundMagnitude (41L, adjustData.getMass()));
							}
						}
						else
						{
							if (	! adjustData.getMassIsNull()
								&&	(Double.compare (ldAccuracy.roundMagnitude (41L, cargaData.getMasa()), ldAccuracy.roundMagnitude (41L, adjustData.getMass())) != 0)
							)
							{
								estadosData = CenshpEstados.read (header.getConn(), 253L);

								historicAdjust ( header, bundle, adjustData.getIdProcess()
														, "L", cargaData.getEstado()
														, estadosData.getDesEstado()
														, ldAccuracy.roundMagnitude (41L, cargaData.getMasa())
														, ldAccuracy.roundMagnitude (41L, adjustData.getMass()), lIdAdjust, dtDate);

								cargaData.setMasa (ldAccuracy.roundMagnitude (41L, adjustData.getMass()));
							}
						}

						// State record 2051 acts as the same kind of switch for energy, choosing
						// Energia2 or Energia. Both branches log under state 254.
						estadosData = CenshpEstados.read (header.getConn(), 2051L);

						if (estadosData.getCodEstado().equals("2"))
						{
							if (	! adjustData.getEnergyIsNull()
								&&	(Double.compare (ldAccuracy.roundMagnitude (43L, cargaData.getEnergia2()), ldAccuracy.roundMagnitude (43L, adjustData.getEnergy())) != 0)
							)
							{
								estadosData = CenshpEstados.read (header.getConn(), 254L);

								historicAdjust ( header, bundle, adjustData.getIdProcess()
														, "L", cargaData.getEstado()
														, estadosData.getDesEstado()
														, ldAccuracy.roundMagnitude (43L, cargaData.getEnergia2())
														, ldAccuracy.roundMagnitude (43L, adjustData.getEnergy()), lIdAdjust, dtDate);

								cargaData.setEnergia2 (ldAccuracy.roundMagnitude (43L, adjustData.getEnergy()));
							}
						}
						else
						{
							if (	! adjustData.getEnergyIsNull()
								&&	(Double.compare (ldAccuracy.roundMagnitude (43L, cargaData.getEnergia()), ldAccuracy.roundMagnitude (43L, adjustData.getEnergy())) != 0)
							)
							{
								estadosData = CenshpEstados.read (header.getConn(), 254L);

								historicAdjust ( header, bundle, adjustData.getIdProcess()
														, "L", cargaData.getEstado()
														, estadosData.getDesEstado()
														, ldAccuracy.roundMagnitude (43L, cargaData.getEnergia())
														, ldAccuracy.roundMagnitude (43L, adjustData.getEnergy()), lIdAdjust, dtDate);

								cargaData.setEnergia (ldAccuracy.roundMagnitude (43L, adjustData.getEnergy()));
							}
						}

						if (	! adjustData.getVolumeConsumedIsNull()
							&&	(Double.compare (ldAccuracy.roundMagnitude (45L, cargaData.getLngConsumido()), ldAccuracy.roundMagnitude (45L, adjustData.getVolumeConsumed())) != 0)
						)
						{
							estadosData = CenshpEstados.read (header.getConn(), 255L);

							historicAdjust ( header, bundle, adjustData.getIdProcess()
													, "L", cargaData.getEstado()
													, estadosData.getDesEstado()
													, ldAccuracy.roundMagnitude (45L, cargaData.getLngConsumido())
													, ldAccuracy.roundMagnitude (45L, adjustData.getVolumeConsumed()), lIdAdjust, dtDate);

							 cargaData.setLngConsumido (ldAccuracy.roundMagnitude (45L, adjustData.getVolumeConsumed()));
						}

						if (	! adjustData.getEnergyConsumedIsNull()
							&&	(Double.compare (ldAccuracy.roundMagnitude (47L, cargaData.getConsumoEnergia()), ldAccuracy.roundMagnitude (47L, adjustData.getEnergyConsumed())) != 0)
						)
						{
							estadosData = CenshpEstados.read (header.getConn(), 256L);

							historicAdjust ( header, bundle, adjustData.getIdProcess()
													, "L", cargaData.getEstado()
													, estadosData.getDesEstado()
													, ldAccuracy.roundMagnitude (47L, cargaData.getConsumoEnergia())
													, ldAccuracy.roundMagnitude (47L, adjustData.getEnergyConsumed()), lIdAdjust, dtDate);

							cargaData.setConsumoEnergia (ldAccuracy.roundMagnitude (47L, adjustData.getEnergyConsumed()));
						}

						if	(	! adjustData.getFinalEnergyIsNull()
							&&	(Double.compare (ldAccuracy.roundMagnitude (51L, cargaData.getEnergiaFinal()), ldAccuracy.roundMagnitude (51L, adjustData.getFinalEnergy())) != 0)
						)
						{
							estadosData = CenshpEstados.read (header.getConn(), 257L);

							historicAdjust ( header, bundle, adjustData.getIdProcess()
													, "L", cargaData.getEstado()
													, estadosData.getDesEstado()
													, ldAccuracy.roundMagnitude (51L, cargaData.getEnergiaFinal())
													, ldAccuracy.roundMagnitude (51L, adjustData.getFinalEnergy()), lIdAdjust, dtDate);

							cargaData.setEnergiaFinal (ldAccuracy.roundMagnitude (51L, adjustData.getFinalEnergy()));
						}

			// The load record is updated only once, after all history rows are inserted. It is
			// stamped with the same date and user as those rows, so the record and its history
			// carry matching audit values.
			cargaData.setFecHorActExtended(dtDate);
			cargaData.setCodUsuarioAct (Long.toString(header.getUser().getId()));
			// The update uses the connection from header, the same one used for the history
			// inserts above.
			cargaData.update(header.getConn());

		return lIdAdjust;

		}
		catch (GcgcCorruptedRegisterException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
										 + "]: Error ["
										 + e.toString() + "]");

			// Corrupted-record and database errors are both turned into BusinessRuleException with
			// code -100. Business rule errors from the helpers pass through unchanged.
			throw new BusinessRuleException(((CenShpResourceBundle)bundle).getString("CorruptedData"), -100L);
		}
		catch (SQLException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
										 + "]: Error ["
										 + e.toString() + "]");

			throw new BusinessRuleException(-100L,
																			((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),
																			e.toString());
		}
		catch (BusinessRuleException e)
		{
			throw e;
		}
	}

	/**
	 * historicAdjust: Crea un registro histórico (CenshpHistoricoAjuste) sobre un ajuste producido
	 *								 en un determinado campo de una carga.
	 *
	 * @param header cabecera estándar
	 * @param bundle nombre del archivo de tags asociado a la aplicación que lo invoca
	 * @param lIdProcess identificador del proceso
	 * @param szLDflag indicador de si el proceso es de carga o de descarga
	 * @param lState estado
	 * @param szColumn nombre del campo modificado
	 * @param dOldValue valor anterior del campo modificado
	 * @param dNewValue nuevo valor del campo modificado
	 * @param lIdAdjust identificador del proceso de ajuste de la carga
	 * @param dtDate fecha usada para la creación del histórico para saber cuando se realizaron los ajustes
	 *
	 * @exception BusinessRuleException
	 */
	public static void historicAdjust ( CenRqHeaderData header, ResourceBundle bundle
																	, long lIdProcess, String szLDflag, long lState
																	, String szColumn, double dOldValue, double dNewValue
																	, long lIdAdjust, Date dtDate
																	)
		throws BusinessRuleException
	{
		CenshpHistoricoAjuste historicData = null;
		Log logInstance = null;
		double dOldValueTemp = 0.0;
		boolean bChange = true;
		logInstance = Log.getInstance();
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() +
											"]: Comienzo del método historicAdjust");

		try {
			/* Creamos un registro histórico del ajuste para ese proceso */
			historicData = new CenshpHistoricoAjuste();

			historicData.setIdProceso (lIdProcess);
			historicData.setFLd (szLDflag);
			historicData.setEstado (lState);

			/* Sólo se informan los campos de la tabla histórico de ajustes cuando se llama desde algún	método que
				 implique un ajuste de un determidado campo del registro de un proceso (de carga o descarga). */
			if (! szColumn.equals(""))
			{
				dOldValueTemp = dOldValue;

				// Double.compare is used rather than ==. It treats two NaN values as equal and 0.0
				// and -0.0 as different. When the values are equal, no row is inserted at all.
				if (Double.compare (dOldValueTemp, dNewValue) == 0)
					bChange = false;
				else
				{
					historicData.setCampo (szColumn);
					historicData.setValorAnterior (dOldValueTemp);
					historicData.setValorNuevo (dNewValue);
					// The adjust code is set only for a field change. Rows written with an empty
					// column name carry no adjust code.
					historicData.setCodAjuste (lIdAdjust);
				}
			}

			historicData.setFecHorActExtended(dtDate);
			historicData.setFecHorCreacionExtended(dtDate);
			historicData.setCodUsuarioAct (Long.toString(header.getUser().getId()));
			// The creation and update timestamps both take dtDate rather than the current time, so
			// every row from one adjust call shares the same instant.
			historicData.setProgramaAct ("com.cydenex.ocen.shp.helper.CenShpLoadDischargeHelper");

			if (bChange)
			{
				// A key is assigned before the insert, and only when the row is actually going to
				// be written.
				historicData.newId(header.getConn());
				// Insertar el registro correspondiente al histórico de la carga cuando se realiza un ajuste
				historicData.insert(header.getConn());
			}
		}
		catch (SQLException e)
		{
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
										 + "]: Error ["
										 + e.toString() + "]");

			throw new BusinessRuleException(-100L,
																			((CenShpResourceBundle)bundle).getString("ErrorWhileOperatingDatabase"),
																			e.toString());
		}
	}

	/**
	 * managementLD: Gestiona una carga o una descarga, delegando en managementLoad o en managementDischarge
	 *							 según el indicador de carga/descarga.
	 *
	 * @param header cabecera estándar
	 * @param bundle nombre del archivo de tags asociado a la aplicación que lo invoca
	 * @param loadDischargeData objeto correspondiente a la carga o descarga a procesar
	 *
	 * @return Lista de resultados devuelta por el método de gestión invocado.
	 *
	 * @exception BusinessRuleException
	 */
	public static ArrayList managementLD (CenRqHeaderData header, ResourceBundle bundle, CenShpLDData loadDischargeData) throws BusinessRuleException
	{
		Log logInstance = null;
		logInstance = Log.getInstance();
		ArrayList aResults = null;
		logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString()
								+ "]: Comienzo del método managementLD");

	try
	{
		// Only the exact flag "L" is handled as a load. Any other value, including lowercase "l",
		// goes to the discharge path, and a null flag throws NullPointerException.
		if (loadDischargeData.getFlagLD().equals("L"))
			aResults = managementLoad (header, bundle, loadDischargeData);
		else
			aResults = managementDischarge (header, bundle, loadDischargeData);

		return aResults;
	}
	catch (BusinessRuleException e)
	{
		throw e;
	}
	}
}
