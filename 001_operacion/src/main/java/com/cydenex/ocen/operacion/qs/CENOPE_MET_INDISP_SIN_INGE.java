/*
 * Runs one fixed read-only SQL query over CENOPE_INGE_INDISP and hands the open ResultSet back
 * through the IExecutorMethod interface. The query is limited to rows with no ID_INGE_INCIDENCIA
 * and EXTERNA = 2. A caller supplies arguments with init or the execute overload that takes them,
 * and may hand in its own Connection with setConnection. Then execute closes the previous
 * statement, builds and binds the statement in prepare and runs it in executeQuerys. The result is
 * kept as one [query name, ResultSet] pair, read with getResultSet or getResults. A pooled
 * "dbcenope" connection is handed back only through closeConnections, reached from closeStatements
 * (also run at the start of each execute) or setConnection.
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

public class CENOPE_MET_INDISP_SIN_INGE implements IExecutorMethod
{
/**
 * Error text of the latest open or close step. openConnections and closeConnections reset it on
 * entry, so closeStatements saves and rejoins it to keep the statement's error as well.
 */
private String strError = null;
private String strMethodName = null;
private Vector vArguments = null;
/**
 * Null until the first successful execute; afterwards a one-element vector whose entry is a
 * two-element vector of query name and ResultSet.
 */
private Vector vResultSet = null;
/**
 * True once a caller-supplied connection is in use. From then on openConnections and
 * closeConnections skip the pool, so the caller keeps ownership of that connection.
 */
private boolean bSetConnection = false;
private String strLanguageUser = null;
private PreparedStatement ps0 = null;
private Pool refPool = Pool.getInstance();
private Connection conndbcenope = null;


public CENOPE_MET_INDISP_SIN_INGE(){}

public void init(String strMethod, Vector vArgumentValues, long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry)
{
      strMethodName = strMethod;
      // strLanguage must not be null here. The upper-cased value later replaces the LAN_i18N token
      // in the query text.
      strLanguageUser = strLanguage.toUpperCase();
      vArguments = vArgumentValues;
}


/**Función que establece las conexiones*/
public void setConnection(Connection conn)
{
   // A null argument is ignored. Otherwise any pool connection still held is freed before the new
   // one is adopted, because closeConnections only touches the pool while bSetConnection is still
   // false.
   if (conn!=null)
   {
     closeConnections();
     conndbcenope= conn;
     bSetConnection=true;
   }
}

public Vector getMaxNumberOfRecords()
{
     //Nos preparamos para devolver el numero de registros
     Vector vMaxNumberOfRecords = new Vector(1);
     // Always reports 0, whatever was executed; prepare likewise calls setMaxRows(0), which in
     // JDBC means no row limit.
     vMaxNumberOfRecords.add(0,new Integer(0));
  return vMaxNumberOfRecords;
}

public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
{
     ResultSet rs = null;
     // Only the name CENOPE_QRY_INDISP_SIN_INGE is known; any other name raises code 13.
     // vResultSet is null before a successful execute, so call this only afterwards.
     if (strQueryName.equals("CENOPE_QRY_INDISP_SIN_INGE")) rs = (ResultSet)((Vector)vResultSet.get(0)).get(1);
     else throw new NameNotFoundException(13,strQueryName);

  return rs;
}


   public boolean execute() throws GcqsQuerySystemException
   {
    // Uses the arguments from init and calls closeStatements first.
    return execute(ResultSet.TYPE_FORWARD_ONLY);
   }

 public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
 {
   boolean bDone = true;
     try {
         // Closing the old statement also closes the ResultSet it produced, so results from a
         // prior execute become unusable. The pooled connection is freed here and taken again in
         // prepare.
         closeStatements();
         //Primero se prepara todo para la ejecución de las querys
         prepare(nBrowseMode);
         //Se lanza la ejecución de las querys
         bDone = executeQuerys();
     }
     catch(GcqsQuerySystemException gex)
     {
         // Errors from prepare or executeQuerys keep their own codes; only plain SQLExceptions are
         // wrapped, with code -1.
         throw gex;
     }
    catch(SQLException sqlex)
     {
       throw new GcqsQuerySystemException(-1, sqlex.toString());
     }
  return bDone;
  }

  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException
  {
    boolean bDone = true;
    try {

        //Se liberan los recursos de ordenes executeSQL previas
        closeStatements();
        // The method name and argument blocks given here overwrite those from init before prepare
        // reads them.
        this.strMethodName = strMethod;
        this.vArguments = vArgumentsParam;
        //Primero se prepara todo para la ejecución de las querys
        prepare(nBrowseMode);
        //Se lanza la ejecución de las querys
        bDone = executeQuerys();
    }
    catch(GcqsQuerySystemException gex)
    {
        throw gex;
     }
    catch(SQLException sqle)
    {
       throw new GcqsQuerySystemException(-1, sqle.toString());
    }
  return bDone;
  }


   /**Recupera el vector de results de las querys */
   public Vector getResults()
   {
     return vResultSet;
   }

  public void closeStatements() throws SQLException
  {
    // Starts from empty text so that only the errors of this close are reported.
    this.strError = new String();
    boolean bError = false;
    //Primero liberamos los punteros a las querys
    try {
        if (ps0 != null)    ps0.close();
    }
    catch (SQLException sqlex)
    {
       this.strError = strError + "Msg=" + sqlex.getMessage() + ", Error code=" +  sqlex.getErrorCode() + ", State=" +  sqlex.getSQLState() + "\r\n";
       bError = true;
    }
    // Cleared even when close failed, so a later call never closes the same statement twice.
    ps0 = null;

    //A continuación liberamos las conexiones
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    // Both steps are always tried before failing; the thrown message carries every error
    // collected.
    if (bError || !bConnOk) throw new SQLException(this.strError);
  }

   private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException
   {
      // Exactly one argument block is accepted, since the method runs a single query.
      if (vArguments.size() != (1)) throw new GcqsQuerySystemException (6,   "Arguments blocks and number queries do not match");

      //Primero tenemos que inicializar las conexión necesaria para ejecutar las querys
      if (!openConnections()) throw new SQLException(strError);
      //Ahora ya podemos aplicarle las queries a las conexiones correspondientes
      String sQueryToken0 =
 "SELECT (SELECT TO_CHAR(ID_SECUENCIAL_ELEMENTOS) FROM CENBDE_V_ELEMENTOS " +
    "WHERE COD_TIPO_ELEMENTO = 'CEN' " +
    "START WITH ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) " +
    "CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) AS COD_CENTRAL, " +
   "   (SELECT COD_UPROGRAMACION FROM CENOPE_INDISP_UP_UF_ASOC WHERE ID_SECUENCIAL_ELEMENTOS = A.COD_NODO_ASOCIADO) AS DES_CENTRAL, " +
   "   A.COD_NODO_ASOCIADO AS COD_GRUPO, " +
   "   ( SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS " +
     "WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS DES_GRUPO, " +
   "   A.ID_INGE_INDISP , A.OPTIMIST_LOCK , A.FEC_HOR_INI_TS , A.FEC_HOR_FIN_TS , A.COD_INDISP , " +
   "   TRUNC ( A.POT_DISPONIBLE , 2 ) AS POT_DISPONIBLE , " +
   "   (SELECT valor_caracteristica AS POT_NOMINAL " +
   "   FROM cenbde_tipo_resto tipo_resto, " +
   "   cenbde_inventario invent, " +
   "   cenbde_valor_carac_tipo valor, " +
   "   cenbde_elementos bdi " +
   "   WHERE bdi.id_secuencial_inventario = invent.id_secuencial_inventario " +
   "   AND tipo_resto.cod_tipo_elemento = invent.cod_tipo_elemento " +
   "   AND valor.id_secuencial_inventario = invent.id_secuencial_inventario " +
   "   AND valor.id_tipo_resto = tipo_resto.id_tipo_resto " +
   "   AND tipo_resto.id_tipo_resto = " +
   "   (SELECT valor " +
   "   FROM cenbdt_global_cte " +
   "   WHERE global_cte = 'OPE_tipo_resto_POT_MAXIMA' " +
   "   ) " +
   "   AND bdi.id_secuencial_elementos = A.COD_NODO_ASOCIADO " +
   "   ) AS POT_NOMINAL, " +
   "   A.FEC_HOR_ENVIO_TS , " +
   "   A.NUM_VERSION , A.COD_INGE_ESTADO_IND , A.DES_COMENTARIO , A.IND_AVISO , A.IND_AJENO , A.ID_INGE_TRAMOS , A.IND_ETIQVALOR, " +
   "   CENBDT_TRASLATE_VIEWID('O1T', 'DES', A.IND_ETIQVALOR , 'LAN_i18N') AS DES_ETIQVALOR, " +
   "   A.IND_OK_OPSIS, " +
   "   A.EXTERNA , " +
   "   A.COD_MOTIVO_INDISP , " +
   "   CENBDT_TRASLATE_VIEWID('OA2', 'DES', A.COD_MOTIVO_INDISP , 'LAN_i18N') AS DES_MOTIVO_INDISP , " +
   "   A.PERIODO_INI, " +
   "   A.PERIODO_FIN, " +
   "   A.FLAG_CAMBIO_MOTIVO, NULL AS ID_INGE_INCIDENCIA, NULL AS COD_INGE_DETALLE_USU " +
  "  FROM CENOPE_INGE_INDISP A " +
  "  WHERE A.ID_INGE_INCIDENCIA IS NULL " +
   "   AND A.EXTERNA = 2 " +
   "   AND (( ? = 1 AND ( " +
   "   ( ? = 0 OR ( A.FEC_HOR_INI_TS >= ? AND A.FEC_HOR_INI_TS <= ? ) ) AND " +
   "   ( ? = 0 OR ( A.FEC_HOR_FIN_TS >= ? AND A.FEC_HOR_FIN_TS <= ? ) ) AND " +
   "   ( ? = 0 OR ( A.FEC_HOR_ENVIO_TS >= ? AND A.FEC_HOR_ENVIO_TS <= ? )) AND " +
   "   ( ? = 0 OR ( A.FEC_HOR_FIN_TS > ? AND A.FEC_HOR_INI_TS < ? ))) AND " +
   "   ( ? = 0 OR ( A.COD_NODO_ASOCIADO IN ( ? ) ) )) " +
   "   OR " +
   "   ( ? = 0 AND ( " +
   "   ( ? = 1 AND (A.FEC_HOR_INI_TS > ? ) AND (A.COD_INGE_ESTADO_IND <> 'AI')) OR " +
   "   ( ? = 1 AND ((A.FEC_HOR_INI_TS <= ? ) AND (A.FEC_HOR_FIN_TS >= ? )) AND (A.COD_INGE_ESTADO_IND <> 'AI')) OR " +
   "   ( ? = 1 AND (A.COD_INGE_ESTADO_IND = 'AI')) OR " +
   "   ( ? = 1 AND (A.FEC_HOR_FIN_TS <= ? ) AND (A.COD_INGE_ESTADO_IND <> 'AI')))) AND " +
   "   ( ? = 0 OR ( A.COD_NODO_ASOCIADO IN ( ? ) ) )) " +

   "   AND (? = 0 OR A.FEC_HOR_ENVIO_TS = ( SELECT MAX ( FEC_HOR_ENVIO_TS ) FROM CENOPE_INGE_INDISP WHERE COD_INDISP = A.COD_INDISP)) " +
   "   AND (? <> 0 OR A.FEC_HOR_ENVIO_TS = ( SELECT MAX ( FEC_HOR_ENVIO_TS ) FROM CENOPE_INGE_INDISP WHERE COD_INDISP = A.COD_INDISP AND " +
   "   IND_OK_OPSIS = 'S' )) " +
   "   AND (? = -1 OR NVL(IND_OK_OPSIS, 'N') = (DECODE (? , 0, 'S', 1, 'N'))) "+
   "  ORDER BY 7 DESC, 12 DESC, 9 DESC";
      //Sustituimos el token LAN_i18N por el idioma del usuario en el QSsql0
      sQueryToken0 = replaceLanguage(sQueryToken0, "LAN_i18N", replaceLanguage(strLanguageUser, "'", "''"));
      // The block must hold 21 entries. Entry 12 chooses the branch: 1 applies date-window
      // filters, 0 applies the reference-date state filters. Entry 17 is the reference date, 18
      // and 19 are the node filter flag and node array, and 20 drives the version and IND_OK_OPSIS
      // filters.
      Vector vQueryArgument = (Vector)vArguments.get(0);
      if (vQueryArgument.size() != ( 21 )) throw new GcqsQuerySystemException (1,   "Invalid number of arguments");
      // Tracks whether the value being cast is an array, so the ClassCastException handler can
      // report which kind was expected.
      Boolean bArrayExpected= new Boolean(false);
     try
     {
      // The template's ORDER BY uses select-list positions: 7 is FEC_HOR_INI_TS, 12
      // FEC_HOR_ENVIO_TS and 9 COD_INDISP. Rows therefore come out with the latest start first.
      // Each setArgument below gives a template position its marker text, and the matching values
      // are appended to vBindValues in the same order.
      PatternTemplateSQL ptSQL0 = new PatternTemplateSQL(sQueryToken0);
      Vector vBindValues = new Vector();
      String strDateMarker = "TO_DATE(?, 'YYYY-MM-DD HH24:MI:SS.???')";
      String[] aNodos = null;
      bArrayExpected= new Boolean(false);

      // Entry 12 is bound here and again at position 15, so exactly one of the two OR branches can
      // be active. A value of 1 turns on the window branch.
      ptSQL0.setArgument(0, "?",      1);
      vBindValues.add((String)vQueryArgument.get(12));
      bArrayExpected= new Boolean(false);
      // Flag for the start-time window bound by entries 1 and 2; a flag of 0 makes that test
      // always true.
      ptSQL0.setArgument(1, "?",      1);
      vBindValues.add((String)vQueryArgument.get(0));
      bArrayExpected= new Boolean(false);
      // The marker wraps the bind placeholder in TO_DATE, so dates arrive as strings in that
      // pattern and the database converts them.
      ptSQL0.setArgument(2, strDateMarker,         1);
      vBindValues.add((String)vQueryArgument.get(1));
      bArrayExpected= new Boolean(false);
      ptSQL0.setArgument(3, strDateMarker,         1);
      vBindValues.add((String)vQueryArgument.get(2));
      bArrayExpected= new Boolean(false);
      // Flag for the end-time window bound by entries 4 and 5.
      ptSQL0.setArgument(4, "?",      1);
      vBindValues.add((String)vQueryArgument.get(3));
      bArrayExpected= new Boolean(false);
      ptSQL0.setArgument(5, strDateMarker,         1);
      vBindValues.add((String)vQueryArgument.get(4));
      bArrayExpected= new Boolean(false);
      ptSQL0.setArgument(6, strDateMarker,         1);
      vBindValues.add((String)vQueryArgument.get(5));
      bArrayExpected= new Boolean(false);
      // Flag for the send-time window bound by entries 7 and 8.
      ptSQL0.setArgument(7, "?",      1);
      vBindValues.add((String)vQueryArgument.get(6));
      bArrayExpected= new Boolean(false);
      ptSQL0.setArgument(8, strDateMarker,         1);
      vBindValues.add((String)vQueryArgument.get(7));
      bArrayExpected= new Boolean(false);
      ptSQL0.setArgument(9, strDateMarker,         1);
      vBindValues.add((String)vQueryArgument.get(8));
      bArrayExpected= new Boolean(false);
      // Flag for an overlap test: position 11 (end after) takes entry 10 and position 12 (start
      // before) takes entry 11. A row ending at 10:00 and starting at 08:00 matches a window 09:00
      // to 11:00.
      ptSQL0.setArgument(10, "?",      1);
      vBindValues.add((String)vQueryArgument.get(9));
      bArrayExpected= new Boolean(false);
      ptSQL0.setArgument(11, strDateMarker,         1);
      vBindValues.add((String)vQueryArgument.get(10));
      bArrayExpected= new Boolean(false);
      ptSQL0.setArgument(12, strDateMarker,         1);
      vBindValues.add((String)vQueryArgument.get(11));
      bArrayExpected= new Boolean(false);
      // Entry 18 turns the node filter on; with 0, the node list is still bound but the test is
      // always true.
      ptSQL0.setArgument(13, "?",      1);
      vBindValues.add((String)vQueryArgument.get(18));
      bArrayExpected= new Boolean(true);
      // A non-array value here fails the cast with bArrayExpected true, giving code 11.
      aNodos = (String[])vQueryArgument.get(19);
      // An empty IN list would not be valid SQL, so it is rejected with code 19.
      if (aNodos.length == 0) throw new GcqsQuerySystemException (19,"Empty arrays not allowed");
      // The IN list gets one marker per node and one bound value per node. For {"12", "15"} the
      // text is "?, ?" and two values are appended.
      ptSQL0.setArgument(14, bindMarkers(aNodos.length), 1);
      for (int i = 0; i < aNodos.length; i++) vBindValues.add(aNodos[i]);
      bArrayExpected= new Boolean(false);
      ptSQL0.setArgument(15, "?",      1);
      vBindValues.add((String)vQueryArgument.get(12));
      bArrayExpected= new Boolean(false);
      // Start of the state branch (entry 12 = 0). Entry 13 selects rows that start after the
      // reference date in entry 17 and are not in state AI.
      ptSQL0.setArgument(16, "?",      1);
      vBindValues.add((String)vQueryArgument.get(13));
      bArrayExpected= new Boolean(false);
      ptSQL0.setArgument(17, strDateMarker,         1);
      vBindValues.add((String)vQueryArgument.get(17));
      bArrayExpected= new Boolean(false);
      // Entry 14 selects rows running at the reference date: started at or before it and ending at
      // or after it. Entry 17 fills both positions 19 and 20.
      ptSQL0.setArgument(18, "?",      1);
      vBindValues.add((String)vQueryArgument.get(14));
      bArrayExpected= new Boolean(false);
      ptSQL0.setArgument(19, strDateMarker,         1);
      vBindValues.add((String)vQueryArgument.get(17));
      bArrayExpected= new Boolean(false);
      ptSQL0.setArgument(20, strDateMarker,         1);
      vBindValues.add((String)vQueryArgument.get(17));
      bArrayExpected= new Boolean(false);
      // Entry 15 selects every row in state AI, with no date test.
      ptSQL0.setArgument(21, "?",      1);
      vBindValues.add((String)vQueryArgument.get(15));
      bArrayExpected= new Boolean(false);
      // Entry 16 selects rows ended by the reference date and not in state AI.
      ptSQL0.setArgument(22, "?",      1);
      vBindValues.add((String)vQueryArgument.get(16));
      bArrayExpected= new Boolean(false);
      ptSQL0.setArgument(23, strDateMarker,         1);
      vBindValues.add((String)vQueryArgument.get(17));
      bArrayExpected= new Boolean(false);
      ptSQL0.setArgument(24, "?",      1);
      vBindValues.add((String)vQueryArgument.get(18));
      // Each OR branch carries its own node filter, so entries 18 and 19 are bound a second time.
      bArrayExpected= new Boolean(true);
      aNodos = (String[])vQueryArgument.get(19);
      if (aNodos.length == 0) throw new GcqsQuerySystemException (19,"Empty arrays not allowed");
      ptSQL0.setArgument(25, bindMarkers(aNodos.length), 1);
      for (int i = 0; i < aNodos.length; i++) vBindValues.add(aNodos[i]);
      bArrayExpected= new Boolean(false);
      // Entry 20 fills the last four positions. With 0, only the latest send among rows with
      // IND_OK_OPSIS 'S' is kept, and the row must itself be 'S'. With 1, the latest send overall
      // is kept, and a null or 'N' value must hold. With -1, the latest send is kept with no
      // IND_OK_OPSIS test. Any other value makes DECODE yield NULL, so no row matches.
      ptSQL0.setArgument(26, "?",      1);
      vBindValues.add((String)vQueryArgument.get(20));
      bArrayExpected= new Boolean(false);
      ptSQL0.setArgument(27, "?",      1);
      vBindValues.add((String)vQueryArgument.get(20));
      bArrayExpected= new Boolean(false);
      ptSQL0.setArgument(28, "?",      1);
      vBindValues.add((String)vQueryArgument.get(20));
      bArrayExpected= new Boolean(false);
      ptSQL0.setArgument(29, "?",      1);
      vBindValues.add((String)vQueryArgument.get(20));
      try
      {
        // nBrowseMode is the JDBC result-set type, TYPE_FORWARD_ONLY by default. getCompleteForm
        // is the only call in this block able to raise NotEnoughArgumentsException, which is
        // rewrapped as an SQLException below.
        ps0 = conndbcenope.prepareStatement(ptSQL0.getCompleteForm(), nBrowseMode, ResultSet.CONCUR_READ_ONLY);
        // JDBC parameters are 1-based. With n nodes the statement has 28 + 2n markers, matching
        // the size of vBindValues.
        for (int i = 0; i < vBindValues.size(); i++)
        {
          ps0.setString(i + 1, (String)vBindValues.get(i));
        }
        ps0.setMaxRows(0);
      }
      catch (NotEnoughArgumentsException neaex)
      {
          throw new SQLException(neaex.toString());
      }
     }
     catch (ClassCastException ex)
     {
          // Code 11 means an array was expected, 12 a single String; the choice comes from the
          // last value of bArrayExpected.
          throw new GcqsQuerySystemException(bArrayExpected.booleanValue() ? 11 : 12,
                (bArrayExpected.booleanValue() ? "An array value" : "A primitive value") + " was expected");
     }
   }


    /**
     * Builds a comma separated list of n bind markers.
     */
    private static String bindMarkers(int n)
    {
      // bindMarkers(3) gives "?, ?, ?"; n of 0 gives an empty string, which prepare never passes.
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < n; i++) {
        if (i > 0) sb.append(", ");
        sb.append("?");
      }
      return sb.toString();
    }

    /**
     * Substitutes all occurrences of 'aOldPattern' in 'aInput' with 'aNewPattern'.
     */
    public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern)
    {
      // An empty pattern would match at every index without advancing startIdx and loop forever,
      // so the input is returned unchanged.
      if (aOldPattern.equals("")) {
        return aInput;
      }

      StringBuffer result = new StringBuffer();
      //startIdx and idxOld delimit various chunks of aInput; these
      //chunks always end where aOldPattern begins
      int startIdx = 0;
      int idxOld = 0;
      // prepare first calls this with "'" and "''" to double quotes in the language, then puts the
      // result in place of LAN_i18N inside a quoted literal. For "a'b": the match at 1 appends "a"
      // and "''", startIdx becomes 2, and the tail "b" gives "a''b".
      while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
        //grab a part of aInput which does not include aOldPattern
        result.append(aInput.substring(startIdx, idxOld));
        //add aNewPattern to take place of oldPattern
        result.append(aNewPattern);

        //reset the startIdx to just after the current match, to see
        //if there are any further matches
        startIdx = idxOld + aOldPattern.length();
      }
      //the final chunk will go to the end of aInput
      result.append(aInput.substring(startIdx));
      return result.toString();
    }


 /**Función que establece TODAS las conexiones que se necesita requerir al pool y que desde este pool se nos pueda suministrar.*/
 private boolean openConnections()
 {
  boolean bOk = true;
  this.strError = new String();
   // A caller-supplied connection is never replaced from the pool.
   if (!bSetConnection)
   {
      try {
            // An already held pool connection is reused, not fetched again.
            if (conndbcenope == null)  conndbcenope = refPool.getConnection("dbcenope", "CENOPE_MET_INDISP_SIN_INGE");
      }
      catch (Exception excp)
      {
        // The message is returned through strError; prepare turns a false result into an
        // SQLException.
        this.strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
   }
  return bOk;
 }

private boolean closeConnections()
{
  boolean bOk = true;
  this.strError = new String();
  //Antes de liberar la conexión me cercioro de que fue obtenida por mi
  if (!bSetConnection)
  {
      // Only a connection fetched from the pool is handed back; a caller-supplied one is left open
      // and kept.
      try {
           if (conndbcenope != null)  refPool.freeConnection("dbcenope", "CENOPE_MET_INDISP_SIN_INGE", conndbcenope);
      }
      catch (Exception excp)
      {
        this.strError = strError + "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Cleared even if freeing failed, so the next openConnections fetches a fresh connection.
      conndbcenope = null;
   }
  return bOk;
}

 private boolean executeQuerys() throws GcqsQuerySystemException
 {
    try {
        //Al ser llamada esta funcion se supondrá que se ha comprobado con anterioridad que todos los elementos necesarios
        //están preparados para hacer la ejecución de las queries por lo cual no volvemos a hacer más validaciones
        Vector vResultSetNew = new Vector(1);
        // The pair layout [name, ResultSet] is what getResultSet reads back at index 1.
        Vector vResultSetAux = new Vector(2);
        vResultSetAux.add(0, "CENOPE_QRY_INDISP_SIN_INGE");
        vResultSetAux.add(1, ps0.executeQuery());
        vResultSetNew.add(0, vResultSetAux);
        // vResultSet is replaced only after executeQuery succeeds, so a failed run leaves the
        // previous vector in place.
        this.vResultSet = vResultSetNew;
    }
    catch(SQLException sqlex)
    {
       throw new GcqsQuerySystemException(-1, sqlex.toString());
     }
    catch (Exception ex)
    {
        // Any other failure, such as ps0 being null, is reported with code -2.
        throw new GcqsQuerySystemException(-2, ex.toString());
     }
    return true;
 }

 //Fin de la definicion de la clase
}
