/*
 * Finds a characteristic value of a given type for an element. It walks from that element up
 * through its ancestors in CENBDE_V_ELEMENTOS and joins CENBDE_VALOR_CARAC_TIPO on inventory id.
 * The caller passes one block of two numeric strings: the starting element id and the
 * ID_TIPO_RESTO. prepare builds the statement on a pooled "dbcenope" connection or on one given
 * through setConnection. executeQuerys binds both values and stores the single ResultSet under
 * CENOPE_QRY_INGE_CONF_TYPE_GROUP. Each execute first closes the previous statement and
 * connection, so only the latest ResultSet is usable.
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

public class CENOPE_MET_INGE_CONF_TYPE_GROUP implements IExecutorMethod {
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * When true, the caller owns the connection and this object neither fetches nor frees it.
     */
    private boolean bSetConnection = false;
    private PreparedStatement  ps0 = null;
    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;

    public void init(
        String strMethod,
        Vector vArgumentValues,
        long lUserId,
        String strUserName,
        long lProfileId,
        String strLanguage,
        String strCountry) {
            strMethodName = strMethod;
            vArguments = vArgumentValues;
    }
    /**
     * A null argument is ignored and leaves current connection handling unchanged.
     */
    public void setConnection(Connection conn) {
            if(conn != null) {
                closeConnections();
                conndbcenope = conn;
                bSetConnection = true;
            }
    }
    public java.util.Vector getMaxNumberOfRecords() {
            Vector vMaxNumberOfRecords = new Vector(1);
            vMaxNumberOfRecords.add(0,new Integer(0));
            return vMaxNumberOfRecords;
    }
    public java.sql.ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException {
            if (strQueryName.equals("CENOPE_QRY_INGE_CONF_TYPE_GROUP")) {
                // The name comparison is exact and case-sensitive, and the stored ResultSet exists
                // only after a successful execute.
                return (java.sql.ResultSet) ((Vector) vResultSet.get(0)).get(1);
            }
            throw new NameNotFoundException(13L, strQueryName);
    }
    public boolean execute() throws isf.util.GcqsQuerySystemException {
            return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
            try {
                closeStatements();
                prepare(nBrowseMode);
                return executeQuerys();
            } catch(GcqsQuerySystemException ex){
                throw ex; 
            } catch(SQLException ex){
                throw new GcqsQuerySystemException(-1L,ex.toString()); 
            }
    }
    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
            return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
    }
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
            try {
                closeStatements();
                strMethodName = strMethod;
                vArguments = vArgumentsParam;
                prepare(nBrowseMode);

                return executeQuerys();
            } catch(GcqsQuerySystemException ex){
                throw ex; 
            } catch(SQLException ex){
                throw new GcqsQuerySystemException(-1L,ex.toString()); 
            }
    }
    public Vector getResults() {
            return vResultSet;
    }
    public void closeStatements() throws java.sql.SQLException {
        boolean bError = false;
        strError = new String();

        try {
            if( ps0 != null )  {ps0.close();}
        } catch(SQLException sqlex) {
            strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }

        ps0 = null;

        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if( bError || !bConnOk ) { throw new SQLException(strError); }
    }
    private void prepare(int nBrowseMode) throws java.sql.SQLException, isf.util.GcqsQuerySystemException {
        // A single block is required, since the class prepares exactly one statement.
        if (vArguments.size() != 1) { throw new GcqsQuerySystemException(6L, "Arguments blocks and number queries do not match"); }
        if(!openConnections()) { throw new SQLException(strError); }

         // START WITH begins at the requested element. CONNECT BY PRIOR COD_FUNCIONAL_PADRE =
         // COD_FUNCIONAL then moves to the row whose functional code equals the previous row's
         // parent code, so the subquery lists the element and each of its ancestors. ROWNUM = 1
         // keeps at most one joined row.
         String sQueryToken0 = "SELECT " +
             "  \t VALOR_CARACTERISTICA , " +
            "  \t ELEMENTOS.ID_SECUENCIAL_ELEMENTOS " +
            "  FROM " +
            "  \t CENBDE_VALOR_CARAC_TIPO A , " +
            "  \t ( SELECT " +
            "  \t ID_SECUENCIAL_INVENTARIO , ID_SECUENCIAL_ELEMENTOS " +
            "  \t FROM " +
            "  \t CENBDE_V_ELEMENTOS " +
            "  \t START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
            "  \tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL ) ELEMENTOS " +
            "  WHERE " +
            "  \t A.ID_SECUENCIAL_INVENTARIO = ELEMENTOS.ID_SECUENCIAL_INVENTARIO AND " +
            "  \t A.ID_TIPO_RESTO = ? AND " +
            "  \t ROWNUM = 1 " +
            "  ORDER BY ELEMENTOS.ID_SECUENCIAL_ELEMENTOS DESC" ;
		// nBrowseMode is TYPE_FORWARD_ONLY unless a caller passes another type through
		// execute(int) or the three-argument execute.
		ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
    }
    private boolean openConnections() {
        boolean bOk = true;

        strError = new String();

        if(!bSetConnection){
            try         {
            // A connection is taken only when none is held, and this class's name is passed to the
            // pool along with the pool name.
            if(conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INGE_CONF_TYPE_GROUP");
            }
            catch(Exception excp){
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
        } 

        return bOk;
    }
    private boolean closeConnections() {
        boolean bOk = true;

        strError = new String();

        if(!bSetConnection){
            try {
                if( conndbcenope != null ) {refPool.freeConnection("dbcenope","CENOPE_MET_INGE_CONF_TYPE_GROUP",conndbcenope);}
            } catch(Exception excp){
                strError += "Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }

            // The field is cleared even when freeing failed, so the next openConnections fetches a
            // new connection.
            conndbcenope = null;
        }

        return bOk;
    }
    private boolean executeQuerys() throws GcqsQuerySystemException {

        try {
            Vector vResultSetAux = new Vector(1);
            Vector vQueryArgument = null;
            vQueryArgument = (Vector) vArguments.get(0);
            // Exactly two values are required; for example, ["4711","12.0"] binds 4711 as the
            // start element and 12 as ID_TIPO_RESTO, because each String is parsed as a Double and
            // truncated by longValue.
            if (vQueryArgument.size() != 2) { throw new GcqsQuerySystemException(1L, "Invalid number of arguments"); }
            ps0.setLong(1, (new Double((String) vQueryArgument.get(0))).longValue());
            ps0.setLong(2, (new Double((String) vQueryArgument.get(1))).longValue());

            Vector vResultSetQuery = new Vector(2);

            vResultSetQuery.add(0,"CENOPE_QRY_INGE_CONF_TYPE_GROUP");
            // The stored ResultSet remains open until ps0 is closed by the next execute or by
            // closeStatements.
            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);

            vResultSet = vResultSetAux;

            return true;

        } catch(SQLException ex){ throw new GcqsQuerySystemException(-1L, ex.toString());}
        catch (GcqsQuerySystemException ex) { throw ex; }
        catch (Exception ex) { throw new GcqsQuerySystemException(-2L, ex.toString()); }
    }
}
