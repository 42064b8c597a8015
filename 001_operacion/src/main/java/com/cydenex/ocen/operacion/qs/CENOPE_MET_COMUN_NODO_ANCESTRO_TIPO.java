/*
 * Runs two lookups in one call: the CENBDT_REF_COD_PARAM rows for one parameter key, and the
 * ancestor path of an element within a company, topped by a built-in row for the company itself.
 * Each execute closes the previous statements and pooled connection, checks that two argument
 * blocks are given, and prepares both statements. It then binds and runs them in order, parameter
 * query first. The two ResultSets are stored at indexes 0 and 1 of vResultSet, and getResultSet
 * maps each query name to its index. The name strings, the index order and the argument block
 * order must therefore stay aligned.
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

public class CENOPE_MET_COMUN_NODO_ANCESTRO_TIPO implements IExecutorMethod 
{
  //Error
  private String strError = null;

  //Nombre del m?todo a ejecutar 
  private String strMethodName = null;

  //Vector con los elementos contenidos en los bloques a ejecutar
  private Vector  vArguments = null;

  //Vector que contendr? los conjuntos de registros, 
  //obtenidos como resultado de la ejecuci?n del m?todo
  private Vector  vResultSet = null;

  //Indicador de si la conexi?n fue insertada externamente o no
  private boolean bSetConnection = false;

  //Sentencia preparada 
  private PreparedStatement  psParam = null;
  /**
   * Second statement; it is bound from argument block 1 and its result is stored at index 1.
   */
  private PreparedStatement  psPath = null;

  //Referencia al pool de conexiones
  private Pool refPool = Pool.getInstance();

  //Conexiones
  private Connection conndbcenope = null;

  public void init(String     strMethod,
                   Vector     vArgumentValues,
                   long       lUserId,
                   String     strUserName,
                   long       lProfileId,
                   String     strLanguage,
                   String     strCountry)
  {
    this.strMethodName    = strMethod;
    // Language and user data are not kept; only the method name and the argument blocks are used.
    this.vArguments       = vArgumentValues;
  }

  public void setConnection(Connection conn)
  {
    // A null argument is ignored; otherwise any pooled connection is freed before the caller's
    // connection replaces it, and the pool is bypassed from then on.
    if (conn != null)
    {
      this.closeConnections();
      this.conndbcenope = conn;
      this.bSetConnection = true;
    }
  }

  public Vector getMaxNumberOfRecords()
  {
    // One zero entry per query, in the same index order as vResultSet.
    Vector vMaxNumberOfRecords = new Vector(2);
    vMaxNumberOfRecords.add(0,new Integer(0));
    vMaxNumberOfRecords.add(1,new Integer(0));

    return vMaxNumberOfRecords;
  }

  public ResultSet getResultSet(String strQueryName) throws NameNotFoundException
  {
    // Requires a prior successful execute. The parameter query is read from index 0 and the path
    // query from index 1; other names raise code 13.
    if (strQueryName.equals("CENOPE_QRY_BDI_COD_PARAM"))
      return (ResultSet) ((Vector) this.vResultSet.get(0)).get(1);
    else
    if (strQueryName.equals("CENOPE_QRY_BDI_TOTAL_PATH_ASC"))
      return (ResultSet) ((Vector) this.vResultSet.get(1)).get(1);
    else
      throw new NameNotFoundException(13L,strQueryName);
  }

  public boolean execute() throws GcqsQuerySystemException
  {
    return execute(ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      // Closing first releases both statements, their ResultSets and the pooled connection from
      // the previous run, so prepare starts from a fresh connection.
      this.closeStatements();
      prepare(nBrowseMode);
      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public boolean execute(String strMethod,Vector vArgumentsParam) throws GcqsQuerySystemException
  {
    return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
  }

  public boolean execute(String strMethod,Vector vArgumentsParam,int nBrowseMode) throws GcqsQuerySystemException
  {
    try
    {
      this.closeStatements();
      this.strMethodName  = strMethod;
      this.vArguments     = vArgumentsParam;

      prepare(nBrowseMode);

      return executeQuerys();
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (SQLException ex)
    {
      throw new GcqsQuerySystemException(-1L,ex.toString());
    }
  }

  public Vector getResults()
  {
    return this.vResultSet;
  }

  public void closeStatements() throws SQLException
  {
    boolean   bError        = false;

    this.strError = new String();

    //Cerrar sentencia preparada
    try
    {
      // Each statement is closed in its own try, so a failure on psParam still lets psPath and the
      // connection be closed; errors accumulate in strError.
      if (this.psParam != null)
        this.psParam.close();

    }
    catch (SQLException sqlex)
    {
      this.strError += "Msg=" + sqlex.getMessage() + ", " +
                       "Error code=" + sqlex.getErrorCode() + ", " +
                       "State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.psParam = null;

    //Cerrar sentencia preparada
    try
    {
      if (this.psPath != null)
        this.psPath.close();

    }
    catch (SQLException sqlex)
    {
      this.strError += "Msg=" + sqlex.getMessage() + ", " +
                       "Error code=" + sqlex.getErrorCode() + ", " +
                       "State=" + sqlex.getSQLState() + "\r\n";
      bError = true;
    }
    this.psPath = null;

    //Cerrar conexiones
    String strStmtError = strError;
    // closeConnections resets strError, so the statement errors are saved and prepended to any
    // pool error before deciding whether to throw.
    boolean bConnOk = this.closeConnections();
    strError = strStmtError + strError;
    if (!bError && bConnOk)
      return;
    else
      throw new SQLException(this.strError);
  }

  private void prepare(int nBrowseMode) throws SQLException,GcqsQuerySystemException
  {
    // Two blocks are required: block 0 feeds psParam and block 1 feeds psPath; any other count
    // fails with code 6 before a connection is taken.
    if( this.vArguments.size() != 2)
    {
      throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
    }

    if (!this.openConnections())
      throw new SQLException(this.strError);

    //Preparar las sentencias
    this.psParam = this.conndbcenope.prepareStatement(  		"SELECT COD_CLAVE, CODIGO, DESCRIPCION "+
																	"   FROM CENBDT_REF_COD_PARAM "+
																	"   WHERE COD_CLAVE = ?"
																	,nBrowseMode 
																	,ResultSet.CONCUR_READ_ONLY);
    // psParam returns code and description rows for one COD_CLAVE; a max-rows of 0 leaves it
    // without a row limit.
    this.psParam.setMaxRows(0);

    //Camino de ancestros del elemento, con la empresa como ra?z
    this.psPath = this.conndbcenope.prepareStatement(  "SELECT DISTINCT ( ID_SECUENCIAL_ELEMENTOS ) , "+
																	"COD_FUNCIONAL , "+
																	"NOM_FUNCIONAL , "+
																	"COD_FUNCIONAL_PADRE , "+
                                  "COD_TIPO_ELEMENTO , "+
                                  "  NUM_NIVEL "+
																	"  FROM CENBDE_V_ELEMENTOS "+
																	"  WHERE ID_SECUENCIAL_EMPRESA = ? " +
																	"  START WITH ID_SECUENCIAL_ELEMENTOS = ( " +
																	"select decode ( cod_tipo_elemento , 'GRU' , " +
                                  "  \t \t \t\t\t\t\t\t \t \t\t \t\t " +
                                  "id_secuencial_elementos , " +
                                  "  \t\t\t\t\t\t\t\t\t\t\t\t\t id_secuencial_elementos + 131072 ) "+   
																	"   from cenbde_v_elementos where id_secuencial_elementos = ?"+
																	" ) "+
																	"  CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL" +
																	"   UNION" +
																	"   SELECT ID_SECUENCIAL_EMPRESA , COD_EMPRESA , NOM_EMPRESA , '-1' , 'XXX' , 0 " +
																	"  FROM CENBDE_EMPRESA" +
																	"   WHERE ID_SECUENCIAL_EMPRESA = ?" +
																	"   ORDER BY 6 , 4 , 2"
																	,nBrowseMode
																	,ResultSet.CONCUR_READ_ONLY);
    // The path query starts at the element in the second placeholder, or at that id plus 131072
    // when the element's type is not 'GRU'. CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL
    // climbs from each row to its parent, and only rows of the company in the first placeholder
    // are kept. UNION adds the company row, with parent '-1', type 'XXX' and level 0, and drops
    // duplicate rows. ORDER BY 6, 4, 2 sorts by NUM_NIVEL, then parent code, then code.
    this.psPath.setMaxRows(0);

  }

  private boolean openConnections()
  {
    boolean bOk = true;

    this.strError = new String();

    if (!this.bSetConnection)
    {
      try
      {
        // An existing connection is reused; only a null field triggers a pool request under this
        // class name.
        if (this.conndbcenope == null)
          this.conndbcenope = this.refPool.getConnection("dbcenope","CENOPE_MET_COMUN_NODO_ANCESTRO_TIPO");

      }
      catch (Exception excp)
      {
        // Failure is returned as false with the message in strError; prepare raises it as an
        // SQLException.
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }
    }

    return bOk;
  }

  private boolean closeConnections()
  {
    boolean bOk = true;

    this.strError = new String();

    if (!this.bSetConnection)
    {
      //Liberar conexi?n
      try
      {
        if (this.conndbcenope != null)
          this.refPool.freeConnection("dbcenope","CENOPE_MET_COMUN_NODO_ANCESTRO_TIPO",this.conndbcenope);

      }
      catch (Exception excp)
      {
        this.strError += "Msg=" + excp.getMessage() + "\r\n";
        bOk = false;
      }

      // Cleared even when freeing failed, so the next run always asks the pool again.
      this.conndbcenope = null;
    }

    return bOk;
  }

  private boolean executeQuerys() throws GcqsQuerySystemException
  {
    try
    {
      Vector vResultSetAux  = new Vector(2);
      Vector vQueryArgument = null;

      vQueryArgument  = (Vector) vArguments.get(0);
      // Block 0 must hold exactly one value, the parameter key.
      if (vQueryArgument.size() != 1 )
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      // The value is parsed as a double and truncated: "15.0" binds 15. A non-numeric or
      // non-String value ends in code -2 below.
      this.psParam.setLong(1,(new Double((String) vQueryArgument.get(0))).longValue());

      Vector vResultSetQuery = new Vector(2);
        vResultSetQuery.add(0,"CENOPE_QRY_BDI_COD_PARAM");
        // psParam runs before block 1 is checked, so a wrong-sized block 1 fails after the first
        // query has executed; that ResultSet is closed by the next closeStatements.
        vResultSetQuery.add(1,this.psParam.executeQuery());

      vResultSetAux.add(0,vResultSetQuery);


      vQueryArgument  = (Vector) vArguments.get(1);
      // Block 1 must hold three values in placeholder order: company id, start element id, and the
      // company id again for the company row; ["7","120","7"] binds 7, 120 and 7.
      if (vQueryArgument.size() != 3 )
        throw new GcqsQuerySystemException(1L,"Invalid number of arguments");
      this.psPath.setLong(1,(new Double((String) vQueryArgument.get(0))).longValue());
      this.psPath.setLong(2,(new Double((String) vQueryArgument.get(1))).longValue());
      this.psPath.setLong(3,(new Double((String) vQueryArgument.get(2))).longValue());

      Vector vPathResultSetQuery = new Vector(2);
        vPathResultSetQuery.add(0,"CENOPE_QRY_BDI_TOTAL_PATH_ASC");
        vPathResultSetQuery.add(1,this.psPath.executeQuery());

      vResultSetAux.add(1,vPathResultSetQuery);
      
      // vResultSet is replaced only after both queries have run, so a failure in this call never
      // leaves it half filled.
      this.vResultSet = vResultSetAux;
      return true;
    }
    catch (SQLException sqlex)
    {
      throw new GcqsQuerySystemException(-1L,sqlex.toString());
    }
    catch (GcqsQuerySystemException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      throw new GcqsQuerySystemException(-2L,ex.toString());
    }
  }
}
