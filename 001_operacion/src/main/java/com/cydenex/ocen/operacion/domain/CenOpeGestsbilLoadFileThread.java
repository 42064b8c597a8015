package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeGestsbilLoadFileData;
import com.cydenex.ocen.operacion.helper.CenOpeGestsbilLoadFileHelper;
import com.cydenex.ocen.operacion.helper.CenOpeGestsbilLoadFileMailLog;
import com.cydenex.ocen.operacion.servlets.CenOpeGestsbilDataFileRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeGestsbilLoadFileRequest;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;

import isf.db.Pool;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.util.log.Log;
import isf.xml.DOMHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Loads an imbalance file (sbilanciamenti) in the background. generate records the load as
 * running (status 0) under its key in the shared table and starts the thread; the thread loads
 * the file on a connection of its own, writes the log file, mails the recipients of the UPs
 * loaded and leaves under the key [1, log file] when it ends, or [-1, error] when it fails.
 */
public class CenOpeGestsbilLoadFileThread extends Thread {

	private static final String _POOL = "dbcenope";
	private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeGestsbilLoadFileThread";
	private static final String SQL_QUARTERS = "SELECT CODIGO, DESCRIPCION FROM CENBDT_V_OPE_DESVIOS_QUARTERS";
	private static final String _MAIL_MODE = "load";
	private static final int GROUP = 1;
	private static final int USER = 2;
	private static final int EXTUSER = 3;

	private final Hashtable hshDatos;
	private String stFechaGen = null;
	private String stRuta = null;
	private String stFichero = null;
	private boolean booUpload = false;
	private CenRqHeaderData header = null;

	/**
	 * @param hshDatos table of the loads by key, where the status of this one is kept
	 */
	public CenOpeGestsbilLoadFileThread(Hashtable hshDatos) {
		this.hshDatos = hshDatos;
	}

	/**
	 * Takes the file, path and mode of the request and the identity of its user, records the
	 * load as running under the key and starts it.
	 */
	public void generate(String stFechaGen, ExecuteObject object) throws InvalidRequest {
		Request request = object.getRequest();
		ICenOpeGestsbilLoadFileRequest rq = (ICenOpeGestsbilLoadFileRequest) request;
		this.stFechaGen = stFechaGen;
		this.stRuta = rq.getRuta();
		this.stFichero = rq.getFichero();
		this.booUpload = (rq.getModo() != null) && (rq.getModo().longValue() == 1);
		this.header = new CenRqHeaderData(null, request.getUser(), request.getProfile(), request.getLanguage(),
				request.getCountry());
		this.header.setErrBundle(object.getBundle());
		setStatus(0, "");
		start();
	}

	public void run() {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection(_POOL, _CLASS_NAME);
			conn.setAutoCommit(false);
			header.setConn(conn);

			CenOpeGestsbilLoadFileData fileData = new CenOpeGestsbilLoadFileData();
			fileData.setStRuta(stRuta);
			fileData.setStNameFile(new File(stRuta).getName());
			fileData.setUpload(booUpload);
			List lstErrors = new ArrayList();
			Map hashProcessed = new HashMap();

			CenOpeGestsbilLoadFileHelper.processData(
					new CenOpeGestsbilDataFileRequestDOMImpl(DOMHelper.stringToDOM(stFichero)), fileData,
					getQuarters(conn), lstErrors, hashProcessed, header);
			conn.commit();

			String stLogName = CenOpeGestsbilLoadFileHelper.getLogFileName(stRuta, header);
			writeFile(stLogName, CenOpeGestsbilLoadFileMailLog.writeLog(lstErrors, fileData, header));

			sendMails(CenOpeGestsbilLoadFileMailLog.processMailGroups(hashProcessed, header), GROUP);
			sendMails(CenOpeGestsbilLoadFileMailLog.processMailUsers(hashProcessed, header), USER);
			sendMails(CenOpeGestsbilLoadFileMailLog.processMailExtUsers(hashProcessed, header), EXTUSER);
			setStatus(1, stLogName);
		} catch (Exception ex) {
			Log.getInstance().error(Exception_helper.getStackTrace(ex));
			rollback(conn);
			setStatus(-1, String.valueOf(ex.getMessage()));
		} finally {
			if (conn != null) {
				refPool.freeConnection(_POOL, _CLASS_NAME, conn);
			}
		}
	}

	/**
	 * The hour ("HH.mm") of each quarter number.
	 */
	private static Map getQuarters(Connection conn) throws SQLException {
		Map hashQuartos = new HashMap();
		PreparedStatement ps = conn.prepareStatement(SQL_QUARTERS);
		try {
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				hashQuartos.put(rs.getString(1), rs.getString(2));
			}
			rs.close();
		} finally {
			ps.close();
		}
		return hashQuartos;
	}

	private void sendMails(Map mDestinies, int iType) {
		Iterator ite = mDestinies.keySet().iterator();
		while (ite.hasNext()) {
			Object obDestiny = ite.next();
			CenOpeGestsbilLoadFileMailLog.writeSendMail(obDestiny, iType, (SortedMap) mDestinies.get(obDestiny),
					_MAIL_MODE, header);
		}
	}

	private static void writeFile(String stName, String stText) throws IOException {
		Writer writer = new OutputStreamWriter(new FileOutputStream(stName), "ISO-8859-1");
		try {
			writer.write(stText);
		} finally {
			writer.close();
		}
	}

	private static void rollback(Connection conn) {
		if (conn != null) {
			try {
				conn.rollback();
			} catch (SQLException e) {
				Log.getInstance().error("Error in rollback");
			}
		}
	}

	private void setStatus(long lStatus, String stMessage) {
		List vResultado = new ArrayList(2);
		vResultado.add(new Long(lStatus));
		vResultado.add(stMessage);
		hshDatos.put(stFechaGen, vResultado);
	}
}
