/*
 * Runs three read-only SQL queries on one "dbcenope" connection and exposes each ResultSet by
 * query name through the IExecutorMethod contract. The first query is a language-filtered code
 * list, the second a current date formatted as the caller's arguments choose, and the third
 * another language-filtered code list. execute closes the previous statements and connection, and
 * prepare opens the connection and prepares all three statements. executeQuerys then binds each
 * argument block in turn and stores name/ResultSet pairs at positions 0, 1 and 2 of vResultSet,
 * which getResultSet reads by name. The connection, the statements and strError are instance state
 * shared by all methods, and a connection given through setConnection is used instead of the pool
 * and is never returned to it.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PTCC_AREAS_AUTORIZ implements IExecutorMethod {

	private String strMethodName;
	private String strLanguageUser;
	private Vector vArguments;
	private Vector vResultSet;

	/**
	 * Scratch text for the latest error; openConnections and closeConnections both reset it, so
	 * earlier messages must be saved before calling them.
	 */
	private String strError;

	/**
	 * Once true, openConnections and closeConnections leave conndbcenope alone; nothing shown sets
	 * it back to false.
	 */
	private boolean bSetConnection;
	private Connection conndbcenope;

	private Pool refPool;

	private PreparedStatement ps0;
	private PreparedStatement ps1;
	private PreparedStatement ps2;


	public CENOPE_MET_PTCC_AREAS_AUTORIZ() {
		strError = null;
		strMethodName = null;
		vArguments = null;
		vResultSet = null;
		bSetConnection = false;
		strLanguageUser = null;

		ps0 = null;
		ps1 = null;
		ps2 = null;
		refPool = Pool.getInstance();
		conndbcenope = null;

	}

	public void init(String strMethod, Vector vArgumentValues, long lUserId,
			String strUserName, long lProfileId, String strLanguage,
			String strCountry) {

		strMethodName = strMethod;
		// Upper-cased because it is bound as the COD_IDIOMA parameter of the first and third
		// queries; a null language throws NullPointerException.
		strLanguageUser = strLanguage.toUpperCase();
		vArguments = vArgumentValues;

	}

	public void setConnection(Connection conn) {
		if (conn != null) {
			// Called while bSetConnection is still false, so a pooled connection held so far goes
			// back to the pool before the caller's connection replaces it; a null conn is ignored.
			closeConnections();
			this.conndbcenope = conn;
			bSetConnection = true;
		}
	}

	public Vector getMaxNumberOfRecords() {
		// Holds one zero per query, in the order the queries run.
		Vector vMaxNumberOfRecords = new Vector(3);
		vMaxNumberOfRecords.add(0, new Integer(0));
		vMaxNumberOfRecords.add(1, new Integer(0));
		vMaxNumberOfRecords.add(2, new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)
			throws NameNotFoundException {
		// The names map to positions 0, 1 and 2 in the order executeQuerys fills vResultSet, so
		// reordering the queries means changing both methods; before a successful execute
		// vResultSet is null and this throws NullPointerException.
		if (strQueryName.equals("CENOPE_QRY_PTCC_AREAS_AUTORIZ"))
			return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_COMUN_SYSDATE_FMTO"))
			return (ResultSet) ((Vector) vResultSet.get(1)).get(1);
		else if (strQueryName.equals("CENOPE_QRY_PTCC_AREAS"))
			return (ResultSet) ((Vector) vResultSet.get(2)).get(1);
		else
			throw new NameNotFoundException(13L, strQueryName);
	}

	public boolean execute() throws GcqsQuerySystemException {
		return execute(ResultSet.TYPE_FORWARD_ONLY);

	}

	public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {

		try {
			// Closing first releases the previous statements and pooled connection, and prepare
			// then takes them again; nBrowseMode becomes the ResultSet type of all three
			// statements.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}

	}

	public boolean execute(String strMethod, Vector vArgumentsParam)
			throws GcqsQuerySystemException {
		return execute(strMethod, vArgumentsParam,
				ResultSet.TYPE_FORWARD_ONLY);

	}

	public boolean execute(String strMethod, Vector vArgumentsParam,
			int nBrowseMode) throws GcqsQuerySystemException {

		try {
			closeStatements();
			strMethodName = strMethod;
			vArguments = vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (SQLException ex) {
			throw new GcqsQuerySystemException(-1L, ex.toString());
		}
	}

	public Vector getResults() {
		return vResultSet;
	}

	/**
	 * Each statement is closed in its own try, so one failure does not stop the others from being
	 * closed and nulled; closing a statement also closes its ResultSet.
	 */
	public void closeStatements() throws SQLException {
		strError = new String();
		boolean bError = false;

		try {
			if (ps0 != null)
				ps0.close();
		} catch (SQLException sqlex) {
			strError += ("Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
			bError = true;
		}
		ps0 = null;
		try {
			if (ps1 != null)
				ps1.close();
		} catch (SQLException sqlex) {
			strError += ("Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
			bError = true;
		}
		ps1 = null;
		try {
			if (ps2 != null)
				ps2.close();
		} catch (SQLException sqlex) {
			strError += ("Msg=" + sqlex.getMessage() + ", Error code="
					+ sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n");
			bError = true;
		}
		ps2 = null;

		// The connection is released even when a statement failed to close; either failure ends
		// in one SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		// closeConnections reset strError, so the saved statement errors are put back in front of
		// any connection error.
		strError = strStmtError + strError;
		if (bError || !bConnOk)
			throw new SQLException(strError);
	}

	private void prepare(int nBrowseMode) throws SQLException,
			GcqsQuerySystemException {
		String sQueryToken0;
		String sQueryToken1;
		String sQueryToken2;

		// Exactly three argument blocks are required, one per query, checked before a connection
		// is taken.
		if (vArguments.size() != 3)
			throw new GcqsQuerySystemException(6,
					"Arguments blocks and number queries do not match");

		if (!openConnections())
			throw new SQLException(strError);

		sQueryToken0 = "SELECT COD AS CODIGO,DES AS DESCRIPCION, "
				+ " ORDEN AS FILTRAR, "
                +" COD_ALTER AS AREA "
				+" FROM CENBDT_TABLA "
				+" WHERE IDTAB ='O1S' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?)";

        sQueryToken0 = CENOPE_MET_PTCC_AREAS_AUTORIZ.replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);
		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		ps0.setMaxRows(0);
		// The language is bound here because it does not come from this query's argument block.
		ps0.setString(1, strLanguageUser);
		
		// Oracle DECODE picks the result from the first placeholder: 1 gives the function result
		// for sysdate and the second placeholder, formatted with the third; 0 gives SYSDATE
		// formatted with the fourth; any other value gives NULL.
		sQueryToken1 = "SELECT decode (? , 1, TO_CHAR(CENBDT_F_SRV_TO_USR_DATE (sysdate, ? ) , ? ), 0, TO_CHAR(SYSDATE, ? )) as fecha from dual";
        sQueryToken1 = CENOPE_MET_PTCC_AREAS_AUTORIZ.replaceLanguage(sQueryToken1, "LAN_i18N", strLanguageUser);
		ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		// This statement's four placeholders are bound later in executeQuerys from the second
		// argument block.
		ps1.setMaxRows(0);


        // The SQL text and result name are the same as in CENOPE_MET_PTCC_AREAS, so both classes
        // return the same rows under CENOPE_QRY_PTCC_AREAS.
        sQueryToken2 = "SELECT COD AS CODIGO, DES  AS DESCRIPCION "
					+" FROM CENBDT_TABLA "
					+" WHERE IDTAB ='O9C' "
                    +" AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?)";
						
		
		sQueryToken2 = CENOPE_MET_PTCC_AREAS_AUTORIZ.replaceLanguage(sQueryToken2, "LAN_i18N",
				strLanguageUser);
		ps2 = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode,
				ResultSet.CONCUR_READ_ONLY);
		ps2.setMaxRows(0);
		ps2.setString(1, strLanguageUser);

	}

    // Replaces every occurrence of aOldPattern in aInput with aNewPattern.
    public static String replaceLanguage(String aInput, String aOldPattern,
            String aNewPattern) {
        // Without this guard an empty pattern would match at the same index forever and the loop
        // would never end.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            result.append(aInput.substring(startIdx, idxOld));
            result.append(aNewPattern);

            // Resuming past the match stops a replacement from being searched again; for example
            // "a XY b" with "XY" replaced by "ES" gives "a ES b".
            startIdx = idxOld + aOldPattern.length();
        }
        result.append(aInput.substring(startIdx));
        return result.toString();
    }

	private boolean openConnections() {

		boolean bOk = true;

		strError = new String();
		// A pool connection is taken only when none is held and none came from setConnection; a
		// failure is reported through strError and false, not an exception.
		if (!bSetConnection) {
			try {
				if (conndbcenope == null)
					conndbcenope = refPool.getConnection("dbcenope",
							"CENOPE_MET_PTCC_AREAS_AUTORIZ");
			} catch (Exception excp) {
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
		}
		return bOk;
	}

	private boolean closeConnections() {

		boolean bOk = true;

		strError = new String();
		if (!bSetConnection) {
			try {
				if (conndbcenope != null)
					refPool.freeConnection("dbcenope",
							"CENOPE_MET_PTCC_AREAS_AUTORIZ", conndbcenope);
			} catch (Exception excp) {
				strError += ("Msg=" + excp.getMessage() + "\r\n");
				bOk = false;
			}
			// Cleared even when freeing failed, so the next openConnections takes a fresh one.
			conndbcenope = null;
		}
		return bOk;
	}

	private boolean executeQuerys() throws GcqsQuerySystemException {

		try {
			Vector vResultSetAux = new Vector(3);

			int nCntP = 0;
			int iNumArgs;

			Vector vQueryArgument = (Vector) vArguments.get(nCntP++);
			// The first query's one placeholder is bound in prepare, so its argument block must be
			// empty.
			if (vQueryArgument.size() != 0) {
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
			}

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENOPE_QRY_PTCC_AREAS_AUTORIZ");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			vQueryArgument = (Vector) vArguments.get(nCntP++);
			// The block holds, in this order, a format string, the value passed to the date
			// function and the DECODE selector.
			if (vQueryArgument.size() != 3) {
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
			}

			iNumArgs = 0;
			// Numeric strings go through Double and are truncated to long, so "1.0" binds 1; text
			// that is not a number or a null entry fails and surfaces as error code -2.
			ps1.setLong(++iNumArgs, new Double((String) vQueryArgument.get(2))
					.longValue());
			ps1.setLong(++iNumArgs, new Double((String) vQueryArgument.get(1))
					.longValue());
			// The same format feeds both branches; block ["DD/MM/YYYY", "2", "1"] binds 1, 2,
			// "DD/MM/YYYY", "DD/MM/YYYY".
			ps1.setString(++iNumArgs, (String) vQueryArgument.get(0));
			ps1.setString(++iNumArgs, (String) vQueryArgument.get(0));

			Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENOPE_QRY_COMUN_SYSDATE_FMTO");
			vResultSetQuery1.add(1, ps1.executeQuery());
			vResultSetAux.add(1, vResultSetQuery1);

			Vector vQueryArgument2 = (Vector) vArguments.get(nCntP++);
			// The third query's placeholder is bound in prepare, so its block must be empty.
			if (vQueryArgument2.size() != 0) {
				throw new GcqsQuerySystemException(1L,
						"Invalid number of arguments");
			}

			Vector vResultSetQuery2 = new Vector(2);
			vResultSetQuery2.add(0, "CENOPE_QRY_PTCC_AREAS");
			vResultSetQuery2.add(1, ps2.executeQuery());
			vResultSetAux.add(2, vResultSetQuery2);

			// Assigned only after all three queries succeed, so a failure part way leaves the
			// earlier results in place.
			vResultSet = vResultSetAux;

			return true;

		} catch (SQLException sqlex) {
			throw new GcqsQuerySystemException(-1L, sqlex.toString());
		} catch (GcqsQuerySystemException ex) {
			throw ex;
		} catch (Exception ex) {
			// Anything else, such as a block that is not a Vector or a bad number, becomes error
			// code -2, while SQL errors are -1.
			throw new GcqsQuerySystemException(-2L, ex.toString());
		}
	}
}
