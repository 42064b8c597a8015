/*
 * Runs one fixed SQL lookup through the query-system executor interface: for elements under a
 * given element of a virtual tree, it lists their technology characteristic values with
 * descriptions translated into the user's language. Arguments arrive through init or the
 * three-argument execute. execute then closes any previous statement, prepare opens or reuses a
 * connection and binds the language, and executeQuerys binds the element id, runs the query and
 * stores the ResultSet under a fixed name. getResults or getResultSet hand that ResultSet back.
 * Connections come from the shared pool unless setConnection supplies one, which the caller keeps
 * owning.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_ALAR_TIPOS_TECNOLOGIAS_METHOD implements IExecutorMethod{

	/**
	 * Error text built by the open and close helpers; each of them resets it first, so callers
	 * must copy it before calling another helper.
	 */
	private String strError =null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
    /**
     * True once an outside connection is given; from then on the open and close helpers leave the
     * pool alone and never free that connection.
     */
    private boolean bSetConnection=false;
    private String strLanguageUser=null;

	private PreparedStatement ps0=null;

	private Pool refPool = Pool.getInstance();
	private Connection  conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, 
			long lUserId, String strUserName, long lProfileId, 
			String strLanguage, String strCountry){
		this.strMethodName=strMethod;
		// Upper-cased once here and bound as query parameter 1 in prepare; a null language throws
		// NullPointerException.
		this.strLanguageUser = strLanguage.toUpperCase();
		this.vArguments=vArgumentValues;
	}


	public void  setConnection(Connection conn){
		// A pooled connection still held is returned first, so switching to the caller's
		// connection does not keep it; a null argument is ignored and the current mode stays.
		if (conn!=null){
			closeConnections();
			conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

    public Vector getMaxNumberOfRecords() {
        //CENOPE_ALAR_TIPOS_TECNOLOGIAS_QUERY:NO_DEFINIDO       
        Vector vMaxNumberOfRecords = new Vector(1);
        
        // One entry, matching the single query, holding the value 0.
        vMaxNumberOfRecords.add(0, new Integer(0 ));
        
        return vMaxNumberOfRecords;
    }

	public java.sql.ResultSet getResultSet(String sqm) throws isf.domain.gcqs.NameNotFoundException{
		if (sqm.equals("CENOPE_ALAR_TIPOS_TECNOLOGIAS_QUERY"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13, sqm);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException{

		try{
			// Closing the old statement also closes the ResultSet of an earlier run, so results
			// must be read before executing again; a pooled connection is returned here and
			// fetched again in prepare.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
      	} catch(GcqsQuerySystemException ex){
        	throw ex;
      	} catch(SQLException ex){
        	// JDBC failures become code -1, while query-system errors pass through unchanged.
        	throw new GcqsQuerySystemException(-1, ex.toString());
      	}

	}

	public boolean execute(String strMethod, Vector vArgumentsParam) throws isf.util.GcqsQuerySystemException{
		return execute(strMethod, vArgumentsParam, ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode) throws isf.util.GcqsQuerySystemException{

		try{
			closeStatements();

			this.strMethodName=strMethod;
			this.vArguments=vArgumentsParam;
			prepare(nBrowseMode);
			return executeQuerys();
      	} catch(GcqsQuerySystemException ex){
        	throw ex;
      	} catch(SQLException ex){
        	throw new GcqsQuerySystemException(-1, ex.toString());
      	}
	}

	public java.util.Vector getResults(){
		return this.vResultSet;
	}

	public void closeStatements() throws java.sql.SQLException{

		this.strError = new String();
		boolean bError=false;

		try{

		if (ps0!=null) ps0.close();

		} catch(SQLException sqlex){
			strError+="Msg=" + sqlex.getMessage() +
				", Error code=" + sqlex.getErrorCode() +
				", State=" + sqlex.getSQLState() + "\r\n";
			bError = true;
		}

		ps0 = null;

		// closeConnections clears strError, so the statement error is saved and put back in front;
		// either failure raises one SQLException carrying both messages.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || ! bConnOk) throw new SQLException(strError);

	}

  
	private void prepare(int nBrowseMode) throws java.sql.SQLException,GcqsQuerySystemException{
		
		// Exactly one argument block is required because there is one query; otherwise code 6.
		if (vArguments.size()!=1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if (! openConnections()) throw new SQLException(strError);

		// Walks down from the element given as parameter 2 through its descendants in the tree
		// named by the global constant OPE_PROCESS_ALA_INDISP_ID_TREE. It keeps elements whose
		// element-type characteristic equals the configured group value and returns each one's
		// technology value as CODIGO, its translation for the parameter 1 language as DESCRIPCION,
		// and the element id, sorted by CODIGO.
		String sQueryToken0="SELECT CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA AS CODIGO, " 
   				+ "   (CENBDT_TRASLATE_VIEWID('I03', 'DES', CENBDE_VALOR_CARAC_TIPO.VALOR_CARACTERISTICA, ?)  " 
   				+ "   ) AS DESCRIPCION,  " 
   				+ "   ID_SECUENCIAL_ELEMENTOS AS ID " 
				+ "  FROM CENBDE_V_ELEMENTOS, " 
				+ "   CENBDE_VALOR_CARAC_TIPO, " 
				+ "   CENBDE_TIPO_RESTO, " 
				+ "   CENBDE_VALOR_CARAC_TIPO C_GRUPO, " 
				+ "   CENBDE_TIPO_RESTO R_GRUPO, " 
				+ "   (SELECT ID_ELEMENTO " 
				+ "  	FROM CENBDT_ARBOL_VIRTUAL_ELEM AV " 
				+ "  	START WITH ID_ARBOL = " 
				+ "  	  (SELECT VALOR " 
				+ "  		FROM CENBDT_GLOBAL_CTE CTE " 
				+ " 		WHERE CTE.GLOBAL_CTE = 'OPE_PROCESS_ALA_INDISP_ID_TREE') " 
				+ "  		AND ID_ELEMENTO = ? " 
				+ "  		CONNECT BY PRIOR ID_ELEM_ARBOL = ID_ELEM_ARBOL_PADRE " 
				+ "  	) ARBOL " 
				+ "  WHERE CENBDE_V_ELEMENTOS.ID_SECUENCIAL_ELEMENTOS = ARBOL.ID_ELEMENTO " 
				+ "   AND CENBDE_VALOR_CARAC_TIPO.ID_TIPO_RESTO = CENBDE_TIPO_RESTO.ID_TIPO_RESTO " 
				+ "   AND CENBDE_TIPO_RESTO.COD_CARACTERISTICA = " 
				+ " 		(SELECT VALOR FROM CENBDT_GLOBAL_CTE CTE " 
				+ "  		WHERE CTE.GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TECNOLOGIA') " 
				+ "  AND CENBDE_VALOR_CARAC_TIPO.ID_SECUENCIAL_INVENTARIO = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO " 
				+ "  AND c_grupo.id_secuencial_inventario = CENBDE_V_ELEMENTOS.ID_SECUENCIAL_INVENTARIO " 
				+ "  AND C_GRUPO.ID_TIPO_RESTO = R_GRUPO.ID_TIPO_RESTO " 
				+ "  AND R_GRUPO.COD_CARACTERISTICA = " 
				+ "  		(SELECT VALOR FROM CENBDT_GLOBAL_CTE CTE " 
				+ "  	 		WHERE CTE.GLOBAL_CTE = 'OPE_COD_CARACTERISTICA_TIPO_ELEMENTO') " 
				+ "  AND c_grupo.valor_caracteristica =  " 
				+ " 		(SELECT VALOR FROM CENBDT_GLOBAL_CTE CTE " 
				+ " 		WHERE CTE.GLOBAL_CTE = 'OPE_VALOR_CARACTERISTICA_TIPO_ELEMENTO_GRUPO' )  " 
				+ "  ORDER BY CODIGO";
		

		ps0 = conndbcenope.prepareStatement(sQueryToken0, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC.
		ps0.setMaxRows(0);
		// Parameter 2 is bound later in executeQuerys, since it comes from the argument block.
		ps0.setString(1, this.strLanguageUser);
	}

	public static String replaceLanguage(String aInput, String aOldPattern, String aNewPattern ){
		// Replaces every occurrence left to right without overlap, e.g. ("x_LANG_y_LANG", "LANG",
		// "ES") gives "x_ES_y_ES". An empty pattern returns the input as is, because indexOf of an
		// empty string matches at startIdx every time and the loop would never advance.
		if ( aOldPattern.equals( "" ) )
		return aInput;
  		StringBuffer result = new StringBuffer();
  		int startIdx = 0;
  		int idxOld = 0;
  		while ( (idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0){
  			result.append( aInput.substring(startIdx, idxOld) );
  			result.append( aNewPattern );
          	startIdx = idxOld + aOldPattern.length();
      	}
  		result.append( aInput.substring(startIdx) );
  		return result.toString();
	}



	private boolean openConnections(){

		boolean bOk=true;

		this.strError = new String();

		if (!this.bSetConnection){
			try{
				// Only fetches from the pool when no connection is held and none was set from
				// outside.
				if (this.conndbcenope==null){this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_ALAR_TIPOS_TECNOLOGIAS_METHOD" );}

			} catch(Exception excp){
				// Failure is reported through the return value and strError, not thrown; prepare
				// turns it into an SQLException.
				this.strError+="Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}
		}

       return bOk;
	}

	private boolean closeConnections(){

		boolean bOk=true;

		this.strError = new String();

    	if (!this.bSetConnection){
			try{

				if (conndbcenope!=null){this.refPool.freeConnection("dbcenope", "CENOPE_ALAR_TIPOS_TECNOLOGIAS_METHOD", conndbcenope);}

			} catch(Exception excp){
				this.strError+="Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}

			// Cleared even when freeing failed, so the next open fetches a fresh connection.
			this.conndbcenope=null;
		}

       return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException{
		try {
			Vector vResultSetAux = new Vector(1);

			//CENOPE_ALAR_TIPOS_TECNOLOGIAS_QUERY:NO_DEFINIDO      
			Vector vQueryArgument =(Vector)this.vArguments.get(0);
			// The block must hold exactly one value; otherwise code 1.
			if (vQueryArgument.size()!=1) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			// The id arrives as a String and passes through Double, so "42" and "42.7" both bind
			// 42 and "1e3" binds 1000; a non-numeric or non-String value ends as code -2.
			ps0.setLong(2, (new Double((String)vQueryArgument.get(0)).longValue()));

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_ALAR_TIPOS_TECNOLOGIAS_QUERY");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only after the query runs, so on failure vResultSet still refers to the
			// previous run's vector.
			this.vResultSet=vResultSetAux;
		} catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1, sqlex.toString());
         } catch(GcqsQuerySystemException ex){
        	throw ex;
         } catch(Exception ex){
        	throw new GcqsQuerySystemException(-2, ex.toString());
		}

		return true;
	}


}
