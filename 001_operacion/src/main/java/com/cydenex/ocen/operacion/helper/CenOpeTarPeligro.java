package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.domain.CenOpeQueryHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpePtccHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccAccAislamiento;
import com.cydenex.ocen.operacion.persistence.CenopePtccPermTrabajo;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Properties_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Builds the single 24-field row used to fill the danger-card print template for one card. Long
 * descriptions are word-wrapped across several fixed-width slots.
 */
public class CenOpeTarPeligro {

	// Atributos
	// las constantes para el fichero properties general.
	private static final String _SZFILEPROPERTIESGENERAL = "ocen.operacion.general";
	// Numero de campos de la fila que se pasa a la plantilla
	private static final int _NUMBER_CODE = 24;

	// La constante para saber el perfil de la base de datos que utilizamos
	private static final String _CTE_DB = "dbProfileName";

	// La constante con el nombre de la clase que tiene el recurso del
	// ResourceBundle
	private static final String szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	// Estas dos constantes me indican que bundle podria utilizar de cara al sistema
	// de seguridad y de log de errores.
	private static final String _LANGUAGE_CODE = "es";
	private static final String _COUNTRY_CODE = "ES";

	/**
	 * String.split treats this as a regex of one space, so consecutive spaces yield empty words,
	 * and each of those still takes a delimiter.
	 */
	private static final String DELIMITADOR = " ";
	private static final String _EMPTY_STRING = "";

	// Impresión tarjetas peligro: Separación de literales en varias líneas
	private static final int _SIZE_CODE_4 = 49;
	private static final int _SIZE_CODE_5 = 40;
	private static final int _SIZE_CODE_6 = 20;
	private static final int _SIZE_CODE_7 = 46;
	private static final int _SIZE_CODE_8 = 46;
	private static final int _SIZE_CODE_OTHER = 64;

	// Ruta y nombre de la variable del fichero de propiedades
	private static final String _SZFILEPROPERTIES = "ocen.operacion.processBG";

	// Usuario de la sesión.
	private static final String _USER_ID = "user_id";

	// Nombre del usuario de la sesión.
	private static final String _CTE_USER_NAME = "user_name";

	public List obtainDataToClass(String idTarjeta, String methodName, String numCard) throws BusinessRuleException {
		ResourceBundle errorBundle = null;
		String profileDb = null;
		Pool refPool = null;
		Connection conn = null;
		List lstDatos = new ArrayList();
		List lstDatosFinal = new ArrayList();
		List vecQS2 = null; // para almacenar todos lo datos

		vecQS2 = new Vector(10);

		Object obQueryValue[][] = new Object[1][1];

		String strMethodName = methodName;

		CenRqHeaderData header = null;
		Iterator iterator = null;
		Object record[] = null;
		Object objRow[] = null;
		objRow = new Object[_NUMBER_CODE];

		List vecQS = null;

		String numCandado = "";
		String posAislamiento = "";
		String cadena21 = "";

		String numBuzon = "";

		boolean sCadenaFull = false;
		boolean sCadena2Full = false;
		boolean sCadena3Full = false;
		boolean sCadena4Full = false;
		boolean sCadena5Full = false;
		boolean sCadena6Full = false;
		boolean sCadena7Full = false;

		SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

		try {
			// Obtenemos el perfil de la base de datos
			profileDb = Properties_helper.getPropertyFromNode(_SZFILEPROPERTIESGENERAL, _CTE_DB);

			// obtenemos el bundle de idiomas.
			final String language = _LANGUAGE_CODE;
			final String country = _COUNTRY_CODE;

			errorBundle = ResourceBundle.getBundle(szBundleClassName, new Locale(language, country));

			refPool = Pool.getInstance();
			conn = refPool.getConnection(profileDb, getClass().getName());
			conn.setAutoCommit(false);

			// Asociamos los parametros de la query al objeto que se pasara como argumento
			// para obtener los datos.
			obQueryValue[0][0] = new Long(idTarjeta);

			// Generamos el objeto que contiene los datos necesarios para invocar
			// las querys.
			header = CenOpeReportHelper.generateRQ(conn);
			vecQS = CenOpeQueryHelper.callQuerySystem(obQueryValue, strMethodName, header, conn);

			if (vecQS == null) {
				Log.getInstance().detail("Error al ejecutar la consulta: " + strMethodName);
			} else {
				lstDatos = (List) vecQS.get(0);
				if (lstDatos.isEmpty()) {
					Log.getInstance().detail(
							"No se han encontrado datos para introducir en la plantilla. Asegurese de que la query "
									+ strMethodName + " para la tarjeta: " + idTarjeta + " es correcta y devuelve datos.");
				}
			}

			// Cabecera de operacion a partir de la cabecera generada
			CenOpeRqHeaderData headerOpeRq = new CenOpeRqHeaderData(header.getConn(), header.getUser(),
					header.getProfile(), header.getLanguage(), header.getCountry());

			// items[0] es el codElemAlter, items[1] es posAislamiento e items[2] el numero
			// de candado
			String[] items = getPtccValues(conn, idTarjeta, headerOpeRq, errorBundle);

			String codAlter = items[0];
			posAislamiento = items[1];
			numCandado = items[2];
			// Only the first record returned by the query is used for the row. Any further records
			// are ignored.
			iterator = lstDatos.iterator();

			// Tratamos el primer registro que nos devuelve la query.
			record = (Object[]) iterator.next();

			// asignacion valor
			if (record[0] != null) {
				objRow[0] = record[0].toString();
			} else {
				objRow[0] = _EMPTY_STRING;
			}

			// asignacion valor
			if (record[1] != null) {
				objRow[1] = record[1].toString();
			} else {
				objRow[1] = _EMPTY_STRING;
			}

			// asignacion valor
			if (record[2] != null) {
				objRow[2] = record[2].toString();
			} else {
				objRow[2] = _EMPTY_STRING;
			}

			// asignacion valor descripcion codElemento
			// Hay que tratar el texto para dejar en cada cadena el maximo numero posible de
			// palabras

			cadena21 = _EMPTY_STRING;

			StringBuffer sCadena = new StringBuffer();
			StringBuffer sCadena2 = new StringBuffer();

			if (record[3] != null) {
				cadena21 = record[3].toString();
				String[] buf = cadena21.split(DELIMITADOR);

				for (int i = 0; i < buf.length; i++) {

					// A word joins this line only while the current length plus the word stays
					// below the limit, and the trailing space only while one more character still
					// fits, so a line never exceeds limit − 1 characters. With _SIZE_CODE_4 = 49,
					// a 40-character line takes an 8-character word (48 < 49) but not a
					// 9-character one, which goes to the second line instead.
					if ((!sCadenaFull) && ((sCadena.toString().length() + buf[i].length()) < _SIZE_CODE_4)) {
						sCadena.append(buf[i]);
						if ((i + 1) < buf.length) {
							if ((sCadena.toString().length() + 1) < _SIZE_CODE_4) {
								sCadena.append(DELIMITADOR);
							}
						}

					} else {
						if ((!sCadena2Full) && ((sCadena2.toString().length() + buf[i].length()) < _SIZE_CODE_5)) {
							sCadenaFull = true;

							sCadena2.append(buf[i]);
							if ((i + 1) < buf.length) {
								if ((sCadena2.toString().length() + 1) < _SIZE_CODE_5) {
									sCadena2.append(DELIMITADOR);
								}
							}
						} else {
							sCadena2Full = true;
							// no cabe el texto introducido, deberiamos enviar excepcion y no imprimir
							// selectivamente
						}
					}
				}
				objRow[3] = sCadena.toString();
				objRow[4] = sCadena2.toString();

			} else {
				objRow[3] = _EMPTY_STRING;
				objRow[4] = _EMPTY_STRING;
			}

			// asignacion valor
			if (codAlter.equals(_EMPTY_STRING) == false) {
				String[] buf2 = null;
				buf2 = codAlter.split(DELIMITADOR);

				sCadenaFull = false;
				sCadena2Full = false;
				sCadena3Full = false;

				cadena21 = "";
				sCadena = new StringBuffer();
				sCadena2 = new StringBuffer();
				StringBuffer sCadena3 = new StringBuffer();

				for (int i = 0; i < buf2.length; i++) {

					// Same wrapping rule across three lines of 19, 45 and 45 usable characters
					// (limits 20, 46, 46).
					if ((!sCadenaFull) && ((sCadena.toString().length() + buf2[i].length()) < _SIZE_CODE_6)) {
						sCadena.append(buf2[i]);
						if ((i + 1) < buf2.length) {
							if ((sCadena.toString().length() + 1) < _SIZE_CODE_6) {
								sCadena.append(DELIMITADOR);
							}
						}

					} else {
						if ((!sCadena2Full) && ((sCadena2.toString().length() + buf2[i].length()) < _SIZE_CODE_7)) {
							sCadenaFull = true;

							sCadena2.append(buf2[i]);
							if ((i + 1) < buf2.length) {
								if ((sCadena2.toString().length() + 1) < _SIZE_CODE_7) {
									sCadena2.append(DELIMITADOR);
								}
							}
						} else {
							if ((!sCadena3Full) && ((sCadena3.toString().length() + buf2[i].length()) < _SIZE_CODE_8)) {

								sCadena2Full = true;
								sCadena3.append(buf2[i]);
								if ((i + 1) < buf2.length) {
									if ((sCadena3.toString().length() + 1) < _SIZE_CODE_8) {
										sCadena3.append(DELIMITADOR);
									}
								}
							} else {
								sCadena3Full = true;
								// no cabe el texto introducido, deberiamos enviar excepcion y no imprimir
								// selectivamente
							}
						}
					}
				}
				// Slots 5 to 7 hold the StringBuffer objects themselves, not Strings, so whatever
				// reads the row must call toString on them.
				objRow[5] = sCadena;
				objRow[6] = sCadena2;
				objRow[7] = sCadena3;
			} else {
				objRow[5] = _EMPTY_STRING;
				objRow[6] = _EMPTY_STRING;
				objRow[7] = _EMPTY_STRING;
			}

			// asignacion valor
			if (record[4] != null) {
				objRow[8] = record[4].toString();
			} else {
				objRow[8] = _EMPTY_STRING;
			}

			objRow[9] = posAislamiento;

			// asignacion valor
			if (record[5] != null) {
				objRow[10] = record[5].toString();
			} else {
				objRow[10] = _EMPTY_STRING;
			}

			// asignacion valor descripcion riesgo
			// Hay que tratar el texto para dejar en cada cadena el maximo numero posible de
			// palabras

			cadena21 = _EMPTY_STRING;

			sCadena = new StringBuffer();
			sCadena2 = new StringBuffer();
			StringBuffer sCadena3 = new StringBuffer();
			StringBuffer sCadena4 = new StringBuffer();
			StringBuffer sCadena5 = new StringBuffer();
			StringBuffer sCadena6 = new StringBuffer();
			StringBuffer sCadena7 = new StringBuffer();

			sCadenaFull = false;
			sCadena2Full = false;
			sCadena3Full = false;

			String[] buf = null;

			if (record[6] != null) {
				cadena21 = record[6].toString();
				buf = cadena21.split(DELIMITADOR);

				for (int i = 0; i < buf.length; i++) {

					// Same wrapping rule across seven lines of up to 63 characters each.
					if ((!sCadenaFull)
							&& ((sCadena.toString().length() + buf[i].length()) < _SIZE_CODE_OTHER)) {
						sCadena.append(buf[i]);
						if ((i + 1) < buf.length) {
							if ((sCadena.toString().length() + 1) < _SIZE_CODE_OTHER) {
								sCadena.append(DELIMITADOR);
							}
						}

					} else {
						if ((!sCadena2Full)
								&& ((sCadena2.toString().length() + buf[i].length()) < _SIZE_CODE_OTHER)) {
							sCadenaFull = true;

							sCadena2.append(buf[i]);
							if ((i + 1) < buf.length) {
								if ((sCadena2.toString().length() + 1) < _SIZE_CODE_OTHER) {
									sCadena2.append(DELIMITADOR);
								}
							}
						} else {
							if ((!sCadena3Full)
									&& ((sCadena3.toString().length() + buf[i].length()) < _SIZE_CODE_OTHER)) {

								sCadena2Full = true;
								sCadena3.append(buf[i]);
								if ((i + 1) < buf.length) {
									if ((sCadena3.toString().length() + 1) < _SIZE_CODE_OTHER) {
										sCadena3.append(DELIMITADOR);
									}
								}
							} else {
								if ((!sCadena4Full)
										&& ((sCadena4.toString().length() + buf[i].length()) < _SIZE_CODE_OTHER)) {

									sCadena3Full = true;
									sCadena4.append(buf[i]);
									if ((i + 1) < buf.length) {
										if ((sCadena4.toString().length() + 1) < _SIZE_CODE_OTHER) {
											sCadena4.append(DELIMITADOR);
										}
									}
								} else {
									if ((!sCadena5Full)
											&& ((sCadena5.toString().length() + buf[i].length()) < _SIZE_CODE_OTHER)) {

										sCadena4Full = true;
										sCadena5.append(buf[i]);
										if ((i + 1) < buf.length) {
											if ((sCadena5.toString().length() + 1) < _SIZE_CODE_OTHER) {
												sCadena5.append(DELIMITADOR);
											}
										}
									} else {
										if ((!sCadena6Full)
												&& ((sCadena6.toString().length() + buf[i].length()) < _SIZE_CODE_OTHER)) {

											sCadena5Full = true;
											sCadena6.append(buf[i]);
											if ((i + 1) < buf.length) {
												if ((sCadena6.toString().length() + 1) < _SIZE_CODE_OTHER) {
													sCadena6.append(DELIMITADOR);
												}
											}
										} else {
											if ((!sCadena7Full)
													&& ((sCadena7.toString().length()
															+ buf[i].length()) < _SIZE_CODE_OTHER)) {

												sCadena6Full = true;
												sCadena7.append(buf[i]);
												if ((i + 1) < buf.length) {
													if ((sCadena7.toString().length() + 1) < _SIZE_CODE_OTHER) {
														sCadena7.append(DELIMITADOR);
													}
												}
											} else {
												sCadena7Full = true;
												// no cabe el texto introducido, deberiamos enviar excepcion y no
												// imprimir
												// selectivamente
											}

										}
									}
								}
							}
						}
					}
				}
				objRow[11] = sCadena.toString();
				objRow[12] = sCadena2.toString();
				objRow[13] = sCadena3.toString();
				objRow[14] = sCadena4.toString();
				objRow[15] = sCadena5.toString();
				objRow[16] = sCadena6.toString();
				objRow[17] = sCadena7.toString();

			} else {
				objRow[11] = _EMPTY_STRING;
				objRow[12] = _EMPTY_STRING;
				objRow[13] = _EMPTY_STRING;
				objRow[14] = _EMPTY_STRING;
				objRow[15] = _EMPTY_STRING;
				objRow[16] = _EMPTY_STRING;
				objRow[17] = _EMPTY_STRING;
			}

			// asignacion valor
			if (record[7] != null) {
				objRow[18] = record[7].toString();
			} else {
				objRow[18] = _EMPTY_STRING;
			}

			// asignacion valor
			if (record[8] != null) {
				objRow[19] = record[8].toString();
			} else {
				objRow[19] = _EMPTY_STRING;
			}

			// Si el campo viene informado se imprime la fecha actual
			if (record[9] != null) {
				Timestamp timeFecHorIni = new Timestamp(System.currentTimeMillis());
				String fechaFormat = formatDate.format(timeFecHorIni);
				objRow[20] = fechaFormat;
			} else {
				objRow[20] = _EMPTY_STRING;
			}

			// asignacion valor
			if (record[10] != null) {
				objRow[21] = record[10].toString();
			} else {
				objRow[21] = _EMPTY_STRING;
			}

			objRow[22] = numCandado;

			objRow[23] = CenOpeShared.getOpeLiteralTarjPeligroCodPlant();

			boolean activarCodPlantillaEd3 = CenOpeShared.getLiteralTarjPeligroActivarCodPlantillaEd3();
			if (activarCodPlantillaEd3) {
				try {
					CenopePtccPermTrabajo cenopePtccPermTrabajo = getopePtccPermTrabajoData(conn, idTarjeta, headerOpeRq,
							errorBundle);

					Date dActivateEd3 = null;
					SimpleDateFormat sdf = new SimpleDateFormat();
					sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
					// The switch-over date must be in yyyy-MM-dd HH:mm:ss form. A ParseException
					// becomes a BusinessRuleException, while any other failure in this block
					// propagates unchanged.
					dActivateEd3 = sdf.parse(CenOpeShared.getOpePtDateChangePt());

					if (cenopePtccPermTrabajo != null && dActivateEd3 != null) {
						// Only requests made strictly after the switch-over date use the Ed3
						// template code. Otherwise slot 23 keeps the default code set just before.
						if (cenopePtccPermTrabajo.getFecHorSolicitud().after(dActivateEd3)) {
							objRow[23] = CenOpeShared.getOpeLiteralTarjPeligroCodPlantEd3();

							// This relies on objRow[8] having already been filled from record[4]
							// above. A value of "0", or one containing "0/", replaces the padlock
							// text in slot 22 with the mailbox literal plus the code.
							if (objRow[8].toString().equals("0") || objRow[8].toString().contains("0/")) {
								numBuzon = CenOpeShared.getOpeLiteralNumeroBuzon();
								numBuzon = numBuzon + " "
										+ getBuzonCode(conn, cenopePtccPermTrabajo.getIdPermTrabajo());
								objRow[22] = numBuzon;
							}
						}
					}
				} catch (ParseException e) {
					throw CenOpeTreatExceptions.getBusinessRuleException(e, errorBundle);
				}
			}

			// Añado el objeto a la lista que se utilizara para inicializar la plantilla.
			vecQS2.add(0, objRow);
			// vecQS2 was created as a Vector, so the cast holds. The result has exactly one row,
			// at index 0.
			lstDatosFinal = (Vector) vecQS2;

		} catch (SQLException sqle) {
			Object[] errores = { sqle.toString() };

			Log.getInstance().error(
					"[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + sqle.toString() + "]");
			throw new BusinessRuleException(
					((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} catch (BusinessRuleException bre) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
					+ bre.toString() + "]");
			throw bre;
		} catch (InvalidRequest ireq) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
					+ ireq.toString() + "]");
			Object[] errores = { ireq.toString() };
			throw new BusinessRuleException(
					((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} catch (GcqsQuerySystemException gqse) {
			Log.getInstance().error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error ["
					+ gqse.toString() + "]");
			Object[] errores = { gqse.toString() };
			throw new BusinessRuleException(
					((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100L);
		} finally {
			// The connection goes back to the pool on every path, including after exceptions.
			if (conn != null) {
				refPool.freeConnection(profileDb, getClass().getName(), conn);
				conn = null;
			}
		}

		return lstDatosFinal;
	}

	// Metodo que obtiene el codElemAlter, Pos. de Aislamiento y Numero de Candado
	// a partir de los datos de aislamiento de la tarjeta
	private static String[] getPtccValues(Connection conn, String idTarjeta, CenOpeRqHeaderData header,
			ResourceBundle errorBundle)
			throws SQLException, InvalidRequest, GcqsQuerySystemException, BusinessRuleException {

		String[] items = null;
		// se obtiene el valor de cen_ope_ptcc_acc_aisl
		CenopePtccAccAislamiento cenopePtccAccislamiento = CenopePtccAccAislamiento.read(conn, Long.parseLong(idTarjeta));

		String item = cenopePtccAccislamiento.getKks();

		long idSecuencialElem = cenopePtccAccislamiento.getIdSecuencialElementos();

		String sCandado = cenopePtccAccislamiento.getCandado();

		// Si hay elemento asociado se muestra el nombre funcional de CENBDEELEMENTOS
		String nomFuncional = "";
		if (!cenopePtccAccislamiento.isNullIdSecuencialElementos()) {
			CenbdeElementos cenbdeElem = CenbdeElementos.read(conn, idSecuencialElem);
			nomFuncional = cenbdeElem.getNomFuncional();
		} else {
			nomFuncional = cenopePtccAccislamiento.getNomFuncional();
		}

		// Si el codigo de item esta informado y es distinto del literal de item se
		// antepone al nombre funcional
		String codAlter = "";
		// With item "X1" and functional name "Bomba" the result is "X1 - Bomba". An empty item, or
		// one equal to the item literal, leaves only the name.
		if (!item.equals("") && !item.equals(CenOpeShared.getLiteralItem())) {
			codAlter = item + " - ";
		}

		codAlter += nomFuncional;

		// Posicion de aislamiento: literal seguido de las posiciones ejecutadas
		String posAislamiento = CenOpeShared.getLiteralPosAislamiento();
		String numCandado = CenOpeShared.getLiteralNumCandado();

		// Obtenemos la posicion de aislamiento de un modo alternativo
		String posAislamientoObt = CenOpeTarPeligro.getPosAislamiento(conn, cenopePtccAccislamiento);
		if (!cenopePtccAccislamiento.isNullRelTar()) {
			// Con relacion de tarjeta no se imprime nada ni en el campo de posicion
			// de aislamiento ni en el campo de numero de candado.
			posAislamiento = "";
			sCandado = "";
		} else {
			// Both fields get their label literal as a prefix only when the card has no related
			// card.
			posAislamiento = posAislamiento + posAislamientoObt;
			sCandado = numCandado + sCandado;
		}

		long idPermTrabajo = cenopePtccAccislamiento.getIdPermTrabajo();
		CenopePtccPermTrabajo cenopePtccPermTrabajo = CenopePtccPermTrabajo.read(conn, idPermTrabajo);

		long tipoPts = CenOpePtccHelper.getTipoPts(header, cenopePtccPermTrabajo.getCodElemento(),
				cenopePtccPermTrabajo.getFecHorSolicitud(), errorBundle);
		// El numero de candado solo se imprime para el tipo de PTS 2
		if (tipoPts != 2) {
			sCandado = "";
		}

		items = new String[3];
		items[0] = codAlter;
		items[1] = posAislamiento;
		items[2] = sCandado;

		return items;

	}

	/**
	 * Builds the isolation position text from the executed-sequence flags of the isolation record.
	 * Returns "" when no flag is set and otrosEjec is empty.
	 */
	private static String getPosAislamiento(Connection conn, CenopePtccAccAislamiento cenopePtccAccislamiento)
			throws CenBusinessRuleException {

		boolean cargado = false, cargadoIs = false;
		// Se obtienen la posicion de aislamiento para las valvulas e Instrumentacion
		// de seguridad
		boolean valvAb = cenopePtccAccislamiento.getSecEjecValvAb();
		boolean valvCe = cenopePtccAccislamiento.getSecEjecValvCe();
		boolean valvBl = cenopePtccAccislamiento.getSecEjecValvBl();

		boolean intAb = cenopePtccAccislamiento.getSecEjecIntAb();
		boolean intCe = cenopePtccAccislamiento.getSecEjecIntCe();
		boolean intEx = cenopePtccAccislamiento.getSecEjecIntEx();
		boolean intPt = cenopePtccAccislamiento.getSecEjecIntPt();
		boolean intBl = cenopePtccAccislamiento.getSecEjecIntBl();

		String otrosEjec = cenopePtccAccislamiento.getOtrosEjec();

		String posAb = CenOpeShared.getOpePtccLaaAB();
		String posCr = CenOpeShared.getOpePtccLaaCR();
		String posBl = CenOpeShared.getOpePtccLaaBL();
		String posEx = CenOpeShared.getOpePtccLaaEX();
		String posAt = CenOpeShared.getOpePtccLaaAT();

		String posAbV = CenOpeShared.getOpePtccLaaABV();
		String posCrV = CenOpeShared.getOpePtccLaaCRV();
		String posBlV = CenOpeShared.getOpePtccLaaBLV();

		String defectoValvula = CenOpeShared.getLiteralPosAislamientoValv();
		String defectoIs = CenOpeShared.getLiteralPosAislamientoIs();

		String posAislamiento = "";

		if (valvAb) {
			posAislamiento = defectoValvula + posAbV;
			cargado = true;
		}

		if (valvCe) {
			posAislamiento = defectoValvula + posCrV;
			cargado = true;
		}

		if (valvBl) {
			if (cargado)
				posAislamiento = posAislamiento + "/" + posBlV;
			else {
				posAislamiento = defectoValvula + posBlV;
				cargado = true;
			}
		}

		// Any instrument flag restarts the string from defectoIs, so when one is set the valve
		// text built above does not reach the result. Later instrument flags append with "/" in
		// the order EX, AT, BL.
		if (intAb) {
			posAislamiento = defectoIs + posAb;
			cargadoIs = true;
		}
		if (intCe) {
			posAislamiento = defectoIs + posCr;
			cargadoIs = true;
		}
		if (intEx) {
			if (cargadoIs)
				posAislamiento = posAislamiento + "/" + posEx;
			else {
				posAislamiento = defectoIs + posEx;
				cargadoIs = true;
			}
		}
		if (intPt) {
			if (cargadoIs)
				posAislamiento = posAislamiento + "/" + posAt;
			else {
				posAislamiento = defectoIs + posAt;
				cargadoIs = true;
			}
		}
		if (intBl) {
			if (cargadoIs)
				posAislamiento = posAislamiento + "/" + posBl;
			else {
				posAislamiento = defectoIs + posBl;
				cargadoIs = true;
			}
		}

		// Other executed positions are joined with " / " (spaces included) or stand alone when no
		// flag produced any text.
		if (!otrosEjec.equals("")) {
			if (posAislamiento.equals(""))
				posAislamiento = otrosEjec;
			else
				posAislamiento = posAislamiento + " / " + otrosEjec;
		}

		return posAislamiento;
	}

	/**
	 * Reads the card's isolation record again only to reach its work permit.
	 */
	private static CenopePtccPermTrabajo getopePtccPermTrabajoData(Connection conn, String idTarjeta,
			CenOpeRqHeaderData header, ResourceBundle errorBundle)
			throws SQLException, InvalidRequest, GcqsQuerySystemException, BusinessRuleException {

		CenopePtccPermTrabajo cenopePtccPermTrabajo = null;
		// se obtiene el valor de cen_ope_ptcc_acc_aisl
		CenopePtccAccAislamiento cenopePtccAccislamiento = CenopePtccAccAislamiento.read(conn, Long.parseLong(idTarjeta));

		long idPermTrabajo = cenopePtccAccislamiento.getIdPermTrabajo();

		cenopePtccPermTrabajo = CenopePtccPermTrabajo.read(conn, idPermTrabajo);
		return cenopePtccPermTrabajo;
	}

	/**
	 * Returns the first column of the first row found for the permit, or "" when the query fails
	 * or finds nothing.
	 */
	private static String getBuzonCode(Connection conn, long idPermTrabajo)
			throws SQLException, InvalidRequest, GcqsQuerySystemException {

		String strList[] = null;
		Object[][] obQueryValue = new Object[1][1];
		String strMethodName = "CENOPE_MET_PTCC_OBTENER_BUZON";

		CenRqHeaderData header = null;

		List queryNumberOne = null;
		Iterator iterator = null;
		Object record[] = null;

		String buzonCode = "";

		List vecQS = null; // para almacenar los datos recuperados por la invocacion

		// Asociamos los parametros de la query al objeto que se pasara como argumento
		// para obtener los datos.
		obQueryValue[0][0] = new Long(idPermTrabajo);

		// Generamos el objeto que contiene los datos necesarios para invocar
		// las querys.
		header = CenOpeReportHelper.generateRQ(conn);
		obQueryValue[0][0] = new Long(idPermTrabajo);

		// Generamos el objeto que contiene los datos necesarios para invocar
		// las querys.
		header = CenOpeReportHelper.generateRQ(conn);
		vecQS = CenOpeQueryHelper.callQuerySystem(obQueryValue, // obQuery
				strMethodName, // strMethodName
				header, // headerRequest
				conn); // conn

		if (vecQS == null)
			Log.getInstance().detail("Error al ejecutar la consulta: " + strMethodName);
		else
			queryNumberOne = (List) vecQS.get(0);

		if (queryNumberOne == null)
			Log.getInstance()
					.detail("Impresión tarjeta peligro Zebra, no existe numero de buzon para el idPermTrabajo: "
							+ Long.toString(idPermTrabajo));

		else {
			iterator = queryNumberOne.iterator();
			if (iterator.hasNext()) {
				record = (Object[]) iterator.next();
				buzonCode = record[0].toString();

			}
		}
		return buzonCode;

	}

}
