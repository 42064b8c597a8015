/*
 * Runs one parameterized SQL query that joins, for the given UPS ids, hourly voltage and
 * reactive-power limits from periods overlapping a date range with the per-hour voltage and
 * reactive values recorded on the period's start day, ordered by hour position. The call order is
 * the same as for the other executors: an execute overload closes the old statement, prepare
 * validates arguments and binds them on an open connection, and executeQuerys stores the result
 * set. The connection is pooled under "dbcenope" unless setConnection supplied one.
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

public class CENOPE_MET_TEN_SEG_UF implements IExecutorMethod {

    private String              strError           = null;
    private String              strMethodName      = null;
    private Vector              vArguments         = null;
    private Vector              vResultSet         = null;
    /**
     * When true, the connection came from setConnection and the pool helpers skip it; it is never
     * reset.
     */
    private boolean             bSetConnection     = false;
    private PreparedStatement   preparedStatement  = null;
    private Pool                refPool            = Pool.getInstance();
    private Connection          conndbcenope       = null;

    public void init ( String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry ) {
      strMethodName = strMethod;
      vArguments = vArgumentValues;
    }

    /**
     * Freeing the pooled connection first keeps it from being lost when the caller's connection
     * replaces it; null is ignored.
     */
    public void setConnection ( Connection conn) {
      if ( conn != null ) {
        closeConnections();
        conndbcenope = conn;
        bSetConnection = true;
      }
    }

    public Vector getMaxNumberOfRecords () {
        Vector vMaxNumberOfRecords = new Vector(1);
        vMaxNumberOfRecords.add(0, new Integer(0));
        return vMaxNumberOfRecords;
    }

    /**
     * Expects the [query name, ResultSet] pair that executeQuerys stores as entry 0, so a
     * successful execute must come first.
     */
    public ResultSet getResultSet ( String strQueryName ) throws NameNotFoundException {
      if ( strQueryName.equals("CENOPE_QRY_TEN_SEG_UF") )
         return (ResultSet)((Vector)vResultSet.get(0)).get(1);
      else throw new NameNotFoundException(13, strQueryName);
    }

    public boolean execute () throws GcqsQuerySystemException {
      return execute( ResultSet.TYPE_FORWARD_ONLY );
    }

    /**
     * Closing first also closes the result set of any earlier run, since a closed JDBC statement
     * closes its result set.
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
     * Both the statement and connection are released even if the first close fails, and the two
     * error texts are joined in one SQLException.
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
        // closeConnections clears strError, so the statement error is saved and prepended.
        String strStmtError = strError;
        boolean bConnOk = closeConnections();
        strError = strStmtError + strError;
        if ( bError || ! bConnOk )
          throw new SQLException( strError );
    }

    /**
     * The single argument block must hold a String array of UPS ids, an upper date and a lower
     * date.
     */
    private void prepare ( int nBrowseMode ) throws SQLException, GcqsQuerySystemException {
      if ( vArguments.size() != 1 ) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
      if ( ! openConnections() )    throw new SQLException(strError);

      // A period matches when it starts before the upper date and ends after the lower one, so any
      // overlap counts. POS is one plus the hour of FECHA_VALOR, so 00:xx maps to 1 and 23:xx to
      // 24, and TRUNC keeps only rows from the period's start day.
      String sqlQuery = "SELECT SERIES.ID_UPS,   " +
            "\t (SELECT UPS.B1UPS FROM CENOPE_TEN_UPS UPS WHERE UPS.ID_UPS = SERIES.ID_UPS) AS B1UPS,   " +
            "\t PERIODO.FECHA_INICIO AS FEC_INI,   " +
            "\t PERIODO.FECHA_FIN AS FEC_FIN,   " +
            "\t PERIODO.TIPO,   " +
            "\t INTERV.POS,   " +
            "\t INTERV.QGSCE,   " +
            "\t INTERV.QASCE,   " +
            "\t INTERV.V_MIN,   " +
            "\t INTERV.V_MED,   " +
            "\t INTERV.V_MAX,   " +
            "\t SEG_UF.V,   " +
            "\t SEG_UF.Q,   " +
            "\t SEG_UF.Q_MIN,   " +
            "\t SEG_UF.Q_MAX   " +
            "FROM CENOPE_TEN_SEG_REE_SERIES SERIES,   " +
            "\t CENOPE_TEN_SEG_REE_PERIODO PERIODO,   " +
            "\t CENOPE_TEN_SEG_REE_INTERV INTERV,   " +
            "\t CENOPE_TEN_SEG_UF SEG_UF   " +
            "WHERE SERIES.ID_UPS IN (? )   " +
            "\t and PERIODO.ID_SERIE = SERIES.ID_SERIE   " +
            "\t AND PERIODO.FECHA_INICIO < ?   " +
            "\t AND PERIODO.FECHA_FIN > ?   " +
            "\t AND INTERV.ID_PERIODO = PERIODO.ID_PERIODO   " +
            "\t AND SERIES.ID_UPS = SEG_UF.ID_UPS   " +
            "\t AND INTERV.POS = (1+TO_NUMBER(to_char (fecha_valor, 'hh24')))   " +
            "\t AND TRUNC (PERIODO.FECHA_INICIO) = TRUNC (SEG_UF.FECHA_VALOR)   " +
            "ORDER BY POS";
      Vector vQueryArgument = (Vector)vArguments.get(0);
      if ( vQueryArgument.size() != 3 ) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
      // Records whether the id array or a date is being cast, so a ClassCastException reports code
      // 11 or 12 respectively.
      boolean bArrayExpected = false;
      try {
         PatternTemplateSQL patternTemplate = new PatternTemplateSQL( sqlQuery );
         bArrayExpected = true;
         String[] aIdUps = (String[])vQueryArgument.get(0);
         // An empty id array is rejected with code 19 because the IN list needs at least one
         // value.
         if ( aIdUps.length == 0 ) throw new GcqsQuerySystemException( 19, "Empty arrays not allowed");
         String[] aMarkers = new String[aIdUps.length];
         Arrays.fill( aMarkers, "?" );
         patternTemplate.setArgumentArray( 0, aMarkers, 1 );
         bArrayExpected = false;
         String strFechaHasta = (String)vQueryArgument.get(1);
         patternTemplate.setArgument( 1, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')", 1 );
         bArrayExpected = false;
         String strFechaDesde = (String)vQueryArgument.get(2);
         patternTemplate.setArgument( 2, "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.?')", 1 );
         try {
           // Read-only, in the caller's browse mode, which is TYPE_FORWARD_ONLY from the
           // no-argument execute.
           preparedStatement = conndbcenope.prepareStatement( patternTemplate.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY );
           preparedStatement.setMaxRows( 0 );
           // With two ids the ids take indices 1 and 2, the upper date (the FECHA_INICIO test) 3
           // and the lower date (the FECHA_FIN test) 4.
           int nIndex = 1;
           for ( int i = 0; i < aIdUps.length; i++ )
             preparedStatement.setString( nIndex++, aIdUps[i] );
           preparedStatement.setString( nIndex++, strFechaHasta );
           preparedStatement.setString( nIndex, strFechaDesde );

         } catch (NotEnoughArgumentsException neaex) { throw new SQLException(neaex.toString()); }
       } catch (ClassCastException ex) { throw new GcqsQuerySystemException( bArrayExpected ? 11 : 12, (bArrayExpected ? "An array value" : "A primitive value" ) + " was expected"); }
    }

    /**
     * A pool failure is reported as a false return with the message in strError, which prepare
     * raises as an SQLException.
     */
    private boolean openConnections () {
      boolean bOk = true;
      strError = new String();
      if ( ! bSetConnection ) {
       try {
          if ( conndbcenope == null ) conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_TEN_SEG_UF" );
       } catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
      }
      return bOk;
    }

    /**
     * The field is nulled even when freeing fails, so the next open asks the pool again.
     */
    private boolean closeConnections () {
      boolean bOk = true;
      strError = new String();
      if ( ! bSetConnection ) {
        try {
           if ( conndbcenope != null ) refPool.freeConnection( "dbcenope", "CENOPE_MET_TEN_SEG_UF", conndbcenope );
        } catch (Exception excp) { strError += "Msg=" + excp.getMessage() + "\r\n"; bOk = false; }
        conndbcenope = null;
      }
      return bOk;
    }

    /**
     * The stored results change only after executeQuery succeeds; SQL errors give code -1 and
     * other exceptions -2.
     */
    private boolean executeQuerys () throws GcqsQuerySystemException {
      try {
           Vector vResultSetAux = new Vector(1);
           Vector vResultSetQuery = new Vector(2);
           vResultSetQuery.add(0, "CENOPE_QRY_TEN_SEG_UF");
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
