/*
 * Looks up one interface by its COD_INTERFASE with a single parameterised query, joining
 * CENBDT_INTERFASE to CENBDT_INTERFASE_OPLINK on ID_INTERFASE, and returns the id, code, server
 * name and the OPLINK user and password columns. Arguments arrive through init or through the
 * execute overloads that take them. Each execute releases the previous statement and pooled
 * connection, borrows a connection again, prepares the statement and stores its ResultSet under
 * the name CENOPE_QRY_SEHO_DETACH_INTERFASE_OPLINK. getResultSet and getResults read that stored
 * result afterwards. A connection given through setConnection replaces the pool and is never freed
 * by this class.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_SEHO_DETACH_INTERFASE_OPLINK implements isf.domain.gcqs.IExecutorMethod{


   /**
    * Holds error text from closeStatements, openConnections and closeConnections; each of them
    * resets it to empty before appending, so it only holds messages from the latest of those
    * calls.
    */
   private String          strError             =   null;
   private String          strMethodName        =   null;
   private Vector          vArguments           =   null;
   private Vector          vResultSet           =   null;
   /**
    * Becomes true once setConnection gets a non-null connection and is never reset, so from then
    * on openConnections and closeConnections leave conndbcenope alone.
    */
   private boolean         bSetConnection       =   false;
   /**
    * Closing this statement also closes the ResultSet it produced, so a result from execute stays
    * readable only until the next execute or closeStatements.
    */
   private PreparedStatement psInterfase        =   null;
   private Pool              refPool            =   null;
   /**
    * Either a connection borrowed from the pool under "dbcenope" or one set through setConnection.
    */
   private Connection        conndbcenope       =   null;


   public CENOPE_MET_SEHO_DETACH_INTERFASE_OPLINK()
   {
        super();
        refPool     =   Pool.getInstance();
   }
  /************************************************************************************************************************
      (init) Funcion para inicializar atributos
  ************************************************************************************************************************/
   
   public void init(String strMethod,java.util.Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry)
   { 
        // vArguments must hold one block, a Vector with one String holding the COD_INTERFASE;
        // prepare and executeQuerys check both sizes.
        strMethodName   =   strMethod;
        vArguments      =   vArgumentValues;
   }
   /************************************************************************************************************************
      (setConnection) Funcion para fijar una conexión nueva a la base de datos.
   ************************************************************************************************************************/
   
   public void setConnection(Connection conn)
   {
       // A null connection is ignored and the current one is kept.
       if (conn!=null)
       {
            // On the first call bSetConnection is still false, so any pooled connection is
            // returned before the external one replaces it; on later calls this does nothing.
            closeConnections();
            conndbcenope    =   conn;
            bSetConnection  =   true;
       }
   }
  /************************************************************************************************************************
      (getMaxNumberOfRecords) Funcion para pedir el número máximo de filas para cada consulta.
   ************************************************************************************************************************/
   
   public Vector getMaxNumberOfRecords()
   {
        // One entry per query; zero matches the setMaxRows(0) call in prepare, which JDBC treats
        // as no row limit.
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0,new Integer(0)); 
        return (vMaxNumberOfRecords);
   }
  /************************************************************************************************************************
      (getResultSet) Funcion para busca el resulset con el nombre pedido.
   ************************************************************************************************************************/
   public ResultSet getResultSet(String strQueryName) throws isf.domain.gcqs.NameNotFoundException
   {
        // Valid only after a successful execute: before that vResultSet is null and this throws
        // NullPointerException. Any other name gives NameNotFoundException code 13.
        if (strQueryName.equals("CENOPE_QRY_SEHO_DETACH_INTERFASE_OPLINK"))
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);             
        else            
            throw new isf.domain.gcqs.NameNotFoundException(13,strQueryName);               
   }
  /************************************************************************************************************************
      (execute) Funcion para ejecutar todas las queries del método.
   ************************************************************************************************************************/
   
    public boolean execute()throws isf.util.GcqsQuerySystemException
    {
                // Uses forward-only browsing by default; the other overload passes the caller's
                // ResultSet type straight to prepareStatement.
                return (execute(ResultSet.TYPE_FORWARD_ONLY));
    }
    public boolean execute(int nBrowseMode)throws isf.util.GcqsQuerySystemException
    {        
            try 
            {            
                // Closing first releases the previous statement, its ResultSet and any pooled
                // connection, and prepare then borrows a connection afresh.
                closeStatements();
                prepare(nBrowseMode);
                return (executeQuerys());
            }
            catch (isf.util.GcqsQuerySystemException ex) {
                throw ex;
            }        
            catch (java.sql.SQLException ex)
            {
                // JDBC failures from closeStatements or prepare come back as
                // GcqsQuerySystemException code -1 with the SQLException text.
                throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
            }        
    }
    public boolean execute(String strMethod,java.util.Vector vArgumentsParam)throws isf.util.GcqsQuerySystemException
    {        
                return (execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY));
    }
    public boolean execute(String strMethod,java.util.Vector vArgumentsParam,int nBrowseMode)throws isf.util.GcqsQuerySystemException
    {
        try
        {
            // Runs the same steps as execute(int), but the old statement is closed before the new
            // method name and arguments replace the stored ones.
            closeStatements();
            strMethodName   =   strMethod;
            vArguments      =   vArgumentsParam;
            prepare(nBrowseMode);
            return (executeQuerys());
        }
        catch (isf.util.GcqsQuerySystemException ex) {
            throw ex;
        }        
        catch (java.sql.SQLException ex)
        {
            throw new isf.util.GcqsQuerySystemException(-1,ex.toString());
        }            
    }
    public Vector getResults()
    {
            return (vResultSet);
    }
    public void closeStatements() throws java.sql.SQLException
    {
            strError            =   new String();
            boolean bError      =   false;
            SQLException sqlex  =   null;
            try{
                    if (psInterfase != null) 
                        psInterfase.close();
            }
            catch (SQLException ex){
                    sqlex       =   ex;
                    strError    =   strError + "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
                    bError      =   true;
            }
            psInterfase     =   null;
            // The connection is released even when a statement failed to close; either failure ends
            // in one SQLException.
            String strStmtError = strError;
            // closeConnections clears strError, so the statement message is saved first and put in
            // front of any pool message; a failed close plus a failed release give two lines,
            // "Msg=…, Error code=…, State=…" then "Msg=…".
            boolean bConnOk = closeConnections();
            strError = strStmtError + strError;
            if (bError || !bConnOk)
                  throw new java.sql.SQLException(strError);
    }
   /************************************************************************************************************************
      (prepare) Preparación de la consulta
   *************************************************************************************************************************/
   
   private void prepare(int nBrowseMode) throws SQLException,isf.util.GcqsQuerySystemException
   {
      // The method has one query, so there must be exactly one argument block; otherwise code 6.
      if (vArguments.size()!=1)
         throw new isf.util.GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
      // A pool failure comes back as false with its text in strError, rethrown here as
      // SQLException, which execute wraps as code -1.
      if (!openConnections())
          throw new SQLException(strError);
      psInterfase   =   conndbcenope.prepareStatement(  "SELECT A.ID_INTERFASE, A.COD_INTERFASE, B.NOMBRE_SERVIDOR, B.USUARIO_OPLINK, B.PASSWORD_OPLINK "+
                                                        "FROM   CENBDT_INTERFASE A, CENBDT_INTERFASE_OPLINK B "+
                                                        "  WHERE   A.ID_INTERFASE = B.ID_INTERFASE "+
                                                        "  AND   A.COD_INTERFASE = ?",nBrowseMode,ResultSet.CONCUR_READ_ONLY);
       // Zero means no limit on the rows returned.
       psInterfase.setMaxRows(0);
   }
   /************************************************************************************************************************
      (openConnections) Obtiene una conexión del pool si no se ha fijado una externamente.
   *************************************************************************************************************************/
   
   private boolean openConnections()
   {
            boolean bOk =   true;
            strError    =   new String();
            if (!bSetConnection)
            {
                try 
                {
                    // Reuses a connection still held; closeStatements normally clears it, so each
                    // execute borrows again.
                    if (conndbcenope == null)
                        conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_SEHO_DETACH_INTERFASE_OPLINK");                    
                }
                catch (Exception excp) 
                {
                    strError    =   strError + "Msg="+excp.getMessage()+"\r\n";
                    bOk         =   false;            
                }
            }
            return bOk;
   }
   /************************************************************************************************************************
      (closeConnections) Devuelve la conexión al pool si no se ha fijado una externamente.
   *************************************************************************************************************************/
   
   private boolean closeConnections()
   {
            boolean bOk =   true;
            strError    =   new String();
            if (!bSetConnection)
            {
                try 
                {
                    if (conndbcenope != null) 
                        refPool.freeConnection("dbcenope","CENOPE_MET_SEHO_DETACH_INTERFASE_OPLINK",conndbcenope);
                }
                catch (Exception excp) 
                {
                    strError    =   strError + "Msg="+excp.getMessage()+"\r\n";
                    bOk         =   false;            
                }
                // Cleared even when freeConnection threw, so the next openConnections borrows a
                // new connection instead of reusing this one.
                conndbcenope    =   null;
            }
            return bOk;
   }
   /************************************************************************************************************************
      (executeQuerys) Ejecución de la consulta
   *************************************************************************************************************************/
    
   private boolean executeQuerys()throws isf.util.GcqsQuerySystemException
   {
        try {
            java.util.Vector vResultSetAux      =   new Vector(1);
            Vector vQueryArgument               =   null;          
            Vector vResultSetQuery              =   null;
           
            vQueryArgument  =   (Vector) vArguments.get(0);
            if (vQueryArgument.size() !=1)
                throw new isf.util.GcqsQuerySystemException(1,"Invalid number of arguments");          
            // The single block value is bound as text to the COD_INTERFASE placeholder.
            psInterfase.setString(1,(String)vQueryArgument.get(0));
            vResultSetQuery   =   new Vector(2);
            // Each result entry is a two-element Vector, [query name, ResultSet]; getResultSet
            // reads element 1 of entry 0.
            vResultSetQuery.add(0,"CENOPE_QRY_SEHO_DETACH_INTERFASE_OPLINK");
            vResultSetQuery.add(1,psInterfase.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);          
            // Set only after the query has run, so a failure leaves vResultSet as it was.
            vResultSet    =   vResultSetAux;
            return (true);
          }
          catch (java.sql.SQLException sqlex)
          {
                throw new isf.util.GcqsQuerySystemException(-1,sqlex.toString());
          }
          catch (isf.util.GcqsQuerySystemException ex) 
          {
                throw ex;
          }
          catch (Exception ex)
          {
                 // Other failures, such as a ClassCastException when the block is not a Vector of
                 // Strings, become code -2.
                 throw new isf.util.GcqsQuerySystemException(-2,ex.toString());
          }
        }
}
