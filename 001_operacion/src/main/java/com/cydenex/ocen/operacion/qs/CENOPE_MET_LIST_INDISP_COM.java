/*
 * Runs one read-only query over CENOPE_INDISP_COMERCIALES joined to CENOPE_DEGE_DESCARGOS for a
 * single descargo id, and keeps the open ResultSet under the name CENOPE_QRY_LIST_INDISP_COM.
 * Arguments arrive through init or through the execute overload that takes them. execute then
 * closes any earlier statement, prepare opens or reuses a connection, and executeQuerys binds the
 * id and stores the result in vResultSet. getResultSet and getResults only read that stored
 * result, so they need a successful execute first. Connections come from the shared Pool unless
 * setConnection has supplied one, and after that the pool is left alone.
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

public class CENOPE_MET_LIST_INDISP_COM implements IExecutorMethod {
	private String strError=null;
	private String strMethodName=null;
 	private Vector vArguments=null;
	private Vector vResultSet=null;
	private boolean bSetConnection=false;
	private PreparedStatement psStatement=null;
	private Pool refPool=Pool.getInstance();
	private Connection conndbcenope=null;

	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry){
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}

	/**
	 * A null argument is ignored. Otherwise the pooled connection is released while bSetConnection
	 * is still false, so closeConnections really frees it; from then on, opening and closing skip
	 * the pool.
	 */
	public void setConnection(java.sql.Connection conn){
		if(conn!=null){
			closeConnections();
			conndbcenope=conn;
			bSetConnection=true;
		}
	}

	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	/**
	 * Any other name fails with code 13. Before the first successful execute, vResultSet is still
	 * null and this call throws NullPointerException.
	 */
	public ResultSet getResultSet(String strQueryName)throws NameNotFoundException{
		if(strQueryName.equals("CENOPE_QRY_LIST_INDISP_COM")){
			 return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else throw new NameNotFoundException(13,strQueryName);
	}

	public boolean execute()throws GcqsQuerySystemException{
	return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Under JDBC, closing the old statement also closes the ResultSet it produced, so earlier
	 * results can no longer be read after this call. SQL failures become code -1, and framework
	 * exceptions pass through unchanged.
	 */
	public boolean execute(int rsType)throws GcqsQuerySystemException{
		try{
			closeStatements();
			prepare(rsType);
			return executeQuerys();
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public boolean execute(String strMethod,Vector vArgumentsParam)throws GcqsQuerySystemException{
		return execute(strMethod,vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);
	}

	public boolean execute(String strMethod,Vector vArgumentsParam,int rsType)throws GcqsQuerySystemException{
		try{
			closeStatements();
			strMethodName=strMethod;
			vArguments=vArgumentsParam;
			prepare(rsType);
			return executeQuerys();
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1,ex.toString());
		}
	}

	public Vector getResults(){
		return vResultSet;
	}

	public void closeStatements() throws SQLException{
		strError=new String();
		boolean bError=false;

		//Close statement
		try{
			if(psStatement!=null){
				psStatement.close();
			}
		}catch(SQLException sqlex){
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		psStatement=null;
		// closeConnections resets strError, so the statement message is kept aside and put in
		// front. If both fail, the thrown text holds the statement error followed by the
		// connection error.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError||!bConnOk){
			throw new SQLException(strError);
		}
	}

	private void prepare(int rsType) throws SQLException,GcqsQuerySystemException{
		// There is one argument block per query and only one query here, so any other block count
		// fails with code 6 before a connection is opened.
		if(vArguments.size()!=1){
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}
		if(!openConnections()){
			throw new SQLException(strError);
		}

		// Keeps rows whose ID_ENTIDAD is the bound descargo id, whose TIPO_ENTIDAD equals the
		// VALOR stored in CENBDT_GLOBAL_CTE under 'OPE_indisp_com_entidad_dege', and whose
		// descargo has ONS = 1, sorted by COD_INDISP descending. POTENCIA is the SUM of
		// RESTRICCION_OPERATIVA over the matching CENOPE_INDISP_COM_EQUIPOS rows, and it is NULL
		// when none match.
		psStatement=conndbcenope.prepareStatement
			(
			 "SELECT   IND.ID_INDISP,"+
			 "   IND.EXP,"+
			 "   IND.COD_INDISP,"+
			 "   IND.COD_ONS,"+
			 "   IND.COD_ESTADO_ONS,"+
			 "   (SELECT DESCRIPCION FROM CENBDT_V_OPE_IND_COM_ESTADOS where codigo = IND.COD_ESTADO_ONS) as DES_ESTADO_ONS," +
			 "   (SELECT NAME FROM GCSS_USER U WHERE USER_ID = IND.UPDATE_USER) AS NOM_USUARIO," +
			 "   DES.COD_NODO_ASOCIADO AS COD_NODO,"+
			 "   (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS "+
			 "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (DES.COD_NODO_ASOCIADO)) AS INSTALACION,"+
			 "   IND.FEC_HOR_INI_TS,"+
			 "   IND.FEC_HOR_FIN_TS,"+
			 "   IND.SERVICIOS,"+
			 "   IND.OBSERVACIONES,"+
			 "   DES.CARGAR_CENTRAL,"+
			 "   IND.COD_INDISP AS COD_INTERV,"+
			 "   (( SELECT SUM (EQUIP.RESTRICCION_OPERATIVA) FROM CENOPE_INDISP_COM_EQUIPOS EQUIP "+
			 "WHERE EQUIP.ID_INDISP = IND.ID_INDISP) )AS POTENCIA,"+
			 "   IND.OPTIMIST_LOCK"+ 
			 "   FROM CENOPE_INDISP_COMERCIALES IND, CENOPE_DEGE_DESCARGOS DES " +
			 "   WHERE"+
			 "   DES.ID_DEGE_DESCARGO = ?"+
			 "   AND IND.ID_ENTIDAD = DES.ID_DEGE_DESCARGO"+
			 "   AND IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_dege')"+
			 "   AND DES.ONS = 1"+
			 "   ORDER BY COD_INDISP desc",
			 rsType,ResultSet.CONCUR_READ_ONLY
			 );
		// Under JDBC a max-rows value of 0 means no limit, so every matching row comes back.
		psStatement.setMaxRows(0);
	}

	private boolean openConnections(){
		boolean bOk=true;
		strError=new String();

		if(!bSetConnection){
			try{
				if(conndbcenope==null){
					conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_LIST_INDISP_COM");
				}
			}catch(Exception excp){
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
		} //if
		return bOk;
	}

	private boolean closeConnections(){
		boolean bOk=true;
		strError=new String();

		if(!bSetConnection){
			try{
				if(conndbcenope!=null){
					refPool.freeConnection("dbcenope","CENOPE_MET_LIST_INDISP_COM",conndbcenope);
				}
			}catch(Exception excp){
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
			// The field is cleared even when freeConnection throws, so the next openConnections
			// asks the pool for a connection again.
			conndbcenope=null;
		} //if
		return bOk;
	}

	private boolean executeQuerys()throws GcqsQuerySystemException{
		try{
			Vector vResultSetAux=new Vector(1);
			Vector vQueryArgument=null;
			Vector vResultSetQuery=null;

			//Query Arguments
			vQueryArgument=(Vector)vArguments.get(0);
			if(vQueryArgument.size()!=1){
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}
			// The id comes as a String that is parsed as a double and truncated: "1234.0" binds
			// 1234 and "12.9" binds 12. A non-numeric or non-String value lands in the generic
			// catch as code -2.
			psStatement.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
			//Execute Query
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_LIST_INDISP_COM");
			vResultSetQuery.add(1,psStatement.executeQuery());
			vResultSetAux.add(0,vResultSetQuery);
			vResultSet=vResultSetAux;
			return true;
		}catch(SQLException sqlex){
			throw new GcqsQuerySystemException(-1,sqlex.toString());
		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(Exception ex){
			throw new GcqsQuerySystemException(-2,ex.toString());
		}
	} //executeQuerys
};
