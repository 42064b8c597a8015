/*
 * Runs one read-only query that returns, for a list of cost ids, the report header joined by outer
 * join to its constant rows. The query text gets one placeholder per id, and its two dates can be
 * converted for the user through a database function, chosen by an indicator and a zone. Argument
 * checking and all binding happen in prepare. executeQuerys only runs the query and stores its
 * result under its query name. Connection handling, statement closing and error gathering work as
 * in the other query executors of this package.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.domain.gcqs.PatternTemplateSQL;
import isf.util.GcqsQuerySystemException;
import isf.util.NotEnoughArgumentsException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PAFU_OBT_DATOS_COSTES_INFORME_VIGENTE implements IExecutorMethod {

	private String strError = null;
	private String strMethodName = null;
	private Vector vArguments = null;
	private Vector vResultSet = null;
	private boolean bSetConnection = false;
	/**
	 * Upper-cased user language from init; a null language makes init fail on toUpperCase.
	 */
	private String strLanguageUser = null;

	private PreparedStatement psInforme = null;

	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

	public CENOPE_MET_PAFU_OBT_DATOS_COSTES_INFORME_VIGENTE() {
	}

	public void init(String strMethod, Vector vArgumentValues,
			long lUserId, String strUserName, long lProfileId,
			String strLanguage, String strCountry) {

		strMethodName = strMethod;
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;
	}

	public void setConnection(Connection conn) {
		if (conn != null) {
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		Vector vMaxNumberOfRecords = new Vector(1);

		// There is no limit for obtain querys
		vMaxNumberOfRecords.add(0, new Integer(0));

		return vMaxNumberOfRecords;
	}

	/**
	 * Only this one query name is known; any other name raises NameNotFoundException.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
		if (strQueryName.equals("CENOPE_QRY_PAFU_OBT_DATOS_COSTE_INFORME_VIGENTE"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Calls closeStatements before prepare, so the previous statement and its result set are
	 * closed before the new query is built.
	 */
	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
		try {
			closeStatements();
			prepare(nBrowseMode);

			return this.executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
		throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)
		throws GcqsQuerySystemException {

		try {
			closeStatements();

			strMethodName = strMethod;
			vArguments = vArgumentsParam;

			prepare(nBrowseMode);

			return this.executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try	{
			if (psInforme != null)
				psInforme.close();
		} catch (SQLException sqlex) {
			strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}
		psInforme = null;

		// closeConnections clears strError, so the statement messages are kept aside and put in
		// front of the connection messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (!bError && bConnOk){
			return;
		}

		throw new SQLException(strError);
	}

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
		// Prepara querys necesarias y padding de argumentos

		if (vArguments.size() != 1)
			throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		String sQuery = "SELECT A.ID_PAFU_COSTES," +
		"    A.OPTIMIST_LOCK," +
		"    A.ID_PAFU_TIPOS_INFORME," +
		"    ( SELECT NOM_FUNCIONAL" +
		"    FROM CENBDE_V_ELEMENTOS" +
		"    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_GRUPO )" +
		"    ) AS NOM_FUNCIONAL," +
		"    decode (? , 1," +
		"CENBDT_F_SRV_TO_USR_DATE(A.FEC_HOR_APLICACION_TS, ?" +
		" ),0, A.FEC_HOR_APLICACION_TS) AS FEC_HOR_APLICACION," +
		"    decode (? , 1,CENBDT_F_SRV_TO_USR_DATE(A.FEC_EDICION, ?" +
		" ),0 ," +
		"A.FEC_EDICION) AS FEC_EDICION," +
		"    A.NUM_REVISION," +
		"    A.COD_USU_RESPONSABLE," +
		"    A.IND_DESACTUALIZADO," +
		"    B.NUM_ORDEN," +
		"    B.NUM_POT_DESDE," +
		"    B.NUM_POT_HASTA," +
		"    B.NUM_CARGA_PREFER," +
		"    B.NUM_MOLINOS," +
		"    B.NUM_A1," +
		"    B.NUM_A2," +
		"    B.NUM_A3," +
		"    B.NUM_F," +
		"    B.NUM_N1," +
		"    B.NUM_T1," +
		"    B.NUM_PC1," +
		"    B.NUM_N2," +
		"    B.NUM_T2," +
		"    B.NUM_PC2," +
		"    B.NUM_N3," +
		"    B.NUM_T3," +
		"    B.NUM_PC3," +
		"    B.NUM_S," +
		"    B.NUM_TF," +
		"    A.DES_OBSERVACIONES" +
		"   FROM CENOPE_PAFU_COSTES A," +
		"    CENOPE_PAFU_CONST_COSTES B" +
		"   WHERE A.ID_PAFU_COSTES IN ( ? )" +
		"    AND" +
		"    A.ID_PAFU_COSTES = B.ID_PAFU_COSTES (+)";

		// Replaces every "LAN_i18N" in the text with the user language; the text contains no other
		// language marker.
		sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

		Vector vQueryArgument = null;
		vQueryArgument = (Vector) vArguments.get(0);
		if (vQueryArgument.size() != 3)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");

		// Tells the catch which cast failed: false while the two String values are read (error
		// 12), true once the id array is read (error 11).
		boolean bArrayExpected = false;

		try	{
			String strIndicador = (String)vQueryArgument.get(2);
			String strZona = (String)vQueryArgument.get(1);
			bArrayExpected = true;
			String[] aIds = (String[])vQueryArgument.get(0);
			if ( aIds.length == 0 )
				throw new GcqsQuerySystemException(19, "Empty arrays not allowed");

			// For three ids this builds "?, ?, ?", so "IN ( ? )" becomes "IN ( ?, ?, ? )".
			StringBuffer sbMarcas = new StringBuffer("?");
			for (int i = 1; i < aIds.length; i++)
				sbMarcas.append(", ?");
			sQuery = replaceLanguage(sQuery, "IN ( ? )", "IN ( " + sbMarcas.toString() + " )");

			// Prepared with nBrowseMode as the result set type, read-only.
			psInforme = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
			psInforme.setMaxRows(0);
			// Placeholders 1 to 4 sit in the two decode calls: the indicator picks the branch and
			// the zone goes to the date function. Ids then fill places 5 onward, so three ids bind
			// 5, 6 and 7.
			psInforme.setString(1, strIndicador);
			psInforme.setString(2, strZona);
			psInforme.setString(3, strIndicador);
			psInforme.setString(4, strZona);
			for (int i = 0; i < aIds.length; i++)
				psInforme.setString(5 + i, aIds[i]);
		}	catch (java.lang.ClassCastException ex) {
			throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
		}

	}

	/**
	 * Replaces every occurrence of the old pattern with the new one, left to right and without
	 * overlap, and does not search again inside inserted text. An empty pattern returns the input
	 * unchanged, since indexOf would match it at every index and the loop would never end.
	 */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){
		if (aOldPattern.equals("")) {
			return aInput;
		}
		StringBuffer result = new StringBuffer();
		// startIdx and idxOld delimit various chunks of aInput; these
		// chunks always end where aOldPattern begins
		int startIdx = 0;
		int idxOld = 0;
		while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
			// grab a part of aInput which does not include aOldPattern
			result.append( aInput.substring(startIdx, idxOld) );
			// add aNewPattern to take place of aOldPattern
			result.append( aNewPattern );
			// reset the startIdx to just after the current match, to see
			// if there are any further matches
			startIdx = idxOld + aOldPattern.length();
		}
		// the final chunk will go to the end of aInput
		result.append( aInput.substring(startIdx) );
		return result.toString();
	}

	/**
	 * The pool is used only without a caller connection and only when none is held. Any failure is
	 * kept as text and reported as false.
	 */
	private boolean openConnections() {
		boolean bOk = true;
		strError = new String();

		if (!bSetConnection)	{
			try	{
				if (conndbcenope == null)
			        conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_OBT_DATOS_COSTES_INFORME_VIGENTE"); // logical name and Qs name
			}  catch (Exception excp)	{
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
		}

		return bOk;
	}

	/**
	 * Frees and clears only a pooled connection; a caller connection is kept as is.
	 */
	private boolean closeConnections() {
		boolean bOk = true;

		strError = new String();

		if (!bSetConnection)	{
			try	{
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_OBT_DATOS_COSTES_INFORME_VIGENTE", conndbcenope);
			} catch (Exception excp) {
				strError += "Msg=" + excp.getMessage() + "\r\n";
				bOk = false;
			}
			conndbcenope = null;
		}

		return bOk;
	}

	/**
	 * The statement is already prepared and bound, so this step only runs it and stores the one
	 * name and ResultSet pair.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
		// Ejecuta todas las querys que debe tener el methodo y nombra los resultados

		try	{
			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery = null;

			vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PAFU_OBT_DATOS_COSTE_INFORME_VIGENTE");
			vResultSetQuery.add(1, psInforme.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;
		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1, sqlex.toString());
		} catch (Exception ex) {
			throw new GcqsQuerySystemException(-2, ex.toString());
		}
	}
}
