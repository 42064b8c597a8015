/*
 * Executes one fixed SQL query that has no parameters and hands back its open ResultSet by query
 * name. A caller provides the arguments through init or the three-argument execute, and may attach
 * its own Connection with setConnection. execute releases the previous statement and pooled
 * connection, checks the arguments, and opens a pooled connection if none was attached. It then
 * prepares and runs the query and keeps the result in a one-entry vector. getResultSet and
 * getResults read from that vector, and the ResultSet lasts only until ps0 is next closed.
 */
package com.cydenex.ocen.operacion.qs;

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

public class CENOPE_MET_INTERFASE_BO_E_VELOC_MIN implements IExecutorMethod {
    /*
     * Attributes
     */
    private String strError = null;


    private String strMethodName = null;
    private Vector vArguments = null;


    private Vector vResultSet = null;
    /**
     * Only setConnection turns this on, and nothing turns it off. After that, pool acquire and
     * release are skipped, and the caller stays responsible for the connection it passed in.
     */
    private boolean bSetConnection = false;


    private PreparedStatement ps0 = null;


    private Pool refPool = Pool.getInstance();
    private Connection conndbcenope = null;


    /*
     * Override Methods
     */
    // IExecutorMethod.
    public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){
        this.strMethodName = strMethod;
        this.vArguments = vArgumentValues;
    }//init.


    /**
     * A pooled connection still held is returned before the field is overwritten. A null argument
     * changes nothing.
     */
    public void setConnection(Connection conn){
        if(conn != null){
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }//if.
    }//setConnection.


    public Vector getMaxNumberOfRecords(){
        Vector vMaxNumberOfRecords = new Vector(1);


        // One entry for the one query this class runs.
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
    }//getMaxNumberOfRecords.


    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{
        if(strQueryName.equals("CENOPE_QRY_INTERFASE_BO_E_VELOC_MIN")){
            // Uses the pair stored at index 0 by executeQuerys, so a successful execute must come
            // first. Other names throw NameNotFoundException with code 13.
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }//if.
        else{
            throw new NameNotFoundException(13,strQueryName);
        }//else.
    }//getResultSet.


    public boolean execute() throws GcqsQuerySystemException{
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }//execute.


    /**
     * A GcqsQuerySystemException is rethrown unchanged. An SQLException from the close, connect or
     * prepare steps becomes code -1.
     */
    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
        try{
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }//try.
        catch(GcqsQuerySystemException ex){throw ex;}
        catch(SQLException ex){throw new GcqsQuerySystemException(-1,ex.toString());}
    }//execute.


    public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException{
        return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
    }//execute.


    public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException{
        try{
            // Done before the arguments change, so the prior statement and connection are freed
            // even if the new arguments are then refused.
            closeStatements();
            this.strMethodName = strMethod;
            this.vArguments = vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }//try.
        catch(GcqsQuerySystemException ex){throw ex;}
        catch(SQLException ex){throw new GcqsQuerySystemException(-1,ex.toString());}
    }//execute.


    public Vector getResults(){
        return vResultSet;
    }//getResults.


    public void closeStatements() throws SQLException{
        strError = new String();
        boolean bError = false;


        try{
            if(ps0 != null){ps0.close();}
        }//try.
        catch(SQLException sqlex){
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }//catch.
        // Cleared even if close fails; on failure the connection is still released and the message
        // thrown.
        ps0 = null;


        // strError is rewritten inside closeConnections, so the statement message is saved and
        // added back in front. If both steps fail, both messages are kept, statement first.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        // Only a successful close together with a successful release returns; otherwise the
        // combined messages are thrown.
        if(!bError){
            if(bConnOk){return;}
        }//if.


        throw new SQLException(strError);
    }//closeStatements.


    private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException{
        // This class runs one query, so exactly one argument block is accepted. The check happens
        // before any connection is opened.
        if(vArguments.size() != 1){
            throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
        }//if.


        if(!openConnections()){
            throw new SQLException(strError);
        }//if.


        Vector vQueryArgument = (Vector)this.vArguments.get(0);
        // No placeholders exist, so the block must hold no values. A connection is already open at
        // this point, and it stays held until the next closeStatements.
        if(vQueryArgument.size() != 0){
            throw new GcqsQuerySystemException(1,"Invalid number of arguments");
        }//if.


        boolean bArrayExpected = false;
        try{
            // Each row is one string: the element id, a tab, the trimmed value (to_char adds a
            // sign position, and D uses the session NLS decimal character), a tab, and the time as
            // YYYYMMDDHH24:MI:SS. FECHA must fall from today's midnight minus the day count in
            // CENBDT_REF_COD_PARAM up to today's midnight, inclusive. For example, a count of 1 on
            // day D keeps midnight D-1 through midnight D only.
            PatternTemplateSQL ptSQL0 = new PatternTemplateSQL("select " +
"melem.ID_SECUENCIAL_ELEMENTOS||chr(9)|| trim(to_char(mc.VALOR,'999999999D999999')) || chr(9) ||" +
" TO_CHAR (mc.FECHA,'YYYYMMDDHH24'||CHR(58)||'MI'||CHR(58)||'SS') as Registro from (" +
"select cod_medida, a.id_secuencial_elementos, b.id_secuencial_elementos as id_secuencial_padre, a.cod_funcional, a.id_secuencial_inventario,cod_origen" +
" from cenbdt_bo_config_medidas med," +
" cenbde_elementos a," +
" cenbde_elementos b" +
" where med.cod_config = 3518 /* Param Indicadores. Velocidad Mínima por Grupo [Actual]per Gruppo */" +
" and med.id_elemento = a.ID_SECUENCIAL_ELEMENTOS" +
" and a.cod_funcional_padre = b.cod_funcional" +
" ) melem," +
" cenbdm_medicion_s mc" +
" where mc.COD_MEDIDA = melem.COD_MEDIDA" +
" and mc.FECHA between trunc(sysdate, 'DD') - ( SELECT TO_NUMBER ( CODIGO ) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 79 ) and trunc(sysdate, 'DD')");
            try{
                this.ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
                // JDBC treats a max-rows value of 0 as no limit.
                this.ps0.setMaxRows(0);
            }//try.
            catch(NotEnoughArgumentsException neaex){
                throw new SQLException(neaex.toString());
            }//catch.
        }//try.
        catch(java.lang.ClassCastException ex){
            // Because bArrayExpected is always false, any ClassCastException caught here is
            // reported as code 12 with the primitive-value message.
            throw new GcqsQuerySystemException(bArrayExpected ? 11 : 12,(bArrayExpected ? "An array value" : "A primitive value") + " was expected");
        }//catch.
    }//prepare.
    
    // Open Pool Connections for selected records.
    private boolean openConnections(){
        boolean bOk = true;


        strError = new String();
        // Skipped for a supplied connection; a pooled connection already present is reused.
        if(!bSetConnection){
            try{
                if(conndbcenope == null){
                    conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INTERFASE_BO_E_VELOC_MIN");
                }//if.
            }//try.
            catch(Exception excp){strError += "Msg=" + excp.getMessage() + "\r\n";bOk = false;}
        }//if.


        return bOk;
    }//openConnections.


    // Close Pool Connections for selected records.
    private boolean closeConnections(){
        boolean bOk = true;


        strError = new String();
        // Nulled even after a failed release, so the next open fetches a fresh connection.
        if(!bSetConnection){
            try{
                if(conndbcenope != null){
                    refPool.freeConnection("dbcenope","CENOPE_MET_INTERFASE_BO_E_VELOC_MIN",conndbcenope);
                }//if.
            }//try.
            catch(Exception excp){strError += "Msg=" + excp.getMessage() + "\r\n";bOk = false;}
            conndbcenope = null;
        }//if.


        return bOk;
    }//closeConnections.


    // Execute the prepared query.
    private boolean executeQuerys() throws GcqsQuerySystemException{
        try{
            Vector vResultSetAux = new Vector(1);
            Vector vResultSetQuery = new Vector(2);


            vResultSetQuery.add(0,"CENOPE_QRY_INTERFASE_BO_E_VELOC_MIN");
            // The ResultSet remains open under ps0, and closing ps0 in closeStatements closes it
            // too.
            vResultSetQuery.add(1,this.ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);


            this.vResultSet = vResultSetAux;
            return true;
        }//try.
        catch(SQLException sqlex){throw new GcqsQuerySystemException(-1,sqlex.toString());}
        catch(Exception ex){throw new GcqsQuerySystemException(-2,ex.toString());}
    }//executeQuerys.
}//CENOPE_MET_INTERFASE_BO_E_VELOC_MIN.
