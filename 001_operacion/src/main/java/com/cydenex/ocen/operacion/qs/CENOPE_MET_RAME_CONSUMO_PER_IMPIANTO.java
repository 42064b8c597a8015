/*
 * Runs one report query over the element tree. For each group element below a given root, it
 * returns the ancestors of chosen types, the group's name, a characteristic value, a measure
 * description and the unit-converted sum of the group's net-consumption readings over a date
 * range. init keeps the method name, the upper-cased language and the argument blocks. execute
 * closes the previous statement and connection, and prepare checks for one argument block, gets a
 * pooled connection unless one was supplied, and prepares the SQL. executeQuerys binds twenty
 * placeholders from eight argument strings and stores the open ResultSet for getResultSet.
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

public class CENOPE_MET_RAME_CONSUMO_PER_IMPIANTO implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  /**
   * Set in init as the upper-cased language. prepare puts it in place of each LAN_i18N marker in
   * the SQL.
   */
  private String strLanguageUser = null;
  private PreparedStatement ps = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  public void init(String strMethod,
      Vector vArgumentValues,
      long lUserId,
      String strUserName,
      long lProfileId,
      String strLanguage,
      String strCountry) {

        strMethodName = strMethod;
        strLanguageUser = strLanguage.toUpperCase();
        vArguments = vArgumentValues;

  }

  public void setConnection(Connection conn) {

      // A null argument is ignored. Any pooled connection is returned before the caller's
      // connection takes over, and from then on the pool is no longer used.
      if (conn != null) {
          closeConnections();
          conndbcenope = conn;
          bSetConnection = true;
      }
  }

  public Vector getMaxNumberOfRecords() {

      Vector vMaxNumberOfRecords = new Vector(1);
      vMaxNumberOfRecords.add(0,new Integer(0));
      return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
      // This is the only query name recognised. The ResultSet sits in slot 1 of the first block
      // that executeQuerys stores, so it is usable only after a successful execute.
      if (strQueryName.equals("CENOPE_QRY_RAME_GET_CONSUMI_PER_IMPIANTO")) {
          return (ResultSet)(((Vector)vResultSet.get(0)).get(1));
      }
      //EXC:Value <queryName> dont exist in the schema
      throw new NameNotFoundException(13,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException {
      return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
      try {
          // This closes the previous statement and, in pooled mode, its connection, and that ends
          // any ResultSet from the previous run.
          closeStatements();
          prepare(nBrowseMode);
          return executeQuerys();
      }
      catch (GcqsQuerySystemException ex) {
          throw ex;
      }
      catch (SQLException ex) {
         throw new GcqsQuerySystemException(-1,ex.toString());
      }

  }

  public boolean execute(String strMethod,Vector vArgumentsParam)
        throws GcqsQuerySystemException {

      return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode)
        throws GcqsQuerySystemException {
      try {
          closeStatements();
          strMethodName = strMethod;
          vArguments = vArgumentsParam;
          prepare(nBrowseMode);
          return executeQuerys();
      }
      catch (GcqsQuerySystemException ex) {
          throw ex;
      }
      catch (SQLException ex) {
          throw new GcqsQuerySystemException(-1,ex.toString());
      }
  }

  public Vector getResults() {
      return vResultSet;
  }

  public void closeStatements() throws SQLException {

    strError = new String();
    boolean bError = false;

    try {
        if (ps != null) {
            ps.close();
        }
    } catch (SQLException sqlex) {
         strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() + ", State=" + sqlex.getSQLState() + "\r\n";
         bError = true;
    }
    ps = null;

    // closeConnections resets strError, so the statement error is kept here and put back in front
    // of the connection error.
    String strStmtError = strError;
    boolean bConnOk = closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
        throw new SQLException(strError);
    }

  }

  /**
   * The first three subqueries climb from the group's element toward its ancestors with CONNECT BY
   * PRIOR cod_funcional_padre = cod_funcional, and each keeps only the ancestor whose type code
   * matches its placeholder. The grupos_hijos view walks down from the root id instead, keeping
   * elements whose num_nivel is below the given level, so only groups under that root are
   * returned. The medidas view keeps measures whose validity window overlaps the requested range,
   * and a null end counts as open.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {

    if (vArguments.size() != 1) {
      //EXC:Arguments blocks and number queries do not match
      throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
    }

    if (!openConnections()) {
      throw new SQLException(strError);
    }

    // query: CENOPE_QRY_RAME_GET_CONSUMI_PER_IMPIANTO (No.1)
    String sQuery="select "
                +"   ( select nom_funcional "
                +"   from cenbde_elementos elementos "
                +"	 where elementos.cod_tipo_elemento = ? "
                +"	 connect by prior elementos.cod_funcional_padre=elementos.cod_funcional "
                +" 		start with elementos.id_secuencial_elementos=grupos.id_secuencial_elementos ) empresa "
                +" ,   ( select cod_funcional "
                +"   from cenbde_elementos elementos "
                +"	 where elementos.cod_tipo_elemento = ? "
                +"	 connect by prior elementos.cod_funcional_padre=elementos.cod_funcional "
                +"	 	start with elementos.id_secuencial_elementos=grupos.id_secuencial_elementos ) id_central "
                +" ,   ( select nom_funcional "
                +"   from cenbde_elementos elementos "
                +"	 where elementos.cod_tipo_elemento = ? "
                +"	 connect by prior elementos.cod_funcional_padre=elementos.cod_funcional "
                +"	 	start with elementos.id_secuencial_elementos=grupos.id_secuencial_elementos ) nom_central "
                +" ,    grupos.id_secuencial_elementos id_grupo "
                +" ,   ( select nom_funcional from cenbde_elementos where id_secuencial_elementos = grupos.id_secuencial_elementos ) nom_grupo "
                +" ,   ( select valor_caracteristica from cenbde_valor_carac_tipo where "
                +"	 id_tipo_resto= ? "
                +"	 and id_secuencial_inventario = ( select id_secuencial_inventario "
                +"   from cenbde_elementos elementos "
                +"	where elementos.id_secuencial_elementos = grupos.id_secuencial_elementos ) ) valor_caracteristica2 "
                +" ,   ( SELECT DES_PARAM FROM CENBDM_V_MEDIDAS WHERE COD_MEDIDA = grupos.COD_MED_CONS_NETA ) valor_caracteristica "
                +" ,   (   "
                +"   /*CENBDM_MEDICION_S*/ "
                +"   NVL( ( SELECT SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL "
                +"   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , "
                +"   CENBDT_UNIDAD CENBDT_UNIDAD_B , "
                +"   CENBDM_V_MEDIDAS MEDIDAS , "
                +"   CENBDM_MEDICION_S MEDICIONES "
                +"   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD "
                +"   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND "
                +"   ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ) "
                +"   AND MEDIDAS.COD_MEDIDA = grupos.COD_MED_CONS_NETA "
                +"   AND MEDICIONES.COD_MEDIDA = grupos.COD_MED_CONS_NETA "
                +"   AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) "
                +"   AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) "
                +"   AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) "
                +"   + "
                +"   /*CENBDM_MEDICION_C*/ "
                +"   NVL( ( SELECT SUM ( ( ( ( MEDICIONES.VALOR - CENBDT_UNIDAD_A.CTE_VALOR_SUM ) / ( CENBDT_UNIDAD_A.CTE_VALOR_MULT ) ) * ( CENBDT_UNIDAD_B.CTE_VALOR_MULT ) ) + CENBDT_UNIDAD_B.CTE_VALOR_SUM ) AS CONV_VAL "
                +"   FROM CENBDT_UNIDAD CENBDT_UNIDAD_A , "
                +"   CENBDT_UNIDAD CENBDT_UNIDAD_B , "
                +"   CENBDM_V_MEDIDAS MEDIDAS , "
                +"   CENBDM_MEDICION_C MEDICIONES "
                +"   WHERE CENBDT_UNIDAD_A.COD_MAGNITUD = CENBDT_UNIDAD_B.COD_MAGNITUD "
                +"   AND ( ( CENBDT_UNIDAD_A.COD_UNIDAD = MEDIDAS.COD_UNIDAD ) AND "
                +"   ( CENBDT_UNIDAD_B.COD_UNIDAD = ? ) ) "
                +"   AND MEDIDAS.COD_MEDIDA = grupos.COD_MED_CONS_NETA "
                +"   AND MEDICIONES.COD_MEDIDA = grupos.COD_MED_CONS_NETA "
                +"   AND MEDICIONES.COD_PART_MES_AGR >= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '00' ) ) "
                +"   AND MEDICIONES.COD_PART_MES_AGR <= TO_NUMBER ( CONCAT ( TO_CHAR ( ? , 'YYYYMM' ) , '99' ) ) "
                +"   AND MEDICIONES.FECHA >= ? AND MEDICIONES.FECHA <= ? ) ,0) "
                +"   ) VALOR "
                +" ,   ( ? ) MES_INICIO "
                +" ,   ( ? ) MES_FIN "
                +"  from cenope_pame_med grupos "
                +" , (SELECT COD_MEDIDA  "
                +"   FROM CENBDM_MEDIDAS "
                +"   WHERE ( (FECHA_FIN_VIGENCIA IS NULL OR FECHA_FIN_VIGENCIA >= ? ) "
                +"   AND "
                +"   (FECHA_INI_VIGENCIA IS NULL OR FECHA_INI_VIGENCIA <= ? ))) medidas"
                +"	, ( select id_secuencial_elementos from cenbde_elementos "
                +"	where num_nivel<? "
                +"	connect by prior cod_funcional=cod_funcional_padre "
                +"		start with id_secuencial_elementos=? ) grupos_hijos "
                +" where grupos_hijos.id_secuencial_elementos = grupos.id_secuencial_elementos "
                +" AND COD_MED_CONS_NETA IS NOT NULL "
                +" AND COD_MED_CONS_NETA = MEDIDAS.COD_MEDIDA";


    // Every LAN_i18N marker is replaced with the user language before the statement is prepared.
    // SQL text without the marker passes through unchanged.
    sQuery = replaceLanguage(sQuery, "LAN_i18N", strLanguageUser);

    // VALOR adds the converted sums from CENBDM_MEDICION_S and CENBDM_MEDICION_C, and NVL makes an
    // empty side count as 0. Each reading undoes the source unit's offset and factor and then
    // applies the target unit's. For example, with a source offset of 0 and factor of 1000, and a
    // target offset of 0 and factor of 1, a reading of 5000 becomes ((5000-0)/1000)*1+0 = 5. Both
    // units must share COD_MAGNITUD. COD_PART_MES_AGR is bounded by the start month's YYYYMM
    // followed by 00 and the end month's YYYYMM followed by 99, in addition to the FECHA range.
    ps = conndbcenope.prepareStatement(sQuery
                , nBrowseMode, ResultSet.CONCUR_READ_ONLY);

    // A value of 0 means JDBC applies no row limit.
    ps.setMaxRows(0);

  }

  // Replaces every occurrence of aOldPattern in aInput with aNewPattern
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {

    // An empty pattern would match at every index without moving startIdx forward, which would
    // loop forever, so the input is returned as is.
    if ( aOldPattern.equals("") ) {
      return aInput;
    }

    StringBuffer result = new StringBuffer();
    int startIdx = 0;
    int idxOld = 0;
    // Matches are found from left to right without overlap, because the scan resumes after each
    // match. For example, replacing "aa" with "b" in "aaa" gives "ba".
    while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0 ) {

      result.append( aInput.substring(startIdx, idxOld) );
      result.append( aNewPattern );
      startIdx = idxOld + aOldPattern.length();
    }

    // This appends the text after the last match, or the whole input if nothing matched.
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }

  private boolean openConnections() {

    boolean bOk = true;

    strError = new String();

    if (!bSetConnection) {
      try {
        if (conndbcenope == null) {
          conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_RAME_CONSUMO_PER_IMPIANTO");
        }
      }catch (Exception excp) {
         strError += "Msg=" + excp.getMessage() + "\r\n";
         bOk = false;
      }

    }
    return bOk;
  }

  private boolean closeConnections() {

    boolean bOk = true;
    strError = new String();

    if (!bSetConnection) {

        try {
            if (conndbcenope != null) {
                refPool.freeConnection("dbcenope","CENOPE_MET_RAME_CONSUMO_PER_IMPIANTO",conndbcenope);
            }
        } catch (Exception excp) {
               strError += "Msg=" + excp.getMessage() + "\r\n";
               bOk = false;
        }

        conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException {

    try {
      Vector vResultSetAux = new Vector(1),vQueryArgument,vResultSetQuery;

      //query: CENOPE_QRY_RAME_GET_CONSUMI_PER_IMPIANTO (No.1)
      vQueryArgument  = (Vector)vArguments.get(0);

      // The block must hold exactly eight strings. Their order fixes how they map to the twenty
      // placeholders below.
      if (vQueryArgument.size() != 8) {
        //EXC:Invalid number of arguments
        throw new GcqsQuerySystemException(1,"Invalid number of arguments");
      }

      // Placeholders follow the order of the SQL text. Value 0 fills placeholder 1, value 1 fills
      // 2 and 3 for the ancestor types, value 2 fills 4 for id_tipo_resto, and value 3 fills 5 and
      // 10 as the target unit of each sum. If the SQL order changes, these indexes must be
      // renumbered.
      ps.setString(1,(String)vQueryArgument.get(0));
      ps.setString(2,(String)vQueryArgument.get(1));
      ps.setString(3,(String)vQueryArgument.get(1));
      // Numeric strings are parsed as a double and truncated, so "3.9" binds 3. A non-numeric
      // string throws NumberFormatException, which is reported as code -2.
      ps.setLong(4,(new Double((String)vQueryArgument.get(2))).longValue());
      ps.setLong(5,(new Double((String)vQueryArgument.get(3))).longValue());
      // Value 4 is always the range start and value 5 the end, bound in pairs to placeholders 6 to
      // 9 and 11 to 18. The pair at 15 and 16 comes back as the MES_INICIO and MES_FIN columns,
      // and the pair at 17 and 18 filters the validity of the measures.
      ps.setDate(6,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
      ps.setDate(7,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(5)).getTime()));
      ps.setDate(8,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
      ps.setDate(9,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(5)).getTime()));
      ps.setLong(10,(new Double((String)vQueryArgument.get(3))).longValue());
      ps.setDate(11,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
      ps.setDate(12,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(5)).getTime()));
      ps.setDate(13,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
      ps.setDate(14,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(5)).getTime()));
      ps.setDate(15,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
      ps.setDate(16,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(5)).getTime()));
      ps.setDate(17,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(4)).getTime()));
      ps.setDate(18,new java.sql.Date(DateConverse.stringToDate((String)vQueryArgument.get(5)).getTime()));
      // Value 6 is the exclusive num_nivel limit for the downward walk, and value 7 is the root
      // element where that walk starts.
      ps.setLong(19,(new Double((String)vQueryArgument.get(6))).longValue());
      ps.setLong(20,(new Double((String)vQueryArgument.get(7))).longValue());

      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_RAME_GET_CONSUMI_PER_IMPIANTO");
      vResultSetQuery.add(1,ps.executeQuery());

      vResultSetAux.add(0,vResultSetQuery);

      // vResultSet is replaced only after the query runs, so a failure leaves the previous result
      // in place.
      vResultSet = vResultSetAux;

      return true;

    }catch (SQLException sqlex) {
      // SQL errors become code -1, validation errors pass through unchanged, and any other
      // exception, such as a number parse failure, becomes code -2.
      throw new GcqsQuerySystemException(-1,sqlex.toString());
    }catch (GcqsQuerySystemException ex) {
      throw ex;
    }catch (Exception ex) {
      throw new GcqsQuerySystemException(-2,ex.toString());
    }

  }

}
