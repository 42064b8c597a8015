/*
 * Runs one fixed, read-only SQL query that lists COD and DES from CENBDT_TABLA for IDTAB 'O19'
 * where COD_IDIOMA is null or equals the user's upper-cased language, and returns the open
 * ResultSet under the name CENOPE_QRY_SECO_LIST_EST_SEQ. A call to init stores the method name,
 * language and argument blocks. Each execute first closes the previous statement and frees a
 * pooled connection, then prepare opens a connection and builds the statement, and executeQuerys
 * runs it and keeps a [name, ResultSet] pair in vResultSet. The connection comes from the
 * "dbcenope" pool unless setConnection supplied one, and a supplied connection is never freed
 * here.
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

public class CENOPE_MET_SECO_LIST_EST_SEQ implements IExecutorMethod {

    /**
     * Holds the error text of the last open or close step; openConnections and closeConnections
     * reset it, so callers copy it before calling them.
     */
    private String strError = null;
    private String strMethodName = null;
    /**
     * One Vector per query; this class takes exactly one, and it must be empty because the query
     * has no caller arguments.
     */
    private Vector vArguments = null;
    /**
     * One entry per query, each an inner Vector with the query name at 0 and its ResultSet at 1.
     */
    private Vector vResultSet = null;
    /**
     * Once true, the connection belongs to the caller, so openConnections and closeConnections
     * skip the pool; nothing here sets it back to false.
     */
    private boolean bSetConnection = false;

    private String strLanguageUser = null;


    private PreparedStatement psEstado = null;


    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;


    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName=strMethod;
        // Upper-cased once here and bound as the query's only parameter; the execute(String,
        // Vector) overloads keep it, so "es" passed here is matched as "ES" on every run.
        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments=vArgumentValues;
    }

    public void setConnection(Connection conn) {
        if (conn!=null) {
            // Frees any pooled connection this object still holds before taking the caller's,
            // because once the flag is set closeConnections no longer returns it.
            this.closeConnections();
            conndbcenope=conn;
            bSetConnection=true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords = new Vector(1);

        // One entry per query, in query order, each with the value 0.
        vMaxNumberOfRecords.add(0, new Integer(0));

        return vMaxNumberOfRecords;
    }

    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENOPE_QRY_SECO_LIST_EST_SEQ")) {
            // Position 0 is the only query and its ResultSet sits at index 1 of the inner Vector;
            // this needs a prior successful execute.
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }

        //Query not found
        throw new NameNotFoundException(13, strQueryName);
    }

    //metodos para ejecutar metodos
    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        try {
            // Closing the statement also closes the ResultSet of the last run, so results obtained
            // earlier can no longer be read once execute is called again.
            closeStatements();
            //Preparar sentencias
            this.prepare(nBrowseMode);

            //Ejecutar sentencias
            return this.executeQuerys();
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (SQLException ex) {
            // Errors from closing, connecting or preparing are wrapped with code -1, while
            // argument errors keep their own codes.
            throw new GcqsQuerySystemException(-1, ex.toString());
        }

    }

    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
        return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
        try {
            //Cerrar todos los objetos de la clase
            closeStatements();

            // Replaces the stored method name and argument blocks before prepare checks them; the
            // language from init stays as it was.
            strMethodName = strMethod;
            vArguments = vArgumentsParam;

            //Preparar sentencias
            prepare(nBrowseMode);

            //Ejecutar sentencias
            return executeQuerys();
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

        try {
            if (psEstado !=null) {
                psEstado.close();
            }
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError=true;
        }
        psEstado = null;


        // closeConnections resets strError, so the statement errors are saved here and put in
        // front of any connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if (!bError && bConnOk) {
            return;
        }
        else {
            // Thrown only after both steps have run, so a failed statement close still lets the
            // connection go back to the pool.
            throw new SQLException(strError);
        }
    }

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
        String sQuery = null;

        //2. Comprobar entrada de argumentos
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
        }

        //3. Abrir conexiones
        if (!openConnections()) {
            // strError carries the pool's message left by openConnections.
            throw new SQLException(strError);
        }

        //4. Preparar Sentencias
        sQuery = "SELECT   COD AS COD_ESTADO ,    DES AS DES_CORT_ESTADO   FROM CENBDT_TABLA WHERE IDTAB = 'O19' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = ?)";

        // returns: CENOPE_QRY_SECO_LIST_EST_SEQ

        psEstado = conndbcenope.prepareStatement(sQuery, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // the user's language is bound as a parameter
        psEstado.setString(1, this.strLanguageUser);
        // A limit of 0 in JDBC means no row limit.
        psEstado.setMaxRows(0);
    }

   public static String replaceLanguage(String aInput,
                                   String aOldPattern,
                                   String aNewPattern){
     if ( aOldPattern.equals("") ) {
         return aInput;
     }
     final StringBuffer result = new StringBuffer();
     int startIdx = 0;
     int idxOld = 0;
     while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
       result.append( aInput.substring(startIdx, idxOld) );
       result.append( aNewPattern );
       startIdx = idxOld + aOldPattern.length();
     }
     result.append( aInput.substring(startIdx) );
     return result.toString();
 }



    private boolean openConnections() {
        boolean bOk=true;

        strError = new String();

        if (!bSetConnection) {
            try {
                if (conndbcenope==null) {
                    // Taken from the pool only when no connection is held.
                    conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_SECO_LIST_EST_SEQ");
                }
            }
            catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;
    }

    private boolean closeConnections() {
        boolean bOk=true;
        strError = new String();
      if (!bSetConnection) { 
            try {
                if (conndbcenope!=null) {
                    refPool.freeConnection("dbcenope","CENOPE_MET_SECO_LIST_EST_SEQ",conndbcenope);
                }
            }
             catch (Exception excp) {
                strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even when freeing fails, so the next openConnections asks the pool for a new
            // connection.
            conndbcenope = null;
        }

        return bOk;
    }

    private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = null;
            Vector vQueryArgument = null;

            //0. CENOPE_QRY_SECO_LIST_EST_SEQ
            vQueryArgument = (Vector)vArguments.get(0);
            if (vQueryArgument.size() != 0) {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }

            vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_SECO_LIST_EST_SEQ");
            vResultSetQuery.add(1,psEstado.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);


            // Stored only after the query has run, so a failure leaves vResultSet as it was before
            // this call.
            vResultSet = vResultSetAux;

            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
        } catch (GcqsQuerySystemException ex) {
            throw ex;
        } catch (Exception ex) {
            // Any other failure, such as an argument block that is not a Vector, is wrapped with
            // code -2.
            throw new GcqsQuerySystemException(-2, ex.toString());
        }
    }

 


}
