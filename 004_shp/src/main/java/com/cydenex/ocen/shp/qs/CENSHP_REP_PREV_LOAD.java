/*
 * Runs four read-only queries for one CENSHP_CARGA record and returns each result set under its
 * query name. The four queries are: the basic row with the two FECHA_MEDICIONES values from
 * CENSHP_PROCESO_CARGA, the owner shares from CENSHP_PROPIETARIO_CARGA, the unit list for one
 * COD_IDIOMA, and the CENSHP_ESTADOS rows for one ENTIDAD and a list of ID_ESTADO values.
 * Arguments come from init or from execute(method, args). Every execute closes the earlier
 * statements first; prepare then opens a connection and builds the statements, and executeQuerys
 * binds values, runs them and stores name/ResultSet pairs for getResultSet. The connection is
 * either managed through the pool here or supplied and kept by the caller via setConnection.
 */
package com.cydenex.ocen.shp.qs;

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

public class CENSHP_REP_PREV_LOAD implements IExecutorMethod {
    //Private storage & fixed
    private String strError = null;
    private String strMethodName = null;
    /**
     * Four argument Vectors in query order: the first three carry one String each, and the fourth
     * carries an ENTIDAD String then a String[] of ID_ESTADO values.
     */
    private Vector vArguments = null;
    /**
     * Set only by a fully successful executeQuerys: four [name, ResultSet] Vectors whose order
     * must match getResultSet and getMaxNumberOfRecords.
     */
    private Vector vResultSet = null;
    /**
     * Once true, this class neither fetches nor frees the connection; the caller that passed it in
     * is responsible for it.
     */
    private boolean bSetConnection = false;

    //DB sentences
    private PreparedStatement psBasic = null; //CENSHP_REP_PREV_BASIC_L
    private PreparedStatement psSharing = null; //CENSHP_REP_PREV_SHARING_L
    private PreparedStatement psUnits = null; //CENSHP_REP_PREV_UNITS_ENERGY
    private PreparedStatement psStatus = null; //CENSHP_STATUS_ENTITY_ID

    //Pool & connections
    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    /**
     * Pooled connection from openConnections or the caller's from setConnection; freed and set to
     * null by closeConnections only in pooled mode.
     */
    private java.sql.Connection conndbcenshp = null; 

    public CENSHP_REP_PREV_LOAD() {
    }

    public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, java.lang.String strUserName,
                     long lProfileId, java.lang.String strLanguage, java.lang.String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * closeConnections runs while the flag is still false, so a pooled connection held from an
     * earlier run is freed before the caller's replaces it; null is ignored.
     */
    public void setConnection(java.sql.Connection conn) {
        if(conn!=null) {
            closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }

    /**
     * A zero per query, listed in result-vector order.
     */
    public Vector getMaxNumberOfRecords() {
    	Vector vMaxNumberOfRecords = new Vector(4);
        vMaxNumberOfRecords.add(0, new Integer(0)); //CENSHP_REP_PREV_BASIC_L
        vMaxNumberOfRecords.add(1, new Integer(0)); //CENSHP_REP_PREV_SHARING_L
        vMaxNumberOfRecords.add(2, new Integer(0)); //CENSHP_REP_PREV_UNITS_ENERGY
        vMaxNumberOfRecords.add(3, new Integer(0)); //CENSHP_STATUS_ENTITY_ID
        return vMaxNumberOfRecords;
    }

    /**
     * Uses fixed positions in vResultSet, so it needs a prior successful execute; an unknown name
     * throws NameNotFoundException with code 13.
     */
    public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENSHP_REP_PREV_BASIC_L"))
        {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else if (strQueryName.equals("CENSHP_REP_PREV_SHARING_L"))
        {
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
        }
        else if (strQueryName.equals("CENSHP_REP_PREV_UNITS_ENERGY"))
        {
            return (ResultSet)((Vector)vResultSet.get(2)).get(1);
        }
        else if (strQueryName.equals("CENSHP_STATUS_ENTITY_ID"))
        {
            return (ResultSet)((Vector)vResultSet.get(3)).get(1);
        }
        else
        {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws isf.util.GcqsQuerySystemException {
        // Forward-only cursor unless a mode is given.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try
        {
            // This releases the earlier statements and pooled connection before new ones are made;
            // their ResultSets close with them under JDBC, so results from the previous run are
            // gone.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            // SQLExceptions from closing or preparing are wrapped as code -1.
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(java.lang.String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(java.lang.String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try
        {
            closeStatements();
            // The new name and argument blocks overwrite those set by init before prepare reads
            // them.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch (GcqsQuerySystemException ex)
        {
            throw ex;
        }
        catch (SQLException ex)
        {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults() {
    	// Hands out the live vector, null before any successful run.
    	return vResultSet;
    }

    public void closeStatements() throws java.sql.SQLException {
    	strError = new String();
        boolean bError = false;
        try
        {
            // Each close sits in its own try so a failing statement does not stop the others, and
            // each field is set to null regardless.
            if (psBasic != null)
            {
                psBasic.close();
            }
        }
        catch (SQLException sqlex)
        {
            // Failures are appended, one CRLF-terminated message each.
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psBasic = null;
        try
        {
            if (psSharing != null)
            {
                psSharing.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psSharing = null;
        try
        {
            if (psUnits != null)
            {
                psUnits.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psUnits = null;
        try
        {
            if (psStatus != null)
            {
                psStatus.close();
            }
        }
        catch (SQLException sqlex)
        {
            strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        psStatus = null;
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        // Because closeConnections clears strError before writing, the statement messages were
        // copied out first and are put back in front here.
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(!bError && bConnOk) 
        {
            return;
        }
        else
        {
            throw new SQLException(strError);
        }
    }
    
    private void prepare(int nBrowseMode) throws java.sql.SQLException, GcqsQuerySystemException {
        // This check comes before openConnections, so bad input never takes a connection from the
        // pool.
        if (vArguments.size() != 4)
        {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }
        if (!(openConnections()))
        {
            // The message is whatever openConnections caught from the pool.
            throw new SQLException(strError);
        }
        //CENSHP_REP_PREV_BASIC_L
        psBasic = conndbcenshp.prepareStatement("SELECT C.ID_CARGA AS PROCESO, " + 
        			"  \t (SELECT NOMBRE FROM CENSHP_BUQUE WHERE ID_INV_BUQUE = C.ID_BUQUE) AS BUQUE, " + 
        			"  \t C.CARGO, "  + 
        			"  \t (SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = C.ID_CARGA AND F_AD = 'A') AS FECHA_INICIO, " + 
        			"  \t (SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_CARGA WHERE ID_CARGA = C.ID_CARGA AND F_AD = 'D') AS FECHA_FIN   "
                + "FROM CENSHP_CARGA C   "
                + "WHERE C.ID_CARGA = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	    // Zero removes the JDBC row limit here and on the statements below. FECHA_INICIO and
	    // FECHA_FIN are chosen from CENSHP_PROCESO_CARGA by F_AD 'A' and 'D'.
	    psBasic.setMaxRows(0);
        //CENSHP_REP_PREV_SHARING_L
        psSharing = conndbcenshp.prepareStatement("SELECT ID_CLIENTE, " + 
        			"  \t (SELECT EMP_DES_CONTRATA FROM CENBDT_CONTRATA_EMPRESA WHERE COD_CONTRATA = ID_CLIENTE) AS DESC_CLIENTE, " + 
        			"  \t PORCENTAJE   "
                + "FROM CENSHP_PROPIETARIO_CARGA   "
                + "WHERE ID_CARGA = ?   "
                + "ORDER BY PORCENTAJE DESC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	    // Shares are listed by descending PORCENTAJE, each with DESC_CLIENTE from
	    // CENBDT_CONTRATA_EMPRESA matched on ID_CLIENTE.
	    psSharing.setMaxRows(0);
        //CENSHP_REP_PREV_UNITS_ENERGY
        psUnits = conndbcenshp.prepareStatement("SELECT CODIGO, DESCRIPCION, ARV_UNIDAD FROM CENBDT_V_UNIDADES_MAGN_IDI " + 
        			"  WHERE COD_MAGNITUD = (SELECT COD_ESTADO FROM CENSHP_ESTADOS E WHERE E.ID_ESTADO = 2000) " + 
        			"  \t AND COD_IDIOMA = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	    // The magnitude filter comes from one CENSHP_ESTADOS row picked by a constant ID_ESTADO;
	    // COD_IDIOMA is the only bound value.
	    psUnits.setMaxRows(0);
        //CENSHP_STATUS_ENTITY_ID
        Vector vQueryArgument = (Vector)vArguments.get(3);
        // The status block is validated now because its values are written into the SQL while
        // preparing; the other blocks are validated when bound in executeQuerys.
        if (vQueryArgument.size() != 2)
        {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }
        // Notes which cast is running, so a ClassCastException maps to the right code.
        boolean bArrayExpected = false;
        try
        {
        	PatternTemplateSQL ptSQLStatus = new PatternTemplateSQL("SELECT ID_ESTADO , COD_ESTADO , DES_ESTADO , OPTIMIST_LOCK " + 
        				"  FROM CENSHP_ESTADOS " + 
        				"  WHERE ENTIDAD = ? AND ID_ESTADO IN (? )");
        	bArrayExpected = false;
            ptSQLStatus.setArgument(0, (String)vQueryArgument.get(0), 0);
            bArrayExpected = true;
            // Rejects an empty array before it reaches the IN list, which would otherwise be left
            // with no values.
            if(((String[])vQueryArgument.get(1)).length == 0)
            {
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            }
            ptSQLStatus.setArgumentArray(1, (String[])vQueryArgument.get(1), 1);
        	try {
        		// This is built from completed text with no placeholders left to bind. Like the
        		// other three statements, it receives nBrowseMode.
        		psStatus = conndbcenshp.prepareStatement(ptSQLStatus.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        		psStatus.setMaxRows(0);
        	} catch(NotEnoughArgumentsException neaex) {
        		// Unfilled template placeholders become an SQLException, reported by execute as
        		// code -1.
        		throw new SQLException(neaex.toString());
        	}
        }
        catch (ClassCastException ex)
        {
        	// Example: passing a String as the second element fails after bArrayExpected is true,
        	// giving code 11 and "An array value was expected"; a non-String first element gives
        	// code 12.
        	throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
	}
	
	/**
	 * Returns false and fills strError instead of throwing; prepare turns a false into an
	 * SQLException. An already held pooled connection is reused, and a caller's connection skips
	 * everything.
	 */
	private boolean openConnections() {
		boolean bOk = true;
        strError = new String();
        if (!(bSetConnection))
        {
            try
            {
                if (conndbcenshp == null)
                {
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_REP_PREV_LOAD");
                }
            }
            catch (Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }
        return bOk;
	}
	
	/**
	 * The field is cleared even if freeConnection throws, so no stale connection is reused; with a
	 * caller's connection nothing happens and true is returned.
	 */
	private boolean closeConnections() {
		boolean bOk = true;
        strError = new String();
        if (!(bSetConnection))
        {
            try
            {
                if (conndbcenshp != null)
                {
                    refPool.freeConnection("dbcenshp", "CENSHP_REP_PREV_LOAD", conndbcenshp);
                }
            }
            catch (Exception excp)
            {
                strError = strError + "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
			conndbcenshp = null;
        }
        return bOk;
	}
	
	private boolean executeQuerys() throws isf.util.GcqsQuerySystemException {
        try
        {
			// The local vector becomes vResultSet only after all four queries succeed; a failure
			// partway leaves the field unchanged.
			Vector vResultSetAux = new Vector(4);
            //CENSHP_REP_PREV_BASIC_L
            Vector vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size() != 1)
            {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            // Parsed as a Double then truncated to a long: "15" gives 15, "15.7" gives 15 and
            // "2e2" gives 200; text that is not a number raises NumberFormatException, reported as
            // code -2.
            psBasic.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_REP_PREV_BASIC_L");
			vResultSetQuery.add(1, psBasic.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            //CENSHP_REP_PREV_SHARING_L
            Vector vQueryArgument1 = (Vector)vArguments.get(1);
            if (vQueryArgument1.size() != 1)
            {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            psSharing.setLong(1, (new Double((String)vQueryArgument1.get(0))).longValue());
            Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENSHP_REP_PREV_SHARING_L");
			vResultSetQuery1.add(1, psSharing.executeQuery());
            vResultSetAux.add(1, vResultSetQuery1);
            //CENSHP_REP_PREV_UNITS_ENERGY
            Vector vQueryArgument2 = (Vector)vArguments.get(2);
            if (vQueryArgument2.size() != 1)
            {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            // The third block is bound as a string to COD_IDIOMA, not parsed as a number.
            psUnits.setString(1, (String)vQueryArgument2.get(0));
            Vector vResultSetQuery2 = new Vector(2);
			vResultSetQuery2.add(0, "CENSHP_REP_PREV_UNITS_ENERGY");
			vResultSetQuery2.add(1, psUnits.executeQuery());
            vResultSetAux.add(2, vResultSetQuery2);
            //CENSHP_STATUS_ENTITY_ID
            Vector vResultSetQuery3 = new Vector(2);
			vResultSetQuery3.add(0, "CENSHP_STATUS_ENTITY_ID");
			// Nothing is bound here, and the fourth block was already checked in prepare.
			vResultSetQuery3.add(1, psStatus.executeQuery());
            vResultSetAux.add(3, vResultSetQuery3);
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex)
        {
            // JDBC errors become code -1.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (Exception ex)
        {
            // Anything else, such as a wrong element type or unparsable id text, becomes code -2
            // carrying the exception text.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
	}
}
