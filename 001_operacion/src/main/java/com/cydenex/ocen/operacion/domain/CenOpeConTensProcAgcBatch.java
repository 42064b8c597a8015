package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiFTPHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiPlantillaNameFilter;
import com.cydenex.ocen.bdi.comun.helper.CenBdiTranslateFilesHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtServidoresExternos;
import com.cydenex.ocen.operacion.persistence.CenopeTenSegUf;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilesManagementHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.UncompressInputStream;

import isf.servlets.BusinessRuleException;
import isf.util.ftp.UnavailableFTPClientException;
import isf.util.log.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** 
 * Extrae la información de los ficheros de los AGC e inserta los datos en la tabla de Tension de AGC.
 */
public class CenOpeConTensProcAgcBatch {
	
	// CONSTANTS:
	
	/** Código de error */
	private static final int ERROR_BUSSINES_CODE = -100;
	
	/** 
	 * Main de la clase.
	 * @param args: String[]
	 */
	public static void main (String[] args) {
		try {
			CenBdiLogMonitor.initExecution("OPECTSCADA");
			if (args == null || args.length == 0) {
				Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(System.currentTimeMillis());
				// With no argument the previous day's file is processed.
				calendar.add(Calendar.DATE, -1);
				procesarFicheroAgc(new java.sql.Date(calendar.getTimeInMillis()));
			} else {
				// An argument must be dd/MM/yyyy. A parse failure lands in the catch below and the
				// run ends as failed.
				SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
				java.util.Date fecha = df.parse(args[0]);
				Log.getInstance().info("Fecha entrada:" + fecha);
				procesarFicheroAgc(new java.sql.Date(fecha.getTime()));
			}
			CenBdiLogMonitor.endExecutionOK();
		} catch (Exception e) {
			e.printStackTrace();
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
		}
	}
	
	/**
	 * Obtiene el nombre del fichero que se lee desde el ftp y lo descomprime y procesa para poder almacenar 
	 * en BD.
	 * @param dFechaFichero: Fecha del nombre del fichero del que se quieren obtener los datos
	 */
	private static void procesarFicheroAgc(final java.sql.Date dFechaFichero) {
		
		// Variables
		ArrayList arrFichero = null;
		CenRqHeaderData header =  CenOpeConTensHelper.getHeaderData();
		try {
			// Obtenemos el nombre del fichero 
			String strNombreFich = obtenerNombreFichero(dFechaFichero);
			Log.getInstance().info("Nombre fichero:" + strNombreFich);

			// Obtenemos el fichero completamente descomprimido
			arrFichero = obtenerFicheroAgc(dFechaFichero, header, strNombreFich); 
			// Without a file, or with an empty one, a business error is logged and nothing is
			// committed.
			if (arrFichero == null || arrFichero.isEmpty()) { 
				Log.getInstance().info("Int. Agc: No se ha obtenido el fichero para el día :" + dFechaFichero);
				CenBdiLogMonitor.businessError("Int. Agc: No se ha obtenido el fichero para el día :" + dFechaFichero, true); 
			} else { 
				// Every insert uses the header connection. Nothing is committed until the whole
				// file has been walked.
				procesarTramaFicheroAgc(arrFichero, header);
				
				// Una vez procesadas todas las UPS de un fichero se hace un commit
				header.getConn().commit();
			}
		} catch (CenBusinessRuleException bex) {
			bex.printStackTrace();
			throw new RuntimeException(bex);
		} catch (SQLException sqle) {
			sqle.printStackTrace();
			throw new RuntimeException(sqle);
		} finally {
			try {
				// Runs on every exit path. After a successful commit there is nothing left to
				// undo; on any failure it discards rows inserted before the error.
				header.getConn().rollback();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
			if (header.getConn() != null) {
				CenOpeConTensHelper.freeConnection(header.getConn());
			}
			
		}
	}
	
	/**
	 * Obtiene el nombre descomprimido del fichero AGC
	 * @param dFechaFichero: Fecha del fichero
	 * @param header: DATOS REQUEST
	 * @param strNombreFichero: Nombre del fichero
	 * @return Fichero descomprimido AGC 
	 */
	private static ArrayList obtenerFicheroAgc(final java.sql.Date dFechaFichero, final CenRqHeaderData header,
			final String strNombreFichero) {
		
		final ArrayList arrParams = new ArrayList();
		final ArrayList arrLabels = new ArrayList();
		ArrayList objRetorno = null;
		String strNombreFicheroDescomprimido = null;
		try {
			// Obtendremos el fichero Comprimido
			getFileFTP(header, strNombreFichero);
			
			// Obtenemos el nombre descomprimido
			strNombreFicheroDescomprimido = strNombreFichero.concat(".log");
			Log.getInstance().info("Llamando al FTP: " + CenOpeShared.getCtCodInterface() + " para obtener fichero " + strNombreFichero);
			ArrayList arrOutputData = null;
			// The interface reads the ".log" file that getFileFTP wrote to the local directory, so
			// the download and decompression must finish first.
			arrOutputData = CenBdiInterfaceLaunchHelper.launchInterfaceChangingFileName(header,
					CenBdiInterfaceLaunchHelper.getInterfaceId(header, CenOpeShared.getCtCodInterfaceAgc()),
					arrParams, arrLabels, strNombreFicheroDescomprimido);
			if (arrOutputData != null && !arrOutputData.isEmpty()) {
				// The first element of the interface output is taken as the list of file lines.
				objRetorno = (ArrayList) arrOutputData.get(0);
			}
		} catch (BusinessRuleException bex) {
			bex.printStackTrace();
			CenBdiLogMonitor.businessError("Int. Agc: Problemas para obtener el fichero del ftp", true);
		}
		
		return objRetorno;
	}

	/**
	 * Procesa la trama de datos del fichero AGC
	 * @param arrFichero: Lista con las datos del fichero
	 * @param header: Datos de la Request
	 */
	private static void procesarTramaFicheroAgc(final ArrayList arrFichero, CenRqHeaderData header) {
		// Variables
		java.sql.Date dFechaActual = null;
		// Order matters. A date line sets the timestamp for every following UPS line until the
		// next date line.
		for (int i = 0; i < arrFichero.size(); i++) {
			if (esFecha((String)arrFichero.get(i))) {
				dFechaActual = obtenerFecha((String)arrFichero.get(i));
			} else {
				// Empty lines between blocks are ignored.
				if (!((String)arrFichero.get(i)).equals("")) {
					procesarLineaUps(dFechaActual, (String)arrFichero.get(i),header);
				}
			}
		}
	}
	
	/**
	 * Obtiene el nombre del fichero a obtener por el FTP.
	 * @param fecha: Fecha del fichero
	 * @return Nombre del fichero de AGC
	 */
	private static String obtenerNombreFichero(final java.sql.Date fecha) throws CenBusinessRuleException {
		StringBuffer strNombreFichero = new StringBuffer(20);
		strNombreFichero.append(CenOpeShared.getCtNomFichAgc());
		
		// Variables
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(fecha);
		// Calendar.MONTH is zero-based, hence the +1.
		long lMes = calendar.get(Calendar.MONTH) + 1;
		long lDia = calendar.get(Calendar.DAY_OF_MONTH);
		long lAno = calendar.get(Calendar.YEAR);
		
		// Day and month are padded to two digits and the four-digit year is appended, so day 5 of
		// month 3 adds "0503" followed by the year.
		if (lDia < 10) {
			strNombreFichero.append("0");
			strNombreFichero.append(Long.toString(lDia));
		} else {
			strNombreFichero.append(Long.toString(lDia));
		}
		if (lMes < 10) {
			strNombreFichero.append("0");
			strNombreFichero.append(Long.toString(lMes));
		} else {
			strNombreFichero.append(Long.toString(lMes));
		}
		strNombreFichero.append(Long.toString(lAno));
		
		return strNombreFichero.toString();
	}
	
	/**
	 * Comprueba si una linea es un fecha o no.
	 * @param strFecha: Linea
	 * @return Cierto si la linea es una fecha o falso en caso contrario
	 */
	private static boolean esFecha(String strFecha) {
		boolean booEsFecha = true;
		// parse(String) only needs a matching prefix and the format is lenient by default. Any
		// line that starts with text shaped like "dd/MM/yyyy HH:mm" counts as a date.
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		try {
			df.parse(strFecha);
		} catch (ParseException ex) {
			booEsFecha = false;
		}
		return booEsFecha;
	}
	
	/**
	 * Convierte una linea en una fecha.
	 * @param strFecha: Linea
	 * @return Fecha obtenida
	 */
	private static java.sql.Date obtenerFecha(String strFecha) {
		java.sql.Date dFecha = null;
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		try {
			java.util.Date dFechaTmp = df.parse(strFecha);
			dFecha = new java.sql.Date(dFechaTmp.getTime());
		} catch (ParseException ex) {
			ex.printStackTrace();
		}
		return dFecha;
	}
	
	/**
	 * Procesa los datos de una linea del fichero, guardando estos datos en la tabla de Tensión de los AGC.
	 * @param dFechaReg: Fecha actual
	 * @param strLinea: Linea
	 * @param header: Datos de la request
	 */
	private static void procesarLineaUps(java.sql.Date dFechaReg, String strLinea, CenRqHeaderData header) {
		int iPosFin = 0;
		int iPosIni = 0;
			
		// Variables
		String strUps = null;
		String strV = null;
		String strQMax = null;
		String strQMin = null;
		String strQ = null;
		
		iPosFin = strLinea.indexOf(';');
		// Only lines with a ';' after the first character and a total length of 61 or 62 are
		// parsed. Any other line is skipped without a log entry.
		if (iPosFin > 0 &&
			(strLinea.length() == 61 || strLinea.length() == 62)) {
			// The line holds five fields split by four ';': UPS, V, QMax, QMin and Q.
			strUps = strLinea.substring(iPosIni, iPosFin);
			iPosIni = iPosFin;
			iPosFin = strLinea.indexOf(';', iPosIni + 1);
			strV = strLinea.substring(iPosIni + 1, iPosFin);
			iPosIni = iPosFin;
			iPosFin = strLinea.indexOf(';', iPosIni + 1);
			strQMax = strLinea.substring(iPosIni + 1, iPosFin);
			iPosIni = iPosFin;
			iPosFin = strLinea.indexOf(';', iPosIni + 1);
			strQMin = strLinea.substring(iPosIni + 1, iPosFin);
			iPosIni = iPosFin;
			// The last field, Q, runs to the end of the line with no closing ';'.
			strQ = strLinea.substring(iPosIni + 1, strLinea.length());
			
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(dFechaReg);
			// Truncates the record time to the hour, so a header of 14:45 stores 14:00.
			calendar.set(Calendar.MINUTE, 0);
			Log.getInstance().info("Fecha = " + calendar.getTime().toLocaleString() + " UPS = " + strUps);
			Log.getInstance().info("V = " + strV + " QMax = " + strQMax + " QMin = " + strQMin + " Q = " + strQ);
			
			CenopeTenSegUf pSegUf = new CenopeTenSegUf();
			pSegUf.setFechaValorExtended(new java.sql.Date(calendar.getTimeInMillis()));
			pSegUf.setIdUps(Long.parseLong(strUps));
			pSegUf.setV(Double.parseDouble(strV));
			pSegUf.setQMax(Double.parseDouble(strQMax));
			pSegUf.setQMin(Double.parseDouble(strQMin));
			pSegUf.setQ(Double.parseDouble(strQ));
			
			// Insertamos el registro
			try {
				// The id is assigned on the shared connection before the insert. An SQL failure on
				// one line is printed and the next line is still processed.
				pSegUf.newId(header.getConn());
				pSegUf.setCodUsuarioAct(Long.toString(header.getUser().getId()));
				pSegUf.setFecHorActExtended(new java.sql.Date(System.currentTimeMillis()));
				pSegUf.insert(header.getConn());				
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Recupera el fichero a través del FTP.
	 * @param header: Datos de la Request
	 * @param strNombreFichero: Nombre del Fichero
	 */
	private static List getFileFTP(CenRqHeaderData header, String strNombreFichero)
		throws CenBusinessRuleException {
		
		// DATA MEMBERS
		CenBdiFTPHelper ftp = null;
		CenbdtServidoresExternos pExterno = null;
		boolean bFTPConnOpened = false;
		boolean continueRead = true;
		File fFile = null;
		FileOutputStream fos = null;
		List vList = null;
		List lstFiles = null;
		String strNombreFicheroComprimido = null;
		String strNombreFicheroDescomprimido = null;
		
		InputStream	is = null;
		BufferedInputStream	bfInput = null;	
		BufferedOutputStream bfOutput = null;
		
		// The remote file carries ".log.Z". The decompressed copy is written under the ".log" name
		// expected by obtenerFicheroAgc.
		strNombreFicheroComprimido = strNombreFichero.concat(".log.Z");
		strNombreFicheroDescomprimido = strNombreFichero.concat(".log");
		try {
			// The external server row is found by its description, and only the first match is
			// used. With no match nothing is downloaded and the method returns null.
			vList = CenbdtServidoresExternos.search(header.getConn(), "DES_SERVIDOR = '" +
					CenOpeShared.getOpeCTServExternoAgc() + "'", "");
			if (!vList.isEmpty()) {
				
				/* Damos los parametros de entrada para realizar la conexion al servidor Externo
				a traves del FTP. EL orden de cada parametro es:
				1.- Nombre de la maquina del servidor externo en el que se encuentra el servicio.
				2.- Usuario
				3.- Password	*/

				pExterno = (CenbdtServidoresExternos) vList.get(0);
				ftp = new CenBdiFTPHelper();
				Log.getInstance().trace("Conectamos a FTP: " + pExterno.getNombreMaquina());
				// Host, user and password pass through translate before connecting. "bin" requests
				// binary transfer so the compressed bytes arrive unchanged.
				bFTPConnOpened = ftp.openFTPConnection(CenBdiTranslateFilesHelper.getInstance().translate(pExterno.getNombreMaquina()),
													   CenBdiTranslateFilesHelper.getInstance().translate(pExterno.getUsuario()),
													   CenBdiTranslateFilesHelper.getInstance().translate(pExterno.getPassword()), 
													   "bin");

				// Obtenemos el fichero para procesarlo
				if (bFTPConnOpened && ftp != null) {
					Log.getInstance().trace("Cambiamos de directorio");
					ftp.setFTPRemoteAndLocalDirectories(pExterno.getRutaAcceso(), CenOpeShared.getOpeCTAgcRutaLocal());
					Log.getInstance().trace("Cogemos los ficheros");
					ftp.mget(strNombreFicheroComprimido);
					
					Log.getInstance().trace("Leemos los ficheros");
					// Only local files matching the compressed name are listed, and the first one
					// found is the one decompressed.
					CenBdiPlantillaNameFilter filterName = new CenBdiPlantillaNameFilter(strNombreFicheroComprimido);
					lstFiles = CenFilesManagementHelper.obtainFilesFromPath(CenOpeShared.getOpeCTAgcRutaLocal(),
							   			  											 filterName, 
							   			  											 false);
					if (lstFiles != null) { // Borramos el fichero si ha sido procesado
						Log.getInstance().trace("Ficheros encontrados: " + lstFiles.size());
						Log.getInstance().trace("Descomprimiendo Fichero: " + ((File)lstFiles.get(0)).getName());
						fFile = (File)lstFiles.get(0);
						is = new UncompressInputStream(new BufferedInputStream(new FileInputStream(CenOpeShared.getOpeCTAgcRutaLocal().concat("/").concat(fFile.getName()))));
						bfInput = new BufferedInputStream(is);
						
						fos = new FileOutputStream(CenOpeShared.getOpeCTAgcRutaLocal().concat("/").concat(strNombreFicheroDescomprimido));
						bfOutput = new BufferedOutputStream(fos);
						
						// Leemos el input stream y vamos guardando en el Bloque de escritura controlado
						final int bytesLeidos = 8192;
						final byte[] buffer = new byte[bytesLeidos];
						int bytesRead = 0;
						continueRead = true;
						
						// Copies in 8192-byte chunks until read returns -1.
						while (continueRead) {
							bytesRead = bfInput.read(buffer);
							if (bytesRead == -1) {
								// El flujo del Input Stream se ha agotado
								continueRead = false;
								continue;
							}
							// Añadimos el buffer al buffer controlado de escritura
							bfOutput.write(buffer, 0, bytesRead);
						}
						// Pushes the last partial chunk held by the buffered stream into the
						// output file.
						bfOutput.flush();
						
						// The compressed file is removed only after the full copy. The
						// decompressed file stays for the interface to read.
						if(fFile.delete()) {
							Log.getInstance().trace("Fichero comprimido eliminado: " + fFile.getName());	
						}
					}
				}
			}
		} catch(SQLException ex) { 
			// Database and FTP failures are both rethrown as CenBusinessRuleException with code
			// -100 and a message taken from the error bundle.
			String key = "ErrorWhileOperatingDatabase";
			String message = header.getErrBundle().getString(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message); 
		} catch (UnavailableFTPClientException ex) { 
			ftp = null;
			Log.getInstance().error("[" + (new Timestamp(
						System.currentTimeMillis())).toString() + 
						"]: Error [" + ex.toString() + "]");
			String key = "ErrorFtpsServerNoConnect";
			String message = header.getErrBundle().getString(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message); 
		} catch (IOException ex) { 
			ftp = null;
			Log.getInstance().error("[" + (new Timestamp(
						System.currentTimeMillis())).toString() + 
						"]: Error [" + ex.toString() + "]");
			String key = "ErrorFtpsServerNoConnect";
			String message = header.getErrBundle().getString(key);
			throw new CenBusinessRuleException(ERROR_BUSSINES_CODE, key, message); 
		} finally {
			// Closing is also closes the wrapped file stream. Closing fos releases the
			// decompressed file.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					Log.getInstance().error("[" + (new Timestamp(
								System.currentTimeMillis())).toString() + 
								"]: Error [" + e.toString() + "]");
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					Log.getInstance().error("[" + (new Timestamp(
								System.currentTimeMillis())).toString() + 
								"]: Error [" + e.toString() + "]");					
				}
			}
		}
		
		return lstFiles;
	}
}
