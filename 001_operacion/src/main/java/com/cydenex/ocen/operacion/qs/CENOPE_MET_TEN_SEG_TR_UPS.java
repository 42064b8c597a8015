/*
 * Runs one parameterized SQL query that, per UPS id and measurement date within a date range,
 * returns the highest node voltage, the negated sums of transformer active and reactive power, and
 * the averaged lower and upper voltage set points. Each execute overload closes the previous
 * statement and connection. Then prepare checks and binds the arguments on an open connection, and
 * executeQuerys runs the statement and stores its result set. The connection comes either from the
 * shared pool under "dbcenope" or from setConnection, and bSetConnection decides which one the
 * open and close helpers manage.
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
import java.util.Arrays;
import java.util.Vector;

public class CENOPE_MET_TEN_SEG_TR_UPS implements IExecutorMethod {

    private String              strError           = null;
    private String              strMethodName      = null;
    private Vector              vArguments         = null;
    private Vector              vResultSet         = null;
    /**
     * Once true, the open and close helpers leave the connection alone because it belongs to
     * whoever called setConnection; nothing here resets it.
     */
    private boolean             bSetConnection     = false;
    private String              strLanguageUser    = null;
    private PreparedStatement   preparedStatement  = null;
    private Pool                refPool            = Pool.getInstance();
    private Connection          conndbcenope       = null;

    /**
     * Only the method name, the arguments and the upper-cased language are kept; user, profile and
     * country are not used.
     */
    public void init ( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) {
      strMethodName = strMethod;
      strLanguageUser = strLanguage.toUpperCase(); 
      vArguments = vArgumentValues;
    }

    /**
     * A null connection is ignored; otherwise any pooled connection is freed first so overwriting
     * the field does not lose it.
     */
    public void setConnection ( Connection conn) {
      if ( conn != null ) {
        closeConnections();
        conndbcenope = conn;
        bSetConnection = true;
      }
    }

    /**
     * The single 0 matches setMaxRows(0) in prepare, which in JDBC means no row limit.
     */
    public Vector getMaxNumberOfRecords () {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Results are a one-element vector whose entry is a [query name, ResultSet] pair, so execute
     * must have succeeded before this is called.
     */
    public ResultSet getResultSet ( String strQueryName ) throws NameNotFoundException {
      if ( strQueryName.equals("CENOPE_QRY_TEN_SEG_TR_UPS") )
         return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      else throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute () throws GcqsQuerySystemException {
      return execute( ResultSet.TYPE_FORWARD_ONLY );
    }

    /**
     * closeStatements runs first, so any earlier statement is closed and a pooled connection
     * returned before prepare takes one; SQLExceptions become code -1.
     */
    public boolean execute ( int nBrowseMode ) throws GcqsQuerySystemException {
      try {
        closeStatements();
        prepare(nBrowseMode);
        return executeQuerys();

      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1, ex.toString());
      }
    }

    public boolean execute ( String strMethod, Vector vArgumentsParam ) throws GcqsQuerySystemException {
      return execute( strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY );
    }

    public boolean execute ( String strMethod, Vector vArgumentsParam, int nBrowseMode ) throws GcqsQuerySystemException {
      try {
        closeStatements();

        strMethodName = strMethod;
        vArguments = vArgumentsParam;
        prepare(nBrowseMode);
        return executeQuerys();

      } catch (GcqsQuerySystemException ex) {
         throw ex;
      } catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1, ex.toString());
      }
    }

    public Vector getResults () {
        return vResultSet;
    }

    /**
     * Closing the statement also closes its last result set under JDBC rules; the reference is
     * cleared and the connection still released even when close fails.
     */
    public void closeStatements () throws SQLException {
        strError = new String();
        boolean bError = false;
        try {
            if ( preparedStatement != null )
              preparedStatement.close();
        }
        catch (SQLException sqlex) {
            strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                        ", State=" + sqlex.getSQLState() + "\r\n";
            bError = true;
        }
        preparedStatement = null;
        // closeConnections resets strError, so the statement error text is saved and prepended to
        // keep both messages in the exception.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ( bError || ! bConnOk )
          throw new SQLException( strError );
    }

    /**
     * Needs exactly one argument block of three values: a String array of UPS ids, then the upper
     * date and the lower date as strings.
     */
    private void prepare ( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {
      if ( vArguments.size() != 1 ) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
      if ( ! openConnections() )    throw new SQLException(strError);

      // The (+) markers outer-join the set-point tables; vmin and vmax divide each sum by the
      // group's row count to average it.
      String sqlQuery = "SELECT   " +
         "\t INTERVALOS.FECHA_MEDIDA,   " +
         "\t UPS.ID_UPS as ID_UPS,   " +
         "\t MAX (NUDO.V) as V,   " +  
         "\t - SUM(TRAFO.POT_ACT) P_TRAFO,   " +
         "\t - SUM(TRAFO.POT_REACT) Q_TRAFO,   " +
         "\t sum(CENOPE_TEN_CONSIG_INTERVALOS.TENSION_INF) / count(*) as vmin,   " +
         "\t sum(CENOPE_TEN_CONSIG_INTERVALOS.TENSION_SUP) / count(*) as vmax   " +
         "FROM \t CENOPE_TEN_SEG_TR_SUBEST SUBEST,   " +
         "\t CENOPE_TEN_SEG_TR_PARQUE PARQUE,   " +
         "\t CENOPE_TEN_SEG_TR_NUDO NUDO,   " +
         "\t CENOPE_TEN_SEG_TR_TRAFO TRAFO,   " +
         "\t CENOPE_TEN_SEG_TR_INTERVALOS INTERVALOS,   " +
         "\t CENOPE_TEN_UPS UPS,   " +
         "\t CENOPE_TEN_CONSIG_SERIES_TEMP,   " +
         "\t CENOPE_TEN_CONSIG_INTERVALOS   " +
         "WHERE UPS.ID_UPS IN (? ) " +  
         "   AND SUBEST.ID_UPS = UPS.ID_UPS " + 
         "   AND SUBEST.ID_SUBESTACION = PARQUE.ID_SUBESTACION " + 
         "   AND PARQUE.B2 = UPS.B2UPS " + 
         "   AND PARQUE.ID_PARQUE = NUDO.ID_PARQUE " +  
         "   AND NUDO.ID_NUDO = TRAFO.ID_NUDO " +  
         "   AND INTERVALOS.ID_INTERVALO = SUBEST.ID_INTERVALO " + 
         "   AND INTERVALOS.FECHA_MEDIDA <= ? " +  
         "   AND INTERVALOS.FECHA_MEDIDA >= ? " + 
         "   AND SUBEST.ID_UPS = CENOPE_TEN_CONSIG_SERIES_TEMP.ID_UPS (+) " +
         "   AND CENOPE_TEN_CONSIG_SERIES_TEMP.ID_SERIE = CENOPE_TEN_CONSIG_INTERVALOS.ID_SERIE (+) " +
         "   AND INTERVALOS.FECHA_MEDIDA BETWEEN FECHA_INICIO AND FECHA_FIN " +
         "  group by INTERVALOS.FECHA_MEDIDA, UPS.ID_UPS";
      sqlQuery = replaceLanguage( sqlQuery, "LAN_i18N", strLanguageUser );
      Vector vQueryArgument = (Vector)vArguments.get(0);
      if ( vQueryArgument.size() != 3 ) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      // Tracks which cast is running, so a ClassCastException reports 11 for a bad id array and 12
      // for a date that is not a String.
      boolean bArrayExpected = false;
      try {
         PatternTemplateSQL patternTemplate = new PatternTemplateSQL( sqlQuery );
         bArrayExpected = true;
         String[] aIdUps = (String[])vQueryArgument.get(0);
         if ( aIdUps.length == 0 ) throw new GcqsQuerySystemException( 19, "Empty arrays not allowed");
         // One ? per id gives each id its own parameter; three ids give an IN list of three
         // markers.
         String[] aMarkers = new String[aIdUps.length];
         Arrays.fill( aMarkers, "?" );
         patternTemplate.setArgumentArray( 0, aMarkers, 1 );
         bArrayExpected = false;
         String strFechaHasta = (String)vQueryArgument.get(1);
         patternTemplate.setArgument( 1, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')", 1 );
         bArrayExpected = false;
         String strFechaDesde = (String)vQueryArgument.get(2);
         patternTemplate.setArgument( 2, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')", 1 );
         try {
           preparedStatement = conndbcenope.prepareStatement( patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
           preparedStatement.setMaxRows( 0 );
           // Binding follows the query text: with three ids they take indices 1 to 3, the upper
           // date (the <= test) 4 and the lower date (the >= test) 5.
           int nIndex = 1;
           for ( int i = 0; i < aIdUps.length; i++ )
             preparedStatement.setString( nIndex++, aIdUps[i] );
           preparedStatement.setString( nIndex++, strFechaHasta );
           preparedStatement.setString( nIndex, strFechaDesde );

         } catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }
       } catch (ClassCastException ex) { throw new GcqsQuerySystemException( bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value" ) + " was expected"); }
    }

    /**
     * Example: replacing "X" with "ES" in "A_X_B_X" appends "A_" and "ES", skips past the X,
     * appends "_B_" and "ES", then the empty tail, giving "A_ES_B_ES".
     */
    public static String replaceLanguage (String aInput, String aOldPattern, String aNewPattern){
       /* Replace aOldPattern with aNewPattern in aInput. An empty
          aOldPattern leaves aInput unchanged */
       if ( aOldPattern.equals("") ) return aInput;
       // The empty-pattern check matters: indexOf with an empty pattern matches at startIdx every
       // pass, so the loop would never advance.
       StringBuffer result = new StringBuffer();
       int startIdx = 0;
       int idxOld = 0;
       while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ){
          // grab the part before i-th occurrence
          result.append( aInput.substring(startIdx, idxOld) );
          // add aNewPattern to take place of old one
          result.append( aNewPattern );
          // reset the startIdx to just after the current match, to see
          // if there are any further occurrences of aOldPattern
          startIdx = idxOld + aOldPattern.length();
       }
       // the final chunk will go to the end of aInput
       result.append( aInput.substring(startIdx) );
       return result.toString();
    }

    /**
     * An existing connection is reused; a pool failure becomes text in strError and a false
     * return, which prepare raises as an SQLException.
     */
    private boolean openConnections () {
      boolean bOk = true;
      strError = new String();
      if ( ! bSetConnection ) {
       try {
          if ( conndbcenope == null ) conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_TEN_SEG_TR_UPS" );
       } catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
      }
      return bOk;
    }

    /**
     * The field is cleared even if freeing fails, so the next openConnections gets a fresh pooled
     * connection.
     */
    private boolean closeConnections () {
      boolean bOk = true;
      strError = new String();
      if ( ! bSetConnection ) {
        try {
           if ( conndbcenope != null ) refPool.freeConnection( "dbcenope", "CENOPE_MET_TEN_SEG_TR_UPS", conndbcenope );
        } catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
        conndbcenope = null;
      }
      return bOk;
    }

    /**
     * vResultSet is replaced only after executeQuery succeeds; SQL errors map to -1 and any other
     * exception to -2.
     */
    private boolean executeQuerys () throws GcqsQuerySystemException {
      try {
           Vector vResultSetAux = new Vector(1);
           Vector vResultSetQuery = new Vector(2);
           vResultSetQuery.add(0, "CENOPE_QRY_TEN_SEG_TR_UPS");
           vResultSetQuery.add(1, preparedStatement.executeQuery() );
           vResultSetAux.add(0, vResultSetQuery);
           vResultSet = vResultSetAux;
           return true;
      } catch (SQLException sqlex) {
            throw new GcqsQuerySystemException(-1, sqlex.toString());
      } catch (Exception ex) {
            throw new GcqsQuerySystemException(-2, ex.toString());
      }
    }
}
