package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiRefCodParamHelper;
import com.cydenex.ocen.bdi.funexp.helper.CenBdiExternalServersHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtDiccionario;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccChangeStateFtp;
import com.cydenex.ocen.operacion.persistence.CenopePtccEstados;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.util.List;

/**
 * Builds the names of exported CSV files, deletes them from the file server, and logs each
 * deletion in a change-state row that starts as INPROGRESS and ends as OK or KO.
 */
public class CenOpePtccCambioEstadoExportInfoFtpHelper {
	
	private static final long RCP_SERVER_DELETE_CSV = 11571;
	private static final String SEPARATOR = " - ";
	private static final String COMPLETE_NAME = "*";
	private static final String EXTENSION = ".csv";
	private static final String INPROGRESS_EST = "INPROGRESS";
	private static final String DELETE_ACT = "DELETE";
	private static final String UPDATE_PROGRAM = "CenOpePtccCambioEstadoExportInfoFtpHelper.deletePtccServerFtpFiles";
	
	/**
	 * method:getTraductionToDictionary
	 * Obtains the key literal to obtain the corresponding text in the CENBDT_DICCIONARIO table.
	 * <br>
	 * <b>Precondiciones:</b>
	 * <li>conn, data, sLiteralBase not null<br>
	 * <b>Postcondiciones:</b>
	 * <li>objeto String sLiteralBase<br>
	 * Parametros:
	 * @param conn Connexion a la bd
	 * @param data Objeto heather
	 * @param sLiteralBase Identificador del buscar
	 * @return trduccion
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 *  */
	public static String getTraductionToDictionary(java.sql.Connection conn, CenOpeRqHeaderData data,
			String sLiteralBase) throws CenBusinessRuleException, SQLException
	{
		// ----------------------------
		//	variables for management
		String sLiteralTraduc = sLiteralBase;
	    // create vector with result
	    java.util.List vList = null;
	    // search the dictionary by base text and locale
	    vList = CenbdtDiccionario.search(conn, new StringBuilder().append("TEXTO_BASE = '").append(String.valueOf(sLiteralBase).replace("'", "''")).append("'").append(" AND LOCALE = '").
	    		append(data.getLanguage().getLanguageCode().toUpperCase()).append("'").toString(), "");
	    // With no match the base text is returned untranslated. With several matches the first row
	    // wins.
	    if (!vList.isEmpty()) {
	    	// catch the first register
	    	CenbdtDiccionario pDiccionario = (CenbdtDiccionario)vList.get(0);
	    	sLiteralTraduc = pDiccionario.getTextoTrad();
	    }
		return sLiteralTraduc;
	}
	
	/**
	 * method:getFileName
	 * Obtains the file name.
	 * 
	 * <b>Precondiciones:</b>
	 * <li>cenOpeRqData, sCodePt and lIdEstado not null<br>
	 * <b>Postcondiciones:</b>
	 * <li>objeto String sFileName<br>
	 * Parametros:
	 * @param conn Connexion a la bd 
	 * @param cenOpeRqData Objeto Heather
	 * @param sCodePt Cod de Pt
	 * @param lIdEstado identificador de estado
	 * @param sInfoErrorCli clave del texto informativo
	 * @return file name
	 * @throws SQLException the sql exception
	 * @throws GcqsQuerySystemException query system exception
	 * @throws BusinessRuleException business rule exception
	 *  */
	public static String getFileName(java.sql.Connection conn, CenOpeRqHeaderData cenOpeRqData, String sCodePt, Long lIdEstado, String sInfoErrorCli) throws SQLException, GcqsQuerySystemException, BusinessRuleException {
		
		String sIdioma = "ES";
		java.lang.StringBuffer sbFileName = new java.lang.StringBuffer(100);
		String sStatus = "";
		String sFileName;
		CenopePtccEstados ptccEstados = new CenopePtccEstados();
		
		sIdioma = cenOpeRqData.getLanguage().getLanguageCode().toUpperCase();
		String sCodeFileName = CenOpeComunHelper.obtenerErrorCli("OPE_ptcc_change_export_info_code", sIdioma, conn);
		// Hyphens replace colons in the time, so the name never contains ':'.
		String sdateFileName = CenBdiDateFunctionsHelper.convertDateToString(CenOpeComunHelper.getSystemDate(cenOpeRqData), "yyyy-MM-dd HH-mm-ss");
		
		
		ptccEstados = CenopePtccEstados.read(conn, lIdEstado);
		// An unknown state leaves the status empty, and the empty status still goes through the
		// dictionary lookup.
		if (ptccEstados != null){
			sStatus = ptccEstados.getDesEstado();
		}
		sStatus = getTraductionToDictionary(conn, cenOpeRqData, sStatus);
		String sInfo = CenOpeComunHelper.obtenerErrorCli(sInfoErrorCli, sIdioma, conn);
		
		// The result is <code><yyyy-MM-dd HH-mm-ss> - <PT> - <status> - <info>.csv. The code is
		// joined to the date with no separator.
		sbFileName.append(sCodeFileName);
		sbFileName.append(sdateFileName);
		sbFileName.append(SEPARATOR);
		sbFileName.append(sCodePt);
		sbFileName.append(SEPARATOR);
		sbFileName.append(sStatus);
		sbFileName.append(SEPARATOR);
		sbFileName.append(sInfo);
		sbFileName.append(EXTENSION);
		
		sFileName = sbFileName.toString();
		return sFileName;
	}
	
	/**
	 * method:getFileNameToDelete
	 * Obtains the file name pattern of the files to delete.
	 * 
	 * <b>Precondiciones:</b>
	 * <li>cenOpeRqData and sCodePt not null<br>
	 * <b>Postcondiciones:</b>
	 * <li>objeto String sFileName<br>
	 * Parametros:
	 * @param conn Connexion a la bd 
	 * @param cenOpeRqData Objeto Heather
	 * @param sCodePt Cod de Pt
	 * @return file name
	 * @throws SQLException the sql exception
	 * @throws GcqsQuerySystemException query system exception
	 * @throws BusinessRuleException business rule exception
	 *  */
	public static String getFileNameToDelete(java.sql.Connection conn, CenOpeRqHeaderData cenOpeRqData, String sCodePt) throws SQLException, GcqsQuerySystemException, BusinessRuleException {
		
		String sIdioma = "ES";
		java.lang.StringBuffer sbFileName = new java.lang.StringBuffer(100);
		String sFileName;
		sIdioma = cenOpeRqData.getLanguage().getLanguageCode().toUpperCase();
		String sCodeFileName = CenOpeComunHelper.obtenerErrorCli("OPE_ptcc_change_export_info_code", sIdioma, conn);
		// The pattern is <code>* - <PT> - *. Every name getFileName builds for the same PT starts with
		// the code and contains the PT code between separators, whatever its date, state or info.
		sbFileName.append(sCodeFileName);
		sbFileName.append(COMPLETE_NAME);
		sbFileName.append(SEPARATOR);
		sbFileName.append(sCodePt);
		sbFileName.append(SEPARATOR);
		sbFileName.append(COMPLETE_NAME);
		
		sFileName = sbFileName.toString();
		return sFileName;
	}
	
	/**
	 * method:deletePtccServerFtpFiles
	 * This metod deletes the specified CSV files in the file server
	 * <br>
	 * <b>Precondiciones:</b>
	 * <li>headerOpe, fileNamePattern and sCodePt not null<br>
	 * <b>Postcondiciones:</b>
	 * <li>objeto List<br>
	 * Parametros:
	 * @param header Objecto RqHeather
	 * @param headerOpe Objecto HeatherOpe
	 * @param fileNamePattern Nombre de fichero
	 * @param sCodePt Codigo de Pt
	 * @return List
	 * @throws SQLException the sql exception
	 * @throws GcqsQuerySystemException query system exception
	 * @throws BusinessRuleException business rule exception
	 * @throws GcgcCorruptedRegisterException GcgcCorruptedRegister Exception
	 *  */
	public static List deletePtccServerFtpFiles(CenRqHeaderData header, CenOpeRqHeaderData headerOpe, String fileNamePattern, String sCodePt) throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException {
		List files = null;
		String nameFileLiteral = "";
		java.lang.StringBuffer nameFileDelete = new StringBuffer();
		nameFileDelete.append("");
		long lIdServDeleteCsv = 0;
		long idChangeStateCsvLog = 0;
		com.cydenex.ocen.bdi.funexp.helper.CenBdiExternalServersData extServOpts = new com.cydenex.ocen.bdi.funexp.helper.CenBdiExternalServersData();
		

	    try {
	    	// This runs first and commits on its own, so the INPROGRESS row stays in place even if
	    	// the deletion below fails.
	    	idChangeStateCsvLog = CenOpePtccCambioEstadoExportInfoFtpHelper.insertChangeStateCsvLog(headerOpe, UPDATE_PROGRAM, sCodePt, DELETE_ACT, fileNamePattern);
	    	
	    	extServOpts.setFileNamePattern(fileNamePattern);
			// A reference-code value that is not a number throws NumberFormatException here. The
			// log row is then closed as KO, and the method returns null because no deletion was
			// attempted.
			lIdServDeleteCsv = Long.parseLong(CenBdiRefCodParamHelper.getRefCodeParam(header, RCP_SERVER_DELETE_CSV));
	    	files = CenBdiExternalServersHelper.deleteFiles(header, lIdServDeleteCsv, extServOpts);
	    	
	    	// Each deleted name is followed by ", ", so two files "a.csv" and "b.csv" give "a.csv,
	    	// b.csv, ".
	    	for (int i = 0; i < files.size(); i++) {
	    		nameFileDelete.append((String)files.get(i));
	        	nameFileDelete.append(", ");
	    	}
	    	nameFileLiteral = nameFileDelete.toString();
	    	// The list is cut to its first 999 characters. A long list loses its tail, possibly in
	    	// the middle of a name, and a short one keeps its trailing ", ".
	    	if (nameFileLiteral.length() > 999) {
	    		nameFileLiteral = nameFileLiteral.substring(0, 999);
	    	}
	    	CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(headerOpe, UPDATE_PROGRAM, idChangeStateCsvLog, "OK", nameFileLiteral);
	    } catch (java.lang.NumberFormatException e) {
	    	CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(headerOpe, UPDATE_PROGRAM, idChangeStateCsvLog, "KO", nameFileLiteral);
	    } catch (com.cydenex.ocen.util.CenBusinessRuleException e) {
	        CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(headerOpe, UPDATE_PROGRAM, idChangeStateCsvLog, "KO", nameFileLiteral);
	    } catch (SQLException e) {
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(headerOpe, UPDATE_PROGRAM, idChangeStateCsvLog, "KO", nameFileLiteral);
		} catch (GcqsQuerySystemException e) {
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(headerOpe, UPDATE_PROGRAM, idChangeStateCsvLog, "KO", nameFileLiteral);
		} catch (BusinessRuleException e) {
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(headerOpe, UPDATE_PROGRAM, idChangeStateCsvLog, "KO", nameFileLiteral);
		} catch (GcgcCorruptedRegisterException e) {
			CenOpePtccCambioEstadoExportInfoFtpHelper.updateChangeStateCsvLog(headerOpe, UPDATE_PROGRAM, idChangeStateCsvLog, "KO", nameFileLiteral);
		}
		return files;
	}
	
	/**
	 * method:insertChangeStateCsvLog
	 * Insert the CsvLog in the table Change State
	 * <br>
	 * <b>Precondiciones:</b>
	 * <li>header, updateProgram, codPt, action and fileName not null<br>
	 * <b>Postcondiciones:</b>
	 * <li>objeto long<br>
	 * Parametros:
	 * @param header Objecto RqHeatherOpe
	 * @param updateProgram
	 * @param codPt Codigo de pt
	 * @param action Accion
	 * @param fileName Nombre de fichero
	 * @return long
	 * @throws SQLException the sql exception
	 * @throws GcqsQuerySystemException query system exception
	 * @throws BusinessRuleException business rule exception
	 *  */
	public static long insertChangeStateCsvLog(CenOpeRqHeaderData header, String updateProgram, String codPt, String action, String fileName) 
	throws java.sql.SQLException, GcqsQuerySystemException, BusinessRuleException {
		CenopePtccChangeStateFtp pCenopePtccChangeStateFtp = new CenopePtccChangeStateFtp();
		java.sql.Timestamp tSystemDateTs = CenOpeComunHelper.getSystemDateTs(header);
		
		pCenopePtccChangeStateFtp.newId(header.getConn());
		pCenopePtccChangeStateFtp.setUpdateProgram(updateProgram);
		pCenopePtccChangeStateFtp.setUpdateUser(String.valueOf(header.getUser().getId()));
		pCenopePtccChangeStateFtp.setCreateDateTs(tSystemDateTs);
		pCenopePtccChangeStateFtp.setUpdateDateTs(tSystemDateTs);
		pCenopePtccChangeStateFtp.setOptimistLock(1);
		pCenopePtccChangeStateFtp.setFechHorEnvioTs(tSystemDateTs);
		pCenopePtccChangeStateFtp.setCodPermTrabajo(codPt);
		pCenopePtccChangeStateFtp.setAccion(action);
		pCenopePtccChangeStateFtp.setNombreFichero(fileName);
		pCenopePtccChangeStateFtp.setResultado(INPROGRESS_EST);
		pCenopePtccChangeStateFtp.setResultadoDes(INPROGRESS_EST);
		pCenopePtccChangeStateFtp.insert(header.getConn());
		// This commits the header's connection, including any work the caller had pending on it.
		header.getConn().commit();
		return pCenopePtccChangeStateFtp.getIdChangeStateFtp();
	}
	
	/**
	 * method:updateChangeStateCsvLog
	 * Update the CsvLog in the table Change State
	 * <br>
	 * <b>Precondiciones:</b>
	 * <li>header, updateProgram, idChangeStateCsvLog, resultado and resultadoDes not null<br>
	 * Parametros:
	 * @param header Objecto RqHeatherOpe
	 * @param updateProgram
	 * @param idChangeStateCsvLog
	 * @param resultado Resultado OK/KO
	 * @param resultadoDes Describcion del resultado
	 * @throws SQLException the sql exception
	 * @throws GcqsQuerySystemException query system exception
	 * @throws BusinessRuleException business rule exception
	 * @throws GcgcCorruptedRegisterException GcgcCorruptedRegister Exception
	 *  */
	public static void updateChangeStateCsvLog(CenOpeRqHeaderData header, String updateProgram, long idChangeStateCsvLog, String resultado, String resultadoDes) throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException {
		CenopePtccChangeStateFtp pCenopePtccChangeStateFtp = CenopePtccChangeStateFtp.read(header.getConn(), idChangeStateCsvLog);
		java.sql.Timestamp tSystemDateTs = CenOpeComunHelper.getSystemDateTs(header);
		
		pCenopePtccChangeStateFtp.setUpdateProgram(updateProgram);
		pCenopePtccChangeStateFtp.setUpdateUser(String.valueOf(header.getUser().getId()));
		pCenopePtccChangeStateFtp.setUpdateDateTs(tSystemDateTs);
		pCenopePtccChangeStateFtp.setFechHorRespuestaTs(tSystemDateTs);
		pCenopePtccChangeStateFtp.setResultado(resultado);
		pCenopePtccChangeStateFtp.setResultadoDes(resultadoDes);
		pCenopePtccChangeStateFtp.update(header.getConn());
		// This commits the header's connection, as insertChangeStateCsvLog does.
		header.getConn().commit();
	}
	
	/**
	 * method:getMessageStackTrace
	 * Obtains the stackTrace message.
	 * 
	 * <b>Precondiciones:</b>
	 * <li>e not null<br>
	 * <b>Postcondiciones:</b>
	 * <li>objeto String sMessageReturn<br>
	 * Parametros:
	 * @param e Excepcion
	 * @return message
	 *  */
	public static String getMessageStackTrace(Exception e) {
		String sMessageReturn = "";
		sMessageReturn = com.cydenex.ocen.util.Exception_helper.getStackTrace(e);
    	// The trace is cut to its first 999 characters.
    	if (sMessageReturn.length() > 999) {
    		sMessageReturn = sMessageReturn.substring(0, 999);
    	}
    	return sMessageReturn;
	}//getMessageStackTrace
}//class
