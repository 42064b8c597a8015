/*
 * Lists the CENOPE_INDISP_COMERCIALES rows linked to one CENOPE_INGE_INCIDENCIAS id through a
 * single read-only query, and keeps the open ResultSet under the name
 * CENOPE_QRY_LIST_INDISP_COM_INGES. Callers set arguments with init or with the execute overload
 * that takes them. execute then releases the previous statement, prepare gets a connection and
 * prepares the SQL, and executeQuerys binds the id and fills vResultSet. getResultSet and
 * getResults read only that stored result. Once setConnection has supplied a connection, the
 * shared Pool is no longer used to open or free one.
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

public class CENOPE_MET_LIST_INDISP_COM_INGES implements IExecutorMethod {
	private String strError=null;
	private String strMethodName=null;
 	private Vector vArguments=null;
	private Vector vResultSet=null;
	/**
	 * Once true it stays true; openConnections and closeConnections then neither fetch, free nor
	 * clear conndbcenope.
	 */
	private boolean bSetConnection=false;
	private PreparedStatement psStatement=null;
	private Pool refPool=Pool.getInstance();
	private Connection conndbcenope=null;

	public void init(String strMethod,Vector vArgumentValues,long lUserId,String strUserName,long lProfileId,String strLanguage,String strCountry){
		strMethodName=strMethod;
		vArguments=vArgumentValues;
	}

	public void setConnection(java.sql.Connection conn){
		if(conn!=null){
			closeConnections();
			conndbcenope=conn;
			bSetConnection=true;
		}
	}

	/**
	 * Always a one-element Vector holding 0, one entry for the single query.
	 */
	public Vector getMaxNumberOfRecords(){
		Vector vMaxNumberOfRecords=new Vector(1);
		vMaxNumberOfRecords.add(0,new Integer(0));
		return vMaxNumberOfRecords;
	}

	public ResultSet getResultSet(String strQueryName)throws NameNotFoundException{
		if(strQueryName.equals("CENOPE_QRY_LIST_INDISP_COM_INGES")){
			 return (ResultSet)((Vector)vResultSet.get(0)).get(1);
		}
		else throw new NameNotFoundException(13,strQueryName);
	}

	public boolean execute()throws GcqsQuerySystemException{
	return execute(ResultSet.TYPE_FORWARD_ONLY);
	}

	/**
	 * Errors from closing or preparing arrive as SQLException and become code -1. A
	 * GcqsQuerySystemException from prepare or executeQuerys keeps its own code.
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

	/**
	 * The new method name and arguments are stored only after closeStatements succeeds, so a
	 * failure while closing leaves the old ones in place.
	 */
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
				// Under JDBC, closing the statement also closes the ResultSet it produced, so a
				// result fetched earlier through getResultSet can no longer be read after this
				// point.
				psStatement.close();
			}
		}catch(SQLException sqlex){
			strError+="Msg="+sqlex.getMessage()+", Error code="+sqlex.getErrorCode()+", State="+sqlex.getSQLState()+"\r\n";
			bError=true;
		}
		psStatement=null;
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError||!bConnOk){
			throw new SQLException(strError);
		}
	}

	private void prepare(int rsType) throws SQLException,GcqsQuerySystemException{
		// Exactly one argument block is expected, matching the single query, and this is checked
		// before any connection is taken.
		if(vArguments.size()!=1){
			throw new GcqsQuerySystemException(6,"Arguments blocks and number queries do not match");
		}
		if(!openConnections()){
			throw new SQLException(strError);
		}

		// Rows must have ID_ENTIDAD equal to the bound CENOPE_INGE_INCIDENCIAS id, TIPO_ENTIDAD
		// equal to the VALOR stored under 'OPE_indisp_com_entidad_inge' in CENBDT_GLOBAL_CTE, and
		// a linked INGE row with ONS = 1. COD_INTERV repeats COD_INDISP, and INSTALACION matches
		// ID_SECUENCIAL_ELEMENTOS against COD_NODO_ASOCIADO converted with TO_NUMBER.
		psStatement=conndbcenope.prepareStatement
			(
			 "SELECT"+
			 "   IND.ID_INDISP,"+
			 "   IND.EXP,"+
			 "   IND.COD_INDISP,"+
			 "   IND.COD_ONS,"+
			 "   IND.COD_ESTADO_ONS,"+
			 "   (SELECT DESCRIPCION FROM CENBDT_V_OPE_IND_COM_ESTADOS where codigo = IND.COD_ESTADO_ONS) as DES_ESTADO_ONS," +
			 "   (SELECT NAME FROM GCSS_USER U WHERE USER_ID = IND.UPDATE_USER) AS NOM_USUARIO," +
			 "   INGE.COD_NODO_ASOCIADO AS COD_NODO,"+
			 "   (SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS "+
			 "   WHERE ID_SECUENCIAL_ELEMENTOS = TO_NUMBER (INGE.COD_NODO_ASOCIADO)) AS INSTALACION," +
			 "   IND.FEC_HOR_INI_TS,"+
			 "   IND.FEC_HOR_FIN_TS,"+
			 "   IND.SERVICIOS,"+
			 "   IND.OBSERVACIONES,"+
			 "   INGE.CARGAR_CENTRAL,"+ 
			 "   IND.COD_INDISP AS COD_INTERV,"+
			 "   (( SELECT SUM (EQUIP.RESTRICCION_OPERATIVA) FROM CENOPE_INDISP_COM_EQUIPOS EQUIP "+
			 "WHERE EQUIP.ID_INDISP = IND.ID_INDISP) )AS POTENCIA," +
			 "   IND.OPTIMIST_LOCK"+
			 "   FROM CENOPE_INDISP_COMERCIALES IND, CENOPE_INGE_INCIDENCIAS INGE" +
			 "   WHERE"+
			 "   INGE.ID_INGE_INCIDENCIA = ?"+
			 "   AND IND.ID_ENTIDAD = INGE.ID_INGE_INCIDENCIA"+
			 "   AND IND.TIPO_ENTIDAD = (SELECT VALOR FROM CENBDT_GLOBAL_CTE WHERE GLOBAL_CTE = 'OPE_indisp_com_entidad_inge')"+
			 "   AND INGE.ONS = 1" +
			 "   order by COD_INDISP desc",
			 rsType,ResultSet.CONCUR_READ_ONLY
			 );
		psStatement.setMaxRows(0);
	}

	private boolean openConnections(){
		boolean bOk=true;
		strError=new String();

		// Without a supplied connection, a connection already held is reused and the pool is asked
		// only when the field is null. A pool failure is reported through strError and a false
		// result.
		if(!bSetConnection){
			try{
				if(conndbcenope==null){
					conndbcenope=refPool.getConnection("dbcenope","CENOPE_MET_LIST_INDISP_COM_INGES");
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
					refPool.freeConnection("dbcenope","CENOPE_MET_LIST_INDISP_COM_INGES",conndbcenope);
				}
			}catch(Exception excp){
				strError+="Msg="+excp.getMessage()+"\r\n";
				bOk=false;
			}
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
			// Exactly one value, the id, is expected. Any other count fails with code 1, which the
			// catch below rethrows instead of wrapping it as code -2.
			if(vQueryArgument.size()!=1){
				throw new GcqsQuerySystemException(1,"Invalid number of arguments");
			}
			// The String is parsed as a double and truncated, so "7.9" binds 7. Text that is not a
			// number throws NumberFormatException, which is reported as code -2.
			psStatement.setLong(1,new Double((String)vQueryArgument.get(0)).longValue());
			//Execute Query
			vResultSetQuery=new Vector(2);
			vResultSetQuery.add(0,"CENOPE_QRY_LIST_INDISP_COM_INGES");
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
