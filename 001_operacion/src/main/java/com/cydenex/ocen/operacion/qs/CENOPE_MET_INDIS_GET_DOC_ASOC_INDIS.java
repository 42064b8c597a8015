/*
 * Looks up the documents linked to one entity of a given entity type, with their type and state
 * descriptions in the caller's language, as a single query run through the IExecutorMethod
 * contract. init stores the method name, the upper-cased language and the argument blocks. Each
 * execute call first closes the previous statement and releases the pooled connection. prepare
 * then checks the block count, opens a connection and prepares the SQL, and executeQuerys binds
 * the three arguments and stores the open ResultSet. getResultSet and getResults can only be read
 * after an execute has succeeded.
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

public class CENOPE_MET_INDIS_GET_DOC_ASOC_INDIS implements IExecutorMethod {
    
    /**
     * Error text built by the close and open helpers; each helper resets it to empty first, and it
     * becomes the message of the SQLException they cause.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once setConnection has adopted a caller's connection; from then on openConnections and
     * closeConnections never take that connection from, or return it to, the pool.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    
    /**
     * Statement for the single query; it stays open after execute so its ResultSet can be read,
     * and the next closeStatements closes it.
     */
    private PreparedStatement documentStatement = null;
    private Pool refPool = Pool.getInstance();
    /**
     * Connection used by prepare, either taken from the pool named dbcenope or given by
     * setConnection; it is null while no pooled connection is held.
     */
    private Connection conndbcenope = null;
    
    /**
     *  Initiates some variables
     */
    public void init(String strMethod, Vector vArgumentValues
                ,long lUserId
                ,String strUserName
                ,long lProfileId
                ,String strLanguage
                ,String strCountry) {

        this.strMethodName = strMethod;
        // A null language makes init throw NullPointerException here.
        this.strLanguageUser = strLanguage.toUpperCase();
        this.vArguments = vArgumentValues;
   }
    
    /**
     *  In case of Transaccions use a connection setted
     *
     * @param conn Connection in a Transaccion(COMMIT,ROLLBACK)
     */
    public void setConnection(Connection conn){
        // A null connection is ignored. Otherwise any pooled connection still held is returned
        // while bSetConnection is still false, and only then is the caller's connection adopted;
        // with the flag set first, the pooled connection would never be freed.
        if (conn != null){
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }

    }
    
    /**
     *  Returns the Maximum number of records that the execution of the statements
     *  can return.
     *  Here you can set a value for avoid the execution of a big query
     */
    public Vector getMaxNumberOfRecords(){
        // One entry per query, in query order; the 0 matches the setMaxRows(0) call in prepare,
        // which JDBC reads as no row limit.
        Vector vMaxNumberOfRecords = new Vector(1);
        
        ////QUERY: CENOPE_QRY_INDIS_GET_DOC_ASOC_INDIS////
        vMaxNumberOfRecords.add(0,new Integer(0)); //MaxRecs//
        
        return vMaxNumberOfRecords;
    }
    
    /**
     *  Returns the ResultSet of the named Query and it must not be closed
     *
     *
     * @param strQueryName query Name
     */
    public ResultSet getResultSet(String strQueryName)
                                throws NameNotFoundException{
        // Index 0 of vResultSet holds the pair (query name, ResultSet), so element 1 is the
        // ResultSet; vResultSet stays null until an execute succeeds. Any other name raises
        // NameNotFoundException with code 13.
        if (strQueryName.equals("CENOPE_QRY_INDIS_GET_DOC_ASOC_INDIS")) {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else throw new NameNotFoundException(13,strQueryName);
    }
    
    
    
    /**
     *  Execute the statements
     */
    public boolean execute() throws GcqsQuerySystemException {
        // Uses a forward-only cursor and reuses the argument blocks stored by init or by a
        // previous execute.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     *  Execute the statements using CursorCapabilities
     *
     *
     * @param nBrowseMode CursorCapabilities ( ResultSet.TYPE_FORWARD_ONLY or
     *        ResultSet.TYPE_SCROLL_INSENSITIVE 
     *        ResultSet.TYPE_SCROLL_SENSITIVE)
     * @exception GcqsQuerySystemException Custom messages
     */
    public boolean execute(int nBrowseMode) throws  GcqsQuerySystemException {
        try{
            // Closing first releases the previous statement, which under JDBC also closes the
            // ResultSet it returned, and frees any pooled connection, so prepare starts from a
            // fresh one. SQL errors become code -1, and framework errors pass through unchanged.
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex){
            throw ex;
        }  
        catch(SQLException ex){
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    /**
     *  Execute the statements with new arguments
     *
     * @param strMethod Method Name
     * @param vArgumentsParam Arguments Blocks
     */
    public boolean execute(String strMethod, Vector vArgumentsParam)
                throws  GcqsQuerySystemException {
        return execute(strMethod, vArgumentsParam , ResultSet.TYPE_FORWARD_ONLY);
    }
    
    /**
     *  Execute some statements with new arguments using CursorCapabilities
     *
     * @param strMethod Method Name
     * @param vArgumentsParam Arguments Blocks
     * @param nBrowseMode CursorCapabilities ( ResultSet.TYPE_FORWARD_ONLY or 
     *        ResultSet.TYPE_SCROLL_INSENSITIVE 
     *        ResultSet.TYPE_SCROLL_SENSITIVE) 
     */
    public boolean execute(String strMethod
                    ,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
        try{
            closeStatements();
            // The new method name and argument blocks replace those from init and are kept for
            // later execute calls made without arguments.
            strMethodName = strMethod;
            vArguments= vArgumentsParam;
            prepare(nBrowseMode);
            return executeQuerys();
        }
        catch(GcqsQuerySystemException ex){
            throw ex;
        }
        catch(SQLException ex){
            throw new GcqsQuerySystemException(-1,ex.toString());
        }
    }

    /**
     *  Return a Vector of (Vector of (QueryName, ResultSet))
     *  Users must not close the ResultSets        
     */
    public Vector getResults(){
        return vResultSet;
    }
    
    /**
     *  Close the statements
     */
    public void closeStatements() throws SQLException  {

        this.strError = new String();
        boolean bError = false;
               
        try {
            
            // A failure is appended as message, vendor error code and SQL state; the field is set
            // to null in either case, so a failed close is not attempted again.
            if (documentStatement != null)
                documentStatement.close();
                                    
        } catch(SQLException sqlex){
            this.strError+="Msg="+sqlex.getMessage()
                    +", Error code="+sqlex.getErrorCode()
                    +", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        this.documentStatement=null;
                
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections resets strError, so the statement messages saved just before are put
        // back ahead of the connection message.
        strError = strStmtError + strError;
        if (bError || !bConnOk){
            throw new SQLException(this.strError);        
        }
    }
    
    /**
     *  Prepare the Statements using CursorCapabilities
     *
     * @param nBrowseMode CursorCapabilities ( ResultSet.TYPE_FORWARD_ONLY or 
     *         ResultSet.TYPE_SCROLL_INSENSITIVE 
     *         ResultSet.TYPE_SCROLL_SENSITIVE) 
     */
    private void prepare(int nBrowseMode)  throws SQLException, GcqsQuerySystemException  {
    
        // Exactly one argument block, one per query, is required; any other count fails with code
        // 6 before a connection is taken.
        if (this.vArguments.size()!=1) throw new GcqsQuerySystemException
            (6,"Arguments blocks and number queries do not match");
        
        // On failure strError holds the pool's message, which becomes the SQLException text that
        // execute reports as code -1.
        if (!openConnections()) 
          throw new SQLException(this.strError);        
        
        //QUERY: CENOPE_QRY_INDIS_GET_DOC_ASOC_INDIS
        String documentQuery = "SELECT "
    + "   DOC.ID_DOCUM ID_DOCUM , "
    + "   DOC.COD_DOCUM COD_DOCUM , "
    + "   DOCENT.OPTIMIST_LOCK OPTIMIST_LOCK , "
    + "   DOC.VERSION_DOCUM VERSION_DOCUM , "
    + "   DOC.TITULO_DOCUM TITULO_DOCUM , "
    + "   DOC.FECHA_ELABORACION FECHA_ELABORACION , "
    + "   TD.DESCRIPCION DESC_TIPO_DOCUM , "
    + "   ED.DESCRIPCION DESC_ESTADO_DOCUM , "
    + "   DOC.DOC_FLAG DOC_FLAG , "
    + "   DOC.NODO NODO , "
    + "   ( SELECT NOM_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = DOC.NODO ) AS DES_NODO, "
    + "   DOC.COD_ESTADO_DOCUM COD_ESTADO_DOCUM , "
    + "   DOC.TIPO_ALMACENAMIENTO TIPO_ALMACENAMIENTO , "
    + "   DOC.PATH_DOCUM PATH_DOCUM , "
    + "   DOC.COD_EXTERNO COD_EXTERNO, "
    + "   DOC.OBSERVACIONES  "
    + " FROM CENBDT_DOCUMENTOS DOC ,  "
    + " (SELECT CODIGO, DESCRIPCION FROM CENBDT_V_TIPO_DOCUM WHERE NVL(COD_IDIOMA, UPPER(? ) ) = UPPER(? ) ) TD , "
    + "   (SELECT CODIGO, DESCRIPCION FROM CENBDT_V_ESTADO_DOCUM WHERE NVL(COD_IDIOMA, UPPER(? ) ) = UPPER(? ) ) ED , "
    + "   CENBDT_DOC_ENTIDADES_DOCUM DOCENT , "
    + "   CENBDT_DOC_TIPO_ENTIDAD TIPENT "
    + "  WHERE DOC.COD_TIPO_DOCUM = TD.CODIGO AND "
    + "   DOC.COD_ESTADO_DOCUM = ED.CODIGO AND "
    + "   DOC.ID_DOCUM = DOCENT.ID_DOCUM AND "
    + "   DOCENT.ID_ENTIDAD = ? AND "
    + "   TIPENT.ID_TIPO_ENTIDAD = DOCENT.ID_TIPO_ENTIDAD AND "
    + "   TIPENT.COD_TIPO_ENTIDAD = ?" ;

        documentQuery = replaceLanguage(documentQuery,"LAN_i18N",this.strLanguageUser);
        // The SQL has six placeholders: four language values for the two NVL filters, where a type
        // or state row with no COD_IDIOMA matches any language, then the entity id and the entity
        // type code. The statement is read-only and uses the caller's cursor type.
        this.documentStatement = this.conndbcenope.prepareStatement(documentQuery
                                                    ,nBrowseMode
                                                    ,ResultSet.CONCUR_READ_ONLY);
        this.documentStatement.setMaxRows(0);        
                
    }

    public static String replaceLanguage(String aInput, String aOldPattern
                                , String aNewPattern) {
         // An empty pattern returns the input unchanged, because indexOf would otherwise match at
         // startIdx forever. Any other pattern has every non-overlapping match replaced from left
         // to right, e.g. ("a LAN_i18N b", "LAN_i18N", "ES") gives "a ES b".
         if (aOldPattern.equals("")) return aInput;
         StringBuffer result = new StringBuffer();
         int startIdx = 0;
         int idxOld = 0;
         while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
           result.append(aInput.substring(startIdx, idxOld));
           result.append(aNewPattern);
           startIdx = idxOld + aOldPattern.length();
         }
         result.append(aInput.substring(startIdx));
         return result.toString();
    }
    
    private boolean openConnections(){
        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection){
            try{
              // A connection that is already held is reused, and the pool is asked only when none
              // is held. Any exception from the pool turns into a false result, with its message
              // in strError.
              if (this.conndbcenope == null)
                this.conndbcenope = this.refPool.getConnection("dbcenope"
                    ,"CENOPE_MET_INDIS_GET_DOC_ASOC_INDIS");
            } catch(Exception excp){
                this.strError += "Msg=" + excp.getMessage() + "\r\n";
                bOk = false;
            }
        }

        return bOk;

    }


    private boolean closeConnections(){

        boolean bOk = true;
        this.strError = new String();
        if (!this.bSetConnection){
            try{
                if (this.conndbcenope != null)
                this.refPool.freeConnection("dbcenope"
                    ,"CENOPE_MET_INDIS_GET_DOC_ASOC_INDIS"
                    ,this.conndbcenope);
            }
            catch(Exception excp){
                this.strError+="Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
            // The reference is dropped even when freeing failed, so the next openConnections takes
            // a new connection rather than reusing this one.
            this.conndbcenope=null;
        }

        return bOk;
        
    }
    
    /**
     *  Execute the Querys
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {
        
        try{
            
            ResultSet rsAux = null;
            
            Vector vResultSetAux = new Vector(1); //N QUERY'S//

            //QUERY: CENOPE_QRY_INDIS_GET_DOC_ASOC_INDIS//
            Vector vQueryArgument = (Vector)this.vArguments.get(0);
            // The block must hold exactly three strings: language, entity id and entity type code.
            // Any other size fails with code 1.
            if (vQueryArgument.size()!=3)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");
                
            //Bind the language, entity id and entity type code//
            this.documentStatement.setString(1,(String)vQueryArgument.get(0));
            this.documentStatement.setString(2,(String)vQueryArgument.get(0));
            this.documentStatement.setString(3,(String)vQueryArgument.get(0));
            this.documentStatement.setString(4,(String)vQueryArgument.get(0));
            // The id arrives as text and passes through Double, so "42" and "42.0" bind 42 and
            // "42.9" binds 42 because longValue truncates. Non-numeric text throws
            // NumberFormatException, which is reported as code -2.
            this.documentStatement.setLong(5,new Double((String)vQueryArgument.get(1)).longValue());
            this.documentStatement.setString(6,(String)vQueryArgument.get(2));

            rsAux = this.documentStatement.executeQuery();
            
            // The result is stored as a (query name, ResultSet) pair at index 0, the layout
            // getResultSet relies on; vResultSet changes only after the query has run.
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_INDIS_GET_DOC_ASOC_INDIS");
            vResultSetQuery.add(1,rsAux);
            vResultSetAux.add(0,vResultSetQuery);
            this.vResultSet = vResultSetAux;
            
            return true;
            
        } catch(SQLException sqlex){
            // SQL failures map to code -1 and framework errors pass through. Anything else, such
            // as a cast or number format error, maps to code -2.
            throw new GcqsQuerySystemException(-1,sqlex.toString());
        }
        catch(GcqsQuerySystemException ex){
            throw ex;
        }
        catch(Exception ex){
            throw new GcqsQuerySystemException(-2,ex.toString());
        }        
    }
}
