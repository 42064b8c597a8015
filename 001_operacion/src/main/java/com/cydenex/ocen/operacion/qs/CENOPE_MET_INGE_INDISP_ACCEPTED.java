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

/**
 * Runs CENOPE_QRY_INGE_INDISP_ACCEPTED. For one incidence it returns the row with the highest
 * ID_INGE_INDISP per COD_INDISP among rows with IND_OK_OPSIS = 'S'. If that latest row is in state
 * 'AI', the code yields no row at all, and no older accepted row is used instead.
 */
public class CENOPE_MET_INGE_INDISP_ACCEPTED implements IExecutorMethod {

   private String        strError = null;
   private String        strMethodName = null;
   private Vector        vArguments = null;
   private Vector        vResultSet = null;
   private boolean       bSetConnection = false;
   private PreparedStatement ps = null;
   private Pool            refPool = Pool.getInstance();
   private Connection      conndbcenope = null;


   /**
    * init
    * Method used to inject the parameters of the query
    */
   public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
      // The language and user arguments are ignored because this query has no translated columns.
      strMethodName  = strMethod;
      vArguments = vArgumentValues;
   }

    /**
     * Use the given connection to database "dbcenope" instead of a pooled one.
     * A pooled connection held so far is released.
     *
     * @param conn SQL connection to "dbcenope".
     */
    public void setConnection(Connection conn) {
        if (conn!=null) {
            // This must run before bSetConnection is set, or the pooled connection would not be
            // freed. Afterwards the caller owns the connection.
            closeConnections();
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    /**
     * Returns an Integer with value 0 for each query of the method, as the
     * PreparedStatement is configured with setMaxRows(0).
     * @see isf.domain.gcqs.IExecutorMethod#getMaxNumberOfRecords()
     */
   public Vector getMaxNumberOfRecords(){

      //One position per query, each with value 0
      Vector vMaxNumberOfRecords = new Vector(1);

      // One entry for the one query; 0 matches setMaxRows(0), meaning no row limit.
      vMaxNumberOfRecords.add(0,new Integer(0));

      return vMaxNumberOfRecords;
      
   }

   /**
    * getResultSet method
    * Use this method to obtain an specific named query resultset
    */
   public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException {

      // Valid only after a successful execute, since vResultSet is null until then.
      if (strQueryName.equals ("CENOPE_QRY_INGE_INDISP_ACCEPTED"))
         return (ResultSet)((Vector)vResultSet.elementAt(0)).elementAt(1);
      else
         throw new NameNotFoundException (13L,
                                          strQueryName);
   }

   /**
    * execute method
    * This method executes the sql sintaxis prepared in the method prepare using
    * as parameters the input arguments contained in the field vArguments
    */
   public boolean execute () throws GcqsQuerySystemException {

      // Default mode

      return execute (ResultSet.TYPE_FORWARD_ONLY);

   }

   /**
    * execute method
    * This method executes the sql sintaxis prepared in the method prepare using
    * as parameters the input arguments contained in the field vArguments
    */
   public boolean execute (int nBrowseMode) throws GcqsQuerySystemException {

      try{
         closeStatements();
         //Method preparation
         prepare(nBrowseMode);

         //Execute the different querys
         return executeQuerys();
      }catch (GcqsQuerySystemException ex){
         throw ex;
      }catch (SQLException ex){
         throw new GcqsQuerySystemException (-1L, ex.toString());
      }
   }

   /**
    * execute method
    * This method executes the sql sintaxis prepared in the method prepare using
    * as parameters the input arguments contained in the field vArguments
    */
   public boolean execute (String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {

      // Default browse mode
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

   }

   /**
    * execute method
    * This method executes the sql sintaxis prepared in the method prepare using
    * as parameters the input arguments contained in the field vArguments
    */
   public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException {

      // Closing first frees the old statement and any pooled connection; prepare then takes a new
      // one.
      try{

         //Close PeparedStatements
         closeStatements();

         //Inputs initialization
         strMethodName = strMethod;
         vArguments = vArgumentsParam;

         //Method preparation
         prepare(nBrowseMode);
         
         //Execute the different querys
         return executeQuerys();
      }catch (GcqsQuerySystemException ex){
         throw ex;
      }catch (SQLException ex){
         throw new GcqsQuerySystemException (-1L, ex.toString());
      }
   }

   /**
    * Get the resultset vectors if the request method has been a select.
    */
   public Vector getResults() {

      return vResultSet;

   }
    
   /**
    * closeStatements method
    * Close all the preparedstatements declared and prepared in the prepare method
    */
   public void closeStatements () throws SQLException {

      strError = new String();
      boolean bError = false;
      try{
         if (ps!=null) ps.close();
      }catch (SQLException sqlex){
         strError += "Msg="+sqlex.getMessage() + 
                     ", Error code=" +sqlex.getErrorCode() +
                     ", State="    +sqlex.getSQLState() + "\r\n";
         bError = true;
      }

      // Dropped even if close failed, so it is never closed twice.
      ps  = null;

      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if (bError || !bConnOk) throw new SQLException (strError);
   }

   /**
    * prepare method
    * Use this method to configurate the PreparedStatement using different sintaxis
    */
   private void prepare (int nBrowseMode) throws SQLException,GcqsQuerySystemException {

      //Check arguments size
      if (vArguments.size()!=1) throw new GcqsQuerySystemException (6L, "Arguments blocks and number queries do not match");

      // Reuses the held connection or takes one from the pool; on failure strError holds the
      // message.
      if (!openConnections()) throw new SQLException (strError);

      String sQuery;

      //Query records preparation. First query
      sQuery="SELECT A1.IND_OK_OPSIS, "+
      "   a1.cod_indisp, NUM_VERSION,  "+
      " a1.FEC_HOR_INI_TS, a1.FEC_HOR_FIN_TS, FEC_HOR_ENVIO_TS "+
      "   FROM CENOPE_INGE_INDISP A1 "+
      "   WHERE (A1.COD_INDISP, A1.ID_INGE_INDISP) IN ( "+
      "   SELECT DISTINCT A1.COD_INDISP,MAX(A1.ID_INGE_INDISP)  "+
      "  FROM CENOPE_INGE_INDISP A1, "+
           "   CENOPE_INGE_TRAMOS B1 "+
           "   WHERE A1.ID_INGE_TRAMOS = B1.ID_INGE_TRAMOS "+
           "   AND B1.ID_INGE_INCIDENCIA = ? "+
      "   AND IND_OK_OPSIS = 'S' "+
      "   GROUP BY A1.COD_INDISP) "+
		"   AND A1.COD_INGE_ESTADO_IND <> 'AI'";      

      // The query text is used as written. Its one placeholder is bound in executeQuerys.
      ps = conndbcenope.prepareStatement (sQuery,nBrowseMode,ResultSet.CONCUR_READ_ONLY);

      // Set the max number of rows of the statement to 0 to allow the retrieve of
      // all rows.
      ps.setMaxRows(0);

   }

    // ------------------------------------- CONNECTIONS --------------------------
    private boolean openConnections() {

        boolean bOk = true;
        strError = new String();

        if (!bSetConnection) {
            // Connection to the database "dbcenope"

            try {
                if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope",
                                                                             "CENOPE_MET_INGE_INDISP_ACCEPTED");
            } catch(Exception excp) {
                strError += "Msg="+excp.getMessage() + "\r\n";
                bOk = false;
            }

        }

        return bOk;
    }

    // ------------------------------- CLOSE CONNECTIONS --------------------------

    private boolean closeConnections() {

        boolean bOk = true;
        strError = new String();

        // Connection to the database "dbcenope"
        if (!bSetConnection) {
            try {
                if (conndbcenope!=null) refPool.freeConnection("dbcenope",
                                                               "CENOPE_MET_INGE_INDISP_ACCEPTED",
                                                               conndbcenope);
            } catch(Exception excp) {
                strError += "Msg="+excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even when freeConnection failed, so the next open asks the pool again.
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * The block must hold exactly one element, a String bound as text to B1.ID_INGE_INCIDENCIA.
     * Any other element type fails with code -2. On failure vResultSet keeps its previous value.
     */
    private boolean executeQuerys() throws GcqsQuerySystemException {

      try {

         //Input argument parameters
         Vector vQueryArgument;

         //Output parameter
         Vector vResultSetAux = new Vector(1);

         //First query
         vQueryArgument = (Vector)vArguments.elementAt(0);

         //Check arguments number
         if (vQueryArgument.size()!=1) throw new GcqsQuerySystemException (1L, "Invalid number of arguments");

         //Preparestatement Set values
         ps.setString (1, (String)vQueryArgument.elementAt(0));

         //Execute preparestatement depending the number of querys
         Vector vResultSetQuery = new Vector(2);
         // Must equal the name that getResultSet accepts.
         vResultSetQuery.add(0,"CENOPE_QRY_INGE_INDISP_ACCEPTED");
         vResultSetQuery.add(1,ps.executeQuery());
         vResultSetAux.add(0,vResultSetQuery);

         vResultSet = vResultSetAux;
         return true;

      }catch (java.sql.SQLException sqlex){
         throw new GcqsQuerySystemException (-1L, sqlex.toString());
      }catch (GcqsQuerySystemException ex){
         throw ex;
      }catch (Exception ex){
         throw new GcqsQuerySystemException (-2L, ex.toString());
      }
   }

}
