/*
 * Loads four code-and-short-description lists through the IExecutorMethod contract. One comes from
 * CENBDT_TABLA for table id O00, keeping rows in the user's language or with no language, and one
 * comes from each of three views. init stores the language upper-cased, with each quote doubled.
 * Each execute closes the four previous statements and releases the pooled connection. prepare
 * then checks for four argument blocks, opens a connection and prepares four read-only statements.
 * executeQuerys checks that every block is empty, runs the queries in order and stores the four
 * open ResultSets at fixed positions that getResultSet looks up by name.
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

public class CENOPE_MET_INGE_ALTA_DESPLEGABLES implements IExecutorMethod {
    
    /**
     * Error text built by the close and open helpers; each resets it first, and it becomes the
     * message of the SQLException they cause.
     */
    private String strError = null;
    private String strMethodName = null;
    private Vector vArguments = null;
    private Vector vResultSet = null;
    /**
     * True once setConnection has adopted a caller's connection; after that the pool is neither
     * asked for a connection nor given one back.
     */
    private boolean bSetConnection = false;
    private String strLanguageUser = null;
    
    /**
     * One statement per query, at positions 0 to 3 of the results in this order. Each stays open
     * after execute so its ResultSet can be read, and closeStatements closes them all.
     */
    private PreparedStatement repositionsStatement = null;
    private PreparedStatement marginStatement = null;
    private PreparedStatement noteStatement = null;
    private PreparedStatement limitationStatement = null;
    private Pool refPool = Pool.getInstance();
    /**
     * Connection used by prepare, taken from the pool named dbcenope or given by setConnection; it
     * is null while no pooled connection is held.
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
        // Each single quote is doubled, e.g. D'X becomes D''X, because the value is pasted into
        // the quoted literal 'LAN_i18N' of the first query rather than bound. A null language
        // throws NullPointerException here.
        this.strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
        this.vArguments = vArgumentValues;
   }
    
    /**
     *  In case of Transaccions use a connection setted
     *
     * @param conn Connection in a Transaccion(COMMIT,ROLLBACK)
     */
    public void setConnection(Connection conn){
        // A null connection is ignored. Otherwise a pooled connection still held is freed while
        // the flag is still false, and only then is the caller's one adopted, so the pooled one is
        // not lost.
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
        // Four entries, at the same positions as the results; each 0 matches the setMaxRows(0)
        // calls in prepare, meaning no JDBC row limit.
        Vector vMaxNumberOfRecords = new Vector(4);
        
        ////QUERY: CENOPE_QRY_DEGE_REPOSICIONES////
        vMaxNumberOfRecords.add(0,new Integer(0)); //MaxRecs//
        ////QUERY: CENOPE_QRY_INGE_MARGEN_SUST////
        vMaxNumberOfRecords.add(1,new Integer(0)); //MaxRecs//
        ////QUERY: CENOPE_QRY_INGE_NOTA////
        vMaxNumberOfRecords.add(2,new Integer(0)); //MaxRecs//
        ////QUERY: CENOPE_QRY_INGE_LIMITACION////
        vMaxNumberOfRecords.add(3,new Integer(0)); //MaxRecs//
        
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
        // Each name maps to a fixed position, 0 to 3, in the order executeQuerys fills vResultSet.
        // A lookup needs a successful execute first, since vResultSet is null until then, and an
        // unknown name raises code 13.
        if (strQueryName.equals("CENOPE_QRY_DEGE_REPOSICIONES")) {
            return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else 
        if (strQueryName.equals("CENOPE_QRY_INGE_MARGEN_SUST")) {
            return (ResultSet)((Vector)vResultSet.get(1)).get(1);
        }
        else 
        if (strQueryName.equals("CENOPE_QRY_INGE_NOTA")) {
            return (ResultSet)((Vector)vResultSet.get(2)).get(1);
        }
        else 
        if (strQueryName.equals("CENOPE_QRY_INGE_LIMITACION")) {
            return (ResultSet)((Vector)vResultSet.get(3)).get(1);
        }
        else throw new NameNotFoundException(13,strQueryName);
    }
    
    /**
     *  Execute the statements
     */
    public boolean execute() throws  GcqsQuerySystemException {
        // Uses a forward-only cursor and reuses the argument blocks from init or from a previous
        // execute.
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
            // Closing first releases the four previous statements, which under JDBC closes their
            // ResultSets, and frees any pooled connection. SQL errors become code -1, and
            // framework errors pass through.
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
            // The new method name and blocks replace those from init and are reused by later
            // execute calls made without arguments.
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
               
        // Each statement is closed in its own try, so one failure does not stop the others from
        // closing. Every failure adds a line with message, error code and SQL state, and every
        // field is set to null in either case.
        try {
            
            if (repositionsStatement != null)
                repositionsStatement.close();
                                    
        } catch(SQLException sqlex){
            this.strError+="Msg="+sqlex.getMessage()
                    +", Error code="+sqlex.getErrorCode()
                    +", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        this.repositionsStatement=null;
        
        try {
            
            if (marginStatement != null)
                marginStatement.close();
                                    
        } catch(SQLException sqlex){
            this.strError+="Msg="+sqlex.getMessage()
                    +", Error code="+sqlex.getErrorCode()
                    +", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        this.marginStatement=null;
        
        try {
            
            if (noteStatement != null)
                noteStatement.close();
                                    
        } catch(SQLException sqlex){
            this.strError+="Msg="+sqlex.getMessage()
                    +", Error code="+sqlex.getErrorCode()
                    +", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        this.noteStatement=null;
        
        try {
            
            if (limitationStatement != null)
                limitationStatement.close();
                                    
        } catch(SQLException sqlex){
            this.strError+="Msg="+sqlex.getMessage()
                    +", Error code="+sqlex.getErrorCode()
                    +", State="+sqlex.getSQLState()+"\r\n";
            bError = true;
        }
        this.limitationStatement=null;
                
        // The connection is released even when a statement failed to close; either failure ends
        // in one SQLException.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        // closeConnections resets strError, so the saved statement messages are put back ahead of
        // any connection message before both are thrown as one SQLException.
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
    
        // Four argument blocks, one per query, are required even though no query takes a
        // parameter; any other count fails with code 6 before a connection is taken.
        if (this.vArguments.size()!=4) throw new GcqsQuerySystemException
            (6,"Arguments blocks and number queries do not match");
        
        // On failure strError holds the pool's message, which execute reports as code -1.
        if (!openConnections()) 
          throw new SQLException(this.strError);        
        
        //QUERY: CENOPE_QRY_DEGE_REPOSICIONES
        String repositionsQuery = "SELECT COD as COD_REPOSICIONES, DES as DES_CORT_REPOSICIONES "
    + " FROM CENBDT_TABLA "
    + "  WHERE IDTAB = 'O00' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')" ;

        // For this query only, the language lands inside the quoted filter: with ES the filter
        // becomes COD_IDIOMA = 'ES', so rows in ES or with no language are returned.
        repositionsQuery = replaceLanguage(repositionsQuery,"LAN_i18N",this.strLanguageUser);
        // Prepared read-only with the caller's cursor type; setMaxRows(0) means no JDBC row limit.
        this.repositionsStatement = this.conndbcenope.prepareStatement(repositionsQuery
                                                    ,nBrowseMode
                                                    ,ResultSet.CONCUR_READ_ONLY);
        this.repositionsStatement.setMaxRows(0);
        
        //QUERY: CENOPE_QRY_INGE_MARGEN_SUST
        String marginQuery = "SELECT COD_SUSTITUCION, DES_CORT_SUSTITUCION     "
    + " FROM CENBDT_V_INGE_MARGEN_SUST" ;

        marginQuery = replaceLanguage(marginQuery,"LAN_i18N",this.strLanguageUser);
        // The three view queries have no placeholders and no language filter in their SQL text.
        this.marginStatement = this.conndbcenope.prepareStatement(marginQuery
                                                    ,nBrowseMode
                                                    ,ResultSet.CONCUR_READ_ONLY);
        this.marginStatement.setMaxRows(0);
        
        //QUERY: CENOPE_QRY_INGE_NOTA
        String noteQuery = "SELECT COD_NOTA, DES_CORT_NOTA       "
    + " FROM CENBDT_V_INGE_NOTA" ;

        noteQuery = replaceLanguage(noteQuery,"LAN_i18N",this.strLanguageUser);
        this.noteStatement = this.conndbcenope.prepareStatement(noteQuery
                                                    ,nBrowseMode
                                                    ,ResultSet.CONCUR_READ_ONLY);
        this.noteStatement.setMaxRows(0);
        
        //QUERY: CENOPE_QRY_INGE_LIMITACION
        String limitationQuery = "SELECT COD_LIMITACION, DES_CORT_LIMITACION      "
    + " FROM CENBDT_V_INGE_LIMITACION" ;

        limitationQuery = replaceLanguage(limitationQuery,"LAN_i18N",this.strLanguageUser);
        this.limitationStatement = this.conndbcenope.prepareStatement(limitationQuery
                                                    ,nBrowseMode
                                                    ,ResultSet.CONCUR_READ_ONLY);
        this.limitationStatement.setMaxRows(0);
                
    }

    public static String replaceLanguage(String aInput, String aOldPattern
                                , String aNewPattern) {
         // An empty pattern returns the input unchanged, because indexOf("") would match at
         // startIdx forever. Any other pattern has every non-overlapping match replaced from left
         // to right, e.g. "= 'LAN_i18N'" with ES gives "= 'ES'".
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
              // A connection that is already held is reused. An exception from the pool turns into
              // a false result, with its message in strError.
              if (this.conndbcenope == null)
                this.conndbcenope = this.refPool.getConnection("dbcenope"
                    ,"CENOPE_MET_INGE_ALTA_DESPLEGABLES");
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
                    ,"CENOPE_MET_INGE_ALTA_DESPLEGABLES"
                    ,this.conndbcenope);
            }
            catch(Exception excp){
                this.strError+="Msg="+excp.getMessage()+"\r\n";
                bOk = false;
            }
            // The reference is dropped even when freeing failed, so the next open takes a new
            // connection.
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
            
            Vector vResultSetAux = new Vector(4); //N QUERY'S//

            //QUERY: CENOPE_QRY_DEGE_REPOSICIONES//
            Vector vQueryArgument = (Vector)this.vArguments.get(0);
            // Each block must be empty because its SQL has no placeholders; a non-empty block
            // fails with code 1. Blocks are checked as each query runs, so a bad third block fails
            // after the first two queries have executed.
            if (vQueryArgument.size()!=0)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            rsAux = this.repositionsStatement.executeQuery();
            
            // Each result is stored as a (query name, ResultSet) pair at the query's own index,
            // the layout getResultSet reads.
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENOPE_QRY_DEGE_REPOSICIONES");
            vResultSetQuery.add(1,rsAux);
            vResultSetAux.add(0,vResultSetQuery);
            //QUERY: CENOPE_QRY_INGE_MARGEN_SUST//
            Vector marginArguments = (Vector)this.vArguments.get(1);
            if (marginArguments.size()!=0)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            rsAux = this.marginStatement.executeQuery();
            
            Vector marginResultSetQuery = new Vector(2);
            marginResultSetQuery.add(0,"CENOPE_QRY_INGE_MARGEN_SUST");
            marginResultSetQuery.add(1,rsAux);
            vResultSetAux.add(1,marginResultSetQuery);
            //QUERY: CENOPE_QRY_INGE_NOTA//
            Vector noteArguments = (Vector)this.vArguments.get(2);
            if (noteArguments.size()!=0)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            rsAux = this.noteStatement.executeQuery();
            
            Vector noteResultSetQuery = new Vector(2);
            noteResultSetQuery.add(0,"CENOPE_QRY_INGE_NOTA");
            noteResultSetQuery.add(1,rsAux);
            vResultSetAux.add(2,noteResultSetQuery);
            //QUERY: CENOPE_QRY_INGE_LIMITACION//
            Vector limitationArguments = (Vector)this.vArguments.get(3);
            if (limitationArguments.size()!=0)
                throw new GcqsQuerySystemException(1, "Invalid number of arguments");

            rsAux = this.limitationStatement.executeQuery();
            
            Vector limitationResultSetQuery = new Vector(2);
            limitationResultSetQuery.add(0,"CENOPE_QRY_INGE_LIMITACION");
            limitationResultSetQuery.add(1,rsAux);
            vResultSetAux.add(3,limitationResultSetQuery);
            // vResultSet is replaced only after all four queries have run, so a failure part way
            // leaves its earlier value.
            this.vResultSet = vResultSetAux;
            
            return true;
            
        } catch(SQLException sqlex){
            // SQL failures map to code -1 and framework errors pass through; anything else, such
            // as a failed cast of an argument block, maps to code -2.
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
