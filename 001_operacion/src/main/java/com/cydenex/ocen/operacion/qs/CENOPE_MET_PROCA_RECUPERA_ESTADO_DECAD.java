/*
 * Runs one parameterised SELECT that returns the distinct (ID_PROCA_DECADALE, COD_ESTADO) pairs of
 * CENOPE_PROCA_DECADALE rows with a given FEC_PLAN. Those rows are linked through
 * CENOPE_PROCA_REL_DIARIO_DECAD to a plan of a given element. The arguments come from init or from
 * the three-argument execute. Each execute closes the old statement and any pooled connection, and
 * prepare checks for a single argument block and prepares the statement on a borrowed or supplied
 * connection. executeQuerys binds a date and an element id and stores the result as a [name,
 * ResultSet] pair.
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

public class CENOPE_MET_PROCA_RECUPERA_ESTADO_DECAD implements IExecutorMethod {

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * When true, the connection came from setConnection and is neither borrowed nor freed here.
     */
    private boolean bSetConnection = false;
	
    private PreparedStatement ps0 = null;
	private Pool refPool = Pool.getInstance();
	private Connection conndbcenope = null;

    public CENOPE_MET_PROCA_RECUPERA_ESTADO_DECAD() {
    }

    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId,
                     String strLanguage, String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn != null) {
            // Runs before the flag is set, so on a first call a connection borrowed from the pool
            // goes back before it is replaced.
            closeConnections();
			
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        // One entry, matching the single query.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_PROCA_RECUPERA_ESTADO_DECAD")) {
            // Valid only after a successful execute, since vResultSet is null before.
            return (ResultSet) ((Vector) vResultSet.get(0)).get(1);
        }

        throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Frees a pooled connection too, so prepare borrows a fresh one on each run.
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
        // Cleared even after a failed close, so the old statement is never reused.
        ps0 = null;

        // closeConnections resets strError, so the statement message is kept and placed before any
        // connection message.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        // One query, so exactly one argument block; otherwise code 6.
        if (vArguments.size() != 1) {
		    throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        if (!openConnections()) {
            throw new SQLException(strError);
        }

		// Placeholder 1 is the plan date matched exactly and placeholder 2 is the element id;
		// DISTINCT removes duplicates that arise when several related plans share one decadale
		// row.
		ps0 = this.conndbcenope.prepareStatement("SELECT DISTINCT DECAD.ID_PROCA_DECADALE , DECAD.COD_ESTADO   "+
			"FROM CENOPE_PROCA_DECADALE DECAD , CENOPE_PROCA_PLANES PLAN , CENOPE_PROCA_REL_DIARIO_DECAD REL   "+
			"WHERE DECAD.FEC_PLAN = ?   "+
			"AND PLAN.ID_SECUENCIAL_ELEMENTOS = ?   "+
			"AND PLAN.ID_PLAN = REL.ID_PLAN AND REL.ID_PROCA_DECADALE = DECAD.ID_PROCA_DECADALE",
			nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// 0 means no row limit in JDBC.
		ps0.setMaxRows(0);
    }

    private boolean openConnections() {
        boolean bOk = true;
		
        strError = new String();
		
        if (!bSetConnection) {
            try {
			// A connection still held is reused; only a missing one is borrowed from the pool.
			if(this.conndbcenope==null) {
                    this.conndbcenope = refPool.getConnection("dbcenope", 
						"CENOPE_MET_PROCA_RECUPERA_ESTADO_DECAD");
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
						"CENOPE_MET_PROCA_RECUPERA_ESTADO_DECAD", this.conndbcenope);
				}
            }
            catch (Exception excp) {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
			
            // Cleared even if freeing failed, so the next open borrows again.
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

            // The block must hold two strings: index 0 is the date and index 1 is the element id.
            if (vQueryArgument.size() != 2) {
				throw new GcqsQuerySystemException(1, "Invalid number of arguments");
            }
			// The string goes through DateConverse.stringToDate and becomes a java.sql.Date built
			// from its millisecond value.
			ps0.setDate(1, new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime()));
			// The value is parsed as a Double and truncated, so "7.0" binds 7; non-numeric text
			// ends as code -2.
			ps0.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
			
			Vector vResultSetQuery = new Vector(2);
			
            vResultSetQuery.add(0, "CENOPE_QRY_PROCA_RECUPERA_ESTADO_DECAD");
            vResultSetQuery.add(1, ps0.executeQuery());			
            vResultSetAux.add(0, vResultSetQuery);
            // Published only once the query has executed.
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
            // Other failures, such as a bad date string or cast, are reported as code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
