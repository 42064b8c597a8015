package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.bdi.persistence.CenbdtTabla;
import com.cydenex.ocen.shp.domain.batch.gc.CenshpGcCargaFicherosMedicionesBatch;
import com.cydenex.ocen.shp.persistence.CenshpLogWebserviceFich;
import com.cydenex.ocen.shp.persistence.gc.CenshpGcDatosMaestros;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.Exception_helper;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Clase que contiene los métodos para el envío de fichero al GAS CONNECT
 */

public class CenShpGcFicherosHelper {

	/**
	 * Error code used only when closing the output streams fails; every other failure in this
	 * class is reported with CenShpShared.ERROR_CODE.
	 */
	private static final int _ERROR_BUSINESS_CODE = -100;

	/**
	 * Envío de fichero xml al GAS CONNECT
	 * 
	 * @param strFileName
	 * @param errorBundle
	 * @param strXml
	 * @param conn
	 * @throws IOException
	 * @throws BusinessRuleException
	 */
	public static void envioFichero(String strFileName, ResourceBundle errorBundle, String strXml, Connection conn)
			throws IOException, BusinessRuleException {

		String host = null;
		int puerto = 0;
		String ruta = null;
		String usuario = null;
		String password = null;
		String path = null;

		Log.getInstance().trace("Envio de fichero");

		try {

			// Ruta de la carpeta temp del servidor.
			path = System.getProperty("java.io.tmpdir");

			// Para la creacion de los ficheros temporales donde se volcaran los datos.
			File fileSend = new File(path, strFileName);
			FileOutputStream fileOutput = null;
			DataOutputStream dataOutput = null;

			// createNewFile returns false when a file with this name already exists; then strXml
			// is not written and the existing file is the one sent. Names from
			// obtenerNombreFichero change only once per second.
			if (fileSend.createNewFile()) {

				try {

					fileOutput = new FileOutputStream(fileSend);
					dataOutput = new DataOutputStream(fileOutput);
					// El contenido se vuelca en el fichero con codificacion UTF-8
					dataOutput.write((strXml).getBytes("UTF-8"));
					dataOutput.flush();

				} catch (Exception e) {
					Log.getInstance().error(e.toString());
					e.printStackTrace();
					throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargasBuque"),
							CenShpShared.ERROR_CODE);
				} finally {
					if (dataOutput != null) {
						try {
							dataOutput.close();
						} catch (IOException e) {
							e.printStackTrace();
							// An exception thrown from this finally block replaces any exception
							// already leaving the catch above.
							throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
									e.getMessage(), e.getMessage());
						}
					}
					if (fileOutput != null) {
						try {
							// Closing dataOutput already closed this stream, and a second close of
							// a FileOutputStream has no effect.
							fileOutput.close();
						} catch (IOException e) {
							e.printStackTrace();
							throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE,
									e.getMessage(), e.getMessage());
						}
					}
				}
			}

			usuario = CenShpShared.getGlobalCteString(conn, CenShpShared.SHP_GC_SEND_FILE_USUARIO, errorBundle);
			password = CenShpShared.getGlobalCteString(conn, CenShpShared.SHP_GC_SEND_FILE_PASSWORD, errorBundle);
			host = CenShpShared.getGlobalCteString(conn, CenShpShared.SHP_GC_SEND_FILE_HOST, errorBundle);
			ruta = CenShpShared.getGlobalCteString(conn, CenShpShared.SHP_GC_SEND_FILE_RUTA, errorBundle);

			String strPuerto = CenShpShared.getGlobalCteString(conn, CenShpShared.SHP_GC_SEND_FILE_PUERTO, errorBundle);
			// A non-numeric port setting throws NumberFormatException, which the generic catch
			// below reports as ErrorSendFileRutaMed.
			puerto = Integer.parseInt(strPuerto, 10);

			CenshpGcCargaFicherosMedicionesBatch fichMedicioneBatch = new CenshpGcCargaFicherosMedicionesBatch();

			if (!CenShpShared.getActiveEnvioSFTP(conn, errorBundle)) {
				// The argument order differs between sendFile and sendFileSFTP, so match each
				// signature when editing.
				fichMedicioneBatch.sendFile(strFileName, path, Log.getInstance(), host, puerto, usuario, password, ruta,
						errorBundle);
			} else {
				// Envio del fichero por SFTP
				fichMedicioneBatch.sendFileSFTP(strFileName, usuario, host, puerto, password, path, ruta,
						Log.getInstance());
			}

			// Reached only after a successful send. On any failure the temporary file stays, and a
			// later call with the same name would send it instead of new content.
			fileSend.delete();

		} catch (IOException e) {
			// An IOException, such as createNewFile failing, maps to ErrorSendFileMed. The
			// original exception is only logged, not attached.
			Log.getInstance().error(e.getMessage());
			Log.getInstance().trace(errorBundle.getString("ErrorSendFileMed") + strFileName);
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle.getString("ErrorSendFileMed"), CenShpShared.ERROR_CODE);
		} catch (Exception e) {
			// Any other exception maps to ErrorSendFileRutaMed, again without the original cause.
			Log.getInstance().error(e.getMessage());
			Log.getInstance().trace(errorBundle.getString("ErrorSendFileRutaMed") + strFileName);
			e.printStackTrace();
			throw new BusinessRuleException(errorBundle.getString("ErrorSendFileRutaMed"), CenShpShared.ERROR_CODE);
		}

		Log.getInstance().trace("END sendFile");

	}

	/**
	 * Función para el envio del correo con el fichero del webservice
	 *
	 * @throws SQLException
	 */
	public static void sendMailFichWebservice(List lIdLogWs, Connection conn, ResourceBundle errorBundle)
			throws BusinessRuleException, SQLException {

		// Obtener Asunto del correo
		String strAsunto = CenShpShared.getAsuntoMailWsEnagas(conn, errorBundle);

		// Obtener destinatarios
		String[] arrstrEmailCC = obtenerDestinatarios(conn, errorBundle);

		// Obtener texto del correo
		String strTexto = obtenerTextoMensajes(lIdLogWs, conn, errorBundle);

		// Enviar Correo
		envioCorreo(strAsunto, arrstrEmailCC, strTexto, errorBundle);
	}

	/**
	 * Obtener destinatario/s del correo mediante el tipo de tabla
	 *
	 * @throws SQLException
	 * @throws BusinessRuleException
	 */
	public static String[] obtenerDestinatarios(Connection conn, ResourceBundle errorBundle)
			throws SQLException, BusinessRuleException {

		CenbdtTabla pTabla = new CenbdtTabla();
		String[] strDestinatarios = null;
		int iSize = 0;

		// Every S14 row with the configured ORDEN is one recipient, with the address in DES. ORDEN
		// is inserted without quotes or escaping.
		List vTabla = CenbdtTabla.search(conn,
				"IDTAB='S14' AND ORDEN = " + CenShpShared.getOrdenCorreoFichWebserv(conn, errorBundle), null);

		if (!vTabla.isEmpty()) {

			iSize = vTabla.size();
			strDestinatarios = new String[iSize];

			for (int i = 0; i < iSize; i++) {

				pTabla = (CenbdtTabla) vTabla.get(i);

				strDestinatarios[i] = pTabla.getDes();

			}

		}

		// Returns null, not an empty array, when no row matches.
		return strDestinatarios;

	}

	/**
	 * Envio de mail
	 *
	 * @throws BusinessRuleException
	 * @throws SQLException
	 */
	private static void envioCorreo(String strAsunto, String[] arrstrEmailCC, String strTexto,
			ResourceBundle errorBundle) throws SQLException, BusinessRuleException {

		Log.getInstance().info("Asunto:" + strAsunto);
		Log.getInstance().info("Cuerpo mensaje:" + strTexto);
		CenMailHelper mailHelper = new CenMailHelper(errorBundle);
		Log.getInstance().trace("Enviando correo");

		// Para una variable de tipo String[]
		mailHelper.setBufTo(arrstrEmailCC);

		// Aqui se le asocia el asunto del mensaje
		mailHelper.setSubject(strAsunto);

		// Aqui se le asocia el mensaje (en una variable de tipo String)
		mailHelper.setText(strTexto);

		// Aqui es donde se envia el mensaje
		mailHelper.sendMail();

		Log.getInstance().trace("Envio correo OK ");

	}

	/**
	 * Función para la obtencion del cuerpo del mensaje a partir de la tabla
	 * intermedia
	 *
	 * @throws SQLException
	 */
	private static String obtenerTextoMensajes(List lstIdLogWs, Connection conn, ResourceBundle errorBundle)
			throws SQLException {

		long lIdLogWsFich = 0;
		String retorno = "";
		String mensaje = "";
		String estado = "";

		for (int i = 0; i < lstIdLogWs.size(); i++) {
			// Each element must be a Long. Another type throws ClassCastException, and a null
			// element throws NullPointerException on unboxing.
			lIdLogWsFich = (Long) lstIdLogWs.get(i);

			CenshpLogWebserviceFich pWsFich = CenshpLogWebserviceFich.read(conn, lIdLogWsFich);

			// Ids with no log record are skipped and add no line to the message.
			if (pWsFich != null) {

				String fichero = obtenerDesFichero(conn, pWsFich.getCodTipoFichero());

				estado = pWsFich.getCodEstado();

				// One line per record, with description and state separated by a space, e.g.
				// "DESC1 EST1" and then "DESC2 EST2" on the next line.
				retorno = fichero + " " + estado;

				if (mensaje.equals("")) {
					mensaje = mensaje.concat(retorno);
				} else {
					// The separator is the platform's, so line endings depend on the host.
					mensaje = mensaje.concat(System.getProperty("line.separator")).concat(retorno);
				}

			}
		}

		return mensaje;

	}

	/**
	 * Nombre del fichero
	 *
	 * @param conn
	 * @param strCodFichero
	 * @param bFecha
	 * @return String
	 */
	public static String obtenerNombreFichero(Connection conn, String strCodFichero, boolean bFecha) {

		CenbdtTabla pTabla = new CenbdtTabla();
		String strNombreFichero = "";
		String sDateFormat = "";

		try {

			// A null strCodFichero stays null after escaping and is concatenated as the text null,
			// so the query compares COD with 'null'.
			Vector vTabla = CenbdtTabla.search(conn,
					"IDTAB='S40' AND COD ='" + escaparLiteralSql(strCodFichero) + "'", null);

			if (!vTabla.isEmpty()) {

				for (int i = 0; i < vTabla.size(); i++) {
					pTabla = (CenbdtTabla) vTabla.get(i);

					// With several matching rows the last one wins. With none the base name is "",
					// and on SQLException "" is returned even when bFecha is true.
					strNombreFichero = pTabla.getDesLarga();
				}
			}

			Timestamp tsDateActual = new Timestamp(System.currentTimeMillis());
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd.HHmmss");
			sDateFormat = formatter.format(tsDateActual);

			if (bFecha) {

				// E.g. base name MED gives MED_yyyyMMdd.HHmmss.xml in the default time zone. An
				// empty base name yields a name starting with "_".
				strNombreFichero = strNombreFichero.concat("_").concat(sDateFormat).concat(".xml");
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}

		return strNombreFichero;

	}

	/**
	 * Obtener la descripción del fichero
	 *
	 * @param conn
	 * @param strCodFichero
	 * @return String
	 */
	public static String obtenerDesFichero(Connection conn, String strCodFichero) {

		CenbdtTabla pTabla = new CenbdtTabla();
		String strDesFichero = "";

		try {

			Vector vTabla = CenbdtTabla.search(conn,
					"IDTAB='S40' AND COD ='" + escaparLiteralSql(strCodFichero) + "'", null);

			if (!vTabla.isEmpty()) {

				for (int i = 0; i < vTabla.size(); i++) {
					pTabla = (CenbdtTabla) vTabla.get(i);

					// The last matching row wins; "" when none match or the query fails.
					strDesFichero = pTabla.getDes();
				}
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}

		return strDesFichero;

	}

	/**
	 * Obtener el código para el tipo medición
	 *
	 * @param conn
	 * @param strTipo
	 * @return String
	 * @throws CenBusinessRuleException
	 */
	public static String obtenerTipoMedicion(Connection conn, String strTipo) throws CenBusinessRuleException {

		String valor = "";
		String strWhere = "TIPO = '" + CenShpShared.getDatoMaestrosTipoMedicion() + "' AND DESCRIPCION = '"
				+ escaparLiteralSql(strTipo) + "'";

		CenshpGcDatosMaestros datosMaestros = new CenshpGcDatosMaestros();

		try {

			Vector vDatosMaestros = CenshpGcDatosMaestros.search(conn, strWhere, "");

			for (int i = 0; i < vDatosMaestros.size(); i++) {
				datosMaestros = (CenshpGcDatosMaestros) vDatosMaestros.get(i);

				// The last matching row wins; "" when none match or the query fails.
				valor = datosMaestros.getCodigo();
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}

		return valor;

	}

	/**
	 * Obtener el código para el tipo de información
	 *
	 * @param conn
	 * @param strTipo
	 * @return String
	 * @throws CenBusinessRuleException
	 */
	public static String obtenerTipoInformacion(Connection conn, String strTipo) throws CenBusinessRuleException {

		String valor = "";
		String strWhere = "TIPO = '" + CenShpShared.getDatoMaestrosTipoMedicion() + "' AND DESCRIPCION = '"
				+ escaparLiteralSql(strTipo) + "'";

		CenshpGcDatosMaestros datosMaestros = new CenshpGcDatosMaestros();

		try {

			Vector vDatosMaestros = CenshpGcDatosMaestros.search(conn, strWhere, "");

			for (int i = 0; i < vDatosMaestros.size(); i++) {
				datosMaestros = (CenshpGcDatosMaestros) vDatosMaestros.get(i);

				// The last matching row wins; "" when none match or the query fails.
				valor = datosMaestros.getCodigo();
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}

		return valor;

	}

	/**
	 * Duplica las comillas simples de un valor que se inserta en un literal SQL.
	 *
	 * @param valor
	 * @return String, o null si el valor es null
	 */
	private static String escaparLiteralSql(String valor) {
		// E.g. it's becomes it''s, which keeps the value inside its quoted literal.
		return valor == null ? null : valor.replace("'", "''");
	}

	/**
	 * Calcular Día Gas
	 *
	 * @param fecha
	 * @return Date
	 */
	public static Date calcularDiaGas(Timestamp fecha) throws CenBusinessRuleException {

		// fecha must not be null, because setTime and before below throw NullPointerException for
		// it.
		Calendar cal = Calendar.getInstance();
		Calendar calIni = Calendar.getInstance();

		if (fecha != null) {
			cal.setTime(fecha);
		}

		calIni.setTime(fecha);
		// After the implantation date a gas day runs from 06:00 to 06:00 the next day, in the
		// default time zone.
		calIni.set(Calendar.HOUR_OF_DAY, 6);
		calIni.set(Calendar.MINUTE, 0);
		calIni.set(Calendar.SECOND, 0);
		calIni.set(Calendar.MILLISECOND, 0);

		Date daDiaGas = null;

		// Strictly after: a fecha equal to the implantation date uses the plain calendar day.
		if ((CenShpShared.getFechaImplantacion()).before(fecha)) {

			// Strict comparison: 05:59:59.999 on day D gives D-1 at 00:00, while exactly
			// 06:00:00.000 gives D at 00:00.
			if (cal.before(calIni)) {

				// Adding -1 to DAY_OF_YEAR rolls over month and year ends, so 1 January at 03:00
				// gives 31 December of the previous year.
				cal.add(Calendar.DAY_OF_YEAR, -1);

				cal.set(Calendar.HOUR_OF_DAY, 0);
				cal.set(Calendar.MINUTE, 0);
				cal.set(Calendar.SECOND, 0);
				cal.set(Calendar.MILLISECOND, 0);

			} else {

				cal.set(Calendar.HOUR_OF_DAY, 0);
				cal.set(Calendar.MINUTE, 0);
				cal.set(Calendar.SECOND, 0);
				cal.set(Calendar.MILLISECOND, 0);

			}

		} else {

			// Up to the implantation date the result is midnight of fecha's own calendar day.
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);

		}

		daDiaGas = cal.getTime();

		return daDiaGas;

	}

}
