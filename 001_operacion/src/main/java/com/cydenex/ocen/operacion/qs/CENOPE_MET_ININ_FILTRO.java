/*
 * Runs a fixed batch of ten read-only lookup queries against the dbcenope database and hands back
 * their result sets by query name. A caller supplies a vector of ten argument blocks, through init
 * or the execute overload that takes a method name and arguments, and then calls execute. Execute
 * closes any earlier statements, prepares all ten statements with the user's language spliced into
 * the SQL, checks each block and runs the queries in order. Results land in vResultSet as
 * name/ResultSet pairs, read through getResults or getResultSet. The connection comes either from
 * the shared Pool, borrowed in prepare and released in closeStatements, or from setConnection,
 * after which the pool is no longer touched.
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

public class CENOPE_MET_ININ_FILTRO implements IExecutorMethod {
  /**
   * Scratch error text that openConnections and closeConnections each reset, which is why
   * closeStatements saves its own messages before calling closeConnections.
   */
  private String strError = null;
  private String strMethodName = null;
  /**
   * Ten argument blocks, one Vector per query in ps0..ps9 order. Only block 8 may be non-empty,
   * and it must hold exactly four Strings.
   */
  private  Vector vArguments = null;
  /**
   * Null until the first successful execute. After that it holds ten two-element Vectors in
   * statement order, each with the query name at 0 and its ResultSet at 1.
   */
  private  Vector vResultSet = null;
  /**
   * Once true, the connection belongs to the caller: openConnections and closeConnections skip the
   * pool and neither free nor null it.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  /**
   * Statement N is prepared in prepare and executed into slot N of vResultSet; closeStatements
   * closes and nulls all ten.
   */
  private PreparedStatement ps0 = null;
  private PreparedStatement ps1 = null;
  private PreparedStatement ps2 = null;
  private PreparedStatement ps3 = null;
  private PreparedStatement ps4 = null;
  private PreparedStatement ps5 = null;
  private PreparedStatement ps6 = null;
  private PreparedStatement ps7 = null;
  private PreparedStatement ps8 = null;
  private PreparedStatement ps9 = null;
  private Pool refPool = Pool.getInstance();
  /**
   * Holds either a pooled connection, kept from prepare until the next closeStatements, or the
   * caller's connection from setConnection.
   */
  private Connection conndbcenope = null;

  public CENOPE_MET_ININ_FILTRO() {
  }

  public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry) {
    strMethodName = strMethod;
    // Uppercased, with each single quote doubled, because replaceLanguage splices the value inside
    // quoted SQL literals; for example es becomes ES and d'x becomes D''X. A null language throws
    // NullPointerException here.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentValues;
  }

  public void setConnection(Connection conn) {
    // A null connection is ignored and leaves the current setup unchanged.
    if(conn != null) {
      // Releases any pooled connection while bSetConnection is still false. If a caller connection
      // was already set, this does nothing and that connection is simply replaced.
      closeConnections();
      conndbcenope = conn;
      bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords() {
    // Holds one entry per query in statement order, and every entry is zero, matching the
    // setMaxRows(0) that prepare applies to each statement.
    Vector vMaxNumberOfRecords = new Vector(10);
    vMaxNumberOfRecords.add(0, new Integer(0));
    vMaxNumberOfRecords.add(1, new Integer(0));
    vMaxNumberOfRecords.add(2, new Integer(0));
    vMaxNumberOfRecords.add(3, new Integer(0));
    vMaxNumberOfRecords.add(4, new Integer(0));
    vMaxNumberOfRecords.add(5, new Integer(0));
    vMaxNumberOfRecords.add(6, new Integer(0));
    vMaxNumberOfRecords.add(7, new Integer(0));
    vMaxNumberOfRecords.add(8, new Integer(0));
    vMaxNumberOfRecords.add(9, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Maps the name to the fixed slot that executeQuerys filled for it and returns the ResultSet at
   * position 1 of that pair. Requires vResultSet to have been set by a successful execute; an
   * unknown name throws NameNotFoundException.
   */
  public ResultSet getResultSet (String strQueryName) throws NameNotFoundException  {
    if(strQueryName.equals("CENOPE_QRY_ININ_LIST_ESTADO")) {
      return (ResultSet)((Vector)vResultSet.get(0)).get(1);
    }
    else  if(strQueryName.equals("CENOPE_QRY_ININ_LIST_ORIG")) {
      return (ResultSet)((Vector)vResultSet.get(1)).get(1);
    }
    else  if(strQueryName.equals("CENOPE_QRY_ININ_LIST_FALL")) {
      return (ResultSet)((Vector)vResultSet.get(2)).get(1);
    }
    else  if(strQueryName.equals("CENOPE_QRY_ININ_LIST_TIP")) {
      return (ResultSet)((Vector)vResultSet.get(3)).get(1);
    }
    else  if(strQueryName.equals("CENOPE_QRY_INGE_TIPOS")) {
      return (ResultSet)((Vector)vResultSet.get(4)).get(1);
    }
    else  if(strQueryName.equals("CENOPE_QRY_ININ_LIST_PTR")) {
      return (ResultSet)((Vector)vResultSet.get(5)).get(1);
    }
    else  if(strQueryName.equals("CENOPE_QRY_ININ_ADM_PRIORIDADES")) {
      return (ResultSet)((Vector)vResultSet.get(6)).get(1);
    }
    else  if(strQueryName.equals("CENOPE_QRY_ININ_LIST_AVISO")) {
      return (ResultSet)((Vector)vResultSet.get(7)).get(1);
    }
    else  if(strQueryName.equals("CENOPE_QRY_GET_FUNCTIONS_BY_ELEMENT")) {
      return (ResultSet)((Vector)vResultSet.get(8)).get(1);
    }
    else  if(strQueryName.equals("CENOPE_QRY_ININ_LIST_TIP_PE")) {
      return (ResultSet)((Vector)vResultSet.get(9)).get(1);
    }
    else{
       throw new NameNotFoundException(13L,strQueryName);
    }
  }

  /**
   * Closes earlier statements first, and relies on the arguments given to init.
   */
  public boolean execute() throws GcqsQuerySystemException {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  /**
   * nBrowseMode goes to prepareStatement as the result-set type, such as TYPE_FORWARD_ONLY or a
   * scrollable type. GcqsQuerySystemException passes through unchanged, while an SQLException from
   * closing, opening or preparing is wrapped with code -1 and its toString text.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // Closing first releases the previous run's statements and, for pooled use, its connection,
      // so prepare starts from fresh statements. A failed close stops the run before any query
      // executes.
      closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();

    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException {
    try{
      closeStatements();
      // Replaces the values given to init, so later calls to the no-argument execute reuse these
      // arguments.
      strMethodName = strMethod;
      vArguments = vArgumentsParam;
      // prepare validates vArguments after the new arguments are assigned above, so the size
      // check sees the new block vector.
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch(GcqsQuerySystemException ex)  {
      throw ex;
    }
    catch(SQLException ex) {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  /**
   * Returns the field itself; its result sets stay usable only until the next closeStatements or
   * execute.
   */
  public Vector getResults() {
    return vResultSet ;
  }

  /**
   * Every statement is nulled even if its close fails, and the errors are collected. The
   * connection is released even when a close failed; any failure ends in a single SQLException
   * carrying the collected messages. Closing a statement also closes its result set, so result
   * sets from getResultSet become unusable.
   */
  public void closeStatements() throws SQLException {
    // Reset so that messages from an earlier call do not carry into this one.
    strError = new String();
    boolean bError=false;
    try {
        if(ps0 != null) ps0.close();
      }
      catch(SQLException sqlex) {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
      }
      // Nulled outside the try, so a statement whose close failed is not closed again on the next
      // call.
      ps0 =null;
      try  {
        if(ps1 != null) ps1.close();
      }
      catch(SQLException sqlex)    {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
      }
      ps1 =null;
      try    {
        if(ps2 != null) ps2.close();
      }
      catch(SQLException sqlex) {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
      }
      ps2 =null;
      try    {
        if(ps3 != null) ps3.close();
      }
      catch(SQLException sqlex)    {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
      }
      ps3 =null;
      try  {
        if(ps4 != null) ps4.close();
      }
      catch(SQLException sqlex)  {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
      }
      ps4 =null;
      try  {
        if(ps5 != null) ps5.close();
      }
      catch(SQLException sqlex)  {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
      }
      ps5 =null;
      try  {
        if(ps6 != null) ps6.close();
      }
      catch(SQLException sqlex)   {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
      }
      ps6 =null;
      try  {
        if(ps7 != null) ps7.close();
      }
      catch(SQLException sqlex)   {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
      }
      ps7 =null;
      try  {
        if(ps8 != null) ps8.close();
      }
      catch(SQLException sqlex)  {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
      }
      ps8 =null;
      try    {
        if(ps9 != null) ps9.close();
      }
      catch(SQLException sqlex) {
        strError += "Msg=" + sqlex.getMessage() + ", Error code=" + sqlex.getErrorCode() +
                ", State=" + sqlex.getSQLState() + "\r\n";
        bError = true;
      }
      ps9 =null;
      // closeConnections resets strError, so the statement messages are saved here and placed
      // before its own.
      String strStmtError = strError;
      boolean bConnOK = closeConnections();
      strError = strStmtError + strError;
      // Returns normally only when every statement closed and the connection was released. For
      // example, one failing close plus a successful release still throws, with one message line.
      if(!bError)
      {
         if(bConnOK) return;
      }
      throw new SQLException(strError);
  }

  private void prepare(int nBrowseMode) throws SQLException,
                                               GcqsQuerySystemException
  {
    String sQueryToken0;
    String sQueryToken1;
    String sQueryToken2;
    String sQueryToken3;
    String sQueryToken4;
    String sQueryToken5;
    String sQueryToken6;
    String sQueryToken7;
    String sQueryToken8;
    String sQueryToken9;

    // Checked before any connection or statement is opened, so a wrong block count leaves nothing
    // to clean up.
    if(vArguments.size()!=10) throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    // strError holds the pool message set by openConnections.
    if(!openConnections()) throw new  SQLException(strError);
    // Each query goes through the same steps: substitute the language token, prepare it read-only
    // with the requested browse mode, and set max rows to zero, which in JDBC means no row limit.
    sQueryToken0 = "SELECT DISTINCT ID_ININ_ESTADO AS \"CODIGO\",    CENBDT_TRASLATE_TEXT (DES_ESTADO, 'LAN_i18N') AS  \"DESCRIPCION\"     FROM CENOPE_ININ_ESTADOS";
    sQueryToken0 = replaceLanguage(sQueryToken0,"LAN_i18N",strLanguageUser);
    ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps0.setMaxRows(0);
    // The ORDER BY sorts purely numeric codes numerically. TRANSLATE strips digits, signs and
    // dots, so for a code such as 12 only an empty string remains, which Oracle treats as NULL;
    // DECODE matches that and uses TO_CHAR(12,'0999999999'), a zero-padded ten-digit form, so 2
    // sorts before 12. Codes with other characters, such as A1, sort by their own text.
    sQueryToken1 = "SELECT DISTINCT COD AS CODIGO, DES AS DESCRIPCION, COD_ALTER AS IND_ALTA_MOD  FROM CENBDT_TABLA   WHERE IDTAB = 'O1G' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')  ORDER BY DECODE(LENGTH(TRANSLATE(TRIM(COD),' +-.0123456789',' ')),'',TO_CHAR(TO_NUMBER(COD),'0999999999'),COD)";
    sQueryToken1 = replaceLanguage(sQueryToken1,"LAN_i18N",strLanguageUser);
    ps1 = conndbcenope.prepareStatement(sQueryToken1, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps1.setMaxRows(0);
    sQueryToken2 = "SELECT COD AS \"CODIGO\" ,   DES AS \"DESCRIPCION\"   FROM CENBDT_TABLA WHERE IDTAB = 'O1E' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')  ORDER BY DES";
    sQueryToken2 = replaceLanguage(sQueryToken2,"LAN_i18N",strLanguageUser);
    ps2 = conndbcenope.prepareStatement(sQueryToken2, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps2.setMaxRows(0);
    // Contains no LAN_i18N token, so replaceLanguage returns it unchanged.
    sQueryToken3 = "SELECT DISTINCT COD_TIPOS AS \"CODIGO\" ,    DES_CORT_TIPOS AS \"DESCRIPCION\"   FROM CENBDT_V_ININ_TIPOS    ORDER BY DECODE(LENGTH(TRANSLATE(TRIM(COD_TIPOS),' +-.0123456789',' ')),'',TO_CHAR(TO_NUMBER(COD_TIPOS),'0999999999'),COD_TIPOS)";
    sQueryToken3 = replaceLanguage(sQueryToken3,"LAN_i18N",strLanguageUser);
    ps3 = conndbcenope.prepareStatement(sQueryToken3, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps3.setMaxRows(0);
    sQueryToken4 = "SELECT COD AS CODIGO,  DES AS DESCRIPCION FROM CENBDT_TABLA WHERE IDTAB = 'O1L'  AND (COD_IDIOMA = 'LAN_i18N'  OR COD_IDIOMA IS NULL)";
    sQueryToken4 = replaceLanguage(sQueryToken4,"LAN_i18N",strLanguageUser);
    ps4 = conndbcenope.prepareStatement(sQueryToken4, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps4.setMaxRows(0);
    sQueryToken5 = "SELECT COD AS CODIGO, DES AS DESCRIPCION   FROM CENBDT_TABLA   WHERE IDTAB = 'O37' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')  ORDER BY COD";
    sQueryToken5 = replaceLanguage(sQueryToken5,"LAN_i18N",strLanguageUser);
    ps5 = conndbcenope.prepareStatement(sQueryToken5, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps5.setMaxRows(0);
    sQueryToken6 = "SELECT COD AS COD_PRIORIDAD ,   DES AS DES_PRIORIDAD  FROM CENBDT_TABLA WHERE IDTAB = 'O36' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')";
    sQueryToken6 = replaceLanguage(sQueryToken6,"LAN_i18N",strLanguageUser);
    ps6 = conndbcenope.prepareStatement(sQueryToken6, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps6.setMaxRows(0);
    sQueryToken7 = "SELECT COD AS CODIGO,                DES AS DESCRIPCION  FROM CENBDT_TABLA  WHERE IDTAB = 'O38' AND (COD_IDIOMA IS NULL OR COD_IDIOMA = 'LAN_i18N')  ORDER BY COD DESC";
    sQueryToken7 = replaceLanguage(sQueryToken7,"LAN_i18N",strLanguageUser);
    ps7 = conndbcenope.prepareStatement(sQueryToken7, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps7.setMaxRows(0);
    // Has six placeholders, bound in executeQuerys. The first three take the same value: when it
    // is 1, the hierarchy starts from every element of type ARE; otherwise the ? <> 1 branch
    // starts from the single element whose id is that value. CONNECT BY then walks to elements
    // whose COD_FUNCIONAL_PADRE equals the parent's COD_FUNCIONAL while NUM_NIVEL stays within
    // placeholder 4, and placeholders 5 and 6 filter by element type and COD_CLAVE.
    sQueryToken8 = "SELECT DISTINCT   \t CENBDE_VALOR_CARAC_TIPO_MULT.VALOR_CARACTERISTICA AS CODIGO,   \tCENBDT_TRASLATE_VIEWID('O58', 'DES', CENBDE_VALOR_CARAC_TIPO_MULT.VALOR_CARACTERISTICA , 'LAN_i18N') as DESCRIPCION   FROM   \tCENBDE_VALOR_CARAC_TIPO,   \tCENBDE_VALOR_CARAC_TIPO_MULT,\t   \tCENBDT_REF_COD_PARAM,   \t(SELECT NOM_FUNCIONAL,ID_SECUENCIAL_ELEMENTOS, ID_SECUENCIAL_INVENTARIO, COD_TIPO_ELEMENTO   \t\t\tFROM CENBDE_V_ELEMENTOS\t\t\t   \t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS IN ( SELECT ID_SECUENCIAL_ELEMENTOS FROM CENBDE_ELEMENTOS WHERE COD_TIPO_ELEMENTO = 'ARE' AND ? = 1   \t\t \t \t\t\t\t\t\t \t UNION   \t\t\t\t\t\t\t\t\t\t SELECT TO_NUMBER ( ? ) AS ID_SECUENCIAL_ELEMENTOS FROM DUAL WHERE ? <> 1 )\t\t\t   \t\t\tCONNECT BY PRIOR COD_FUNCIONAL = COD_FUNCIONAL_PADRE   \t\t\tAND NUM_NIVEL <= ? ) ELEMENTOS   WHERE \t\t   \t ELEMENTOS.COD_TIPO_ELEMENTO = ?   \t AND ELEMENTOS.ID_SECUENCIAL_INVENTARIO = CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO   \t AND CENBDE_VALOR_CARAC_TIPO.ID_VALOR_CARAC_TIPO = CENBDE_VALOR_CARAC_TIPO_MULT.ID_VALOR_CARAC_TIPO   \t AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = CENBDT_REF_COD_PARAM.CODIGO   \t AND CENBDT_REF_COD_PARAM.COD_CLAVE = ?";
    sQueryToken8 = replaceLanguage(sQueryToken8,"LAN_i18N",strLanguageUser);
    ps8 = conndbcenope.prepareStatement(sQueryToken8, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps8.setMaxRows(0);
    // Like query 3, this SQL has no LAN_i18N token and passes through replaceLanguage unchanged.
    sQueryToken9 = "SELECT DISTINCT COD_TIPOS AS CODIGO ,    DES_CORT_TIPOS AS DESCRIPCION   FROM CENBDT_V_ININ_TIPOS_PE    ORDER BY DECODE(LENGTH(TRANSLATE(TRIM(COD_TIPOS),' +-.0123456789',' ')),'',TO_CHAR(TO_NUMBER(COD_TIPOS),'0999999999'),COD_TIPOS)";
    sQueryToken9 = replaceLanguage(sQueryToken9,"LAN_i18N",strLanguageUser);
    ps9 = conndbcenope.prepareStatement(sQueryToken9, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
    ps9.setMaxRows(0);
  }

  /**
   * Replaces every non-overlapping occurrence of aOldPattern, scanning left to right, and copies
   * the rest verbatim. For example, replacing LAN_i18N with ES in a = 'LAN_i18N' gives a = 'ES';
   * input without the pattern comes back unchanged.
   */
  public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern){

    // An empty pattern would match at startIdx forever without advancing, so the input is returned
    // as is.
    if ( aOldPattern.equals("") ) return aInput;

    StringBuffer result = new StringBuffer();

    int startIdx = 0;
    int idxOld = 0;

    while ( (idxOld = aInput.indexOf(aOldPattern,startIdx)) >=0 ) {
      result.append( aInput.substring(startIdx,idxOld) );
      result.append( aNewPattern );

      // Resuming after the match means text inserted from aNewPattern is never scanned again.
      startIdx = idxOld + aOldPattern.length();
    }
    result.append( aInput.substring(startIdx) );

    return result.toString();
  }

  /**
   * Does nothing and returns true when a caller connection is set or a pooled one is already held;
   * otherwise borrows one from the pool under the dbcenope name. Any exception turns into false,
   * with its message in strError.
   */
  private boolean openConnections() {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection) {
      try {
        if(conndbcenope == null) conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_ININ_FILTRO");


      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage()  + "\r\n";
        bOk = false;
      }
    }
    return bOk;
  }

  /**
   * Gives the pooled connection back under the same dbcenope name and tag used to borrow it,
   * reporting failure through the return value and strError. A caller-supplied connection is left
   * open and assigned.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    strError = new String();

    if(!bSetConnection) {
      try {
        if(conndbcenope!=null)  refPool.freeConnection("dbcenope","CENOPE_MET_ININ_FILTRO",conndbcenope);
      }
      catch (Exception excp) {
        strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
      // Nulled even after a failed release, so the next openConnections borrows a fresh connection
      // instead of reusing this one.
      conndbcenope = null;
    }
    return bOk;
  }
  /**
   * Runs the ten statements in index order, checking each argument block's size just before its
   * query. A mismatch throws code 1 and stops the batch, with the earlier queries already run.
   * Results are gathered in a local vector.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try  {
      Vector vResultSetAux = new Vector(10);
      Vector vQueryArgument;
      Vector vResultSetQuery;

      // Blocks 0 to 7 and block 9 must be empty because their SQL has no placeholders.
      vQueryArgument = (Vector)vArguments.get(0);
      if(vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_ININ_LIST_ESTADO");
      vResultSetQuery.add(1,ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery);
      vQueryArgument = (Vector)vArguments.get(1);
      if(vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_ININ_LIST_ORIG");
      vResultSetQuery.add(1,ps1.executeQuery());
      vResultSetAux.add(1,vResultSetQuery);
      vQueryArgument = (Vector)vArguments.get(2);

      if(vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_ININ_LIST_FALL");
      vResultSetQuery.add(1,ps2.executeQuery());
      vResultSetAux.add(2,vResultSetQuery);
      vQueryArgument = (Vector)vArguments.get(3);
      if(vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_ININ_LIST_TIP");
      vResultSetQuery.add(1,ps3.executeQuery());
      vResultSetAux.add(3,vResultSetQuery);
      vQueryArgument = (Vector)vArguments.get(4);
      if(vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_INGE_TIPOS");
      vResultSetQuery.add(1,ps4.executeQuery());
      vResultSetAux.add(4,vResultSetQuery);
      vQueryArgument = (Vector)vArguments.get(5);
      if(vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_ININ_LIST_PTR");
      vResultSetQuery.add(1,ps5.executeQuery());
      vResultSetAux.add(5,vResultSetQuery);
      vQueryArgument = (Vector)vArguments.get(6);
      if(vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_ININ_ADM_PRIORIDADES");
      vResultSetQuery.add(1,ps6.executeQuery());
      vResultSetAux.add(6,vResultSetQuery);
      vQueryArgument = (Vector)vArguments.get(7);
      if(vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_ININ_LIST_AVISO");
      vResultSetQuery.add(1,ps7.executeQuery());
      vResultSetAux.add(7,vResultSetQuery);
      vQueryArgument = (Vector)vArguments.get(8);
      // Block 8 holds four Strings: the start flag or element id, the maximum level, the element
      // type and the COD_CLAVE value.
      if(vQueryArgument.size() != 4) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      // Each numeric String is parsed as a Double and truncated, so 3 and 3.0 both bind 3 and 3.9
      // binds 3. A non-numeric String or a non-String entry ends in the generic catch with code
      // -2. Argument 0 is bound three times because the SQL uses it in three places.
      ps8.setLong(1, new Double((String)vQueryArgument.get(0)).longValue());
      ps8.setLong(2, new Double((String)vQueryArgument.get(0)).longValue());
      ps8.setLong(3, new Double((String)vQueryArgument.get(0)).longValue());
      ps8.setLong(4, new Double((String)vQueryArgument.get(1)).longValue());
      ps8.setString(5, (String)vQueryArgument.get(2));
      ps8.setLong(6, new Double((String)vQueryArgument.get(3)).longValue());
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_GET_FUNCTIONS_BY_ELEMENT");
      vResultSetQuery.add(1,ps8.executeQuery());
      vResultSetAux.add(8,vResultSetQuery);
      vQueryArgument = (Vector)vArguments.get(9);
      if(vQueryArgument.size() != 0) throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      vResultSetQuery = new Vector(2);
      vResultSetQuery.add(0,"CENOPE_QRY_ININ_LIST_TIP_PE");
      vResultSetQuery.add(1,ps9.executeQuery());
      vResultSetAux.add(9,vResultSetQuery);
      // Assigned last, so a failure partway leaves vResultSet pointing at the previous vector,
      // whose result sets the preceding closeStatements has already closed.
      vResultSet = vResultSetAux;
      return true;
    }
    catch(SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch(GcqsQuerySystemException ex) {
      throw ex;
    }
    catch(Exception ex) {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }
}
