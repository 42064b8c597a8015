/*
 * Runs three read-only queries against the pooled "dbcenope" database for one node and one time
 * window, and hands back their result sets by query name. A caller supplies three argument blocks
 * through init or the two-argument execute, may pass in its own connection with setConnection, and
 * then calls execute. Each execute closes any earlier statements and, unless a connection was
 * passed in, returns the pooled connection and takes one again; prepare then builds the three
 * statements and executeQuerys binds and runs them. The results sit in vResultSet as three [name,
 * ResultSet] pairs in a fixed order that getResultSet reads by position, and closeStatements
 * closes the statements and gives the pooled connection back.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INDICES implements IExecutorMethod {

    /**
     * Collects error text from the close and open steps. closeStatements, openConnections and
     * closeConnections each start it afresh, so only the latest step's messages survive, except
     * where closeStatements saves them and joins them back.
     */
    private String strError                  = null;
    private String strMethodName             = null;
    private Vector vArguments                = null;
    private Vector vResultSet                = null;
    /**
     * True once setConnection has received a non-null connection. From then on openConnections and
     * closeConnections leave conndbcenope alone, and nothing in the class sets it back to false.
     */
    private boolean bSetConnection           = false;
    private String strLanguageUser           = null;
    private PreparedStatement ps0 = null;
    private PreparedStatement ps1 = null;
    private PreparedStatement ps2 = null;
    /**
     * The pool singleton is taken once, when the object is built, and is used only while
     * bSetConnection is false.
     */
    private Pool refPool = Pool.getInstance();
    /**
     * Holds either a connection borrowed from the pool under "dbcenope" or one passed in through
     * setConnection; prepare builds all three statements on it.
     */
    private Connection conndbcenope = null;

    public void init ( String strMethodName,
                       Vector vArguments,
                       long lUserId,
                       String strUserName,
                       long lProfileId,
                       String strLanguageUser,
                       String strCountryUser ) {

        this.strMethodName   = strMethodName;
        // Upper-cased because prepare passes it as the replacement text for the "LAN_i18N" token;
        // a null language makes this call throw.
        this.strLanguageUser = strLanguageUser.toUpperCase();
        this.vArguments      = vArguments;
    }

    public void setConnection ( Connection conn ) {
        if ( conn != null )  {
            // This runs while bSetConnection is still false, so a connection taken earlier from
            // the pool is returned and cleared before the caller's connection replaces it. A null
            // conn changes nothing.
            closeConnections (); // if there are opened connections they are closed
            conndbcenope = conn;
            bSetConnection = true;
        }
    }

    public Vector getMaxNumberOfRecords () {
        // Holds one zero for each query position, in the same order (0, 1, 2) as the result pairs.
        Vector vMaxNumberOfRecords = new Vector( 3 );
        vMaxNumberOfRecords.add( 0, new Integer( 0 ) );
        vMaxNumberOfRecords.add( 1, new Integer( 0 ) );
        vMaxNumberOfRecords.add( 2, new Integer( 0 ) );
        return vMaxNumberOfRecords;
    }

    /**
     * Reads vResultSet, which only executeQuerys fills, so an execute must have succeeded first.
     * The name selects the pair's position; element 1 of the pair is the ResultSet and element 0
     * is the same name.
     */
    public ResultSet getResultSet ( String strQueryName )
        throws NameNotFoundException {

          if ( strQueryName.equals ( "CENOPE_QRY_DEGE_INDICES" ) ) {
             return (ResultSet) ((Vector) vResultSet.get (0) ).get (1);
          } else if (strQueryName.equals ( "CENOPE_QRY_INGE_INDICES" ) ) {
             return (ResultSet) ((Vector) vResultSet.get (1) ).get (1);
          } else if (strQueryName.equals ( "CENOPE_QRY_INDISP_INDICES" ) ) {
             return (ResultSet) ((Vector) vResultSet.get (2) ).get (1);
          } else {
             // Any other name is reported with code 13. This includes a name that differs only in
             // letter case, because equals is case-sensitive.
             throw new NameNotFoundException ( 13, strQueryName );
          }
    }

    public boolean execute () throws GcqsQuerySystemException {

        // Forward-only is the default cursor type; a caller that needs to move backwards uses
        // execute(int) with a scrollable type.
        return execute ( ResultSet.TYPE_FORWARD_ONLY );
    }

    public boolean execute ( int nScroolType )
        throws GcqsQuerySystemException {

        try {
           // Closing first releases the statements from any earlier run. Under JDBC, closing a
           // statement also closes its result set, so result sets from a previous execute can't be
           // used after this call.
           closeStatements ();
           prepare ( nScroolType );
           return executeQuerys ();
        } catch ( GcqsQuerySystemException ex ) {
           // Rethrown unchanged, so the codes 6 and 1 from the argument checks reach the caller as
           // they were raised.
           throw ex;
        } catch ( java.sql.SQLException ex ) {
           // Driver errors from closing, connecting or preparing become code -1 with the exception
           // text, so callers only ever see GcqsQuerySystemException.
           throw new GcqsQuerySystemException ( -1L, ex.toString() );
        }
    }

    public boolean execute ( String strMethodName, Vector vArguments )
        throws GcqsQuerySystemException {

        return execute ( strMethodName, vArguments, ResultSet.TYPE_FORWARD_ONLY );
    }

   public boolean execute ( String strMethodName,
                           Vector vArguments,
                           int nScroolType )
       throws GcqsQuerySystemException {

       try {
           // Follows the same cycle as execute(int), except that the new method name and argument
           // blocks replace those from init before prepare checks them.
           closeStatements ();
           this.strMethodName = strMethodName;
           this.vArguments = vArguments;
           prepare ( nScroolType );
           return executeQuerys ();
       } catch ( GcqsQuerySystemException ex ) {
           throw ex;
       } catch ( java.sql.SQLException ex ) {
           throw new GcqsQuerySystemException ( -1L, ex.toString() );
       }
   }

    /**
     * Returns the live vector of three [name, ResultSet] pairs, or null before the first
     * successful execute.
     */
    public Vector getResults () {
        return vResultSet;
    }

    public void closeStatements ()
        throws SQLException {

        // Each statement is closed in its own try, so one failure doesn't stop the others from
        // being closed; the messages are appended one line each.
        strError = new String();
        boolean bError = false;

        try {
            if ( ps0 != null ) {
               ps0.close();
            }
        } catch (SQLException sqlex ) {
            strError += "Msg=" + sqlex.getMessage() + ", "
                     +  "Error code=" + sqlex.getErrorCode() + ", "
                     +  "State=" + sqlex.getSQLState() + "\r\n";
            bError= true;
        }
        // The reference is dropped even when close failed, so a later run never reuses a
        // half-closed statement.
        ps0 = null;
        try {
            if ( ps1 != null ) {
               ps1.close();
            }
        } catch (SQLException sqlex ) {
            strError += "Msg=" + sqlex.getMessage() + ", "
                     +  "Error code=" + sqlex.getErrorCode() + ", "
                     +  "State=" + sqlex.getSQLState() + "\r\n";
            bError= true;
        }
        ps1 = null;
        try {
            if ( ps2 != null ) {
               ps2.close();
            }
        } catch (SQLException sqlex ) {
            strError += "Msg=" + sqlex.getMessage() + ", "
                     +  "Error code=" + sqlex.getErrorCode() + ", "
                     +  "State=" + sqlex.getSQLState() + "\r\n";
            bError= true;
        }
        ps2 = null;

        // closeConnections resets strError, so the statement messages are set aside here and put
        // back in front of any connection message.
        String strStmtError = strError;
        // Statements are closed before the pooled connection is returned, so none is left open on
        // a connection that has already been given back.
        boolean bConnOk = closeConnections ();
        strError = strStmtError + strError;
        // For example, if ps1 fails to close and the pool release works, the thrown message holds
        // only the ps1 line, and ps2 and the connection were still handled.
        if ( bError || ! bConnOk ) {
            throw new SQLException ( strError );
        }
    }

    private void prepare ( int nScroolType )
        throws SQLException, GcqsQuerySystemException {

        // The three blocks feed ps0, ps1 and ps2 in that order. Their own sizes (9, 7 and 8) are
        // checked later, in executeQuerys.
        if ( vArguments.size() != 3)   {
        throw new GcqsQuerySystemException ( 6L,
                                          "Arguments blocks and number queries do not match" );
    }

    // Without a connection none of the statements can be prepared, so the pool's error text is
    // raised as an SQLException, which execute turns into code -1.
    if ( ! openConnections() ) {
        throw new SQLException( strError );
   }

   // Nine placeholders: six dates for the overlap test, then the node code, then two state ids
   // that a row may match either of. With the dates passed as from, to, from, to, from, to, the
   // three tests together keep every record that overlaps the window. For example, a window of
   // days 10 to 20 keeps a record running from day 5 to day 25 through the third test alone.
   String sQueryToken0 = "SELECT TRUNC(DETALLE.POT_DISPONIBLE,2) AS POT_DISPONIBLE," +
                         "   TRUNC(DETALLE.POT_NOMINAL,2) AS POT_NOMINAL," +
                         "   DESCARGOS.FEC_HOR_INI_TS AS FEC_HOR_INI," +
                         "   DESCARGOS.FEC_HOR_FIN_TS AS FEC_HOR_FIN," +
                         "   DETALLE.COD_NODO_ASOCIADO AS ID_SECUENCIAL_GRUPO," +
                         "   (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE" +
                         "    ID_SECUENCIAL_ELEMENTOS = TO_NUMBER(DETALLE.COD_NODO_ASOCIADO)) AS NOM_FUNCIONAL" +
                         "   FROM CENOPE_DEGE_DETALLE DETALLE,"+
                         "   CENOPE_DEGE_DESCARGOS DESCARGOS" +
                         "   WHERE (DESCARGOS.FEC_HOR_INI_TS BETWEEN ? AND ?"  +
                         "   OR DESCARGOS.FEC_HOR_FIN_TS BETWEEN ? AND ?"+
                         "   OR (DESCARGOS.FEC_HOR_INI_TS <= ? AND DESCARGOS.FEC_HOR_FIN_TS >= ? ))" +
                         "   AND DESCARGOS.ID_DEGE_DESCARGO = DETALLE.ID_DEGE_DESCARGO" +
                         "   AND DETALLE.COD_NODO_ASOCIADO = ?"+
                         "   AND (DESCARGOS.ID_DEGE_ESTADO = ?" +
                         "   OR ID_DEGE_ESTADO = ? )" +
                         "   ORDER BY FEC_HOR_INI_TS";

   // Possible language replacement
   sQueryToken0 = replaceLanguage( sQueryToken0, "LAN_i18N", strLanguageUser );
   // The cursor type chosen by the caller applies to all three statements, and all three are
   // read-only.
   ps0 = conndbcenope.prepareStatement( sQueryToken0, nScroolType,
                                        ResultSet.CONCUR_READ_ONLY );
   // In JDBC, zero means no row limit; the same holds for ps1 and ps2.
   ps0.setMaxRows( 0 );

   // Seven placeholders: the same six-date overlap test, applied to the segment table, and then
   // the node code. No state filter is applied in this query.
   String sQueryToken1 = "SELECT A.FEC_HOR_INI_TS AS FEC_HOR_INI," +
                         "    A.FEC_HOR_FIN_TS AS FEC_HOR_FIN ," +
                         "    TRUNC (A.POT_DISPONIBLE, 2) AS POT_DISPONIBLE," +
                         "    TRUNC (B.POT_NOMINAL, 2) AS POT_NOMINAL," +
                         "    B.COD_NODO_ASOCIADO AS ID_SECUENCIAL_GRUPO," +
                         "    ( SELECT NOM_FUNCIONAL" +
                         "    FROM CENBDE_V_ELEMENTOS"+
                         "    WHERE ID_SECUENCIAL_ELEMENTOS =" +
                         " TO_NUMBER ( B.COD_NODO_ASOCIADO )" +
                         "    ) AS NOM_FUNCIONAL," +
                         "    A.ACUERDO_EJECUCION AS ACUERDO_EJECUCION" +
                         "   FROM CENOPE_INGE_INCIDENCIAS C,"+
                         "    CENOPE_INGE_DETALLE B,"+
                         "    CENOPE_INGE_TRAMOS A"+
                         "   WHERE C.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA"+
                         "    AND"+
                         "    B.ID_INGE_DETALLE = A.ID_INGE_DETALLE"+
                         "    AND"+
                         "    ( A.FEC_HOR_INI_TS" +
                         "    BETWEEN ?" +
                         "    AND ?" +
                         "    OR A.FEC_HOR_FIN_TS" +
                         "    BETWEEN ?" +
                         "    AND ?" +
                         "    OR ( A.FEC_HOR_INI_TS <= ?" +
                         "    AND A.FEC_HOR_FIN_TS >= ?" +
                         "    )" +
                         "    )" +
                         "    AND B.COD_NODO_ASOCIADO = ?" +
                         "   ORDER BY FEC_HOR_INI";

   sQueryToken1 = replaceLanguage( sQueryToken1,"LAN_i18N", strLanguageUser );
   ps1 = conndbcenope.prepareStatement( sQueryToken1, nScroolType,
                                        ResultSet.CONCUR_READ_ONLY );

   ps1.setMaxRows( 0 );

   // The first branch joins incidences, details and segments. The second reads unavailabilities
   // alone, keeps only EXTERNA = 1, reports ACUERDO_EJECUCION as 0 and takes the name from the
   // ancestor of type 'CEN'. In both branches the MAXFEC join keeps only rows whose send time
   // equals the latest one for their COD_INDISP (in the first branch, for their COD_INDISP and
   // detail) among rows with IND_OK_OPSIS = 'S'. A row passes
   // the IND_ETIQVALOR filter when that value is 1, or when it is null and the motive code appears
   // in the '#'-separated global constant. Wrapping the code in '#' forces a whole-code match, so
   // code 3 matches "#12#3#" but code 1 does not. The final ORDER BY sorts the whole union.
   String sQueryToken2 = "SELECT D.FEC_HOR_INI_TS AS FEC_HOR_INI ,"+
                         "    D.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,"+
                         "    TRUNC ( D.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE ,"+
                         "    TRUNC ( B.POT_NOMINAL , 2 ) AS POT_NOMINAL ,"+
                         "   B.COD_NODO_ASOCIADO AS ID_SECUENCIAL_GRUPO,"+
                         "   A.COD_NODO_ASOCIADO AS COD_NODO_ASOCIADO,"+
                         "    ( SELECT NOM_FUNCIONAL"+
                         "    FROM CENBDE_V_ELEMENTOS"+
                         "    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO )"+
                         "    ) AS NOM_FUNCIONAL,"+
                         "   C.ACUERDO_EJECUCION AS ACUERDO_EJECUCION"+
                         "   FROM CENOPE_INGE_INCIDENCIAS A ,"+
                         "    CENOPE_INGE_DETALLE B ,"+
                         "    CENOPE_INGE_TRAMOS C ,"+
                         "    CENOPE_INGE_INDISP D ,"+
                         "    /*( SELECT MAX ( FEC_HOR_ENVIO_TS ) AS FECHA_MAX ,"+
                         "    COD_INDISP"+
                         "    FROM CENOPE_INGE_INDISP"+
                         "    GROUP BY COD_INDISP"+
                         "    ) MAXFEC */"+
                         "    (SELECT MAX (tabla.fec_hor_envio_ts) AS fecha_max,"+
                         "    tabla.cod_indisp, tabla.detalle"+
                         "    FROM (SELECT fec_hor_envio_ts, cod_indisp,"+
                         "    (SELECT tr.id_inge_detalle"+
                         "    FROM cenope_inge_tramos tr"+
                         "    WHERE tr.id_inge_tramos = cenope_inge_indisp.id_inge_tramos) AS detalle"+
                         "    FROM cenope_inge_indisp WHERE ind_ok_opsis = 'S') tabla"+
                         "    GROUP BY cod_indisp, detalle) maxfec"+
                         "   WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA"+
                         "    AND"+
                         "    B.ID_INGE_DETALLE = C.ID_INGE_DETALLE"+
                         "    AND"+
                         "    C.ID_INGE_TRAMOS = D.ID_INGE_TRAMOS"+
                         "    AND"+
                         "    ( D.IND_ETIQVALOR = 1 OR ( NVL(D.IND_ETIQVALOR, '-1') = '-1' AND INSTR ( NVL( (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Motivo_Indisp_Valid_Padi'), ''), '#' || D.COD_MOTIVO_INDISP || '#') > 0 )) AND"+
                         "    ( D.FEC_HOR_INI_TS BETWEEN ?"+
                         "    AND ?"+
                         "    OR D.FEC_HOR_FIN_TS BETWEEN ?"+
                         "    AND ?"+
                         "    OR ( D.FEC_HOR_INI_TS <= ?"+
                         "    AND"+
                         "    D.FEC_HOR_FIN_TS >= ?"+
                         "    )"+
                         "    )"+
                         "    AND"+
                         "    B.COD_NODO_ASOCIADO = ?"+
                         "    AND"+
                         "    D.FEC_HOR_ENVIO_TS = MAXFEC.FECHA_MAX"+
                         "    AND"+
                         "    D.COD_INDISP = MAXFEC.COD_INDISP" +
                         "    AND C.ID_INGE_DETALLE = MAXFEC.DETALLE" +
                         "   AND NOT D.COD_INGE_ESTADO_IND = ?"+
                         "   UNION ALL"+
                         "   SELECT D.FEC_HOR_INI_TS AS FEC_HOR_INI ,"+
                         "    D.FEC_HOR_FIN_TS AS FEC_HOR_FIN ,"+
                         "    TRUNC ( D.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE ,"+
                         "    TRUNC ( d.POT_NOMINAL , 2 ) AS POT_NOMINAL ,"+
                         "    d.COD_NODO_ASOCIADO AS ID_SECUENCIAL_GRUPO,"+
                         "    COD_NODO_ASOCIADO as COD_NODO_ASOCIADO,"+
                         "    ( SELECT NOM_FUNCIONAL"+
                         " FROM CENBDE_V_ELEMENTOS"+
                         " WHERE COD_TIPO_ELEMENTO = 'CEN'"+
                         " START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( d.COD_NODO_ASOCIADO )"+
                         " CONNECT BY"+
                         " PRIOR"+
                         " COD_FUNCIONAL_PADRE = COD_FUNCIONAL"+
                         " ) AS NOM_FUNCIONAL,"+
                         "   0 AS ACUERDO_EJECUCION"+
                         "   FROM CENOPE_INGE_INDISP D ,"+
                         "    /*( SELECT MAX ( FEC_HOR_ENVIO_TS ) AS FECHA_MAX ,"+
                         "    COD_INDISP"+
                         "    FROM CENOPE_INGE_INDISP"+
                         "    GROUP BY COD_INDISP) MAXFEC */"+
                         "    (SELECT MAX (tabla.fec_hor_envio_ts) AS fecha_max,"+
                         "    tabla.cod_indisp, tabla.detalle"+
                         "    FROM (SELECT fec_hor_envio_ts, cod_indisp,"+
                         "    (SELECT tr.id_inge_detalle"+
                         "    FROM cenope_inge_tramos tr"+
                         "    WHERE tr.id_inge_tramos = cenope_inge_indisp.id_inge_tramos) AS detalle"+
                         "    FROM cenope_inge_indisp WHERE ind_ok_opsis = 'S') tabla"+
                         "    GROUP BY cod_indisp, detalle) maxfec"+
                         "   WHERE ( D.IND_ETIQVALOR = 1 OR ( NVL(D.IND_ETIQVALOR, '-1') = '-1' AND INSTR ( NVL( (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_Motivo_Indisp_Valid_Padi'), ''), '#' || D.COD_MOTIVO_INDISP || '#') > 0 ))"+
                         "    AND ( D.FEC_HOR_INI_TS BETWEEN ? AND ?"+
                         "    OR"+
                         "    D.FEC_HOR_FIN_TS BETWEEN ? AND ?"+
                         "    OR"+
                         "    ( D.FEC_HOR_INI_TS <= ? AND D.FEC_HOR_FIN_TS >= ? ) )"+
                         "    AND D.COD_NODO_ASOCIADO = ?"+
                         "    AND D.FEC_HOR_ENVIO_TS = MAXFEC.FECHA_MAX"+
                         "    AND D.COD_INDISP = MAXFEC.COD_INDISP"+
                         "    AND NOT D.COD_INGE_ESTADO_IND = ?"+
                         "    AND EXTERNA = 1"+
                         "   ORDER BY FEC_HOR_INI";

   sQueryToken2 = replaceLanguage( sQueryToken2, "LAN_i18N", strLanguageUser );
   // Sixteen placeholders, eight per branch of the union. executeQuerys binds them from the same
   // eight arguments twice.
   ps2 = conndbcenope.prepareStatement( sQueryToken2, nScroolType,
                                        ResultSet.CONCUR_READ_ONLY );

   ps2.setMaxRows( 0 );
    }

    /**
     * Replaces every occurrence of aOldPattern from left to right without overlaps, because the
     * search resumes just past each match. For example, ("x LAN_i18N y LAN_i18N", "LAN_i18N",
     * "ES") gives "x ES y ES", and text with no match comes back as an equal string.
     */
    public static String replaceLanguage( String aInput, String aOldPattern, String aNewPattern ){
        // indexOf finds an empty pattern at startIdx itself, and startIdx would never advance, so
        // the loop would never end; the input is returned as is instead.
        if ( aOldPattern.equals( "" ) ) {
            return aInput;
        }
        StringBuffer result             = new StringBuffer();
        int          startIdx           = 0;
        int          idxOld             = 0;
        while ( ( idxOld = aInput.indexOf( aOldPattern, startIdx ) ) >= 0 ) {
            result.append( aInput.substring( startIdx, idxOld ) );
            result.append( aNewPattern );
            startIdx = idxOld + aOldPattern.length();
        }
        // Appends the tail after the last match, or the whole input when there was no match.
        result.append( aInput.substring( startIdx ) );
        return result.toString();
    }

   private boolean openConnections() {

       boolean bOk = true;

       strError = new String();

       // A connection passed in by the caller is used as it is; only the pool path can fail here.
       if ( ! bSetConnection ) {
           try {
               // An existing pooled connection is reused. After closeStatements it is null, so
               // each execute takes a fresh one.
               if ( conndbcenope == null ) {
                   conndbcenope = refPool.getConnection( "dbcenope", "CENOPE_MET_INDICES" );
               }
           } catch ( Exception excp ) {
              // On failure this returns false with the message in strError, and prepare turns that
              // message into an SQLException.
              strError += "Msg=" + excp.getMessage() + "\r\n";
              bOk = false;
           }
       }
       return bOk;
   }

   private boolean closeConnections() {

       boolean bOk = true;

       strError = new String();

       // A connection passed in by the caller is never released here, so its owner must close it.
       if ( ! bSetConnection ) {
           try {
               if ( conndbcenope != null ) {
                   refPool.freeConnection( "dbcenope", "CENOPE_MET_INDICES", conndbcenope );
               }
           } catch ( Exception excp ) {
              strError += "Msg=" + excp.getMessage() + "\r\n";

              bOk = false;
           }
           // Cleared even when the release failed, so openConnections asks the pool again next
           // time.
           conndbcenope = null;
       }
      return bOk;
   }

   private boolean executeQuerys ()  throws GcqsQuerySystemException {

       try {
           // The new pairs are gathered here and published only at the end, so a failure partway
           // leaves vResultSet as it was. Its result sets belong to statements that
           // closeStatements has already closed.
           Vector vResultSetAux = new Vector( 3 );

           Vector vQueryArgument = (Vector) vArguments.get ( 0 ); //DEGE_QUERY
           // Block 0 must hold nine strings: six dates parsed by DateConverse.stringToDate, the
           // node code, and two state ids.
           if ( vQueryArgument.size() != 9 ) {
              throw new GcqsQuerySystemException ( 1L,
                                                   "Invalid number of arguments" );
           }
           ps0.setDate( 1, new java.sql.Date (DateConverse.stringToDate((String)vQueryArgument.get(0)).getTime()));
           ps0.setDate( 2, new java.sql.Date( DateConverse.stringToDate((String)vQueryArgument.get(1)).getTime() ) );
           ps0.setDate( 3, new java.sql.Date( DateConverse.stringToDate((String)vQueryArgument.get(2)).getTime() ) );
           ps0.setDate( 4, new java.sql.Date( DateConverse.stringToDate((String)vQueryArgument.get(3)).getTime() ) );
           ps0.setDate( 5, new java.sql.Date( DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime() ) );
           ps0.setDate( 6, new java.sql.Date( DateConverse.stringToDate((String)vQueryArgument.get(5)).getTime() ) );
           // The node code is bound as text and compared with COD_NODO_ASOCIADO.
           ps0.setString (7, (String)vQueryArgument.get(6));
           // Parsing through Double accepts both "2" and "2.0" and truncates any fraction, so
           // "3.9" binds 3. Non-numeric text ends in the generic catch as code -2.
           ps0.setLong( 8, new Double((String)vQueryArgument.get( 7 )).longValue() );
           ps0.setLong(9, new Double((String)vQueryArgument.get(8)).longValue());
           Vector vResultSetQuery = new Vector( 2 );
           vResultSetQuery.add ( 0, "CENOPE_QRY_DEGE_INDICES" );
           vResultSetQuery.add ( 1, ps0.executeQuery() );
           vResultSetAux.add( 0, vResultSetQuery );

           Vector vQueryArgument1 = (Vector) vArguments.get ( 1 ); //INGE_QUERY
           // Block 1 holds six dates and the node code, in the same order as the first seven
           // values of block 0.
           if ( vQueryArgument1.size() != 7 ) {
              throw new GcqsQuerySystemException ( 1L,
                                                   "Invalid number of arguments" );
           }
           ps1.setDate( 1, new java.sql.Date (DateConverse.stringToDate((String)vQueryArgument1.get(0)).getTime()));
           ps1.setDate( 2, new java.sql.Date (DateConverse.stringToDate((String)vQueryArgument1.get(1)).getTime()));
           ps1.setDate( 3, new java.sql.Date (DateConverse.stringToDate((String)vQueryArgument1.get(2)).getTime()));
           ps1.setDate( 4, new java.sql.Date (DateConverse.stringToDate((String)vQueryArgument1.get(3)).getTime()));
           ps1.setDate( 5, new java.sql.Date (DateConverse.stringToDate((String)vQueryArgument1.get(4)).getTime()));
           ps1.setDate( 6, new java.sql.Date (DateConverse.stringToDate((String)vQueryArgument1.get(5)).getTime()));
           ps1.setString (7, (String)vQueryArgument1.get(6));
           Vector vResultSetQuery1 = new Vector( 2 );
           vResultSetQuery1.add ( 0, "CENOPE_QRY_INGE_INDICES" );
           vResultSetQuery1.add ( 1, ps1.executeQuery() );
           vResultSetAux.add( 1, vResultSetQuery1 );

           Vector vQueryArgument2 = (Vector) vArguments.get ( 2 ); //INDISP_QUERY
           // Block 2 holds eight strings: six dates, the node code and the state code to exclude.
           if ( vQueryArgument2.size() != 8 ) {
              throw new GcqsQuerySystemException ( 1L,
                                                   "Invalid number of arguments" );
           }
           ps2.setDate( 1, new java.sql.Date (DateConverse.stringToDate((String)vQueryArgument2.get(0)).getTime()));
           ps2.setDate( 2, new java.sql.Date (DateConverse.stringToDate((String)vQueryArgument2.get(1)).getTime()));
           ps2.setDate( 3, new java.sql.Date (DateConverse.stringToDate((String)vQueryArgument2.get(2)).getTime()));
           ps2.setDate( 4, new java.sql.Date (DateConverse.stringToDate((String)vQueryArgument2.get(3)).getTime()));
           ps2.setDate( 5, new java.sql.Date (DateConverse.stringToDate((String)vQueryArgument2.get(4)).getTime()));
           ps2.setDate( 6, new java.sql.Date (DateConverse.stringToDate((String)vQueryArgument2.get(5)).getTime()));
           ps2.setString (7, (String)vQueryArgument2.get(6));
           // Under SQL rules, "NOT COD_INGE_ESTADO_IND = ?" also drops rows whose state is null,
           // since the comparison is unknown for them.
           ps2.setString (8, (String)vQueryArgument2.get(7));
           // Parameters 9 to 16 belong to the second branch of the union and receive elements 0 to
           // 7 again, so both branches share one window, node and excluded state. Adding a
           // placeholder to either branch shifts these indices.
           ps2.setDate( 9, new java.sql.Date (DateConverse.stringToDate((String)vQueryArgument2.get(0)).getTime()));
           ps2.setDate( 10, new java.sql.Date (DateConverse.stringToDate((String)vQueryArgument2.get(1)).getTime()));
           ps2.setDate( 11, new java.sql.Date (DateConverse.stringToDate((String)vQueryArgument2.get(2)).getTime()));
           ps2.setDate( 12, new java.sql.Date (DateConverse.stringToDate((String)vQueryArgument2.get(3)).getTime()));
           ps2.setDate( 13, new java.sql.Date (DateConverse.stringToDate((String)vQueryArgument2.get(4)).getTime()));
           ps2.setDate( 14, new java.sql.Date (DateConverse.stringToDate((String)vQueryArgument2.get(5)).getTime()));
           ps2.setString (15, (String)vQueryArgument2.get(6));
           ps2.setString (16, (String)vQueryArgument2.get(7));
           Vector vResultSetQuery2 = new Vector( 2 );
           vResultSetQuery2.add ( 0, "CENOPE_QRY_INDISP_INDICES" );
           vResultSetQuery2.add ( 1, ps2.executeQuery() );
           vResultSetAux.add( 2, vResultSetQuery2 );

           // Reached only once all three queries have run; the positions 0, 1 and 2 that
           // getResultSet reads depend on this order.
           vResultSet = vResultSetAux;
           return true;
       } catch ( SQLException sqlex ) {
           // After a failure here, the statements and any pooled connection stay open until
           // closeStatements runs.
           throw new GcqsQuerySystemException( -1L, sqlex.toString() );
       } catch ( GcqsQuerySystemException ex ) {
           throw ex;
       } catch ( Exception ex ) {
           // Maps the remaining failures to code -2: a non-String argument (ClassCastException),
           // an unparsable number, or an error from DateConverse.
           throw new GcqsQuerySystemException ( -2L, ex.toString() );
       }
   }
}
