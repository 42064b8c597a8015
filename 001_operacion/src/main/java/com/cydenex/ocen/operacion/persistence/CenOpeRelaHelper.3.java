package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtGlobalCte;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Helper for shift dates and event log records in CENOPE_RELA_APUNTES.
 */
public class CenOpeRelaHelper {

	/**
	 * Devuelve la Fecha/Hora Ini del siguiente turno definido al registro de apunte pasado y con el intervalo
	 * correspondiente a la apertura/cierre de turno.
	 * @param header cabecera de la petición
	 * @param lIdRelaApuntes registro de turno (tabla CENOPE_RELA_APUNTES)
	 * @param lIdRelaConfigTurnos registro de configuración del turno (tabla CENOPE_RELA_CONFIG_TURNOS)
	 * @param sNodo nodo del turno
	 * @param booOpen true para la apertura del turno, false para el cierre
	 * @return Fecha/hora de inicio del turno buscado
	 * @throws SQLException
	 * @throws GcqsQuerySystemException
	 * @throws ParseException
	 * @throws BusinessRuleException
	 */
	public Date getShiftDate(CenOpeRqHeaderData header, long lIdRelaApuntes, long lIdRelaConfigTurnos, String sNodo, boolean booOpen)
			throws SQLException, GcqsQuerySystemException, ParseException, BusinessRuleException {

		/* Declaration of variables */
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		boolean booFirstShift = false;

		String strHora = "";
		// This is milliseconds per day: 24 * 60 * 60 * 1000 = 86400000.
		long lShiftRecDate = 0, lShiftDefTime = 0, lDay = 86400000;

		Long LArg = null;
		String dateString = "";
		String sMethodName = "CENOPE_MET_RELA_APUNTES";
		java.util.Date dShiftDef = null, dShiftRec = null, dShiftRecTime = null, dShiftRecDate = null;
		Date dFecHorIni = null;

		SimpleDateFormat TimeFormat = new SimpleDateFormat("HH:mm:ss"),
				DateFormat = new SimpleDateFormat("yyyy.MM.dd");
		CenopeRelaConfigTurnos configTurno = new CenopeRelaConfigTurnos();
		Vector vecResults = new Vector(), vecArgsList = new Vector(), vecArgs = new Vector(), vecAux = new Vector();

		/* Variables para tratar con la zona horaria del usuario */
		CenBdiTimeZoneHelper timeZoneHelper = CenBdiTimeZoneHelper.getInstance();

		try {
			// 1/ Obtenemos la fecha-hora del apunte que recibimos como turno actual o
			// siguiente.
			if (lIdRelaApuntes > 0) {
				LArg = new Long(lIdRelaApuntes);
				vecArgs.addElement(LArg.toString());
				vecArgsList.addElement(vecArgs);

				querySystem = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(), header.getUser().getName(),
						header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
				querySystem.setConnection(header.getConn());
				querySystem.execute();
				vecResults = querySystem.getResults();

				if (vecResults.size() > 0) {
					vecAux = (Vector) vecResults.elementAt(0);
					rset = (ResultSet) vecAux.elementAt(1);
					// If several rows come back, the last row's start time is kept.
					while (rset.next()) {
						dShiftRec = new Date(rset.getTimestamp("FEC_HOR_INI").getTime());
						// The time is converted to the user's time zone so it is compared with the
						// configured shift hours in the same zone.
						dShiftRec = timeZoneHelper.convertToClientDate(dShiftRec, header.getUser().getId());
					}
				}
			} else { // Si no hay apunte de turnos anterior usamos la fecha del sistema
				dShiftRec = new java.util.Date(CenOpeComunHelper.getSystemDate(header).getTime());
				// Marks that there is no previous record, which disables the next-day rollover
				// below.
				booFirstShift = true;
			}

			// 2/ Obtenemos la configuración del turno.
			configTurno = getShiftConfig(header, "CENOPE_MET_RELA_CONFIG_TURNO", lIdRelaConfigTurnos, sNodo);
			// Without a shift configuration, nothing is computed and null is returned.
			if (configTurno != null) {
				if (booOpen) {
					dShiftDef = new java.util.Date(configTurno.getHorIni().getTime());
				} else {
					dShiftDef = new java.util.Date(configTurno.getHorFin().getTime());
				}
				strHora = TimeFormat.format(dShiftDef);
				// Formatting and re-parsing with "HH:mm:ss" drops the date and keeps only the time
				// of day, so the before() check below compares times of day, not full dates.
				dShiftDef = TimeFormat.parse(strHora);
				// 3/ Tratamos las horas para iniciar correctamente el turno
				dateString = TimeFormat.format(dShiftRec);
				dShiftRecTime = TimeFormat.parse(dateString);
				dateString = DateFormat.format(dShiftRec);
				// This gives the record's date at midnight. The configured time is then put onto
				// it, and milliseconds stay 0.
				dShiftRecDate = DateFormat.parse(dateString);
				lShiftRecDate = dShiftRecDate.getTime();
				Calendar cCal = Calendar.getInstance();
				cCal.setTimeInMillis(lShiftRecDate);
				// The offsets follow "HH:mm:ss": 0-2 is hours, 3-5 is minutes, and 6 to the end is
				// seconds.
				cCal.set(Calendar.HOUR_OF_DAY, Integer.valueOf(strHora.substring(0, 2)).intValue());
				cCal.set(Calendar.MINUTE, Integer.valueOf(strHora.substring(3, 5)).intValue());
				cCal.set(Calendar.SECOND, Integer.valueOf(strHora.substring(6)).intValue());

				// Si la hora del turno es anterior a la del apunte, el turno es al día siguiente
				if ((dShiftDef.before(dShiftRecTime)) && !booFirstShift) {
					// Sumar un day
					lShiftRecDate += lDay;

					// Calendar.add handles month and year boundaries, so 31 December moves to 1
					// January.
					cCal.add(Calendar.DATE, 1);

				}
				if (booOpen) {
					// On opening, the start is set 6 seconds after the configured second. Calendar
					// normalises overflow, so a configured 07:00:58 becomes 07:01:04.
					cCal.set(Calendar.SECOND, Integer.valueOf(strHora.substring(6)).intValue() + 6);
				}
				// Devuelve la fecha de inicio del siguiente turno
				dFecHorIni = new Date(cCal.getTime().getTime());

				// Con la constante activa, la fecha del turno no puede ser anterior a la fecha actual
				if (CenOpeShared.getActivarGestionTurnosFecActualLibReg() == true) {
					Date dFecActual = CenOpeComunHelper.getSystemDate(header);
					// When the constant is active, a start earlier than the system date is
					// replaced by a value derived from both dates.
					if (dFecHorIni.before(dFecActual)) {
						dFecHorIni = CenOpeRelaHelper.convertDate(header, dFecHorIni, dFecActual);
					}
				}
			}

		} finally {

			// Runs even on an exception. rset is set only when a result set was read.
			if (rset != null) {
				rset.close();
			}
			if (querySystem != null)
				querySystem.closeStatements();
		}

		return dFecHorIni;
	}

	/**
	 * Sentencia INSERT para la tabla CENOPE_RELA_APUNTES
	 * @param header cabecera de la petición con la conexión a bbdd
	 * @param relaApuntes estructura de datos con los campos+valor del registro a
	 * insertar
	 * @return el identificador de apunte en la tabla
	 * @throws SQLException 
	 * @throws BusinessRuleException 
	 * @throws GcqsQuerySystemException 
	 */
	public long insertRelaApuntes(CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes)
			throws SQLException, BusinessRuleException, GcqsQuerySystemException {
		/* Declaraci&oacute;n de variables */
		long lIdRelaApuntes = 0;
		String sEquipoAfectado = null;
		CenbdeElementos pElem = null;

		try {
			// An event log cannot be repeated.
			if (!CenOpeShared.getOpeCheckExistsApunte() || !existsApunte(header, relaApuntes)) {

				Log.getInstance().trace("insertRelaApuntes-Dentro de insertRelaApuntes: ID_RELA_EV_ACT = "
						+ relaApuntes.getIdRelaEvAct());

				Log.getInstance().trace("insertRelaApuntes - classUser: " + relaApuntes.getClassUser());

				CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();
				Log.getInstance().trace("insertRelaApuntes - Paso 1.");
				// The id must be assigned before the insert, because it is read back after the
				// insert succeeds.
				relaApuntesDb.newId(header.getConn());
				Log.getInstance().trace("insertRelaApuntes -  Paso 2");

				// Concatenating with a string turns the numeric user id into text.
				relaApuntesDb.setCodUsuarioAct(new String("") + header.getUser().getId());
				
				Log.getInstance().trace("insertRelaApuntes -  Paso 3");

				relaApuntesDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
				Log.getInstance().trace("insertRelaApuntes -  Paso 4");
				relaApuntesDb.setIndIncidencia(relaApuntes.getIndIncidencia());
				Log.getInstance().trace("insertRelaApuntes -  Paso 5");
				relaApuntesDb.setIndRelevante(relaApuntes.getIndRelevante());
				Log.getInstance().trace("insertRelaApuntes -  Paso 6");
				relaApuntesDb.setIndCorregido(relaApuntes.getIndCorregido());
				Log.getInstance().trace("insertRelaApuntes -  Paso 7");
				relaApuntesDb.setIndAlarma(relaApuntes.getIndAlarma());
				Log.getInstance().trace("insertRelaApuntes -  Paso 8");
				relaApuntesDb.setCodTipoApunte(relaApuntes.getCodTipoApunte());
				Log.getInstance().trace("insertRelaApuntes -  Paso 9");
				relaApuntesDb.setIdRelaEstados(relaApuntes.getIdRelaEstados());
				Log.getInstance().trace("insertRelaApuntes -  Paso 10");
				relaApuntesDb.setCodInstalacion(relaApuntes.getCodInstalacion());
                                if (CenOpeShared.getOpeInformeIntervenciones() == true) {
                                    if (relaApuntes.isNullCambioDescripcion()) {
                                        relaApuntesDb.setNullCambioDescripcion();
                                    } else {
                                        relaApuntesDb.setCambioDescripcion(relaApuntes.getCambioDescripcion());
                                    }
                                    // La modificación es inserción en este caso
                                    if (relaApuntes.isNullCambioElemento()) {
                                        relaApuntesDb.setNullCambioElemento();
                                    } else {
                                        relaApuntesDb.setCambioElemento(relaApuntes.getCambioElemento());
                                    }
                                }                    
				Log.getInstance().trace("insertRelaApuntes-Validacion de evento activada?? -->"
						+ CenOpeShared.getOpeActivateReqValidationEvents());
				if (CenOpeShared.getOpeActivateReqValidationEvents()) {
					CenopeRelaEvAct objCenopeRelaEvAct = CenopeRelaEvAct.read(header.getConn(), relaApuntes.getIdRelaEvAct());
					if (objCenopeRelaEvAct != null) {
						String sTipoGeneracion = objCenopeRelaEvAct.getCodTipoGeneracion();
						if (sTipoGeneracion != null) {
							// Pending confirmation is set only when the generation type equals one
							// of the configured global constant values. For the automatic type,
							// the operator value is used. For any other matching type, it is used
							// only when the user is the system daemon user. The loop stops at the
							// first matching value.
							boolean enc = false;
							Vector vecResults = new Vector();
							vecResults = CenbdtGlobalCte.search(header.getConn(),
									"GLOBAL_CTE LIKE 'OPE_COD_TIP_GENE_EV_ACT_PEND_VALIDACION_VALOR_%' AND MODULOS = 'OPE'", null);							
							if (vecResults != null && vecResults.size() > 0) {
								for (int i = 0; i < vecResults.size(); i++) {
									if (sTipoGeneracion
											.compareTo(((CenbdtGlobalCte) vecResults.get(i)).getValor()) == 0) {
										if (sTipoGeneracion.compareTo(
												CenOpeShared.getTypeGenerationAutomatic()) == 0) {
											enc = true;
											break;
										} else {
											if (relaApuntes.getCodUsuario() != null && relaApuntes.getCodUsuario().compareTo(
													String.valueOf(CenOpeShared.getIdUsuarioSistemaParaDemonioOperacion().longValue())) == 0) {
												enc = true;
											}
											break;
										}
									}
								}
							}
							if (enc == true) {
								relaApuntesDb.setPendConfUsua(objCenopeRelaEvAct.getValOperador());
							} else {
								relaApuntesDb.setPendConfUsua(false);
							}
							Log.getInstance().trace(
									"insertRelaApuntes - OPE_ACTIVATE_SET_COD_EQUI_AFEC_EV_AUTOM_MANUAL activado?? -->"
											+ CenOpeShared.getOpeActivateSetCodEquiAfecEvAutomManual());
							// This writes the affected equipment into the input object, not the
							// row. It must run before the UG lookup below, which reads that field.
							if ((CenOpeShared.getOpeActivateSetCodEquiAfecEvAutomManual() == 1)
									&& vecResults != null && vecResults.size() > 0) {
								for (int i = 0; i < vecResults.size(); i++) {
									if (sTipoGeneracion
											.compareTo(((CenbdtGlobalCte) vecResults.get(i)).getValor()) == 0) {
										relaApuntes
												.setCodEquipoAfectado(objCenopeRelaEvAct.getCodInstalacion());
									}
								}
							}
						} else {
							relaApuntesDb.setPendConfUsua(false);
						}
					}
				}
				setOptionalFieldsRelaApuntes(relaApuntes, relaApuntesDb);
				if (relaApuntes.isNullDesDescripcion()) {
					// si es nulo individualmente
					// hemos llamado al campo, podemos hacer getIsNull porque no lo
					// hemos marcado como to null
					// con el set
					relaApuntesDb.setNullDesDescripcion();
				} else {
					relaApuntesDb.setDesDescripcion(relaApuntes.getDesDescripcion());
				}
				if (relaApuntes.isNullEnvioLibroDg()) {
					// si es nulo individualmente
					// hemos llamado al campo, podemos hacer getIsNull porque no lo
					// hemos marcado como to null
					// con el set
					relaApuntesDb.setNullEnvioLibroDg();
				} else {
					relaApuntesDb.setEnvioLibroDg(relaApuntes.getEnvioLibroDg());
                                        // The DG id is copied only when the DG send flag is
                                        // present.
                                        if(!relaApuntes.isNullIdRelaDg()) {
                                            relaApuntesDb.setIdRelaDg(relaApuntes.getIdRelaDg());
                                        }
				}
				// When this constant is active, it decides the state and ignores the caller's
				// value.
				if (CenOpeShared.getOpeRelaActivaNewEventActivoDesac() == true) {
					if (CenOpeShared.getOpeRelaNewEventActivoDesac() == 0L) {
						relaApuntesDb.setEstado(false);
						Log.getInstance().trace("Se inserta el evento DESACTIVADO por Cte OPE_RELA_NEW_EVENT_ACTIVO_DESAC.");
					} else {
						relaApuntesDb.setEstado(true);
						Log.getInstance().trace("Se inserta el evento ACTIVADO por Cte OPE_RELA_NEW_EVENT_ACTIVO_DESAC.");
					}
				}
				else {
					// A missing state defaults to active.
					if (relaApuntes.isNullEstado()) {
						// si es nulo individualmente
						// hemos llamado al campo, podemos hacer getIsNull porque no lo
						// hemos marcado como to null
						// con el set
						relaApuntesDb.setEstado(true);
					} else {
						relaApuntesDb.setEstado(relaApuntes.getEstado());
					}
				}
				boolean bIsRunStopEvent = IsRunStopEvent(relaApuntes.getCodInstalacion(), relaApuntes.getIdRelaEvAct(), header);
				if (bIsRunStopEvent) {
					relaApuntesDb.setIndEstGrupMod(true);
				}

				Log.getInstance().trace("insertRelaApuntes - Antes de ejecutar Insert de relaApuntesDb");
				if (relaApuntes.getIdApunteEstado() > 0)
					relaApuntesDb.setIdApunteEstado(relaApuntes.getIdApunteEstado());
				if (relaApuntes.getCodRelaTipoOrigen() != null)
					relaApuntesDb.setCodRelaTipoOrigen(relaApuntes.getCodRelaTipoOrigen());
				// Actualizamos la UG.
				if (CenOpeShared.getOpeRelaActUgColumn() == true) {
					// The UG comes from the affected equipment when there is one, otherwise from
					// the installation. Both codes are parsed as Long, so non-numeric text throws
					// NumberFormatException.
					if (relaApuntes.getCodEquipoAfectado() != null && !relaApuntes.getCodEquipoAfectado().equals("")) {
						pElem = CenbdeElementos.read(header.getConn(), new Long(relaApuntes.getCodEquipoAfectado()));
						relaApuntesDb.setUg(String.valueOf(getDesUg(pElem, header)));
					} else {
						pElem = CenbdeElementos.read(header.getConn(), new Long(relaApuntes.getCodInstalacion()));
						relaApuntesDb.setUg(String.valueOf(getDesUg(pElem, header)));
					}
				}
				if (!relaApuntes.isNullNumOt()) {
					relaApuntesDb.setNumOt(relaApuntes.getNumOt());
				}
				if (!relaApuntes.isNullIdOt()) {
					relaApuntesDb.setIdOt(relaApuntes.getIdOt());
				}
				relaApuntesDb.setIndReperibilita(relaApuntes.getIndReten());
				relaApuntesDb.setIndVisible(relaApuntes.getIndVisible());

				// If the insert returns false, the id stays 0 and the check below throws
				// BusinessRuleException.
				if (relaApuntesDb.insert(header.getConn())) {

					Log.getInstance().trace("insertRelaApuntes-Despues de ejecutar Insert de relaApuntesDb");
					lIdRelaApuntes = relaApuntesDb.getIdRelaApuntes();
					// The new id is written back to the input object, so the follow-up inserts
					// that receive it see the id.
					relaApuntes.setIdRelaApuntes(lIdRelaApuntes);
					insertRelaRelEstRelat(header, relaApuntes, "Alta de comunicación DG", relaApuntes.getCodInstalacion());
					// A billing record is added only when the event type has a non-empty ODC type.
					if (CenOpeShared.getOpeActivateEventoOdc() == 1) {
						CenopeRelaEvAct objCenopeRelaEvAct = CenopeRelaEvAct.read(header.getConn(), relaApuntes.getIdRelaEvAct());
						if (objCenopeRelaEvAct != null && objCenopeRelaEvAct.getCodTipoOdc() != null
								&& objCenopeRelaEvAct.getCodTipoOdc().compareTo("") != 0) {
							relaApuntes.setCodUsuAct(relaApuntesDb.getCodUsuarioAct());
							relaApuntes.setIdApunteModif(relaApuntesDb.getIdRelaApuntes());
							relaApuntes.setLFacturable(1L);
							relaApuntes.setObservaciones("Alta Evento ODC");
							insertRelaRelFacturacion(header, relaApuntes, header.getErrBundle());
						}
					}
					Log.getInstance().trace("insertRelaApuntes-Despues de ejecutar Insert en CenOpeRelEstRelat");
					updateCreateUser(lIdRelaApuntes , header);
				}
				// Reached only when the insert did not produce an id.
				if (lIdRelaApuntes == 0) {
					Object[] errores = { ((CenOpeResourceBundle) header.getErrBundle()).getString("Turno")};
					Log.getInstance().trace("insertRelaApuntes-No se ha podido insertar el apunte. ID_RELA_APUNTES =  "
									+ lIdRelaApuntes);
					throw new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle())
							.getString("FieldNotInserted", errores), -100L);
				}
			}
		} catch (SQLException e) {
			Log.getInstance().error(
					"Excepción SQL producida en insertRelaApuntes de CenOpeRelaHelper" + e.toString() );
			Log.getInstance().trace(
					"Excepción SQL producida en insertRelaApuntes de CenOpeRelaHelper" + e.toString());
			e.printStackTrace();
			throw e;
		} catch (BusinessRuleException e) {
			Log.getInstance().error(
					"Excepción SQL producida en insertRelaApuntes de CenOpeRelaHelper" + e.toString() );
			Log.getInstance().trace(
					"Excepción SQL producida en insertRelaApuntes de CenOpeRelaHelper" + e.toString());
			e.printStackTrace();
			throw e;
		} catch (GcqsQuerySystemException e) {
			Log.getInstance().error(
					"Excepción SQL producida en insertRelaApuntes de CenOpeRelaHelper" + e.toString() );
			Log.getInstance().trace(
					"Excepción SQL producida en insertRelaApuntes de CenOpeRelaHelper" + e.toString());
			e.printStackTrace();
			throw e;
		} catch (GcgcCorruptedRegisterException e) {
			Log.getInstance().error(
					"Excepción SQL producida en insertRelaApuntes de CenOpeRelaHelper" + e.toString() );
			Log.getInstance().trace(
					"Excepción SQL producida en insertRelaApuntes de CenOpeRelaHelper" + e.toString());
			e.printStackTrace();
		}
		return lIdRelaApuntes;
	}

	/**
	 * Then checks if the received event exists in the table (and writes it to the log file).
	 * @param header request header with the database connection
	 * @param relaApuntes Event log data.
	 * @return true if the event log already exists
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static boolean existsApunte(CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes)
			throws SQLException, BusinessRuleException {
		String strWhere = null;
		List vList = null;
		String eTrace = null;
		CenopeRelaApuntes pApunte = null;

		// The WHERE clause always filters on the event and adds each other field only when it is
		// present.
		strWhere = "id_rela_ev_act = " + relaApuntes.getIdRelaEvAct();

		if (relaApuntes.getFecHorApunte() != null) {
			// Dates are compared to the second, with milliseconds dropped. Java "HH" matches
			// Oracle "hh24".
			strWhere += " and fec_hor_apunte = to_date('" + CenOpeDateHelper.convertDateToString(
					new Date(relaApuntes.getFecHorApunte().getTime()), "dd/MM/yyyy HH:mm:ss")
					+ "', 'dd/MM/yyyy hh24:mi:ss')";
		}

		if (relaApuntes.getCodInstalacion() != null) {
			// A non-numeric installation code throws NumberFormatException.
			strWhere += " and cod_instalacion = " + new Long(relaApuntes.getCodInstalacion()).longValue();
		}

		if ((relaApuntes.getCodUsuario() != null) && !relaApuntes.getCodUsuario().equals("")) {
			// The user code is trimmed and must be numeric.
			strWhere += " and cod_usuario = " + Long.parseLong(relaApuntes.getCodUsuario().trim());
		}

		if (relaApuntes.getFecHorIni() != null) {
			strWhere += " and fec_hor_ini = to_date ('" + CenOpeDateHelper.convertDateToString(
					new Date(relaApuntes.getFecHorIni().getTime()), "dd/MM/yyyy HH:mm:ss") + "', 'dd/MM/yyyy hh24:mi:ss')";
		}

		// A missing end date is matched with "is null", because "= null" never matches in SQL.
		if (relaApuntes.getFecHorFin() == null) {
			strWhere = strWhere.concat(" and fec_hor_fin is null");
		} else {
			strWhere = strWhere.concat(" and fec_hor_fin = to_date('"
					+ CenOpeDateHelper.convertDateToString(new Date(relaApuntes.getFecHorFin().getTime()),
							"dd/MM/yyyy HH:mm:ss") + "', 'dd/MM/yyyy hh24:mi:ss')");
		}
		Log.getInstance().trace("existsApunte - Consulta ejecutada: " + strWhere);

		vList = CenopeRelaApuntes.search(header.getConn(), strWhere, null);
		if (!vList.isEmpty()) {
			pApunte = (CenopeRelaApuntes) vList.get(0);
			Log.getInstance().trace("existsApunte - Registro existente: " + pApunte.getIdRelaApuntes());
			// The exception is thrown and caught at once only to capture a stack trace for the log
			// and the mail.
			try {
				throw new Exception("Duplicate register Event Log");
			} catch (Exception e) {
				eTrace = Exception_helper.getStackTrace(e);
				Log.getInstance().trace(eTrace);

				// Send the email to design and development team.
				CenMailHelper objMail = new CenMailHelper(header.getErrBundle());
				String[] bufTo = new String[3];
				bufTo[0] = "dev1@mail.example";
				bufTo[1] = "dev2@mail.example";
				bufTo[2] = "dev3@mail.example";
				objMail.setBufTo(bufTo);
				objMail.setSubject("Error: Duplicate register Event Log");
				objMail.setText(eTrace + "\n\n\n" + "ID_RELA_APUNTES: " + pApunte.getIdRelaApuntes());
				objMail.setHNomBytesFich(new HashMap());
				try {
					// If sending with an attachment fails, a plain mail is sent instead.
					objMail.sendMailAttachment();
				} catch (Exception e1) {
					// No se puede enviar por este medio, se enviará por el alternativo
					objMail.sendMail("dev1@mail.example", "Duplicate register Event Log",eTrace + "\n\n\n" + "ID_RELA_APUNTES: "
									+ pApunte.getIdRelaApuntes());
				}
			}
		}
		// Returns true when at least one matching record exists.
		return !vList.isEmpty();
	}

}
