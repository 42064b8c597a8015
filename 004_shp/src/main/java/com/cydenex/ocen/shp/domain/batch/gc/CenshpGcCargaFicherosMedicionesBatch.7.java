package com.cydenex.ocen.shp.domain.batch.gc;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcCisternas;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcDatosMaestros;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.shp.util.CenShpUtilities;
import com.cydenex.ocen.util.Exception_helper;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Builds the cistern load file for a date range from cistern rows plus master data, writes it to
 * the temp directory and sends it either to the file host or through MCC over SFTP.
 */
public class CenshpGcCargaFicherosMedicionesBatch {

	private static Log log = Log.getInstance();

	/** Global SHP Parameter CTE Categoria PCCC.*/
	private static String strCTECATPCCC = "";
	/** Global SHP Parameter CTE Definitiva.*/
	private static String strCTEDEFINITIVA = "";
	/** Global SHP Parameter CTE Provisional.*/
	private static String strCTEPROVISIONAL = "";
	/** Global SHP Parameter CTE Posicion PCCC.*/
	private static String strCTEPOSICIONPCCC = "";
	/** Global SHP Parameter CTE Tipo Contrato.*/
	private static String strCTETIPOCONTRATO = "";
	/** Global SHP Parameter CTE Validada.*/
	private static String strCTEVALIDADA = "";
	/** Global SHP Parameter CTE Pendiente de Validar.*/
	private static String strCTEPTEVALIDAR = "";
	/** Global SHP Parameter CTE Enviada.*/
	private static String strCTEENVIADA = "";
	/** Global SHP Parameter CTE Tipo Cliente.*/
	private static String strCTETIPOCLIENTE = "";
	/** Global SHP Parameter CTE Tipo Punto Conexion.*/
	private static String strCTETIPOPUNTOCONEX = "";
	/** Global SHP Parameter CTE Codigo MCC.*/
	private static String strCTECODIGOMCC = "";
	/** Global SHP Parameter CTE Usuario Envio de Fichero.*/
	private static String strCTESENDFILEUSUARIO = "";
	/** Global SHP Parameter CTE Password Envio de Fichero.*/
	private static String strCTESENDFILEPASSWORD = "";
	/** Global SHP Parameter CTE Puerto Envio de Fichero.*/
	private static String strCTESENDFILEPUERTO = null;
	/** Global SHP Parameter CTE Host Envio de Fichero.*/
	private static String strCTESENDFILEHOST = "";
	/** Global SHP Parameter CTE Ruta Envio de Fichero.*/
	private static String strCTESENDFILERUTA = "";
	/** Global SHP Parameter CTE Activacion Envio Numero Pedido.*/
	private static boolean cteActiveNPedido = false;
	/** Query System Objet*/
	private GcqsQuerySystem querySystem = null;

	/** 	Global SHP Parameter CTE Usuario de Envio a MCC.	*/
	private static String strCTESENDUSUARIOMCC = "";
	/** 	Global SHP Parameter CTE Password de Envio a MCC.	*/
	private static String strCTESENDPASSWORDMCC = "";
	/** 	Global SHP Parameter CTE Puerto de Envio a MCC.	*/
	private static String strCTESENDPUERTOMCC = null;
	/** 	Global SHP Parameter CTE Host de Envio a MCC.	*/
	private static String strCTESENDHOSTMCC = "";
	/** 	Global SHP Parameter CTE Ruta de Envio a MCC.	*/
	private static String strCTESENDRUTAMCC = "";

	/**
	 *  Create the Upload File for cistern data.
	 *  @param dateBegin Start Date.
	 *  @param dateEnd End Date.
	 *  @param resultClients data of clients.
	 *  @param conn Object Connect abstraction of URL connection.
	 *  @param errorBundle Resource bundle for handle messages.
	 *  @param boManual manual execution; when true the MCC sending is not used.
	 *  @throws BusinessRuleException Error data access or send File.
	 */
	private void createFicheroCargaCis(Date dateBegin, Date dateEnd,
			ResultSet resultClients, Connection conn,
			ResourceBundle errorBundle, boolean boManual)
			throws BusinessRuleException {

		//Lista para almacenar el mismo ordenado de la lista de clientes que se obtiene de la
		//Consulta a BD inicial, este HashMap se rellena para saber si se han añadido
		//clientes en el mismo dia para un cistern.
		// Añadir en un HashMap con identificador y fecha para mirar si existe.
		HashMap hDayClient = new HashMap();

		//Lista para almacenar el mismo ordenado de la lista de cisternas que se obtiene
		//Consulta a BD inicial, este HashMap se rellena para saber si se han añadido
		//un punto para un cistern en un dia concreto.
		//Añadir en un HashMap con dia y cod cistern para mirar si existe y obtener su fecha.
		HashMap hmcist = new HashMap();
		String strKey = "";

		long lVariable = 0;
		double dPcs = 0;

		Date datfechaAux = null;
		Date datFechaDiaGas = null;//Debe contener la fecha de salidacisternas
		Date datFechaExistCarga = null;
		Date datFechaDiaGasAnt = null;
		List veccisternas = new Vector();
		String strVariable = "";
		String strNameFile = "";
		String sDateFormat = "";

		//Variable para determinar el título del fichero generado
		String sDateFormatNameFile = "";
		String pattern2 = "###";
		String pattern3 = "###.####";
		DecimalFormat myFormatter2 = new DecimalFormat(pattern2);
		DecimalFormat myFormatter3 = new DecimalFormat(pattern3);

		String strfecharegul = "";
		String strregularizacion = "";
		String strregularizacionkg = "";
		String strenergia = "";
		String strkg = "";
		String stralbaran = "";
		String strpcs = "";
		String strdestino = "";
		String sDateFormatDiaGas = "";
		String strDiaGasAnt = "";
		String strSujeto = "";
		String strProvisional = "";
		String strPosicion = "";
		String strSigDiaGas = "";
		String strSigSujeto = "";
		String strSigPlantaDestino = "";
		String strSigNumAlbaran = "";
		String strSigEstado = "";
		String strpeso = "";
		String strhoraMedicion = "";
		String strfechaDesde = "";
		String strtipoPeriodo = "";
		String sfecha = "";
		String skeyCis = "";
		String strcliente = "";
		String stNumPedido = "";

		long lonEnergiaAcu = 0;
		long lonEnergiaAct = 0;
		long lonEnergia = 0;
		long lNumDatos = 0;
		long lNumCisternas = 0;
		long lonPeso = 0;
		long lonPesoAcu = 0;
		long lonPesoAct = 0;
		Long lEnergia = null;
		Long lPeso = null;
		boolean booAcomulado = false;
		boolean booprimeraVez = true;
		boolean booexist = false;
		ResultSet resultPosicion = null;

		Vector vDatos = new Vector(1);
		List vecdatosMaestros = new Vector();
		SimpleDateFormat dat2 = new SimpleDateFormat("yyyy-MM-dd");
		List vPosicion = new Vector();

		List results = null;
		List aux = null;

		//Auxiliar objects for search info in BD
		CenshpGcCisternas pCisternas = null;

		try {
			log.trace("<-- Begin createFicheroCargaCis() -->");
			Vector vClientes = null;
			Vector vClient = new Vector();

			while (resultClients.next()) {
				vClientes = new Vector();
				vClientes.add(resultClients.getString("CODIGO"));
				vClientes.add(resultClients.getString("RAZON_SOCIAL"));
				vClient.add(vClientes);
			}

			// Only the date part of fecha_salida is compared, so a departure at any time on
			// dateEnd is included. java.sql.Date.toString gives the yyyy-mm-dd form TO_DATE
			// expects.
			String strwhere = "fecha_salida IS NOT NULL "
					+ "AND TO_DATE(TO_CHAR(fecha_salida, 'YYYY-MM-DD'), 'YYYY-MM-DD') "
					+ "between TO_DATE('" + dateBegin + "', 'YYYY-MM-DD') and "
					+ "TO_DATE('" + dateEnd + "', 'YYYY-MM-DD')";
			// This sort keeps rows of the same day, client, plant, delivery note and status
			// adjacent, which the merge loop depends on.
			String strsort = "trunc(fecha_salida),id_cliente,planta,n_albaran,estado asc";

			veccisternas = CenshpGcCisternas.search(conn, strwhere, strsort);

			//Rellenar HashMap hmcist con dia y cod cistern para mirar si existe y obtener su fecha.
			for (int i = 0; i < veccisternas.size(); i++) {
				pCisternas = (CenshpGcCisternas) veccisternas.get(i);

				//Se coge fecha de salida y cliente y se crea la clave
				//con la fecha y el cliente
				Vector vCis = new Vector(2);
				vCis.add(pCisternas.getFechaSalida().toString());
				vCis.add(String.valueOf(pCisternas.getIdCliente()));

				// The key is the day plus "$" plus the client. A later cistern for the same day
				// and client replaces the earlier entry.
				sfecha = pCisternas.getFechaSalida().toString();
				sfecha = sfecha.substring(0, 10);

				strcliente = String.valueOf(pCisternas.getIdCliente());
				skeyCis = sfecha + "$" + strcliente;

				hmcist.put(skeyCis, vCis);
			}//for (int i=0; i<veccisternas.size() ; i++)

			// One timestamp feeds both the file header and the file name, so the two always agree.
			Timestamp tsDateActual = new Timestamp(System.currentTimeMillis());
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy;MM;dd;HH;mm;ss");

			sDateFormat = formatter.format(tsDateActual);

			//Comprobar si se realiza el envio del fichero a traves del nuevo envio MCC
			boolean boActivateMCC = false;

			// MCC sending is used only when it is switched on and the run is not manual.
			if (CenShpShared.getActiveFileMCC(conn, errorBundle) && !boManual) {
				boActivateMCC = true;
			}

			if (!boActivateMCC) {
				formatter = new SimpleDateFormat("yyyyMMdd.HHmmss");
			} else {
				// With MCC on, the name also carries milliseconds ("SS" prints at least two
				// digits), which makes two runs within the same second produce different names.
				formatter = new SimpleDateFormat("yyyyMMdd.HHmmssSS");
			}

			sDateFormatNameFile = formatter.format(tsDateActual);

			try {
				// Only the first position code returned is used. With none, the position field is
				// written empty.
				results = execQueryPosicion(conn, errorBundle, strCTEPOSICIONPCCC);
				aux = (Vector) results.get(0);
				resultPosicion = (ResultSet) aux.get(1);

				if (resultPosicion.next()) {
					vPosicion = new Vector();
					vPosicion.add(resultPosicion.getString("CODIGO"));
				}
			} finally {
				if (querySystem != null) {
					try {
						querySystem.closeStatements();
						if (resultPosicion != null)
							resultPosicion.close();
					} catch (SQLException ex) {
						querySystem = null;
					}
				}
			}

			// The header is the MCC code and then the run timestamp, each ending in ";" and a
			// newline.
			StringBuffer strbfileCisternas = new StringBuffer();

			strbfileCisternas.append(strCTECODIGOMCC);
			strbfileCisternas.append(";");
			strbfileCisternas.append("\n");
			strbfileCisternas.append(sDateFormat);
			strbfileCisternas.append(";");
			strbfileCisternas.append("\n");

			SimpleDateFormat formatterDiaGas = new SimpleDateFormat("dd/MM/yyyy");
			strfechaDesde = dateBegin.toString();
			// datFechaExistCarga is the next day still to be filled from master data. It starts at
			// dateBegin.
			datFechaExistCarga = new Date(dat2.parse(strfechaDesde).getTime());
			strtipoPeriodo = CenShpShared.SHP_GC_PERIOD_DAILY;
			// This placeholder date never matches a real departure day, so the first cistern
			// always counts as a new day.
			datFechaDiaGasAnt = new Date(dat2.parse("1900-01-01").getTime());

			lNumCisternas = veccisternas.size();

			for (int i = 0; i < lNumCisternas; i++) {
				pCisternas = (CenshpGcCisternas) veccisternas.get(i);

				// SimpleDateFormat.parse stops after yyyy-MM-dd, so the time of day is dropped and
				// day comparisons work on whole days.
				datFechaDiaGas = new Date(dat2.parse(pCisternas.getFechaSalida().toString()).getTime());

				// This runs only on the first cistern of each new day, and only when order numbers
				// are off. It adds master-data rows for every day from datFechaExistCarga up to,
				// but not including, this cistern's day.
				if (datFechaDiaGasAnt.compareTo(datFechaDiaGas) != 0 &&
						!cteActiveNPedido) {
					while (datFechaExistCarga.compareTo(datFechaDiaGas) < 0) {
						strwhere = "TIPO='" + strCTETIPOCONTRATO + "' AND "
								+ "PUNTO IN "
								+ "(SELECT ID_GC_DATOS_MAESTROS FROM CENSHP_GC_DATOS_MAESTROS DM "
								+ "WHERE DM.TIPO = " + "'" + strCTETIPOPUNTOCONEX + "' AND DM.CATEGORIA = '" + strCTECATPCCC + "'"
								+ " ) AND TO_DATE('" + datFechaExistCarga.toString() + "', 'YYYY-MM-DD')"
								+ " BETWEEN TO_DATE(TO_CHAR(FECHA_INICIAL, 'YYYY-MM-DD'),"
								+ "'YYYY-MM-DD') AND "
								+ " TO_DATE(TO_CHAR(FECHA_FINAL, 'YYYY-MM-DD'), 'YYYY-MM-DD')";
						strsort = "razon_social asc";
						vecdatosMaestros = CenshpGcDatosMaestros.search(conn, strwhere, strsort);

						if (!vecdatosMaestros.isEmpty()) {
							booexist = true;
						}

						//Sentencias para tratar los datos maestros que ejecutan las consultas necesarias
						//Para obtener la informacion solicitada.
						vDatos = seeLoadFict(datFechaExistCarga, vPosicion, vDatos,
								vecdatosMaestros, hDayClient, conn, errorBundle);
						datFechaExistCarga = CenShpUtilities.calculaFecha(datFechaExistCarga,
								strtipoPeriodo, 1);
					}

					//Comprobar que no existen datos maestros para ese periodo de fecha
					if (!booexist) {
						//No existen datos maestros, se tratan los clientes del dia
						//Para obtener la información solicitada.
						vDatos = seeLoadFictClient(datFechaDiaGas, vClient, hmcist, vPosicion,
								vDatos, hDayClient, conn, errorBundle);
						booexist = false;
					}

					// This skips past the cistern's own day so the next fill, or the tail loop
					// below, starts the day after it.
					datFechaExistCarga = CenShpUtilities.calculaFecha(datFechaExistCarga,
							strtipoPeriodo, 1);
				}

				strKey = pCisternas.getFechaSalida().toString();

				sDateFormatDiaGas = formatterDiaGas.format(pCisternas.getFechaSalida());

				if (!vPosicion.isEmpty()) {
					strPosicion = (String) vPosicion.get(0);
				} else {
					strPosicion = "";
				}

				if (pCisternas.isNullEstado()) {
					log.trace(errorBundle.getString("ErrorCreateCargaCisFieldNull") +
							" ESTADO");
					throw new BusinessRuleException(errorBundle.getString(
							"ErrorCreateCargaCisFieldNull") + " ESTADO",
							CenShpShared.ERROR_CODE);
				}

				lVariable = pCisternas.getEstado();

				// Pending rows go out as provisional and validated rows as definitive. Any other
				// status aborts the whole file. Validated rows are updated to the sent status
				// here, before the file is written or sent.
				if (lVariable == (new Long(strCTEPTEVALIDAR).longValue())) {
					strProvisional = strCTEPROVISIONAL;
				} else if (lVariable == (new Long(strCTEVALIDADA).longValue())) {
					strProvisional = strCTEDEFINITIVA;
					pCisternas.setEstado(new Long(strCTEENVIADA));

					if (!pCisternas.update(conn)) {
						//Fallo en el update.
						throw new Exception(errorBundle.getString(
								"ErrorModifyRegisterCisternas"));
					}
				} else {
					log.trace(errorBundle.getString("ErrorCreateCargaCisNoEstado") +
							"=" + lVariable);
					throw new BusinessRuleException(errorBundle.getString(
							"ErrorCreateCargaCisNoEstado") + "=" + lVariable,
							CenShpShared.ERROR_CODE);
				}

				//Ampliar el key de la cisterna con el cliente para indicar de
				//donde proviene.
				lVariable = pCisternas.getIdCliente();

				strVariable = Long.toString(lVariable);

				strKey = strKey + "#" + strVariable;

				// The key is the full departure value plus "#" plus the client. It marks the
				// client as having real data that day before the later fills run.
				hDayClient.put(strKey, strKey);

				strVariable = CenShpShared.searchCodeExternal(conn, errorBundle,
						strVariable, strCTETIPOCLIENTE);

				strSujeto = strVariable;
				datfechaAux = pCisternas.getFechaRegulariz();

				// Rows with a regularisation date fill only the regularised energy and weight.
				// Other rows fill only the plain energy and weight.
				if (datfechaAux != null) {
					strfecharegul = datfechaAux.toString();

					if (pCisternas.isNullEnergiaRegulariz()) {
						log.trace(errorBundle.getString(
								"ErrorCreateCargaCisFieldNull") + " ENERGIA_REGULARIZ");
						throw new BusinessRuleException(errorBundle.getString(
								"ErrorCreateCargaCisFieldNull") +
								" ENERGIA_REGULARIZ", CenShpShared.ERROR_CODE);
					}

					lVariable = pCisternas.getEnergiaRegulariz();
					strregularizacion = myFormatter2.format(lVariable);

					if (pCisternas.isNullPesoRegulariz()) {
						log.trace(errorBundle.getString(
								"ErrorCreateCargaCisFieldNull") + " PESO_REGULARIZ");
						throw new BusinessRuleException(errorBundle.getString(
								"ErrorCreateCargaCisFieldNull") + " PESO_REGULARIZ",
								CenShpShared.ERROR_CODE);
					}

					// The weight is truncated toward zero, and "###" prints it with no grouping or
					// decimals. For example, 1234.9 becomes "1234".
					lVariable = ((new Double(pCisternas.getPesoRegulariz())).longValue());
					strregularizacionkg = myFormatter2.format(lVariable);

				} else {
					if (pCisternas.isNullEnergia()) {
						log.trace(errorBundle.getString(
								"ErrorCreateCargaCisFieldNull") + " ENERGIA");
						throw new BusinessRuleException(errorBundle.getString(
								"ErrorCreateCargaCisFieldNull") + " ENERGIA",
								CenShpShared.ERROR_CODE);
					}

					lVariable = pCisternas.getEnergia();

					strenergia = myFormatter2.format(lVariable);

					if (pCisternas.isNullPeso()) {
						log.trace(errorBundle.getString(
								"ErrorCreateCargaCisFieldNull") + " PESO");
						throw new BusinessRuleException(errorBundle.getString(
								"ErrorCreateCargaCisFieldNull") + " PESO",
								CenShpShared.ERROR_CODE);
					}

					lVariable = ((new Double(pCisternas.getPeso())).longValue());
					strkg = myFormatter2.format(lVariable);
				}

				long lnMilisegundos = 0;
				Date datfechaSalida = null;
				java.util.Date utilDateFechaSalida = null;
				datfechaSalida = pCisternas.getFechaSalida();

				if (datfechaSalida != null) {
					utilDateFechaSalida = datfechaSalida;
					lnMilisegundos = utilDateFechaSalida.getTime();

					// This prints HH:mm:ss of the departure in the JVM's default time zone.
					Time sqlTime = new Time(lnMilisegundos);
					strhoraMedicion = sqlTime.toString();
				}

				//El n_albaran no es obligatorio.
				if (pCisternas.isNullNAlbaran()) {
					log.trace(errorBundle.getString(
							"ErrorCreateCargaCisFieldNull") + " N_ALBARAN");
				} else {
					strVariable = pCisternas.getNAlbaran();

					// A note of 11 or more characters drops its first character and keeps the next
					// ten. For example, "A1234567890XY" becomes "1234567890". Shorter notes are
					// kept whole.
					if (strVariable.length() >= 11) {
						strVariable = strVariable.substring(1, 11);
					}

					stralbaran = strVariable;
				}

				dPcs = pCisternas.getPcs();
				// PCS keeps at most four decimals, and the separator is forced to a comma whatever
				// the default locale. For example, 11.5 becomes "11,5".
				strpcs = myFormatter3.format(dPcs);
				strpcs = strpcs.replace('.', ',');

				if (pCisternas.isNullPlanta()) {
					log.trace(errorBundle.getString(
							"ErrorCreateCargaCisFieldNull") + " PLANTA");
					throw new BusinessRuleException(errorBundle.getString(
							"ErrorCreateCargaCisFieldNull") + " PLANTA",
							CenShpShared.ERROR_CODE);
				}

				//Obtener la descripcion de la planta destino
				List vDescPlantaDest = new Vector();
				strVariable = pCisternas.getPlanta();
				ResultSet resultDescripPlantaDest = null;

				try {
					results = execQueryDesPlantaDestino(conn, errorBundle, strVariable);
					aux = (Vector) results.get(0);
					resultDescripPlantaDest = (ResultSet) aux.get(1);

					// Only the first plant description is used. With none, the destination is
					// written empty.
					if (resultDescripPlantaDest.next()) {
						vDescPlantaDest.add(resultDescripPlantaDest.getString("DES_PLANTA"));
						strdestino = vDescPlantaDest.get(0).toString();
					} else {
						strdestino = "";
					}
				} finally {
					if (querySystem != null) {
						try {
							querySystem.closeStatements();

							if (resultDescripPlantaDest != null)
								resultDescripPlantaDest.close();
						} catch (SQLException ex) {
							querySystem = null;
						}
					}
				}

				//Agregar el numPedido al MCC
				if (pCisternas.isNullNPedido() || pCisternas.getNPedido().equals("")) {
					stNumPedido = "";
				} else {
					stNumPedido = pCisternas.getNPedido();
				}

				// Row layout read by index further down: 0 gas day, 1 position, 2 status, 3
				// subject, 4 energy, 5 regularised energy, 6 regularisation date, 7 time, 8
				// delivery note, 9 kg, 10 PCS, 11 destination, 12 regularised kg, 13 order number
				// (only when cteActiveNPedido is set). Rows added by seeLoadFict and
				// seeLoadFictClient are read with the same indexes.
				Vector vDat = new Vector(14);
				vDat.add(sDateFormatDiaGas);
				vDat.add(strPosicion);
				vDat.add(strProvisional);
				vDat.add(strSujeto);
				vDat.add(strenergia);
				vDat.add(strregularizacion);
				vDat.add(strfecharegul);
				vDat.add(strhoraMedicion);
				vDat.add(stralbaran);
				vDat.add(strkg);
				vDat.add(strpcs);
				vDat.add(strdestino);
				vDat.add(strregularizacionkg);

				if (cteActiveNPedido) {
					vDat.add(stNumPedido);
				}

				vDatos.add(vDat);

				datFechaDiaGasAnt = datFechaDiaGas;
			}

			// With no cisterns, this starts one day before dateBegin so the tail loop covers
			// dateBegin through dateEnd inclusive. For example, begin day 1 and end day 3 fill
			// days 1, 2 and 3.
			if (lNumCisternas == 0) {
				datFechaDiaGas = dateBegin;
				datFechaDiaGas = CenShpUtilities.calculaFecha(datFechaDiaGas,
						strtipoPeriodo, (-1));
			}

			// Otherwise this fills the days after the last cistern day through dateEnd. If the
			// last cistern falls on dateEnd, nothing is added.
			if (datFechaDiaGas.compareTo(dateEnd) != 0 && !cteActiveNPedido) {
				datFechaDiaGas = CenShpUtilities.calculaFecha(datFechaDiaGas,
						strtipoPeriodo, 1);

				while (datFechaDiaGas.compareTo(dateEnd) <= 0) {
					strwhere = "TIPO='" + strCTETIPOCONTRATO + "' AND "
							+ "PUNTO IN "
							+ "(SELECT ID_GC_DATOS_MAESTROS FROM CENSHP_GC_DATOS_MAESTROS DM "
							+ "WHERE DM.TIPO = " + "'" + strCTETIPOPUNTOCONEX + "' AND DM.CATEGORIA = '" + strCTECATPCCC + "'"
							+ " ) AND TO_DATE('" + datFechaDiaGas.toString() + "', 'YYYY-MM-DD')"
							+ " BETWEEN TO_DATE(TO_CHAR(FECHA_INICIAL, 'YYYY-MM-DD'),'YYYY-MM-DD') AND "
							+ " TO_DATE(TO_CHAR(FECHA_FINAL, 'YYYY-MM-DD'), 'YYYY-MM-DD')";
					strsort = "razon_social asc";
					vecdatosMaestros = CenshpGcDatosMaestros.search(conn, strwhere, strsort);

					//Sentencias para tratar los datos maestros que ejecutan las consultas necesarias
					//Para obtener la informacion solicitada.
					vDatos = seeLoadFict(datFechaDiaGas, vPosicion, vDatos,
							vecdatosMaestros, hDayClient, conn, errorBundle);
					datFechaDiaGas = CenShpUtilities.calculaFecha(datFechaDiaGas,
							strtipoPeriodo, 1);
				}
			}

			lNumDatos = vDatos.size();
			//Mientras tengamos en vector
			String strDiaGas = "";
			String strNumAlbaran = "";
			String strEstado = "";
			String strPlantaDestino = "";

			// Consecutive rows with the same gas day, subject, destination, delivery note and
			// status are merged into one output line. Energy and weight are summed, and every
			// other field comes from the last row of the run. For example, energies 100, 200 and
			// 300 in a row print once as 600. This only works if vDatos keeps such rows adjacent,
			// and if fields 4 and 9 always parse as long values.
			for (int j = 0; j < lNumDatos; j++) {
				Vector auxDat = (Vector) vDatos.get(j);
				strDiaGas = (String) auxDat.elementAt(0);
				strSujeto = (String) auxDat.elementAt(3);
				strPlantaDestino = (String) auxDat.elementAt(11);
				strNumAlbaran = (String) auxDat.elementAt(8);
				strEstado = (String) auxDat.elementAt(2);
				strenergia = (String) auxDat.elementAt(4);
				strpeso = (String) auxDat.elementAt(9);

				if (j < lNumDatos - 1) {
					Vector auxDatSig = (Vector) vDatos.get(j + 1);
					strSigDiaGas = (String) auxDatSig.elementAt(0);
					strSigSujeto = (String) auxDatSig.elementAt(3);
					strSigPlantaDestino = (String) auxDatSig.elementAt(11);
					strSigNumAlbaran = (String) auxDatSig.elementAt(8);
					strSigEstado = (String) auxDatSig.elementAt(2);
				} else {
					strSigDiaGas = "";
					strSigSujeto = "";
					strSigPlantaDestino = "";
					strSigNumAlbaran = "";
					strSigEstado = "";
				}

				if ((strDiaGas.equals(strSigDiaGas)) &&
						(strSujeto.equals(strSigSujeto)) &&
						(strPlantaDestino.equals(strSigPlantaDestino)) &&
						(strNumAlbaran.equals(strSigNumAlbaran)) &&
						(strEstado.equals(strSigEstado))) {
					lEnergia = new Long((String) auxDat.get(4));
					lonEnergia = (lEnergia.longValue());
					lonEnergiaAcu = lonEnergiaAcu + lonEnergia;

					lPeso = new Long((String) auxDat.get(9));
					lonPeso = (lPeso.longValue());
					lonPesoAcu = lonPesoAcu + lonPeso;
					booAcomulado = true;
				} else {
					if (booAcomulado) {
						lEnergia = new Long(strenergia);
						lonEnergiaAct = (lEnergia.longValue());
						lonEnergiaAcu = lonEnergiaAcu + lonEnergiaAct;
						strenergia = String.valueOf(lonEnergiaAcu);

						lPeso = new Long(strpeso);
						lonPesoAct = (lPeso.longValue());
						lonPesoAcu = lonPesoAcu + lonPesoAct;
						strpeso = String.valueOf(lonPesoAcu);
					}

					// A change of gas day closes the previous block with "&" and opens a new day
					// line. The very first line gets the day header without the "&".
					if (!strDiaGas.equals(strDiaGasAnt) && booprimeraVez == false) {
						strbfileCisternas.append("&");
						strbfileCisternas.append("\n");
						strbfileCisternas.append(strDiaGas);
						strbfileCisternas.append(";");
						strbfileCisternas.append("\n");
					}

					if (booprimeraVez) {
						strbfileCisternas.append(strDiaGas);
						strbfileCisternas.append(";");
						strbfileCisternas.append("\n");
					}

					strDiaGasAnt = strDiaGas;
					booprimeraVez = false;
					strbfileCisternas.append(auxDat.elementAt(1));
					strbfileCisternas.append(";");
					strbfileCisternas.append(auxDat.elementAt(2));
					strbfileCisternas.append(";");
					strbfileCisternas.append(auxDat.elementAt(3));
					strbfileCisternas.append(";");
					strbfileCisternas.append(strenergia);
					strbfileCisternas.append(";");
					strbfileCisternas.append(auxDat.elementAt(5));
					strbfileCisternas.append(";");
					strbfileCisternas.append(auxDat.elementAt(6));
					strbfileCisternas.append(";");
					strbfileCisternas.append(auxDat.elementAt(7));
					strbfileCisternas.append(";");

					if (cteActiveNPedido) {
						strbfileCisternas.append(auxDat.elementAt(13));
						strbfileCisternas.append(";");
					}

					strbfileCisternas.append(auxDat.elementAt(8));
					strbfileCisternas.append(";");
					lPeso = new Long(strpeso);
					lonPesoAct = (lPeso.longValue());

					// A zero weight is printed as "00000" rather than "0".
					if (lonPesoAct == 0) {
						strpeso = "00000";
					}

					strbfileCisternas.append(strpeso);
					strbfileCisternas.append(";");
					strbfileCisternas.append(auxDat.elementAt(10));
					strbfileCisternas.append(";");
					strbfileCisternas.append(auxDat.elementAt(11));
					strbfileCisternas.append(";");
					strbfileCisternas.append(auxDat.elementAt(12));
					strbfileCisternas.append(";");
					strbfileCisternas.append("\n");

					lonEnergiaAcu = 0;
					lonPesoAcu = 0;
					booAcomulado = false;
				}
			}

			if (!boActivateMCC) {
				strNameFile = strCTECODIGOMCC + "_" + sDateFormatNameFile;
			} else {
				strNameFile = strCTECODIGOMCC + "_" + sDateFormatNameFile + "_" +
						CenShpShared.getGlobalCteString(conn, "SHP_GC_SUFIJO_FICHEROS",
								errorBundle);
			}

			//Create File.
			String sPathLocal = System.getProperty("java.io.tmpdir");

			File fileSend = new File(sPathLocal, strNameFile);

			FileOutputStream fileOutput = null;
			DataOutputStream dataOutput = null;

			// If a file with this name already exists, createNewFile returns false and the file is
			// not rewritten, but the send below still runs.
			if (fileSend.createNewFile()) {
				try {
					fileOutput = new FileOutputStream(fileSend);
					dataOutput = new DataOutputStream(fileOutput);
					// writeBytes keeps only the low 8 bits of each char. Text therefore goes out
					// as ISO-8859-1, and characters beyond that range lose their high byte.
					dataOutput.writeBytes(strbfileCisternas.toString());
					dataOutput.flush();
				} catch (Exception e) {
					log.error(e.toString());
					e.printStackTrace();
					throw new BusinessRuleException(errorBundle.getString(
							"ErrorCreateFileDescargasBuque"),
							CenShpShared.ERROR_CODE);
				} finally {
					if (dataOutput != null) {
						try {
							dataOutput.close();
						} catch (IOException e) {
							e.printStackTrace();
							throw Exception_helper.convertToCenBusinessRuleException(e, -100,
									e.getMessage(), e.getMessage());
						}
					}

					if (fileOutput != null) {
						try {
							fileOutput.close();
						} catch (IOException e) {
							e.printStackTrace();
							throw Exception_helper.convertToCenBusinessRuleException(e, -100,
									e.getMessage(), e.getMessage());
						}
					}
				}
			}

			//send
			String sHost = "";
			String sRuta = "";
			String sUsuario = "";
			String sPassword = "";
			int intPuerto = 0;

			if (!boActivateMCC) {
				sHost = strCTESENDFILEHOST;
				// A null or non-numeric port throws NumberFormatException, which ends up as the
				// generic file error.
				intPuerto = Integer.parseInt(strCTESENDFILEPUERTO, 10);
				sUsuario = strCTESENDFILEUSUARIO;
				sPassword = strCTESENDFILEPASSWORD;
				sRuta = strCTESENDFILERUTA;

				sendFile(strNameFile, sPathLocal, log, sHost, intPuerto,
						sUsuario, sPassword, sRuta, errorBundle);
			} else {
				//Obtencion de los datos para el nuevo envio MCC
				sHost = strCTESENDHOSTMCC;
				intPuerto = Integer.parseInt(strCTESENDPUERTOMCC, 10);
				sUsuario = strCTESENDUSUARIOMCC;
				sPassword = strCTESENDPASSWORDMCC;
				sRuta = strCTESENDRUTAMCC;

				sendFileSFTP(strNameFile, sUsuario, sHost, intPuerto, sPassword, sPathLocal,
						sRuta, log);
			}

			// The temp file is removed only after a successful send. On any failure it stays in
			// java.io.tmpdir.
			fileSend.delete();
		} catch (SQLException e) {
			log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle.getString("ErrorDatabase"),
					CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			log.error(e.toString());
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargaCisternas"),
					CenShpShared.ERROR_CODE);
		}

		log.trace("<-- End createFicheroCargaCis() -->");
	}

}
