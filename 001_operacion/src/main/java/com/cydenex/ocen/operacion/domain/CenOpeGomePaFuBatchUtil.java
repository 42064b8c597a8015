package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiTranslateFilesHelper;
import com.cydenex.ocen.operacion.persistence.CenopeInterfaseFtp;
import com.cydenex.ocen.operacion.persistence.CenopeInterfaseFtpVer;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.FTPConnection;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;

/**
 * This utility class is used by task that makes some calculation to send FTP to GOME.  
 */
public class CenOpeGomePaFuBatchUtil
{
	/**
	 * Gives eight digits, year then month then day, zero padded, so names sort by date as text.
	 */
	private static final String _DATE_FORMAT_DATE = "yyyyMMdd";
	private static final int _INITIAL_SIZE = 10;

	@Override
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	/**
	 * Writes the buffer to a file in the JVM temp directory under the given name, then uploads it
	 * with the first CenopeInterfaseFtp row whose COD_FICHERO matches. IO and SQL failures are
	 * reported to CenBdiLogMonitor.endExecutionNOK and not rethrown.
	 */
	public static void sendFTP(Connection _conn, String _str_NameFile,
			StringBuffer _strb_datas, String _str_codFile, Log _log) throws BusinessRuleException
	{
		_log.trace("BEGIN sendFTP");
		try
		{
			CenopeInterfaseFtp opeInterfaseFtp = null;
			String str_where = "COD_FICHERO = '" + _str_codFile + "'";
			List aFtp;
			aFtp = CenopeInterfaseFtp.search(_conn, str_where, "");
			if (aFtp.size() > 0)
			{

				// When several rows match, only the first one is used.
				opeInterfaseFtp = (CenopeInterfaseFtp) aFtp.get(0);
			} else
			{
				CenBdiLogMonitor.paramError(
						"Error, no hay datos en la tabla o hay datos en CenOpeInterfaseFtp", true);
			}

			// With no matching row, no file is written and nothing is uploaded.
			if (opeInterfaseFtp != null)
			{
				String sPathLocal = System.getProperty("java.io.tmpdir");
				File fileSend = new File(sPathLocal, _str_NameFile);
				// An old file is removed first so createNewFile can succeed. If it still returns
				// false, nothing is written or uploaded.
				if (fileSend.exists())
				{
					fileSend.delete();
				}

				if (fileSend.createNewFile())
				{
					FileOutputStream fileOutput = new FileOutputStream(fileSend);
					DataOutputStream dataOutput = new DataOutputStream(fileOutput);

					// writeBytes keeps only the low eight bits of each char, so only single-byte
					// text survives unchanged.
					dataOutput.writeBytes(_strb_datas.toString());

					dataOutput.flush();
					dataOutput.close();

					// Both streams are closed before the upload, so the file is complete on disk
					// when sendFile reads it.
					fileOutput.close();
					// Transmision FTP
					sendFile(opeInterfaseFtp, _str_NameFile, sPathLocal,_log);
				}
			}
		} catch (IOException e)
		{
			CenBdiLogMonitor.endExecutionNOK("Problemas en el acceso FTP con el GOME");
		} catch (SQLException e)
		{
			CenBdiLogMonitor.endExecutionNOK("Error inesperado: "+ CenBdiLogMonitor.standardMessage(e.toString(),e) );
		}
		_log.trace("END sendFTP");
	}

	/**
	 * Host, user, password and directory are passed through CenBdiTranslateFilesHelper before use.
	 * Login and upload failures go to endExecutionNOK instead of being thrown.
	 */
	public static void sendFile(CenopeInterfaseFtp _opeInterfaseFtp,
			String _str_FileName, String _str_Path,Log _log) throws UnknownHostException,
			IOException, BusinessRuleException
	{
		// Resolve the destination server environment
		String sHost = CenBdiTranslateFilesHelper.getInstance().translate(
				_opeInterfaseFtp.getHost());
		int PUERTO = (int) _opeInterfaseFtp.getPuerto();

		// Resolve the FTP credentials environment
		String sUsuario = CenBdiTranslateFilesHelper.getInstance().translate(
				_opeInterfaseFtp.getUsuario());
		String sPassword = CenBdiTranslateFilesHelper.getInstance().translate(
				_opeInterfaseFtp.getPassword());

		// Perform the remote store operation
		FTPConnection ftpConnection = new FTPConnection();
		ftpConnection.connect(sHost, PUERTO);
		if (!ftpConnection.login(sUsuario, sPassword))
		{
			CenBdiLogMonitor.endExecutionNOK("Problemas en el acceso FTP con el GOME - FTP login (" + sHost + ":" + PUERTO + " usr: " + sUsuario + ")");
		}  else
		{
			String str_FicheroRemoto = null;
			// The extension is appended with no separator, so any dot must be part of the stored
			// value. For example, directory "out", name "F.2" and extension ".txt" give
			// "out/F.2.txt".
			if (_opeInterfaseFtp.isNullExtensionFichero()) 
			{
				str_FicheroRemoto = (CenBdiTranslateFilesHelper.getInstance().translate(
						_opeInterfaseFtp.getDirectorio())) + "/" + _str_FileName;
			} else 
			{
				str_FicheroRemoto = (CenBdiTranslateFilesHelper.getInstance().translate(
						_opeInterfaseFtp.getDirectorio())) + "/" + _str_FileName
						+ _opeInterfaseFtp.getExtensionFichero();
			}
				

			// Must match the file written by sendFTP: the same temp directory and name.
			String str_FicheroLocal = _str_Path + "/" + _str_FileName;

			if (!ftpConnection.uploadFile(str_FicheroRemoto, str_FicheroLocal))
			{
				CenBdiLogMonitor.endExecutionNOK("Problemas en el acceso FTP con el GOME - " + sHost + ":" + PUERTO + str_FicheroRemoto);
			}
			else
			{
				_log.trace(str_FicheroLocal+" uploaded to "+str_FicheroRemoto);
			}
		}
		if (ftpConnection != null)
		{
			ftpConnection.disconnect();
		}
	}

	/**
	 * Gets the NAME of FTP file. Creates a name with the current date and
	 * version 1 if the row does not exist or increments by one the version
	 * if exists.
	 * 
	 * @param conn
	 * @return String
	 * @throws CenBusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public static String getFtpFileName(Connection conn, long batchUserId) throws CenBusinessRuleException,
			GcgcCorruptedRegisterException, SQLException
	{
		// PARAMETROS DE ENTRADA
		StringBuffer fileName = new StringBuffer(_INITIAL_SIZE);

		// DECLARACIONES
		String sDateFormat = "";
		// Fecha
		Timestamp tsDateActual = new Timestamp(System.currentTimeMillis());
		// As a java.sql.Date this prints as yyyy-mm-dd, which the TO_DATE filter in
		// getFtpFileVersion expects.
		Date dateActual = new Date(System.currentTimeMillis());
		// Formateador de fecha y hora
		SimpleDateFormat formatter = new SimpleDateFormat(_DATE_FORMAT_DATE);

		// PROCESO
		// SE GENERA EL TIMESTAMP ACTUAL Y SE LE PONE FORMATO
		sDateFormat = formatter.format(tsDateActual);

		// ACCESO A LA TABLA DE CEN_OPE_INTERFASE_FTP
		// CONSULTA A LA TABLA
		StringBuffer where = new StringBuffer(_INITIAL_SIZE);
		where.append("COD_INTERFASE = '");
		where.append(CenOpeShared.getCodFTPInterfaseGome());
		where.append("'");
		// Only rows for the GOME interface code are read. With no row, an empty name is returned
		// and no version row is touched.
		List rows = CenopeInterfaseFtp.search(conn, where.toString(), "");

		// RECOGIDA DE RESULTADOS Y COMPARACION DE FECHAS
		if (rows.size() > 0) // Si hay datos.
		{
			Iterator iterator = rows.iterator();
			CenopeInterfaseFtp iFtp = (CenopeInterfaseFtp) iterator.next();

			// Se crea el nombre del FTP a partir de la tabla de
			// FICHEROS_INTERFASE_FTP
			fileName.append(iFtp.getNombreFichero());
			// The name is NombreFichero + date + "." + version, e.g. "PRE" + eight date digits +
			// ".3".
			fileName.append(sDateFormat);
			fileName.append(".");

			// Se comprueba si existe dentro de FICHEROS_INTERFASE_FTP_VER
			CenopeInterfaseFtpVer iFtpVer = null;
			iFtpVer = getFtpFileVersion(conn, iFtp, dateActual, batchUserId);
			// Version 1 means a new row for today was built, so it is inserted. Any higher value
			// comes from an existing row, which is updated. Each call uses up one version.
			if (iFtpVer.getVersionFichero() == 1)
			{
				// INSERTA EL INICIALIZADOR
				iFtpVer.insert(conn);
			} else
			// Si se encuentra se actualiza la versi?n con version+1
			{
				iFtpVer.update(conn);
			}
			fileName.append(iFtpVer.getVersionFichero());
		}
		return fileName.toString();
	}

	/**
	 * Creates a CenopeInterfaseFtpVer class and fill all properties needed for create a new
	 * version for file
	 * 
	 * @param conn
	 * @param iFtp
	 * @param date
	 * @return CenopeInterfaseFtpVer
	 * @throws SQLException
	 */
	private static CenopeInterfaseFtpVer getFtpFileVersion(Connection conn, CenopeInterfaseFtp iFtp,
			Date date, long batchUserId) throws SQLException
	{
		// DECLARACIONES
		StringBuffer where = new StringBuffer(_INITIAL_SIZE);
		CenopeInterfaseFtpVer iFtpVer = null;
		// FECHA_FICHERO is compared through TO_DATE with 'YYYY-MM-DD', the same form
		// java.sql.Date.toString produces.
		List versions = null;
		// PROCESO
		// CREA EL WHERE A PARTE PARA PODER UTILIZARLO LUEGO DINAMICAMENTE
		where.append(" N_INTERFASE_FTP = ");
		where.append(iFtp.getNInterfaseFtp());
		where.append(" AND FECHA_FICHERO = TO_DATE('");
		where.append(date.toString());
		where.append("','YYYY-MM-DD')");

		// REALIZA LA BUSQUEDA EN LA TABLA DE INTERFASE_FTP_VER
		versions = CenopeInterfaseFtpVer.search(conn, where.toString(), null);
		// Si no se encuentra se crea con version 1
		if (versions.size() == 0)
		{
			// No row for this interface and day yet: a new id is taken and the version starts at
			// 1.
			iFtpVer = new CenopeInterfaseFtpVer();
			iFtpVer.newId(conn);
			iFtpVer.setNInterfaseFtp(iFtp.getNInterfaseFtp());
			iFtpVer.setFechaFichero(date);
			iFtpVer.setVersionFichero(1);
		} else
		{
			// Only the first matching row is used. Its version is raised by one.
			iFtpVer = (CenopeInterfaseFtpVer) versions.get(0);
			iFtpVer.setVersionFichero(iFtpVer.getVersionFichero() + 1);
			iFtpVer.setOptimistLock(iFtpVer.getOptimistLock());
		}
		// USUARIO Y FECHA-HORA
		iFtpVer.setNUsuario(batchUserId);
		Date today = new Date(System.currentTimeMillis());
		iFtpVer.setFecHorAct(today);

		return iFtpVer;
	}

}
