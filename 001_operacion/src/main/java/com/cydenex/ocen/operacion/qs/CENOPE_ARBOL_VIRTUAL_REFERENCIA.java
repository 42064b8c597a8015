/*
 * Runs one fixed SQL query through the query-system executor interface: for a virtual tree id and
 * a module id, it returns the tree nodes whose elements are the module's instances or their
 * ancestors by functional code, together with data on each node's parent. Arguments arrive through
 * init or the three-argument execute. execute closes any previous statement, prepare opens or
 * reuses a connection and prepares the SQL, and executeQuerys binds both ids from one argument
 * block, runs the query and stores the ResultSet under a fixed name. Connections come from the
 * shared pool unless setConnection supplies one that the caller keeps owning.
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

public class CENOPE_ARBOL_VIRTUAL_REFERENCIA implements IExecutorMethod{

	private String strError =null;
	private String strMethodName=null;
	private Vector vArguments=null;
	private Vector vResultSet=null;
    /**
     * True once an outside connection is given; the open and close helpers then skip the pool and
     * never free it.
     */
    private boolean bSetConnection=false;

	private PreparedStatement ps0=null;

	private Pool refPool = Pool.getInstance();
	private Connection  conndbcenope = null;

	public void init(String strMethod, Vector vArgumentValues, 
			long lUserId, String strUserName, long lProfileId, 
			String strLanguage, String strCountry){
		// Language and user values are not kept, since the query binds no language.
		this.strMethodName=strMethod;
		this.vArguments=vArgumentValues;
	}


	public void  setConnection(Connection conn){
		// Any pooled connection still held is returned before adopting the caller's one; null is
		// ignored.
		if (conn!=null){
			closeConnections();
			conndbcenope = conn;
			this.bSetConnection = true;
		}
	}

    public Vector getMaxNumberOfRecords() {
        //CENOPE_ARBOL_VIRTUAL_REFERENCIA:NO_DEFINIDO       
        Vector vMaxNumberOfRecords = new Vector(1);
        
        // One entry, matching the single query, holding the value 0.
        vMaxNumberOfRecords.add(0, new Integer(0 ));
        
        return vMaxNumberOfRecords;
    }

	public java.sql.ResultSet getResultSet(String sqm) throws isf.domain.gcqs.NameNotFoundException{
		if (sqm.equals("CENOPE_ARBOL_VIRTUAL_REFERENCIA"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		throw new isf.domain.gcqs.NameNotFoundException(13, sqm);
	}

	public boolean execute() throws isf.util.GcqsQuerySystemException{
		return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(int nBrowseMode) throws isf.util.GcqsQuerySystemException{

		try{
			// Closing the old statement closes the earlier ResultSet too, so it must be read
			// before a new run.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();
      	} catch(GcqsQuerySystemException ex){
        	throw ex;
      	} catch(SQLException ex){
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

		// closeConnections resets strError, so the statement error is kept aside and joined back
		// in front.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if (bError || ! bConnOk) throw new SQLException(strError);

	}

  
	private void prepare(int nBrowseMode) throws java.sql.SQLException,GcqsQuerySystemException{
		
		// One argument block for the one query; otherwise code 6.
		if (vArguments.size()!=1) throw new GcqsQuerySystemException(6, "Arguments blocks and number queries do not match");
		if (! openConnections()) throw new SQLException(strError);

		// Parameter 1 is the tree id and parameter 2 the module id. The inner query starts at the
		// module's instance elements and climbs to parents by functional code, and DISTINCT drops
		// elements reached by more than one path. COD_FUNCIONAL_PADRE and NUM_NIVEL come from the
		// element behind the node's parent node, and NVL gives NUM_NIVEL 0 when no parent node is
		// found.
		ps0 = conndbcenope.prepareStatement("SELECT ELEM.ID_SECUENCIAL_ELEMENTOS,   "
						  + "        ELEM.ES_EMPRESA, ELEM.COD_FUNCIONAL,  "
						  + "        ELEM.NOM_FUNCIONAL,  "
						  + "        (SELECT COD_FUNCIONAL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM WHERE ID_ELEM_ARBOL = ARBOL.ID_ELEM_ARBOL_PADRE) ) AS COD_FUNCIONAL_PADRE,  "
						  + "        NVL((SELECT NUM_NIVEL FROM CENBDE_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = (SELECT ID_ELEMENTO FROM CENBDT_ARBOL_VIRTUAL_ELEM WHERE ID_ELEM_ARBOL = ARBOL.ID_ELEM_ARBOL_PADRE) ),0) AS NUM_NIVEL,  "
						  + "        /*ELEM.NUM_NIVEL, */  "
						  + "        ARBOL.ID_ELEMENTO_PADRE,  "
						  + "        ARBOL.ID_ELEM_ARBOL,  "
						  + "        ARBOL.ID_ELEM_ARBOL_PADRE,  "
						  + "        ELEM.COD_TIPO_ELEMENTO,  "
						  + "        ELEM.ID_SECUENCIAL_INVENTARIO   "
						  + "   FROM CENBDT_ARBOL_VIRTUAL_ELEM ARBOL,   "
						  + "        CENBDE_V_ELEMENTOS ELEM   "
						  + "   WHERE ARBOL.ID_ARBOL = ?   "
						  + "   AND ARBOL.ID_ELEMENTO IN (SELECT DISTINCT ID_SECUENCIAL_ELEMENTOS  "
						  + "			              FROM CENBDE_V_ELEMENTOS  "
						  + "			              START WITH ID_SECUENCIAL_ELEMENTOS IN (SELECT ID_BDI_INST FROM CENOPE_BDI_REL_MOD_INST WHERE ID_COMUN_MODULOS = ? )  "
						  + "			              CONNECT BY PRIOR COD_FUNCIONAL_PADRE = COD_FUNCIONAL)   "
						  + "   AND ELEM.ID_SECUENCIAL_ELEMENTOS = ARBOL.ID_ELEMENTO", nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit in JDBC.
		ps0.setMaxRows(0);
	}



	private boolean openConnections(){

		boolean bOk=true;

		this.strError = new String();

		if (!this.bSetConnection){
			try{
				// Only fetches from the pool when no connection is held and none was set from
				// outside.
				if (this.conndbcenope==null){this.conndbcenope = this.refPool.getConnection("dbcenope", "CENOPE_ARBOL_VIRTUAL_REFERENCIA" );}

			} catch(Exception excp){
				// Failure goes back through the return value and strError; prepare raises it as an
				// SQLException.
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

				if (conndbcenope!=null){this.refPool.freeConnection("dbcenope", "CENOPE_ARBOL_VIRTUAL_REFERENCIA", conndbcenope);}

			} catch(Exception excp){
				this.strError+="Msg=" + excp.getMessage() + "\r\n";
				bOk=false;
			}

			// Cleared even if freeing failed, so the next open fetches anew.
			this.conndbcenope=null;
		}

       return bOk;
	}


	private boolean executeQuerys() throws GcqsQuerySystemException{
		try {
			Vector vResultSetAux = new Vector(1);

			//CENOPE_ARBOL_VIRTUAL_REFERENCIA:NO_DEFINIDO      
			Vector vQueryArgument =(Vector)this.vArguments.get(0);
			// Both ids come in one block, so exactly two values are needed; otherwise code 1.
			if (vQueryArgument.size()!=2) throw new GcqsQuerySystemException(1, "Invalid number of arguments");
			// Values are Strings parsed through Double, so "7.9" binds 7; non-numeric text ends as
			// code -2.
			ps0.setLong(1, (new Double((String)vQueryArgument.get(0)).longValue()));
			ps0.setLong(2, (new Double((String)vQueryArgument.get(1)).longValue()));

			Vector vResultSetQuery = new Vector(2);
			vResultSetQuery.add(0,"CENOPE_ARBOL_VIRTUAL_REFERENCIA");
			vResultSetQuery.add(1, ps0.executeQuery());
			vResultSetAux.add(0, vResultSetQuery);

			// Assigned only after the query runs, so a failure leaves the previous vector
			// referenced.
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
