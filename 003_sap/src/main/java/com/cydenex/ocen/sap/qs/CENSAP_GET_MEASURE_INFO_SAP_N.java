/*
 * Runs one fixed, parameterised SQL query on the dbcensap database and exposes the result under
 * the name "CENSAP_GET_MEASURE_INFO_SAP_N" through the IExecutorMethod contract. A caller calls
 * init with the argument vector and user language, may hand in its own connection with
 * setConnection, and then calls an execute overload. Each execute closes the previous statement,
 * prepares the SQL with the language substituted in, binds two string arguments and stores a
 * vector holding one [name, ResultSet] pair. getResults and getResultSet read that pair back. A
 * pooled connection is returned in closeStatements, but a connection set by the caller is never
 * freed here.
 */
package com.cydenex.ocen.sap.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENSAP_GET_MEASURE_INFO_SAP_N implements IExecutorMethod {
    /**
     * Method name
     */
    private String strMethodName = null;
    /**
     * Possible error description
     */
    private String strError = null;
    /**
     * Vector whit arguments
     */
    private Vector vArguments = null;
    /**
     * Vector with the resulset of the method
     */
    private Vector vResultSet = null;

    /**
     * PreparedStatement of QueryToken0
     */
    private java.sql.PreparedStatement ps0 = null;

    /**
     * Object to get connection to the pool of the databases
     */
    private Pool refPool = null;
    /**
     * Connection database associated with DBDataSource dbcensap
     */
    private Connection conndbcensap = null;

    /**
     * Becomes true once setConnection receives a non-null connection and is never reset; from then
     * on openConnections and closeConnections leave conndbcensap alone.
     */
    private boolean bSetConnection = false;
    /**
     * Language of the user
     */
    private String strLanguageUser = null;
    
    /**
     * No connection is taken here; one is taken from the pool singleton only when prepare runs.
     */
    public CENSAP_GET_MEASURE_INFO_SAP_N() {
        refPool = Pool.getInstance();
    }

    public void init(String strMet, Vector vAr, long AppUsrId, String AppUsrName, long AppProId, String sLanguage, String sCountry) {
        strMethodName = strMet;
        // The language is upper-cased and each single quote doubled because it is pasted inside
        // quoted SQL literals by replaceLanguage, so "es" becomes ES; sLanguage must not be null.
        strLanguageUser =  sLanguage.toUpperCase().replace("'", "''");
        vArguments = vAr;
    }


    public void setConnection(Connection pConn) {
        // A null argument is ignored; otherwise any pooled connection still held is returned
        // first, since the flag is still false at that point.
        if (pConn != null) {
            closeConnections();
            conndbcensap = pConn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords() {
        // One entry per query, and 0 matches the ps0.setMaxRows(0) call, which in JDBC means no
        // row limit.
        Vector v = new Vector(1);
        v.add(0, new Integer(0));
        return v;
    }

    /**
     * getResultSet(String strQueryName)
     * Returns the ResultSet associated with the query specified by strQueryName
     *
     * @param strQueryName (String)
     * @return (ResultSet) ResultSet associated
     * @exception NameNotFoundException neither Executer nor Query with the specified name is found
     */
    public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
        // Must follow a successful execute, because vResultSet stays null until then; the cast
        // relies on executeQuerys storing the ResultSet at index 1 of the first pair.
        if (strQueryName.equals("CENSAP_GET_MEASURE_INFO_SAP_N")) {
            // get the method's information on discrete declared resultsets
            return (ResultSet) ((Vector)vResultSet.get(0)).get(1);
        } else {
            throw new NameNotFoundException(13L, strQueryName);
        }
    }

    public boolean execute() throws GcqsQuerySystemException {
        // Defaults to a forward-only cursor.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
    }

    public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
        // Reuses the arguments given to init; nBrowseMode becomes the result set type of the
        // prepared statement, for example ResultSet.TYPE_SCROLL_INSENSITIVE, and SQL errors reach
        // the caller as code -1.
        try {
            closeStatements();
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException excp) {
            throw excp;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
    }

    public boolean execute(String strMet, Vector vAr) throws isf.util.GcqsQuerySystemException {
        return execute(strMet, vAr, ResultSet.TYPE_FORWARD_ONLY);
    }

    /**
     * Overwrites the method name and arguments from init, then runs the same close, prepare and
     * query sequence as execute(int).
     */
    public boolean execute(String strMet, Vector vAr, int nBrowseMode) throws isf.util.GcqsQuerySystemException {
        try {
            // Closes the previous statement and returns a pooled connection, so prepare starts
            // with a fresh one. vAr is stored before prepare checks it.
            closeStatements();
            strMethodName = strMet;
            vArguments = vAr;
            prepare(nBrowseMode);
            return executeQuerys();
        } catch (GcqsQuerySystemException excp) {
            throw excp;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        }
    }

    public Vector getResults() {
        // Null before the first successful execute; the ResultSet inside belongs to ps0, so the
        // next execute or closeStatements closes it.
        return vResultSet;
    }

    public void closeStatements() throws SQLException {
        // Closes ps0 and gives back a pooled connection, gathering both failures into one
        // SQLException; ps0 is nulled even when close fails.
        strError = new String();
        boolean bError = false;

        try {
            if (ps0 != null)
                ps0.close();
        } catch (SQLException sqlex) {
            strError += ("Msg=" + sqlex.getMessage() +
                        ", Error code=" + sqlex.getErrorCode() +
                        ", State=" + sqlex.getSQLState() + "\r\n");
            bError = true;
        }
        ps0 = null;

        // closeConnections resets strError, so the statement error text is saved here and put in
        // front of any connection error.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if(bError || !bConnOk) {
            throw new SQLException(strError);
        }
    }

///////////////////////// PRIVATE METHODS ////////////////////////////

    /**
     * Prepare(int nBrowseMode)
     * Initialise the Query's and its associate preparedstatements
     *
     * @param nBrowseMode (int)
     * @exception SQLException There is an access error to the database or problems in SQL
     * @exception GcqsQuerySystemException Query System Error
     */

    private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{

        // There is one query, so vArguments must hold exactly one argument block.
        if (vArguments.size() != 1) {
            throw new GcqsQuerySystemException(6L,
                                               "Arguments blocks and number queries do not match");
        }
        // Uses the supplied connection or takes one from the pool; the pool's error text becomes
        // the SQLException message.
        if (openConnections() == false) {
            throw new SQLException(strError);
        }
        // Query Token_0
        String sQueryToken0 = "SELECT    COD_MEDIDA AS MD_CODE ,    DES_MEDIDA AS MD_DESC ,    COD_TIPO_MEDIDA AS MD_MEASURE_TYPE ,    ( SELECT CENBDT_TRASLATE_VIEWID('D08', 'DES', MD.COD_TIPO_MEDIDA , 'LAN_i18N') FROM dual) AS MD_MEASURE_TYPE_DESC ,    COD_TIPO_VALOR AS MD_VALUE_TYPE ,   ( SELECT CENBDT_TRASLATE_TEXT (DES_TIPO_VALOR, 'LAN_i18N') AS DES_TIPO_VALOR FROM CENBDM_MED_TIPO_VALOR WHERE COD_TIPO_VALOR = MD.COD_TIPO_VALOR ) AS MD_VALUE_TYPE_DESC ,    COD_TIPO_ENUM AS MD_COD_TIPO_ENUM ,    DECODE( COD_TIPO_VALOR, (SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 9),    ( SELECT COD_ENUM FROM CENBDM_MED_ENUM WHERE ID_ENUM = MD.VALOR ), NULL) AS MD_COD_ENUM ,    DECODE( COD_TIPO_VALOR, (SELECT TO_NUMBER(CODIGO) FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 9),    ( SELECT CENBDT_TRASLATE_TEXT (DES_ENUM, 'LAN_i18N') FROM CENBDM_MED_ENUM WHERE ID_ENUM = MD.VALOR ), NULL) AS MD_DESC_ENUM ,    TO_CHAR ( ID_UBICACION ) AS MD_POSITION ,    ( SELECT DES_UBICACION FROM CENBDM_UBICACION WHERE ID_UBICACION = MD.ID_UBICACION ) AS MD_POSITION_DESC ,    F_PROTEGIDA AS MD_PROTECTED_FLAG ,    TIENE_MEDICIONES AS MD_MEASUREMENT_FLAG ,    FECHA_VALOR AS MD_FECHA_VALOR ,    VALOR AS MD_VALOR ,    VALOR_MAX AS MD_VALOR_MAX ,    VALOR_MIN AS MD_VALOR_MIN ,    COD_UNIDAD AS MD_UNIT ,    (SELECT DES_UNIDAD FROM CENBDT_UNIDAD_IDIOMA WHERE COD_UNIDAD = MD.COD_UNIDAD AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')) AS MD_UNIT_DESC ,    DECODE ( (    SELECT DISTINCT CAH.COD_MEDIDA    FROM CENSAP_ALARMAS_HIS CAH    WHERE    CAH.COD_MEDIDA = MD.COD_MEDIDA AND    CAH.FECHA = MD.FECHA_VALOR AND    NVL ( CAH.ESTADO , 1 ) = 1 ) ,    NULL , 'N' , 'S' ) AS MD_ALARM   FROM    CENBDM_MEDIDAS MD   WHERE    EXISTS (    SELECT NULL    FROM CENBDM_UBICACION    WHERE    ID_UBICACION = MD.ID_UBICACION AND    COD_TIPO_UBICACION = ( SELECT CODIGO FROM CENBDT_REF_COD_PARAM WHERE COD_CLAVE = 6 )    AND COD_UBICACION = ?    ) AND    COD_TIPO_MEDIDA = ? AND    NVL ( F_GUARDA_VALOR , 'N' ) = 'S'";
        // Every LAN_i18N placeholder is replaced, so with language ES the literal 'LAN_i18N'
        // becomes 'ES'.
        sQueryToken0 = CENSAP_GET_MEASURE_INFO_SAP_N.replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);         
        ps0 = conndbcensap.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        ps0.setMaxRows(0);
        return ;
    }

    /* 
     * It replaces a string on another one.
     */
    public static String replaceLanguage(String in, String pat, String ptwo){
      // An empty pattern would make indexOf return startIdx forever, so the input is returned
      // unchanged.
      if (pat.equals("")) return in;
      StringBuffer out = new StringBuffer();
      int startIdx = 0;
      int idxOld = 0;
      // Matches are replaced left to right without overlap and the inserted text is never
      // rescanned; e.g. in "a X b X" with pat X and ptwo Y, the hits at 2 and 6 give "a " + Y + "
      // b " + Y, then the empty tail, so "a Y b Y".
      while ((idxOld = in.indexOf(pat, startIdx)) >= 0) {
         out.append(in.substring(startIdx, idxOld));
         out.append(ptwo);
         startIdx = idxOld + pat.length();
      }
      out.append(in.substring(startIdx));
      return out.toString();
    }

    // Open connection to the databases
    private boolean openConnections() {
      boolean bOk = true;
      // Clears strError, and only takes a pooled connection when none was supplied and none is
      // held, so repeated calls keep the same one.
      strError = new String();
      if (!bSetConnection) {
          try {
            if( conndbcensap == null ){
              conndbcensap = refPool.getConnection( "dbcensap", "CENSAP_GET_MEASURE_INFO_SAP_N" );
            }
          } catch (Exception excp) {
            strError += ("Msg=" + excp.getMessage() + "\r\n");
            bOk = false;
          }
        }
      return bOk;
    }

    // Close the connections to the databases
    private boolean closeConnections() {
      boolean bOk = true;
      // The field is nulled even if freeing fails, so the next call does not free the same
      // connection again.
      strError = new String();
      if (!bSetConnection) {
          try {
            if( conndbcensap != null ){
              refPool.freeConnection( "dbcensap", "CENSAP_GET_MEASURE_INFO_SAP_N", conndbcensap );
            }
          }
          catch (Exception excp) {
            strError += ("Msg=" + excp.getMessage() + "\r\n");
            bOk = false;
          }
          conndbcensap = null;
        }
      return bOk;
    }
  /**
   * executeQuerys()
   * Execute the Query's
   *
   * @return true if the execute process was correctly
   * @exception GcqsQuerySystemException Query System Error
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
        try {
            // initialised the vector that represent the number of resultset that will be storage
            Vector vResultSetAux = new Vector(1);
            // Get the arguments
            // Each query has one arguments list
            Vector vQueryArgument = (Vector) vArguments.get(0);
            // The single argument block must hold two Strings: the location code for the first
            // placeholder and the measure type for the second.
            if (vQueryArgument.size() !=2){
                throw new GcqsQuerySystemException(1L, "Invalid number of arguments");
            }
            ps0.setString (1, (String)vQueryArgument.get(0));
            ps0.setString (2, (String)vQueryArgument.get(1));
            // Each stored pair is [result set name, ResultSet], which getResultSet looks up by
            // index.
            Vector vResultSetQuery = new Vector(2);
            vResultSetQuery.add(0,"CENSAP_GET_MEASURE_INFO_SAP_N"); // ResultSet' name
            vResultSetQuery.add(1,ps0.executeQuery());
            vResultSetAux.add(0,vResultSetQuery);
            // vResultSet is assigned only after the query has run.
            vResultSet = vResultSetAux;
            return true;
        } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1L, sqlex.toString());
        } catch (GcqsQuerySystemException excp) {
            throw excp;
        } catch (Exception excp) {
            throw new GcqsQuerySystemException(-2L, excp.toString());
        }
    }
}
