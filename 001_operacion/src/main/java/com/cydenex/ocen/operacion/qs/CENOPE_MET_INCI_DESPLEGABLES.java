/*
 * Runs three read-only queries: two configuration tables whose description is passed through a
 * translation function with the user's language, and a hierarchical walk of element rows from one
 * starting id, filtered by a type code read from a global constant table. Callers call init,
 * optionally setConnection, then one of the execute overloads. Each run closes earlier statements,
 * prepares all three, runs them in a fixed order and stores each result as a name/ResultSet pair,
 * which getResultSet and getResults then hand out. The connection comes from a shared pool unless
 * one was injected, and an injected connection is never freed here.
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

public class CENOPE_MET_INCI_DESPLEGABLES implements IExecutorMethod {
    /**
     * Collects error text for the open and close steps; each of openConnections and
     * closeConnections resets it to empty before use.
     */
    private String strError=null;
    private String strMethodName=null;
    private Vector vArguments=null;
    private Vector vResultSet = null;
    /**
     * Once true it is never reset in this class, so from then on openConnections and
     * closeConnections leave the injected connection untouched.
     */
    private boolean bSetConnection=false;
    private String strLanguageUser=null;
    /**
     * One statement per query, all rebuilt on every execute and closed by closeStatements.
     */
    private PreparedStatement statementConfOrigen=null;
    private PreparedStatement statementConfTipoTrabajo=null;
    private PreparedStatement statementConfCentrosTrab=null;
    private Pool refPool=Pool.getInstance();
    private Connection conndbcenope=null;

    /**
     * The language is upper-cased here and later bound into both translated queries. A null
     * strLanguage makes toUpperCase throw.
     */
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
        strMethodName=strMethod;
        strLanguageUser=strLanguage.toUpperCase();
        vArguments=vArgumentValues;
    }

    /**
     * A null connection is ignored. Calling closeConnections first returns any pooled connection
     * still held, but only while no connection has been injected yet.
     */
    public void setConnection(Connection conn){
        if ( conn!=null ) {
            closeConnections();
            conndbcenope=conn;
            bSetConnection=true;
        }
    }

    /**
     * One entry per query, in the same order as the result pairs, each set to zero.
     */
    public Vector getMaxNumberOfRecords() {
        Vector vMaxNumberOfRecords=new Vector(3);
        vMaxNumberOfRecords.add(0,new Integer(0));
        vMaxNumberOfRecords.add(1,new Integer(0));
        vMaxNumberOfRecords.add(2,new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * The indexes 0, 1 and 2 follow the order in which executeQuerys adds the pairs, and element 1
     * of each pair is the ResultSet. Before a successful execute, vResultSet is null and this
     * throws NullPointerException. Unknown names raise NameNotFoundException with code 13.
     */
    public java.sql.ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        if ( strQueryName.equals("CENOPE_QRY_CONF_ORIGEN") ) {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else if ( strQueryName.equals("CENOPE_QRY_CONF_TIPO_TRABAJO") ) {
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
        }
        else if ( strQueryName.equals("CENOPE_QRY_CONF_CENTROS_TRAB") ) {
            return (ResultSet)((Vector)vResultSet.get(2)).get(1);
        }
        throw new NameNotFoundException(13,strQueryName);
    }

    public boolean execute() throws GcqsQuerySystemException {
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * closeStatements runs first and also frees a pooled connection, so prepare fetches a fresh
     * one from the pool on each run. Under JDBC, closing the old statements also closes the result
     * sets from the previous run.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
       try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
       }
       catch (GcqsQuerySystemException ex) {
            throw ex;
       }
       catch (SQLException ex) {
            throw new GcqsQuerySystemException(-1,ex.toString());
       }
    }

    public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }
    /**
     * Replaces the method name and argument blocks stored by init before preparing, so later calls
     * to the overloads without arguments reuse these values.
     */
    public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
       try {
          closeStatements();
          strMethodName=strMethod;
          vArguments=vArgumentsParam;
          prepare(nBrowseMode);
          return executeQuerys();
       }
       catch (GcqsQuerySystemException ex) {
          throw ex;
       }
       catch (SQLException ex) {
          throw new GcqsQuerySystemException(-1,ex.toString());
       }
    }

    public Vector getResults() {
       return vResultSet;
    }

    /**
     * Each statement is closed in its own try block, so a failure on one still lets the others
     * close, and every field is nulled either way.
     */
    public void closeStatements() throws SQLException{
        boolean bError=false;
        strError=new String();
        try {
            if ( statementConfOrigen!=null ) statementConfOrigen.close();
        }
        catch (SQLException sqlex){
            strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError=true;
        }
        statementConfOrigen=null;
        try {
            if ( statementConfTipoTrabajo!=null ) statementConfTipoTrabajo.close();
        }
        catch (SQLException sqlex){
            strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError=true;
        }
        statementConfTipoTrabajo=null;
        try {
            if ( statementConfCentrosTrab!=null ) statementConfCentrosTrab.close();
        }
        catch (SQLException sqlex){
            strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
            bError=true;
        }
        statementConfCentrosTrab=null;
        // closeConnections resets strError, so the statement errors are kept aside and put back in
        // front of any connection error before the combined text is thrown.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ( bError || bConnOk==false ) {
            throw new SQLException(strError);
        }
    }

    /**
     * The argument vector must hold exactly three blocks, one per query, before a connection is
     * opened.
     */
    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException {
        if (vArguments.size()!=3) {
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
        }
        if ( openConnections()==false ) throw new SQLException(strError);
            String sQueryConfOrigen=
                "select id_conf_origen, " +
                "        CENBDT_TRASLATE_TEXT(desc_lrd,?) AS DESC_LRD, " +
                "        desc_sap, " +
                "        borrado" +
                "    from cenope_conf_origen";
            statementConfOrigen=conndbcenope.prepareStatement(sQueryConfOrigen,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
            statementConfOrigen.setString(1,strLanguageUser);
            // Under JDBC a maximum of zero rows means no limit.
            statementConfOrigen.setMaxRows(0);
            String sQueryConfTipoTrabajo=
                "select id_conf_tipo_trab, " +
                "        CENBDT_TRASLATE_TEXT(desc_lrd,?) AS DESC_LRD, " +
                "        desc_sap, " +
                "        borrado" +
                "    from cenope_conf_tipo_trabajo";
            statementConfTipoTrabajo=conndbcenope.prepareStatement(sQueryConfTipoTrabajo,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
            statementConfTipoTrabajo.setString(1,strLanguageUser);
            statementConfTipoTrabajo.setMaxRows(0);
            String sQueryConfCentrosTrab=
                "select cenbde_Elementos.id_secuencial_elementos AS id_centro, " +
                "   cenbde_Elementos.nom_funcional AS centro, " +
                "   (cenbde_Elementos.cod_estado_activo " +
                "   || cenbde_Elementos.cod_estado_borrado) AS estado_elem " +
                "  from cenbde_Elementos " +
                "  where cod_tipo_elemento = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_COD_TIPO_ELEMENTO_UTC') " +
                "  start with id_secuencial_elementos = ? " +
                "  connect by prior cod_funcional = cod_funcional_padre";
            sQueryConfCentrosTrab=replaceLanguage(sQueryConfCentrosTrab, "LAN_i18N", strLanguageUser);
            statementConfCentrosTrab=conndbcenope.prepareStatement(sQueryConfCentrosTrab,nBrowseMode,ResultSet.CONCUR_READ_ONLY);
            statementConfCentrosTrab.setMaxRows(0);
    }

    /**
     * Does a literal, non-regex replacement of each non-overlapping match, scanning from left to
     * right. For example, input "aXXbXX", old "XX" and new "Y" give "aYbY": startIdx moves 0, 3, 6
     * and the empty tail is appended.
     */
    public static String replaceLanguage
        (String aInput,
         String aOldPattern,
         String aNewPattern)
    {
        // indexOf with an empty pattern always matches at startIdx, so without this return the
        // loop would never end.
        if ( aOldPattern.equals("") ) {
            return aInput;
        }
        StringBuffer result = new StringBuffer();
        int startIdx = 0;
        int idxOld = 0;
        while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {
            result.append( aInput.substring(startIdx, idxOld) );
            result.append( aNewPattern );
            startIdx = idxOld + aOldPattern.length();
        }
        result.append( aInput.substring(startIdx) );
        return result.toString();
    }

    /**
     * Fetches from the pool only when no connection has been injected and none is held yet. A
     * failure records its message and returns false, which prepare turns into an SQLException.
     */
    private boolean openConnections(){
        boolean bOk=true;
        strError=new String();
        if ( bSetConnection==false ) {
               try {
                    if ( conndbcenope==null) {
                        conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_INCI_DESPLEGABLES");
                    }
                }
                catch (Exception excp){
                    strError+="Msg="+excp.getMessage()+"\r\n";
                    bOk=false;
                }
        }
        return bOk;
    }

    /**
     * Returns the connection under the same pool name used to get it, then clears the field even
     * if freeing threw.
     */
    private boolean closeConnections(){
        boolean bOk=true;
        strError=new String();
        if ( bSetConnection==false ) {
               try {
                      if ( conndbcenope!=null) {
                          refPool.freeConnection("dbcenope","CENOPE_MET_INCI_DESPLEGABLES",conndbcenope);
                      }
                }
                catch (Exception excp){
                    strError+="Msg="+excp.getMessage()+"\r\n";
                    bOk=false;
                }
                conndbcenope=null;
        }
        return bOk;
    }

    /**
     * Runs the queries in the order that getResultSet's indexes expect. Blocks 0 and 1 must be
     * empty because those queries bind only the language, and block 2 must hold exactly one
     * String.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
       try {
            Vector vResultSetAux=new Vector(3);
            Vector vQueryArgument=(Vector)vArguments.get(0);
            if (vQueryArgument.size()!=0) {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }
            Vector vResultSetQuery=new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_CONF_ORIGEN");
            vResultSetQuery.add(1,statementConfOrigen.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);

            Vector vQueryArgument1=(Vector)vArguments.get(1);
            if (vQueryArgument1.size()!=0) {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }
            Vector vResultSetQuery1=new Vector(2);
            vResultSetQuery1.add(0,"CENOPE_QRY_CONF_TIPO_TRABAJO");
            vResultSetQuery1.add(1,statementConfTipoTrabajo.executeQuery());
            vResultSetAux.add(1,vResultSetQuery1);



            Vector vQueryArgument2=(Vector)vArguments.get(2);
            if (vQueryArgument2.size()!=1) {
                throw new GcqsQuerySystemException(1,"Invalid number of arguments");
            }
            // The String is parsed as a Double and then truncated, so "42.9" binds 42 as the start
            // id. A string that is not numeric throws NumberFormatException, which ends up as
            // error code -2 below.
            statementConfCentrosTrab.setLong(1,(new Double((String)vQueryArgument2.get(0))).longValue());
            Vector vResultSetQuery2=new Vector(2);
            vResultSetQuery2.add(0,"CENOPE_QRY_CONF_CENTROS_TRAB");
            vResultSetQuery2.add(1,statementConfCentrosTrab.executeQuery());
            vResultSetAux.add(2,vResultSetQuery2);



            // Assigned only after all three queries succeed, so a failure part way leaves
            // vResultSet as it was.
            vResultSet=vResultSetAux;
            return true;
       }
       catch (SQLException sqlex){
            throw new GcqsQuerySystemException(-1,sqlex.toString());
       }
       catch (GcqsQuerySystemException ex) {
            throw ex;
       }
       catch (Exception ex) {
            throw new GcqsQuerySystemException(-2,ex.toString());
       }
    }
}
