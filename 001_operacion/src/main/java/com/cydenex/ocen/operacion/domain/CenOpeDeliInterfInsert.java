/*
 * Imports descargo requests read from an Excel template into the CENOPE_DELI tables.
 * manageDescargos hands the raw rows to buildBeanObject, where processColumns routes each coded
 * cell into a CenOpeDeliBeanHelper. checkData then validates each row and resolves it into a
 * CenOpeDeliBeanDescargos through database lookups, and insertData writes the parent row, its
 * maneuvers, its five person lists and, when enabled, one reposition row per day. Every step
 * shares one pooled connection with autocommit off and one error list of
 * CenBdiPlantillaCargaSalida. Nothing is inserted unless validation leaves that list empty, and
 * the commit runs only if it is still empty after inserting.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaEntrada;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaCargaSalida;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtTabla;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDeliBeanDescargos;
import com.cydenex.ocen.operacion.helper.CenOpeDeliBeanEquipos;
import com.cydenex.ocen.operacion.helper.CenOpeDeliBeanHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDeliBeanManiobras;
import com.cydenex.ocen.operacion.helper.CenOpeDeliInterfInsertSeosHelper;
import com.cydenex.ocen.operacion.helper.CenOpeIndispDeliHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDeliAgenteZt;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoOl;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoZt;
import com.cydenex.ocen.operacion.persistence.CenopeDeliInstalacion;
import com.cydenex.ocen.operacion.persistence.CenopeDeliJefeTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopeDeliManiobras;
import com.cydenex.ocen.operacion.persistence.CenopeDeliResposicion;
import com.cydenex.ocen.operacion.persistence.CenopeDeliSolicitantes;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.poi.ss.usermodel.DateUtil;

/**
 * Holds no instance state: every field is a static final constant and every method is static. The
 * connection, user and error list travel as parameters between the steps, so concurrent calls
 * share nothing but the pool and the CenOpeShared settings.
 */
public class CenOpeDeliInterfInsert {

	/**
	 * Column codes for the single-valued fields. processColumns parses
	 * CenBdiPlantillaCargaEntrada.getCodigo() as an int and matches it against these codes, so a
	 * cell's position in the row does not matter, only its code.
	 */
	private static final int INSTALACION = 1;
	private static final int POSICION = 2;
	private static final int GENERACION = 3;
	private static final int CONSIGNA = 4;
	private static final int SOLICITANTE = 5;
	private static final int TRABAJO = 6;
	private static final int FEACHA_INICIO = 7;
	private static final int FECHA_FIN = 8;
	private static final int REPOSICION = 9;
	private static final int HORA_INI_REPOSICION = 10;
	private static final int HORA_FIN_REPOSICION = 11;
	private static final int TIEMPO_EMERGENCIA = 12;
	private static final int OBSERVACIONES = 13;
	private static final int SOLICITANTE_CORREO = 14;
	private static final int SOLICITANTE_TELEFONO = 15;
	private static final int COD_TIPO_INSTALACION = 16;
	/**
	 * Maneuver columns come in triples. Slot N uses code 17 + 3 * (N - 1) for the number, the next
	 * code for the responsible and the one after for the action, so slot 4 maps to 26, 27 and 28.
	 */
	private static final int MANIOBRAS_1_NUM = 17;
	private static final int MANIOBRAS_1_RES = 18;
	private static final int MANIOBRAS_1_ACT = 19;
	private static final int MANIOBRAS_2_NUM = 20;
	private static final int MANIOBRAS_2_RES = 21;
	private static final int MANIOBRAS_2_ACT = 22;
	private static final int MANIOBRAS_3_NUM = 23;
	private static final int MANIOBRAS_3_RES = 24;
	private static final int MANIOBRAS_3_ACT = 25;
	private static final int MANIOBRAS_4_NUM = 26;
	private static final int MANIOBRAS_4_RES = 27;
	private static final int MANIOBRAS_4_ACT = 28;
	private static final int MANIOBRAS_5_NUM = 29;
	private static final int MANIOBRAS_5_RES = 30;
	private static final int MANIOBRAS_5_ACT = 31;
	private static final int MANIOBRAS_6_NUM = 32;
	private static final int MANIOBRAS_6_RES = 33;
	private static final int MANIOBRAS_6_ACT = 34;
	/**
	 * Codes 35 to 37 are the last ones handled by the main switch in processColumns. Every higher
	 * code is handled by one of the five per-group switches.
	 */
	private static final int PETICIONARIO = 35;
	private static final int ZONA_DESCARGO = 36;
	private static final int ZONA_TRABAJO = 37;

	/**
	 * Local operation team columns come in groups of four per slot: number, name, company and
	 * phone. Slot N starts at 38 + 4 * (N - 1), so slot 3 uses 46 to 49.
	 */
	private static final int EOL_NUMERO_1 = 38;
	private static final int EOL_NOMBRE_1 = 39;
	private static final int EOL_EMPRESA_1 = 40;
	private static final int EOL_TELEFONO_1 = 41;
	private static final int EOL_NUMERO_2 = 42;
	private static final int EOL_NOMBRE_2 = 43;
	private static final int EOL_EMPRESA_2 = 44;
	private static final int EOL_TELEFONO_2 = 45;
	private static final int EOL_NUMERO_3 = 46;
	private static final int EOL_NOMBRE_3 = 47;
	private static final int EOL_EMPRESA_3 = 48;
	private static final int EOL_TELEFONO_3 = 49;
	private static final int EOL_NUMERO_4 = 50;
	private static final int EOL_NOMBRE_4 = 51;
	private static final int EOL_EMPRESA_4 = 52;
	private static final int EOL_TELEFONO_4 = 53;
	private static final int EOL_NUMERO_5 = 54;
	private static final int EOL_NOMBRE_5 = 55;
	private static final int EOL_EMPRESA_5 = 56;
	private static final int EOL_TELEFONO_5 = 57;
	private static final int EOL_NUMERO_6 = 58;
	private static final int EOL_NOMBRE_6 = 59;
	private static final int EOL_EMPRESA_6 = 60;
	private static final int EOL_TELEFONO_6 = 61;

	/**
	 * Work-zone agent columns follow the same four-per-slot layout starting at 62. Slot 6
	 * therefore uses 82 to 85.
	 */
	private static final int AZT_NUMERO_1 = 62;
	private static final int AZT_NOMBRE_1 = 63;
	private static final int AZT_EMPRESA_1 = 64;
	private static final int AZT_TELEFONO_1 = 65;
	private static final int AZT_NUMERO_2 = 66;
	private static final int AZT_NOMBRE_2 = 67;
	private static final int AZT_EMPRESA_2 = 68;
	private static final int AZT_TELEFONO_2 = 69;
	private static final int AZT_NUMERO_3 = 70;
	private static final int AZT_NOMBRE_3 = 71;
	private static final int AZT_EMPRESA_3 = 72;
	private static final int AZT_TELEFONO_3 = 73;
	private static final int AZT_NUMERO_4 = 74;
	private static final int AZT_NOMBRE_4 = 75;
	private static final int AZT_EMPRESA_4 = 76;
	private static final int AZT_TELEFONO_4 = 77;
	private static final int AZT_NUMERO_5 = 78;
	private static final int AZT_NOMBRE_5 = 79;
	private static final int AZT_EMPRESA_5 = 80;
	private static final int AZT_TELEFONO_5 = 81;
	private static final int AZT_NUMERO_6 = 82;
	private static final int AZT_NOMBRE_6 = 83;
	private static final int AZT_EMPRESA_6 = 84;
	private static final int AZT_TELEFONO_6 = 85;

	/**
	 * Work-zone team columns start at 86 with four codes per slot. Slot 2 uses 90 to 93.
	 */
	private static final int EZT_NUMERO_1 = 86;
	private static final int EZT_NOMBRE_1 = 87;
	private static final int EZT_EMPRESA_1 = 88;
	private static final int EZT_TELEFONO_1 = 89;
	private static final int EZT_NUMERO_2 = 90;
	private static final int EZT_NOMBRE_2 = 91;
	private static final int EZT_EMPRESA_2 = 92;
	private static final int EZT_TELEFONO_2 = 93;
	private static final int EZT_NUMERO_3 = 94;
	private static final int EZT_NOMBRE_3 = 95;
	private static final int EZT_EMPRESA_3 = 96;
	private static final int EZT_TELEFONO_3 = 97;
	private static final int EZT_NUMERO_4 = 98;
	private static final int EZT_NOMBRE_4 = 99;
	private static final int EZT_EMPRESA_4 = 100;
	private static final int EZT_TELEFONO_4 = 101;
	private static final int EZT_NUMERO_5 = 102;
	private static final int EZT_NOMBRE_5 = 103;
	private static final int EZT_EMPRESA_5 = 104;
	private static final int EZT_TELEFONO_5 = 105;
	private static final int EZT_NUMERO_6 = 106;
	private static final int EZT_NOMBRE_6 = 107;
	private static final int EZT_EMPRESA_6 = 108;
	private static final int EZT_TELEFONO_6 = 109;

	/**
	 * Work chief columns start at 110 with four codes per slot. Slot 5 uses 126 to 129.
	 */
	private static final int JT_NUMERO_1 = 110;
	private static final int JT_NOMBRE_1 = 111;
	private static final int JT_EMPRESA_1 = 112;
	private static final int JT_TELEFONO_1 = 113;
	private static final int JT_NUMERO_2 = 114;
	private static final int JT_NOMBRE_2 = 115;
	private static final int JT_EMPRESA_2 = 116;
	private static final int JT_TELEFONO_2 = 117;
	private static final int JT_NUMERO_3 = 118;
	private static final int JT_NOMBRE_3 = 119;
	private static final int JT_EMPRESA_3 = 120;
	private static final int JT_TELEFONO_3 = 121;
	private static final int JT_NUMERO_4 = 122;
	private static final int JT_NOMBRE_4 = 123;
	private static final int JT_EMPRESA_4 = 124;
	private static final int JT_TELEFONO_4 = 125;
	private static final int JT_NUMERO_5 = 126;
	private static final int JT_NOMBRE_5 = 127;
	private static final int JT_EMPRESA_5 = 128;
	private static final int JT_TELEFONO_5 = 129;
	private static final int JT_NUMERO_6 = 130;
	private static final int JT_NOMBRE_6 = 131;
	private static final int JT_EMPRESA_6 = 132;
	private static final int JT_TELEFONO_6 = 133;

	/**
	 * Work team columns start at 134 with four codes per slot. The last phone code, 157, is the
	 * highest code any switch in this class recognises; a higher code falls through every default
	 * branch and is ignored.
	 */
	private static final int ET_NUMERO_1 = 134;
	private static final int ET_NOMBRE_1 = 135;
	private static final int ET_EMPRESA_1 = 136;
	private static final int ET_TELEFONO_1 = 137;
	private static final int ET_NUMERO_2 = 138;
	private static final int ET_NOMBRE_2 = 139;
	private static final int ET_EMPRESA_2 = 140;
	private static final int ET_TELEFONO_2 = 141;
	private static final int ET_NUMERO_3 = 142;
	private static final int ET_NOMBRE_3 = 143;
	private static final int ET_EMPRESA_3 = 144;
	private static final int ET_TELEFONO_3 = 145;
	private static final int ET_NUMERO_4 = 146;
	private static final int ET_NOMBRE_4 = 147;
	private static final int ET_EMPRESA_4 = 148;
	private static final int ET_TELEFONO_4 = 149;
	private static final int ET_NUMERO_5 = 150;
	private static final int ET_NOMBRE_5 = 151;
	private static final int ET_EMPRESA_5 = 152;
	private static final int ET_TELEFONO_5 = 153;
	private static final int ET_NUMERO_6 = 154;
	private static final int ET_NOMBRE_6 = 155;
	private static final int ET_EMPRESA_6 = 156;
	private static final int ET_TELEFONO_6 = 157;

	/**
	 * Tag passed to the pool both when the connection is taken in createHeader and when it is
	 * handed back in freeConnection, so the two calls must keep using the same value.
	 */
	private static final String CLASS_NAME = "CenOpeDeliInterfInsert";
	/**
	 * Properties file read by createHeader (language, country, user id, user name, profile id) and
	 * by processColumns (decimalSep).
	 */
	private static final String _SZFILEPROPERTIESGENERAL = "ocen.operacion.CenOpeDeliInterfInsert.properties";
	private static final String _CTE_LANGUAGE_CODE = "languageCode";
	private static final String _CTE_COUNTRY_CODE = "countryCode";
	private static final String _CTE_USER_ID = "userId";
	private static final String _CTE_USER_NAME = "userName";
	private static final String _CTE_PROFILE = "profileId";
	/**
	 * Loaded with the locale built from the properties file and stored in the header as the error
	 * bundle. insertData casts it to CenOpeResourceBundle for the duplicate check and the mail.
	 */
	private static final String _SZBUNDLECLASSNAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	/**
	 * Pattern used to parse the start and end text cells, for example four-digit year, month and
	 * day followed by a space and hours:minutes:seconds.
	 */
	private static final String _DATE_FORMAT = "yyyyMMdd HH:mm:ss";
	/**
	 * Stamped as the update program on the descargo, on each child row and on each reposition row.
	 */
	private static final String _UPDATE_PROGRAM = "CenOpeDeliInterfInsert";
	/**
	 * Compared with equals, so only the exact upper-case text counts as yes; "Si" or "si" in the
	 * Excel is treated the same as no.
	 */
	private static final String SI = "SI";
	private static final int DAY_OF_MONTH = 5;

	/**
	 * Message prefixes for incomplete slots. The checkers append the slot's number as read from
	 * the Excel, so a maneuver numbered 3 with missing data yields the prefix followed by 3.
	 */
	private static final String FALTAN_DATOS_MANIOBRAS = "Faltan datos en la Maniobra ";
	private static final String FALTA_DATOS_EOL = "Falta el numero para el Equipo de Operación Local ";
	private static final String FALTA_DATOS_EZT = "Faltan datos para el Equipo de Zona de Trabajo ";
	private static final String FALTA_DATOS_AZT = "Faltan datos para el Agente de Zona de Trabajo ";
	private static final String FALTA_DATOS_JEFE_TBJO = "Faltan datos para el Jefe de Trabajo ";
	private static final String FALTA_DATOS_EQUIPO_TBJO = "Faltan datos para el Equipo de Trabajo ";

	/**
	 * Interfaz para insertar datos en las tablas de descargos
	 * 
	 * @param lstTrama El resultado de leer el excel de datos de descargos
	 * @return arrLstRetorno - List con los errores en formato Objeto
	 *         CenBdiPlantillaCargaSalida
	 * @throws Exception
	 */

	public static ArrayList manageDescargos(ArrayList lstTrama) throws Exception {
		// Serves both as the error sink for every step and as the return value. An empty list is
		// the only signal of success and the only condition for the commit.
		ArrayList arrLstRetorno = new ArrayList();
		List lstDatos = null;
		Log.getInstance().info("Inicio de interfaz que inserta datos de descargos");
		Connection conn = null;
		CenOpeRqHeaderData rqHeader = null;

		try {
			// createHeader opens the single connection used by every query and insert of this call
			// and switches autocommit off, so all rows commit or roll back together.
			rqHeader = createHeader();
			conn = rqHeader.getConn();

			/* Rellena los objetos con el contenido del excel */

			lstDatos = buildBeanObject(lstTrama);

			// Exceptions thrown while building the beans, such as a cell whose value is not of the
			// type processColumns casts to, are not caught here. They leave through the finally
			// block after the rollback and the release of the connection.
			processData(lstDatos, arrLstRetorno, rqHeader);

			// The commit runs only when arrLstRetorno holds no errors. Otherwise the rollback in
			// the finally discards whatever insertData inserted.
			if (arrLstRetorno.isEmpty()) {
				rqHeader.getConn().commit();
			}

		} finally {
			// Runs on every exit path. After a successful commit there is nothing left to undo. On
			// the error path it discards rows that insertData wrote before an error was recorded,
			// and if an exception escapes it discards everything done so far.
			try {
				if (conn != null && !conn.isClosed())
					conn.rollback();

			} catch (SQLException e) {
				e.printStackTrace();
			}

			// The connection goes back to the pool only after the rollback, so it is never
			// returned with an open transaction from this call.
			if (conn != null) {
				freeConnection(conn);
			}

			Log.getInstance().info("Fin de interfaz de descargos");
		}
		return arrLstRetorno;
	}

	/**
	 * metodo que comprueba los datos del objeto del excel y de ser correcto los
	 * inserta en la bdd
	 * 
	 * @param lstDatos  List<CenOpeDeliBeanHelper>
	 * @param lstErrors List<CenBdiPlantillaCargaSalida> - errores
	 * @param rqHeader  CenOpeRqHeaderData - cabecera con conexión y usuario
	 */

	private static void processData(List lstDatos, List lstErrors, CenOpeRqHeaderData rqHeader) {
		// Keeps two phases: every row is checked first, and insertData runs only if no row
		// produced an error. A single bad row therefore prevents every insert of the batch.
		List lstDescargos = null;

		lstDescargos = checkData(lstDatos, lstErrors, rqHeader);

		if (lstErrors.isEmpty()) {
			insertData(lstDescargos, lstErrors, rqHeader);
		}

	}

	/**
	 * metodo que comprueba que los datos del excel sean correctos
	 * 
	 * @param lstDatos  List<CenOpeDeliBeanHelper>
	 * @param lstErrors List<CenBdiPlantillaCargaSalida> - errores
	 * @param rqHeader  CenOpeRqHeaderData - cabecera con conexión y usuario
	 * @return lstDescargos - List<CenOpeDeliBeanDescargos>
	 */
	private static List checkData(List lstDatos, List lstErrors, CenOpeRqHeaderData rqHeader) {
		CenOpeDeliBeanHelper bData = null;
		CenOpeDeliBeanDescargos bDeli = null;
		// A bean is appended for every row the loop reaches, including rows that recorded errors.
		// processData then discards the list when errors exist. If an exception stops the loop,
		// rows after it are never checked or returned.
		List lstDescargos = new ArrayList();

		long lIdTimeZone = 0L;
		CenBdiTimeZoneHelper cCenBdiTimeZoneHelper = CenBdiTimeZoneHelper.getInstance();
		String idSecuencialElemLinea = "";
		// Used only to format dates inside the wrong-dates error message.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

		try {
			// The error list is shared by all rows. Once it holds any entry, the date-order check,
			// the missing-line check, code generation, the maneuver check and most person checks
			// are skipped for the rest of the batch. The report therefore tends to show the first
			// failures rather than every problem in the file.
			for (int i = 0; i < lstDatos.size(); i++) {
				bData = (CenOpeDeliBeanHelper) lstDatos.get(i);
				bDeli = new CenOpeDeliBeanDescargos();
				// Every row from this import is typed as a descargo. insertData later sends the
				// request mail only for rows carrying this type.
				bDeli.setTipoDeli(CenOpeShared.getDeliTipoDescargoDes());

				/*
				 * NODO INSTALACIÓN: IdSecuencialElementos del registro de
				 * cenope_deli_instalacion con el CODIGO de la instalación del excel.
				 */

				checkInstalacion(bData, bDeli, lstErrors, rqHeader);

				/*
				 * Código de posición: COD de CENBDT_TABLA (IDTAB OB9) cuya descripción es la
				 * posición del excel.
				 */
				Vector vTabla = CenbdtTabla.search(rqHeader.getConn(),
						"IDTAB = 'OB9' AND DES='" + escapeSql(bData.getPosicion()) + "'", null);
				// get(0) throws when no table row matches the position text. The catch at the end
				// of this method turns that into a single error built from the exception message,
				// and the remaining rows are not processed.
				bDeli.setPosicion(String.valueOf(((CenbdtTabla) vTabla.get(0)).getCod()));

				/*
				 * Si la instalación es de tipo línea, NODO_GRUPO = IdSecuencialElementos del
				 * elemento hijo cuyo nombre funcional coincide con la posición.
				 */
				idSecuencialElemLinea = checkPosicion(lstErrors, rqHeader, bData, bDeli);
				// checkPosicion returns an empty string for installations that are not lines and
				// when no child matches, so the group node is set only for a line whose position
				// was found.
				if (!"".equals(idSecuencialElemLinea)) {
					bDeli.setIdNodoGrupo(idSecuencialElemLinea);
				}

				/* Estado inicial: solicitado. */
				bDeli.setCodEstado(CenOpeShared.getDeliEstadoSolicitado());

				/*
				 * Cogemos la Zona Horaria por idNodoInstalación. Si está activada la zona
				 * horaria en la plantilla y el nodo la tiene, las horas del excel se
				 * convierten a la hora del servidor.
				 */

				lIdTimeZone = getIdTimeZone(bDeli.getIdNodoInstalacion(), rqHeader);

				// -1 is the value getIdTimeZone keeps when the node has no zone row. Conversion
				// needs both the template switch and a real zone id; otherwise the Excel times are
				// stored as read.
				if (CenOpeShared.getZonaHorariaPlantillaDescargos() && lIdTimeZone != -1) {
					/* @FechaInicio with TimeZone. Hora de inicio del descargo */
					bDeli.setFecHorIniRealTs(
							cCenBdiTimeZoneHelper.convertToServerDateByIdTimeZone(bData.getFechaInicio(), lIdTimeZone));
					/* @FechaFin with TimeZone. Hora de fin del descargo. */
					bDeli.setFecHorFinRealTs(
							cCenBdiTimeZoneHelper.convertToServerDateByIdTimeZone(bData.getFechaFin(), lIdTimeZone));
				} else {
					/* @FechaInicio. Hora de inicio del descargo */
					bDeli.setFecHorIniRealTs(bData.getFechaInicio());
					/* @FechaFin. Hora de fin del descargo. */
					bDeli.setFecHorFinRealTs(bData.getFechaFin());
				}

				/* Comprobar fechas inicio y fin. */

				if ((bDeli.getFecHorIniRealTs().compareTo(bDeli.getFecHorFinRealTs()) >= 0) && lstErrors.isEmpty()) {
					// compareTo >= 0 also rejects a start equal to the end, for example 08:00 to
					// 08:00 on the same day. The message is recorded only when the list was still
					// empty.
					String stError = "Fechas erróneas: F. Inicio " + sdf.format(bDeli.getFecHorIniRealTs())
							+ " - F. Fin: " + sdf.format(bDeli.getFecHorFinRealTs());
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				}

				/*
				 * Tabla CENOPE_DELI_SOLICITANTES. IDSOLICITANTE = idSolicitante Añadir si ya
				 * está registrado buscando el mismo campo NOMBRE en CENOPE_DELI_SOLICITANTES si
				 * no lo está escribir error en la salida y devolver.
				 */
				checkSolicitante(bData.getSolicitante(), bDeli, lstErrors, rqHeader, true);

				/*
				 * @HoraInicioReposicion with TimeZone. La hora de Inicio de Reposición.
				 */

				if (CenOpeShared.getZonaHorariaPlantillaDescargos() && lIdTimeZone != -1) {
					// The reposition hours go through the same zone conversion as the start and
					// end, so the daily window stays in the same clock as the descargo dates.
					bDeli.setFecHorIniReposTs(cCenBdiTimeZoneHelper
							.convertToServerDateByIdTimeZone(bData.getHoraIniReposicion(), lIdTimeZone));
					/* @HoraFinReposicion with TimeZone. La hora de Fin de Reposición. */
					bDeli.setFecHorFinReposTs(cCenBdiTimeZoneHelper
							.convertToServerDateByIdTimeZone(bData.getHoraFinReposicion(), lIdTimeZone));
				} else {
					bDeli.setFecHorIniReposTs(bData.getHoraIniReposicion());
					bDeli.setFecHorFinReposTs(bData.getHoraFinReposicion());
				}
				/*
				 * @Reposicion: si es 'SI' la reposición es diaria y las horas de reposición
				 * son obligatorias; en otro caso no diaria.
				 */
				if (bData.getReposicion() != null && bData.getReposicion().equals(SI)) {
					// Requiring both reposition hours whenever reposition is daily is what lets
					// insertData read getFecHorFinReposTs without a null check when it builds the
					// daily rows.
					bDeli.setCodReposicion(CenOpeShared.getDeliReposicionDiaria());
					if (bDeli.getFecHorIniReposTs() == null) {
						addError(lstErrors,
								"La Hora de Inicio de Reposición no puede ser vacía si hay Reposición Diaria.");
					}
					if (bDeli.getFecHorFinReposTs() == null) {
						addError(lstErrors,
								"La Hora de Fin de Reposición no puede ser vacía si hay Reposición Diaria.");
					}
				} else {
					// Any value other than the exact "SI", including null, gives no daily
					// reposition. Reposition hours that were supplied are still stored, but they
					// are not required.
					bDeli.setCodReposicion(CenOpeShared.getDeliReposicionNoDiaria());
				}

				// The request time is the server's current time. generateNextCodeDeli also
				// receives it below, together with the installation node.
				bDeli.setFecHorSolicitudTs(new Date());
				// The planned window is copied from the real window, so both pairs of columns hold
				// the Excel dates.
				bDeli.setFecHorIniPrevTs(bDeli.getFecHorIniRealTs());
				bDeli.setFecHorFinPrevTs(bDeli.getFecHorFinRealTs());
				bDeli.setCodMotivo(CenOpeShared.getDeliMotivoExcel());
				bDeli.setCodOrigen(CenOpeShared.getDeliOrigenExcel());
				/*
				 * Si los equipos están activos para la fecha de sistema, la generación
				 * condicionada es '1' cuando viene 'SI' (y la potencia es obligatoria) y '0'
				 * en otro caso. Si no, se copian los valores del excel.
				 */

				if (!getActivateEquipos(new java.sql.Date(CenOpeComunHelper.getSystemDate(rqHeader).getTime()))) {
					/* Generación condicionada. */
					if (bData.getGeneracion() != null) {
						// Before the equipment activation date, or with the feature off, the Excel
						// texts are copied unchanged and the power is not required.
						bDeli.setGeneracionCond(bData.getGeneracion().toString());
					} else {
						bDeli.setGeneracionCond(null);
					}
					/* Consigna de la potencia. */
					if (bData.getConsigna() != null) {
						bDeli.setConsignaPot(bData.getConsigna().toString());
					} else {
						bDeli.setConsignaPot(null);
					}
				} else {
					// Once equipment is active, only the exact "SI" stores "1" and makes the power
					// mandatory. Any other value stores "0" and leaves the power unset.
					if (bData.getGeneracion() != null && bData.getGeneracion().equals(SI)) {
						bDeli.setGeneracionCond("1");
						if (bData.getConsigna() == null) {
							bDeli.setConsignaPot(null);
							addError(lstErrors,
									"La Potencia (MW) no puede ser vacía si Generacion Condicionada tiene valor Sí.");
						} else {
							bDeli.setConsignaPot(bData.getConsigna().toString());
						}

					} else {
						bDeli.setGeneracionCond("0");
					}
				}

				/* @Trabajo Trabajo a realizar. */
				bDeli.setTrabajoRealizar(bData.getTrabajo());

				/* @Observaciones. */
				bDeli.setObservaciones(bData.getObservaciones());

				/* Tiene indisponibilidad está a false. */
				bDeli.setTieneIndisp(false);

				// Converts the emergency reposition time to minutes, or records an error when it
				// is empty or not numeric.
				checkNumReposition(bData.getTiempoEmergencia(), bDeli, lstErrors);

				/* Si no hay errores se genera el código del descargo. */
				if (lstErrors.isEmpty()) {
					// No descargo code is requested once any row has failed, so rows that will be
					// rejected never ask the helper for a code.
					String stCode = null;
					stCode = CenOpeIndispDeliHelper.generateNextCodeDeli(bDeli.getIdNodoInstalacion(),
							bDeli.getFecHorSolicitudTs(), rqHeader);
					bDeli.setCodDeli(stCode);
				}

				// The maneuver and person checks only fill lists inside bDeli; nothing is written
				// until insertData.
				checkManiobras(bData, bDeli, lstErrors);
				bDeli.setZonaDescargo(bData.getZonaDescargo());
				bDeli.setZonaTrabajo(bData.getZonaTrabajo());
				// Same solicitante lookup as above. The false flag stores the found id as the
				// peticionario instead of the solicitante.
				checkSolicitante(bData.getPeticionario(), bDeli, lstErrors, rqHeader, false);

				checkEquiposOL(bData, bDeli, lstErrors);
				checkAgenteZT(bData, bDeli, lstErrors);
				checkEquipoZT(bData, bDeli, lstErrors);
				checkJefeTrabajo(bData, bDeli, lstErrors);
				checkEquipoTrabajo(bData, bDeli, lstErrors);
				lstDescargos.add(bDeli);
			}
		} catch (Exception ex) {
			// The catch sits outside the loop, so the first unexpected exception ends processing
			// of the whole batch after logging the stack trace and recording the message.
			CenBdiLogMonitor.criticalError(Exception_helper.getStackTrace(ex));
			addError(lstErrors, ex.getMessage());
		}
		return lstDescargos;
	}

	/**
	 * Reads up to six work team slots. A slot is used only when its number is present, and it is
	 * rejected only when name, company and phone are all missing. For example, slot 2 with a
	 * number and only a phone is stored with numero 2. The whole method is skipped once the error
	 * list holds anything.
	 */
	private static void checkEquipoTrabajo(CenOpeDeliBeanHelper bData, CenOpeDeliBeanDescargos bDeli,
			List lstErrors) {
		CenOpeDeliBeanEquipos bEquipo = null;
		String stError = "";

		if (lstErrors.isEmpty()) {

			// The number cell is what activates a slot. Name, company or phone given without a
			// number are ignored.
			if (bData.getEtNumero1() != null) {

				if (bData.getEtNombre1() == null && (bData.getEtEmpresa1() == null)
						&& (bData.getEtTelefono1() == null)) {

					stError = FALTA_DATOS_EQUIPO_TBJO + bData.getEtNumero1();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);

				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getEtNombre1());
					bEquipo.setEmpresa(bData.getEtEmpresa1());
					bEquipo.setTelefono(bData.getEtTelefono1());
					// The number was already converted to Integer by processColumnsEquipoTbjo, so
					// intValue only unboxes it.
					bEquipo.setNumero(bData.getEtNumero1().intValue());
					bDeli.addLstEquipoTbjo(bEquipo);

				}

			}

			// Hasta seis Equipos de trabajo
			if (bData.getEtNumero2() != null) {

				if ((bData.getEtNombre2() == null) && (bData.getEtEmpresa2() == null)
						&& (bData.getEtTelefono2() == null)) {

					stError = FALTA_DATOS_EQUIPO_TBJO + bData.getEtNumero2();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);

				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getEtNombre2());
					bEquipo.setEmpresa(bData.getEtEmpresa2());
					bEquipo.setTelefono(bData.getEtTelefono2());
					bEquipo.setNumero(bData.getEtNumero2().intValue());
					bDeli.addLstEquipoTbjo(bEquipo);

				}

			}
			if (bData.getEtNumero3() != null) {
				if ((bData.getEtNombre3() == null) && (bData.getEtEmpresa3() == null)
						&& (bData.getEtTelefono3() == null)) {
					stError = FALTA_DATOS_EQUIPO_TBJO + bData.getEtNumero3();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);

				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getEtNombre3());
					bEquipo.setEmpresa(bData.getEtEmpresa3());
					bEquipo.setTelefono(bData.getEtTelefono3());
					bEquipo.setNumero(bData.getEtNumero3().intValue());
					bDeli.addLstEquipoTbjo(bEquipo);

				}
			}
			if (bData.getEtNumero4() != null) {
				if ((bData.getEtNombre4() == null) && (bData.getEtEmpresa4() == null)
						&& (bData.getEtTelefono4() == null)) {
					stError = FALTA_DATOS_EQUIPO_TBJO + bData.getEtNumero4();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getEtNombre4());
					bEquipo.setEmpresa(bData.getEtEmpresa4());
					bEquipo.setTelefono(bData.getEtTelefono4());
					bEquipo.setNumero(bData.getEtNumero4().intValue());
					bDeli.addLstEquipoTbjo(bEquipo);

				}
			}
			if (bData.getEtNumero5() != null) {
				if ((bData.getEtNombre5() == null) && (bData.getEtEmpresa5() == null)
						&& (bData.getEtTelefono5() == null)) {
					stError = FALTA_DATOS_EQUIPO_TBJO + bData.getEtNumero5();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getEtNombre5());
					bEquipo.setEmpresa(bData.getEtEmpresa5());
					bEquipo.setTelefono(bData.getEtTelefono5());
					bEquipo.setNumero(bData.getEtNumero5().intValue());
					bDeli.addLstEquipoTbjo(bEquipo);

				}
			}
			if (bData.getEtNumero6() != null) {
				if ((bData.getEtNombre6() == null) && (bData.getEtEmpresa6() == null)
						&& (bData.getEtTelefono6() == null)) {
					stError = FALTA_DATOS_EQUIPO_TBJO + bData.getEtNumero6();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getEtNombre6());
					bEquipo.setEmpresa(bData.getEtEmpresa6());
					bEquipo.setTelefono(bData.getEtTelefono6());
					bEquipo.setNumero(bData.getEtNumero6().intValue());
					bDeli.addLstEquipoTbjo(bEquipo);

				}
			}
		}
	}

	/**
	 * Resolves the position of a line installation to the id of the child element whose functional
	 * name matches it. For any other installation type it returns an empty string without touching
	 * bDeli.
	 */
	private static String checkPosicion(List lstErrors, CenOpeRqHeaderData rqHeader, CenOpeDeliBeanHelper bData,
			CenOpeDeliBeanDescargos bDeli) throws Exception {
		List data = null;
		CenbdeElementos elemento = new CenbdeElementos();
		boolean posicionOk = false;
		Iterator iterator = null;
		Object[] record = null;
		String idSecuencialElemLinea = "";

		if ((bData.getCodTipoInstalacion() != null)
				&& (bData.getCodTipoInstalacion().equals(CenOpeShared.getProcessAlaIndispLineaType()))) {
			posicionOk = false;

			// Loads the installation element by the node id set in getInstallationCode.
			// elementAt(0) throws when nothing is found, and the exception reaches the catch in
			// checkData.
			elemento = (CenbdeElementos) CenbdeElementos.search(rqHeader.getConn(),
					"ID_SECUENCIAL_ELEMENTOS = " + bDeli.getIdNodoInstalacion(), null).elementAt(0);
			// Fetches the element's children through a named query keyed by its functional code. A
			// null result means the query failed.
			data = obtainDataElementToQuery(rqHeader, elemento.getCodFuncional());

			// A failed child query is only logged. No error is added, so the row goes on without a
			// group node.
			if (data == null) {
				Log.getInstance().detail("ERROR: No se han obtenido los nodos hijos del elemento ID_SECUENCIAL_ELEMENTOS = "
								+ bDeli.getIdNodoInstalacion());
			} else {
				iterator = data.iterator();
				String nameFunctional = bData.getPosicion();
				// Accents are stripped only from the Excel text and the comparison ignores case,
				// so "Línea Norte" in the Excel matches a child named "LINEA NORTE".
				nameFunctional = String_helper.removeAccents(nameFunctional);

				// The first matching child wins, and the loop stops as soon as posicionOk is set.
				while (iterator.hasNext() && !posicionOk) {
					record = (Object[]) iterator.next();
					// Column 6 of each result row is compared with the position and column 1
					// supplies the id that becomes the group node.
					String nameFunctionalQuery = record[6].toString();
					if (nameFunctionalQuery.equalsIgnoreCase(nameFunctional)) {
						posicionOk = true;
						// On a match, the installation type that checkInstalacion set is replaced
						// by the Excel's type code.
						bDeli.setCodTipoInstalacion(bData.getCodTipoInstalacion());
						bDeli.setTipoInstalacion(bData.getCodTipoInstalacion());
						idSecuencialElemLinea = record[1].toString();
					}
				}
				// A line with no matching child is reported only when no earlier error exists.
				if (!posicionOk && lstErrors.isEmpty()) {
					String stError = "No existe la linea " + bData.getPosicion() + " en la instalacion "
							+ elemento.getNomFuncional() + ".";
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				}

			}
		}

		return idSecuencialElemLinea;
	}

	/**
	 * Reads up to six maneuver slots. Unlike the person slots, a maneuver needs both responsible
	 * and action. For example, slot 1 with a number and a responsible but no action records an
	 * error ending in 1. The whole method is skipped once the error list holds anything.
	 */
	private static void checkManiobras(CenOpeDeliBeanHelper bData, CenOpeDeliBeanDescargos bDeli, List lstErrors) {
		CenOpeDeliBeanManiobras bManiobra = null;
		String stError = null;

		/*
		 * Hasta seis Maniobras Si ManN != null, tienes que cargar los datos de
		 * ManResn y ManActn. Si están SÍ los dos pues se guarda, si no error
		 */

		if (lstErrors.isEmpty()) {
			if (bData.getManNumero1() != null) {
				if (bData.getManResponsable1() != null && bData.getManActuacion1() != null) {
					bManiobra = new CenOpeDeliBeanManiobras();
					// The Excel number becomes the maneuver order. The SEOS re-read in insertData
					// sorts maneuvers by this order.
					bManiobra.setOrden(new Long(bData.getManNumero1().intValue()));
					bManiobra.setResponsable(bData.getManResponsable1());
					bManiobra.setActuacion(bData.getManActuacion1());
					bDeli.addLstManiobras(bManiobra);
				} else {
					stError = FALTAN_DATOS_MANIOBRAS + bData.getManNumero1();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				}
			}
			if (bData.getManNumero2() != null) {
				if (bData.getManResponsable2() != null && bData.getManActuacion2() != null) {
					bManiobra = new CenOpeDeliBeanManiobras();
					bManiobra.setOrden(new Long(bData.getManNumero2().intValue()));
					bManiobra.setResponsable(bData.getManResponsable2());
					bManiobra.setActuacion(bData.getManActuacion2());
					bDeli.addLstManiobras(bManiobra);
				} else {
					stError = FALTAN_DATOS_MANIOBRAS + bData.getManNumero2();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				}
			}
			if (bData.getManNumero3() != null) {
				if (bData.getManResponsable3() != null && bData.getManActuacion3() != null) {
					bManiobra = new CenOpeDeliBeanManiobras();
					bManiobra.setOrden(new Long(bData.getManNumero3().intValue()));
					bManiobra.setResponsable(bData.getManResponsable3());
					bManiobra.setActuacion(bData.getManActuacion3());
					bDeli.addLstManiobras(bManiobra);
				} else {
					stError = FALTAN_DATOS_MANIOBRAS + bData.getManNumero3();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				}

			}
			if (bData.getManNumero4() != null) {

				if (bData.getManResponsable4() != null && bData.getManActuacion4() != null) {
					bManiobra = new CenOpeDeliBeanManiobras();
					bManiobra.setOrden(new Long(bData.getManNumero4().intValue()));
					bManiobra.setResponsable(bData.getManResponsable4());
					bManiobra.setActuacion(bData.getManActuacion4());
					bDeli.addLstManiobras(bManiobra);
				} else {
					stError = FALTAN_DATOS_MANIOBRAS + bData.getManNumero4();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				}

			}
			if (bData.getManNumero5() != null) {

				if (bData.getManResponsable5() != null && bData.getManActuacion5() != null) {
					bManiobra = new CenOpeDeliBeanManiobras();
					bManiobra.setOrden(new Long(bData.getManNumero5().intValue()));
					bManiobra.setResponsable(bData.getManResponsable5());
					bManiobra.setActuacion(bData.getManActuacion5());
					bDeli.addLstManiobras(bManiobra);
				} else {
					stError = FALTAN_DATOS_MANIOBRAS + bData.getManNumero5();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				}

			}
			if (bData.getManNumero6() != null) {

				if (bData.getManResponsable6() != null && bData.getManActuacion6() != null) {
					bManiobra = new CenOpeDeliBeanManiobras();
					bManiobra.setOrden(new Long(bData.getManNumero6().intValue()));
					bManiobra.setResponsable(bData.getManResponsable6());
					bManiobra.setActuacion(bData.getManActuacion6());
					bDeli.addLstManiobras(bManiobra);
				} else {
					stError = FALTAN_DATOS_MANIOBRAS + bData.getManNumero6();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				}

			}
		}
	}

	/**
	 * Reads up to six local operation team slots with the same rule as the other person groups: a
	 * slot with a number is accepted when at least one of name, company or phone is present, and
	 * rejected when all three are missing.
	 */
	private static void checkEquiposOL(CenOpeDeliBeanHelper bData, CenOpeDeliBeanDescargos bDeli, List lstErrors) {
		// Hasta seis Equipos Operación Local
		CenOpeDeliBeanEquipos bEquipo = null;
		String stError = "";

		// Skipped entirely when an earlier row or check has already recorded an error.
		if (lstErrors.isEmpty()) {

			if (bData.getEolNumero1() != null) {
				if (bData.getEolNombre1() == null && bData.getEolEmpresa1() == null
						&& bData.getEolTelefono1() == null) {
					stError = FALTA_DATOS_EOL + bData.getEolNumero1();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getEolNombre1());
					bEquipo.setEmpresa(bData.getEolEmpresa1());
					bEquipo.setTelefono(bData.getEolTelefono1());
					bEquipo.setNumero(bData.getEolNumero1().intValue());
					bDeli.addLstEol(bEquipo);
				}

			}

			// Hasta seis Equipos de Operación Local
			if (bData.getEolNumero2() != null) {
				if (bData.getEolNombre2() == null && bData.getEolEmpresa2() == null
						&& bData.getEolTelefono2() == null) {
					stError = FALTA_DATOS_EOL + bData.getEolNumero2();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getEolNombre2());
					bEquipo.setEmpresa(bData.getEolEmpresa2());
					bEquipo.setTelefono(bData.getEolTelefono2());
					bEquipo.setNumero(bData.getEolNumero2().intValue());
					bDeli.addLstEol(bEquipo);
				}

			}

			if (bData.getEolNumero3() != null) {

				if (bData.getEolNombre3() == null && bData.getEolEmpresa3() == null
						&& bData.getEolTelefono3() == null) {
					stError = FALTA_DATOS_EOL + bData.getEolNumero3();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);
				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getEolNombre3());
					bEquipo.setEmpresa(bData.getEolEmpresa3());
					bEquipo.setTelefono(bData.getEolTelefono3());
					bEquipo.setNumero(bData.getEolNumero3().intValue());
					bDeli.addLstEol(bEquipo);

				}

			}
			if (bData.getEolNumero4() != null) {

				if (bData.getEolNombre4() == null && bData.getEolEmpresa4() == null
						&& bData.getEolTelefono4() == null) {
					stError = FALTA_DATOS_EOL + bData.getEolNumero4();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);

				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getEolNombre4());
					bEquipo.setEmpresa(bData.getEolEmpresa4());
					bEquipo.setTelefono(bData.getEolTelefono4());
					bEquipo.setNumero(bData.getEolNumero4().intValue());
					bDeli.addLstEol(bEquipo);
				}

			}
			if (bData.getEolNumero5() != null) {

				if (bData.getEolNombre5() == null && bData.getEolEmpresa5() == null
						&& bData.getEolTelefono5() == null) {
					stError = FALTA_DATOS_EOL + bData.getEolNumero5();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);

				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getEolNombre5());
					bEquipo.setEmpresa(bData.getEolEmpresa5());
					bEquipo.setTelefono(bData.getEolTelefono5());
					bEquipo.setNumero(bData.getEolNumero5().intValue());
					bDeli.addLstEol(bEquipo);
				}

			}
			if (bData.getEolNumero6() != null) {
				if (bData.getEolNombre6() == null && bData.getEolEmpresa6() == null
						&& bData.getEolTelefono6() == null) {
					stError = FALTA_DATOS_EOL + bData.getEolNumero6();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);

				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getEolNombre6());
					bEquipo.setEmpresa(bData.getEolEmpresa6());
					bEquipo.setTelefono(bData.getEolTelefono6());
					bEquipo.setNumero(bData.getEolNumero6().intValue());
					bDeli.addLstEol(bEquipo);
				}

			}
		}
	}

	/**
	 * Reads up to six work-zone agent slots. A numbered slot is kept if any one of name, company
	 * or phone is present; otherwise an error carrying the slot's number is logged and recorded.
	 */
	private static void checkAgenteZT(CenOpeDeliBeanHelper bData, CenOpeDeliBeanDescargos bDeli, List lstErrors) {
		// Hasta seis Agentes de zona de trabajo
		CenOpeDeliBeanEquipos bEquipo = null;
		String stError = "";

		if (lstErrors.isEmpty()) {

			if (bData.getAztNumero1() != null) {
				if (bData.getAztNombre1() == null && bData.getAztEmpresa1() == null
						&& bData.getAztTelefono1() == null) {
					stError = FALTA_DATOS_AZT + bData.getAztNumero1();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);

				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getAztNombre1());
					bEquipo.setEmpresa(bData.getAztEmpresa1());
					bEquipo.setTelefono(bData.getAztTelefono1());
					bEquipo.setNumero(bData.getAztNumero1().intValue());
					bDeli.addLstAzt(bEquipo);

				}

			}

			if (bData.getAztNumero2() != null) {
				if (bData.getAztNombre2() == null && bData.getAztEmpresa2() == null
						&& bData.getAztTelefono2() == null) {
					stError = FALTA_DATOS_AZT + bData.getAztNumero2();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);

				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getAztNombre2());
					bEquipo.setEmpresa(bData.getAztEmpresa2());
					bEquipo.setTelefono(bData.getAztTelefono2());
					bEquipo.setNumero(bData.getAztNumero2().intValue());
					bDeli.addLstAzt(bEquipo);

				}

			}

			if (bData.getAztNumero3() != null) {
				if (bData.getAztNombre3() == null && bData.getAztEmpresa3() == null
						&& bData.getAztTelefono3() == null) {
					stError = FALTA_DATOS_AZT + bData.getAztNumero3();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);

				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getAztNombre3());
					bEquipo.setEmpresa(bData.getAztEmpresa3());
					bEquipo.setTelefono(bData.getAztTelefono3());
					bEquipo.setNumero(bData.getAztNumero3().intValue());
					bDeli.addLstAzt(bEquipo);

				}

			}

			if (bData.getAztNumero4() != null) {
				if (bData.getAztNombre4() == null && bData.getAztEmpresa4() == null
						&& bData.getAztTelefono4() == null) {
					stError = FALTA_DATOS_AZT + bData.getAztNumero4();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);

				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getAztNombre4());
					bEquipo.setEmpresa(bData.getAztEmpresa4());
					bEquipo.setTelefono(bData.getAztTelefono4());
					bEquipo.setNumero(bData.getAztNumero4().intValue());
					bDeli.addLstAzt(bEquipo);

				}

			}

			if (bData.getAztNumero5() != null) {
				if (bData.getAztNombre5() == null && bData.getAztEmpresa5() == null
						&& bData.getAztTelefono5() == null) {
					stError = FALTA_DATOS_AZT + bData.getAztNumero5();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);

				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getAztNombre5());
					bEquipo.setEmpresa(bData.getAztEmpresa5());
					bEquipo.setTelefono(bData.getAztTelefono5());
					bEquipo.setNumero(bData.getAztNumero5().intValue());
					bDeli.addLstAzt(bEquipo);

				}

			}
			if (bData.getAztNumero6() != null) {
				if (bData.getAztNombre6() == null && bData.getAztEmpresa6() == null
						&& bData.getAztTelefono6() == null) {
					stError = FALTA_DATOS_AZT + bData.getAztNumero6();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);

				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getAztNombre6());
					bEquipo.setEmpresa(bData.getAztEmpresa6());
					bEquipo.setTelefono(bData.getAztTelefono6());
					bEquipo.setNumero(bData.getAztNumero6().intValue());
					bDeli.addLstAzt(bEquipo);
				}

			}

		}

	}

	/**
	 * Reads up to six work-zone team slots into bDeli's list. A slot with a number is accepted
	 * when at least one of name, company or phone is present.
	 */
	private static void checkEquipoZT(CenOpeDeliBeanHelper bData, CenOpeDeliBeanDescargos bDeli, List lstErrors) {
		// Hasta seis Equipos de Zona de Trabajo
		CenOpeDeliBeanEquipos bEquipo = null;
		String stError = "";

		// The first slot is read only while the error list is empty.
		if (lstErrors.isEmpty() && bData.getEztNumero1() != null) {
			if (bData.getEztNombre1() == null && bData.getEztEmpresa1() == null && bData.getEztTelefono1() == null) {
				stError = FALTA_DATOS_EZT + bData.getEztNumero1();
				CenBdiLogMonitor.dataError(stError);
				addError(lstErrors, stError);

			} else {
				bEquipo = new CenOpeDeliBeanEquipos();
				bEquipo.setNombre(bData.getEztNombre1());
				bEquipo.setEmpresa(bData.getEztEmpresa1());
				bEquipo.setTelefono(bData.getEztTelefono1());
				bEquipo.setNumero(bData.getEztNumero1().intValue());
				bDeli.addLstEzt(bEquipo);

			}

		}

		if (bData.getEztNumero2() != null) {
			if (bData.getEztNombre2() == null && bData.getEztEmpresa2() == null && bData.getEztTelefono2() == null) {
				stError = FALTA_DATOS_EZT + bData.getEztNumero2();
				CenBdiLogMonitor.dataError(stError);
				addError(lstErrors, stError);

			} else {
				bEquipo = new CenOpeDeliBeanEquipos();
				bEquipo.setNombre(bData.getEztNombre2());
				bEquipo.setEmpresa(bData.getEztEmpresa2());
				bEquipo.setTelefono(bData.getEztTelefono2());
				bEquipo.setNumero(bData.getEztNumero2().intValue());
				bDeli.addLstEzt(bEquipo);

			}

		}

		if (bData.getEztNumero3() != null) {
			if (bData.getEztNombre3() == null && bData.getEztEmpresa3() == null && bData.getEztTelefono3() == null) {
				stError = FALTA_DATOS_EZT + bData.getEztNumero3();
				CenBdiLogMonitor.dataError(stError);
				addError(lstErrors, stError);

			} else {
				bEquipo = new CenOpeDeliBeanEquipos();
				bEquipo.setNombre(bData.getEztNombre3());
				bEquipo.setEmpresa(bData.getEztEmpresa3());
				bEquipo.setTelefono(bData.getEztTelefono3());
				bEquipo.setNumero(bData.getEztNumero3().intValue());
				bDeli.addLstEzt(bEquipo);

			}

		}
		if (bData.getEztNumero4() != null) {
			if (bData.getEztNombre4() == null && bData.getEztEmpresa4() == null && bData.getEztTelefono4() == null) {
				stError = FALTA_DATOS_EZT + bData.getEztNumero4();
				CenBdiLogMonitor.dataError(stError);
				addError(lstErrors, stError);

			} else {
				bEquipo = new CenOpeDeliBeanEquipos();
				bEquipo.setNombre(bData.getEztNombre4());
				bEquipo.setEmpresa(bData.getEztEmpresa4());
				bEquipo.setTelefono(bData.getEztTelefono4());
				bEquipo.setNumero(bData.getEztNumero4().intValue());
				bDeli.addLstEzt(bEquipo);

			}

		}

		if (bData.getEztNumero5() != null) {
			if (bData.getEztNombre5() == null && bData.getEztEmpresa5() == null && bData.getEztTelefono5() == null) {
				stError = FALTA_DATOS_EZT + bData.getEztNumero5();
				CenBdiLogMonitor.dataError(stError);
				addError(lstErrors, stError);

			} else {
				bEquipo = new CenOpeDeliBeanEquipos();
				bEquipo.setNombre(bData.getEztNombre5());
				bEquipo.setEmpresa(bData.getEztEmpresa5());
				bEquipo.setTelefono(bData.getEztTelefono5());
				bEquipo.setNumero(bData.getEztNumero5().intValue());
				bDeli.addLstEzt(bEquipo);

			}

		}
		if (bData.getEztNumero6() != null) {
			if (bData.getEztNombre6() == null && bData.getEztEmpresa6() == null && bData.getEztTelefono6() == null) {
				stError = FALTA_DATOS_EZT + bData.getEztNumero6();
				CenBdiLogMonitor.dataError(stError);
				addError(lstErrors, stError);

			} else {
				bEquipo = new CenOpeDeliBeanEquipos();
				bEquipo.setNombre(bData.getEztNombre6());
				bEquipo.setEmpresa(bData.getEztEmpresa6());
				bEquipo.setTelefono(bData.getEztTelefono6());
				bEquipo.setNumero(bData.getEztNumero6().intValue());
				bDeli.addLstEzt(bEquipo);

			}

		}

	}

	/**
	 * Reads up to six work chief slots with the same accept-or-report rule as the other person
	 * groups. Nothing is read once the error list is non-empty.
	 */
	private static void checkJefeTrabajo(CenOpeDeliBeanHelper bData, CenOpeDeliBeanDescargos bDeli, List lstErrors) {
		// Hasta seis Jefes de Trabajo
		CenOpeDeliBeanEquipos bEquipo = null;
		String stError = "";

		if (lstErrors.isEmpty()) {
			if (bData.getJtNumero1() != null) {
				if (bData.getJtNombre1() == null && bData.getJtEmpresa1() == null && bData.getJtTelefono1() == null) {
					stError = FALTA_DATOS_JEFE_TBJO + bData.getJtNumero1();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);

				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getJtNombre1());
					bEquipo.setEmpresa(bData.getJtEmpresa1());
					bEquipo.setTelefono(bData.getJtTelefono1());
					bEquipo.setNumero(bData.getJtNumero1().intValue());
					bDeli.addLstJefeTbjo(bEquipo);

				}

			}

			if (bData.getJtNumero2() != null) {
				if (bData.getJtNombre2() == null && bData.getJtEmpresa2() == null && bData.getJtTelefono2() == null) {
					stError = FALTA_DATOS_JEFE_TBJO + bData.getJtNumero2();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);

				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getJtNombre2());
					bEquipo.setEmpresa(bData.getJtEmpresa2());
					bEquipo.setTelefono(bData.getJtTelefono2());
					bEquipo.setNumero(bData.getJtNumero2().intValue());
					bDeli.addLstJefeTbjo(bEquipo);
				}

			}

			if (bData.getJtNumero3() != null) {
				if (bData.getJtNombre3() == null && bData.getJtEmpresa3() == null && bData.getJtTelefono3() == null) {
					stError = FALTA_DATOS_JEFE_TBJO + bData.getJtNumero3();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);

				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getJtNombre3());
					bEquipo.setEmpresa(bData.getJtEmpresa3());
					bEquipo.setTelefono(bData.getJtTelefono3());
					bEquipo.setNumero(bData.getJtNumero3().intValue());
					bDeli.addLstJefeTbjo(bEquipo);

				}

			}
			if (bData.getJtNumero4() != null) {
				if (bData.getJtNombre4() == null && bData.getJtEmpresa4() == null && bData.getJtTelefono4() == null) {
					stError = FALTA_DATOS_JEFE_TBJO + bData.getJtNumero4();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);

				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getJtNombre4());
					bEquipo.setEmpresa(bData.getJtEmpresa4());
					bEquipo.setTelefono(bData.getJtTelefono4());
					bEquipo.setNumero(bData.getJtNumero4().intValue());
					bDeli.addLstJefeTbjo(bEquipo);

				}

			}

			if (bData.getJtNumero5() != null) {
				if (bData.getJtNombre5() == null && bData.getJtEmpresa5() == null && bData.getJtTelefono5() == null) {
					stError = FALTA_DATOS_JEFE_TBJO + bData.getJtNumero5();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);

				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getJtNombre5());
					bEquipo.setEmpresa(bData.getJtEmpresa5());
					bEquipo.setTelefono(bData.getJtTelefono5());
					bEquipo.setNumero(bData.getJtNumero5().intValue());
					bDeli.addLstJefeTbjo(bEquipo);

				}

			}

			if (bData.getJtNumero6() != null) {
				if (bData.getJtNombre6() == null && bData.getJtEmpresa6() == null && bData.getJtTelefono6() == null) {
					stError = FALTA_DATOS_JEFE_TBJO + bData.getJtNumero6();
					CenBdiLogMonitor.dataError(stError);
					addError(lstErrors, stError);

				} else {
					bEquipo = new CenOpeDeliBeanEquipos();
					bEquipo.setNombre(bData.getJtNombre6());
					bEquipo.setEmpresa(bData.getJtEmpresa6());
					bEquipo.setTelefono(bData.getJtTelefono6());
					bEquipo.setNumero(bData.getJtNumero6().intValue());
					bDeli.addLstJefeTbjo(bEquipo);

				}

			}

		}

	}

	/**
	 * Turns each validated bean into a CENOPE_DELI_DESCARGOS row and writes its children. Rows
	 * with a matching existing descargo are reported and skipped. Inserting continues for the
	 * other rows, but the recorded error later keeps manageDescargos from committing.
	 */
	private static void insertData(List lstDescargos, List lstErrors, CenOpeRqHeaderData rqHeader) {
		CenopeDeliDescargos pDescargos = null;
		CenOpeDeliBeanDescargos bDeli = null;
		boolean lbContinuar = true;
		Calendar cAux = Calendar.getInstance();
		Calendar cRepos = Calendar.getInstance();
		Calendar fecHorIniReal = new GregorianCalendar();
		Calendar fecHorIniRealHoraFin = new GregorianCalendar();
		Calendar fecHorIniRealAdd = new GregorianCalendar();
		Calendar fecHorFinReposicion = new GregorianCalendar();
		Calendar fecHorFinReposicionTruncate = new GregorianCalendar();
		/* Listado con todos los descargos cargados desde Excel */
		List listDescargos = new ArrayList();

		try {
			for (int i = 0; i < lstDescargos.size(); i++) {
				bDeli = (CenOpeDeliBeanDescargos) lstDescargos.get(i);
				pDescargos = new CenopeDeliDescargos();
				pDescargos.setCodDeli(bDeli.getCodDeli());
				pDescargos.setTipoDeli(bDeli.getTipoDeli());
				pDescargos.setTipoInstalacion(bDeli.getTipoInstalacion());
				pDescargos.setIdNodoInstal(bDeli.getIdNodoInstalacion());
				// The group node is cleared first and set further down only when checkPosicion
				// found a child, so non-line installations store a null group.
				pDescargos.setNullIdNodoGrupo();
				pDescargos.setPosicion(bDeli.getPosicion());
				pDescargos.setCodEstado(bDeli.getCodEstado());
				pDescargos.setFecHorIniRealTs(new Timestamp(bDeli.getFecHorIniRealTs().getTime()));
				pDescargos.setFecHorFinRealTs(new Timestamp(bDeli.getFecHorFinRealTs().getTime()));
				pDescargos.setIdSolicitante(bDeli.getIdSolicitante());
				pDescargos.setCodReposicion(bDeli.getCodReposicion());
				// Absent reposition hours are written through the explicit null setters rather
				// than passed as null values.
				if (bDeli.getFecHorIniReposTs() != null) {
					pDescargos.setFecHorIniReposTs(new Timestamp(bDeli.getFecHorIniReposTs().getTime()));
				} else {
					pDescargos.setNullFecHorIniReposTs();
				}
				if (bDeli.getFecHorFinReposTs() != null) {
					pDescargos.setFecHorFinReposTs(new Timestamp(bDeli.getFecHorFinReposTs().getTime()));
				} else {
					pDescargos.setNullFecHorFinReposTs();
				}

				pDescargos.setFecHorSolicitudTs(new Timestamp(bDeli.getFecHorSolicitudTs().getTime()));
				pDescargos.setFecHorIniPrevTs(new Timestamp(bDeli.getFecHorIniPrevTs().getTime()));
				pDescargos.setFecHorFinPrevTs(new Timestamp(bDeli.getFecHorFinPrevTs().getTime()));

				pDescargos.setCodMotivo(bDeli.getCodMotivo());
				if (bDeli.getCodOrigen() != null) {
					pDescargos.setCodOrigen(bDeli.getCodOrigen());
				} else {
					pDescargos.setNullCodOrigen();
				}

				pDescargos.setGeneracionCond(bDeli.getGeneracionCond());
				if (bDeli.getTrabajoRealizar() != null) {
					pDescargos.setTrabajoRealizar(bDeli.getTrabajoRealizar());
				} else {
					pDescargos.setNullTrabajoRealizar();
				}
				if (bDeli.getObservaciones() != null) {
					pDescargos.setObservaciones(bDeli.getObservaciones());
				} else {
					pDescargos.setNullObservaciones();
				}
				pDescargos.setTieneIndisp(bDeli.getTieneIndisp());
				pDescargos.setNumMinRepEmerg(bDeli.getNumMinRepEmerg());
				pDescargos.setConsignaPot(bDeli.getConsignaPot());
				if (bDeli.getZonaDescargo() != null) {
					pDescargos.setZonaDescargo(bDeli.getZonaDescargo());
				} else {
					pDescargos.setNullZonaDescargo();
				}

				if (bDeli.getZonaTrabajo() != null) {
					pDescargos.setZonaTrabajo(bDeli.getZonaTrabajo());
				} else {
					pDescargos.setNullZonaTrabajo();
				}
				pDescargos.setIdPeticionario(bDeli.getIdPeticionario());
				// New rows start with optimistic lock 1. Every child and reposition row written
				// below starts at 1 too.
				pDescargos.setOptimistLock(1L);
				pDescargos.setCreateDateExtended(new java.sql.Date(new Date().getTime()));
				pDescargos.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
				// The audit user is the id read from the properties file in createHeader, not an
				// interactive session.
				pDescargos.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
				pDescargos.setUpdateProgram(_UPDATE_PROGRAM);
				pDescargos.setCargadaExcel(true);
				if (bDeli.getIdNodoGrupo() != null && !bDeli.getIdNodoGrupo().equals("")) {
					// Parses the id taken from column 1 of the child query in checkPosicion.
					pDescargos.setIdNodoGrupo(new Long((bDeli.getIdNodoGrupo())));
				}

				// When the helper reports an existing descargo for the row (the error text names
				// the node and the real start and end), nothing is inserted for it. The recorded
				// error also stops the SEOS collection, the reposition rows and the final SEOS
				// send.
				if (!CenOpeIndispDeliHelper.existDeliIdemDates(pDescargos,
						(CenOpeResourceBundle) rqHeader.getErrBundle(), rqHeader.getConn())) {
					// newId assigns the primary key before the insert, so getIdDeliDescargos is
					// available to every child insert that follows.
					pDescargos.newId(rqHeader.getConn());
					pDescargos.insert(rqHeader.getConn());
					insertManiobras(bDeli.getLstManiobras(), pDescargos, rqHeader);

					/* Envío de correo para los descargos de tipo descargo */
					if (pDescargos.getTipoDeli().equals(CenOpeShared.getDeliTipoDescargoDes())) {
						// Rows built by checkData carry the descargo type, so every row inserted
						// here reaches this mail call.
						CenOpeIndispDeliHelper.sendMail(rqHeader.getConn(), CenOpeShared.getDeliIdConceptoEstSoli(),
								pDescargos, (CenOpeResourceBundle) rqHeader.getErrBundle());
					}
					insertEquiposOL(bDeli.getLstEol(), pDescargos, rqHeader);
					insertAgenteZt(bDeli.getLstAzt(), pDescargos, rqHeader);
					insertEquipoZt(bDeli.getLstEzt(), pDescargos, rqHeader);
					insertJefeTrabajo(bDeli.getLstJefeTbjo(), pDescargos, rqHeader);
					insertEquipoTrabajo(bDeli.getLstEquipoTbjo(), pDescargos, rqHeader);
				} else {
					addError(lstErrors, "Ya existe un descargo para el nodo: " + pDescargos.getIdNodoInstal()
							+ " entre " + pDescargos.getFecHorIniRealTs() + " y " + pDescargos.getFecHorFinRealTs());
				}
				/*
				 * Si no ha habido errores y está activado el envío de documentación a SEOS,
				 * se incluye el descargo recuperado desde BBDD en el listado de descargos a
				 * utilizar posteriormente
				 */

				if (lstErrors.isEmpty() && CenOpeShared.getActivaEnvioXMLSeos()) {
					// The children are re-read from the database inside the same open transaction,
					// ordered by number or order, so the SEOS bean reflects exactly what was
					// inserted.
					String strWhere = "ID_DELI_DESCARGOS= " + pDescargos.getIdDeliDescargos();
					List listEquipoTbjo = CenopeDeliEquipoTrabajo.search(rqHeader.getConn(), strWhere, "NUMERO ASC");
					List listEol = CenopeDeliEquipoOl.search(rqHeader.getConn(), strWhere, "NUMERO ASC");
					List listManiobras = CenopeDeliManiobras.search(rqHeader.getConn(), strWhere, "ORDEN ASC");
					List listAzt = CenopeDeliAgenteZt.search(rqHeader.getConn(), strWhere, "NUMERO ASC");
					List listEzt = CenopeDeliEquipoZt.search(rqHeader.getConn(), strWhere, "NUMERO ASC");
					List listJefeTbjo = CenopeDeliJefeTrabajo.search(rqHeader.getConn(), strWhere, "NUMERO ASC");
					CenOpeDeliBeanDescargos bDeliDescagos = new CenOpeDeliBeanDescargos(pDescargos, listEol,
							listManiobras, listAzt, listEzt, listJefeTbjo, listEquipoTbjo);

					listDescargos.add(bDeliDescagos);
				}

				// Daily reposition rows are written only when no error exists, the reposition tab
				// switch is on and the row's reposition code is the daily one. checkData
				// guarantees both reposition hours in that case.
				if (lstErrors.size() < 1 && CenOpeShared.getOpeDeliActivarPestañaReposicion()
						&& CenOpeShared.getDeliReposicionDiaria() == pDescargos.getCodReposicion()) {
					/* Se va a proceder a insertar registros diarios en reposicion si procede */

					lbContinuar = true;
					// The calendars are recreated for each descargo, so no date carries over from
					// the previous row.
					fecHorIniReal = new GregorianCalendar();
					fecHorIniRealHoraFin = new GregorianCalendar();
					fecHorIniRealAdd = new GregorianCalendar();
					fecHorFinReposicion = new GregorianCalendar();
					fecHorFinReposicionTruncate = new GregorianCalendar();
					/*
					 * Horas de inicio y fin real del descargo, se asigna al principio por si el dia de
					 * inicio y dia de fin sea el mismo.
					 */
					fecHorIniReal.setTime(bDeli.getFecHorIniRealTs());
					// Both start on the descargo's start. The second one gets the reposition end
					// time of day just below.
					fecHorIniRealHoraFin.setTime(bDeli.getFecHorIniRealTs());

					/* Fecha y hora de fin del descargo. */
					cAux = Calendar.getInstance();
					cRepos = Calendar.getInstance();
					// Copies the descargo end with milliseconds cleared. It becomes the end of the
					// last daily row, and a second copy is pushed to 23:59:59 to serve as the loop
					// limit.
					cRepos.setTime(bDeli.getFecHorFinRealTs()); // hora de la fecha fin descargo
					cAux.setTime(bDeli.getFecHorFinRealTs());
					cAux.set(Calendar.HOUR_OF_DAY, cRepos.get(Calendar.HOUR_OF_DAY));
					cAux.set(Calendar.MINUTE, cRepos.get(Calendar.MINUTE));
					cAux.set(Calendar.SECOND, cRepos.get(Calendar.SECOND));
					cAux.set(Calendar.MILLISECOND, 0);
					fecHorFinReposicion.setTime(cAux.getTime());
					fecHorFinReposicionTruncate.setTime(cAux.getTime());

					/* Se obtiene la hora de fin de reposición. */
					cRepos.setTime(bDeli.getFecHorFinReposTs());
					/* Recuperamos el dia de inicio del descargo. */
					cAux.setTime(bDeli.getFecHorIniRealTs());
					/* Añadimos la hora de fin de reposición. */
					cAux.set(Calendar.HOUR_OF_DAY, cRepos.get(Calendar.HOUR_OF_DAY));
					cAux.set(Calendar.MINUTE, cRepos.get(Calendar.MINUTE));
					cAux.set(Calendar.SECOND, cRepos.get(Calendar.SECOND));
					cAux.set(Calendar.MILLISECOND, 0);
					// First day's window: the descargo start day with the time of day of the
					// reposition end.
					fecHorIniRealHoraFin.setTime(cAux.getTime());
					/* Rellenamos la fecha real del descargo. */
					fecHorIniRealAdd.setTime(bDeli.getFecHorIniRealTs());

					// Writes one row per day. Start day D 08:00, end day D+2 18:00, reposition end
					// 17:00: the probe moves to D+1 and D+2, neither past D+2 23:59:59, so rows D
					// 08:00 to 17:00 and D+1 08:00 to 17:00 are written. The probe then reaches
					// D+3 and the last row is D+2 08:00 to 18:00. A single-day descargo yields one
					// row ending at its own end.
					while (lbContinuar) {
						fecHorIniRealAdd.add(Calendar.DAY_OF_MONTH, 1);

						/* Truncamos la fecha de fin de reposición. */
						fecHorFinReposicionTruncate.set(Calendar.HOUR_OF_DAY, 23);
						fecHorFinReposicionTruncate.set(Calendar.MINUTE, 59);
						fecHorFinReposicionTruncate.set(Calendar.SECOND, 59);
						fecHorFinReposicionTruncate.set(Calendar.MILLISECOND, 59);
						// The probe is always one day ahead of the row being written, so passing
						// the end day's limit means the current row is the last one.
						if (fecHorIniRealAdd.after(fecHorFinReposicionTruncate)) {
							/*
							 * Hemos llegado al ultimo día, se procede a salir del bucle porque la fecha de
							 * inicio es mayor que la de fin
							 */
							lbContinuar = false;
							// The last day's row ends at the descargo's real end instead of the
							// reposition end hour.
							CenopeDeliResposicion pDeliResposicion = new CenopeDeliResposicion();
							pDeliResposicion.setIdDeliDescargos(pDescargos.getIdDeliDescargos());
							pDeliResposicion.setFecHorIniPrevistaTs(new Timestamp(fecHorIniReal.getTime().getTime()));
							pDeliResposicion.setFecHorIniRealTs(new Timestamp(fecHorIniReal.getTime().getTime()));
							pDeliResposicion
									.setFecHorFinPrevistaTs(new Timestamp(fecHorFinReposicion.getTime().getTime()));
							pDeliResposicion.setFecHorFinRealTs(new Timestamp(fecHorFinReposicion.getTime().getTime()));
							pDeliResposicion.setOptimistLock(1L);
							pDeliResposicion.setCreateDateExtended(new java.sql.Date(new Date().getTime()));
							pDeliResposicion.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
							pDeliResposicion.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
							pDeliResposicion.setUpdateProgram(_UPDATE_PROGRAM);
							pDeliResposicion.newId(rqHeader.getConn());
							pDeliResposicion.insert(rqHeader.getConn());
							// lbContinuar is already false, so continue only re-tests the loop
							// condition and exits.
							continue;
						}

						CenopeDeliResposicion pDeliResposicion = new CenopeDeliResposicion();
						pDeliResposicion.setIdDeliDescargos(pDescargos.getIdDeliDescargos());
						pDeliResposicion.setFecHorIniPrevistaTs(new Timestamp(fecHorIniReal.getTime().getTime()));
						pDeliResposicion.setFecHorIniRealTs(new Timestamp(fecHorIniReal.getTime().getTime()));
						pDeliResposicion
								.setFecHorFinPrevistaTs(new Timestamp(fecHorIniRealHoraFin.getTime().getTime()));
						pDeliResposicion.setFecHorFinRealTs(new Timestamp(fecHorIniRealHoraFin.getTime().getTime()));
						pDeliResposicion.setOptimistLock(1L);
						pDeliResposicion.setCreateDateExtended(new java.sql.Date(new Date().getTime()));
						pDeliResposicion.setUpdateDateExtended(new java.sql.Date(new Date().getTime()));
						pDeliResposicion.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
						pDeliResposicion.setUpdateProgram(_UPDATE_PROGRAM);
						pDeliResposicion.newId(rqHeader.getConn());
						pDeliResposicion.insert(rqHeader.getConn());

						/* Nos vamos al siguiente dia ambas reposiciones y continúa iterando. */
						fecHorIniReal.add(Calendar.DAY_OF_MONTH, 1);
						fecHorIniRealHoraFin.add(Calendar.DAY_OF_MONTH, 1);
					}

				}
			}
			/*
			 * Si no ha habido errores y está activado el envío de documentación a SEOS, se
			 * realiza el envío de la documentación de descargos
			 */
			if (lstErrors.isEmpty() && CenOpeShared.getActivaEnvioXMLSeos()) {
				// The SEOS send happens once, after every row is inserted, and only when the whole
				// batch left no error.
				CenOpeDeliInterfInsertSeosHelper.sendXmlInsertUpdateDelisToSeos(rqHeader, listDescargos);
			}
		} catch (Exception ex) {
			// Any exception stops the remaining rows. Rows already inserted stay in the
			// transaction, and manageDescargos rolls them back because an error was added.
			CenBdiLogMonitor.dataError(Exception_helper.getStackTrace(ex));
			addError(lstErrors, ex.getMessage());
		}

	}

	/**
	 * Writes one CENOPE_DELI_EQUIPO_OL row per accepted slot, linked to the parent descargo id.
	 * The create and update dates reuse the parent's creation date, so all rows of one descargo
	 * share it. An SQLException propagates to insertData's catch.
	 */
	private static void insertEquiposOL(List lstEol, CenopeDeliDescargos pDescargos, CenOpeRqHeaderData rqHeader)
			throws SQLException {
		CenopeDeliEquipoOl pEquipoOL = null;
		CenOpeDeliBeanEquipos bEquipo = null;

		for (int i = 0; i < lstEol.size(); i++) {
			pEquipoOL = new CenopeDeliEquipoOl();
			bEquipo = (CenOpeDeliBeanEquipos) lstEol.get(i);
			pEquipoOL.newId(rqHeader.getConn());
			pEquipoOL.setIdDeliDescargos(pDescargos.getIdDeliDescargos());
			pEquipoOL.setNombre(bEquipo.getNombre());
			pEquipoOL.setEmpresa(bEquipo.getEmpresa());
			pEquipoOL.setTelefono(bEquipo.getTelefono());
			pEquipoOL.setNumero(bEquipo.getNumero());
			pEquipoOL.setOptimistLock(1L);
			pEquipoOL.setCreateDateExtended(pDescargos.getCreateDate());
			pEquipoOL.setUpdateDateExtended(pDescargos.getCreateDate());
			pEquipoOL.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
			pEquipoOL.setUpdateProgram(_UPDATE_PROGRAM);
			pEquipoOL.newId(rqHeader.getConn());

			pEquipoOL.insert(rqHeader.getConn());
		}

	}

	/**
	 * Writes the work-zone agent rows, linked by the parent id and stamped with the same audit
	 * values as the other children.
	 */
	private static void insertAgenteZt(List lstAzt, CenopeDeliDescargos pDescargos, CenOpeRqHeaderData rqHeader)
			throws SQLException {
		CenopeDeliAgenteZt pAgenteZT = null;
		CenOpeDeliBeanEquipos bEquipo = null;

		for (int i = 0; i < lstAzt.size(); i++) {
			pAgenteZT = new CenopeDeliAgenteZt();
			bEquipo = (CenOpeDeliBeanEquipos) lstAzt.get(i);

			pAgenteZT.newId(rqHeader.getConn());
			pAgenteZT.setIdDeliDescargos(pDescargos.getIdDeliDescargos());
			pAgenteZT.setNombre(bEquipo.getNombre());
			pAgenteZT.setEmpresa(bEquipo.getEmpresa());
			pAgenteZT.setTelefono(bEquipo.getTelefono());
			pAgenteZT.setNumero(bEquipo.getNumero());
			pAgenteZT.setOptimistLock(1L);
			pAgenteZT.setCreateDateExtended(pDescargos.getCreateDate());
			pAgenteZT.setUpdateDateExtended(pDescargos.getCreateDate());
			pAgenteZT.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
			pAgenteZT.setUpdateProgram(_UPDATE_PROGRAM);
			pAgenteZT.newId(rqHeader.getConn());

			pAgenteZT.insert(rqHeader.getConn());
		}

	}

	/**
	 * Writes the work-zone team rows the same way as the other person lists.
	 */
	private static void insertEquipoZt(List lstEzt, CenopeDeliDescargos pDescargos, CenOpeRqHeaderData rqHeader)
			throws SQLException {
		CenopeDeliEquipoZt pEquipoZT = null;
		CenOpeDeliBeanEquipos bEquipo = null;

		for (int i = 0; i < lstEzt.size(); i++) {
			pEquipoZT = new CenopeDeliEquipoZt();
			bEquipo = (CenOpeDeliBeanEquipos) lstEzt.get(i);

			pEquipoZT.newId(rqHeader.getConn());
			pEquipoZT.setIdDeliDescargos(pDescargos.getIdDeliDescargos());
			pEquipoZT.setNombre(bEquipo.getNombre());
			pEquipoZT.setEmpresa(bEquipo.getEmpresa());
			pEquipoZT.setTelefono(bEquipo.getTelefono());
			pEquipoZT.setNumero(bEquipo.getNumero());
			pEquipoZT.setOptimistLock(1L);
			pEquipoZT.setCreateDateExtended(pDescargos.getCreateDate());
			pEquipoZT.setUpdateDateExtended(pDescargos.getCreateDate());
			pEquipoZT.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
			pEquipoZT.setUpdateProgram(_UPDATE_PROGRAM);
			pEquipoZT.newId(rqHeader.getConn());

			pEquipoZT.insert(rqHeader.getConn());
		}
	}

	/**
	 * Writes the work chief rows, linked by the parent descargo id.
	 */
	private static void insertJefeTrabajo(List lstJefeTbjo, CenopeDeliDescargos pDescargos, CenOpeRqHeaderData rqHeader)
			throws SQLException {
		CenopeDeliJefeTrabajo pJefeTrabajo = null;
		CenOpeDeliBeanEquipos bEquipo = null;

		for (int i = 0; i < lstJefeTbjo.size(); i++) {
			pJefeTrabajo = new CenopeDeliJefeTrabajo();
			bEquipo = (CenOpeDeliBeanEquipos) lstJefeTbjo.get(i);

			pJefeTrabajo.newId(rqHeader.getConn());
			pJefeTrabajo.setIdDeliDescargos(pDescargos.getIdDeliDescargos());
			pJefeTrabajo.setNombre(bEquipo.getNombre());
			pJefeTrabajo.setEmpresa(bEquipo.getEmpresa());
			pJefeTrabajo.setTelefono(bEquipo.getTelefono());
			pJefeTrabajo.setNumero(bEquipo.getNumero());
			pJefeTrabajo.setOptimistLock(1L);
			pJefeTrabajo.setCreateDateExtended(pDescargos.getCreateDate());
			pJefeTrabajo.setUpdateDateExtended(pDescargos.getCreateDate());
			pJefeTrabajo.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
			pJefeTrabajo.setUpdateProgram(_UPDATE_PROGRAM);
			pJefeTrabajo.newId(rqHeader.getConn());

			pJefeTrabajo.insert(rqHeader.getConn());
		}

	}

	/**
	 * Writes the work team rows, linked by the parent descargo id with the parent's creation date.
	 */
	private static void insertEquipoTrabajo(List lstEquipoTbjo, CenopeDeliDescargos pDescargos,
			CenOpeRqHeaderData rqHeader) throws SQLException {

		CenopeDeliEquipoTrabajo pEquipoTrabajo = null;
		CenOpeDeliBeanEquipos bEquipo = null;

		for (int i = 0; i < lstEquipoTbjo.size(); i++) {
			pEquipoTrabajo = new CenopeDeliEquipoTrabajo();
			bEquipo = (CenOpeDeliBeanEquipos) lstEquipoTbjo.get(i);

			pEquipoTrabajo.newId(rqHeader.getConn());
			pEquipoTrabajo.setIdDeliDescargos(pDescargos.getIdDeliDescargos());
			pEquipoTrabajo.setNombre(bEquipo.getNombre());
			pEquipoTrabajo.setEmpresa(bEquipo.getEmpresa());
			pEquipoTrabajo.setTelefono(bEquipo.getTelefono());
			pEquipoTrabajo.setNumero(bEquipo.getNumero());
			pEquipoTrabajo.setOptimistLock(1L);
			pEquipoTrabajo.setCreateDateExtended(pDescargos.getCreateDate());
			pEquipoTrabajo.setUpdateDateExtended(pDescargos.getCreateDate());
			pEquipoTrabajo.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
			pEquipoTrabajo.setUpdateProgram(_UPDATE_PROGRAM);
			pEquipoTrabajo.newId(rqHeader.getConn());

			pEquipoTrabajo.insert(rqHeader.getConn());
		}

	}

	/**
	 * Writes the maneuver rows in the slot order they were accepted. Each row keeps the Excel
	 * number as its order and takes its id from newId just before the insert.
	 */
	private static void insertManiobras(List lstManiobras, CenopeDeliDescargos pDescargos, CenOpeRqHeaderData rqHeader)
			throws SQLException {
		CenopeDeliManiobras pManiobra = null;
		CenOpeDeliBeanManiobras bMan = null;

		for (int i = 0; i < lstManiobras.size(); i++) {
			pManiobra = new CenopeDeliManiobras();
			bMan = (CenOpeDeliBeanManiobras) lstManiobras.get(i);
			pManiobra.setIdDeliDescargos(pDescargos.getIdDeliDescargos());
			pManiobra.setOrden(bMan.getOrden());
			pManiobra.setResponsable(bMan.getResponsable());
			pManiobra.setActuacion(bMan.getActuacion());
			pManiobra.setOptimistLock(1L);
			pManiobra.setCreateDateExtended(pDescargos.getCreateDate());
			pManiobra.setUpdateDateExtended(pDescargos.getCreateDate());
			pManiobra.setUpdateUser(Long.toString(rqHeader.getUser().getId()));
			pManiobra.setUpdateProgram(_UPDATE_PROGRAM);
			pManiobra.newId(rqHeader.getConn());

			pManiobra.insert(rqHeader.getConn());
		}
	}

	/**
	 * Converts the emergency reposition time into minutes stored on bDeli. "2:30" gives 2 * 60 +
	 * 30 = 150, "3" gives 180, and a third part such as in "1:00:30" is ignored. A null value
	 * records the mandatory-field error.
	 */
	private static void checkNumReposition(String dtRepEm, CenOpeDeliBeanDescargos bDeli, List lstErrors) {

		long llValor = 0;
		String stNumber = "";
		StringTokenizer tokens = null;

		try {
			if (dtRepEm != null) {

				tokens = new StringTokenizer(dtRepEm, ":");

				if (tokens.hasMoreTokens()) {
					stNumber = tokens.nextToken();
					// The first token is hours, so it is multiplied by 60 before any minutes are
					// added.
					llValor = (Long.parseLong(stNumber)) * 60;
					if (tokens.hasMoreTokens()) {
						stNumber = tokens.nextToken();
						llValor += Long.parseLong(stNumber);
					}
				} else {
					// Reached only when the text has no tokens, such as an empty string or only
					// colons. parseLong then throws, and the catch records the message.
					stNumber = dtRepEm;
					llValor = (Long.parseLong(dtRepEm)) * 60;
				}
				bDeli.setNumMinRepEmerg(llValor);
			} else {
				addError(lstErrors, "El campo Tiempo de Reposición en Emergencia es obligatorio.");
			}
		} catch (Exception ex) {
			CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
			addError(lstErrors, ex.getMessage());
		}
	}

	/**
	 * Rejects a null, empty or "0" installation code. Otherwise it looks the code up and marks the
	 * installation type as the set type, which checkPosicion may later replace with the line type.
	 */
	private static void checkInstalacion(CenOpeDeliBeanHelper bData, CenOpeDeliBeanDescargos bDeli, List lstErrors,
			CenOpeRqHeaderData rqHeader) {
		try {
			if (bData.getInstalacion() != null && (!bData.getInstalacion().equals(""))
					&& (!bData.getInstalacion().equals("0"))) {
				getInstallationCode(bData, bDeli, lstErrors, rqHeader);
				bDeli.setTipoInstalacion(CenOpeShared.getProcessAlaIndispSetType());
			} else {
				String stError = "Valor no válido para la instalación = " + bData.getInstalacion();
				CenBdiLogMonitor.dataError(stError);
				addError(lstErrors, stError);
			}
		} catch (Exception ex) {
			CenBdiLogMonitor.dataError(Exception_helper.getStackTrace(ex));
			addError(lstErrors, ex.getMessage());
		}
	}

	/**
	 * Finds the installation row whose CODIGO equals the Excel value and copies its element id
	 * into bDeli as the installation node. Every later lookup by node (time zone, position, code
	 * generation) depends on it.
	 */
	private static void getInstallationCode(CenOpeDeliBeanHelper bData, CenOpeDeliBeanDescargos bDeli,
			List lstErrors, CenOpeRqHeaderData rqHeader) {

		CenopeDeliInstalacion pInstal = null;
		String stInstal = null;
		String stError = null;
		List vData = null;

		try {
			stInstal = bData.getInstalacion();

			vData = CenopeDeliInstalacion.search(rqHeader.getConn(), "CODIGO = '" + escapeSql(stInstal) + "'", null);

			// With no matching row, only an error is recorded and the installation node stays
			// unset.
			if (vData == null || vData.isEmpty()) {
				stError = "No se encuentra el registro en CENOPE_DELI_INSTALACION con CODIGO = " + stInstal;
				CenBdiLogMonitor.dataError(stError);
				addError(lstErrors, stError);
			} else {
				// When several rows share the code, the first one returned is used.
				pInstal = (CenopeDeliInstalacion) vData.get(0);
				bDeli.setIdNodoInstalacion(pInstal.getIdSecuencialElementos());
			}

		} catch (SQLException ex) {

			CenBdiLogMonitor.dataError("Error: " + Exception_helper.getStackTrace(ex));
			addError(lstErrors, ex.getMessage());

		}

	}

	/**
	 * Finds the solicitante whose NOMBRE matches the given text and stores its id as the
	 * solicitante when boSolic is true, or as the peticionario when it is false. Because the
	 * filter uses LIKE, % and _ in the Excel text act as wildcards, and the first row returned is
	 * used.
	 */
	private static void checkSolicitante(String stName, CenOpeDeliBeanDescargos bDeli, List lstErrors,
			CenOpeRqHeaderData rqHeader, boolean boSolic) {

		String stWhere = "";
		String stError = null;
		List lSolicitantes = null;

		stWhere = "NOMBRE LIKE '" + escapeSql(stName) + "'";

		try {
			lSolicitantes = CenopeDeliSolicitantes.search(rqHeader.getConn(), stWhere, null);
			if (!lSolicitantes.isEmpty()) {
				CenopeDeliSolicitantes pSolic = null;
				pSolic = (CenopeDeliSolicitantes) lSolicitantes.get(0);
				if (boSolic) {
					bDeli.setIdSolicitante(pSolic.getIdSolicitante());
				} else {
					bDeli.setIdPeticionario(pSolic.getIdSolicitante());
				}
			} else {
				stError = "No se encuentran datos en CENOPE_DELI_SOLICITANTES. QUERY=" + stWhere;
				CenBdiLogMonitor.dataError(stError);
				addError(lstErrors, stError);
			}
		} catch (Exception ex) {
			addError(lstErrors, ex.getMessage());
			CenBdiLogMonitor.dataError(Exception_helper.getStackTrace(ex));
		}

	}

	/** Duplica las comillas simples para usar el valor dentro de un literal SQL. */
	private static String escapeSql(String value) {
		// Doubles single quotes so the value can sit inside a quoted SQL literal, for example a'b
		// becomes a''b. A null input stays null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Hands the connection back to the pool under the same tag used when it was taken. A closed
	 * connection is left alone, and any failure is only logged.
	 */
	private static void freeConnection(Connection conn) {
		Pool dbPool = null;

		try {
			if (!conn.isClosed()) {
				dbPool = Pool.getInstance();
				dbPool.freeConnection("dbcenope", CLASS_NAME, conn);
			}
		} catch (Exception ex) {
			CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
		}

	}

	/**
	 * Metodo que construye lo datos que coge del excel en un objeto
	 * 
	 * @param lstTrama List resultado de lectura del excel
	 * @return lstDatos List con los Objetos montados a partir del excel
	 */
	private static List buildBeanObject(List lstTrama) {
		// Each element of lstTrama is one Excel row, given as a list of
		// CenBdiPlantillaCargaEntrada cells. Each row becomes one CenOpeDeliBeanHelper in the same
		// order.
		ArrayList lstDatos = new ArrayList();
		List lstColumns = new ArrayList();

		CenOpeDeliBeanHelper bean = null;

		for (int i = 0; i < lstTrama.size(); i++) {
			lstColumns = (List) lstTrama.get(i);
			bean = new CenOpeDeliBeanHelper();

			for (int j = 0; j < lstColumns.size(); j++) {
				CenBdiPlantillaCargaEntrada cEntrada = null;
				cEntrada = (CenBdiPlantillaCargaEntrada) lstColumns.get(j);

				// Cells are applied in order, so when a row carries the same code twice the later
				// value overwrites the earlier one.
				processColumns(bean, cEntrada);

			}

			lstDatos.add(bean);
		}

		return lstDatos;
	}

	/**
	 * Metodo para rellenar el objeto con los datos del excel
	 * 
	 * @param bean
	 * @param cEntrada
	 */
	private static void processColumns(CenOpeDeliBeanHelper bean, CenBdiPlantillaCargaEntrada cEntrada) {
		// Stores one cell in the bean according to its code. Codes 1 to 37 are handled by the
		// switch below, and the cell is then passed to every group switch, where codes outside
		// each group's range fall to its default.
		Date dtAux = null;
		Calendar cAux = Calendar.getInstance();
		Calendar cRepos = Calendar.getInstance();
		// The properties file is fetched again for every cell to read the decimal separator used
		// by the numeric slot columns.
		Properties propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIESGENERAL);
		String decSeparator = propiedades.getProperty("decimalSep");
		// A code that is not an integer throws NumberFormatException, which escapes through
		// buildBeanObject to manageDescargos.
		int iCod = Integer.parseInt(cEntrada.getCodigo());
		switch (iCod) {
		case INSTALACION:
			// Text fields are cast to String, so a cell of any other type throws
			// ClassCastException here.
			bean.setInstalacion((String) cEntrada.getValor());
			break;
		case POSICION:
			bean.setPosicion((String) cEntrada.getValor());
			break;
		case GENERACION:
			bean.setGeneracion((String) cEntrada.getValor());
			break;
		case CONSIGNA:
			bean.setConsigna((String) cEntrada.getValor());
			break;
		case SOLICITANTE:
			bean.setSolicitante((String) cEntrada.getValor());
			break;
		case TRABAJO:
			bean.setTrabajo((String) cEntrada.getValor());
			break;
		case FEACHA_INICIO:
			// Start and end arrive as text in _DATE_FORMAT and are converted by the date helper.
			dtAux = CenOpeDateHelper.convertStringToDate((String) cEntrada.getValor(), _DATE_FORMAT);
			bean.setFechaInicio(dtAux);
			break;
		case FECHA_FIN:
			dtAux = CenOpeDateHelper.convertStringToDate((String) cEntrada.getValor(), _DATE_FORMAT);
			bean.setFechaFin(dtAux);
			break;
		case REPOSICION:
			bean.setReposicion((String) cEntrada.getValor());
			break;
		case HORA_INI_REPOSICION:
			// Reposition hours arrive as an Excel numeric time. A fraction of 0.5 converts to
			// 12:00:00.
			if (cEntrada.getValor() != null) {
				dtAux = DateUtil.getJavaDate(((Double) cEntrada.getValor()).doubleValue());
				cRepos.setTime(dtAux);
				cAux.set(Calendar.HOUR_OF_DAY, cRepos.get(Calendar.HOUR_OF_DAY));
				cAux.set(Calendar.MINUTE, cRepos.get(Calendar.MINUTE));
				cAux.set(Calendar.SECOND, cRepos.get(Calendar.SECOND));
				cAux.set(Calendar.MILLISECOND, 0);
				// Only the time of day survives: cAux holds the current date, so the stored value
				// is today at the Excel time. insertData reads only the hour, minute and second
				// from the end value.
				dtAux.setTime(cAux.getTimeInMillis());
				bean.setHoraIniReposicion(dtAux);
			}
			break;
		case HORA_FIN_REPOSICION:
			if (cEntrada.getValor() != null) {
				dtAux = DateUtil.getJavaDate(((Double) cEntrada.getValor()).doubleValue());
				cRepos.setTime(dtAux);
				cAux.set(Calendar.HOUR_OF_DAY, cRepos.get(Calendar.HOUR_OF_DAY));
				cAux.set(Calendar.MINUTE, cRepos.get(Calendar.MINUTE));
				cAux.set(Calendar.SECOND, cRepos.get(Calendar.SECOND));
				cAux.set(Calendar.MILLISECOND, 0);
				dtAux.setTime(cAux.getTimeInMillis());
				bean.setHoraFinReposicion(dtAux);
			}
			break;
		case TIEMPO_EMERGENCIA:
			bean.setTiempoEmergencia((String) cEntrada.getValor());
			break;
		case OBSERVACIONES:
			bean.setObservaciones((String) cEntrada.getValor());
			break;
		case SOLICITANTE_CORREO:
			bean.setSolicitanteCorreo((String) cEntrada.getValor());
			break;
		case SOLICITANTE_TELEFONO:
			bean.setSolicitanteTelefono((String) cEntrada.getValor());
			break;
		case COD_TIPO_INSTALACION:
			bean.setCodTipoInstalacion((String) cEntrada.getValor());
			break;
		// Numeric slot numbers are accepted as Double, Integer, String or Long. A Double is
		// truncated, so 2.9 becomes 2. A String is parsed as an integer after the configured
		// decimal separator is replaced by a dot. Any other type leaves the number unset.
		case MANIOBRAS_1_NUM:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setManNumero1(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setManNumero1((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setManNumero1(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setManNumero1(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case MANIOBRAS_1_RES:
			bean.setManResponsable1((String) cEntrada.getValor());
			break;
		case MANIOBRAS_1_ACT:
			bean.setManActuacion1((String) cEntrada.getValor());
			break;
		case MANIOBRAS_2_NUM:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setManNumero2(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setManNumero2((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setManNumero2(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setManNumero2(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case MANIOBRAS_2_RES:
			bean.setManResponsable2((String) cEntrada.getValor());
			break;
		case MANIOBRAS_2_ACT:
			bean.setManActuacion2((String) cEntrada.getValor());
			break;
		case MANIOBRAS_3_NUM:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setManNumero3(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setManNumero3((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setManNumero3(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setManNumero3(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case MANIOBRAS_3_RES:
			bean.setManResponsable3((String) cEntrada.getValor());
			break;
		case MANIOBRAS_3_ACT:
			bean.setManActuacion3((String) cEntrada.getValor());
			break;
		case MANIOBRAS_4_NUM:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setManNumero4(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setManNumero4((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setManNumero4(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setManNumero4(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case MANIOBRAS_4_RES:
			bean.setManResponsable4((String) cEntrada.getValor());
			break;
		case MANIOBRAS_4_ACT:
			bean.setManActuacion4((String) cEntrada.getValor());
			break;
		case MANIOBRAS_5_NUM:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setManNumero5(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setManNumero5((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setManNumero5(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setManNumero5(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case MANIOBRAS_5_RES:
			bean.setManResponsable5((String) cEntrada.getValor());
			break;
		case MANIOBRAS_5_ACT:
			bean.setManActuacion5((String) cEntrada.getValor());
			break;
		case MANIOBRAS_6_NUM:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setManNumero6(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setManNumero6((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setManNumero6(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setManNumero6(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case MANIOBRAS_6_RES:
			bean.setManResponsable6((String) cEntrada.getValor());
			break;
		case MANIOBRAS_6_ACT:
			bean.setManActuacion6((String) cEntrada.getValor());
			break;
		case PETICIONARIO:
			bean.setPeticionario((String) cEntrada.getValor());
			break;

		case ZONA_DESCARGO:
			bean.setZonaDescargo((String) cEntrada.getValor());
			break;

		case ZONA_TRABAJO:
			bean.setZonaTrabajo((String) cEntrada.getValor());
			break;

		default:
			break;

		}
		/* Add the values for Equipos a Operacion Local */
		processColumnsEquiposOL(bean, cEntrada, decSeparator);

		/* Add the values for Equipos Agente zona de trabajo */
		processColumnsAgenteZT(bean, cEntrada, decSeparator);

		/* Add the values for Equipo a zona de trabajo */
		processColumnsEquiposZT(bean, cEntrada, decSeparator);

		/* Add the values for Equipo Jefe de trabajo */
		processColumnsJefeTbjo(bean, cEntrada, decSeparator);

		/* Add the values for Equipo a trabajo */
		processColumnsEquipoTbjo(bean, cEntrada, decSeparator);

	}

	/**
	 * Maps codes 38 to 61 into the six local operation team slots, converting each number cell
	 * with the same type rules as the maneuver numbers.
	 */
	private static void processColumnsEquiposOL(CenOpeDeliBeanHelper bean, CenBdiPlantillaCargaEntrada cEntrada,
			String decSeparator) {
		int iCod = Integer.parseInt(cEntrada.getCodigo());
		switch (iCod) {
		case EOL_NUMERO_1:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setEolNumero1(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setEolNumero1((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setEolNumero1(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setEolNumero1(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case EOL_NOMBRE_1:
			bean.setEolNombre1((String) cEntrada.getValor());
			break;
		case EOL_EMPRESA_1:
			bean.setEolEmpresa1((String) cEntrada.getValor());
			break;
		case EOL_TELEFONO_1:
			bean.setEolTelefono1((String) cEntrada.getValor());
			break;
		case EOL_NUMERO_2:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setEolNumero2(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setEolNumero2((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setEolNumero2(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setEolNumero2(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case EOL_NOMBRE_2:
			bean.setEolNombre2((String) cEntrada.getValor());
			break;
		case EOL_EMPRESA_2:
			bean.setEolEmpresa2((String) cEntrada.getValor());
			break;
		case EOL_TELEFONO_2:
			bean.setEolTelefono2((String) cEntrada.getValor());
			break;
		case EOL_NUMERO_3:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setEolNumero3(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setEolNumero3((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setEolNumero3(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setEolNumero3(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case EOL_NOMBRE_3:
			bean.setEolNombre3((String) cEntrada.getValor());
			break;
		case EOL_EMPRESA_3:
			bean.setEolEmpresa3((String) cEntrada.getValor());
			break;
		case EOL_TELEFONO_3:
			bean.setEolTelefono3((String) cEntrada.getValor());
			break;
		case EOL_NUMERO_4:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setEolNumero4(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setEolNumero4((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setEolNumero4(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setEolNumero4(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case EOL_NOMBRE_4:
			bean.setEolNombre4((String) cEntrada.getValor());
			break;
		case EOL_EMPRESA_4:
			bean.setEolEmpresa4((String) cEntrada.getValor());
			break;
		case EOL_TELEFONO_4:
			bean.setEolTelefono4((String) cEntrada.getValor());
			break;
		case EOL_NUMERO_5:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setEolNumero5(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setEolNumero5((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setEolNumero5(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setEolNumero5(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case EOL_NOMBRE_5:
			bean.setEolNombre5((String) cEntrada.getValor());
			break;
		case EOL_EMPRESA_5:
			bean.setEolEmpresa5((String) cEntrada.getValor());
			break;
		case EOL_TELEFONO_5:
			bean.setEolTelefono5((String) cEntrada.getValor());
			break;
		case EOL_NUMERO_6:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setEolNumero6(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setEolNumero6((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setEolNumero6(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setEolNumero6(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case EOL_NOMBRE_6:
			bean.setEolNombre6((String) cEntrada.getValor());
			break;
		case EOL_EMPRESA_6:
			bean.setEolEmpresa6((String) cEntrada.getValor());
			break;
		case EOL_TELEFONO_6:
			bean.setEolTelefono6((String) cEntrada.getValor());
			break;

		default:
			break;
		}

	}

	/**
	 * @param bean
	 * @param cEntrada
	 * @param decSeparator
	 */
	private static void processColumnsEquiposZT(CenOpeDeliBeanHelper bean, CenBdiPlantillaCargaEntrada cEntrada,
			String decSeparator) {
		// Maps codes 86 to 109 into the six work-zone team slots; name, company and phone are cast
		// to String.
		int iCod = Integer.parseInt(cEntrada.getCodigo());
		switch (iCod) {
		case EZT_NUMERO_1:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setEztNumero1(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setEztNumero1((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setEztNumero1(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setEztNumero1(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case EZT_NOMBRE_1:
			bean.setEztNombre1((String) cEntrada.getValor());
			break;
		case EZT_EMPRESA_1:
			bean.setEztEmpresa1((String) cEntrada.getValor());
			break;
		case EZT_TELEFONO_1:
			bean.setEztTelefono1((String) cEntrada.getValor());
			break;
		case EZT_NUMERO_2:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setEztNumero2(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setEztNumero2((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setEztNumero2(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setEztNumero2(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case EZT_NOMBRE_2:
			bean.setEztNombre2((String) cEntrada.getValor());
			break;
		case EZT_EMPRESA_2:
			bean.setEztEmpresa2((String) cEntrada.getValor());
			break;
		case EZT_TELEFONO_2:
			bean.setEztTelefono2((String) cEntrada.getValor());
			break;
		case EZT_NUMERO_3:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setEztNumero3(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setEztNumero3((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setEztNumero3(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setEztNumero3(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case EZT_NOMBRE_3:
			bean.setEztNombre3((String) cEntrada.getValor());
			break;
		case EZT_EMPRESA_3:
			bean.setEztEmpresa3((String) cEntrada.getValor());
			break;
		case EZT_TELEFONO_3:
			bean.setEztTelefono3((String) cEntrada.getValor());
			break;
		case EZT_NUMERO_4:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setEztNumero4(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setEztNumero4((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setEztNumero4(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setEztNumero4(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case EZT_NOMBRE_4:
			bean.setEztNombre4((String) cEntrada.getValor());
			break;
		case EZT_EMPRESA_4:
			bean.setEztEmpresa4((String) cEntrada.getValor());
			break;
		case EZT_TELEFONO_4:
			bean.setEztTelefono4((String) cEntrada.getValor());
			break;
		case EZT_NUMERO_5:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setEztNumero5(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setEztNumero5((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setEztNumero5(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setEztNumero5(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case EZT_NOMBRE_5:
			bean.setEztNombre5((String) cEntrada.getValor());
			break;
		case EZT_EMPRESA_5:
			bean.setEztEmpresa5((String) cEntrada.getValor());
			break;
		case EZT_TELEFONO_5:
			bean.setEztTelefono5((String) cEntrada.getValor());
			break;
		case EZT_NUMERO_6:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setEztNumero6(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setEztNumero6((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setEztNumero6(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setEztNumero6(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case EZT_NOMBRE_6:
			bean.setEztNombre6((String) cEntrada.getValor());
			break;
		case EZT_EMPRESA_6:
			bean.setEztEmpresa6((String) cEntrada.getValor());
			break;
		case EZT_TELEFONO_6:
			bean.setEztTelefono6((String) cEntrada.getValor());
			break;

		default:
			break;
		}
	}

	/**
	 * Maps codes 110 to 133 into the six work chief slots with the usual number conversion.
	 */
	private static void processColumnsJefeTbjo(CenOpeDeliBeanHelper bean, CenBdiPlantillaCargaEntrada cEntrada,
			String decSeparator) {
		int iCod = Integer.parseInt(cEntrada.getCodigo());
		switch (iCod) {
		case JT_NUMERO_1:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setJtNumero1(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setJtNumero1((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setJtNumero1(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setJtNumero1(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case JT_NOMBRE_1:
			bean.setJtNombre1((String) cEntrada.getValor());
			break;
		case JT_EMPRESA_1:
			bean.setJtEmpresa1((String) cEntrada.getValor());
			break;
		case JT_TELEFONO_1:
			bean.setJtTelefono1((String) cEntrada.getValor());
			break;
		case JT_NUMERO_2:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setJtNumero2(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setJtNumero2((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setJtNumero2(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setJtNumero2(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case JT_NOMBRE_2:
			bean.setJtNombre2((String) cEntrada.getValor());
			break;
		case JT_EMPRESA_2:
			bean.setJtEmpresa2((String) cEntrada.getValor());
			break;
		case JT_TELEFONO_2:
			bean.setJtTelefono2((String) cEntrada.getValor());
			break;
		case JT_NUMERO_3:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setJtNumero3(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setJtNumero3((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setJtNumero3(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setJtNumero3(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case JT_NOMBRE_3:
			bean.setJtNombre3((String) cEntrada.getValor());
			break;
		case JT_EMPRESA_3:
			bean.setJtEmpresa3((String) cEntrada.getValor());
			break;
		case JT_TELEFONO_3:
			bean.setJtTelefono3((String) cEntrada.getValor());
			break;

		case JT_NUMERO_4:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setJtNumero4(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setJtNumero4((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setJtNumero4(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setJtNumero4(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case JT_NOMBRE_4:
			bean.setJtNombre4((String) cEntrada.getValor());
			break;
		case JT_EMPRESA_4:
			bean.setJtEmpresa4((String) cEntrada.getValor());
			break;

		case JT_TELEFONO_4:
			bean.setJtTelefono4((String) cEntrada.getValor());
			break;

		case JT_NUMERO_5:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setJtNumero5(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setJtNumero5((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setJtNumero5(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setJtNumero5(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case JT_NOMBRE_5:
			bean.setJtNombre5((String) cEntrada.getValor());
			break;

		case JT_EMPRESA_5:
			bean.setJtEmpresa5((String) cEntrada.getValor());
			break;
		case JT_TELEFONO_5:
			bean.setJtTelefono5((String) cEntrada.getValor());
			break;

		case JT_NUMERO_6:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setJtNumero6(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setJtNumero6((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setJtNumero6(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setJtNumero6(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;

		case JT_NOMBRE_6:
			bean.setJtNombre6((String) cEntrada.getValor());
			break;
		case JT_EMPRESA_6:
			bean.setJtEmpresa6((String) cEntrada.getValor());
			break;

		case JT_TELEFONO_6:
			bean.setJtTelefono6((String) cEntrada.getValor());
			break;
		default:
			break;
		}
	}

	/**
	 * @param bean
	 * @param cEntrada
	 * @param decSeparator
	 */
	private static void processColumnsAgenteZT(CenOpeDeliBeanHelper bean, CenBdiPlantillaCargaEntrada cEntrada,
			String decSeparator) {
		// Maps codes 62 to 85 into the six work-zone agent slots.
		int iCod = Integer.parseInt(cEntrada.getCodigo());
		switch (iCod) {
		case AZT_NUMERO_1:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setAztNumero1(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setAztNumero1((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setAztNumero1(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setAztNumero1(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case AZT_NOMBRE_1:
			bean.setAztNombre1((String) cEntrada.getValor());
			break;
		case AZT_EMPRESA_1:
			bean.setAztEmpresa1((String) cEntrada.getValor());
			break;
		case AZT_TELEFONO_1:
			bean.setAztTelefono1((String) cEntrada.getValor());
			break;
		case AZT_NUMERO_2:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setAztNumero2(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setAztNumero2((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setAztNumero2(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setAztNumero2(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case AZT_NOMBRE_2:
			bean.setAztNombre2((String) cEntrada.getValor());
			break;
		case AZT_EMPRESA_2:
			bean.setAztEmpresa2((String) cEntrada.getValor());
			break;
		case AZT_TELEFONO_2:
			bean.setAztTelefono2((String) cEntrada.getValor());
			break;

		case AZT_NUMERO_3:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setAztNumero3(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setAztNumero3((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setAztNumero3(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setAztNumero3(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;

		case AZT_NOMBRE_3:
			bean.setAztNombre3((String) cEntrada.getValor());
			break;
		case AZT_EMPRESA_3:
			bean.setAztEmpresa3((String) cEntrada.getValor());
			break;
		case AZT_TELEFONO_3:
			bean.setAztTelefono3((String) cEntrada.getValor());
			break;
		case AZT_NUMERO_4:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setAztNumero4(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setAztNumero4((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setAztNumero4(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setAztNumero4(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;

		case AZT_NOMBRE_4:
			bean.setAztNombre4((String) cEntrada.getValor());
			break;

		case AZT_EMPRESA_4:
			bean.setAztEmpresa4((String) cEntrada.getValor());
			break;
		case AZT_TELEFONO_4:
			bean.setAztTelefono4((String) cEntrada.getValor());
			break;

		case AZT_NUMERO_5:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setAztNumero5(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setAztNumero5((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setAztNumero5(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setAztNumero5(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;

		case AZT_NOMBRE_5:
			bean.setAztNombre5((String) cEntrada.getValor());
			break;

		case AZT_EMPRESA_5:
			bean.setAztEmpresa5((String) cEntrada.getValor());
			break;
		case AZT_TELEFONO_5:
			bean.setAztTelefono5((String) cEntrada.getValor());
			break;

		case AZT_NUMERO_6:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setAztNumero6(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setAztNumero6((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setAztNumero6(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setAztNumero6(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;

		case AZT_NOMBRE_6:
			bean.setAztNombre6((String) cEntrada.getValor());
			break;

		case AZT_EMPRESA_6:
			bean.setAztEmpresa6((String) cEntrada.getValor());
			break;

		case AZT_TELEFONO_6:
			bean.setAztTelefono6((String) cEntrada.getValor());
			break;
		default:
			break;
		}
	}

	/**
	 * Maps codes 134 to 157 into the six work team slots. Code 157 is the highest recognised code.
	 */
	private static void processColumnsEquipoTbjo(CenOpeDeliBeanHelper bean, CenBdiPlantillaCargaEntrada cEntrada,
			String decSeparator) {
		int iCod = Integer.parseInt(cEntrada.getCodigo());
		switch (iCod) {
		case ET_NUMERO_1:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setEtNumero1(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setEtNumero1((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setEtNumero1(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setEtNumero1(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case ET_NOMBRE_1:
			bean.setEtNombre1((String) cEntrada.getValor());
			break;
		case ET_EMPRESA_1:
			bean.setEtEmpresa1((String) cEntrada.getValor());
			break;
		case ET_TELEFONO_1:
			bean.setEtTelefono1((String) cEntrada.getValor());
			break;

		case ET_NUMERO_2:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setEtNumero2(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setEtNumero2((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setEtNumero2(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setEtNumero2(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case ET_NOMBRE_2:
			bean.setEtNombre2((String) cEntrada.getValor());
			break;
		case ET_EMPRESA_2:
			bean.setEtEmpresa2((String) cEntrada.getValor());
			break;
		case ET_TELEFONO_2:
			bean.setEtTelefono2((String) cEntrada.getValor());
			break;

		case ET_NUMERO_3:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setEtNumero3(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setEtNumero3((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setEtNumero3(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setEtNumero3(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case ET_NOMBRE_3:
			bean.setEtNombre3((String) cEntrada.getValor());
			break;
		case ET_EMPRESA_3:
			bean.setEtEmpresa3((String) cEntrada.getValor());
			break;

		case ET_TELEFONO_3:
			bean.setEtTelefono3((String) cEntrada.getValor());
			break;

		case ET_NUMERO_4:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setEtNumero4(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setEtNumero4((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setEtNumero4(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setEtNumero4(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case ET_NOMBRE_4:
			bean.setEtNombre4((String) cEntrada.getValor());
			break;
		case ET_EMPRESA_4:
			bean.setEtEmpresa4((String) cEntrada.getValor());
			break;
		case ET_TELEFONO_4:
			bean.setEtTelefono4((String) cEntrada.getValor());
			break;
		case ET_NUMERO_5:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setEtNumero5(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setEtNumero5((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setEtNumero5(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setEtNumero5(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case ET_NOMBRE_5:
			bean.setEtNombre5((String) cEntrada.getValor());
			break;
		case ET_EMPRESA_5:
			bean.setEtEmpresa5((String) cEntrada.getValor());
			break;
		case ET_TELEFONO_5:
			bean.setEtTelefono5((String) cEntrada.getValor());
			break;

		case ET_NUMERO_6:
			if (cEntrada.getValor() != null && !"".equals(cEntrada.getValor())) {
				if (cEntrada.getValor() instanceof Double) {
					bean.setEtNumero6(new Integer((int) ((Double) cEntrada.getValor()).doubleValue()));
				} else if (cEntrada.getValor() instanceof Integer) {
					bean.setEtNumero6((Integer) cEntrada.getValor());
				} else if (cEntrada.getValor() instanceof String) {
					bean.setEtNumero6(Integer.parseInt(((String) cEntrada.getValor()).replace(decSeparator, ".")));
				} else if (cEntrada.getValor() instanceof Long) {
					bean.setEtNumero6(new Integer((int) ((Long) cEntrada.getValor()).longValue()));
				}
			}
			break;
		case ET_NOMBRE_6:
			bean.setEtNombre6((String) cEntrada.getValor());
			break;
		case ET_EMPRESA_6:
			bean.setEtEmpresa6((String) cEntrada.getValor());
			break;
		case ET_TELEFONO_6:
			bean.setEtTelefono6((String) cEntrada.getValor());
			break;

		default:
			break;
		}
	}

	/**
	 * Builds the request header for the whole import: a pooled connection, the error bundle and a
	 * user, profile, language and country taken from the properties file. Any failure is logged,
	 * the connection is handed back and null is returned.
	 */
	private static CenOpeRqHeaderData createHeader() {
		CenOpeRqHeaderData rqHeader = null;
		Properties propiedades = null;
		PropertiesLoader propertiesLoader = null;
		Pool dbPool = null;
		Connection conn = null;
		ResourceBundle errorBundle = null;

		try {

			dbPool = Pool.getInstance();
			conn = dbPool.getConnection("dbcenope", CLASS_NAME);
			// Autocommit is switched off so that manageDescargos alone decides between commit and
			// rollback for the whole batch.
			conn.setAutoCommit(false);
			propertiesLoader = PropertiesLoader.getInstance();
			propiedades = propertiesLoader.getProperties(_SZFILEPROPERTIESGENERAL);

			// The bundle's locale comes from the languageCode and countryCode properties, the same
			// values later wrapped in Language and Country.
			errorBundle = ResourceBundle.getBundle(_SZBUNDLECLASSNAME,
					new Locale(propiedades.getProperty(_CTE_LANGUAGE_CODE), propiedades.getProperty(_CTE_COUNTRY_CODE)));

			propiedades = null;
			propiedades = PropertiesLoader.getInstance().getProperties(_SZFILEPROPERTIESGENERAL);

			// user
			long userId = Long.parseLong(propiedades.getProperty(_CTE_USER_ID));
			// A missing or non-numeric userId or profileId makes parseLong throw, which lands in
			// the catch below and yields a null header.
			String userName = propiedades.getProperty(_CTE_USER_NAME);
			// idioma
			String languageCode = propiedades.getProperty(_CTE_LANGUAGE_CODE);
			String countryCode = propiedades.getProperty(_CTE_COUNTRY_CODE);
			// perfil
			long profileId = Long.parseLong(propiedades.getProperty(_CTE_PROFILE));

			// The user and profile are built from configuration, so every row inserted by this
			// import carries the configured user id.
			User user = new User(userId);
			user.setName(userName);
			Language language = new Language(languageCode);
			Country country = new Country(countryCode);
			Profile profile = new Profile(profileId);
			rqHeader = new CenOpeRqHeaderData(conn, user, profile, language, country);
			rqHeader.setErrBundle(errorBundle);

		} catch (Exception ex) {
			CenBdiLogMonitor.businessError(Exception_helper.getStackTrace(ex));
			if (conn != null) {
				freeConnection(conn);
			}
			rqHeader = null;
		}

		return rqHeader;
	}

	/**
	 * Wraps a message in the output bean used by the template loader. The list's emptiness is the
	 * only success flag checked anywhere in this class.
	 */
	private static void addError(List lstErrors, String stError) {
		CenBdiPlantillaCargaSalida pSalida = new CenBdiPlantillaCargaSalida();
		pSalida.setDescripcionError(stError);
		lstErrors.add(pSalida);

	}

	/**
	 * Looks up the time zone of a node through the named query system, passing the node id as the
	 * single argument. It returns the ID_ZONA_HORARIA of the first result row, or -1 when there is
	 * no result or no row; checkData treats -1 as no conversion.
	 */
	private static long getIdTimeZone(long lIdNode, CenOpeRqHeaderData rqHeader)
			throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException {
		final String stQuery = "CENBDI_COMUN_CONSULTA_TIMEZONE_BY_NODE";
		Vector vecResults = null;
		Vector vecArgumentsValues = null;
		Vector vecArgumentsForQuery = null;
		GcqsQuerySystem querySystem = null;
		long lIdTimeZone = -1L;

		// build the arguments vector
		vecArgumentsForQuery = new Vector(1);
		// The query system expects a vector of argument vectors, so the single node id is wrapped
		// twice.
		vecArgumentsForQuery.add(String.valueOf(lIdNode));
		vecArgumentsValues = new Vector(1);
		vecArgumentsValues.add(vecArgumentsForQuery);

		try {
			querySystem = new GcqsQuerySystem(stQuery, vecArgumentsValues, rqHeader.getUser().getId(),
					rqHeader.getUser().getName(), rqHeader.getProfile().getId(),
					(rqHeader.getLanguage()).toString(), (rqHeader.getCountry()).toString());
			querySystem.setConnection(rqHeader.getConn());
			// execute the service
			querySystem.execute();
			// get the response vector
			final Vector vecAux;
			// obtain the first element of the response
			vecResults = querySystem.getResults();
			// check the Vector size
			final int intResultSize = vecResults.size();
			if (intResultSize > 0) {
				vecAux = (Vector) vecResults.elementAt(0);
				// get the table
				final ResultSet rs = (ResultSet) vecAux.elementAt(1);
				try {
					if (rs.next()) {
						// Only the first row is read. Further rows for the same node are ignored.
						lIdTimeZone = rs.getLong("ID_ZONA_HORARIA");
					}
				} finally {
					try {
						rs.close();
					} catch (SQLException e) {
						// nothing to do
					}
				}
			}
		} finally {
			// close statement
			try {
				// Statements are closed on every path, including when execute throws. A failure
				// while closing is swallowed.
				querySystem.closeStatements();
			} catch (SQLException e) {
				querySystem = null;
			}
		}
		return lIdTimeZone;
	}

	/********************************************************************************************************************
	 * Funci&oacute;n para obtener los datos del elemento seg&uacute;n el
	 * CODIGO_FUNCIONAL enviado.
	 * 
	 * @param rqHeader      = cabecera de los datos globales
	 * @param codFuncional  = C&oacute;digo Funcional del elemento
	 * @return resultadoSQL = Resultado la consulta.
	 * @throws Exception
	 *******************************************************************************************************************/
	private static List obtainDataElementToQuery(CenOpeRqHeaderData rqHeader, String codFuncional) throws Exception {
		// Runs the named child-element query with the functional code as its only argument and
		// returns the first result list, one Object[] per child. It returns null when the helper
		// reports a failure; checkPosicion logs that case without recording an error.
		final Object[][] obQueryValue = new Object[1][1];
		final String strMethodName = "CENBDI_ARBOL_TODOS_ELEM_HIJOS";
		final List queryNumberOne;

		obQueryValue[0][0] = codFuncional;

		final List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, rqHeader);

		if (vecQS == null) {
			Log.getInstance().detail("Error al ejecutar la consulta: " + strMethodName);
			queryNumberOne = null;
		} else {
			// Only the first result list is used.
			queryNumberOne = (List) vecQS.get(0);
		}
		return queryNumberOne;
	}

	/**
	 * Reports whether the equipment rules apply for a date. It returns true only when the feature
	 * switch is on and daReqDate is on or after the configured activation date. checkData passes
	 * the system date, so the generation and power rules change on that day without any code
	 * change.
	 */
	public static boolean getActivateEquipos(Date daReqDate) throws CenBusinessRuleException {
		boolean bReturn = false;
		Date daImplDate = null;

		if (CenOpeShared.getDeliActivateEquipos()) {

			// The activation date comes as text from CenOpeShared and is parsed on every call.
			daImplDate = CenOpeDateHelper.convertStringToDate(CenOpeShared.getDeliActDateEquipos());

			// compareTo >= 0 makes the activation date itself count as active.
			if (daReqDate.compareTo(daImplDate) >= 0) {
				bReturn = true;
			}
		}
		return bReturn;
	}

}
