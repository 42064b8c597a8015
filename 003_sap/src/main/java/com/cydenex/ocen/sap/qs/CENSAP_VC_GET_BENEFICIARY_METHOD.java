/*
 * Looks up concession and beneficiary rows for every element in the subtree under one element,
 * with three optional filters, and hands back the open ResultSet. A caller supplies one argument
 * block of seven strings through init or execute(String, Vector). Each execute closes any earlier
 * statement, prepare borrows a connection from the "dbcensap" pool unless setConnection supplied
 * one, and executeQuerys binds the values and runs the query. The result is kept as a vector
 * holding one [query name, ResultSet] pair, read back through getResults or getResultSet. The
 * connection, statement and error text are shared fields, so calls on one instance must not
 * overlap.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_VC_GET_BENEFICIARY_METHOD implements IExecutorMethod {
    /**
     * Error text collected by the connection helpers and closeStatements; each resets it to empty
     * first, so it only describes the latest step's failures.
     */
    private String strError=null;
    private String strMethodName=null;
    private Vector vArguments=null;
    private Vector vResultSet=null;
    /**
     * Once true, openConnections and closeConnections leave conndbcensap alone, so a connection
     * passed to setConnection is never handed back to the pool by this class.
     */
    private boolean bSetConnection=false;
    
    private PreparedStatement ps=null;
    
    private Pool refPool = Pool.getInstance();
    /**
     * Either a pooled connection, held from prepare until the next closeStatements, or the
     * caller's connection from setConnection.
     */
    private Connection conndbcensap=null;
    
    public CENSAP_VC_GET_BENEFICIARY_METHOD() { }
    
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName=strMethod;
        this.vArguments=vArgumentValues;
    }
    
    /**
     * A null argument is ignored. Any pooled connection is freed first, because once
     * bSetConnection is set, closeConnections no longer releases it.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn!=null) {
            this.closeConnections();
            this.conndbcensap = conn;
            bSetConnection=true;
        }
    }
    
    /**
     * Reports a single limit of 0, matching the setMaxRows(0) call in prepare, which in JDBC means
     * no row limit.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords=new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    /**
     * Only "CENSAP_VC_GET_BENEFICIARY_QUERY" is accepted, any other name fails with code 13; a
     * successful execute must come first, since vResultSet stays null until then.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENSAP_VC_GET_BENEFICIARY_QUERY"))
            return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13,strQueryName);
    }
    
    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Closing the previous statement first also closes the ResultSet it produced, so results of an
     * earlier run cannot be read after this call. The argument blocks set by init are reused, and
     * any SQLException from closing or preparing becomes code -1.
     */
    public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            this.closeStatements();
            this.prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException sqlex) {
            throw sqlex;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }
    }
    
    public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException {
        return this.execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Same steps as execute(int), but the new method name and argument blocks are stored after the
     * old statement is closed and before prepare checks them.
     */
    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            this.closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            this.prepare(nBrowseMode);
            return this.executeQuerys();
        } catch (GcqsQuerySystemException sqlex) {
            throw sqlex;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }
    }
    
    public Vector getResults() {
        return this.vResultSet;
    }
    
    /**
     * Closes the statements and releases a pooled connection, even when a statement failed to close.
     */
    public void closeStatements() throws SQLException {
        strError=new String();
        boolean bError=false;
        try {
            if (ps != null)
                ps.close();
        }catch(SQLException sqlex) {
            strError+="Msg="+sqlex.getMessage()+", Error code="+ sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError=true;
        }
        // ps is cleared even when close failed, so the next call does not try to close the same
        // statement again.
        ps=null;
        // closeConnections resets strError, so the statement's error is saved here and joined back
        // afterwards; the thrown SQLException then reports both failures.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (!bError&&bConnOk) return;
        throw new SQLException(strError);
    }
    
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException  {
        // Exactly one argument block is expected because a single query is run; any other count
        // fails with code 6 before a connection is taken.
        if (this.vArguments.size()!=1) {
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
        }
        
        if (this.openConnections()) {
            // The inline view TABLA walks CENBDE_V_ELEMENTOS downward from the element in
            // parameter 1, the start element included, and each concession on one of those nodes
            // is joined to its beneficiaries. Each pair "column = ? OR 0 = ?" is switched off when
            // its second value is 0: with parameters 2 and 3 set to "5" and "0" every beneficiary
            // type passes, with "5" and "1" only type 5 rows remain.
            ps = conndbcensap.prepareStatement(
            "SELECT CENSAP_VC_CONCESSION.ID_NODE, " +
            "   CENSAP_VC_CONCESSION.POWER_AVE_NOM, " +
            "   CENSAP_VC_CONCESSION.POWER_CAN_PUB, " +
            "   CENSAP_VC_CONCESSION.RATE_CAN_PUB, " +
            "   CENSAP_VC_CONCESSION.POWER_OUT_COAST, " +
            "   CENSAP_VC_CONCESSION.RATE_OUT_COAST, " +
            "   CENSAP_VC_CONCESSION.POWER_OUT_BIM, " +
            "   CENSAP_VC_CONCESSION.RATE_OUT_BIM, " +
            "   CENSAP_VC_CONCESSION.ADDITIONAL_REGIONAL, " +
            "   CENSAP_VC_CONCESSION.PUMPING_ABSORPTION, " +
            "  \t CENSAP_VC_CONC_BENEFICIARY.PERCENT, " +
            "  \t CENSAP_VC_CONC_BENEFICIARY.POWER, " +
            "  \t (select descripcion from CENBDT_V_SAP_VC_POWER where CODIGO = CENSAP_VC_CONC_BENEFICIARY.POWER) AS POWER_DESC, " +
            "  \t CENSAP_VC_CONC_BENEFICIARY.TYPE_BENEFICIARY, " +
            "  \t (select descripcion from CENBDT_V_SAP_VC_TBENEFICIARY where codigo = CENSAP_VC_CONC_BENEFICIARY.TYPE_BENEFICIARY ) AS TYPE_BENEFICIARY_DESC, " +
            "  \t (select vista from CENBDT_V_SAP_VC_TBENEFICIARY where codigo = CENSAP_VC_CONC_BENEFICIARY.TYPE_BENEFICIARY ) as VISTA, " +
            "  \t CENSAP_VC_CONC_BENEFICIARY.BENEFICIARY, " +
            "  \t ( SELECT CENBDE_V_ELEMENTOS.NOM_FUNCIONAL " +
            "   \t FROM CENBDE_V_ELEMENTOS " +
            "  \t WHERE CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = TABLA.ID_ELEMENTO ) AS NAME_FUNCTIONAL " +
            "  FROM CENSAP_VC_CONCESSION, " +
            "   CENSAP_VC_CONC_BENEFICIARY, " +
            "  \t ( SELECT ID_SECUENCIAL_ELEMENTOS AS ID_ELEMENTO " +
            "  \t \t\t FROM CENBDE_V_ELEMENTOS " +
            "  \t\t\t START WITH ID_SECUENCIAL_ELEMENTOS = ? " +
            "  \t\t\t CONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE ) TABLA " +
            "  WHERE " +
            "  \t ( CENSAP_VC_CONCESSION.ID_NODE = TABLA.ID_ELEMENTO ) AND " +
            "  \t ( CENSAP_VC_CONC_BENEFICIARY.ID_CONCESSION = CENSAP_VC_CONCESSION.ID_CONCESSION) AND " +
            "  \t ( CENSAP_VC_CONC_BENEFICIARY.TYPE_BENEFICIARY = ? OR 0= ? ) AND " +
            "  \t ( CENSAP_VC_CONC_BENEFICIARY.BENEFICIARY = ? OR 0= ? ) AND " +
            "  \t ( CENSAP_VC_CONC_BENEFICIARY.POWER = ? OR 0= ? )"
            ,nBrowseMode
            ,ResultSet.CONCUR_READ_ONLY);
            ps.setMaxRows(0);
            return;
        } else
            throw new SQLException(strError);
    }
    
    /**
     * The pool is asked only when no caller connection is set and none is already held, so
     * repeated prepares reuse the connection in hand.
     */
    private boolean openConnections() {
        boolean bOk=true;
        strError=new String();
        if (!bSetConnection) {
            try {
                if (conndbcensap==null)
                    conndbcensap = refPool.getConnection("dbcensap","CENSAP_VC_GET_BENEFICIARY_METHOD");
            }catch(Exception excp) {
                strError+="Msg="+excp.getMessage()+"\r\n";
                bOk=false;
            }
        }
        return bOk;
    }
    
    private boolean closeConnections() {
        boolean bOk=true;
        strError=new String();
        if (!bSetConnection) {
            try {
                if (conndbcensap!=null)
                    refPool.freeConnection("dbcensap","CENSAP_VC_GET_BENEFICIARY_METHOD",conndbcensap);
            }catch(Exception excp) {
                strError+="Msg="+excp.getMessage()+"\r\n";
                bOk=false;
            }
            // Cleared whether or not freeing succeeded, so a connection the pool refused is not
            // used again.
            conndbcensap=null;
        }
        return bOk;
    }
    
    private boolean executeQuerys() throws GcqsQuerySystemException{
        try {
            Vector vResultSetAux=new Vector(1);
            Vector vResultSetQuery=null;
            Vector vQueryArgument=(Vector)this.vArguments.get(0);
            // Exactly seven values, in the order of the query's placeholders.
            if (vQueryArgument.size()!=7) {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }
            
            // Numbers arrive as strings and pass through Double, so "12" and "12.0" both bind as
            // 12 and "12.9" is truncated to 12; a non-numeric or null string, or a non-String
            // element, reaches the generic handler as code -2.
            ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            // Parameters 2, 4 and 6 carry the type, beneficiary and power filter values; 3, 5 and
            // 7 are their switches, where 0 turns the filter off.
            ps.setString(2, (String)vQueryArgument.get(1));
            ps.setLong(3, new Double((String)vQueryArgument.get(2)).longValue());
            ps.setString(4, (String)vQueryArgument.get(3));
            ps.setLong(5, new Double((String)vQueryArgument.get(4)).longValue());
            ps.setString(6, (String)vQueryArgument.get(5));
            ps.setLong(7, new Double((String)vQueryArgument.get(6)).longValue());
            
            
            vResultSetQuery=new Vector(2);
            vResultSetQuery.add(0,"CENSAP_VC_GET_BENEFICIARY_QUERY");
            // The ResultSet is stored unread and stays open, with its statement and connection,
            // until the next execute or closeStatements.
            vResultSetQuery.add(1,ps.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            this.vResultSet=vResultSetAux;
            return true;
        }catch(SQLException sqlex) {
            // SQL failures map to -1, the argument-count error keeps its own code 1, and anything
            // else, such as an unparsable number, maps to -2.
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }catch(GcqsQuerySystemException ex) {
            throw ex;
        }catch(Exception ex) {
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }
}
