/*
 * Runs one parameterised SELECT on the "dbcenope" pool connection and returns its ResultSet under
 * the fixed name CENOPE_QRY_PROCA_RECUPERA_DATOS_VALID. Arguments come from init or from the
 * three-argument execute. Each execute first closes the previous statement and any pooled
 * connection. prepare then checks that there is exactly one argument block, gets a connection and
 * prepares the statement, and executeQuerys binds the block's three string values and runs it.
 * Results are kept in vResultSet as a vector of [name, ResultSet] pairs that getResultSet reads
 * back. A connection given to setConnection is used as is and is never returned to the pool by
 * this class.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_PROCA_RECUPERA_DATOS_VALID implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once true, openConnections and closeConnections bypass the pool, so the caller owns the
     * connection.
     */
    private boolean bSetConnection = false;

    private PreparedStatement ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public CENOPE_MET_PROCA_RECUPERA_DATOS_VALID() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // The flag is not yet set at this point, so on a first call any connection still
            // borrowed from the pool is freed before the external one replaces it.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        // Holds one entry per query, to match the single pair stored in vResultSet.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PROCA_RECUPERA_DATOS_VALID")) {
            // Valid only after a successful execute, because vResultSet stays null until then;
            // index 0 is the only pair and element 1 is its ResultSet.
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        }

        // Any other name, including the method name, is rejected with code 13.
        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing also frees a pooled connection, so each run borrows a fresh one in prepare;
            // errors from closing surface as code -1.
            closeStatements();
            prepare(nBrowseMode);
			
			return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
			throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            closeStatements();

            // These replace the values given to init, before prepare validates them.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            prepare(nBrowseMode);

            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
			throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        strError = new String();
        boolean bError = false;

        try {
		    if (ps0 != null) {
                ps0.close();
            }
        }
        catch (SQLException sqlex) {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
		// Cleared even when close failed, so the next run never reuses the old statement.
		ps0 = null;

        // closeConnections resets strError, so the statement errors are saved here and prefixed to
        // any connection errors, and both go into a single SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // There is one query, so exactly one argument block is required; a mismatch gives code 6.
        if (vArguments.size() != 1) {
		    throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

		if (!openConnections()) {
            throw new SQLException(strError);
        }

		// Placeholders: 1 and 3 are the element id, 2 is an exclusive upper date bound, and 4 is
		// the group's element id. Among the plans of that element whose COD_ESTADO equals the
		// value stored under a fixed CENBDT_GLOBAL_CTE key, the statement takes the one with the
		// latest FEC_PLAN before the date. It then returns the CENOPE_PROCA_TRAMOS_GRUPOS rows of
		// that element's group in that plan.
		ps0 = this.conndbcenope.prepareStatement("SELECT   "+
                         "\t P_TRAMOS_GRUPO.ID_TRAMO_GRUPO,   "+
                         "\t P_TRAMOS_GRUPO.ID_PROCA_GRUPOS,   "+
                         "\t P_TRAMOS_GRUPO.POT_IMP,   "+
                         "\t P_TRAMOS_GRUPO.POT_MIN,   "+
                         "\t P_TRAMOS_GRUPO.SEMIBANDA,   "+
                         "\t P_TRAMOS_GRUPO.GRAD_SAL,   "+
                         "\t P_TRAMOS_GRUPO.GRAD_DIS,   "+
                         "\t P_TRAMOS_GRUPO.TIEMPO_AVV,   "+
                         "\t P_TRAMOS_GRUPO.TIEMPO_ARR   "+
                         "FROM CENOPE_PROCA_TRAMOS_GRUPOS P_TRAMOS_GRUPO,    "+
                         "\t CENOPE_PROCA_PLANES P_PLANES,   "+
                         "\t CENOPE_PROCA_CJTO_GRUPOS P_CJTO_GRUPOS,   "+
                         "\t CENOPE_PROCA_GRUPOS P_GRUPOS   "+
                         "WHERE   "+
                         "\t P_PLANES.ID_SECUENCIAL_ELEMENTOS = ? AND   "+
                         "\t P_PLANES.COD_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'OPE_PROCA_EstConvalidado') AND   "+
                         "\t P_PLANES.FEC_PLAN = (SELECT MAX(FEC_PLAN) FROM CENOPE_PROCA_PLANES P WHERE FEC_PLAN < ?   "+
                         "\t \t\t\t\t \t AND P.ID_SECUENCIAL_ELEMENTOS = ? AND   "+
                         "\t\t\t\t\t\t P.COD_ESTADO = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE LIKE 'OPE_PROCA_EstConvalidado')) AND   "+
                         "\t P_CJTO_GRUPOS.ID_PLAN = P_PLANES.ID_PLAN AND   "+
                         "\t P_GRUPOS.ID_PROCA_CJTO_GRUPOS = P_CJTO_GRUPOS.ID_PROCA_CJTO_GRUPOS AND   "+
                         "\t P_GRUPOS.ID_SECUENCIAL_ELEMENTOS = ? AND   "+
                         "\t P_TRAMOS_GRUPO.ID_PROCA_GRUPOS = P_GRUPOS.ID_PROCA_GRUPOS"
		, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// In JDBC, 0 means no limit on the number of rows.
		ps0.setMaxRows(0);
    }

    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        if (!bSetConnection) {
			try {
                // An already held connection is reused; otherwise one is borrowed under the pool
                // name and this class name.
                if(this.conndbcenope==null)
				{
	                this.conndbcenope = refPool.getConnection("dbcenope",
						"CENOPE_MET_PROCA_RECUPERA_DATOS_VALID");
				}
            }
            catch(Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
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
				if(this.conndbcenope!=null) {
					refPool.freeConnection("dbcenope",
						"CENOPE_MET_PROCA_RECUPERA_DATOS_VALID", 
							this.conndbcenope);
				}
            }
            catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Reset even if freeing failed, so the next open borrows a new connection.
            this.conndbcenope = null;
        }

        return bOk;
    }

	private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
			
        //////////////////////////////////////////////////////////////////////////////////////////////////
        //// BLOCK 0 ////
        //////////////////////////////////////////////////////////////////////////////////////////////////
			
			Vector vQueryArgument = (Vector) vArguments.get(0);
            // The block must hold three strings: index 0 is the date, index 1 the element id (used
            // twice), and index 2 the group's element id.
            if (vQueryArgument.size() != 3) {
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }
			// The value is parsed through Double and then truncated, so "12", "12.0" and "12.9"
			// all bind 12; text that is not a number ends as code -2.
			ps0.setLong(1, new Double((String)vQueryArgument.get(1)).longValue());
			// The string goes through DateConverse.stringToDate and is wrapped as a java.sql.Date
			// from its millisecond value.
			ps0.setDate(2, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime()));
			ps0.setLong(3, new Double((String)vQueryArgument.get(1)).longValue());
			ps0.setLong(4, new Double((String)vQueryArgument.get(2)).longValue());
			Vector vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0, "CENOPE_QRY_PROCA_RECUPERA_DATOS_VALID");
            vResultSetQuery.add(1, ps0.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
			// The pair is published only after the query has executed.
			vResultSet = vResultSetAux;

			return true;
        //////////////////////////////////////////////////////////////////////////////////////////////////
        //// (0)BLOCK 0 ////
        //////////////////////////////////////////////////////////////////////////////////////////////////
        }
        catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex) {
			throw ex;
		}
        catch (Exception ex) {
            // Parse, cast and conversion failures that are not SQL errors are reported as code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
