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
 * Runs one fixed query that lists the incidences linked to a document for one entity type. The
 * result is kept as a one-element Vector holding [query name, open ResultSet].
 */
public class CENOPE_DOC_ENTITIES_TYPE_ININ_METHOD implements IExecutorMethod {

  private String strError = null;
  private String strMethodName = null;
  private Vector vArguments = null;
  private Vector vResultSet = null;
  /**
   * Once true, this flag is never cleared here. The connection then bypasses the pool for the life
   * of the object.
   */
  private boolean bSetConnection = false;
  private String strLanguageUser = null;
  private PreparedStatement ps0 = null;

  
  private Pool refPool = Pool.getInstance();  
  private Connection conndbcenope = null;
	
	public void init( 	String strMethodParam,
      								Vector vArgumentsParam,
                        long lUser,
                        String strLoginName,
                        long lProfile,
                        String strLanguage,
                        String strCountry ) {

    strMethodName = strMethodParam;
    // strLanguage must not be null. The upper-cased value replaces every LAN_i18N in the SQL text.
    strLanguageUser = strLanguage.toUpperCase().replace("'", "''");
    vArguments = vArgumentsParam;

  }

  /**
   * Sets the connection.
   * This method allows an external control of the connection life cycle.
   * While an external connection is set, the connection is neither taken from
   * nor returned to the pool.
   */
  public void setConnection(Connection conn) {
    if(conn!=null){
      // Returns any pooled connection held before switching. When an external connection is
      // already set, this is a no-op and the old one is just replaced. Null is ignored.
      closeConnections();
      conndbcenope=conn;
      bSetConnection = true;
	  }
  }

/**
 * Returns the maximum number of records that a query can return
 *
 * @return Vector Holding a single element, 0
 *
*/  public Vector getMaxNumberOfRecords(){
        Vector vMaxNumberOfRecords=new Vector(1);
        // 0 agrees with setMaxRows(0) in prepare, meaning no row limit.
        vMaxNumberOfRecords.add(0,new Integer(0));
        return vMaxNumberOfRecords;
      }

/**
 * Returns the results of a query
 *
 * @return ResultSet Results of a query
 *
 * @param strQueryName Name of the query
*/  public ResultSet getResultSet(String strQueryName)throws NameNotFoundException{
        if(strQueryName.equals("CENOPE_DOC_ENTITIES_TYPE_ININ_QUERY")){
          // Valid only after a successful execute; before that vResultSet is null. Index 1 of
          // element 0 is the cursor.
          return (ResultSet)((Vector)vResultSet.get(0)).get(1);
        }
        else{
          throw new NameNotFoundException(13,strQueryName);
        }
      }

/**
 * Executes the query
 *
 * @return boolean true when the query has been executed
 *
 * @throws GcqsQuerySystemException If a dabase error has happened, it contains an identifier and a error message
*/  public boolean execute() throws GcqsQuerySystemException{
        // Defaults to a forward-only cursor.
        return execute(ResultSet.TYPE_FORWARD_ONLY);
      }

/**
 * Executes the query
 *
 * @param nBrowseMode It is useful to establish the way the list of queries are executed 
 *
 * @return boolean true when the query has been executed
 *
 * @throws GcqsQuerySystemException If a dabase error has happened, it contains an identifier and a error message
*/  public boolean execute(int nBrowseMode) throws GcqsQuerySystemException{
        try{
          closeStatements();
          prepare(nBrowseMode);
          return executeQuerys();
        }
        catch(GcqsQuerySystemException ex){
          throw ex;
        }
        catch(SQLException ex){
          throw new GcqsQuerySystemException(-1,ex.toString());
        }
      }

/**
 * Executes the query
 *
 * @param strMethodName Name of the method to execute
 * @param vArguments Arguments needed for the execution fo the list of queries
 *
 * @return boolean true when the query has been executed
 *
 * @throws GcqsQuerySystemException If a dabase error has happened, it contains an identifier and a error message
*/  public boolean execute(String strMethodName,Vector vArguments)throws GcqsQuerySystemException{
        return execute(strMethodName, vArguments, ResultSet.TYPE_FORWARD_ONLY);
      }

/**
 * Executes the query
 *
 * @param strMethodName Name of the method to execute
 * @param vArguments Arguments needed for the execution fo the list of queries
 *
 * @return boolean true when the query has been executed
 *
 * @throws GcqsQuerySystemException If a dabase error has happened, it contains an identifier and a error message
*/  public boolean execute(String strMethodName,Vector vArguments,int nBrowseMode) throws GcqsQuerySystemException{
        try{

          // Close the cursors opened
          closeStatements();
 
					// executeQuerys binds its parameters from the Vector stored here.
					this.strMethodName = strMethodName;
	        this.vArguments = vArguments;
 
          // Prepare the sql sentences to be executed
          prepare(nBrowseMode);
	        return executeQuerys();
        }
        catch(GcqsQuerySystemException ex){
          throw ex;
        }
        catch(SQLException ex){
          throw new GcqsQuerySystemException(-1,ex.toString());
        }
      }

/**
 * Returns the query cursors
 *
 * @return Vector Query cursors
*/  public Vector getResults(){
        return vResultSet;
      }

/**
 * Closes the query cursors
*/  public void closeStatements() throws SQLException{
        strError = new String();
        boolean bError = false;

        // Closing cursor 0
        try {
          // Closing the statement closes its ResultSet too, so results must be consumed first.
          if(ps0!=null)
            ps0.close();
        }catch(SQLException sqlex){
          strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
          bError = true;
        }
 
        // Cleared regardless of close errors, so prepare never reuses a stale statement.
        ps0=null;
      	  
      // The connection is released even when a statement failed to close; either failure ends
      // in one SQLException.
      String strStmtError = strError;
      boolean bConnOk = closeConnections();
      strError = strStmtError + strError;
      if(bError || !bConnOk)
				throw new SQLException(strError);
      }





  /**
   * The sql sentence(s) is(are) prepared without being executed
   *
   * @param nBrowseMode Useful to establish the way the cursors are created
  */
  private void prepare(int nBrowseMode)
  throws SQLException, GcqsQuerySystemException
  {
    //Verify if the argument block and the set of queries are coherent

  	if( vArguments.size() !=1 )
    	throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");

  	// If the connection is provided by an external source the connection it will not be opened
	  if(!openConnections())
      throw new SQLException(strError);

        // Parameter 1 binds W.ID_DOCUM and parameter 2 binds W.ID_TIPO_ENTIDAD. C sums NUM_INDISP
        // per linked incidence, and its (+) outer join keeps incidences with no link. In that case
        // PD_INC_GEN_ASOC is 0 and IND_INDISP is 0, and IND_INDISP is also 0 when the sum is 0.
        // IND_PREL and IND_FIN are scalar subqueries, so the query fails if more than one report
        // row matches. Newest start comes first.
        String sQueryToken0 = ""
+"SELECT    A.ID_INCIDENCIA AS ID_ENTIDAD"
+" ,    B.ID_ININ_ESTADO AS ID_ININ_ESTADO"
+" ,   CENBDT_TRASLATE_TEXT (B.DES_ESTADO, 'LAN_i18N') AS PD_ESTADO_INCIDENCIA"
+" ,    A.COD_ININ_INCIDENCIAS_USU AS PD_CODIGO_INCIDENCIA"
+" ,    A.FEC_HOR_INI_TS AS PD_FECHA_INICIO_INC"
+" ,    A.FEC_HOR_FIN_TS AS PD_FECHA_FIN_INC"
+" ,    A.COD_ACT_FISICO AS PD_COD_ELEMENTO"
+" ,    ( SELECT NOM_FUNCIONAL"
+"    FROM CENBDE_V_ELEMENTOS"
+"    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_ACT_FISICO ) ) AS PD_ELEMENTO_INC"
+" ,    A.COD_NODO_ASOCIADO AS PD_COD_INSTALACION"
+" ,    ( SELECT NOM_FUNCIONAL"
+"    FROM CENBDE_V_ELEMENTOS"
+"    WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER ( A.COD_NODO_ASOCIADO ) ) AS PD_INSTALACION_INC"
+" ,    (select des_cort_tipos from cenbdt_v_inin_tipos where cenbdt_v_inin_tipos.COD_TIPOS = A.COD_TIPO) as PD_TIPO_INC"
+" ,    (select des_cort_fallos from cenbdt_v_inin_fallos where cenbdt_v_inin_fallos.COD_FALLOS = A.COD_FALLO) as PD_FALLO_INC"
+" ,    CENBDT_TRASLATE_VIEWID('O1G', 'DES', A.COD_ORIGEN, 'LAN_i18N') AS PD_ORIGEN_INC"
+",    DECODE ( C.ID_INCIDENCIA_INT , NULL , 0 , 1 ) AS PD_INC_GEN_ASOC"
+" ,    A.ID_INCIDENCIA AS PD_COD_INTERNO_ININ"
+" ,    A.OPTIMIST_LOCK AS PD_OPTIMIST_LOCK"
+" ,    TRUNC ( A.POT_AFECTADA ) AS POT_AFECTADA"
+" ,    ( SELECT d.IND_ACTUALIZADO"
+"    FROM CENOPE_ININ_INFORMES D , CENOPE_ININ_TIPOS_INFORME E"
+"    WHERE D.ID_INCIDENCIA = A.ID_INCIDENCIA"
+"    \t AND D.ID_ININ_TIPOS_INFORME = E.ID_ININ_TIPOS_INFORME"
+"   \t AND ( E.COD_TIPO_INFORME = 'TERMO_PREL' OR E.COD_TIPO_INFORME = 'HIDRO_PREL' )"
+"   \t AND E.COD_NODO_ASOCIADO = A.COD_NODO_ASOCIADO ) AS IND_PREL"
+" ,    ( SELECT DECODE ( D.IND_ACTUALIZADO , 1 , 1 , 0 )"
+"    FROM CENOPE_ININ_INFORMES D , CENOPE_ININ_TIPOS_INFORME E"
+"    WHERE D.ID_INCIDENCIA = A.ID_INCIDENCIA"
+"   \t AND D.ID_ININ_TIPOS_INFORME = E.ID_ININ_TIPOS_INFORME"
+"   \t AND ( E.COD_TIPO_INFORME = 'TERMO_FIN' OR E.COD_TIPO_INFORME = 'HIDRO_FIN' )"
+"   \t AND E.COD_NODO_ASOCIADO = A.COD_NODO_ASOCIADO ) AS IND_FIN"
+" ,   DECODE ( c.NUM_INDISP , 0 , 0 , NULL , 0 , 1 ) AS IND_INDISP"
+"   FROM "
+"   CENOPE_ININ_INCIDENCIAS A"
+" ,    CENOPE_ININ_ESTADOS B"
+" ,    ( select id_incidencia_int , sum ( num_indisp ) as num_indisp from cenope_inge_Incidencias a , cenope_inin_rel_inge b where id_inge_incidencia = id_incidencia_gen group by id_incidencia_int ) C"
+" ,    CENBDT_V_DOC_ENTIDADES_DOCUM W"
+"   WHERE   W.ID_DOCUM = ?   AND A.ID_ININ_ESTADO = B.ID_ININ_ESTADO   AND A.ID_INCIDENCIA = C.ID_INCIDENCIA_INT ( + )   AND W.ID_TIPO_ENTIDAD = ?   AND A.ID_INCIDENCIA = W.ID_ENTIDAD"
+"   ORDER BY A.FEC_HOR_INI_TS DESC";

      // Replace the language identifiers of the queries with the user's language
      sQueryToken0=replaceLanguage(sQueryToken0, "LAN_i18N", strLanguageUser);      


			// nBrowseMode becomes the JDBC result-set type, with read-only concurrency.
			ps0 = conndbcenope.prepareStatement(sQueryToken0,nBrowseMode, ResultSet.CONCUR_READ_ONLY);
      ps0.setMaxRows(0);
    
  }

  /**
   * Substitutes an old pattern for another one in a string
   *
   * @param aInput Original string where the substitution is made
   * @param aOldPattern Old pattern to be changed
   * @param aNewPattern New pattern to be included
   *
   * @return String The string with every occurrence of the old pattern replaced
  */
	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern) {
    // An empty pattern would loop forever at one index, so the input is returned as is. For
    // example, ("'LAN_i18N'", "LAN_i18N", "EN") gives "'EN'".
    if (aOldPattern.equals("")) {
      return aInput;
    }

    final StringBuffer result = new StringBuffer();
    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    // Matches are replaced left to right without overlap; inserted text is not searched again.
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
      //grab a part of aInput which does not include aOldPattern
      result.append(aInput.substring(startIdx, idxOld));
      //add aNewPattern to take place of aOldPattern
      result.append(aNewPattern);

      //reset the startIdx to just after the current match, to see
      //if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    //the final chunk will go to the end of aInput
    result.append(aInput.substring(startIdx));
    return result.toString();
  }


	private boolean openConnections() {
    boolean bOk = true;

    strError = new String();
		// db connections pool
    if(!bSetConnection)
    {
      //The connection is opened in case it doesn't exists a previous one
      try{
        // Reuses a held connection, so at most one pooled connection is open per instance.
        if(conndbcenope==null)
      	  conndbcenope = refPool.getConnection("dbcenope", "CENOPE_DOC_ENTITIES_TYPE_ININ_METHOD");
      	}
  	  catch(Exception excp){
  	    // Errors are collected here, and prepare throws them as an SQLException.
  	    strError += "Msg=" + excp.getMessage() + "\r\n";
  	    bOk = false;
  	  }  
    }

    return bOk;
  }

	private boolean closeConnections() {
    boolean bOk = true;

    strError = new String();

    // db connections pool
    if(!bSetConnection)
    {
      //The connection taken from the pool is returned to it
      try{
        if(conndbcenope !=null)
	    	  refPool.freeConnection("dbcenope", "CENOPE_DOC_ENTITIES_TYPE_ININ_METHOD", conndbcenope);
    	}
    	catch(Exception excp){
      	strError += "Msg=" + excp.getMessage() + "\r\n";
      	bOk = false;
    	}
      // Nulled even on failure, so the next open takes a new pooled connection.
      conndbcenope=null;
    }
    
    return bOk;
  }








/**
 * Binds, executes and publishes the cursor. SQL errors map to -1, and parse, cast or null errors
 * map to -2.
 */
private boolean executeQuerys()
throws GcqsQuerySystemException{
  try{
    Vector vResultSetAux= new Vector(1);
    Vector vResultSetQuery=null;
    Vector vQueryArgument=null;

    // query: CENOPE_DOC_ENTITIES_TYPE_ININ_QUERY
    //Setting input parameters
  	vQueryArgument = (Vector)vArguments.get(0);
  	// Exactly two values are required, the document id and the entity type.
  	if(vQueryArgument.size()!=2)
			throw new GcqsQuerySystemException(1, "Invalid number of arguments");
    // Numeric Strings are parsed as double and truncated to long: "7.99" binds 7.
    ps0.setLong(1, (new Double((String)vQueryArgument.get(0))).longValue());
    ps0.setLong(2, (new Double((String)vQueryArgument.get(1))).longValue());
    // executing the query
    vResultSetQuery= new Vector(2);
    vResultSetQuery.add(0,"CENOPE_DOC_ENTITIES_TYPE_ININ_QUERY");
    // The open ResultSet is owned by ps0 until closeStatements.
    vResultSetQuery.add(1,ps0.executeQuery());
    vResultSetAux.add(0,vResultSetQuery);

    // Assigned only after success; a failed run leaves earlier results in place.
    vResultSet = vResultSetAux;
    return true;
    }
  catch(SQLException sqlex){
		throw new GcqsQuerySystemException(-1, sqlex.toString());
    }
  catch(GcqsQuerySystemException ex){
	  throw ex;
    }
  catch(Exception ex){
  	throw new GcqsQuerySystemException(-2, ex.toString());
  	}
  }
 }
