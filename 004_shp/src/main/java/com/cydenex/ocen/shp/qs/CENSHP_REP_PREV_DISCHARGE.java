/*
 * Runs four read-only queries for one CENSHP_DESCARGA record and hands back their result sets by
 * name. The four queries are: the basic row with its start and end measurement dates, the owner
 * shares, the unit list for one COD_IDIOMA, and the CENSHP_ESTADOS rows for one ENTIDAD and a list
 * of ID_ESTADO values. Arguments arrive through init or through execute(method, args). Each
 * execute closes the previous run's statements, then prepare opens a connection and builds all
 * four statements, and executeQuerys binds the arguments and runs them. getResultSet then picks a
 * result by its query name. The connection is either taken from and returned to the pool by this
 * class, or supplied and kept by the caller through setConnection.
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

public class CENSHP_REP_PREV_DISCHARGE implements IExecutorMethod{
	//Private storage & fixed
    private String strError = null;
    private String strMethodName = null;
    /**
     * Four argument blocks, each a Vector, in query order: blocks 0 to 2 hold one String each, and
     * block 3 holds an ENTIDAD String followed by a String[] of ID_ESTADO values.
     */
    private Vector vArguments = null;
    /**
     * After a successful run, four two-element Vectors in query order, each holding the query name
     * at index 0 and its ResultSet at index 1.
     */
    private Vector vResultSet = null;
    /**
     * True once setConnection has supplied a connection; from then on openConnections and
     * closeConnections leave the connection untouched, so the caller owns its lifetime.
     */
    private boolean bSetConnection = false;

    //DB sentences
    private PreparedStatement psBasic = null; //CENSHP_REP_PREV_BASIC_D
    private PreparedStatement psSharing = null; //CENSHP_REP_PREV_SHARING_D
    private PreparedStatement psUnits = null; //CENSHP_REP_PREV_UNITS_ENERGY
    private PreparedStatement psStatus = null; //CENSHP_STATUS_ENTITY_ID

    //Pool & connections
    private isf.db.Pool refPool = isf.db.Pool.getInstance();
    /**
     * Either a pooled connection fetched by openConnections or the caller's from setConnection; in
     * pooled mode it is null after closeConnections.
     */
    private java.sql.Connection conndbcenshp = null; 

    public CENSHP_REP_PREV_DISCHARGE() {
    }

    public void init(String strMethod, java.util.Vector vArgumentValues, long lUserId, java.lang.String strUserName,
                     long lProfileId, java.lang.String strLanguage, java.lang.String strCountry) {
        strMethodName = strMethod;
        vArguments = vArgumentValues;
    }

    /**
     * Any pooled connection still held goes back to the pool before the flag is set, because
     * closeConnections does nothing once bSetConnection is true; a null argument changes nothing.
     */
    public void setConnection(java.sql.Connection conn) {
        if(conn!=null) {
            closeConnections();
            conndbcenshp = conn;
            bSetConnection = true;
        }
    }

    /**
     * One zero per query, in the same order as the result vector.
     */
    public Vector getMaxNumberOfRecords() {
    	Vector vMaxNumberOfRecords = new Vector(4);
        vMaxNumberOfRecords.add(0, new Integer(0)); //CENSHP_REP_PREV_BASIC_D
        vMaxNumberOfRecords.add(1, new Integer(0)); //CENSHP_REP_PREV_SHARING_D
        vMaxNumberOfRecords.add(2, new Integer(0)); //CENSHP_REP_PREV_UNITS_ENERGY
        vMaxNumberOfRecords.add(3, new Integer(0)); //CENSHP_STATUS_ENTITY_ID
        return vMaxNumberOfRecords;
    }

    /**
     * Looks the pair up by fixed index, so it only works after execute has filled vResultSet;
     * names are compared case-sensitively.
     */
    public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
        if (strQueryName.equals("CENSHP_REP_PREV_BASIC_D"))
        {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else if (strQueryName.equals("CENSHP_REP_PREV_SHARING_D"))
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
        // Defaults to a forward-only cursor.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try
        {
            // Closing first drops the previous statements and, in pooled mode, returns the
            // connection, so prepare always starts afresh; under JDBC, closing a statement also
            // closes its ResultSet, so earlier results stop being usable.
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
            // Driver failures from closing or preparing become code -1 carrying the driver text.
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
            // The new method name and argument blocks replace those from init before prepare reads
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
    	// Returns the stored vector itself, which is null until the first successful run.
    	return vResultSet;
    }

    public void closeStatements() throws java.sql.SQLException {
    	strError = new String();
        boolean bError = false;
        try
        {
            // Each statement is closed in its own try, so one failure still lets the rest close,
            // and every field is nulled either way so a later call never closes it again.
            if (psBasic != null)
            {
                psBasic.close();
            }
        }
        catch (SQLException sqlex)
        {
            // Messages accumulate, one per failed close, each ending in CRLF.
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
        // closeConnections clears strError before writing its own text, which is why the statement
        // errors are saved first and joined back afterwards.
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
        // The block count is checked before a connection is taken, so a wrong count never takes a
        // connection from the pool.
        if (vArguments.size() != 4)
        {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }
        if (!(openConnections()))
        {
            // strError here holds the message captured by openConnections.
            throw new SQLException(strError);
        }
        //CENSHP_REP_PREV_BASIC_D
        psBasic = conndbcenshp.prepareStatement("SELECT D.ID_DESCARGA AS PROCESO, " + 
	              "  \t (SELECT NOMBRE FROM CENSHP_BUQUE WHERE ID_INV_BUQUE = D.ID_BUQUE) AS BUQUE, " + 
	              "  \t D.CARGO, " +  
	              "  \t (SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'A') AS FECHA_INICIO, " + 
	              "  \t (SELECT FECHA_MEDICIONES FROM CENSHP_PROCESO_DESCARGA WHERE ID_DESCARGA = D.ID_DESCARGA AND F_AD = 'D') AS FECHA_FIN   "
				+ "FROM CENSHP_DESCARGA D   "
                + "WHERE D.ID_DESCARGA = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // Zero means no row limit in JDBC. In the query above, FECHA_INICIO and FECHA_FIN come
        // from CENSHP_PROCESO_DESCARGA rows picked by F_AD 'A' and 'D'.
        psBasic.setMaxRows(0);
        //CENSHP_REP_PREV_SHARING_D
        psSharing = conndbcenshp.prepareStatement("SELECT ID_CLIENTE, " + 
	              "  \t (SELECT EMP_DES_CONTRATA FROM CENBDT_CONTRATA_EMPRESA WHERE COD_CONTRATA = ID_CLIENTE) AS DESC_CLIENTE, " + 
	              "  \t PORCENTAJE   "
	            + "FROM CENSHP_PROPIETARIO_DESCARGA   "
	            + "WHERE ID_DESCARGA = ?   "
	            + "ORDER BY PORCENTAJE DESC", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	    // Owner rows come back with the largest PORCENTAJE first, and DESC_CLIENTE is looked up
	    // from CENBDT_CONTRATA_EMPRESA by ID_CLIENTE.
	    psSharing.setMaxRows(0);
        //CENSHP_REP_PREV_UNITS_ENERGY
        psUnits = conndbcenshp.prepareStatement("SELECT CODIGO, DESCRIPCION, ARV_UNIDAD FROM CENBDT_V_UNIDADES_MAGN_IDI " + 
        			"  WHERE COD_MAGNITUD = (SELECT COD_ESTADO FROM CENSHP_ESTADOS E WHERE E.ID_ESTADO = 2000) " + 
        			"  \t AND COD_IDIOMA = ?", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
	    // COD_MAGNITUD is taken from one CENSHP_ESTADOS row chosen by a constant ID_ESTADO; only
	    // COD_IDIOMA is bound at run time.
	    psUnits.setMaxRows(0);
        //CENSHP_STATUS_ENTITY_ID
        Vector vQueryArgument = (Vector)vArguments.get(3);
        // Block 3 is checked here because its values go into the SQL text at prepare time; blocks
        // 0 to 2 are checked in executeQuerys when they are bound.
        if (vQueryArgument.size() != 2)
        {
            throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
        }
        // Tracks which cast is under way, so a ClassCastException can report whether the String or
        // the String[] was wrong.
        boolean bArrayExpected = false;
        try
        {
        	PatternTemplateSQL ptSQLStatus = new PatternTemplateSQL("SELECT ID_ESTADO , COD_ESTADO , DES_ESTADO , OPTIMIST_LOCK " + 
        				"  FROM CENSHP_ESTADOS " + 
        				"  WHERE ENTIDAD = ? AND ID_ESTADO IN (? )");
        	bArrayExpected = false;
            ptSQLStatus.setArgument(0, (String)vQueryArgument.get(0), 0);
            bArrayExpected = true;
            // An empty array is refused before expansion, since the IN list would then have no
            // values.
            if(((String[])vQueryArgument.get(1)).length == 0)
            {
                throw new GcqsQuerySystemException(19L, "Empty arrays not allowed");
            }
            ptSQLStatus.setArgumentArray(1, (String[])vQueryArgument.get(1), 1);
        	try {
        		// The values are already written into the text, so executeQuerys binds no
        		// parameters here. This statement takes nBrowseMode as its cursor type.
        		psStatus = conndbcenshp.prepareStatement(ptSQLStatus.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        		psStatus.setMaxRows(0);
        	} catch(NotEnoughArgumentsException neaex) {
        		// A template left with unfilled placeholders surfaces as an SQLException, which
        		// execute maps to code -1.
        		throw new SQLException(neaex.toString());
        	}
        }
        catch (ClassCastException ex)
        {
        	// For example, a String where the array belongs fails its cast after bArrayExpected
        	// became true, giving 11 and "An array value was expected"; a non-String ENTIDAD gives
        	// 12.
        	throw new GcqsQuerySystemException(bArrayExpected ? 11L : 12L, (bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }
	}
	
	/**
	 * Reports failure through its return value and strError instead of throwing. In pooled mode it
	 * reuses a connection already held; with a caller's connection it returns true at once.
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
                    conndbcenshp = refPool.getConnection("dbcenshp", "CENSHP_REP_PREV_DISCHARGE");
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
	 * Hands the pooled connection back and clears the field even when the pool throws, so the next
	 * openConnections asks for a new one; with a caller's connection it does nothing and returns
	 * true.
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
                    refPool.freeConnection("dbcenshp", "CENSHP_REP_PREV_DISCHARGE", conndbcenshp);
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
			// Results are gathered locally and published only after all four queries succeed, so a
			// failure partway leaves vResultSet as it was.
			Vector vResultSetAux = new Vector(4);
            //CENSHP_REP_PREV_BASIC_D
            Vector vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size() != 1)
            {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            // The id text goes through Double and is cut to a long: "42" binds 42, "42.9" binds 42
            // and "1e3" binds 1000; non-numeric text throws NumberFormatException, which ends as
            // code -2.
            psBasic.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
            Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0, "CENSHP_REP_PREV_BASIC_D");
			vResultSetQuery.add(1, psBasic.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);
            //CENSHP_REP_PREV_SHARING_D
            Vector vQueryArgument1 = (Vector)vArguments.get(1);
            if (vQueryArgument1.size() != 1)
            {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            psSharing.setLong(1, (new Double((String)vQueryArgument1.get(0))).longValue());
            Vector vResultSetQuery1 = new Vector(2);
			vResultSetQuery1.add(0, "CENSHP_REP_PREV_SHARING_D");
			vResultSetQuery1.add(1, psSharing.executeQuery());
            vResultSetAux.add(1, vResultSetQuery1);
            //CENSHP_REP_PREV_UNITS_ENERGY
            Vector vQueryArgument2 = (Vector)vArguments.get(2);
            if (vQueryArgument2.size() != 1)
            {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            // Bound as text to COD_IDIOMA, unlike the numeric ids above.
            psUnits.setString(1, (String)vQueryArgument2.get(0));
            Vector vResultSetQuery2 = new Vector(2);
			vResultSetQuery2.add(0, "CENSHP_REP_PREV_UNITS_ENERGY");
			vResultSetQuery2.add(1, psUnits.executeQuery());
            vResultSetAux.add(2, vResultSetQuery2);
            //CENSHP_STATUS_ENTITY_ID
            Vector vResultSetQuery3 = new Vector(2);
			vResultSetQuery3.add(0, "CENSHP_STATUS_ENTITY_ID");
			// Block 3 is read only in prepare, so this step has no argument check.
			vResultSetQuery3.add(1, psStatus.executeQuery());
            vResultSetAux.add(3, vResultSetQuery3);
            vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex)
        {
            // Driver errors map to -1, as in execute.
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch (Exception ex)
        {
            // Any other exception, such as a bad cast or unparsable id text, maps to -2 with its
            // text.
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
	}
}
