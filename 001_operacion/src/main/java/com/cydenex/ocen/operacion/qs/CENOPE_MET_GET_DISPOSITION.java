package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.DateConverse;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Metodo del Query System para ejecutar la query 'CENOPE_QRY_GET_DISPOSITION'.
 */
public class CENOPE_MET_GET_DISPOSITION implements IExecutorMethod {
  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  private boolean bSetConnection = false;
  private PreparedStatement ps0 = null;
  private Pool refPool = Pool.getInstance();
  private Connection conndbcenope = null;

  /**
   * Realiza una inicializacion general del objeto, definiendo el metodo
   * al que corresponden las queries que se ejecutaran y sus argumentos.
   *
   * @param strMethod           nombre del metodo.
   * @param vArgumentValues     Vector que contiene los valores
   *                            de los argumentos para el metodo (cada elemento de este vector
   *                            es a su vez un vector con los valores de los argumentos de una query).
   * @param lUserId             identificador interno del usuario (no usado).
   * @param strUserName         login name del usuario (no usado).
   * @param lProfileId          identificador interno del perfil del usuario (no usado).
   * @param strLanguage         identificador del idioma (no usado).
   * @param strCountry          identificador del pais (no usado).
   */
  public void init(String strMethod, Vector vArgumentValues, long lUserId,
                   String strUserName, long lProfileId, String strLanguage, String strCountry) {
    this.strMethodName = strMethod;
    this.vArguments = vArgumentValues;
  }//fin de init

  /**
   * Define una Conexion JDBC donde seran (de ahi en adelante) ejecutadas las queries.
   * Solamente si la conexion recibida no es nula.
   *
   * @param conn    Conexion JDBC.
   */
  public void setConnection(Connection conn) {
    if (conn != null) {
      // The pool connection is released while bSetConnection is still false. Once the flag is set,
      // closeConnections and openConnections no longer touch the connection, so the caller stays
      // responsible for closing the one passed in. A null argument changes nothing.
      this.closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }//fin de if (conn != null)
  }//fin de setConnection

  /**
   * Define la cantidad (maxima) de registros para cada una de las queries.
   *
   * @return  Vector con la cantidad maxima de registros de cada query.
   */
  public Vector getMaxNumberOfRecords() {
    Vector vMaxNumberOfRecords = new Vector(1);
    vMaxNumberOfRecords.add(0, new Integer(0));
    return vMaxNumberOfRecords;
  }

  /**
   * Devuelve el objeto ResultSet correspondiente a la query especificada.
   *
   * @param strQueryName            nombre de la query asociado al objeto
   *                                ResultSet que se desea obtener.
   * @return                        el objeto ResultSet correspondiente a la query especificada.
   * @exception NameNotFoundException     si el nombre de la query especificada no es valido.
   */
  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException {
    if (strQueryName.equals("CENOPE_QRY_GET_DISPOSITION")) {
      // Entry 0 is the only query; element 1 of its vector is the ResultSet and element 0 is the
      // query name.
      return (ResultSet)((Vector)this.vResultSet.get(0)).get(1);
    }
    else {
      // Any name other than CENOPE_QRY_GET_DISPOSITION is rejected with code 13.
      throw new NameNotFoundException(13L, strQueryName);
    }
  }//fin de getResultSet

  /**
   * Ejecuta los queries en modo de 'solo lectura de todas las filas'.
   *
   * @return          <code>true</code> si la operacion se realizo en forma satisfactoria.
   * @exception GcqsQuerySystemException   si ocurre cualquier error en la operacion.
   */
  public boolean execute() throws GcqsQuerySystemException {
    return this.execute(ResultSet.TYPE_FORWARD_ONLY);
  }//fin de execute()

  /**
   * Ejecuta los queries en modo de 'solo lectura de todas las filas'.
   * No puede cambiar el metodo general a ejecutar, ni los argumentos.
   * @param nBrowseMode     modo de navegacion (tipo de ResultSet).
   * @return          <code>true</code> si la operacion se realizo en forma satisfactoria.
   * @exception GcqsQuerySystemException   si ocurre cualquier error en la operacion.
   */
  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException {
    try {
      this.closeStatements();
      this.prepare(nBrowseMode);
      return this.executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,
                                         ex.toString());
    }
  }//fin de execute(int nBrowseMode)

  /**
   * Ejecuta los queries con cambio de metodo y de argumentos, en modo de 'solo lectura de todas las filas'.
   * @param strMethod              nombre del metodo a ejecutar.
   * @param vArgumentsParam     argumentos usados durante la ejecucion.
   * @return                        <code>true</code> si la operacion se realizo en forma satisfactoria.
   * @exception GcqsQuerySystemException   si ocurre cualquier error en la operacion.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam) throws GcqsQuerySystemException {
     return this.execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
  }//fin de execute(String, Vector)

  /**
   * Ejecuta los queries con cambio de metodo y de argumentos.
   * @param strMethod               nombre del metodo a ejecutar.
   * @param vArgumentsParam         argumentos usados durante la ejecucion.
   * @param nBrowseMode             modo de navegacion (tipo de ResultSet).
   * @return                        <code>true</code> si la operacion se realizo en forma satisfactoria.
   * @exception GcqsQuerySystemException   si ocurre cualquier error en la operacion.
   */
  public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws GcqsQuerySystemException {
    try {
      // This closes the previous statement, which under JDBC also closes its ResultSet, and it
      // returns any pool connection before the method and arguments are replaced. Results obtained
      // earlier through getResults are not usable after this call.
      this.closeStatements();
      this.strMethodName = strMethod;
      this.vArguments = vArgumentsParam;
      this.prepare(nBrowseMode);
      return this.executeQuerys();
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (SQLException ex) {
      throw new GcqsQuerySystemException(-1L,
                                         ex.toString());
    }
  }//fin de execute(String, Vector, int)

  /**
   * Devuelve todos los ResultSets obtenidos al ejecutar las queries del metodo especificado.
   *
   * @return            Vector que contiene a su vez un Vector para cada query. Este segundo
   *                    Vector contiene el nombre de la query ejecutada y su ResultSet correspondiente.
   */
  public Vector getResults() {
    return vResultSet;
  }//fin de getResults


  /**
   * Cierra todos los statements abiertos.
   * @exception SQLException    si ocurre cualquier error en la operacion.
   */
  public void closeStatements() throws SQLException {
    this.strError = new String();
    boolean bError = false;

    try {
      if (this.ps0 != null) {
        this.ps0.close();
      }
    }
    catch (SQLException sqlex) {
      this.strError += "Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.ps0 = null;

    // The statement is set to null even when close fails, so a later call does not try to close it
    // again.
    String strStmtError = strError;
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if (bError || !bConnOk) {
      throw new SQLException(this.strError);
    }
  }//fin de closeStatements


  /**
   * Prepara todos los statements de las queries bajo las condiciones
   * especificadas al inicializar.
   * @param nBrowseMode       modo de navegacion (tipo de ResultSet).
   * @exception SQLException    si ocurre un error al preparar los statements.
   */
  private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException {
    // This check runs before openConnections, so a wrong number of argument blocks never borrows a
    // pool connection.
    if (this.vArguments.size() != 1) {
      throw new GcqsQuerySystemException(6L,
                                         "Arguments blocks and number queries do not match");
    }

    if (!this.openConnections()) {
      throw new SQLException(this.strError);
    }

    // Columns 1, 2 and 5 in ORDER BY are CENTRAL, MODULO and DISP_NAME. MODULO and GRUPO fall back
    // to '-' when no element of that type is found, while CENTRAL may be null.
    this.ps0 = this.conndbcenope.prepareStatement(
        //Query: CENOPE_QRY_GET_DISPOSITION
        //Prepare the statement0: CENOPE_QRY_GET_DISPOSITION
        "SELECT (SELECT NOM_FUNCIONAL "+
        "  \t\t FROM CENBDE_V_ELEMENTOS "+
        "  \t\t WHERE COD_TIPO_ELEMENTO = ? "+
        "  \t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS "+
        "  \t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) CENTRAL, "+
        "  \t NVL((SELECT NOM_FUNCIONAL "+
        "   FROM CENBDE_V_ELEMENTOS "+
        "  \t\t WHERE COD_TIPO_ELEMENTO = ? "+
        "  \t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS "+
        "  \t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL),'-') MODULO, "+
        "  \t NVL((SELECT NOM_FUNCIONAL "+
        "   FROM CENBDE_V_ELEMENTOS "+
        "  \t\t WHERE ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS "+
        "  \t\t AND COD_TIPO_ELEMENTO = ? ),'-') GRUPO, "+
        "  \t DISP.ID_SEC_DISPOSITION, "+
        "  \t DISP.DISP_NAME, "+
        "  \t DISP.DISP_PRIORITY, "+
        "  \t DISP.DISP_DEFAULT, "+
        "  \t ( SELECT UPS.DES_CORT_UOFERTA "+
        "  \t\t FROM CENBDE_VALOR_CARAC_TIPO TIPO, "+
        "  \t\t \t\tCENBDE_V_ELEMENTOS ELEM, "+
        "  \t\t\t\tCENBDT_V_UNIDADES_DE_OFERTA UPS "+
        "  \t\t WHERE TIPO.VALOR_CARACTERISTICA = UPS.COD_UOFERTA "+
        "  \t\t AND TIPO.ID_TIPO_RESTO = ? "+
        "  \t\t AND ELEM.ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS "+
        "  \t\t AND TIPO.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO) UP, "+
        "   DISP.FECHA_DIV, "+
        "  \t DISP.FECHA_DFV "+
        "   FROM CENOPE_DISPOSITION_ELEM DISP_ELEM, "+
        "   \t CENOPE_DISPOSITION DISP "+
        "   WHERE DISP_ELEM.ID_SEC_DISPOSITION = DISP.ID_SEC_DISPOSITION "+
        "   AND ((0 = ? AND ((SELECT ID_SECUENCIAL_ELEMENTOS "+
        "  \t\t FROM CENBDE_V_ELEMENTOS "+
        "  \t\t WHERE COD_TIPO_ELEMENTO = ? "+
        "  \t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS "+
        "  \t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) = ? ) "+
        "   AND (0 = ? OR ((SELECT ID_SECUENCIAL_ELEMENTOS "+
        "  \t\t\t\t\t FROM CENBDE_V_ELEMENTOS "+
        "  \t\t\t\t\t\t\t WHERE ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS "+
        "  \t\t\t\t\t\t\t AND COD_TIPO_ELEMENTO = ? ) = ? OR (SELECT ID_SECUENCIAL_ELEMENTOS "+
        "  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t FROM CENBDE_V_ELEMENTOS "+
        "  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE COD_TIPO_ELEMENTO = ? "+
        "  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tSTART WITH ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS "+
        "  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tCONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL) = ? )) "+
        "   AND (0 = ? OR (SELECT ID_SECUENCIAL_ELEMENTOS "+
        "  \t\t\t\t\t FROM CENBDE_V_ELEMENTOS "+
        "  \t\t\t\t\t\t\t WHERE ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS "+
        "  \t\t\t\t\t\t\t AND COD_TIPO_ELEMENTO = ? ) = ? ) ) "+
        "   OR (1 = ? AND ( \t ( SELECT TIPO.VALOR_CARACTERISTICA "+
        "  \t\t\t\t\t\t\t\t FROM CENBDE_VALOR_CARAC_TIPO TIPO, "+
        "  \t\t\t\t\t\t\t\t \t\tCENBDE_V_ELEMENTOS ELEM "+
        "  \t\t\t\t\t\t\t\t WHERE TIPO.ID_TIPO_RESTO = ? "+
        "  \t\t\t\t\t\t\t\t AND ELEM.ID_SECUENCIAL_ELEMENTOS = DISP_ELEM.ID_SECUENCIAL_ELEMENTOS "+
        "  \t\t\t\t\t\t\t\t AND TIPO.ID_SECUENCIAL_INVENTARIO = ELEM.ID_SECUENCIAL_INVENTARIO) = ? ))) "+
        "  AND ( 0 = ? OR ((DISP.FECHA_DIV <= ? AND DISP.FECHA_DFV >= ? ) "+
        "  \t \t \t\t\t\t \t OR (DISP.FECHA_DIV <= ? AND DISP.FECHA_DFV IS NULL)) ) "+
        "  ORDER BY 1,2,5"
        ,nBrowseMode,ResultSet.CONCUR_READ_ONLY);

    // 0 means no row limit, which matches the value reported by getMaxNumberOfRecords.
    this.ps0.setMaxRows(0);
  }//fin de prepare()

  /**
   * Abre todas las conexiones.
   * @return     <code>true</code> si la operacion se realizo en forma satisfactoria.
   */
  private boolean openConnections() {
    boolean bOk = true;
    this.strError = new String();

    if (!this.bSetConnection) {
      try {
        // An already held connection is reused, so repeated prepare calls borrow from the pool
        // only once.
        if (this.conndbcenope == null) {
          this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_MET_GET_DISPOSITION");
        }
      }
      catch (Exception excp) {
        this.strError += "Msg=" + excp.getMessage()+"\r\n";
        bOk = false;
      }
    }

    return bOk;
  }//fin de openConnections

  /**
   * Cierra todas las conexiones.
   * @return      <code>true</code> si la operacion se realizo en forma satisfactoria.
   */
  private boolean closeConnections() {
    boolean bOk = true;
    this.strError = new String();

    // Only connections taken from the pool are returned here. A connection given through
    // setConnection is left open and kept.
    if (!this.bSetConnection) {
      try {
        if (this.conndbcenope != null) {
          this.refPool.freeConnection("dbcenope", "CENOPE_MET_GET_DISPOSITION", this.conndbcenope);
        }
      }
      catch (Exception excp) {
        this.strError += "Msg=" + excp.getMessage()+"\r\n";
        bOk = false;
      }

      conndbcenope = null;
    }

    return bOk;
  }//fin de closeConnections

  /**
   * Ejecuta todas las queries.
   * @return     <code>true</code> si la operacion se realizo en forma satisfactoria.
   * @exception  GcqsQuerySystemException   si ocurre cualquier error en la operacion.
   */
  private boolean executeQuerys() throws GcqsQuerySystemException {
    try {

      int intIterator = 0, intAttribute = 0;
      Vector vResultSetAux = new Vector(1);

      Vector vQueryArgument = (Vector) this.vArguments.get(intIterator++);
      // Each block must hold exactly 13 strings, but the SQL has 22 placeholders, so several
      // entries are bound more than once. Entry 8 is bound at position 5 ("0 = ?") and again at
      // position 16 ("1 = ?"). A value of 0 selects the element-hierarchy filter and 1 selects the
      // characteristic filter; any other value matches neither branch and returns no rows. Entries
      // 2, 5 and 11 switch off their filter when they are 0.
      if (vQueryArgument.size() != 13) {
        throw new GcqsQuerySystemException(1L,
                                           "Invalid number of arguments");
      }

      //Set the arguments for statement0: CENOPE_QRY_GET_DISPOSITION
      //(la query reutiliza varios argumentos, por eso los indices no son correlativos)
      this.ps0.setString(++intAttribute, (String) vQueryArgument.get(0));
      this.ps0.setString(++intAttribute, (String) vQueryArgument.get(3));
      this.ps0.setString(++intAttribute, (String) vQueryArgument.get(6));
      // Numeric entries are parsed as Double and then truncated, so "3.7" binds 3. A non-numeric
      // string, a null or a non-String entry ends up as code -2, not as an SQL error.
      this.ps0.setLong(++intAttribute, (new Double((String) vQueryArgument.get(9))).longValue());
      // Entry 8 is the branch selector. Entry 9 was just bound as the ID_TIPO_RESTO of the UP
      // column and is bound again at position 17 for the characteristic branch.
      this.ps0.setLong(++intAttribute, (new Double((String) vQueryArgument.get(8))).longValue());
      this.ps0.setString(++intAttribute, (String) vQueryArgument.get(0));
      this.ps0.setLong(++intAttribute, (new Double((String) vQueryArgument.get(1))).longValue());
      this.ps0.setLong(++intAttribute, (new Double((String) vQueryArgument.get(2))).longValue());
      this.ps0.setString(++intAttribute, (String) vQueryArgument.get(3));
      // Entry 4 is bound twice because the row matches when the element itself is of type entry 3
      // with id entry 4, or when its ancestor of that type has that id.
      this.ps0.setLong(++intAttribute, (new Double((String) vQueryArgument.get(4))).longValue());
      this.ps0.setString(++intAttribute, (String) vQueryArgument.get(3));
      this.ps0.setLong(++intAttribute, (new Double((String) vQueryArgument.get(4))).longValue());
      this.ps0.setLong(++intAttribute, (new Double((String) vQueryArgument.get(5))).longValue());
      this.ps0.setString(++intAttribute, (String) vQueryArgument.get(6));
      this.ps0.setLong(++intAttribute, (new Double((String) vQueryArgument.get(7))).longValue());
      this.ps0.setLong(++intAttribute, (new Double((String) vQueryArgument.get(8))).longValue());
      this.ps0.setLong(++intAttribute, (new Double((String) vQueryArgument.get(9))).longValue());
      this.ps0.setString(++intAttribute, (String) vQueryArgument.get(10));
      this.ps0.setLong(++intAttribute, (new Double((String) vQueryArgument.get(11))).longValue());
      // The same date, entry 12, fills the last three placeholders. When entry 11 is not 0, only
      // dispositions valid on that date are returned: FECHA_DIV <= date and either FECHA_DFV >=
      // date or FECHA_DFV null.
      this.ps0.setDate(++intAttribute, new Date((DateConverse.stringToDate((String) vQueryArgument.get(12))).getTime()));
      this.ps0.setDate(++intAttribute, new Date((DateConverse.stringToDate((String) vQueryArgument.get(12))).getTime()));
      this.ps0.setDate(++intAttribute, new Date((DateConverse.stringToDate((String) vQueryArgument.get(12))).getTime()));

      // The result is one vector per query holding the name and the ResultSet, in that order,
      // matching the layout read by getResultSet.
      Vector vResultSetQuery0 = new Vector(2);
      int intQueryNumber = 0;
      vResultSetQuery0.add(intQueryNumber++, "CENOPE_QRY_GET_DISPOSITION");
      vResultSetQuery0.add(intQueryNumber++, this.ps0.executeQuery());
      vResultSetAux.add(0,vResultSetQuery0);
      // vResultSet is replaced only after the query runs. Until the first successful execute it is
      // null, and getResults returns null while getResultSet fails.
      vResultSet = vResultSetAux;//se guardan los resultados en vResultSet
      return true;
    }
    catch (SQLException sqlex) {
      throw new GcqsQuerySystemException(-1L,
                                         sqlex.toString());
    }
    catch (GcqsQuerySystemException ex) {
      throw ex;
    }
    catch (Exception ex) {
      throw new GcqsQuerySystemException(-2L,
                                         ex.toString());
    }
  }//fin de executeQuerys

} //end of class
