package com.cydenex.ocen.operacion.domain;
import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeDegeTramos;
import com.cydenex.ocen.operacion.persistence.CenopeIngeDetalle;
import com.cydenex.ocen.operacion.persistence.CenopeIngeFuncionGrupo;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIncidencias;
import com.cydenex.ocen.operacion.persistence.CenopeIngeTramos;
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
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeDegeIngeEnergyHelper {
	private static Log logInstance = Log.getInstance();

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
		double dHours = 0.0;
		boolean bModif = false;
		for(int j=0;j<listTramosGrupos.size();j++) {
			DegeIngeTramo currentTramo = (DegeIngeTramo)listTramosGrupos.get(j);
			if (currentTramo.getCodNodoAsociado().equals(pDetalle.getCodNodoAsociado()))  {
				// Only the first group tramo on the same node that overlaps the DEGE tramo is
				// used, because of the break below.
				if (currentTramo.getTsFecIni().before(tramoDege.getFecHorFinTs()) && currentTramo.getTsFecFin().after(tramoDege.getFecHorIniTs())) {
					// Hours cover the whole group tramo, not just the part overlapping the DEGE
					// tramo.
					dHours = getHoursBetweenDates(currentTramo.getTsFecIni(),currentTramo.getTsFecFin());
					if (currentTramo.getPotDisponible()<=tramoDege.getPotDisponible()) {
						// The available power is the lower of the two. Energy example: group 80
						// and DEGE 50 over 4h give 50 and 4 × 30 = 120.
						tramo.setPotDisponible(currentTramo.getPotDisponible());
						tramo.setEneIndisponible(dHours*(currentTramo.getPotDisponible()-tramoDege.getPotDisponible()));
					} else {
						tramo.setPotDisponible(tramoDege.getPotDisponible());
						tramo.setEneIndisponible(dHours*(currentTramo.getPotDisponible()-tramoDege.getPotDisponible()));
					}
					bModif=true;
					break;
				}
			}
		}
		// With no overlapping group tramo, the DEGE tramo's own values are copied.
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
		long idDegeDescargo = 0;
		long idIngeIncidencia = 0;
		boolean bUpdate = false;
		String[] arrWhereGroups= null;
		if (tramo._tipoIndisp.equals("DEGE")) {
			idDegeDescargo = idIndisp;
		} else if (tramo.getTipoIndisp().equals("INGE")) {
			idIngeIncidencia = idIndisp;
		}
		arListGrupos.add(tramo.getCodNodoAsociado());
		arrWhereGroups = new String[1];
		arrWhereGroups[0] = tramo.getCodNodoAsociado();
		// For a DEGE tramo idIngeIncidencia stays 0, and for an INGE tramo idDegeDescargo stays 0.
		// Only DEGE tramos also collect overlapping DEGE tramos.
		arListIndisp = obtainIngeTramosSolapadas(conn, language, country, arListGrupos, codFuncion, tramo.getTsFecIni(),
				tramo.getTsFecFin(), idIngeIncidencia, bDelete, arrWhereGroups);
		if (tramo.getTipoIndisp().equals("DEGE")) {
			ArrayList arListDEGESolapadas = new ArrayList();
			arListDEGESolapadas = obtainDegeTramosSolapadas(conn, language, country, arListGrupos, codFuncion,
					tramo.getTsFecIni(), tramo.getTsFecFin(), idDegeDescargo, bDelete, arrWhereGroups);
			for (int iDege = 0; iDege < arListDEGESolapadas.size(); iDege++) {
				arListIndisp.add(arListDEGESolapadas.get(iDege));
			}
		}
		ArrayList arMixTramos = buildTramosMix(tramo, arListIndisp, bChange);
		double unavailEnergy = 0.0;
		for (int iMix = 0; iMix < arMixTramos.size(); iMix++) {
			DegeIngeTramo tramoMix =
				(
					DegeIngeTramo
				)arMixTramos
				.get(iMix);
			if (tramoMix.getTsFecIni().before(tramo.getTsFecFin()) && tramoMix.getTsFecFin().after(tramo.getTsFecIni())) {
				double hours = getHoursBetweenDates(tramoMix.getTsFecIni(), tramoMix.getTsFecFin());
				// With the Enel flag at 1 and no change in progress, the tramo's own power is
				// raised by 0.001 once, in memory only. Each hour of every piece then counts 0.001
				// less.
				if (CenOpeShared.getActivateRequirementsEnel().longValue() == 1 && !bChange && !bUpdate) {
					tramo.setPotDisponible(tramo.getPotDisponible() + 0.001);
					bUpdate = true;
				}
				// The energy sums hours × (piece power − tramo power). With the example pieces and
				// power 40 this gives 2·60 + 3·30 + 5·60 = 510, or 509.99 with the 0.001 raise.
				double unavailEnergyTemp = hours * (tramoMix.getPotDisponible() - tramo.getPotDisponible());
				unavailEnergy += unavailEnergyTemp;
			}
		}
		// A tramo type other than DEGE or INGE stores nothing.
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
			// The result starts as one copy of the tramo at full (maximum) power, and only pieces
			// of that copy are ever split or lowered. Example: tramo 0-10h, max 100, own power 40,
			// and one overlap 2-5h at 70. The result is [0,2) 100, [2,5) 70, [5,10) 100.
			ArrayList arListSolapadas = new ArrayList();
			DegeIngeTramo tramoCopia = tramo.getCopia();
			tramoCopia.setPotDisponible(tramoCopia.getPotMaxima());
			arListSolapadas.add(tramoCopia);
			for (int iIndisp = 0; iIndisp < arListIndisp.size(); iIndisp++) {
				DegeIngeTramo tramoIndisp =
					(
						DegeIngeTramo
					)arListIndisp
					.get(iIndisp);
				// With the Enel flag at 1 and no change in progress, the tramo's own stored record
				// is skipped so it does not lower itself.
				if (CenOpeShared.getActivateRequirementsEnel().longValue() != 1 || tramoIndisp.getIdTramo()!=tramo.getIdTramo() || bChange) {
					for (int iSolapes = 0; iSolapes < arListSolapadas.size(); iSolapes++) {
						DegeIngeTramo tramoSolape =
							(
								DegeIngeTramo
							)arListSolapadas
							.get(iSolapes);
						if (tramoSolape.getTsFecIni().before(tramoIndisp.getTsFecFin())
							&& tramoSolape.getTsFecFin().after(tramoIndisp.getTsFecIni())) {
							// An overlap only counts if it leaves more power than the tramo itself
							// and less than the piece it hits. Pieces are only ever lowered, never
							// raised.
							if (tramo.getPotDisponible() < tramoIndisp.getPotDisponible()) {
								if (tramoSolape.getPotDisponible() > tramoIndisp.getPotDisponible()) {
									if (tramoSolape.getTsFecIni().after(tramoIndisp.getTsFecIni())
										|| tramoSolape.getTsFecIni().equals(tramoIndisp.getTsFecIni())) {
										if (tramoSolape.getTsFecFin().after(tramoIndisp.getTsFecFin())) {
											DegeIngeTramo tramoNew = tramoIndisp.getCopia();
											tramoNew.setTsFecIni(tramoSolape.getTsFecIni());
											tramoSolape.setTsFecIni(tramoIndisp.getTsFecFin());
											// Inserting at iSolapes pushes the shortened piece to
											// the next index. It now starts at the overlap's end,
											// so the next pass sees no overlap with it.
											arListSolapadas.add(iSolapes, tramoNew);
										} else {
											if (tramoSolape.getTsFecFin().getTime() == tramoIndisp.getTsFecFin().getTime()) {
												tramoSolape.setPotDisponible(tramoIndisp.getPotDisponible());
											} else {
												tramoSolape.setPotDisponible(tramoIndisp.getPotDisponible());
											}
										}
									} else {
										DegeIngeTramo tramoNew = tramoSolape.getCopia();
										tramoSolape.setTsFecFin(tramoIndisp.getTsFecIni());
										tramoNew.setTsFecIni(tramoIndisp.getTsFecIni());
										// The piece after the split point is visited next, and
										// since it starts exactly at the overlap's start it goes
										// through the branch above.
										arListSolapadas.add(iSolapes + 1, tramoNew);
									}
								}
							}
						}
					}
				}
			}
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
			String sFuncion = "";
			Vector vDetalles = null;
			ArrayList listGroups = null;
			ArrayList listIndispTemp = null;
			ArrayList listDegeTemp = null;
			ArrayList listIndispGrupos = null;
			String[] arrWhereGroups = null;
	
			try {
				pCenopeIngeIncidencias = CenopeIngeIncidencias.read(conn, idIngeIncidencia);
				tsFecHorIni = pCenopeIngeIncidencias.getFecHorIniTs();
				tsFecHorFin = pCenopeIngeIncidencias.getFecHorFinTs();
				sWhereIdIncidencia = "ID_INGE_INCIDENCIA=" + idIngeIncidencia;
	
				vFuncion = CenopeIngeFuncionGrupo.search(conn, sWhereIdIncidencia, null);
				// Only the operating mode of the first function group is used. With no function
				// group the mode stays empty.
				if (!vFuncion.isEmpty()) {
					pCenopeIngeFuncionGrupo = (CenopeIngeFuncionGrupo)vFuncion.get(0);
					sFuncion = pCenopeIngeFuncionGrupo.getCodModoFuncionam();
				}
	
				vDetalles = CenopeIngeDetalle.search(conn, sWhereIdIncidencia, null);
				if (!vDetalles.isEmpty()) {
					listGroups = new ArrayList();
					arrWhereGroups = new String[vDetalles.size()];
					for (int iDet = 0; iDet < vDetalles.size(); iDet++) {
						pCenopeIngeDetalle =
							(
								CenopeIngeDetalle
							)vDetalles.get(iDet);
						// Each node is added to listGroups only once.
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
	
				// DEGE tramos are fetched without excluding any descargo and without the delete
				// flag.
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
	
				// The loop walks a copy of the list.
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
					// Tramos that belong to the incidence itself are not recalculated.
					if (currentTramo.getIdEntidad() == idIngeIncidencia) {
						chequear = false;
					}
	
					// Se recalculan las potencias de los tramos de otras indisponibilidades creados
					// a partir de la fecha de solicitud de la incidencia
					if (chequear
						&& currentTramo.getTsFecCreacion().getTime() >= pCenopeIngeIncidencias.getFecHorSolicitudTs().getTime()) {
						updateTramoPowers(conn, language, country, currentTramo, sFuncion, bDelete, idIngeIncidencia);
					}
				}
			} catch (CenBusinessRuleException sqle) {
				sqle.printStackTrace();
				logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: "+"Error ["+sqle.toString()+"]");
				// Every failure reaches the caller as a CenBusinessRuleException with code -100.
				// Business rule errors keep their description, and the others get a message from
				// errorBundle.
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
				double dPotSup=0;
				double dPotAcum=0;
				double dPotAux=0;
				double dPotDisponible=0;
				
				arListGrupos.add(tramo.getCodNodoAsociado());
				arrWhereGroups = new String[1];
				arrWhereGroups[0] = tramo.getCodNodoAsociado();
				// The Post queries also take the tramo's modification timestamp.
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
									dPotSup = tramoIndisp.getPotIndisponible();
								}
							}
						}
					}
				}
	
				// Cumulative unavailabilities add up and the others count only by their maximum;
				// the larger of the two is taken off the maximum power. Example: max 100,
				// cumulative 20 + 15, others up to 40, giving 60.
				dPotAux = tramo.getPotMaxima() - Math.max(dPotSup, dPotAcum);
	
				// Se considera la indisponibilidad asociada a ese tramo
				if (tramo.getAcum()) {
					dPotAcum += tramo.getPotIndisponible();
				} else {
					// Comprobar cuál es la mayor de las potencias indisponibles
					if (tramo.getPotIndisponible() > dPotSup) {
						dPotSup = tramo.getPotIndisponible();
					}
				}
	
				// The tramo's own unavailability is folded in before the final figure.
				dPotAux = tramo.getPotMaxima() - Math.max(dPotSup, dPotAcum);
	
				// Recalculamos la potencia disponible para el tramo, nunca negativa
	
				dPotDisponible = Math.max(0, dPotAux);
	
				// A tramo type other than DEGE or INGE stores nothing.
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
		double diff = 0;
		long ll_month_winter = 0;
		long ll_day_winter = 0;
		ll_month_winter = CenBdiShared.getBdiTipoRestoMesHoraInvierno();
		ll_day_winter = CenBdiShared.getBdiTipoRestoDiaHoraInvierno();
		Calendar cIni = Calendar.getInstance();
		cIni.setTimeInMillis(tsFecIni.getTime());
		Calendar cFin = Calendar.getInstance();
		cFin.setTimeInMillis(tsFecFin.getTime());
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
		// Calendar.MONTH is zero-based, hence the +1 before comparing with the configured month.
		// The backward scan stops on the last day of that month whose DAY_OF_WEEK (1 = Sunday)
		// equals the configured day, leaving that date in cAux.
		if (cIni.get(Calendar.MONTH) + 1 == ll_month_winter) {
			for (int i = cIni.getActualMaximum(Calendar.DAY_OF_MONTH); i > 0; i--) {
				cAux.set(Calendar.DAY_OF_MONTH, i);
				if (cAux.get(Calendar.DAY_OF_WEEK) == ll_day_winter) {
					break;
				}
			}
			if (cIni.get(Calendar.DAY_OF_MONTH) == cAux.get(Calendar.DAY_OF_MONTH)
				&& cIni.get(Calendar.HOUR_OF_DAY) == 2) {
				// A span starting at hour 2 of that day counts one extra hour. For example, 3
				// elapsed hours starting there give 4.0.
				diff = 3600 * 1000;
			}
		}
		if (cFin.get(Calendar.MONTH) + 1 == ll_month_winter) {
			for (int i = cIni.getActualMaximum(Calendar.DAY_OF_MONTH); i > 0; i--) {
				cAux.set(Calendar.DAY_OF_MONTH, i);
				if (cAux.get(Calendar.DAY_OF_WEEK) == ll_day_winter) {
					break;
				}
			}
			if (cFin.get(Calendar.DAY_OF_MONTH) == cAux.get(Calendar.DAY_OF_MONTH)
				&& cFin.get(Calendar.HOUR_OF_DAY) == 2) {
				// This assigns rather than adds, so when both the start and the end fall on hour 2
				// of that day, only the minus one hour of the end applies.
				diff = -3600 * 1000;
			}
		}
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

		// The record is read again by id, so only the energy and the update stamp change on what
		// is stored.
		pCenopeDegeTramos = CenopeDegeTramos.read(conn, tramo.getIdTramo());

		pCenopeDegeTramos.setEneIndisponible(energy);
		pCenopeDegeTramos.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
		pCenopeDegeTramos.update(conn);
	}

	private static void setFinalEnergyInge(Connection conn, DegeIngeTramo tramo, double energy)
		throws SQLException, GcgcCorruptedRegisterException {
		CenopeIngeTramos pCenopeIngeTramos = null;

		// The record is read again by id, so only the energy and the update stamp change on what
		// is stored.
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
		// Every tramo of the descargo gets energy 0. A descargo with no tramos changes nothing.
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
	
			// The record is read again by id, so only the available power and the update stamp
			// change.
			pCenopeDegeTramos = CenopeDegeTramos.read(conn, tramo.getIdTramo());
			pCenopeDegeTramos.setPotDisponible(availablePower);
			pCenopeDegeTramos.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
			pCenopeDegeTramos.update(conn);
		}
	
		private static void setAvailablePowerInge(Connection conn, DegeIngeTramo tramo, double availablePower)
			throws SQLException, GcgcCorruptedRegisterException {
			CenopeIngeTramos pCenopeIngeTramos = null;
	
			// The record is read again by id, so only the available power and the update stamp
			// change.
			pCenopeIngeTramos = CenopeIngeTramos.read(conn, tramo.getIdTramo());
			pCenopeIngeTramos.setPotDisponible(availablePower);
			pCenopeIngeTramos.setFecHorActExtended(new java.sql.Date(new java.util.Date().getTime()));
			pCenopeIngeTramos.update(conn);
		}

	}
