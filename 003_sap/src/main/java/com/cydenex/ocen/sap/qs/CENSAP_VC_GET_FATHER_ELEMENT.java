/*
 * Fetches one element of a given company, with its name, level and type, plus a flag column
 * telling whether the element or one of its ancestors has a requested type code. A caller supplies
 * one block of three strings through init or execute(String, Vector); execute closes any earlier
 * statement, prepare borrows a "dbcensap" pooled connection unless setConnection supplied one, and
 * executeQuerys binds the values and runs the query. The open ResultSet is kept as a single [query
 * name, ResultSet] pair for getResults or getResultSet. Shared fields hold the connection,
 * statement and error text, so calls on one instance must not overlap.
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

public class CENSAP_VC_GET_FATHER_ELEMENT implements IExecutorMethod {
    private String strError=null;
    private String strMethodName=null;
    private Vector vArguments=null;
    private Vector vResultSet=null;
    /**
     * When true, the connection came from setConnection and is never returned to the pool here.
     */
    private boolean bSetConnection=false;
    
    private PreparedStatement ps=null;
    
    private Pool refPool = Pool.getInstance();
    private Connection conndbcensap=null;
    
    public CENSAP_VC_GET_FATHER_ELEMENT() { }
    
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName=strMethod;
        this.vArguments=vArgumentValues;
    }
    
    /**
     * Null is ignored; a pooled connection is freed before the flag is set, since closeConnections
     * skips the release afterwards.
     */
    public void setConnection(java.sql.Connection conn) {
        if (conn!=null) {
            this.closeConnections();
            this.conndbcensap = conn;
            bSetConnection=true;
        }
    }
    
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords=new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }
    
    /**
     * Accepts only "CENSAP_VC_GET_FATHER_ELEMENT" (code 13 otherwise) and needs a prior successful
     * execute, as vResultSet is null until then.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENSAP_VC_GET_FATHER_ELEMENT"))
            return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13,strQueryName);
    }
    
    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Closing the previous statement also closes its ResultSet, so earlier results become
     * unreadable; SQL errors from closing or preparing become code -1.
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
     * The new arguments are stored only after the old statement is closed, then checked by
     * prepare.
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
        ps=null;
        // closeConnections empties strError, so the statement's close error is kept here and
        // prepended afterwards to give one combined message.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (!bError&&bConnOk) return;
        throw new SQLException(strError);
    }
    
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException  {
        // One argument block only; any other count fails with code 6 before a connection is taken.
        if (this.vArguments.size()!=1) {
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");            
            
        }
        
        if (this.openConnections()) {
            // Inline view A picks the row with the company id in parameter 2 and element id in
            // parameter 3, giving no rows if none matches. The scalar subquery walks upward from
            // that element via CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL, the element
            // itself included; Oracle applies its WHERE after the walk, so COD_TIPO_ELEMENTO_PADRE
            // holds the type from parameter 1 when a node on that path has it, and is null
            // otherwise.
            ps = conndbcensap.prepareStatement(
            "SELECT " +
            "  \t (SELECT COD_TIPO_ELEMENTO FROM CENBDE_V_ELEMENTOS " +
            "  \t \tWHERE COD_TIPO_ELEMENTO = ? " +
            "  \t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = A.ID_SECUENCIAL_ELEMENTOS \t\t\t " +
            "  \t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS COD_TIPO_ELEMENTO_PADRE,\t " +
            "  \t A.ID_SECUENCIAL_ELEMENTOS , " +
            "  \t A.NOM_FUNCIONAL , " +
            "  \t A.NUM_NIVEL , " +
            "  \t A.COD_TIPO_ELEMENTO \t " +
            "  FROM " +
            "   ( SELECT * FROM CENBDE_ELEMENTOS " +
            "   WHERE ID_SECUENCIAL_EMPRESA =? AND ID_SECUENCIAL_ELEMENTOS = ? ) A"
            ,nBrowseMode
            ,ResultSet.CONCUR_READ_ONLY);
            ps.setMaxRows(0);
            return;
        } else
            throw new SQLException(strError);
    }
    
    /**
     * Only borrows from the pool when no caller connection is set and none is held, so a held
     * connection is reused.
     */
    private boolean openConnections() {
        boolean bOk=true;
        strError=new String();
        if (!bSetConnection) {
            try {
                if (conndbcensap==null)
                    conndbcensap = refPool.getConnection("dbcensap","CENSAP_VC_GET_FATHER_ELEMENT");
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
                    refPool.freeConnection("dbcensap","CENSAP_VC_GET_FATHER_ELEMENT",conndbcensap);
            }catch(Exception excp) {
                strError+="Msg="+excp.getMessage()+"\r\n";
                bOk=false;
            }
            // Cleared even if freeing failed, so the instance never keeps using a connection it
            // tried to release.
            conndbcensap=null;
        }
        return bOk;
    }
    
    private boolean executeQuerys() throws GcqsQuerySystemException{
        try {
            Vector vResultSetAux=new Vector(1);
            Vector vResultSetQuery=null;
            Vector vQueryArgument=(Vector)this.vArguments.get(0);
            // Exactly three values: the type code as text, then the company id and the element id
            // as numbers.
            if (vQueryArgument.size()!=3) {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }
            
            ps.setString(1, (String)vQueryArgument.get(0));
            // Ids are parsed through Double, so "40.0" binds as 40 and "40.7" as 40; an unparsable
            // or null value ends as code -2.
            ps.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
            ps.setLong(3, new Double((String)vQueryArgument.get(2)).longValue());
            
            
            vResultSetQuery=new Vector(2);
            vResultSetQuery.add(0,"CENSAP_VC_GET_FATHER_ELEMENT");
            // The ResultSet stays open with its statement and connection until the next execute or
            // closeStatements.
            vResultSetQuery.add(1,ps.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            this.vResultSet=vResultSetAux;
            return true;
        }catch(SQLException sqlex) {
            // SQL errors become -1, the argument-count error keeps code 1, other failures become
            // -2.
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }catch(GcqsQuerySystemException ex) {
            throw ex;
        }catch(Exception ex) {
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }
}
