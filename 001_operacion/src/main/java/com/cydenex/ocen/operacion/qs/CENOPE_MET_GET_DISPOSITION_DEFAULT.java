/*
 * Runs one fixed read-only query that returns DISP_DEFAULT and ID_SEC_DISPOSITION for each
 * CENOPE_DISPOSITION row linked through CENOPE_DISPOSITION_ELEM to a matching element. Execution
 * follows the same sequence as CENOPE_MET_GET_DISPOSITIONS_NEW. It closes the previous statement
 * and pooled connection, requires one argument block, opens a dbcenope connection unless
 * setConnection supplied one, prepares the query and binds three placeholders. The ResultSet is
 * stored under CENOPE_QRY_GET_DISPOSITION_DEFAULT.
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

public class CENOPE_MET_GET_DISPOSITION_DEFAULT implements IExecutorMethod{

    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * Once setConnection sets this, the class no longer fetches or frees pool connections, and
     * closing the supplied connection stays with the caller.
     */
    private boolean bSetConnection = false;
    private PreparedStatement ps = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;
    
	public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){

        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
	}

    /**
     * A null connection is ignored; otherwise a pooled connection still held is freed before the
     * supplied one replaces it.
     */
    public void setConnection(Connection conn) {
        if (conn!=null){
            this.closeConnections();
            this.conndbcenope = conn;
            this.bSetConnection = true;
        }
	}
    
	public Vector getMaxNumberOfRecords(){
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
	}
    
	/**
	 * This needs a prior successful execute; the ResultSet sits at vResultSet[0][1], and any other
	 * name raises code 13.
	 */
	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
        if (strQueryName.equals("CENOPE_QRY_GET_DISPOSITION_DEFAULT"))
            return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13, strQueryName);
	}

        public boolean execute() throws GcqsQuerySystemException {        
	return this.execute(ResultSet.TYPE_FORWARD_ONLY);
	}
        public boolean execute(int nBrowseMode)throws GcqsQuerySystemException {
            try {
                this.closeStatements();
                this.prepare(nBrowseMode);
                return this.executeQuerys();
            }
            catch (GcqsQuerySystemException ex) {
                throw ex;
            }
            catch (SQLException ex) {
                throw new GcqsQuerySystemException(-1, ex.toString());
            }
        }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * The old statement and connection are closed before the new name and arguments replace the
     * stored ones. A close failure therefore keeps the old arguments and surfaces as code -1.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            this.closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1, ex.toString());
        }
    }

	public Vector getResults()
	{
        return this.vResultSet;
	}

	/**
	 * This frees both the statement and the pooled connection and joins both error texts into one
	 * SQLException. The ResultSet from the last execute is closed with its statement.
	 */
	public void closeStatements() throws SQLException{
        this.strError = new String();
        boolean bError = false;
        
        try {
            if (ps != null)
                ps.close();
        }
        catch (SQLException sqlex) {
                this.strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
                bError = true;
        }
        this.ps = null;
        
        // The statement error is saved here because closeConnections clears strError.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (bError || !bConnOk)
                throw new SQLException(this.strError);
	}

    /**
     * The query keeps dispositions whose linked element has type placeholder 1 and whose
     * characteristic with ID_TIPO_RESTO placeholder 2 holds the COD_UOFERTA of the offer unit
     * whose DES_CORT_UOFERTA equals placeholder 3. That is the same column the UP column of
     * CENOPE_MET_GET_DISPOSITIONS_NEW returns. Exactly one argument block is required, else code
     * 6.
     */
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

        if (this.vArguments.size() != 1){
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }    
        // Only a pool failure can fail this check, and its message becomes the SQLException text.
        if (!this.openConnections()){
            throw new SQLException(this.strError);
        }
        // Creates the PreparedStatement
        ps = conndbcenope.prepareStatement("SELECT CENOPE_DISPOSITION.DISP_DEFAULT, CENOPE_DISPOSITION.ID_SEC_DISPOSITION   " +
                                           "FROM CENOPE_DISPOSITION_ELEM, CENOPE_DISPOSITION   " +
                                           "WHERE CENOPE_DISPOSITION_ELEM.ID_SECUENCIAL_ELEMENTOS IN (   " +
                                                 " SELECT ELEM.ID_SECUENCIAL_ELEMENTOS   " +
                                                 "\tFROM CENBDE_V_ELEMENTOS ELEM,   " +
                                                 "\t CENBDE_VALOR_CARAC_TIPO VALOR_CARAC   " +
                                                 "\tWHERE ELEM.COD_TIPO_ELEMENTO = ?   " +
                                                 "\t\t AND VALOR_CARAC.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO   " +
                                                 "\t\t AND VALOR_CARAC.ID_TIPO_RESTO = ?   " +
                                                 "\t\t AND VALOR_CARAC.VALOR_CARACTERISTICA = (   " +
                                                 "\t\t SELECT COD_UOFERTA    " +
                                                 "\t\t FROM CENBDT_V_UNIDADES_DE_OFERTA   " +
                                                 "\t\t WHERE DES_CORT_UOFERTA = ? ))   " + 
                                                 "AND CENOPE_DISPOSITION_ELEM.ID_SEC_DISPOSITION = CENOPE_DISPOSITION.ID_SEC_DISPOSITION", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps.setMaxRows(0); //No limit on the number of rows
    } 

    //--------------------------------------------------------------------------

    private boolean openConnections()
    {
        // A connection is fetched from the pool only when none is held and none was supplied; this
        // returns false if the pool throws.
        boolean bOk = true;
        this.strError = new String();

        if (!this.bSetConnection)
            try {
                if (this.conndbcenope == null)
                    this.conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_GET_DISPOSITION_DEFAULT");
            }
            catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

        return bOk;
	}

    //--------------------------------------------------------------------------

    private boolean closeConnections()
    {
        // A pooled connection is freed under the same names used to get it, and the reference is
        // dropped even on failure; supplied connections are untouched.
        boolean bOk = true;
        this.strError = new String();

        if (!this.bSetConnection) {
            try {
                if (this.conndbcenope != null)
                    refPool.freeConnection("dbcenope", "CENOPE_MET_GET_DISPOSITION_DEFAULT",this.conndbcenope);
            }
            catch (Exception excp) {
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
            this.conndbcenope = null;
        }
        return bOk;
    }

    //--------------------------------------------------------------------------

    private boolean executeQuerys() throws GcqsQuerySystemException
    {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = (Vector) this.vArguments.get(0);
            // The block needs exactly 3 String entries, else code 1. Entry 0 is the element type
            // code, entry 1 is a number truncated toward zero ("7.9" binds 7), and entry 2 is the
            // short description.
            if (vQueryArgument.size() != 3)
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");

 //Setting the argument values            
            ps.setString(1, ((String) vQueryArgument.get(0)));
            // A null or non-numeric entry 1 throws from the Double constructor and reaches the
            // Exception catch as code -2.
            ps.setLong(2, (new Double((String) vQueryArgument.get(1))).longValue());
            ps.setString(3, ((String) vQueryArgument.get(2)));
            
            // The result is an outer Vector holding one [name, ResultSet] pair, which getResultSet
            // reads through indexes 0 and 1.
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0, "CENOPE_QRY_GET_DISPOSITION_DEFAULT");
            vResultSetQuery.add(1, ps.executeQuery());
            vResultSetAux.add(0, vResultSetQuery);

            this.vResultSet = vResultSetAux;
            return true;
        }
        catch (SQLException sqlex) {
            // SQL errors from binding or running the query become code -1; other exceptions, e.g.
            // a ClassCastException from a non-String entry, become code -2.
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        }
        catch (GcqsQuerySystemException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }
}
