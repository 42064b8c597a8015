/*
 * Lists the functional name and translated type name of every node stored under a given node of a
 * virtual tree, ordered by tree position. The user's language, upper-cased in init, is written
 * into the SQL text by replaceLanguage in place of the placeholder LAN_i18N before the statement
 * is prepared; the tree id and element id are then bound as parameters. Each execute closes the
 * earlier statement and any pooled connection, prepare borrows a "dbcensap" connection unless
 * setConnection supplied one, and the open ResultSet is stored as one [query name, ResultSet]
 * pair. The connection, statement and error text are shared fields, so calls on one instance must
 * not overlap.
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

public class CENSAP_VC_GET_INFO_NODE_VIRTUAL_TREE_METHOD implements IExecutorMethod {
    private String strError=null;
    private String strMethodName=null;
    private Vector vArguments=null;
    private Vector vResultSet=null;
    private boolean bSetConnection=false;
    /**
     * Language code placed into the SQL text at prepare time, not bound as a parameter.
     */
    private String strLanguageUser=null;
    
    private PreparedStatement ps=null;
    
    private Pool refPool = Pool.getInstance();
    private Connection conndbcensap=null;
    
    public CENSAP_VC_GET_INFO_NODE_VIRTUAL_TREE_METHOD() { }
    
    /**
     * strLanguage must not be null, since it is upper-cased here; a language of "es" is stored as
     * "ES".
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        this.strMethodName=strMethod;
        this.strLanguageUser=strLanguage.toUpperCase();
        this.vArguments=vArgumentValues;
    }
    
    /**
     * Null is ignored; any pooled connection is freed first, because closeConnections stops
     * releasing once the flag is set.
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
     * Accepts only "CENSAP_VC_GET_INFO_NODE_VIRTUAL_TREE" (code 13 otherwise) and needs a
     * successful execute first.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if (strQueryName.equals("CENSAP_VC_GET_INFO_NODE_VIRTUAL_TREE"))
            return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
        else
            throw new NameNotFoundException(13,strQueryName);
    }
    
    public boolean execute() throws isf.util.GcqsQuerySystemException {
        return this.execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     * Closing the previous statement also closes its ResultSet, so a new run makes earlier results
     * unreadable.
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
        // closeConnections resets strError, so the statement's error is saved and joined back in
        // front of the connection error.
        String strStmtError = strError;
        boolean bConnOk = this.closeConnections();
        strError = strStmtError + strError;
        if (!bError&&bConnOk) return;
        throw new SQLException(strError);
    }
    
    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException  {
        // One argument block is required; other counts fail with code 6 before any connection is
        // taken.
        if (this.vArguments.size()!=1) {
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
        }
        
        if (this.openConnections()) {
            // The subquery finds the ID_ELEM_ARBOL path of the node given by tree id (parameter 1)
            // and element id (parameter 2); rows whose parent path starts with that path are kept,
            // each joined to its element and, through the outer join, to its type, so an element
            // with no type row still appears with a null type name. If the node is not found the
            // LIKE compares with null and no rows come back.
            String sQuery = "SELECT " +
            "  \t CENBDE_V_ELEMENTOS.NOM_FUNCIONAL, " +
            "  \tCENBDT_TRASLATE_TEXT(CENBDE_V_TIPO_ELEMENTO.NOM_TIPO_ELEMENTO , 'LAN_i18N') as NOM_TIPO_ELEMENTO\t " +
            "  FROM\t " +
            "  \t\tCENBDT_ARBOL_VIRTUAL_ELEM, " +
            "  \t\tCENBDE_V_ELEMENTOS, " +
            "  \t\tCENBDE_V_TIPO_ELEMENTO " +
            "  WHERE\t " +
            "  \t\tCENBDT_ARBOL_VIRTUAL_ELEM.ID_ELEM_ARBOL_PADRE LIKE ( " +
            "  \t\t\t\tSELECT ID_ELEM_ARBOL || '%' " +
            "  \t\t\t\tFROM\tCENBDT_ARBOL_VIRTUAL_ELEM " +
            "  \t\t\t\t\t\tWHERE\tID_ARBOL = ? " +
            "  \t\t\t\t\t\tAND ID_ELEMENTO = ? ) " +
            "  \t\tAND CENBDT_ARBOL_VIRTUAL_ELEM.ID_ELEMENTO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS\t\t " +
            "  \t\tAND CENBDE_V_ELEMENTOS.COD_TIPO_ELEMENTO = CENBDE_V_TIPO_ELEMENTO.COD_TIPO_ELEMENTO (+) " +
            "  ORDER BY ID_ELEM_ARBOL";
            // the language is placed inside a quoted SQL literal, so its quotes are doubled
            String sLanguage = (strLanguageUser != null) ? strLanguageUser.replace("'", "''") : null;
            // With language "ES", the literal 'LAN_i18N' in the SQL becomes 'ES' before the text
            // reaches prepareStatement.
            sQuery = replaceLanguage( sQuery, "LAN_i18N", sLanguage );
            ps = conndbcensap.prepareStatement(			
            sQuery			
            ,nBrowseMode
            ,ResultSet.CONCUR_READ_ONLY);
            ps.setMaxRows(0);
            return;
        } else
            throw new SQLException(strError);
    }
    
    /**
    * Replaces every occurrence of aOldPattern in aInput with aNewPattern.
    * @return aInput with all occurrences replaced, or aInput unchanged if aOldPattern is empty.
    */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
        
        // An empty pattern would match at every index, so the input is returned as it is.
        if (aOldPattern.equals("")) {
            return aInput;
        }
        
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        // For "a-X-b-X" with pattern "X" and replacement "YY": a match at 2 appends "a-" and "YY"
        // and moves to 3, a match at 6 appends "-b-" and "YY" and moves to 7, and the empty tail
        // gives "a-YY-b-YY".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
        {
            // grab a part of aInput which does not include aOldPattern
            result.append( aInput.substring(startIdx, idxOld) );
            // add aNewPattern to take place of aOldPattern
            result.append( aNewPattern );
            
            // reset the startIdx to just after the current match, to see
            // if there are any further matches
            startIdx = idxOld + aOldPattern.length();
        }
        // the final chunk will go to the end of aInput
        result.append( aInput.substring(startIdx) );
        return result.toString();
    }
    
    /**
     * The pool is asked only when no caller connection is set and none is already held.
     */
    private boolean openConnections() {
        boolean bOk=true;
        strError=new String();
        if (!bSetConnection) {
            try {
                if (conndbcensap==null)
                    conndbcensap = refPool.getConnection("dbcensap","CENSAP_VC_GET_INFO_NODE_VIRTUAL_TREE_METHOD");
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
                    refPool.freeConnection("dbcensap","CENSAP_VC_GET_INFO_NODE_VIRTUAL_TREE_METHOD",conndbcensap);
            }catch(Exception excp) {
                strError+="Msg="+excp.getMessage()+"\r\n";
                bOk=false;
            }
            // Cleared even when freeing failed, so a released or refused connection is never
            // reused.
            conndbcensap=null;
        }
        return bOk;
    }
    
    private boolean executeQuerys() throws GcqsQuerySystemException{
        try {
            Vector vResultSetAux=new Vector(1);
            Vector vResultSetQuery=null;
            Vector vQueryArgument=(Vector)this.vArguments.get(0);
            // Exactly two values: the tree id and the element id.
            if (vQueryArgument.size()!=2) {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }
            
            // Both ids are parsed through Double, so "7.0" binds as 7; a non-numeric or null value
            // surfaces as code -2.
            ps.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
            ps.setLong(2, new Double((String)vQueryArgument.get(1)).longValue());
            
            
            vResultSetQuery=new Vector(2);
            vResultSetQuery.add(0,"CENSAP_VC_GET_INFO_NODE_VIRTUAL_TREE");
            // The ResultSet is stored unread and stays open, with its statement and connection,
            // until the next execute or closeStatements.
            vResultSetQuery.add(1,ps.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            this.vResultSet=vResultSetAux;
            return true;
        }catch(SQLException sqlex) {
            // SQL errors become -1, the argument-count error keeps code 1, anything else becomes
            // -2.
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }catch(GcqsQuerySystemException ex) {
            throw ex;
        }catch(Exception ex) {
            throw new GcqsQuerySystemException(-2,ex.toString());
        }
    }
}
