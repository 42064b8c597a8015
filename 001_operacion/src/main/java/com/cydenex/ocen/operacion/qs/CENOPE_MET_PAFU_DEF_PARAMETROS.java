/*
 * Runs one read-only query with no parameters that lists codes and short and long descriptions
 * from CENBDT_V_PAFU_PARAMETROS, sorted by COD_PARAMETRO, and returns its open ResultSet under the
 * name CENOPE_QRY_PAFU_DEF_PARAMETROS. A caller calls init, optionally setConnection, then an
 * execute overload, and reads the result through getResultSet or getResults. Execute closes the
 * previous statement, prepare opens a connection and prepares ps0, and executeQuerys runs it. A
 * pooled connection stays held from execute until closeStatements frees it.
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

public class CENOPE_MET_PAFU_DEF_PARAMETROS implements IExecutorMethod {

	private String strError = null;

	private String strMethodName = null;

	/**
	 * Must hold exactly one block, and that block must be an empty Vector, since the query takes
	 * no arguments.
	 */
	private Vector vArguments = null;

	private Vector vResultSet = null;

	/**
	 * True once a caller has supplied a connection; after that the pool is used neither to get nor
	 * to free connections.
	 */
	private boolean bSetConnection = false;
	
	private PreparedStatement ps0	=	null;
	
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    
    

    public void init(String strMethod, Vector vArgumentValues, long lUserId,
                     String strUserName, long lProfileId, String strLanguage,
                     String strCountry) {
        this.strMethodName = strMethod;

        this.vArguments = vArgumentValues;
    }

    /**
     * Returns any pooled connection still held before adopting the caller's. A null conn is
     * ignored, and the supplied connection is never freed here.
     */
    public void setConnection(Connection conn) {
    	if(conn != null) {
    		closeConnections();
    		this.conndbcenope = conn; 
    		this.bSetConnection = true;
    	}
    }

    /**
     * One zero entry, for the single query slot.
     */
    public Vector getMaxNumberOfRecords() {
        Integer intObj = null;
        Vector vMaxNumberOfRecords =  new Vector(1);
        intObj = new Integer(0);
        vMaxNumberOfRecords.add(0, intObj);

        return vMaxNumberOfRecords;
    }

    /**
     * Valid only after a successful execute, because vResultSet is null before that. Any other
     * name throws code 13.
     */
    public ResultSet getResultSet(String strQueryName)
            throws NameNotFoundException {

        if(strQueryName.equals("CENOPE_QRY_PAFU_DEF_PARAMETROS")) {
            Vector vQueryResult = (Vector) this.vResultSet.get(0);
            return (ResultSet) vQueryResult.get(1);
        }
        else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Closing first also closes the previous ResultSet, since JDBC closes a statement's result set
     * with it, and releases any pooled connection before prepare takes one.
     */
    public boolean execute(int ttype) throws GcqsQuerySystemException {
        try {
            closeStatements();
            prepare(ttype);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public boolean execute(String strMethod, Vector vArgumentsParam)
            throws GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam,
                       ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int ttype)
            throws GcqsQuerySystemException {
        try {
            closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;

            prepare(ttype);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(SQLException ex) {
            throw new GcqsQuerySystemException(-1L, ex.toString());
        }
    }

    public Vector getResults() {
        return vResultSet;
    }

    /**
     * ps0 is nulled even when close fails, and the connection is released regardless.
     * closeConnections restarts strError, so the statement message is saved and put in front
     * before a single SQLException is thrown.
     */
    public void closeStatements() throws SQLException {
        this.strError = new String();
        boolean bError = false;

        try {
            if(ps0 != null) {
                ps0.close();
            }
        } catch(SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" +
                        sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() +
                        "\r\n";

            bError = true;
        }
        ps0 = null;

        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }


    /**
     * Fails with code 6 unless there is exactly one argument block; the SQL has no placeholders,
     * and ORDER BY 1 sorts by COD_PARAMETRO.
     */
    private void prepare(int ttype) throws SQLException, GcqsQuerySystemException {
        if(vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match");
        }

        if(openConnections() == false) {
            throw new SQLException(this.strError);
        }
		
		
	    String sQueryToken0_0 =  "SELECT COD_PARAMETRO, DES_CORT_PARAMETRO, DES_LARG_PARAMETRO " +
                                        "      FROM CENBDT_V_PAFU_PARAMETROS " +
                                        "      ORDER BY 1";
	    this.ps0 = this.conndbcenope.prepareStatement(sQueryToken0_0, ttype, ResultSet.CONCUR_READ_ONLY);
        this.ps0.setMaxRows(0);
    }

	private boolean openConnections()
	{
		boolean bOk = true;
		this.strError = new String();
		
		if(!this.bSetConnection) {
			try {
				if(this.conndbcenope == null) { this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_PAFU_DEF_PARAMETROS");}
			}
			catch(Exception excp) {	this.strError += "Msg=" + excp.getMessage() + "\r\n";	bOk = false;	}
		}
		
		return bOk;
	}

	/**
	 * conndbcenope is cleared even if freeing fails; a caller-supplied connection is left
	 * untouched.
	 */
	private boolean closeConnections()
	{
		boolean bOk = true;
		this.strError = new String();
		
		if(!this.bSetConnection) {
			try {
				if(this.conndbcenope != null) { this.refPool.freeConnection("dbcenope", "CENOPE_MET_PAFU_DEF_PARAMETROS", this.conndbcenope);}
			}
			catch(Exception excp) {  this.strError += "Msg=" + excp.getMessage() + "\r\n";  bOk = false; }

			this.conndbcenope = null;
		}
		
		return bOk;
	}

	/**
	 * A non-empty argument block fails with code 1. SQL errors map to -1 and other exceptions to
	 * -2. vResultSet is replaced only after the query has run.
	 */
	private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
			Vector vResultSetAux =  new Vector(1);
            Vector vQueryArgument = (Vector) vArguments.get(0);
            if(vQueryArgument.size() != 0) {
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }

			var vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_PAFU_DEF_PARAMETROS");
            vResultSetQuery.add(1, this.ps0.executeQuery());

            vResultSetAux.add(0, vResultSetQuery);

            vResultSet = vResultSetAux;
            return true;
        }
        catch(SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
        catch(GcqsQuerySystemException ex) {
            throw ex;
        }
        catch(Exception ex) {
            throw new GcqsQuerySystemException(-2L, ex.toString());
        }
	}

}
