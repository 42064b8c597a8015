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
 * Runs CENOPE_QRY_INGE_INDISP_ALTER_LAST_VERSION_ACCEPTED. It returns, for one incidence, the
 * latest accepted version of each COD_INDISP, joined to its detail row, with translated
 * descriptions and a computed unavailable energy.
 */
public class CENOPE_MET_INGE_INDISP_ALTER_LAST_VERSION_ACCEPTED implements IExecutorMethod {

   private String        strError = null;
   private String        strMethodName = null;
   private Vector        vArguments = null;
   private Vector        vResultSet = null;
   private boolean       bSetConnection = false;
   private String        strLanguageUser = null;
   private PreparedStatement ps = null;
   private Pool            refPool = Pool.getInstance();
   private Connection      conndbcenope = null;


   /**
    * init
    * Method used to inject the parameters of the query
    */
   public void init (String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry) {
      strMethodName  = strMethod;
      // A null language throws here. The uppercased value is later placed inside SQL literals.
      strLanguageUser  = strLanguage.toUpperCase();
      vArguments = vArgumentValues;
   }

    /**
     * Use the given connection to the database instead of a pooled one.
     * A pooled connection held so far is released.
     *
     * @param conn SQL connection.
     */
    public void setConnection(Connection conn) {
        if (conn!=null) {
            // Runs before the flag is set so the pooled connection goes back to the pool. The
            // given connection is never closed here afterwards.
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

      // One entry for the one query; 0 means no row limit, as with setMaxRows(0).
      vMaxNumberOfRecords.add(0,new Integer(0));

      return vMaxNumberOfRecords;

   }

   /**
    * getResultSet method
    * Use this method to obtain an specific named query resultset
    */
   public ResultSet getResultSet( String strQueryName ) throws NameNotFoundException {

      // Valid only after a successful execute, since vResultSet is null until then.
      if (strQueryName.equals ("CENOPE_QRY_INGE_INDISP_ALTER_LAST_VERSION_ACCEPTED"))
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

      // Default mode
      return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);

   }

   /**
    * execute method
    * This method executes the sql sintaxis prepared in the method prepare using
    * as parameters the input arguments contained in the field vArguments
    */
   public boolean execute (String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {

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

      if (!openConnections()) throw new SQLException (strError);

      // LAN_i18N appears twice and both occurrences are replaced. NOM_FUNCIONAL applies TO_NUMBER
      // to COD_NODO_ASOCIADO, so a non-numeric code makes the whole query fail. ENERG_INDISPONIBLE
      // depends on the REE parameter. With 1 it is the duration in days times 24 times
      // (POT_NOMINAL - POT_DISPONIBLE); with 0 it is 0; any other value, or no row, adds one
      // minute (1/(24*60) day) to the duration. For example, 10:00 to 12:00 with 100 nominal and
      // 40 available gives 120.00 with 1, and 121.00 in the last branch.
      String sQuery;

      //Query records preparation.
      //Obtener la última versión aceptada de cada indisponibilidad de la incidencia
      sQuery="SELECT A1.NUM_VERSION, "+
      "   1              AS IND_TRAMO , "+
      "   A1.ID_INGE_INDISP , "+
      "   C.ID_INGE_INCIDENCIA , "+
      "   A1.ID_INGE_TRAMOS , "+
      "   C.COD_NODO_ASOCIADO AS COD_GRUPO , "+
      "   ( "+
      "   SELECT NOM_FUNCIONAL "+
      "   FROM CENBDE_V_ELEMENTOS "+
      "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( C.COD_NODO_ASOCIADO ) "+
      "   ) "+
      " AS NOM_FUNCIONAL , "+
      "   A1.FEC_HOR_INI_TS AS FEC_HOR_INI , "+
      "   A1.FEC_HOR_FIN_TS AS FEC_HOR_FIN , "+
      "   TRUNC ( A1.POT_DISPONIBLE , 1 ) AS POT_DISPONIBLE , "+
      "   A1.FEC_HOR_ENVIO_TS AS FEC_HOR_ENVIO , "+
      "   TO_CHAR ( A1.NUM_VERSION ) AS NUM_VERSION , "+
      "   A1.COD_INDISP , "+
      "   TO_CHAR ( TRUNC ( C.POT_NOMINAL , 2 ) ) AS POT_NOMINAL , "+
      "   TO_CHAR ( A1.IND_ETIQVALOR ) AS IND_ETIQVALOR , "+
      "   TO_CHAR ( CENBDT_TRASLATE_VIEWID('O1T', 'DES', A1.IND_ETIQVALOR , 'LAN_i18N') )  AS DES_ETIQVALOR , "+
      "   A1.COD_MOTIVO_INDISP , "+
      "   CENBDT_TRASLATE_VIEWID('OA2', 'DES', A1.COD_MOTIVO_INDISP , 'LAN_i18N') AS DES_MOTIVO_INDISP , "+
      //El cálculo de la energía indisponible depende del parámetro REE
      "   DECODE( " +
      "   (SELECT DES_PARAMETRO1 FROM CENOPE_COMUN_PARAMETROS WHERE COD_PARAMETRO = 'REE' " +
      "   ), 1, TRUNC ( ( A1.FEC_HOR_FIN_TS - A1.FEC_HOR_INI_TS ) *24* ( C.POT_NOMINAL - A1.POT_DISPONIBLE ) , 2 ) " +
      "   ,0, 0 ,TRUNC(((A1.FEC_HOR_FIN_TS - A1.FEC_HOR_INI_TS +(1/(24*60)))*24*(C.POT_NOMINAL - A1.POT_DISPONIBLE)), 2)) AS ENERG_INDISPONIBLE, " +
      "   A1.DES_COMENTARIO, "+
      "   A1.IND_OK_OPSIS, "+
      "   A1.PERIODO_INI, "+
      "   A1.PERIODO_FIN, "+
      "   A1.FLAG_CAMBIO_MOTIVO "+
      "  FROM CENOPE_INGE_INDISP A1 , "+
      "  CENOPE_INGE_DETALLE C, "+
      "   CENOPE_INGE_TRAMOS D  "+
      "   WHERE C.ID_INGE_INCIDENCIA  = ? "+
      "   AND (A1.COD_INDISP, A1.ID_INGE_INDISP) IN  "+
      "  (SELECT DISTINCT A.COD_INDISP,  "+
      "   MAX(A.ID_INGE_INDISP)   "+
      "   FROM CENOPE_INGE_INDISP A,  "+
      "  CENOPE_INGE_TRAMOS B1 "+
      "   WHERE A.ID_INGE_TRAMOS = B1.ID_INGE_TRAMOS "+
      "   AND B1.ID_INGE_INCIDENCIA = C.ID_INGE_INCIDENCIA "+
      "   AND IND_OK_OPSIS = 'S' "+
      "   GROUP BY A.COD_INDISP  "+
      "   ) "+
      "   AND A1.ID_INGE_TRAMOS = D.ID_INGE_TRAMOS "+
      "   AND D.ID_INGE_DETALLE = C.ID_INGE_DETALLE "+
		"   AND A1.COD_INGE_ESTADO_IND <> 'AI'";		

      //Escape quotes of the language inside the SQL literal
      String sLanguage = (strLanguageUser == null) ? null : strLanguageUser.replace("'", "''");

      //Replace the constant if there is.
      String sQueryTr = replaceLanguage ( sQuery, "LAN_i18N", sLanguage);

      //Prepare the query
      ps = conndbcenope.prepareStatement(sQueryTr, nBrowseMode, ResultSet.CONCUR_READ_ONLY);

      // Set the max number of rows of the statement to 0 to allow the retrieve of
      // all rows.
      ps.setMaxRows(0);

   }

    /**
     * Replace a string with another.
     * @param aInput The input string.
     * @param aOldPattern The old part of the string to be replaced.
     * @param aNewPattern The new part of the string to be placed.
     * @return The resulting input string.
     */
    public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern ) {
        // An empty pattern would match at the same index forever, because startIdx would not
        // advance.
        if ( aOldPattern.equals( "" ) ) {
          return aInput;
        }

        final StringBuffer result = new StringBuffer();
        //startIdx and idxOld delimit various chunks of aInput; these
        //chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;
        // Matches are replaced left to right without overlap, so "'LAN_i18N'" with ES gives
        // "'ES'". A null aNewPattern is appended as the text "null".
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
          //grab a part of aInput which does not include aOldPattern
          result.append( aInput.substring(startIdx, idxOld) );
          //add aNewPattern to take place of aOldPattern
          result.append( aNewPattern );

          //reset the startIdx to just after the current match,
          //to see if there are any further matches
          startIdx = idxOld + aOldPattern.length();
        }
        //the final chunk will go to the end of aInput
        result.append( aInput.substring(startIdx) );
        return result.toString();
      }

    /**
     * Open the connections.
     * Only if it's necessary.
     */
    private boolean openConnections() {

        boolean bOk = true;
        strError = new String();

        // With a set connection, nothing is taken from the pool.
        if (!bSetConnection) {

            try {
                if (conndbcenope==null) conndbcenope = refPool.getConnection("dbcenope",
                                                                             "CENOPE_MET_INGE_INDISP_ALTER_LAST_VERSION_ACCEPTED");
            } catch(Exception excp) {
                strError += "Msg="+excp.getMessage() + "\r\n";
                bOk = false;
            }

        }

        return bOk;
    }

    /**
     * Close the connections.
     * Only if it's necessary.
     */
    private boolean closeConnections() {

        boolean bOk = true;
        strError = new String();

        // Only pooled connections are returned; a set connection stays with its owner.
        if (!bSetConnection) {
            try {
                if (conndbcenope!=null) refPool.freeConnection("dbcenope",
                                                               "CENOPE_MET_INGE_INDISP_ALTER_LAST_VERSION_ACCEPTED",
                                                               conndbcenope);
            } catch(Exception excp) {
                strError += "Msg="+excp.getMessage() + "\r\n";
                bOk = false;
            }

            // Cleared even on failure, so the next open asks the pool again.
            conndbcenope = null;
        }

        return bOk;
    }

    /**
     * The block must hold exactly one String, the incidence id. vResultSet is replaced only on
     * success.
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
         long lc = new Double((String)vQueryArgument.elementAt(0)).longValue();
         // The text is parsed as a double and truncated toward zero, so "12.9" binds 12 and "1e3"
         // binds 1000. It is exact only up to 2^53. Null or non-numeric text fails with code -2.
         ps.setLong (1,lc);

         //Execute preparestatement depending the number of querys
         Vector vResultSetQuery = new Vector(2);
         // Must equal the name that getResultSet accepts.
         vResultSetQuery.add(0,"CENOPE_QRY_INGE_INDISP_ALTER_LAST_VERSION_ACCEPTED");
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
